/*
 * An Application subclass that adds nothing and acts exactly as Application does.
 */
package com.lormevio.sports.fitness.application;

import android.app.Application;

public class BaseApplication extends Application {
}

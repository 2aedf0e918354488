/*
 * An activity with no code of its own; every behaviour comes from Activity.
 */
package com.lormevio.sports.fitness.activity;

import android.app.Activity;

public class HomeActivity extends Activity {
}

/*
 * Gives today's weekday from a calendar in the default time zone and locale.
 */
package com.sports.tryfits.common.utils;

import java.util.Calendar;

public class RandomUtils {

    /**
     * @return today, 0 for Sunday to 6 for Saturday
     */
    public static int getDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and SUNDAY is 1, so Sunday gives 0
        // and Saturday 7 − 1 = 6.
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }
}

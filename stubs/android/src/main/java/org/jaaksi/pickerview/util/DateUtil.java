// Stand-in for pickerview's DateUtil (org.jaaksi.pickerview); a stand-in because no registry
// serves the library.
package org.jaaksi.pickerview.util;

import java.util.Calendar;

public class DateUtil {

    /** Calendar days from the day of eDate to the day of sDate (local time): 1 when sDate is the next day. */
    public static int getDayOffset(long sDate, long eDate) {
        return (int) Math.round((startOfDay(sDate) - startOfDay(eDate)) / (24 * 3600 * 1000.0));
    }

    /** Local midnight of the day holding time. */
    public static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}

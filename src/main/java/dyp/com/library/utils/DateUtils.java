package dyp.com.library.utils;

/**
 * Date helpers for the player's log tracking.
 */
public class DateUtils {

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss.SSS".
     */
    public static String getCurrentTime() {
        return TimeFormatterUtils.getCurrentTime();
    }
}

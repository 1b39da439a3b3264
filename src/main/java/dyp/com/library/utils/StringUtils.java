/*
 * Maps null to an empty string and returns any other string as is.
 */
package dyp.com.library.utils;

public class StringUtils {
    public static String notNullToString(String content) {
        if (content == null) {
            return "";
        } else {
            return content;
        }
    }
}

/*
 * Maps numeric quality codes 0 to 6 to display labels, the short form being what the landscape
 * control shows on its quality button. Any other code yields an empty label.
 */
package dyp.com.library.nico.view.hierachy.impl.control.landscape;

import android.util.Log;

public class QualityFriendlyDescUtils {
    /**
     * Only libraryQuality selects the label. This longer form also names the resolution, and the
     * other two arguments do not affect the result.
     */
    public static String getQualityFriendlyDesc(int quality, int libraryQuality, int smartQuality) {
        switch (libraryQuality) {
            case 0:
                return "标清360P";
            case 1:
                return  "高清540P";
            case 2:
                return "超清720P";
            case 3:
                return "蓝光1080P";
            case 4:
                return "2K";
            case 5:
                return "4K";
            case 6:
                return "原画";
            default:
                return "";
        }
    }

    //分辨率：0 标清,1 高清,2 超清,3 蓝光,4 2K,5 4K,6 原画
    public static String getSimpleQualityDesc(int quality) {
        Log.i("quality_debug", "分辨率 nicoQuality:" + quality);
        switch (quality) {
            case 0:
                return "标清";
            case 1:
                return "高清";
            case 2:
                return "超清";
            case 3:
                return "蓝光";
            case 4:
                return "2K";
            case 5:
                return "4K";
            case 6:
                return "原画";
            default:
                return "";
        }
    }


}

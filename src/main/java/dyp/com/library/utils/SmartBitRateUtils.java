/*
 * Maps a measured speed to a quality level from 0 to 3 by fixed thresholds: 1300 lies above 1249
 * and at most 1947, so it gives 2.
 */
package dyp.com.library.utils;

/**
 * 根据网速推荐清晰度
 */
public class SmartBitRateUtils {
    public static int getRecommendQualityByNet(double speed) {
        int quality;
        if (speed > 1947) {
            quality = 3;
        } else if (speed <= 1947 && speed > 1249) {
            quality = 2;
        } else if (speed <= 1249 && speed > 431) {
            quality = 1;
        } else {
            quality = 0;
        }

        return quality;
    }
}

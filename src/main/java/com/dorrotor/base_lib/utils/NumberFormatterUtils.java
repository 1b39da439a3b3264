package com.dorrotor.base_lib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Counts as screens show them: from ten thousand on in 万 (wan).
 */
public class NumberFormatterUtils {

    private static final long WAN = 10000L;

    /**
     * 9999 gives "9999", 12345 gives "1.2万", 120000 gives "12万".
     */
    public static String formatNumToWanType(long number) {
        if (number < WAN) {
            return String.valueOf(number);
        }
        return toWan(number) + "万";
    }

    /**
     * Like formatNumToWanType with "w" for 万; withPlus adds "+" to a shortened count.
     */
    public static String formatNumToW(long number, boolean withPlus) {
        if (number < WAN) {
            return String.valueOf(number);
        }
        return toWan(number) + "w" + (withPlus ? "+" : "");
    }

    /**
     * A knowledge item's subscribers, e.g. "1.2万人订阅".
     */
    public static String formatKnowledgeSubscriberNum(long subscribers) {
        return formatNumToWanType(subscribers) + "人订阅";
    }

    private static String toWan(long number) {
        return BigDecimal.valueOf(number).divide(BigDecimal.valueOf(WAN), 1, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString();
    }
}

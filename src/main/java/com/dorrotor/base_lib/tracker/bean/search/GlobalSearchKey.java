/*
 * Holds the current search keyword and search time as shared static state; searchTime starts at
 * the milliseconds of class load.
 */
package com.dorrotor.base_lib.tracker.bean.search;

public class GlobalSearchKey {
    public static String searchKey;

    public static long searchTime = System.currentTimeMillis();
}

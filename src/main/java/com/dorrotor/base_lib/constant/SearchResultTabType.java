/*
 * Maps integer search-result tab codes and search-source codes to the strings used elsewhere. The
 * int constants also form an IntDef set, so annotated parameters are checked by lint at compile
 * time only, since the annotation has SOURCE retention. convert2FromTab turns a tab constant into
 * a category keyword, and convertSearchSource turns a source code into a Chinese page label. Both
 * are static lookups with no shared state.
 */
package com.dorrotor.base_lib.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SearchResultTabType {
    public static final int SEARCH_RESULT_TAB_ALL = 0;
    public static final int SEARCH_RESULT_TAB_KONW = 1;
    public static final int SEARCH_RESULT_TAB_MALL = 2;
    public static final int SEARCH_RESULT_TAB_COURSE = 3;
    public static final int SEARCH_RESULT_TAB_COMPLEMENTARY = 4;
    public static final int SEARCH_RESULT_TAB_NOTE = 5;
    public static final int SEARCH_RESULT_TAB_USER = 6;
    public static final int SEARCH_RESULT_TAB_WEEKBOOK = 7;

    /**
     * IntDef over all eight tab constants; lint flags any other int passed where OrderStatus is
     * required, but nothing checks the value at runtime.
     */
    @IntDef({SearchResultTabType.SEARCH_RESULT_TAB_ALL,
            SearchResultTabType.SEARCH_RESULT_TAB_KONW,
            SearchResultTabType.SEARCH_RESULT_TAB_MALL,
            SearchResultTabType.SEARCH_RESULT_TAB_COURSE,
            SearchResultTabType.SEARCH_RESULT_TAB_COMPLEMENTARY,
            SearchResultTabType.SEARCH_RESULT_TAB_NOTE,
            SearchResultTabType.SEARCH_RESULT_TAB_USER,
            SearchResultTabType.SEARCH_RESULT_TAB_WEEKBOOK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderStatus{

    }

    /**
     * Returns the keyword for a tab. The USER and WEEKBOOK tabs, and any unlisted int, fall to the
     * default branch and yield "all"; for example 6 gives "all" and 3 gives "course".
     */
    public static String convert2FromTab(@SearchResultTabType.OrderStatus int type){
        String result;

        switch (type){
            case SEARCH_RESULT_TAB_KONW:
                result = "baike";
                break;
            case SEARCH_RESULT_TAB_COURSE:
                result = "course";
                break;
            case SEARCH_RESULT_TAB_NOTE:
                result = "post";
                break;
            case SEARCH_RESULT_TAB_MALL:
                result = "goods";
                break;
            case SEARCH_RESULT_TAB_COMPLEMENTARY:
                result = "recipe";
                break;
            case SEARCH_RESULT_TAB_ALL:
            default:
                result = "all";
                break;
        }

        return result;
    }

    /**
     * The parameter is not annotated, so any int is accepted; 0, negatives and anything above 5
     * share the default branch and return the home page label, for example 9 gives "首页".
     */
    public static String convertSearchSource(int searchSource){
        String result;

        switch (searchSource){
            case 0:
            default:
                result = "首页";
                break;
            case 1:
                result = "百科知识主页";
                break;
            case 2:
                result = "商城";
                break;
            case 3:
                result = "学院";
                break;
            case 4:
                result = "辅食大全主页";
                break;
            case 5:
                result = "社区";
                break;
        }

        return result;
    }
}

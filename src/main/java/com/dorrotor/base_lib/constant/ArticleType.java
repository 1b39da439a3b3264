/*
 * Integer codes for article kinds; the values run 1 to 4, then 6 and 7.
 */
package com.dorrotor.base_lib.constant;

public class ArticleType {

    public static int
            RICH_TYPE = 1,
            COMMON_TYPE = 2,
            GOOD_TYPE = 3,
            CHILDKNOW_TYPE = 4,
            Parentchild_TYPE = 6,
            Series = 7;

}

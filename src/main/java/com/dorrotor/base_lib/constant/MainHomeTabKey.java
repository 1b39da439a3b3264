/*
 * Translates tab names sent by the server into the client's bottom-navigation tab keys through a
 * static lookup map that is filled once when the class loads. getClientTabKey reads that map, and
 * defSelectionTabKey names the tab shown by default.
 */
package com.dorrotor.base_lib.constant;

import java.util.HashMap;
import java.util.Map;

public class MainHomeTabKey {

    //客户端的底导航key
    public static final String TAB_home = "tab_home";
    public static final String TAB_PARENT_CHANNEL = "tab_parentChannel";
    public static final String TAB_college = "tab_college";
    public static final String TAB_college_activity = "tab_course_activity";
    public static final String TAB_course = "tab_course";
    public static final String TAB_parentchild = "tab_parentchild";
    public static final String TAB_community = "tab_community";
    public static final String TAB_mall = "tab_mall";
    public static final String TAB_me = "tab_me";
    public static final String TAB_box = "tab_box";
    public static final String TAB_shopCart = "tab_shopCart"; // 客户端购物车

    //与服务端对应Tab架构SERVER_name
    public static final String Server_name_home = "index";
    public static final String Server_name_college = "college";
    public static final String Server_name_knowledge = "knowledge"; //与学院合并
    public static final String Server_name_purchased = "purchased"; //已购
    public static final String Server_name_parentchild = "parentChild";//游戏
    public static final String Server_name_community = "community";//社区
    public static final String Server_name_mall = "mall";//商城
    public static final String Server_name_me = "my";
    public static final String SERVER_channel = "channel";
    public static final String Server_name_box = "box";
    public static final String Server_name_shopcart = "shopCart";

    /**
     * 支持坑位会进行组合Field的key等
     * fulldata 返回数据key
     * Server_name_@ <---->  TAB_@
     */
    public static Map<String, String> nameKeyMap = new HashMap<>();

    static {
        // Eleven one-to-one entries. The map is public and mutable, so a put from anywhere changes
        // every later lookup.
        nameKeyMap.put(Server_name_home, TAB_home);
        nameKeyMap.put(Server_name_college, TAB_college);
        // The knowledge server name maps to TAB_college_activity, whose value is
        // "tab_course_activity", not a key named after college.
        nameKeyMap.put(Server_name_knowledge, TAB_college_activity);
        // Purchased maps to TAB_course, and channel below maps to TAB_PARENT_CHANNEL.
        nameKeyMap.put(Server_name_purchased, TAB_course);
        nameKeyMap.put(Server_name_parentchild, TAB_parentchild);
        nameKeyMap.put(Server_name_community, TAB_community);
        nameKeyMap.put(Server_name_mall, TAB_mall);
        nameKeyMap.put(Server_name_me, TAB_me);
        nameKeyMap.put(SERVER_channel, TAB_PARENT_CHANNEL);
        nameKeyMap.put(Server_name_box, TAB_box);
        nameKeyMap.put(Server_name_shopcart, TAB_shopCart);
    }

    /**
     * 与服务器对应Module key
     *
     * @param serverKey 服务器 Enable的key是否包含此值, 用于处理Key为null的情况
     */
    public static String getClientTabKey(String serverKey) {
        // Returns null for a null or unknown serverKey, since HashMap allows null lookups and no
        // null key is stored. Example: "purchased" gives "tab_course", while "Index" gives null
        // because keys are case-sensitive.
        return nameKeyMap.get(serverKey);
    }

    /**
     * 默认日常选中的key
     */
    public static String defSelectionTabKey() {
        // Always "tab_home", the value mapped from the server name "index".
        return TAB_home;
    }


}

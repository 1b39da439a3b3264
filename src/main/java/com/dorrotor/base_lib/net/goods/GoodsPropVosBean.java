package com.dorrotor.base_lib.net.goods;

import java.util.List;

public class GoodsPropVosBean {
    private List<String> optionNames;
    private int optionSize;
    private String propName;

    public List<String> getOptionNames() {
        return optionNames;
    }

    public int getOptionSize() {
        return optionSize;
    }

    public String getPropName() {
        return propName;
    }
}

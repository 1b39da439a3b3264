package com.dorrotor.base_lib.net.goods;

import java.util.List;

public class GoodsPropVosBean {
    private List<String> optionNames;
    private String propName;

    public List<String> getOptionNames() {
        return optionNames;
    }

    /**
     * The number of options, counted from optionNames (0 when there are none).
     */
    public int getOptionSize() {
        return optionNames == null ? 0 : optionNames.size();
    }

    public String getPropName() {
        return propName;
    }
}

/*
 * Serializable tag on an image: a list of tag infos, a single tag info, related goods info, a
 * goods flag and a name. The goods flag and goodsInfo are separate fields, and nothing here keeps
 * the two consistent.
 */
package com.dorrotor.base_lib.bean;

import java.io.Serializable;
import java.util.List;

public class YouhaohuoImageTag implements Serializable {
    private List<YouhaohuoTagInfo> tag;
    private YouhaohuoTagInfo tagInfo;
    private YouhaohuoTagRelatedGoods goodsInfo;
    private boolean goods;
    private String name;

    public List<YouhaohuoTagInfo> getTag() {
        return tag;
    }

    public YouhaohuoTagInfo getTagInfo() {
        return tagInfo;
    }

    public YouhaohuoTagRelatedGoods getGoodsInfo() {
        return goodsInfo;
    }

    public boolean isGoods() {
        return goods;
    }

    public String getName() {
        return name;
    }
}

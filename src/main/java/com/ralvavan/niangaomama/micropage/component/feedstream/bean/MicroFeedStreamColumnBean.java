package com.ralvavan.niangaomama.micropage.component.feedstream.bean;

/**
 * One data group of the feed stream component: the feed column it asks for and the name of the
 * user group it is shown to.
 */
public class MicroFeedStreamColumnBean {

    private long columnId;
    private String groupIndexName;

    public long getColumnId() {
        return columnId;
    }

    public String getGroupIndexName() {
        return groupIndexName;
    }
}

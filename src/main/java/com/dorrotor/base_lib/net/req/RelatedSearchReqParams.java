/*
 * Holds a search word and a tab name as two independent strings, filled by the two-argument
 * constructor or by setters after the empty one, which leaves both null.
 */
package com.dorrotor.base_lib.net.req;

public class RelatedSearchReqParams {
    private String word;
    private String tab;

    public RelatedSearchReqParams() {
    }

    public RelatedSearchReqParams(String word, String tab) {
        this.word = word;
        this.tab = tab;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }
}

/*
 * Holds a word, a hot flag, an id and an origin word, and implements Serializable so instances can
 * be written with Java object streams; all four fields are plain serializable types.
 */
package com.dorrotor.base_lib.net.bean;

import java.io.Serializable;

public class RelatedBean implements Serializable {

    private String word;
    private boolean isHot;
    private String associationalId;
    /**
     * Its accessors are named getOriginWord and setOriginWord, without the leading underscore.
     */
    private String _originWord;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public String getAssociationalId() {
        return associationalId;
    }

    public void setAssociationalId(String associationalId) {
        this.associationalId = associationalId;
    }

    public String getOriginWord() {
        return _originWord;
    }

    public void setOriginWord(String _originWord) {
        this._originWord = _originWord;
    }
}

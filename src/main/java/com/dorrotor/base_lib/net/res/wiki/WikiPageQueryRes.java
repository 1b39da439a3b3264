/*
 * Mutable bean for one wiki node result that also implements IMicroNodeBean; its equals and
 * hashCode are built from the same six fields, so instances with equal values act as the same key
 * in a HashMap or HashSet. buildUrl supplies no link for this type.
 */
package com.dorrotor.base_lib.net.res.wiki;

import com.dorrotor.base_lib.micropage.IMicroNodeBean;

public class WikiPageQueryRes implements IMicroNodeBean {
    private long nodeId;
    private String nodeTitle;
    private String firstTextContent;
    private long categoryId;
    private String bookName;
    private String bookFrontCover;

    public long getNodeId() {
        return nodeId;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeTitle() {
        return nodeTitle;
    }

    public void setNodeTitle(String nodeTitle) {
        this.nodeTitle = nodeTitle;
    }

    public String getFirstTextContent() {
        return firstTextContent;
    }

    public void setFirstTextContent(String firstTextContent) {
        this.firstTextContent = firstTextContent;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookFrontCover() {
        return bookFrontCover;
    }

    public void setBookFrontCover(String bookFrontCover) {
        this.bookFrontCover = bookFrontCover;
    }

    /**
     * Checks the two long ids first and then each string, where a null string only matches null.
     * Because it compares getClass rather than using instanceof, a subclass instance never equals
     * a base instance. Any field added here must also go into hashCode, or equal objects could
     * land in different hash buckets.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WikiPageQueryRes that = (WikiPageQueryRes) o;

        if (nodeId != that.nodeId) return false;
        if (categoryId != that.categoryId) return false;
        if (nodeTitle != null ? !nodeTitle.equals(that.nodeTitle) : that.nodeTitle != null)
            return false;
        if (firstTextContent != null ? !firstTextContent.equals(that.firstTextContent) : that.firstTextContent != null)
            return false;
        if (bookName != null ? !bookName.equals(that.bookName) : that.bookName != null)
            return false;
        return bookFrontCover != null ? bookFrontCover.equals(that.bookFrontCover) : that.bookFrontCover == null;
    }

    @Override
    public int hashCode() {
        // Folds each long into an int by XORing its high 32 bits with its low 32 bits, then mixes
        // every field in order with multiplier 31, and a null string adds 0. Example: nodeId 5
        // gives 5 ^ 0 = 5, and a null nodeTitle then makes result 31 * 5 + 0 = 155.
        int result = (int) (nodeId ^ (nodeId >>> 32));
        result = 31 * result + (nodeTitle != null ? nodeTitle.hashCode() : 0);
        result = 31 * result + (firstTextContent != null ? firstTextContent.hashCode() : 0);
        result = 31 * result + (int) (categoryId ^ (categoryId >>> 32));
        result = 31 * result + (bookName != null ? bookName.hashCode() : 0);
        result = 31 * result + (bookFrontCover != null ? bookFrontCover.hashCode() : 0);
        return result;
    }

    /**
     * The IMicroNodeBean contract is met with no link, so this always returns null.
     */
    @Override
    public String buildUrl() {
        return null;
    }
}

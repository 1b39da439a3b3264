/*
 * Describes one table cell as parsed from JSON: its position, the images it shows, how many
 * columns and rows it spans, and whether it is an empty placeholder.
 */
package com.ralvavan.niangaomama.micropage.component.table;

import com.dorrotor.base_lib.micropage.MicroImageBean;

import java.util.List;

public class MicroTableCellBean {

    //应该是指该格子是第几行
    private int rooti;
    //应该是指该格子是第几列
    private int rootj;
    private List<MicroImageBean> data;
    private int colspan;
    private int rowspan;
    /**
     * When true, MicroTableBean leaves the cell out of the list the adapter shows.
     */
    private boolean isNull;

    public int getRootj() {
        return rootj;
    }

    public void setRootj(int rootj) {
        this.rootj = rootj;
    }

    public int getRooti() {
        return rooti;
    }

    public void setRooti(int rooti) {
        this.rooti = rooti;
    }

    public List<MicroImageBean> getData() {
        return data;
    }

    public void setData(List<MicroImageBean> data) {
        this.data = data;
    }

    public int getColspan() {
        // A missing or non-positive span, such as 0 when the JSON omits it, is replaced by 1 and
        // stored back, so the grid always gets a span of at least one column.
        if (colspan <= 0)
            colspan = 1;
        return colspan;
    }

    public void setColspan(int colspan) {
        this.colspan = colspan;
    }

    public int getRowspan() {
        // Normalised the same way as colspan.
        if (rowspan <= 0)
            rowspan = 1;
        return rowspan;
    }

    public void setRowspan(int rowspan) {
        this.rowspan = rowspan;
    }

    public boolean isNull() {
        return isNull;
    }

    public void setNull(boolean aNull) {
        isNull = aNull;
    }
}

/*
 * Holds a table component's raw cell JSON and lazily parses it into a column count and a flat list
 * of the cells that have content. Each getter starts parsing when its cached value is still unset,
 * so the first call does the work and later calls reuse the result.
 */
package com.ralvavan.niangaomama.micropage.component.table;

import com.google.gson.reflect.TypeToken;
import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.JSONUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;

import java.util.ArrayList;
import java.util.List;

public class MicroTableBean extends BaseMicroComponentBean {
    /**
     * JSON text of a list of rows, each row a list of cell objects.
     */
    private String list;

    //表格的总列数
    private int column = -1;
    //表格有值的格子的数目
    private int notNullCellCount = -1;
    /**
     * Cells in row-major order with isNull cells removed; stays null until a parse finds at least
     * one row.
     */
    List<MicroTableCellBean> notNullCells;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public int getColumn() {
        if (column == -1)
            initMicroTableCellBeans();

        // Clamped to at least 1, so callers that divide by it or build a grid from it never get
        // zero or the -1 sentinel.
        return Math.max(column, 1);
    }

    public int getNotNullCellCount() {
        if (notNullCellCount == -1)
            initMicroTableCellBeans();

        return Math.max(notNullCellCount, 0);
    }

    public List<MicroTableCellBean> getNotNullCellBeans() {
        if (notNullCells == null)
            initMicroTableCellBeans();

        // Returns null when the JSON held no rows, and each such call parses again.
        return notNullCells;
    }

    private void initMicroTableCellBeans() {
        NLog.info("MicroPageDataVo",list);

        List<List<MicroTableCellBean>> tempCellBeans = (List<List<MicroTableCellBean>>) JSONUtils.parseObject(list, new TypeToken<List<List<MicroTableCellBean>>>() {
        }.getType());

        if (!CollectionUtils.isEmpty(tempCellBeans)) {
            // The column count is taken from the first row alone.
            column = tempCellBeans.get(0).size();

            notNullCells = new ArrayList<>();
            for (List<MicroTableCellBean> row : tempCellBeans) {
                for (MicroTableCellBean cell : row) {
                    if (!cell.isNull()) {
                        notNullCells.add(cell);
                    }
                }
            }

            notNullCellCount = notNullCells.size();
        }
    }
}

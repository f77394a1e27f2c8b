/*
 * Parent entry for an expandable list, pairing one Row with its ChildRow children. The list
 * reports every item as collapsed at first.
 */
package com.zalderen.data.model.sales;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.zalderen.ui.reportcenter.model.ChildRow;
import com.zalderen.ui.reportcenter.model.Row;

import java.util.Collections;
import java.util.List;

public class SaleItem implements ParentListItem {

    private List<ChildRow> rows;
    private Row row;

    public SaleItem() {
    }

    public SaleItem(Row row) {
        this.row = row;
    }

    @Override
    public List<ChildRow> getChildItemList() {
        // A null rows field is reported as an empty list so the expandable list can iterate it;
        // getRows still returns the raw field, which may be null.
        return rows == null ? Collections.emptyList() : rows;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    public Row getRow() {
        return row;
    }

    public void setRow(Row row) {
        this.row = row;
    }

    public List<ChildRow> getRows() {
        return rows;
    }

    public void setRows(List<ChildRow> rows) {
        this.rows = rows;
    }
}

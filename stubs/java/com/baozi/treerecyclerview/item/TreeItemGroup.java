// Stand-in for TreeRecyclerView's TreeItemGroup: a row with child rows that a click expands or collapses.
package com.baozi.treerecyclerview.item;

import com.baozi.treerecyclerview.base.ViewHolder;

import java.util.List;

public abstract class TreeItemGroup<D> extends TreeItem<D> {
    private List<TreeItem> childs;
    private boolean expand;

    /** Keeps the data and builds the child rows from it. */
    @Override
    public void setData(D data) {
        super.setData(data);
        childs = initChildList(data);
    }

    protected abstract List<TreeItem> initChildList(D data);

    public List<TreeItem> getChilds() {
        return childs;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /** A click toggles the children open or shut. */
    @Override
    public void onClick(ViewHolder holder) {
        expand = !expand;
    }
}

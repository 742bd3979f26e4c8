// Stand-in for TreeRecyclerView's TreeRecyclerAdapter: shows tree rows, with the children of open groups below them.
package com.baozi.treerecyclerview.adpater;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baozi.treerecyclerview.base.BaseRecyclerAdapter;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;
import com.baozi.treerecyclerview.manager.ItemManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the top-level rows in roots and rebuilds shown, depth first, on each refresh. A row joins
 * shown, followed by its children when it is an expanded group. Refresh runs when new items are
 * set and after a group row is clicked, and then calls notifyDataSetChanged. With SHOW_ALL,
 * setting items first expands every group at every depth.
 */
public class TreeRecyclerAdapter extends BaseRecyclerAdapter<TreeItem> {
    private final TreeRecyclerType type;
    private final List<TreeItem> roots = new ArrayList<>();
    private final List<TreeItem> shown = new ArrayList<>();
    private final ItemManager<TreeItem> itemManager = new ItemManager<TreeItem>() {
        @Override
        public void setNewItems(List<TreeItem> items) {
            roots.clear();
            if (items != null) {
                roots.addAll(items);
            }
            if (type == TreeRecyclerType.SHOW_ALL) {
                expandAll(roots);
            }
            refresh();
        }
    };

    public TreeRecyclerAdapter(TreeRecyclerType type) {
        this.type = type;
    }

    public ItemManager<TreeItem> getItemManager() {
        return itemManager;
    }

    @Override
    public TreeItem getData(int position) {
        return shown.get(position);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    protected int getLayoutId(int position) {
        return shown.get(position).getLayoutId();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        shown.get(position).onBindViewHolder(holder);
    }

    /** The row handles the click first (a group opens or shuts), then the listener is told. */
    @Override
    protected void onItemClick(ViewHolder holder, int position) {
        TreeItem item = shown.get(position);
        item.onClick(holder);
        if (item instanceof TreeItemGroup) {
            refresh();
        }
        super.onItemClick(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (parent.getAdapter() == TreeRecyclerAdapter.this && position >= 0 && position < shown.size()) {
                    shown.get(position).getItemOffsets(outRect, (RecyclerView.LayoutParams) view.getLayoutParams(), position);
                }
            }
        });
    }

    private void expandAll(List<TreeItem> items) {
        for (TreeItem item : items) {
            if (item instanceof TreeItemGroup) {
                TreeItemGroup group = (TreeItemGroup) item;
                group.setExpand(true);
                if (group.getChilds() != null) {
                    expandAll(group.getChilds());
                }
            }
        }
    }

    private void refresh() {
        shown.clear();
        addShown(roots);
        notifyDataSetChanged();
    }

    private void addShown(List<TreeItem> items) {
        for (TreeItem item : items) {
            shown.add(item);
            if (item instanceof TreeItemGroup) {
                TreeItemGroup group = (TreeItemGroup) item;
                if (group.isExpand() && group.getChilds() != null) {
                    addShown(group.getChilds());
                }
            }
        }
    }
}

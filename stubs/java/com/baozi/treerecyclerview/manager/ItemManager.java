// Stand-in for TreeRecyclerView's ItemManager: replaces the items an adapter shows.
package com.baozi.treerecyclerview.manager;

import java.util.List;

public abstract class ItemManager<T> {

    public abstract void setNewItems(List<T> items);
}

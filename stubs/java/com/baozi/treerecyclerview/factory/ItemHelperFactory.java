// Stand-in for TreeRecyclerView's ItemHelperFactory: wraps each datum in a tree row of the given class.
package com.baozi.treerecyclerview.factory;

import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;

import java.util.ArrayList;
import java.util.List;

public final class ItemHelperFactory {

    private ItemHelperFactory() {
    }

    /** One row per datum, made with the class's no-argument constructor; a null list gives none. */
    @SuppressWarnings("unchecked")
    public static List<TreeItem> createTreeItemList(List<?> list, Class<? extends TreeItem> iClass,
                                                    TreeItemGroup parent) {
        List<TreeItem> items = new ArrayList<>();
        if (list == null) {
            return items;
        }
        for (Object datum : list) {
            TreeItem item;
            try {
                item = iClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + iClass.getName(), e);
            }
            item.setParentItem(parent);
            item.setData(datum);
            items.add(item);
        }
        return items;
    }
}

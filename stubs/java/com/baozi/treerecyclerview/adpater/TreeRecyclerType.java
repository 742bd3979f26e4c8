// Stand-in for TreeRecyclerView's TreeRecyclerType: whether groups start collapsed or all open.
package com.baozi.treerecyclerview.adpater;

public enum TreeRecyclerType {
    /** Groups show as set on them (collapsed unless expanded). */
    SHOW_DEFAULT,
    /** Every group is opened when items are set. */
    SHOW_ALL
}

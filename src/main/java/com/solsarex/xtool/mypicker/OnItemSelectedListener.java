/*
 * Callback that receives the index of the item a picker selected.
 */
package com.solsarex.xtool.mypicker;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}

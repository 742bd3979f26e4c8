/*
 * Setters only store values and return the builder for chaining, and nothing reaches the wheel
 * until build. build puts a LoopViewTime into a FrameLayout inside a WheelPickerDialog. The
 * dialog's callback reads the wheel when confirm is pressed and forwards its text and index to the
 * listener.
 */
package com.solsarex.xtool.mypicker.option;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.solsarex.xtool.mypicker.LoopViewTime;
import com.solsarex.xtool.mypicker.WheelPickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列滚轮选择框。
 */
public class OptionPickerBuilder {

    private final Context context;
    /**
     * The builder owns this list: setItems clears it and copies in the given elements, and a null
     * list leaves it empty.
     */
    private final List<String> items = new ArrayList<>();
    /**
     * Defaults to 0 and is handed to the wheel as is, with no range check here.
     */
    private int selectedIndex;
    private String title;
    private String cancelText;
    private OnPickerSelectListener listener;

    public OptionPickerBuilder(Context context) {
        this.context = context;
    }

    // ---- 选项 ----

    public OptionPickerBuilder setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        return this;
    }

    // ---- 初始选中位置 ----

    public OptionPickerBuilder setSelectedIndex(int index) {
        selectedIndex = index;
        return this;
    }

    // ---- 标题、取消按钮文字 ----

    public OptionPickerBuilder setTitle(String text) {
        title = text;
        return this;
    }

    public OptionPickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    // ---- 回调 ----

    public OptionPickerBuilder setOnSelectListener(OnPickerSelectListener l) {
        listener = l;
        return this;
    }

    /**
     * 选中位置超出范围时取首项或末项；没有选项时确定不回调
     */
    public Dialog build() {
        final LoopViewTime wheel = new LoopViewTime(context);
        wheel.setItems(items);
        wheel.setCurrentPosition(selectedIndex);
        FrameLayout wrap = new FrameLayout(context);
        wrap.addView(wheel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The listener and the emptiness flag are captured now, so setters called after build
        // don't change a dialog already built.
        final OnPickerSelectListener l = listener;
        final boolean empty = items.isEmpty();
        return new WheelPickerDialog(context, title, cancelText, wrap, new WheelPickerDialog.Callback() {
            @Override
            public void onConfirm() {
                // With no items the wheel is never read and no callback fires.
                if (l == null || empty) {
                    return;
                }
                // Index and text reflect where the user left the wheel, not selectedIndex.
                int index = wheel.getSelectedItem();
                String text = wheel.getCurrentItemValue();
                l.onSelect(text, index);
            }

            @Override
            public void onCancel() {
                if (l != null) {
                    l.onCancel();
                }
            }
        });
    }
}

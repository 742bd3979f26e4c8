/*
 * Shows a bottom sheet for picking one string from a scrolling LoopView wheel. Builder gathers the
 * items, a title and an OnPickListener into one PickerData. build inflates the picker layout,
 * wires cancel and finish taps to dismiss the dialog and then call the listener, and sets up the
 * wheel. It then makes the window full-width at the bottom and passes the PickerData to the
 * dialog. A finish tap reports the wheel's value and selected index as they are at tap time.
 */
package com.solsarex.xtool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solsarex.xtool.R;
import com.solsarex.xtool.view.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

/**
 * StringPickerDialog
 */
public class StringPickerDialog extends Dialog {

    /**
     * Exactly one of these is called per cancel or finish tap, always after the dialog is
     * dismissed.
     */
    public interface OnPickListener {

        void onItemSelected(String value, int index);

        void onCancel();
    }

    private PickerData data;

    public StringPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void setData(PickerData data) {
        this.data = data;
    }

    public static class Builder {
        private final Context context;
        /**
         * One PickerData is shared by every dialog this Builder builds, so getCurrentValue reads
         * the loop view of the most recently built one.
         */
        private final PickerData data;
        private TextView mTvTitle;
        private String mTitle;

        public Builder(Context context) {
            this.context = context;
            data = new PickerData();
        }

        /**
         * The list is copied into data.items, so later changes to the caller's list do not reach
         * the wheel; a null argument throws from addAll.
         */
        public Builder setItems(List<String> items) {
            data.items.clear();
            data.items.addAll(items);
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        /**
         * The cancel and finish handlers call this callback without a null check, so it must be
         * set before the user can tap either one.
         */
        public Builder setCallback(OnPickListener callback) {
            data.callback = callback;
            return this;
        }

        public StringPickerDialog build() {
            final StringPickerDialog dialog = new StringPickerDialog(context,
                    data.useLightTheme ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);

            View view = LayoutInflater.from(context).inflate(R.layout.layout_picker_string_data, null);
            if (!TextUtils.isEmpty(data.title)) {
                TextView tvTitle = view.findViewById(R.id.tv_cancel);
                tvTitle.setText(data.title);
                tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        data.callback.onCancel();
                    }
                });
            }
            if (!TextUtils.isEmpty(data.unit)) {
            }
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            // Cancel dismisses first and then calls onCancel, so the callback runs with the sheet
            // already closing.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    data.callback.onCancel();
                }
            });
            mTvTitle = view.findViewById(R.id.tv_datepicker_title);
            // A null title from setTitle leaves the title view empty.
            mTvTitle.setText(mTitle);

            final LoopView loopView = view.findViewById(R.id.loop_data);
            loopView.setItems(data.items);
            loopView.setTextSize(18);
            loopView.setItemsVisibleCount(9);
            loopView.setCenterTextColor(context.getResources().getColor(R.color.com_FF333333));
            loopView.setOuterTextColor(context.getResources().getColor(R.color.com_FFa7a7a7));
            // The start position is set before applySettings and again after it, but the second
            // call only happens when there is at least one item.
            loopView.setCurrentPosition(data.selectedIndex);
            loopView.applySettings();
            if (data.items.size() > 0) {
                loopView.setCurrentPosition(data.selectedIndex);
            }
            View tv_finish = view.findViewById(R.id.tx_finish);
            tv_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The value comes from data.loopView through getCurrentValue and the index
                    // from the local loopView; both are the same view unless the Builder built
                    // another dialog since.
                    data.callback.onItemSelected(getCurrentValue(), loopView.getSelectedItem());
                }
            });

            Window window = dialog.getWindow();
            // Clearing the decor view's padding lets the MATCH_PARENT width below reach the screen
            // edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(data.cancelable);
            dialog.setCancelable(data.cancelable);

            // Set after the handlers are created; they only read it later, on a tap.
            data.loopView = loopView;
            dialog.setData(data);

            return dialog;
        }

        private final String getCurrentValue() {
            return data.loopView.getCurrentItemValue();
        }
    }

    /**
     * Holds all picker settings. title, unit and selectedIndex keep their defaults of null, null
     * and 0 unless set elsewhere.
     */
    private static final class PickerData {
        private boolean useLightTheme = true;
        private boolean cancelable = true;
        private OnPickListener callback;
        private String title;
        private String unit;
        private LoopView loopView;
        private int selectedIndex;
        private final List<String> items = new ArrayList<>();
    }
}

/*
 * Edits a list of material rows, each pairing a chosen material with a typed quantity and unit.
 * Each row is bound by convert, which writes quantity edits straight back into mData and removes
 * the row when its right-hand swipe area is tapped. Tapping the material name starts
 * SelectMaterialActivity for a result, so the hosting Activity must fill the row back in. Each
 * handler uses the adapter position minus one as the mData index, so data indexes run one below
 * row positions.
 */
package com.valdedor.yunzhu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.MaterialSubmitModel;
import com.valdedor.yunzhu.ui.activity.collect.SelectMaterialActivity;
import com.valdedor.yunzhu.utils.SoftInputHelper;

import java.util.List;

public class MaterialSubmitAdapter extends BaseQuickAdapter<MaterialSubmitModel, BaseViewHolder> {

    /**
     * These are passed as the integer and decimal limits to SoftInputHelper.filterDecimalInput on
     * every edit of the quantity field.
     */
    private int integerLimit = 8;
    private int decimalLimit = 2;

    public MaterialSubmitAdapter(List<MaterialSubmitModel> data) {
        super(R.layout.activity_add_purchase_list_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MaterialSubmitModel item) {
        final EasySwipeMenuLayout eastLayout = helper.getView(R.id.east_layout);
        TextView tv_select_material = helper.getView(R.id.tv_select_material);
        final EditText edit_num = helper.getView(R.id.edit_num);
        LinearLayout llEasyRight = helper.getView(R.id.easy_right);
        final TextView tv_pur_unit = helper.getView(R.id.tv_pur_unit);

        // The unit text is cleared before the branch below sets it, so a recycled row never keeps
        // the previous row's unit.
        tv_pur_unit.setText("");

        if (!ObjectUtils.isEmpty(item.getName())) {
            tv_select_material.setText(item.getName());
            tv_select_material.setTextColor(mContext.getResources().getColor(R.color.color_3));
        } else {
            tv_select_material.setTextColor(mContext.getResources().getColor(R.color.color_9));
            tv_select_material.setText("请选择");
        }

        // The position is read at click time rather than captured at bind time, because rows shift
        // after a removal and full refresh.
        llEasyRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mData.remove(helper.getAdapterPosition() - 1);
                notifyDataSetChanged();
            }
        });

        // A recycled EditText still holds the watcher of the row it showed before. It is removed
        // before setText so that the old watcher cannot write this row's quantity into another
        // row's model.
        if (edit_num.getTag(R.id.edit_num) instanceof TextWatcher) {
            edit_num.removeTextChangedListener((TextWatcher) edit_num.getTag(R.id.edit_num));
        }
        edit_num.setText(ObjectUtils.isEmpty(item.getNum()) ? "" : item.getNum());
        // The cursor stays hidden until the field gains focus; the focus listener below toggles
        // it.
        edit_num.setCursorVisible(false);

        if (!ObjectUtils.isEmpty(item.getUnit())) {
            tv_pur_unit.setText(item.getUnit());
        } else {
            tv_pur_unit.setText("");
        }

        edit_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    edit_num.setCursorVisible(true);
                } else {
                    edit_num.setCursorVisible(false);
                }
            }
        });

        TextWatcher numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Calling setText("0.") re-enters this watcher, but the new text starts with '0',
                // so the branch does not fire again. For example, typing "." becomes "0.", and
                // that is stored.
                SoftInputHelper.filterDecimalInput(editable, integerLimit, decimalLimit);
                if (!ObjectUtils.isEmpty(edit_num.getText().toString())) {
                    if (edit_num.getText().toString().substring(0, 1).equals(".")) {
                        edit_num.setText("0.");
                    }
                    // The value is stored only when the field is non-empty, so clearing the field
                    // leaves the last stored quantity in the model.
                    mData.get(helper.getAdapterPosition() - 1).setNum(edit_num.getText().toString());
                }
            }
        };
        edit_num.addTextChangedListener(numWatcher);
        edit_num.setTag(R.id.edit_num, numWatcher);

        // The material and attribute ids go along only when already set, so the picker can
        // preselect the current choice. mContext must be an Activity for the cast to work.
        tv_select_material.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, SelectMaterialActivity.class);
                intent.putExtra("mKey", "material");
                //物资id
                if (!ObjectUtils.isEmpty(item.getMaterial_id())) {
                    intent.putExtra("material_id", item.getMaterial_id());
                }
                if (!ObjectUtils.isEmpty(item.getMaterial_attribute())) {
                    intent.putExtra("specifications_id", item.getMaterial_attribute());
                }

                // The hosting Activity receives this row index with request code 1 and uses it to
                // update the matching model.
                intent.putExtra("mPosition", helper.getAdapterPosition() - 1);
                ((Activity) mContext).startActivityForResult(intent, 1);
            }
        });
    }
}

/*
 * Edits a list of EquipmentModel rows in place, and every change the user makes is written
 * straight back to the bound model. Each row has name and device-key text fields plus a check-type
 * group and a temperature group of radio buttons. Views are recycled, so convert first detaches
 * the text watchers and radio listeners left by the previous row. It then fills the views from the
 * model and attaches new listeners tied to this row. The scan and delete areas are registered as
 * child clicks for the host to handle.
 */
package com.valdedor.yunzhu.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.equipment.EquipmentModel;

import java.util.List;

public class EquipmentAddAdapter extends BaseQuickAdapter<EquipmentModel, BaseViewHolder> {

    public EquipmentAddAdapter(List<EquipmentModel> data) {
        super(R.layout.item_equipment_add, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final EquipmentModel item) {
        // The watchers write to mData at this index, so after inserting or removing items the list
        // must be rebound before further typing.
        final int pos = helper.getLayoutPosition();
        final EditText etEquipmentName = helper.getView(R.id.et_equipment_name);
        final EditText etEquipmentNum = helper.getView(R.id.et_equipment_num);
        final LinearLayout llScan = helper.getView(R.id.ll_scan);
        final RadioGroup rgCheckType = helper.getView(R.id.rg_check_type);
        final LinearLayout llDelete = helper.getView(R.id.ll_delete);

        final RadioButton rbEntrance = helper.getView(R.id.rb_entrance);
        final RadioButton rbExit = helper.getView(R.id.rb_exit);
        final RadioButton rbMixture = helper.getView(R.id.rb_mixture);

        final RadioGroup rgInferWarm = helper.getView(R.id.rg_infer_warm);
        final RadioButton rbInferWarmNo = helper.getView(R.id.rb_infer_warm_no);
        final RadioButton rbInferWarmYes = helper.getView(R.id.rb_infer_warm_yes);

        // The watcher from the row this view showed before is kept as a tag, and it is removed
        // before setText so the text filled in here is not written into the old row's model.
        etEquipmentName.removeTextChangedListener((TextWatcher) etEquipmentName.getTag(R.id.et_equipment_name));
        etEquipmentNum.removeTextChangedListener((TextWatcher) etEquipmentNum.getTag(R.id.et_equipment_num));
        // An empty name clears the field so a recycled view does not keep another row's text.
        if (!ObjectUtils.isEmpty(item.getName())) {
            etEquipmentName.setText(item.getName());
        } else {
            etEquipmentName.setText("");
        }
        if (!ObjectUtils.isEmpty(item.getDevice_key())) {
            etEquipmentNum.setText(item.getDevice_key());
        } else {
            etEquipmentNum.setText("");
        }

        // Type 1 writes the name and type 2 writes the device key, as handled in
        // EquipmentTextWatcher.afterTextChanged.
        EquipmentTextWatcher nameWatcher = new EquipmentTextWatcher(pos, 1);
        EquipmentTextWatcher numWatcher = new EquipmentTextWatcher(pos, 2);
        etEquipmentName.addTextChangedListener(nameWatcher);
        etEquipmentNum.addTextChangedListener(numWatcher);
        // The tag is keyed by the field's own id so the next bind can find this watcher and remove
        // it.
        etEquipmentName.setTag(R.id.et_equipment_name, nameWatcher);
        etEquipmentNum.setTag(R.id.et_equipment_num, numWatcher);

        // The listener is cleared before setChecked so that restoring the state from the model
        // does not write it back.
        rgCheckType.setOnCheckedChangeListener(null);
        String szrfx = item.getState();
        // Only "r", "c" and "m" check a button, and any other or empty value leaves the group as
        // it was.
        if (!ObjectUtils.isEmpty(szrfx)) {
            switch (szrfx){
                case "r":
                    rbEntrance.setChecked(true);
                    break;
                case "c":
                    rbExit.setChecked(true);
                    break;
                case "m":
                    rbMixture.setChecked(true);
                    break;
            }
        }

        helper.addOnClickListener(R.id.ll_scan).addOnClickListener(R.id.ll_delete);

        // The delete area is hidden on every bind.
        llDelete.setVisibility(View.GONE);

        // Maps the checked button back to the same codes read above: entrance gives "r", exit
        // gives "c" and mixture gives "m".
        rgCheckType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (radioGroup.getCheckedRadioButtonId()){
                    case R.id.rb_entrance:
                        //进场扫码
                        item.setState("r");
                        break;
                    case R.id.rb_exit:
                        //出场扫码
                        item.setState("c");
                        break;
                    case R.id.rb_mixture:
                        //混合
                        item.setState("m");
                        break;
                }
            }
        });

        // Same clear-then-restore order as the check-type group, so restoring "0" or "1" does not
        // fire the listener below.
        rgInferWarm.setOnCheckedChangeListener(null);
        String szsfst = item.getIs_temperature_equipment();
        if (!ObjectUtils.isEmpty(szsfst)) {
            switch (szsfst){
                // Each case also unchecks the other button, and values other than "0" and "1"
                // change nothing.
                case "0":
                    rbInferWarmNo.setChecked(true);
                    rbInferWarmYes.setChecked(false);
                    break;
                case "1":
                    rbInferWarmNo.setChecked(false);
                    rbInferWarmYes.setChecked(true);
                    break;
            }
        }

        rgInferWarm.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (radioGroup.getCheckedRadioButtonId()){
                    case R.id.rb_infer_warm_no:
                        //不是
                        item.setIs_temperature_equipment("0");
                        break;
                    case R.id.rb_infer_warm_yes:
                        //是
                        item.setIs_temperature_equipment("1");
                        break;
                }
            }
        });
    }

    // type 1：名称，2：设备编号
    private class EquipmentTextWatcher implements TextWatcher {
        /**
         * pos indexes mData, and type picks which field of that model is written.
         */
        public int pos;
        public int type;

        public EquipmentTextWatcher(int pos, int type) {
            this.pos=pos;
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every edit, including setText calls made while this watcher is attached,
            // and copies the whole current text into the model. Types other than 1 and 2 are
            // ignored.
            switch (type){
                case 1:
                    mData.get(pos).setName(editable.toString());
                    break;
                case 2:
                    mData.get(pos).setDevice_key(editable.toString());
                    break;
            }
        }
    }
}

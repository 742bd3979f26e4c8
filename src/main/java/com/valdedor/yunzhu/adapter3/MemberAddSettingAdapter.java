/*
 * Binds a list of WageDeclareAddSettingModel rows in which name and should-send are shown as text
 * and only the amount can be edited. onBindViewHolder fills the views from the model and attaches
 * an InputWatcher that holds the row's position. That watcher filters each typed amount and writes
 * it into the same list, so getDataList returns the edited values. The list is held by reference,
 * and setmData swaps it and redraws every row.
 */
package com.valdedor.yunzhu.adapter3;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.money.WageDeclareAddSettingModel;
import com.valdedor.yunzhu.utils.SoftInputHelper;

import java.util.List;

public class MemberAddSettingAdapter extends RecyclerView.Adapter {
    private List<WageDeclareAddSettingModel> dataList;
    private Context context;
    /**
     * Passed to SoftInputHelper.filterDecimalInput as the integer-part limit, together with
     * decimalDigits for the fractional part; neither changes after construction.
     */
    private int integerLimit = -1;
    private int decimalDigits = 2;


    public MemberAddSettingAdapter(Context context, List<WageDeclareAddSettingModel> data) {
        this.context = context;
        this.dataList = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberAddSettingHolder(LayoutInflater.from(context).inflate(R.layout.item_declare_member_add_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are kept out of reuse because the watcher added below stays on the EditText and
        // keeps this position; a reused holder would carry it into another row.
        holder.setIsRecyclable(false);
        MemberAddSettingHolder memberSettingHolder = (MemberAddSettingHolder) holder;

        if (!ObjectUtils.isEmpty(dataList.get(position).getName())) {
            //非空状态
            memberSettingHolder.nameText.setText(dataList.get(position).getName());
        } else {
            //空状态
            memberSettingHolder.nameText.setText("");
        }
        if (ObjectUtils.isEmpty(dataList.get(position).getMoney())) {
            //空状态
            memberSettingHolder.moneyInput.setHint("金额");
        } else {
            //非空状态
            if(!"0".equals(dataList.get(position).getMoney())){
                memberSettingHolder.moneyInput.setText("" + dataList.get(position).getMoney());
            }
        }

        if (!ObjectUtils.isEmpty(dataList.get(position).getShould_send())) {
            //非空状态
            memberSettingHolder.shouldSendText.setText(dataList.get(position).getShould_send());
        } else {
            //空状态
            memberSettingHolder.shouldSendText.setText("");
        }

        // Type 2 sends each edit to the money branch of InputWatcher, which updates the model at
        // this position.
        memberSettingHolder.moneyInput.addTextChangedListener(new InputWatcher(position, 2));

    }


    @Override
    public int getItemCount() {
        if (dataList != null) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    public List<WageDeclareAddSettingModel> getDataList() {
        return dataList;
    }

    /**
     * Replaces the backing list and redraws all rows; later edits are written into the list passed
     * here.
     */
    public void setmData(List<WageDeclareAddSettingModel> mData) {
        this.dataList = mData;
        notifyDataSetChanged();
    }

    class MemberAddSettingHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private TextView shouldSendText;
        private EditText moneyInput;


        public MemberAddSettingHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            shouldSendText = itemView.findViewById(R.id.tv_should_send);
            moneyInput = itemView.findViewById(R.id.et_input_num);

        }
    }

    /**
     * Writes text edits into dataList at a position fixed at bind time; type 1 stores the text as
     * the name, type 2 as the money value.
     */
    private class InputWatcher implements TextWatcher {

        public int pos;
        public int type;

        public InputWatcher(int pos, int type) {
            this.pos = pos;
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable edit) {
            switch (type) {
                case 1:
                    dataList.get(pos).setName(edit.toString());
                    break;
                case 2:

                    // Runs before the text is read, so the stored money is whatever the filter
                    // leaves in the editable.
                    SoftInputHelper.filterDecimalInput(edit, integerLimit, decimalDigits);
                    // Empty text stores "0", and so do ".", "0.", "0.0" and "0.00"; any other text
                    // is stored as typed, e.g. "12.5" stays "12.5" while "0.0" becomes "0".
                    if (!ObjectUtils.isEmpty(edit.toString())) {
                        // incomplete decimals count as zero
                        if (".".equals(edit.toString()) || "0.".equals(edit.toString()) || "0.0".equals(edit.toString()) || "0.00".equals(edit.toString())) {
                            dataList.get(pos).setMoney("0");
                        }else {
                            dataList.get(pos).setMoney(edit.toString());
                        }
                    } else {
                        dataList.get(pos).setMoney("0");
                    }
                    break;
            }

        }
    }


}

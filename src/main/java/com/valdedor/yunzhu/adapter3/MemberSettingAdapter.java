/*
 * Binds a list of WageDeclareAddSettingModel rows in which both name and amount are typed in and
 * each row has a delete icon. onBindViewHolder fills the fields from the model and attaches one
 * watcher per field plus a click listener, each holding the row's position at bind time. The
 * watchers write edits into the shared list, so getDataList returns the edited values. A delete
 * removes the model and refreshes all rows, and setmData swaps in another list and refreshes the
 * same way.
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
import android.widget.ImageView;

import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.money.WageDeclareAddSettingModel;
import com.valdedor.yunzhu.utils.SoftInputHelper;

import java.util.List;

public class MemberSettingAdapter extends RecyclerView.Adapter {
    private List<WageDeclareAddSettingModel> dataList;
    private Context context;
    /**
     * Integer-part limit handed to SoftInputHelper.filterDecimalInput along with decimalDigits;
     * both keep their initial values.
     */
    private int integerLimit = -1;
    private int decimalDigits = 2;


    public MemberSettingAdapter(Context context, List<WageDeclareAddSettingModel> data) {
        this.context = context;
        this.dataList = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberSettingHolder(LayoutInflater.from(context).inflate(R.layout.item_declare_member_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Not recyclable because the watchers and click listener attached below keep this position
        // and stay on the views; reusing the holder for another row would leave them pointing at
        // this one.
        holder.setIsRecyclable(false);
        MemberSettingHolder memberSettingHolder = (MemberSettingHolder) holder;

        if (ObjectUtils.isEmpty(dataList.get(position).getName())) {
            //空状态
            memberSettingHolder.nameInput.setHint("姓名");
        } else {
            //非空状态
            memberSettingHolder.nameInput.setText(dataList.get(position).getName());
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

        // Type 1 stores name edits and type 2 filtered money edits, both on the model at this
        // position.
        memberSettingHolder.nameInput.addTextChangedListener(new InputWatcher(position, 1));
        memberSettingHolder.moneyInput.addTextChangedListener(new InputWatcher(position, 2));
        memberSettingHolder.deleteButton.setOnClickListener(new DeleteClickListener(position));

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

    public void setmData(List<WageDeclareAddSettingModel> mData) {
        this.dataList = mData;
        notifyDataSetChanged();
    }

    class MemberSettingHolder extends RecyclerView.ViewHolder {

        private EditText nameInput;
        private EditText moneyInput;
        private ImageView deleteButton;


        public MemberSettingHolder(View itemView) {
            super(itemView);
            nameInput = itemView.findViewById(R.id.et_input_name);
            moneyInput = itemView.findViewById(R.id.et_input_num);
            deleteButton = itemView.findViewById(R.id.image_declare_delete);

        }
    }

    /**
     * Maps text changes onto dataList at the captured position: type 1 sets the name from the raw
     * text, type 2 the money after filtering.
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

                    // Filtering comes first so the value stored below is what remains in the
                    // editable afterwards.
                    SoftInputHelper.filterDecimalInput(edit, integerLimit, decimalDigits);
                    // Empty text, ".", "0.", "0.0" and "0.00" all store "0"; any other text is
                    // stored as typed, e.g. "0.5" stays "0.5".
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

    /**
     * Removes the row at the position captured when it was bound.
     */
    private class DeleteClickListener implements View.OnClickListener {
        public int pos;

        public DeleteClickListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {
            dataList.remove(pos);
            // A full refresh makes rows bind again, so the new watchers and listeners take their
            // indices from the shortened list.
            notifyDataSetChanged();
        }
    }

}

/*
 * Reuses the nested DetailsBean type from the account package instead of declaring its own row
 * class, so any field added there also appears here.
 */
package com.valdedor.yunzhu.model;

import com.valdedor.yunzhu.model.account.AccountDetailsModel;
import java.io.Serializable;
import java.util.List;

// A list of special account transactions, each an AccountDetailsModel.DataBean.DetailsBean.
public class SpecialAccountDetails implements Serializable {
    private int count;
    private String message;
    private List<AccountDetailsModel.DataBean.DetailsBean> data;
    private int rstcode;

    public int getCount() {
        return count;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list directly, and returns null when data was never filled.
     */
    public List<AccountDetailsModel.DataBean.DetailsBean> getData() {
        return data;
    }

    public int getRstcode() {
        return rstcode;
    }
}

/*
 * A reply of monthly rows: count, message, rstcode and a list of DataBean entries. All fields are
 * read-only from code.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;
import java.util.List;

public class CheckingInAnalysisLineModel implements Serializable {
    private int count;
    private String message;
    private List<DataBean> data;
    private int rstcode;

    public int getCount() {
        return count;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getRstcode() {
        return rstcode;
    }

    /**
     * Each row holds a month label and three counts, att_num, entry_num and exit_num. All are
     * strings, so callers must parse them before doing any arithmetic.
     */
    public static class DataBean implements Serializable {
        private String month;
        private String att_num;
        private String entry_num;
        private String exit_num;

        public String getMonth() {
            return month;
        }

        public String getAtt_num() {
            return att_num;
        }

        public String getEntry_num() {
            return entry_num;
        }

        public String getExit_num() {
            return exit_num;
        }
    }
}

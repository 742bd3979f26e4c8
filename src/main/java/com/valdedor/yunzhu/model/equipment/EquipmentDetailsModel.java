/*
 * Wraps a list of EquipmentModel entries with count, message and rstcode; with no setters or
 * constructor, each field stays 0 or null unless filled reflectively or by deserialization.
 */
package com.valdedor.yunzhu.model.equipment;

import java.io.Serializable;
import java.util.List;

public class EquipmentDetailsModel implements Serializable {
    private int count;
    private String message;
    private List<EquipmentModel> data;
    private int rstcode;

    public int getCount() {
        return count;
    }

    public String getMessage() {
        return message;
    }

    public List<EquipmentModel> getData() {
        return data;
    }

    public int getRstcode() {
        return rstcode;
    }
}

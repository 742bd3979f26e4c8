/*
 * Carries count, message and rstcode with no payload; having no setters, the values stay 0 or null
 * unless set reflectively or by deserialization.
 */
package com.valdedor.yunzhu.model.equipment;

import java.io.Serializable;

public class EquipmentDeviceKSModel implements Serializable {
    private int count;
    private String message;
    private int rstcode;

    public int getCount() {
        return count;
    }

    public String getMessage() {
        return message;
    }

    public int getRstcode() {
        return rstcode;
    }
}

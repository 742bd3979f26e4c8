/*
 * Mutable money and name fields with setters, plus should_send, which has only a getter and so
 * stays null unless set by reflection or deserialization.
 */
package com.valdedor.yunzhu.model.money;

import java.io.Serializable;

public class WageDeclareAddSettingModel implements Serializable {
    private String money;
    private String name;
    private String should_send;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShould_send() {
        return should_send;
    }
}

package com.valdedor.yunzhu.model;

import java.io.Serializable;

// EventBus event: state tells the receiving screens which change to reload for.
public class MessageModel implements Serializable {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}

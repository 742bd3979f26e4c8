package com.valdedor.yunzhu.model;

import java.io.Serializable;

// One entry of a home or project grid: action picks the screen, res/pressRes are the icons.
public class HomeXgrildModel implements Serializable {
    private int action;
    private String title;
    private int res;
    private int pressRes;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public int getPressRes() {
        return pressRes;
    }

    public void setPressRes(int pressRes) {
        this.pressRes = pressRes;
    }
}

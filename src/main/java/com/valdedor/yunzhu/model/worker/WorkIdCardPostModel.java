/*
 * Holds one base64_img string, read and set through a plain getter and setter.
 */
package com.valdedor.yunzhu.model.worker;

public class WorkIdCardPostModel {

    private String base64_img;

    public String getBase64_img() {
        return base64_img;
    }

    public void setBase64_img(String base64_img) {
        this.base64_img = base64_img;
    }
}

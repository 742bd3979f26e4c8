package com.valdedor.yunzhu.model.worker;

import com.valdedor.yunzhu.views.BannerView;
import java.io.Serializable;
import java.util.List;

public class BannerModel implements Serializable {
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

    public static class DataBean implements Serializable, BannerView.BannerItem {
        // the banner image path; the banner view loads it
        private String img_url;

        @Override
        public String getImgUrl() {
            return img_url;
        }

        // Banner taps open nothing of their own; a listener set on the view handles them.
        @Override
        public void onClick(int position, String jumpEntity) {
        }
    }
}

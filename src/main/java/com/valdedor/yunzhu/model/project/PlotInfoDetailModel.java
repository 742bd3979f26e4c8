/*
 * Models a detail reply whose DataBean carries the project, community, building, unit and house
 * names plus a list of attachments. Each attachment implements BannerView.BannerItem, so
 * getAttachment_ids can feed the banner view directly, and it returns its url as the image path.
 */
package com.valdedor.yunzhu.model.project;

import com.valdedor.yunzhu.views.BannerView;
import java.io.Serializable;
import java.util.List;

public class PlotInfoDetailModel implements Serializable {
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

    public static class DataBean implements Serializable {
        private String project_name;
        private String community;
        private String building;
        private String unit;
        private String house;
        /**
         * Elements are objects holding url and id, not bare ids; Java serialization of DataBean
         * works only because each element is Serializable too.
         */
        private List<DataBean.AttachmentIdsBean> attachment_ids;
        /**
         * project_id is a String, so it can be sent back as text unchanged.
         */
        private String project_id;

        public String getProject_name() {
            return project_name;
        }

        public String getCommunity() {
            return community;
        }

        public String getBuilding() {
            return building;
        }

        public String getUnit() {
            return unit;
        }

        public String getHouse() {
            return house;
        }

        public List<DataBean.AttachmentIdsBean> getAttachment_ids() {
            return attachment_ids;
        }

        public String getProject_id() {
            return project_id;
        }

        /**
         * Serializable plus BannerItem lets one attachment list serve both saved state and banner
         * display.
         */
        public static class AttachmentIdsBean implements Serializable, BannerView.BannerItem {
            private String url;
            private int id;

            /**
             * Returns the same url field as getUrl, so the banner and any attachment code see one
             * path.
             */
            @Override
            public String getImgUrl() {
                return url;
            }

            // The screen sets its own listener on the banner view for taps.
            @Override
            public void onClick(int position, String imgUrl) {
            }

            public String getUrl() {
                return url;
            }

            public int getId() {
                return id;
            }
        }
    }
}

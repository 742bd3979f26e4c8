/*
 * Wraps a reply listing people. Each DataBean holds project, name, card_id_, subcontractor and
 * team names, worked_days and unit_price as text, and an attendance_daily list. Each
 * AttendanceDailyBean covers one date with check_in, check_out, a valid flag and a punch_times
 * list of PunchTimesList entries, each giving a time and a direction. The data therefore nests
 * three lists deep: people, then days, then punches.
 */
package com.valdedor.yunzhu.model.attendance;

import java.io.Serializable;
import java.util.List;

public class AttendanceDetailsModel implements Serializable {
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
        private String name;
        private String card_id_;
        private String subcontractor_name;
        private String team_name;
        private String worked_days;
        /**
         * worked_days and unit_price are Strings, so a pay figure needs both parsed; 22 days at
         * 150.00 gives 3300.00 with BigDecimal multiply.
         */
        private String unit_price;
        private List<DataBean.AttendanceDailyBean> attendance_daily;

        public String getProject_name() {
            return project_name;
        }

        public String getName() {
            return name;
        }

        public String getCard_id_() {
            return card_id_;
        }

        public String getSubcontractor_name() {
            return subcontractor_name;
        }

        public String getTeam_name() {
            return team_name;
        }

        public String getWorked_days() {
            return worked_days;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public List<DataBean.AttendanceDailyBean> getAttendance_daily() {
            return attendance_daily;
        }

        /**
         * PunchTimesList is a sibling of AttendanceDailyBean inside DataBean, which is why
         * punch_times refers to it as DataBean.PunchTimesList.
         */
        public static class PunchTimesList implements Serializable {
            private String time;
            private String direction;

            public String getTime() {
                return time;
            }

            public String getDirection() {
                return direction;
            }
        }

        public static class AttendanceDailyBean implements Serializable {
            private String check_in;
            private String check_out;
            private String date;
            private List<DataBean.PunchTimesList> punch_times;
            /**
             * valid is a primitive boolean, so a day with no value reads as false, the same as a
             * day marked invalid.
             */
            private boolean valid;

            public String getCheck_in() {
                return check_in;
            }

            public String getCheck_out() {
                return check_out;
            }

            public String getDate() {
                return date;
            }

            public List<DataBean.PunchTimesList> getPunch_times() {
                return punch_times;
            }

            public boolean isValid() {
                return valid;
            }
        }
    }
}

/*
 * Describes one response whose single DataBean groups a set of entrance entries, most of them a
 * nested object carrying only an int type. The outer envelope adds count, message and rstcode, and
 * a caller reaches a value by chaining getData(), then an entry getter, then getType(). Any link
 * in that chain is null when its field was not filled, so each step needs a null check before it
 * is dereferenced.
 */
package com.valdedor.yunzhu.model.home;

import java.io.Serializable;
import java.util.List;

public class HomeEntranceModel implements Serializable {
    private int count;
    private String message;
    private DataBean data;
    private int rstcode;

    public int getCount() {
        return count;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public int getRstcode() {
        return rstcode;
    }

    public static class DataBean implements Serializable {
        /**
         * MonitorBean, ComplaintBean, GuaranteeBean and VeroBean have the same shape, a lone int
         * type, yet are distinct classes and cannot be assigned to each other.
         */
        private DataBean.MonitorBean monitor;
        private DataBean.ComplaintBean complaint;
        private DataBean.GuaranteeBean guarantee;
        private DataBean.VeroBean vero;
        /**
         * project_source, health_worker, cultureLevelType, marital, settings and file_manage all
         * use ProjectSource, so a change to that class alters all six entries at once.
         */
        private DataBean.ProjectSource project_source;
        private DataBean.WorkerPunch worker_punch;
        private DataBean.ProjectSource health_worker;
        /**
         * The camelCase name sits among snake_case siblings; any name-based mapping must match
         * each spelling exactly.
         */
        private DataBean.ProjectSource cultureLevelType;
        private DataBean.ProjectSource marital;
        private DataBean.ProjectSource settings;
        private DataBean.HealthCodeOpen health_code_open;
        private DataBean.ProjectSource file_manage;

        public DataBean.MonitorBean getMonitor() {
            return monitor;
        }

        public DataBean.ComplaintBean getComplaint() {
            return complaint;
        }

        public DataBean.GuaranteeBean getGuarantee() {
            return guarantee;
        }

        public DataBean.VeroBean getVero() {
            return vero;
        }

        public DataBean.ProjectSource getProject_source() {
            return project_source;
        }

        public DataBean.WorkerPunch getWorker_punch() {
            return worker_punch;
        }

        public DataBean.ProjectSource getHealth_worker() {
            return health_worker;
        }

        public DataBean.ProjectSource getCultureLevelType() {
            return cultureLevelType;
        }

        public DataBean.ProjectSource getMarital() {
            return marital;
        }

        public DataBean.ProjectSource getSettings() {
            return settings;
        }

        public DataBean.HealthCodeOpen getHealth_code_open() {
            return health_code_open;
        }

        public DataBean.ProjectSource getFile_manage() {
            return file_manage;
        }

        /**
         * A single item of WorkerPunch.worker_list: an int id with its project_name.
         */
        public static class WorkerListBean implements Serializable {
            private int id;
            private String project_name;

            public int getId() {
                return id;
            }

            public String getProject_name() {
                return project_name;
            }
        }

        /**
         * The only entry pairing its type with a list; worker_list may be null or empty
         * independently of type.
         */
        public static class WorkerPunch implements Serializable {
            private int type;
            private List<DataBean.WorkerListBean> worker_list;

            public int getType() {
                return type;
            }

            public List<DataBean.WorkerListBean> getWorker_list() {
                return worker_list;
            }
        }

        public static class MonitorBean implements Serializable {
            private int type;

            public int getType() {
                return type;
            }
        }

        public static class ComplaintBean implements Serializable {
            private int type;

            public int getType() {
                return type;
            }
        }

        public static class GuaranteeBean implements Serializable {
            private int type;

            public int getType() {
                return type;
            }
        }

        public static class VeroBean implements Serializable {
            private int type;

            public int getType() {
                return type;
            }
        }

        public static class ProjectSource implements Serializable {
            private int type;

            public int getType() {
                return type;
            }
        }

        /**
         * Adds last_health_code_operation as a String next to type; the string is null when not
         * filled, while type falls back to 0.
         */
        public static class HealthCodeOpen implements Serializable {
            private int type;
            private String last_health_code_operation;

            public int getType() {
                return type;
            }

            public String getLast_health_code_operation() {
                return last_health_code_operation;
            }
        }
    }
}

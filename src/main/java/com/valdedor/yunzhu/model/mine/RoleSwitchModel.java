/*
 * The outer envelope is read-only, while both nested types expose setters, so city and role
 * entries can also be built and edited in code.
 */
package com.valdedor.yunzhu.model.mine;

import java.io.Serializable;
import java.util.List;

// Cities with the roles a user may switch to.
public class RoleSwitchModel implements Serializable {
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

    /**
     * One role choice: a display name plus an int userType, which defaults to 0 when never set.
     */
    public static class RolesDataBean implements Serializable {
        private String rolesName;
        private int userType;

        public String getRolesName() {
            return rolesName;
        }

        public void setRolesName(String rolesName) {
            this.rolesName = rolesName;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }

    public static class DataBean implements Serializable {
        private String cityName;
        /**
         * Null until set or filled; an empty list and a missing one are different states, and
         * callers must handle both.
         */
        private List<RolesDataBean> rolesList;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public List<RolesDataBean> getRolesList() {
            return rolesList;
        }

        /**
         * Stores the caller's list reference itself, not a copy, so later changes to that list
         * show through getRolesList.
         */
        public void setRolesList(List<RolesDataBean> rolesList) {
            this.rolesList = rolesList;
        }
    }
}

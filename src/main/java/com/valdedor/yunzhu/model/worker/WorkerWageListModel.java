/*
 * Holds one flat row with no wrapper or list: sfgz, ljwf, yfgz, worked_days, worker_name, name and
 * id as Strings, plus an is_leader flag, each behind a plain getter and setter. Unlike the list
 * models, this class is not Serializable.
 */
package com.valdedor.yunzhu.model.worker;

public class WorkerWageListModel {

    private String sfgz;
    private String ljwf;
    private String worker_name;
    private String name;
    private String yfgz;
    /**
     * The getter is named isIs_leader because bean naming puts "is" before the field name, so
     * bean-based tools see the property as is_leader. The flag is false until it is set.
     */
    private boolean is_leader;
    private String id;
    private String worked_days;

    public String getSfgz() {
        return sfgz;
    }

    public void setSfgz(String sfgz) {
        this.sfgz = sfgz;
    }

    public String getWorked_days() {
        return worked_days;
    }

    public void setWorked_days(String worked_days) {
        this.worked_days = worked_days;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYfgz() {
        return yfgz;
    }

    public void setYfgz(String yfgz) {
        this.yfgz = yfgz;
    }

    public String getLjwf() {
        return ljwf;
    }

    public void setLjwf(String ljwf) {
        this.ljwf = ljwf;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWorker_name() {
        return worker_name;
    }

    public void setWorker_name(String worker_name) {
        this.worker_name = worker_name;
    }

    public boolean isIs_leader() {
        return is_leader;
    }

    public void setIs_leader(boolean is_leader) {
        this.is_leader = is_leader;
    }
}

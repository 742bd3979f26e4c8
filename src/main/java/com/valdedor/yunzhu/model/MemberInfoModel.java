/*
 * Holds one member record: entry and exit times, names, work type, project ids and an int id, all
 * set and read without checks. It is Serializable with no explicit serialVersionUID, so the
 * runtime derives one from the class shape and any added, removed or retyped field makes older
 * serialized copies fail to load.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;

public class MemberInfoModel implements Serializable {

    /**
     * Times are plain Strings; no format is enforced, so comparing or sorting them needs parsing
     * by the caller.
     */
    private String entry_time;
    private String sub_name;
    private String work_type;
    private String exit_time;
    private String worker_name;
    private String team_name;
    private String p_name;
    private String project_id;
    private String projectmaster_id;
    /**
     * The only int field, so it reads 0 when never set, while the String fields read null.
     */
    private int id;

    public String getEntry_time() {
        return entry_time;
    }

    public void setEntry_time(String entry_time) {
        this.entry_time = entry_time;
    }

    public String getSub_name() {
        return sub_name;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public String getWork_type() {
        return work_type;
    }

    public void setWork_type(String work_type) {
        this.work_type = work_type;
    }

    public String getExit_time() {
        return exit_time;
    }

    public void setExit_time(String exit_time) {
        this.exit_time = exit_time;
    }

    public String getWorker_name() {
        return worker_name;
    }

    public void setWorker_name(String worker_name) {
        this.worker_name = worker_name;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getP_name() {
        return p_name;
    }

    public void setP_name(String p_name) {
        this.p_name = p_name;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getProjectmaster_id() {
        return projectmaster_id;
    }

    public void setProjectmaster_id(String projectmaster_id) {
        this.projectmaster_id = projectmaster_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

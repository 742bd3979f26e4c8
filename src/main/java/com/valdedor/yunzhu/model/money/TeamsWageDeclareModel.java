/*
 * A flat record with no envelope: one int id and seven String fields, each read and written
 * through a plain getter and setter, used as the element type of WageDeclareTeamModel's gzb_teams
 * list.
 */
package com.valdedor.yunzhu.model.money;

/**
 * 工资监控 详情 未申报 列表
 */
public class TeamsWageDeclareModel {
 /*
     "id": 139, // gzb_table_team表id
     "sfgz": "13000",
     "state": "未发放"
*/

    private int id;
    /**
     * The sample above shows sfgz as a whole-number String ("13000") and state as text; state_ and
     * the other fields are absent there and stay null unless set, while id defaults to 0.
     */
    private String sfgz;
    private String state;
    private String state_;
    private String ljwf;  //队伍名
    private String team_name; //队伍负责人
    private String ffrs;  //人数
    private String yfgz; //应发工资

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSfgz() {
        return sfgz;
    }

    public void setSfgz(String sfgz) {
        this.sfgz = sfgz;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState_() {
        return state_;
    }

    public void setState_(String state_) {
        this.state_ = state_;
    }

    public String getLjwf() {
        return ljwf;
    }

    public void setLjwf(String ljwf) {
        this.ljwf = ljwf;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getFfrs() {
        return ffrs;
    }

    public void setFfrs(String ffrs) {
        this.ffrs = ffrs;
    }

    public String getYfgz() {
        return yfgz;
    }

    public void setYfgz(String yfgz) {
        this.yfgz = yfgz;
    }
}

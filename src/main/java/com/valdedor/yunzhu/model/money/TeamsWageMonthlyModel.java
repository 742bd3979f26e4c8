/*
 * A flat record of one int id and five Strings, each behind a plain getter and setter, with no
 * envelope fields and no logic.
 */
package com.valdedor.yunzhu.model.money;

/**
 * 月度 详情 未申报 列表
 */
public class TeamsWageMonthlyModel {
    /*"yfgz": "0.00",
                "id": 1,
                "sfgz": "0.00",
                "ffrs": "0",
                "team_name": null,
                "ljwf": "班组名称"*/

    private int id;  //id
    /**
     * The sample shows amounts as "0.00" and the count as "0", so parse sfgz and yfgz as decimals
     * and ffrs as an integer; team_name may be null, as in the sample.
     */
    private String sfgz; //已发工资
    private String ljwf; //班组名称
    private String team_name; //队伍负责人
    private String ffrs; //发放人数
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

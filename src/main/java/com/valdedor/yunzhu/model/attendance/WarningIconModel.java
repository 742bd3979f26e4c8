/*
 * Holds a flat set of eight String values: title and content text, an icon value, a state, and
 * four counters whose names match AlarmStatModel.DataBean. Unlike the other models it has no
 * envelope or nested bean, and every accessor passes its value through unchanged.
 */
package com.valdedor.yunzhu.model.attendance;

public class WarningIconModel {

    private String title;
    private String icon;
    /**
     * The four *_num counters are Strings like those in AlarmStatModel.DataBean, so they can be
     * assigned across with no conversion, and a null there stays null here.
     */
    private String special_num;
    private String content;
    private String attendance_num;
    private String complaint_num;
    /**
     * state is free text with no enforced set of allowed values, so any String, including null, is
     * accepted.
     */
    private String state;
    private String wage_num;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAttendance_num() {
        return attendance_num;
    }

    public void setAttendance_num(String attendance_num) {
        this.attendance_num = attendance_num;
    }

    public String getWage_num() {
        return wage_num;
    }

    public void setWage_num(String wage_num) {
        this.wage_num = wage_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSpecial_num() {
        return special_num;
    }

    public void setSpecial_num(String special_num) {
        this.special_num = special_num;
    }

    public String getComplaint_num() {
        return complaint_num;
    }

    public void setComplaint_num(String complaint_num) {
        this.complaint_num = complaint_num;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}

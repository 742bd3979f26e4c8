/*
 * Holds one equipment record as a plain mutable bean with fourteen String fields. Each field is
 * read and written only through its own getter and setter pair, with no validation, defaults or
 * derived values. No field depends on another, so callers may set them in any order and any of
 * them may stay null.
 */
package com.valdedor.yunzhu.model.equipment;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every field null
 * until its setter is called.
 */
public class EquipmentModel {

    private String id;
    private String name;
    /**
     * JavaBeans introspection of getDevice_key and setDevice_key yields the property name
     * "device_key", which keeps the underscore and matches the field name.
     */
    private String device_key;
    private String churu_type;
    /**
     * online_state and state are separate fields with separate setters, so setting one leaves the
     * other unchanged.
     */
    private String online_state;
    private String state;
    private String mes;
    private String result;
    /**
     * This field and the can_* fields are Strings, not booleans, so nothing here coerces them; any
     * check on them must compare text and handle null itself.
     */
    private String is_temperature_equipment;
    private String can_upgrade;
    private String can_reboot;
    private String can_reset;
    private String can_open_door;
    private String can_setting;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDevice_key() {
        return device_key;
    }

    public void setDevice_key(String device_key) {
        this.device_key = device_key;
    }

    public String getChuru_type() {
        return churu_type;
    }

    public void setChuru_type(String churu_type) {
        this.churu_type = churu_type;
    }

    public String getOnline_state() {
        return online_state;
    }

    public void setOnline_state(String online_state) {
        this.online_state = online_state;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getIs_temperature_equipment() {
        return is_temperature_equipment;
    }

    public void setIs_temperature_equipment(String is_temperature_equipment) {
        this.is_temperature_equipment = is_temperature_equipment;
    }

    public String getCan_upgrade() {
        return can_upgrade;
    }

    public void setCan_upgrade(String can_upgrade) {
        this.can_upgrade = can_upgrade;
    }

    public String getCan_reboot() {
        return can_reboot;
    }

    public void setCan_reboot(String can_reboot) {
        this.can_reboot = can_reboot;
    }

    public String getCan_reset() {
        return can_reset;
    }

    public void setCan_reset(String can_reset) {
        this.can_reset = can_reset;
    }

    public String getCan_open_door() {
        return can_open_door;
    }

    public void setCan_open_door(String can_open_door) {
        this.can_open_door = can_open_door;
    }

    public String getCan_setting() {
        return can_setting;
    }

    public void setCan_setting(String can_setting) {
        this.can_setting = can_setting;
    }
}

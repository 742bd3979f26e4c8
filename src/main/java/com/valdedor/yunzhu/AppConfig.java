/*
 * Holds two fixed app-wide flags, DEBUG and TEST_MODE, both false.
 */
package com.valdedor.yunzhu;

/**
 * desc : APP 配置文件
 */
public class AppConfig {

    public static final Boolean DEBUG = false;
    public static final Boolean TEST_MODE = false;

}

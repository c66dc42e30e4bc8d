/*
 * Two mutable static boolean switches, both starting false, shared across the whole process.
 */
package com.selvenex.basecommon.config;

public class AppConfig {

    public static boolean isRelease = false;
    // 本地调试
    public static boolean isLog = false;
}

/*
 * Defines three enum constants; per its comment, the first marks a user data update.
 */
package com.selvenex.basecommon.config;

public enum DataBaseEvent {
    USER_DATA_CHANGED,  // 用户数据更新
    GROUP_INFO_UP_UI,
    GROUP_TASK_NEW_USER
}

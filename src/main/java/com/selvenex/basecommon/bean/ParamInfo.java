package com.selvenex.basecommon.bean;

/**
 * Parameters of a jump made by JumpToActivityUtils.toActivity.
 */
public class ParamInfo {
}

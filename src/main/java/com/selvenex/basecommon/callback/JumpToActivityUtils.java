/*
 * Exposes one static method, toActivity, that accepts a ParamInfo argument.
 */
package com.selvenex.basecommon.callback;

import com.selvenex.basecommon.bean.ParamInfo;

public class JumpToActivityUtils {
    public static void toActivity(ParamInfo paramInfo){
    }
}

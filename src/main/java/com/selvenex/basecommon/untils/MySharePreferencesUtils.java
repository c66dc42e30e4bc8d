/*
 * Stores simple values in one private preferences file named share_date. setParam and getParam
 * choose the typed SharedPreferences call from the runtime class of the value or the default, so
 * each named getter and setter below only fixes a key and a default. Lists and beans are turned
 * into JSON strings with Gson and read back with Gson, giving null when nothing was saved. Every
 * write goes through commit.
 */
package com.selvenex.basecommon.untils;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvenex.basecommon.bean.CartCommodityBean;
import com.selvenex.basecommon.bean.appversion.AreaVersionBean;
import com.selvenex.basecommon.bean.farm.CityTreeBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MySharePreferencesUtils {
    /**
     * Every key below lives in this one file.
     */
    private static final String FILE_NAME = "share_date";

    private static final String USER_NAME = "USER_NAME";
    private static final String USER_PHONE = "USER_PHONE";
    private static final String PM_LOCATION = "PM_LOCATION";
    private static final String LOGIN_TYPE = "LOGIN_TYPE";
    private static final String AVATAR_URL = "AVATAR_URL";
    private static final String UPDATE_TIME = "UpdateTime";
    private static final String IM_UPDATE_TIME = "IMUpdateTime";

    private static final String GROUP_LEADER_STATUS = "GROUP_LEADER_STATUS";
    private static final String FIRST_NOTIFY = "FIRST_NOTIFY";
    private static final String POP_UP = "POP_UP";

    private static final String DEFAULT_GROUP_ID = "defaultShopBranchId";

    private static final String PROMPT_TIME = "PromptTime";
    private static final String FIRST_TIME = "FIRST_TIME";
    private static final String EMAIL_POP = "EmailPop";
    /**
     * Same name as the key in LocaleUtils, but that class uses its own file, so the two values are
     * separate.
     */
    private static final String LOCALE_KEY = "LOCALE_KEY";

    private static final String CART_LIST = "CART_LIST";
    private static final String AREA_VERSION = "area_version";
    private static final String CITY_TREE = "city_tree";
    private static final String DEFAULT_TOTAL_INTEGRAL = "totalintegral";//总积分

    /**
     * 根据参数的运行时类型选择保存方式，编程时注意参数类型
     */
    public static void setParam(Context context, String key, Object object) {
        // The value must not be null, since getClass is called on it; a type other than the five
        // boxed ones matches no branch and nothing is stored, though commit still runs.
        String type = object.getClass().getSimpleName();
        //根据文件名和私有操作模式创建和操作sp实例
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        //将SharedPreferences转换成编辑模式
        SharedPreferences.Editor editor = sp.edit();
        //根据保存的参数类型，就行保存
        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }
        // commit writes synchronously on the calling thread; its success flag is not checked.
        editor.commit();
    }

    /**
     * 取出xml中的对应于key的值
     *
     * @param defaultObject 缺省值
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        // The default's class picks the read, so its boxed type must match how the key was
        // written.
        String type = defaultObject.getClass().getSimpleName();
        try {
            SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            if (sp != null) {
                if ("String".equals(type)) {
                    return sp.getString(key, (String) defaultObject);
                } else if ("Integer".equals(type)) {
                    return sp.getInt(key, (Integer) defaultObject);
                } else if ("Boolean".equals(type)) {
                    return sp.getBoolean(key, (Boolean) defaultObject);
                } else if ("Float".equals(type)) {
                    return sp.getFloat(key, (Float) defaultObject);
                } else if ("Long".equals(type)) {
                    return sp.getLong(key, (Long) defaultObject);
                }
            }
            // Reached when the default is not one of the five handled types.
            return null;
        } catch (Exception e) {

        }
        // Only reached after an exception, for example a ClassCastException when the key holds
        // another type; returns an empty or zero value chosen by type.
        if ("String".equals(type)) {
            return "";
        } else if ("Integer".equals(type)) {
            return 0;
        } else if ("Boolean".equals(type)) {
            return false;
        } else if ("Float".equals(type)) {
            return 0;
        } else if ("Long".equals(type)) {
            return 0;
        }
        return null;
    }

    public static void setPmLocation(Context context, boolean pmLocation) {
        setParam(context, PM_LOCATION, pmLocation);
    }

    public static boolean getPmLocation(Context context) {
        return (boolean) getParam(context, PM_LOCATION, false);
    }

    public static void setLoginType(Context context, int type) {
        setParam(context, LOGIN_TYPE, type);
    }

    public static int getLoginType(Context context) {
        return (int) getParam(context, LOGIN_TYPE, 0);
    }

    public static void setUserAvatar(Context context, String uri) {
        setParam(context, AVATAR_URL, uri);
    }

    public static String getUserAvatar(Context context) {
        return (String) getParam(context, AVATAR_URL, "");
    }

    public static void setUserName(Context context, String name) {
        setParam(context, USER_NAME, name);
    }

    public static String getUserName(Context context) {
        return (String) getParam(context, USER_NAME, "");
    }

    public static void setUserPhone(Context context, String phone) {
        setParam(context, USER_PHONE, phone);
    }

    public static String getUserPhone(Context context) {
        return (String) getParam(context, USER_PHONE, "");
    }

    public static void setAppUpdateTime(Context context, long time) {
        setParam(context, UPDATE_TIME, time);
    }

    public static void setIMUpdateTime(Context context, long time) {
        setParam(context, IM_UPDATE_TIME, time);
    }

    public static long getIMUpdateTime(Context context) {
        // The cast (long) 0 boxes to Long, so getParam uses getLong; a plain 0 would box to
        // Integer and read the entry with getInt instead.
        return (long) getParam(context, IM_UPDATE_TIME, (long) 0);
    }

    public static long getAppUpdateTime(Context context) {
        return (long) getParam(context, UPDATE_TIME, (long) 0);
    }

    public static void setFirstTime(Context context, boolean isFirst) {
        setParam(context, FIRST_TIME, isFirst);
    }

    public static boolean getFirstTime(Context context) {
        return (boolean) getParam(context, FIRST_TIME, false);
    }

    public static void setGroupLeaderStatus(Context context, boolean status) {
        setParam(context, GROUP_LEADER_STATUS, status);
    }

    public static boolean getGroupLeaderStatus(Context context) {
        return (boolean) getParam(context, GROUP_LEADER_STATUS, false);
    }

    public static void setFirstNotify(Context context) {
        // Always stores true; the false default on read means not yet set.
        setParam(context, FIRST_NOTIFY, true);
    }

    public static boolean getFirstNotify(Context context) {
        return (boolean) getParam(context, FIRST_NOTIFY, false);
    }

    public static void setDefaultGroupId(Context context, String id) {
        setParam(context, DEFAULT_GROUP_ID, id);
    }

    public static String getDefaultGroupId(Context context) {
        return (String) getParam(context, DEFAULT_GROUP_ID, "");
    }

    public static void setPromptTime(Context context, long currentTime) {
        setParam(context, PROMPT_TIME, currentTime);
    }

    public static long getPromptTime(Context context) {
        return (long) getParam(context, PROMPT_TIME, (long) 0);
    }

    public static void setConfirmAlcoholPopUp(Context context, String confirmed) {
        setParam(context, POP_UP, confirmed);
    }

    public static String getConfirmAlcoholPopUp(Context context) {
        // The string "N" is the unconfirmed default, so callers compare text, not a boolean.
        return (String) getParam(context, POP_UP, "N");
    }

    public static void setEmailPop(Context context, long currentTime) {
        setParam(context, EMAIL_POP, currentTime);
    }

    public static long getEmailPop(Context context) {
        return (long) getParam(context, EMAIL_POP, (long) 0);
    }
    /**
     * Takes a boxed Integer; passing null fails in setParam at getClass.
     */
    public static void setTotalIntegral(Context context, Integer totalIntegral) {
        setParam(context, DEFAULT_TOTAL_INTEGRAL, totalIntegral);
    }

    public static Integer getTotalIntegral(Context context) {
        // Default -1 lets callers tell a missing total from a stored 0.
        return (Integer) getParam(context, DEFAULT_TOTAL_INTEGRAL, -1);
    }

    /**
     * 设置用户语言设定
     */
    public static void setUserLocale(Context context, String locale) {
        // Stored as plain text here, while LocaleUtils stores a Gson-encoded Locale in its own
        // file.
        setParam(context, LOCALE_KEY, locale);
    }

    public static String getUserLocale(Context context) {
        return (String) getParam(context, LOCALE_KEY, "");
    }
    public static void setCartList(Context context, List<CartCommodityBean.CartListBean> cartListBeans) {
        Gson gson = new Gson();
        // Gson writes the list as a JSON array string kept under CART_LIST.
        String json = gson.toJson(cartListBeans);
        setParam(context, CART_LIST, json);
    }

    public static List<CartCommodityBean.CartListBean> getCartList(Context context) {
        String param = null;
        try {
            // The empty default makes Gson return null, so a never-saved cart comes back as null,
            // not an empty list; malformed JSON is caught and also yields null.
            param = (String) getParam(context, CART_LIST, "");
            if (param != null) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type so Gson builds
                // CartListBean objects rather than maps.
                return gson.fromJson(param, new TypeToken<List<CartCommodityBean.CartListBean>>() {
                }.getType());
            }
        } catch (Exception e) {

        }

        return null;
    }

    public static void setAreaVersion(Context context, AreaVersionBean areaversion) {
        Gson gs = new Gson();
        // Stored as a JSON string, so setParam takes its String branch.
        String json = gs.toJson(areaversion);
        MySharePreferencesUtils.setParam(context, AREA_VERSION, json);
    }

    public static AreaVersionBean getAreaVersionBean(Context context) {
        String param = (String) MySharePreferencesUtils.getParam(context, AREA_VERSION, "");
        Gson gs = new Gson();
        // Unlike getCartList, a parse error is not caught here and propagates; nothing saved gives
        // null.
        return gs.fromJson(param, AreaVersionBean.class);
    }

    public static void setCityTree(Context context, CityTreeBean cityTermBean) {
        Gson gs = new Gson();
        String json = gs.toJson(cityTermBean);
        MySharePreferencesUtils.setParam(context, CITY_TREE, json);
    }

    public static CityTreeBean getCityTree(Context context) {
        String param = (String) MySharePreferencesUtils.getParam(context, CITY_TREE, "");
        Gson gs = new Gson();
        // Same as getAreaVersionBean: null when nothing was saved, and parse errors are not
        // caught.
        return gs.fromJson(param, CityTreeBean.class);
    }
}

/*
 * Keeps the user's chosen Locale as a Gson JSON string under one key of a private preferences file
 * and applies it to Android resources. updateLocale changes the passed context's resources in
 * place, then saves the locale, but only when needUpdateLocale finds it differs from the saved
 * one. wrap instead reads the saved locale, falling back to Chinese, and returns a context built
 * for it. Both pick the configuration API by SDK level.
 */
package com.selvenex.basecommon.untils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.google.gson.Gson;

import java.util.Locale;

/**
 * 多语言相关帮助类
 */
public class LocaleUtils {

    //LOCALE
    private static final String LOCALE_FILE = "LOCALE_FILE";
    private static final String LOCALE_KEY = "LOCALE_KEY";
    public static final Locale LOCALE_CHINESE = Locale.CHINESE;
    public static final Locale LOCALE_ENGLISH = Locale.ENGLISH;//英语
    public static final Locale LOCALE_RUSSIAN = new Locale("ru");//俄罗斯语

    /**
     * 获取用户指定的语言设置，未保存时返回null
     */
    public static Locale getUserLocale(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOCALE_FILE, Context.MODE_PRIVATE);
        String jsonLocale = sp.getString(LOCALE_KEY, "");
        // Gson turns the empty default into null, which is how the caller learns nothing has been
        // saved.
        return jsonToLocale(jsonLocale);
    }

    /**
     * 获取已保存的语言设置
     */
    public static Locale getCurrentLocale(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOCALE_FILE, Context.MODE_PRIVATE);
        String jsonLocale = sp.getString(LOCALE_KEY, "");
        // Same file and key as getUserLocale, so the two always return the same value.
        return jsonToLocale(jsonLocale);
    }

    /**
     * 保存语言设置
     */
    public static void saveUserLocale(Context context, Locale locale) {
        // These literals equal LOCALE_FILE and LOCALE_KEY, so this writes the entry the getters
        // read; apply() updates memory at once and writes to disk in the background.
        SharedPreferences.Editor editor = context.getSharedPreferences("LOCALE_FILE", Context.MODE_PRIVATE).edit();
        editor.putString("LOCALE_KEY", localeToJson(locale));
        editor.apply();
    }

    private static String localeToJson(Locale locale){
        return new Gson().toJson(locale);
    }

    private static Locale jsonToLocale(String json){
        return new Gson().fromJson(json,Locale.class);
    }

    /**
     * 更新语言设置
     */
    public static void updateLocale(Context context, Locale locale) {

        L.i("==============>updateLocale" +locale.getLanguage() +"==="+ needUpdateLocale(context,locale));
        if (needUpdateLocale(context,locale)){
            Configuration configuration = context.getResources().getConfiguration();

            // On API 24 and up a one-entry LocaleList is also set as the process default and on
            // the configuration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocale(locale);

                LocaleList localeList =  new LocaleList(locale);
                LocaleList.setDefault(localeList);
                configuration.setLocales(localeList);
                // Changes the Resources of the passed context in place rather than creating a new
                // context, unlike wrap.
                context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                configuration.setLocale(locale);
                context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
            } else {
                // Below API 17 setLocale does not exist, so the public field is assigned.
                configuration.locale = locale;
                context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
            }
            // Saved only after the configuration changes, so a second call with the same locale is
            // skipped by needUpdateLocale.
            saveUserLocale(context, locale);
        }
    }

    /**
     * 类似于onAttachBaseContext里面的操作，返回应用了用户语言设置的Context
     */
    public static ContextWrapper wrap(Context context) {
        Resources res = context.getResources();
        Configuration configuration = res.getConfiguration();

        Locale newLocale;
        Locale userLocale = getUserLocale(context);
        newLocale = userLocale==null?LOCALE_CHINESE:userLocale;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            configuration.setLocale(newLocale);

            LocaleList localeList = new LocaleList(newLocale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);

            // Returns a new context carrying the changed configuration; that context, not the
            // original, is what gets wrapped.
            context = context.createConfigurationContext(configuration);

        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            configuration.setLocale(newLocale);

            context = context.createConfigurationContext(configuration);

        }else{
            configuration.locale = newLocale;

            // Before API 17 there is no configuration context, so the resources are updated
            // directly and the original context is wrapped.
            res.updateConfiguration(configuration, res.getDisplayMetrics());

        }


        return new ContextWrapper(context);
    }

    /**
     * 判断是否需要设置Locale
     */
    public static boolean needUpdateLocale(Context context, Locale locale) {
        Locale currentLocale = getCurrentLocale(context);
        L.i ("========>setLanguage" + (currentLocale == null ? null : currentLocale.getLanguage()));
        // A null locale never needs an update; otherwise Locale.equals against the saved one
        // decides, so en and en_US count as different. currentLocale above only feeds the log.
        return locale != null && !locale.equals(getUserLocale(context));
    }



}

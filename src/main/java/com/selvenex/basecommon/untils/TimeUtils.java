/*
 * Formats and parses dates and times through a set of shared SimpleDateFormat patterns. It
 * converts between millisecond timestamps, date strings and Date objects, and turns durations in
 * seconds or milliseconds into clock-style text. Most formatting methods pass through
 * getTime(long, SimpleDateFormat), so the pattern constant chosen decides the output shape. The
 * parsing methods handle failure differently: they return 0, null, an empty string or the input
 * unchanged, or they throw. The current-field getters read a new Calendar in the default time zone
 * on each call.
 */
package com.selvenex.basecommon.untils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Function: 日期工具类
 */
public class TimeUtils {

    /**
     * The class is only a static holder; the constructor throws, so even a reflective call cannot
     * create an instance.
     */
    private TimeUtils() {
        throw new AssertionError();
    }

    /**
     * These are shared patterns for the methods below, and each method picks one by the output
     * shape it needs, e.g. DATE_DMY gives day/month/year separated by slashes.
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat DATE_Time = new SimpleDateFormat("HH:mm:ss");
    public static final SimpleDateFormat DATE_IM_Time = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat DATE_YM = new SimpleDateFormat("yyyy-MM");
    public static final SimpleDateFormat DATE_IM_Now = new SimpleDateFormat("dd-MM-yyyy");
    public static final SimpleDateFormat DATE_DMY = new SimpleDateFormat("dd/MM/yyyy");


    /**
     * 将时间戳转为时间字符串
     * * @param milliSeconds 毫秒时间戳
     *
     * @param format 时间格式
     * @return 时间字符串
     */
    public static String getTime(long milliSeconds, SimpleDateFormat format) {
        return format.format(new Date(milliSeconds));
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string to epoch milliseconds. A parse failure is swallowed
     * and 0 is returned, so callers cannot tell a failure from the epoch itself.
     */
    public static long getTime(String time) {
        long millis = 0;
        try {
            millis = DEFAULT_DATE_FORMAT.parse(time).getTime();
        } catch (ParseException e) {
        }
        return millis;
    }

    /**
     * Parses a "yyyy-MM-dd" string. On failure it prints the stack trace and returns null, so
     * callers must check for null.
     */
    public static Date getStringToDate(String dateString) {
        Date date = null;
        try {
            date = DATE_FORMAT_DATE.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * 将时间字符串翻转格式
     */
    public static String getReverseTime(String mStr) {
        // Null or empty input yields an empty string rather than an exception.
        if (mStr == null || mStr.isEmpty()) {
            return "";
        }
        // Splits on "-" and reverses the pieces, so "1-2-3" becomes "3-2-1"; a string with no dash
        // comes back unchanged.
        List<String> mListTime = Arrays.asList(mStr.split("-"));
        Collections.reverse(mListTime);
        StringBuffer stringBuffer = new StringBuffer();
        // Rejoins the pieces with "-" between them but not after the last one.
        for (int i = 0; i < mListTime.size(); i++) {
            if (i != mListTime.size() - 1) {
                stringBuffer.append(mListTime.get(i) + "-");
            } else {
                stringBuffer.append(mListTime.get(i));
            }
        }
        return stringBuffer.toString();
    }


    /**
     * Parses a "yyyy-MM-dd" string and returns its whole epoch seconds as text.
     */
    public static String getLongTime(String mStr) {
        String longTime;
        try {
            long tmpLongTime = DATE_FORMAT_DATE.parse(mStr).getTime();
            // The first ten digits of a thirteen-digit millisecond value are its whole seconds,
            // e.g. 1700000000000 becomes "1700000000". A value shorter than ten characters throws
            // inside the try.
            longTime = String.valueOf(tmpLongTime).substring(0, 10);
        } catch (Exception e) {
            // Any failure, whether a parse error or a number that is too short, yields an empty
            // string.
            longTime = "";
        }
        return longTime;
    }

    /**
     * 将时间戳转为时间字符串
     * * 格式为yyyy-MM-dd HH:mm:ss
     *
     * @param milliSeconds 毫秒时间戳
     * @return 时间字符串
     */
    public static String getTime(long milliSeconds) {
        return getTime(milliSeconds, DEFAULT_DATE_FORMAT);
    }

    public static String getEndTime(long milliSeconds) {
        return getTime(milliSeconds, DATE_DMY);
    }


    public static String getStringTime() {
        return getTime(System.currentTimeMillis(), DATE_FORMAT_DATE);
    }

    public static String getStringTime(long milliSeconds) {
        return getTime(milliSeconds, DATE_FORMAT_DATE);
    }


    /**
     * Keeps month precision only, in the form "yyyy-MM".
     */
    public static String getTimes(long milliSeconds) {
        return getTime(milliSeconds, DATE_YM);
    }

    /**
     * 获取当前时间戳
     *
     * @return 毫秒时间戳
     */
    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /**
     * 获取当前时间的字符串
     * * 格式为yyyy-MM-dd HH:mm:ss
     *
     * @return 时间字符串
     */
    public static String getCurrentTimeInString() {
        return getTime(getCurrentTimeInLong());
    }

    /**
     * 获取当前时间
     * * @param format 时间格式
     *
     * @return 时间字符串
     */
    public static String getCurrentTimeInString(SimpleDateFormat format) {
        return getTime(getCurrentTimeInLong(), format);
    }

    /**
     * Cuts a "yyyy-MM-dd HH:mm:ss" string down to its date part. If parsing fails, the input is
     * returned unchanged.
     */
    public static String getStringFormat(String time) {
        try {
            Date date = DEFAULT_DATE_FORMAT.parse(time);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            time = simpleDateFormat.format(date);

        } catch (ParseException e) {

        }

        return time;
    }

    /**
     * Does the same conversion as getStringFormat, but a parse failure reaches the caller as a
     * ParseException.
     */
    public static String getStringTime(String time) throws ParseException {
        Date date = DEFAULT_DATE_FORMAT.parse(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }


    /**
     * 将秒转时分秒
     * @param time
     * @return
     */
    public static String getTimeToString(long time) {
        // Zero or negative seconds give "00:00:00", while positive values under an hour use the
        // shorter mm:ss shape.
        if (time <= 0) {
            return "00:00:00";
        } else {
            // Splits the total seconds into days and the remainders below a day, an hour and a
            // minute.
            long days = time / (60 * 60 * 24);
            long hours = (time % (60 * 60 * 24)) / (60 * 60);
            long minutes = (time % (60 * 60)) / 60;
            long seconds = time % 60;
            // The leading unit is chosen by size: 90061 gives 1 day and "1天 01:01:01", 3725 gives
            // "01:02:05", and 65 gives "01:05".
            if (days > 0) {
                return days + "天 " + unitFormat(hours) + ":" + unitFormat(minutes) + ":" + unitFormat(seconds);
            }else if (hours > 0) {
                return unitFormat(hours) + ":" + unitFormat(minutes) + ":" + unitFormat(seconds);
            }
            return unitFormat(minutes) + ":" + unitFormat(seconds);
        }
    }

    /**
     * 将秒转时分秒
     * @param time
     * @return
     */
    public static String getTimeToString2(long time,String day) {
        // Uses the same split as getTimeToString, but the caller supplies the day label, which is
        // placed after the day count and followed by a space.
        if (time <= 0) {
            return "00:00:00";
        } else {
            long days = time / (60 * 60 * 24);
            long hours = (time % (60 * 60 * 24)) / (60 * 60);
            long minutes = (time % (60 * 60)) / 60;
            long seconds = time % 60;
            if (days > 0) {
                return days + day + " " + unitFormat(hours) + ":" + unitFormat(minutes) + ":" + unitFormat(seconds);
            }else if (hours > 0) {
                return unitFormat(hours) + ":" + unitFormat(minutes) + ":" + unitFormat(seconds);
            }
            return unitFormat(minutes) + ":" + unitFormat(seconds);
        }
    }




    /*当天显示 HH:mm，否则显示 dd-MM-yyyy*/
    public static String getNowData(long milliSeconds){
        String returnData;

        // Compares the day-month-year text of the given time with that of now. A match means the
        // same calendar day in the default time zone, so only HH:mm is shown; otherwise the date
        // text is returned.
        SimpleDateFormat format = DATE_IM_Now;
        String dateTime = getTime(milliSeconds, format);
        String todayTime = getTime(System.currentTimeMillis(), format);

        if(dateTime.equals(todayTime)){
            returnData = getTime(milliSeconds, DATE_IM_Time);
        }else {
            returnData = dateTime;
        }
        return returnData;

    }

    /**
     * Pads only 0 through 9 with a leading zero, so 5 gives "05"; values of 10 or more and
     * negative values are returned as plain digits.
     */
    public static String unitFormat(long i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Long.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }


    public static String getCurrentDate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    /**
     * 转换时间长度
     *
     * @param millis
     */
    public static String formatDuration(int millis) {
        // Integer division drops partial seconds and minutes, and hours are not capped at 24.
        int seconds = millis / 1000;
        int allMinutes = seconds / 60;
        int hours = allMinutes / 60;
        //hour:min:sec
        int minutes = allMinutes % 60;
        int secondsSet = seconds % 60;
        // With no whole hour the result is mm:ss, e.g. 65000 gives "01:05"; otherwise it is
        // hh:mm:ss, e.g. 3725000 gives "01:02:05".
        return hours == 0 ? String.format("%02d:%02d", minutes, secondsSet) : String.format("%02d:%02d:%02d", hours, minutes, secondsSet);
    }

    /**
     * 取得当前年份
     *
     * @return
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 取得当前月份
     *
     * @return
     */
    public static int getMonth() {
        // Calendar.MONTH counts from 0, so 1 is added to give 1 for January through 12 for
        // December.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * 取得当前日
     *
     * @return
     */
    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 取得当前时
     *
     * @return
     */
    public static int getHour() {
        // Calendar.HOUR_OF_DAY is the 24-hour clock value, 0 to 23.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 取得当前分
     *
     * @return
     */
    public static int getMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

}

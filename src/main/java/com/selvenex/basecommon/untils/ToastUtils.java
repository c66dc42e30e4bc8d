package com.selvenex.basecommon.untils;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

/**
 * Function: Toast统一管理类
 */

public class ToastUtils {

    /**
     * Blocks instantiation of this static helper.
     */
    private ToastUtils() {
        /* cannot be instantiated */
        throw new AssertionError();
    }

    /**
     * 短时间显示Toast
     *
     * @param context
     * @param message
     */
    public static void show(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * Shared across calls, but only the String-and-duration overload reads or sets it.
     */
    static Toast toast;

    /**
     * 指定时长显示Toast
     *
     * @param context
     * @param message
     */
    public static void show(final Context context, CharSequence message, int duration) {
        // A CharSequence message, such as resource text, always gets a new Toast.
        Toast.makeText(context, message, duration).show();
    }

    /**
     * 指定时长显示Toast，复用同一个Toast；
     * 在没有Looper的线程上失败时，准备Looper后再显示
     */
    public static void show(Context context, String message, int duration) {
        // When a toast already exists only its text is replaced, so the duration and context of
        // the first call stay in effect.
        try {
            if (toast != null) {
                toast.setText(message);
            } else {
                toast = Toast.makeText(context, message, duration);
            }
            toast.show();
        } catch (Exception e) {
            // Toast creation needs a Looper on the calling thread; Looper.loop() does not return
            // until that looper quits, so this thread stays blocked after showing.
            Looper.prepare();
            Toast.makeText(context, message, duration).show();
            Looper.loop();
        }
    }

    /**
     * 在指定位置短时间显示Toast
     */
    public static void showLocation(final Context context, final String message, final int location) {
        // Each call starts its own thread with its own Looper so the toast can carry a gravity;
        // loop() keeps that thread alive.
        new Thread(new Runnable() {
            public void run() {
                Looper.prepare();
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.setGravity(location, 0, 0);
                toast.show();
                Looper.loop();
            }
        }).start();
    }

    /**
     * 短时间显示Toast
     *
     * @param context
     * @param resId
     */
    public static void show(Context context, int resId) {
        show(context, context.getResources().getText(resId), Toast.LENGTH_SHORT);
    }

    /**
     * 短时间显示Toast
     *
     * @param context
     * @param message
     * @param args
     */
    public static void show(Context context, int message, Object... args) {
        // The resource string is used as a format pattern, so a literal percent sign must be
        // written as "%%".
        show(context, String.format(context.getResources().getString(message), args), Toast.LENGTH_SHORT);
    }

    /**
     * 短时间显示Toast
     *
     * @param context
     * @param message
     */
    public static void show(Context context, String message, Object... args) {
        // A plain String with no extra args still resolves to the CharSequence overload, so the
        // message is formatted only when args are passed.
        show(context, String.format(message, args), Toast.LENGTH_SHORT);
    }

    /**
     * 指定时长显示Toast
     * @param context
     * @param resId
     */
    public static void show(Context context, int resId, int duration) {
        show(context, context.getResources().getText(resId), duration);
    }

    /**
     * 指定时长显示Toast
     * @param context
     * @param message
     * @param args
     */
    public static void show(Context context, int message, int duration, Object... args) {
        show(context, String.format(context.getResources().getString(message), args), duration);
    }

    /**
     * 指定时长显示Toast
     * @param context
     * @param message
     * @param args
     */
    public static void show(Context context, String message, int duration, Object... args) {
        show(context, String.format(message, args), duration);
    }



}

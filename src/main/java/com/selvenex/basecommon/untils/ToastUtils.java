package com.selvenex.basecommon.untils;

import android.content.Context;
import android.os.Handler;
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
        // When a toast already exists only its text is replaced, so the duration of the first call
        // stays in effect. It holds the application's context, not the first caller's activity.
        try {
            if (toast != null) {
                toast.setText(message);
            } else {
                toast = Toast.makeText(context.getApplicationContext(), message, duration);
            }
            toast.show();
        } catch (Exception e) {
            // Toast creation needs a Looper on the calling thread, so a thread without one has the
            // main thread's looper show it and returns at once.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, duration).show());
        }
    }

    /**
     * 在指定位置短时间显示Toast
     */
    public static void showLocation(final Context context, final String message, final int location) {
        // The main thread's looper shows the toast with its gravity, from any calling thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.setGravity(location, 0, 0);
                toast.show();
            }
        });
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
     * @param resId
     * @param args
     */
    public static void show(Context context, int resId, Object... args) {
        // The resource string is used as a format pattern, so a literal percent sign must be
        // written as "%%".
        show(context, String.format(context.getResources().getString(resId), args), Toast.LENGTH_SHORT);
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
     * @param resId
     * @param args
     */
    public static void show(Context context, int resId, int duration, Object... args) {
        show(context, String.format(context.getResources().getString(resId), args), duration);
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

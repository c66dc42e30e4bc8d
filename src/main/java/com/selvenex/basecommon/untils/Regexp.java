package com.selvenex.basecommon.untils;

public class Regexp {

    /**
     * Clicks closer together than this many milliseconds count as one.
     */
    private static final long MIN_CLICK_DELAY_TIME = 500;

    private static long lastClickTime;

    /**
     * True when the previous call was less than MIN_CLICK_DELAY_TIME ago. Only a call that returns
     * false starts a new interval.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}

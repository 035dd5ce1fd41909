package com.midenix.peanut.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Time formatting for lists, chats and players. All times are epoch milliseconds and are shown in
 * the device's time zone.
 */
public class TimeUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Two chat messages closer than this share one time label.
     */
    private static final long SHOW_TIME_GAP = 5 * MINUTE;

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getRoughDate() {
        return getRoughDate(System.currentTimeMillis());
    }

    /**
     * yyyy-MM-dd, e.g. "2017-03-08".
     */
    public static String getRoughDate(long time) {
        return format("yyyy-MM-dd", time);
    }

    /**
     * yyyy年MM月dd日, e.g. "2017年03月08日".
     */
    public static String getRoughChinaDate(long time) {
        return format("yyyy年MM月dd日", time);
    }

    /**
     * yyyy-MM-dd HH:mm:ss.
     */
    public static String getExactDate(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    /**
     * HH:mm for today, "昨天 HH:mm" for yesterday, MM-dd HH:mm within this year, otherwise
     * yyyy-MM-dd HH:mm.
     */
    public static String getFormatDate(long time) {
        if (isOneDay(time, System.currentTimeMillis())) {
            return format("HH:mm", time);
        }
        if (isOneDay(time + DAY, System.currentTimeMillis())) {
            return "昨天 " + format("HH:mm", time);
        }
        if (isSameYear(time, System.currentTimeMillis())) {
            return format("MM-dd HH:mm", time);
        }
        return format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * Milliseconds as mm:ss, e.g. 65000 gives "01:05". Hours are counted in the minutes.
     */
    public static String formatTimer(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Milliseconds left as HH:mm:ss, e.g. 3725000 gives "01:02:05".
     */
    public static String getCountDownTimeReplace(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * How long ago: "刚刚" under a minute, "n分钟前" under an hour, "n小时前" today, "昨天"
     * yesterday, otherwise the date.
     */
    public static String whatTime(long time) {
        long now = System.currentTimeMillis();
        long diff = now - time;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (isOneDay(time, now)) {
            return diff / HOUR + "小时前";
        }
        if (isOneDay(time + DAY, now)) {
            return "昨天";
        }
        return isSameYear(time, now) ? format("MM-dd", time) : getRoughDate(time);
    }

    /**
     * Like whatTime, but counts whole days ("n天前") within a month before falling back to the
     * date.
     */
    public static String whatTimeNew(long time) {
        long now = System.currentTimeMillis();
        long diff = now - time;
        if (diff < DAY) {
            return whatTime(time);
        }
        if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return getRoughDate(time);
    }

    /**
     * Time of a dynamic: "n分钟前", "n小时前" within a day, "n天前" within a week, otherwise the
     * date.
     */
    public static String activeTime2(long time) {
        long diff = System.currentTimeMillis() - time;
        if (diff < HOUR) {
            return Math.max(diff / MINUTE, 1) + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        return getRoughDate(time);
    }

    /**
     * Last activity of a user: "在线" within 10 minutes, then "n分钟前", "n小时前", "n天前"; a
     * week or more, or no time, gives "7天前".
     */
    public static String activeTime3(long time) {
        long diff = System.currentTimeMillis() - time;
        if (time <= 0 || diff >= 7 * DAY) {
            return "7天前";
        }
        if (diff < 10 * MINUTE) {
            return "在线";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        return diff / DAY + "天前";
    }

    /**
     * Whether both times fall on the same calendar day.
     */
    public static boolean isOneDay(long time1, long time2) {
        return getRoughDate(time1).equals(getRoughDate(time2));
    }

    private static boolean isSameYear(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);
    }

    /**
     * A chat time label is shown when the message came more than five minutes after the one
     * before.
     */
    public static boolean isShowTime(long before, long time) {
        return Math.abs(time - before) > SHOW_TIME_GAP;
    }

    /**
     * True the first time it is called for this key on a new day, false again until the next
     * day. The day is stored under the key in SharePreferenceUtil.
     */
    public static boolean anotherDay(String key) {
        String today = getRoughDate();
        if (today.equals(SharePreferenceUtil.getString(key, ""))) {
            return false;
        }
        SharePreferenceUtil.saveString(key, today);
        return true;
    }
}

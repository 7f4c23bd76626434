/*
 * Converts server time strings in the form yyyy-MM-dd HH:mm:ss into shorter display forms, and
 * decides a flash-sale session's state from three such strings. Every method goes through parse,
 * which yields null for null or unparsable input.
 */
package com.evvaren.frulttree.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 接口时间格式 yyyy-MM-dd HH:mm:ss 的显示转换
 */
public class DateUtils {
    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getYMDHM(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String getYMD(String time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String getHHMM(String time) {
        return format(time, "HH:mm");
    }

    /**
     * 秒杀场次状态
     */
    public static String getTimeStutus(String now, String start, String end) {
        Date nowDate = parse(now);
        if (nowDate == null) {
            return "";
        }
        Date startDate = parse(start);
        Date endDate = parse(end);
        // A start time that doesn't parse is ignored, so the session is judged by its end alone.
        // With both unparsable, the result is the in-progress label.
        if (startDate != null && nowDate.before(startDate)) {
            return "即将开始";
        }
        // !before makes the end inclusive: now equal to end already counts as ended.
        if (endDate != null && !nowDate.before(endDate)) {
            return "已结束";
        }
        return "抢购中";
    }

    private static String format(String time, String pattern) {
        Date date = parse(time);
        // On a failed parse the input string comes back unchanged, so a null input returns null.
        return date == null ? time : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        try {
            // A new SimpleDateFormat is made on every call because that class is not thread-safe
            // and these methods are static.
            return new SimpleDateFormat(SERVER_PATTERN, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}

/*
 * Keeps a static list of open activities so that all of them can be finished at once.
 */
package com.evvaren.frulttree.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的 Activity 列表, 用于一次关闭全部页面
 */
public class ActivityGroupUtils {
    /**
     * Holds strong references: an entry stays until removeActivity or finishAllActivity drops it,
     * and an activity added twice needs two removes.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAllActivity() {
        // Loops over a copy, so the list can change during the loop without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}

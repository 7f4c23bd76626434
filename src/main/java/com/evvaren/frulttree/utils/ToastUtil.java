/*
 * Shows short or long toasts against the application context, so a toast outlives the screen that
 * raised it; null or empty text shows nothing.
 */
package com.evvaren.frulttree.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.evvaren.frulttree.App;

public class ToastUtil {

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(App.getInstance(), msg, duration).show();
    }
}

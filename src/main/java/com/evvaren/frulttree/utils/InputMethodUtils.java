/*
 * Drops references that the system InputMethodManager keeps to views of a given context, so a
 * destroyed screen can be garbage-collected.
 */
package com.evvaren.frulttree.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class InputMethodUtils {

    /**
     * InputMethodManager 持有已销毁页面的 View, 页面销毁时清掉这些引用
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // These private fields are looked up by reflection; any field that the running system
        // lacks or refuses is skipped by the catch.
        for (String param : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = imm.getClass().getDeclaredField(param);
                field.setAccessible(true);
                Object obj = field.get(imm);
                // Only a view belonging to the given context is cleared, so a view of another live
                // screen keeps its place.
                if (obj instanceof View && ((View) obj).getContext() == destContext) {
                    field.set(imm, null);
                }
            } catch (Throwable t) {
                // 该系统版本没有这个字段
            }
        }
    }
}

/*
 * Keeps at most one non-cancelable progress dialog in a static field. showProgress reuses a dialog
 * that is showing for a live activity; otherwise it builds a new one for the given activity.
 * hideProgress closes the dialog when its activity still exists and always forgets it.
 */
package com.evvaren.frulttree.utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

import com.evvaren.frulttree.R;

/**
 * 全局只有一个的加载框：已在显示时再次 showProgress 不会再开一个，一次 hideProgress 即关闭。
 */
public class LoadingUtils {

    private static Dialog dialog;

    public static void showProgress(Activity activity) {
        if (dialog != null && dialog.isShowing() && !isOwnerGone(dialog)) {
            return;
        }
        dialog = new Dialog(activity, R.style.utils_loading_dialog);
        dialog.setOwnerActivity(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void hideProgress() {
        if (dialog != null && dialog.isShowing()
                && (dialog.getOwnerActivity() == null || !dialog.getOwnerActivity().isDestroyed())) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private static boolean isOwnerGone(Dialog d) {
        Activity owner = d.getOwnerActivity();
        return owner != null && (owner.isFinishing() || owner.isDestroyed());
    }
}

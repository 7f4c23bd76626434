/*
 * Process-wide singleton that shows a short-lived message dialog over an activity and dismisses it
 * on a timer. toast inflates the message layout into a new Dialog owned by that activity, shows
 * it, and schedules a dismissal showTime seconds later. The dismiss listener clears toastDialog,
 * and that is what lets the next toast through. show and dismiss post to the main thread and skip
 * owners that are finishing, and dismissAllDialog closes any dialog still tied to an activity
 * being torn down.
 */
package com.evvaren.frulttree.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.base.MySubscriber;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class Prompt {
    private Dialog loadingDialog, toastDialog;//loading,toast
    /**
     * Read when each toast starts its timer, so changing it affects only later toasts.
     */
    public static long showTime = 3;//toast显示时间

    //单例
    private static Prompt prompt = new Prompt();

    //只有Prompt.getInstance()能创建Prompt对象
    private Prompt() {

    }

    //获取Prompt的唯一实例
    public static Prompt getInstance() {
        return prompt;
    }

    private void setDialog(Dialog dialog, View dialogView, boolean isCancelable) {
        // With isCancelable false, as toast passes, neither back nor an outside touch closes the
        // dialog; only the timer or dismissAllDialog does. The view is stretched to fill the
        // dialog window.
        dialog.setCancelable(isCancelable);//点击屏幕或按返回键时是否消失
        dialog.setCanceledOnTouchOutside(isCancelable);
        dialog.setContentView(dialogView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 关闭loading
     */
    public void closeLoading() {
        if (loadingDialog != null) dismiss(loadingDialog);
    }

    private View loadingView;

    /**
     * 开始或暂停加载动画
     */
    private void startOrStopAnimation(boolean isStart) {
        if (loadingView != null) {
            ImageView loadingImg = loadingView.findViewById(R.id.iv_image);
            if (loadingImg != null) {
                AnimationDrawable drawable = (AnimationDrawable) loadingImg.getDrawable();
                if (isStart) drawable.start();
                else drawable.stop();
            }
        }
    }

    /**
     * 显示Toast
     *
     * @param context 所在activity
     * @param text    文本
     */
    public boolean toast(Activity context, String text) {
        // Returns false without showing anything when the text is empty, a toast dialog is still
        // held because an earlier one has not been dismissed, or the activity is null or
        // finishing; a second toast during the first is dropped, not queued.
        if (!TextUtils.isEmpty(text) && toastDialog == null && !MyUtils.activityIsFinished(context) && (toastDialog == null || (toastDialog != null && !toastDialog.isShowing()))) {
            View view_dialog_toast = LayoutInflater.from(context).inflate(R.layout
                    .utils_dialog_toast, null);
            TextView tv_msg = view_dialog_toast.findViewById(R.id.tv_msg);
            tv_msg.setText(text);
            toastDialog = new Dialog(context, R.style.utils_loading_dialog);
            toastDialog.setOwnerActivity(context);
            setDialog(toastDialog, view_dialog_toast, false);
            // Clearing the field on every dismissal, whatever caused it, lets the next toast pass
            // the null check.
            toastDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    toastDialog = null;
                }
            });
            show(toastDialog);
            // The timer callback runs on the main thread and dismisses whatever dialog toastDialog
            // refers to at that moment.
            Flowable.timer(showTime, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MySubscriber<Long>() {
                        @Override
                        public void next(Long aLong) {
                            if (toastDialog != null) dismiss(toastDialog);//计时结束 关闭dialog
                        }
                    });
            return true;
        }
        return false;
    }

    private void show(Dialog dialog) {
        Activity activity = dialog.getOwnerActivity();
        // A dialog with no owner is still shown, while one whose owner is finishing is skipped.
        // Posting through the main-thread scheduler lets show be called from any thread; dismiss
        // below follows the same rules.
        if (activity != null && MyUtils.activityIsFinished(activity)) return;
        Flowable.just(dialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<Dialog>() {
                    @Override
                    public void next(Dialog dialog) {
                        dialog.show();
                    }
                });
    }

    private void dismiss(Dialog dialog) {
        Activity activity = dialog.getOwnerActivity();
        if (activity != null && MyUtils.activityIsFinished(activity)) return;
        Flowable.just(dialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<Dialog>() {
                    @Override
                    public void next(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    public void dismissAllDialog(Activity activity) {
        // Owners are matched by their toString text, so only dialogs belonging to this activity
        // are closed. If dismiss throws, the field is set to null so the stale dialog is not kept.
        if (loadingDialog != null && loadingDialog.getOwnerActivity() != null && (loadingDialog.getOwnerActivity().toString().equals(activity.toString()))) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                loadingDialog = null;
            }
        }
        if (toastDialog != null && toastDialog.getOwnerActivity() != null && (toastDialog.getOwnerActivity().toString().equals(activity.toString()))) {
            try {
                toastDialog.dismiss();
            } catch (Exception e) {
                toastDialog = null;
            }
        }
    }
}

// Stand-in for AndroidUtilCode's ToastUtils: shows a short Toast whose view is inflated from the given layout, using the running application's context, and returns that view for the caller to fill.
package com.blankj.utilcode.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

public final class ToastUtils {
    private static Toast toast;

    @SuppressWarnings("deprecation")
    public static View showCustomShort(int layoutId) {
        Context app = application();
        View view = LayoutInflater.from(app).inflate(layoutId, null);
        Runnable show = () -> {
            if (toast != null) {
                toast.cancel();
            }
            toast = new Toast(app);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
        return view;
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

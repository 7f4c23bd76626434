/*
 * Static helpers shared across screens: dp-to-pixel and screen-size lookup, resizing views to the
 * space below the title bar, cache directories, WebView setup, SharedPreferences access, activity
 * launching with one extra, keyboard hiding, media pickers, RxJava thread switching, money
 * formatting, comma-joined lists, emoji detection, popups, a login gate and status-bar insets. The
 * class keeps no mutable state. The pull overloads and setTabLine build on dip2px and
 * getScreenHeight, and isLogin reaches the login screen through openActivity. Helpers that touch
 * views must run on the main thread.
 */
package com.evvaren.frulttree.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.user.Auth;
import com.evvaren.frulttree.manage.AuthManager;
import com.evvaren.frulttree.ui.activity.my.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

public class MyUtils {
    public static final int SIZE = 15;


    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 10dp at density 1.5 is 15.0 +
        // 0.5 → 15, and 3dp is 4.5 + 0.5 = 5.0 → 5.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Replaces the view's layout params with full-width params whose height is the screen height
     * less 65dp, so any weight or margins set earlier are lost; e.g. 1920px at density 3 gives
     * 1920 - 195 = 1725px.
     */
    public static void pull(SmartRefreshLayout smartRefreshLayout, Context context) {
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        //高度减去titlebar的高度
        rlp.height = getScreenHeight(context) - MyUtils.dip2px(context, 65);
        smartRefreshLayout.setLayoutParams(rlp);
    }

    /**
     * Same as above with an extra dp taken off: with dp 50 at density 3, 1920 - 195 - 150 =
     * 1575px.
     */
    public static void pull(SmartRefreshLayout smartRefreshLayout, Context context, int dp) {
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        //高度减去titlebar的高度
        rlp.height = getScreenHeight(context) - MyUtils.dip2px(context, 65) - MyUtils.dip2px(context, dp);
        smartRefreshLayout.setLayoutParams(rlp);
    }

    /**
     * The View overloads subtract 70dp instead of the 65dp used for SmartRefreshLayout.
     */
    public static void pull(View view, Context context) {
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        //高度减去titlebar的高度
        rlp.height = getScreenHeight(context) - MyUtils.dip2px(context, 70);
        view.setLayoutParams(rlp);
    }

    public static void pull(View view, Context context, int dp) {
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        //高度减去titlebar的高度
        rlp.height = getScreenHeight(context) - MyUtils.dip2px(context, 70) - MyUtils.dip2px(context, dp);
        view.setLayoutParams(rlp);
    }

    /**
     * 获取缓存目录
     *
     * @param context
     * @return
     */
    public static String getDiskCacheDir(Activity context) {
        String cachePath;
        // Prefers the app's external cache directory while external storage is mounted; if the
        // platform returns null for it, a fruittree folder at the external storage root is used
        // and created. Otherwise the internal cache directory is used. The result is a path
        // string, not a File.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {//外部
            File childFile = context.getExternalCacheDir();
            if (childFile == null) {
                childFile = new File(Environment.getExternalStorageDirectory() + "/fruittree");
            }
            if (!childFile.exists())
                childFile.mkdirs();
            cachePath = childFile.getAbsolutePath();
        } else {//手机
            cachePath = context.getCacheDir().getAbsolutePath();
        }
        return cachePath;
    }

    /**
     * 缓存目录下的子目录
     *
     * @param context
     * @param filename
     * @return
     */
    public static File getDiskCacheDir(Activity context, String filename) {
        // Resolves the base cache directory through the overload above, then creates the named
        // subdirectory under it when missing.
        String cachePath = getDiskCacheDir(context);
        File fileDir = new File(cachePath, filename);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        return fileDir;
    }

    public static int getScreenWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void setWebviewSetting(WebSettings webSetting, String appCacheDir) {
        // Text zoom 100 ignores the system font-size setting. Pages are always fetched from the
        // network (LOAD_NO_CACHE), while DOM storage, databases and the app cache all live under
        // appCacheDir.
        webSetting.setTextZoom(100);
        //开启JavaScript支持
        webSetting.setJavaScriptEnabled(true);
        //提高渲染的优先级
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //不使用缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置webview能够使用localStorage
        webSetting.setDomStorageEnabled(true);
        //设置启动数据库
        webSetting.setDatabaseEnabled(true);
        //数据库存储路径
        webSetting.setDatabasePath(appCacheDir);
        //应用缓存存储路径
        webSetting.setAppCachePath(appCacheDir);
        //启用应用缓存
        webSetting.setAppCacheEnabled(true);
        //设置web view能够访问文件系统
        webSetting.setAllowFileAccess(true);
        webSetting.setBuiltInZoomControls(false); //不使用内置缩放控件
        webSetting.setUseWideViewPort(true); //支持viewport
        webSetting.setLoadWithOverviewMode(true); //缩放至屏幕大小
    }

    /**
     * 判断activity是否已经消失
     *
     * @param activity
     * @return
     */
    public static boolean activityIsFinished(Activity activity) {
        // A null activity counts as finished, so callers that stop on true also skip a missing
        // activity.
        if (activity == null) {
            return true;
        } else {
            return activity.isFinishing();
        }
    }

    /**
     * 保存数据到sp
     */
    public static boolean saveSp(Context context, String spName, String token, String value) {
        // commit writes synchronously and returns whether the write succeeded; the value is stored
        // as a string under key token in the private preferences file spName.
        SharedPreferences mSettings = context.getSharedPreferences(spName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString(token, value);
        return editor.commit();
    }

    public static String getSp(Context context, String spName, String token) {
        SharedPreferences mSettings = context.getSharedPreferences(spName, Activity.MODE_PRIVATE);
        // A missing key yields an empty string rather than null.
        return mSettings.getString(token, "");
    }

    public static void openActivity(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }

    /**
     * The string, int and Parcelable overloads all put their single value under the same key, so
     * the target activity must read it back with that key; passing several values needs the Bundle
     * overload.
     */
    public static void openActivity(Context context, Class<?> activity, String st) {
        Bundle bundle = new Bundle();
        bundle.putString("", st);
        openActivity(context, activity, bundle);
    }

    public static void openActivity(Context context, Class<?> activity, int st) {
        Bundle bundle = new Bundle();
        bundle.putInt("", st);
        openActivity(context, activity, bundle);
    }

    public static void openActivity(Context context, Class<?> activity, Bundle bundle) {
        Intent intent = new Intent(context, activity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openActivity(Context context, Class<?> activity, Parcelable st) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("", st);
        context.startActivity(new Intent(context, activity).putExtras(bundle));
    }

    public static void callDial(Context context, String phone) {
        // Null or empty numbers are ignored. ACTION_DIAL only opens the dialer with the number
        // filled in; nothing is called until the user confirms there.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * 隐藏软键盘
     *
     */
    public static void hideSoftInput(Activity activity) {
        // 获取焦点view
        View decorView = activity.getWindow().peekDecorView();
        // peekDecorView returns null before the window's view hierarchy exists; then there is no
        // window token and the keyboard is left as it is.
        if (decorView != null) {
            // 获取 InputMethodManager
            InputMethodManager mInputMethodManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            // 隐藏输入法
            mInputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏键盘
     *
     * @param view
     */
    public static void hideKeyboard(View view) {
        Context context = view.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides through the view's application window token, so any view attached to the window
        // works; nothing happens when the input method is not active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 设置tablayout间距距离
     *
     * @param context
     * @param tabs
     * @param left
     * @param right
     */
    public static void setTabLine(Context context, TabLayout tabs, int left, int right) {
        //拿到tabLayout 的mTabStrip属性,得到的是一个LinearLayout
        try {
            // Reads TabLayout's private mTabStrip field by reflection; if the field is absent, the
            // stack trace is printed and the tabs keep their layout.
            Field mTabStrip = tabs.getClass().getDeclaredField("mTabStrip");
            mTabStrip.setAccessible(true);
            LinearLayout mTabs = (LinearLayout) mTabStrip.get(tabs);
            // Only tabs present now are changed, so call this after all tabs are added. Each tab
            // gets width 0 and weight 1, splitting the strip equally, with left and right
            // converted from dp to margins, e.g. left 10 at density 3 gives a 30px start margin.
            for (int i = 0; i < mTabs.getChildCount(); i++) {
                View tabView = mTabs.getChildAt(i);
                tabView.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams mLayoutParams =
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                mLayoutParams.setMarginStart(MyUtils.dip2px(context, left));
                mLayoutParams.setMarginEnd(MyUtils.dip2px(context, right));
                tabView.setLayoutParams(mLayoutParams);
                tabView.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开选择图片
     *
     * @param activity
     * @param maxCount    最多选几张
     * @param requestCode activity后的返回值
     */
    public static void startPhotoPicker(Activity activity, int maxCount, int requestCode) {
        // The picked photos come back through the activity's onActivityResult under requestCode;
        // the camera entry is shown, GIFs are hidden and the preview step is skipped.
        PhotoPicker.builder()
                .setPhotoCount(maxCount)
                .setShowCamera(true)
                .setShowGif(false)
                .setPreviewEnabled(false)
                .start(activity, requestCode);
    }

    /**
     * 打开选择视频
     *
     * @param activity
     * @param maxCount
     * @param requestCode
     */
    public static void startVideoPicker(Activity activity, int maxCount, int requestCode) {
        // Video-only picker; Matisse returns the selection to onActivityResult with requestCode,
        // allows up to maxCount numbered selections, and draws thumbnails through MyGlideEngine at
        // 0.85 scale.
        Matisse.from(activity)
                .choose(MimeType.ofVideo())
                .countable(true)
                .maxSelectable(maxCount)
                .gridExpectedSize(
                        activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .showSingleMediaType(true)
                .imageEngine(new MyGlideEngine())
                .forResult(requestCode);
    }

    /**
     * 自动选择视频或选取
     *
     * @param activity
     * @param maxCount
     * @param requestCode
     */
    public static void startVideoAndPhotoPicker(Activity activity, int maxCount, int requestCode) {
        // Same settings as startVideoPicker, but images and videos are both offered.
        Matisse.from(activity)
                .choose(MimeType.ofAll())
                .countable(true)
                .maxSelectable(maxCount)
                .gridExpectedSize(
                        activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .showSingleMediaType(true)
                .imageEngine(new MyGlideEngine())
                .forResult(requestCode);
    }

    /**
     * 线程传递
     *
     * @param <T>
     * @return
     */
    public static <T> FlowableTransformer<T, T> applySchedulers() {
        // Meant for compose(): upstream work is subscribed on the IO pool and results are
        // delivered on the main thread, so subscribers may touch views.
        return flowable -> flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static String getMoney(Context context, double money) {
        // new BigDecimal(double) keeps the exact binary value before rounding half up to two
        // places, so 3.1 prints as 3.10 while 1.005, stored slightly below 1.005, prints as 1.00.
        // NaN or infinite amounts throw NumberFormatException.
        BigDecimal decimal = new BigDecimal(money);
        decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return String.format(context.getString(R.string.money), decimal.toString());
    }

    public static String getMoneys(Context context, double money) {
        // Same rounding as getMoney, formatted with the moneys template instead.
        BigDecimal decimal = new BigDecimal(money);
        decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return String.format(context.getString(R.string.moneys), decimal.toString());
    }

    /**
     * str[,str][...]
     *
     * @param list
     * @return
     */
    public static String getStringSplitValue(List<String> list) {
        // Joins with commas and no spaces, e.g. [a, b, c] gives a,b,c; a null or empty list gives
        // an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i == (list.size() - 1)) {
                    stringBuilder.append(list.get(i));
                } else {
                    stringBuilder.append(list.get(i) + ",");
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * The amount typed in a number field, or 0 when the text is not a number (empty, "." or
     * "1.2.3"), so a caller's non-positive check refuses it.
     */
    public static double getAmount(String text) {
        // Double.valueOf also accepts forms such as 1e3 (1000.0) and trims surrounding whitespace;
        // a null text throws NullPointerException, which is not caught here.
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static List<String> getListStringSplitValue(String split) {
        // Non-empty input comes back as a fixed-size list backed by the split array, so add or
        // remove throw, while null or empty input gives a mutable empty ArrayList. split drops
        // trailing empty pieces: a,b, gives [a, b], but ,a gives an empty string followed by a.
        if (!TextUtils.isEmpty(split)) {
            return Arrays.asList(split.split(","));
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 检测是否有emoji表情
     *
     * @param source
     * @return
     */
    public static boolean containsEmoji(String source) {
        // Returns true as soon as any char falls outside the ranges accepted by isNotEmojiCharacter.
        // Surrogate halves (0xD800 to 0xDFFF), which make up emoji outside the BMP, count as a
        // hit. A null source throws.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isNotEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是Emoji
     *
     * @param codePoint 比较的单个字符
     * @return
     */
    private static boolean isNotEmojiCharacter(char codePoint) {
        // Accepts NUL, tab, LF, CR and the ranges 0x20–0xD7FF and 0xE000–0xFFFD; every other char,
        // including the remaining control characters below 0x20, the surrogate range and
        // 0xFFFE–0xFFFF, makes containsEmoji report a hit.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD) || (
                (codePoint >= 0x20) && (codePoint <= 0xD7FF)) || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    public static PopupWindow initPopupWindow(Context context, View popView) {
        // The returned popup fills the width, wraps its content height, takes focus and animates
        // with utils_popupWindowAnimation; the caller still has to show it. A background drawable
        // is set because on older Android versions a popup without one does not dismiss on outside
        // touches.
        PopupWindow popupWindow = new PopupWindow(context);
        //设置View
        popupWindow.setContentView(popView);
        //设置宽高
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置是否能获取焦点
        popupWindow.setFocusable(true);
        //设置PopupWindow弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.utils_popupWindowAnimation);
        //设置PopupWindow背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        return popupWindow;
    }

    /**
     * 判断是否登入，未登入则跳转到登入页面
     *
     * @return true 已登入
     */
    public static boolean isLogin(Context context) {
        // Counts as logged in only with a stored Auth that has a non-empty access token and a
        // user; otherwise it opens LoginActivity itself, so callers just stop on false.
        Auth auth = AuthManager.geteAuth();
        if (null == auth || TextUtils.isEmpty(auth.getAccess_token()) || auth.getUser() == null) {
            MyUtils.openActivity(context, LoginActivity.class);
            return false;
        }
        return true;
    }

    /**
     * 判断是否是当前界面
     *
     * @param activity
     * @return
     */
    public static boolean isActivityTop(Activity activity) {
        if (activity == null) return false;
        // getRunningTasks(1) gives the most recent task, and only its top activity's class name is
        // compared, so another instance of the same class on top also returns true.
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        return list.get(0).topActivity.getClassName().equals(activity.getClass().getName());
    }

    /**
     * 兼容 子类沉浸
     *
     * @param activity
     * @param view
     */
    public static void initBar(Activity activity, View view) {
        //兼容 子类沉浸
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later the status bar is made translucent so the layout extends under
            // it; below KitKat the view is left unchanged.
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 获取status_bar_height资源的ID
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // 根据资源ID获取响应的尺寸值
            int height = activity.getResources().getDimensionPixelSize(resourceId);

            // The view grows by the status bar height and gets the same extra top padding, keeping
            // its content below the bar. It assumes lp.height is an explicit pixel size, e.g.
            // 144px plus a 72px bar gives 216px; a second call on the same view adds the height
            // again.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            //更改了布局高度
            lp.height = lp.height + height;
            //更改了Padding高度
            view.setPadding(view.getPaddingLeft(),
                    view.getPaddingTop() + height,
                    view.getPaddingRight(),
                    view.getPaddingBottom());
            view.setLayoutParams(lp);
        }
    }
}

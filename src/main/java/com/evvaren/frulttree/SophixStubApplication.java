/*
 * Sets up hot patching before the real application starts: attachBaseContext installs multidex,
 * then configures Sophix and asks it for a new patch. The nested stub names App as the real
 * application that Sophix loads.
 */
package com.evvaren.frulttree;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.taobao.sophix.PatchStatus;
import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

/**
 * 这里通过自定义一个ApplicationStub，让Application类可以热修复
 */
public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";

    // 此处SophixEntry应指定真正的Application，并且保证RealApplicationStub类名不被混淆。
    @Keep
    @SophixEntry(App.class)
    static class RealApplicationStub {}

    /**
     * super must run first so a base context exists; MultiDex.install comes next so classes in
     * secondary dex files can load during initSophix.
     */
    @Override
    protected void attachBaseContext(Context base) {
        // 注意：请不要修改super.attachBaseContext方法。
        super.attachBaseContext(base);
        
        // init multidex
        MultiDex.install(this);
        // init sophix
        initSophix();
    }

    private void initSophix() {
        // Fallback version kept if the package lookup throws.
        String appVersion = "0.0.0";
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
        }

        final SophixManager instance = SophixManager.getInstance();
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData(null, null, null)
                .setEnableDebug(true)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    // Only the success and restart-needed codes are logged; any other code passes
                    // with no log line.
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // 补丁加载回调通知
                        if (code == PatchStatus.CODE_LOAD_SUCCESS) {
                            // 表明补丁加载成功
                            Log.i(TAG, "sophix load patch success!");
                        } else if (code == PatchStatus.CODE_LOAD_RELAUNCH) {
                            // 表明新补丁生效需要重启
                            Log.i(TAG, "sophix preload patch success. restart app to make effect.");
                        }
                    }
                }).initialize();

        // Runs after initialize, since the manager must be configured before it queries for a
        // patch.
        instance.queryAndLoadNewPatch();

    }
}

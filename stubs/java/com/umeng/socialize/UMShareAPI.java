// Stand-in for UMeng share's UMShareAPI: a local sign-in service. getPlatformInfo completes at once
// with the platform's openid: the System property "frulttree.umeng.openid" when set, else a
// stable id made from the platform's name. It keeps which platforms are signed in until
// deleteOauth; onActivityResult has nothing to receive.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareConfig config;
    private final Set<SHARE_MEDIA> authorized = EnumSet.noneOf(SHARE_MEDIA.class);

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String openid = System.getProperty("frulttree.umeng.openid");
        if (openid == null || openid.isEmpty()) {
            openid = UUID.nameUUIDFromBytes(("umeng-" + platform.name()).getBytes(StandardCharsets.UTF_8))
                    .toString().replace("-", "").toUpperCase();
        }
        Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        authorized.add(platform);
        listener.onComplete(platform, 0, data);
    }

    /**
     * The listener is never called in this stub, unlike UMeng, which reports the removed sign-in
     * to it.
     */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        authorized.remove(platform);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

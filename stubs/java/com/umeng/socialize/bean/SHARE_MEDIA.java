// Stand-in for UMeng share's SHARE_MEDIA: the platforms the app signs in with (QQ, WEIXIN) and
// shares to (QQ, WEIXIN, WEIXIN_CIRCLE).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE
}

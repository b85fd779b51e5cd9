// Stand-in for Umeng's SHARE_MEDIA (sharing needs the WeChat/QQ apps, which aren't here): the
// platforms the app shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QZONE
}

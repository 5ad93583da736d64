/* Stand-in for UMeng social's SHARE_MEDIA (see UMShareAPI.java): the platforms this app signs in with and shares to. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, ALIPAY
}

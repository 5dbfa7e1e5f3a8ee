// Stand-in for the Umeng share and third-party sign-in SDK (com.umeng.socialize): no platform client is rebuilt.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    QQ("QQ"), QZONE("QQ空间"), WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈"), SINA("新浪微博");

    private final String mShowWord;

    SHARE_MEDIA(String showWord) {
        mShowWord = showWord;
    }

    public SnsPlatform toSnsPlatform() {
        return new SnsPlatform(this, mShowWord);
    }
}

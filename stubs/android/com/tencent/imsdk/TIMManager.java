// Stand-in for the Tencent IM SDK and TUIKit (com.tencent.imsdk, com.tencent.qcloud.tim.uikit): there is no IM server.
// Sign-in succeeds; the device's conversations hold the messages it sent, and no message ever arrives.
package com.tencent.imsdk;

public class TIMManager {
    private static final TIMManager sInstance = new TIMManager();
    private TIMOfflinePushSettings mOfflinePushSettings;

    public static TIMManager getInstance() {
        return sInstance;
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        mOfflinePushSettings = settings;
    }

    public void logout(TIMCallBack callBack) {
        callBack.onSuccess();
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }
}

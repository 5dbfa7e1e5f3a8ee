// Stand-in for the Tencent IM SDK and TUIKit (com.tencent.imsdk, com.tencent.qcloud.tim.uikit): there is no IM server.
// Sign-in succeeds; the device keeps the conversations it sends messages in, and no message ever arrives.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

public class IMEventListener {

    public void onNewMessages(List<TIMMessage> msgs) {
    }

    public void onDisconnected(int code, String desc) {
    }

    public void onForceOffline() {
    }
}

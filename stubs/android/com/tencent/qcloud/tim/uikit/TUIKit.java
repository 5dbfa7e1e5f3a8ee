// Stand-in for the Tencent IM SDK and TUIKit (com.tencent.imsdk, com.tencent.qcloud.tim.uikit): there is no IM server.
// Sign-in succeeds. init starts the device's conversations afresh, as an app start does; no message ever arrives.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

public class TUIKit {
    private static IMEventListener sIMEventListener;

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        ConversationManagerKit.getInstance().init();
    }

    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        callback.onSuccess(null);
    }

    public static void setIMEventListener(IMEventListener listener) {
        sIMEventListener = listener;
    }
}

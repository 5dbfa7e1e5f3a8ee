// Stand-in for the Tencent IM SDK and TUIKit (com.tencent.imsdk, com.tencent.qcloud.tim.uikit): there is no IM server.
// Sign-in succeeds; the device keeps the conversations it sends messages in, and no message ever arrives. No chat files are stored, so there are no folders to make.
package com.tencent.qcloud.tim.uikit.utils;

public class FileUtil {

    public static void initPath() {
    }
}

// Stand-in for the ShareInstall install-attribution SDK (internals behind com/sh/sdk/shareinstall/ShareInstall.java):
// the presenter. b() ends the cloud setup, so ShareInstall's "all cloud finish" path runs; the register report
// and the start have no server to reach.
package com.sh.sdk.shareinstall.helper;

import android.content.Context;

import com.sh.sdk.shareinstall.ShareInstall;

public class q_2 {

    public q_2(Context context, String appKey) {
    }

    public q_2(Context context, String appKey, x helper) {
    }

    public void a() {
    }

    public void b() {
        if (ShareInstall.getInstance().getAllCloudListener() != null) {
            ShareInstall.getInstance().getAllCloudListener().onAllCloudFinish();
        }
    }

    public void d() {
    }
}

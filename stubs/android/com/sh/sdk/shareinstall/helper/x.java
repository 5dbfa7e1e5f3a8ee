// Stand-in for the ShareInstall install-attribution SDK (internals behind com/sh/sdk/shareinstall/ShareInstall.java):
// the lifecycle helper; it keeps the presenter and the destroy listener handed to it.
package com.sh.sdk.shareinstall.helper;

import android.content.Context;

import com.sh.sdk.shareinstall.listener.ActivityDestroyListener;

public class x {
    private q_2 mPresenter;
    private ActivityDestroyListener mDestroyListener;

    public void a(Context context, q_2 presenter) {
        mPresenter = presenter;
    }

    public void a(ActivityDestroyListener listener) {
        mDestroyListener = listener;
    }
}

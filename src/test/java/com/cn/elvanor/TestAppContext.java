package com.cn.elvanor;

import com.cn.elvanor.config.AppContext;
import com.facebook.soloader.SoLoader;

/** The host's part under Robolectric: no native library folder, so Fresco's SoLoader runs in test mode. */
public class TestAppContext extends AppContext {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}

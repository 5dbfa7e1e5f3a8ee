// Stand-in for the ShareInstall install-attribution SDK (internals behind com/sh/sdk/shareinstall/ShareInstall.java):
// the app-info collection service (started only when collection is on, which the stand-in's switch leaves off).
package com.sh.sdk.shareinstall.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CollectAppInfoService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

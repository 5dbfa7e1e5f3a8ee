package com.cn.elvanor.config;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * A bound service; a client gets its MyBinder in onServiceConnected.
 */
public class NewService extends Service {

    private MyBinder myBinder = new MyBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

    public class MyBinder extends Binder {
    }
}

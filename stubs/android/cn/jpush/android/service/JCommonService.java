// Stand-in for the JPush SDK (cn.jpush.android): there is no push server, so nothing is generated; the receiver
// only delivers what is handed to it. This is the service the app extends: it binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

// Stand-in for the JPush SDK (cn.jpush.android): there is no push server, so nothing is generated; the receiver
// only delivers what is handed to it. The app only logs it.
package cn.jpush.android.api;

public class CustomMessage {
}

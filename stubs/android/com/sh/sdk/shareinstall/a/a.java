// Stand-in for the ShareInstall install-attribution SDK (internals behind com/sh/sdk/shareinstall/ShareInstall.java):
// the cloud switches. There is no attribution server, so both switches are on and app-info collection is off.
package com.sh.sdk.shareinstall.a;

public class a {
    public static boolean a = true;
    public static boolean b = true;
    public static int e = 0;
}

// Stand-in for the AMap location SDK (com.amap.api.location): no location device is rebuilt. The client reports the
// last known fix of Android's LocationManager, else an error code as a device without a fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

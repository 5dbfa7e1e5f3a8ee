// Stand-in for the AMap location SDK (com.amap.api.location): no location device is rebuilt. The client reports the
// last known fix of Android's LocationManager, else an error code as a device without a fix. City and adcode are empty unless Android's Geocoder gives them.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** 12: no location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** 13: no fix to report. */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    int errorCode;
    String errorInfo = "success";
    String city = "";
    String adCode = "";

    AMapLocation(Location fix) {
        super(fix);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }
}

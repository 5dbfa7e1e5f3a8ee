// Stand-in for the AMap location SDK (com.amap.api.location): no location device is rebuilt. The client reports the
// last known fix of Android's LocationManager, else an error code as a device without a fix. Each startLocation reports once, on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    /**
     * Each call posts a single last-known fix, and onceLocation is never read; the AMap client
     * keeps locating at its interval until stopLocation unless onceLocation is set.
     */
    public void startLocation() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onLocationChanged(locate());
                }
            }
        });
    }

    public void stopLocation() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private AMapLocation locate() {
        String[] providers;
        if (mOption.locationMode == AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            providers = new String[]{LocationManager.GPS_PROVIDER};
        } else if (mOption.locationMode == AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            providers = new String[]{LocationManager.NETWORK_PROVIDER};
        } else {
            providers = new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        }
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        try {
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (fix == null || last.getTime() > fix.getTime())) {
                    fix = last;
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
        if (fix == null) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "定位失败，没有可用的定位结果");
        }
        AMapLocation location = new AMapLocation(fix);
        // Only the city is filled here; the AMap client also fills the adcode and other address
        // fields from its own reverse geocoding.
        if (mOption.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(mContext).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                    location.city = addresses.get(0).getLocality();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return location;
    }
}

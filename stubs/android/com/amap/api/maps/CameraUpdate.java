// Stand-in for the AMap SDK (com.amap.api): no map renderer is rebuilt. The map draws nothing and keeps what is handed to it.
// A camera change: a new target (or null to keep it) and a new zoom (or NaN to keep it).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

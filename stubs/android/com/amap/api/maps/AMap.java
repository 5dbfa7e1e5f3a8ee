// Stand-in for the AMap SDK (com.amap.api): no map renderer is rebuilt. The map keeps what is handed to it and has its
// MapView show the markers (see MapView).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final List<Marker> mMarkers = new ArrayList<>();
    // The SDK's default view: the centre of Beijing.
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private OnMarkerClickListener mOnMarkerClickListener;
    private final MapView mView;

    AMap(MapView view) {
        mView = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(mMarkers, options);
        mMarkers.add(marker);
        mView.showMarkers(mMarkers);
        return marker;
    }

    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(mMarkers);
    }

    public void clear() {
        mMarkers.clear();
        mView.showMarkers(mMarkers);
    }

    public void moveCamera(CameraUpdate update) {
        mCameraPosition = new CameraPosition(update.target != null ? update.target : mCameraPosition.target,
                Float.isNaN(update.zoom) ? mCameraPosition.zoom : update.zoom);
        mView.requestLayout();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    /** A tap on a marker that the map still shows. */
    void tap(Marker marker) {
        if (mOnMarkerClickListener != null && mMarkers.contains(marker)) {
            mOnMarkerClickListener.onMarkerClick(marker);
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}

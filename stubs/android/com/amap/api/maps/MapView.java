// Stand-in for the AMap SDK (com.amap.api): no map renderer is rebuilt. The map draws no tiles; it shows each marker as
// its title at its place around the camera (256 px a tile, as the SDK's zoom levels), and a tap on one reports it to
// the map's OnMarkerClickListener. MapView is a plain FrameLayout; its lifecycle calls have nothing to do.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;

import java.util.List;

public class MapView extends FrameLayout {
    private final AMap mMap = new AMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return mMap;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Shows the map's markers again, one title each. */
    void showMarkers(List<Marker> markers) {
        removeAllViews();
        for (final Marker marker : markers) {
            TextView label = new TextView(getContext());
            label.setText(marker.getTitle());
            label.setTag(marker);
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMap.tap(marker);
                }
            });
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        CameraPosition camera = mMap.getCameraPosition();
        double perDegree = 256 * Math.pow(2, camera.zoom) / 360;
        for (int i = 0; i < getChildCount(); i++) {
            View label = getChildAt(i);
            Marker marker = (Marker) label.getTag();
            label.setTranslationX((float) ((marker.getPosition().longitude - camera.target.longitude) * perDegree + getWidth() / 2.0));
            label.setTranslationY((float) ((camera.target.latitude - marker.getPosition().latitude) * perDegree + getHeight() / 2.0));
        }
    }
}

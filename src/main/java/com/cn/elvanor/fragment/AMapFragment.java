/*
 * Shows a map of jobs near the user. onCreateView adds a MapView to mapLayout, hands it the saved
 * state, sets a marker click handler and calls initData. initData centres the camera on the stored
 * position and requests mapJobs with the token, the session id and that position. On status 1 it
 * clears the map and adds one marker per job whose position parses, storing the job on the marker
 * so a tap can open PartDetailActivity with its id. The MapView is built in code, so the fragment
 * forwards onResume, onPause, onSaveInstanceState and onDestroyView to it.
 */
package com.cn.elvanor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.cn.elvanor.R;
import com.cn.elvanor.activity.PartDetailActivity;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.MapJobsResponse;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.databinding.FragmentAmapBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 附近兼职: a map centred on the located position, with a marker for each job near it. Tapping a
 * marker opens that job.
 */
public class AMapFragment extends BaseFragment<FragmentAmapBinding> {
    /**
     * Argument keys used by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Favourite state of the job opened from here; PartDetailActivity sets it when it changes.
     */
    public static int isFls = 0;

    private String mParam1;
    private String mParam2;
    private MapView mapView;
    private AMap aMap;

    public AMapFragment() {
    }

    public static AMapFragment newInstance(String param1, String param2) {
        AMapFragment fragment = new AMapFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initBinding(R.layout.fragment_amap, container);
        mView = binding.getRoot();
        // Created here rather than in the layout, so each lifecycle call has to be passed on by
        // hand; onCreate must run before getMap.
        mapView = new MapView(getContext());
        binding.mapLayout.addView(mapView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The object is the job stored when its marker was added; a marker without one
                // does nothing.
                MapJobsResponse.DataBean job = (MapJobsResponse.DataBean) marker.getObject();
                if (job != null) {
                    startActivity(new Intent(getContext(), PartDetailActivity.class).putExtra("id", job.getId()));
                }
                // Returning true marks the tap as handled by this listener.
                return true;
            }
        });
        initData();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * lnglat is "经度,纬度" of the last fix, or empty before any fix; the server then answers for no
     * position.
     */
    private void initData() {
        String lnglat = AppContext.getInstance().getLnglat();
        LatLng here = toLatLng(lnglat);
        if (here != null) {
            // Zoom 14. For example, "113.9,22.5" centres the camera on latitude 22.5 and longitude
            // 113.9. With no fix the camera is left where it is.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(here, 14));
        }
        // The request is sent even when lnglat is empty; the last argument is always an empty
        // string.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().mapJobs(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                lnglat, ""), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                MapJobsResponse response = (MapJobsResponse) baseResponse;
                if (response.getStatus() == 1) {
                    // Clearing first means each reply replaces all the earlier markers instead of
                    // adding to them.
                    aMap.clear();
                    if (response.getData() != null) {
                        for (MapJobsResponse.DataBean job : response.getData()) {
                            // map_y is the latitude and map_x the longitude; a job without a
                            // position gets no marker.
                            LatLng position = toLatLng(job.getMap_x() + "," + job.getMap_y());
                            // For example, map_x "113.9" and map_y "22.5" build "113.9,22.5",
                            // which becomes LatLng(22.5, 113.9); a null map_x builds "null,22.5",
                            // which fails to parse and is skipped.
                            if (position == null) {
                                continue;
                            }
                            Marker marker = aMap.addMarker(new MarkerOptions().position(position).title(job.getJobs_name()).snippet(job.getMap_cn()));
                            marker.setObject(job);
                        }
                    }
                } else {
                    // On any other status the existing markers stay and the server message is
                    // shown.
                    showTips(response.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * "经度,纬度" to a LatLng, or null when it does not parse.
     */
    private LatLng toLatLng(String lnglat) {
        // An empty string, or one without a comma such as "113.9", returns null without splitting.
        if (TextUtils.isEmpty(lnglat) || !lnglat.contains(",")) {
            return null;
        }
        try {
            String[] parts = lnglat.split(",");
            // LatLng takes latitude first, so the two parts are swapped. "113.9," splits into one
            // part, and reading parts[1] throws, which the catch turns into null.
            return new LatLng(Double.valueOf(parts[1]), Double.valueOf(parts[0]));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void initBindingVar() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded so the map renders while the fragment is visible.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarded so the map stops rendering while the fragment is paused.
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mapView exists only once onCreateView has run, so state can be saved before it without a
        // crash.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The MapView dies with the view; the next onCreateView builds a new one.
        mapView.onDestroy();
    }
}

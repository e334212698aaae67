/*
 * Shows one event's routes on a static AMap map and lists the past rescue records for that event,
 * both loaded from the server by event id. enterThis puts the id and name into the Intent, and
 * initData reads them and fires the route and rescue requests side by side. The route response
 * fills three pairs of lists (track points and km-label strings) and redraws each non-empty route
 * through showMapTrackLine. It then fits the camera to every marker position collected in
 * markerLatLngBeans. markerKmBeans and marathonPolylineBeans keep every drawn map object so the
 * next route response can remove them first.
 */
package com.md.yuhetong.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.adapter.HistoricalRescueItemAdapter;
import com.md.yuhetong.common.bean.HistoricalRescueItemBean;
import com.md.yuhetong.common.bean.MarathonLineBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.CommonUtils;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.list.GridSpaceItemDecoration;
import com.md.yuhetong.databinding.ActivityMyHistoricalEventsDetailsBinding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyHistoricalEventsDetailsActivity extends BaseActivity {
    private ActivityMyHistoricalEventsDetailsBinding binding;
    private String eventId;
    private String eventName;
    /**
     * Kept because initMapView passes it to MapView.onCreate; initView stores it before calling
     * initMapView.
     */
    private Bundle mSavedInstanceState;
    /**
     * Map controller taken from the MapView once in initMapView; it is null until then.
     */
    private AMap aMapView;
    private HistoricalRescueItemAdapter historicalRescueItemAdapter;
    private ArrayList<HistoricalRescueItemBean.DataChild> historicalRescueItemBeans;
    /** qm 路线的数据 */
    private final ArrayList<LatLng> qmLineBeans = new ArrayList<>();
    /**
     * Each entry is "lat,lng,bubble" text built in the route callback and split apart again in
     * showMapTrackLine; the bm and hlp km lists below use the same format.
     */
    private final ArrayList<String> qmKmLineBeans = new ArrayList<>();
    /** bm 路线的数据 */
    private final ArrayList<LatLng> bmLineBeans = new ArrayList<>();
    private final ArrayList<String> bmKmLineBeans = new ArrayList<>();
    /** hlp 路线的数据 */
    private final ArrayList<LatLng> hlpLineBeans = new ArrayList<>();
    private final ArrayList<String> hlpKmLineBeans = new ArrayList<>();
    // 所有公里标识数据
    private final ArrayList<String> markerLineKmAllBeans = new ArrayList<>();
    // 马拉松“公里”节点标识数据
    private final ArrayList<Marker> markerKmBeans = new ArrayList<>();
    // 马拉松节点标识数据
    private final ArrayList<LatLng> markerLatLngBeans = new ArrayList<>();
    // 马拉松路线的Polyline集合
    private final ArrayList<Polyline> marathonPolylineBeans = new ArrayList<>();

    /**
     * eventId travels as a String extra; the list screen converts its numeric id before calling
     * this.
     */
    public static void enterThis(Context mContext, String eventName, String eventId) {
        Intent intent = new Intent(mContext, MyHistoricalEventsDetailsActivity.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra("eventName", eventName);
        mContext.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        binding = ActivityMyHistoricalEventsDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be stored before initMapView runs a few lines below, because that method hands it
        // to MapView.onCreate.
        this.mSavedInstanceState = savedInstanceState;
        isFullScreenChildLayout(true);
        // The spacer view is resized to the status bar height so that content laid out after it
        // begins below the status bar in the full-screen layout.
        ViewGroup.LayoutParams layoutParams =  binding.historicalDetailsTopEmptyView.getLayoutParams();
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        binding.historicalDetailsTopEmptyView.setLayoutParams(layoutParams);
        initMapView();
        // 历史救援列表
        initList();
    }

    private void initList() {
        historicalRescueItemBeans = new ArrayList<>();
        historicalRescueItemAdapter = new HistoricalRescueItemAdapter(historicalRescueItemBeans);
        binding.historicalDetailsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.historicalDetailsRecycler.addItemDecoration(new GridSpaceItemDecoration(1, CommonUtils.dp2px(12), 0));
        binding.historicalDetailsRecycler.setAdapter(historicalRescueItemAdapter);
    }

    @Override
    protected void initClick() {
        binding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Both requests run only when an Intent is present. If the eventId extra is missing,
        // JSONObject.put with a null value removes the key, so the body sent is just {}.
        if (intent != null) {
            eventId = intent.getStringExtra("eventId");  // 活动id。
            eventName = intent.getStringExtra("eventName");  // 活动名称。
            binding.titleTv.setText(eventName);
            // The two requests are independent and may finish in either order; each shows and
            // hides the loading indicator on its own.
            httpMarathonRoute();
            httpGetHistoricalInjury();
        }
    }

    /**
     * 获取马拉松路线
     */
    private void httpMarathonRoute() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mls_id", eventId);
        } catch (JSONException e) {
            // put with a non-null key and a String value has nothing to reject, so this rethrow is
            // not reached with the values used here.
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_MLS_PATH, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                MyHistoricalEventsDetailsActivity.this.showLoading("");
            }

            @Override
            public void onHideLoading(String s) {
                MyHistoricalEventsDetailsActivity.this.hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String errorMsg) {
                super.onServerErrorMsg(code, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onSuccess(String json) {
                // Drawing proceeds only when the data block is present; otherwise the previous
                // routes and markers stay on the map.
                MarathonLineBean.DataChild data = JSONUtils.toObjectClass(json, MarathonLineBean.class).getData();
                if (data != null) {
                    // 清空公里点集合（每一次换新，都要清空集合）
                    markerLineKmAllBeans.clear();
                    // 移除所有的“公里Marker”点
                    if (!markerKmBeans.isEmpty()) {
                        // destroy takes each marker off the map, and the list is emptied
                        // afterwards. Each response therefore starts from a clean map and never
                        // stacks routes or markers.
                        for (Marker marker : markerKmBeans) {
                            marker.destroy();
                        }
                        markerKmBeans.clear();
                    }
                    // 移除所有节点集合数据
                    markerLatLngBeans.clear();
                    // 清空所有Polyline
                    if (!marathonPolylineBeans.isEmpty()) {
                        for (Polyline polyline : marathonPolylineBeans) {
                            polyline.remove();
                        }
                        marathonPolylineBeans.clear();
                    }
                    // qm 路线
                    List<MarathonLineBean.DataChild.PositionQmChild> position_qm = data.getPosition_qm();
                    // Each route list is cleared even when the new response has no points for it,
                    // so a route missing from the response is not redrawn from old data.
                    qmLineBeans.clear();
                    if (!position_qm.isEmpty()) {
                        for (MarathonLineBean.DataChild.PositionQmChild positionQmChild : position_qm) {
                            // Coordinates arrive as strings and are parsed to doubles, with
                            // latitude passed to LatLng first.
                            qmLineBeans.add(new LatLng(Double.parseDouble(positionQmChild.getLat()), Double.parseDouble(positionQmChild.getLng())));
                        }
                    }
                    // qmkm: qm 路线的公里标识
                    List<MarathonLineBean.DataChild.PositionQmkmChild> position_qmkm = data.getPosition_qmkm();
                    qmKmLineBeans.clear();
                    if (!position_qmkm.isEmpty()) {
                        for (MarathonLineBean.DataChild.PositionQmkmChild positionQmkmChild : position_qmkm) {
                            // Packs the label as three comma-joined fields; for example, 30.1,
                            // 120.2 and bubble text 5 become "30.1,120.2,5", which
                            // showMapTrackLine splits back into its three parts.
                            String latLng = positionQmkmChild.getLat() + "," + positionQmkmChild.getLng() + ","+  positionQmkmChild.getPosition_bubble();
                            qmKmLineBeans.add(latLng);
                        }
                    }
                    // markerLineKmAllBeans gathers the km labels of all three routes in qm, bm,
                    // hlp order.
                    markerLineKmAllBeans.addAll(qmKmLineBeans);
                    // bm 路线
                    List<MarathonLineBean.DataChild.PositionBmChild> position_bm = data.getPosition_bm();
                    bmLineBeans.clear();
                    if (!position_bm.isEmpty()) {
                        for (MarathonLineBean.DataChild.PositionBmChild positionBmChild : position_bm) {
                            bmLineBeans.add(new LatLng(Double.parseDouble(positionBmChild.getLat()), Double.parseDouble(positionBmChild.getLng())));
                        }
                    }
                    // bmkm: bm 路线的公里标识
                    List<MarathonLineBean.DataChild.PositionBmkmChild> position_bmkm = data.getPosition_bmkm();
                    bmKmLineBeans.clear();
                    if (!position_bmkm.isEmpty()) {
                        for (MarathonLineBean.DataChild.PositionBmkmChild positionBmkmChild : position_bmkm) {
                            String latLng = positionBmkmChild.getLat() + "," + positionBmkmChild.getLng() + "," +positionBmkmChild.getPosition_bubble();
                            bmKmLineBeans.add(latLng);
                        }
                    }
                    markerLineKmAllBeans.addAll(bmKmLineBeans);
                    // hlp 路线
                    List<MarathonLineBean.DataChild.PositionHlpChild> position_hlp = data.getPosition_hlp();
                    hlpLineBeans.clear();
                    if (!position_hlp.isEmpty()) {
                        for (MarathonLineBean.DataChild.PositionHlpChild positionHlpChild : position_hlp) {
                            hlpLineBeans.add(new LatLng(Double.parseDouble(positionHlpChild.getLat()), Double.parseDouble(positionHlpChild.getLng())));
                        }
                    }
                    // hlpkm: hlp 路线的公里标识
                    List<MarathonLineBean.DataChild.PositionHlpkmChild> position_hlpkm = data.getPosition_hlpkm();
                    hlpKmLineBeans.clear();
                    if (!position_hlpkm.isEmpty()) {
                        for (MarathonLineBean.DataChild.PositionHlpkmChild positionHlpkmChild : position_hlpkm) {
                            String latLng = positionHlpkmChild.getLat() + "," + positionHlpkmChild.getLng() + "," + positionHlpkmChild.getPosition_bubble();
                            hlpKmLineBeans.add(latLng);
                        }
                    }
                    markerLineKmAllBeans.addAll(hlpKmLineBeans);
                    // qm
                    if (!qmLineBeans.isEmpty()) {
                        // Routes are drawn only when they have points. Types 1, 2 and 3 all pass
                        // showMapTrackLine's check for 4 and are drawn the same way.
                        showMapTrackLine(1, qmLineBeans, qmKmLineBeans);
                    }
                    // bm
                    if (!bmLineBeans.isEmpty()) {
                        showMapTrackLine(2, bmLineBeans, bmKmLineBeans);
                    }
                    // hlp
                    if (!hlpLineBeans.isEmpty()) {
                        showMapTrackLine(3, hlpLineBeans, hlpKmLineBeans);
                    }
                    // 设置居中
                    zoomToSpanWithCenter();
                }
            }

            @Override
            public void onError(Throwable throwable, String errorStr, String hitStr) {
                // A failed request leaves the map as it was and shows hitStr.
                ToastUtil.getInstance().toastContent(hitStr);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * 获取历史事故救援
     */
    private void httpGetHistoricalInjury() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mls_id", eventId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_HISTORICAL_INJURY, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                MyHistoricalEventsDetailsActivity.this.showLoading("");
            }

            @Override
            public void onHideLoading(String s) {
                MyHistoricalEventsDetailsActivity.this.hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String errorMsg) {
                super.onServerErrorMsg(code, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onSuccess(String json) {
                HistoricalRescueItemBean historicalRescueItemBean = JSONUtils.toObjectClass(json, HistoricalRescueItemBean.class);
                List<HistoricalRescueItemBean.DataChild> data = historicalRescueItemBean.getData();
                // Same refill-in-place pattern as the event list: a null data field keeps the
                // previous rescue items, and an empty list clears them.
                if (data != null) {
                    historicalRescueItemBeans.clear();
                    historicalRescueItemBeans.addAll(data);
                    historicalRescueItemAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable throwable, String errorStr, String hitStr) {
                ToastUtil.getInstance().toastContent(hitStr);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * 设置高德地图样式
     */
    private void initMapView() {
        // MapView.onCreate must receive the saved state before getMap is used; the activity's
        // later lifecycle methods forward to this same view.
        binding.historicalDetailsMapView.onCreate(mSavedInstanceState);
        // 初始化地图
        if (aMapView == null) {
            // The null check keeps these settings from being applied a second time. Because all
            // gestures are switched off below, the user cannot pan or zoom, and the camera moves
            // only from code.
            aMapView = binding.historicalDetailsMapView.getMap();
            // 设置地图缩放的级别
            CameraUpdate mCameraUpdate = CameraUpdateFactory.zoomTo(16);
            // This is only the starting zoom; once routes load, zoomToSpanWithCenter moves the
            // camera to fit the markers.
            aMapView.animateCamera(mCameraUpdate);
            // 设置地图类型：普通地图
            aMapView.setMapType(AMap.MAP_TYPE_NORMAL);
            // 设置地图是否开启实时交通
            aMapView.setTrafficEnabled(false);
            // 获取UI设置,并设置其参数
            UiSettings uiSettings = aMapView.getUiSettings();
            // 设置指南针显示
            uiSettings.setCompassEnabled(true);
            // 隐藏缩放控制按钮
            uiSettings.setZoomControlsEnabled(false);
            // 设置logo位置显示
            uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
            // 地图Logo底边距
            uiSettings.setLogoBottomMargin(CommonUtils.dp2px(10));
            // 禁用所有手势
            uiSettings.setAllGesturesEnabled(false);
        }
    }

    /**
     * 绘制一条路线及其公里、起点、终点的Marker
     *
     * @param lineType 路线类型，为4时不绘制
     * @param lineBeans 路线数据
     * @param kmBeans 公里点数据
     */
    private void showMapTrackLine(int lineType, ArrayList<LatLng> lineBeans, ArrayList<String> kmBeans) {
        // Type 4 returns before anything is drawn; any other value is drawn identically, so the
        // type never changes colours or markers.
        if (lineType == 4) {
            return;
        }
        // An exception anywhere inside stops drawing the rest of this route without a message.
        // Objects already added stay on the map and in the tracking lists, so the next response
        // still removes them.
        try {
            final List<LatLng> latLngList = new ArrayList<>();
            List<Integer> colorList = new ArrayList<>();
            // 每个渐变区域特定大小
            int pieceSize = lineBeans.size() / 3;
            int fizThreeColorIndex = pieceSize;
            int secondThreeColorIndex = pieceSize *2;
            // 起点经纬度
            LatLng startLatLng = null;
            // 终点经纬度
            LatLng endLatLng = null;
            // Adds one colour per vertex, keeping colorList index-aligned with latLngList for the
            // gradient polyline.
            for (int i=0; i<lineBeans.size(); i++) {
                if (i < fizThreeColorIndex) {
                    // #01A0E8  蓝色
                    colorList.add(Color.parseColor("#01A0E8"));
                } else if (i < secondThreeColorIndex) {
                    // #24E096  浅绿色
                    colorList.add(Color.parseColor("#24E096"));
                } else {
                    // #B4E024  黄绿色
                    colorList.add(Color.parseColor("#B4E024"));
                }
                LatLng latLng = lineBeans.get(i);
                if (i == 0) {
                    startLatLng = latLng;
                }
                if (i == (lineBeans.size()-1)) {
                    endLatLng = latLng;
                }
                latLngList.add(latLng);
            }
            // Guards the start and end markers below, since with an empty route startLatLng and
            // endLatLng would still be null.
            if (latLngList.size() > 0) {
                // 绘制一个分段的Polyline
                PolylineOptions polylineOptions = new PolylineOptions();
                polylineOptions.width(CommonUtils.dp2px(10));
                // 设置分段 Polyline 是否为虚线
                polylineOptions.setDottedLine(false);
                // 设置分段 Polyline 是否使用渐变颜色
                polylineOptions.useGradient(true);
                polylineOptions.colorValues(colorList);
                polylineOptions.addAll(latLngList);
                Polyline polyline = aMapView.addPolyline(polylineOptions);
                // Kept so the next route response can remove this polyline before drawing again.
                marathonPolylineBeans.add(polyline);
                // 添加公里Marker标识
                for (int j=0; j<kmBeans.size(); j++) {
                    String latLngMarker = kmBeans.get(j);
                    // Entries have the form lat,lng,bubble. Splitting with limit -1 keeps a
                    // trailing empty bubble as an empty string, so index 2 exists even when the
                    // bubble text is blank, whereas a plain split would drop it.
                    String lat = latLngMarker.split(",")[0];
                    String lng = latLngMarker.split(",")[1];
                    String position_bubble = latLngMarker.split(",", -1)[2];
                    LatLng latLngItem = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
                    // 自定义Marker
                    View markerOne = View.inflate(mContext, R.layout.map_line_markers, null);
                    TextView markerTv = markerOne.findViewById(R.id.mapLineMarkersContentTv);
                    markerTv.setVisibility(View.VISIBLE);
                    markerOne.findViewById(R.id.mapLineStartMarkers).setVisibility(View.GONE);
                    markerOne.findViewById(R.id.mapLineEndMarkers).setVisibility(View.GONE);
                    markerTv.setText(position_bubble);
                    BitmapDescriptor customIcon = BitmapDescriptorFactory.fromView(markerOne);
                    // 设置Marker样式
                    MarkerOptions marker = new MarkerOptions().position(latLngItem).icon(customIcon);
                    Marker mMarker = aMapView.addMarker(marker);
                    // Both lists get an entry for every marker added here and below. markerKmBeans
                    // ends up holding the label, start and end markers of all routes, and
                    // markerLatLngBeans their positions for camera fitting.
                    markerKmBeans.add(mMarker);
                    markerLatLngBeans.add(latLngItem);
                }
                // 添加起点的Marker
                View markerStart = View.inflate(mContext, R.layout.map_line_markers, null);
                markerStart.findViewById(R.id.mapLineMarkersContentTv).setVisibility(View.GONE);
                markerStart.findViewById(R.id.mapLineStartMarkers).setVisibility(View.VISIBLE);
                markerStart.findViewById(R.id.mapLineEndMarkers).setVisibility(View.GONE);
                // Start and end icons share the vertical anchor 0.85 but differ horizontally (0.5
                // against 0.25), which sets which point of each icon sits on the coordinate.
                MarkerOptions markerStartOption = new MarkerOptions().position(startLatLng).anchor(0.5f, 0.85f).icon(BitmapDescriptorFactory.fromView(markerStart));
                Marker mMarkerStart = aMapView.addMarker(markerStartOption);
                markerKmBeans.add(mMarkerStart);
                markerLatLngBeans.add(startLatLng);
                // 添加终点的Marker
                View markerEnd = View.inflate(mContext, R.layout.map_line_markers, null);
                markerEnd.findViewById(R.id.mapLineMarkersContentTv).setVisibility(View.GONE);
                markerEnd.findViewById(R.id.mapLineStartMarkers).setVisibility(View.GONE);
                markerEnd.findViewById(R.id.mapLineEndMarkers).setVisibility(View.VISIBLE);
                MarkerOptions markerEndOption = new MarkerOptions().position(endLatLng).anchor(0.25f, 0.85f).icon(BitmapDescriptorFactory.fromView(markerEnd));
                Marker mMarkerEnd = aMapView.addMarker(markerEndOption);
                markerKmBeans.add(mMarkerEnd);
                markerLatLngBeans.add(endLatLng);
            }
        } catch (Exception e) {
        }
    }

    public void zoomToSpanWithCenter() {
        // Fits the camera to the collected marker positions only, with 70dp padding, so route
        // vertices between markers are not part of the bounds. Nothing happens when there are no
        // markers or the map is not set up.
        if (markerLatLngBeans != null && markerLatLngBeans.size() > 0) {
            if (aMapView == null) {
                return;
            }
            LatLngBounds bounds = getLatLngBounds(markerLatLngBeans);
            aMapView.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, CommonUtils.dp2px(70)));
        }
    }

    private LatLngBounds getLatLngBounds(List<LatLng> centerList) {
        // The builder grows a rectangle to contain each included point; the caller only reaches
        // this with at least one point.
        LatLngBounds.Builder center = LatLngBounds.builder();
        for (int i = 0; i < centerList.size(); i++) {
            center.include(centerList.get(i));
        }
        return center.build();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MapView needs the activity's lifecycle forwarded to it; pause and resume here mirror the
        // activity's own.
        binding.historicalDetailsMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.historicalDetailsMapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map store its state in the same Bundle that initMapView later receives through
        // onCreate.
        binding.historicalDetailsMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map after the activity's own teardown; markers and polylines are not
        // removed individually here.
        binding.historicalDetailsMapView.onDestroy();
    }
}

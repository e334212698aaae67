package com.md.yuhetong.ui.events;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineEventListener;
import com.alivc.rtc.AliRtcEngineImpl;
import com.alivc.rtc.AliRtcEngineNotify;
import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lihang.ShadowLayout;
import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.base.ParameterConst;
import com.md.yuhetong.common.adapter.EventSupportItemAdapter;
import com.md.yuhetong.common.bean.CallingLiveVideoBean;
import com.md.yuhetong.common.bean.DictDataBean;
import com.md.yuhetong.common.bean.EventDetailsData;
import com.md.yuhetong.common.bean.EventLineSelectMapItemBean;
import com.md.yuhetong.common.bean.EventRealTimeBean;
import com.md.yuhetong.common.bean.EventSearchUserItemBean;
import com.md.yuhetong.common.bean.InjuryTypeBean;
import com.md.yuhetong.common.bean.MarathonDynamicPointBean;
import com.md.yuhetong.common.bean.MarathonLine3Bean;
import com.md.yuhetong.common.bean.event.BaseRxBugBean;
import com.md.yuhetong.common.bean.event.RxBusBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.notification.NotifyManagerUtils;
import com.md.yuhetong.common.utils.CommonUtils;
import com.md.yuhetong.common.utils.GlideUtil;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.LogUtils;
import com.md.yuhetong.common.utils.Mp3MediaPlayerUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.daohang.WalkRouteOverlay;
import com.md.yuhetong.common.utils.list.GridSpaceItemDecoration;
import com.md.yuhetong.common.utils.loading.BottomRecordInjuryDialog;
import com.md.yuhetong.common.utils.loading.BottomSearchUserDialog;
import com.md.yuhetong.common.utils.loading.BottomSelectToMapDialog;
import com.md.yuhetong.common.utils.loading.CenterCallPhoneDialog;
import com.md.yuhetong.common.utils.loading.CenterHintCenterDialog;
import com.md.yuhetong.common.utils.loading.CenterSelectMapDialog;
import com.md.yuhetong.common.utils.loading.CenterSosInjuryDialog;
import com.md.yuhetong.common.utils.loading.CenterSosInjuryEndDialog;
import com.md.yuhetong.common.utils.map.MapUtil;
import com.md.yuhetong.common.utils.map.SensorEventHelper;
import com.md.yuhetong.common.utils.permission.PermissionConstant;
import com.md.yuhetong.common.utils.permission.PermissionUtils;
import com.md.yuhetong.common.utils.socket.WebSocketConnectionDataBean;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.databinding.ActivityEventDetailsBinding;
import com.md.yuhetong.ui.HtmlTextActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every tappable view registered in initClick, so all taps meet in
 * one onClick switch keyed by view id. Every HTTP request goes through RetrofitUtil with the base
 * class's mCompositeDisposable and its showLoading and hideLoading helpers.
 */
public class EventDetailsActivity extends BaseActivity implements View.OnClickListener {
    private ActivityEventDetailsBinding binding;
    /**
     * Map controller, taken from the MapView once in initMapView. Every marker, polyline and
     * camera move in this class goes through it, so nothing may draw before initMapView has run.
     */
    private AMap aMapView;
    /**
     * Event id from the launching intent. It is sent as mls_id or mlsId in almost every request
     * below.
     */
    private String eventId;
    /**
     * Helper-list adapter of the caller's rescue panel. sosInjuryEnd sets it to null so the next
     * rescue builds a fresh one and binds the list again.
     */
    private EventSupportItemAdapter eventSupportItemAdapter;
    /**
     * Line-selection entries shown in the map-type dialog, one per route group that came back with
     * points. The field is null until the first route response, so the switch-map tap refetches
     * routes and showMarathonLineShow stops before drawing while it is null.
     */
    private ArrayList<EventLineSelectMapItemBean> mMapSelectShowLineBeans;

    // 每10秒刷新动态点位
    private Handler dynamicTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message code 1 is handled. The next tick is queued before the request goes out,
            // so polling keeps its ten-second pace whether the request succeeds or not. Only
            // removeCallbacksAndMessages(null), on route reload and in onDestroy, stops the chain;
            // a second code-1 message sent without clearing would run two chains side by side.
            if (msg.what == 1) {
                sendEmptyMessageDelayed(1, 10000L);
                httpGetDynamicPointEventDetails();
            }
        }
    };

    // 每10秒刷新救助信息
    private Handler realTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Same self-rescheduling pattern, but for rescue info. setEventDetailsInfo starts the
            // chain when the user's injury record is in progress, and sosInjuryEnd and onDestroy
            // clear it.
            if (msg.what == 1) {
                sendEmptyMessageDelayed(1, 10000L);
                httpGetRealTimeEventDetails();
            }
        }
    };

    /**
     * Launches the screen with the event id and, optionally, the event-details JSON the caller
     * already fetched. initData reads both extras back under the same keys and parses the JSON, so
     * the title, name and sign-in state show before the fresh details request returns.
     */
    public static void enterThis(Context mContext, String eventId, String eventDetailsDataChildJson) {
        Intent intent = new Intent(mContext, EventDetailsActivity.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra("eventDetailsDataJson", eventDetailsDataChildJson);
        mContext.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        // The binding inflated here is the one every other method reads views from.
        binding = ActivityEventDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Kept only so initMapView can hand the saved state to the MapView's onCreate.
     */
    private Bundle mSavedInstanceState;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the display on for the whole visit; onDestroy clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isFullScreenChildLayout(false);
        this.mSavedInstanceState = savedInstanceState;
        // Sizes the top spacer to the status-bar height so the content starts below the status
        // bar.
        ViewGroup.LayoutParams params = binding.eventDetailsTopEmptyView.getLayoutParams();
        params.height = ImmersionBar.getStatusBarHeight(this);
        binding.eventDetailsTopEmptyView.setLayoutParams(params);
        initEventBus();
        // The map is set up before the location branch because initMapLocation configures the
        // location layer on aMapView, which must already exist.
        initMapView();
        // Both coarse and fine location must be granted. Otherwise the hint dialog may ask for
        // them, unless the one-day quiet period in showLocationHintDialog suppresses it.
        if (!XXPermissions.isGranted(mContext, new ArrayList<String>(Arrays.asList(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)))) {
            showLocationHintDialog();
        } else {
            initMapLocation();
        }
        // Returning true swallows every touch on the full-screen video frame, so taps and drags do
        // not reach the map and buttons behind it while the call fills the screen.
        binding.openVideoPushNewFullFrame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Returning false lets touches on the small video window carry on to normal click
        // handling, so its branch in onClick still toggles between small and full screen.
        binding.openVideoPushNewLeftFrame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    protected void initClick() {
        // Every tappable view shares this activity as its listener; onClick tells them apart by
        // view id.
        binding.backIv.setOnClickListener(this);
        binding.eventDetailsSignInTv.setOnClickListener(this);
        binding.eventDetailsPhoneIv.setOnClickListener(this);
        binding.eventDetailsManualIv.setOnClickListener(this);
        binding.eventDetailsJobIv.setOnClickListener(this);
        binding.eventDetailsHistoricalIv.setOnClickListener(this);
        binding.eventDetailsSearchIv.setOnClickListener(this);
        binding.eventDetailsMapAllIv.setOnClickListener(this);
        binding.eventDetailsToBuGangIv.setOnClickListener(this);
        binding.eventDetailsLocationIv.setOnClickListener(this);
        binding.eventDetailsSwitchMapIv.setOnClickListener(this);
        binding.eventDetailsRecordInjuryLayout.setOnClickListener(this);
        binding.eventDetailsToSosIv.setOnClickListener(this);
        binding.eventDetailsOpenVideoIv.setOnClickListener(this);
        binding.eventDetailsTopDisposalUserLayout.setOnClickListener(this);
        binding.eventDetailsTopDisposalSosPhoneIv.setOnClickListener(this);
        binding.eventDetailsTopDisposalSosGoTv.setOnClickListener(this);
        binding.openVideoPushNewZoomIv.setOnClickListener(this);
        binding.openVideoPushNewLeftFrame.setOnClickListener(this);
        binding.openVideoPushNewRingOffIv.setOnClickListener(this);
        binding.openVideoPushNewSwitchIv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent mIntent = getIntent();
        // The intent JSON is optional. When it is present it is parsed and rendered with
        // isSosInjury false, so cached data can never start a video call.
        if (null != mIntent) {
            eventId = mIntent.getStringExtra("eventId");
            String eventDetailsDataChildJson = mIntent.getStringExtra("eventDetailsDataJson");
            if (!StringUtil.isBlank(eventDetailsDataChildJson)) {
                // The parsed payload's data part replaces detailsDataChild before it is rendered.
                detailsDataChild = JSONUtils.toObjectClass(eventDetailsDataChildJson, EventDetailsData.class).getData();
                setEventDetailsInfo(false);
            }
        }
        // The video button stays disabled until a rescue poll finds the current user to be the
        // caller of an active rescue.
        binding.eventDetailsOpenVideoIv.setEnabled(false);
        // Fresh details and route data are both requested on every start. The two requests run
        // independently and either may return first.
        httpGetEventDetails(false);
        httpMarathonRoute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        // Only bus messages addressed to this class by its simple name and tagged as socket call
        // data are handled. The payload is parsed as a socket message, and only its status drives
        // the call state.
        if (TextUtils.equals(rxBusBean.getType(), getClass().getSimpleName())) {
            if (TextUtils.equals(rxBusBean.getChildType(), "SocketCallJsonData")) {
                // Messages that arrive while the screen is closing are ignored, so no UI work
                // starts during teardown.
                if (isFinishing()) return;
                WebSocketConnectionDataBean.ContentChild contentBean = JSONUtils.toObjectClass(rxBusBean.getContent(), WebSocketConnectionDataBean.class).getContent();
                String liveIDYiMai_BianDong = contentBean.getMlsId();
                String phoneBianDongFaQi_TeHuiLai = contentBean.getFromId();
                int status = contentBean.getStatus();
                setSocketStatus(status);
            }
        }
    }

    /**
     * Maps call status codes to the call state. Status 2 means answered, 3 only stops the
     * ringtone, and 4 (refused) and 5 (ended) both toast and tear the call down through state "3";
     * any other status is ignored. Besides socket messages, the RTC notify callbacks feed 2 when
     * the remote user comes online and 5 when they leave, so the same transition can arrive from
     * two sources.
     */
    private void setSocketStatus(int status) {
        if (status == 2) {// 对方接听 停止响铃，切换为小窗口
            // Skipped when the small in-call window is already showing. The ringtone stop and the
            // switch run 500 ms later on mainHandler, and the state itself changes only inside
            // that delayed task.
            if (!TextUtils.equals(switchBackstageVideoZoomType, "1")) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Mp3MediaPlayerUtils.getInstance().stop();
                        switchBackstageVideoZoomType = "1";
                        switchBackstageVideoZoom();
                    }
                }, 500);
            }
        } else if (status == 3) {// 停止电话铃声
            Mp3MediaPlayerUtils.getInstance().stop();
        } else if (status == 4) {// 通话被拒绝 停止电话铃声，关闭直播
            Mp3MediaPlayerUtils.getInstance().stop();
            ToastUtil.getInstance().toastContent("通话拒绝");
            switchBackstageVideoZoomType = "3";
            switchBackstageVideoZoom();
        } else if (status == 5) {// 通话结束 停止电话铃声，关闭直播
            Mp3MediaPlayerUtils.getInstance().stop();
            ToastUtil.getInstance().toastContent("通话结束");
            switchBackstageVideoZoomType = "3";
            switchBackstageVideoZoom();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // One dispatch for every registered view. Several branches first check that a saved
        // location exists in SpUtil. If it does not, they post a BaseRxBugBean asking BaseActivity
        // to request location permission, toast, and stop.
        int viewId = v.getId();
        if (viewId == R.id.backIv) {
            // finish is overridden below. During a call this back arrow ends or cancels the call
            // first and closes the screen only after the server answers.
            finish();
        } else if (viewId == R.id.eventDetailsSignInTv) {
            // Already checked-in users get no action. The flag comes from the last details
            // response, so it changes only when details are loaded again.
            if (TextUtils.equals(marathonUser.getIs_checkin(), "1")) return;// 已经签到
            // Without a post position the details are fetched again, so a later tap can succeed
            // once the server supplies coordinates.
            if (buGangLatLng == null) {
                httpGetEventDetails(false);
                ToastUtil.getInstance().toastContent(R.string.text_error2);
                return;
            }
            // Role id "100", saved from the details response, may check in within 1000 m of the
            // post; every other role must be within 50 m. The distance is the straight line in
            // metres between the last location fix and the post. For example, a user 120 m away
            // passes only with role "100".
            if (TextUtils.equals(SpUtil.getInstance().getString("caller_role_id"), "100")) {
                if (AMapUtils.calculateLineDistance(currentLatLng, buGangLatLng) > 1000) {
                    ToastUtil.getInstance().toastContent(R.string.text_sosInjury11);
                    return;
                }
            } else {
                if (AMapUtils.calculateLineDistance(currentLatLng, buGangLatLng) > 50) {
                    ToastUtil.getInstance().toastContent(R.string.text_sosInjury10);
                    return;
                }
            }
            httpSetSignInEvent();
        } else if (viewId == R.id.eventDetailsPhoneIv) {
            // Calls the event's emergency number, sosPhone from the details, after the user
            // confirms in the dialog.
            new CenterCallPhoneDialog(EventDetailsActivity.this, sosPhone).setTitle(getString(R.string.text_eventDetails6_2)).setOnCallPhoneDialogListener(new CenterCallPhoneDialog.CallPhoneDialogListener() {
                @Override
                public void onConfirm() {
                    CommonUtils.callPhone(mContext, sosPhone);
                }

                @Override
                public void onDismiss() {

                }
            }).show();
        } else if (viewId == R.id.eventDetailsManualIv) {
            // SAFEGUARD_KEY is filled by setEventDetailsInfo, so this page gets a real key only
            // after details have loaded at least once.
            HtmlTextActivity.enterThis(mContext, getString(R.string.text_eventDetails9), ParameterConst.SAFEGUARD_KEY);
        } else if (viewId == R.id.eventDetailsJobIv) {
            JobInformationActivity.enterThis(mContext, eventId);
        } else if (viewId == R.id.eventDetailsHistoricalIv) {
            HistoricalRescueActivity.enterThis(mContext, eventId);
        } else if (viewId == R.id.eventDetailsSearchIv) {
            // The search result shows as a temporary marker. Any camera move through
            // moveCameraCenter, and a tap on another marker, removes it again.
            BottomSearchUserDialog bottomSearchUserDialog = new BottomSearchUserDialog(EventDetailsActivity.this, eventId);
            bottomSearchUserDialog.setOnSearchUserBeanListener(new BottomSearchUserDialog.SearchUserBeanListener() {
                @Override
                public void onSelectBean(EventSearchUserItemBean.DataChild bean) {
                    String worker_code = bean.getWorker_code();
                    String lat = bean.getLat();
                    String lng = bean.getLng();
                    String name = bean.getName();
                    String roleName = bean.getRoleName();
                    String position = bean.getPosition();
                    // Users without a reported position are not placed on the map; only a toast is
                    // shown.
                    if (StringUtil.isBlank(lat) || StringUtil.isBlank(lng)) {
                        ToastUtil.getInstance().toastContent(R.string.text_error4);
                        return;
                    }
                    if (null != searchUsermarker) {
                        searchUsermarker.remove();
                        searchUsermarker = null;
                    }
                    LatLng latLng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
                    // The camera moves first and the marker is added afterwards, because
                    // moveCameraCenter removes searchUsermarker; the reverse order would delete
                    // the new marker at once. Zoom type "2" also stops the camera following the
                    // user.
                    moveCameraCenter(latLng, 15, "2");
                    BitmapDescriptor customMarker = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_1);
                    // Title and snippet fill the custom info window built in initMapView, whose
                    // navigation link then targets this marker.
                    MarkerOptions markerOption = new MarkerOptions().title(name).snippet(roleName + " " + position).position(latLng).icon(customMarker);
                    searchUsermarker = aMapView.addMarker(markerOption);
                    searchUsermarker.showInfoWindow();
                }

                @Override
                public void onDismiss() {
                }
            });
            bottomSearchUserDialog.show();
        } else if (viewId == R.id.eventDetailsMapAllIv) {
            zoomToSpanWithCenter();
        } else if (viewId == R.id.eventDetailsToBuGangIv) {
            // Each tap rebuilds the post marker, so its snippet shows the worker code and position
            // from the latest details.
            if (buGangLatLng == null) {
                httpGetEventDetails(false);
                ToastUtil.getInstance().toastContent(R.string.text_error2);
                return;
            }
            if (null != buGangMarker) {
                buGangMarker.remove();
                buGangMarker = null;
            }
            BitmapDescriptor customMarker = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_1);
            String markSnippet = getString(R.string.text_eventDetails22) + marathonUser.getWorker_code() + "\n" + getString(R.string.text_eventDetails23) + marathonUser.getPosition();
            MarkerOptions markerOption = new MarkerOptions().title(getString(R.string.text_sosInjury8)).snippet(markSnippet).position(buGangLatLng).icon(customMarker);
            buGangMarker = aMapView.addMarker(markerOption);
            // moveCameraCenter removes only the search marker, so the post marker added just
            // before survives the move and can open its window.
            moveCameraCenter(buGangLatLng, 15, "2");
            buGangMarker.showInfoWindow();
        } else if (viewId == R.id.eventDetailsLocationIv) {
            // isSpUtilsLatLngValid comes from the base class and ends the tap when it fails. The
            // blank check that follows then asks for location permission when no location is
            // saved.
            if (!isSpUtilsLatLngValid()) return;
            if (StringUtil.isBlank(SpUtil.getInstance().getString("latitude")) || StringUtil.isBlank(SpUtil.getInstance().getString("longitude"))) {
                BaseRxBugBean baseRxBugBean = new BaseRxBugBean();
                baseRxBugBean.setType("BaseActivity");
                baseRxBugBean.setChildType("applyLocationPermission");
                EventBus.getDefault().post(baseRxBugBean);
                ToastUtil.getInstance().toastContent(R.string.text_error3);
                return;
            }
            // Zoom type "1" turns camera following on, so later location-layer updates keep
            // recentring at zoom 15 until the user drags the map. If no fix has arrived yet the
            // camera stays where it is, but following is still switched on.
            moveCameraCenter(currentLatLng, 15, "1");
        } else if (viewId == R.id.eventDetailsSwitchMapIv) {
            // Route data has not arrived yet, so the dialog cannot be built; the routes are
            // requested again instead.
            if (null == mMapSelectShowLineBeans) {
                ToastUtil.getInstance().toastContent(R.string.text_error7);
                httpMarathonRoute();
                return;
            }
            // The dialog receives the current map type and the selection list, and returns the new
            // values through onConfirm.
            CenterSelectMapDialog centerSelectMapDialog = new CenterSelectMapDialog(EventDetailsActivity.this, showMapType, mMapSelectShowLineBeans);
            centerSelectMapDialog.setOnSelectMapListener(new CenterSelectMapDialog.SelectMapDialogListener() {
                @Override
                public void onConfirm(String showMapTypeNew, ArrayList<EventLineSelectMapItemBean> mMapSelectShowLineBeansNew) {
                    if (!TextUtils.equals(showMapType, showMapTypeNew)) {
                        // "1" selects the normal map and "2" satellite. showMapType is replaced
                        // whenever the value differs, so an unknown value is stored while the map
                        // type stays as it was.
                        if (TextUtils.equals(showMapTypeNew, "1")) {
                            if (null != aMapView) {
                                aMapView.setMapType(AMap.MAP_TYPE_NORMAL);
                            }
                        } else if (TextUtils.equals(showMapTypeNew, "2")) {
                            if (null != aMapView) {
                                aMapView.setMapType(AMap.MAP_TYPE_SATELLITE);
                            }
                        }
                        showMapType = showMapTypeNew;
                    }
                    mMapSelectShowLineBeans.clear();
                    mMapSelectShowLineBeans.addAll(mMapSelectShowLineBeansNew);
                    // pIndex ends as the index of the last selected entry, or 0 when none is
                    // selected. For example, with entries 0 and 2 selected it ends as 2.
                    int pIndex = 0;
                    for (int i = 0; i < mMapSelectShowLineBeans.size(); i++) {
                        EventLineSelectMapItemBean bean = mMapSelectShowLineBeans.get(i);
                        if (bean.isSelected()) {
                            pIndex = i;
                        }
                    }
                    // Every entry is redrawn. showMarathonLineShow first clears that group's
                    // layers and draws them again only when the entry is selected, so deselected
                    // groups vanish. Only the pIndex entry passes isAllLine true, which lets its
                    // kilometre pass fit the camera to all points.
                    for (int i = 0; i < mMapSelectShowLineBeans.size(); i++) {
                        EventLineSelectMapItemBean bean = mMapSelectShowLineBeans.get(i);
                        showMarathonLineShow(bean.getType(), true, true, true, i == pIndex);
                    }
                }

                @Override
                public void onDismiss() {

                }
            });
            centerSelectMapDialog.show();
        } else if (viewId == R.id.eventDetailsRecordInjuryLayout) {
            // Recording an injury needs a saved location, because the flow picks the kilometre
            // label nearest the current fix.
            if (StringUtil.isBlank(SpUtil.getInstance().getString("latitude")) || StringUtil.isBlank(SpUtil.getInstance().getString("longitude"))) {
                BaseRxBugBean baseRxBugBean = new BaseRxBugBean();
                baseRxBugBean.setType("BaseActivity");
                baseRxBugBean.setChildType("applyLocationPermission");
                EventBus.getDefault().post(baseRxBugBean);
                ToastUtil.getInstance().toastContent(R.string.text_error3);
                return;
            }
            // Mode 1 leads to the record-injury sheet once injury types and treatment options have
            // been fetched.
            httpGetInjuryType(1);
        } else if (viewId == R.id.eventDetailsToSosIv) {
            if (StringUtil.isBlank(SpUtil.getInstance().getString("latitude")) || StringUtil.isBlank(SpUtil.getInstance().getString("longitude"))) {
                BaseRxBugBean baseRxBugBean = new BaseRxBugBean();
                baseRxBugBean.setType("BaseActivity");
                baseRxBugBean.setChildType("applyLocationPermission");
                EventBus.getDefault().post(baseRxBugBean);
                ToastUtil.getInstance().toastContent(R.string.text_error3);
                return;
            }
            // Only one rescue at a time: while the details report an injury in progress, a new SOS
            // is blocked.
            if (injuryState == 1) return;// 抢救进行中，不可再次发起
            // Mode 2 fetches injury types and then opens the SOS form.
            httpGetInjuryType(2);
        } else if (viewId == R.id.eventDetailsTopDisposalUserLayout) {
            // Centres on the emergency spot when a rescue marker exists; otherwise the tap does
            // nothing.
            if (null != sosLocationMarker) {
                moveCameraCenter(sosLocationMarker.getPosition(), 15, "2");
            }
        } else if (viewId == R.id.eventDetailsTopDisposalSosPhoneIv) {
            // Calls whoever raised the current rescue; the number comes from the last rescue poll.
            new CenterCallPhoneDialog(EventDetailsActivity.this, sosInjuryCallerPhone).setTitle(getString(R.string.text_callPhone)).setOnCallPhoneDialogListener(new CenterCallPhoneDialog.CallPhoneDialogListener() {
                @Override
                public void onConfirm() {
                    CommonUtils.callPhone(mContext, sosInjuryCallerPhone);
                }

                @Override
                public void onDismiss() {

                }
            }).show();
        } else if (viewId == R.id.eventDetailsTopDisposalSosGoTv) {
            // Joins the rescue held in injuryId; success only hides the join button.
            httpClickJoinEvent();
        } else if (viewId == R.id.eventDetailsOpenVideoIv) {
            // A call can start only from idle state "3", and applyPermission asks for the needed
            // permissions before dialling.
            if (TextUtils.equals(switchBackstageVideoZoomType, "3")) {
                applyPermission();
            }
        } else if (viewId == R.id.openVideoPushNewZoomIv || viewId == R.id.openVideoPushNewLeftFrame) {
            // Toggles size while keeping the phase: in-call "1" and "0" swap, ringing "2" and "4"
            // swap. In state "3" nothing changes, but switchBackstageVideoZoom still runs and
            // releases any engine left over.
            if (TextUtils.equals(switchBackstageVideoZoomType, "1")) {
                switchBackstageVideoZoomType = "0";
            } else if (TextUtils.equals(switchBackstageVideoZoomType, "0")) {
                switchBackstageVideoZoomType = "1";
            } else if (TextUtils.equals(switchBackstageVideoZoomType, "2")) {
                switchBackstageVideoZoomType = "4";
            } else if (TextUtils.equals(switchBackstageVideoZoomType, "4")) {
                switchBackstageVideoZoomType = "2";
            }
            switchBackstageVideoZoom();
        } else if (viewId == R.id.openVideoPushNewRingOffIv) {
            // A ringing call is cancelled at once. During a connected call the user must confirm
            // first, and confirming ends it through showCenterHintDialog type "2".
            if (TextUtils.equals(switchBackstageVideoZoomType, "2") || TextUtils.equals(switchBackstageVideoZoomType, "4")) {
                cancelLiveVideo();
            } else if (TextUtils.equals(switchBackstageVideoZoomType, "0") || TextUtils.equals(switchBackstageVideoZoomType, "1")) {
                showCenterHintDialog("2", getString(R.string.text_eventDetails24));
            }
        } else if (viewId == R.id.openVideoPushNewSwitchIv) {
            // Flips between front and rear camera; initLivePush starts on the rear one.
            if (null != mAliRtcEngine) {
                mAliRtcEngine.switchCamera();
            }
        }
    }

    private void toBuGangMap() {
        // Offers outside navigation to the assigned post. At least one of the three listed map app
        // packages must be installed and a saved location must exist. The route runs from the
        // saved location in SpUtil to buGangLatLng, so the post position must be set when this
        // runs.
        boolean isMap = MapUtil.checkMapAppsIsExist(mContext, "com.autonavi.minimap") || MapUtil.checkMapAppsIsExist(mContext, "com.baidu.BaiduMap") || MapUtil.checkMapAppsIsExist(mContext, "com.tencent.map");
        if (!isMap) {
            ToastUtil.getInstance().toastContent(R.string.text_isMap);
            return;
        }
        if (!isSpUtilsLatLngValid()) return;
        BottomSelectToMapDialog bottomSelectToMapDialog = new BottomSelectToMapDialog(EventDetailsActivity.this,
                new LatLng(buGangLatLng.latitude, buGangLatLng.longitude), new LatLng(Double.parseDouble(SpUtil.getInstance().getString("latitude")), Double.parseDouble(SpUtil.getInstance().getString("longitude"))), "布岗位置");
        bottomSelectToMapDialog.show();
        bottomSelectToMapDialog.setOnSelectMapListener(new BottomSelectToMapDialog.SelectedMapListener() {
            @Override
            public void onSelectType(int type) {
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * 事件详情
     */
    private void httpGetEventDetails(boolean isSosInjury) {
        // Posts the event id and stores the response's data part as detailsDataChild before
        // rendering it. isSosInjury is passed through to setEventDetailsInfo; only the SOS
        // submission sets it, so the video call starts by itself only right after the user raises
        // a rescue.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mls_id", eventId);
        } catch (JSONException e) {
            // JSONObject.put with a non-null key and a String value does not throw, so this branch
            // is not expected to run. The same wrapping appears in every request body below.
            throw new RuntimeException(e);
        }
        // The body is sent as a raw JSON string with content type application/json.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_QUERY_MARATHON_MESSAGE, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String tag) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String data) {
                EventDetailsData eventDetailsData = JSONUtils.toObjectClass(data, EventDetailsData.class);
                // A new response replaces the whole payload, including the user's injury record,
                // so setEventDetailsInfo always works from the latest server view.
                detailsDataChild = eventDetailsData.getData();
                setEventDetailsInfo(isSosInjury);
            }

            @Override
            public void onError(Throwable e, String httpCode, String httpMsg) {
                ToastUtil.getInstance().toastContent(httpMsg);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * Backing list of the helper adapter. It is cleared and refilled in place so the adapter keeps
     * pointing at the same list object.
     */
    private ArrayList<EventRealTimeBean.DataChild.ListChild> eventRealTimeBeans = new ArrayList<>();
    /**
     * Emergency number from the event record, used by the phone button.
     */
    private String sosPhone;

    /**
     * Latest details payload and the parts read from it. marathonUser holds the user's role,
     * check-in flag and post; buGangLatLng is the post position and stays null when the record has
     * no coordinates.
     */
    private EventDetailsData.DataChild detailsDataChild;
    private EventDetailsData.DataChild.MarathonChild marathon;
    private EventDetailsData.DataChild.MarathonUserChild marathonUser;
    private LatLng buGangLatLng;
    /**
     * Renders detailsDataChild and derives shared state from it. Event data sets the emergency
     * number, the global SAFEGUARD_KEY, the title and the organiser id that later becomes the call
     * target. User data saves role id and name in SpUtil and sets the post position and the
     * sign-in button. The injury record picks the rescue mode: in progress starts the rescue poll,
     * absent ends any rescue UI. A null payload changes nothing.
     */
    private void setEventDetailsInfo(boolean isSosInjury) {
        if (null != detailsDataChild) {
            marathon = detailsDataChild.getMarathon();
            if (marathon != null) {
                sosPhone = marathon.getSos_phone();
                ParameterConst.SAFEGUARD_KEY = marathon.getSafeguard_key();
                String mls_name = marathon.getMls_name();
                binding.titleTv.setText(mls_name);
                // 活动账号id
                SpUtil.getInstance().putString("adminUserId", marathon.getAdmin_user_id());
            }
            marathonUser = detailsDataChild.getMarathonUser();
            if (null != marathonUser) {
                // SP标识
                SpUtil.getInstance().putString("caller_role_id", String.valueOf(marathonUser.getRole_id()));
                // Role id and name saved here are read back by the sign-in distance rule, and the
                // role id is sent with every injury submission as caller_role_id.
                SpUtil.getInstance().putString("caller_role_name", marathonUser.getName());
                binding.eventDetailsNameTv.setText(marathonUser.getName());
                binding.eventDetailsIdentityTv.setText(marathonUser.getRole_name());
                String lat = marathonUser.getLat();
                String lng = marathonUser.getLng();
                // Blank coordinates clear the post position, which makes the sign-in and post
                // buttons refetch details instead of acting.
                if (StringUtil.isBlank(lat) || StringUtil.isBlank(lng)) {
                    buGangLatLng = null;
                } else {
                    buGangLatLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                }
                String is_checkin = marathonUser.getIs_checkin();
                binding.eventDetailsSignInTv.setVisibility(View.VISIBLE);
                // Checked-in users see the done label in blue on a different background; other
                // users only get the sign-in label.
                if (TextUtils.equals(is_checkin, "1")) {// 已经签到
                    binding.eventDetailsSignInTv.setText(R.string.text_eventDetails11);
                    binding.eventDetailsSignInTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorProject_MainBlue));
                    binding.eventDetailsSignInTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_29));
                } else {
                    binding.eventDetailsSignInTv.setText(R.string.text_eventDetails10);
                }
            }
            EventDetailsData.DataChild.UserInjuryChild userInjury = detailsDataChild.getUserInjury();
            // Any injury record hides the user's own avatar marker. Nulling mapUserMarkers marks
            // it as missing so it is rebuilt when the rescue ends, and the location listener does
            // not re-add it while injuryState is nonzero.
            if (null != userInjury) {
                if (null != myUserMarker) {
                    myUserMarker.remove();
                    myUserMarker = null;
                    mapUserMarkers = null;
                }
                injuryState = userInjury.getInjury_state();
                if (injuryState == 1) {// 抢救进行中，开始刷新救助信息
                    // Old messages are removed first so repeated details loads do not start a
                    // second chain. Each chain reschedules itself, so two chains would double the
                    // request rate.
                    realTimeHandler.removeCallbacksAndMessages(null);
                    injuryId = userInjury.getId();
                    // 开始刷新抢救
                    realTimeHandler.sendEmptyMessage(1);
                    // Only right after an SOS submission does the flow go on to ask permissions
                    // and place the video call.
                    if (isSosInjury) {
                        applyPermission();
                    }
                }
            } else {// 没有抢救，直播不可点击
                // No injury record: the support panel is hidden, the video button is dimmed and
                // disabled, the state is reset, and sosInjuryEnd then clears any rescue that was
                // still showing.
                binding.eventDetailsTopSupportLayout.setVisibility(View.GONE);
                binding.eventDetailsOpenVideoIv.setAlpha(0.4f);
                binding.eventDetailsOpenVideoIv.setEnabled(false);
                injuryState = 0;
                sosInjuryEnd();
            }
        }
    }

    // 抢救结束
    private void sosInjuryEnd() {
        // Tears down rescue UI once the server no longer reports an active rescue, then opens the
        // end-of-rescue form. The geofence is stopped on every call, but the rest runs only while
        // one of the two rescue panels is visible. Exceptions anywhere are swallowed, so a failure
        // part-way leaves the remaining steps undone.
        try {
            stopGeoFenceMonitoring();
            boolean isEventDetailsTopSupportLayout = binding.eventDetailsTopSupportLayout.getVisibility() == View.VISIBLE ? true : false;
            boolean isEventDetailsTopDisposalLayout = binding.eventDetailsTopDisposalLayout.getVisibility() == View.VISIBLE ? true : false;
            // Panel visibility is the only record that rescue UI was set up. Checking it first
            // keeps the end form from opening again on every details load that has no injury
            // record.
            if (!isEventDetailsTopSupportLayout && !isEventDetailsTopDisposalLayout) return;
            // 关闭直播
            if (!TextUtils.equals(switchBackstageVideoZoomType, "3")) {
                // Reuses the ring-off branch of onClick: a ringing call is cancelled at once, and
                // a connected call gets the confirm dialog.
                onClick(binding.openVideoPushNewRingOffIv);
            }
            // Dropping the adapter forces the next rescue to build a fresh one and bind the list
            // again.
            eventSupportItemAdapter = null;
            realTimeHandler.removeCallbacksAndMessages(null);
            binding.eventDetailsTopSupportLayout.setVisibility(View.GONE);
            binding.eventDetailsTopDisposalLayout.setVisibility(View.GONE);
            binding.eventDetailsOpenVideoIv.setAlpha(0.4f);
            binding.eventDetailsOpenVideoIv.setEnabled(false);

            // Helper avatars and walking routes from the last poll are removed from the map, then
            // both lists are emptied so the next rescue starts clean.
            for (Marker item : walkRouteOverlayUserMarkerBeans) {
                item.remove();
            }
            for (WalkRouteOverlay item : walkRouteOverlayBeans) {
                item.removeFromMap();
            }
            walkRouteOverlayUserMarkerBeans.clear();
            walkRouteOverlayBeans.clear();
            if (null != sosLocationMarker) {
                sosLocationMarker.remove();
                sosLocationMarker = null;
            }
            if (null != myUserMarker) {
                myUserMarker.remove();
                myUserMarker = null;
                mapUserMarkers = null;
            }
            injuryState = 0;
            // mapUserMarkers is null whenever the avatar marker was dropped, so the user's marker
            // is rebuilt at the last fix.
            if (null == mapUserMarkers) {// 重新添加当前用户标记
                addCurrentUserMarker(currentLatLng);
            }
            // Both panels lead to the same mode 3 request, which opens the end-of-rescue form with
            // the nearest kilometre label.
            if (isEventDetailsTopSupportLayout) {
                httpGetInjuryType(3);// 结束抢救
            } else if (isEventDetailsTopDisposalLayout) {
                httpGetInjuryType(3);// 结束抢救
            }
        } catch (Exception e) {
        }
    }

    /**
     * 事件详情 --- 动态数据
     */
    private void httpGetDynamicPointEventDetails() {
        // Fetches the positions of moving units for the event. Failures are silent, and the
        // ten-second chain has already queued its next tick, so a missed response only delays the
        // update.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mls_id", eventId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_MLS_MARK_ONLINE_2, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
            }

            @Override
            public void onSuccess(String data) {
                MarathonDynamicPointBean eventDetailsData = JSONUtils.toObjectClass(data, MarathonDynamicPointBean.class);
                List<MarathonDynamicPointBean.DataChild> eventDetailsLineDataMapChildList = eventDetailsData.getData();
                if (eventDetailsLineDataMapChildList != null) {
                    // When the number of units changes, the whole current marker set moves to the
                    // old list and a fresh set is built; when it stays the same, existing markers
                    // are moved by index. For example, 5 markers and 5 points update in place,
                    // while 6 points queue all 5 markers for removal and draw 6 new ones.
                    if (eventDynamicPointMarkers.size() != eventDetailsLineDataMapChildList.size()) {
                        eventDynamicPointMarkersOld.clear();
                        eventDynamicPointMarkersOld.addAll(eventDynamicPointMarkers);
                        eventDynamicPointMarkers.clear();
                    }
                    showMapDynamicPointMarker(eventDetailsLineDataMapChildList);
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e, String httpCode, String httpMsg) {
            }

            @Override
            public void onHideLoading(String tag) {
            }

            @Override
            public void onStart() {

            }
        });
    }

    // 救助信息
    private void httpGetRealTimeEventDetails() {
        // Polls the rescue held in injuryId. Without an id it only shows an error, and the
        // ten-second chain still keeps going.
        if (null == injuryId) {
            ToastUtil.getInstance().toastContent(R.string.text_error6);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mls_id", eventId);
            jsonObject.put("id", injuryId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_SUBMIT_WORKER_MESSAGE_LIST, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @SuppressLint("MissingPermission")
            @Override
            public void onSuccess(String data) {
                EventRealTimeBean eventRealTimeBean = JSONUtils.toObjectClass(data, EventRealTimeBean.class);
                EventRealTimeBean.DataChild eventRealTimeChild = eventRealTimeBean.getData();
                // A null data block leaves all markers, panels and lists as they were.
                if (null != eventRealTimeChild) {
                    EventRealTimeBean.DataChild.TotalChild totalChild = eventRealTimeChild.getTotal();
                    Integer injury_state = totalChild.getInjury_state();
                    // 发起救助人手机号
                    sosInjuryCallerPhone = totalChild.getCaller_phone();
                    // The caller's phone decides whose view this is; the injury type later
                    // preselects the end-of-rescue form.
                    sosInjuryType = totalChild.getInjury_type();
                    // State 1 means the rescue is still active; any other value ends it through
                    // sosInjuryEnd.
                    if (injury_state == 1) {// 存在抢救
                        // The emergency-spot marker is created once per rescue from the total
                        // block's coordinates and reused by later polls; sosInjuryEnd removes it.
                        if (null == sosLocationMarker) {
                            String startLat = totalChild.getLat();
                            String startLng = totalChild.getLng();
                            View layoutMarkerView = View.inflate(mContext, R.layout.map_line_markers, null);
                            ImageView markerImg = layoutMarkerView.findViewById(R.id.mapSosMarkersIv);
                            markerImg.setVisibility(View.VISIBLE);
                            markerImg.setImageResource(R.mipmap.ic_sos_location);
                            BitmapDescriptor endMarkerOption = BitmapDescriptorFactory.fromView(layoutMarkerView);
                            LatLng endMarkerLatLng = new LatLng(Double.valueOf(startLat), Double.valueOf(startLng));
                            MarkerOptions startMarkerOptions = new MarkerOptions().anchor(0.5f, 0.5f).position(endMarkerLatLng).icon(endMarkerOption);
                            sosLocationMarker = aMapView.addMarker(startMarkerOptions);
                        }

                        // Caller's view: the camera is held on the spot at zoom 17.5 on every
                        // poll. The empty zoom type leaves the follow flag as it was.
                        if (TextUtils.equals(sosInjuryCallerPhone, SpUtil.getInstance().getString("userPhone"))) {// 是自己
                            if (null != sosLocationMarker) {
                                moveCameraCenter(sosLocationMarker.getPosition(), 17.5f, "");
                            }
                            // The first poll that finds the support panel hidden sets up the
                            // caller UI: panel shown, video button enabled, list height cap
                            // computed, adapter created if needed, and a route search client made.
                            if (binding.eventDetailsTopSupportLayout.getVisibility() == View.GONE) {
                                binding.eventDetailsTopDisposalLayout.setVisibility(View.GONE);
                                binding.eventDetailsTopSupportLayout.setVisibility(View.VISIBLE);
                                binding.eventDetailsOpenVideoIv.setAlpha(1f);
                                binding.eventDetailsOpenVideoIv.setEnabled(true);
                                // The cap equals four 32 dp rows plus three 8 dp gaps. If dp2px
                                // gives 96 px and 24 px, that is 96 × 4 + 24 × 3 = 456 px.
                                eventDetailsTopSupportListHeight = (CommonUtils.dp2px(32) * 4) + CommonUtils.dp2px(8) * 3;
                                if (null == eventSupportItemAdapter) {
                                    eventSupportItemAdapter = new EventSupportItemAdapter(eventRealTimeBeans);
                                    // RecyclerView keeps item decorations across adapter changes,
                                    // so the spacing is added only when none is present yet.
                                    if (binding.eventDetailsTopSupportList.getItemDecorationCount() == 0) {
                                        binding.eventDetailsTopSupportList.addItemDecoration(new GridSpaceItemDecoration(1, CommonUtils.dp2px(8), 0));
                                    }
                                    binding.eventDetailsTopSupportList.setLayoutManager(new LinearLayoutManager(mContext));
                                    binding.eventDetailsTopSupportList.setAdapter(eventSupportItemAdapter);
                                    // Row taps: the phone icon calls that helper after
                                    // confirmation, and the row itself centres the map on the
                                    // helper's last reported position.
                                    eventSupportItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                                        int viewId = view.getId();
                                        EventRealTimeBean.DataChild.ListChild listChild = eventRealTimeBeans.get(position);
                                        if (viewId == R.id.itemEventSupportPhoneIv) {// 电话
                                            new CenterCallPhoneDialog(EventDetailsActivity.this, listChild.getCaller_phone()).setTitle(getString(R.string.text_callPhone)).setOnCallPhoneDialogListener(new CenterCallPhoneDialog.CallPhoneDialogListener() {
                                                @Override
                                                public void onConfirm() {
                                                    CommonUtils.callPhone(mContext, listChild.getCaller_phone());
                                                }

                                                @Override
                                                public void onDismiss() {

                                                }
                                            }).show();
                                        } else if (viewId == R.id.layout) {// 定位
                                            String lat = listChild.getLat();
                                            String lng = listChild.getLng();
                                            moveCameraCenter(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)), 15, "2");
                                        }
                                    });
                                }
                                initWalkRouteOverlay();
                            }

                            // The helper list is replaced in place so the adapter sees the new
                            // rows on the next notify.
                            List<EventRealTimeBean.DataChild.ListChild> list = eventRealTimeChild.getList();
                            eventRealTimeBeans.clear();
                            eventRealTimeBeans.addAll(list);
                            // 清除之前的数据，重新请求
                            for (Marker item : walkRouteOverlayUserMarkerBeans) {
                                item.remove();
                            }
                            for (WalkRouteOverlay item : walkRouteOverlayBeans) {
                                item.removeFromMap();
                            }
                            walkRouteOverlayUserMarkerBeans.clear();
                            walkRouteOverlayBeans.clear();
                            // One walking route and one avatar marker per helper, each from the
                            // helper's reported position to the emergency spot. Routes arrive
                            // later through the listener set in initWalkRouteOverlay.
                            for (int i = 0; i < eventRealTimeBeans.size(); i++) {
                                EventRealTimeBean.DataChild.ListChild listChild = eventRealTimeBeans.get(i);
                                String lat = listChild.getLat();
                                String lng = listChild.getLng();
                                LatLng fromLatLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                                startWalkRouteOverlay(fromLatLng, sosLocationMarker.getPosition(), listChild.getAvatar(), null, false);
                            }

                            // The height cap applies only past four helpers; with four or fewer
                            // the list keeps its layout height.
                            if (eventRealTimeBeans.size() > 4) {
                                ViewGroup.LayoutParams layoutParams = binding.eventDetailsTopSupportList.getLayoutParams();
                                if (layoutParams.height != eventDetailsTopSupportListHeight) {
                                    layoutParams.height = eventDetailsTopSupportListHeight;
                                    binding.eventDetailsTopSupportList.setLayoutParams(layoutParams);
                                }
                            }
                            // The adapter may still be null when the caller panel was already
                            // visible before this poll.
                            if (null != eventSupportItemAdapter) {
                                eventSupportItemAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // 创建圆形围栏
                            createMapGeoFenceClient(sosLocationMarker.getPosition());
                            // Helper's view: the geofence call above returns early while a client
                            // exists, so the 30 m fence is built once. The disposal panel is
                            // filled once, with the caller's avatar, name passed through
                            // getTextLimitLength with 5, worker code, phone, runner number, runner
                            // position and injury type.
                            if (binding.eventDetailsTopDisposalLayout.getVisibility() == View.GONE) {
                                binding.eventDetailsTopDisposalLayout.setVisibility(View.VISIBLE);
                                binding.eventDetailsTopSupportLayout.setVisibility(View.GONE);
                                binding.eventDetailsOpenVideoIv.setAlpha(0.4f);
                                binding.eventDetailsOpenVideoIv.setEnabled(false);
                                GlideUtil.showHead(mContext, HttpConst.BASE_IMAGE_URL + totalChild.getAvatar(), binding.eventDetailsTopDisposalSosAvatarIv, ContextCompat.getDrawable(mContext, R.drawable.ic_icon), ContextCompat.getDrawable(mContext, R.drawable.ic_icon));
                                binding.eventDetailsTopDisposalSosNameTv.setText(CommonUtils.getTextLimitLength(totalChild.getCaller_name(), 5));
                                binding.eventDetailsTopDisposalSosCodeTv.setText(totalChild.getWorker_code());
                                binding.eventDetailsTopDisposalSosPhoneTv.setText(totalChild.getCaller_phone());
                                binding.eventDetailsTopDisposalUserCodeTv.setText(totalChild.getRunner_num());
                                binding.eventDetailsTopDisposalUserKmTv.setText(totalChild.getRunner_pos());
                                binding.eventDetailsTopDisposalUserTypeTv.setText(totalChild.getInjury_type());
                            }
                            // A new route search client is created on every poll in this view,
                            // replacing the previous client and its listener.
                            initWalkRouteOverlay();
                            // 清除之前的数据，重新请求
                            for (Marker item : walkRouteOverlayUserMarkerBeans) {
                                item.destroy();
                            }
                            for (WalkRouteOverlay item : walkRouteOverlayBeans) {
                                item.removeFromMap();
                            }
                            walkRouteOverlayUserMarkerBeans.clear();
                            walkRouteOverlayBeans.clear();

                            // The saved location is the route origin. Without it the old routes
                            // are already cleared and no new ones are drawn.
                            if (!isSpUtilsLatLngValid()) return;
                            List<EventRealTimeBean.DataChild.ListChild> list = eventRealTimeChild.getList();
                            EventRealTimeBean.DataChild.ListChild listChildItem = null;
                            if (null != list) {
                                // Looks up the user's own entry by phone so the route marker can
                                // show their distance and walking time. If none matches, the
                                // marker shows only the avatar.
                                for (EventRealTimeBean.DataChild.ListChild item : list) {
                                    if (TextUtils.equals(item.getCaller_phone(), SpUtil.getInstance().getString("userPhone"))) {
                                        listChildItem = item;
                                        break;
                                    }
                                }
                            }
                            // The route runs from the saved location, not from currentLatLng, to
                            // the spot, and carries the user's own avatar.
                            startWalkRouteOverlay(new LatLng(Double.parseDouble(SpUtil.getInstance().getString("latitude")), Double.parseDouble(SpUtil.getInstance().getString("longitude"))), sosLocationMarker.getPosition(), marathonUser.getAvatar(), listChildItem, true);
                        }
                    } else {
                        sosInjuryEnd();
                    }
                }
            }

            @Override
            public void onError(Throwable e, String httpCode, String httpMsg) {
                ToastUtil.getInstance().toastContent(httpMsg);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onHideLoading(String tag) {
            }

            @Override
            public void onStart() {
            }
        });
    }

    /**
     * 签到
     */
    private void httpSetSignInEvent() {
        // Posts the check-in and, on success, switches the button to its checked-in look.
        // marathonUser is not touched here, so its check-in flag changes only with the next
        // details load.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mls_id", eventId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_MLS_SIGN_IN, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String tag) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String data) {
                binding.eventDetailsSignInTv.setVisibility(View.VISIBLE);
                binding.eventDetailsSignInTv.setText(R.string.text_eventDetails11);
                binding.eventDetailsSignInTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorProject_MainBlue));
                binding.eventDetailsSignInTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_29));
            }

            @Override
            public void onError(Throwable e, String httpCode, String httpMsg) {
                ToastUtil.getInstance().toastContent(httpMsg);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * 加入救助
     */
    private void httpClickJoinEvent() {
        // Posts the event id and injuryId, the rescue id last set by setEventDetailsInfo.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mls_id", eventId);
            jsonObject.put("id", injuryId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_CLICK_JOIN, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String tag) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String data) {
                // Only the join button changes; the disposal panel and routes keep updating
                // through the rescue poll.
                binding.eventDetailsTopDisposalSosGoTv.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e, String httpCode, String httpMsg) {
                ToastUtil.getInstance().toastContent(httpMsg);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * 0 means no rescue in progress for the user and 1 one in progress; other server values are
     * stored as they come. The location listener moves the user's marker only while it is 0.
     */
    private Integer injuryState = 0;
    /**
     * Id of the user's in-progress injury record. The rescue poll, the end form, the join request
     * and the call requests all need it.
     */
    private Integer injuryId;
    /**
     * Injury types from the last type request, shared with whichever form opens afterwards.
     */
    private ArrayList<InjuryTypeBean.DataChild> injuryTypeBeans = new ArrayList<>();
    /**
     * Entry point for three flows chosen by injuryType: 1 records an injury, 2 raises an SOS, 3
     * ends a rescue. Mode 1 sends level "2" and the others "1". After the types load it picks the
     * kilometre label nearest the current fix, then opens the SOS form at once (mode 2) or asks
     * httpGetDictionary for treatment options first (modes 1 and 3).
     */
    private void httpGetInjuryType(int injuryType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("level", injuryType == 1 ? "2" : "1");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_MLS_INJURY_TYPE_LIST, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String tag) {
                // Loading is hidden here only for mode 2. Modes 1 and 3 go straight into the
                // dictionary request, whose callbacks hide it; error callbacks hide it in every
                // mode.
                if (injuryType == 2) {
                    hideLoading();
                }
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                InjuryTypeBean injuryTypeBean = JSONUtils.toObjectClass(data, InjuryTypeBean.class);
                List<InjuryTypeBean.DataChild> injuryTypeBeansList = injuryTypeBean.getData();
                if (null != injuryTypeBeansList) {
                    injuryTypeBeans.clear();
                    injuryTypeBeans.addAll(injuryTypeBeansList);

                    ArrayList<String> eventKmList = new ArrayList<>();
                    // Kilometre strings of every loaded group are pooled, selected or not. Each is
                    // "lat,lng,label" as built in putMapLineBeans, already thinned to every
                    // fiftieth entry.
                    Iterator iterator = eventKmLineMaps.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry items = (Map.Entry) iterator.next();
                        ArrayList<String> eventLineLatLngBeans = (ArrayList<String>) items.getValue();
                        if (eventLineLatLngBeans != null) {
                            eventKmList.addAll(eventLineLatLngBeans);
                        }
                    }
                    String latLngItemString = null;
                    float latLngItemDistance = -1;
                    // Linear scan for the smallest straight-line distance to currentLatLng; a tie
                    // keeps the earlier entry. For example, points at 300 m, 120 m and 500 m yield
                    // the 120 m label.
                    for (int i = 0; i < eventKmList.size(); i++) {
                        String kmBean = eventKmList.get(i);
                        // Splitting on commas means a label that itself contains a comma keeps
                        // only the text before that comma.
                        String lat = kmBean.split(",")[0];
                        String lng = kmBean.split(",")[1];
                        String kmText = kmBean.split(",")[2];
                        // 计算两点之间的距离
                        float distance = AMapUtils.calculateLineDistance(currentLatLng, new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)));
                        if (i == 0) {
                            latLngItemString = kmText;
                            latLngItemDistance = distance;
                        } else {
                            if (distance < latLngItemDistance) {
                                latLngItemString = kmText;
                                latLngItemDistance = distance;
                            }
                        }
                    }
                    eventKmList.clear();

                    // With no kilometre points at all the label stays null, so the flow stops with
                    // a toast and no form opens.
                    if (StringUtil.isBlank(latLngItemString)) {
                        ToastUtil.getInstance().toastContent(R.string.text_error4);
                        return;
                    }
                    if (injuryType == 1) {
                        httpGetDictionary(1, 1, latLngItemString);
                    } else if (injuryType == 3) {
                        httpGetDictionary(2, 2, latLngItemString);
                    } else if (injuryType == 2) {
                        // SOS form: outside taps do not close it, and its submit goes to
                        // submitSosInjury with runner number, location label and injury type.
                        CenterSosInjuryDialog centerSosInjuryDialog = new CenterSosInjuryDialog(EventDetailsActivity.this);
                        centerSosInjuryDialog.setOnSosInjuryDialogListener(new CenterSosInjuryDialog.SosInjuryDialogListener() {
                            @Override
                            public void onSubmit(String sosRunnerNumber, String sosInjuryLocation, String sosInjuryType) {
                                submitSosInjury(sosRunnerNumber, sosInjuryLocation, sosInjuryType);
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
                        centerSosInjuryDialog.setInjuryTypeBeans(injuryTypeBeans);
                        centerSosInjuryDialog.setLocationKm(latLngItemString);
                        centerSosInjuryDialog.setCanceledOnTouchOutside(false);
                        centerSosInjuryDialog.show();
                    }
                }
            }

            @Override
            public void onError(Throwable e, String httpCode, String httpMsg) {
                ToastUtil.getInstance().toastContent(httpMsg);
                hideLoading();
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * Loads treatment options from a dictionary keyed by type, 1 for starting treatment and 2 for
     * ending it; any other type sends an empty key. injuryType then picks the form: 1 the
     * record-injury sheet, 2 the end-of-rescue dialog.
     */
    private void httpGetDictionary(int type, int injuryType, String locationKm) {
        JSONObject jsonObject = new JSONObject();
        try {
            String ziDianType = "";
            if (type == 1) {
                ziDianType = "yht_injury_treatment_type2";// 发起抢救
            } else if (type == 2) {
                // 结束救助
                ziDianType = "yht_injury_treatment_type";
            }
            jsonObject.put("ziDianType", ziDianType);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_DICT_DATA, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String tag) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String data) {
                DictDataBean disposalInjuryTypeBean = JSONUtils.toObjectClass(data, DictDataBean.class);
                List<DictDataBean.DataDTO> disposalInjuryTypeBeanList = disposalInjuryTypeBean.getData();
                if (null != disposalInjuryTypeBeanList) {
                    if (injuryType == 1) {
                        // The sheet receives the nearest kilometre label, the injury types and the
                        // treatment options. Its submit needs a current fix because the report
                        // carries the user's coordinates.
                        BottomRecordInjuryDialog bottomRecordInjuryDialog = new BottomRecordInjuryDialog(EventDetailsActivity.this);
                        bottomRecordInjuryDialog.setOnRecordInjuryListener(new BottomRecordInjuryDialog.RecordInjuryListener() {
                            @Override
                            public void onRecordInjurySubmit(String runnerNumber, String runnerLocation, String injuryType, String injuryScheme) {
                                if (null == currentLatLng) {
                                    ToastUtil.getInstance().toastContent(R.string.text_error3);
                                    return;
                                }
                                submitInjury(runnerNumber, runnerLocation, injuryType, injuryScheme);
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
                        bottomRecordInjuryDialog.setCanceledOnTouchOutside(false);
                        bottomRecordInjuryDialog.setLocationKm(locationKm);
                        bottomRecordInjuryDialog.setInjuryTypeLabelBeans(injuryTypeBeans);
                        bottomRecordInjuryDialog.setDisposalInjuryTypeLabelBeans(disposalInjuryTypeBeanList);
                        bottomRecordInjuryDialog.show();
                    } else if (injuryType == 2) {
                        // The end dialog preselects sosInjuryType from the last rescue poll; its
                        // submit also needs a current fix.
                        CenterSosInjuryEndDialog centerSosInjuryEndDialog = new CenterSosInjuryEndDialog(EventDetailsActivity.this);
                        centerSosInjuryEndDialog.setOnSosInjuryDialogListener(new CenterSosInjuryEndDialog.SosInjuryEndDialogListener() {
                            @Override
                            public void onSubmit(String sosInjuryType, String endInjuryScheme) {
                                if (null == currentLatLng) {
                                    ToastUtil.getInstance().toastContent(R.string.text_error3);
                                    return;
                                }
                                submitInjuryEnd(sosInjuryType, endInjuryScheme);
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
                        centerSosInjuryEndDialog.setInjuryTypeLabelBeans(injuryTypeBeans, sosInjuryType);
                        centerSosInjuryEndDialog.setDisposalInjuryTypeLabelBeans(disposalInjuryTypeBeanList);
                        centerSosInjuryEndDialog.show();
                    }
                }
            }

            @Override
            public void onError(Throwable e, String httpCode, String httpMsg) {
                ToastUtil.getInstance().toastContent(httpMsg);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * Sends a recorded injury with the user's coordinates, role id and chosen treatment. Success
     * only shows a confirmation; no rescue starts and the details are not reloaded. Callers check
     * currentLatLng first, because this method reads it directly.
     */
    private void submitInjury(String runnerNumber, String runnerLocation, String injuryType, String injuryScheme) {
        JSONObject jsonObject = new JSONObject();
        try {
            // 应急救援创建
            jsonObject.put("mls_id", eventId);
            jsonObject.put("runner_pos", runnerLocation);
            jsonObject.put("runner_num", runnerNumber);
            jsonObject.put("lng", currentLatLng.longitude);
            jsonObject.put("lat", currentLatLng.latitude);
            jsonObject.put("injury_type", injuryType);
            jsonObject.put("caller_role_id", SpUtil.getInstance().getString("caller_role_id"));
            jsonObject.put("end_handle_type", injuryScheme);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_SUBMIT_INJURY_END, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String tag) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.log(LogUtils.Type.D, "Test->", "请求数据：" + data);
                ToastUtil.getInstance().toastCustomView1Content(R.string.text_submitted2);
            }

            @Override
            public void onError(Throwable e, String httpCode, String httpMsg) {
                ToastUtil.getInstance().toastContent(httpMsg);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    private void submitSosInjury(String runnerNumber, String runnerLocation, String injuryType) {
        // Raises an SOS at the current fix. On success the details are reloaded with isSosInjury
        // true, which starts the rescue poll and, through applyPermission, the video call.
        if (null == currentLatLng) {
            ToastUtil.getInstance().toastContent(R.string.text_error3);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // 抢救
            jsonObject.put("mls_id", eventId);
            jsonObject.put("runner_pos", runnerLocation);
            jsonObject.put("runner_num", runnerNumber);
            jsonObject.put("lng", currentLatLng.longitude);
            jsonObject.put("lat", currentLatLng.latitude);
            jsonObject.put("injury_type", injuryType);
            jsonObject.put("caller_role_id", SpUtil.getInstance().getString("caller_role_id"));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_SUBMIT_INJURY, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String tag) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.log(LogUtils.Type.D, "Test->", "请求数据：" + data);
                ToastUtil.getInstance().toastCustomView1Content(R.string.text_submitted2);
                httpGetEventDetails(true);
            }

            @Override
            public void onError(Throwable e, String httpCode, String httpMsg) {
                ToastUtil.getInstance().toastContent(httpMsg);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    private void submitInjuryEnd(String endInjuryType, String endInjuryScheme) {
        // Sends the end-of-rescue outcome for injuryId. Success sets injuryState back to 0 and
        // restores the user's avatar marker if it is missing; injuryId itself is kept.
        if (null == injuryId) {
            ToastUtil.getInstance().toastContent(R.string.text_error6);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // 结束救助
            jsonObject.put("id", injuryId);
            jsonObject.put("mls_id", eventId);
            jsonObject.put("end_injury_type", endInjuryType);
            jsonObject.put("end_handle_type", endInjuryScheme);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_SUBMIT_INJURY_END_MESSAGE, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String tag) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.log(LogUtils.Type.D, "Test->", "请求数据：" + data);
                ToastUtil.getInstance().toastCustomView1Content(R.string.text_submitted2);
                injuryState = 0;
                if (null == mapUserMarkers) {// 重新添加当前用户标记
                    addCurrentUserMarker(currentLatLng);
                }
            }

            @Override
            public void onError(Throwable e, String httpCode, String httpMsg) {
                ToastUtil.getInstance().toastContent(httpMsg);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    private void showCenterHintDialog(String type, String hintContent) {
        // Confirmation dialog. Type "2" hides the title and ends the call on confirm; type "1"
        // only closes the dialog.
        CenterHintCenterDialog centerHintCenterDialog = new CenterHintCenterDialog(EventDetailsActivity.this);
        if (TextUtils.equals(type, "2")) {
            centerHintCenterDialog.setHintTitleVisibility(View.GONE);
        }
        centerHintCenterDialog.setHintContent(hintContent).setOnHintCenterDialogListener(new CenterHintCenterDialog.HintCenterDialogListener() {
            @Override
            public void onConfirm() {
                if (TextUtils.equals(type, "1")) {
                } else if (TextUtils.equals(type, "2")) {
                    endLiveVideo();
                }
            }

            @Override
            public void onDismiss() {
            }
        }).show();
    }

    /**
     * Height cap for the helper list, computed when the caller panel first opens.
     */
    private int eventDetailsTopSupportListHeight;
    /**
     * Per-group data keyed by group number 1 to 6: track points, the drawn polyline, kilometre
     * strings and their markers, service-point strings and their markers, and start and end
     * markers. Strings are comma-joined so the drawing code can split them back into parts.
     */
    private HashMap<Integer, ArrayList<LatLng>> eventLineMaps = new HashMap<>();
    private HashMap<Integer, Polyline> eventPolylineMaps = new HashMap<>();
    private HashMap<Integer, ArrayList<String>> eventKmLineMaps = new HashMap<>();// 各线路的公里点
    private HashMap<Integer, ArrayList<Marker>> eventKmMarkerMaps = new HashMap<>();// 公里点marker
    private HashMap<Integer, ArrayList<String>> eventPointLineMaps = new HashMap<>();// 线路上的服务点位置
    private HashMap<Integer, ArrayList<Marker>> eventPointMarkerMaps = new HashMap<>();// 服务点marker
    private HashMap<Integer, ArrayList<Marker>> eventStartEndMarkerMaps = new HashMap<>();// 起始点
    /**
     * Moving-unit markers in response order; showMapDynamicPointMarker relies on marker i matching
     * the i-th point of each response.
     */
    private ArrayList<Marker> eventDynamicPointMarkers = new ArrayList<>();// 动态点
    private ArrayList<Marker> eventDynamicPointMarkersOld = new ArrayList<>();// 待移除的旧动态点

    /**
     * "1" means normal map and "2" satellite; initMapView starts in satellite, matching this
     * default.
     */
    private String showMapType = "2";
    /**
     * Set from camera zoom in onCameraChangeFinish; level 0 shows every kilometre marker and level
     * 3 the fewest.
     */
    private int currentMarathonLineKmShowLevel = 0;// 公里点显示等级

    /**
     * Loads the route groups, rebuilds the per-group data and redraws every selected group. It
     * restarts the moving-unit poll on every success, even with an empty payload, so reloading
     * routes never leaves two polling chains running.
     */
    private void httpMarathonRoute() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mls_id", eventId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_MLS_PATH_3, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String tag) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String data) {
                MarathonLine3Bean eventDetailsData = JSONUtils.toObjectClass(data, MarathonLine3Bean.class);
                MarathonLine3Bean.DataChild eventDetailsDataMapChild = eventDetailsData.getData();
                // 重启获取动态点位
                dynamicTimeHandler.removeCallbacksAndMessages(null);
                dynamicTimeHandler.sendEmptyMessage(1);

                if (null != eventDetailsDataMapChild) {
                    // Only the track-point map is cleared. The kilometre and service-point maps
                    // are overwritten group by group, so a group missing from this response keeps
                    // its previous entries there.
                    eventLineMaps.clear();
                    List<MarathonLine3Bean.DataChild.DataChildChildren> mlsPathStart = eventDetailsDataMapChild.getGroup1();
                    putMapLineBeans(1, mlsPathStart);
                    List<MarathonLine3Bean.DataChild.DataChildChildren> mlsPathOne = eventDetailsDataMapChild.getGroup2();
                    putMapLineBeans(2, mlsPathOne);
                    List<MarathonLine3Bean.DataChild.DataChildChildren> mlsPathTwo = eventDetailsDataMapChild.getGroup3();
                    putMapLineBeans(3, mlsPathTwo);
                    List<MarathonLine3Bean.DataChild.DataChildChildren> mlsPathThree = eventDetailsDataMapChild.getGroup4();
                    putMapLineBeans(4, mlsPathThree);
                    List<MarathonLine3Bean.DataChild.DataChildChildren> mlsPathFour = eventDetailsDataMapChild.getGroup5();
                    putMapLineBeans(5, mlsPathFour);
                    List<MarathonLine3Bean.DataChild.DataChildChildren> mlsPathEnd = eventDetailsDataMapChild.getGroup6();
                    putMapLineBeans(6, mlsPathEnd);
                }

                // The selection list is built only on the first success, one entry per group that
                // came back with points, in group order. Later reloads keep the user's choices.
                if (null == mMapSelectShowLineBeans) {
                    mMapSelectShowLineBeans = new ArrayList<>();
                    if (eventLineMaps.containsKey(1)) {
                        EventLineSelectMapItemBean startEventLineSelectMapItemBean = new EventLineSelectMapItemBean(getString(R.string.text_eventDetails16), R.mipmap.ic_marathon_quan_ma, 1, false);
                        mMapSelectShowLineBeans.add(startEventLineSelectMapItemBean);
                    }
                    if (eventLineMaps.containsKey(2)) {
                        EventLineSelectMapItemBean oneEventLineSelectMapItemBean = new EventLineSelectMapItemBean(getString(R.string.text_eventDetails17), R.mipmap.ic_marathon_quan_ma, 2, false);
                        mMapSelectShowLineBeans.add(oneEventLineSelectMapItemBean);
                    }
                    if (eventLineMaps.containsKey(3)) {
                        EventLineSelectMapItemBean twoEventLineSelectMapItemBean = new EventLineSelectMapItemBean(getString(R.string.text_eventDetails18), R.mipmap.ic_marathon_quan_ma, 3, false);
                        mMapSelectShowLineBeans.add(twoEventLineSelectMapItemBean);
                    }
                    if (eventLineMaps.containsKey(4)) {
                        EventLineSelectMapItemBean threeEventLineSelectMapItemBean = new EventLineSelectMapItemBean(getString(R.string.text_eventDetails19), R.mipmap.ic_marathon_quan_ma, 4, false);
                        mMapSelectShowLineBeans.add(threeEventLineSelectMapItemBean);
                    }
                    if (eventLineMaps.containsKey(5)) {
                        EventLineSelectMapItemBean fourEventLineSelectMapItemBean = new EventLineSelectMapItemBean(getString(R.string.text_eventDetails20), R.mipmap.ic_marathon_quan_ma, 5, false);
                        mMapSelectShowLineBeans.add(fourEventLineSelectMapItemBean);
                    }
                    if (eventLineMaps.containsKey(6)) {
                        EventLineSelectMapItemBean endEventLineSelectMapItemBean = new EventLineSelectMapItemBean(getString(R.string.text_eventDetails21), R.mipmap.ic_marathon_quan_ma, 6, false);
                        mMapSelectShowLineBeans.add(endEventLineSelectMapItemBean);
                    }
                }
                // The first entry is marked selected on every load, so at least one group gets
                // drawn; other selections are left as they were.
                if (!mMapSelectShowLineBeans.isEmpty()) {
                    mMapSelectShowLineBeans.get(0).setSelected(true);
                }
                // Every entry passes isAllLine true, so each selected group's kilometre pass may
                // fit the camera to all points.
                for (EventLineSelectMapItemBean bean : mMapSelectShowLineBeans) {
                    showMarathonLineShow(bean.getType(), true, true, true, true);
                }
            }

            @Override
            public void onError(Throwable e, String httpCode, String httpMsg) {
                ToastUtil.getInstance().toastContent(httpMsg);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * Splits one group's points by position type: 1 track points, 2 kilometre points stored as
     * "lat,lng,label", 3 to 6 service points stored as "lat,lng,type,label"; other types are
     * dropped. A null or empty list stores nothing, so the group counts as absent.
     */
    private void putMapLineBeans(int lineType, List<MarathonLine3Bean.DataChild.DataChildChildren> eventDetailsDataMapChildChildren) {
        if (null != eventDetailsDataMapChildChildren && !eventDetailsDataMapChildChildren.isEmpty()) {
            ArrayList<LatLng> trackLineBeans = new ArrayList<>();
            ArrayList<String> kmBeans = new ArrayList<>();
            ArrayList<String> pointBeans = new ArrayList<>();
            for (MarathonLine3Bean.DataChild.DataChildChildren item : eventDetailsDataMapChildChildren) {
                Integer type = item.getPosition_type();
                if (type == 1) {// 路径点
                    String lat = item.getLat();
                    String lng = item.getLng();
                    trackLineBeans.add(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)));
                } else if (type == 2) {// 公里点
                    kmBeans.add(item.getLat() + "," + item.getLng() + "," + item.getPosition_bubble());
                } else if (type == 3 || type == 4 || type == 5 || type == 6) {// 服务点
                    pointBeans.add(item.getLat() + "," + item.getLng() + "," + item.getPosition_type() + "," + item.getPosition_bubble());
                }
            }
            eventLineMaps.put(lineType, trackLineBeans);
            eventPointLineMaps.put(lineType, pointBeans);
            // 从第50个公里点起，每50个取一个
            ArrayList<String> kmBeansNew = new ArrayList<>();
            // Keeps indices 49, 99, 149 and so on. With 120 kilometre points that is entries 49
            // and 99; with fewer than 50 the group gets no kilometre labels at all.
            for (int i = 49; i < kmBeans.size(); i = i + 49 + 1) {
                kmBeansNew.add(kmBeans.get(i));
            }
            LogUtils.log(LogUtils.Type.D, "Test->", "kmNew：" + kmBeansNew);
            eventKmLineMaps.put(lineType, kmBeansNew);
        }
    }

    /**
     * Route search client; startWalkRouteOverlay needs initWalkRouteOverlay to have set it first.
     */
    private RouteSearch mRouteSearch;
    /**
     * Helper avatar markers and drawn walking routes of the last poll. Both are cleared together
     * before each redraw and in sosInjuryEnd.
     */
    private ArrayList<Marker> walkRouteOverlayUserMarkerBeans = new ArrayList<>();
    private ArrayList<WalkRouteOverlay> walkRouteOverlayBeans = new ArrayList<>();
    private void initWalkRouteOverlay() {
        // Creates a route search client whose walking-route callback draws the first path of each
        // result and records it in walkRouteOverlayBeans. Each call replaces mRouteSearch and its
        // listener.
        try {
            mRouteSearch = new RouteSearch(mContext);
            mRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "onBusRouteSearched");
                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "onDriveRouteSearched");
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "onWalkRouteSearched");
                    if (walkRouteResult != null && walkRouteResult.getPaths() != null) {
                        if (walkRouteResult.getPaths().size() > 0) {
                            WalkPath walkPath = walkRouteResult.getPaths().get(0);
                            // The overlay is cleared and the map's cache emptied before adding,
                            // then recorded so the next poll can remove it.
                            WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(mContext, aMapView, walkPath, walkRouteResult.getStartPos(), walkRouteResult.getTargetPos());
                            walkRouteOverlay.removeFromMap();
                            aMapView.removecache();
                            walkRouteOverlay.addToMap();
                            walkRouteOverlayBeans.add(walkRouteOverlay);

                            // In a helper's view the camera is fitted each time a route arrives,
                            // to every route avatar marker, every drawn route point and the
                            // emergency spot. The caller's view is held on the spot by the rescue
                            // poll instead.
                            if (!TextUtils.equals(sosInjuryCallerPhone, SpUtil.getInstance().getString("userPhone"))) {
                                // 边界
                                ArrayList<LatLng> latLngBeans = new ArrayList<>();
                                for (Marker marker5Km : walkRouteOverlayUserMarkerBeans) {
                                    latLngBeans.add(marker5Km.getPosition());
                                }
                                for (WalkRouteOverlay item : walkRouteOverlayBeans) {
                                    List<LatLonPoint> latLonPointList = item.walkPath.getPolyline();
                                    for (LatLonPoint subItem : latLonPointList) {
                                        latLngBeans.add(new LatLng(subItem.getLatitude(), subItem.getLongitude()));
                                    }
                                }
                                latLngBeans.add(sosLocationMarker.getPosition());
                                LogUtils.log(LogUtils.Type.D, "Test->", "latLngList:" + latLngBeans.size());
                                zoomToSpanWalkRouteCenter(latLngBeans);
                            }
                        }
                    }

                    // Error 3003 is reported as start and end being too far apart for a walking
                    // route; other errors are silent.
                    if (errorCode == 3003) {
                        ToastUtil.getInstance().toastContent("步行算路起点、终点距离过长导致算路失败");
                    }
                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "onRideRouteSearched");
                }
            });
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressLint("InflateParams")
    private void startWalkRouteOverlay(LatLng fromLatLng, LatLng toLatLng, String userMarkersUrl, EventRealTimeBean.DataChild.ListChild listChild, boolean isAddMarkerListener) {
        // Starts an asynchronous walking-route search from the start point to the end point, then
        // builds an avatar marker at the start. When listChild is present, distance and walking
        // time are shown under the avatar.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(fromLatLng.latitude, fromLatLng.longitude), new LatLonPoint(toLatLng.latitude, toLatLng.longitude));
        RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, 0);
        mRouteSearch.calculateWalkRouteAsyn(query);
        // 添加markers
        View mapLineMarkersLayout = View.inflate(mContext, R.layout.map_line_markers, null);
        LinearLayout userOtherLayout = mapLineMarkersLayout.findViewById(R.id.userOtherLayout);
        ShadowLayout userOtherShadowLayout = mapLineMarkersLayout.findViewById(R.id.userOtherShadowLayout);
        ImageView mapUserMarkersOtherIv = mapLineMarkersLayout.findViewById(R.id.mapUserMarkersOtherIv);
        LinearLayout userOtherTextLayout = mapLineMarkersLayout.findViewById(R.id.userOtherTextLayout);
        userOtherLayout.setVisibility(View.VISIBLE);
        if (null == listChild) {
            userOtherTextLayout.setVisibility(View.GONE);
        } else {
            userOtherTextLayout.setVisibility(View.VISIBLE);
        }
        // RGB_565 uses half the memory per pixel of ARGB_8888; the default avatar shows while
        // loading and after a failed load.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.ic_mine_avatar).error(R.mipmap.ic_mine_avatar).format(DecodeFormat.PREFER_RGB_565);
        Glide.with(mContext)
                .asBitmap()
                .load(HttpConst.BASE_IMAGE_URL + userMarkersUrl)
                .apply(requestOptions)
                .listener(new RequestListener<Bitmap>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // The map marker is added only here, on a successful load, so a failed
                        // avatar load leaves that helper without a marker. Returning false lets
                        // Glide still deliver the bitmap to the image view.
                        mapUserMarkersOtherIv.setImageBitmap(resource);
                        if (null != listChild) {
                            ImageView userOtherTextLocationIv = mapLineMarkersLayout.findViewById(R.id.userOtherTextLocationIv);
                            TextView userOtherTextLocationDistanceTv = mapLineMarkersLayout.findViewById(R.id.userOtherTextLocationDistanceTv);
                            userOtherTextLocationDistanceTv.setVisibility(View.VISIBLE);
                            TextView userOtherTextLocationTimeTv = mapLineMarkersLayout.findViewById(R.id.userOtherTextLocationTimeTv);
                            userOtherTextLocationTimeTv.setVisibility(View.VISIBLE);
                            String haversine = "-";
                            if (!StringUtil.isBlank(listChild.getHaversine())) {
                                // Distance is read as metres: below 1000 it shows as metres,
                                // otherwise as whole kilometres by integer division, so 1999 shows
                                // as 1 km.
                                int haversineInt = (int) Double.parseDouble(listChild.getHaversine());
                                if (haversineInt < 1000) {
                                    haversine = haversineInt + "米";
                                } else {
                                    haversine = (haversineInt / 1000) + "km";
                                }
                            }
                            userOtherTextLocationDistanceTv.setText(haversine);
                            String walkingTime = "-";
                            if (!StringUtil.isBlank(listChild.getWalkingTime())) {
                                // Walking time is read as seconds: under 60 shows the
                                // arriving-soon text, otherwise whole minutes by integer division,
                                // so 150 seconds shows as 2.
                                int walkingTimeInt = (int) Double.parseDouble(listChild.getWalkingTime());
                                if (walkingTimeInt < 60) {
                                    walkingTime = "即将到达";
                                } else {
                                    walkingTime = String.format(mContext.getString(R.string.text_sosInjury7), String.valueOf(walkingTimeInt / 60));
                                }
                            }
                            userOtherTextLocationTimeTv.setText(walkingTime);
                            LogUtils.log(LogUtils.Type.D, "Test->", "距离:" + haversine + "-事件：" + walkingTime);
                        }

                        BitmapDescriptor endMarkerOption = BitmapDescriptorFactory.fromView(mapLineMarkersLayout);
                        LatLng endMarkerLatLng = new LatLng(fromLatLng.latitude, fromLatLng.longitude);
                        MarkerOptions startMarkerOptions = new MarkerOptions().position(endMarkerLatLng).icon(endMarkerOption);
                        // Plain avatars are anchored at their centre. With the text block, the
                        // vertical anchor is half the avatar's height over the whole view height,
                        // which puts the avatar's centre on the point.
                        if (null == listChild) {
                            startMarkerOptions.anchor(0.5f, 0.5f);
                        } else {
                            int ivLayoutHeight = mapLineMarkersLayout.getHeight();
                            startMarkerOptions.anchor(0.5f, ((float) userOtherShadowLayout.getHeight() / 2f) / ivLayoutHeight);
                        }
                        Marker startMarker = aMapView.addMarker(startMarkerOptions);
                        walkRouteOverlayUserMarkerBeans.add(startMarker);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(mapUserMarkersOtherIv);
    }

    /**
     * Clears and redraws chosen layers for one group, or for all groups when type is 0. Type 0
     * clears only kilometre markers; polylines and service points are looked up under key 0, which
     * is never stored, so they stay. Start and end markers are cleared together with the kilometre
     * markers of a specific group, and redrawing happens only for selected groups.
     */
    @SuppressLint("MissingPermission")
    private void showMarathonLineShow(int type, boolean isPolyline, boolean isKm, boolean isPoint, boolean isAllLine) {
        // 清除绘制的线路
        if (isPolyline) {
            if (eventPolylineMaps.containsKey(type)) {
                eventPolylineMaps.get(type).remove();
                eventPolylineMaps.remove(type);
            }
        }

        // 清除绘制的km点
        if (isKm) {
            if (type == 0) {
                Iterator iterator = eventKmMarkerMaps.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry items = (Map.Entry) iterator.next();
                    ArrayList<Marker> eventMarkerBeans = (ArrayList<Marker>) items.getValue();
                    if (null != eventMarkerBeans) {
                        for (Marker marker : eventMarkerBeans) {
                            marker.destroy();
                        }
                        eventMarkerBeans.clear();
                    }
                }
                eventKmMarkerMaps.clear();
            } else {
                if (eventKmMarkerMaps.containsKey(type)) {
                    ArrayList<Marker> eventMarkerBeans = eventKmMarkerMaps.get(type);
                    if (null != eventMarkerBeans) {
                        for (Marker marker : eventMarkerBeans) {
                            marker.destroy();
                        }
                        eventMarkerBeans.clear();
                        eventKmMarkerMaps.remove(type);
                    }
                }

                if (eventStartEndMarkerMaps.containsKey(type)) {
                    ArrayList<Marker> eventStartEndMarkerBeans = eventStartEndMarkerMaps.get(type);
                    if (null != eventStartEndMarkerBeans) {
                        for (Marker marker : eventStartEndMarkerBeans) {
                            marker.destroy();
                        }
                        eventStartEndMarkerBeans.clear();
                    }
                    eventStartEndMarkerMaps.remove(type);
                }
            }
        }

        // 清除服务点
        if (isPoint) {
            if (eventPointMarkerMaps.containsKey(type)) {
                ArrayList<Marker> eventMarkerBeans = eventPointMarkerMaps.get(type);
                if (null != eventMarkerBeans) {
                    for (Marker marker : eventMarkerBeans) {
                        marker.destroy();
                    }
                    eventMarkerBeans.clear();
                }
                eventPointMarkerMaps.remove(type);
            }
        }

        // 线路数据尚未加载
        if (null == mMapSelectShowLineBeans) return;

        // 绘制线路
        for (EventLineSelectMapItemBean bean : mMapSelectShowLineBeans) {
            if (bean.isSelected()) {
                int beanType = bean.getType();
                // Type 0 redraws every selected group; any other type only the matching one.
                if (type == beanType || type == 0) {
                    ArrayList<LatLng> trackLineBeans = eventLineMaps.get(beanType);
                    if (isPolyline) {
                        showMapTrackLine(beanType, trackLineBeans);
                    }
                    ArrayList<String> kmBeans = eventKmLineMaps.get(beanType);
                    if (isKm) {
                        showMapKmMarker(beanType, kmBeans, isAllLine);
                    }
                    ArrayList<String> pointBeans = eventPointLineMaps.get(beanType);
                    if (isPoint) {
                        showMapPointMarker(beanType, pointBeans);
                    }
                }
            }
        }
    }

    /**
     * Draws a group's track as one gradient polyline plus start and end markers, storing both
     * under the group. Colours split the points into three bands by integer division: with 10
     * points the band size is 3, so indices 0–2, 3–5 and 6–9 get the three colours; with fewer
     * than 3 points every point gets the last colour. Any exception is swallowed and drawing stops
     * there.
     */
    @SuppressLint({"MissingPermission", "InflateParams"})
    private void showMapTrackLine(int type, ArrayList<LatLng> trackLineBeans) {
        try {
            LatLng startPoint = null;
            LatLng endPoint = null;
            List<LatLng> polylinePoints = new ArrayList<>();
            // 颜色集合
            ArrayList<Integer> colorValues = new ArrayList<>();
            // 线路分三段着色
            int length = trackLineBeans.size();
            int stepSize = length / 3;
            for (int i = 0; i < trackLineBeans.size(); i++) {
                if (i < stepSize) {
                    // 第一段
                    colorValues.add(Color.parseColor("#01A0E8"));
                } else if (i < 2 * stepSize) {
                    // 第二段
                    colorValues.add(Color.parseColor("#24E096"));
                } else {
                    // 第三段
                    colorValues.add(Color.parseColor("#B4E024"));
                }

                LatLng latLngBean = trackLineBeans.get(i);
                if (i == 0) {
                    startPoint = latLngBean;
                } else if (i == trackLineBeans.size() - 1) {
                    endPoint = latLngBean;
                }
                polylinePoints.add(latLngBean);
            }
            if (polylinePoints.size() > 0) {
                PolylineOptions polylineOptions = new PolylineOptions();
                // Width is 10 dp through dp2px, and colorValues holds exactly one colour per
                // point.
                polylineOptions.width(CommonUtils.dp2px(10));
                polylineOptions.setDottedLine(false);
                polylineOptions.useGradient(true);
                polylineOptions.colorValues(colorValues);
                polylineOptions.addAll(polylinePoints);

                Polyline polyline = aMapView.addPolyline(polylineOptions);
                eventPolylineMaps.put(type, polyline);

                // 起点marker
                View startText = View.inflate(mContext, R.layout.map_line_markers, null);
                startText.findViewById(R.id.mapLineMarkersContentTv).setVisibility(View.GONE);
                startText.findViewById(R.id.mapLineStartMarkers).setVisibility(View.VISIBLE);
                startText.findViewById(R.id.mapLineEndMarkers).setVisibility(View.GONE);
                // An anchor y of 0.75 puts the point three quarters of the way down the marker
                // image.
                MarkerOptions startMarkerOption = new MarkerOptions().position(startPoint).anchor(0.5f, 0.75f).icon(BitmapDescriptorFactory.fromView(startText));
                // 终点marker
                Marker startMarker = aMapView.addMarker(startMarkerOption);
                View endText = View.inflate(mContext, R.layout.map_line_markers, null);
                endText.findViewById(R.id.mapLineMarkersContentTv).setVisibility(View.GONE);
                endText.findViewById(R.id.mapLineStartMarkers).setVisibility(View.GONE);
                endText.findViewById(R.id.mapLineEndMarkers).setVisibility(View.VISIBLE);
                MarkerOptions endMarkerOption = new MarkerOptions().position(endPoint).anchor(0.5f, 0.75f).icon(BitmapDescriptorFactory.fromView(endText));
                Marker endMarker = aMapView.addMarker(endMarkerOption);
                // 保存起点终点
                eventStartEndMarkerMaps.put(type, new ArrayList<>(Arrays.asList(startMarker, endMarker)));
            }
        } catch (Exception ignored) {
        }
    }

    @SuppressLint({"MissingPermission", "InflateParams"})
    private void showMapKmMarker(int type, ArrayList<String> kmBeans, boolean isAllLine) {
        // Posts the kilometre drawing through backgroundHandler after 100 ms and skips it when the
        // base class's isThreadRunning is false or the screen is finishing. The zoom level picks
        // start index and step: level 0 takes every entry, level 1 indices 1, 3, 5, level 2
        // indices 3, 7, 11 and level 3 indices 9, 19, 29, because stepSize is added on top of the
        // loop's own increment. For example, 12 entries at level 2 give 3 markers.
        try {
            backgroundHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!isThreadRunning) return;// 如果线程已经停止，则不执行绘制操作
                        if (isFinishing()) return;
                        if (!kmBeans.isEmpty()) {
                            int stepSize = 0;
                            // 按缩放等级决定公里点的间隔
                            if (currentMarathonLineKmShowLevel == 0) {
                                stepSize = 0;
                            } else if (currentMarathonLineKmShowLevel == 1) {
                                stepSize = 1;
                            } else if (currentMarathonLineKmShowLevel == 2) {
                                stepSize = 3;
                            } else if (currentMarathonLineKmShowLevel == 3) {
                                stepSize = 9;
                            }

                            ArrayList<Marker> eventMarkerBeans = new ArrayList<>();
                            for (int i = stepSize; i < kmBeans.size(); i++) {
                                String kmBean = kmBeans.get(i);
                                String lat = kmBean.split(",")[0];
                                String lng = kmBean.split(",")[1];
                                String kmText = kmBean.split(",")[2];
                                LatLng endMarkerLatLng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
                                View kmTextMakeView = View.inflate(mContext, R.layout.map_line_markers, null);
                                TextView kmTextMakeTv = kmTextMakeView.findViewById(R.id.mapLineMarkersContentTv);
                                kmTextMakeTv.setVisibility(View.VISIBLE);
                                kmTextMakeView.findViewById(R.id.mapLineStartMarkers).setVisibility(View.GONE);
                                kmTextMakeView.findViewById(R.id.mapLineEndMarkers).setVisibility(View.GONE);
                                kmTextMakeTv.setText(kmText);
                                BitmapDescriptor endMarkerOption = BitmapDescriptorFactory.fromView(kmTextMakeView);
                                MarkerOptions startMarkerOptions = new MarkerOptions().position(endMarkerLatLng).icon(endMarkerOption);
                                Marker startMarker = aMapView.addMarker(startMarkerOptions);
                                eventMarkerBeans.add(startMarker);
                                i = i + stepSize;
                            }
                            // The new list replaces the group's entry; showMarathonLineShow
                            // destroyed the previous markers before posting this task.
                            eventKmMarkerMaps.put(type, eventMarkerBeans);
                        }

                        // Fits the camera to all points only when asked and no rescue spot is on
                        // the map, so an active rescue keeps the camera where the rescue poll put
                        // it.
                        if (isAllLine) {
                            if (null == sosLocationMarker) {
                                zoomToSpanWithCenter();// 显示全部线路
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }, 100);
        } catch (Exception e) {
        }
    }

    @SuppressLint("MissingPermission")
    private void showMapPointMarker(int type, ArrayList<String> pointBeans) {
        // Same posting pattern with no delay. Each service point gets an icon chosen by its type,
        // 3 to 6, plus its label; any other type keeps the layout's default icon.
        try {
            backgroundHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!isThreadRunning) return;// 如果线程已经停止，则不执行绘制操作
                        if (isFinishing()) return;
                        if (!pointBeans.isEmpty()) {
                            ArrayList<Marker> eventMarkerBeans = new ArrayList<>();
                            for (int i = 0; i < pointBeans.size(); i++) {
                                String pointBean = pointBeans.get(i);
                                String lat = pointBean.split(",")[0];
                                String lng = pointBean.split(",")[1];
                                String pointType = pointBean.split(",")[2];
                                String pointKmText = pointBean.split(",")[3];
                                LatLng endMarkerLatLng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
                                View kmTextMakeView = View.inflate(mContext, R.layout.map_line_markers, null);
                                kmTextMakeView.findViewById(R.id.mapLineMarkersJingTaiLayout).setVisibility(View.VISIBLE);
                                ImageView mapLineMarkersJingTaiIconIv = kmTextMakeView.findViewById(R.id.mapLineMarkersJingTaiIconIv);
                                TextView mapLineMarkersJingTaiContentTv = kmTextMakeView.findViewById(R.id.mapLineMarkersJingTaiContentTv);
                                if (TextUtils.equals(pointType, "3")) {
                                    mapLineMarkersJingTaiIconIv.setImageResource(R.mipmap.ic_marker_yiliaozhihui);
                                } else if (TextUtils.equals(pointType, "4")) {
                                    mapLineMarkersJingTaiIconIv.setImageResource(R.mipmap.ic_marker_yiyuan);
                                } else if (TextUtils.equals(pointType, "5")) {
                                    mapLineMarkersJingTaiIconIv.setImageResource(R.mipmap.ic_marker_bujizhan);
                                } else if (TextUtils.equals(pointType, "6")) {
                                    mapLineMarkersJingTaiIconIv.setImageResource(R.mipmap.ic_marker_shuizhan);
                                }
                                mapLineMarkersJingTaiContentTv.setText(pointKmText);
                                BitmapDescriptor endMarkerOption = BitmapDescriptorFactory.fromView(kmTextMakeView);
                                MarkerOptions startMarkerOptions = new MarkerOptions().position(endMarkerLatLng).icon(endMarkerOption);
                                Marker startMarker = aMapView.addMarker(startMarkerOptions);
                                eventMarkerBeans.add(startMarker);
                            }
                            eventPointMarkerMaps.put(type, eventMarkerBeans);
                        }
                    } catch (Exception e) {
                    }
                }
            }, 0);
        } catch (Exception e) {
        }
    }

    @SuppressLint("MissingPermission")
    private void showMapDynamicPointMarker(List<MarathonDynamicPointBean.DataChild> eventDetailsLineDataMapChildList) {
        // Draws or moves moving-unit markers. Categories "2" and "4" show only their own icon,
        // centred on the point; every other category shows an icon with a label bubble whose
        // background depends on the category, and "5" and "6" share icon and background with "6"
        // showing one more image. When marker count equals point count, existing markers are only
        // moved, so icon and label keep what they showed when created.
        try {
            backgroundHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!isThreadRunning) return;// 如果线程已经停止，则不执行绘制操作
                        if (isFinishing()) return;
                        if (null == eventDetailsLineDataMapChildList || eventDetailsLineDataMapChildList.isEmpty()) {
                            return;
                        }
                        for (int i = 0; i < eventDetailsLineDataMapChildList.size(); i++) {
                            LatLng endMarkerLatLng = null;
                            // Each point is tried on its own and a failing point is skipped. In
                            // build mode the marker list then ends shorter than the response, so
                            // the next poll sees different sizes and rebuilds the whole set.
                            try {
                                MarathonDynamicPointBean.DataChild dataChild = eventDetailsLineDataMapChildList.get(i);
                                String lat = dataChild.getLat();
                                String lng = dataChild.getLng();
                                String pointKmText = dataChild.getBubble();
                                String type = dataChild.getContest_gps_category();
                                endMarkerLatLng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
                                View kmTextMakeView = View.inflate(mContext, R.layout.map_line_markers, null);
                                kmTextMakeView.findViewById(R.id.mapLineMarkersDongTaiLayout).setVisibility(View.VISIBLE);
                                ImageView mapLineMarkersDongTaiTouCheIconIv = kmTextMakeView.findViewById(R.id.mapLineMarkersDongTaiTouCheIconIv);
                                ImageView mapLineMarkersDongTaiWeiCheIconIv = kmTextMakeView.findViewById(R.id.mapLineMarkersDongTaiWeiCheIconIv);
                                ImageView mapLineMarkersDongTaiIconIv = kmTextMakeView.findViewById(R.id.mapLineMarkersDongTaiIconIv);
                                LinearLayout mapLineMarkersDongTaiContentLayout = kmTextMakeView.findViewById(R.id.mapLineMarkersDongTaiContentLayout);
                                ImageView mapLineMarkersDongTaiQiXingIv = kmTextMakeView.findViewById(R.id.mapLineMarkersDongTaiQiXingIv);
                                TextView mapLineMarkersDongTaiContentTv = kmTextMakeView.findViewById(R.id.mapLineMarkersDongTaiContentTv);
                                boolean isTouChe = TextUtils.equals(type, "2");
                                if (isTouChe) {
                                    mapLineMarkersDongTaiTouCheIconIv.setVisibility(View.VISIBLE);
                                } else {
                                    if (TextUtils.equals(type, "4")) {
                                        mapLineMarkersDongTaiWeiCheIconIv.setVisibility(View.VISIBLE);
                                    } else {
                                        mapLineMarkersDongTaiIconIv.setVisibility(View.VISIBLE);
                                        mapLineMarkersDongTaiContentLayout.setVisibility(View.VISIBLE);
                                        mapLineMarkersDongTaiContentTv.setText(pointKmText);
                                        if (TextUtils.equals(type, "1")) {
                                            mapLineMarkersDongTaiIconIv.setImageResource(R.mipmap.ic_marker_jiuhuche);
                                            mapLineMarkersDongTaiContentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_40));
                                        } else if (TextUtils.equals(type, "3")) {
                                            mapLineMarkersDongTaiIconIv.setImageResource(R.mipmap.ic_marker_shourongche);
                                            mapLineMarkersDongTaiContentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_43));
                                        } else if (TextUtils.equals(type, "5")) {
                                            mapLineMarkersDongTaiIconIv.setImageResource(R.mipmap.ic_marker_aed);
                                            mapLineMarkersDongTaiContentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_41));
                                        } else if (TextUtils.equals(type, "6")) {
                                            mapLineMarkersDongTaiIconIv.setImageResource(R.mipmap.ic_marker_aed);
                                            mapLineMarkersDongTaiContentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_41));
                                            mapLineMarkersDongTaiQiXingIv.setVisibility(View.VISIBLE);
                                        } else if (TextUtils.equals(type, "7")) {
                                            mapLineMarkersDongTaiIconIv.setImageResource(R.mipmap.ic_marker_wuziche);
                                            mapLineMarkersDongTaiContentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_43));
                                        } else if (TextUtils.equals(type, "8")) {
                                            mapLineMarkersDongTaiIconIv.setImageResource(R.mipmap.ic_marker_yiliaozhan);
                                            mapLineMarkersDongTaiContentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_42));
                                        } else if (TextUtils.equals(type, "9")) {
                                            mapLineMarkersDongTaiIconIv.setImageResource(R.mipmap.ic_marker_yiliaozhongxin);
                                            mapLineMarkersDongTaiContentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_41));
                                        } else if (TextUtils.equals(type, "11")) {
                                            mapLineMarkersDongTaiIconIv.setImageResource(R.mipmap.ic_marker_bugangche);
                                            mapLineMarkersDongTaiContentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_43));
                                        }
                                    }
                                }

                                // Reuse by index holds only while the response keeps the order in
                                // which the markers were built.
                                if (eventDynamicPointMarkers.size() == eventDetailsLineDataMapChildList.size()) {
                                    Marker startMarker = eventDynamicPointMarkers.get(i);
                                    startMarker.setPosition(endMarkerLatLng);
                                } else {
                                    BitmapDescriptor endMarkerOption = BitmapDescriptorFactory.fromView(kmTextMakeView);
                                    float anchorX, anchorY;
                                    if (TextUtils.equals(type, "4") || TextUtils.equals(type, "2")) {
                                        anchorX = 0.5f;
                                        anchorY = 0.5f;
                                    } else {
                                        // Bubble markers are anchored at the icon's centre: half
                                        // of 32 dp across, and half of 32 dp plus 9 dp down, each
                                        // divided by the view's size. With a 200 × 100 px view and
                                        // dp2px giving 96 and 27 px, that is 48/200 = 0.24 and
                                        // 75/100 = 0.75.
                                        anchorX = ((float) CommonUtils.dp2px(32) / 2f) / kmTextMakeView.getWidth();
                                        anchorY = ((float) CommonUtils.dp2px(32) / 2f + CommonUtils.dp2px(9)) / kmTextMakeView.getHeight();
                                    }
                                    MarkerOptions startMarkerOptions = new MarkerOptions().position(endMarkerLatLng).icon(endMarkerOption);
                                    startMarkerOptions.anchor(anchorX, anchorY);
                                    Marker startMarker = aMapView.addMarker(startMarkerOptions);
                                    eventDynamicPointMarkers.add(startMarker);
                                }
                            } catch (Exception e) {
                            }
                        }
                        // Old markers are destroyed 500 ms after the new set is drawn, so the new
                        // set is on the map before the old one goes.
                        if (!eventDynamicPointMarkersOld.isEmpty()) {
                            backgroundHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isFinishing()) return;
                                    for (Marker marker : eventDynamicPointMarkersOld) {
                                        marker.destroy();
                                    }
                                    eventDynamicPointMarkersOld.clear();
                                }
                            }, 500);
                        }
                    } catch (Exception e) {
                        LogUtils.log(LogUtils.Type.D, "Test->", "Error:" + e.getLocalizedMessage());
                    }
                }
            }, 0);
        } catch (Exception e) {
        }
    }

    /**
     * 获取所有点位
     */
    private ArrayList<LatLng> getLatLngAll() {
        // Gathers kilometre marker positions, start and end markers, and track points of every
        // loaded group, selected or not, as input to zoomToSpanWithCenter's bounds.
        ArrayList<LatLng> latLngItem = new ArrayList<>();

        Iterator iterator = eventKmMarkerMaps.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry items = (Map.Entry) iterator.next();
            ArrayList<Marker> eventMarkerBeans = (ArrayList<Marker>) items.getValue();
            if (null != eventMarkerBeans) {
                for (Marker marker : eventMarkerBeans) {
                    latLngItem.add(marker.getPosition());
                }
            }
        }

        Iterator startEndIterator = eventStartEndMarkerMaps.entrySet().iterator();
        while (startEndIterator.hasNext()) {
            Map.Entry items = (Map.Entry) startEndIterator.next();
            ArrayList<Marker> eventMarkerBeans = (ArrayList<Marker>) items.getValue();
            if (null != eventMarkerBeans) {
                for (Marker marker : eventMarkerBeans) {
                    latLngItem.add(marker.getPosition());
                }
            }
        }

        Iterator iteratorMap = eventLineMaps.entrySet().iterator();
        while (iteratorMap.hasNext()) {
            Map.Entry items = (Map.Entry) iteratorMap.next();
            ArrayList<LatLng> eventLineLatLngBeans = (ArrayList<LatLng>) items.getValue();
            if (null != eventLineLatLngBeans) {
                latLngItem.addAll(eventLineLatLngBeans);
            }
        }
        return latLngItem;
    }

    private void showLocationHintDialog() {
        // Asks for location permission unless the user refused within the last day. Any stored
        // time other than -1 counts as a refusal; if less than 86,400,000 ms have passed, nothing
        // is shown. A refusal 3 hours ago is 10,800,000 ms, so the dialog stays hidden.
        Long location_permission_time = SpUtil.getInstance().getLong("location_permission_time");
        if (location_permission_time != -1) {
            long cut_time = System.currentTimeMillis() - location_permission_time;// 间隔一天
            if (cut_time < 24 * 60 * 60 * 1000)
                return;
        }
        // 位置信息需要打开权限
        new CenterHintCenterDialog(EventDetailsActivity.this).setHintContent(getString(R.string.text_permissionDialogHint1))
                .setOnHintCenterDialogListener(new CenterHintCenterDialog.HintCenterDialogListener() {
                    @Override
                    public void onConfirm() {
                        applyLocationPermission();
                    }

                    @Override
                    public void onDismiss() {
                        // Closing the dialog records the refusal time and clears the saved
                        // location, which the saved-location checks in onClick read afterwards.
                        SpUtil.getInstance().putLong("location_permission_time", System.currentTimeMillis());
                        SpUtil.getInstance().putLocation(null);
                    }
                })
                .show();
    }

    private void applyLocationPermission() {
        // Requests location permission through the project helper. Granting starts location
        // updates at once; refusing records the time used by the one-day quiet period.
        PermissionUtils permissionUtils = new PermissionUtils(mContext);
        permissionUtils.setCallBack(new PermissionUtils.CallBack() {
            @Override
            public void onGrant() {
                initMapLocation();
            }

            @Override
            public void onDenied(List<String> deniedList) {
                SpUtil.getInstance().putLong("location_permission_time", System.currentTimeMillis());// 间隔一天
                ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_notPermissionHint), getString(R.string.text_location_permission)));
            }
        });
        permissionUtils.startPermission(PermissionConstant.getPermissionList(false, false, true, false));
    }

    private void initMapView() {
        // The MapView gets onCreate with the saved state before getMap is read. The map, sensor
        // helper, camera, listeners and controls are set up only while aMapView is still null, so
        // a second call changes nothing else.
        binding.eventDetailsMapView.onCreate(mSavedInstanceState);
        if (null == aMapView) {
            aMapView = binding.eventDetailsMapView.getMap();
            // 运动方向传感器初始化
            mSensorHelper = new SensorEventHelper(mContext);
            // The sensor helper rotates the user's flat avatar marker with the device heading once
            // addCurrentUserMarker hands it the marker.
            mSensorHelper.registerSensorListener();
            // 地图的缩放级别，值越大，显示的范围越小
            CameraUpdate zoomTo = CameraUpdateFactory.zoomTo(16f);
            aMapView.animateCamera(zoomTo);
            showMapType = "2";
            aMapView.setMapType(AMap.MAP_TYPE_SATELLITE);
            // 关闭路况
            aMapView.setTrafficEnabled(false);
            aMapView.setOnMapTouchListener(new AMap.OnMapTouchListener() {
                @Override
                public void onTouch(MotionEvent motionEvent) {
                    // Any drag turns camera following off, so the location layer stops pulling the
                    // map back.
                    if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                        isMapMoveCameraCenter = false;
                    }
                }
            });
            aMapView.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
                // One info-window view is inflated once and reused for every marker; render
                // refills it and sets a fresh click listener each time.
                View infoWindow = null;

                @Override
                public View getInfoWindow(Marker marker) {
                    if (infoWindow == null) {
                        infoWindow = LayoutInflater.from(mContext).inflate(R.layout.map_custom_info_window, null);
                    }
                    render(marker, infoWindow);
                    // Windows are shown for a marker with id "check", the search marker and the
                    // post marker. A window request for the post marker or any other marker first
                    // removes the search marker, and other markers get null from this method.
                    if ((TextUtils.equals(marker.getId(), "check")) ||
                            (null != searchUsermarker && TextUtils.equals(marker.getId(), searchUsermarker.getId()))) {
                        return infoWindow;
                    } else if (null != buGangMarker && TextUtils.equals(marker.getId(), buGangMarker.getId())) {
                        if (null != searchUsermarker) {
                            searchUsermarker.remove();
                            searchUsermarker = null;
                        }
                        return infoWindow;
                    } else {
                        if (null != searchUsermarker) {
                            searchUsermarker.remove();
                            searchUsermarker = null;
                        }
                    }
                    return null;
                }

                public void render(Marker marker, View view) {
                    String title = marker.getTitle();
                    TextView infoWindow1Tv = view.findViewById(R.id.mapCustomInfoWindow1Tv);
                    String snippet = marker.getSnippet();
                    TextView infoWindow2Tv = view.findViewById(R.id.mapCustomInfoWindow2Tv);
                    LatLng position1 = marker.getPosition();
                    infoWindow1Tv.setText(title);
                    infoWindow2Tv.setText(snippet);
                    TextView infoWindowToTv = view.findViewById(R.id.mapCustomInfoWindowToTv);
                    // The navigation link routes from the saved location to the marker that owns
                    // the window. For the search marker the marker is removed once an app is
                    // picked; for the post marker only its window is hidden.
                    infoWindowToTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != searchUsermarker && TextUtils.equals(marker.getId(), searchUsermarker.getId())) {
                                LatLng position1 = searchUsermarker.getPosition();
                                if (!isSpUtilsLatLngValid()) return;
                                BottomSelectToMapDialog bottomSelectToMapDialog = new BottomSelectToMapDialog(EventDetailsActivity.this,
                                        new LatLng(position1.latitude, position1.longitude), new LatLng(Double.parseDouble(SpUtil.getInstance().getString("latitude")), Double.parseDouble(SpUtil.getInstance().getString("longitude"))), searchUsermarker.getTitle());
                                bottomSelectToMapDialog.show();
                                bottomSelectToMapDialog.setOnSelectMapListener(new BottomSelectToMapDialog.SelectedMapListener() {
                                    @Override
                                    public void onSelectType(int type) {
                                        searchUsermarker.remove();
                                    }

                                    @Override
                                    public void onDismiss() {
                                    }
                                });
                            } else if (null != buGangMarker && TextUtils.equals(marker.getId(), buGangMarker.getId())) {
                                LatLng position1 = buGangMarker.getPosition();
                                if (!isSpUtilsLatLngValid()) return;
                                BottomSelectToMapDialog bottomSelectToMapDialog = new BottomSelectToMapDialog(EventDetailsActivity.this,
                                        new LatLng(position1.latitude, position1.longitude), new LatLng(Double.parseDouble(SpUtil.getInstance().getString("latitude")), Double.parseDouble(SpUtil.getInstance().getString("longitude"))), getString(R.string.text_sosInjury9));
                                bottomSelectToMapDialog.show();
                                bottomSelectToMapDialog.setOnSelectMapListener(new BottomSelectToMapDialog.SelectedMapListener() {
                                    @Override
                                    public void onSelectType(int type) {
                                        buGangMarker.hideInfoWindow();
                                    }

                                    @Override
                                    public void onDismiss() {
                                    }
                                });
                            }
                        }
                    });
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }
            });
            // 监听定位点，移动地图
            aMapView.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    // This listener follows the map's own location layer, while currentLatLng is
                    // fed separately by mLocClient. The empty zoom type keeps following switched
                    // on.
                    if (isMapMoveCameraCenter)
                        moveCameraCenter(new LatLng(location.getLatitude(), location.getLongitude()), 15, "");
                }
            });
            // 监听
            aMapView.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    if (cameraPosition != null) {
                        binding.eventDetailsMapScaleView.refreshScaleView(aMapView);
                    }
                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // isUpdate becomes true only when the level changes, so pans and zooms within
                    // one band do not rebuild kilometre markers; a change rebuilds them for every
                    // selected group.
                    boolean isUpdate = false;// 是否需要重新绘制公里点
                    // Zoom bands pick the level: below 11 gives 3, from 11 up to but not including
                    // 13 gives 2, 13 through 15 gives 1, above 15 gives 0. For example, zoom 14.2
                    // gives level 1, every second marker.
                    if (cameraPosition.zoom < 11) {
                        if (currentMarathonLineKmShowLevel != 3) {
                            currentMarathonLineKmShowLevel = 3;
                            isUpdate = true;
                        }
                        LogUtils.log(LogUtils.Type.D, "Test->", "缩放等级显示5Km");
                    } else if (cameraPosition.zoom >= 11 && cameraPosition.zoom < 13) {
                        if (currentMarathonLineKmShowLevel != 2) {
                            currentMarathonLineKmShowLevel = 2;
                            isUpdate = true;
                        }
                    } else if (cameraPosition.zoom >= 13 && cameraPosition.zoom <= 15) {
                        if (currentMarathonLineKmShowLevel != 1) {
                            currentMarathonLineKmShowLevel = 1;
                            isUpdate = true;
                        }
                        LogUtils.log(LogUtils.Type.D, "Test->", "缩放等级显示1Km");
                    } else {
                        if (currentMarathonLineKmShowLevel != 0) {
                            currentMarathonLineKmShowLevel = 0;
                            isUpdate = true;
                        }
                        LogUtils.log(LogUtils.Type.D, "Test->", "缩放等级显示0.5Km-" + cameraPosition.zoom);
                    }

                    // km绘制
                    if (isUpdate)
                        showMarathonLineShow(0, false, true, false, false);
                }
            });

            UiSettings mUiSettings = aMapView.getUiSettings();
            // 是否显示指南针
            mUiSettings.setCompassEnabled(true);
            mUiSettings.setZoomControlsEnabled(false);
            // 关闭比例尺控件
            mUiSettings.setScaleControlsEnabled(false);
            mUiSettings.setLogoPosition(0);
            // Logo距离屏幕底部的距离
            mUiSettings.setLogoBottomMargin(CommonUtils.dp2px(82));
        }
    }

    @Override
    protected void onPause() {
        // Sensors and location updates pause with the screen and onResume restarts them; the
        // MapView receives each lifecycle call as well.
        super.onPause();
        if (null != mSensorHelper) {
            mSensorHelper.unRegisterSensorListener();
        }
        if (null != mLocClient) {
            mLocClient.stopLocation();
        }
        binding.eventDetailsMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The notification check is posted to run after the view is laid out, and it runs again on
        // every resume.
        binding.layout_2.post(new Runnable() {
            @Override
            public void run() {
                isNotify();
            }
        });
        binding.eventDetailsMapView.onResume();
        if (null != mLocClient) {
            mLocClient.startLocation();
        }
        if (null != mSensorHelper) {
            mSensorHelper.registerSensorListener();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.eventDetailsMapView.onSaveInstanceState(outState);
    }

    /**
     * Back during a connected call or a ring, full-screen or small, is consumed here. It becomes
     * the same end or cancel request that finish uses, so the screen closes only after the server
     * answers. In other states isFinish is reset before the default back handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TextUtils.equals(switchBackstageVideoZoomType, "1") || TextUtils.equals(switchBackstageVideoZoomType, "0")) {// 结束通话
                isFinish = true;
                endLiveVideo();
                return true;
            } else if (TextUtils.equals(switchBackstageVideoZoomType, "2") || TextUtils.equals(switchBackstageVideoZoomType, "4")) {// 取消
                isFinish = true;
                cancelLiveVideo();
                return true;
            }
            isFinish = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * In states "0", "1", "2" and "4", finish does not close the screen. It sets isFinish and asks
     * the server to end or cancel the call. That request's success callback sets state "3" and calls
     * finish again, which then reaches super.finish. Any other state closes at once.
     */
    @Override
    public void finish() {
        if (TextUtils.equals(switchBackstageVideoZoomType, "1") || TextUtils.equals(switchBackstageVideoZoomType, "0")) {// 结束通话
            isFinish = true;
            endLiveVideo();
        } else if (TextUtils.equals(switchBackstageVideoZoomType, "2") || TextUtils.equals(switchBackstageVideoZoomType, "4")) {// 取消
            isFinish = true;
            cancelLiveVideo();
        } else {
            isFinish = false;
            super.finish();
        }
    }

    // 销毁
    @Override
    protected void onDestroy() {
        // Releases everything the screen started: geofence and receiver, screen-on flag, sound,
        // sensor, MapView, both polling chains, the location client and the RTC engine. The engine
        // is destroyed here when the call state never went through the idle teardown, for example
        // when finish closed the screen straight from a cancel or end success.
        super.onDestroy();
        stopGeoFenceMonitoring();// 停止地理围栏监控
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Mp3MediaPlayerUtils.getInstance().stop();
        if (null != mSensorHelper) {
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
        binding.eventDetailsMapView.onDestroy();
        dynamicTimeHandler.removeCallbacksAndMessages(null);
        realTimeHandler.removeCallbacksAndMessages(null);
        if (null != mLocClient) {
            mLocClient.stopLocation();
            //销毁定位客户端。
            mLocClient.onDestroy();
        }

        // 小窗口直播
        if (null != mAliRtcEngine) {
            mAliRtcEngine.destroy();
        }
    }

    /**
     * Avatar image view inside the user's marker; null also signals that the marker must be
     * rebuilt.
     */
    private ImageView mapUserMarkers;
    /**
     * User marker, temporary search marker and post marker; every moveCameraCenter removes
     * searchUsermarker.
     */
    private Marker myUserMarker, searchUsermarker, buGangMarker;
    private SensorEventHelper mSensorHelper;
    /**
     * Last nonzero fix from mLocClient. It is null until the first fix and is checked before
     * injury and SOS submissions.
     */
    private LatLng currentLatLng;
    /**
     * Emergency-spot marker, present only during a rescue; its position is the end point of every
     * walking route.
     */
    private Marker sosLocationMarker;
    private AMapLocationClient mLocClient;
    /**
     * Camera-follow flag: on only after the location button, off after a drag, a fit-all, or any
     * move with zoom type "2".
     */
    private boolean isMapMoveCameraCenter = false;
    /**
     * Starts location updates and styles the map's location layer. Any exception from creating or
     * configuring the client is rethrown unchecked.
     */
    private void initMapLocation() {
        try {
            mLocClient = new AMapLocationClient(mContext);
            // 定位图标
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.interval(1000L);// 定位间隔，1秒
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框的颜色
            myLocationStyle.radiusFillColor(Color.argb(40, 4, 138, 200));// 设置圆形的填充颜色
            myLocationStyle.myLocationType(2);
            // The layer's own marker is hidden; the user appears through the avatar marker from
            // addCurrentUserMarker instead.
            myLocationStyle.showMyLocation(false);
            aMapView.setMyLocationStyle(myLocationStyle);
            aMapView.setMyLocationEnabled(true); // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            // 给定位客户端对象设置定位监听
            mLocClient.setLocationListener((new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    double latitude = amapLocation.getLatitude();
                    double lontitude = amapLocation.getLongitude();
                    // A fix with either coordinate exactly 0 is dropped, so currentLatLng and the
                    // saved location keep the last usable fix.
                    if (latitude == 0 || lontitude == 0) return;
                    boolean isFirstLatLng = false;
                    if (null == currentLatLng) {// 第一次
                        isFirstLatLng = true;
                    }
                    currentLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    // The saved location is what the onClick checks and the route origins read.
                    SpUtil.getInstance().putLocation(amapLocation);

                    // 发送消息
                    Bundle mBundle = new Bundle();
                    mBundle.putDouble("Latitude", amapLocation.getLatitude());
                    mBundle.putDouble("Longitude", amapLocation.getLongitude());
                    RxBusBean mRxBusBean = new RxBusBean();
                    mRxBusBean.setBundler(mBundle);
                    mRxBusBean.setType("MapLocation");
                    // Other screens receive each fix through a "MapLocation" bus message carrying
                    // latitude and longitude.
                    EventBus.getDefault().post(mRxBusBean);

                    // During a rescue the user's marker stays hidden; submitInjuryEnd and
                    // sosInjuryEnd bring it back.
                    if (injuryState == 0) {
                        addCurrentUserMarker(currentLatLng);
                    }
                    // Only the first fix moves the camera; later fixes move it only through the
                    // follow flag.
                    if (isFirstLatLng) {// 首次定位时移动到当前位置
                        moveCameraCenter(currentLatLng, 15, "2");
                    }
                }
            }));
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            // 优先返回GPS定位结果
            mLocationOption.setGpsFirst(true);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 高精度模式
            // Network timeout of 1000 ms for each location request.
            mLocationOption.setHttpTimeOut(1000);// 连接超时时间
            mLocClient.setLocationOption(mLocationOption);// 将定位参数设置给定位客户端
            mLocClient.startLocation();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Geofence client and receiver exist only while a helper views an active rescue;
     * stopGeoFenceMonitoring clears both.
     */
    private GeoFenceClient mGeoFenceClient;
    public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";
    private BroadcastReceiver mGeoFenceReceiver;
    /**
     * The arrival sound plays at most once per screen instance, because the flag is never reset.
     */
    private boolean isVolunteersArrivedAtEmergencyPlayedMp3 = false;
    private void createMapGeoFenceClient(LatLng latLng) {
        // Sets up a 30 m circular fence around the rescue spot that reports entering, leaving and
        // staying, plus a receiver for its broadcasts. It returns at once while a client exists,
        // so the fence keeps the first spot it was given until stopGeoFenceMonitoring clears it.
        if (null != mGeoFenceClient) return;
        // 监听进入、离开、停留
        mGeoFenceClient = new GeoFenceClient(getApplicationContext());
        mGeoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_OUT | GeoFenceClient.GEOFENCE_STAYED);

        // 创建一个中心点坐标
        DPoint centerPoint = new DPoint();
        centerPoint.setLatitude(latLng.latitude);// 纬度
        centerPoint.setLongitude(latLng.longitude);// 经度
        // 添加圆形地理围栏
        float radius = 30f;// 单位为米
        String customId = "1001"; // 自定义这个圆形的唯一标识
        mGeoFenceClient.addGeoFence(centerPoint, radius, customId);

        // 设置回调监听
        GeoFenceListener geoFenceListener = new GeoFenceListener() {
            // 创建围栏回调
            @Override
            public void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId) {
                if (errorCode == 0) {
                    LogUtils.log(LogUtils.Type.D, "test->", "地理围栏：添加围栏成功-" + errorCode + "-" + customId);
                } else {
                    LogUtils.log(LogUtils.Type.D, "test->", "地理围栏：添加围栏失败-" + errorCode + "-" + customId);
                }
            }
        };

        mGeoFenceClient.setGeoFenceListener(geoFenceListener);
        // 创建围栏触发的广播
        mGeoFenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);
        // 初始化BroadcastReceiver
        mGeoFenceReceiver = new BroadcastReceiver() {
            // 接收用户进出地理围栏的广播
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (TextUtils.equals(action, GEOFENCE_BROADCAST_ACTION)) {
                    Bundle bundle = intent.getExtras();
                    if (null != bundle) {
                        // Event 1 plays the arrival sound once; 2 and 4 are only logged, and
                        // anything else is ignored.
                        int status = bundle.getInt("event");
                        String customId = bundle.getString("customId");
                        String fenceId = bundle.getString("fenceid");
                        GeoFence fence = bundle.getParcelable("fence");
                        LogUtils.log(LogUtils.Type.D, "Test->", "地理围栏：" + fenceId + "<->" + customId + "<->" + status);
                        switch (status) {
                            case 1: {// 进入
                                LogUtils.log(LogUtils.Type.D, "test->", "进入地理围栏: " + fenceId);
                                if (!isVolunteersArrivedAtEmergencyPlayedMp3) {
                                    isVolunteersArrivedAtEmergencyPlayedMp3 = true;
                                    Mp3MediaPlayerUtils instance = Mp3MediaPlayerUtils.getInstance();
                                    instance.init(mContext, R.raw.event_arrive_xian_chang, false);
                                    instance.start();
                                }
                                break;
                            }
                            case 2: {// 离开
                                LogUtils.log(LogUtils.Type.D, "test->", "离开地理围栏: " + fenceId);
                                break;
                            }
                            case 4: {// 停留
                                LogUtils.log(LogUtils.Type.D, "test->", "停留在地理围栏内: " + fenceId);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
            }
        };
        // 注册广播
        registerGeoFenceReceiver();
    }

    private void registerGeoFenceReceiver() {
        // The filter also includes the connectivity action, but onReceive acts only on the
        // geofence action. The receiver is registered as not exported.
        if (mGeoFenceReceiver != null) {
            // 初始化IntentFilter
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(GEOFENCE_BROADCAST_ACTION);
            // 注册接收
            ContextCompat.registerReceiver(mContext, mGeoFenceReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            LogUtils.log(LogUtils.Type.D, "test->", "地理围栏接收器已注册");
        }
    }

    /**
     * 结束
     */
    private void stopGeoFenceMonitoring() {
        // 先取消广播接收器注册
        unregisterGeoFenceReceiver();
        // The receiver goes first, then the fences. Nulling the client lets
        // createMapGeoFenceClient run again for the next rescue, and after a successful run a
        // second call does nothing.
        if (mGeoFenceClient != null) {
            try {
                // 删除所有已添加的地理围栏
                mGeoFenceClient.removeGeoFence();
                // 释放客户端引用
                mGeoFenceClient = null;
                LogUtils.log(LogUtils.Type.D, "test->", "地理围栏监控已停止");
            } catch (Exception e) {
                LogUtils.log(LogUtils.Type.E, "test->", "停止地理围栏失败: " + e.getMessage());
            }
        }
    }

    /**
     * 仅取消广播接收器
     */
    private void unregisterGeoFenceReceiver() {
        // If the receiver was not registered, the exception is logged and the field stays set.
        if (mGeoFenceReceiver != null) {
            try {
                unregisterReceiver(mGeoFenceReceiver);
                mGeoFenceReceiver = null; // 清空引用
                LogUtils.log(LogUtils.Type.D, "test->", "地理围栏接收器已注销");
            } catch (IllegalArgumentException e) {
                LogUtils.log(LogUtils.Type.E, "test->", "注销接收器失败: " + e.getMessage());
            }
        }
    }

    @SuppressLint("InflateParams")
    private void addCurrentUserMarker(LatLng latLng) {
        // Moves the existing avatar marker, or builds a new one from the user's saved avatar. A
        // new marker is placed where this call was made, only after the image loads, and is then
        // handed to the sensor helper; until it exists, each call starts another load.
        if (null != myUserMarker) {
            myUserMarker.setPosition(latLng);
        } else {
            View mapLineMarkersLayout = View.inflate(mContext, R.layout.map_line_markers, null);
            mapLineMarkersLayout.findViewById(R.id.mapUserMarkersIvLayout).setVisibility(View.VISIBLE);
            mapUserMarkers = mapLineMarkersLayout.findViewById(R.id.mapUserMarkersIv);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.ic_mine_avatar)
                    .error(R.mipmap.ic_mine_avatar)
                    .format(DecodeFormat.PREFER_RGB_565);
            Glide.with(mContext)
                    .asBitmap()
                    .load(HttpConst.BASE_IMAGE_URL + SpUtil.getInstance().getString("avatar"))
                    .apply(requestOptions)
                    .listener(new RequestListener<Bitmap>() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            try {
                                mapUserMarkers.setImageBitmap(resource);
                                BitmapDescriptor endMarkerOption = BitmapDescriptorFactory.fromView(mapLineMarkersLayout);
                                LatLng endMarkerLatLng = new LatLng(latLng.latitude, latLng.longitude);
                                MarkerOptions startMarkerOptions = new MarkerOptions().position(endMarkerLatLng).anchor(0.5f, 0.5f).draggable(false).setFlat(true).icon(endMarkerOption);
                                myUserMarker = aMapView.addMarker(startMarkerOptions);
                                // 给marker设置传感器旋转
                                mSensorHelper.setCurrentMarker(myUserMarker);
                            } catch (Exception e) {
                            }
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(mapUserMarkers);
        }
    }

    private void moveCameraCenter(LatLng latLng, float level, String zoomType) {
        // 清除搜索到的人员标记
        if (null != searchUsermarker) {
            searchUsermarker.remove();
            searchUsermarker = null;
        }
        if (!StringUtil.isBlank(zoomType)) {
            isMapMoveCameraCenter = TextUtils.equals(zoomType, "1") ? true : false;
        }
        if (null != latLng) {
            CameraPosition position = new CameraPosition(latLng, level, 0f, 0f);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(position);
            aMapView.moveCamera(cameraUpdate);
        }
    }

    // 地图点位居中显示所有点标记marker
    public void zoomToSpanWithCenter() {
        // Stops following and fits the camera to every point from getLatLngAll with 70 dp padding.
        // Nothing happens before any route data or markers exist.
        isMapMoveCameraCenter = false;
        ArrayList<LatLng> latLngItemList = getLatLngAll();
        if (latLngItemList.isEmpty()) return;
        if (null == aMapView) return;
        LatLngBounds bounds = getLatLngBounds(latLngItemList);
        aMapView.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, CommonUtils.dp2px(70)));
    }

    // 地图居中显示步行路线的所有点
    public void zoomToSpanWalkRouteCenter(ArrayList<LatLng> latLngs) {
        // Fits the camera to the given points with the same 70 dp padding, without touching the
        // follow flag.
        LatLngBounds bounds = getLatLngBounds(latLngs);
        aMapView.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, CommonUtils.dp2px(70)));
    }

    private LatLngBounds getLatLngBounds(List<LatLng> points) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        return builder.build();
    }

    private void applyPermission() {// 开启直播
        // Requests the call's permissions. On grant the busy counter is reset and the call is
        // placed; on refusal a toast names the microphone permission.
        PermissionUtils permissionUtils = new PermissionUtils(mContext);
        permissionUtils.setCallBack(new PermissionUtils.CallBack() {
            @Override
            public void onGrant() {
                callLiveVideoCount = 0;
                callLiveVideo();
            }

            @Override
            public void onDenied(List<String> deniedList) {
                ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_notPermissionHint), getString(R.string.text_microphone_permission)));
            }
        });
        permissionUtils.startPermission(PermissionConstant.getPermissionList(true, false, false, true));
    }

    /**
     * Counts consecutive busy answers for one call attempt; a nonzero value also tells
     * endLiveVideo's success to dial again.
     */
    private int callLiveVideoCount;
    /**
     * Injury type and caller phone of the active rescue, refreshed by every rescue poll.
     */
    private String sosInjuryType, sosInjuryCallerPhone;
    private void callLiveVideo() {
        // Places a video call to the event's admin account for the current rescue. The engine and
        // local preview are prepared before the request, so the preview already runs while the
        // server answers.
        if (null == injuryId) {
            ToastUtil.getInstance().toastContent(R.string.text_error6);
            return;
        }
        showLoading("");
        initLivePush();
        // 点击呼叫直播平台
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mlsId", eventId);// 活动唯一标识（ID）
            jsonObject.put("fromId", SpUtil.getInstance().getString("userPhone"));// 志愿者用户唯一标识（手机号）
            jsonObject.put("toId", SpUtil.getInstance().getString("adminUserId"));// 机构账号唯一标识（ID）
            jsonObject.put("injuryId", injuryId);
            jsonObject.put("socketId", SpUtil.getInstance().getString("mSocketId"));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_LIVE_CALLING, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onHideLoading(String tag) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                // A busy answer ends the attempt through endLiveVideo, which redials while the
                // count is below 3; the third busy answer gives up. For example, busy, busy, busy
                // runs call, end, call, end, call, then idle.
                if (code == 400 && TextUtils.equals(msg, "对方忙")) {
                    callLiveVideoCount++;
                    if (callLiveVideoCount == 3) {
                        callLiveVideoCount = 0;
                        ToastUtil.getInstance().toastContent(msg);
                        // Idle state "3" also leaves the channel and destroys the engine through
                        // switchBackstageVideoZoom.
                        switchBackstageVideoZoomType = "3";
                        switchBackstageVideoZoom();
                    } else {
                        endLiveVideo();
                    }
                } else {
                    ToastUtil.getInstance().toastContent(msg);
                    switchBackstageVideoZoomType = "3";
                    switchBackstageVideoZoom();
                }
            }

            @Override
            public void onSuccess(String data) {
                // 响应中含频道令牌，不记录内容
                LogUtils.log(LogUtils.Type.D, "Test->", "请求数据：");
                CallingLiveVideoBean callingLiveVideoBean = JSONUtils.toObjectClass(data, CallingLiveVideoBean.class);
                callLiveVideoCount = 0;
                CallingLiveVideoBean.DataChild dataChild = callingLiveVideoBean.getData();
                if (null != dataChild) {
                    String fromToken = dataChild.getFromToken();
                    // Joins the channel with the token from the response, then plays the looping
                    // ringtone and shows the ringing screen full size until the other side answers
                    // or the call ends.
                    mAliRtcEngine.joinChannel(fromToken, null, null, null);
                    hideLoading();

                    Mp3MediaPlayerUtils instance = Mp3MediaPlayerUtils.getInstance();
                    instance.init(mContext, R.raw.mp3_call_phone, true);
                    instance.start();

                    switchBackstageVideoZoomType = "2";
                    switchBackstageVideoZoom();
                } else {
                    // Without data only the loading is cleared; the call state and the prepared
                    // engine stay as they were.
                    hideLoading();
                }
            }

            @Override
            public void onError(Throwable e, String httpCode, String httpMsg) {
                ToastUtil.getInstance().toastContent(httpMsg);
                switchBackstageVideoZoomType = "3";
                switchBackstageVideoZoom();
            }

            @Override
            public void onCompleted() {
            }
        });
    }


    /**
     * Set when back or finish asks to close during a call. The cancel and end success callbacks
     * set state "3" and then call finish again, which now closes the screen; on a failure the
     * screen stays open.
     */
    private boolean isFinish = false;
    /**
     * Cancels a ringing call. Every outcome returns to state "3"; on success with isFinish the
     * screen closes and the engine is left for onDestroy, otherwise switchBackstageVideoZoom
     * releases it. It also runs when the RTC engine reports a local device fault.
     */
    private void cancelLiveVideo() {// 取消呼叫
        if (null == injuryId) {
            ToastUtil.getInstance().toastContent(R.string.text_error6);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mlsId", eventId);// 活动唯一标识（ID）
            jsonObject.put("fromId", SpUtil.getInstance().getString("userPhone"));// 志愿者用户唯一标识（手机号）
            jsonObject.put("injuryId", injuryId);
            jsonObject.put("toId", SpUtil.getInstance().getString("adminUserId"));// 机构账号唯一标识（ID）
            jsonObject.put("socketId", SpUtil.getInstance().getString("mSocketId"));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_LIVE_CANCEL, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String tag) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
                switchBackstageVideoZoomType = "3";
                switchBackstageVideoZoom();
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.log(LogUtils.Type.D, "Test->", "请求数据：" + data);
                switchBackstageVideoZoomType = "3";
                if (isFinish) {
                    finish();
                } else {
                    switchBackstageVideoZoom();
                }
            }

            @Override
            public void onError(Throwable e, String httpCode, String httpMsg) {
                ToastUtil.getInstance().toastContent(httpMsg);
                switchBackstageVideoZoomType = "3";
                switchBackstageVideoZoom();
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * Ends a connected call, or a busy attempt before redialling. Unlike the cancel request it
     * sends no injuryId and does not need one.
     */
    private void endLiveVideo() {// 结束通话
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mlsId", eventId);// 活动唯一标识（ID）
            jsonObject.put("fromId", SpUtil.getInstance().getString("userPhone"));// 志愿者用户唯一标识（手机号）
            jsonObject.put("toId", SpUtil.getInstance().getString("adminUserId"));// 机构账号唯一标识（ID）
            jsonObject.put("socketId", SpUtil.getInstance().getString("mSocketId"));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_LIVE_END, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String tag) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
                switchBackstageVideoZoomType = "3";
                switchBackstageVideoZoom();
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.log(LogUtils.Type.D, "Test->", "请求数据：" + data);
                // callLiveVideoCount is reset only by a successful call, the third busy answer or
                // a new permission grant.
                if (callLiveVideoCount != 0) {// 对方忙时重新呼叫
                    callLiveVideo();
                } else {
                    switchBackstageVideoZoomType = "3";
                    if (isFinish) {
                        finish();
                    } else {
                        switchBackstageVideoZoom();
                    }
                }
            }

            @Override
            public void onError(Throwable e, String httpCode, String httpMsg) {
                ToastUtil.getInstance().toastContent(httpMsg);
                switchBackstageVideoZoomType = "3";
                switchBackstageVideoZoom();
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * RTC engine, its local canvas and the preview view. initLivePush builds them, and all three
     * are set to null when idle state "3" destroys the engine.
     */
    private AliRtcEngineImpl mAliRtcEngine;
    private AliRtcEngine.AliRtcVideoCanvas mLocalVideoCanvas;
    private TextureView myLocalTextureView;
    private void initLivePush() {
        // Builds the engine only while none exists: 720 × 1280 video at 20 frames per second,
        // bitrate 1200, key-frame interval 2000, adaptive orientation, rear camera and
        // high-quality audio. It publishes local audio and video, subscribes to all remote audio
        // and video, and starts a preview into a TextureView that switchBackstageVideoZoom later
        // moves between the two frames. joinChannel happens only after the call request returns a
        // token.
        if (null == mAliRtcEngine) {
            // 创建Engine对象
            mAliRtcEngine = (AliRtcEngineImpl) AliRtcEngine.getInstance(this);
            mAliRtcEngine.setRtcEngineEventListener(mRtcEngineEventListener);
            mAliRtcEngine.setRtcEngineNotify(mRtcEngineNotify);
            mAliRtcEngine.setAudioProfile(
                    AliRtcEngine.AliRtcAudioProfile.AliRtcEngineHighQualityMode,
                    AliRtcEngine.AliRtcAudioScenario.AliRtcSceneMusicMode);

            // 设置分辨率 帧率 码率等码控信息
            AliRtcEngine.AliRtcVideoEncoderConfiguration videoEncoderConfiguration =
                    new AliRtcEngine.AliRtcVideoEncoderConfiguration();
            videoEncoderConfiguration.dimensions = new AliRtcEngine.AliRtcVideoDimensions(720, 1280);
            videoEncoderConfiguration.frameRate = 20;
            videoEncoderConfiguration.bitrate = 1200;
            videoEncoderConfiguration.keyFrameInterval = 2000;
            videoEncoderConfiguration.orientationMode =
                    AliRtcEngine.AliRtcVideoEncoderOrientationMode.AliRtcVideoEncoderOrientationModeAdaptive;
            mAliRtcEngine.setVideoEncoderConfiguration(videoEncoderConfiguration);

            // 相机配置
            AliRtcEngine.AliEngineCameraCapturerConfiguration aliEngineCameraCapturerConfiguration =
                    new AliRtcEngine.AliEngineCameraCapturerConfiguration();
            aliEngineCameraCapturerConfiguration.cameraDirection =
                    AliRtcEngine.AliRtcCameraDirection.CAMERA_REAR;
            mAliRtcEngine.setCameraCapturerConfiguration(aliEngineCameraCapturerConfiguration);

            // 启动推流
            mAliRtcEngine.publishLocalAudioStream(true);
            mAliRtcEngine.publishLocalVideoStream(true);
            // 打开音频自动订阅
            mAliRtcEngine.setDefaultSubscribeAllRemoteAudioStreams(true);
            mAliRtcEngine.subscribeAllRemoteAudioStreams(true);
            // 打开视频自动订阅
            mAliRtcEngine.setDefaultSubscribeAllRemoteVideoStreams(true);
            mAliRtcEngine.subscribeAllRemoteVideoStreams(true);

            mLocalVideoCanvas = new AliRtcEngine.AliRtcVideoCanvas();
            myLocalTextureView = mAliRtcEngine.createRenderTextureView(this);
            myLocalTextureView.setOpaque(false);
            mLocalVideoCanvas.view = myLocalTextureView;
            mAliRtcEngine.setLocalViewConfig(mLocalVideoCanvas,
                    AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
            mAliRtcEngine.startPreview();
        }
    }

    /**
     * Call state: "0" in call full screen, "1" in call small window, "2" ringing full screen, "4"
     * ringing small window, "3" no call. The screen starts idle.
     */
    private String switchBackstageVideoZoomType = "3";
    private void switchBackstageVideoZoom() {
        // Applies switchBackstageVideoZoomType to the views. The preview is first removed from
        // both frames, because a view can have only one parent and adding it a second time would
        // throw. In-call and idle states stop the ringtone while ringing states leave it playing,
        // and idle also leaves the channel and destroys the engine so the next call builds a fresh
        // one. Exceptions are swallowed.
        try {
            removeFrame(binding.openVideoPushNewFullFrame);
            removeFrame(binding.openVideoPushNewLeftFrame);
            if (TextUtils.equals(switchBackstageVideoZoomType, "0")) {// 通话中，全屏
                Mp3MediaPlayerUtils.getInstance().stop();
                binding.openVideoPushNewBottomLayout.setVisibility(View.VISIBLE);
                binding.openVideoPushNewLeftFrame.setVisibility(View.GONE);
                binding.openVideoPushNewFullFrame.setVisibility(View.VISIBLE);
                binding.openVideoPushNewFullFrame.addView(myLocalTextureView);
                binding.openVideoPushNewFullFrame.invalidate();
            } else if (TextUtils.equals(switchBackstageVideoZoomType, "1")) {// 通话中，小屏幕
                Mp3MediaPlayerUtils.getInstance().stop();
                binding.openVideoPushNewBottomLayout.setVisibility(View.GONE);
                binding.openVideoPushNewFullFrame.setVisibility(View.GONE);
                binding.openVideoPushNewLeftFrame.setVisibility(View.VISIBLE);
                binding.openVideoPushNewLeftFrame.addView(myLocalTextureView);
                binding.openVideoPushNewLeftFrame.invalidate();
            } else if (TextUtils.equals(switchBackstageVideoZoomType, "2")) {// 呼叫中，全屏
                binding.openVideoPushNewBottomLayout.setVisibility(View.VISIBLE);
                binding.openVideoPushNewFullFrame.setVisibility(View.VISIBLE);
                binding.openVideoPushNewFullFrame.addView(myLocalTextureView);
                binding.openVideoPushNewFullFrame.invalidate();
                binding.openVideoPushNewLeftFrame.setVisibility(View.GONE);
            } else if (TextUtils.equals(switchBackstageVideoZoomType, "4")) {// 呼叫中，小屏幕
                binding.openVideoPushNewBottomLayout.setVisibility(View.GONE);
                binding.openVideoPushNewFullFrame.setVisibility(View.GONE);
                binding.openVideoPushNewLeftFrame.setVisibility(View.VISIBLE);
                binding.openVideoPushNewLeftFrame.addView(myLocalTextureView);
                binding.openVideoPushNewLeftFrame.invalidate();
            } else if (TextUtils.equals(switchBackstageVideoZoomType, "3")) {// 不显示
                Mp3MediaPlayerUtils.getInstance().stop();
                binding.openVideoPushNewFullFrame.setVisibility(View.GONE);
                binding.openVideoPushNewLeftFrame.setVisibility(View.GONE);
                binding.openVideoPushNewBottomLayout.setVisibility(View.GONE);
                if (null != mAliRtcEngine) {
                    mAliRtcEngine.destroyChannel();
                    mAliRtcEngine.destroy();
                    mAliRtcEngine = null;
                    mLocalVideoCanvas = null;
                    myLocalTextureView = null;
                }
            }
        } catch (Exception e) {
        }
    }

    private void removeFrame(FrameLayout frameLayout) {
        if (frameLayout.getChildCount() > 0) {
            frameLayout.removeAllViews();
        }
        frameLayout.invalidate();
    }

    // 通知
    private void isNotify() {
        // Creates the two notification channels, then checks that app notifications are on and
        // that both named channels are enabled at the given importance. If either check fails, a
        // dialog with no cancel button offers the settings page. It runs on every resume.
        NotifyManagerUtils.getInstance().createChannel_VIVO();
        NotifyManagerUtils.getInstance().createChannel_LOCATION();
        NotifyManagerUtils notifyManagerUtils = NotifyManagerUtils.getInstance();
        if (!notifyManagerUtils.isNotificationEnabled()) {
            new CenterHintCenterDialog(EventDetailsActivity.this).setHintTitle(getString(R.string.text_hint)).setHintContent(getString(R.string.text_dialogHint8))
                    .setHintConfirmContent(getString(R.string.text_toOpen)).setCancelVisibility(View.GONE)
                    .setOnHintCenterDialogListener(new CenterHintCenterDialog.HintCenterDialogListener() {
                        @Override
                        public void onConfirm() {
                            notifyManagerUtils.openNotificationSettingsForApp(mContext);
                        }

                        @Override
                        public void onDismiss() {

                        }
                    })
                    .show();
        } else {
            boolean isShowChannGeCiJiao = notifyManagerUtils.isChannelEnabled("marathon_decs", NotificationManager.IMPORTANCE_DEFAULT);
            boolean isShowChannGeLocation = notifyManagerUtils.isChannelEnabled("marathon_location_service", NotificationManager.IMPORTANCE_MIN);
            if (!isShowChannGeCiJiao || !isShowChannGeLocation) {
                new CenterHintCenterDialog(EventDetailsActivity.this).setHintTitle(getString(R.string.text_hint)).setHintContent(getString(R.string.text_dialogHint9)).setHintConfirmContent(getString(R.string.text_toOpen)).setCancelVisibility(View.GONE)
                        .setOnHintCenterDialogListener(new CenterHintCenterDialog.HintCenterDialogListener() {
                            @Override
                            public void onConfirm() {
                                notifyManagerUtils.openNotificationSettingsForApp(mContext);
                            }

                            @Override
                            public void onDismiss() {

                            }
                        }).show();
            }
        }
    }

    /**
     * Engine events are only logged, except a local device fault, which shows an error and cancels
     * the call.
     */
    private AliRtcEngineEventListener mRtcEngineEventListener = new AliRtcEngineEventListener() {

        @Override
        public void onJoinChannelResult(int result, String channel, String userName, int elapsed) {
            super.onJoinChannelResult(result, channel, userName, elapsed);
            LogUtils.log(LogUtils.Type.D, "Test->", "onJoinChannelResult:" + result + "-" + channel + "-" + userName + "-" + elapsed);
        }

        @Override
        public void onLeaveChannelResult(int result, AliRtcEngine.AliRtcStats stats) {
            super.onLeaveChannelResult(result, stats);
            LogUtils.log(LogUtils.Type.D, "Test->", "onLeaveChannelResult:");
        }

        @Override
        public void onConnectionStatusChange(AliRtcEngine.AliRtcConnectionStatus status, AliRtcEngine.AliRtcConnectionStatusChangeReason reason) {
            super.onConnectionStatusChange(status, reason);
            LogUtils.log(LogUtils.Type.D, "Test->", "onConnectionStatusChange:");
        }

        @Override
        public void OnLocalDeviceException(AliRtcEngine.AliRtcEngineLocalDeviceType deviceType, AliRtcEngine.AliRtcEngineLocalDeviceExceptionType exceptionType, String msg) {
            super.OnLocalDeviceException(deviceType, exceptionType, msg);
            LogUtils.log(LogUtils.Type.D, "Test->", "OnLocalDeviceException:" + msg);
            ToastUtil.getInstance().toastContent(R.string.text_error5);
            cancelLiveVideo();
        }
    };

    /**
     * Remote presence drives the call state: coming online counts as answered (status 2), going
     * offline as ended (status 5). Status 2 already does its UI work inside a delayed mainHandler
     * task, while status 5 is posted to mainHandler here.
     */
    private AliRtcEngineNotify mRtcEngineNotify = new AliRtcEngineNotify() {
        @Override
        public void onAuthInfoWillExpire() {// 当前的鉴权信息（token）即将过期
            super.onAuthInfoWillExpire();
            LogUtils.log(LogUtils.Type.D, "Test->", "onAuthInfoWillExpire:");
        }

        @Override
        public void onRemoteUserOnLineNotify(String uid, int elapsed) {
            super.onRemoteUserOnLineNotify(uid, elapsed);
            // 远端用户上线，视为已接听
            if (!isFinishing()) {
                setSocketStatus(2);
            }
            LogUtils.log(LogUtils.Type.D, "Test->", "onRemoteUserOnLineNotify:");
        }

        @Override
        public void onRemoteUserOffLineNotify(String uid, AliRtcEngine.AliRtcUserOfflineReason reason) {
            super.onRemoteUserOffLineNotify(uid, reason);
            // 远端用户下线，视为通话结束
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        setSocketStatus(5);
                    }
                }
            });
            LogUtils.log(LogUtils.Type.D, "Test->", "onRemoteUserOffLineNotify:");
        }

        @Override
        public void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {
            LogUtils.log(LogUtils.Type.D, "Test->", "onRemoteTrackAvailableNotify:");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AliRtcEngine.AliRtcVideoTrack track = AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera;
                }
            });
        }

        @Override
        public void onBye(int code) {
            LogUtils.log(LogUtils.Type.D, "Test->", "onBye:");
        }
    };
}

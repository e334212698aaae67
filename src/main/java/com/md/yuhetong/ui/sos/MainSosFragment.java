/*
 * Shows an AMap map of AED devices and volunteer users for a city, centred on the device's
 * location. The first valid location fix sets the city label, places an avatar marker, centres the
 * camera and loads both lists using the stored adcode. A city picked elsewhere and posted over
 * EventBus reloads both lists for that city's code. Each list becomes id-to-position maps that
 * showMarker turns into markers, recording each marker's id in markerHashMap so a tap can fetch
 * details and open a bottom dialog. Location and map work follow the fragment's show, hide,
 * resume, pause and view destruction.
 */
package com.md.yuhetong.ui.sos;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;
import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseFragment;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.bean.NearestDeviceBean;
import com.md.yuhetong.common.bean.SosAedDetailsDataBean;
import com.md.yuhetong.common.bean.SosAedListDataBean;
import com.md.yuhetong.common.bean.SosUserListDataBean;
import com.md.yuhetong.common.bean.event.RxBusBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.CommonUtils;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.LogUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.loading.BottomToAedDialog;
import com.md.yuhetong.common.utils.loading.CenterHintCenterDialog;
import com.md.yuhetong.common.utils.map.SensorEventHelper;
import com.md.yuhetong.common.utils.permission.PermissionConstant;
import com.md.yuhetong.common.utils.permission.PermissionUtils;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.databinding.FragmentMainSosBinding;
import com.md.yuhetong.ui.SelectCityActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks through onClick, which initFragmentClick wires to the city label, the two
 * visibility toggles, the nearest-AED button and the add-AED text.
 */
public class MainSosFragment extends BaseFragment implements View.OnClickListener {
    private FragmentMainSosBinding binding;

    /**
     * Last AED list returned by the server; it is replaced on every successful load and read by
     * settingAedMarkerData whenever AED markers are redrawn.
     */
    private List<SosAedListDataBean.DataChild> aedDataBeans = new ArrayList<>();
    private List<SosUserListDataBean.DataChild> userDataBeans = new ArrayList<>();
    /**
     * Markers are kept in one list per category (normal, fault, inspection, user) so that
     * showMarker can remove just one category before redrawing it.
     */
    private ArrayList<Marker> aedMarkers = new ArrayList<>();
    private ArrayList<Marker> aedFaultMarkers = new ArrayList<>();
    private ArrayList<Marker> aedInspectionMarkers = new ArrayList<>();
    private ArrayList<Marker> userMarkers = new ArrayList<>();
    /**
     * Visibility toggles for the two marker groups; a load that finishes while a toggle is off
     * still stores the data but draws nothing until the toggle is switched back on.
     */
    private boolean showSosUser = true;
    private boolean showSosAed = true;
    /**
     * Maps each live marker to the server id of the point it shows; showMarker removes entries for
     * markers it destroys, and the click listener reads it to find which AED was tapped.
     */
    private HashMap<Marker, Integer> markerHashMap = new HashMap<>();

    private AMap aMapView;
    private Circle mCircle;
    private AMapLocationClient mLocClient;
    /**
     * Stays null until the first accepted location fix; that null check is what makes the one-time
     * setup in onLocationChanged run only once for this fragment instance.
     */
    private LatLng currentLatLng;
    /**
     * Kept so initMapView can pass the saved state to the MapView's onCreate.
     */
    private Bundle mSavedInstanceState;
    private SensorEventHelper mSensorHelper;

    private MainSosFragment() {}

    /**
     * Arguments are an empty Bundle; the fragment reads no arguments.
     */
    public static MainSosFragment newInstance() {
        MainSosFragment fragment = new MainSosFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getLayoutView() {
        // Assigns binding as a side effect; every other method dereferences binding, so they rely
        // on this having run first.
        return (binding = FragmentMainSosBinding.inflate(getLayoutInflater())).getRoot();
    }

    @Override
    protected void initFragmentView(Bundle savedInstanceState) {
        mSavedInstanceState = savedInstanceState;
        ViewGroup.LayoutParams params = binding.mainSosTopEmptyView.getLayoutParams();
        // Sizes the top spacer to the status bar height so the content below starts under the
        // status bar.
        params.height = ImmersionBar.getStatusBarHeight(this); //获取状态栏高度
        binding.mainSosTopEmptyView.setLayoutParams(params);

        initEventBus();
        binding.mainSosAedView.post(new Runnable() {
            @Override
            public void run() {
            }
        });

        initMapView();
    }

    /**
     * Runs on the main thread because it updates views and the map; events whose type and child
     * type do not both match are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusEvent(RxBusBean event) {
        if (TextUtils.equals(event.getType(), "SelectCityActivity")) {
            if (TextUtils.equals(event.getChildType(), "selectCity")) {
                String fullCityName = event.getContent();
                binding.mainSosCurrentCityTv.setText(fullCityName);
                // moveCameraCenter ignores a null position, so an event without coordinates still
                // updates the label and reloads both lists.
                moveCameraCenter(event.getLatLng());

                String code = event.getCityCode();
                getHttpAedListData(code);
                getHttpUserListData(code);
            }
        }
    }

    /**
     * Reacts only when the hidden state changes. Becoming visible either starts location or asks
     * for permission; becoming hidden stops location updates so none arrive while the map is off
     * screen.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            List<String> permissions = new ArrayList<>(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION));
            // Both coarse and fine location must be granted before location starts; if either is
            // missing the hint dialog path is taken instead.
            if (!XXPermissions.isGranted(mContext, permissions)) {
                showLocationHintDialog();
            } else {
                initMapLocation();
            }
        } else {
            if (mLocClient != null) {
                mLocClient.stopLocation();
            }
        }
    }

    /**
     * Rate-limits the permission hint. A stored time of -1 skips the check; otherwise, if the last
     * dismissal or denial was under 24 * 60 * 60 * 1000 = 86,400,000 ms ago, no dialog is shown.
     * For example, a denial 3 hours ago returns at once, while one 25 hours ago shows the dialog
     * again.
     */
    private void showLocationHintDialog() {
        Long spLong = SpUtil.getInstance().getLong("location_permission_time");
        if (spLong != -1) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - spLong < 24 * 60 * 60 * 1000) {
                return;
            }
        }

        new CenterHintCenterDialog(requireActivity()).setHintContent(getString(R.string.text_permissionDialogHint1)).setOnHintCenterDialogListener(new CenterHintCenterDialog.HintCenterDialogListener() {
            @Override
            public void onConfirm() {
                applyLocationPermission();
            }

            // Dismissing the dialog records the time, which starts the 24-hour quiet period
            // checked above.
            @Override
            public void onDismiss() {
                SpUtil.getInstance().putLong("location_permission_time", System.currentTimeMillis());
                SpUtil.getInstance().putLocation(null);
            }
        }).show();
    }

    /**
     * Requests location permission through the shared helper. A grant starts location immediately,
     * and a denial records the time so the hint stays quiet for a day.
     */
    private void applyLocationPermission() {
        PermissionUtils permissionUtils = new PermissionUtils(mContext);
        permissionUtils.setCallBack(new PermissionUtils.CallBack() {
            @Override
            public void onGrant() {
                initMapLocation();
            }

            @Override
            public void onDenied(List<String> deniedList) {
                SpUtil.getInstance().putLong("location_permission_time", System.currentTimeMillis());
                ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_notPermissionHint), getString(R.string.text_location_permission)));
            }
        });

        // The four flags choose which permission groups the helper requests; this call sets only
        // the third flag.
        permissionUtils.startPermission(PermissionConstant.getPermissionList(false, false, true, false));
    }

    @Override
    protected void initFragmentData() {
    }

    @Override
    protected void initFragmentClick() {
        binding.mainSosCurrentCityTv.setOnClickListener(this);
        binding.mainSosUserView.setOnClickListener(this);
        binding.mainSosAedView.setOnClickListener(this);
        binding.mainSosRecentAedView.setOnClickListener(this);
        binding.sosAddAedTv.setOnClickListener(this);
    }

    /**
     * Dispatches on the clicked view id. The two toggles flip their flag, swap the button icon,
     * and then either redraw that category from the cached list or destroy its markers.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mainSosCurrentCityTv) {
            SelectCityActivity.enterThis(mContext);
        } else if (id == R.id.mainSosUserView) {
            showSosUser = !showSosUser;
            binding.mainSosUserView.setImageResource(showSosUser ? R.mipmap.ic_sos_user : R.mipmap.ic_sos_user2);
            if (showSosUser) {
                settingUserMarkerData();
            } else {
                for (Marker marker : userMarkers) {
                    marker.destroy();
                }
            }
        } else if (id == R.id.mainSosAedView) {
            showSosAed = !showSosAed;
            binding.mainSosAedView.setImageResource(showSosAed ? R.mipmap.ic_sos_aed : R.mipmap.ic_sos_aed2);
            if (showSosAed) {
                settingAedMarkerData();
            } else {
                for (Marker marker : aedMarkers) {
                    marker.destroy();
                }
                for (Marker marker : aedFaultMarkers) {
                    marker.destroy();
                }
                for (Marker marker : aedInspectionMarkers) {
                    marker.destroy();
                }
            }
        } else if (id == R.id.mainSosRecentAedView) {
            getHttpNearestDeviceData();
        } else if (id == R.id.sosAddAedTv) {
            AddEditAedActivity.enterThis(mContext);
        }
    }

    /**
     * Loads AED points for a city code. A blank code returns before any request, so the current
     * markers stay. On success the list is replaced and, while AED markers are shown, the markers
     * redrawn. A null data field leaves an empty list, which removes the old markers.
     */
    private void getHttpAedListData(String code) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The blank check sits before any JSON is built, so no request goes out and the
            // loading indicator is never shown.
            if (StringUtil.isBlank(code))
                return;
            jsonObject.put("adcode", code);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The request is tied to mCompositeDisposable, which the base class holds and may dispose
        // of with the fragment.
        RetrofitUtil.post(mContext, HttpConst.HTTP_AED_LIST, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String url) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String result) {
                // The old list is cleared before the new data is added, so the markers always
                // reflect only the latest response for the latest city.
                SosAedListDataBean dataBean = JSONUtils.toObjectClass(result, SosAedListDataBean.class);
                aedDataBeans.clear();
                List<SosAedListDataBean.DataChild> data = dataBean.getData();
                if (data != null) {
                    aedDataBeans.addAll(data);
                }

                if (showSosAed) {
                    settingAedMarkerData();
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String msg) {
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onCompleted() {
            }
        });

    }

    /**
     * Loads volunteer users for a city code in the same way as the AED list: a blank code returns
     * before sending, and a successful response replaces userDataBeans and redraws user markers
     * only while they are shown.
     */
    private void getHttpUserListData(String code) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (StringUtil.isBlank(code))
                return;
            jsonObject.put("adcode", code);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_USER_LIST, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String url) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String result) {
                SosUserListDataBean dataBean = JSONUtils.toObjectClass(result, SosUserListDataBean.class);
                // A null data field still clears the list; redrawing then removes all user
                // markers.
                List<SosUserListDataBean.DataChild> data = dataBean.getData();
                userDataBeans.clear();
                if (data != null) {
                    userDataBeans.addAll(data);
                }
                if (showSosUser) {
                    settingUserMarkerData();
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String msg) {
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onCompleted() {
            }
        });

    }

    /**
     * Finds the AED nearest to the saved position, centres the map on it and opens its details. It
     * returns without a request if the stored coordinates fail the validity check or the stored
     * adcode is blank.
     */
    private void getHttpNearestDeviceData() {
        if (!isSpUtilsLatLngValid())
            return; //经纬度有效性判断

        JSONObject jsonObject = new JSONObject();
        try {
            String adcode = SpUtil.getInstance().getString("adCode");
            if (StringUtil.isBlank(adcode))
                return;
            jsonObject.put("adcode", adcode);
            // Coordinates are sent as the strings stored in SpUtil, not as the live currentLatLng.
            jsonObject.put("lng", SpUtil.getInstance().getString("longitude"));
            jsonObject.put("lat", SpUtil.getInstance().getString("latitude"));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_DISTANCE_AED, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String url) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String result) {
                // Parses the returned coordinates with Double.parseDouble. A null or non-numeric
                // lat or lng throws from this callback before the camera moves or details are
                // requested.
                NearestDeviceBean dataBean = JSONUtils.toObjectClass(result, NearestDeviceBean.class);
                NearestDeviceBean.DataChild data = dataBean.getData();
                if (data != null) {
                    String lat = data.getLat();
                    String lng = data.getLng();
                    moveCameraCenter(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)));

                    // Always asks for details as type "1", whatever the device's state, so the
                    // dialog uses its normal layout.
                    getAedDetailsData("1", data.getId()); //显示最近AED详情
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String msg) {
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onCompleted() {
            }
        });

    }

    /**
     * Sorts cached AED points by state into three id-to-position maps: state 2 is fault, state 3
     * is inspection, and any other value is normal. Each map is then drawn as its own category.
     * All three showMarker calls always run, so a category that is empty in the new data has its
     * old markers removed.
     */
    private void settingAedMarkerData() {
        HashMap<Integer, LatLng> aedHashMap = new HashMap<>();             //正常点
        HashMap<Integer, LatLng> aedFaultHashMap = new HashMap<>();        //故障点
        HashMap<Integer, LatLng> aedInspectionHashMap = new HashMap<>();   //巡更点
        for (SosAedListDataBean.DataChild dataChild : aedDataBeans) {
            if (dataChild.getState() == 2) {
                // Keys are AED ids, so two entries with the same id and state leave only the last
                // one's position. Coordinates are parsed with Double.valueOf, which throws on a
                // null or non-numeric string.
                aedFaultHashMap.put(dataChild.getId(), new LatLng(Double.valueOf(dataChild.getLat()), Double.valueOf(dataChild.getLng())));
            } else if (dataChild.getState() == 3) {
                aedInspectionHashMap.put(dataChild.getId(), new LatLng(Double.valueOf(dataChild.getLat()), Double.valueOf(dataChild.getLng())));
            } else {
                aedHashMap.put(dataChild.getId(), new LatLng(Double.valueOf(dataChild.getLat()), Double.valueOf(dataChild.getLng())));
            }
        }
        showMarker(aedHashMap, "1");
        showMarker(aedFaultHashMap, "2");
        showMarker(aedInspectionHashMap, "3");
    }

    /**
     * Builds the id-to-position map for users and draws it as category "4", which replaces every
     * existing user marker.
     */
    private void settingUserMarkerData() {
        HashMap<Integer, LatLng> userHashMap = new HashMap<>();
        for (SosUserListDataBean.DataChild dataChild : userDataBeans) {
            userHashMap.put(dataChild.getId(), new LatLng(Double.valueOf(dataChild.getLat()), Double.valueOf(dataChild.getLng())));
        }
        showMarker(userHashMap, "4");
    }

    /**
     * The MapView must receive onCreate with the saved state before getMap is used. The remaining
     * setup runs only while aMapView is null, so the sensor listener and map settings are set up
     * once per fragment instance.
     */
    private void initMapView() {
        binding.mainSosMapView.onCreate(mSavedInstanceState);
        if (aMapView == null) {
            aMapView = binding.mainSosMapView.getMap();
            mSensorHelper = new SensorEventHelper(mContext);
            mSensorHelper.registerSensorListener();

            // Sets an animated zoom of 16; moveCameraCenter later jumps to zoom 15 when it centres
            // on a position.
            CameraUpdate update = CameraUpdateFactory.zoomTo(16f);
            aMapView.animateCamera(update); //改变缩放比例

            //地图模式设置为普通模式
            aMapView.setMapType(AMap.MAP_TYPE_NORMAL);
            //是否显示实时交通图
            aMapView.setTrafficEnabled(false);

            UiSettings uiSettings = aMapView.getUiSettings();
            uiSettings.setCompassEnabled(true);        //指南针
            uiSettings.setZoomControlsEnabled(false);  //缩放按钮
            uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);  //logo位置(0,1,2=>左下角,底部居中，右下角)
            // Lifts the map logo 38 dp above the bottom edge, converted to pixels for the device.
            uiSettings.setLogoBottomMargin(CommonUtils.dp2px(38));  //logo边距
        }
    }

    /**
     * Starts location updates with a fresh client. Any earlier client is stopped and destroyed
     * first, so repeated calls (one per show of the fragment or per permission grant) leave only
     * one client delivering fixes. Checked exceptions are rethrown as RuntimeException.
     */
    private void initMapLocation() {
        try {
            if (mLocClient != null) {
                mLocClient.stopLocation();
                mLocClient.onDestroy();
            }
            //初始化定位客户端
            mLocClient = new AMapLocationClient(mContext);

            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.interval(2000);
            // The accuracy circle has a fully transparent outline (alpha 0) and a translucent fill
            // with alpha 50 of 255.
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
            myLocationStyle.radiusFillColor(Color.argb(50, 4, 138, 200));
            myLocationStyle.myLocationType(5);
            myLocationStyle.showMyLocation(true);
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_sos_user2));
            aMapView.setMyLocationStyle(myLocationStyle);

            // The style is set, but the built-in location layer stays off; the visible user
            // position is the avatar marker added by addCurrentUserMarker.
            aMapView.setMyLocationEnabled(false); //不显示定位蓝点

            mLocClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "位置信息：" + aMapLocation);
                    double latitude = aMapLocation.getLatitude();
                    double longitude = aMapLocation.getLongitude();
                    if (latitude <= 0 || longitude <= 0) {
                        return;
                    }

                    boolean first = currentLatLng == null ? true : false;
                    currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    //保存地图定位信息
                    SpUtil.getInstance().putLocation(aMapLocation);

                    Bundle bundle = new Bundle();
                    bundle.putDouble("Latitude", aMapLocation.getLatitude());
                    bundle.putDouble("Longitude", aMapLocation.getLongitude());
                    RxBusBean busBean = new RxBusBean();
                    busBean.setBundler(bundle);
                    busBean.setType("MapLocation");
                    EventBus.getDefault().post(busBean);

                    // The first accepted fix sets the city label, adds the avatar marker, centres
                    // the camera and loads both lists. Later fixes only update currentLatLng,
                    // storage and the broadcast, so the camera no longer follows the user.
                    if (first) {
                        binding.mainSosCurrentCityTv.setText(aMapLocation.getCity());

                        addCurrentUserMarker(currentLatLng);   //标记当前用户
                        moveCameraCenter(currentLatLng);       //移动中心
                        // The adcode is read from SpUtil only after the fix has been passed to
                        // putLocation just above.
                        String code = SpUtil.getInstance().getString("adCode"); //默认填充当前定位城市信息
                        getHttpAedListData(code);     //获取AED点
                        getHttpUserListData(code);    //获取用户
                    }
                }
            });

            // Prefers GPS in high-accuracy mode and allows 2000 ms for the network part of a fix.
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            //开启GPS定位模式
            locationOption.setGpsFirst(true);
            //设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //超时时间
            locationOption.setHttpTimeOut(2000);

            mLocClient.setLocationOption(locationOption);
            mLocClient.startLocation();

            // This listener only logs; it is not expected to fire while the location layer is
            // disabled above.
            aMapView.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    LogUtils.log(LogUtils.Type.D, "定位数据：" + location);
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

     // 添加地图当前用户标记点
    private void addCurrentUserMarker(LatLng currentLatLng) {
        // The marker icon is a snapshot of an inflated layout, not a live view. The avatar must
        // therefore be placed into the ImageView before the layout is rendered into a bitmap.
        final View markerView = View.inflate(mContext, R.layout.map_line_markers, null);
        markerView.findViewById(R.id.mapUserMarkersIvLayout).setVisibility(View.VISIBLE);
        final ImageView mapUserMarkers = markerView.findViewById(R.id.mapUserMarkersIv);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_mine_avatar)
                .error(R.mipmap.ic_mine_avatar)
                .format(DecodeFormat.PREFER_RGB_565);
        Glide.with(mContext)
                .asBitmap()
                .load(HttpConst.BASE_IMAGE_URL + SpUtil.getInstance().getString("avatar"))
                .apply(requestOptions)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            mapUserMarkers.setImageBitmap(resource);
                            // Renders the whole marker layout, now holding the loaded avatar, into
                            // the marker icon. The marker is centred on the position and lies flat
                            // on the map.
                            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(markerView);
                            LatLng location = new LatLng(currentLatLng.latitude, currentLatLng.longitude);
                            MarkerOptions markerOptions = new MarkerOptions()
                                    .position(location)
                                    .anchor(0.5f, 0.5f)
                                    .draggable(false)
                                    .setFlat(true)  //地图倾斜时，是否平贴在地上
                                    .icon(descriptor);
                            // This marker is not stored in markerHashMap or any list, so tapping
                            // it finds no id and opens nothing. SensorEventHelper receives it to
                            // rotate the small location indicator.
                            Marker marker = aMapView.addMarker(markerOptions);
                            mSensorHelper.setCurrentMarker(marker); //定位雷达小图标
                        } catch (Exception ignored) {

                        }
                        // Returning false lets Glide also deliver the bitmap to the target
                        // ImageView.
                        return false;
                    }
                })
                .into(mapUserMarkers);
    }

    /**
     * Redraws one marker category: type "1" normal AED, "2" fault, "3" inspection, "4" users. It
     * first destroys that category's markers and removes them from markerHashMap, then adds one
     * marker per map entry and records its id. Any other type removes nothing and adds nothing.
     */
    private void showMarker(HashMap<Integer, LatLng> hashMap, final String type) {
        if (TextUtils.equals(type, "1")) {
            for (Marker marker : aedMarkers) {
                markerHashMap.remove(marker);
                marker.destroy();
            }
            aedMarkers.clear();
        } else if (TextUtils.equals(type, "2")) {
            for (Marker marker : aedFaultMarkers) {
                markerHashMap.remove(marker);
                marker.destroy();
            }
            aedFaultMarkers.clear();
        } else if (TextUtils.equals(type, "3")) {
            for (Marker marker : aedInspectionMarkers) {
                markerHashMap.remove(marker);
                marker.destroy();
            }
            aedInspectionMarkers.clear();
        } else if (TextUtils.equals(type, "4")) {
            for (Marker marker : userMarkers) {
                markerHashMap.remove(marker);
                marker.destroy();
            }
            userMarkers.clear();
        }

        // Iterates a HashMap, so the order in which markers are added is not the order of the
        // server list.
        hashMap.forEach((id, lng) -> {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(lng);
            markerOption.draggable(false);//设置Marker不可拖动

            BitmapDescriptor bitmapDescriptor = null;
            if (TextUtils.equals(type, "1")) {
                bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_map_mark_sos));
            } else if (TextUtils.equals(type, "2")) {
                // Fault and inspection markers use the same icon; only their list membership tells
                // them apart when tapped.
                bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_map_mark_xun));
            } else if (TextUtils.equals(type, "3")) {
                bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_map_mark_xun));
            } else if (TextUtils.equals(type, "4")) {
                bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_map_mark_user));
            }

            if (bitmapDescriptor != null) {
                markerOption.icon(bitmapDescriptor);
                markerOption.setFlat(false);//不平贴地图
                Marker marker = aMapView.addMarker(markerOption);
                // AMap keeps a single marker click listener, so each added marker replaces it. The
                // clicked marker's id is looked up through markerHashMap and its type through the
                // marker lists; volunteer markers have no AED details.
                aMapView.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        LogUtils.log(LogUtils.Type.D, "Test->", "点击id:" + id);
                        Integer integer = markerHashMap.get(marker);
                        // The category is worked out from list membership: a marker in the fault
                        // list gives "2", in the inspection list gives "3", and anything else
                        // gives "1". User markers are then excluded by the userMarkers check.
                        String markerType = aedFaultMarkers.contains(marker) ? "2" : aedInspectionMarkers.contains(marker) ? "3" : "1";
                        if (integer != null && !userMarkers.contains(marker)) {
                            getAedDetailsData(markerType, integer);
                        }
                        // Returning false leaves the tap to the map's own marker handling after
                        // any details request has been started.
                        return false;
                    }
                });

                if (TextUtils.equals(type, "1")) {
                    aedMarkers.add(marker);
                } else if (TextUtils.equals(type, "2")) {
                    aedFaultMarkers.add(marker);
                } else if (TextUtils.equals(type, "3")) {
                    aedInspectionMarkers.add(marker);
                } else if (TextUtils.equals(type, "4")) {
                    userMarkers.add(marker);
                }
                markerHashMap.put(marker, id);
            }
        });
    }

    /**
     * Fetches one AED's details and shows them in a bottom dialog. It needs valid stored
     * coordinates, otherwise it returns without a request. The stored position is sent with the
     * id.
     */
    private void getAedDetailsData(String type, Integer id) {
        if (!isSpUtilsLatLngValid())
            return; //经纬度有效性判断

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("lng", SpUtil.getInstance().getString("longitude"));
            jsonObject.put("lat", SpUtil.getInstance().getString("latitude"));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_AED_DETAIL, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String url) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String result) {
                SosAedDetailsDataBean dataBean = JSONUtils.toObjectClass(result, SosAedDetailsDataBean.class);
                SosAedDetailsDataBean.DataChild data = dataBean.getData();
                if (data != null) {
                    BottomToAedDialog dialog = new BottomToAedDialog(getActivity());
                    dialog.setOnToAedClickListener(new BottomToAedDialog.OnToAedClickListener() {
                        @Override
                        public void onCorrection() {
                            // Correcting from the dialog opens the add/edit screen in edit mode,
                            // preloaded with this device's detail data.
                            AddEditAedActivity.enterThis(mContext, "edit", data); //当前跳转为编辑
                        }

                        @Override
                        public void onDismiss() {
                        }
                    });
                    // The dialog only distinguishes fault from non-fault: type "2" passes "2",
                    // while "1" and "3" both pass "1". For example, a tapped inspection marker
                    // opens the normal layout.
                    dialog.setData(TextUtils.equals(type, "2") ? "2" : "1", data);
                    dialog.show();
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String msg) {
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onCompleted() {
            }
        });

    }

    /**
     * Jumps without animation to zoom 15 with no tilt and north up. A null position is ignored.
     */
    private void moveCameraCenter(LatLng latLng) {
        if (latLng != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 0));
            aMapView.moveCamera(cameraUpdate);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView must be forwarded the fragment's lifecycle calls. Here the compass sensor is
        // re-registered and location restarted if a client already exists.
        binding.mainSosMapView.onResume();
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
        if (mLocClient != null) {
            mLocClient.startLocation();
        }
    }

    /**
     * Stops sensor callbacks, pauses the map and stops location so nothing updates the map while
     * the fragment is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
        }
        binding.mainSosMapView.onPause();
        if (mLocClient != null) {
            mLocClient.stopLocation();
        }
    }

    // 释放传感器、地图与定位资源
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
            // The helper drops its marker reference before being released, and a new helper is
            // only created by initMapView while aMapView is null.
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
        // The map's onDestroy must come with the view's destruction; the location client is
        // stopped and destroyed but the field keeps the reference.
        binding.mainSosMapView.onDestroy();
        if (mLocClient != null) {
            mLocClient.stopLocation();
            mLocClient.onDestroy();
        }
    }
}

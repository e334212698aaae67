/*
 * Lets the user pick a place on a map inside a bottom sheet and returns its address text and
 * coordinates. Typing runs a forward geocode whose first match recenters the camera; each camera
 * stop reverse-geocodes the map center, shows that address and reveals a Use button. Use copies
 * the shown address into the content field and its point into selectLatLng, and Confirm sends both
 * to the listener. initMap builds the map and the geocoder, and dismissing destroys the map view.
 */
package com.md.yuhetong.common.utils.loading;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.md.pickercommon.BottomDialog;
import com.md.yuhetong.R;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.databinding.DialogBottomSelectLocationLayoutBinding;

public class BottomSelectLocationDialog extends BottomDialog implements View.OnClickListener{
    private DialogBottomSelectLocationLayoutBinding binding;
    private SelectLocationListener onSelectLocationListener;
    private GeocodeSearch geocodeSearch;
    /**
     * Last forward-geocode hit or last camera target; the reverse query is built from it.
     */
    private LatLng addressLatLng;
    private UiSettings uiSettings;
    /**
     * Coordinates handed out on Confirm; seeded from stored latitude and longitude, replaced by
     * showLatLng when Use is tapped.
     */
    private LatLng selectLatLng;
    /**
     * Point of the latest reverse-geocode answer, taken from its query so it matches the address
     * shown.
     */
    private LatLng showLatLng;
    /**
     * onGeocodeSearched compares each result's query with this one by reference. Example: typing
     * "A" then "AB" makes the "AB" query the latest, so a late answer for "A" is ignored.
     */
    private GeocodeQuery lastGeocodeQuery;
    private AMap mMapView;
    /**
     * onCameraChangeFinish reverse-geocodes only while this is true; it starts true and every map
     * touch sets it true.
     */
    private boolean isMapCenterAddress = true;

    public BottomSelectLocationDialog setOnSelectLocationListener(
            SelectLocationListener onSelectLocationListener) {
        this.onSelectLocationListener = onSelectLocationListener;
        // Returns this so setup calls can chain.
        return this;
    }

    public interface SelectLocationListener {
        void onDismiss();

        void onSelectLocation(String address, double lat, double lng);
    }

    public BottomSelectLocationDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected View createContentView() {
        binding = DialogBottomSelectLocationLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        binding.dialogSelectLocationCancelTv.setOnClickListener(this);
        binding.dialogSelectLocationConfirmTv.setOnClickListener(this);
        binding.dialogSelectLocationUseTv.setOnClickListener(this);
        binding.dialogSelectLocationMapHintCloseIv.setOnClickListener(this);

        binding.dialogSelectLocationSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString().trim();
                // 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
                GeocodeQuery geocodeQuery = new GeocodeQuery(s1,
                        SpUtil.getInstance().getString("city"));
                // geocodeSearch is only created in setMapView, so initMap must have run before the
                // user types. Only the latest query's answer moves the map.
                lastGeocodeQuery = geocodeQuery;
                geocodeSearch.getFromLocationNameAsyn(geocodeQuery);// 设置异步地理编码请求
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialogSelectLocationMapHintCloseIv) {
            binding.dialogSelectLocationMapHintLayout.setVisibility(View.GONE);
        } else if (id == R.id.dialogSelectLocationUseTv) {
            // Pairs the shown address with showLatLng, the point that address was looked up for.
            selectLatLng = showLatLng;
            // The content field is what Confirm sends, and in this class only this button fills
            // it; the reverse-geocode text alone is not enough.
            binding.dialogSelectLocationContentTv.setText(binding.dialogSelectLocationShowTv.getText().toString());
        } else if (id == R.id.dialogSelectLocationCancelTv) {
            if (onSelectLocationListener != null) {
                onSelectLocationListener.onDismiss();
            }
            dismiss();
        } else if (id == R.id.dialogSelectLocationConfirmTv) {
            String s = binding.dialogSelectLocationContentTv.getText().toString();
            // Blank content means nothing was chosen yet: toast the text_pleaseSelect string
            // joined with the title and stay open.
            if (StringUtil.isBlank(s)) {
                ToastUtil.getInstance().toastContent(getContext().getString(R.string.text_pleaseSelect) +
                        binding.dialogSelectLocationTitleTv.getText().toString());
                return;
            }
            if (onSelectLocationListener != null) {
                // Sends the content text with selectLatLng, which the Use button or the
                // stored-coordinates seed set.
                onSelectLocationListener.onSelectLocation(s, selectLatLng.latitude, selectLatLng.longitude);
            }
            dismiss();
        }
    }

    public BottomSelectLocationDialog initMap(Bundle savedInstanceState) {
        // 地图视图必须调用 onCreate
        binding.dialogSelectLocationMapView.onCreate(savedInstanceState);
        setMapView();
        // Returning this lets callers write initMap(state).setSelectTitle(title).
        return this;
    }

    public BottomSelectLocationDialog setSelectTitle(String title) {
        binding.dialogSelectLocationTitleTv.setText(title);
        return this;
    }

    private void setMapView() {
        mMapView = binding.dialogSelectLocationMapView.getMap();
        // 不显示自己的位置
        mMapView.setMyLocationEnabled(false);
        // Starting zoom is 16; setMapCenter later uses 15.
        CameraUpdate update =CameraUpdateFactory.zoomTo(16);
        mMapView.animateCamera(update);
        uiSettings = mMapView.getUiSettings();
        uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        //显示指南针
        uiSettings.setCompassEnabled(true);
        uiSettings.setZoomControlsEnabled(false);
        try {
            // 当geocodeSearch为null时，再实例化
            if (geocodeSearch == null) {
                // Created once per dialog; an AMapException while creating it is toasted and
                // leaves it null, which the camera listener checks.
                geocodeSearch = new GeocodeSearch(getContext());
                geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                        //如果获取成功，显示地图中心点的地址
                        if (result != null && rCode == 1000) {
                            // Only a non-null formatted address updates the panel; other answers
                            // leave the previous address and point.
                            if (result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                                try {
                                    String searchResult = result.getRegeocodeAddress().getFormatAddress();
                                    // 获取完整的地址
                                    binding.dialogSelectLocationUseLayout.setVisibility(View.VISIBLE);
                                    binding.dialogSelectLocationShowTv.setText(searchResult);
                                    // The point comes from the query, not the address, so
                                    // showLatLng is exactly the map center that was looked up.
                                    LatLonPoint point = result.getRegeocodeQuery().getPoint();
                                    showLatLng = new LatLng(point.getLatitude(), point.getLongitude());
                                } catch (Exception e) {
                                    // A failure while updating is toasted with the text_httpError2
                                    // format and the exception message.
                                    ToastUtil.getInstance().toastContent(String.format(
                                            getContext().getString(R.string.text_httpError2),
                                            "位置", "\n" + e.getMessage()));
                                }
                            }
                        }
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult result, int rCode) {
                        // Skips failures and any answer whose query is not the newest one typed.
                        if (result != null && rCode == 1000 && result.getGeocodeQuery() == lastGeocodeQuery) {
                            if (result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                                // Only the first match is used; centering on it triggers
                                // onCameraChangeFinish, which reverse-geocodes and shows its
                                // address.
                                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                                LatLonPoint latLng = address.getLatLonPoint();
                                addressLatLng = new LatLng(latLng.getLatitude(), latLng.getLongitude());
                                setMapCenter(addressLatLng.latitude, addressLatLng.longitude);
                            }
                        }
                    }
                });
            }
        } catch (AMapException e) {
            ToastUtil.getInstance().toastContent("定位失败1：" + e.getErrorMessage());
        }
        mMapView.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // 触摸地图后，按地图中心更新地址
                isMapCenterAddress = true;
            }
        });
        mMapView.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Called after every camera stop, including moves from setMapCenter, so typed
                // searches and the stored-coordinate seed also refresh the shown address.
                if (!isMapCenterAddress) {
                    return;
                }
                addressLatLng = cameraPosition.target;
                // The query uses radius 500 around the target and asks for ALL extensions.
                if (geocodeSearch != null) {
                    // 位置变化建立请求，并设置移动后响应坐标系类型为高德。
                    RegeocodeQuery query = new RegeocodeQuery(
                            new LatLonPoint(addressLatLng.latitude, addressLatLng.longitude), 500, GeocodeSearch.AMAP);
                    query.setExtensions(GeocodeSearch.ALL);
                    geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
                }
            }
        });
        // Seeds the center and selectLatLng from stored coordinates only on the first setup; if
        // either stored string does not parse, the exception is swallowed, selectLatLng stays null
        // and the camera keeps its default.
        if (selectLatLng == null) {
            try {
                selectLatLng = new LatLng(Double.parseDouble(SpUtil.getInstance().getString("latitude")),
                        Double.parseDouble(SpUtil.getInstance().getString("longitude")));
                setMapCenter(selectLatLng.latitude, selectLatLng.longitude);
            } catch (Exception e){}
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Destroys the map view on every dismissal, pairing with the onCreate in initMap.
        binding.dialogSelectLocationMapView.onDestroy();
    }

    /**
     * 将地图中心移动到指定经纬度
     */
    private void setMapCenter(Double startLatitude, Double startLongitude) {
        // Animates to zoom 15 with tilt and bearing 0.
        LatLng latLng = new LatLng(startLatitude, startLongitude);
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 0));
        mMapView.animateCamera(update);
    }
}

/*
 * Lets the user pick a place from AMap POI search results and returns it through EventBus to the
 * screen that opened it. The search centre comes from the intent extras, or from the latitude and
 * longitude saved in SpUtil when either extra is blank. With empty search text searchPoi looks for
 * places within 1000 m of that centre; otherwise it searches the typed keyword within the city
 * shown in the city label. A city chosen in SelectCityActivity arrives as an event that moves the
 * centre and searches again, and tapping a result posts a selectAddress event and finishes.
 */
package com.md.yuhetong.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.common.adapter.SelectAddressItemAdapter;
import com.md.yuhetong.common.bean.event.RxBusBean;
import com.md.yuhetong.common.utils.LogUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.databinding.ActivitySelectAddressBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectAddressActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySelectAddressBinding binding;
    /**
     * Caller code from the intent: "1", "2" and "3" pick the screen named as the result event's
     * type; any other value leaves that type unset.
     */
    private String type;
    private String latitude;
    private String longitude;
    private PoiSearch poiSearch;
    /**
     * The adapter was built on this exact list, so results are cleared and refilled in place and
     * then shown with notifyDataSetChanged.
     */
    private ArrayList<PoiItem> poiItems;
    private SelectAddressItemAdapter selectAddressItemAdapter;

    /**
     * latitude and longitude may be blank, in which case initData falls back to the saved
     * coordinates.
     */
    public static void enterThis(Context context, String type, String title, String latitude, String longitude) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        context.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        binding = ActivitySelectAddressBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initList();
        initEdit();
        initEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusEvent(RxBusBean rxBusEventBean) {
        if (TextUtils.equals(rxBusEventBean.getType(), "SelectCityActivity")) {
            if (TextUtils.equals(rxBusEventBean.getChildType(), "selectCity")) {
                String city = rxBusEventBean.getContent();
                binding.selectAddressCityTv.setText(city);
                LatLng latLng = rxBusEventBean.getLatLng();
                latitude = String.valueOf(latLng.latitude);
                longitude = String.valueOf(latLng.longitude);
                searchPoi();
            }
        }
    }

    private void initList() {
        poiItems = new ArrayList<>();
        selectAddressItemAdapter = new SelectAddressItemAdapter(poiItems);
        binding.selectAddressList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.selectAddressList.setAdapter(selectAddressItemAdapter);
        // The label joins the result's city name, district name, snippet and title with hyphens
        // and is sent with the result's coordinates.
        selectAddressItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            PoiItem poiItem = poiItems.get(position);
            String cityCode = poiItem.getCityName();
            String adCode = poiItem.getAdName();
            String snippet = poiItem.getSnippet();
            String title = poiItem.getTitle();
            LatLonPoint latLonPoint = poiItem.getLatLonPoint();
            sendSelectAddressEvent(cityCode + "-" + adCode + "-" + snippet + "-" + title, latLonPoint.getLatitude(), latLonPoint.getLongitude());
        });
    }

    private void initEdit() {
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new search. Only the result of the latest search updates
                // the list.
                searchPoi();
            }
        });
    }

    @Override
    protected void initClick() {
        binding.selectAddressCityTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        String title = intent.getStringExtra("title");
        latitude = intent.getStringExtra("latitude");
        longitude = intent.getStringExtra("longitude");
        // If the saved coordinates also fail isSpUtilsLatLngValid, setup stops here, so the title
        // and city label are not set and no search runs.
        if (StringUtil.isBlank(latitude) || StringUtil.isBlank(longitude)) {
            if (!isSpUtilsLatLngValid()) {
                return;
            }
            latitude = SpUtil.getInstance().getString("latitude");
            longitude = SpUtil.getInstance().getString("longitude");
        }
        setTitle(getString(R.string.text_select) + title);
        binding.selectAddressCityTv.setText(SpUtil.getInstance().getString("city"));
        searchPoi();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.selectAddressCityTv) {
            SelectCityActivity.enterThis(mContext);
        }
    }

    /**
     * Each call builds a new PoiSearch, stores it in poiSearch and starts it. A blank keyword
     * searches nearby within 1000 m of latitude and longitude and returns early if either is
     * blank; a non-blank keyword searches within the labelled city with no bound. Both request the
     * first page of 15 results.
     */
    private void searchPoi() {
        try {
            String keySearch = binding.searchEdit.getText().toString();
            if (StringUtil.isBlank(keySearch)) {
                if (StringUtil.isBlank(latitude) || StringUtil.isBlank(longitude)) {
                    return;
                }
                PoiSearch.Query query = new PoiSearch.Query(keySearch, "", "");
                query.setPageNum(0);
                query.setPageSize(15);
                poiSearch = new PoiSearch(mContext, query);
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude)), 1000, true));
            } else {
                PoiSearch.Query query = new PoiSearch.Query(keySearch, "", binding.selectAddressCityTv.getText().toString());
                query.setPageNum(0);
                query.setPageSize(15);
                poiSearch = new PoiSearch(mContext, query);
            }
            // The listener compares this captured search with the field, so a reply to an older
            // query that arrives after a newer search started is dropped.
            final PoiSearch currentSearch = poiSearch;
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    if (currentSearch != poiSearch) {
                        return;
                    }
                    // 1000 is AMap's success code; replies with any other code are ignored with no
                    // message to the user.
                    if (i == 1000) {
                        if (poiResult != null && poiResult.getQuery() != null) {
                            poiItems.clear();
                            poiItems.addAll(poiResult.getPois());
                            if (!poiItems.isEmpty()) {
                                // The city label follows the first result's city, so the next
                                // keyword search is limited to that city.
                                binding.selectAddressCityTv.setText(poiItems.get(0).getCityName());
                            }
                            selectAddressItemAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.getInstance().toastContent("未找到结果");
                        }
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            LogUtils.log(LogUtils.Type.D, "Test->", getString(R.string.text_error) + "-" + e.getErrorMessage());
        }
    }

    /**
     * Sends the chosen place and its coordinates to the opener picked by type, with child type
     * selectAddress, then closes this screen.
     */
    public void sendSelectAddressEvent(String content, double latitude, double longitude) {
        RxBusBean rxBusEventBean = new RxBusBean();
        if (TextUtils.equals(type, "1")) {
            rxBusEventBean.setType("ApplyVolunteersActivity");
        } else if (TextUtils.equals(type, "2")) {
            rxBusEventBean.setType("UserInformationActivity");
        } else if (TextUtils.equals(type, "3")) {
            rxBusEventBean.setType("AddEditAedActivity");
        }
        rxBusEventBean.setChildType("selectAddress");
        rxBusEventBean.setContent(content);
        rxBusEventBean.setLatLng(new LatLng(latitude, longitude));
        EventBus.getDefault().post(rxBusEventBean);
        finish();
    }

}

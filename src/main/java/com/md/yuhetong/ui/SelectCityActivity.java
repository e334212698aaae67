/*
 * Shows a city picker: a grid of hot cities as the header of an expandable, letter-grouped city
 * list, plus the stored current city and a search box, all filled from the "provincesy.json" data
 * parsed with Gson. initList wires the views and adapters around empty lists and initData then
 * fills them, so initList must run first. Searching rebuilds cityBeans, the list the adapter was
 * built on, from the full copy in cityBeansAll. Every pick, whether a hot city, a list row or the
 * current city, ends in sendSelectCityEvent, which posts an EventBus event and closes the screen.
 */
package com.md.yuhetong.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.common.adapter.SelectCityAdapter;
import com.md.yuhetong.common.adapter.SelectCityHotItemAdapter;
import com.md.yuhetong.common.bean.SelectCityBean;
import com.md.yuhetong.common.bean.event.RxBusBean;
import com.md.yuhetong.common.utils.GetJsonDataUtil;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.databinding.ActivitySelectCityBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*选择城市*/
public class SelectCityActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Starts the picker with no extras; the chosen city comes back only as the EventBus event, not
     * as an activity result.
     */
    public static void enterThis(Context mContext) {
        Intent intent = new Intent(mContext, SelectCityActivity.class);
        mContext.startActivity(intent);
    }

    private ActivitySelectCityBinding binding;

    @Override
    public View initLayoutView() {
        binding = ActivitySelectCityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private SelectCityAdapter selectCityAdapter;//列表
    /**
     * Shown list, shared with the adapter; while a query is typed it holds one search group
     * instead of the letter groups.
     */
    private ArrayList<SelectCityBean.City> cityBeans;//列表内容
    /**
     * Full parsed list, kept so that clearing the search can restore every group.
     */
    private ArrayList<SelectCityBean.City> cityBeansAll =new ArrayList<>();//列表内容 原始数据
    private ArrayList<SelectCityBean.Area> hotCityBeans;
    private SelectCityHotItemAdapter selectCityHotItemAdapter;
    private String currentCity;//当前选择的城市

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.text_location4);
        initList();
    }

    private void initList() {
        // Inflated with no parent and handed to the list adapter as the hot-city header through
        // setHotView.
        View headerView = getLayoutInflater().inflate(R.layout.select_city_hot_layout, null);
        RecyclerView cityHotRecycler = headerView.findViewById(R.id.cityHotRecycler);
        hotCityBeans = new ArrayList<>();
        selectCityHotItemAdapter = new SelectCityHotItemAdapter(hotCityBeans);
        // Three columns; nested scrolling is off so the grid does not scroll on its own inside the
        // outer list.
        cityHotRecycler.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        cityHotRecycler.setNestedScrollingEnabled(false);
        cityHotRecycler.setAdapter(selectCityHotItemAdapter);
        selectCityHotItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            SelectCityBean.Area cityBean = hotCityBeans.get(position);
            String cityName = cityBean.getShort_name();
            String lat = cityBean.getLat();
            String lng = cityBean.getLng();
            // The lat and lng strings must parse as doubles here, or parseDouble throws.
            sendSelectCityEvent(cityName, cityBean.getId(), Double.parseDouble(lat), Double.parseDouble(lng));
        });
        cityBeans = new ArrayList<>();
        selectCityAdapter = new SelectCityAdapter(mContext, cityBeans);
        selectCityAdapter.setHotView(headerView);
        binding.listView.setAdapter(selectCityAdapter);
        binding.listView.setGroupIndicator(null);
        binding.listView.setChildIndicator(null);
        // Returning true consumes group clicks, so tapping a letter header never collapses a group
        // that openExpandList expanded.
        binding.listView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        selectCityAdapter.setListener((groupPosition, childPosition) -> {
            // Indexes into cityBeans, so during a search group 0 is the result group built in
            // searchCity.
            SelectCityBean.Area cityBean = cityBeans.get(groupPosition).getLists().get(childPosition);
            String cityName = cityBean.getShort_name();
            String lat = cityBean.getLat();
            String lng = cityBean.getLng();
            sendSelectCityEvent(cityName, cityBean.getId(), Double.parseDouble(lat), Double.parseDouble(lng));
        });

        // getLetterPosition maps the tapped letter to a group index, and the list then jumps to
        // that group.
        binding.letterBar.setOnLetterSelectListener(letter ->
                binding.listView.setSelectedGroup(selectCityAdapter.getLetterPosition(letter)));
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including clearing the box, which restores the full list.
                searchCity();
            }
        });
    }

    @Override
    protected void initData() {
        // An empty stored "city" makes a later tap on the current-city header show an error
        // instead of selecting.
        currentCity = SpUtil.getInstance().getString("city");
        binding.currCity.setText(currentCity);

        String json = new GetJsonDataUtil().getJson(mContext, "provincesy.json");//获取json文件数据
        // The parsed data carries two lists: getHot feeds the grid and getCity the letter groups,
        // each group holding its Area rows.
        SelectCityBean jsonBean = new Gson().fromJson(json, SelectCityBean.class);
        hotCityBeans.clear();
        hotCityBeans.addAll(jsonBean.getData().getHot());
        selectCityHotItemAdapter.notifyDataSetChanged();
        cityBeans.clear();
        cityBeansAll.clear();
        cityBeans.addAll(jsonBean.getData().getCity());
        // Both lists hold the same City objects; searchCity builds new groups and does not change
        // these.
        cityBeansAll.addAll(jsonBean.getData().getCity());
        selectCityAdapter.refreshData(cityBeans);
        // Groups start expanded because tapping a header cannot expand them.
        openExpandList();
    }

    @Override
    protected void initClick() {
        binding.currCity.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.currCity) {
            // With no current city a toast is shown and the key is read again, so a value saved
            // since initData lets the next tap succeed.
            if (StringUtil.isBlank(currentCity)) {
                ToastUtil.getInstance().toastContent(R.string.text_locationError);
                currentCity = SpUtil.getInstance().getString("city");
                return;
            }
            // Stops here unless isSpUtilsLatLngValid passes, since the stored latitude and
            // longitude are parsed below.
            if (!isSpUtilsLatLngValid()) {
                return;
            }
            String cityName = SpUtil.getInstance().getString("city");
            // For the current city the code sent is the stored "adCode", while list and grid picks
            // send the Area id.
            String cityCode = SpUtil.getInstance().getString("adCode");
            double lat = Double.parseDouble(SpUtil.getInstance().getString("latitude"));
            double lng = Double.parseDouble(SpUtil.getInstance().getString("longitude"));
            sendSelectCityEvent(cityName, cityCode, lat, lng);
        }
    }

    private void openExpandList() {
        // Expands each group the adapter reports; after a search that is the single result group.
        for (int i = 0; i < selectCityAdapter.getGroupCount(); i++) {
            binding.listView.expandGroup(i);
        }
    }

    //搜索城市
    private void searchCity() {
        ArrayList<SelectCityBean.City> newData = new ArrayList<>();
        ArrayList<SelectCityBean.Area> areaList =new ArrayList<>();
        String str = binding.searchEdit.getText().toString().trim();
        cityBeans.clear();
        if (StringUtil.isBlank(str)) {
            cityBeans.addAll(cityBeansAll);
            selectCityAdapter.notifyDataSetChanged();
            openExpandList();
        } else {
            // 遍历寻找
            for (int i = 0; i < cityBeansAll.size(); i++) {
                List<SelectCityBean.Area> searchCityBean = cityBeansAll.get(i).getLists();
                for (int j = 0; j < searchCityBean.size(); j++) {
                    SelectCityBean.Area ads = searchCityBean.get(j);
                    if (ads.getShort_name().contains(str)) {//判断地址是否包含关键词
                        // A new Area copy goes into the result, so the parsed rows are not shared
                        // with the search group.
                        SelectCityBean.Area a =new SelectCityBean.Area(ads.getId(),ads.getName(),ads.getShort_name(),ads.getLng(),ads.getLat(),ads.getPinyin());
                        areaList.add(a);
                    }
                }
            }
            if (areaList.isEmpty()) {
                // With no match, a group built from the query and a null row list is still added,
                // so one group is always shown while searching.
                SelectCityBean.City cityBean =new SelectCityBean.City(str,null);
                newData.add(cityBean);
            } else {
                SelectCityBean.City cityBean =new SelectCityBean.City(str, areaList);
                newData.add(cityBean);
            }
            cityBeans.addAll(newData);
            selectCityAdapter.notifyDataSetChanged();
            openExpandList();
        }
    }

    public void sendSelectCityEvent(String cityName, String cityCode, double lat, double lng) {
        RxBusBean rxBusBean = new RxBusBean();
        // Subscribers tell this event apart by type "SelectCityActivity" and child type
        // "selectCity"; the city name travels as content.
        rxBusBean.setType(SelectCityActivity.class.getSimpleName());
        rxBusBean.setChildType("selectCity");
        rxBusBean.setContent(cityName);
        rxBusBean.setLatLng(new LatLng(lat, lng));
        rxBusBean.setCityCode(cityCode);
        EventBus.getDefault().post(rxBusBean);
        // Closes the picker right after posting, so every pick returns to the previous screen.
        finish();
    }
}

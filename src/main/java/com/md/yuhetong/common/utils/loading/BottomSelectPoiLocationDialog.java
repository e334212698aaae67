/*
 * Lists up to 15 places from the map search service and lets the user pick one. With an empty
 * search box it looks around the stored coordinates; with a keyword it searches the stored city
 * instead. Each search stores its own PoiSearch in poiSearch, and each callback checks that it
 * still owns that field before refilling the shared list. Choosing a row sends its four text
 * fields joined with "-" plus its coordinates to the listener and dismisses.
 */
package com.md.yuhetong.common.utils.loading;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.md.pickercommon.BottomDialog;
import com.md.yuhetong.R;
import com.md.yuhetong.common.adapter.SelectAddressItemAdapter;
import com.md.yuhetong.common.utils.LogUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.databinding.DialogBottomSelectPoiLocationLayoutBinding;

import java.util.ArrayList;

public class BottomSelectPoiLocationDialog extends BottomDialog implements View.OnClickListener {
    private DialogBottomSelectPoiLocationLayoutBinding binding;
    private SelectPoiLocationListener onSelectPoiLocationListener;
    /**
     * Shared with the adapter; only the newest search's callback clears and refills it.
     */
    private ArrayList<PoiItem> poiItems;
    private SelectAddressItemAdapter selectAddressItemAdapter;
    /**
     * Most recent search; callbacks compare against it to discard stale results.
     */
    private PoiSearch poiSearch;

    public BottomSelectPoiLocationDialog setOnSelectPoiLocationListener(
            SelectPoiLocationListener onSelectPoiLocationListener) {
        this.onSelectPoiLocationListener = onSelectPoiLocationListener;
        return this;
    }

    public interface SelectPoiLocationListener {
        void onDismiss();

        void onPoiSelectLocation(String address, double lat, double lng);
    }

    public BottomSelectPoiLocationDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected View createContentView() {
        binding = DialogBottomSelectPoiLocationLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        binding.dialogSelectPoiLocationCloseIv.setOnClickListener(this);
        binding.dialogSelectPoiLocationSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts a fresh search. Earlier searches still answer through their own
                // listeners, but only the latest search refills the list.
                searchPoi();
            }
        });
        initList();
        // The first search runs with the empty box, so the list opens with nearby places; initList
        // comes first so the callback finds the list and adapter.
        searchPoi();
    }

    private void initList() {
        poiItems = new ArrayList<>();
        selectAddressItemAdapter = new SelectAddressItemAdapter(poiItems);
        binding.dialogSelectPoiLocationList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.dialogSelectPoiLocationList.setAdapter(selectAddressItemAdapter);
        selectAddressItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            PoiItem poiItem = poiItems.get(position);
            String adCode = poiItem.getCityName();
            String cityCode = poiItem.getAdName();
            String name = poiItem.getSnippet();
            String address = poiItem.getTitle();
            LatLonPoint latLonPoint = poiItem.getLatLonPoint();
            if (onSelectPoiLocationListener != null) {
                // Fields join in the order getCityName, getAdName, getSnippet, getTitle; for
                // example "A", "B", "C", "D" give "A-B-C-D".
                onSelectPoiLocationListener.onPoiSelectLocation(adCode+"-"+cityCode+"-"+name+"-"+address, latLonPoint.getLatitude(), latLonPoint.getLongitude());
            }
            dismiss();
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Closing here dismisses without calling the listener's onDismiss.
        if (id == R.id.dialogSelectPoiLocationCloseIv) {
            dismiss();
        }
    }

    /**
     * 搜索当前的区域
     */
    private void searchPoi() {
        try {
            if (poiSearch != null) {
                // Clearing the reference before the rebuild means a rebuild that throws leaves no
                // search for old callbacks to match, so they return early.
                poiSearch = null;
            }
            PoiSearch.Query query;
            String stringUtil = binding.dialogSelectPoiLocationSearchEdit.getText().toString();
            if (StringUtil.isBlank(stringUtil)) {
                // 如果没有填关键词
                query = new PoiSearch.Query(stringUtil, "", "");
                query.setPageNum(0);
                // Page 0 with size 15 returns only the first 15 results.
                query.setPageSize(15);
                poiSearch = new PoiSearch(getContext(), query);
                // Bounds the search to a circle of radius 1000 around the stored latitude and
                // longitude, sorted by distance.
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(
                        Double.parseDouble(SpUtil.getInstance().getString("latitude")),
                        Double.parseDouble(SpUtil.getInstance().getString("longitude"))), 1000, true));
            } else {
                query = new PoiSearch.Query(stringUtil, "",
                        SpUtil.getInstance().getString("city"));
                //keyWord表示搜索字符串，第二个参数表示POI搜索类型，默认为：生活服务，公交车站，餐饮服务，地铁站等
                //cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索
                query.setPageNum(0);//设置查询页码
                query.setPageSize(15);//设置每页最多返回多少条poiitem
                poiSearch = new PoiSearch(getContext(), query);
                // A keyword search drops any bound and relies on the stored city.
                poiSearch.setBound(null);
            }
            // Captured so the callback can tell whether a newer search replaced it: after searches
            // 1 and 2, search 1's answer sees poiSearch holding search 2 and returns.
            final PoiSearch currentSearch = poiSearch;
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int rCode) {
                    if (currentSearch != poiSearch) {
                        return;
                    }
                    // Other result codes are ignored silently and keep the old rows.
                    if (rCode == 1000) {
                        if (poiResult != null && poiResult.getQuery() != null) {
                            poiItems.clear();
                            // Rows are replaced, not appended, so a new keyword never mixes with
                            // earlier results.
                            poiItems.addAll(poiResult.getPois());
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
            poiSearch.searchPOIAsyn();//开始搜索
        } catch (AMapException e) {
            // An AMapException is only logged; the list keeps its previous rows.
            LogUtils.log(LogUtils.Type.D, "Test->", getContext().getString(R.string.text_error) + "-" + e.getErrorMessage());
        }
    }

}

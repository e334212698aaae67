/*
 * Shows the historical rescue records of one event in a vertical list. A caller starts it through
 * enterThis, which puts the given string into the "eventId" extra. initData reads that extra back
 * and posts it as "mls_id" in a JSON body to the historical-injury endpoint. The response is
 * parsed into HistoricalRescueItemBean, and its data list replaces the contents of the list that
 * initList handed to the adapter, after which the adapter is told to redraw. A loading view shows
 * from the request's start until the callback asks to hide it, and server or request errors appear
 * as toasts.
 */
package com.md.yuhetong.ui.events;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.adapter.HistoricalRescueItemAdapter;
import com.md.yuhetong.common.bean.HistoricalRescueItemBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.CommonUtils;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.list.GridSpaceItemDecoration;
import com.md.yuhetong.databinding.ActivityHistoricalRescueBinding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoricalRescueActivity extends BaseActivity {

    private ActivityHistoricalRescueBinding binding;
    private String eventId;

    /**
     * The argument is stored under the "eventId" key, the same key initData reads back, so the two
     * must change together.
     */
    public static void enterThis(Context context, String eventName) {
        Intent intent = new Intent(context, HistoricalRescueActivity.class);
        intent.putExtra("eventId", eventName);
        context.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        binding = ActivityHistoricalRescueBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.text_historicalRescue1);
        initList();
    }

    private HistoricalRescueItemAdapter historicalRescueItemAdapter;
    /**
     * Backing list given to the adapter in initList; onSuccess refills this same instance instead
     * of assigning a new one, then notifies the adapter.
     */
    private ArrayList<HistoricalRescueItemBean.DataChild> historicalRescueItemBeans;

    private void initList() {
        historicalRescueItemBeans = new ArrayList<>();
        historicalRescueItemAdapter = new HistoricalRescueItemAdapter(historicalRescueItemBeans);
        binding.historicalRescueRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.historicalRescueRecycler.addItemDecoration(new GridSpaceItemDecoration(1, CommonUtils.dp2px(12.0F), 0));
        binding.historicalRescueRecycler.setAdapter(historicalRescueItemAdapter);
    }

    @Override
    protected void initClick() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // With no intent nothing is requested and eventId stays null.
        if (intent != null) {
            eventId = intent.getStringExtra("eventId");
            httpGetHistoricalInjury();
        }
    }

    /**
     * For eventId "42" the body is {"mls_id":"42"}, sent with the application/json media type.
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
                showLoading("");
            }

            @Override
            public void onHideLoading(String msg) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String json) {
                // A null data list keeps whatever rows are already shown, while an empty list
                // clears them.
                HistoricalRescueItemBean historicalRescueItemBean = JSONUtils.toObjectClass(json, HistoricalRescueItemBean.class);
                List<HistoricalRescueItemBean.DataChild> dataChildren = historicalRescueItemBean.getData();
                if (dataChildren != null) {
                    // Clearing before addAll makes a repeated response replace the rows rather
                    // than append to them.
                    historicalRescueItemBeans.clear();
                    historicalRescueItemBeans.addAll(dataChildren);
                    historicalRescueItemAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

}

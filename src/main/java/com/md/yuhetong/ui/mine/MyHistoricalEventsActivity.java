/*
 * Lists historical events fetched from the server and opens a detail screen for the one tapped.
 * initList builds a RecyclerView whose adapter is constructed with the activity's list. initData
 * posts a request whose success callback refills that same list and notifies the adapter. A tap
 * reads the item at the clicked position from that list and passes its name and id to
 * MyHistoricalEventsDetailsActivity.
 */
package com.md.yuhetong.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.adapter.MyHistoricalEventsItemAdapter;
import com.md.yuhetong.common.bean.MyHistoricalEventsItemBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.CommonUtils;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.list.GridSpaceItemDecoration;
import com.md.yuhetong.databinding.ActivityMyHistoricalEventsBinding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyHistoricalEventsActivity extends BaseActivity {
    private ActivityMyHistoricalEventsBinding binding;
    private ArrayList<MyHistoricalEventsItemBean.DataChild> myHistoricalEventsItemBeans;
    private MyHistoricalEventsItemAdapter myHistoricalEventsItemAdapter;

    /**
     * Static starter so callers need not build the Intent themselves; no extras are passed to this
     * screen.
     */
    public static void enterThis(Context mContext) {
        mContext.startActivity(new Intent(mContext, MyHistoricalEventsActivity.class));
    }

    @Override
    public View initLayoutView() {
        binding = ActivityMyHistoricalEventsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.text_myHistoricalEvents);
        initList();
    }

    private void initList() {
        // The adapter is built with this list, and onSuccess later clears and refills it in place
        // before calling notifyDataSetChanged. The field must be set before any response arrives,
        // or onSuccess would hit a null list.
        myHistoricalEventsItemBeans = new ArrayList<>();
        myHistoricalEventsItemAdapter = new MyHistoricalEventsItemAdapter(myHistoricalEventsItemBeans);
        binding.myHistoricalEventsList.setLayoutManager(new LinearLayoutManager(mContext));
        // The 12 is in dp and is converted to pixels by CommonUtils.dp2px before it reaches the
        // decoration.
        binding.myHistoricalEventsList
                .addItemDecoration(new GridSpaceItemDecoration(1, CommonUtils.dp2px(12), 0));
        binding.myHistoricalEventsList.setAdapter(myHistoricalEventsItemAdapter);
        // 每一个事件进入详情界面
        myHistoricalEventsItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the same list the adapter was given, which only changes together
            // with notifyDataSetChanged. The numeric id is turned into a String because the detail
            // screen takes it as a String extra.
            MyHistoricalEventsItemBean.DataChild dataChild = myHistoricalEventsItemBeans.get(position);
            MyHistoricalEventsDetailsActivity.enterThis(mContext, dataChild.getMls_name(), String.valueOf(dataChild.getMls_id()));
        });
    }

    @Override
    protected void initClick() {
    }

    @Override
    protected void initData() {
        httpGetHistoricalEvents();
    }

    private void httpGetHistoricalEvents() {
        // The request body is an empty JSON object, so this screen sends the endpoint no
        // parameters.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), "{}");
        RetrofitUtil.post(mContext, HttpConst.HTTP_GET_USER_MLS_LIST, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                MyHistoricalEventsActivity.this.showLoading("");
            }

            @Override
            public void onHideLoading(String hitStr) {
                MyHistoricalEventsActivity.this.hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String errorMsg) {
                super.onServerErrorMsg(code, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onSuccess(String json) {
                MyHistoricalEventsItemBean myHistoricalEventsItemBean = JSONUtils.toObjectClass(json, MyHistoricalEventsItemBean.class);
                List<MyHistoricalEventsItemBean.DataChild> dataList = myHistoricalEventsItemBean.getData();
                // A null data field leaves the current items untouched, while an empty list clears
                // the screen.
                if (dataList != null) {
                    myHistoricalEventsItemBeans.clear();
                    myHistoricalEventsItemBeans.addAll(dataList);
                    myHistoricalEventsItemAdapter.notifyDataSetChanged();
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
}

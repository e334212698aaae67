/*
 * Shows the race sign-up screen as two tabs, one list of ongoing events and one of ended events,
 * each inside its own pull-to-refresh layout. Selecting a tab marks its header as selected, shows
 * its refresh layout, hides the other one and posts a list query whose isOnline value is "1" or
 * "2". Pulling either layout repeats that tab's query. The response callback keeps the type string
 * its request started with and replaces only the matching list, so initList must have created both
 * lists and adapters before any request is sent. Tapping a row opens EventApplyActivity with that
 * row's mls_id.
 */
package com.md.yuhetong.ui.events;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseFragment;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.adapter.MainEventEndedItemAdapter;
import com.md.yuhetong.common.adapter.MainEventOngoingItemAdapter;
import com.md.yuhetong.common.bean.MainEventItemBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.CommonUtils;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.list.GridSpaceItemDecoration;
import com.md.yuhetong.databinding.FragmentMainEventsBinding;
import com.md.yuhetong.ui.events.apply.EventApplyActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 赛事报名Fragment
 */
public class MainEventsFragment extends BaseFragment implements View.OnClickListener {

    private FragmentMainEventsBinding binding;

    private int switchIndex = 1;

    private MainEventsFragment() {
    }

    /**
     * Builds the fragment with an empty arguments Bundle; nothing in this class reads arguments
     * back.
     */
    public static MainEventsFragment newInstance() {
        MainEventsFragment fragment = new MainEventsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getLayoutView() {
        // The binding is kept in a field because every later step, from list setup to the network
        // callbacks, reaches views through it.
        binding = FragmentMainEventsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initFragmentView(Bundle savedInstanceState) {
        // 动态设置一个状态栏高度的顶部View高度
        ViewGroup.LayoutParams params = binding.mainEventsTopEmptyView.getLayoutParams();
        // The spacer view takes exactly the status bar height, so the tab headers below it start
        // under the status bar area.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        params.height = statusBarHeight;
        binding.mainEventsTopEmptyView.setLayoutParams(params);

        // 初始化刷新事件
        initRefresh();
        // 初始化底部数据列表
        initList();
    }

    /**
     * 初始化刷新事件
     */
    private void initRefresh() {
        // 设置加载更多为false
        binding.refreshOngoing.setEnableLoadMore(false);
        // 设置刷新的监听
        binding.refreshOngoing.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 进行刷新数据
                getEventsList("1");
            }
        });

        // The ended tab gets the same setup as the ongoing one: no load-more, and a pull that
        // re-requests the whole list.
        binding.refreshEnded.setEnableLoadMore(false);
        binding.refreshEnded.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull to refresh on the ended tab reloads type 2. The spinner is stopped in that
                // request's onHideLoading, not here.
                getEventsList("2");
            }
        });


    }

    /**
     * Both headers go to onClick, which maps the clicked view's id to tab 1 or tab 2.
     */
    @Override
    protected void initFragmentClick() {
        binding.mainEventOngoingTv.setOnClickListener(this);
        binding.mainEventEndedTv.setOnClickListener(this);
    }

    /**
     * Backing lists for the two adapters. They are only cleared and refilled in place and never
     * reassigned after initList, so the click handlers index the same data the last response
     * loaded.
     */
    private ArrayList<MainEventItemBean.DataChild> mainEventItemBeans;
    private MainEventOngoingItemAdapter mainEventOngoingItemAdapter;

    private ArrayList<MainEventItemBean.DataChild> mainEventEndedItemBeans;
    private MainEventEndedItemAdapter mainEventEndedItemAdapter;

    private void initList() {
        // 初始化正在进行中列表
        mainEventItemBeans = new ArrayList<>();
        mainEventOngoingItemAdapter = new MainEventOngoingItemAdapter(mainEventItemBeans);
        binding.mainEventOngoingList.setLayoutManager(new LinearLayoutManager(mContext));
        // Vertical list with a decoration built from 1, 12dp converted to pixels, and 0; the ended
        // list uses the same values.
        binding.mainEventOngoingList.addItemDecoration(new GridSpaceItemDecoration(1, CommonUtils.dp2px(12f), 0));
        binding.mainEventOngoingList.setAdapter(mainEventOngoingItemAdapter);
        // The tapped position is read from mainEventItemBeans, which onSuccess refills before
        // notifyDataSetChanged, so positions match the rows on screen.
        mainEventOngoingItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 这里进入详细页面
            MainEventItemBean.DataChild dataChild = mainEventItemBeans.get(position);
            EventApplyActivity.enterThis(mContext, dataChild.getMls_id());
        });
        // 初始化已结束的列表
        mainEventEndedItemBeans = new ArrayList<>();
        mainEventEndedItemAdapter = new MainEventEndedItemAdapter(mainEventEndedItemBeans);
        binding.mainEventEndedList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.mainEventEndedList.addItemDecoration(new GridSpaceItemDecoration(1,CommonUtils.dp2px(12f),0));
        binding.mainEventEndedList.setAdapter(mainEventEndedItemAdapter);
        mainEventEndedItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 这里进入详细页面
            MainEventItemBean.DataChild dataChild = mainEventEndedItemBeans.get(position);
            EventApplyActivity.enterThis(mContext, dataChild.getMls_id());
        });
    }

    /**
     * Opening the page always starts on the ongoing tab, and that also sends its first request.
     */
    @Override
    protected void initFragmentData() {
        // 进入到默认的数据UI变化。
        selectedData(1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mainEventOngoingTv) {
            selectedData(1);
        } else if (id == R.id.mainEventEndedTv) {
            selectedData(2);
        }

    }

    /**
     * 选中同时上方并且下方的加载什么数据。
     */
    private void selectedData(int i) {
        // i is 1 for ongoing and 2 for ended; any other value changes nothing and sends no
        // request. Only the chosen tab's refresh layout is visible, so a pull always reloads the
        // tab on screen.
        if (i == 1) {
            // 设置两个都是互斥的效果
            binding.mainEventOngoingTv.setSelected(true);
            binding.mainEventEndedTv.setSelected(false);

           //  设置对应的刷新
            binding.refreshOngoing.setVisibility(View.VISIBLE);
            binding.refreshEnded.setVisibility(View.GONE);

            // 去请求正在进行中的网络
            getEventsList("1");
        } else if (i == 2) {
            // 设置两个都是互斥的效果
            binding.mainEventOngoingTv.setSelected(false);
            binding.mainEventEndedTv.setSelected(true);
            // 设置对应的刷新
            binding.refreshOngoing.setVisibility(View.GONE);
            binding.refreshEnded.setVisibility(View.VISIBLE);
            // 去请求已经结束的网络
            getEventsList("2");
        }
    }

    /**
     * Sends {"isOnline": type} to the list endpoint. A JSONException from put is rethrown
     * unchecked.
     */
    private void getEventsList(String type) {
        JSONObject object = new JSONObject();
        try {
            object.put("isOnline", type);// 1是正在进行中 2是已结束
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_QUERY_MARATHON_LIST,
                requestBody, mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onStart() {
                        showLoading("");
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onHideLoading(String title) {
                        hideLoading();
                        // This runs after either type of request, so both tabs' refresh
                        // spinners are ended here whichever list was loaded.
                        binding.refreshOngoing.finishRefresh();
                        binding.refreshEnded.finishRefresh();
                    }

                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        // super runs the base callback's handling first, then the server's message
                        // is shown as a toast.
                        super.onServerErrorMsg(code, msg);
                        ToastUtil.getInstance().toastContent(msg);
                    }

                    @Override
                    public void onSuccess(String json) {
                        // 这里进行json的解析
                        MainEventItemBean eventItemBean = JSONUtils.toObjectClass(json, MainEventItemBean.class);
                        // When data is null, neither list is touched and the previous rows stay on
                        // screen.
                        List<MainEventItemBean.DataChild> data = eventItemBean.getData();
                        if (data != null) {
                            // 进行判断是需要进行赋值那个列表
                            if (TextUtils.equals(type, "1")) {
                                mainEventItemBeans.clear();
                                mainEventItemBeans.addAll(data);
                                mainEventOngoingItemAdapter.notifyDataSetChanged();
                            } else if (TextUtils.equals(type, "2")) {
                                mainEventEndedItemBeans.clear();
                                mainEventEndedItemBeans.addAll(data);
                                mainEventEndedItemAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, String code, String msg) {
                        // Transport errors only show a toast; both lists keep their old contents.
                        ToastUtil.getInstance().toastContent(msg);
                    }
                });
    }


}

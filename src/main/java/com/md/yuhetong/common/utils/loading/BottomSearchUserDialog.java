/*
 * Shows a bottom sheet listing the workers of one event and lets the user pick one by typing a
 * worker code. show sizes the window and requests the full list; each edit of the search box calls
 * for a new request carrying the event id and the typed text, and a sequence counter lets only the
 * newest response replace the shared list the adapter draws. Tapping a row hands that row to the
 * listener and then runs the same path as the close icon, so the listener gets onSelectBean
 * followed by onDismiss before the dialog closes.
 */
package com.md.yuhetong.common.utils.loading;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.md.pickercommon.BottomDialog;
import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.bean.EventSearchUserItemBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.CommonUtils;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.databinding.DialogBottomSearchUserLayoutBinding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BottomSearchUserDialog  extends BottomDialog implements View.OnClickListener {
    private DialogBottomSearchUserLayoutBinding binding;
    /**
     * Same list instance given to the adapter; onSuccess refills it in place and the row click
     * reads it by adapter position, so it must hold exactly the rows shown.
     */
    private ArrayList<EventSearchUserItemBean.DataChild> eventSearchUserItemBeans;
    private BottomSearchUserItemAdapter bottomSearchUserItemAdapter;
    private String mEventId;
    /**
     * Counts requests: each call to httpGetEventDetails takes the next value, and its onSuccess
     * compares that value with the current one. Typing "1" then "12" tags the requests 1 and 2; if
     * request 1 answers last, 1 != 2 and its rows are dropped.
     */
    private int mSearchSeq;
    private SearchUserBeanListener onSearchUserBeanListener;

    public void setOnSearchUserBeanListener(SearchUserBeanListener onSearchUserBeanListener) {
        this.onSearchUserBeanListener = onSearchUserBeanListener;
    }

    public interface SearchUserBeanListener {
        void onSelectBean(EventSearchUserItemBean.DataChild dataChild);
        void onDismiss();
    }

    /**
     * Cast to BaseActivity for loading, disposal and finishing checks, so the activity passed to
     * the constructor must be a BaseActivity or each request throws.
     */
    public Context mContext;//上下文
    public BottomSearchUserDialog(Activity activity, String id) {
        super(activity);
        this.mContext = activity;
        // Sent as mls_id in every request, so all searches stay within this one event.
        mEventId = id;
    }
    @Override
    protected View createContentView() {
        // binding is assigned only here; initView and all click and network handlers read it, so
        // they depend on this having run first.
        binding = DialogBottomSearchUserLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        binding.dialogSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString().trim();
                // Every edit sends a request, and clearing the box to empty requests the full
                // list. There is no debounce: typing "123" sends three requests, and only the
                // latest request's response fills the list.
                httpGetEventDetails(s1);
            }
        });
        initList();
        initClick();
    }

    private void initClick() {
        binding.dialogSearchEditClearClose.setOnClickListener(this);
        binding.dialogSearchCloseIv.setOnClickListener(this);
    }

    private void initList() {
        eventSearchUserItemBeans = new ArrayList<>();
        binding.dialogSearchRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        bottomSearchUserItemAdapter = new BottomSearchUserItemAdapter(eventSearchUserItemBeans);
        binding.dialogSearchRecycler.setAdapter(bottomSearchUserItemAdapter);
        bottomSearchUserItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            EventSearchUserItemBean.DataChild dataChild = eventSearchUserItemBeans.get(position);
            if (onSearchUserBeanListener != null) {
                onSearchUserBeanListener.onSelectBean(dataChild);
            }
            // Reuses the close-icon branch so a selection also reports onDismiss and dismisses;
            // onSelectBean runs first.
            onClick(binding.dialogSearchCloseIv);
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialogSearchEditClearClose) {
            // Emptying the text fires the watcher, which then requests the full list with an empty
            // key.
            binding.dialogSearchEdit.setText("");
        } else if (id == R.id.dialogSearchCloseIv) {
            if (onSearchUserBeanListener != null) {
                onSearchUserBeanListener.onDismiss();
            }
            dismiss();
        }
    }

    private class BottomSearchUserItemAdapter extends BaseQuickAdapter<EventSearchUserItemBean.DataChild, BaseViewHolder> {

        public BottomSearchUserItemAdapter(List<EventSearchUserItemBean.DataChild> data) {
            super(R.layout.dialog_bottom_search_user_item_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, EventSearchUserItemBean.DataChild item) {
            String name = item.getName();
            String workerCode = item.getWorker_code();
            String position = item.getPosition();
            String roleName = item.getRoleName();
            TextView dialogSearchItemNameTv = (TextView) holder.getView(R.id.dialogSearchItemNameTv);
            TextView dialogSearchItemCodeTv = (TextView) holder.getView(R.id.dialogSearchItemCodeTv);
            TextView dialogSearchItemKmTv = (TextView) holder.getView(R.id.dialogSearchItemKmTv);
            TextView dialogSearchItemPostTv = (TextView) holder.getView(R.id.dialogSearchItemPostTv);
            // Any field that StringUtil.isBlank accepts is shown as "-" instead of an empty cell.
            dialogSearchItemNameTv.setText(StringUtil.isBlank(name) ? "-" : name);
            dialogSearchItemCodeTv.setText(StringUtil.isBlank(workerCode) ? "-" : workerCode);
            dialogSearchItemKmTv.setText(StringUtil.isBlank(position) ? "-" : position);
            dialogSearchItemPostTv.setText(StringUtil.isBlank(roleName) ? "-" : roleName);
        }
    }

    /**
     * 按工号搜索赛事人员
     */
    private void httpGetEventDetails(String searchKey) {
        // The body is a JSON object with mls_id and worker_code; an empty searchKey sends
        // worker_code as an empty string, which show uses for the whole list. A JSONException is
        // rethrown unchecked.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mls_id", mEventId);
            jsonObject.put("worker_code",searchKey);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        BaseActivity mActivity = (BaseActivity) mContext;
        // The counter moves before the finishing check, so even a call that sends nothing makes
        // every older pending response stale.
        final int seq = ++mSearchSeq;
        // When the activity is finishing, no request is sent and no callback runs.
        if (mActivity.isFinishing()) return;
        RetrofitUtil.post(getContext(), HttpConst.HTTP_FIND_MLS_WORKER, requestBody,
                mActivity.mCompositeDisposable,
                new RetrofitCallback() {
                    @Override
                    public void onStart() {
                        BaseActivity mActivity = (BaseActivity) mContext;
                        if (mActivity.isFinishing()) return;
                        // Loading is shown for every request, stale ones included, since onStart
                        // and onHideLoading do not check seq.
                        mActivity.showLoading("");
                    }

                    @Override
                    public void onHideLoading(String message) {
                        BaseActivity mActivity = (BaseActivity) mContext;
                        if (mActivity.isFinishing()) return;
                        mActivity.hideLoading();
                    }
                    @Override
                    public void onSuccess(String a) {
                        // Drops any response that no longer belongs to the newest request; see
                        // mSearchSeq.
                        if (seq != mSearchSeq) return;
                        EventSearchUserItemBean data = JSONUtils.toObjectClass(a, EventSearchUserItemBean.class);
                        List<EventSearchUserItemBean.DataChild> dataChildren = data.getData();
                        // A null data list leaves the current rows in place; an empty one clears
                        // them.
                        if (dataChildren != null) {
                            eventSearchUserItemBeans.clear();
                            eventSearchUserItemBeans.addAll(dataChildren);
                            bottomSearchUserItemAdapter.notifyDataSetChanged();
                        }
                    }
                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        super.onServerErrorMsg(code, msg);
                        // Errors are toasted without the seq check, so a failed superseded request
                        // still shows its message.
                        ToastUtil.getInstance().toastContent(msg);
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

    @Override
    public void show() {
        super.show();
        // Sizing runs after super.show; the layout is full width and 560 dp tall, converted to
        // pixels by CommonUtils.dp2px.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(560));
        }
        // 请求全部的列表
        httpGetEventDetails("");
    }
}

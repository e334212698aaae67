/*
 * Lists the user's notices. After the screen is set up, it posts an empty JSON body to the
 * notice-list endpoint, refills messageBeans with the result and refreshes the adapter. When any
 * loaded notice has read_state "2", it sends one follow-up request to the read-notice endpoint.
 * The success of that call is ignored, and only its errors are shown as toasts.
 */
package com.md.yuhetong.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.adapter.MessageDetailsItemAdapter;
import com.md.yuhetong.common.bean.MessageDataBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.CommonUtils;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.list.GridSpaceItemDecoration;
import com.md.yuhetong.databinding.ActivityMessageBinding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

// 消息
public class MessageActivity extends BaseActivity {

    /**
     * Plain intent with no extras; the list is always loaded from the server.
     */
    public static void enterThis(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    private ActivityMessageBinding binding;
    /**
     * Backing list for the adapter. Each load clears and refills it in place rather than replacing
     * it.
     */
    private ArrayList<MessageDataBean.DataChild> messageBeans;
    private MessageDetailsItemAdapter messageDetailsItemAdapter;

    @Override
    public View initLayoutView() {
        binding = ActivityMessageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initList();
        setTitle(R.string.text_mine3);
    }

    private void initList() {
        messageBeans = new ArrayList<>();
        messageDetailsItemAdapter = new MessageDetailsItemAdapter(messageBeans);
        binding.messageRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.messageRecycler.addItemDecoration(new GridSpaceItemDecoration(1, CommonUtils.dp2px(16.0F), 0));
        binding.messageRecycler.setAdapter(messageDetailsItemAdapter);
        messageDetailsItemAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {

        });
    }

    @Override
    protected void initClick() {

    }

    @Override
    protected void initData() {
        // Loads the notices once per activity creation; nothing here reloads them on resume.
        getMessageList();
    }

    // 查看通知列表
    private void getMessageList() {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), "{}");
        RetrofitUtil.post(mContext, HttpConst.HTTP_QUERY_NOTICE_LIST, requestBody, mCompositeDisposable, new RetrofitCallback() {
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
                MessageDataBean messageDataBean = JSONUtils.toObjectClass(json, MessageDataBean.class);
                List<MessageDataBean.DataChild> messageList = messageDataBean.getData();
                // Clears first, so a response with no notices leaves an empty list instead of the
                // previous contents.
                messageBeans.clear();
                if (!messageList.isEmpty()) {
                    messageBeans.addAll(messageList);
                }
                // Scans every notice for read_state "2", and one match is enough. For states ["1",
                // "2", "2"] the flag ends true and httpReadNotice runs once, not once per notice.
                boolean isUpdateRead = false;
                for (MessageDataBean.DataChild dataChild : messageBeans) {
                    if (TextUtils.equals(dataChild.getRead_state(), "2")) {
                        isUpdateRead = true;
                    }
                }
                if (isUpdateRead) {
                    httpReadNotice();
                }
                // The adapter is notified right after the read request starts, without waiting for
                // it, so the list shows the read states as returned by this load.
                messageDetailsItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    // 变更通知为已读状态
    private void httpReadNotice() {
        JSONObject jsonObject = new JSONObject();
        // The body holds only the "id" key with a string value, and put with a non-null key and a
        // string value does not throw, so the ignored catch does not change the body.
        try {
            jsonObject.put("id", "");
        } catch (Exception ignored) {
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_READ_NOTICE, requestBody, mCompositeDisposable, new RetrofitCallback() {
            // This background call shows and hides no loader.
            @Override
            public void onStart() {

            }

            @Override
            public void onHideLoading(String msg) {

            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String json) {

            }

            @Override
            public void onError(Throwable e, String code, String msg) {
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

}

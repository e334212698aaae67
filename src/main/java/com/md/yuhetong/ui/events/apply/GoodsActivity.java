/*
 * Shows an event's equipment checklist as a three-column grid of photo cells, lets the user attach
 * a photo to each cell and posts the resulting urls back for that event. enterThis passes the
 * event id and a read-only flag; initData reads them, hides the submit button in read-only mode
 * and queries the event's configuration. The success callback rebuilds the shared bean list with
 * one cell per configured item, prefilled with any value the user already saved. Tapping an empty
 * cell opens an album-or-camera dialog whose upload callback writes into the bean at that index,
 * and submit sends every non-blank url keyed by the item's field name.
 */
package com.md.yuhetong.ui.events.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.adapter.GoodsItemAdapter;
import com.md.yuhetong.common.bean.AssessmentConfigDataBean;
import com.md.yuhetong.common.bean.GoodsItemBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.CommonUtils;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.LogUtils;
import com.md.yuhetong.common.utils.SelectUploadImgUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.list.GridSpaceItemDecoration;
import com.md.yuhetong.common.utils.loading.BottomSelectedAlbumOrCameraDialog;
import com.md.yuhetong.databinding.ActivityGoodsBinding;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 装备
 */
public class GoodsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Wraps addImageItemBeans itself, so clearing or editing that list followed by a notify call
     * is how every refresh reaches the grid.
     */
    private GoodsItemAdapter goodsItemAdapter;
    private ActivityGoodsBinding binding;
    //上传的图片列表数据
    private ArrayList<GoodsItemBean> addImageItemBeans = new ArrayList<>();
    /**
     * Sent as "mls_id" in both the configuration query and the submission, so both requests refer
     * to the same event.
     */
    private String eventId;
    /**
     * When true the screen is view-only: the submit button is hidden and taps on empty cells are
     * ignored.
     */
    private boolean isShow;

    /**
     * Starts this screen with the extras that initData reads back under the same "eventId" and
     * "isShow" keys; those key strings must match in both places.
     */
    public static void enterThis(Context context,String eventId,boolean isShow) {
        Intent intent = new Intent(context, GoodsActivity.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra("isShow", isShow);
        context.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        // Kept in a field because initList, initClick and initData all reach their views through
        // this binding.
        binding = ActivityGoodsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.text_assessmentItems7);

        initList();

    }

    /**
     * Must run before the configuration response arrives, because onSuccess notifies
     * goodsItemAdapter and would fail if the adapter were still null.
     */
    private void initList() {
        //用来展示上传图片
        goodsItemAdapter = new GoodsItemAdapter(addImageItemBeans);
        binding.goodsList.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Uses three columns to match the GridLayoutManager span above, with 20dp converted to
        // pixels for both spacing arguments.
        binding.goodsList.addItemDecoration(new GridSpaceItemDecoration(3, CommonUtils.dp2px(20), CommonUtils.dp2px(20)));
        binding.goodsList.setAdapter(goodsItemAdapter);
        goodsItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only taps on an item's not-added layout, and only outside read-only mode, open the
            // picker; the position passed on later decides which bean the uploaded photo fills.
            if (!isShow && view.getId() == R.id.itemGoodsNotAddLayout) {
                //打开照片或者拍照的选择框
                openSelectedAlbumOrCameraDialog(position);
            }
        });
    }


    @Override
    protected void initClick() {
        binding.goodsSubmitTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Submit is the only view registered with this listener, so other ids fall through and do
        // nothing.
        if (id == R.id.goodsSubmitTv) {
            uploadGoods();
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without an intent neither extra is read, so eventId stays null, the screen stays
        // editable and no query is sent.
        if (intent != null) {
            eventId = intent.getStringExtra("eventId");
            // Defaults to false, so a launch that omits the flag gives the editable mode.
            isShow = intent.getBooleanExtra("isShow",false);
            binding.goodsSubmitTv.setVisibility(isShow?View.GONE:View.VISIBLE);
            // Sent only after eventId has been read, because the request body is built from that
            // field.
            getEventAssessmentConfig();
        }
    }


    /**
     * 打开照片和拍照选择框
     *
     * @param position
     */
    private void openSelectedAlbumOrCameraDialog(int position) {
        // Creates a new dialog for each tap, and the listener below closes over the tapped
        // position.
        BottomSelectedAlbumOrCameraDialog dialog = new BottomSelectedAlbumOrCameraDialog(this);
        dialog.setOnSelectedAlbumOrCameraListener(new BottomSelectedAlbumOrCameraDialog.SelectedAlbumOrCameraListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onSelectType(int pos) {
                // Uses the shared instance, so setting the listener here replaces any listener
                // left by an earlier tap.
                SelectUploadImgUtils utils = SelectUploadImgUtils.getInstance();
                utils.setOnSelectUploadImgListener(new SelectUploadImgUtils.SelectUploadImgListener() {
                    @Override
                    public void onSelectUploadImgFinished(ArrayList<String> filePaths, ArrayList<String> list) {
                    }

                    @Override
                    public void onUploadProgressPath(int totalCount, String item, String compressPath) {
                        // Fills the bean at the index that was tapped, storing the compressed
                        // local path for display and the returned item as the url that uploadGoods
                        // later submits.
                        GoodsItemBean itemBean = addImageItemBeans.get(position);
                        itemBean.setFilePath(compressPath);
                        itemBean.setUrl(item);
                        // Redraws only the changed cell rather than the whole grid.
                        goodsItemAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onUploadProgress(int index, int progress) {
                        LogUtils.log(LogUtils.Type.D, "Test->", "进度：" + index + "-" + progress);
                    }
                });
                // Hands the activity's disposable container to the upload helper so its work is
                // grouped with this screen's network calls.
                utils.applyPermission(GoodsActivity.this, mCompositeDisposable, pos, 1, 1);
            }
        });
        dialog.show();
    }

    private void getEventAssessmentConfig() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The query body holds only the event id, e.g. {"mls_id":"42"} when eventId is "42".
            jsonObject.put("mls_id", eventId);
        } catch (JSONException e) {
            // Wraps the checked JSONException so it surfaces unchecked instead of being swallowed.
            throw new RuntimeException(e);
        }

        // Sends the object text as an application/json body, the same way uploadGoods does.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_QUERY_MARATHON_EXAMINATION, body
                , mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onStart() {
                        // Pairs with onHideLoading, which removes the spinner this shows.
                        showLoading("");
                    }

                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        // Keeps the base handling and then shows the server's message to the user.
                        super.onServerErrorMsg(code, msg);
                        ToastUtil.getInstance().toastContent(msg);
                    }

                    @Override
                    public void onSuccess(String json) {
                        // The parsed bean is used without a null check; only its data and nested
                        // parts are checked.
                        AssessmentConfigDataBean assessmentConfigDataBean = JSONUtils.toObjectClass(json, AssessmentConfigDataBean.class);
                        AssessmentConfigDataBean.DataChild dataBean = assessmentConfigDataBean.getData();
                        // A response without data leaves the current list and grid unchanged.
                        if (dataBean == null) {
                            return;
                        }
                        AssessmentConfigDataBean.DataChild.UserMessageChild userMessageChild = dataBean.getUserMessage();
                        // A user who has saved no photos yet has no message: every cell starts empty.
                        if (userMessageChild == null) {
                            userMessageChild = new AssessmentConfigDataBean.DataChild.UserMessageChild();
                        }
                        AssessmentConfigDataBean.DataChild.WorkerConfigChild workerConfigChild = dataBean.getWorkerConfig();
                        // Returns before clear, so a response with no worker configuration keeps
                        // whatever cells were shown before.
                        if (workerConfigChild == null) {
                            return;
                        }
                        // Clearing first means a repeated response replaces the cells rather than
                        // appending duplicates.
                        addImageItemBeans.clear();
                        // Each of the thirteen blocks adds a cell only when its status field is
                        // non-blank, in this fixed order, so positions depend on which items are
                        // configured: if only the aed and uav statuses are set, aed is position 0
                        // and uav position 1. The second argument is the user's saved value or an
                        // empty string, and the last is the field name that mirrors the getter.
                        if (!StringUtil.isBlank(workerConfigChild.getGoods_aed_status())) {
                            addImageItemBeans.add(new GoodsItemBean(getString(R.string.text_goods2),
                                    StringUtil.isBlank(userMessageChild.getGoods_aed()) ? "" : userMessageChild.getGoods_aed(),
                                    "", "goods_aed"));
                        }
                        if (!StringUtil.isBlank(workerConfigChild.getGoods_interphone_status())) {
                            addImageItemBeans.add(new GoodsItemBean(getString(R.string.text_goods3),
                                    StringUtil.isBlank(userMessageChild.getGoods_interphone()) ? "" : userMessageChild.getGoods_interphone(),
                                    "", "goods_interphone"));
                        }
                        if (!StringUtil.isBlank(workerConfigChild.getGoods_packet_status())) {
                            addImageItemBeans.add(new GoodsItemBean(getString(R.string.text_goods4),
                                    StringUtil.isBlank(userMessageChild.getGoods_packet()) ? "" : userMessageChild.getGoods_packet(),
                                    "", "goods_packet"));
                        }
                        if (!StringUtil.isBlank(workerConfigChild.getGoods_locator_status())) {
                            addImageItemBeans.add(new GoodsItemBean(getString(R.string.text_goods5),
                                    StringUtil.isBlank(userMessageChild.getGoods_locator()) ? "" : userMessageChild.getGoods_locator(),
                                    "", "goods_locator"));
                        }
                        if (!StringUtil.isBlank(workerConfigChild.getGoods_camera_status())) {
                            addImageItemBeans.add(new GoodsItemBean(getString(R.string.text_goods6),
                                    StringUtil.isBlank(userMessageChild.getGoods_camera()) ? "" : userMessageChild.getGoods_camera(),
                                    "", "goods_camera"));
                        }
                        if (!StringUtil.isBlank(workerConfigChild.getGoods_waistcoat_status())) {
                            addImageItemBeans.add(new GoodsItemBean(getString(R.string.text_goods7),
                                    StringUtil.isBlank(userMessageChild.getGoods_waistcoat()) ? "" : userMessageChild.getGoods_waistcoat(),
                                    "", "goods_waistcoat"));
                        }
                        if (!StringUtil.isBlank(workerConfigChild.getGoods_wbgt_status())) {
                            addImageItemBeans.add(new GoodsItemBean(getString(R.string.text_goods8),
                                    StringUtil.isBlank(userMessageChild.getGoods_wbgt()) ? "" : userMessageChild.getGoods_wbgt(),
                                    "", "goods_wbgt"));
                        }
                        if (!StringUtil.isBlank(workerConfigChild.getGoods_wbgtqz_status())) {
                            addImageItemBeans.add(new GoodsItemBean(getString(R.string.text_goods9),
                                    StringUtil.isBlank(userMessageChild.getGoods_wbgtqz()) ? "" : userMessageChild.getGoods_wbgtqz(),
                                    "", "goods_wbgtqz"));
                        }
                        if (!StringUtil.isBlank(workerConfigChild.getGoods_stretcher_status())) {
                            addImageItemBeans.add(new GoodsItemBean(getString(R.string.text_goods10),
                                    StringUtil.isBlank(userMessageChild.getGoods_stretcher()) ? "" : userMessageChild.getGoods_stretcher(),
                                    "", "goods_stretcher"));
                        }
                        if (!StringUtil.isBlank(workerConfigChild.getGoods_wheelchair_status())) {
                            addImageItemBeans.add(new GoodsItemBean(getString(R.string.text_goods11),
                                    StringUtil.isBlank(userMessageChild.getGoods_wheelchair()) ? "" : userMessageChild.getGoods_wheelchair(),
                                    "", "goods_wheelchair"));
                        }
                        if (!StringUtil.isBlank(workerConfigChild.getGoods_electricvehicle_status())) {
                            addImageItemBeans.add(new GoodsItemBean(getString(R.string.text_goods12),
                                    StringUtil.isBlank(userMessageChild.getGoods_electricvehicle()) ? "" : userMessageChild.getGoods_electricvehicle(),
                                    "", "goods_electricvehicle"));
                        }
                        if (!StringUtil.isBlank(workerConfigChild.getGoods_companyflag_status())) {
                            addImageItemBeans.add(new GoodsItemBean(getString(R.string.text_goods13),
                                    StringUtil.isBlank(userMessageChild.getGoods_companyflag()) ? "" : userMessageChild.getGoods_companyflag(),
                                    "", "goods_companyflag"));
                        }
                        if (!StringUtil.isBlank(workerConfigChild.getGoods_uav_status())) {
                            addImageItemBeans.add(new GoodsItemBean(getString(R.string.text_goods14),
                                    StringUtil.isBlank(userMessageChild.getGoods_uav()) ? "" : userMessageChild.getGoods_uav(),
                                    "", "goods_uav"));
                        }

                        // One full refresh after the whole list is rebuilt, since the number of
                        // cells may have changed.
                        goodsItemAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Throwable e, String code, String msg) {
                        // Shows the error message; the list is left as it was.
                        ToastUtil.getInstance().toastContent(msg);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onHideLoading(String netUrl) {
                        // Runs however the request ended, so the spinner from onStart does not
                        // stay on screen.
                        hideLoading();
                    }
                });
    }

    /**
     * Builds a flat body of "mls_id" plus one entry per cell that has a url; with cells aed with
     * url "a" and packet with a blank url, it sends {"mls_id":id,"goods_aed":"a"}.
     */
    private void uploadGoods() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mls_id", eventId);
            // Stays true only when no cell has a non-blank url, which includes an empty list.
            boolean isFinish = true;
            for (GoodsItemBean goodsItemBean : addImageItemBeans) {
                if (!StringUtil.isBlank(goodsItemBean.getUrl())) {
                    // Uses the bean's key as the JSON field name, so a duplicate key would keep
                    // only the later url.
                    jsonObject.put(goodsItemBean.getKey(), goodsItemBean.getUrl());
                    isFinish = false;
                }
            }
            if (isFinish){
                // With nothing to send the screen simply closes without a request.
                finish();
                return;
            }
        } catch (JSONException e) {
            // Wraps the checked JSONException from put so it propagates unchecked.
            throw new RuntimeException(e);
        }

        // Only reached when at least one url was added to the object.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_SUBMIT_GOODS_FILE, body
                , mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onStart() {
                        showLoading("");
                    }

                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        super.onServerErrorMsg(code, msg);
                        ToastUtil.getInstance().toastContent(msg);
                    }

                    @Override
                    public void onSuccess(String json) {
                        // The response body is not inspected; any success closes the screen.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e, String code, String msg) {
                        // On failure the user sees the message and stays on the screen with their
                        // cells intact.
                        ToastUtil.getInstance().toastContent(msg);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onHideLoading(String netUrl) {
                        // Hides the spinner shown in onStart once the submission ends.
                        hideLoading();
                    }
                });
    }

}

/*
 * Collects a feedback submission: required text, at least one uploaded image, an optional phone
 * number and an optional feedback type. It posts them as JSON and closes the screen on success.
 * The image grid is driven by addImageBeans, which holds IMAGE entries followed by at most one
 * trailing ADD placeholder. Upload callbacks and delete clicks both edit that list and then notify
 * the adapter. Feedback types are fetched from a dictionary endpoint when the screen loads, and
 * fetched again on demand if the user taps the type row before they have arrived; the chosen value
 * is kept in selectDictValue for submission.
 */
package com.md.yuhetong.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.adapter.AddImageItemAdapter;
import com.md.yuhetong.common.bean.AddImageItemBean;
import com.md.yuhetong.common.bean.DictDataBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.LogUtils;
import com.md.yuhetong.common.utils.SelectUploadImgUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.loading.BottomSelectedAlbumOrCameraDialog;
import com.md.yuhetong.common.utils.loading.BottomSingleSelectedDialog;
import com.md.yuhetong.databinding.ActivityFeedbackBinding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

// 意见反馈
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Starts the screen with a plain intent that carries no extras, so every entry opens an empty
     * form.
     */
    public static void enterThis(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    private ActivityFeedbackBinding binding;
    /**
     * Feedback type options from the dictionary request. They stay null until the first successful
     * response, and onClick uses that to decide whether to fetch the options or open the picker.
     */
    private List<DictDataBean.DataDTO> feedbackTypeBeans;
    /**
     * Dict value of the picked type. It is null until the user chooses one, and it is submitted as
     * an empty string while blank.
     */
    private String selectDictValue;

    /**
     * Backing list for the image grid: IMAGE entries in selection order, then an ADD placeholder
     * while fewer than imagesSelectMax entries fill it.
     */
    private ArrayList<AddImageItemBean> addImageBeans;
    private AddImageItemAdapter addImageItemAdapter;


    /**
     * Upper bound on grid entries. It is also used to work out how many more images the picker may
     * return.
     */
    private int imagesSelectMax = 3;

    @Override
    public View initLayoutView() {
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.text_mine5);
        initList();
    }

    private void initList() {
        addImageBeans = new ArrayList<>();
        // The grid starts with only the ADD placeholder, so the add tile is the first and only
        // cell.
        addImageBeans.add(new AddImageItemBean(AddImageItemBean.Type.ADD));

        binding.feedbackImgRecycler.setItemAnimator(null);
        binding.feedbackImgRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        addImageItemAdapter = new AddImageItemAdapter(addImageBeans, "1");
        binding.feedbackImgRecycler.setAdapter(addImageItemAdapter);

        // 添加图片
        addImageItemAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            int vid = view.getId();
            AddImageItemBean item = addImageBeans.get(position);
            if (vid == R.id.itemAddNotAddLayout) {
                // 选择相册或者拍照
                BottomSelectedAlbumOrCameraDialog selectedAlbumOrCameraDialog = new BottomSelectedAlbumOrCameraDialog(FeedbackActivity.this);
                selectedAlbumOrCameraDialog.setOnSelectedAlbumOrCameraListener(new BottomSelectedAlbumOrCameraDialog.SelectedAlbumOrCameraListener() {
                    @Override
                    public void onSelectType(int type) {
                        SelectUploadImgUtils utils = SelectUploadImgUtils.getInstance();
                        utils.setOnSelectUploadImgListener(new SelectUploadImgUtils.SelectUploadImgListener() {
                            @Override
                            public void onUploadProgress(int progress, int pos) {
                                LogUtils.log(LogUtils.Type.D, "Test->", "进度：" + progress + "-" + pos);
                            }

                            @Override
                            public void onUploadProgressPath(int position, String localPath, String networkPath) {
                                AddImageItemBean addImageItemBean = new AddImageItemBean(AddImageItemBean.Type.IMAGE, localPath, networkPath);
                                // Each finished upload removes the trailing entry, which is the
                                // ADD placeholder while the grid has room, appends the image, and
                                // re-adds a placeholder only if room remains. Trace from [ADD]:
                                // remove gives [], append gives [img], and since size 1 < 3 it
                                // becomes [img, ADD]. After the third upload the list is [img,
                                // img, img] with no placeholder.
                                addImageBeans.remove(addImageBeans.size() - 1);
                                addImageBeans.add(addImageItemBean);
                                if (addImageBeans.size() < imagesSelectMax) {
                                    addImageBeans.add(new AddImageItemBean(AddImageItemBean.Type.ADD));
                                }
                                addImageItemAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onSelectUploadImgFinished(ArrayList<String> imgLocalUrls, ArrayList<String> imgNetworkUrls) {
                            }
                        });
                        // Counts the images already in the list so the picker is only offered the
                        // remaining slots; the placeholder is not counted. With two images and
                        // imagesSelectMax 3, the last argument below is 3 - 2 = 1. The type passed
                        // along comes from the album-or-camera dialog.
                        int max = 0;
                        for (AddImageItemBean bean : addImageBeans) {
                            if (bean.getType() == AddImageItemBean.Type.IMAGE) {
                                max++;
                            }
                        }
                        utils.applyPermission(FeedbackActivity.this, mCompositeDisposable, type, 2, imagesSelectMax - max);
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
                selectedAlbumOrCameraDialog.show();

            } else if (vid == R.id.itemAddCloseIv) {
                // 删除图片
                addImageBeans.remove(position);
                addImageItemAdapter.notifyItemRemoved(position);
                // A delete can only lose the placeholder when the grid was full, because then the
                // last entry is an image; in that case an ADD tile is appended so the user can
                // pick again. Example: removing the middle of [img, img, img] gives [img, img],
                // whose last entry is IMAGE, so it becomes [img, img, ADD].
                if (addImageBeans.get(addImageBeans.size() - 1).getType() == AddImageItemBean.Type.IMAGE) {
                    addImageBeans.add(new AddImageItemBean(AddImageItemBean.Type.ADD));
                    addImageItemAdapter.notifyItemInserted(addImageBeans.size() - 1);
                }
            }
        });
    }

    @Override
    protected void initClick() {
        binding.feedbackTypeLayout.setOnClickListener(this);
        binding.feedbackSubmitTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Preloads the feedback types with status false, so the picker is not opened
        // automatically.
        getDataType(false);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.feedbackTypeLayout) {
            // The types have not loaded yet, either because the first request is still running or
            // because it failed. Fetch them and open the picker once they arrive.
            if (feedbackTypeBeans == null) {
                getDataType(true);
            } else {
                openFeedbackTypeSelectedDialog();
            }

        } else if (vid == R.id.feedbackSubmitTv) {
            // Validation runs in the order content, images, phone, and stops at the first failure
            // with a toast, so no request is sent until all three pass.
            String trim = binding.feedbackContentEdit.getText().toString().trim();
            if (StringUtil.isBlank(trim)) {
                ToastUtil.getInstance().toastContent(getString(R.string.text_pleaseEnter) + getString(R.string.text_feedback3));
                return;
            }

            // Joins the uploaded URLs of all IMAGE entries with commas. An empty buffer means no
            // image was added, which is rejected below.
            StringBuffer strs = new StringBuffer();
            for (AddImageItemBean bean : addImageBeans) {
                if (bean.getType() == AddImageItemBean.Type.IMAGE) {
                    strs.append(bean.getUrl()).append(",");
                }
            }
            if (StringUtil.isBlank(strs.toString())) {
                ToastUtil.getInstance().toastContent(getString(R.string.text_pleaseSelect) + getString(R.string.text_image));
                return;
            }
            // Drops the trailing comma, so "a,b," becomes "a,b". The blank check above guarantees
            // the buffer is not empty when this runs.
            String imgPath = strs.substring(0, strs.length() - 1);
            String phoneNumber = binding.feedbackPhoneEdit.getText().toString().trim();
            // The phone is optional. When one is given it must be exactly 11 characters; only the
            // length is checked.
            if (!phoneNumber.isEmpty() && phoneNumber.length() != 11) {
                ToastUtil.getInstance().toastContent(R.string.text_phoneHint);
                return;
            }
            getSubmitFeedback(trim, imgPath, phoneNumber);
        }
    }


    //--------------------------------------网络请求----------------------------------------------

    // 获取选择类型的数据
    private void getDataType(boolean status) {
        // status true means a tap on the type row triggered this request, so the picker opens as
        // soon as the options are stored. status false only caches them.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ziDianType", "yht_feedback_type");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_DICT_DATA, requestBody, mCompositeDisposable, new RetrofitCallback() {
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
                DictDataBean dictDataBean = JSONUtils.toObjectClass(json, DictDataBean.class);
                // Replaces any earlier options. From now on, taps on the type row open the picker
                // directly.
                feedbackTypeBeans = dictDataBean.getData();
                if (status) {
                    openFeedbackTypeSelectedDialog();
                }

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

    //提交问题反馈
    private void getSubmitFeedback(String content, String path, String phone) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Every field is sent as a string, with blank values normalized to "". The type may be
            // empty because choosing a type is not required before submitting.
            jsonObject.put("type", StringUtil.isBlank(selectDictValue) ? "" : selectDictValue);
            jsonObject.put("content", StringUtil.isBlank(content) ? "" : content);
            // yjqk_img carries the comma-joined image URLs built in onClick.
            jsonObject.put("yjqk_img", StringUtil.isBlank(path) ? "" : path);
            jsonObject.put("phone", StringUtil.isBlank(phone) ? "" : phone);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_ADD_USER_FEEDBACK_ON_OPINIONS, requestBody, mCompositeDisposable, new RetrofitCallback() {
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
                // A successful submit shows a confirmation toast and closes the activity,
                // discarding the form.
                ToastUtil.getInstance().toastContent(R.string.text_submitted);
                finish();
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


    //--------------------------------------视图处理----------------------------------------------

    // 选择反馈类型
    private void openFeedbackTypeSelectedDialog() {
        // Finds the index of the current selection so the dialog can preselect it. The index stays
        // -1 when nothing is chosen or the value is no longer in the list. The loop has no break,
        // so with duplicate values the last match wins.
        int initIndex = -1;
        for (int i = 0; i < feedbackTypeBeans.size(); i++) {
            DictDataBean.DataDTO dataDTO = feedbackTypeBeans.get(i);
            if (TextUtils.equals(dataDTO.getDict_value(), selectDictValue)) {
                initIndex = i;
            }
        }

        BottomSingleSelectedDialog singleSelectedDialog = new BottomSingleSelectedDialog(FeedbackActivity.this);
        // The dialog receives the base content layout's height as it is at the moment the picker
        // opens.
        singleSelectedDialog.setContent(getString(R.string.text_select) + getString(R.string.text_feedback1), feedbackTypeBeans, initIndex, baseBinding.baseContentLayout.getHeight());
        singleSelectedDialog.setOnSingSelectedIndexListener(new BottomSingleSelectedDialog.SingleSelectedIndexListener() {
            @Override
            public void onSingleSelectedIndex(int index) {
                DictDataBean.DataDTO dataDTO = feedbackTypeBeans.get(index);
                // Stores the dict value itself and shows it in the type text view; no separate
                // label is used.
                selectDictValue = dataDTO.getDict_value();
                binding.feedbackTypeTv.setText(selectDictValue);
            }

            @Override
            public void onDismiss() {
            }
        });
        singleSelectedDialog.show();
    }
}

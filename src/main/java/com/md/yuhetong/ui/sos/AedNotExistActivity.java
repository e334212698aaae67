/*
 * Lets the user report that an AED at a known location is missing by attaching up to four photos
 * and posting them with that AED's coordinates and id. enterThis puts the AED record into the
 * launching intent, and initData reads it back for later use by httpSubmitNotExist. initList
 * builds a three-column photo grid whose list ends with an "add" placeholder; tapping it opens an
 * album-or-camera dialog, and each uploaded photo takes the placeholder's place. On submit the
 * photo URLs are joined and posted to the HTTP_REMOVE_AED endpoint, and the screen closes on
 * success.
 */
package com.md.yuhetong.ui.sos;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.adapter.AddImageItemAdapter;
import com.md.yuhetong.common.bean.AddImageItemBean;
import com.md.yuhetong.common.bean.SosAedDetailsDataBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.LogUtils;
import com.md.yuhetong.common.utils.SelectUploadImgUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.loading.BottomSelectedAlbumOrCameraDialog;
import com.md.yuhetong.databinding.ActivityAedNotExistBinding;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AedNotExistActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAedNotExistBinding binding;
    /**
     * The AED being reported, taken from the "dataChild" intent extra; its longitude, latitude and
     * id go into the submitted JSON.
     */
    private SosAedDetailsDataBean.DataChild editAedDataChild;
    /**
     * Grid contents: image items followed by one ADD placeholder, except when the list is full
     * with imagesSelectMax images and has no placeholder.
     */
    private ArrayList<AddImageItemBean> addImageBeans;
    private AddImageItemAdapter addImageItemAdapter;
    //最大可选择几张
    private int imagesSelectMax = 4;

    /**
     * The extra key "dataChild" must match the key read in initData, or editAedDataChild stays
     * null and submitting fails.
     */
    public static void enterThis(Context context, SosAedDetailsDataBean.DataChild dataChild) {
        Intent intent = new Intent(context, AedNotExistActivity.class);
        intent.putExtra("dataChild", dataChild);
        context.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        binding = ActivityAedNotExistBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.text_sos11);
        initList();
    }

    private void initList() {
        addImageBeans = new ArrayList<>();
        addImageBeans.add(new AddImageItemBean(AddImageItemBean.Type.ADD));
        // No item animations run when the whole list is redrawn by notifyDataSetChanged.
        binding.aedNotImgRecycler.setItemAnimator(null);
        binding.aedNotImgRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        addImageItemAdapter = new AddImageItemAdapter(addImageBeans, "1");
        binding.aedNotImgRecycler.setAdapter(addImageItemAdapter);
        addImageItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.itemAddNotAddLayout) {
                BottomSelectedAlbumOrCameraDialog bottomSelectedAlbumOrCameraDialog = new BottomSelectedAlbumOrCameraDialog(this);
                bottomSelectedAlbumOrCameraDialog.setOnSelectedAlbumOrCameraListener(new BottomSelectedAlbumOrCameraDialog.SelectedAlbumOrCameraListener() {
                    @Override
                    public void onSelectType(int type) {
                        SelectUploadImgUtils selectUploadImgUtils = SelectUploadImgUtils.getInstance();
                        selectUploadImgUtils.setOnSelectUploadImgListener(new SelectUploadImgUtils.SelectUploadImgListener() {
                            @Override
                            public void onUploadProgress(int totalProgress, int totalLength) {
                                LogUtils.log(LogUtils.Type.D, "Test->", "进度：" + totalProgress + "-" + totalLength);
                            }

                            @Override
                            public void onUploadProgressPath(int totalLength, String compressPath, String result) {
                                AddImageItemBean addImageBean = new AddImageItemBean(AddImageItemBean.Type.IMAGE, compressPath, result);
                                // Drops the trailing placeholder so the new image takes its slot.
                                // Example: 3 images plus ADD is 4 items; the 4th upload leaves 4
                                // images, and since 4 is not below 4 no placeholder is re-added,
                                // so the grid is full.
                                addImageBeans.remove(addImageBeans.size() - 1);
                                addImageBeans.add(addImageBean);
                                if (addImageBeans.size() < imagesSelectMax) {
                                    addImageBeans.add(new AddImageItemBean(AddImageItemBean.Type.ADD));
                                }
                                addImageItemAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onSelectUploadImgFinished(ArrayList<String> localMedia, ArrayList<String> url) {

                            }
                        });
                        // Counts the photos already present so the picker only allows the
                        // remaining slots, e.g. 1 photo gives a limit of 4 - 1 = 3.
                        int imgNum = 0;
                        for (AddImageItemBean bean : addImageBeans) {
                            if (bean.getType() == AddImageItemBean.Type.IMAGE) {
                                imgNum++;
                            }
                        }
                        selectUploadImgUtils.applyPermission(AedNotExistActivity.this, mCompositeDisposable, type, 2, imagesSelectMax - imgNum);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                bottomSelectedAlbumOrCameraDialog.show();
            } else if (view.getId() == R.id.itemAddCloseIv) {
                // After removing a photo, a trailing IMAGE item means the list was full with no
                // placeholder, so ADD is restored. Example: 4 photos, remove one, and 3 photos
                // plus ADD remain; if a placeholder already ended the list it stays last and
                // nothing is added.
                addImageBeans.remove(position);
                if (addImageBeans.get(addImageBeans.size() - 1).getType() == AddImageItemBean.Type.IMAGE) {
                    addImageBeans.add(new AddImageItemBean(AddImageItemBean.Type.ADD));
                }
                addImageItemAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initClick() {
        binding.aedNotSubmitTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            editAedDataChild = intent.getParcelableExtra("dataChild");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.aedNotSubmitTv) {
            // Each photo URL is followed by a comma, then the final comma is cut off: "u1,u2,"
            // becomes "u1,u2". With no photos the buffer stays empty and a "please select image"
            // toast appears instead.
            StringBuffer icons = new StringBuffer();
            for (AddImageItemBean iconBean : addImageBeans) {
                if (iconBean.getType() == AddImageItemBean.Type.IMAGE) {
                    icons.append(iconBean.getUrl()).append(",");
                }
            }
            if (!StringUtil.isBlank(icons.toString())) {
                httpSubmitNotExist(icons.substring(0, icons.length() - 1));
            } else {
                ToastUtil.getInstance().toastContent(getString(R.string.text_pleaseSelect) + getString(R.string.text_image));
            }
        }
    }

    /**
     * Needs editAedDataChild set from the launching intent; the coordinates and the AED id
     * ("byAed") come from it, and aedImg is the comma-joined URL list.
     */
    private void httpSubmitNotExist(String aedImg) {
        JSONObject object = new JSONObject();
        try {
            object.put("lng", editAedDataChild.getLng());
            object.put("lat", editAedDataChild.getLat());
            object.put("aedImg", aedImg);
            object.put("byAed", editAedDataChild.getId());
        } catch (JSONException e) {
            // A JSON failure here is rethrown unchecked, so no request is sent.
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        // Loading shows on start and hides on onHideLoading; server errors toast the server
        // message, other errors toast logErrorMsg, and only success closes the screen.
        RetrofitUtil.post(mContext, HttpConst.HTTP_REMOVE_AED, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String hide) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String result) {
                ToastUtil.getInstance().toastContent(R.string.text_submitted);
                finish();
            }

            @Override
            public void onError(Throwable throwable, String errorMsg, String logErrorMsg) {
                ToastUtil.getInstance().toastContent(logErrorMsg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}

/*
 * Lets the user pick or take one image for an offline assessment, uploads it with the event id,
 * then asks the server to verify and shows the outcome in a status area. A tap on the image opens
 * a bottom dialog, the chosen type goes through a permission request, and PictureSelector with
 * Luban compression returns a single image to getCheck. getCheck uploads it and, on success,
 * stores the returned data and calls httpVerify, whose success callback reads that stored data to
 * fill the status. When started with isShow true, the screen only shows an earlier image and
 * message from the intent extras and offers no upload.
 */
package com.md.yuhetong.ui.events.apply;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.bean.OfflineAssessmentBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.GetFilePathFromUri;
import com.md.yuhetong.common.utils.GlideEngine;
import com.md.yuhetong.common.utils.GlideUtil;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.loading.BottomSelectedAlbumOrCameraDialog;
import com.md.yuhetong.common.utils.permission.PermissionConstant;
import com.md.yuhetong.common.utils.permission.PermissionUtils;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.databinding.ActivityOfflineAssessmentBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/** 线下测评 */
public class OfflineAssessmentActivity extends BaseActivity implements View.OnClickListener {
    private ActivityOfflineAssessmentBinding binding;
    /**
     * Read from the "eventId" intent extra in initData and sent as mls_id by both the upload and
     * the verification request.
     */
    private String eventId;
    /**
     * Set only by a successful upload. It stays null until then, and a successful verification
     * then shows nothing.
     */
    private OfflineAssessmentBean.DataChild data;

    /**
     * 进入当前界面的入口
     * @param context
     */
    public static void enterThis(Context context, String eventId, boolean isShow, String url, String message) {
        // isShow selects read-only display mode, url is an image path appended to
        // HttpConst.BASE_IMAGE_URL, and message becomes the status text in that mode.
        Intent intent = new Intent(context, OfflineAssessmentActivity.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra("isShow", isShow);
        intent.putExtra("url", url);
        intent.putExtra("message", message);
        context.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        binding = ActivityOfflineAssessmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.text_assessmentItems6);
    }

    @Override
    protected void initClick() {
        // Both views share onClick below, which dispatches on the view id.
        binding.offlineImgIv.setOnClickListener(this);
        binding.offlineSubmitTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            eventId = intent.getStringExtra("eventId");
            String message = intent.getStringExtra("message");
            String url = intent.getStringExtra("url");
            boolean isShow = intent.getBooleanExtra("isShow", false); //是否显示
            // Display mode shows the earlier result without any network call, and hides or
            // disables every control that could start a new upload.
            if (isShow) {
                binding.text1Tv.setVisibility(View.INVISIBLE);
                // Gives the path a leading slash before it is joined to the base URL, so "a/b.jpg"
                // becomes "/a/b.jpg" while "/a/b.jpg" is kept as it is.
                if (!url.startsWith("/")) {
                    url = "/"+url;
                }
                GlideUtil.showHead(mContext, HttpConst.BASE_IMAGE_URL+url, binding.offlineImgIv);
                binding.offlineAddImgIv.setVisibility(View.GONE);
                // A disabled view gets no clicks, so the picker dialog cannot be opened in this
                // mode.
                binding.offlineImgIv.setEnabled(false);
                binding.offlineSubmitTv.setVisibility(View.GONE);
                // Here the name and phone come from locally stored preferences, not from a server
                // response.
                showStatus(true, message, SpUtil.getInstance().getString("userName"), SpUtil.getInstance().getString("userPhone"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id ==  R.id.offlineImgIv) { //上传图片
            openSelectedAlbumOrCameraDialog();
        } else if (id == R.id.offlineSubmitTv) { //完成
            // Finishing only closes the screen; upload and verification have already run by the
            // time a result is shown.
            finish();
        }
    }

    /**
     * 打开选择相册弹窗
     */
    private void openSelectedAlbumOrCameraDialog() {
        BottomSelectedAlbumOrCameraDialog dialog = new BottomSelectedAlbumOrCameraDialog(this);
        dialog.setOnSelectedAlbumOrCameraListener(new BottomSelectedAlbumOrCameraDialog.SelectedAlbumOrCameraListener() {
            @Override
            public void onSelectType(int type) {
                // The dialog's int type is passed on as a string; applyPermission acts only on "1"
                // (album) and "2" (camera), so any other value does nothing.
                applyPermission(String.valueOf(type));
            }

            @Override
            public void onDismiss() { }
        });
        dialog.show();
    }

    /**
     * 申请权限
     */
    private void applyPermission(String type) {
        PermissionUtils permissionUtils = new PermissionUtils(mContext);
        permissionUtils.setCallBack(new PermissionUtils.CallBack() {
            @Override
            public void onGrant() {
                // The callback captures type, so a grant opens the source that was chosen in the
                // dialog.
                if (TextUtils.equals(type, "1")) {
                    openAlbum();
                } else if (TextUtils.equals(type, "2")) {
                    openCamera();
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                if (TextUtils.equals(type, "1")) { //存储
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_notPermissionHint), getString(R.string.text_storage_permission)));
                } else if (TextUtils.equals(type, "2")) { //相机
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_notPermissionHint), getString(R.string.text_camera_permission)));
                }
            }
        });
        // Type "2" sets the first flag and "1" the second, matching the camera and storage toasts
        // in onDenied; the other two flags are always false.
        permissionUtils.startPermission(PermissionConstant.getPermissionList(type.equals("2"), type.equals("1"), false, false));
    }

    /**
     * 打开选择相册
     */
    private void openAlbum() {
        // Gallery picker for a single image with no camera tile; with direct return for single
        // selection, picking one image ends the picker at once.
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setSelectorUIStyle(new PictureSelectorStyle())
                .setCompressEngine(new CompressFileEngine() {
                    // PictureSelector hands the chosen URIs to this engine and waits for one
                    // callback per source before returning the result.
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // Luban compresses each source in turn; ignoreBy(1024) makes it skip files
                        // not larger than 1024 KB and report the source file itself as the result.
                        Luban.with(context).load(source).ignoreBy(1024).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (null != call) {
                                    // The output path is reported under its source key, so the
                                    // selector can attach it as that media's compress path.
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (null != call) {
                                    // A null path reports that this source has no compressed file,
                                    // which is the case getCheck falls back from.
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                })
                .setMaxSelectNum(1)
                .setSelectionMode(1) //单选
                .isDirectReturnSingle(true) //单选直接返回
                .setMinSelectNum(1)
                .isMaxSelectEnabledMask(true)
                .setImageSpanCount(4)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first entry is used, which matches the limit of one image; an
                        // empty list does nothing.
                        if (!result.isEmpty()) {
                            LocalMedia media = result.get(0);
                            getCheck(media);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // The camera path uses the same compression engine and result handling as openAlbum, so
        // both paths end in getCheck.
        PictureSelector.create(mContext)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        Luban.with(context).load(source).ignoreBy(1024).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (null != call) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (null != call) {
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (!result.isEmpty()) {
                            LocalMedia media = result.get(0);
                            getCheck(media);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Previews the original image but uploads the file at the compress path, together with mls_id.
     * The original is uploaded when the compress engine reported no file for this media.
     */
    private void getCheck(LocalMedia media) {
        // The preview is shown before the upload starts, so it stays visible even if the upload
        // fails.
        GlideUtil.showHead(mContext, media.getPath(), binding.offlineImgIv);
        // The chosen path is parsed as a Uri and resolved by GetFilePathFromUri into an absolute
        // file path for the upload.
        String filePath = GetFilePathFromUri.getFileAbsolutePath(mContext, Uri.parse(media.getCompressPath() != null ? media.getCompressPath() : media.getPath()));
        File file = new File(filePath);
        // The image goes in a form part named "file" that carries the file's own name.
        MultipartBody.Part photoPart = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        HashMap<String, RequestBody> params = new HashMap<>();
        // eventId goes along as a plain-text part named mls_id next to the file part.
        params.put("mls_id", RequestBody.create(MediaType.parse("text/plain"), eventId));
        RetrofitUtil.post(mContext, HttpConst.HTTP_UPLOAD_OCR, photoPart, params, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                // Loading starts here and is hidden in onHideLoading.
                showLoading("");
            }

            @Override
            public void onHideLoading(String errorMsg) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String errorMsg) {
                super.onServerErrorMsg(code, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg);
                // A server-side rejection is both toasted and shown in the status area as failure
                // with an empty name and phone.
                showStatus(false, errorMsg, "", "");
            }

            @Override
            public void onSuccess(String data) {
                OfflineAssessmentBean bean = JSONUtils.toObjectClass(data, OfflineAssessmentBean.class);
                // The data must be stored before httpVerify runs, because the verification's
                // success callback reads it; verification starts only after a successful upload.
                OfflineAssessmentActivity.this.data = bean.getData();
                httpVerify();
            }

            @Override
            public void onError(Throwable e, String code, String errorMsg) {
                // A transport failure only toasts; the status area keeps whatever it showed
                // before.
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 显示结果
     * @param isSuccess 是否成功
     * @param text 结果
     * @param name 姓名
     * @param phone 电话
     */
    private void showStatus(boolean isSuccess, String text, String name, String phone) {
        // Only the icon depends on isSuccess; the three texts are set the same way in both cases.
        if (isSuccess) {
            binding.offlineStatusIv.setImageResource(R.mipmap.ic_success);
        } else {
            binding.offlineStatusIv.setImageResource(R.mipmap.ic_error);
        }
        binding.offlineStatusTv.setText(text);
        binding.offlineNameTv.setText(name);
        binding.offlinePhoneTv.setText(phone);
    }

    /**
     * Sends mls_id for verification. Success shows the success status built from the upload
     * result; server error and network error show the failure status. The verification response
     * body is never read, and nothing is shown on success while data is null.
     */
    private void httpVerify() {
        // The body is {"mls_id": eventId}; the exception from put is swallowed, so the request is
        // sent even if put fails.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mls_id", eventId);
        } catch (Exception e) { }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_VERIFICATION_PASSED_EXAMINATION, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String errorMsg) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String errorMsg) {
                super.onServerErrorMsg(code, errorMsg);
                // A rejected verification shows the failure status with an empty name and phone.
                showStatus(false, errorMsg, "", "");
            }

            @Override
            public void onSuccess(String data) {
                if (OfflineAssessmentActivity.this.data != null) {
                    // word becomes the status text and phone comes from the upload result, while
                    // the name still comes from stored preferences.
                    String word = OfflineAssessmentActivity.this.data.getWord();
                    String phone = OfflineAssessmentActivity.this.data.getPhone();
                    showStatus(true, word, SpUtil.getInstance().getString("userName"), phone);
                }
            }

            @Override
            public void onError(Throwable e, String code, String errorMsg) {
                // Unlike the upload's network error, this one shows the failure status and does
                // not toast.
                showStatus(false, errorMsg, "", "");
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}

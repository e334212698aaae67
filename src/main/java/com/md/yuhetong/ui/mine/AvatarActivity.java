/*
 * Lets the user replace an avatar: a gallery or camera pick, made after a permission check, is
 * compressed and uploaded, and the URL the server returns is kept in httpIconUrl for the save
 * button. Control runs onClick → applyPermission → openAlbum or openCamera → uploadingImage, and a
 * later save click reads httpIconUrl to decide what to do. With no upload, save just closes the
 * screen. With type "1" the URL goes into the full profile through saveUserInformation before an
 * event is posted, and with type "2" the URL is posted as an event straight away. The profile
 * passed in the launch intent supplies the preview shown at start and the other fields re-sent on
 * save.
 */
package com.md.yuhetong.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.bean.HttpDataBean;
import com.md.yuhetong.common.bean.UserInfoDataBean;
import com.md.yuhetong.common.bean.event.RxBusBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.GetFilePathFromUri;
import com.md.yuhetong.common.utils.GlideEngine;
import com.md.yuhetong.common.utils.GlideUtil;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.permission.PermissionConstant;
import com.md.yuhetong.common.utils.permission.PermissionUtils;
import com.md.yuhetong.databinding.ActivityAvatarBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class AvatarActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAvatarBinding binding;

    /**
     * Profile read from the launch intent; its user message supplies the starting preview and, in
     * save mode "1", every non-avatar field that saveUserInformation sends back.
     */
    private UserInfoDataBean.DataChild userInfoDataBeanData;
    /**
     * Save mode from the launch intent: "1" saves to the profile and "2" only posts the URL as an
     * event. With any other value, a save click after an upload neither saves nor closes.
     */
    private String type;
    /**
     * Image reference returned by the upload endpoint. It stays null until an upload succeeds, and
     * each later successful upload overwrites it, so save always uses the latest one.
     */
    private String httpIconUrl;

    /**
     * Starts the screen with the profile to edit and the save mode; initData reads both extras
     * back under the same keys.
     */
    public static void enterThis(Context context, UserInfoDataBean.DataChild userInfoDataBeanData,
                                 String type) {
        Intent intent = new Intent(context, AvatarActivity.class);
        intent.putExtra("userInfoDataBeanData", userInfoDataBeanData);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        binding = ActivityAvatarBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.text_userInformation1);
    }

    @Override
    protected void initClick() {
        binding.avatarAlbumIv.setOnClickListener(this);
        binding.avatarCameraIv.setOnClickListener(this);
        binding.avatarSaveTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            userInfoDataBeanData = intent.getParcelableExtra("userInfoDataBeanData");
            type = intent.getStringExtra("type");
            // setDataView reads userInfoDataBeanData, so it runs only after that extra has been
            // read here.
            setDataView();
        }
    }

    private void setDataView() {
        UserInfoDataBean.DataChild.UserMessageChild userMessage = userInfoDataBeanData.getUserMessage();
        if (userMessage != null) {
            String avatar = userMessage.getAvatar();
            // The stored avatar value is appended to BASE_IMAGE_URL to form the address to load.
            // The default avatar drawable serves as both the placeholder and the error image.
            GlideUtil.showHead(mContext, HttpConst.BASE_IMAGE_URL + avatar, binding.avatarIconIv,
                    ContextCompat.getDrawable(mContext, R.mipmap.ic_avatar),
                    ContextCompat.getDrawable(mContext, R.mipmap.ic_avatar));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.avatarAlbumIv) {
            // "1" and "2" here are the picker mode passed to applyPermission (gallery and camera),
            // not the save mode held in the type field.
            applyPermission("1");
        } else if (view.getId() == R.id.avatarCameraIv) {
            applyPermission("2");
        } else if (view.getId() == R.id.avatarSaveTv) {
            // No upload has succeeded, so there is nothing to save and the screen just closes.
            if (StringUtil.isBlank(httpIconUrl)) {
                finish();
                return;
            }
            // Mode "1" sends the new URL with the rest of the profile and closes only once the
            // server accepts it. When there is no user message nothing is sent and the screen
            // stays open.
            if (TextUtils.equals(type, "1")) {
                UserInfoDataBean.DataChild.UserMessageChild userMessage = userInfoDataBeanData.getUserMessage();
                if (userMessage != null) {
                    saveUserInformation(userMessage);
                }
            } else if (TextUtils.equals(type, "2")) {
                // Mode "2" skips the server and hands the uploaded URL to subscribers of type
                // "ApplyVolunteersActivity" with child type "isUpdateAvatar", then closes.
                RxBusBean rxBusBean = new RxBusBean();
                rxBusBean.setType("ApplyVolunteersActivity");
                rxBusBean.setChildType("isUpdateAvatar");
                rxBusBean.setContent(httpIconUrl);
                EventBus.getDefault().post(rxBusBean);
                finish();
            }
        }
    }

    /**
     * 申请权限
     */
    private void applyPermission(String type) {
        // The parameter type shadows the field and means the picker: "1" opens the gallery and "2"
        // the camera. On denial, a toast names the permission that mode needs.
        PermissionUtils permissionUtils = new PermissionUtils(mContext);
        permissionUtils.setCallBack(new PermissionUtils.CallBack() {
            @Override
            public void onGrant() {
                if (TextUtils.equals(type, "1")) {
                    openAlbum();
                } else if (TextUtils.equals(type, "2")) {
                    openCamera();
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                if (TextUtils.equals(type, "1")) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_notPermissionHint),
                            getString(R.string.text_storage_permission)));
                } else if (TextUtils.equals(type, "2")) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_notPermissionHint),
                            getString(R.string.text_camera_permission)));
                }

            }
        });
        // The first flag is true only in camera mode and the second only in gallery mode, so each
        // path asks only for its own permission.
        permissionUtils.startPermission(PermissionConstant.getPermissionList(
                type.equals("2"), type.equals("1"), false, false));
    }

    /**
     * 选择图片
     */
    private void openAlbum() {
        // 进入相册
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isDisplayCamera(false)//是否显示拍照按钮
                .setSelectorUIStyle(new PictureSelectorStyle())// 相册主题
                .setCompressEngine(new CompressFileEngine() {// 自动压缩
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source,
                                                OnKeyValueResultCallbackListener call) {
                        // Luban compresses each picked Uri, and ignoreBy(1024) leaves images under
                        // about 1024 KB uncompressed. Each outcome is reported back through call,
                        // keyed by the source string.
                        Luban.with(context).load(source).ignoreBy(1024)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        if (call != null) {
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        // On a compression failure, null is reported in place of a
                                        // path; uploadingImage then finds an empty compressed path
                                        // and uploads the original file.
                                        if (call != null) {
                                            call.onCallback(source, null);
                                        }
                                    }
                                }).launch();
                    }
                })
                .setMaxSelectNum(1)// 最大图片选择数量  int
                .setSelectionMode(SelectModeConfig.SINGLE)//单选
                .isDirectReturnSingle(true)//单选的时候，点击图片直接返回
                .setMinSelectNum(1)// 最小选择数量
                .isMaxSelectEnabledMask(true)// 达到最大选择数后是否显示蒙层
                .setImageSpanCount(4)// 每行个数
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Hands the chosen media to uploadingImage. Cancelling does nothing, so
                        // the previous preview and httpIconUrl stay as they were.
                        uploadingImage(result);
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
        // 打开相机
        PictureSelector.create(mContext)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new CompressFileEngine() {// 自动压缩
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source,
                                                OnKeyValueResultCallbackListener call) {
                        // Same Luban compression as the gallery path, so camera shots reach
                        // uploadingImage with the same compressed-or-original path choice.
                        Luban.with(context).load(source).ignoreBy(1024)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        if (call != null) {
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        if (call != null) {
                                            call.onCallback(source, null);
                                        }
                                    }
                                }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        uploadingImage(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 上传图片
     */
    private void uploadingImage(ArrayList<LocalMedia> result) {
        // A null or empty result does nothing; only the first item is ever uploaded.
        if (result != null && !result.isEmpty()) {
            LocalMedia localMedia = result.get(0);
            // Uploads the compressed file, or the original when there is no compressed path. The
            // chosen path is parsed as a Uri and resolved to an absolute file path.
            String compressPath = localMedia.getCompressPath();
            String path = GetFilePathFromUri.getFileAbsolutePath(this,
                    Uri.parse(TextUtils.isEmpty(compressPath) ? localMedia.getPath() : compressPath));
            // If the Uri cannot be resolved to a file path, the upload is skipped with no message
            // and httpIconUrl is unchanged.
            if (path == null) {
                return;
            }
            File file = new File(path);
            // Sends the file as a multipart part named "file" under its own file name.
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
            RetrofitUtil.post(mContext,
                    HttpConst.HTTP_UPLOAD,
                    body, mCompositeDisposable, new RetrofitCallback() {
                        @Override
                        public void onStart() {
                            showLoading("");
                        }

                        @Override
                        public void onHideLoading(String content) {
                            hideLoading();
                        }

                        @Override
                        public void onServerErrorMsg(int code, String errorInfo) {
                            super.onServerErrorMsg(code, errorInfo);
                            ToastUtil.getInstance().toastContent(errorInfo);
                        }

                        @Override
                        public void onSuccess(String content) {
                            HttpDataBean dataBean = JSONUtils.toObjectClass(content, HttpDataBean.class);
                            // The upload response carries the image reference in its msg field,
                            // which becomes the value the save button later uses.
                            httpIconUrl = dataBean.getMsg();
                            // The preview is drawn from the local original path, not from the
                            // returned URL.
                            GlideUtil.showHead(mContext, localMedia.getPath(), binding.avatarIconIv);
                        }

                        @Override
                        public void onError(Throwable e, String errorCode, String errorInfo) {
                            // A failed upload leaves httpIconUrl as it was, so a later save uses
                            // the previous successful upload, if any.
                            ToastUtil.getInstance().toastContent(errorInfo);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }
    }

    /**
     * 请求 修改用户信息接口
     */
    private void saveUserInformation(UserInfoDataBean.DataChild.UserMessageChild userMessageChild) {
        // Builds the full profile because the update request carries every field. Blank values are
        // sent as "", and the avatar is the uploaded URL; for example, a null birthday goes out as
        // "birthday": "".
        JSONObject jsonObject = new JSONObject();
        if (userMessageChild != null) {
            try {
                String nick_name = userMessageChild.getNick_name();
                jsonObject.put("nick_name", StringUtil.isBlank(nick_name) ? "" : nick_name);

                jsonObject.put("avatar", StringUtil.isBlank(httpIconUrl) ? "" : httpIconUrl);

                String gender = userMessageChild.getGender();
                jsonObject.put("gender", StringUtil.isBlank(gender) ? "" : gender);

                String birthday = userMessageChild.getBirthday();
                jsonObject.put("birthday", StringUtil.isBlank(birthday) ? "" : birthday);

                String home_address = userMessageChild.getHome_address();
                jsonObject.put("home_address", StringUtil.isBlank(home_address) ? "" : home_address);

                String worke_address = userMessageChild.getWorke_address();
                jsonObject.put("worke_address", StringUtil.isBlank(worke_address) ? "" : worke_address);

                String volunteer_remark = userMessageChild.getVolunteer_remark();
                jsonObject.put("volunteer_remark", StringUtil.isBlank(volunteer_remark) ? "" : volunteer_remark);

                // Both states are sent as "1" whatever the stored profile holds.
                jsonObject.put("jgpush_state", "1");
                jsonObject.put("send_message_state", "1");
            } catch (JSONException e) {
                // A JSONException is rethrown unchecked rather than letting a partial body be
                // sent.
                throw new RuntimeException(e);
            }
        }
        // With a null userMessageChild the body would be just {}, but the only caller passes a
        // non-null value.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), String.valueOf(jsonObject));
        RetrofitUtil.post(mContext,
                HttpConst.HTTP_UPDATE_USER_MESSAGE,
                body, mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onStart() {
                        showLoading("");
                    }

                    @Override
                    public void onHideLoading(String content) {
                        hideLoading();
                    }

                    @Override
                    public void onServerErrorMsg(int code, String errorInfo) {
                        super.onServerErrorMsg(code, errorInfo);
                        ToastUtil.getInstance().toastContent(errorInfo);
                    }

                    @Override
                    public void onSuccess(String content) {
                        // Once the server accepts the update, subscribers of
                        // "UserInformationActivity" / "isUpdateAvatar" receive the new URL and the
                        // screen closes. On an error it stays open so save can be tapped again.
                        RxBusBean rxBusBean = new RxBusBean();
                        rxBusBean.setType("UserInformationActivity");
                        rxBusBean.setChildType("isUpdateAvatar");
                        rxBusBean.setContent(httpIconUrl);
                        EventBus.getDefault().post(rxBusBean);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e, String errorCode, String errorInfo) {
                        ToastUtil.getInstance().toastContent(errorInfo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}

/*
 * Lets an activity pick or take images, compress them, upload them one by one, and report progress
 * and the final lists to a listener. applyPermission must be called first: it stores the activity
 * and disposable container used later, requests the permission for the given type, and on grant
 * opens the album or the camera. Both pickers compress through Luban. On result they reset the
 * index and start uploadingImage, which posts one file and, from each response callback, moves the
 * index on and calls itself until it reaches the list size. All of this state lives in the single
 * shared instance.
 */
package com.md.yuhetong.common.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.md.yuhetong.R;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.bean.HttpDataBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.loading.LoadingUtil;
import com.md.yuhetong.common.utils.permission.PermissionConstant;
import com.md.yuhetong.common.utils.permission.PermissionUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class SelectUploadImgUtils {

    /**
     * Set by applyPermission. Used for permission toasts, the picker, path lookup and the loading
     * dialog.
     */
    private Activity mActivity;
    /**
     * Position in the current selection of the image being uploaded. Zero marks a new sequence and
     * makes uploadingImage replace both lists.
     */
    private int currentUploadIndex = 0;
    /**
     * Both lists grow together, one entry per successful upload, so the same index refers to the
     * same image. They are replaced with new lists when a new selection starts uploading.
     */
    private ArrayList<String> imageUrlList = new ArrayList<>();
    /**
     * Stores each uploaded image's original getPath value, even when the compressed copy was the
     * one sent.
     */
    private ArrayList<String> imagePathList = new ArrayList<>();
    /**
     * May be null, since every call on it is guarded. Setting it replaces the listener for all
     * later uploads, because the instance is shared.
     */
    private SelectUploadImgListener onSelectUploadImgListener;
    /**
     * Passed to RetrofitUtil.post for every upload request.
     */
    private CompositeDisposable mCompositeDisposable;

    private SelectUploadImgUtils() {
    }

    public void setOnSelectUploadImgListener(SelectUploadImgListener onSelectUploadImgListener) {
        this.onSelectUploadImgListener = onSelectUploadImgListener;
    }

    private static class SelectUploadImgUtilsHolder {
        private static SelectUploadImgUtils instance = new SelectUploadImgUtils();
    }

    /**
     * The holder class creates the instance the first time getInstance is called.
     */
    public static SelectUploadImgUtils getInstance() {
        return SelectUploadImgUtilsHolder.instance;
    }

    /**
     * type 1 opens the album and type 2 the camera. Any other value requests permissions with both
     * flags false and then does nothing on grant or denial. selectionMode and maxSelectNum are
     * used only by the album.
     */
    public void applyPermission(Activity mActivity, CompositeDisposable mCompositeDisposable, int type, int selectionMode, int maxSelectNum) {
        this.mActivity = mActivity;
        this.mCompositeDisposable = mCompositeDisposable;
        PermissionUtils permissionUtils = new PermissionUtils(this.mActivity);
        permissionUtils.setCallBack(new PermissionUtils.CallBack() {
            @Override
            public void onGrant() {
                if (type == 1) {
                    openAlbum(selectionMode, maxSelectNum);
                } else if (type == 2) {
                    openCamera();
                }
            }

            @Override
            public void onDenied(List<String> deniedList) {
                if (type == 1) {
                    // The toast fills the permission hint string with the name of the permission
                    // that was refused.
                    ToastUtil.getInstance().toastContent(String.format(SelectUploadImgUtils.this.mActivity.getString(R.string.text_notPermissionHint), SelectUploadImgUtils.this.mActivity.getString(R.string.text_storage_permission)));
                } else if (type == 2) {
                    ToastUtil.getInstance().toastContent(String.format(SelectUploadImgUtils.this.mActivity.getString(R.string.text_notPermissionHint), SelectUploadImgUtils.this.mActivity.getString(R.string.text_camera_permission)));
                }
            }
        });
        // The first two flags follow type 2 (camera) and type 1 (album). The other two are always
        // false.
        permissionUtils.startPermission(PermissionConstant.getPermissionList(type == 2, type == 1, false, false));
    }

    /**
     * Opens an image-only gallery with no camera entry. At least one image must be chosen, and
     * maxSelectNum sets the most.
     */
    private void openAlbum(int selectionMode, int maxSelectNum) {
        PictureSelector.create(mActivity).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setSelectorUIStyle(new PictureSelectorStyle())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // Luban compresses the given URIs, with 1024 passed as the ignoreBy
                        // threshold.
                        Luban.with(context)
                                .load(source)
                                .ignoreBy(1024)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        if (call != null) {
                                            // Maps the source key to the compressed file's
                                            // absolute path.
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        if (call != null) {
                                            // Passes null for that source. uploadingImage then
                                            // uses getPath whenever getCompressPath is null.
                                            call.onCallback(source, null);
                                        }
                                    }
                                }).launch();
                    }
                })
                .setMaxSelectNum(maxSelectNum)//最大图片选择数量
                .setSelectionMode(selectionMode)//选择模式
                .isDirectReturnSingle(true)
                .setMinSelectNum(1)
                .isMaxSelectEnabledMask(true)
                .setImageSpanCount(4)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> selectImageList) {
                        // Resetting to zero makes uploadingImage start a new sequence with empty
                        // lists.
                        currentUploadIndex = 0;
                        uploadingImage(selectImageList);
                    }

                    // Cancelling does nothing, and the listener is not notified.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Opens the camera for a single image, with the same Luban compression and result handling as
     * the album.
     */
    private void openCamera() {
        PictureSelector.create(mActivity).openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // Same compression as the album path: success maps the source to the
                        // compressed path, and failure maps it to null.
                        Luban.with(context)
                                .load(source)
                                .ignoreBy(1024)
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
                    public void onResult(ArrayList<LocalMedia> selectImageList) {
                        // Same as the album: reset, then start the sequential upload.
                        currentUploadIndex = 0;
                        uploadingImage(selectImageList);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Each call uploads the image at currentUploadIndex. Each response callback increments the
     * index and calls this method again, so uploads run one after another, never in parallel.
     */
    private void uploadingImage(ArrayList<LocalMedia> selectImageList) {
        // A null or empty list returns early, without dismissing the loading dialog or calling the
        // finished listener.
        if (selectImageList == null || selectImageList.isEmpty()) return;
        if (currentUploadIndex == 0) {
            imageUrlList = new ArrayList<>();
            imagePathList = new ArrayList<>();
        }
        // Ends the sequence. For example, with 3 images, the callback for the third raises the
        // index to 3, which equals the size, so the dialog closes and the lists are delivered.
        if (selectImageList.size() == currentUploadIndex) {
            LoadingUtil.getInstance().dismissLoading();
            if (onSelectUploadImgListener != null) {
                onSelectUploadImgListener.onSelectUploadImgFinished(imageUrlList, imagePathList);
            }
            return;
        }
        if (onSelectUploadImgListener != null) {
            // Reports a 1-based position before each upload, e.g. 2 of 3 for index 1.
            onSelectUploadImgListener.onUploadProgress(currentUploadIndex + 1, selectImageList.size());
        }
        LocalMedia media = selectImageList.get(currentUploadIndex);
        // Uploads the compressed copy, or the original when compression gave no path. The path is
        // parsed as a Uri and resolved to a filesystem path.
        String realPath = GetFilePathFromUri.getFileAbsolutePath(mActivity, Uri.parse(media.getCompressPath() != null ? media.getCompressPath() : media.getPath()));
        // realPath comes from resolving the chosen path through GetFilePathFromUri.
        File file = new File(realPath);
        // The form field is named "file", and the filename is taken from the resolved file.
        MultipartBody.Part parts = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));

        RetrofitUtil.post(mActivity, HttpConst.HTTP_UPLOAD, parts,
                mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onStart() {
                        // The first upload opens the dialog with "1/3". Later uploads update its
                        // text to "2/3" and so on. Any exception from showLoading is ignored and
                        // the upload continues.
                        if (LoadingUtil.getInstance().isShowingLoading()) {
                            LoadingUtil.getInstance().setMessageContent((currentUploadIndex + 1) + "/" + selectImageList.size());
                        } else {
                            try {
                                LoadingUtil.getInstance().showLoading(mActivity, (currentUploadIndex + 1) + "/" + selectImageList.size(), false);
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onHideLoading(String progress) {

                    }

                    @Override
                    public void onServerErrorMsg(int code, String error) {
                        super.onServerErrorMsg(code, error);
                        ToastUtil.getInstance().toastContent(error);
                        // A failed image is skipped, so the lists can be shorter than the
                        // selection. For example, if the 2nd of 3 fails, the URLs come from the
                        // 1st and 3rd only.
                        currentUploadIndex++;
                        uploadingImage(selectImageList);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The msg field of the server's response is taken as the uploaded image's
                        // URL.
                        String path = JSONUtils.toObjectClass(result, HttpDataBean.class).getMsg();
                        imageUrlList.add(path);
                        imagePathList.add(selectImageList.get(currentUploadIndex).getPath());
                        if (onSelectUploadImgListener != null) {
                            // Called only for successful uploads, with the 1-based index, the
                            // server URL and the original local path.
                            onSelectUploadImgListener.onUploadProgressPath(currentUploadIndex + 1, path, selectImageList.get(currentUploadIndex).getPath());
                        }
                        // The index must be incremented before the recursive call, or the same
                        // image would be uploaded again.
                        currentUploadIndex++;
                        uploadingImage(selectImageList);
                    }

                    @Override
                    public void onError(Throwable e, String code, String error) {
                        // Network or parsing errors are handled like server errors: a toast, then
                        // the next image.
                        ToastUtil.getInstance().toastContent(error);
                        currentUploadIndex++;
                        uploadingImage(selectImageList);
                    }
                });
    }

    /**
     * Callbacks for one upload sequence. None are called when the picker is cancelled.
     */
    public interface SelectUploadImgListener {
        /**
         * index is 1-based and is reported before each image's request is sent.
         */
        void onUploadProgress(int index, int total);

        /**
         * Called once for each image that uploaded successfully.
         */
        void onUploadProgressPath(int index, String imagePath, String localPath);

        /**
         * Called once after every image has been tried, with entries only for the successes, so
         * both lists can be empty.
         */
        void onSelectUploadImgFinished(ArrayList<String> imageUrlList, ArrayList<String> imagePathList);
    }
}

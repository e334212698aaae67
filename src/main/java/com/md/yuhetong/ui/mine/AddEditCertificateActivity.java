/*
 * Lets the user add a certificate, or view, edit or delete an existing one, and posts the result
 * to the server. The launching intent picks the mode. initData reads it, fills the form from the
 * passed certificate in edit mode, and always requests the certificate-type list, which certBeans
 * caches for the type picker. Fields hold the form state (type value, start and end dates, front
 * and back image paths). The pickers, the upload callback and showImg write these fields, and the
 * save check and savaCertificateData read them. Deleting goes through a confirm dialog before its
 * request, and a successful save or delete closes the screen.
 */
package com.md.yuhetong.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.md.pickercommon.DialogConfig;
import com.md.pickerwheelpicker.wheelpicker.DatePicker;
import com.md.pickerwheelpicker.wheelpicker.contract.OnDatePickedListener;
import com.md.pickerwheelpicker.wheelpicker.entity.DateEntity;
import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.bean.DictDataBean;
import com.md.yuhetong.common.bean.UserInfoDataBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.CommonUtils;
import com.md.yuhetong.common.utils.GlideUtil;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.LogUtils;
import com.md.yuhetong.common.utils.SelectUploadImgUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.loading.BottomSelectedAlbumOrCameraDialog;
import com.md.yuhetong.common.utils.loading.BottomSingleSelectedDialog;
import com.md.yuhetong.common.utils.loading.CenterHintCenterDialog;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.databinding.ActivityAddEditCertificateBinding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AddEditCertificateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in initLayoutView; every other method dereferences it, so none of them may run
     * before the layout is inflated.
     */
    private ActivityAddEditCertificateBinding binding;

    /**
     * "add" or "edit"
     */
    private String typeValue;
    /**
     * Only filled in edit mode; savaCertificateData and deleteCertificate read its id, and the
     * delete button is hidden in add mode, so delete only runs when this is set.
     */
    private UserInfoDataBean.DataChild.UserCertChild userCertChild;
    /**
     * Certificate types returned by getDataType; null until that request succeeds, which the
     * type-row click checks before opening the picker.
     */
    private List<DictDataBean.DataDTO> certBeans;
    /**
     * The chosen type's dict_value. It is shown in the type row, sent as "type" on save, and
     * matched against certBeans to preselect the picker row.
     */
    private String selectDictValue;

    /**
     * Which image slot the pending album or camera pick fills ("1" front, "2" back). It is set
     * before the dialog opens because the upload callback reads it only later.
     */
    private String selectImgType;
    /**
     * Stored paths of the two images; a blank value means no image and blocks saving. They are
     * saved joined as "front,back" and split on the comma again in edit mode.
     */
    private String certificateFront;
    private String certificateBack;

    /**
     * Dates as year-month-day text, e.g. 2024-3-5 as the picker writes it; openTimeDialog splits
     * them on '-' to place the wheel.
     */
    private String startTime;
    private String endTime;

    /**
     * typeValue should be "add" or "edit". userCertChild is read back only in edit mode, under the
     * same extra keys initData uses.
     */
    public static void enterThis(Context context, String typeValue, UserInfoDataBean.DataChild.UserCertChild userCertChild) {
        Intent intent = new Intent(context, AddEditCertificateActivity.class);
        intent.putExtra("typeValue", typeValue);
        intent.putExtra("userCertChild", userCertChild);
        context.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        binding = ActivityAddEditCertificateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Add-mode title by default; initData switches to the edit title when the intent asks for
        // edit.
        setTitle(R.string.text_addCertificates7);
        initList();
    }

    @Override
    protected void initClick() {
        binding.certificateTypeLayout.setOnClickListener(this);
        binding.certificateStartTimeLayout.setOnClickListener(this);
        binding.certificateEndTimeLayout.setOnClickListener(this);
        binding.addEditCertificateImg1CloseIv.setOnClickListener(this);
        binding.addEditCertificateNotImg1Layout.setOnClickListener(this);
        binding.addEditCertificateImg2CloseIv.setOnClickListener(this);
        binding.addEditCertificateNotImg2Layout.setOnClickListener(this);
        binding.addEditCertificateSaveTv.setOnClickListener(this);
        binding.addEditCertificateDeleteTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        typeValue = intent.getStringExtra("typeValue");
        // Any other typeValue matches neither branch, so only the type list is fetched and the
        // form stays empty with the add title.
        if (TextUtils.equals(typeValue, "add")) {
            setTitle(R.string.text_addCertificates7);
            binding.addEditCertificateDeleteTv.setVisibility(View.GONE);
            binding.bottomLine.setVisibility(View.GONE);
        } else if (TextUtils.equals(typeValue, "edit")) {
            // Only edit mode reads the certificate, so in add mode userCertChild stays null.
            userCertChild = intent.getParcelableExtra("userCertChild");
            setTitle(R.string.text_addCertificates8);
            binding.addEditCertificateDeleteTv.setVisibility(View.VISIBLE);
            setEditDataView();
        }
        // Fetched in both modes; in edit mode the form already shows the stored type text, and the
        // list is only needed once the picker opens.
        getDataType();
    }

    /**
     * Copies the certificate into the form fields and views, then locks the form unless its state
     * is 2. With state 2 the save button and image close buttons are shown and the rows enabled.
     * Any exception, such as an img without a comma making index 1 fail, is caught and ends the
     * method there, so the later steps, including the state-based locking, are skipped.
     */
    private void setEditDataView() {
        try {
            startTime = userCertChild.getCert_start_time();
            binding.certificateStartTimeTv.setText(startTime);
            endTime = userCertChild.getCert_end_time();
            binding.certificateEndTimeTv.setText(endTime);
            selectDictValue = userCertChild.getType();
            binding.certificateTypeTv.setText(selectDictValue);
            String img = userCertChild.getImg();
            // Example: img "a.jpg,b.jpg" gives front "a.jpg" and back "b.jpg"; a third part, if
            // any, is ignored.
            certificateFront = img.split(",")[0];
            certificateBack = img.split(",")[1];
            // An empty server path makes showImg load BASE_IMAGE_URL plus the stored path, and
            // also writes the same path back into the field.
            showImg("1", certificateFront, "");
            showImg("2", certificateBack, "");
            if (userCertChild.getState() == 2) {
                binding.addEditCertificateSaveTv.setVisibility(View.VISIBLE);
                binding.bottomLine.setVisibility(View.VISIBLE);
                binding.certificateTypeLayout.setEnabled(true);
                binding.certificateStartTimeLayout.setEnabled(true);
                binding.certificateEndTimeLayout.setEnabled(true);
                binding.addEditCertificateImg1CloseIv.setVisibility(View.VISIBLE);
                binding.addEditCertificateImg2CloseIv.setVisibility(View.VISIBLE);
            } else {
                binding.addEditCertificateSaveTv.setVisibility(View.GONE);
                binding.bottomLine.setVisibility(View.GONE);
                binding.certificateTypeLayout.setEnabled(false);
                binding.certificateStartTimeLayout.setEnabled(false);
                binding.certificateEndTimeLayout.setEnabled(false);
                binding.addEditCertificateImg1CloseIv.setVisibility(View.INVISIBLE);
                binding.addEditCertificateImg2CloseIv.setVisibility(View.INVISIBLE);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.certificateTypeLayout) {
            // Types not loaded yet: the request is retried instead of opening an empty picker, and
            // the user must tap again after it succeeds.
            if (certBeans == null) {
                getDataType();
                ToastUtil.getInstance().toastContent(R.string.app_name);
            } else {
                openCertificateTypeSelectedDialog();
            }
        } else if (id == R.id.certificateStartTimeLayout) {
            openTimeDialog("1");
        } else if (id == R.id.certificateEndTimeLayout) {
            openTimeDialog("2");
        } else if (id == R.id.addEditCertificateNotImg1Layout) {
            // Recorded before the dialog opens so the asynchronous upload callback puts the image
            // into this slot.
            selectImgType = "1";
            openSelectedAlbumOrCameraDialog();
        } else if (id == R.id.addEditCertificateNotImg2Layout) {
            selectImgType = "2";
            openSelectedAlbumOrCameraDialog();
        } else if (id == R.id.addEditCertificateImg1CloseIv) {
            // Calling showImg with empty strings blanks the slot's stored path and restores the
            // placeholder, so saving will ask for the image again.
            showImg("1", "", "");
        } else if (id == R.id.addEditCertificateImg2CloseIv) {
            showImg("2", "", "");
        } else if (id == R.id.addEditCertificateSaveTv) {
            //请选择证书类型
            if (StringUtil.isBlank(selectDictValue)) {
                String hint = getString(R.string.text_pleaseSelect) + getString(R.string.text_addCertificates1);
                ToastUtil.getInstance().toastContent(hint);
                return;
            }
            //请选择发证时间
            if (StringUtil.isBlank(startTime)) {
                String hint = getString(R.string.text_pleaseSelect) + getString(R.string.text_addCertificates2);
                ToastUtil.getInstance().toastContent(hint);
                return;
            }
            //请选择证书到期时间
            if (StringUtil.isBlank(endTime)) {
                String hint = getString(R.string.text_pleaseSelect) + getString(R.string.text_addCertificates9);
                ToastUtil.getInstance().toastContent(hint);
                return;
            }
            //请上传证书正反面
            if (StringUtil.isBlank(certificateFront) || StringUtil.isBlank(certificateBack)) {
                ToastUtil.getInstance().toastContent(R.string.text_addCertificates4);
                return;
            }
            // Reached only when all four checks pass, in the order type, start date, end date,
            // both images; the first missing one shows its own toast and stops the save.
            savaCertificateData();
        } else if (id == R.id.addEditCertificateDeleteTv) {
            //是否删除该证书？
            showHintDialog(getString(R.string.text_dialogHint6));
        }
    }

    /**
     * After the user chooses album or camera, the chosen mode goes to the shared
     * SelectUploadImgUtils instance. Its per-image callback passes the local and server paths to
     * showImg for the slot in selectImgType. The progress and finished callbacks only log or do
     * nothing, so the slot changes only through onUploadProgressPath.
     */
    private void openSelectedAlbumOrCameraDialog() {
        BottomSelectedAlbumOrCameraDialog dialog = new BottomSelectedAlbumOrCameraDialog(this);
        dialog.setOnSelectedAlbumOrCameraListener(new BottomSelectedAlbumOrCameraDialog.SelectedAlbumOrCameraListener() {
            @Override
            public void onSelectType(int pictureMode) {
                SelectUploadImgUtils utils = SelectUploadImgUtils.getInstance();
                utils.setOnSelectUploadImgListener(new SelectUploadImgUtils.SelectUploadImgListener() {
                    @Override
                    public void onUploadProgress(int currIndex, int size) {
                        LogUtils.log(LogUtils.Type.D, "Test->", "进度：" + currIndex + "-" + size);
                    }

                    @Override
                    public void onUploadProgressPath(int currIndex, String localImgUrl, String serviceImgPath) {
                        showImg(selectImgType, localImgUrl, serviceImgPath);
                    }

                    @Override
                    public void onSelectUploadImgFinished(ArrayList<String> imgList, ArrayList<String> videoList) {
                    }
                });
                utils.applyPermission(AddEditCertificateActivity.this, mCompositeDisposable, pictureMode, 1, 1);
            }

            @Override
            public void onDismiss() {
            }
        });
        dialog.show();
    }

    /**
     * Preselects the row whose dict_value equals selectDictValue. That is the last one if several
     * match, or -1 (no row) when nothing matches or no type is chosen yet. The dialog height is
     * tied to the base content layout's current height.
     */
    private void openCertificateTypeSelectedDialog() {
        int selectedIndex = -1;
        for (int i = 0; i < certBeans.size(); i++) {
            DictDataBean.DataDTO dataChild = certBeans.get(i);
            if (TextUtils.equals(dataChild.getDict_value(), selectDictValue)) {
                selectedIndex = i;
            }
        }
        BottomSingleSelectedDialog dialog = new BottomSingleSelectedDialog(this);
        String contentStr = getString(R.string.text_select) + getString(R.string.text_addCertificates1);
        dialog.setContent(contentStr, certBeans, selectedIndex, baseBinding.baseContentLayout.getHeight());
        dialog.setOnSingSelectedIndexListener(new BottomSingleSelectedDialog.SingleSelectedIndexListener() {
            @Override
            public void onSingleSelectedIndex(int index) {
                // The index comes from the dialog, which was given certBeans, so it is read from
                // the same list.
                DictDataBean.DataDTO dataChild = certBeans.get(index);
                selectDictValue = dataChild.getDict_value();
                binding.certificateTypeTv.setText(selectDictValue);
            }

            @Override
            public void onDismiss() {
            }
        });
        dialog.show();
    }

    /**
     * Type "1" edits the start date and "2" the end date. The wheel opens on the stored date, or
     * on 2000-1-1 when that date is blank. Parsing stops at the first bad part and keeps the parts
     * before it: "2024-x-5" gives year 2024 with month 1 and day 1, and "2024" alone gives
     * 2024-1-1.
     */
    private void openTimeDialog(String type) {
        DialogConfig.setDialogStyle(4);
        DatePicker picker = new DatePicker(this);
        int initialYear = 2000;
        int initialMonth = 1;
        int initialDay = 1;
        boolean isStart = TextUtils.equals(type, "1");
        // Stays empty for any type other than "1" or "2", and the picker then opens with no title.
        String titleStr = "";
        try {
            if (isStart) {
                titleStr = getString(R.string.text_select) + getString(R.string.text_addCertificates2);
                if (!StringUtil.isBlank(startTime)) {
                    initialYear = Integer.parseInt(startTime.split("-")[0]);
                    initialMonth = Integer.parseInt(startTime.split("-")[1]);
                    initialDay = Integer.parseInt(startTime.split("-")[2]);
                }
            } else if (TextUtils.equals(type, "2")) {
                titleStr = getString(R.string.text_select) + getString(R.string.text_addCertificates9);
                if (!StringUtil.isBlank(endTime)) {
                    initialYear = Integer.parseInt(endTime.split("-")[0]);
                    initialMonth = Integer.parseInt(endTime.split("-")[1]);
                    initialDay = Integer.parseInt(endTime.split("-")[2]);
                }
            }
        } catch (Exception ignored) {
        }
        picker.setCustomizeView1(titleStr, ContextCompat.getColor(mContext, R.color.colorProject_PageBG),
                ContextCompat.getColor(mContext, R.color.colorProject_Grey1), R.drawable.shape_corners_15, 15,
                ContextCompat.getColor(mContext, R.color.colorFFFFFF), R.drawable.shape_corners_16, 16,
                CommonUtils.sp2px(15), ContextCompat.getColor(mContext, R.color.colorProject_Grey1),
                CommonUtils.sp2px(15), ContextCompat.getColor(mContext, R.color.colorProject_Grey1),
                ContextCompat.getColor(mContext, R.color.colorFFFFFF), 0, DateEntity.yearOnFuture(-100),
                DateEntity.yearOnFuture(100), DateEntity.target(initialYear, initialMonth, initialDay));
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // Month and day are not zero-padded (e.g. 2024-3-5); the split above reads this
                // form back, and this text is also what gets sent to the server.
                String str = year + "-" + month + "-" + day;
                if (TextUtils.equals(type, "1")) {
                    binding.certificateStartTimeTv.setText(str);
                    startTime = str;
                } else if (TextUtils.equals(type, "2")) {
                    binding.certificateEndTimeTv.setText(str);
                    endTime = str;
                }
            }
        });
        picker.getWheelLayout().setResetWhenLinkage(false);
        picker.show();
    }

    /**
     * Posts {"ziDianType":"yht_cert_type"} to the dictionary endpoint and keeps the returned list
     * in certBeans. On a server or network error only a toast is shown and certBeans keeps its
     * previous value. onStart and onHideLoading bracket the request with the loading indicator.
     */
    private void getDataType() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ziDianType", "yht_cert_type");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_DICT_DATA, body, mCompositeDisposable, new RetrofitCallback() {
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
            public void onSuccess(String data) {
                DictDataBean bean = JSONUtils.toObjectClass(data, DictDataBean.class);
                // A response whose data list is null leaves certBeans null, so the type row
                // fetches again on its next tap.
                certBeans = bean.getData();
            }

            @Override
            public void onError(Throwable throwable, String code, String msg) {
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Sends the form to the add endpoint in both modes; edit is told apart only by the extra id
     * field. The phone number comes from the stored preference "userPhone". On success the screen
     * closes without a toast, unlike delete.
     */
    private void savaCertificateData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", SpUtil.getInstance().getString("userPhone"));
            jsonObject.put("type", selectDictValue);
            // Joined with a comma so setEditDataView's split recovers the two paths, front first.
            jsonObject.put("img", certificateFront + "," + certificateBack);
            jsonObject.put("cert_start_time", startTime);
            jsonObject.put("cert_end_time", endTime);
            if (TextUtils.equals(typeValue, "edit")) {
                // Only edit mode reaches here, so userCertChild was filled in initData.
                jsonObject.put("id", userCertChild.getId());
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_ADD_USER_CERT, body, mCompositeDisposable, new RetrofitCallback() {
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
            public void onSuccess(String data) {
                finish();
            }

            @Override
            public void onError(Throwable throwable, String code, String msg) {
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Posts only the certificate id to the delete endpoint. On success it shows the deleted toast
     * and closes the screen; on failure it shows the error message and stays open.
     */
    private void deleteCertificate() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", userCertChild.getId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_DEL_USER_CERT, body, mCompositeDisposable, new RetrofitCallback() {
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
            public void onSuccess(String data) {
                ToastUtil.getInstance().toastContent(R.string.text_deleted);
                finish();
            }

            @Override
            public void onError(Throwable throwable, String code, String msg) {
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Only the confirm button triggers the delete request; dismissing the dialog leaves everything
     * unchanged.
     */
    private void showHintDialog(String contentStr) {
        new CenterHintCenterDialog(this)
                .setHintContent(contentStr)
                .setOnHintCenterDialogListener(new CenterHintCenterDialog.HintCenterDialogListener() {
                    @Override
                    public void onConfirm() {
                        //删除操作
                        deleteCertificate();
                    }

                    @Override
                    public void onDismiss() {
                    }
                })
                .show();
    }

    /**
     * Updates one image slot. It first stores localImgUrl as that slot's path, then shows the
     * placeholder when both arguments are blank, or the image otherwise. The image URL prefers
     * serviceImgPath and falls back to BASE_IMAGE_URL plus localImgUrl, which is what edit mode
     * gets by passing the stored path with an empty server path. Any imgType other than "1" or "2"
     * changes nothing.
     */
    private void showImg(String imgType, String localImgUrl, String serviceImgPath) {
        if (TextUtils.equals(imgType, "1")) {
            certificateFront = localImgUrl;
            if (StringUtil.isBlank(localImgUrl) && StringUtil.isBlank(serviceImgPath)) {
                binding.addEditCertificateImg1CloseIv.setVisibility(View.GONE);
                binding.addEditCertificateImg1Iv.setVisibility(View.GONE);
                binding.addEditCertificateNotImg1Layout.setVisibility(View.VISIBLE);
                // Clears Glide's request for the hidden view so it no longer holds or loads the
                // removed image.
                GlideUtil.clear(mContext, binding.addEditCertificateImg1Iv);
            } else {
                binding.addEditCertificateImg1CloseIv.setVisibility(View.VISIBLE);
                binding.addEditCertificateImg1Iv.setVisibility(View.VISIBLE);
                binding.addEditCertificateNotImg1Layout.setVisibility(View.GONE);
                String localImgPath = serviceImgPath;
                if (StringUtil.isBlank(serviceImgPath)) {
                    localImgPath = HttpConst.BASE_IMAGE_URL + localImgUrl;
                }
                GlideUtil.showGlidePic(mContext, localImgPath, binding.addEditCertificateImg1Iv);
            }
        } else if (TextUtils.equals(imgType, "2")) {
            // Same steps as slot "1", applied to the back image and its views.
            certificateBack = localImgUrl;
            if (StringUtil.isBlank(localImgUrl) && StringUtil.isBlank(serviceImgPath)) {
                binding.addEditCertificateImg2CloseIv.setVisibility(View.GONE);
                binding.addEditCertificateImg2Iv.setVisibility(View.GONE);
                binding.addEditCertificateNotImg2Layout.setVisibility(View.VISIBLE);
                GlideUtil.clear(mContext, binding.addEditCertificateImg2Iv);
            } else {
                binding.addEditCertificateImg2CloseIv.setVisibility(View.VISIBLE);
                binding.addEditCertificateImg2Iv.setVisibility(View.VISIBLE);
                binding.addEditCertificateNotImg2Layout.setVisibility(View.GONE);
                String localImgPath = serviceImgPath;
                if (StringUtil.isBlank(serviceImgPath)) {
                    localImgPath = HttpConst.BASE_IMAGE_URL + localImgUrl;
                }
                GlideUtil.showGlidePic(mContext, localImgPath, binding.addEditCertificateImg2Iv);
            }
        }
    }

    private void initList() {

    }
}

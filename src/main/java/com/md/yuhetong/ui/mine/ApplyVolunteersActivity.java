/*
 * Drives a volunteer application form: avatar, name, gender, birthday, phone, home and work
 * address, and a certificate list, then submits the profile fields to the server. The user record
 * passed in through enterThis seeds the fields and the screen at once, and getUserData(false) then
 * replaces them with the server's copy. The string fields are shared state: pickers, dialogs, the
 * name watcher and avatar bus events write them, setDataView shows them, and the save click checks
 * and posts them. On onRestart only the certificate list is fetched again, so unsaved form edits
 * stay in place.
 */
package com.md.yuhetong.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.md.pickercommon.DialogConfig;
import com.md.pickerwheelpicker.wheelpicker.DatePicker;
import com.md.pickerwheelpicker.wheelpicker.contract.OnDatePickedListener;
import com.md.pickerwheelpicker.wheelpicker.entity.DateEntity;
import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.adapter.UserInformationCertItemAdapter;
import com.md.yuhetong.common.bean.GenderItemBean;
import com.md.yuhetong.common.bean.UserInfoDataBean;
import com.md.yuhetong.common.bean.event.RxBusBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.CommonUtils;
import com.md.yuhetong.common.utils.GlideUtil;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.list.GridSpaceItemDecoration;
import com.md.yuhetong.common.utils.loading.BottomSelectLocationDialog;
import com.md.yuhetong.common.utils.loading.BottomSingleSelectedDialog;
import com.md.yuhetong.databinding.ActivityApplyVolunteersBinding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each form value lives in a plain field rather than being read back from the views, so any new
 * input must update its field or the save click will not see it.
 */
public class ApplyVolunteersActivity extends BaseActivity implements View.OnClickListener{
    private Bundle mSavedInstanceState;
    /**
     * Comes from the intent extra and is replaced by the server record on a full refresh; it is
     * handed to AvatarActivity, and its nested avatar is updated in place when an avatar event
     * arrives.
     */
    private UserInfoDataBean.DataChild userInfoDataBeanData;
    //================================头像信息
    private String applyVolunteersHttpIconUrl;//头像
    //================================基础信息
    private String applyVolunteersName;
    /**
     * These stay null until set from the user record or a picker; a null or blank value counts as
     * missing when saving.
     */
    private String applyVolunteersBirthday;
    private String applyVolunteersGender;
    /**
     * Only shown on screen; the save request does not include it.
     */
    private String phone;
    private String applyVolunteersHomeAddress;
    private String applyVolunteersWorkAddress;
    /**
     * The adapter is built over this same list object, so refreshes must clear and refill it in
     * place rather than assign a new list.
     */
    private ArrayList<UserInfoDataBean.DataChild.UserCertChild> applyVolunteersCertItemBeans;
    private UserInformationCertItemAdapter applyVolunteersCertItemAdapter;

    private ActivityApplyVolunteersBinding binding;

    /**
     * The extra key must match the one read by getParcelableExtra in initData.
     */
    public static void enterThis(Context context, UserInfoDataBean.DataChild userInfoDataBeanData) {
        Intent intent = new Intent(context, ApplyVolunteersActivity.class);
        intent.putExtra("userInfoDataBeanData", userInfoDataBeanData);
        context.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        binding = ActivityApplyVolunteersBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Kept so the location dialogs can call initMap with it later.
        mSavedInstanceState = savedInstanceState;
        setTitle(R.string.text_userInformation7);

        initEventBus();
        initEdit();
        initList();
    }

    private void initList() {
        applyVolunteersCertItemBeans = new ArrayList<>();
        applyVolunteersCertItemAdapter = new UserInformationCertItemAdapter(applyVolunteersCertItemBeans);
        // One column with 12dp spacing between certificate rows.
        binding.applyVolunteersCertList.addItemDecoration(new GridSpaceItemDecoration(1, CommonUtils.dp2px(12f), 0));
        binding.applyVolunteersCertList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.applyVolunteersCertList.setAdapter(applyVolunteersCertItemAdapter);
        //点击事件
        applyVolunteersCertItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the certificate editor on the tapped row; when this screen comes back,
            // onRestart fetches the list again.
            AddEditCertificateActivity.enterThis(mContext, "edit", applyVolunteersCertItemBeans.get(position));
        });
    }

    private void initEdit() {
        binding.applyVolunteersNamedEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The value is trimmed, so input of only spaces becomes "" and fails the blank
                // check on save; setText in setDataView also passes through here and writes back
                // the same trimmed value.
                applyVolunteersName = s.toString().trim();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusEvent(RxBusBean info) {
        // Only events whose type is this activity's name and whose child type is "isUpdateAvatar"
        // are handled; their content is the new avatar path.
        if (TextUtils.equals(info.getType(), "ApplyVolunteersActivity")) {
            if (TextUtils.equals(info.getType(), "ApplyVolunteersActivity")) {
                if (TextUtils.equals(info.getChildType(), "isUpdateAvatar")) {
                    applyVolunteersHttpIconUrl = info.getContent();
                    // The nested user record may be null, so the avatar is copied into it only
                    // when present; the local field is set either way.
                    if (userInfoDataBeanData.getUserMessage() != null) {
                        userInfoDataBeanData.getUserMessage().setAvatar(applyVolunteersHttpIconUrl);
                    }
                    // Redraws every field from the stored values, including the name box.
                    setDataView();
                }
            }
        }
    }

    @Override
    protected void initClick() {
        binding.applyVolunteersAvatarLayout.setOnClickListener(this);
        binding.applyVolunteersBirthDateLayout.setOnClickListener(this);
        binding.applyVolunteersGenderLayout.setOnClickListener(this);
        binding.applyVolunteersAddCertLayout.setOnClickListener(this);
        binding.applyVolunteersAddCertTv.setOnClickListener(this);
        binding.applyVolunteersHomeAddressLayout.setOnClickListener(this);
        binding.applyVolunteersWorkAddressLayout.setOnClickListener(this);
        binding.addEditCertificateSaveTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The activity needs this extra: the next line reads from the record with no null check.
        userInfoDataBeanData = getIntent().getParcelableExtra("userInfoDataBeanData");
        UserInfoDataBean.DataChild.UserMessageChild userMessage = userInfoDataBeanData.getUserMessage();
        if (userMessage != null) {
            applyVolunteersHttpIconUrl = userMessage.getAvatar();
            applyVolunteersBirthday = userMessage.getBirthday();
            applyVolunteersName = userMessage.getNick_name();
            phone = userMessage.getPhone();
            applyVolunteersGender = userMessage.getGender();
            applyVolunteersHomeAddress = userMessage.getHome_address();
            applyVolunteersWorkAddress = userMessage.getWorke_address();
        }
        // Shows the passed-in values right away; the request after it then overwrites them with
        // the server's data and also loads the certificate list.
        setDataView();
        getUserData(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // 头像
        if (viewId == R.id.applyVolunteersAvatarLayout) {
            // The avatar picked there returns through the bus event handled in onBusEvent.
            AvatarActivity.enterThis(mContext, userInfoDataBeanData, "2");
        }
        // 出生日期
        else if (viewId == R.id.applyVolunteersBirthDateLayout) {
            openTimeDialog();
        }
        // 性别
        else if (viewId == R.id.applyVolunteersGenderLayout) {
            openGenderSelectedDialog();
        }
        // 添加证书
        else if (viewId == R.id.applyVolunteersAddCertLayout || viewId == R.id.applyVolunteersAddCertTv) {
            // The add mode passes no certificate; the new one appears after the list is fetched
            // again in onRestart.
            AddEditCertificateActivity.enterThis(mContext, "add", null);
        }
        // 现居地址
        else if (viewId == R.id.applyVolunteersHomeAddressLayout) {
            // The location dialog opens only when this base-class check passes; otherwise the
            // click does nothing here.
            if (!isSpUtilsLatLngValid()) {
                return;
            }
            new BottomSelectLocationDialog(this).setSelectTitle(getString(R.string.text_userInformation9)).initMap(mSavedInstanceState).setOnSelectLocationListener(new BottomSelectLocationDialog.SelectLocationListener() {
                @Override
                public void onSelectLocation(String address, double latitude, double longitude) {
                    // Hyphens are removed from the chosen address, so "A-B-C" is shown and stored
                    // as "ABC"; the field and the label always hold the same text.
                    binding.applyVolunteersHomeAddressTv.setText(address.replace("-", ""));
                    applyVolunteersHomeAddress = address.replace("-", "");
                }

                @Override
                public void onDismiss() {

                }
            }).show();
        }
        // 单位地址
        else if (viewId == R.id.applyVolunteersWorkAddressLayout) {
            if (!isSpUtilsLatLngValid()) {
                return;
            }
            new BottomSelectLocationDialog(this).setSelectTitle(getString(R.string.text_userInformation10)).initMap(mSavedInstanceState).setOnSelectLocationListener(new BottomSelectLocationDialog.SelectLocationListener() {
                @Override
                public void onSelectLocation(String address, double latitude, double longitude) {
                    // Same hyphen removal as the home address, applied to the work address.
                    binding.applyVolunteersWorkAddressTv.setText(address.replace("-", ""));
                    applyVolunteersWorkAddress = address.replace("-", "");
                }

                @Override
                public void onDismiss() {

                }
            }).show();
        }
        // 保存  "申请志愿者"界面
        else if (viewId == R.id.addEditCertificateSaveTv) {
            // Checks run in a fixed order (avatar, name, gender, birthday, home address, work
            // address, certificates); the first failure shows a toast made of a prompt word plus
            // the field label and stops the save.
            if (StringUtil.isBlank(applyVolunteersHttpIconUrl)) {
                ToastUtil.getInstance().toastContent(getString(R.string.text_pleaseSelect) + getString(R.string.text_userInformation2));
                return;
            }
            if (StringUtil.isBlank(applyVolunteersName)) {
                ToastUtil.getInstance().toastContent(getString(R.string.text_pleaseEnter) + getString(R.string.text_userInformation3));
                return;
            }
            if (StringUtil.isBlank(applyVolunteersGender)) {
                ToastUtil.getInstance().toastContent(getString(R.string.text_pleaseSelect) + getString(R.string.text_userInformation4));
                return;
            }
            if (StringUtil.isBlank(applyVolunteersBirthday)) {
                ToastUtil.getInstance().toastContent(getString(R.string.text_pleaseSelect) + getString(R.string.text_userInformation5));
                return;
            }
            if (StringUtil.isBlank(applyVolunteersHomeAddress)) {
                ToastUtil.getInstance().toastContent(getString(R.string.text_pleaseSelect) + getString(R.string.text_userInformation9));
                return;
            }
            if (StringUtil.isBlank(applyVolunteersWorkAddress)) {
                ToastUtil.getInstance().toastContent(getString(R.string.text_pleaseSelect) + getString(R.string.text_userInformation10));
                return;
            }
            // Certificates are not part of the request body; this only requires that at least one
            // has been loaded.
            if (applyVolunteersCertItemBeans.isEmpty()) {
                ToastUtil.getInstance().toastContent(R.string.text_addCertificates10);
                return;
            }
            saveUserInformation();//保存  "申请志愿者"界面
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Passes true so only certificates are refreshed, keeping any unsaved name, gender, date
        // or address the user has changed.
        getUserData(true);
    }

    // 获取数据（申请志愿者界面）
    private void getUserData(boolean isCertificateUpdate) {
        // The profile request has an empty JSON object as its body.
        String jsonParams = "{}";
        //创建requestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonParams);
        RetrofitUtil.post(mContext, HttpConst.HTTP_GET_USER_MESSAGE, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String code) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String json) {
                UserInfoDataBean userInfoDataBean = JSONUtils.toObjectClass(json, UserInfoDataBean.class);

                // Only a full load replaces the record and the form fields; a certificate refresh
                // skips this block.
                if (!isCertificateUpdate) {
                    //基础信息
                    userInfoDataBeanData = userInfoDataBean.getData();
                    UserInfoDataBean.DataChild.UserMessageChild userMessage = userInfoDataBeanData.getUserMessage();
                    if (userMessage != null) {
                        applyVolunteersHttpIconUrl = userMessage.getAvatar();
                        applyVolunteersBirthday = userMessage.getBirthday();
                        applyVolunteersName = userMessage.getNick_name();
                        phone = userMessage.getPhone();
                        applyVolunteersGender = userMessage.getGender();
                        applyVolunteersHomeAddress = userMessage.getHome_address();
                        applyVolunteersWorkAddress = userMessage.getWorke_address();
                    }
                    setDataView();
                }

                // When the server sends no certificate array, the list and the view visibility are
                // left as they were.
                List<UserInfoDataBean.DataChild.UserCertChild> userCert = userInfoDataBean.getData().getUserCert();
                if (userCert != null) {
                    applyVolunteersCertItemBeans.clear();
                    applyVolunteersCertItemBeans.addAll(userCert);
                    applyVolunteersCertItemAdapter.notifyDataSetChanged();
                    //显示列表或添加按钮
                    if (!applyVolunteersCertItemBeans.isEmpty()) {
                        binding.applyVolunteersCertTv.setVisibility(View.VISIBLE);
                        binding.applyVolunteersCertList.setVisibility(View.VISIBLE);
                        binding.applyVolunteersAddCertTv.setVisibility(View.VISIBLE);
                        binding.applyVolunteersAddCertLayout.setVisibility(View.GONE);
                    } else {
                        binding.applyVolunteersCertTv.setVisibility(View.GONE);
                        binding.applyVolunteersCertList.setVisibility(View.GONE);
                        binding.applyVolunteersAddCertTv.setVisibility(View.GONE);
                        binding.applyVolunteersAddCertLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable e, String requestType, String errorCode) {
                // The error code itself is what the toast shows.
                ToastUtil.getInstance().toastContent(errorCode);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    // 保存  "申请志愿者"界面
    private void saveUserInformation() {
        JSONObject wx_jsonObject = new JSONObject();
        try {
            // Keys mirror the server getters used when loading, including "worke_address".
            wx_jsonObject.put("nick_name", applyVolunteersName);
            wx_jsonObject.put("avatar", applyVolunteersHttpIconUrl);
            wx_jsonObject.put("gender", applyVolunteersGender);
            wx_jsonObject.put("birthday", applyVolunteersBirthday);
            wx_jsonObject.put("home_address", applyVolunteersHomeAddress);
            wx_jsonObject.put("worke_address", applyVolunteersWorkAddress);
            // These three values are sent as the same constants on every save, whatever the user
            // entered.
            wx_jsonObject.put("volunteer_remark", "");
            wx_jsonObject.put("jgpush_state", "1");//极光接收通知
            wx_jsonObject.put("send_message_state", "1");//消息通知
        } catch (JSONException e) {
            // A JSON error is rethrown unchecked and is not shown to the user.
            throw new RuntimeException(e);
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), wx_jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_UPDATE_USER_MESSAGE, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String code) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String json) {
                ToastUtil.getInstance().toastContent(R.string.text_submitted);
                // The screen closes only after the server accepts the data; on failure it stays
                // open with the form intact.
                finish();
            }

            @Override
            public void onError(Throwable e, String requestType, String errorCode) {
                ToastUtil.getInstance().toastContent(errorCode);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    // 赋值，显示数据（申请志愿者界面）
    private void setDataView() {
        // A blank avatar shows the hint instead of the image; otherwise the stored relative path
        // is joined to the image base URL before loading.
        if (StringUtil.isBlank(applyVolunteersHttpIconUrl)) {
            binding.applyVolunteersAvatarHintTv.setVisibility(View.VISIBLE);
            binding.applyVolunteersAvatarIv.setVisibility(View.GONE);
        } else {
            binding.applyVolunteersAvatarHintTv.setVisibility(View.GONE);
            binding.applyVolunteersAvatarIv.setVisibility(View.VISIBLE);
            GlideUtil.showHead(mContext, HttpConst.BASE_IMAGE_URL + applyVolunteersHttpIconUrl, binding.applyVolunteersAvatarIv);
        }
        // Null or blank values are shown as empty text instead of "null".
        binding.applyVolunteersNamedEdit.setText(StringUtil.isBlank(applyVolunteersName) ? "" : applyVolunteersName);
        binding.applyVolunteersBirthDateTv.setText(StringUtil.isBlank(applyVolunteersBirthday) ? "" : applyVolunteersBirthday);
        binding.applyVolunteersGenderTv.setText(StringUtil.isBlank(applyVolunteersGender) ? "" : applyVolunteersGender);
        binding.applyVolunteersPhoneTv.setText(StringUtil.isBlank(phone) ? "" : phone);
        binding.applyVolunteersHomeAddressTv.setText(StringUtil.isBlank(applyVolunteersHomeAddress) ? "" : applyVolunteersHomeAddress);
        binding.applyVolunteersWorkAddressTv.setText(StringUtil.isBlank(applyVolunteersWorkAddress) ? "" : applyVolunteersWorkAddress);
    }

    // 出生日期
    private void openTimeDialog() {
        DialogConfig.setDialogStyle(4);
        DatePicker picker = new DatePicker(this);
        // Defaults are 1 January 2000. "1990-5-20" splits into 1990, 5 and 20. For "1990-5" year
        // and month parse before the third part throws, the catch sets day to 1, and the picker
        // opens on 1990-5-1.
        int year = 2000, month = 1, day = 1;
        try {
            if (!StringUtil.isBlank(applyVolunteersBirthday)) {
                year = Integer.parseInt(applyVolunteersBirthday.split("-")[0]);
                month = Integer.parseInt(applyVolunteersBirthday.split("-")[1]);
                day = Integer.parseInt(applyVolunteersBirthday.split("-")[2]);
            }
        } catch (Exception e) {
            day = 1;
        }
        // The selectable range runs from 100 years before today up to today, and the wheel starts
        // on the date worked out above.
        picker.setCustomizeView1(getString(R.string.text_selectHintBirthDate),
                ContextCompat.getColor(mContext, R.color.colorProject_PageBG),
                ContextCompat.getColor(mContext, R.color.colorProject_Grey1),
                R.drawable.shape_corners_15, 15,
                ContextCompat.getColor(mContext, R.color.colorFFFFFF),
                R.drawable.shape_corners_16, 16,
                CommonUtils.sp2px(15f),
                ContextCompat.getColor(mContext, R.color.colorProject_Grey1),
                CommonUtils.sp2px(15f),
                ContextCompat.getColor(mContext, R.color.colorProject_Grey1),
                ContextCompat.getColor(mContext, R.color.colorFFFFFF),
                0,
                DateEntity.yearOnFuture(-100), DateEntity.today(), DateEntity.target(year, month, day));
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // The date is not zero-padded, e.g. 1990-5-7, which is the same hyphen layout the
                // parse above expects.
                String format = year + "-" + month + "-" + day;
                binding.applyVolunteersBirthDateTv.setText(format);
                applyVolunteersBirthday = format;
            }
        });
        picker.getWheelLayout().setResetWhenLinkage(false);
        picker.show();
    }

    // 性别
    private void openGenderSelectedDialog() {
        // Index 0 is "男" and index 1 is "女"; the selected index below and the position in the
        // callback both use this order.
        ArrayList<GenderItemBean> genderItemBeans = new ArrayList<>();
        genderItemBeans.add(new GenderItemBean("男"));
        genderItemBeans.add(new GenderItemBean("女"));
        BottomSingleSelectedDialog dialog = new BottomSingleSelectedDialog(this);
        // -1 is passed when the gender is blank or is neither of the two options.
        int selectedIndex;
        if (!StringUtil.isBlank(applyVolunteersGender)) {
            if (TextUtils.equals(applyVolunteersGender, "男")) {
                selectedIndex = 0;
            } else if (TextUtils.equals(applyVolunteersGender, "女")) {
                selectedIndex = 1;
            } else {
                selectedIndex = -1;
            }
        } else {
            selectedIndex = -1;
        }
        dialog.setContent(getString(R.string.text_selectHintGender), genderItemBeans, selectedIndex, baseBinding.baseContentLayout.getHeight());
        dialog.setOnSingSelectedIndexListener(new BottomSingleSelectedDialog.SingleSelectedIndexListener() {
            @Override
            public void onSingleSelectedIndex(int position) {
                // The chosen position looks up this local list, and its text becomes both the
                // stored gender and the label.
                GenderItemBean itemBean = genderItemBeans.get(position);
                applyVolunteersGender = itemBean.getText();
                binding.applyVolunteersGenderTv.setText(applyVolunteersGender);
            }

            @Override
            public void onDismiss() {
            }
        });
        dialog.show();
    }
}

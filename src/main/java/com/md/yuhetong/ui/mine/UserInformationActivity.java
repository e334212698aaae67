/*
 * Shows and edits the user's profile: avatar, nickname, gender, birth date, phone, home and work
 * addresses, and a certificate list for approved volunteers. Profile data first comes from the
 * launching intent and is drawn by setDataView, then getUserData reloads it from the server on
 * every resume. Each edit updates one of the local copy fields, and saveUserInformation posts all
 * of them together. On success it calls getUserData again, so the screen reflects what the server
 * stored. Edits arrive through click handlers, picker dialogs, a keyboard-hide layout listener for
 * the nickname, and event-bus messages for avatar and address changes.
 */
package com.md.yuhetong.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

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
import com.md.yuhetong.common.utils.LogUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.list.GridSpaceItemDecoration;
import com.md.yuhetong.common.utils.loading.BottomSelectLocationDialog;
import com.md.yuhetong.common.utils.loading.BottomSingleSelectedDialog;
import com.md.yuhetong.databinding.ActivityUserInformationBinding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for every row registered in initClick; onClick tells them apart by
 * view id.
 */
public class UserInformationActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Picks which address an incoming "selectAddress" bus event updates: "1" for home, "2" for
     * work. While it is empty, neither branch in onBusEvent matches, yet saveUserInformation is
     * still called with the unchanged values.
     */
    private String selectAddressType = "";
    /**
     * These fields are the values saveUserInformation sends. setDataView overwrites them from the
     * latest user message, and each editor compares its new value against them to skip saving when
     * nothing changed.
     */
    private String avatar;
    private String birthday;
    private String nickName;
    private String gender;
    private String homeAddress;
    private String workeAddress;
    private String volunteerRemark;
    private UserInformationCertItemAdapter userInformationCertItemAdapter;
    /**
     * Backing data for the certificate list. It is cleared and refilled in place rather than
     * replaced, and item clicks index into it by position, so it must match what the adapter
     * shows.
     */
    private ArrayList<UserInfoDataBean.DataChild.UserCertChild> userInformationCertItemBeans;
    /**
     * Latest profile payload: first the intent extra, then replaced by every successful
     * getUserData. setDataView and saveUserInformation both read its user message.
     */
    private UserInfoDataBean.DataChild userInfoDataBeanData;
    private ActivityUserInformationBinding binding;
    /**
     * Kept only so the location dialogs in onClick can pass it to initMap.
     */
    private Bundle mSavedInstanceState;
    /**
     * Lets the layout listener act only when the keyboard state changes, not on every layout pass,
     * so the nickname check runs once per hide.
     */
    private boolean isKeyboardVisible = false; // 键盘显示状态



    /**
     * Puts the profile under the extra key "userInfoDataBeanData", the same key initData reads
     * back with getParcelableExtra.
     */
    public static void enterThis(Context mContext, UserInfoDataBean.DataChild userInfoDataBeanData) {
        Intent intent = new Intent(mContext, UserInformationActivity.class);
        intent.putExtra("userInfoDataBeanData",userInfoDataBeanData);
        mContext.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        binding = ActivityUserInformationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Stored before any dialog is built, so initMap in onClick receives the saved state.
        mSavedInstanceState = savedInstanceState;
        setTitle(R.string.text_userInformation1);
        initList();
        initEventBus();
        initEditText();
        // Global layout callbacks fire on many layout passes, so keyboard visibility is inferred
        // by comparing the visible window frame with the root view height. A keyboard hide is what
        // commits a nickname edit.
        binding.layout_2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 使用 Rect 获取可视区域
                Rect r = new Rect();
                binding.layout_2.getWindowVisibleDisplayFrame(r);

                // 计算键盘高度
                int screenHeight = binding.layout_2.getRootView().getHeight();
                // The part of the root view below the visible frame's bottom is taken as the
                // keyboard height. With a 2400 px root and r.bottom of 1500, keypadHeight is 900.
                int keypadHeight = screenHeight - r.bottom;

                // 键盘弹出逻辑
                if (keypadHeight > screenHeight * 0.15) { // 键盘高度超过屏幕15%视为弹出
                    if (!isKeyboardVisible) {
                        isKeyboardVisible = true;
                        LogUtils.log(LogUtils.Type.D,"Test->","键盘弹出 (高度: " + keypadHeight + "px)");
                    }
                } else { // 键盘隐藏逻辑
                    if (isKeyboardVisible) {
                        isKeyboardVisible = false;
                        LogUtils.log(LogUtils.Type.D,"Test->","键盘隐藏");
                        // Read only on the shown-to-hidden transition. A blank name is rejected
                        // with a toast and nickName keeps its old value, so no save is sent.
                        String currentNickName = binding.userInformationNamedEdit.getText().toString().trim();
                        if(StringUtil.isBlank(currentNickName)){//姓名为空
                            ToastUtil.getInstance().toastContent(getString(R.string.text_pleaseEnter)+ getString(R.string.text_userInformation3));
                            return;
                        }
                        if(TextUtils.equals(currentNickName,nickName)){//和之前的姓名相同
                            return;
                        }
                        // Stored before saving because saveUserInformation reads this field, not
                        // the text box.
                        nickName = currentNickName;
                        saveUserInformation();//调用保存基础资料
                    }
                }
            }
        });
    }

    /**
     * Runs on the main thread because it touches views. Events whose type is not
     * "UserInformationActivity" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusEvent(RxBusBean event) {
        if (TextUtils.equals(event.getType(), "UserInformationActivity")) {
            if(TextUtils.equals(event.getChildType(),"isUpdateAvatar")){//更新头像
                String avatar = event.getContent();
                // The new avatar path is written into the cached user message and redrawn through
                // setDataView, which also copies it into the avatar field. This branch sends no
                // save request.
                userInfoDataBeanData.getUserMessage().setAvatar(avatar);
                setDataView();
            }else  if (TextUtils.equals(event.getChildType(), "selectAddress")) {//地址选择以及修改
                // Every hyphen is stripped, so "A-B-C" becomes "ABC". The dialog callbacks in
                // onClick strip the same way, so stored and compared addresses use one format.
                String address = event.getContent().replace("-", "");
                if(TextUtils.equals(selectAddressType,"1")){//家庭
                    // The text is set before the equality check, so the view shows the selection
                    // even when nothing is saved.
                    binding.userInformationHomeAddressTv.setText(address);
                    if(TextUtils.equals(address,homeAddress)){//和之前的地址相同
                        return;
                    }
                    homeAddress = address;
                }else if(TextUtils.equals(selectAddressType,"2")){//工作地址
                    binding.userInformationWorkAddressTv.setText(address);
                    if(TextUtils.equals(address,workeAddress)){//和之前的地址相同
                        return;
                    }
                    workeAddress = address;
                }
                saveUserInformation();//调用保存基础资料
                event.getLatLng();
            }
        }
    }

    /**
     * The adapter and the click handler both work from userInformationCertItemBeans, which
     * getUserData later refills.
     */
    private void initList() {
        userInformationCertItemBeans = new ArrayList<>();
        userInformationCertItemAdapter = new UserInformationCertItemAdapter(userInformationCertItemBeans);
        binding.userInformationCertList.addItemDecoration(new GridSpaceItemDecoration(1, CommonUtils.dp2px(12), 0));
        binding.userInformationCertList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.userInformationCertList.setAdapter(userInformationCertItemAdapter);
        //证书item点击
        userInformationCertItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the certificate editor in "edit" mode with the tapped entry. Position is used
            // as an index into userInformationCertItemBeans.
            AddEditCertificateActivity.enterThis(mContext,"edit", userInformationCertItemBeans.get(position));
        });
    }

    private void initEditText() {
        // On the keyboard's Send action, hides the soft keyboard and consumes the action. The
        // layout change that follows is what the listener in initView treats as committing the
        // nickname.
        binding.userInformationNamedEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                // Other actions return false, so the editor's default handling still runs.
                return false;
            }
        });
    }

    @Override
    protected void initClick() {
        binding.userInformationAvatarLayout.setOnClickListener(this);
        binding.userInformationGenderLayout.setOnClickListener(this);
        binding.userInformationBirthDateLayout.setOnClickListener(this);
        binding.userInformationApplyLayout.setOnClickListener(this);
        binding.userInformationHomeAddressLayout.setOnClickListener(this);
        binding.userInformationWorkAddressLayout.setOnClickListener(this);
        binding.userInformationAddCertTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Draws the profile passed by enterThis right away, before the server reload started in
        // onResume returns.
        userInfoDataBeanData = getIntent().getParcelableExtra("userInfoDataBeanData");
        setDataView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including returns from the avatar, volunteer and certificate
        // screens, so changes made there appear here.
        getUserData();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.userInformationAvatarLayout) {//头像点击
            AvatarActivity.enterThis(mContext, userInfoDataBeanData,"1");
        } else if (viewId == R.id.userInformationBirthDateLayout) {//选择出生日期
            openBirthDateDialog();
        } else if (viewId == R.id.userInformationGenderLayout) {//选择性别
            openGenderSelectedDialog();
        } else if (viewId == R.id.userInformationApplyLayout) {//志愿者申请
            ApplyVolunteersActivity.enterThis(mContext, userInfoDataBeanData);
        } else if (viewId == R.id.userInformationAddCertTv) {//添加证书
            // Passes null because "add" mode has no existing certificate.
            AddEditCertificateActivity.enterThis(mContext,"add",null);
        } else if (viewId == R.id.userInformationHomeAddressLayout) {//家庭地址选择
            // Returns without opening the picker when isSpUtilsLatLngValid reports false. The work
            // address branch does the same.
            if(!isSpUtilsLatLngValid())return;
            new BottomSelectLocationDialog(this)
                    .setSelectTitle(getString(R.string.text_userInformation9))
                    .initMap(mSavedInstanceState)
                    .setOnSelectLocationListener(new BottomSelectLocationDialog.SelectLocationListener() {
                        @Override
                        public void onSelectLocation(String address, double lat, double lon) {
                            // Unlike the event-bus path, this callback saves without comparing
                            // against the previous address, so picking the same place still posts
                            // an update.
                            binding.userInformationHomeAddressTv.setText(address.replace("-", ""));
                            homeAddress = address.replace("-", "");
                            saveUserInformation();
                        }

                        @Override
                        public void onDismiss() {

                        }
                    })
                    .show();
        } else if (viewId == R.id.userInformationWorkAddressLayout) {//工作地址选择
            if(!isSpUtilsLatLngValid())return;
            new BottomSelectLocationDialog(this)
                    .setSelectTitle(getString(R.string.text_userInformation10))
                    .initMap(mSavedInstanceState)
                    .setOnSelectLocationListener(new BottomSelectLocationDialog.SelectLocationListener() {
                        @Override
                        public void onSelectLocation(String address, double lat, double lon) {
                            binding.userInformationWorkAddressTv.setText(address.replace("-",""));
                            workeAddress = address.replace("-", "");
                            saveUserInformation();
                        }
                        @Override
                        public void onDismiss() {

                        }
                    })
                    .show();
        }
    }

    private void getUserData() {
        // The request body is just an empty JSON object, "{}".
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "{}");
        RetrofitUtil.post(mContext, HttpConst.HTTP_GET_USER_MESSAGE, body, mCompositeDisposable, new RetrofitCallback() {

            @Override
            public void onStart() {
                // showLoading here is paired with hideLoading in onHideLoading.
                showLoading("");
            }

            @Override
            public void onHideLoading(String message) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String message) {
                super.onServerErrorMsg(code, message);
                ToastUtil.getInstance().toastContent(message);
            }

            @Override
            public void onSuccess(String result) {
                // The result is parsed into UserInfoDataBean, and its data replaces the cached
                // payload before the view is redrawn.
                UserInfoDataBean userInfoDataBean = JSONUtils.toObjectClass(result, UserInfoDataBean.class);
                userInfoDataBeanData = userInfoDataBean.getData();
                setDataView();
                List<UserInfoDataBean.DataChild.UserCertChild> userCertChildrenList = userInfoDataBeanData.getUserCert();
                // When the response has no certificate array, the list and its visibility stay as
                // setDataView left them.
                if(userCertChildrenList!=null){
                    // Cleared and refilled in place so the list the item click reads stays the
                    // same object.
                    userInformationCertItemBeans.clear();
                    userInformationCertItemBeans.addAll(userCertChildrenList);
                    userInformationCertItemAdapter.notifyDataSetChanged();
                    // This runs after setDataView, so it overrides the certificate visibility
                    // chosen from the volunteer state. A non-empty list shows the section even
                    // when the state is not 1, and an empty list hides the title and list even
                    // when the state is 1, while the add button follows the state.
                    if(!userInformationCertItemBeans.isEmpty()){//有证书列表
                        binding.userInformationCertTv.setVisibility(View.VISIBLE);
                        binding.userInformationCertList.setVisibility(View.VISIBLE);
                        binding.userInformationAddCertTv.setVisibility(View.VISIBLE);
                    }else {//没有证书列表
                        binding.userInformationCertTv.setVisibility(View.GONE);
                        binding.userInformationCertList.setVisibility(View.GONE);
                        // With no certificates, the add button follows the volunteer state: it is
                        // visible only for state 1, or hidden when there is no user message.
                        binding.userInformationAddCertTv.setVisibility(userInfoDataBeanData.getUserMessage()!=null
                                && userInfoDataBeanData.getUserMessage().getVolunteer_state()==1 ? View.VISIBLE : View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e, String code, String message) {
                // Failures only show the message; the screen keeps what it last drew.
                ToastUtil.getInstance().toastContent(message);
            }

            @Override
            public void onCompleted() {
            }
        });
    }
    /**
     * Copies the user message into the edit fields and the views, then shows or hides the
     * volunteer-related sections by state. When the user message is null nothing happens, and the
     * fields keep their previous values.
     */
    private void setDataView() {
        UserInfoDataBean.DataChild.UserMessageChild userMessageChild = userInfoDataBeanData.getUserMessage();
        if(userMessageChild!=null){
            avatar = userMessageChild.getAvatar();
            birthday = userMessageChild.getBirthday();
            nickName = userMessageChild.getNick_name();
            String phone = userMessageChild.getPhone();
            gender = userMessageChild.getGender();
            homeAddress = userMessageChild.getHome_address();
            workeAddress = userMessageChild.getWorke_address();
            volunteerRemark = userMessageChild.getVolunteer_remark();
            int volunteerState = userMessageChild.getVolunteer_state();//0-未申请，1-申请通过，2-申请审核中

            if(StringUtil.isBlank(avatar)){//没有头像
                binding.mineAvatarHintTv.setVisibility(View.VISIBLE);
                binding.mineAvatarIv.setVisibility(View.GONE);
            }else{//有头像
                binding.mineAvatarHintTv.setVisibility(View.GONE);
                binding.mineAvatarIv.setVisibility(View.VISIBLE);
                // The stored avatar is a path that is appended to BASE_IMAGE_URL to form the image
                // address.
                GlideUtil.showHead(mContext,HttpConst.BASE_IMAGE_URL+avatar, binding.mineAvatarIv);
            }
            binding.userInformationNamedEdit.clearFocus();
            // Blank values are shown as empty text instead of the raw value.
            binding.userInformationNamedEdit.setText(StringUtil.isBlank(nickName)?"":nickName);
            binding.userInformationBirthDateTv.setText(StringUtil.isBlank(birthday)?"":birthday);
            binding.userInformationGenderTv.setText(StringUtil.isBlank(gender)?"":gender);
            binding.userInformationPhoneTv.setText(StringUtil.isBlank(phone)?"":phone);
            binding.userInformationHomeAddressTv.setText(StringUtil.isBlank(homeAddress)?"":homeAddress);
            binding.userInformationWorkAddressTv.setText(StringUtil.isBlank(workeAddress)?"":workeAddress);

            // State 1 hides the apply row and shows addresses and certificates. State 2 keeps the
            // apply row but hides its text view. Any other value, 0 included, takes the
            // not-applied branch.
            if(volunteerState==1){//申請通過
                binding.userInformationApplyLayout.setVisibility(View.GONE);
                binding.userInformationAddressLayout.setVisibility(View.VISIBLE);

                binding.userInformationCertTv.setVisibility(View.VISIBLE);
                binding.userInformationCertList.setVisibility(View.VISIBLE);
                binding.userInformationAddCertTv.setVisibility(View.VISIBLE);
            }else if(volunteerState==2){//申请审核中
                binding.userInformationApplyLayout.setVisibility(View.VISIBLE);
                binding.userInformationApplyTv.setVisibility(View.GONE);
                binding.userInformationAddressLayout.setVisibility(View.GONE);

                binding.userInformationCertTv.setVisibility(View.GONE);
                binding.userInformationCertList.setVisibility(View.GONE);
                binding.userInformationAddCertTv.setVisibility(View.GONE);
            }else {//未申请
                binding.userInformationApplyLayout.setVisibility(View.VISIBLE);
                binding.userInformationApplyTv.setVisibility(View.VISIBLE);
                binding.userInformationAddressLayout.setVisibility(View.GONE);

                binding.userInformationCertTv.setVisibility(View.GONE);
                binding.userInformationCertList.setVisibility(View.GONE);
                binding.userInformationAddCertTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 打开日期选择弹窗
     */
    private void openBirthDateDialog() {
        DialogConfig.setDialogStyle(4);

        DatePicker picker = new DatePicker(this);
        // The picker starts at 2000-1-1 unless birthday parses as year-month-day, for example
        // "1990-05-03" gives 1990, 5, 3. Parts not yet parsed when an exception hits keep their
        // defaults, so "1990" alone yields 1990, 1, 1.
        int selectedYear = 2000;
        int selectedMonth = 1;
        int selectedDay = 1;
        try {
            if(!StringUtil.isBlank(birthday)){
                selectedYear = Integer.parseInt(birthday.split("-")[0]);
                selectedMonth = Integer.parseInt(birthday.split("-")[1]);
                selectedDay = Integer.parseInt(birthday.split("-")[2]);
            }
        }catch (Exception e){
            selectedDay = 1;//生日格式不对时日期取1
        }

        picker.setCustomizeView1(
                getString(R.string.text_selectHintBirthDate),
                ContextCompat.getColor(mContext,R.color.colorProject_PageBG),
                ContextCompat.getColor(mContext,R.color.colorProject_Grey1),
                R.drawable.shape_corners_15, 15,
                ContextCompat.getColor(mContext,R.color.colorFFFFFF),
                R.drawable.shape_corners_16, 16,
                CommonUtils.sp2px(15),
                ContextCompat.getColor(mContext,R.color.colorProject_Grey1),
                CommonUtils.sp2px(15),
                ContextCompat.getColor(mContext,R.color.colorProject_Grey1),
                ContextCompat.getColor(mContext,R.color.colorFFFFFF),
                0,
                DateEntity.yearOnFuture(-100),
                DateEntity.today(),
                DateEntity.target(selectedYear,selectedMonth,selectedDay)
        );

        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // Parts are joined without zero padding, so 1990, 5, 3 becomes "1990-5-3". The
                // equality check below compares this exact string with the stored birthday.
                String selectBirthDate = year + "-" + month + "-" + day;
                // The text is shown before the comparison, so it updates even when no save
                // follows.
                binding.userInformationBirthDateTv.setText(selectBirthDate);
                if(TextUtils.equals(birthday,selectBirthDate))//选择的生日和之前的生日相同
                    return;
                birthday = selectBirthDate;
                saveUserInformation();//调用保存基础资料
            }
        });
        picker.getWheelLayout().setResetWhenLinkage(false);//取消自动复位效果
        picker.show();
    }

    /**
     * 打开选择性别弹窗
     */
    private void openGenderSelectedDialog() {
        // Options are in a fixed order, and indexes 0 and 1 map back to these texts in the
        // listener.
        ArrayList<GenderItemBean> genderItemBeans = new ArrayList<>();
        genderItemBeans.add(new GenderItemBean("男"));
        genderItemBeans.add(new GenderItemBean("女"));

        BottomSingleSelectedDialog bottomSingleSelectedDialog = new BottomSingleSelectedDialog(this);
        // "男" gives index 0 and "女" gives 1. A blank or any other stored gender passes -1 to the
        // dialog.
        int selectedIndex = -1;
        if(!StringUtil.isBlank(gender)){
            if(TextUtils.equals(gender,"男")){
                selectedIndex = 0;
            }else if(TextUtils.equals(gender,"女")){
                selectedIndex = 1;
            }else {
                selectedIndex = -1;
            }
        }
        bottomSingleSelectedDialog.setContent(getString(R.string.text_selectHintGender), genderItemBeans,selectedIndex,baseBinding.baseContentLayout.getHeight());
        bottomSingleSelectedDialog.setOnSingSelectedIndexListener(new BottomSingleSelectedDialog.SingleSelectedIndexListener() {
            @Override
            public void onSingleSelectedIndex(int index) {
                // The index is used directly against genderItemBeans, so it must be 0 or 1.
                GenderItemBean genderItemBean = genderItemBeans.get(index);
                binding.userInformationGenderTv.setText(genderItemBean.getText());
                // The text is set first; an unchanged selection then returns without a save.
                if(TextUtils.equals(gender,genderItemBean.getText()))//选择的性别和之前的性别相同
                    return;
                gender = genderItemBean.getText();
                saveUserInformation();//调用保存基础资料
            }
            @Override
            public void onDismiss() {
            }
        });
        bottomSingleSelectedDialog.show();
    }
    /**
     * Sends the whole profile built from the local fields, not just the changed one, which is why
     * every editor goes through here. Blank values are sent as empty strings, and the two state
     * flags are always "1". The object stays empty when the cached payload has no user message.
     */
    private void saveUserInformation() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (userInfoDataBeanData.getUserMessage()!=null) {
                jsonObject.put("nick_name",StringUtil.isBlank(nickName)?"":nickName);
                jsonObject.put("avatar",StringUtil.isBlank(avatar)?"":avatar);
                jsonObject.put("gender",StringUtil.isBlank(gender)?"":gender);
                jsonObject.put("birthday",StringUtil.isBlank(birthday)?"":birthday);
                jsonObject.put("home_address",StringUtil.isBlank(homeAddress)?"":homeAddress);
                jsonObject.put("worke_address",StringUtil.isBlank(workeAddress)?"":workeAddress);
                jsonObject.put("volunteer_remark",StringUtil.isBlank(volunteerRemark)?"":volunteerRemark);
                jsonObject.put("jgpush_state","1");
                jsonObject.put("send_message_state","1");
            }
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked, so a failure here stops before any
            // request is sent.
            throw new RuntimeException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_UPDATE_USER_MESSAGE, body, mCompositeDisposable, new RetrofitCallback() {

            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String message) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String message) {
                super.onServerErrorMsg(code, message);
                ToastUtil.getInstance().toastContent(message);
            }

            @Override
            public void onSuccess(String result) {
                //刷新用戶數據
                if(userInfoDataBeanData!=null){
                    // Reloads the profile so setDataView and the certificate list show what the
                    // server stored. The reload also overwrites the local fields with the server's
                    // values.
                    getUserData();
                }
            }

            @Override
            public void onError(Throwable e, String code, String message) {
                // A failed save only shows the message. The local fields keep the edited value,
                // and the view still shows it.
                ToastUtil.getInstance().toastContent(message);
            }

            @Override
            public void onCompleted() {
            }
        });
    }
}

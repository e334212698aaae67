/*
 * Runs the sign-up screen for one event: it fetches the event's details by id, fills the header, a
 * countdown and a list of check-in items from the response, and sets a status code from the user
 * record in that response. The status field is "1" when there is no user record, "2" when the
 * record passes the needExamine/exam_state check, and "3" otherwise. onClick reads it to choose
 * between the identity picker, a location-permission request and the check-in items screen.
 * Sign-up runs through the identity picker, the phone dialog, the verify request and a result
 * dialog. A verify success sets a flag and reloads the details, and setUserInfo then replays the
 * status-text click.
 */
package com.md.yuhetong.ui.events.apply;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.adapter.EventApplyInfoItemAdapter;
import com.md.yuhetong.common.bean.EventDetailsData;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.CommonUtils;
import com.md.yuhetong.common.utils.DateUtils;
import com.md.yuhetong.common.utils.GlideUtil;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.list.GridSpaceItemDecoration;
import com.md.yuhetong.common.utils.loading.CenterSubmitBindWorkerErrorDialog;
import com.md.yuhetong.common.utils.permission.PermissionConstant;
import com.md.yuhetong.common.utils.permission.PermissionUtils;
import com.md.yuhetong.common.utils.pop.PopUtils;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.databinding.ActivityEventApplyBinding;
import com.md.yuhetong.ui.HtmlTextActivity;
import com.md.yuhetong.ui.events.EventDetailsActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The back icon, header layout, main button and status text all send clicks to onClick here, and
 * every popup opened through PopUtils is anchored to binding.layout_2.
 */
public class EventApplyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in initLayoutView; every other method reaches its views through it, so they all assume
     * it is already inflated.
     */
    private ActivityEventApplyBinding binding;

    //赛事id
    private String eventId;

    //检录项目提交状态
    private String statusType = "1";

    //倒计时
    private CountDownTimer countDownTimer;
    /**
     * Event start time parsed on each successful details load; each countdown tick reads it
     * through setTimeView to work out what remains.
     */
    private Date countdownDate;

    //验证手机号弹窗
    private PopUtils popVerifyUtils;
    /**
     * Kept in a field so the layout 2 click listener can dismiss the picker before opening the
     * phone dialog.
     */
    private PopUtils popSelectIdentityUtils;

    /**
     * Wraps the marathonDetailsChildren list instance itself, so updates must change that list in
     * place and then notify; assigning a new list to the field would leave the adapter showing the
     * old one.
     */
    private EventApplyInfoItemAdapter eventApplyInfoItemAdapter;
    //检录项目详情
    private ArrayList<EventDetailsData.DataChild.MarathonDetailsChild> marathonDetailsChildren;

    /**
     * Data part of the last successful details response; setUserInfo reads its user record, so
     * setUserInfo is only called after this is assigned in onSuccess.
     */
    private EventDetailsData.DataChild dataChild;

    //是否验证手机号到检录项目
    private boolean isVerifyPhoneToAssessment = false;

    //Activity传值
    public static void enterThis(Context activity, String eventId) {
        Intent intent = new Intent(activity, EventApplyActivity.class);
        // initData reads the id back under the same "eventId" key.
        intent.putExtra("eventId", eventId);
        activity.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        binding = ActivityEventApplyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Hides the base layout's top view and title bar so this screen's own header shows, then
        // hands the screen's topView and a transparent colour to setInitStatusBar.
        baseBinding.baseTopView.setVisibility(View.GONE);
        baseBinding.baseTitleLayout.setVisibility(View.GONE);
        setInitStatusBar(false, binding.topView, R.color.colorTransparent);
        // Creates the list and adapter that each details response later fills.
        initList();
    }

    //初始化列表
    private void initList() {
        // This single list is shared by the adapter, the item-click handler and getEventDetails.
        marathonDetailsChildren = new ArrayList<>();
        eventApplyInfoItemAdapter = new EventApplyInfoItemAdapter(marathonDetailsChildren);
        binding.eventApplyInfoList.setLayoutManager(new LinearLayoutManager(mContext));
        // One column, with a 12dp value passed to the decoration for spacing.
        binding.eventApplyInfoList.addItemDecoration(new GridSpaceItemDecoration(1,
                CommonUtils.dp2px(12), 0));
        binding.eventApplyInfoList.setAdapter(eventApplyInfoItemAdapter);
        // position indexes the same list the adapter draws, so the title and fwb_key passed on
        // come from the tapped row.
        eventApplyInfoItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            HtmlTextActivity.enterThis(mContext, marathonDetailsChildren.get(position).getTitle(),
                    marathonDetailsChildren.get(position).getFwb_key());
        });
    }

    //设置点击事件
    @Override
    protected void initClick() {
        // All four views dispatch to onClick, which branches on the view id and on statusType.
        binding.eventApplyBackIv.setOnClickListener(this);
        binding.eventApplyLayout.setOnClickListener(this);
        binding.eventApplyInfoToTv.setOnClickListener(this);
        binding.eventApplyInfoStatusTypeTv.setOnClickListener(this);
    }

    //初始化数据
    @Override
    protected void initData() {
        // With no intent or no extra, eventId stays null and the request still goes out;
        // JSONObject.put with a null value removes the key, so mls_id is then left out of the
        // body.
        Intent intent = getIntent();
        if (intent != null) {
            eventId = intent.getStringExtra("eventId");
        }
        getEventDetails(eventId);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on return from any screen opened here, so the button and status reflect the
        // server's current state rather than the state before leaving.
        getEventDetails(eventId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //控件点击事件
    @Override
    public void onClick(View v) {
        // The same view can do different things depending on statusType; for example, with "2" the
        // main button is disabled and only the status text leads onward.
        int id = v.getId();
        if (id == R.id.eventApplyBackIv) {
            finish();
        } else if (id == R.id.eventApplyLayout) {
            // The header only starts sign-up when the last load had no user record.
            if (TextUtils.equals(statusType, "1")) {
                selectIdentityDialog();
            }
        } else if (id == R.id.eventApplyInfoToTv) {
            if (TextUtils.equals(statusType, "1")) {
                selectIdentityDialog();
            } else if (TextUtils.equals(statusType, "3")) {
                // statusType "3" is only set inside setUserInfo, which runs from onSuccess after
                // eventDetailsDataJson is assigned, so the raw JSON handed to EventDetailsActivity
                // here is the loaded response.
                PermissionUtils permissionUtils = new PermissionUtils(mContext);
                permissionUtils.setCallBack(new PermissionUtils.CallBack() {
                    @Override
                    public void onGrant() {
                        EventDetailsActivity.enterThis(mContext, eventId, eventDetailsDataJson);
                    }

                    @Override
                    public void onDenied(List<String> deniedList) {
                        // Records when location permission was refused under
                        // "location_permission_time" before showing a hint built from two string
                        // resources.
                        SpUtil.getInstance().putLong("location_permission_time", System.currentTimeMillis());
                        ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_notPermissionHint),
                                getString(R.string.text_location_permission)));
                    }
                });
                //定位权限
                permissionUtils.startPermission(PermissionConstant.getPermissionList(false, false, true, false));
            }
        } else if (id == R.id.eventApplyInfoStatusTypeTv) {
            // Opens the check-in items screen for states "2" and "3"; setUserInfo also calls this
            // branch after phone verification, and with state "1" it does nothing.
            if (TextUtils.equals(statusType, "2") || TextUtils.equals(statusType, "3")) {
                //跳转到检录项目
                AssessmentItemsActivity.enterThis(mContext, eventId);
            }
        }
    }

    //选择身份弹窗
    private void selectIdentityDialog() {
        // The picker is inflated fresh on each call. Layouts 1 and 3 are disabled and get no
        // listener, so only layout 2 leads on to the phone dialog.
        View popApplySelectView = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_pop_apply_select_identity, null);
        LinearLayout applySelectIdentityLayout1 = popApplySelectView.findViewById(R.id.applySelectIdentityLayout1);
        applySelectIdentityLayout1.setEnabled(false);
        LinearLayout applySelectIdentityLayout2 = popApplySelectView.findViewById(R.id.applySelectIdentityLayout2);
        LinearLayout applySelectIdentityLayout3 = popApplySelectView.findViewById(R.id.applySelectIdentityLayout3);
        applySelectIdentityLayout3.setEnabled(false);
        // Each call builds a new popup and overwrites the field with it.
        popSelectIdentityUtils = new PopUtils(popApplySelectView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popSelectIdentityUtils.showPop(binding.layout_2);
        applySelectIdentityLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is dismissed first so that only the phone dialog remains on screen.
                popSelectIdentityUtils.dismissPopupWindow();
                applyDialog();
            }
        });
    }

    //报名验证手机号弹窗
    private void applyDialog() {
        //弹出验证手机号对话框
        View popVerifyView = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_pop_apply_verify, null);
        EditText popApplyVerifyPhoneEdit = popVerifyView.findViewById(R.id.popApplyVerifyPhoneEdit);
        // Prefills the number stored under "userPhone"; the user may edit it before confirming.
        String phone = SpUtil.getInstance().getString("userPhone");
        popApplyVerifyPhoneEdit.setText(phone);
        TextView popApplyVerifyConfirmTv = popVerifyView.findViewById(R.id.popApplyVerifyConfirmTv);
        TextView popApplyVerifyCancelTv = popVerifyView.findViewById(R.id.popApplyVerifyCancelTv);
        // popVerifyUtils is shared with applySuccessDialog. getVerifyPhone's callbacks dismiss
        // through this field, which still points to this dialog while the request is running.
        popVerifyUtils = new PopUtils(popVerifyView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popVerifyUtils.showPop(binding.layout_2);

        popApplyVerifyConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank entry only shows a toast; the dialog stays open and no request is sent.
                String phone = popApplyVerifyPhoneEdit.getText().toString();
                if (StringUtil.isBlank(phone)) {
                    ToastUtil.getInstance().toastContent(R.string.text_login2);
                    return;
                }
                //快速报名验证手机号
                getVerifyPhone(phone);
            }
        });

        popApplyVerifyCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popVerifyUtils.dismissPopupWindow();
            }
        });
    }

    //报名或者提交信息弹窗
    private void applySuccessDialog(final String type) {
        // type selects the result shown: "1" after a verify success, "2" after a server-side
        // verify failure, and "3" after the bind-error form is submitted. Any other value leaves
        // the layout's defaults.
        View popVerifyView = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_pop_apply_status, null);
        ImageView popApplyStatusIv = popVerifyView.findViewById(R.id.popApplyStatusIv);
        TextView popApplyStatusTitleTv = popVerifyView.findViewById(R.id.popApplyStatusTitleTv);
        TextView popApplyStatusContentTv = popVerifyView.findViewById(R.id.popApplyStatusContentTv);
        TextView popApplyStatusCancelTv = popVerifyView.findViewById(R.id.popApplyStatusCancelTv);
        TextView popApplyStatusConfirmTv = popVerifyView.findViewById(R.id.popApplyStatusConfirmTv);
        if (TextUtils.equals(type, "1")) {
            popApplyStatusIv.setImageResource(R.mipmap.ic_success);
            popApplyStatusTitleTv.setText(R.string.text_eventsApply17);
            popApplyStatusContentTv.setText(R.string.text_eventsApply12);
            popApplyStatusCancelTv.setVisibility(View.GONE);
            popApplyStatusConfirmTv.setText(R.string.text_confirm);
        } else if (TextUtils.equals(type, "2")) {
            popApplyStatusIv.setImageResource(R.mipmap.ic_error);
            popApplyStatusTitleTv.setText(R.string.text_eventsApply16);
            popApplyStatusContentTv.setText(R.string.text_eventsApply10);
            popApplyStatusConfirmTv.setText(R.string.text_eventsApply20);
            popApplyStatusCancelTv.setText(R.string.text_eventsApply21);
            // For type "2" the cancel label is set but the button is hidden, so only the confirm
            // button, which opens the bind-error form, is available.
            popApplyStatusCancelTv.setVisibility(View.GONE);
        } else if (TextUtils.equals(type, "3")) {
            popApplyStatusIv.setImageResource(R.mipmap.ic_success);
            popApplyStatusTitleTv.setText(R.string.text_submitted3);
            popApplyStatusContentTv.setText(R.string.text_eventsApply31);
            popApplyStatusCancelTv.setVisibility(View.GONE);
            popApplyStatusConfirmTv.setText(R.string.text_confirm);
        }
        // Overwrites popVerifyUtils so the listeners below dismiss this result popup; for types
        // "1" and "2" the phone dialog has already been dismissed in getVerifyPhone.
        popVerifyUtils = new PopUtils(popVerifyView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popVerifyUtils.showPop(binding.layout_2);

        popApplyStatusConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popVerifyUtils.dismissPopupWindow();
                if (TextUtils.equals(type, "1")) {
                    // The flag makes setUserInfo, at the end of the reload it triggers, replay the
                    // status-text click and open check-in items once the new state is known.
                    isVerifyPhoneToAssessment = true;
                    //检测下是否验证了手机号
                    getEventDetails(eventId);
                } else if (TextUtils.equals(type, "2")) {
                    // After a verify failure, confirm opens the form for reporting the bind error
                    // instead of just closing.
                    submitWorkerBindErrorDialog();
                } else if (TextUtils.equals(type, "3")) {

                }
            }
        });

        popApplyStatusCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popVerifyUtils.dismissPopupWindow();
            }
        });
    }

    //绑定错误提交弹窗
    private void submitWorkerBindErrorDialog() {
        // The dialog gets this activity, the event id and the content layout's current height. Its
        // confirm opens the type "3" result dialog, and its dismiss callback does nothing here.
        new CenterSubmitBindWorkerErrorDialog(this, eventId, baseBinding.baseContentLayout.getHeight())
                .setOnClickDialogListener(new CenterSubmitBindWorkerErrorDialog.onClickDialogListener() {
                    @Override
                    public void onConfirm() {
                        //提交成功弹窗
                        applySuccessDialog("3");
                    }

                    @Override
                    public void onDismiss() {
                    }
                }).show();
    }

    //赛事详情
    private String eventDetailsDataJson;

    /**
     * Posts {"mls_id": id} to the marathon message endpoint and shows a loading indicator while it
     * runs. On success it keeps the raw response, then fills the header, countdown, list and user
     * section from the parsed data. Both failure paths show a toast and clear
     * isVerifyPhoneToAssessment, so a failed reload after verification cannot leave the flag set
     * for a later, unrelated load.
     */
    private void getEventDetails(String eventId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mls_id", eventId);
        } catch (JSONException e) {
            // The checked exception is rethrown unchecked, so the method needs no throws clause.
            throw new RuntimeException(e);
        }
        // Sends the JSON text as an application/json body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_QUERY_MARATHON_MESSAGE, requestBody,
                mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onStart() {
                        showLoading("");
                    }

                    @Override
                    public void onHideLoading(String type) {
                        hideLoading();
                    }

                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        super.onServerErrorMsg(code, msg);
                        ToastUtil.getInstance().toastContent(msg);
                        isVerifyPhoneToAssessment = false;
                    }

                    @Override
                    public void onSuccess(String response) {
                        // Stored before parsing so a state "3" tap can pass the full response to
                        // EventDetailsActivity.
                        eventDetailsDataJson = response;
                        EventDetailsData eventDetailsData = JSONUtils.toObjectClass(response, EventDetailsData.class);
                        dataChild = eventDetailsData.getData();
                        // With no data part, nothing on screen changes: the previous header,
                        // timer, list and statusType all remain.
                        if (dataChild != null) {
                            //赛事信息
                            EventDetailsData.DataChild.MarathonChild marathon = dataChild.getMarathon();
                            //赛事管理员id
                            String admin_user_id = marathon.getAdmin_user_id();
                            // Saved to preferences on every load, replacing the previous event's
                            // value.
                            SpUtil.getInstance().putString("adminUserId", admin_user_id);
                            //赛事封面
                            String mls_cover_img = marathon.getMls_cover_img();
                            //赛事名称
                            String mls_name = marathon.getMls_name();
                            //比赛时间
                            String mls_start_time = marathon.getMls_start_time();
                            //比赛地点
                            String mls_address = marathon.getMls_address();
                            binding.eventApplyAddressTv.setText(mls_address);
                            binding.eventApplyTimeTv.setText(mls_start_time);
                            // The cover field is appended to BASE_IMAGE_URL to form the image
                            // address.
                            GlideUtil.showGlidePic(mContext, HttpConst.BASE_IMAGE_URL + mls_cover_img, binding.eventApplyBgIv);
                            binding.eventApplyTitleTv.setText(mls_name);
                            //赛事时间倒计时
                            countdownDate = DateUtils.simpleDateFormat("yyyy-MM-dd HH:mm:ss", mls_start_time);
                            // A countdown only starts for a future start time. Otherwise no timer
                            // is created and the countdown views keep whatever they last showed.
                            if (countdownDate.getTime() > System.currentTimeMillis()) {
                                long time = countdownDate.getTime() - System.currentTimeMillis();
                                // Every reload, whether from onRestart or after verification,
                                // reaches this point. Cancelling the previous timer keeps a single
                                // timer writing to the countdown views.
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                // Ticks once a second for the remaining time. Each tick recomputes
                                // from the clock in setTimeView rather than using
                                // millisUntilFinished, and onFinish does nothing.
                                countDownTimer = new CountDownTimer(time, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        //显示倒计时
                                        setTimeView();
                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                };
                                //启动倒计时
                                countDownTimer.start();
                            }
                            //检录项目的详情
                            List<EventDetailsData.DataChild.MarathonDetailsChild> marathonDetails = dataChild.getMarathonDetails();
                            // A null list leaves the previous rows in place. Otherwise the shared
                            // list is refilled in place, keeping the adapter's reference valid,
                            // and the whole list is redrawn.
                            if (marathonDetails != null) {
                                marathonDetailsChildren.clear();
                                marathonDetailsChildren.addAll(marathonDetails);
                                eventApplyInfoItemAdapter.notifyDataSetChanged();
                            }
                            //用户信息
                            setUserInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable e, String code, String message) {
                        ToastUtil.getInstance().toastContent(message);
                        // Clears the flag for the same reason as onServerErrorMsg above.
                        isVerifyPhoneToAssessment = false;
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    //验证手机号接口
    private void getVerifyPhone(String tmp_phone) {
        // Sends the entered number together with the current event id to the bind-identity
        // endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tmp_phone", tmp_phone);
            jsonObject.put("mls_id", eventId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_BIND_IDENTITY_MLS_USER, requestBody,
                mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onStart() {
                        showLoading("");
                    }

                    @Override
                    public void onHideLoading(String type) {
                        hideLoading();
                    }

                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        super.onServerErrorMsg(code, msg);
                        // On a server-side rejection, the phone dialog is closed and the type "2"
                        // failure dialog is shown.
                        if (popVerifyUtils != null) {
                            popVerifyUtils.dismissPopupWindow();
                        }
                        //验证手机号码错误弹窗
                        applySuccessDialog("2");
                    }

                    @Override
                    public void onSuccess(String response) {
                        // On success, the phone dialog is closed and the type "1" dialog is shown;
                        // its confirm then triggers the reload and the replayed click.
                        if (popVerifyUtils != null) {
                            popVerifyUtils.dismissPopupWindow();
                        }
                        //验证手机号码成功弹窗
                        applySuccessDialog("1");
                    }

                    @Override
                    public void onError(Throwable e, String code, String message) {
                        // Other failures only show a toast and close the phone dialog, with no
                        // result dialog.
                        ToastUtil.getInstance().toastContent(message);
                        if (popVerifyUtils != null) {
                            popVerifyUtils.dismissPopupWindow();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    //设置用户信息
    private void setUserInfo() {
        //用户信息
        EventDetailsData.DataChild.MarathonUserChild marathonUser = dataChild.getMarathonUser();
        // No user record means not signed up. statusType "1" re-enables the button at full
        // opacity, undoing the disabled look a previous load in state "2" may have left.
        if (marathonUser == null) {
            statusType = "1";
            binding.eventApplyInfoToTv.setText(R.string.text_eventsApply5);
            binding.eventApplyInfoToTv.setEnabled(true);
            binding.eventApplyInfoToTv.setAlpha(1f);
        } else {
            //身份回调id
            SpUtil.getInstance().putString("caller_role_id", String.valueOf(marathonUser.getRole_id()));
            //身份回调名称
            SpUtil.getInstance().putString("caller_role_name", marathonUser.getName());
            //用户头像
            GlideUtil.showGlidePic(mContext, HttpConst.BASE_IMAGE_URL + marathonUser.getAvatar(), binding.eventApplyInfoUserIv);

            // When the shown name differs from the record's, it is cleared and turned grey until
            // the posted runnable writes it. When it matches, the old text stays until the
            // runnable rewrites it.
            if (!TextUtils.equals(marathonUser.getName(), binding.eventApplyInfoNameTv.getText().toString())) {
                binding.eventApplyInfoNameTv.setText("");
                //设置字体颜色
                binding.eventApplyInfoNameTv.setTextColor(ContextCompat.getColor(mContext,
                        R.color.colorProject_Grey1));
            }
            String needExamine = marathonUser.getNeedExamine();
            //检录信息审核状态
            String exam_state = marathonUser.getExam_state();
            boolean isBindStatus = false;
            // TextUtils.equals accepts nulls, so a null needExamine passes the first test. For
            // example, needExamine "1" with exam_state "2" gives state "2", while needExamine "2"
            // or any exam_state other than "2" gives state "3".
            if (!TextUtils.equals(needExamine, "2") && TextUtils.equals(exam_state, "2")) {
                isBindStatus = true;
            }
            if (isBindStatus) {
                // State "2" disables the main button at half opacity, but the status text stays
                // clickable and leads to the check-in items screen.
                statusType = "2";
                binding.eventApplyInfoToTv.setText(R.string.text_eventsApply19);
                binding.eventApplyInfoToTv.setEnabled(false);
                binding.eventApplyInfoToTv.setAlpha(0.5f);
                binding.eventApplyInfoRoleTypeTv.setVisibility(View.VISIBLE);
                binding.eventApplyInfoRoleTypeTv.setText(marathonUser.getRole_name());
                binding.eventApplyInfoStatusTypeTv.setVisibility(View.VISIBLE);
                binding.eventApplyInfoStatusTypeTv.setText(R.string.text_eventsApply13);
                binding.eventApplyInfoRightIv.setVisibility(View.VISIBLE);
                // Posted so that it runs after layout, when getWidth returns measured sizes rather
                // than 0. The name may use whatever width is left in the row after the avatar,
                // role, status text, arrow and 26dp of spacing. The text measured is the one
                // shown, marathonUser's name.
                binding.eventApplyInfoStatusTypeTv.post(new Runnable() {
                    @Override
                    public void run() {
                        int maxWidth = binding.eventApplyInfoLayout.getWidth() - binding.eventApplyInfoUserIv.getWidth() -
                                binding.eventApplyInfoRoleTypeTv.getWidth() - binding.eventApplyInfoStatusTypeTv.getWidth() -
                                binding.eventApplyInfoRightIv.getWidth() - CommonUtils.dp2px(26);
                        //姓名最长宽度
                        Paint paint = binding.eventApplyInfoNameTv.getPaint();
                        Rect bounds = new Rect();
                        String name = marathonUser.getName() == null ? "" : marathonUser.getName();
                        paint.getTextBounds(name, 0, name.length(), bounds);
                        // Worked example: if the row is 1000px and the avatar, role, status and
                        // arrow take 120, 180, 150 and 60px, with dp2px(26) at 78px, then maxWidth
                        // is 412. A name measuring 500px is capped to a 412px-wide view and the
                        // spacer is removed; a 300px name keeps the spacer.
                        if (paint.measureText(name) > maxWidth) {
                            binding.eventApplyInfoNameTv.setText(marathonUser.getName());
                            ViewGroup.LayoutParams layoutParams = binding.eventApplyInfoNameTv.getLayoutParams();
                            layoutParams.width = maxWidth;
                            binding.eventApplyInfoNameTv.setLayoutParams(layoutParams);
                            binding.eventApplyInfoSpace.setVisibility(View.GONE);
                        } else {
                            binding.eventApplyInfoNameTv.setText(marathonUser.getName());
                            binding.eventApplyInfoSpace.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } else {
                binding.eventApplyInfoToTv.setText(R.string.text_eventsApply18);
                binding.eventApplyInfoToTv.setEnabled(true);
                binding.eventApplyInfoToTv.setAlpha(1f);
                // State "3" means there is a user record that fails the check above. The button
                // stays enabled and leads through the location permission request to
                // EventDetailsActivity.
                statusType = "3";
                GlideUtil.showGlidePic(mContext, HttpConst.BASE_IMAGE_URL + marathonUser.getAvatar(), binding.eventApplyInfoUserIv);

                if (!TextUtils.equals(marathonUser.getName(), binding.eventApplyInfoNameTv.getText().toString())) {
                    binding.eventApplyInfoNameTv.setText("");
                    //设置字体颜色
                    binding.eventApplyInfoNameTv.setTextColor(ContextCompat.getColor(mContext,
                            R.color.colorProject_Grey1));
                }
                binding.eventApplyInfoRoleTypeTv.setVisibility(View.VISIBLE);
                binding.eventApplyInfoRoleTypeTv.setText(marathonUser.getRole_name());
                binding.eventApplyInfoSpace.setVisibility(View.VISIBLE);
                binding.eventApplyInfoStatusTypeTv.setVisibility(View.VISIBLE);
                // In this state the status text is shown without its background.
                binding.eventApplyInfoStatusTypeTv.setBackground(null);
                binding.eventApplyInfoStatusTypeTv.setText(R.string.text_eventsApply14);
                binding.eventApplyInfoRightIv.setVisibility(View.VISIBLE);
                // Same width calculation as in the state "2" branch, measured after layout with
                // this branch's status text and role.
                binding.eventApplyInfoStatusTypeTv.post(new Runnable() {
                    @Override
                    public void run() {
                        int maxWidth = binding.eventApplyInfoLayout.getWidth() - binding.eventApplyInfoUserIv.getWidth() -
                                binding.eventApplyInfoRoleTypeTv.getWidth() - binding.eventApplyInfoStatusTypeTv.getWidth() -
                                binding.eventApplyInfoRightIv.getWidth() - CommonUtils.dp2px(26);
                        //姓名最长宽度
                        Paint paint = binding.eventApplyInfoNameTv.getPaint();
                        Rect bounds = new Rect();
                        String name = marathonUser.getName() == null ? "" : marathonUser.getName();
                        paint.getTextBounds(name, 0, name.length(), bounds);
                        if (paint.measureText(name) > maxWidth) {
                            binding.eventApplyInfoNameTv.setText(marathonUser.getName());
                            ViewGroup.LayoutParams layoutParams = binding.eventApplyInfoNameTv.getLayoutParams();
                            layoutParams.width = maxWidth;
                            binding.eventApplyInfoNameTv.setLayoutParams(layoutParams);
                            binding.eventApplyInfoSpace.setVisibility(View.GONE);
                        } else {
                            binding.eventApplyInfoNameTv.setText(marathonUser.getName());
                            binding.eventApplyInfoSpace.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
        // The flag is cleared before the replayed click, so later loads such as onRestart do not
        // open check-in items again. The click only navigates if the reload produced state "2" or
        // "3".
        if (isVerifyPhoneToAssessment) {
            isVerifyPhoneToAssessment = false;
            onClick(binding.eventApplyInfoStatusTypeTv);
        }
    }

    //显示时间
    private void setTimeView() {
        // Splits the remaining milliseconds into days, hours, minutes and seconds. Example:
        // 90061000ms gives 1 day (86400000), then 3661000 left gives 1 hour, 61000 left gives 1
        // minute, and 1000 left gives 1 second.
        long timeMillis = countdownDate.getTime() - System.currentTimeMillis();
        long days = timeMillis / (1000 * 60 * 60 * 24);
        long hours = (timeMillis % (1000 * 60 * 60 * 24)) / (60 * 60 * 1000);
        long minutes = (timeMillis % (60 * 60 * 1000)) / (60 * 1000);
        long seconds = (timeMillis % (60 * 1000)) / 1000;

        // Values are shown unpadded, so five minutes displays as "5" rather than "05".
        binding.homeTopChildDaysTv.setText(String.valueOf(days));
        binding.homeTopChildHoursTv.setText(String.valueOf(hours));
        binding.homeTopChildMinutesTv.setText(String.valueOf(minutes));
        binding.homeTopChildSecondsTv.setText(String.valueOf(seconds));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消计时器
        if (countDownTimer != null) {
            // Stops the ticks so setTimeView no longer writes to the views of a destroyed
            // activity.
            countDownTimer.cancel();
        }
    }
}

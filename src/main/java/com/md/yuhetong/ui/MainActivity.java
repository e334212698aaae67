/*
 * Runs the app's four-tab main screen, where the home, events, SOS and mine fragments share one
 * container and one is shown while the rest are hidden. On startup initData reposts any
 * notification data carried by the intent as an EventBus event, shows the home tab, loads the
 * worker role list into ParameterConst.EVENTS_ROLE_TYPES and starts the timeHandler permission
 * check that launches the background location service. onResume starts the WebSocket service once
 * per instance and onDestroy stops it and drops pending handler messages. Tabs switch from
 * bottom-bar clicks or from a RxBusBean event, and back pressed twice within two seconds closes
 * every collected activity.
 */
package com.md.yuhetong.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.base.ParameterConst;
import com.md.yuhetong.common.bean.EventRoleTypes;
import com.md.yuhetong.common.bean.event.JPushRxBusBean;
import com.md.yuhetong.common.bean.event.RxBusBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.service.BackgroundLocationService;
import com.md.yuhetong.common.service.WebSocketService;
import com.md.yuhetong.common.utils.ActivityCollector;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.LogUtils;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.view.GradientTextView;
import com.md.yuhetong.databinding.ActivityMainBinding;
import com.md.yuhetong.ui.events.MainEventsFragment;
import com.md.yuhetong.ui.home.MainHomeFragment;
import com.md.yuhetong.ui.mine.MainMineFragment;
import com.md.yuhetong.ui.sos.MainSosFragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private ActivityMainBinding binding;
    private MainHomeFragment mainHomeFragment;
    private MainEventsFragment mainEventsFragment;
    private MainSosFragment mainSosFragment;
    private MainMineFragment mainMineFragment;
    /**
     * Set only after startForegroundService returns without throwing; while non-null,
     * startBackgroundLocationService does nothing, so the location service is started at most once
     * per activity instance.
     */
    private Intent serviceIntent;
    /**
     * Message 0 checks location permission. If it is granted, the location service is started. If
     * not, the check repeats every 5 seconds. Polling ends only when the service has started or when
     * onDestroy removes pending messages.
     */
    @SuppressLint("HandlerLeak")
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (XXPermissions.isGranted(getApplicationContext(), Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "权限已授权 开启定位服务");
                    startBackgroundLocationService();
                } else {
                    LogUtils.log(LogUtils.Type.D, "Test->", "权限未授权 5秒倒计时检查");
                    sendEmptyMessageDelayed(0, 5000);
                }
            }
        }
    };
    /**
     * Index last passed to showFragment, using the same mapping as onClick: 0 home, 1 events, 2
     * SOS, 3 mine.
     */
    private int mCurrentIndex = 0;

    /**
     * Opens the main screen without extras, so initData skips the notification branch and only
     * shows the home tab and starts the background work.
     */
    public static void enterThis(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Used when a notification leads here; FLAG_ACTIVITY_NEW_TASK lets context be a non-activity
     * context, and initData reads the four extras back, acting only when type equals
     * onNotifyMessageArrived.
     */
    public static void enterThis(Context context, String type, String notificationExtras, String notificationTitle, String notificationContent) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        intent.putExtra("notificationExtras", notificationExtras);
        intent.putExtra("notificationTitle", notificationTitle);
        intent.putExtra("notificationContent", notificationContent);
        context.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        // Kept in a field because initClick, setSelectedLayout and showFragment's container all
        // work through this binding's views later.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        isFullScreenChildLayout(false);
        initEventBus();
    }

    /**
     * Receives RxBusBean posts on the main thread; only a HomeTopBannerFragment event with child
     * type switchShowMainFragment has an effect, switching to the tab at the event's position with
     * the same indices as onClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusEvent(RxBusBean rxBusEventBean) {
        if (TextUtils.equals(rxBusEventBean.getType(), "MainSosFragment")) {
        } else if (TextUtils.equals(rxBusEventBean.getType(), "HomeTopBannerFragment")) {
            if (TextUtils.equals(rxBusEventBean.getChildType(), "switchShowMainFragment")) {
                showFragment(rxBusEventBean.getPosition());
            }
        } else if (TextUtils.equals(rxBusEventBean.getType(), "MainActivity")) {
            if (TextUtils.equals(rxBusEventBean.getChildType(), "startLocation")) {

            }
        }
    }

    // 监听控件
    @Override
    protected void initClick() {
        // All four bottom-bar layouts share onClick, which maps the clicked view id to a tab
        // index.
        binding.mainHomeLayout.setOnClickListener(this);
        binding.mainEventLayout.setOnClickListener(this);
        binding.mainSosLayout.setOnClickListener(this);
        binding.mainMineLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String type = intent.getStringExtra("type");
            String notificationExtras = intent.getStringExtra("notificationExtras");
            String notificationTitle = intent.getStringExtra("notificationTitle");
            String notificationContent = intent.getStringExtra("notificationContent");
            try {
                // notificationExtras must be JSON holding a params object; if it is null or
                // malformed, the JSON constructor throws and the catch below drops the
                // notification without any message.
                if (TextUtils.equals(type, "onNotifyMessageArrived")) {
                    JSONObject jsonObject = new JSONObject(notificationExtras).getJSONObject("params");
                    String injuryId = jsonObject.optString("injuryId");
                    String mlsId = jsonObject.optString("mlsId");
                    String type_notification = jsonObject.optString("type");
                    // injuryId, mlsId and type are always present in the reposted JSON because
                    // optString yields an empty string for a missing key.
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("injuryId", injuryId);
                    jsonObject1.put("mlsId", mlsId);
                    jsonObject1.put("type", type_notification);
                    jsonObject1.put("title", notificationTitle);
                    jsonObject1.put("content", notificationContent);
                    JPushRxBusBean jPushRxBusBean = new JPushRxBusBean();
                    // The type and child type strings are what subscribers filter on, so they must
                    // match the values those subscribers compare against.
                    jPushRxBusBean.setType("BaseActivity");
                    jPushRxBusBean.setChildType("onNotifyMessageArrived");
                    jPushRxBusBean.setContent(jsonObject1.toString());
                    EventBus.getDefault().post(jPushRxBusBean);
                }
            } catch (Exception ignored) {

            }
        }

        // 第一步先显示首页页面
        showFragment(0);
        // Runs on every creation of this activity, refreshing the shared role map each time.
        getEventsRoleTypes();

        // Only the first permission check is sent here; timeHandler schedules any later checks
        // itself.
        timeHandler.sendEmptyMessage(0);
    }

    // 启动服务
    private synchronized void startBackgroundLocationService() {
        // If startForegroundService throws, serviceIntent stays null and a new check is queued for
        // 5 seconds later, so the timeHandler loop resumes until a start succeeds.
        try {
            if (serviceIntent == null) {
                Intent intent = new Intent(MainActivity.this, BackgroundLocationService.class);
                startForegroundService(intent);
                serviceIntent = intent;
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "定位服务启动失败 5秒后重试: " + e.getMessage());
            timeHandler.sendEmptyMessageDelayed(0, 5000);
        }
    }

    /**
     * Non-null while this instance has started the WebSocket service; onResume starts it only when
     * null and onDestroy stops it and resets it to null.
     */
    private Intent webSocketServiceIntent;

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, so this null check limits it to one
        // startService call per activity instance.
        if (webSocketServiceIntent == null) {
            webSocketServiceIntent = new Intent(mContext, WebSocketService.class);
            startService(webSocketServiceIntent);
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.mainHomeLayout) {
            showFragment(0);
        } else if (i == R.id.mainEventLayout) {
            showFragment(1);
        } else if (i == R.id.mainSosLayout) {
            showFragment(2);
        } else if (i == R.id.mainMineLayout) {
            showFragment(3);
        }
    }

    /**
     * Builds one transaction: reads fragments by tag, adds any still missing, hides all four, then
     * shows the chosen one. An index outside 0 to 3 leaves every fragment hidden and every tab
     * unselected. commitAllowingStateLoss lets a switch triggered by an event run even after state
     * has been saved.
     */
    private void showFragment(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Must come before allFragmentCreate: fragments restored by the FragmentManager after
        // recreation are found here and reused, otherwise null fields would make a second copy be
        // added under the same tag.
        getTagFragment(fragmentManager);
        allFragmentCreate(transaction);
        // Also hides fragments added earlier in this same transaction, so on the first call all
        // four are added and three end up hidden.
        hideFragment(transaction);
        // 设置选中状态
        setSelectedLayout(index);
        mCurrentIndex = index;
        switch (index) {
            case 0:
                transaction.show(mainHomeFragment);
                setInitStatusBar(false, null, R.color.colorTransparent);
                break;
            case 1:
                transaction.show(mainEventsFragment);
                setInitStatusBar(true, null, R.color.colorTransparent);
                break;
            case 2:
                transaction.show(mainSosFragment);
                setInitStatusBar(true, null, R.color.colorTransparent);
                break;
            case 3:
                transaction.show(mainMineFragment);
                setInitStatusBar(false, null, R.color.colorTransparent);
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Overwrites all four fields from the FragmentManager; a field is null when no fragment with
     * that tag has been committed, as on first launch.
     */
    private void getTagFragment(FragmentManager fragmentManager) {
        mainHomeFragment = (MainHomeFragment) fragmentManager.findFragmentByTag("mainHome");
        mainEventsFragment = (MainEventsFragment) fragmentManager.findFragmentByTag("mainEvents");
        mainSosFragment = (MainSosFragment) fragmentManager.findFragmentByTag("mainSos");
        mainMineFragment = (MainMineFragment) fragmentManager.findFragmentByTag("mainMine");
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (mainHomeFragment != null) {
            transaction.hide(mainHomeFragment);
        }
        if (mainEventsFragment != null) {
            transaction.hide(mainEventsFragment);
        }
        if (mainSosFragment != null) {
            transaction.hide(mainSosFragment);
        }
        if (mainMineFragment != null) {
            transaction.hide(mainMineFragment);
        }
    }

    /**
     * Creates and adds each fragment not found by tag, under its tag in mainFrame; once the first
     * transaction commits, later calls add nothing.
     */
    private void allFragmentCreate(FragmentTransaction transaction) {
        if (mainHomeFragment == null) {
            mainHomeFragment = MainHomeFragment.newInstance();
            transaction.add(R.id.mainFrame, mainHomeFragment, "mainHome");
        }
        if (mainEventsFragment == null) {
            mainEventsFragment = MainEventsFragment.newInstance();
            transaction.add(R.id.mainFrame, mainEventsFragment, "mainEvents");
        }
        if (mainSosFragment == null) {
            mainSosFragment = MainSosFragment.newInstance();
            transaction.add(R.id.mainFrame, mainSosFragment, "mainSos");
        }
        if (mainMineFragment == null) {
            mainMineFragment = MainMineFragment.newInstance();
            transaction.add(R.id.mainFrame, mainMineFragment, "mainMine");
        }
    }

    /**
     * The four lists are parallel and indexed like showFragment. The tab at position gets its _se
     * icon and the green-to-blue gradient text, and every other tab gets its _un icon and grey
     * text. Example: position 2 highlights only the SOS icon and label.
     */
    private void setSelectedLayout(int position) {

        ArrayList<Integer> imageSelectorList = new ArrayList<>();
        imageSelectorList.add(R.mipmap.ic_main_home_un);
        imageSelectorList.add(R.mipmap.ic_main_events_un);
        imageSelectorList.add(R.mipmap.ic_main_sos_un);
        imageSelectorList.add(R.mipmap.ic_main_mine_un);

        ArrayList<Integer> selectedImageList = new ArrayList<>();
        selectedImageList.add(R.mipmap.ic_main_home_se);
        selectedImageList.add(R.mipmap.ic_main_events_se);
        selectedImageList.add(R.mipmap.ic_main_sos_se);
        selectedImageList.add(R.mipmap.ic_main_mine_se);

        ArrayList<ImageView> imageViewList = new ArrayList<>();
        imageViewList.add(binding.mainHomeIv);
        imageViewList.add(binding.mainEventIv);
        imageViewList.add(binding.mainSosIv);
        imageViewList.add(binding.mainMineIv);

        ArrayList<GradientTextView> textViewArrayList = new ArrayList<>();
        textViewArrayList.add(binding.mainHomeTv);
        textViewArrayList.add(binding.mainEventTv);
        textViewArrayList.add(binding.mainSosTv);
        textViewArrayList.add(binding.mainMineTv);

        for (int a = 0; a < imageViewList.size(); a++) {
            int id = imageSelectorList.get(a);
            int id2 = selectedImageList.get(a);
            int str;
            if (position == a) {
                str = id2;
            } else {
                str = id;
            }
            imageViewList.get(a).setImageResource(str);
        }

        // setColors takes a list of colors, so plain grey is given as two equal stops and only the
        // selected label shows a real gradient.
        ArrayList<Integer> sectedColor = new ArrayList<>();
        sectedColor.add(ContextCompat.getColor(mContext, R.color.colorProject_Grey1));
        sectedColor.add(ContextCompat.getColor(mContext, R.color.colorProject_Grey1));

        ArrayList<Integer> sectedColor2 = new ArrayList<>();
        sectedColor2.add(ContextCompat.getColor(mContext, R.color.colorProject_MainGreen));
        sectedColor2.add(ContextCompat.getColor(mContext, R.color.colorProject_MainBlue));

        for (int a = 0; a < textViewArrayList.size(); a++) {
            GradientTextView gradientTextView = textViewArrayList.get(a);
            if (position == a) {
                gradientTextView.setColors(sectedColor2);
            } else {
                gradientTextView.setColors(sectedColor);
            }
        }
    }

    /**
     * Posts an empty JSON object to the role-list endpoint with a loading dialog shown on start
     * and hidden through onHideLoading. On success the shared ParameterConst.EVENTS_ROLE_TYPES map
     * is rebuilt as id to name; server and network errors only show their message as a toast.
     */
    private void getEventsRoleTypes() {
        JSONObject jsonObject = new JSONObject();
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, jsonObject.toString());

        RetrofitUtil.post(mContext, HttpConst.HTTP_MLS_WORKER_ROLE_LIST, body, mCompositeDisposable, new RetrofitCallback() {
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
            public void onError(Throwable e, String errorCode, String msg) {
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String mData) {
                EventRoleTypes eventRoleTypesBean = JSONUtils.toObjectClass(mData, EventRoleTypes.class);
                List<EventRoleTypes.DataChild> list = eventRoleTypesBean.getData();
                if (list != null) {
                    // Cleared before refilling so only ids from this response remain; a response
                    // without a data list leaves the previous map as it was.
                    ParameterConst.EVENTS_ROLE_TYPES.clear();
                    for (EventRoleTypes.DataChild eventRoleTypes : list) {
                        ParameterConst.EVENTS_ROLE_TYPES.put(eventRoleTypes.getId(), eventRoleTypes.getName());
                    }
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending permission check so timeHandler, which refers to this activity, cannot
        // start the location service after destruction.
        timeHandler.removeCallbacksAndMessages(null);
        if (webSocketServiceIntent != null) {
            stopService(webSocketServiceIntent);
            webSocketServiceIntent = null;
        }
    }

    //    保存按钮点击时间，用于是否退出
    private long mExitTime = 0L;

    /**
     * Back must be pressed twice within 2000 ms to exit: the first press records the time and
     * shows a hint, and a second press inside the window finishes this and all activities held by
     * ActivityCollector. Example: presses at t=0 and t=1500 exit, while t=0 then t=2500 only
     * restarts the window. Returning true consumes back in both cases, and mExitTime starting at 0
     * makes the first press always show the hint.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) <= 2000) {
                ToastUtil.getInstance().clear();
                finish();
                ActivityCollector.getInstance().finishActivityAll();
            } else {
                mExitTime = System.currentTimeMillis();
                ToastUtil.getInstance().toastContent(R.string.text_againExit);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

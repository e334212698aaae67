/*
 * Base class for the app's screens. onCreate wraps the subclass's view in a shared title-bar
 * layout, registers with EventBus and the shared ActivityCollector list, and starts a background
 * HandlerThread. It then calls initView, initClick and initData in that order. The collector list
 * is used to finish other screens when the main or login screen opens, and to pick the topmost
 * screen for notification dialogs and location-permission requests. onResume prompts the user to
 * turn on location services, and onDestroy undoes the registrations, the thread, the subscriptions
 * and any pending main-thread callbacks.
 */
package com.md.yuhetong.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.md.yuhetong.AppContext;
import com.md.yuhetong.MyApp;
import com.md.yuhetong.R;
import com.md.yuhetong.common.bean.event.BaseRxBugBean;
import com.md.yuhetong.common.bean.event.JPushRxBusBean;
import com.md.yuhetong.common.bean.event.RxBusBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.ActivityCollector;
import com.md.yuhetong.common.utils.KeyboardUtil;
import com.md.yuhetong.common.utils.LogUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.loading.CenterHintCenterDialog;
import com.md.yuhetong.common.utils.loading.LoadingUtil;
import com.md.yuhetong.common.utils.permission.PermissionConstant;
import com.md.yuhetong.common.utils.permission.PermissionUtils;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.databinding.BaseLayoutBinding;
import com.md.yuhetong.ui.events.EventDetailsActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Simple class name plus a hyphen, for example "LoginActivity-", used as a prefix in log
     * lines.
     */
    public String TAG=getClass().getSimpleName()+"-";
    public BaseLayoutBinding baseBinding;
    /**
     * Created in onCreate and handed to RetrofitUtil.post so requests are tied to this screen;
     * clearDisposable sets it to null in onDestroy.
     */
    public CompositeDisposable mCompositeDisposable;

    /**
     * Paging defaults for subclasses: page 1, 10 items per page.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Set to this in onCreate; null before that.
     */
    public Context mContext;
    /**
     * Bound to the main looper; onDestroy removes every callback and message still queued on it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Created and started in initHandlerThread during onCreate, and quit in
     * releaseBackgroundHandlerResources.
     */
    private HandlerThread handlerThread;
    /**
     * Posts work to the background thread; null before onCreate and again after onDestroy.
     */
    public Handler backgroundHandler;
    /**
     * True from initHandlerThread until release begins, so code running on the background thread
     * can check whether the screen is still alive.
     */
    public boolean isThreadRunning = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState means the framework restores no saved state
        // such as fragments, while subclasses still receive the bundle through initView.
        super.onCreate(null);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏

        // The base layout must exist before addLayoutView, because the subclass view is added into
        // its baseContentLayout before setContentView.
        baseBinding = BaseLayoutBinding.inflate(getLayoutInflater());
        addLayoutView(initLayoutView());
        setContentView(baseBinding.getRoot());

        // Every subclass instance registers, so each live screen receives every event; the
        // onBusEvent handlers filter by type and by which screen is on top.
        EventBus.getDefault().register(this);  // 注册EventBus
        mCompositeDisposable = new CompositeDisposable();

        mContext = this;
        // The collector appends this screen; later code treats the last list entry as the topmost
        // screen.
        ActivityCollector.getInstance().addActivity(this);
        // Screens are matched by simple class name. Opening MainActivity finishes every other
        // tracked screen, and opening LoginActivity does the same.
        if (TextUtils.equals(getClass().getSimpleName(), "MainActivity")) {
            //关闭其他所有Activity
            for (Activity activity : ActivityCollector.getInstance().getActivitieList()) {
                // The new screen is already in the list, so the name check keeps it from finishing
                // itself.
                if (!TextUtils.equals(activity.getClass().getSimpleName(), "MainActivity")) {
                    activity.finish();
                }
            }
        } else if (TextUtils.equals(getClass().getSimpleName(), "LoginActivity")) {
            //关闭其他所有Activity
            for (Activity activity : ActivityCollector.getInstance().getActivitieList()) {
                if (!TextUtils.equals(activity.getClass().getSimpleName(), "LoginActivity")) {
                    activity.finish();
                }
            }
        }

        //默认状态栏及主题
        setInitStatusBar(true, null, R.color.colorFFFFFF);
        // The title bar's back arrow finishes this screen.
        setBackViewOnClick();

        // The thread is started before the subclass hooks, so initView, initClick and initData can
        // already post to backgroundHandler.
        initHandlerThread();

        // Subclass hooks run in a fixed order: views, then click listeners, then data loading.
        initView(savedInstanceState);
        initClick();
        initData();
    }


    /**
     * 初始化子线程
     */
    private void initHandlerThread() {
        handlerThread = new HandlerThread("BackgroundThread");
        handlerThread.start();
        backgroundHandler = new Handler(handlerThread.getLooper());
        isThreadRunning = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check is posted to the view so it runs after the current resume pass, once the view
        // is attached. Because it runs on every resume, the prompt reappears each time the user
        // returns with location off.
        baseBinding.baseLayout.post(new Runnable() {
            @Override
            public void run() {
                //(单独处理)检查位置开关是否打开
                if (!TextUtils.equals(BaseActivity.this.getClass().getSimpleName(), "SplashActivity") &&
                        !TextUtils.equals(BaseActivity.this.getClass().getSimpleName(), "HtmlTextActivity") &&
                        !TextUtils.equals(BaseActivity.this.getClass().getSimpleName(), "LoginActivity")) {
                    // The cancel button is hidden, so the only choice is to go to settings or
                    // dismiss.
                    if (!MyApp.isLocationEnabled(mContext)) {
                        //没有打开位置开关， 就弹窗提示并跳转位置开关设置页面
                        new CenterHintCenterDialog(BaseActivity.this)
                                .setHintContent(getString(R.string.text_permissionDialogHint2))
                                .setCancelVisibility(View.GONE)
                                .setHintConfirmContent(getString(R.string.text_toOpen))
                                .setOnHintCenterDialogListener(new CenterHintCenterDialog.HintCenterDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        // 跳转到定位设置页面
                                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        // resolveActivity checks that some app can handle the
                                        // intent before starting it. If the location settings
                                        // screen is missing, the general settings screen is tried,
                                        // and failing that a toast tells the user to enable
                                        // location manually.
                                        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                                            startActivity(intent); // 成功跳转到定位设置页面
                                        } else {
                                            // 定位设置页面不存在，尝试打开系统设置页面
                                            intent = new Intent(Settings.ACTION_SETTINGS);
                                            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                                                startActivity(intent); // 成功跳转到系统设置页面
                                            } else {
                                                // 无法打开设置页面，提示用户
                                                ToastUtil.getInstance().toastContent("无法打开系统设置，请手动在系统设置中开启定位服务");
                                            }
                                        }
                                    }

                                    @Override
                                    public void onDismiss() {

                                    }

                                })
                                .show();
                    }
                }
            }
        });
    }

    /**
     * 初始化状态栏样式
     */
    public void setInitStatusBar(boolean bl, View view, int color) {
        // With view null, baseTopView is used as the title-bar element that ImmersionBar pads
        // below the status bar. bl selects dark status-bar text, and 0.2f is the alpha
        // ImmersionBar applies instead on devices that cannot switch the text colour. Settings
        // take effect only at init().
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(view == null ? baseBinding.baseTopView : view);
        immersionBar.statusBarDarkFont(bl, 0.2f);
        immersionBar.statusBarColor(color);
        immersionBar.navigationBarColor(R.color.colorFFFFFF);
        immersionBar.init();
    }

    public void showLoading(String msg) {
        // A blank message falls back to the default loading text. Nothing happens if the shared
        // LoadingUtil dialog is already showing, so only one loading dialog appears at a time.
        if (StringUtil.isBlank(msg)) {
            msg = getString(R.string.text_loading);
        }
        if (!LoadingUtil.getInstance().isShowingLoading()) {
            try {
                LoadingUtil.getInstance().showLoading(BaseActivity.this, msg, false);
            } catch (Exception e) {
                // A failure to show the dialog is only logged, so the caller carries on.
                LogUtils.log(LogUtils.Type.D, TAG + "showLoading_Error->" + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Same as the one-argument form, but passes bl to LoadingUtil as the third argument instead of
     * false.
     */
    public void showLoading(String msg, boolean bl) {
        if (StringUtil.isBlank(msg)) {
            msg = getString(R.string.text_loading);
        }
        if (!LoadingUtil.getInstance().isShowingLoading()) {
            try {
                LoadingUtil.getInstance().showLoading(BaseActivity.this, msg, bl);
            } catch (Exception e) {
                LogUtils.log(LogUtils.Type.D, TAG + "showLoading_Error->" + e.getLocalizedMessage());
            }
        }
    }

    /**
     * There is no is-showing check here, so repeated calls can refresh the text, for example
     * "3/10".
     */
    public void showUploadLoading(String currentProgress,String maxProgress) {
        try {
            LoadingUtil.getInstance().showUploadLoading(BaseActivity.this, currentProgress+"/"+maxProgress, false);
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, TAG + "showLoading_Error->" + e.getLocalizedMessage());
        }
    }


    public void hideLoading() {
        // Dismisses the shared LoadingUtil dialog; also called from onStop and onDestroy.
        LoadingUtil.getInstance().dismissLoading();
    }

    /**
     * Returns the subclass's content view; returning null leaves the content area empty because
     * addLayoutView skips null.
     */
    public abstract View initLayoutView();

    /**
     * 初始化控件
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化控件事件
     */
    protected abstract void initClick();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化EventBus
     */
    public void initEventBus() {

    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // Writes into the base layout's title TextView.
        baseBinding.baseTitleTextTv.setText(title);
    }

    /**
     * 设置标题
     *
     * @param resId
     */
    @Override
    public void setTitle(@StringRes int resId) {
        // Overrides Activity.setTitle without calling super, so only the title TextView changes.
        baseBinding.baseTitleTextTv.setText(resId);
    }

    public void addLayoutView(View view) {
        if (view != null) {
            // The params start at zero size and are then set to MATCH_PARENT, so the subclass view
            // fills baseContentLayout.
            RelativeLayout.LayoutParams LayoutParams = new RelativeLayout.LayoutParams(0, 0);
            LayoutParams.width = LayoutParams.MATCH_PARENT;
            LayoutParams.height = LayoutParams.MATCH_PARENT;
            view.setLayoutParams(LayoutParams);
            baseBinding.baseContentLayout.addView(view);
        }
    }

    /**
     * 当前Activity的子容器是全屏(是：隐藏标题栏和自定义状态栏)
     */
    public void isFullScreenChildLayout(boolean isDarkFont) {
        // Makes the status bar transparent and hides both the title row and baseTopView so the
        // content reaches the top of the screen. The ImmersionBar call still receives baseTopView
        // as its title-bar view before it is hidden.
        setInitStatusBar(isDarkFont, null, R.color.colorTransparent);
        hideToolBar();
        baseBinding.baseTopView.setVisibility(View.GONE);
    }

    /**
     * 隐藏标题栏
     */
    public void hideToolBar() {
        baseBinding.baseTitleLayout.setVisibility(View.GONE);
    }

    /**
     * 设置返回事件
     */
    public void setBackViewOnClick() {
        baseBinding.baseLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the loading dialog whenever the screen stops, so none is left over a hidden
        // screen.
        hideLoading();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: background thread, loading dialog, subscriptions, EventBus registration,
        // collector entry, then pending main-thread callbacks.
        releaseBackgroundHandlerResources();
        hideLoading();
        clearDisposable();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityCollector.getInstance().removeActivity(this);
        // Passing null removes every runnable and message, so nothing posted by a subclass runs
        // after destruction.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 释放后台处理器资源
     */
    private void releaseBackgroundHandlerResources() {
        // The flag is cleared first, so background work that checks it can stop before the
        // handler's queue is emptied.
        isThreadRunning = false;
        if (backgroundHandler != null) {
            backgroundHandler.removeCallbacksAndMessages(null);
        }
        if (handlerThread != null) {
            // quitSafely still runs messages that are already due. join waits at most 100 ms, so
            // onDestroy never blocks for long, although the thread may still be finishing
            // afterwards.
            handlerThread.quitSafely();
            try {
                handlerThread.join(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            handlerThread = null;
            backgroundHandler = null;
        }
    }

    /**
     * 清除订阅
     */
    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            // clear() disposes every subscription added so far, which cancels in-flight requests.
            // The container is then set to null.
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    //点击手机空白位置隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN: KeyboardUtil decides from the focused view and the touch point
        // whether to hide the keyboard. The event is always passed on to super, so the touch still
        // reaches views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (KeyboardUtil.isShouldHideInput(getCurrentFocus(), ev)) {
                KeyboardUtil.hideKeyboard(BaseActivity.this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Every registered screen receives this event. Only the one whose name matches the topmost
     * screen shows the dialog, so the dialog appears once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusEvent(JPushRxBusBean bean) {
        if (TextUtils.equals(bean.getType(), "BaseActivity")) {
            if (TextUtils.equals(bean.getChildType(), "onNotifyMessageArrived")) {
                LogUtils.log(LogUtils.Type.D, "Test->", "收到点击通知：" + bean.toString());
                LogUtils.log(LogUtils.Type.D, "Test->", "当前Activitys：" + ActivityCollector.getInstance().getActivitieList().toString());
                LogUtils.log(LogUtils.Type.D, "Test->", "当前Activity：" + getClass().getSimpleName());
                try {
                    // The last collector entry is the topmost screen. If that is
                    // EventDetailsActivity, the entry beneath it (size - 2) becomes the target and
                    // the details page is finished, so the dialog appears on the screen below.
                    String activityName = ActivityCollector.getInstance().getActivitieList().get(ActivityCollector.getInstance().getActivitieList().size() - 1).getClass().getSimpleName();
                    if (TextUtils.equals(activityName, "EventDetailsActivity")) {
                        activityName = ActivityCollector.getInstance().getActivitieList().get(ActivityCollector.getInstance().getActivitieList().size() - 2).getClass().getSimpleName();
                        ActivityCollector.getInstance().finishActivityName("EventDetailsActivity");//关闭详情页面
                    }
                    if (TextUtils.equals(activityName, getClass().getSimpleName())) {
                        //需要显示弹窗提示的页面
                        JSONObject jsonObject = new JSONObject(bean.getContent());
                        String injuryId = jsonObject.optString("injuryId");
                        String eventId = jsonObject.optString("mlsId");
                        String type = jsonObject.optString("type");
                        String title = jsonObject.optString("title");
                        String content = jsonObject.optString("content");
                        String confirmContent;
                        boolean isPaiQian;
                        // Only the dispatch type gets the join-rescue button and a confirm action;
                        // for every other type, confirming just closes the dialog.
                        if (TextUtils.equals(type, "伤情派遣")) {
                            confirmContent = getString(R.string.text_push3);
                            isPaiQian = true;
                        } else {
                            confirmContent = getString(R.string.text_push4);
                            isPaiQian = false;
                        }
                        new CenterHintCenterDialog(BaseActivity.this)
                                .setHintTitle(title)
                                .setHintContent(content)
                                .setHintConfirmContent(confirmContent)
                                .setCancelVisibility(View.GONE)
                                .setOnHintCenterDialogListener(new CenterHintCenterDialog.HintCenterDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        if (isPaiQian) {
                                            //参与救援
                                            httpJoinInjury(eventId, injuryId);
                                        }
                                    }

                                    @Override
                                    public void onDismiss() {

                                    }

                                })
                                .show();
                    }
                } catch (Exception e) {
                    // A JSON parse error or a bad list index is caught here and only logged, so no
                    // dialog appears.
                    LogUtils.log(LogUtils.Type.D, "Test->", "通知点击报错：" + e.getLocalizedMessage());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusEvent(BaseRxBugBean bean) {
        // Posted by isSpUtilsLatLngValid; applyLocationPermission limits the response to the
        // topmost screen.
        if (TextUtils.equals(bean.getType(), "BaseActivity")) {
            if (TextUtils.equals(bean.getChildType(), "applyLocationPermission")) {
                applyLocationPermission();
            }
        }
    }

    /**
     * 参与救援
     *
     * @param eventId
     * @param injuryId
     */
    public void httpJoinInjury(String eventId, String injuryId) {
        // Builds the body {"mls_id": eventId, "id": injuryId}; a JSONException is rethrown
        // unchecked.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mls_id", eventId);
            jsonObject.put("id", injuryId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // OkHttp adds a UTF-8 charset when the media type names none.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(AppContext.getInstance().getApplicationContext(),
                HttpConst.HTTP_JOIN_INJURY,
                requestBody, mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onStart() {
                        // Resolves to the showLoading declared inside this callback below, not the
                        // activity's method.
                        showLoading("");
                    }

                    @Override
                    public void onHideLoading(String msg) {
                        // Dismisses the shared dialog directly through LoadingUtil.
                        LoadingUtil.getInstance().dismissLoading();
                    }

                    @Override
                    public void onServerErrorMsg(int code, String errorMsg) {
                        super.onServerErrorMsg(code, errorMsg);
                        ToastUtil.getInstance().toastContent(errorMsg);
                    }

                    @Override
                    public void onSuccess(String baseNewBean) {
                        //参与成功->申请定位权限，授权后打开救援详情页面
                        PermissionUtils permissionUtils = new PermissionUtils(mContext);
                        permissionUtils.setCallBack(new PermissionUtils.CallBack() {
                            @Override
                            public void onGrant() {
                                //打开救援详情页面
                                EventDetailsActivity.enterThis(mContext, eventId, "");
                            }

                            @Override
                            public void onDenied(List<String> notGranted) {
                                //没有定位权限,提示
                                SpUtil.getInstance().putLong("location_permission_time", System.currentTimeMillis());
                                ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_notPermissionHint), getString(R.string.text_location_permission)));
                            }
                        });
                        permissionUtils.startPermission(PermissionConstant.getPermissionList(false, false, true, false));
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e, String code, String errorMsg) {
                        ToastUtil.getInstance().toastContent(errorMsg);
                    }

                    // Declared in the anonymous callback, so it shadows the activity's
                    // showLoading; it reads the default text through the application context.
                    public void showLoading(String msg) {
                        if (StringUtil.isBlank(msg)) {
                            msg = AppContext.getInstance().getApplicationContext().getString(R.string.text_loading);
                        }
                        if (!LoadingUtil.getInstance().isShowingLoading()) {
                            try {
                                LoadingUtil.getInstance().showLoading(BaseActivity.this, msg, false);
                            } catch (Exception e) {
                                LogUtils.log(LogUtils.Type.D, TAG + "showLoading_Error->" + e.getLocalizedMessage());
                            }
                        }
                    }

                });
    }

    /**
     * 申请定位权限
     */
    private void applyLocationPermission() {
        // The last collector entry is the top screen. Only the instance whose class name matches
        // it asks for permission, so one request is made even though every screen receives the
        // event.
        Activity activity = ActivityCollector.getInstance().getActivitieList().get(ActivityCollector.getInstance().getActivitieList().size() - 1);
        if (TextUtils.equals(activity.getClass().getSimpleName(), getClass().getSimpleName())) {
            PermissionUtils permissionUtils = new PermissionUtils(activity);
            permissionUtils.setCallBack(new PermissionUtils.CallBack() {
                @Override
                public void onGrant() {
                    // On grant, a RxBusBean typed "MainActivity"/"startLocation" is posted for a
                    // subscriber elsewhere.
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.setType("MainActivity");
                    rxBusBean.setChildType("startLocation");
                    EventBus.getDefault().post(rxBusBean);
                }

                @Override
                public void onDenied(List<String> notGranted) {
                    //没有定位权限,提示
                    SpUtil.getInstance().putLong("location_permission_time", System.currentTimeMillis());
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_notPermissionHint), getString(R.string.text_location_permission)));
                }
            });
            permissionUtils.startPermission(PermissionConstant.getPermissionList(false, false, true, false));
        }
    }

    /**
     * 检查经纬度是否有值
     *
     * @return true->有值
     */
    public boolean isSpUtilsLatLngValid() {
        // Valid only when both stored strings are non-blank; for example latitude "30.5" with an
        // empty longitude returns false. In that case it also asks the top screen to request
        // location permission and shows an error toast.
        if (StringUtil.isBlank(SpUtil.getInstance().getString("latitude")) ||
                StringUtil.isBlank(SpUtil.getInstance().getString("longitude"))) {
            BaseRxBugBean baseRxBugBean = new BaseRxBugBean();
            baseRxBugBean.setType("BaseActivity");
            baseRxBugBean.setChildType("applyLocationPermission");
            EventBus.getDefault().post(baseRxBugBean);

            ToastUtil.getInstance().toastContent(R.string.text_error3);
            return false;
        }
        return true;
    }

}

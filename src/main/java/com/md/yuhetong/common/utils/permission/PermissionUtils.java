/*
 * Runs a batch of runtime permission requests one group at a time, shows an explanation banner
 * while each system request is pending, and reports one overall result through CallBack.
 * startPermission copies the groups into permissionMap and hands this instance to the shared
 * MyPermissionExecutor. nextPermission starts a run, applyPermission requests the head group, and
 * onNext removes that group and either continues or reports. callBackData posts the result to the
 * handler and resumes the executor; setCallBack must be called first, as mainRunnable dereferences
 * callBack.
 */
package com.md.yuhetong.common.utils.permission;

import android.content.Context;
import android.os.Handler;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.md.yuhetong.R;
import com.md.yuhetong.common.utils.LogUtils;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.permission.queue.MyPermissionExecutor;
import com.md.yuhetong.common.utils.permission.queue.MyPermissionQueueDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 权限管理
 * 必定延迟回调函数,但不保证时间,因为回调时间完全由用户点击权限弹窗的权限而定。
 */
public class PermissionUtils {
    private String TAG = "PermissionUtils-";

    public interface CallBack {
        void onGrant();//同意全部权限回调

        void onDenied(List<String> onDeniedList);//不同意部分权限回调
    }


    private Context mContext;//上下文
    private boolean isPermission;//是否全部授权
    private CallBack callBack;//权限回调
    private boolean isSuccessful;//最终结果
    private final PermissionShowDialog permissionShowDialog;//权限说明自定义弹窗
    private List<String> onDeniedList = new ArrayList<>();

    /**
     * The no-argument constructor binds to the Looper of the thread creating this object, so that
     * thread must have one; both runnables run there.
     */
    private Handler handler = new Handler();
    //延迟显示权限说明弹窗
    private Runnable dialogRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                LogUtils.log(LogUtils.Type.D, "permissionShowDialog-show");
                // Cleared once the request answers, so a banner scheduled before a fast answer is
                // not shown after it; any exception from showing is swallowed.
                if (isShowDialog) {
                    permissionShowDialog.show();
                }
            } catch (Exception ignored) {
            }
        }
    };

    //回调最终结果
    private Runnable mainRunnable = new Runnable() {
        @Override
        public void run() {
            if (isSuccessful) {
                callBack.onGrant();
            } else {
                callBack.onDenied(onDeniedList);
            }
            // Drops any other still-queued post of this runnable, so repeated callBackData calls
            // before it runs deliver only one result.
            handler.removeCallbacks(mainRunnable);
        }
    };

    public PermissionUtils(Context mContext) {
        this.mContext = mContext;
        // Starts true and is only ever cleared during a run. nextPermission resets it and
        // onDeniedList at the start of each run on one instance.
        this.isPermission = true;
        this.permissionShowDialog = new PermissionShowDialog(this.mContext);
        this.onDeniedList = new ArrayList<>();
    }

    private boolean isShowDialog = true;
    /**
     * Groups are requested in the order the caller's map iterates; a plain HashMap passed to
     * startPermission gives no defined order.
     */
    private LinkedHashMap<PermissionShowDialog.PermissionShowDialogType, ArrayList<String>> permissionMap = new LinkedHashMap<>();


    //回调设置函数
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    //开始权限申请函数(多个权限申请按照集合添加顺序申请)
    public void startPermission(HashMap<PermissionShowDialog.PermissionShowDialogType, ArrayList<String>> permission) {
        LogUtils.log(LogUtils.Type.D, TAG + "要申请的权限:" + permission);
        permissionMap.putAll(permission);
        MyPermissionQueueDataBean dataBean = new MyPermissionQueueDataBean(PermissionUtils.this);
        MyPermissionExecutor.getInstance().execute(dataBean, 1);
    }

    //触发下一个权限进度
    public void nextPermission() {
        LogUtils.log(LogUtils.Type.D, TAG + "准备开始申请权限:" + permissionMap);
        isPermission = true;
        onDeniedList = new ArrayList<>();
        int size = permissionMap.size();
        // With an empty map nothing is requested and the run is reported as granted.
        if (size > 0) {
            //整合全部权限,一次性检查是否已经全部允许
            ArrayList<String> permissionMapAll = new ArrayList<>();
            for (PermissionShowDialog.PermissionShowDialogType key : permissionMap.keySet()) {
                permissionMapAll.addAll(permissionMap.get(key));
            }
            // Checks the union of all groups first, so a batch that is already fully granted
            // reports success without requesting or showing anything.
            if (XXPermissions.isGranted(mContext, permissionMapAll)) {
                callBackData(true);
            } else {
                applyPermission();
            }
        } else {
            callBackData(true);
        }
    }

    //回调数据 并通知队列处理下一个任务
    private void callBackData(boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
        // Posting rather than calling the callback directly makes delivery asynchronous even when
        // everything was already granted; the executor is resumed right after, before the callback
        // has run.
        handler.post(mainRunnable);
        MyPermissionExecutor.getInstance().resume();
    }

    //实际申请权限函数
    private void applyPermission() {
        // Both iterators return the first inserted entry, so key and permissionValue belong to the
        // same group, and onNext later removes that same head.
        PermissionShowDialog.PermissionShowDialogType key = permissionMap.keySet().iterator().next();
        ArrayList<String> permissionValue = permissionMap.values().iterator().next();
        LogUtils.log(LogUtils.Type.D, TAG + "开始申请权限key:" + key + "->permissionValue:" + permissionValue);
        if (XXPermissions.isGranted(mContext, permissionValue)) {//是否授权所有权限?
            onNext();
        } else {//没授权所有权限
            permissionShowDialog.setType(key);
            isShowDialog = true;
            XXPermissions.with(mContext).permission(permissionValue).request(new OnPermissionCallback() {
                // Set once onDenied runs, so a later onGranted for the same request is ignored;
                // otherwise onNext would run twice and remove the next group without requesting
                // it.
                private boolean isError = false;

                @Override
                public void onGranted(List<String> permissions, boolean all) {//成功回调
                    LogUtils.log(LogUtils.Type.D, TAG + "申请成功:" + all + "-" + permissions);
                    if (isError) return;
                    handler.removeCallbacks(dialogRunnable);
                    isShowDialog = false;
                    if (!all) {
                        isPermission = false;
                        onDeniedList.addAll(permissions);
                    }
                    onNext();
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {//失败回调
                    isError = true;
                    // A group whose only refused permission is background location still counts as
                    // granted: a toast is shown but isPermission stays true, e.g. LOCATION on API
                    // 29 with fine and coarse allowed and background refused.
                    if (permissions.size() == 1 && permissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                        ToastUtil.getInstance().toastContent(String.format(mContext.getString(R.string.text_notPermissionHint), "位置（始终允许）"));
                        //清除弹窗定时器
                        handler.removeCallbacks(dialogRunnable);
                        isShowDialog = false;
                        onNext();
                    } else {
                        LogUtils.log(LogUtils.Type.D, TAG + "申请失败:" + never + "-" + permissions);
                        //清除弹窗定时器
                        handler.removeCallbacks(dialogRunnable);
                        isShowDialog = false;
                        isPermission = false;
                        onDeniedList.addAll(permissions);
                        onNext();
                    }


                }
            });
            // The banner appears 280 ms after the request is made; an answer before then removes
            // this post, and isShowDialog = false stops the show if the post still fires.
            handler.postDelayed(dialogRunnable, 280);
        }
    }

    //申请下一个权限
    private void onNext() {
        try {
            // Removes the group just handled, which applyPermission took from the head, then
            // dismisses its banner before moving to the next group or the final result.
            PermissionShowDialog.PermissionShowDialogType key = permissionMap.keySet().iterator().next();
            permissionMap.remove(key);
            LogUtils.log(LogUtils.Type.D, TAG + "申请下一权限:" + permissionMap);
            permissionShowDialog.dismiss();
            int size = permissionMap.size();
            if (size > 0) {
                //开始申请权限
                applyPermission();
            } else {
                //通知最终结果
                if (isPermission) {
                    callBackData(true);
                } else {
                    callBackData(false);
                }
            }
        } catch (Exception e) {
            // Any exception here, such as calling next() on an emptied map, ends the run as
            // denied, so the executor is still resumed.
            LogUtils.log(LogUtils.Type.D, TAG + "申请权限异常:" + e.getMessage());
            callBackData(false);
        }
    }
}

/*
 * Base class for fragments. onCreateView returns the subclass's getLayoutView result.
 * onViewCreated sets the context and a fresh CompositeDisposable, then calls initFragmentView,
 * initFragmentClick and initFragmentData in that order. Unlike the activity base, EventBus
 * registration happens only when initEventBus is called. onDestroyView always hides the shared
 * loading dialog, clears subscriptions and unregisters if registered.
 */
package com.md.yuhetong.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.md.yuhetong.R;
import com.md.yuhetong.common.utils.LogUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.loading.LoadingUtil;
import com.md.yuhetong.common.utils.sp.SpUtil;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
    public CompositeDisposable mCompositeDisposable;
    public Context mContext;

    public int pageNumber = 1;
    public int pageSize = 10;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The subclass builds and returns the whole view; the inflater and container are not
        // passed on.
        return getLayoutView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The hosting activity, which showLoading casts to Activity.
        mContext = getActivity();
        // A new container is made on each view creation, because onDestroyView sets it to null.
        mCompositeDisposable = new CompositeDisposable();

        initFragmentView(savedInstanceState);
        initFragmentClick();
        initFragmentData();
    }

    protected abstract View getLayoutView();

    protected abstract void initFragmentView(@Nullable Bundle savedInstanceState);

    protected abstract void initFragmentClick();

    protected abstract void initFragmentData();

    public void showLoading(String msg) {
        if (StringUtil.isBlank(msg)) {
            msg = getString(R.string.text_loading);
        }
        if (!LoadingUtil.getInstance().isShowingLoading()) {
            try {
                // Shares the activity base's single LoadingUtil dialog; a failure is only logged.
                LoadingUtil.getInstance().showLoading((Activity) mContext, msg, false);
            } catch (Exception e) {
                LogUtils.log(LogUtils.Type.D, "Error->" + e.getLocalizedMessage());
            }
        }
    }

    public void showLoading(String msg, boolean bl) {
        if (StringUtil.isBlank(msg)) {
            msg = getString(R.string.text_loading);
        }
        if (!LoadingUtil.getInstance().isShowingLoading()) {
            try {
                LoadingUtil.getInstance().showLoading((Activity) mContext, msg, bl);
            } catch (Exception e) {
                LogUtils.log(LogUtils.Type.D, "Error->" + e.getLocalizedMessage());
            }
        }
    }

    public void hideLoading() {
        LoadingUtil.getInstance().dismissLoading();
    }

    public void initEventBus() {
        EventBus.getDefault().register(this);  // 注册EventBus
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
        clearDisposable();
        // The isRegistered check lets fragments that never called initEventBus skip unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }


    /**
     * 检查经纬度是否有值
     *
     * @return true->有值
     */
    public boolean isSpUtilsLatLngValid() {
        // Only checks the stored values; unlike the activity version, it neither requests
        // permission nor shows a toast.
        if (StringUtil.isBlank(SpUtil.getInstance().getString("latitude")) ||
                StringUtil.isBlank(SpUtil.getInstance().getString("longitude"))) {
            return false;
        }
        return true;
    }

}

/*
 * Builds a home screen from several server calls and renders them through the view binding. One
 * list endpoint is called once per type: "1" feeds a looping banner pager, "2" an event list, "3"
 * a safety grid and "4" a first-aid list; a second call loads the user profile, and a third, run
 * on each resume, sets a message badge and an injury status icon. Each list is filled in place
 * inside the ArrayList its adapter already holds. Item taps go through toDetailsType or post
 * RxBusBean events on EventBus, and onBusEvent takes profile updates coming back the same way.
 */
package com.md.yuhetong.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseFragment;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.adapter.MainHomeEventApplyAdapter;
import com.md.yuhetong.common.adapter.MainHomeSafeItemAdapter;
import com.md.yuhetong.common.adapter.MainHomeSosItemAdapter;
import com.md.yuhetong.common.adapter.ViewPagerFragmentLoopAdapter;
import com.md.yuhetong.common.bean.HomeDataBean;
import com.md.yuhetong.common.bean.TrainingInRotationBean;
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
import com.md.yuhetong.common.utils.loading.CenterHintCenterDialog;
import com.md.yuhetong.common.utils.permission.PermissionConstant;
import com.md.yuhetong.common.utils.permission.PermissionUtils;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.databinding.FragmentMainHomeBinding;
import com.md.yuhetong.ui.H5WebActivity;
import com.md.yuhetong.ui.HtmlTextActivity;
import com.md.yuhetong.ui.events.EventDetailsActivity;
import com.md.yuhetong.ui.home.child.HomeSafeListActivity;
import com.md.yuhetong.ui.home.child.HomeSosListActivity;
import com.md.yuhetong.ui.home.child.HomeTopBannerFragment;
import com.md.yuhetong.ui.mine.MessageActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainHomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created in getLayoutView; every other method reaches views through it, so it must exist
     * before they run.
     */
    private FragmentMainHomeBinding binding;

    /**
     * Cached profile payload, set by getUserData or an "isUpdateUser" event and read by
     * setDataView; onBusEvent edits its avatar in place.
     */
    private UserInfoDataBean.DataChild userInfoDataBeanData;

    /**
     * Banner items from type "1". Their count also sets the first and last index that the pager's
     * wrap-around check in setBannerPager uses.
     */
    private ArrayList<HomeDataBean.DataChild> homeBannerDataBeans = new ArrayList<>();

    /**
     * Same list object that mainHomeEventApplyAdapter renders; it is cleared and refilled, never
     * replaced, so notifyDataSetChanged is enough to redraw.
     */
    private ArrayList<HomeDataBean.DataChild> mainHomeEventApplyBeans = new ArrayList<>();
    private MainHomeEventApplyAdapter mainHomeEventApplyAdapter;

    /**
     * Full type "3" result, passed whole to HomeSafeListActivity from the "more" link, while
     * homeSafetyDataBeans holds only the preview shown here.
     */
    private ArrayList<HomeDataBean.DataChild> homeSafetyDataAllBeans = new ArrayList<>();
    private ArrayList<HomeDataBean.DataChild> homeSafetyDataBeans = new ArrayList<>();
    private MainHomeSafeItemAdapter mainHomeSafeItemAdapter;

    /**
     * Type "4" result. The list shows all of it and it is also passed to HomeSosListActivity.
     */
    private ArrayList<HomeDataBean.DataChild> homeFirstAidDataBeans = new ArrayList<>();
    private MainHomeSosItemAdapter mainHomeSosItemAdapter;

    private MainHomeFragment() {
    }

    /**
     * The only way this code creates the fragment; it attaches an empty argument bundle.
     */
    public static MainHomeFragment newInstance() {
        MainHomeFragment fragment = new MainHomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getLayoutView() {
        // Inflates with the fragment's own inflater and no parent, so the returned root is
        // attached by whoever calls this hook.
        binding = FragmentMainHomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initFragmentView(Bundle savedInstanceState) {
        // Sets the spacer view's height to the status bar height, so content that follows it
        // starts below the system bar.
        ViewGroup.LayoutParams layoutParams = binding.mainHomeTopEmptyView.getLayoutParams();
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        binding.mainHomeTopEmptyView.setLayoutParams(layoutParams);

        // Adapters are attached here, before initFragmentData starts requests whose callbacks call
        // notifyDataSetChanged on them.
        initList();
        initEventBus();
    }

    @Override
    protected void initFragmentClick() {
        binding.mainHomeUserLayout.setOnClickListener(this);
        binding.mainHomeSafeMoreTv.setOnClickListener(this);
        binding.mainHomeSosMoreTv.setOnClickListener(this);
        binding.mainHomeMessageLayout.setOnClickListener(this);
        binding.homeInjurySosStatusIv.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, not just once, so the badge count and injury icon follow
        // changes made on other screens such as MessageActivity.
        httpMessageCount();
    }

    @Override
    protected void initFragmentData() {
        // Four requests to the same endpoint run side by side. Each callback branches on its own
        // type and fills only its own list, so their completion order does not matter.
        getHomeData("1");
        getHomeData("2");
        getHomeData("3");
        getHomeData("4");

        getUserData();
    }

    @Override
    public void onClick(View v) {
        int resourceId = v.getId();
        if (resourceId == R.id.mainHomeUserLayout) {
            // Asks another listener to switch the shown main page to position 3. This fragment
            // only posts the event and does not handle it.
            RxBusBean busBean = new RxBusBean();
            busBean.setType("HomeTopBannerFragment");
            busBean.setChildType("switchShowMainFragment");
            busBean.setPosition(3);
            EventBus.getDefault().post(busBean);
        } else if (resourceId == R.id.mainHomeSafeMoreTv) {
            // Passes the full safety list, not the two-item preview.
            HomeSafeListActivity.enterThis(mContext, homeSafetyDataAllBeans);
        } else if (resourceId == R.id.mainHomeSosMoreTv) {
            HomeSosListActivity.enterThis(mContext, homeFirstAidDataBeans);
        } else if (resourceId == R.id.mainHomeMessageLayout) {
            MessageActivity.enterThis(mContext);
        } else if (resourceId == R.id.homeInjurySosStatusIv) {
            // injuryMessage is set only by httpMessageCount. If it is null when tapped, the icon
            // is hidden again rather than acting.
            if (injuryMessage != null) {
                // When dispatch_state is 3, joining needs confirmation. The dialog has no cancel
                // button, and its confirm calls httpJoinInjury with the current message's mls_id
                // and injury_id.
                if (injuryMessage.getDispatch_state() == 3) {
                    String hintTitle = getString(R.string.text_push1);
                    String hintContent = getString(R.string.text_push2);
                    String hintConfirm = getString(R.string.text_push3);
                    // Kept in a field so onDestroy can dismiss it if the fragment goes away while
                    // it is open.
                    centerHintCenterDialog = new CenterHintCenterDialog((Activity) mContext)
                            .setHintTitle(hintTitle)
                            .setHintContent(hintContent)
                            .setHintConfirmContent(hintConfirm)
                            .setCancelVisibility(View.GONE)
                            .setOnHintCenterDialogListener(new CenterHintCenterDialog.HintCenterDialogListener() {
                                @Override
                                public void onConfirm() {
                                    httpJoinInjury(injuryMessage.getMls_id(), injuryMessage.getInjury_id());
                                }

                                @Override
                                public void onDismiss() {

                                }
                            });
                    centerHintCenterDialog.show();
                } else {
                    // For any other dispatch state it asks for the permissions from
                    // PermissionConstant and then opens the event details for this injury. A
                    // denial stores the current time under "location_permission_time" and shows a
                    // hint toast.
                    PermissionUtils permissionUtils = new PermissionUtils(mContext);
                    permissionUtils.setCallBack(new PermissionUtils.CallBack() {
                        @Override
                        public void onGrant() {
                            EventDetailsActivity.enterThis(mContext, injuryMessage.getMls_id(), "");
                        }

                        @Override
                        public void onDenied(List<String> notGrantedList) {
                            SpUtil.getInstance().putLong("location_permission_time", System.currentTimeMillis());
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_notPermissionHint), getString(R.string.text_location_permission)));
                        }
                    });
                    permissionUtils.startPermission(PermissionConstant.getPermissionList(false, false, true, false));
                }
            } else {
                binding.homeInjurySosStatusIv.setVisibility(View.GONE);
            }
        }
    }

    private void initList() {
        // The three lists are set up the same way: an adapter over a backing field list, a layout
        // manager, a spacing decoration and a click handler. Each click handler reads the item by
        // position from that same list, so adapter and list indices always match.
        mainHomeEventApplyAdapter = new MainHomeEventApplyAdapter(mainHomeEventApplyBeans);
        binding.mainHomeEventApplyList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.mainHomeEventApplyList.addItemDecoration(new GridSpaceItemDecoration(1, CommonUtils.dp2px(16), 0));
        binding.mainHomeEventApplyList.setAdapter(mainHomeEventApplyAdapter);
        mainHomeEventApplyAdapter.setOnItemClickListener(((adapter, view, position) -> {
            toDetailsType(mainHomeEventApplyBeans.get(position));
        }));

        mainHomeSafeItemAdapter = new MainHomeSafeItemAdapter(homeSafetyDataBeans);
        // Two columns, matching the two-item preview that getHomeData puts in homeSafetyDataBeans.
        binding.mainHomeSafeList.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.mainHomeSafeList.addItemDecoration(new GridSpaceItemDecoration(2, CommonUtils.dp2px(8), CommonUtils.dp2px(8)));
        binding.mainHomeSafeList.setAdapter(mainHomeSafeItemAdapter);
        mainHomeSafeItemAdapter.setOnItemClickListener(((adapter, view, position) -> {
            toDetailsType(homeSafetyDataBeans.get(position));
        }));

        mainHomeSosItemAdapter = new MainHomeSosItemAdapter(homeFirstAidDataBeans);
        binding.mainHomeSosList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.mainHomeSosList.addItemDecoration(new GridSpaceItemDecoration(1, CommonUtils.dp2px(8), 0));
        binding.mainHomeSosList.setAdapter(mainHomeSosItemAdapter);
        mainHomeSosItemAdapter.setOnItemClickListener(((adapter, view, position) -> {
            toDetailsType(homeFirstAidDataBeans.get(position));
        }));
    }

    private void toDetailsType(HomeDataBean.DataChild item) {
        // jump_type chooses the target. "1" opens built-in HTML by key, "2" opens jump_value as a
        // web page, "3" posts a page-switch event, and any other value, "4" included, opens
        // nothing.
        String jumpType = item.getJump_type();
        if (TextUtils.equals(jumpType, "1")) {
            String htmlKey = "";
            try {
                // For type "1", jump_value must be a JSON object string. For example
                // {"html_key":"abc"} opens HtmlTextActivity with the item title and "abc". Text
                // that fails to parse leaves htmlKey empty and ends in the error toast below.
                htmlKey = new JSONObject(item.getJump_value()).optString("html_key");
            } catch (JSONException e) {

            }
            if (StringUtil.isBlank(htmlKey)) {
                ToastUtil.getInstance().toastContent(R.string.text_error);
            } else {
                HtmlTextActivity.enterThis(mContext, item.getTitle(), htmlKey);
            }
        } else if (TextUtils.equals(jumpType, "2")) {
            // jump_value is passed as is, with no parsing, and the item title is shown with it.
            H5WebActivity.enterThis(mContext, item.getTitle(), item.getJump_value());
        } else if (TextUtils.equals(jumpType, "3")) {
            RxBusBean busBean = new RxBusBean();
            busBean.setType("HomeTopBannerFragment");
            busBean.setChildType("switchShowMainFragment");
            // Same event as the user-area tap, but with position 1.
            busBean.setPosition(1);
            EventBus.getDefault().post(busBean);
        } else if (TextUtils.equals(jumpType, "4")) {

        }
    }

    /**
     * Posts {"type": type} as JSON to HttpConst.HTTP_INDEX_LIST. The type string is captured by
     * the callback and decides which section the response fills.
     */
    private void getHomeData(String type) {
        JSONObject requestParam = new JSONObject();
        try {
            requestParam.put("type", type);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, requestParam.toString());

        // The request is tied to mCompositeDisposable. Loading is shown in onStart and hidden in
        // onHideLoading, while server errors and failures each show their message as a toast.
        RetrofitUtil.post(mContext, HttpConst.HTTP_INDEX_LIST, body, mCompositeDisposable, new RetrofitCallback() {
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
            public void onSuccess(String json) {
                HomeDataBean homeDataBean = JSONUtils.toObjectClass(json, HomeDataBean.class);
                List<HomeDataBean.DataChild> dataChildren = homeDataBean.getData();
                if (TextUtils.equals(type, "1")) {
                    homeBannerDataBeans.clear();
                    homeBannerDataBeans.addAll(dataChildren);
                    // The pager is rebuilt from scratch every time banner data arrives.
                    setBannerPager();
                } else if (TextUtils.equals(type, "2")) {
                    mainHomeEventApplyBeans.clear();
                    mainHomeEventApplyBeans.addAll(dataChildren);
                    mainHomeEventApplyAdapter.notifyDataSetChanged();
                } else if (TextUtils.equals(type, "3")) {
                    // Safety data goes into two lists: the full result for the "more" screen and a
                    // preview of at most two items. With 5 items the preview holds items 0 and 1;
                    // with 2 or fewer it holds all of them, and 0 items leave it empty.
                    homeSafetyDataAllBeans.clear();
                    homeSafetyDataAllBeans.addAll(dataChildren);

                    homeSafetyDataBeans.clear();
                    if (dataChildren.size() > 2) {
                        homeSafetyDataBeans.add(dataChildren.get(0));
                        homeSafetyDataBeans.add(dataChildren.get(1));
                    } else {
                        homeSafetyDataBeans.addAll(dataChildren);
                    }

                    mainHomeSafeItemAdapter.notifyDataSetChanged();
                } else if (TextUtils.equals(type, "4")) {
                    homeFirstAidDataBeans.clear();
                    homeFirstAidDataBeans.addAll(dataChildren);
                    mainHomeSosItemAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * One HomeTopBannerFragment per banner item, in server order. The indicator is sized to the
     * same count, so page positions and indicator dots line up.
     */
    private void setBannerPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (HomeDataBean.DataChild item : homeBannerDataBeans) {
            fragments.add(HomeTopBannerFragment.newInstance(item));
        }

        ViewPagerFragmentLoopAdapter fragmentLoopAdapter = new ViewPagerFragmentLoopAdapter(getActivity(), fragments);
        binding.mainHomeTopViewPager.setAdapter(fragmentLoopAdapter);

        // Makes the pager loop by hand. Dragging past the last page jumps to the first, and
        // dragging back past the first jumps to the last; the last scroll values and two flags are
        // kept between callbacks.
        binding.mainHomeTopViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            private int mPosition;
            private float mPositionOffset;
            private int mPositionOffsetPixels;
            private boolean isStartSwitch = false;
            private boolean isEndSwitch = false;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // These values are read in onPageScrollStateChanged, which gets no offset of its
                // own.
                mPosition = position;
                mPositionOffset = positionOffset;
                mPositionOffsetPixels = positionOffsetPixels;

                // Any real movement means the page is leaving its rest position, so a wrap marked
                // at drag start is cancelled. Dragging from the last page back to the previous one
                // does not wrap.
                if (positionOffset != 0 || positionOffsetPixels != 0) {
                    isStartSwitch = false;
                    isEndSwitch = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator in step with the page, whether the user swiped or
                // setCurrentItem below set it.
                binding.mainHomeBannerIndicatorView.changeIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // A drag that starts resting on the last page, with both offsets 0, marks a
                    // wrap to the start; one resting on page 0 marks a wrap to the end. For
                    // example, with 3 banners, resting on index 2 sets isStartSwitch.
                    if (mPosition == homeBannerDataBeans.size() - 1 && mPositionOffset == 0 && mPositionOffsetPixels == 0) {
                        isStartSwitch = true;
                    } else if (mPosition == 0 && mPositionOffset == 0 && mPositionOffsetPixels == 0) {
                        isEndSwitch = true;
                    }
                }
                // Acts only once the scroll settles, and only if no scroll since the drag cleared
                // the flag. In the 3-banner example the pager then goes to index 0, or to index 2
                // for the opposite wrap.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    if (isStartSwitch) {
                        isStartSwitch = false;
                        binding.mainHomeTopViewPager.setCurrentItem(0);
                    }
                    if (isEndSwitch) {
                        isEndSwitch = false;
                        binding.mainHomeTopViewPager.setCurrentItem(fragments.size() - 1);
                    }
                }
            }
        });

        binding.mainHomeBannerIndicatorView.initIndicatorCount(fragments.size());
    }

    /**
     * Sends an empty JSON object "{}" to HttpConst.HTTP_GET_USER_MESSAGE. On success it replaces
     * the cached profile and redraws the header.
     */
    private void getUserData() {
        JSONObject requestParam = new JSONObject();
        MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, requestParam.toString());

        RetrofitUtil.post(mContext, HttpConst.HTTP_GET_USER_MESSAGE, body, mCompositeDisposable, new RetrofitCallback() {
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
            public void onSuccess(String json) {
                UserInfoDataBean dataBean = JSONUtils.toObjectClass(json, UserInfoDataBean.class);
                // Replaces the cache even if getData() is null; setDataView then returns without
                // changing the view.
                userInfoDataBeanData = dataBean.getData();

                setDataView();
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Draws the header from the cached profile and also writes name, phone, avatar and the
     * inspector flag into SpUtil. Running it again after a change keeps both in step.
     */
    private void setDataView() {
        // If either level of the profile is missing, the method returns before writing anything,
        // so the header and stored values stay as they were.
        if (userInfoDataBeanData == null) {
            return;
        }
        UserInfoDataBean.DataChild.UserMessageChild userMessage = userInfoDataBeanData.getUserMessage();
        if (userMessage == null) {
            return;
        }
        Integer isInspector = userMessage.getIs_inspector();
        // Stores true only when is_inspector equals 1; any other number stores false.
        SpUtil.getInstance().putBoolean("is_inspector", isInspector == 1);

        String userName = userMessage.getNick_name();
        String userPhone = userMessage.getPhone();
        SpUtil.getInstance().putString("userPhone", userPhone);
        // A blank nickname falls back to the phone number for the displayed name, but the blank
        // name is still stored under "userName".
        binding.mainHomeNameIv.setText(StringUtil.isBlank(userName) ? userPhone : userName);
        SpUtil.getInstance().putString("userName", userName);
        String userHead = userMessage.getAvatar();
        SpUtil.getInstance().putString("avatar", userHead);
        // The avatar field is a path relative to HttpConst.BASE_IMAGE_URL and is joined to it by
        // plain string concatenation.
        GlideUtil.showHead(mContext, HttpConst.BASE_IMAGE_URL + userHead, binding.mainHomeAvatarIv);
    }

    /**
     * Sends "{}" to HttpConst.HTTP_TRAINING_INROTATION with no loading indicator, since it runs on
     * every resume. The response sets the unread badge and the injury icon.
     */
    private void httpMessageCount() {
        JSONObject requestParam = new JSONObject();
        MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, requestParam.toString());

        RetrofitUtil.post(mContext, HttpConst.HTTP_TRAINING_INROTATION, body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onHideLoading(String msg) {
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String json) {
                TrainingInRotationBean trainingInRotationBean = JSONUtils.toObjectClass(json, TrainingInRotationBean.class);
                TrainingInRotationBean.DataChild dataChild = trainingInRotationBean.getData();
                if (dataChild != null) {
                    String noticeCount = dataChild.getNoticeCount();
                    // A blank count or a value of zero or below hides the badge; "5", for example,
                    // shows the badge with the text "5".
                    if (StringUtil.isBlank(noticeCount) || Integer.parseInt(noticeCount) <= 0) {
                        binding.mainHomeMessageReadTv.setVisibility(View.GONE);
                    } else {
                        binding.mainHomeMessageReadTv.setVisibility(View.VISIBLE);
                        binding.mainHomeMessageReadTv.setText(noticeCount);
                    }

                    // Kept in a field for onClick and httpJoinInjury. Each refresh replaces it,
                    // and the icon is shown only while it is non-null.
                    injuryMessage = dataChild.getInjuryMessage();
                    if (injuryMessage == null) {
                        binding.homeInjurySosStatusIv.setVisibility(View.GONE);
                    } else {
                        binding.homeInjurySosStatusIv.setVisibility(View.VISIBLE);
                        int dispatch_state = injuryMessage.getDispatch_state();
                    }
                }
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Latest injury alert from httpMessageCount; null means none. The click handler and the join
     * callback both read it.
     */
    private TrainingInRotationBean.DataChild.InjuryMessageChild injuryMessage;

    /**
     * Posts mls_id and id to HttpConst.HTTP_JOIN_INJURY. After the server accepts, it follows the
     * same permission step as the non-3 dispatch path before opening event details.
     */
    private void httpJoinInjury(String mlsId, String id) {
        JSONObject requestParam = new JSONObject();
        try {
            requestParam.put("mls_id", mlsId);
            requestParam.put("id", id);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, requestParam.toString());

        RetrofitUtil.post(mContext, HttpConst.HTTP_JOIN_INJURY, body, mCompositeDisposable, new RetrofitCallback() {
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
            public void onSuccess(String json) {
                PermissionUtils permissionUtils = new PermissionUtils(mContext);
                permissionUtils.setCallBack(new PermissionUtils.CallBack() {
                    @Override
                    public void onGrant() {
                        // Reads the injuryMessage field when permission is granted, not the mlsId
                        // argument, so it uses whatever the latest refresh stored there.
                        EventDetailsActivity.enterThis(mContext, injuryMessage.getMls_id(), "");
                    }

                    @Override
                    public void onDenied(List<String> notGrantedList) {
                        SpUtil.getInstance().putLong("location_permission_time", System.currentTimeMillis());
                        ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_notPermissionHint), getString(R.string.text_location_permission)));
                    }
                });
                permissionUtils.startPermission(PermissionConstant.getPermissionList(false, false, true, false));
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private CenterHintCenterDialog centerHintCenterDialog;

    @Override
    public void onDestroy() {
        // Dismissing here and clearing the field keeps the dialog from outliving the fragment it
        // was created for.
        super.onDestroy();
        if (centerHintCenterDialog != null) {
            centerHintCenterDialog.dismiss();
            centerHintCenterDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusEvent(RxBusBean busBean) {
        // "AvatarActivity"/"isUpdateAvatar" carries only the new avatar path as content. It is
        // written into the cached profile, and setDataView then redraws the header and stores the
        // new value.
        if (TextUtils.equals(busBean.getType(), "AvatarActivity")) {
            if (TextUtils.equals(busBean.getChildType(), "isUpdateAvatar")) {
                String content = busBean.getContent();

                userInfoDataBeanData.getUserMessage().setAvatar(content);
                setDataView();
            }
        } else if (TextUtils.equals(busBean.getType(), "MainHomeFragment") && TextUtils.equals(busBean.getChildType(), "isUpdateUser")) {
            UserInfoDataBean dataBean = JSONUtils.toObjectClass(busBean.getContent(), UserInfoDataBean.class);
            userInfoDataBeanData = dataBean.getData();
            setDataView();
        }
    }
}

/*
 * Form screen for adding or editing an AED record. An AMap view's center picks the install
 * location, and the form collects address, opening days and hours, rack and kit flags, three
 * photos and optional inspector details, then posts them as JSON. Camera stops update
 * installLatLng and, while isMapCenterAddress is true, start a reverse geocode that fills the
 * address text. An address chosen on SelectAddressActivity arrives through onBusEvent and turns
 * that mode off. Pickers, dialogs and the upload callback write into shared fields (openTimeList,
 * the start/end hour and minute strings, imageUrl1 to imageUrl3), which the submit branch of
 * onClick reads back. In edit mode setEditData preloads the same fields from the passed record,
 * and setMapView then centers the map on the record's stored coordinates.
 */
package com.md.yuhetong.ui.sos;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.md.pickercommon.DialogConfig;
import com.md.pickerwheelpicker.wheelpicker.DatePicker;
import com.md.pickerwheelpicker.wheelpicker.DatimePicker;
import com.md.pickerwheelpicker.wheelpicker.contract.OnDatePickedListener;
import com.md.pickerwheelpicker.wheelpicker.contract.OnDatimePickedListener;
import com.md.pickerwheelpicker.wheelpicker.entity.DateEntity;
import com.md.pickerwheelpicker.wheelpicker.entity.DatimeEntity;
import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.bean.GenderItemBean;
import com.md.yuhetong.common.bean.SosAedDetailsDataBean;
import com.md.yuhetong.common.bean.event.RxBusBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.CommonUtils;
import com.md.yuhetong.common.utils.GlideUtil;
import com.md.yuhetong.common.utils.LogUtils;
import com.md.yuhetong.common.utils.SelectUploadImgUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.loading.BottomMultipleSelectedDialog;
import com.md.yuhetong.common.utils.loading.BottomSelectedAlbumOrCameraDialog;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.databinding.ActivityAddEditAedBinding;
import com.md.yuhetong.ui.SelectAddressActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides the BaseActivity hooks initLayoutView, initView, initClick and initData, and acts as
 * the single click listener for every view registered in initClick.
 */
public class AddEditAedActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View binding inflated in initLayoutView. Every other method, including the map lifecycle
     * forwards at the end, reaches its views through it, so it is usable only after that hook has
     * run.
     */
    private ActivityAddEditAedBinding binding;
    //AMapLocationClient地图定位
    private AMapLocationClient mLocClient;
    //AMap地图对象
    private AMap mMapView;
    /**
     * Map UI settings, taken from the AMap instance in setMapView and used there for the compass,
     * zoom buttons and logo placement. The fields below hold form state shared by the pickers, the
     * map callbacks, the upload callback and the submit branch of onClick.
     */
    private UiSettings uiSettings;
    /**
     * 跳转类型  add  edit
     */
    private String type;
    //编辑ABD数据实体信息
    private SosAedDetailsDataBean.DataChild editAedDataChild;
    //安装地址-经纬度
    private LatLng installLatLng;
    //GeocodeSearch地址反解析
    private GeocodeSearch geocodeSearch;
    //开始-时-分
    private String startTimeHour = "", startTimeMinute = "";
    //结束-时-分
    private String endTimeHour = "", endTimeMinute = "";
    //是否有急救柜  1：有  0：无
    private String jiGui = "1";
    //是否有急救包  1：有  0：无
    private String jiJiuBao = "1";
    //开放时间-选中的日期（周）
    private ArrayList<String> openTimeList = new ArrayList<>();
    //ABD图上传 路径1、路径2、路径3
    private String imageUrl1 = "", imageUrl2 = "", imageUrl3 = "";
    //地图中心点展示动态地址
    private boolean isMapCenterAddress = true;

    /**
     * 调用此方法跳转（新增）
     */
    public static void enterThis(Context mContext) {
        // Add entry point. Only the "add" type extra is set and no record is attached, so initData
        // takes its add branch and the form starts empty apart from the default checkbox states.
        Intent intent = new Intent(mContext, AddEditAedActivity.class);
        intent.putExtra("type", "add");
        mContext.startActivity(intent);
    }

    /**
     * 调用此方法跳转
     */
    public static void enterThis(Context mContext, String type, SosAedDetailsDataBean.DataChild dataChild) {
        // Any type other than "add" is handled as edit by initData. In that case dataChild is
        // required, because setEditData reads it and setMapView parses its lat and lng strings to
        // place the map.
        Intent intent = new Intent(mContext, AddEditAedActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("dataChild", dataChild);
        mContext.startActivity(intent);
    }

    /**
     * 设置布局文件
     */
    @Override
    public View initLayoutView() {
        // Inflates the binding once; its root becomes the activity's content view through the base
        // class.
        binding = ActivityAddEditAedBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Forwards the saved state to the map view. onResume, onPause, onSaveInstanceState and
        // onDestroy below forward the rest of the map lifecycle. The EventBus registration that
        // follows is what lets onBusEvent receive the selected address.
        binding.addEditAedMapView.onCreate(savedInstanceState);//在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        //注册EventBus
        initEventBus();
    }

    /**
     * Runs on the main thread because it writes to views and moves the map camera. Only events
     * whose type equals this class's simple name and whose child type is "selectAddress" are
     * handled; all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusEvent(RxBusBean event) {
        if (TextUtils.equals(event.getType(), getClass().getSimpleName())) {
            if (TextUtils.equals(event.getChildType(), "selectAddress")) {
                String address = event.getContent();
                // Content that is blank or has no dash is ignored entirely, so installLatLng and
                // the shown address keep their previous values.
                if (!StringUtil.isBlank(address) && address.contains("-")) {
                    String[] addressArray = address.split("-");
                    // Only the last dash-separated segment is shown. For example, "A-B-C" splits
                    // into three parts and index 2 yields "C". The coordinates come from the event
                    // itself, not from geocoding.
                    String newAddress = addressArray[addressArray.length - 1];
                    binding.aedInstallAddressTv.setText(newAddress);
                    installLatLng = event.getLatLng();
                    // Center-address mode is turned off before recentering, so the camera-finish
                    // callback does not reverse-geocode the new center and overwrite the address
                    // just chosen. A later touch on the map turns it back on.
                    isMapCenterAddress = false;
                    setMapCenter(installLatLng.latitude, installLatLng.longitude);
                }
            }
        }
    }

    /**
     * 设置点击事件监听
     */
    @Override
    protected void initClick() {
        // Every listener points at this activity's onClick. The four Yes/No checkboxes are
        // registered too, but onClick has no branch for their ids, so their checked state is left
        // to the widgets and is read only at submit.
        binding.addEditMapHintCloseIv.setOnClickListener(this);
        binding.aedInstallAddressLayout.setOnClickListener(this);
        binding.aedOpenTimeDayLayout.setOnClickListener(this);
        binding.aedOpenTimeStartLayout.setOnClickListener(this);
        binding.aedOpenTimeEndLayout.setOnClickListener(this);
        binding.aedJiGuiYesCb.setOnClickListener(this);
        binding.aedJiGuiNoCb.setOnClickListener(this);
        binding.aedJiJiuYesCb.setOnClickListener(this);
        binding.aedJiJiuNoCb.setOnClickListener(this);
        binding.aedImg1UnLayout.setOnClickListener(this);
        binding.aedImg1CloseIv.setOnClickListener(this);
        binding.aedImg2UnLayout.setOnClickListener(this);
        binding.aedImg2CloseIv.setOnClickListener(this);
        binding.aedImg3UnLayout.setOnClickListener(this);
        binding.aedImg3CloseIv.setOnClickListener(this);
        binding.aedInfoBatteryTimeLayout.setOnClickListener(this);
        binding.aedInfoElectrodeTimeLayout.setOnClickListener(this);
        binding.aedSubmitTv.setOnClickListener(this);
    }

    /**
     * 初始化Data
     */
    @Override
    protected void initData() {
        //验证 - 是否是巡检员
        boolean isInspector = SpUtil.getInstance().getBoolean("is_inspector");
        //设置巡检员信息是否显示
        binding.aedInfoLayout.setVisibility(isInspector ? View.VISIBLE : View.GONE);

        // Reads the launch extras. The type string decides between add and edit, and the
        // parcelable record is only present for edit launches.
        Intent intent = getIntent();
        if (intent != null) {
            //获取跳转类型  add  edit
            type = intent.getStringExtra("type");
            //获取编辑ABD数据实体信息
            editAedDataChild = intent.getParcelableExtra("dataChild");
            // Only the exact string "add" selects add mode. Add starts with the rack box on Yes
            // and the kit box on No, and the matching jiGui and jiJiuBao values are set alongside
            // so fields and checkboxes agree from the start.
            if (TextUtils.equals(type, "add")) {
                //设置标题
                setTitle(R.string.text_sos1);
                jiGui = "1";
                binding.aedJiGuiYesCb.setChecked(true);
                jiJiuBao = "0";
                binding.aedJiJiuNoCb.setChecked(true);
            } else {
                //地图中心点不展示动态地址
                isMapCenterAddress = false;
                // Edit mode shows a right-side header button whose click opens AedNotExistActivity
                // with this record. Its listener is attached only here, so that onClick branch is
                // reachable only in edit mode.
                setTitle(R.string.text_sos11);
                baseBinding.baseRightSaveTv.setText(R.string.text_sos12);
                baseBinding.baseRightSaveTv.setVisibility(View.VISIBLE);
                baseBinding.baseRightSaveTv.setOnClickListener(this);
                //设置编辑数据
                setEditData();
            }
        }
        //设置地图
        setMapView();
    }

    /**
     * 检查 - 设置编辑数据
     */
    private void setEditData() {
        // A null record leaves every field at its default, and the method does nothing.
        if (editAedDataChild != null) {
            //安装地址
            String address = editAedDataChild.getAddress();
            binding.aedInstallAddressTv.setText(address);
            //安装地点
            String address_detail = editAedDataChild.getAddress_detail();
            binding.aedPlaceAddressEdit.setText(address_detail);
            //开放时间-选择周
            String open_week = editAedDataChild.getOpen_week();
            // open_week arrives as comma-separated digits 1 to 7, and each digit becomes a day
            // label. For example, "1,3,7" becomes the Monday, Wednesday and Sunday labels. Any
            // other token is skipped without a label.
            if (!StringUtil.isBlank(open_week)) {
                String[] open_week_array = open_week.split(",");
                ArrayList<String> openWeekList = new ArrayList<>();
                for (String itemWeek : open_week_array) {
                    switch (itemWeek) {
                        case "1"://星期一
                            openWeekList.add("周一");
                            break;
                        case "2"://星期二
                            openWeekList.add("周二");
                            break;
                        case "3"://星期三
                            openWeekList.add("周三");
                            break;
                        case "4"://星期四
                            openWeekList.add("周四");
                            break;
                        case "5"://星期五
                            openWeekList.add("周五");
                            break;
                        case "6"://星期六
                            openWeekList.add("周六");
                            break;
                        case "7"://星期日
                            openWeekList.add("周日");
                            break;
                    }
                }
                //同步已选的周，提交时使用
                openTimeList.addAll(openWeekList);
                // The labels are copied into openTimeList, which both the week dialog and submit
                // read, and are shown joined with commas. A later choice in the dialog is shown
                // joined with "、" instead.
                String openWeek = String.join(",", openWeekList);
                binding.aedOpenTimeDayTv.setText(openWeek);
            }
            //开放时间-开始
            String open_start_time = editAedDataChild.getOpen_start_time();
            if (!StringUtil.isBlank(open_start_time)) {
                // The stored start is split at the colon into the hour and minute strings.
                // openEndDateDialog uses them to open on this time, and the end-time check
                // compares against them.
                startTimeHour = open_start_time.split(":")[0];
                startTimeMinute = open_start_time.split(":")[1];
                binding.aedOpenTimeStartTv.setText(open_start_time);
            }
            //开放时间-结束（选完开始后才能选结束）
            String open_end_time = editAedDataChild.getOpen_end_time();
            if (!StringUtil.isBlank(open_end_time)) {
                // The end time is split the same way, so the end picker opens on it and the later
                // start check in onClick is already satisfied.
                endTimeHour = open_end_time.split(":")[0];
                endTimeMinute = open_end_time.split(":")[1];
                binding.aedOpenTimeEndTv.setText(open_end_time);
            }
            //开放时间-其它
            String open_other_time = editAedDataChild.getOpen_other_time();
            binding.aedOtherTimeTv.setText(open_other_time);
            //急救柜
            String isRack = editAedDataChild.getIs_rack();
            // A blank rack flag is treated as "0". This keeps exactly one of the Yes/No boxes
            // checked and jiGui holding the normalized value; the kit flag below follows the same
            // rule.
            if (StringUtil.isBlank(isRack)) {
                isRack = "0";
            }
            jiGui = isRack;
            if (TextUtils.equals(isRack, "1")) {
                binding.aedJiGuiYesCb.setChecked(true);
            } else {
                binding.aedJiGuiNoCb.setChecked(true);
            }
            //急救包
            String isPacket = editAedDataChild.getIs_packet();
            if (StringUtil.isBlank(isPacket)) {
                isPacket = "0";
            }
            jiJiuBao = isPacket;
            if (TextUtils.equals(isPacket, "1")) {
                binding.aedJiJiuYesCb.setChecked(true);
            } else {
                binding.aedJiJiuNoCb.setChecked(true);
            }
            //其它说明
            String comment = editAedDataChild.getComment();
            binding.aedRemarkTv.setText(comment);
            //aed图
            String aed_img = editAedDataChild.getAed_img();
            // aed_img is a comma-separated list of relative paths. Up to three are shown, each
            // prefixed with BASE_IMAGE_URL for display, while imageUrlN keeps the relative path
            // that submit sends back unchanged. For "a,b", slots 1 and 2 are filled and slot 3
            // keeps its upload layout. Entries past the third are not loaded.
            if (!StringUtil.isBlank(aed_img)) {
                //ABD图上传 路径1、路径2、路径3 -用逗号分隔-不一定有3张
                String[] aedImgStr = aed_img.split(",");
                {
                    imageUrl1 = aedImgStr[0];
                    binding.aedImg1CloseIv.setVisibility(View.VISIBLE);
                    binding.aedImg1SeIv.setVisibility(View.VISIBLE);
                    binding.aedImg1UnLayout.setVisibility(View.GONE);
                    GlideUtil.showGlidePic(mContext, HttpConst.BASE_IMAGE_URL + imageUrl1, binding.aedImg1SeIv);
                }
                // Slots 2 and 3 are filled only when the split produced that many paths, so a
                // shorter list leaves them empty and required at submit.
                if (aedImgStr.length > 1) {
                    imageUrl2 = aedImgStr[1];
                    binding.aedImg2CloseIv.setVisibility(View.VISIBLE);
                    binding.aedImg2SeIv.setVisibility(View.VISIBLE);
                    binding.aedImg2UnLayout.setVisibility(View.GONE);
                    GlideUtil.showGlidePic(mContext, HttpConst.BASE_IMAGE_URL + imageUrl2, binding.aedImg2SeIv);
                }
                if (aedImgStr.length > 2) {
                    imageUrl3 = aedImgStr[2];
                    binding.aedImg3CloseIv.setVisibility(View.VISIBLE);
                    binding.aedImg3SeIv.setVisibility(View.VISIBLE);
                    binding.aedImg3UnLayout.setVisibility(View.GONE);
                    GlideUtil.showGlidePic(mContext, HttpConst.BASE_IMAGE_URL + imageUrl3, binding.aedImg3SeIv);
                }
            }
            //验证 - 是否是巡检员
            boolean isInspector = SpUtil.getInstance().getBoolean("is_inspector");
            // Inspector-only details are filled only when the stored is_inspector flag is set,
            // matching the visibility of aedInfoLayout chosen in initData.
            if (isInspector) {
                //负责人联系方式
                String owner_phone = editAedDataChild.getOwner_phone();
                binding.aedInfoPhoneEdit.setText(owner_phone);
                //负责人姓名
                String owner = editAedDataChild.getOwner();
                binding.aedInfoNameEdit.setText(owner);
                //AED品牌
                String aedBrand = editAedDataChild.getAedBrand();
                binding.aedInfoBrandEdit.setText(aedBrand);
                //AED序列号
                String aedSerialNumber = editAedDataChild.getAedSerialNumber();
                binding.aedInfoSerialNumberEdit.setText(aedSerialNumber);
                //电池有效期
                String batteryExpiration = editAedDataChild.getBatteryExpiration();
                binding.aedInfoBatteryTimeEdit.setText(batteryExpiration);
                //电极片有效期
                String electrodeExpiration = editAedDataChild.getElectrodeExpiration();
                binding.aedInfoElectrodeTimeEdit.setText(electrodeExpiration);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id. The ids come from initClick, plus the header button that
        // initData registers in edit mode only.
        int viewId = view.getId();
        if (viewId == R.id.baseRightSaveTv) {
            //跳转-未找到AED
            AedNotExistActivity.enterThis(mContext, editAedDataChild);
        } else if (viewId == R.id.addEditMapHintCloseIv) {
            //隐藏 - 地图提示
            binding.addEditMapHintLayout.setVisibility(View.GONE);
        } else if (viewId == R.id.aedInstallAddressLayout) {
            // The address selector needs a starting coordinate, so it is refused until
            // installLatLng has been set. That happens from the stored location, the edit record,
            // a map stop in center-address mode, or a previous selection.
            if (installLatLng == null) {
                ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_httpError2), "定位", ""));
                return;
            }
            // No activity result is read here. The only code in this class that applies a chosen
            // address is onBusEvent's "selectAddress" branch.
            SelectAddressActivity.enterThis(mContext, "3", getString(R.string.text_addAed3), String.valueOf(installLatLng.latitude), String.valueOf(installLatLng.longitude));
        } else if (viewId == R.id.aedOpenTimeDayLayout) {
            //开放时间-选择周
            openSelectedOpenTimeDialog();
        } else if (viewId == R.id.aedOpenTimeStartLayout) {
            //开放时间-开始时间
            openEndDateDialog("1");
        } else if (viewId == R.id.aedOpenTimeEndLayout) {
            //开放时间-结束时间
            if (StringUtil.isBlank(startTimeHour)) {
                // End time is refused until a start hour exists, because the end-time listener
                // parses startTimeHour to compare the two times.
                ToastUtil.getInstance().toastContent(getString(R.string.text_pleaseSelect) + getString(R.string.text_addAed8));
                return;
            }
            // The same dialog serves both times; "2" selects the end-time title, preselection and
            // validation.
            openEndDateDialog("2");
        } else if (viewId == R.id.aedImg1UnLayout) {
            //ABD图1布局
            openSelectedAlbumOrCameraDialog("1");
        } else if (viewId == R.id.aedImg1CloseIv) {
            //ABD图1关闭
            showImg("1", "", "");
        } else if (viewId == R.id.aedImg2UnLayout) {
            //ABD图2布局
            openSelectedAlbumOrCameraDialog("2");
        } else if (viewId == R.id.aedImg2CloseIv) {
            //ABD图2关闭
            showImg("2", "", "");
        } else if (viewId == R.id.aedImg3UnLayout) {
            //ABD图3布局
            openSelectedAlbumOrCameraDialog("3");
        } else if (viewId == R.id.aedImg3CloseIv) {
            //ABD图3关闭
            showImg("3", "", "");
        } else if (viewId == R.id.aedInfoBatteryTimeLayout) {
            //电池有效期
            openDate("1");
        } else if (viewId == R.id.aedInfoElectrodeTimeLayout) {
            //电极片有效期
            openDate("2");
        } else if (viewId == R.id.aedSubmitTv) {
            //提交
            //安装地址
            String address = binding.aedInstallAddressTv.getText().toString();
            // Submit validates in form order and stops at the first gap with a toast naming it.
            // The order is address, place, days, start, end, remark, then each of the three
            // photos. The other-time text and all inspector fields may stay empty.
            if (StringUtil.isBlank(address)) {
                ToastUtil.getInstance().toastContent(getString(R.string.text_pleaseSelect) + getString(R.string.text_addAed3));
                return;
            }
            //安装地点
            String address_detail = binding.aedPlaceAddressEdit.getText().toString();
            if (StringUtil.isBlank(address_detail)) {
                ToastUtil.getInstance().toastContent(getString(R.string.text_pleaseEnter) + getString(R.string.text_addAed4));
                return;
            }
            //开放时间
            //开放时间-选择周
            if (openTimeList.size() == 0) {
                ToastUtil.getInstance().toastContent(getString(R.string.text_pleaseSelect) + getString(R.string.text_addAed7));
                return;
            }
            // Day labels are mapped back to the digits the server stores, keeping openTimeList's
            // order; for example, the Monday and Friday labels become "1,5". This is the reverse
            // of the mapping in setEditData.
            ArrayList<String> open_week_array = new ArrayList<>();
            for (String item : openTimeList) {
                switch (item) {
                    case "周一":
                        open_week_array.add("1");
                        break;
                    case "周二":
                        open_week_array.add("2");
                        break;
                    case "周三":
                        open_week_array.add("3");
                        break;
                    case "周四":
                        open_week_array.add("4");
                        break;
                    case "周五":
                        open_week_array.add("5");
                        break;
                    case "周六":
                        open_week_array.add("6");
                        break;
                    case "周日":
                        open_week_array.add("7");
                        break;
                }
            }
            // TextUtils.join produces the comma-separated digit string sent as open_week.
            String open_week = TextUtils.join(",", open_week_array);
            //开放时间-开始
            String open_start_time = binding.aedOpenTimeStartTv.getText().toString();
            // The shown text is read rather than the hour and minute fields. The times sent are
            // therefore exactly the zero-padded "HH:mm" text written by the picker or loaded by
            // setEditData.
            if (StringUtil.isBlank(open_start_time)) {
                ToastUtil.getInstance().toastContent(getString(R.string.text_pleaseSelect) + getString(R.string.text_addAed8));
                return;
            }
            //开放时间-结束
            String open_end_time = binding.aedOpenTimeEndTv.getText().toString();
            if (StringUtil.isBlank(open_end_time)) {
                ToastUtil.getInstance().toastContent(getString(R.string.text_pleaseSelect) + getString(R.string.text_addAed9));
                return;
            }
            //开放时间-其它
            String open_other_time = binding.aedOtherTimeTv.getText().toString();

            //是否有急救柜  1：有  0：无
            jiGui = binding.aedJiGuiYesCb.isChecked() ? "1" : "0";
            //是否有急救包  1：有  0：无
            jiJiuBao = binding.aedJiJiuYesCb.isChecked() ? "1" : "0";
            //其它说明
            String comment = binding.aedRemarkTv.getText().toString();
            // Unlike the other free-text fields, the remark is required.
            if (StringUtil.isBlank(comment)) {
                ToastUtil.getInstance().toastContent(getString(R.string.text_pleaseEnter) + getString(R.string.text_addAed14));
                return;
            }
            //ABD图
            //ABD图1
            if (StringUtil.isBlank(imageUrl1)) {
                // All three photo slots are required. imageUrlN holds the uploaded server path,
                // which showImg sets on upload and empties when that slot's close button is used.
                ToastUtil.getInstance().toastContent(getString(R.string.text_pleaseUpload) + getString(R.string.text_addAed16));
                return;
            }
            //ABD图2
            if (StringUtil.isBlank(imageUrl2)) {
                ToastUtil.getInstance().toastContent(getString(R.string.text_pleaseUpload) + getString(R.string.text_addAed17));
                return;
            }
            //ABD图3
            if (StringUtil.isBlank(imageUrl3)) {
                ToastUtil.getInstance().toastContent(getString(R.string.text_pleaseUpload) + getString(R.string.text_addAed18));
                return;
            }
            //负责人姓名
            String owner = binding.aedInfoNameEdit.getText().toString();
            //负责人联系方式
            String owner_phone = binding.aedInfoPhoneEdit.getText().toString();
            //AED品牌
            String aedBrand = binding.aedInfoBrandEdit.getText().toString();
            //AED序列号
            String aedSerialNumber = binding.aedInfoSerialNumberEdit.getText().toString();
            //电池有效期
            String batteryExpiration = binding.aedInfoBatteryTimeEdit.getText().toString();
            //电极片有效期
            String electrodeExpiration = binding.aedInfoElectrodeTimeEdit.getText().toString();

            // Both branches send the same fields, including the submitter's name and phone read
            // from SpUtil. Only the method called and the reportType differ: "1" for add, "2" for
            // edit. The three photo paths are joined with commas in slot order. jiGui and jiJiuBao
            // were just recomputed from the Yes boxes, so their earlier assignments only matter
            // through the checkbox state they set.
            if (TextUtils.equals(type, "add")) {
                //add
                //网络请求-提交ABD新增
                getAddSubmit(address, address_detail, open_week, open_start_time, open_end_time,
                        open_other_time, jiGui, jiJiuBao, imageUrl1 + "," + imageUrl2 + "," + imageUrl3,
                        comment, SpUtil.getInstance().getString("userName"),
                        SpUtil.getInstance().getString("userPhone"),
                        owner, owner_phone, aedBrand, aedSerialNumber, batteryExpiration, electrodeExpiration, "1");
            } else {
                //edit
                //网络请求-提交ABD编辑
                getEditSubmit(address, address_detail, open_week, open_start_time, open_end_time,
                        open_other_time, jiGui, jiJiuBao, imageUrl1 + "," + imageUrl2 + "," + imageUrl3,
                        comment, SpUtil.getInstance().getString("userName"),
                        SpUtil.getInstance().getString("userPhone"),
                        owner, owner_phone, aedBrand, aedSerialNumber, batteryExpiration, electrodeExpiration, "2");
            }
        }
    }

    /**
     * 网络请求-提交ABD新增
     */
    private void getAddSubmit(String address, String address_detail, String open_week,
                              String open_start_time, String open_end_time, String open_other_time, String jiGui,
                              String jiJiuBao, String imageUrl, String comment, String inspector_nickname,
                              String inspector_phone, String owner, String owner_phone, String aedBrand,
                              String aedSerialNumber, String batteryExpiration, String electrodeExpiration, String reportType) {

        // Builds the JSON body. Each string field is sent as given, or as an empty string when
        // blank, so every key is always present. lng and lat are taken from installLatLng as
        // numbers.
        JSONObject jsonObject = new JSONObject();
        try {
            //经度
            jsonObject.put("lng", installLatLng.longitude);
            //纬度
            jsonObject.put("lat", installLatLng.latitude);
            //安装地址
            jsonObject.put("address", StringUtil.isBlank(address) ? "" : address);
            //安装地点
            jsonObject.put("address_detail", StringUtil.isBlank(address_detail) ? "" : address_detail);
            //开放时间-选择周
            jsonObject.put("open_week", StringUtil.isBlank(open_week) ? "" : open_week);
            //开放时间-开始
            jsonObject.put("open_start_time", StringUtil.isBlank(open_start_time) ? "" : open_start_time);
            //开放时间-结束
            jsonObject.put("open_end_time", StringUtil.isBlank(open_end_time) ? "" : open_end_time);
            //开放时间-其它
            jsonObject.put("open_other_time", StringUtil.isBlank(open_other_time) ? "" : open_other_time);
            //提交人
            jsonObject.put("inspector_nickname", StringUtil.isBlank(inspector_nickname) ? "" : inspector_nickname);
            //提交人电话
            jsonObject.put("inspector_phone", StringUtil.isBlank(inspector_phone) ? "" : inspector_phone);
            //ABD图上传 路径1、路径2、路径3 -用逗号分隔
            jsonObject.put("aed_img", StringUtil.isBlank(imageUrl) ? "" : imageUrl);
            //是否有急救柜  1：有  0：无
            jsonObject.put("is_rack", StringUtil.isBlank(jiGui) ? "" : jiGui);
            //是否有急救包  1：有  0：无
            jsonObject.put("is_packet", StringUtil.isBlank(jiJiuBao) ? "" : jiJiuBao);
            //其它说明
            jsonObject.put("comment", StringUtil.isBlank(comment) ? "" : comment);
            //负责人姓名
            jsonObject.put("owner", StringUtil.isBlank(owner) ? "" : owner);
            //负责人联系方式
            jsonObject.put("owner_phone", StringUtil.isBlank(owner_phone) ? "" : owner_phone);
            //AED品牌
            jsonObject.put("aedBrand", StringUtil.isBlank(aedBrand) ? "" : aedBrand);
            //AED序列号
            jsonObject.put("aedSerialNumber", StringUtil.isBlank(aedSerialNumber) ? "" : aedSerialNumber);
            //电池有效期
            jsonObject.put("batteryExpiration", StringUtil.isBlank(batteryExpiration) ? "" : batteryExpiration);
            //电极片有效期
            jsonObject.put("electrodeExpiration", StringUtil.isBlank(electrodeExpiration) ? "" : electrodeExpiration);
            //reportType  1：提交  2：修改
            jsonObject.put("reportType", StringUtil.isBlank(reportType) ? "" : reportType);
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, so no request is sent if any put fails.
            throw new RuntimeException(e);
        }
        // The whole body is written to the debug log before sending.
        LogUtils.log(LogUtils.Type.D, "Test->", "数据:" + jsonObject.toString());
        // The JSON text is wrapped as an application/json request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Posts to HTTP_ADD_AED with the base class's mCompositeDisposable. onStart shows the
        // loading view and onHideLoading hides it. Only onSuccess closes the screen, so after a
        // server or network error the form stays filled for another attempt.
        RetrofitUtil.post(mContext, HttpConst.HTTP_ADD_AED, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String errMsg) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                // The base handling runs first, then the server message is toasted.
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String success) {
                // On success a fixed "submitted" toast is shown and the activity finishes,
                // returning to whichever screen launched it.
                ToastUtil.getInstance().toastContent(R.string.text_submitted);
                finish();
            }

            @Override
            public void onError(Throwable e, String code, String errorMsg) {
                // Network or parsing failures are reported with the message passed by the
                // callback.
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * 网络请求-提交ABD编辑
     */
    private void getEditSubmit(String address, String address_detail, String open_week,
                               String open_start_time, String open_end_time, String open_other_time, String jiGui,
                               String jiJiuBao, String imageUrl, String comment, String inspector_nickname,
                               String inspector_phone, String owner, String owner_phone, String aedBrand,
                               String aedSerialNumber, String batteryExpiration, String electrodeExpiration, String reportType) {
        // Builds the same body as getAddSubmit, key for key. The only difference in what is sent
        // is the reportType value passed in.
        JSONObject jsonObject = new JSONObject();
        try {
            //经度
            jsonObject.put("lng", installLatLng.longitude);
            //纬度
            jsonObject.put("lat", installLatLng.latitude);
            //安装地址
            jsonObject.put("address", StringUtil.isBlank(address) ? "" : address);
            //安装地点
            jsonObject.put("address_detail", StringUtil.isBlank(address_detail) ? "" : address_detail);
            //开放时间-选择周
            jsonObject.put("open_week", StringUtil.isBlank(open_week) ? "" : open_week);
            //开放时间-开始
            jsonObject.put("open_start_time", StringUtil.isBlank(open_start_time) ? "" : open_start_time);
            //开放时间-结束
            jsonObject.put("open_end_time", StringUtil.isBlank(open_end_time) ? "" : open_end_time);
            //开放时间-其它
            jsonObject.put("open_other_time", StringUtil.isBlank(open_other_time) ? "" : open_other_time);
            //提交人
            jsonObject.put("inspector_nickname", StringUtil.isBlank(inspector_nickname) ? "" : inspector_nickname);
            //提交人电话
            jsonObject.put("inspector_phone", StringUtil.isBlank(inspector_phone) ? "" : inspector_phone);
            //ABD图上传 路径1、路径2、路径3 -用逗号分隔
            jsonObject.put("aed_img", StringUtil.isBlank(imageUrl) ? "" : imageUrl);
            //是否有急救柜  1：有  0：无
            jsonObject.put("is_rack", StringUtil.isBlank(jiGui) ? "" : jiGui);
            //是否有急救包  1：有  0：无
            jsonObject.put("is_packet", StringUtil.isBlank(jiJiuBao) ? "" : jiJiuBao);
            //其它说明
            jsonObject.put("comment", StringUtil.isBlank(comment) ? "" : comment);
            //负责人姓名
            jsonObject.put("owner", StringUtil.isBlank(owner) ? "" : owner);
            //负责人联系方式
            jsonObject.put("owner_phone", StringUtil.isBlank(owner_phone) ? "" : owner_phone);
            //AED品牌
            jsonObject.put("aedBrand", StringUtil.isBlank(aedBrand) ? "" : aedBrand);
            //AED序列号
            jsonObject.put("aedSerialNumber", StringUtil.isBlank(aedSerialNumber) ? "" : aedSerialNumber);
            //电池有效期
            jsonObject.put("batteryExpiration", StringUtil.isBlank(batteryExpiration) ? "" : batteryExpiration);
            //电极片有效期
            jsonObject.put("electrodeExpiration", StringUtil.isBlank(electrodeExpiration) ? "" : electrodeExpiration);
            //reportType  1：提交  2：修改
            jsonObject.put("reportType", StringUtil.isBlank(reportType) ? "" : reportType);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        LogUtils.log(LogUtils.Type.D, "Test->", "数据:" + jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Posts to the same HTTP_ADD_AED endpoint as the add path, so the request body, through
        // reportType, is what separates an edit from an add.
        RetrofitUtil.post(mContext, HttpConst.HTTP_ADD_AED, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String errMsg) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String success) {
                ToastUtil.getInstance().toastContent(R.string.text_submitted);
                // As in the add path, only success finishes the activity.
                finish();
            }

            @Override
            public void onError(Throwable e, String code, String errorMsg) {
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * 开放时间-选择周 - 弹框
     */
    private void openSelectedOpenTimeDialog() {
        //BottomMultipleSelectedDialog 多选底部弹框
        BottomMultipleSelectedDialog dialog = new BottomMultipleSelectedDialog(this);
        // The seven day labels in Monday-to-Sunday order. Their positions are the indices the
        // dialog reports back in onMultipleSelectedIndex.
        ArrayList<GenderItemBean> itemBeans = new ArrayList<>();
        itemBeans.add(new GenderItemBean("周一"));
        itemBeans.add(new GenderItemBean("周二"));
        itemBeans.add(new GenderItemBean("周三"));
        itemBeans.add(new GenderItemBean("周四"));
        itemBeans.add(new GenderItemBean("周五"));
        itemBeans.add(new GenderItemBean("周六"));
        itemBeans.add(new GenderItemBean("周日"));
        ArrayList<GenderItemBean> selectedList = new ArrayList<>();
        // Rebuilds the current selection as bean objects by matching label text, so the dialog
        // opens with the days already chosen ticked. Labels that match no bean are dropped.
        for (String value : openTimeList) {
            for (GenderItemBean bean : itemBeans) {
                if (TextUtils.equals(bean.getText(), value)) {
                    selectedList.add(bean);
                }
            }
        }
        // The dialog gets the content area's height, measured at the moment of the click.
        dialog.setContent(itemBeans, selectedList, baseBinding.baseContentLayout.getHeight());
        dialog.setOnMultipleSelectedIndexListener(new BottomMultipleSelectedDialog.MultipleSelectedIndexListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onMultipleSelectedIndex(List<Integer> list) {
                //清空
                openTimeList.clear();
                //循环赋值
                for (int index : list) {
                    // The selection is replaced, not merged: openTimeList is cleared and refilled
                    // from the reported indices. For example, indices 0 and 4 give the Monday and
                    // Friday labels.
                    GenderItemBean itemto = itemBeans.get(index);
                    openTimeList.add(itemto.getText());
                }
                //设置显示
                binding.aedOpenTimeDayTv.setText(TextUtils.join("、", openTimeList));
            }
        });
        // Dismissing the dialog without a choice leaves openTimeList and the shown text unchanged,
        // since onDismiss does nothing.
        dialog.show();
    }

    /**
     * 年 -  月 - 天
     *
     * @param type 1：电池有效期  2：电极片有效期
     */
    private void openDate(String type) {
        // Opens a year-month-day picker for one of the two expiry fields, preset from that field's
        // text so reopening starts on the date already entered.
        DialogConfig.setDialogStyle(4);
        DatePicker picker = new DatePicker(this);
        // The picker starts at today; the parsing below overwrites only the parts it finds.
        DateEntity entity = DateEntity.today();
        try {
            //电池有效期
            String batteryStr = binding.aedInfoBatteryTimeEdit.getText().toString();
            //电极片有效期
            String electrodeStr = binding.aedInfoElectrodeTimeEdit.getText().toString();
            //1：电池有效期  2：电极片有效期
            if (TextUtils.equals(type, "1") && !StringUtil.isBlank(batteryStr)) {
                // The text is split on "-" and each part is applied in turn, so a two-part text
                // sets the year and month and keeps today's day. A non-numeric part throws inside
                // the try, and the empty catch swallows it. The parts already set are kept, and
                // today's values remain for the rest.
                String[] batteryStrArray = batteryStr.split("-");
                if (batteryStrArray.length > 0) {
                    entity.setYear(Integer.parseInt(batteryStrArray[0]));
                }
                if (batteryStrArray.length > 1) {
                    entity.setMonth(Integer.parseInt(batteryStrArray[1]));
                }
                if (batteryStrArray.length > 2) {
                    entity.setDay(Integer.parseInt(batteryStrArray[2]));
                }
            } else if (TextUtils.equals(type, "2") && !StringUtil.isBlank(electrodeStr)) {
                String[] electrodeArray = electrodeStr.split("-");
                if (electrodeArray.length > 0) {
                    entity.setYear(Integer.parseInt(electrodeArray[0]));
                }
                if (electrodeArray.length > 1) {
                    entity.setMonth(Integer.parseInt(electrodeArray[1]));
                }
                if (electrodeArray.length > 2) {
                    entity.setDay(Integer.parseInt(electrodeArray[2]));
                }
            }
        } catch (Exception e) {
        }
        // The selectable range runs from one hundred years back to one hundred years ahead. The
        // parsed or default entity is the initial selection, and the title depends on which expiry
        // is being edited.
        picker.setCustomizeView1(
                TextUtils.equals(type, "1") ? getString(R.string.text_addAed26) : getString(R.string.text_addAed27),
                ContextCompat.getColor(mContext, R.color.colorProject_PageBG),
                ContextCompat.getColor(mContext, R.color.colorProject_Grey1),
                R.drawable.shape_corners_15,
                15,
                ContextCompat.getColor(mContext, R.color.colorFFFFFF),
                R.drawable.shape_corners_16,
                16,
                CommonUtils.sp2px(15),
                ContextCompat.getColor(mContext, R.color.colorProject_Grey1),
                CommonUtils.sp2px(15),
                ContextCompat.getColor(mContext, R.color.colorProject_Grey1),
                ContextCompat.getColor(mContext, R.color.colorFFFFFF),
                0,
                DateEntity.yearOnFuture(-100),
                DateEntity.yearOnFuture(100),
                entity);
        // The chosen date is written without zero padding; for example, month 3 and day 9 end in
        // "-3-9". The split above reads that form back the same way.
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                //电池有效期
                if (TextUtils.equals(type, "1")) {
                    binding.aedInfoBatteryTimeEdit.setText(year + "-" + month + "-" + day);
                } else if (TextUtils.equals(type, "2")) {
                    binding.aedInfoElectrodeTimeEdit.setText(year + "-" + month + "-" + day);
                }
            }
        });
        picker.getWheelLayout().setResetWhenLinkage(false);
        picker.show();
    }

    /**
     * 开放时间-开始/结束时间 - 弹框
     */
    private void openEndDateDialog(String type) {

        // Opens an hour-minute picker for the start ("1") or end ("2") of the opening hours.
        DialogConfig.setDialogStyle(4);
        DatimePicker picker = new DatimePicker(this);
        //时-分-中间间隔分钟数
        int stepMinute = 0;
        // The title string doubles as the label used in the "please select" toasts in onClick.
        String title = "";
        //1：开始时间  2：结束时间
        if (TextUtils.equals(type, "1")) {
            title = getString(R.string.text_addAed8);
            // When a start time is already set, the picker opens on it: its distance from the
            // current clock, in minutes, is passed to minuteOnFuture. For example, at 09:30 (570
            // minutes) with a stored start of 08:00 (480 minutes), the offset is -90. A time later
            // than now gives a positive offset.
            if (!StringUtil.isBlank(startTimeHour)) {
                //如果有时间，选择分钟数 = 设置的开始时间(分钟数) - 现在时间(分钟数)
                Calendar calendar = Calendar.getInstance();
                int minuteHour = calendar.get(Calendar.HOUR_OF_DAY) * 60;
                int minuteMinute = calendar.get(Calendar.MINUTE);
                //现在时间(分钟数)=时 *60 +分
                int minuteNow = minuteHour + minuteMinute;
                int intStartTimeHour = Integer.parseInt(startTimeHour) * 60;
                int intStartTimeMinute = Integer.parseInt(startTimeMinute);
                //开始时间(分钟数)=时 *60+分
                int minuteStar = intStartTimeHour + intStartTimeMinute;
                //分钟数差
                stepMinute = minuteStar - minuteNow;
            }
        } else {
            title = getString(R.string.text_addAed9);
            // Same offset calculation for the stored end time; with no end time yet, stepMinute
            // stays 0.
            if (!StringUtil.isBlank(endTimeHour)) {
                //如果有时间，选择分钟数 = 设置的结束时间(分钟数) - 现在时间(分钟数)
                Calendar calendar = Calendar.getInstance();
                int minuteHour = calendar.get(Calendar.HOUR_OF_DAY) * 60;
                int minuteMinute = calendar.get(Calendar.MINUTE);
                //现在时间(分钟数)=时 *60 +分
                int minuteNow = minuteHour + minuteMinute;
                int intStartTimeHour = Integer.parseInt(endTimeHour) * 60;
                int intStartTimeMinute = Integer.parseInt(endTimeMinute);
                //结束时间(分钟数)=时 *60+分
                int minuteStar = intStartTimeHour + intStartTimeMinute;
                //分钟数差
                stepMinute = minuteStar - minuteNow;
            }
        }
        // The range runs from one hundred years back to now. minuteOnFuture(stepMinute) supplies
        // the initial value, so only the hour and minute wheels carry meaning for this form.
        picker.setCustomizeView1(title,
                ContextCompat.getColor(mContext, R.color.colorProject_PageBG),
                ContextCompat.getColor(mContext, R.color.colorProject_Grey1),
                R.drawable.shape_corners_15,
                15,
                ContextCompat.getColor(mContext, R.color.colorFFFFFF),
                R.drawable.shape_corners_16,
                16,
                CommonUtils.sp2px(15),
                ContextCompat.getColor(mContext, R.color.colorProject_Grey1),
                CommonUtils.sp2px(15),
                ContextCompat.getColor(mContext, R.color.colorProject_Grey1),
                ContextCompat.getColor(mContext, R.color.colorFFFFFF),
                DatimeEntity.yearOnFuture(-100),
                DatimeEntity.now(),
                //时-分-中间间隔分钟数
                DatimeEntity.minuteOnFuture(stepMinute));
        // Only hour and minute are used; the date and second parts are ignored.
        picker.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                //1：开始时间  2：结束时间
                if (TextUtils.equals(type, "1")) {
                    //时 -分
                    if (hour < 10) {
                        // Single digits are zero-padded, so the text is always two-digit "HH:mm";
                        // for example, 7 and 5 show as "07:05". setEditData's colon split and the
                        // comparisons below depend on this form.
                        startTimeHour = "0" + hour;
                    } else {
                        startTimeHour = String.valueOf(hour);
                    }
                    if (minute < 10) {
                        startTimeMinute = "0" + minute;
                    } else {
                        startTimeMinute = String.valueOf(minute);
                    }
                    binding.aedOpenTimeStartTv.setText(startTimeHour + ":" + startTimeMinute);
                } else if (TextUtils.equals(type, "2")) {
                    //前一个
                    int intStartTimeHour = Integer.parseInt(startTimeHour);
                    //如果时间相等  ，比较分钟数，不能小于
                    if (intStartTimeHour == hour) {
                        // End must not be earlier than start. With equal hours the minutes are
                        // compared: with a start of 08:30, 08:15 is rejected and 08:30 itself is
                        // accepted. An earlier hour is rejected outright. A rejection only shows a
                        // toast and leaves the previous end time untouched.
                        int intStartTimeMinute = Integer.parseInt(startTimeMinute);
                        if (minute < intStartTimeMinute) {
                            ToastUtil.getInstance().toastContent(getString(R.string.text_addAed29));
                            return;
                        }
                    } else if (hour < intStartTimeHour) {
                        //不能早于前面一个时间
                        ToastUtil.getInstance().toastContent(getString(R.string.text_addAed29));
                        return;
                    }
                    // Only an accepted end time reaches this point; it is stored and shown padded
                    // the same way as the start.
                    if (hour < 10) {
                        endTimeHour = "0" + hour;
                    } else {
                        endTimeHour = String.valueOf(hour);
                    }
                    if (minute < 10) {
                        endTimeMinute = "0" + minute;
                    } else {
                        endTimeMinute = String.valueOf(minute);
                    }
                    binding.aedOpenTimeEndTv.setText(endTimeHour + ":" + endTimeMinute);
                }
            }
        });
        picker.getWheelLayout().setResetWhenLinkage(false, false);
        picker.show();
    }

    /**
     * 打开 - 底部弹框-相册或相机
     *
     * @param selectImgType 路径编号   1：ABD图1   2：ABD图2  3：ABD图3
     */
    private void openSelectedAlbumOrCameraDialog(String selectImgType) {
        // Each photo slot opens this chooser. The slot number is captured in the listener so the
        // upload result lands in the matching imageUrl field and preview.
        BottomSelectedAlbumOrCameraDialog imgDialog = new BottomSelectedAlbumOrCameraDialog(this);
        imgDialog.setOnSelectedAlbumOrCameraListener(new BottomSelectedAlbumOrCameraDialog.SelectedAlbumOrCameraListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onSelectType(int type) {
                // The upload helper is obtained through getInstance, and the listener is set again
                // on every request, carrying the slot number of the current one.
                SelectUploadImgUtils utils = SelectUploadImgUtils.getInstance();
                utils.setOnSelectUploadImgListener(new SelectUploadImgUtils.SelectUploadImgListener() {
                    @Override
                    public void onUploadProgress(int index, int size) {
                        // Upload progress is only logged; the UI does not change until a path
                        // arrives.
                        LogUtils.log(LogUtils.Type.D, "Test->", "进度：" + index + "-" + size);
                    }

                    @Override
                    public void onSelectUploadImgFinished(ArrayList<String> imgList, ArrayList<String> filePathList) {
                    }

                    @Override
                    public void onUploadProgressPath(int size, String url, String filePath) {
                        // Each uploaded image calls showImg with its server url and local path.
                        // The batch-finished callback above is left empty, so this is the only
                        // place results are applied.
                        showImg(selectImgType, url, filePath);
                    }
                });
                // Starts the permission request and selection. type is the album-or-camera choice
                // reported by the bottom dialog.
                utils.applyPermission(AddEditAedActivity.this, mCompositeDisposable, type, 1, 1);
            }
        });
        imgDialog.show();
    }

    /**
     * 显示展示图
     *
     * @param selectImgType 路径编号   1：ABD图1   2：ABD图2  3：ABD图3
     * @param url           图片地址（上传后的地址）
     * @param filePath      图片地址 （本地真实地址）
     */
    private void showImg(String selectImgType, String url, String filePath) {
        // Sets one photo slot from its number. A blank filePath means the slot is being cleared
        // (the close buttons pass empty strings): the preview and close icon are hidden, the
        // upload layout is shown and the image load is cleared. Otherwise the local file is
        // previewed while imageUrlN keeps the server url. Slot numbers other than "1" to "3"
        // change nothing.
        if (TextUtils.equals(selectImgType, "1")) {
            //ABD图1
            imageUrl1 = url;
            if (StringUtil.isBlank(filePath)) {
                binding.aedImg1CloseIv.setVisibility(View.GONE);
                binding.aedImg1SeIv.setVisibility(View.GONE);
                binding.aedImg1UnLayout.setVisibility(View.VISIBLE);
                GlideUtil.clear(mContext, binding.aedImg1SeIv);
            } else {
                binding.aedImg1CloseIv.setVisibility(View.VISIBLE);
                binding.aedImg1SeIv.setVisibility(View.VISIBLE);
                binding.aedImg1UnLayout.setVisibility(View.GONE);
                GlideUtil.showGlidePic(mContext, filePath, binding.aedImg1SeIv);
            }
        } else if (TextUtils.equals(selectImgType, "2")) {
            //ABD图2
            imageUrl2 = url;
            // Slot 2 follows the same clear-or-show rule as slot 1.
            if (StringUtil.isBlank(filePath)) {
                binding.aedImg2CloseIv.setVisibility(View.GONE);
                binding.aedImg2SeIv.setVisibility(View.GONE);
                binding.aedImg2UnLayout.setVisibility(View.VISIBLE);
                GlideUtil.clear(mContext, binding.aedImg2SeIv);
            } else {
                binding.aedImg2CloseIv.setVisibility(View.VISIBLE);
                binding.aedImg2SeIv.setVisibility(View.VISIBLE);
                binding.aedImg2UnLayout.setVisibility(View.GONE);
                GlideUtil.showGlidePic(mContext, filePath, binding.aedImg2SeIv);
            }
        } else if (TextUtils.equals(selectImgType, "3")) {
            //ABD图3
            imageUrl3 = url;
            // Slot 3 follows the same clear-or-show rule as slot 1.
            if (StringUtil.isBlank(filePath)) {
                binding.aedImg3CloseIv.setVisibility(View.GONE);
                binding.aedImg3SeIv.setVisibility(View.GONE);
                binding.aedImg3UnLayout.setVisibility(View.VISIBLE);
                GlideUtil.clear(mContext, binding.aedImg3SeIv);
            } else {
                binding.aedImg3CloseIv.setVisibility(View.VISIBLE);
                binding.aedImg3SeIv.setVisibility(View.VISIBLE);
                binding.aedImg3UnLayout.setVisibility(View.GONE);
                GlideUtil.showGlidePic(mContext, filePath, binding.aedImg3SeIv);
            }
        }
    }

    /**
     * AMap地图初始化
     */
    private void setMapView() {
        // Configures the map, installs the touch and camera listeners, then centers the map on the
        // starting location. The listeners are set before the first setMapCenter, so in add mode
        // the initial camera move already triggers the reverse geocode.
        mMapView = binding.addEditAedMapView.getMap();
        //设置是否显示定位按钮  false:不显示此按钮  true:显示定位按钮
        mMapView.setMyLocationEnabled(false);
        //设置地图缩放比例级别
        CameraUpdate cu = CameraUpdateFactory.zoomTo(16);
        // The initial zoom is 16; setMapCenter later animates to zoom 15 when a starting location
        // exists.
        mMapView.animateCamera(cu);
        //设置地图的UI属性-例如缩放按钮，指北针等
        uiSettings = mMapView.getUiSettings();
        //设置地图Logo位置
        uiSettings.setLogoPosition(0);
        //显示指南针
        uiSettings.setCompassEnabled(true);
        // Zoom buttons are hidden, leaving gestures as the way to zoom.
        uiSettings.setZoomControlsEnabled(false);
        //地图-触摸监听-启用中心点-地址反解析
        mMapView.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Any touch re-enables center-address mode. After a selection, or in edit mode,
                // dragging the map again makes the center drive the address.
                isMapCenterAddress = true;
            }
        });
        //地图-拖动监听-中心变化 来反解析 经纬度 为-地址
        mMapView.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Both user drags and programmatic moves end here. With center-address mode off,
                // the address text and installLatLng are left alone.
                if (!isMapCenterAddress) {
                    return;
                }
                //纬经度
                installLatLng = cameraPosition.target;
                try {
                    // The geocoder and its listener are created once, on the first camera stop
                    // that needs them, and reused for later queries.
                    if (geocodeSearch == null) {
                        geocodeSearch = new GeocodeSearch(mContext);
                        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                            @Override
                            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int type) {
                                // A result is used only when it is non-null, its code equals 1000
                                // and a formatted address is present. Otherwise the shown address
                                // stays as it was.
                                if (regeocodeResult != null && type == 1000) {
                                    if (regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                                        try {
                                            String adressName = "";
                                            // Prefers the title of the first POI. With no POIs, it
                                            // falls back to the formatted address with province,
                                            // city and district removed; for example,
                                            // "ProvinceCityDistrictStreet" becomes "Street".
                                            if (regeocodeResult.getRegeocodeAddress().getPois().size() > 0) {
                                                adressName = regeocodeResult.getRegeocodeAddress().getPois().get(0).getTitle();
                                            } else {
                                                //省
                                                String strProvience = regeocodeResult.getRegeocodeAddress().getProvince();
                                                //市
                                                String strCity = regeocodeResult.getRegeocodeAddress().getCity();
                                                //区/县
                                                String strDistrict = regeocodeResult.getRegeocodeAddress().getDistrict();
                                                String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                                                // Each part is removed only when contained, and
                                                // replace removes every occurrence of it.
                                                if (formatAddress.contains(strProvience)) {
                                                    formatAddress = formatAddress.replace(strProvience, "");
                                                }
                                                if (formatAddress.contains(strCity)) {
                                                    formatAddress = formatAddress.replace(strCity, "");
                                                }
                                                if (formatAddress.contains(strDistrict)) {
                                                    formatAddress = formatAddress.replace(strDistrict, "");
                                                }
                                                adressName = formatAddress;
                                            }
                                            binding.aedInstallAddressTv.setText(adressName);
                                        } catch (Exception e) {
                                            // An exception while building the name is shown in a
                                            // toast together with its message; the address text is
                                            // not changed.
                                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_httpError2), "位置", "\n" + e.getMessage()));
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onGeocodeSearched(GeocodeResult geocodeResult, int type) {
                            }
                        });
                    }
                    // Queries the center just stored in installLatLng, with radius 500 and
                    // coordinate type "autonavi".
                    LatLonPoint latLonPoint = new LatLonPoint(installLatLng.latitude, installLatLng.longitude);
                    RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, "autonavi");
                    // The "all" extension requests the extended result, which is where the POI
                    // list read in the callback comes from.
                    query.setExtensions("all");
                    // The search is asynchronous; the answer arrives in onRegeocodeSearched above.
                    geocodeSearch.getFromLocationAsyn(query);
                } catch (AMapException e) {
                    // An AMapException from creating the geocoder or sending the query is reported
                    // in a toast.
                    ToastUtil.getInstance().toastContent("定位失败1：" + e.getErrorMessage());
                }
            }
        });

        // Chooses the first location: add mode uses the last stored device coordinates, edit mode
        // the record's coordinates.
        if (TextUtils.equals(type, "add")) {
            //add   第一次打开，设置默认地址
            if (installLatLng == null) {
                // If the stored coordinates fail isSpUtilsLatLngValid, the method returns with
                // installLatLng still null. The map keeps its initial view, and the address row
                // refuses to open the selector until a map stop sets a location.
                if (!isSpUtilsLatLngValid()) {
                    return;
                }
                // The coordinates are stored as strings and parsed into doubles here.
                Double startLatitude = Double.parseDouble(SpUtil.getInstance().getString("latitude"));
                Double startLongitude = Double.parseDouble(SpUtil.getInstance().getString("longitude"));
                //位置-纬经度
                installLatLng = new LatLng(startLatitude, startLongitude);
                setMapCenter(installLatLng.latitude, installLatLng.longitude);
            }
        } else {
            //edit    第一次打开，设置默认地址
            //位置-纬经度
            installLatLng = new LatLng(Double.parseDouble(editAedDataChild.getLat()), Double.parseDouble(editAedDataChild.getLng()));
            // In edit mode isMapCenterAddress is already false, so this move keeps the record's
            // address text instead of replacing it with a geocoded one.
            setMapCenter(installLatLng.latitude, installLatLng.longitude);
        }
    }

    //设置地图 中心
    private void setMapCenter(Double latitude, Double longitude) {
        //位置-纬经度
        LatLng startLatLng = new LatLng(latitude, longitude);
        //相机位置
        CameraPosition cp = new CameraPosition(startLatLng, 15, 0, 0);
        // Builds a camera at zoom 15 with no tilt or bearing. It is animated, so
        // onCameraChangeFinish runs once the move settles.
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(cp);
        mMapView.animateCamera(cu);
    }

    @Override
    protected void onDestroy() {
        // Releases the map view when the activity is destroyed, completing the lifecycle started
        // by onCreate in initView.
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        binding.addEditAedMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view resumes drawing together with the activity.
        binding.addEditAedMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view pauses together with the activity.
        binding.addEditAedMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view add its state to the bundle; on recreation that bundle is passed back
        // through onCreate in initView.
        binding.addEditAedMapView.onSaveInstanceState(outState);
    }
}

/*
 * Lists the workers posted to one event, grouped into role tabs, with a search bar and per-row
 * buttons for calling or navigating. initData requests the worker list for the event id passed
 * through enterThis, sending the current search term with it. onSuccess stores the seven role
 * lists in fields and builds one tab per non-empty list. Selecting a tab, either by the first-tab
 * setup or through the listener, makes switchList copy that role's list into the adapter's backing
 * list. The search icon toggles between the tab strip and the search bar; closing the bar or
 * pressing the keyboard's search action requests again with findLike.
 */
package com.md.yuhetong.ui.events;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.adapter.JobInformationItemAdapter;
import com.md.yuhetong.common.bean.JobInformationItemBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.CommonUtils;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.loading.BottomSelectToMapDialog;
import com.md.yuhetong.common.utils.loading.CenterCallPhoneDialog;
import com.md.yuhetong.common.utils.map.MapUtil;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.databinding.ActivityJobInformationBinding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JobInformationActivity extends BaseActivity implements View.OnClickListener {

    private ActivityJobInformationBinding binding;
    private String eventId;
    /**
     * Search term sent as "findLike"; the text watcher keeps it trimmed and in step with the edit
     * box, and it stays null until the user types, in which case JSONObject.put leaves the key out
     * of the body.
     */
    private String findLike;
    private JobInformationItemAdapter jobInformationItemAdapter;
    /**
     * Adapter's backing list, refilled in place by switchList for whichever tab is selected.
     */
    private ArrayList<JobInformationItemBean.DataChild.DataChildDataChild> jobInformationItemBeans;

    public static void enterThis(Context context, String eventName) {
        Intent intent = new Intent(context, JobInformationActivity.class);
        intent.putExtra("eventId", eventName);
        context.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        binding = ActivityJobInformationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.text_jobInformation1);
        initList();
        initEdit();
    }

    private void initEdit() {
        binding.jobInformationSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updating on every edit means a tap on the search icon that closes the bar sends
                // the term exactly as last typed.
                findLike = s.toString().trim();
            }
        });
        binding.jobInformationSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Reads the box directly so the term is current, then toggles the bar through
                    // onClick as an icon tap would, then requests the list with the new term.
                    findLike = binding.jobInformationSearchEdit.getText().toString().trim();
                    onClick(binding.jobInformationFindIv);
                    httpGetJobInformation();
                }
                // Returning false lets the edit box also run its default handling for the action.
                return false;
            }
        });
    }

    private void initList() {
        jobInformationItemBeans = new ArrayList<>();
        jobInformationItemAdapter = new JobInformationItemAdapter(jobInformationItemBeans);
        binding.jobInformationRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.jobInformationRecycler.setAdapter(jobInformationItemAdapter);
        jobInformationItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // position indexes jobInformationItemBeans, which holds the rows of the tab
                // currently selected.
                JobInformationItemBean.DataChild.DataChildDataChild dataChildDataChild = jobInformationItemBeans.get(position);
                if (id == R.id.jobInformationItemPhoneIv) {
                    final String phone = dataChildDataChild.getPhone();
                    // The phone call happens only on the dialog's confirm; dismissing it does
                    // nothing.
                    CenterCallPhoneDialog dialog1 = new CenterCallPhoneDialog(JobInformationActivity.this, phone);
                    dialog1.setTitle(getString(R.string.text_callPhone));
                    dialog1.setOnCallPhoneDialogListener(new CenterCallPhoneDialog.CallPhoneDialogListener() {
                        @Override
                        public void onConfirm() {
                            CommonUtils.callPhone(mContext, phone);
                        }

                        @Override
                        public void onDismiss() {

                        }
                    }).show();
                } else if (id == R.id.jobInformationItemToMapIv) {
                    LatLng latLng;
                    // Both parse calls sit inside the try, so a missing or non-numeric coordinate
                    // makes the tap do nothing.
                    try {
                        latLng = new LatLng(Double.parseDouble(dataChildDataChild.getLat()), Double.parseDouble(dataChildDataChild.getLng()));
                    } catch (NullPointerException | NumberFormatException e) {
                        return;
                    }
                    // Falls back to the worker code when the name is blank, e.g. name "" and code
                    // "W01" give the title "W01".
                    String title = StringUtil.isBlank(dataChildDataChild.getTmp_name()) ? dataChildDataChild.getWorker_code() : dataChildDataChild.getTmp_name();
                    toBuGangMap(title, latLng);
                }
            }
        });
    }

    @Override
    protected void initClick() {
        binding.jobInformationFindIv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            eventId = intent.getStringExtra("eventId");
            httpGetJobInformation();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.jobInformationFindIv) {
            // Tapping while the search bar is hidden only opens it; tapping while it is shown
            // closes it, restores the tab strip and requests again with the current findLike.
            if (binding.jobInformationSearchLayout.getVisibility() == View.GONE) {
                binding.findLineView.setVisibility(View.INVISIBLE);
                binding.jobInformationTabLayout.setVisibility(View.GONE);
                binding.jobInformationSearchLayout.setVisibility(View.VISIBLE);
            } else {
                binding.findLineView.setVisibility(View.VISIBLE);
                httpGetJobInformation();
                binding.jobInformationTabLayout.setVisibility(View.VISIBLE);
                binding.jobInformationSearchLayout.setVisibility(View.GONE);
            }
        }
    }

    private void httpGetJobInformation() {
        JSONObject jsonObject = new JSONObject();
        try {
            // For eventId "42" and findLike "li" the body is {"mls_id":"42","findLike":"li"}.
            jsonObject.put("mls_id", eventId);
            jsonObject.put("findLike", findLike);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_WORKER_LIST, requestBody, mCompositeDisposable, new RetrofitCallback() {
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
                JobInformationItemBean jobInformationItemBean = JSONUtils.toObjectClass(json, JobInformationItemBean.class);
                JobInformationItemBean.DataChild dataChildren = jobInformationItemBean.getData();
                // A null data object leaves the tabs and list from the previous response
                // untouched.
                if (dataChildren != null) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    // Stored in fields because switchList reads them later, whenever a tab is
                    // selected.
                    dataChild100 = dataChildren.getDataChild100();
                    dataChild101 = dataChildren.getDataChild101();
                    dataChild108 = dataChildren.getDataChild108();
                    dataChild109 = dataChildren.getDataChild109();
                    dataChild110 = dataChildren.getDataChild110();
                    dataChild111 = dataChildren.getDataChild111();
                    dataChild112 = dataChildren.getDataChild112();
                    // Labels are added in a fixed order and only for non-null, non-empty lists, so
                    // each tab label maps to a list switchList can copy; if only dataChild108 and
                    // dataChild112 have rows, two tabs appear and the first shows dataChild108.
                    if (dataChild100 != null && !dataChild100.isEmpty()) {
                        arrayList.add("急救跑者");
                    }
                    if (dataChild101 != null && !dataChild101.isEmpty()) {
                        arrayList.add("其他人员");
                    }
                    if (dataChild108 != null && !dataChild108.isEmpty()) {
                        arrayList.add("急救队员");
                    }
                    if (dataChild109 != null && !dataChild109.isEmpty()) {
                        arrayList.add("医疗站志愿者");
                    }
                    if (dataChild110 != null && !dataChild110.isEmpty()) {
                        arrayList.add("救护车志愿者");
                    }
                    if (dataChild111 != null && !dataChild111.isEmpty()) {
                        arrayList.add("医疗观察岗");
                    }
                    if (dataChild112 != null && !dataChild112.isEmpty()) {
                        arrayList.add("指挥人员");
                    }
                    initTopTabChildLayout(arrayList);
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Per-role lists from the last successful response; switchList maps each fixed tab label to
     * exactly one of them.
     */
    private List<JobInformationItemBean.DataChild.DataChildDataChild> dataChild100;
    private List<JobInformationItemBean.DataChild.DataChildDataChild> dataChild101;
    private List<JobInformationItemBean.DataChild.DataChildDataChild> dataChild108;
    private List<JobInformationItemBean.DataChild.DataChildDataChild> dataChild109;
    private List<JobInformationItemBean.DataChild.DataChildDataChild> dataChild110;
    private List<JobInformationItemBean.DataChild.DataChildDataChild> dataChild111;
    private List<JobInformationItemBean.DataChild.DataChildDataChild> dataChild112;
    /**
     * Kept so the next rebuild can detach it before the tabs are removed.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener;

    private void initTopTabChildLayout(ArrayList<String> mItems) {
        // Detaching first keeps removeAllTabs and the addTab calls below from firing the old
        // listener during a rebuild.
        if (onTabSelectedListener != null) {
            binding.jobInformationTabLayout.removeOnTabSelectedListener(onTabSelectedListener);
        }
        binding.jobInformationTabLayout.removeAllTabs();
        // With no roles, switchList gets a label that matches nothing, so it only clears the list
        // and no rows are shown.
        if (mItems.isEmpty()) {
            switchList("");
        }
        for (int i = 0; i < mItems.size(); i++) {
            final String tab = mItems.get(i);
            final TabLayout.Tab tabAt = binding.jobInformationTabLayout.newTab();
            tabAt.setCustomView(R.layout.view_tab_item_layout);
            binding.jobInformationTabLayout.addTab(tabAt);
            TextView tabText = tabAt.getCustomView().findViewById(R.id.tabText);
            tabText.setText(tab);
            // The first tab added becomes selected, but no listener is attached yet, so it is
            // styled as selected and its list loaded here by hand.
            if (i == 0) {
                tabText.setTextColor(ContextCompat.getColor(mContext, R.color.colorFFFFFF));
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tabText.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                switchList(tab);
            } else {
                tabText.setTextColor(ContextCompat.getColor(mContext, R.color.colorProject_Grey1));
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tabText.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            }
        }

        // Attached only after every tab exists, so it reacts to later selections and not to the
        // tabs being added.
        onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabText = tab.getCustomView().findViewById(R.id.tabText);
                tabText.setTextColor(ContextCompat.getColor(mContext, R.color.colorFFFFFF));
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tabText.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                String s = tabText.getText().toString();
                switchList(s);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabText = tab.getCustomView().findViewById(R.id.tabText);
                tabText.setTextColor(ContextCompat.getColor(mContext, R.color.colorProject_Grey1));
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tabText.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        binding.jobInformationTabLayout.addOnTabSelectedListener(onTabSelectedListener);
        binding.jobInformationTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorTransparent));
        binding.jobInformationTabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(mContext, R.drawable.tab_indicator_1));
    }

    /**
     * Always clears first; a title matching no label, such as "", leaves the list empty. Titles
     * come from the tab labels built in onSuccess, which exist only for non-null lists, so addAll
     * receives a list.
     */
    private void switchList(String title) {
        jobInformationItemBeans.clear();
        if (TextUtils.equals(title, "急救跑者")) {
            jobInformationItemBeans.addAll(dataChild100);
        } else if (TextUtils.equals(title, "其他人员")) {
            jobInformationItemBeans.addAll(dataChild101);
        } else if (TextUtils.equals(title, "急救队员")) {
            jobInformationItemBeans.addAll(dataChild108);
        } else if (TextUtils.equals(title, "医疗站志愿者")) {
            jobInformationItemBeans.addAll(dataChild109);
        } else if (TextUtils.equals(title, "救护车志愿者")) {
            jobInformationItemBeans.addAll(dataChild110);
        } else if (TextUtils.equals(title, "医疗观察岗")) {
            jobInformationItemBeans.addAll(dataChild111);
        } else if (TextUtils.equals(title, "指挥人员")) {
            jobInformationItemBeans.addAll(dataChild112);
        }
        jobInformationItemAdapter.notifyDataSetChanged();
    }

    private void toBuGangMap(String toMapTitle, LatLng toLatLng) {
        // At least one of the supported map apps has to be installed
        if (!MapUtil.checkMapAppsIsExist(mContext, "com.autonavi.minimap") && !MapUtil.checkMapAppsIsExist(mContext, "com.baidu.BaiduMap") && !MapUtil.checkMapAppsIsExist(mContext, "com.tencent.map")) {
            ToastUtil.getInstance().toastContent(R.string.text_isMap);
            return;
        }
        // Also needs a valid saved position, because the dialog below parses the stored "latitude"
        // and "longitude" strings as its origin.
        if (!isSpUtilsLatLngValid()) return;
        // The destination is a new LatLng built from toLatLng's coordinates, and the origin is the
        // saved device position.
        BottomSelectToMapDialog bottomSelectToMapDialog = new BottomSelectToMapDialog(this,
                new LatLng(toLatLng.latitude, toLatLng.longitude),
                new LatLng(Double.parseDouble(SpUtil.getInstance().getString("latitude")), Double.parseDouble(SpUtil.getInstance().getString("longitude"))),
                toMapTitle);
        bottomSelectToMapDialog.show();
        // The listener is set after show, and both of its callbacks do nothing.
        bottomSelectToMapDialog.setOnSelectMapListener(new BottomSelectToMapDialog.SelectedMapListener() {
            @Override
            public void onSelectType(int i) {

            }

            @Override
            public void onDismiss() {

            }
        });
    }

}

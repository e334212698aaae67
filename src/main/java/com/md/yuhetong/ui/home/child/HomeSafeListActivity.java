/*
 * Shows a two-column grid of safety items that the caller passes in. enterThis packs the list into
 * the launching Intent under "homeSafeDataBean", and initData reads it back from that same key
 * into the field list. initList hands that list to a MainHomeSafeItemAdapter on a
 * GridLayoutManager with 8 dp gaps. Item clicks are registered but do nothing.
 */
package com.md.yuhetong.ui.home.child;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.common.adapter.MainHomeSafeItemAdapter;
import com.md.yuhetong.common.bean.HomeDataBean;
import com.md.yuhetong.common.utils.CommonUtils;
import com.md.yuhetong.common.utils.list.GridSpaceItemDecoration;
import com.md.yuhetong.databinding.ActivityHomeSafeListBinding;

import java.util.ArrayList;
import java.util.List;

public class HomeSafeListActivity extends BaseActivity {

    private ActivityHomeSafeListBinding binding;

    /**
     * Created once and only changed in place afterwards, so the adapter is constructed with this
     * same list object.
     */
    private List<HomeDataBean.DataChild> homeSafetyDataBeanData = new ArrayList<>();
    private MainHomeSafeItemAdapter mainHomeSafeItemAdapter;

    /**
     * The extra key must match the one read in initData, and the list must be an ArrayList because
     * it travels as Parcelable items.
     */
    public static void enterThis(Context context, ArrayList<HomeDataBean.DataChild> homeSafetyDataBeanData) {
        Intent enterIntent = new Intent(context, HomeSafeListActivity.class);
        enterIntent.putExtra("homeSafeDataBean", homeSafetyDataBeanData);
        context.startActivity(enterIntent);
    }

    @Override
    public View initLayoutView() {
        binding = ActivityHomeSafeListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.text_home2);

        initList();
    }

    private void initList() {
        mainHomeSafeItemAdapter = new MainHomeSafeItemAdapter(homeSafetyDataBeanData);
        binding.homeMoreSafeList.setLayoutManager(new GridLayoutManager(mContext,2));
        // The first argument equals the layout manager's two spans, and both gaps are 8 dp
        // converted to pixels.
        binding.homeMoreSafeList.addItemDecoration(new GridSpaceItemDecoration(2, CommonUtils.dp2px(8), CommonUtils.dp2px(8)));
        binding.homeMoreSafeList.setAdapter(mainHomeSafeItemAdapter);
        mainHomeSafeItemAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    @Override
    protected void initClick() {
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null){
            ArrayList<HomeDataBean.DataChild> temList = intent.getParcelableArrayListExtra("homeSafeDataBean");
            // Clearing and then adding keeps the same list instance rather than assigning a new
            // one, and stops items from doubling if this runs more than once.
            homeSafetyDataBeanData.clear();
            homeSafetyDataBeanData.addAll(temList);
        }
    }

}

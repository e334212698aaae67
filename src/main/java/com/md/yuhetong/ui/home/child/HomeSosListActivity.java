/*
 * Shows a single-column list of first-aid items that the caller passes in. enterThis puts the list
 * into the launching Intent under "homeSosDataBean", and initData copies it back from that key
 * into the field list. initList hands that list to a MainHomeSosItemAdapter on a vertical
 * LinearLayoutManager. Item clicks are registered but empty.
 */
package com.md.yuhetong.ui.home.child;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.common.adapter.MainHomeSosItemAdapter;
import com.md.yuhetong.common.bean.HomeDataBean;
import com.md.yuhetong.common.utils.CommonUtils;
import com.md.yuhetong.common.utils.list.GridSpaceItemDecoration;
import com.md.yuhetong.databinding.ActivityHomeSosListBinding;

import java.util.ArrayList;

public class HomeSosListActivity extends BaseActivity {

    private ActivityHomeSosListBinding binding;

    /**
     * Only ever changed in place, so the adapter keeps working with this one list object.
     */
    private ArrayList<HomeDataBean.DataChild> homeFirstAidDataBeanData = new ArrayList<>();
    private MainHomeSosItemAdapter mainHomeSosItemAdapter;

    /**
     * The key here must match the one read in initData.
     */
    public static void enterThis(Context context, ArrayList<HomeDataBean.DataChild> homeFirstAidDataBeanData){
        Intent enterIntent = new Intent(context, HomeSosListActivity.class);
        enterIntent.putExtra("homeSosDataBean", homeFirstAidDataBeanData);
        context.startActivity(enterIntent);
    }

    @Override
    public View initLayoutView() {
        binding = ActivityHomeSosListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.text_home3);

        initList();
    }

    private void initList() {
        mainHomeSosItemAdapter = new MainHomeSosItemAdapter(homeFirstAidDataBeanData);
        binding.homeMoreSosList.setLayoutManager(new LinearLayoutManager(mContext));
        // One span to match the linear layout, with an 8 dp gap in one direction and none in the
        // other.
        binding.homeMoreSosList.addItemDecoration(new GridSpaceItemDecoration(1, CommonUtils.dp2px(8), 0));
        binding.homeMoreSosList.setAdapter(mainHomeSosItemAdapter);
        mainHomeSosItemAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    @Override
    protected void initClick() {
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null){
            ArrayList<HomeDataBean.DataChild> temList = intent.getParcelableArrayListExtra("homeSosDataBean");
            // Clearing first keeps the same list instance the adapter was given and avoids
            // duplicate entries on a repeated call.
            homeFirstAidDataBeanData.clear();
            homeFirstAidDataBeanData.addAll(temList);
        }
    }

}

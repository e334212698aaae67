/*
 * Backs an ExpandableListView city picker from a list of City groups, each named by a letter and
 * holding Area children. Headers and rows come from view-binding layouts and reuse recycled views.
 * The header of group 0 also hosts a hot-city view built elsewhere, which is moved into whichever
 * header currently shows group 0. getLetterPosition turns an index letter into a group position,
 * and child clicks go to an OnCityItemClickListener as group and child positions.
 */
package com.md.yuhetong.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.md.yuhetong.common.bean.SelectCityBean;
import com.md.yuhetong.databinding.AdapterItemCityAreaHeaderBinding;
import com.md.yuhetong.databinding.AdapterItemCityAreaNameBinding;

import java.util.List;

/**
 * City picker list: one group per letter, its areas as children. The hot-city view sits in the
 * first group's header.
 */
public class SelectCityAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * The caller's list is stored as given, and refreshData replaces it whole.
     */
    private List<SelectCityBean.City> cityBeans;
    /**
     * One view instance is shared across header rebinds; a view can have only one parent, so
     * getGroupView detaches it before adding it.
     */
    private View hotView;
    /**
     * May be null, in which case child clicks do nothing.
     */
    private OnCityItemClickListener listener;

    public interface OnCityItemClickListener {
        /**
         * Only positions are passed, so the receiver looks up the Area itself, for example through
         * getChild.
         */
        void onCityItemClick(int groupPosition, int childPosition);
    }

    public SelectCityAdapter(Context mContext, List<SelectCityBean.City> cityBeans) {
        this.mContext = mContext;
        this.cityBeans = cityBeans;
    }

    /**
     * Swaps the list reference, then notifyDataSetChanged makes the list ask again for counts and
     * views.
     */
    public void refreshData(List<SelectCityBean.City> cityBeans) {
        this.cityBeans = cityBeans;
        notifyDataSetChanged();
    }

    /**
     * Takes effect only when the header of group 0 is next bound.
     */
    public void setHotView(View hotView) {
        this.hotView = hotView;
    }

    public void setListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Group of the given letter; 0 (the top, with the hot cities) when no group has it.
     */
    public int getLetterPosition(String letter) {
        // Linear scan where the first matching group name wins. Example: groups "#", "A", "B" and
        // letter "B" give 2, while letter "Z" gives 0.
        for (int i = 0; i < cityBeans.size(); i++) {
            if (TextUtils.equals(cityBeans.get(i).getName(), letter)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getGroupCount() {
        return cityBeans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null area list counts as zero children, so such a group shows only its header.
        List<SelectCityBean.Area> lists = cityBeans.get(groupPosition).getLists();
        return lists == null ? 0 : lists.size();
    }

    @Override
    public SelectCityBean.City getGroup(int groupPosition) {
        return cityBeans.get(groupPosition);
    }

    @Override
    public SelectCityBean.Area getChild(int groupPosition, int childPosition) {
        // There is no null check here; the list asks only for positions below getChildrenCount,
        // which is zero when the list is null.
        return cityBeans.get(groupPosition).getLists().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids. With hasStableIds false, the list does not rely on them across
        // data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled header is rebound, otherwise a new one is inflated without being attached to
        // the parent.
        AdapterItemCityAreaHeaderBinding binding = convertView == null
                ? AdapterItemCityAreaHeaderBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : AdapterItemCityAreaHeaderBinding.bind(convertView);
        binding.headerName.setText(getGroup(groupPosition).getName());
        // Recycled headers may still hold the hot view; it moves to whichever view shows group 0.
        binding.hotParent.removeAllViews();
        // Both conditions must hold; without a hot view, group 0 looks like any other header.
        boolean showHot = groupPosition == 0 && hotView != null;
        if (showHot) {
            // addView throws IllegalStateException for a view that already has a parent, so it is
            // first detached from the old header.
            if (hotView.getParent() != null) {
                ((ViewGroup) hotView.getParent()).removeView(hotView);
            }
            binding.hotParent.addView(hotView);
        }
        // GONE collapses the empty container on every header except the one hosting the hot view.
        binding.hotParent.setVisibility(showHot ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A recycled row is rebound, otherwise a new one is inflated without being attached to the
        // parent.
        AdapterItemCityAreaNameBinding binding = convertView == null
                ? AdapterItemCityAreaNameBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : AdapterItemCityAreaNameBinding.bind(convertView);
        binding.areaName.setText(getChild(groupPosition, childPosition).getShort_name());
        // A new listener is set on each bind and captures this bind's positions, so a recycled row
        // reports the group and child it currently shows.
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onCityItemClick(groupPosition, childPosition);
            }
        });
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are reported as selectable; the click itself is sent to the listener by the
        // row's own click listener.
        return true;
    }
}

/*
 * Lists the customer service topics from ParameterConst.CUSTOMER_SERVICE_ITEM and opens a details
 * screen for the tapped one. A separate call row offers to dial the number held in
 * text_eventDetails7 after a confirming dialog.
 */
package com.md.yuhetong.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.base.ParameterConst;
import com.md.yuhetong.common.adapter.CustomerServiceItemAdapter;
import com.md.yuhetong.common.utils.CommonUtils;
import com.md.yuhetong.common.utils.loading.CenterCallPhoneDialog;
import com.md.yuhetong.databinding.ActivityCustomerServiceBinding;

public class CustomerServiceActivity extends BaseActivity implements View.OnClickListener {

    private ActivityCustomerServiceBinding binding;
    private CustomerServiceItemAdapter customerServiceItemAdapter;

    public static void enterThis(Context context) {
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        binding = ActivityCustomerServiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.text_mine4);
        initList();
    }

    @Override
    protected void initData() {

    }

    private void initList() {
        // The adapter and the click handler read the same CUSTOMER_SERVICE_ITEM list, so a row's
        // position indexes the entry that row shows.
        customerServiceItemAdapter = new CustomerServiceItemAdapter(ParameterConst.CUSTOMER_SERVICE_ITEM);
        binding.customerServiceRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.customerServiceRecycler.setAdapter(customerServiceItemAdapter);
        customerServiceItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Each entry is a String[] passed whole; the details screen reads index 0 as its title
            // and index 1 as the key for its content request.
            CustomerServiceDetailsActivity.enterThis(mContext, ParameterConst.CUSTOMER_SERVICE_ITEM.get(position));
        });
    }

    @Override
    protected void initClick() {
        binding.customerServiceCallLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.customerServiceCallLayout) {
            // The dialog shows the number from text_eventDetails7 under the text_eventDetails6
            // title. Only onConfirm dials, and dismissing does nothing.
            new CenterCallPhoneDialog(CustomerServiceActivity.this,
                    getString(R.string.text_eventDetails7))
                    .setTitle(getString(R.string.text_eventDetails6))
                    .setOnCallPhoneDialogListener(new CenterCallPhoneDialog.CallPhoneDialogListener() {
                        @Override
                        public void onConfirm() {
                            CommonUtils.callPhone(mContext, getString(R.string.text_eventDetails7));
                        }

                        @Override
                        public void onDismiss() {

                        }
                    }).show();
        }
    }
}

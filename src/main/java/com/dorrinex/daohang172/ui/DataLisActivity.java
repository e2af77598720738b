/*
 * Menu screen with two entries that each open SubwayBusWebViewActivity, one with TYPE_BUS and one
 * with TYPE_SUBWAY.
 */
package com.dorrinex.daohang172.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.jiejieliu.gaoqingdaohang.R;

/**
 * Lists the bus and subway pages, each opened in SubwayBusWebViewActivity.
 */
public class DataLisActivity extends BaseActivity<ViewDataBinding> {

    public static void startIntent(Context context, int type, long id) {
        Intent intent = new Intent(context, DataLisActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_data_list;
    }

    @Override
    public void init() {
        // setCustomTitle also wires the bar's back arrow to close this screen.
        setCustomTitle(getString(R.string.ui_data_list_title));
        // Each click passes this activity as the context, so the web screen opens on top of this
        // one.
        findViewById(R.id.dataBus).setOnClickListener(v -> SubwayBusWebViewActivity.startIntent(this, SubwayBusWebViewActivity.TYPE_BUS));
        findViewById(R.id.dataSubway).setOnClickListener(v -> SubwayBusWebViewActivity.startIntent(this, SubwayBusWebViewActivity.TYPE_SUBWAY));
    }
}

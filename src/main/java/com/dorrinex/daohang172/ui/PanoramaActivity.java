/*
 * Hosts a Baidu PanoramaView for one place and forwards the activity's resume, pause and destroy
 * to it. init reads the place from the intent and, when one is present, points the panorama at it
 * and shows its address.
 */
package com.dorrinex.daohang172.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.dorrinex.daohang172.entity.PoiBean;
import com.jiejieliu.gaoqingdaohang.R;

/**
 * Street view of the place passed as the "poi" extra (a PoiBean with latitude, longitude and,
 * from the details page, its address).
 */
public class PanoramaActivity extends BaseActivity<ViewDataBinding> {

    private PanoramaView panoramaView;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_panorama;
    }

    @Override
    public void init() {
        setCustomTitle(getString(R.string.ui_panorama_title));
        panoramaView = findViewById(R.id.panoramaView);
        TextView address = findViewById(R.id.panoramaAddress);
        PoiBean poi = getIntent().getParcelableExtra("poi");
        if (poi == null) {
            address.setVisibility(View.GONE);
            // Without a place the panorama is left unset and only the address row is hidden.
            return;
        }
        // setPanorama takes longitude first and latitude second, the reverse of the order PoiBean
        // is usually read in.
        panoramaView.setPanorama(poi.getLongitude(), poi.getLatitude());
        address.setText(poi.getAddress());
        address.setVisibility(TextUtils.isEmpty(poi.getAddress()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        panoramaView.onResume();
    }

    @Override
    public void onPause() {
        // Paused before super.onPause, and destroyed before super.onDestroy, so the view stops
        // while the activity is still fully alive.
        panoramaView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        panoramaView.destroy();
        super.onDestroy();
    }
}

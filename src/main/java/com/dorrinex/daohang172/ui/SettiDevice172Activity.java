/*
 * A settings screen for four map options kept in SettingConfig: traffic, zoom gestures, overlook
 * and rotation. Each row's click handler flips its stored flag and then redraws that row's switch
 * image from the value read back. setSwitchs draws all four images when the screen opens. Closing
 * the screen posts a DismissDialogEventBus event.
 */
package com.dorrinex.daohang172.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.dorrinex.daohang172.databinding.ActivityDeviceSettingBinding;
import com.dorrinex.daohang172.entity.DismissDialogEventBus;
import com.dorrinex.daohang172.entity.SettingConfig;
import com.jiejieliu.gaoqingdaohang.R;

import org.greenrobot.eventbus.EventBus;

public class SettiDevice172Activity extends BaseActivity<ActivityDeviceSettingBinding> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_device_setting;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void init() {
        setCustomTitle("设置管理");

        // The rotation row's listener is registered here; the zoom and overlook listeners are
        // registered inside setSwitchs.
        setRotateClick();

        viewBinding.trafficItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The image follows the value read back after the write, not a local guess, so it
                // always shows the stored state.
                SettingConfig.setTrafficEnable(!SettingConfig.isTrafficEnable());

                viewBinding.trafficSwitch.setImageResource((SettingConfig.isTrafficEnable()) ? R.mipmap.switch_yes : R.mipmap.switch_no);
            }
        });

        setSwitchs();
    }

    /**
     * Draws each switch from the current config so the screen opens in step with storage. It also
     * registers the zoom and overlook row listeners.
     */
    private void setSwitchs() {
        viewBinding.overlookSwitch.setImageResource((SettingConfig.isOverlookEnable()) ? R.mipmap.switch_yes : R.mipmap.switch_no);
        viewBinding.zoomItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingConfig.setZoomGesturesEnabled(!SettingConfig.isZoomGesturesEnabled());

                viewBinding.zoomSwitch.setImageResource((SettingConfig.isZoomGesturesEnabled()) ? R.mipmap.switch_yes : R.mipmap.switch_no);
            }
        });

        viewBinding.zoomSwitch.setImageResource((SettingConfig.isZoomGesturesEnabled()) ? R.mipmap.switch_yes : R.mipmap.switch_no);

        viewBinding.trafficSwitch.setImageResource((SettingConfig.isTrafficEnable()) ? R.mipmap.switch_yes : R.mipmap.switch_no);
        viewBinding.rotateSwitch.setImageResource((SettingConfig.isRotateEnable()) ? R.mipmap.switch_yes : R.mipmap.switch_no);
        viewBinding.overlookItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingConfig.setOverlookEnable(!SettingConfig.isOverlookEnable());

                viewBinding.overlookSwitch.setImageResource((SettingConfig.isOverlookEnable()) ? R.mipmap.switch_yes : R.mipmap.switch_no);
            }
        });
    }

    private void setRotateClick() {
        viewBinding.rotateItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingConfig.setRotateEnable(!SettingConfig.isRotateEnable());

                viewBinding.rotateSwitch.setImageResource((SettingConfig.isRotateEnable()) ? R.mipmap.switch_yes : R.mipmap.switch_no);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Posted after super.onDestroy on the default bus, so every DismissDialogEventBus
        // subscriber is told each time this screen is destroyed.
        EventBus.getDefault().post(new DismissDialogEventBus());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The banner container is looked up by id rather than through the binding, and the banner
        // is requested again on every resume.
        adControl.showBannerAd(findViewById(R.id.adLinearLayout), this);
    }
}

/*
 * Offers map display settings: two base map styles, an overlook toggle, a real-time traffic switch
 * and a rotation switch. Each tap updates its icon and writes the new value through SettingConfig
 * straight away. The overlook flag is also kept in a static field that outlives any one dialog.
 * Closing the dialog posts a DismissDialogEventBus event on the default EventBus so subscribers
 * can react.
 */
package com.dorrinex.daohang172.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorrinex.daohang172.entity.DismissDialogEventBus;
import com.dorrinex.daohang172.entity.SettingConfig;
import com.jiejieliu.gaoqingdaohang.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

import org.greenrobot.eventbus.EventBus;

public class StyleDialog extends AbsBaseCircleDialog {
    public ImageView mapStyle1View;
    public ImageView mapStyle3View;
    /**
     * Static, so the value is shared by every StyleDialog and survives after the dialog is
     * dismissed.
     */
    public static boolean overLook = false;
    public RelativeLayout trafficLayout;
    public ImageView overLookView;
    public static boolean isOverLook() {
        return overLook;
    }

    /**
     * Returns the value just stored, so a caller can set the flag and use the result in one
     * expression.
     */
    public static boolean setOverLook(boolean b) {
        overLook = b;
        return overLook;
    }

    public RelativeLayout rotateLayout;

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onMapStyle1Click(View view) {
        selectMapStyle(0);
    }

    private void onMapStyle3Click(View view) {
        selectMapStyle(2);
    }

    /**
     * Writes the static overLook flag, not a per-instance field, so creating a new dialog resets
     * the flag for all instances.
     */
    public static StyleDialog newInstance(boolean overLookLocal) {
        StyleDialog dialog = new StyleDialog();
        overLook = overLookLocal;
        dialog.B(0.8F);
        dialog.v(Gravity.CENTER);
        dialog.q(Color.parseColor("#ffffff"));
        return dialog;
    }

    /**
     * The style image fields must be assigned before selectMapStyle runs near the end, because it
     * sets images on them directly.
     */
    public final void initViews(View view) {
        view.findViewById(R.id.closeImg3).setOnClickListener(view1 -> onCloseClick(view1));
        trafficLayout = view.findViewById(R.id.relLW);
        ImageView trafficCheckBox = view.findViewById(R.id.imgCheckbox);
        ImageView rotateCheckBox = view.findViewById(R.id.switchRotate);
        rotateLayout = view.findViewById(R.id.relClickXz);
        view.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mapStyle1View = view.findViewById(R.id.map1);
        mapStyle1View.setOnClickListener(view1 -> onMapStyle1Click(view1));
        overLookView = view.findViewById(R.id.map2);
        overLookView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the static flag, stores it as 1 or 0 in SettingConfig, then redraws the
                // icon from the new value.
                setOverLook(!isOverLook());
                SettingConfig.setMapTagOverLook(isOverLook() ? 1 : 0);
                overLookView.setImageResource(isOverLook() ? R.mipmap.mapstyle2_s : R.mipmap.mapstyle2_n);
            }
        });
        mapStyle3View = view.findViewById(R.id.map3);
        mapStyle3View.setOnClickListener(view12 -> onMapStyle3Click(view12));

        // 初始化数据
        overLookView.setImageResource(overLook ? R.mipmap.mapstyle2_s : R.mipmap.mapstyle2_n);
        // Restores the saved style; a saved tag other than 0 or 2 leaves both style images
        // unselected.
        selectMapStyle(SettingConfig.getMapTag());
        // 实时路况
        trafficCheckBox.setImageResource(SettingConfig.isTrafficEnable() ? R.mipmap.switch_yes : R.mipmap.switch_no);
        // Toggles the stored traffic setting and re-reads it to pick the icon, so the icon shows
        // what SettingConfig holds after the write.
        trafficLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingConfig.setTrafficEnable(!SettingConfig.isTrafficEnable());
                trafficCheckBox.setImageResource(SettingConfig.isTrafficEnable() ? R.mipmap.switch_yes : R.mipmap.switch_no);
            }
        });

        rotateCheckBox.setImageResource(SettingConfig.isRotateEnable() ? R.mipmap.switch_yes : R.mipmap.switch_no);
        // Works the same way as the traffic switch but on the rotation setting.
        rotateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingConfig.setRotateEnable(!SettingConfig.isRotateEnable());
                rotateCheckBox.setImageResource(SettingConfig.isRotateEnable() ? R.mipmap.switch_yes : R.mipmap.switch_no);
            }
        });
    }

    /**
     * Only 0 and 2 are persisted; for any other value both images show the unselected state and
     * SettingConfig is not written.
     */
    public final void selectMapStyle(int type) {
        mapStyle1View.setImageResource(type == 0 ? R.mipmap.mapstyle1_s : R.mipmap.mapstyle1_n);
        mapStyle3View.setImageResource(type == 2 ? R.mipmap.mapstyle3_s : R.mipmap.mapstyle3_n);

        if (type == 0) {
            SettingConfig.setMapTag(0);
        } else if (type == 2) {
            SettingConfig.setMapTag(2);
        }
    }

    @Override
    public View m(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_style, viewGroup, false);
        initViews(view);
        return view;
    }

    /**
     * The event is posted after the superclass has handled the dismissal, whether the dialog was
     * closed by either close icon or by another route.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBus.getDefault().post(new DismissDialogEventBus());
    }
}

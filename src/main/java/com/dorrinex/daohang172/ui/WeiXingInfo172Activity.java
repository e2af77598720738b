/*
 * Shows live satellite data from Android's GNSS status. init binds the two count labels and a
 * plain string list and shows zero counts. On Android N and later it also registers a GnssStatus
 * callback on the main looper, plus 1-second GPS updates whose listener does nothing. Each status
 * change goes through showStatus, which rebuilds every row and recounts the satellites used in the
 * fix. onDestroy undoes both registrations through the locationManager set in init.
 */
package com.dorrinex.daohang172.ui;

import android.content.Context;
import android.location.GnssStatus;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jiejieliu.gaoqingdaohang.R;

/**
 * Satellites as Android's GNSS status reports them: how many, how many are used in the fix, and
 * each one's id, system and signal. The list follows every status change.
 */
public class WeiXingInfo172Activity extends BaseActivity<ViewDataBinding> {

    private LocationManager locationManager;
    private TextView countText, usedText;
    private ArrayAdapter<String> adapter;
    /** GNSS status is only reported while the GPS engine runs, so GPS updates are kept on. */
    private final LocationListener locationListener = location -> { };
    private GnssStatus.Callback gnssCallback;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_weixing_info;
    }

    @Override
    public void init() {
        setCustomTitle(getString(R.string.ui_satellite_title));
        countText = findViewById(R.id.satelliteCount);
        usedText = findViewById(R.id.satelliteUsed);
        adapter = new ArrayAdapter<>(this, R.layout.item_satellite);
        ((ListView) findViewById(R.id.satelliteList)).setAdapter(adapter);
        // Zeros are shown before the first status arrives. They stay for good below Android N or
        // when registration fails.
        showCounts(0, 0);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // GnssStatus and its callback exist only from API 24, so older devices get just the zero
        // counts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        gnssCallback = new GnssStatus.Callback() {
            @Override
            public void onSatelliteStatusChanged(@NonNull GnssStatus status) {
                showStatus(status);
            }
        };
        try {
            // The main-looper Handler delivers callbacks on the UI thread, where the adapter and
            // labels may be touched.
            locationManager.registerGnssStatusCallback(gnssCallback, new Handler(Looper.getMainLooper()));
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears and rebuilds the whole list each time: 12 satellites with 7 in the fix give 12 rows
     * and counts of 12 and 7.
     */
    private void showStatus(GnssStatus status) {
        int used = 0;
        adapter.clear();
        for (int i = 0; i < status.getSatelliteCount(); i++) {
            if (status.usedInFix(i)) {
                used++;
            }
            adapter.add(getString(R.string.ui_satellite_row, systemName(status.getConstellationType(i)), status.getSvid(i),
                    status.getCn0DbHz(i), status.usedInFix(i) ? getString(R.string.ui_satellite_in_fix) : ""));
        }
        showCounts(status.getSatelliteCount(), used);
    }

    private void showCounts(int count, int used) {
        countText.setText(getString(R.string.ui_satellite_count, count));
        usedText.setText(getString(R.string.ui_satellite_used, used));
    }

    /**
     * Constellation types not listed here, including unknown ones, fall through to the default
     * label.
     */
    private static String systemName(int constellationType) {
        switch (constellationType) {
            case GnssStatus.CONSTELLATION_GPS:
                return "GPS";
            case GnssStatus.CONSTELLATION_SBAS:
                return "SBAS";
            case GnssStatus.CONSTELLATION_GLONASS:
                return "GLONASS";
            case GnssStatus.CONSTELLATION_QZSS:
                return "QZSS";
            case GnssStatus.CONSTELLATION_BEIDOU:
                return "北斗";
            case GnssStatus.CONSTELLATION_GALILEO:
                return "Galileo";
            case GnssStatus.CONSTELLATION_IRNSS:
                return "IRNSS";
            default:
                return "未知";
        }
    }

    @Override
    public void onDestroy() {
        // gnssCallback stays null below Android N, where nothing was registered.
        if (gnssCallback != null) {
            locationManager.unregisterGnssStatusCallback(gnssCallback);
        }
        locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }
}

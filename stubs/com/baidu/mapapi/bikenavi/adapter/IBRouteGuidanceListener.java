// Stands in for the Baidu ride navigation SDK's IBRouteGuidanceListener.
package com.baidu.mapapi.bikenavi.adapter;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.bikenavi.model.BikeRouteDetailInfo;
import com.baidu.mapapi.bikenavi.model.IBRouteIconInfo;
import com.baidu.mapapi.walknavi.model.RouteGuideKind;

/**
 * Ride guidance callbacks on the main looper. The stand-in sends onGetRouteDetailInfo once, then
 * per step onRouteGuideKind, onRoadGuideTextUpdate, onRemainDistanceUpdate, onRemainTimeUpdate
 * and onNaviLocationUpdate, and at the end onRouteGuideKind(Dest) and onArriveDest. There is no
 * GPS or yawing here, so the rest stay silent.
 */
public interface IBRouteGuidanceListener {

    void onRouteGuideIconUpdate(Drawable icon);

    void onRouteGuideKind(RouteGuideKind kind);

    void onRouteGuideIconInfoUpdate(IBRouteIconInfo iconInfo);

    /** text: the instruction; others: what remains. */
    void onRoadGuideTextUpdate(CharSequence text, CharSequence others);

    void onRemainDistanceUpdate(CharSequence distance);

    void onRemainTimeUpdate(CharSequence time);

    void onGpsStatusChange(CharSequence text, Drawable icon);

    void onRouteFarAway(CharSequence text, Drawable icon);

    void onRoutePlanYawing(CharSequence text, Drawable icon);

    void onReRouteComplete();

    void onArriveDest();

    void onVibrate();

    void onGetRouteDetailInfo(BikeRouteDetailInfo info);

    void onNaviLocationUpdate();
}

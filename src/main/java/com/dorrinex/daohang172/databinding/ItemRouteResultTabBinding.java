/*
 * View binding for a route result tab with a LinearLayout root. bind looks up five required
 * children and keeps only the root. Three of those IDs come from R classes of other packages
 * rather than the app's own, so the layout must use those library IDs for the lookups to succeed.
 */
package com.dorrinex.daohang172.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jiejieliu.gaoqingdaohang.R;

public final class ItemRouteResultTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemRouteResultTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomCollection, @NonNull TextView distance, @NonNull TextView prefer,
      @NonNull TextView time, @NonNull TextView trafficLight) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteResultTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first missing view stops the rest. id then holds that
    // view's ID for the message after the block.
    missingId: {
      id = R.id.bottom_collection;
      LinearLayout bottomCollection = rootView.findViewById(id);
      if (bottomCollection == null) {
        break missingId;
      }

      // distance and traffic_light resolve through the navigation SDK's R class and time through
      // the androidx media R class. Changing a layout ID means changing the R class used here.
      id = com.baidu.navisdk.embed.R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.prefer;
      TextView prefer = rootView.findViewById(id);
      if (prefer == null) {
        break missingId;
      }

      id = androidx.media.R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = com.baidu.navisdk.embed.R.id.traffic_light;
      TextView trafficLight = rootView.findViewById(id);
      if (trafficLight == null) {
        break missingId;
      }

      return new ItemRouteResultTabBinding((LinearLayout) rootView, bottomCollection, distance,
          prefer, time, trafficLight);
    }
    // getResourceName turns the failing ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

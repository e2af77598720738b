/*
 * View binding whose root is a public, non-final field with no constructor or bind method; it
 * stays null until assigned.
 */
package com.dorrinex.daohang172.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopuPermissionBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

/*
 * Wraps a layout whose root view is itself a FragmentContainerView and gives typed access to it.
 * Both inflate overloads end in bind, or callers can call bind on a view inflated elsewhere.
 * Either way, getRoot and tvMainFragment return the same view object.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;

public final class ActivityTvMainBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView tvMainFragment;

  private ActivityTvMainBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView tvMainFragment) {
    this.rootView = rootView;
    this.tvMainFragment = tvMainFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root stays detached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the result is the layout root and not the parent.
    // Attaching is done by hand below, so passing true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_tv_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only bound view, so the cast throws ClassCastException if the view passed in
    // is of another type.
    FragmentContainerView tvMainFragment = (FragmentContainerView) rootView;

    return new ActivityTvMainBinding((FragmentContainerView) rootView, tvMainFragment);
  }
}

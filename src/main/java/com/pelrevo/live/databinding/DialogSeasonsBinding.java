/*
 * Binds a layout whose LinearLayout root contains one RecyclerView, exposed as recyclerSeasons.
 * Inflating delegates to bind. bind either finds that RecyclerView under the root and builds the
 * binding, or throws with the resource name of its id.
 */
package com.pelrevo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class DialogSeasonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerSeasons;

  /**
   * Only bind invokes this, after confirming that recyclerSeasons is non-null.
   */
  private DialogSeasonsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerSeasons) {
    this.rootView = rootView;
    this.recyclerSeasons = recyclerSeasons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_seasons, parent, false);
    // attachToParent true calls addView on parent, so that case requires a non-null parent; the
    // inflater itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeasonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.recyclerSeasons;
      RecyclerView recyclerSeasons = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerSeasons == null) {
        break missingId;
      }

      return new DialogSeasonsBinding((LinearLayout) rootView, recyclerSeasons);
    }
    // The block is left this way only through the break, so id here is always
    // ViewIds.recyclerSeasons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

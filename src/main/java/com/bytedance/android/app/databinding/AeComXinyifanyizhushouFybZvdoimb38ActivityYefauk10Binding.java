/*
 * Binds a layout whose root is a LinearLayout holding one required TextView, and exposes that view
 * as a typed field. Callers either use inflate, which builds the view tree and then passes its
 * root to bind, or call bind on a root they already inflated. If the view is absent, bind throws a
 * NullPointerException naming its ID.
 */
package com.bytedance.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xinyifanyizhushou.fyb.R;

public final class AeComXinyifanyizhushouFybZvdoimb38ActivityYefauk10Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextRnincx;

  private AeComXinyifanyizhushouFybZvdoimb38ActivityYefauk10Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextRnincx) {
    this.rootView = rootView;
    this.tvTextRnincx = tvTextRnincx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AeComXinyifanyizhushouFybZvdoimb38ActivityYefauk10Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AeComXinyifanyizhushouFybZvdoimb38ActivityYefauk10Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false lets the parent supply layout parameters without attaching the view,
    // which is added explicitly below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ae_com_xinyifanyizhushou_fyb_zvdoimb38_activity_yefauk10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AeComXinyifanyizhushouFybZvdoimb38ActivityYefauk10Binding bind(@NonNull View rootView) {
    // id is set before the lookup so that, after the break, it still holds the ID that was not
    // found for the message below.
    int id;
    missingId: {
      id = R.id.tv_text_rnincx;
      TextView tvTextRnincx = rootView.findViewById(id);
      if (tvTextRnincx == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AeComXinyifanyizhushouFybZvdoimb38ActivityYefauk10Binding((LinearLayout) rootView,
          tvTextRnincx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

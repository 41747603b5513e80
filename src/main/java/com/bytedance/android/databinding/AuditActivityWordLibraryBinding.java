/*
 * Binds the word library layout, a ConstraintLayout root with ten required views: a back image, a
 * title bar, an empty-state container, a RadioGroup with three RadioButtons, a RecyclerView, a
 * title text and a plain View. inflate builds the tree from R.layout.audit_activity_word_library
 * and hands the root to bind. bind looks up every ID in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first ID not found.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class AuditActivityWordLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  /**
   * The title bar is a ConstraintLayout container; the text is in title.
   */
  @NonNull
  public final ConstraintLayout myTitle;

  /**
   * Typed as LinearLayout, so the layout must declare no_data_layout as a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbLearnt;

  @NonNull
  public final RadioButton rbNotLearnt;

  /**
   * The lookup only checks that the view exists; the adapter and layout manager are set elsewhere.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View view;

  @NonNull
  public final RadioGroup wordGroup;

  private AuditActivityWordLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImg, @NonNull ConstraintLayout myTitle,
      @NonNull LinearLayout noDataLayout, @NonNull RadioButton rbAll, @NonNull RadioButton rbLearnt,
      @NonNull RadioButton rbNotLearnt, @NonNull RecyclerView recyclerView, @NonNull TextView title,
      @NonNull View view, @NonNull RadioGroup wordGroup) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.myTitle = myTitle;
    this.noDataLayout = noDataLayout;
    this.rbAll = rbAll;
    this.rbLearnt = rbLearnt;
    this.rbNotLearnt = rbNotLearnt;
    this.recyclerView = recyclerView;
    this.title = title;
    this.view = view;
    this.wordGroup = wordGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditActivityWordLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditActivityWordLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by addView only when asked, which requires a non-null parent
    // in that case.
    View root = inflater.inflate(R.layout.audit_activity_word_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditActivityWordLibraryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the first missing view and the message
    // names it.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.my_title;
      ConstraintLayout myTitle = rootView.findViewById(id);
      if (myTitle == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }

      // The three RadioButtons are looked up as separate required IDs; they are not reached
      // through wordGroup.
      id = R.id.rb_all;
      RadioButton rbAll = rootView.findViewById(id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_learnt;
      RadioButton rbLearnt = rootView.findViewById(id);
      if (rbLearnt == null) {
        break missingId;
      }

      id = R.id.rb_not_learnt;
      RadioButton rbNotLearnt = rootView.findViewById(id);
      if (rbNotLearnt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The ID here is literally view, and the lookup fails the same way as the others if it is
      // absent.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.word_group;
      RadioGroup wordGroup = rootView.findViewById(id);
      if (wordGroup == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new AuditActivityWordLibraryBinding((ConstraintLayout) rootView, backImg, myTitle,
          noDataLayout, rbAll, rbLearnt, rbNotLearnt, recyclerView, title, view, wordGroup);
    }
    // For example, if rb_learnt is missing, the earlier views are found, id is R.id.rb_learnt at
    // the break, and the message ends with id/rb_learnt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

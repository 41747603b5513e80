/*
 * Wraps the inflated audit_activity_word_practice layout in an object holding a typed, non-null
 * reference to each of fifteen child views plus the ConstraintLayout root. Callers get an instance
 * only through the static inflate overloads or bind. Both inflate overloads end in bind, which
 * looks up every child by its generated id and either builds the binding or throws. All fields are
 * final and set once by the private constructor, so a binding stays tied to the one view tree it
 * was bound to, and inflating again yields a new instance with new views.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class AuditActivityWordPracticeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers receive the root typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBtnLayout;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView btnMarkKnown;

  @NonNull
  public final TextView btnMarkUnknown;

  @NonNull
  public final TextView btnShow;

  @NonNull
  public final ConstraintLayout myTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCompletedCount;

  @NonNull
  public final TextView tvNotStartedCount;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordDef;

  @NonNull
  public final TextView tvWordTitle;

  /**
   * Typed as plain View, so callers must cast it to use anything beyond the View API.
   */
  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout wordDefinitionLayout;

  @NonNull
  public final LinearLayout wordLearn;

  /**
   * Private so that only bind creates instances, and only after every argument has been checked
   * for null.
   */
  private AuditActivityWordPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBtnLayout, @NonNull ImageView backImg,
      @NonNull TextView btnMarkKnown, @NonNull TextView btnMarkUnknown, @NonNull TextView btnShow,
      @NonNull ConstraintLayout myTitle, @NonNull TextView title,
      @NonNull TextView tvCompletedCount, @NonNull TextView tvNotStartedCount,
      @NonNull TextView tvWord, @NonNull TextView tvWordDef, @NonNull TextView tvWordTitle,
      @NonNull View view, @NonNull LinearLayout wordDefinitionLayout,
      @NonNull LinearLayout wordLearn) {
    this.rootView = rootView;
    this.actionBtnLayout = actionBtnLayout;
    this.backImg = backImg;
    this.btnMarkKnown = btnMarkKnown;
    this.btnMarkUnknown = btnMarkUnknown;
    this.btnShow = btnShow;
    this.myTitle = myTitle;
    this.title = title;
    this.tvCompletedCount = tvCompletedCount;
    this.tvNotStartedCount = tvNotStartedCount;
    this.tvWord = tvWord;
    this.tvWordDef = tvWordDef;
    this.tvWordTitle = tvWordTitle;
    this.view = view;
    this.wordDefinitionLayout = wordDefinitionLayout;
    this.wordLearn = wordLearn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditActivityWordPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no LayoutParams from a parent and is left
    // unattached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditActivityWordPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, so the inflater never attaches by itself; a
    // non-null parent only supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.audit_activity_word_practice, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws after root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static AuditActivityWordPracticeBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id kept for the error message.
    int id;
    // Views are looked up in this fixed order, and the first absent one decides the id in the
    // exception; for example, if both back_img and title were missing, the message names back_img
    // because it is checked second.
    missingId: {
      id = R.id.action_btn_layout;
      LinearLayout actionBtnLayout = rootView.findViewById(id);
      if (actionBtnLayout == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.btn_mark_known;
      TextView btnMarkKnown = rootView.findViewById(id);
      if (btnMarkKnown == null) {
        break missingId;
      }

      id = R.id.btn_mark_unknown;
      TextView btnMarkUnknown = rootView.findViewById(id);
      if (btnMarkUnknown == null) {
        break missingId;
      }

      id = R.id.btn_show;
      TextView btnShow = rootView.findViewById(id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.my_title;
      ConstraintLayout myTitle = rootView.findViewById(id);
      if (myTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_completed_count;
      TextView tvCompletedCount = rootView.findViewById(id);
      if (tvCompletedCount == null) {
        break missingId;
      }

      id = R.id.tv_not_started_count;
      TextView tvNotStartedCount = rootView.findViewById(id);
      if (tvNotStartedCount == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_word_def;
      TextView tvWordDef = rootView.findViewById(id);
      if (tvWordDef == null) {
        break missingId;
      }

      id = R.id.tv_word_title;
      TextView tvWordTitle = rootView.findViewById(id);
      if (tvWordTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.word_definition_layout;
      LinearLayout wordDefinitionLayout = rootView.findViewById(id);
      if (wordDefinitionLayout == null) {
        break missingId;
      }

      id = R.id.word_learn;
      LinearLayout wordLearn = rootView.findViewById(id);
      if (wordLearn == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of another type passes every
      // lookup above and then fails here with ClassCastException.
      return new AuditActivityWordPracticeBinding((ConstraintLayout) rootView, actionBtnLayout,
          backImg, btnMarkKnown, btnMarkUnknown, btnShow, myTitle, title, tvCompletedCount,
          tvNotStartedCount, tvWord, tvWordDef, tvWordTitle, view, wordDefinitionLayout, wordLearn);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message ends
    // like com.bytedance.android:id/back_img.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

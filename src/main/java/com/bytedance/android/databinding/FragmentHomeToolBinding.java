/*
 * Binds the fragment_home_tool layout, rooted at a NestedScrollView, to eight TextView references
 * and one LinearLayout. The inflate overloads create the tree detached, attach it to the parent
 * only on request, and pass it to bind. bind resolves the nine ids in order, then either builds
 * the binding through the private constructor or throws with the name of the first id it could not
 * find.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class FragmentHomeToolBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView goStudy;

  @NonNull
  public final TextView tvDailyStudyCount;

  @NonNull
  public final TextView tvFinishCount;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToBeRepeatedCount;

  @NonNull
  public final TextView tvTotalLearn;

  @NonNull
  public final TextView tvUncompletedCount;

  /**
   * The only child field here not typed as TextView.
   */
  @NonNull
  public final LinearLayout vocabDetails;

  /**
   * Argument order must match the call at the end of bind; because eight parameters share the
   * TextView type, swapping two there would still compile but bind the wrong views.
   */
  private FragmentHomeToolBinding(@NonNull NestedScrollView rootView, @NonNull TextView goStudy,
      @NonNull TextView tvDailyStudyCount, @NonNull TextView tvFinishCount,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle,
      @NonNull TextView tvToBeRepeatedCount, @NonNull TextView tvTotalLearn,
      @NonNull TextView tvUncompletedCount, @NonNull LinearLayout vocabDetails) {
    this.rootView = rootView;
    this.goStudy = goStudy;
    this.tvDailyStudyCount = tvDailyStudyCount;
    this.tvFinishCount = tvFinishCount;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.tvToBeRepeatedCount = tvToBeRepeatedCount;
    this.tvTotalLearn = tvTotalLearn;
    this.tvUncompletedCount = tvUncompletedCount;
    this.vocabDetails = vocabDetails;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving it to the caller where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the check below, so a non-null parent only lends layout params at this
    // step.
    View root = inflater.inflate(R.layout.fragment_home_tool, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeToolBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id kept for the error message.
    int id;
    // Checks run in declaration order; for example, if tv_progress and vocab_details were both
    // missing, only tv_progress, checked fourth, appears in the message.
    missingId: {
      id = R.id.go_study;
      TextView goStudy = rootView.findViewById(id);
      if (goStudy == null) {
        break missingId;
      }

      id = R.id.tv_daily_study_count;
      TextView tvDailyStudyCount = rootView.findViewById(id);
      if (tvDailyStudyCount == null) {
        break missingId;
      }

      id = R.id.tv_finish_count;
      TextView tvFinishCount = rootView.findViewById(id);
      if (tvFinishCount == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_be_repeated_count;
      TextView tvToBeRepeatedCount = rootView.findViewById(id);
      if (tvToBeRepeatedCount == null) {
        break missingId;
      }

      id = R.id.tv_total_learn;
      TextView tvTotalLearn = rootView.findViewById(id);
      if (tvTotalLearn == null) {
        break missingId;
      }

      id = R.id.tv_uncompleted_count;
      TextView tvUncompletedCount = rootView.findViewById(id);
      if (tvUncompletedCount == null) {
        break missingId;
      }

      id = R.id.vocab_details;
      LinearLayout vocabDetails = rootView.findViewById(id);
      if (vocabDetails == null) {
        break missingId;
      }

      // The cast succeeds only for a NestedScrollView root; otherwise ClassCastException follows
      // after all lookups pass.
      return new FragmentHomeToolBinding((NestedScrollView) rootView, goStudy, tvDailyStudyCount,
          tvFinishCount, tvProgress, tvTitle, tvToBeRepeatedCount, tvTotalLearn,
          tvUncompletedCount, vocabDetails);
    }
    // Resolves the last id assigned before the break, which is exactly the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

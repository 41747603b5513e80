/*
 * Binds the vocab_item_layout, rooted at a LinearLayout, to two TextView references; inflate
 * creates and optionally attaches the root, and bind fails on the first missing id.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class VocabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDefinitions;

  @NonNull
  public final TextView tvWord;

  private VocabItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDefinitions,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.tvDefinitions = tvDefinitions;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VocabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching is left to the next check,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vocab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocabItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id kept for the error message.
    int id;
    // tv_definitions is checked first, so it is the id named when both are missing.
    missingId: {
      id = R.id.tv_definitions;
      TextView tvDefinitions = rootView.findViewById(id);
      if (tvDefinitions == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; a root of any other type throws ClassCastException.
      return new VocabItemLayoutBinding((LinearLayout) rootView, tvDefinitions, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

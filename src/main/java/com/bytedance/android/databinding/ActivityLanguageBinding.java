/*
 * Wraps the inflated activity_language view for typed access. Because the layout's root is the
 * ListView, rootView and languageList are the same object.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

/**
 * Binding for the language picker layout, whose root is the list of languages itself.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView languageList;

  private ActivityLanguageBinding(@NonNull ListView rootView, @NonNull ListView languageList) {
    this.rootView = rootView;
    this.languageList = languageList;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so parent's layout params still apply;
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a ListView, so no id lookup is needed.
    ListView languageList = (ListView) rootView;
    return new ActivityLanguageBinding(languageList, languageList);
  }
}

/*
 * Looks up the five views of activity_main by id once and keeps them as fields, so callers such as
 * MainActivity reach them without findViewById. bind fails fast: the first absent id aborts it
 * with an exception that names that id.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

/**
 * Binding for the launcher layout: the tab content container and the tab bar with its three tabs.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView tabAssistant;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final TextView tabHome;

  @NonNull
  public final TextView tabTool;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer,
      @NonNull TextView tabAssistant, @NonNull LinearLayout tabBar, @NonNull TextView tabHome,
      @NonNull TextView tabTool) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.tabAssistant = tabAssistant;
    this.tabBar = tabBar;
    this.tabHome = tabHome;
    this.tabTool = tabTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added, so the parent supplies layout params; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was missing.
    int id;
    // The labelled block lets each failed lookup jump to the shared error path with a break; only
    // a complete set of views reaches the return.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tab_assistant;
      TextView tabAssistant = rootView.findViewById(id);
      if (tabAssistant == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      LinearLayout tabBar = rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tab_home;
      TextView tabHome = rootView.findViewById(id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_tool;
      TextView tabTool = rootView.findViewById(id);
      if (tabTool == null) {
        break missingId;
      }

      // The root itself is cast, so the layout's root must be a LinearLayout. findViewById
      // searches the root and all its descendants.
      return new ActivityMainBinding((LinearLayout) rootView, fragmentContainer, tabAssistant,
          tabBar, tabHome, tabTool);
    }
    // E.g. a layout without tab_tool throws with the full resource name of tab_tool in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

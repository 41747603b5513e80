/*
 * Binds the fragment_home_connect layout, rooted at a NestedScrollView, to eleven typed child
 * references, among them an EditText, a RecyclerView and a plain View. Construction goes only
 * through inflate or bind: inflate builds the tree without attaching, optionally adds the root to
 * a parent, and calls bind. bind looks up the eleven ids in a fixed order and either builds the
 * instance or throws, naming the first absent id. All fields are final, so each binding refers to
 * one view tree for its whole life.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class FragmentHomeConnectBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView copyImg;

  @NonNull
  public final TextView doTranslation;

  @NonNull
  public final TextView invertedTriangleTextLeft;

  @NonNull
  public final TextView invertedTriangleTextRight;

  @NonNull
  public final ConstraintLayout myTitle;

  @NonNull
  public final TextView notData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText translationText;

  @NonNull
  public final TextView tvTranslationResult;

  @NonNull
  public final View view;

  /**
   * Private: bind is the only caller, and only after all eleven lookups returned non-null.
   */
  private FragmentHomeConnectBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView copyImg, @NonNull TextView doTranslation,
      @NonNull TextView invertedTriangleTextLeft, @NonNull TextView invertedTriangleTextRight,
      @NonNull ConstraintLayout myTitle, @NonNull TextView notData,
      @NonNull RecyclerView recyclerView, @NonNull TextView title,
      @NonNull EditText translationText, @NonNull TextView tvTranslationResult,
      @NonNull View view) {
    this.rootView = rootView;
    this.copyImg = copyImg;
    this.doTranslation = doTranslation;
    this.invertedTriangleTextLeft = invertedTriangleTextLeft;
    this.invertedTriangleTextRight = invertedTriangleTextRight;
    this.myTitle = myTitle;
    this.notData = notData;
    this.recyclerView = recyclerView;
    this.title = title;
    this.translationText = translationText;
    this.tvTranslationResult = tvTranslationResult;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is created with no parent-derived LayoutParams and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_connect, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on root whether or not it was attached, so a missing id throws only after
    // attaching.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeConnectBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id kept for the error message.
    int id;
    // Lookup order fixes which id is reported: if copyImg and title were both absent, the message
    // names copyImg, the first one checked.
    missingId: {
      id = R.id.copyImg;
      ImageView copyImg = rootView.findViewById(id);
      if (copyImg == null) {
        break missingId;
      }

      id = R.id.do_translation;
      TextView doTranslation = rootView.findViewById(id);
      if (doTranslation == null) {
        break missingId;
      }

      id = R.id.invertedTriangleTextLeft;
      TextView invertedTriangleTextLeft = rootView.findViewById(id);
      if (invertedTriangleTextLeft == null) {
        break missingId;
      }

      id = R.id.invertedTriangleTextRight;
      TextView invertedTriangleTextRight = rootView.findViewById(id);
      if (invertedTriangleTextRight == null) {
        break missingId;
      }

      id = R.id.my_title;
      ConstraintLayout myTitle = rootView.findViewById(id);
      if (myTitle == null) {
        break missingId;
      }

      id = R.id.notData;
      TextView notData = rootView.findViewById(id);
      if (notData == null) {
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

      id = R.id.translationText;
      EditText translationText = rootView.findViewById(id);
      if (translationText == null) {
        break missingId;
      }

      id = R.id.tv_translation_result;
      TextView tvTranslationResult = rootView.findViewById(id);
      if (tvTranslationResult == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type surfaces as
      // ClassCastException, not as the missing-view message.
      return new FragmentHomeConnectBinding((NestedScrollView) rootView, copyImg, doTranslation,
          invertedTriangleTextLeft, invertedTriangleTextRight, myTitle, notData, recyclerView,
          title, translationText, tvTranslationResult, view);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.bytedance.android:id/notData when notData is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined directly to that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the photo translation layout, a RelativeLayout root with eight required views, and exposes
 * each as a final field. inflate builds the tree from R.layout.activity_photo_translation and
 * passes its root to bind. bind checks the views in a fixed order and either constructs the
 * binding or throws a NullPointerException with the resource name of the first missing view.
 * Several IDs, such as backBtn, photoImage, title and tv_title, are the same R.id constants used
 * by the camera binding.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class ActivityPhotoTranslationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView invertedTriangleTextLeft;

  @NonNull
  public final TextView invertedTriangleTextRight;

  @NonNull
  public final ImageView photoImage;

  /**
   * Declared as a TextView rather than a Button, so any click handling is set on a TextView.
   */
  @NonNull
  public final TextView retakeBtn;

  /**
   * A FrameLayout container, not text; the title text is held in tvTitle.
   */
  @NonNull
  public final FrameLayout title;

  /**
   * Also a TextView, like retakeBtn.
   */
  @NonNull
  public final TextView translateBtn;

  @NonNull
  public final TextView tvTitle;

  private ActivityPhotoTranslationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView invertedTriangleTextLeft,
      @NonNull TextView invertedTriangleTextRight, @NonNull ImageView photoImage,
      @NonNull TextView retakeBtn, @NonNull FrameLayout title, @NonNull TextView translateBtn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.invertedTriangleTextLeft = invertedTriangleTextLeft;
    this.invertedTriangleTextRight = invertedTriangleTextRight;
    this.photoImage = photoImage;
    this.retakeBtn = retakeBtn;
    this.title = title;
    this.translateBtn = translateBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView after inflating detached, so a true flag with a
    // null parent throws.
    View root = inflater.inflate(R.layout.activity_photo_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoTranslationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it identifies exactly the view that was
    // absent; views found earlier are discarded.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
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

      id = R.id.photoImage;
      ImageView photoImage = rootView.findViewById(id);
      if (photoImage == null) {
        break missingId;
      }

      // The ID is retake_btn in snake_case, while the field is retakeBtn.
      id = R.id.retake_btn;
      TextView retakeBtn = rootView.findViewById(id);
      if (retakeBtn == null) {
        break missingId;
      }

      id = R.id.title;
      FrameLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.translate_btn;
      TextView translateBtn = rootView.findViewById(id);
      if (translateBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight views are found; the cast requires a RelativeLayout root.
      return new ActivityPhotoTranslationBinding((RelativeLayout) rootView, backBtn,
          invertedTriangleTextLeft, invertedTriangleTextRight, photoImage, retakeBtn, title,
          translateBtn, tvTitle);
    }
    // For example, if translate_btn is missing, id still holds R.id.translate_btn and the message
    // ends with id/translate_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

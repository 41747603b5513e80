/*
 * Binds the camera screen layout, a RelativeLayout root with nine required views: a CameraX
 * PreviewView, four ImageViews, three TextViews and a FrameLayout. inflate builds the tree from
 * R.layout.activity_camera and hands the root to bind. bind looks each view up in a fixed order
 * and either returns a binding that holds them all or throws a NullPointerException naming the
 * first ID it could not find.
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
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class ActivityCameraBinding implements ViewBinding {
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

  @NonNull
  public final ImageView pickImage;

  /**
   * The type comes from androidx.camera.view, so the layout must declare that same class under
   * this ID for the assignment to hold.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView takePic;

  /**
   * This is a FrameLayout container; the title text itself is in tvTitle.
   */
  @NonNull
  public final FrameLayout title;

  @NonNull
  public final TextView tvTitle;

  private ActivityCameraBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView invertedTriangleTextLeft, @NonNull TextView invertedTriangleTextRight,
      @NonNull ImageView photoImage, @NonNull ImageView pickImage,
      @NonNull PreviewView previewView, @NonNull ImageView takePic, @NonNull FrameLayout title,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.invertedTriangleTextLeft = invertedTriangleTextLeft;
    this.invertedTriangleTextRight = invertedTriangleTextRight;
    this.photoImage = photoImage;
    this.pickImage = pickImage;
    this.previewView = previewView;
    this.takePic = takePic;
    this.title = title;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the constructor call and leaves id on the view that
    // was missing.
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

      // Resource names mix camelCase and snake_case, while each field uses the camelCase form, so
      // pick_image becomes pickImage and take_pic becomes takePic.
      id = R.id.pick_image;
      ImageView pickImage = rootView.findViewById(id);
      if (pickImage == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.take_pic;
      ImageView takePic = rootView.findViewById(id);
      if (takePic == null) {
        break missingId;
      }

      id = R.id.title;
      FrameLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityCameraBinding((RelativeLayout) rootView, backBtn, invertedTriangleTextLeft,
          invertedTriangleTextRight, photoImage, pickImage, previewView, takePic, title, tvTitle);
    }
    // getResourceName turns the numeric ID into a package:id/name string. For example, a missing
    // previewView gives a name ending in id/previewView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

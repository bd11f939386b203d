/*
 * Holds the three child views of the view_video_trailer layout: the avatar image, the id text and
 * the nickname text. Each is found once by id. Both inflate overloads inflate the layout and
 * delegate to bind, which checks that every view exists before building the holder; getRoot
 * returns the top ConstraintLayout.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ViewVideoTrailerBinding {

  public static ChangeQuickRedirect changeQuickRedirect;

  public static ViewVideoTrailerBinding inflate(LayoutInflater layoutInflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 23976, new Class[]{LayoutInflater.class}, ViewVideoTrailerBinding.class);
    if (result.isSupported) {
      return (ViewVideoTrailerBinding) result.result;
    }
    // Inflates without a parent, so the returned view has no parent layout params.
    return inflate(layoutInflater, null, false);
  }

  public static ViewVideoTrailerBinding inflate(
      LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
    // The boolean is boxed as a Byte, 1 or 0, to fit the patch argument array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 23977, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ViewVideoTrailerBinding.class);
    if (result.isSupported) {
      return (ViewVideoTrailerBinding) result.result;
    }
    // Inflates with attachToRoot false and adds the view afterwards, so root still supplies layout
    // params. When attachToRoot is true, root must be non-null or addView throws
    // NullPointerException.
    View rootView = layoutInflater.inflate(R.layout.view_video_trailer, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  public static ViewVideoTrailerBinding bind(View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23978, new Class[]{View.class}, ViewVideoTrailerBinding.class);
    if (result.isSupported) {
      return (ViewVideoTrailerBinding) result.result;
    }
    String missingId;
    // Each failed lookup records the field's name and breaks out of the labeled block to the throw
    // below; reaching the return means all three views were found.
    missingView: {
      ImageView imgAvatar = rootView.findViewById(R.id.img_avatar);
      if (imgAvatar == null) {
        missingId = "imgAvatar";
        break missingView;
      }

      TextView tvId = rootView.findViewById(R.id.tv_id);
      if (tvId == null) {
        missingId = "tvId";
        break missingView;
      }

      TextView tvNickName = rootView.findViewById(R.id.tv_nick_name);
      if (tvNickName == null) {
        missingId = "tvNickName";
        break missingView;
      }

      // Casts the root to ConstraintLayout, so a root view of any other type throws
      // ClassCastException here.
      return new ViewVideoTrailerBinding((ConstraintLayout) rootView, imgAvatar, tvId, tvNickName);
    }
    // For example, a layout lacking tv_id fails with "Missing required view with ID: tvId".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private final ConstraintLayout rootView;

  public final ImageView imgAvatar;

  public final TextView tvId;

  public final TextView tvNickName;

  private ViewVideoTrailerBinding(ConstraintLayout rootView, ImageView imgAvatar, TextView tvId,
      TextView tvNickName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.tvId = tvId;
    this.tvNickName = tvNickName;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}

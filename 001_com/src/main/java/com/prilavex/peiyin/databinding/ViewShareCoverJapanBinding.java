/*
 * Binds a share cover view, an image plus a tag text under a ConstraintLayout root, and can
 * inflate that layout itself. The one-argument inflate calls the three-argument form with no
 * parent. That form inflates without attaching, adds the root to the parent only when asked, and
 * then runs bind. bind checks both children before wrapping the root.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ViewShareCoverJapanBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final ConstraintLayout rootLayout;

  public final ImageView imgCover;

  private ViewShareCoverJapanBinding(ConstraintLayout rootLayout, ImageView imgCover,
      TextView tvJapanTag) {
    this.rootLayout = rootLayout;
    this.imgCover = imgCover;
  }

  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  public static ViewShareCoverJapanBinding inflate(LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
        changeQuickRedirect, true, 23921, new Class[]{LayoutInflater.class}, ViewShareCoverJapanBinding.class);
    if (patchProxyResult.isSupported) {
      return (ViewShareCoverJapanBinding) patchProxyResult.result;
    }

    // With a null parent and attachToParent false, the parent is never used, and the caller
    // receives a root that is not attached to anything.
    return inflate(inflater, null, false);
  }

  public static ViewShareCoverJapanBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 23922, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ViewShareCoverJapanBinding.class);
    if (patchProxyResult.isSupported) {
      return (ViewShareCoverJapanBinding) patchProxyResult.result;
    }
    // Inflating with attachToRoot false and then calling addView means bind always receives the
    // inflated root, not the parent. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(2131495001, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewShareCoverJapanBinding bind(View rootView) {
    String missingId;
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 23923, new Class[]{View.class}, ViewShareCoverJapanBinding.class);
    if (patchProxyResult.isSupported) {
      return (ViewShareCoverJapanBinding) patchProxyResult.result;
    }
    // Both children must exist. The cover image is checked first, so it is the one named if both
    // are absent.
    ImageView imgCover = (ImageView) rootView.findViewById(2131297397);
    if (imgCover == null) {
      missingId = "imgCover";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView tvJapanTag = (TextView) rootView.findViewById(2131300873);
    if (tvJapanTag == null) {
      missingId = "tvJapanTag";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewShareCoverJapanBinding((ConstraintLayout) rootView, imgCover, tvJapanTag);
  }
}

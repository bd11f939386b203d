/*
 * Gives typed access to the album main layout: a floating GIF image, its close button and a
 * refreshable recycler under a RelativeLayout root. inflate creates the tree detached, adds it to
 * the parent when asked, and hands it to bind. bind looks up the three children by id and throws
 * naming the first absent one. Both static methods first defer to the PatchProxy redirect and
 * return its result when it handles the call.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentMainLearingAlbumBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView imgFloatAd;

  @NonNull
  public final ImageView imgFloatAdClose;

  @NonNull
  public final SwipeRefreshRecyclerView refreshRecycler;
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private FragmentMainLearingAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView imgFloatAd, @NonNull ImageView imgFloatAdClose,
      @NonNull SwipeRefreshRecyclerView refreshRecycler) {
    this.rootView = rootView;
    this.imgFloatAd = imgFloatAd;
    this.imgFloatAdClose = imgFloatAdClose;
    this.refreshRecycler = refreshRecycler;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainLearingAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
            null, changeQuickRedirect, true, 19811,
            new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
            FragmentMainLearingAlbumBinding.class);
    if (proxy.isSupported) {
      return (FragmentMainLearingAlbumBinding) proxy.result;
    }
    // Attach false followed by addView keeps the root passed to bind equal to the layout root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_learing_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainLearingAlbumBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19812,
            new Class[]{View.class}, FragmentMainLearingAlbumBinding.class);
    if (proxy.isSupported) {
      return (FragmentMainLearingAlbumBinding) proxy.result;
    }
    String missingId;
    // Lookups run in the order imgFloatAd, imgFloatAdClose, refreshRecycler. The first null ends
    // the block with missingId set, so the exception names only that view.
    missing:
    {
      missingId = "imgFloatAd";
      GifImageView imgFloatAd = rootView.findViewById(R.id.img_float_ad);
      if (imgFloatAd == null) {
        break missing;
      }

      missingId = "imgFloatAdClose";
      ImageView imgFloatAdClose = rootView.findViewById(R.id.img_float_ad_close);
      if (imgFloatAdClose == null) {
        break missing;
      }

      missingId = "refreshRecycler";
      SwipeRefreshRecyclerView refreshRecycler = rootView.findViewById(R.id.refresh_recycler);
      if (refreshRecycler == null) {
        break missing;
      }

      // Unlike the other layouts here, the root must be a RelativeLayout, or the cast throws.
      return new FragmentMainLearingAlbumBinding((RelativeLayout) rootView, imgFloatAd,
          imgFloatAdClose, refreshRecycler);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

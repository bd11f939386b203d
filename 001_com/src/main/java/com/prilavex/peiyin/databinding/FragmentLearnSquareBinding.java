/*
 * Gives typed access to the learn-square layout: a GIF image view, a status-bar spacer, a
 * TabLayout and a ViewPager under a ConstraintLayout root. inflate builds the tree detached,
 * attaches it on request, and passes the root to bind. bind resolves the four children by id and
 * throws on the first one missing. Both static methods first defer to the PatchProxy redirect and
 * return its result when it handles the call.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentLearnSquareBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView imgPlayFm;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpContent;
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private FragmentLearnSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView imgPlayFm, @NonNull Space spaceStatusBar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.imgPlayFm = imgPlayFm;
    this.spaceStatusBar = spaceStatusBar;
    this.tabLayout = tabLayout;
    this.vpContent = vpContent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
            null, changeQuickRedirect, true, 19807,
            new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
            FragmentLearnSquareBinding.class);
    if (proxy.isSupported) {
      return (FragmentLearnSquareBinding) proxy.result;
    }
    // Inflated with attach false and added by hand, so bind receives the layout's own root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_learn_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnSquareBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19808,
            new Class[]{View.class}, FragmentLearnSquareBinding.class);
    if (proxy.isSupported) {
      return (FragmentLearnSquareBinding) proxy.result;
    }
    String missingId;
    // Lookups run in the order imgPlayFm, spaceStatusBar, tabLayout, vpContent. The first null
    // records its name in missingId and jumps to the throw. For example, a layout without
    // R.id.vp_content reports "vpContent" only after the other three succeed.
    missing:
    {
      missingId = "imgPlayFm";
      GifImageView imgPlayFm = rootView.findViewById(R.id.img_play_fm);
      if (imgPlayFm == null) {
        break missing;
      }

      missingId = "spaceStatusBar";
      Space spaceStatusBar = rootView.findViewById(R.id.spaceStatusBar);
      if (spaceStatusBar == null) {
        break missing;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missing;
      }

      missingId = "vpContent";
      ViewPager vpContent = rootView.findViewById(R.id.vp_content);
      if (vpContent == null) {
        break missing;
      }

      // rootView must be a ConstraintLayout, or the cast throws.
      return new FragmentLearnSquareBinding((ConstraintLayout) rootView, imgPlayFm, spaceStatusBar,
          tabLayout, vpContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

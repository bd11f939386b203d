/*
 * Gives typed access to the album wrapper layout: a TabLayout, a TextView and a ViewPager2 under a
 * ConstraintLayout root. inflate builds the tree detached, attaches it to the parent on request,
 * and hands it to bind. bind resolves each child by id and throws if any is missing. Both static
 * methods first defer to the PatchProxy redirect and return its result when it handles the call.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FragmentJkAlbumWrapperBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvOpenSvip;

  @NonNull
  public final ViewPager2 viewPager;
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Private, so every instance is built by bind with all three children already found.
   */
  private FragmentJkAlbumWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull TextView tvOpenSvip, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvOpenSvip = tvOpenSvip;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJkAlbumWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
            null, changeQuickRedirect, true, 19791,
            new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
            FragmentJkAlbumWrapperBinding.class);
    if (proxy.isSupported) {
      return (FragmentJkAlbumWrapperBinding) proxy.result;
    }
    // Attach false and then addView keeps the returned root equal to the layout root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_jk_album_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJkAlbumWrapperBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19792,
            new Class[]{View.class}, FragmentJkAlbumWrapperBinding.class);
    if (proxy.isSupported) {
      return (FragmentJkAlbumWrapperBinding) proxy.result;
    }
    String missingId;
    // Lookups run in the order tabLayout, tvOpenSvip, viewPager. The first null sets missingId and
    // leaves the block, so only that view is named even if later ones are also absent.
    missing:
    {
      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missing;
      }

      missingId = "tvOpenSvip";
      TextView tvOpenSvip = rootView.findViewById(R.id.tv_open_svip);
      if (tvOpenSvip == null) {
        break missing;
      }

      missingId = "viewPager";
      ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missing;
      }

      // rootView must be a ConstraintLayout, or the cast throws.
      return new FragmentJkAlbumWrapperBinding((ConstraintLayout) rootView, tabLayout, tvOpenSvip,
          viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

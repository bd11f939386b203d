/*
 * Wraps the VIP-plus layout. inflate creates the view tree detached, adds it to the parent when
 * asked, and passes it to bind, which finds the one required child and returns a holder with the
 * root and that list view. Both static methods first defer to the PatchProxy redirect and return
 * its result when it handles the call.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FragmentHomeVipPlusBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.swipeRefreshView, so the field name and the layout id differ. Changes to the
   * layout must keep that id.
   */
  @NonNull
  public final SwipeRefreshRecyclerView recycleView;
  public static ChangeQuickRedirect changeQuickRedirect;

  private FragmentHomeVipPlusBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshRecyclerView recycleView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeVipPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
            null, changeQuickRedirect, true, 19775,
            new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
            FragmentHomeVipPlusBinding.class);
    if (proxy.isSupported) {
      return (FragmentHomeVipPlusBinding) proxy.result;
    }
    // Inflated detached and added by hand, so the root passed to bind is the layout's own root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_vip_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeVipPlusBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19776,
            new Class[]{View.class}, FragmentHomeVipPlusBinding.class);
    if (proxy.isSupported) {
      return (FragmentHomeVipPlusBinding) proxy.result;
    }
    // With a single lookup no labelled block is needed. The error message names the id that was
    // searched, not the field.
    SwipeRefreshRecyclerView recycleView = rootView.findViewById(R.id.swipeRefreshView);
    if (recycleView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("swipeRefreshView"));
    }
    // The root must be a ConstraintLayout, or the cast throws.
    return new FragmentHomeVipPlusBinding((ConstraintLayout) rootView, recycleView);
  }
}

/*
 * Holds typed references to the plan-tab layout's root ConstraintLayout, its RecyclerView and its
 * SwipeRefreshLayout. inflate builds the view tree detached, adds it to the parent when asked, and
 * hands the root to bind. bind looks up each child by id and throws as soon as one is absent. Both
 * static methods first defer to the PatchProxy redirect and return its result when it handles the
 * call.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FragmentHomeTabPlanBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private FragmentHomeTabPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.swipeRefreshView = swipeRefreshView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean travels to the redirect boxed as a Byte of 1 or 0.
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
            null, changeQuickRedirect, true, 19771,
            new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
            FragmentHomeTabPlanBinding.class);
    if (proxy.isSupported) {
      return (FragmentHomeTabPlanBinding) proxy.result;
    }
    // Inflated with attach false and then added by hand, so the returned root is the layout's own
    // root, which bind needs. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_tab_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabPlanBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19772,
            new Class[]{View.class}, FragmentHomeTabPlanBinding.class);
    if (proxy.isSupported) {
      return (FragmentHomeTabPlanBinding) proxy.result;
    }
    String missingId;
    // The labelled block lets each failed lookup jump straight to the throw, with missingId naming
    // the first absent view. For example, "recycleView" is reported when R.id.recycle_view is not
    // found.
    missing:
    {
      missingId = "recycleView";
      RecyclerView recycleView = rootView.findViewById(R.id.recycle_view);
      if (recycleView == null) {
        break missing;
      }

      missingId = "swipeRefreshView";
      SwipeRefreshLayout swipeRefreshView = rootView.findViewById(R.id.swipeRefreshView);
      if (swipeRefreshView == null) {
        break missing;
      }

      // rootView must itself be a ConstraintLayout, or the cast throws.
      return new FragmentHomeTabPlanBinding((ConstraintLayout) rootView, recycleView,
          swipeRefreshView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

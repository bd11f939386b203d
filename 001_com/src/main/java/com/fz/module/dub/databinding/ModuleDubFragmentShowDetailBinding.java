/*
 * Holds typed references to the show-detail layout, whose root view is itself a
 * MySwipeRefreshRecyclerView, together with the srv_more_show child found by id. inflate builds
 * the layout and passes it to bind, which finds the child and wraps both views; the PatchProxy
 * check at the top of each static method can return its result instead.
 */
package com.fz.module.dub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fz.module.dub.R;
import com.fz.module.dub.common.ui.MySwipeRefreshRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleDubFragmentShowDetailBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The child list found by id inside the root.
   */
  public final MySwipeRefreshRecyclerView srvMoreShow;
  private final MySwipeRefreshRecyclerView rootView;

  private ModuleDubFragmentShowDetailBinding(MySwipeRefreshRecyclerView rootView,
      MySwipeRefreshRecyclerView srvMoreShow) {
    this.rootView = rootView;
    this.srvMoreShow = srvMoreShow;
  }

  public MySwipeRefreshRecyclerView getRoot() {
    return rootView;
  }

  public static ModuleDubFragmentShowDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4401, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleDubFragmentShowDetailBinding.class);
    if (result.isSupported) {
      return (ModuleDubFragmentShowDetailBinding) result.result;
    }
    // Inflating with attachToParent false and then calling addView lets one path serve both cases;
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.module_dub_fragment_show_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModuleDubFragmentShowDetailBinding bind(View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 4402, new Class[]{View.class}, ModuleDubFragmentShowDetailBinding.class);
    if (result.isSupported) {
      return (ModuleDubFragmentShowDetailBinding) result.result;
    }

    MySwipeRefreshRecyclerView srvMoreShow = (MySwipeRefreshRecyclerView) rootView.findViewById(R.id.srv_more_show);
    // A layout without srv_more_show fails here with a NullPointerException that names the missing
    // field.
    if (srvMoreShow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("srvMoreShow"));
    }
    // The cast throws ClassCastException if the root view is not a MySwipeRefreshRecyclerView.
    return new ModuleDubFragmentShowDetailBinding((MySwipeRefreshRecyclerView) rootView,
        srvMoreShow);
  }

}

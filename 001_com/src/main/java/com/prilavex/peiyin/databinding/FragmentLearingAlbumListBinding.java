/*
 * Abstract data-binding base for the album list layout. It exposes the recycler view and a
 * protected view model, which concrete subclasses fill through the abstract setters. Inflation
 * goes through inflateInternal with this layout's id, so the library picks the concrete binding
 * class registered for it.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.dub.common.ui.MySwipeRefreshRecyclerView;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.learningCourses.albumList.AlbumListData;

public abstract class FragmentLearingAlbumListBinding extends ViewDataBinding {
  @NonNull
  public final MySwipeRefreshRecyclerView recyclerView;

  /**
   * Set by the subclass's setViewModel and read by its binding pass.
   */
  protected AlbumListData viewModel;
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  public FragmentLearingAlbumListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MySwipeRefreshRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable AlbumListData viewModel);

  public abstract void setFragment(@Nullable refactor.business.learningCourses.albumList.AlbumListFragment fragment);

  /**
   * Uses the default DataBindingComponent unless the PatchProxy redirect handles the call and
   * supplies the result.
   */
  @NonNull
  public static FragmentLearingAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
            null, changeQuickRedirect, true, 19798,
            new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
            FragmentLearingAlbumListBinding.class);
    if (proxy.isSupported) {
      return (FragmentLearingAlbumListBinding) proxy.result;
    }
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearingAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Returns the binding the library maps to this layout id, cast to this type. Attaching to the
    // parent is left to the library through attachToParent.
    return ViewDataBinding
        .inflateInternal(inflater, R.layout.fragment_learing_album_list, parent, attachToParent,
            component);
  }
}

/*
 * Declares the typed view holder for a share screen layout. It keeps final references to two
 * images, the root constraint layout, a scroll view, a list and a spacer, plus the click listener
 * that a subclass applies. Callers create it through inflate(LayoutInflater), which first lets
 * PatchProxy supply a replacement result and otherwise inflates with the default binding
 * component. The concrete subclass supplies setClickListener and the work of binding views.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.shadow.ShadowLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ActivitySignAlbumCompleteShareBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setClickListener and read when bindings execute; it is not applied to
   * any view at the moment it is set.
   */
  protected View.OnClickListener mClickListener;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ConstraintLayout root;

  public final NestedScrollView scrollView;

  public final RecyclerView recyclerView;

  public final Space space;

  /**
   * Argument position, not parameter name, decides which view each field holds: firstImage comes
   * from the first image argument and secondImage from the third.
   */
  public ActivitySignAlbumCompleteShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstImage, ImageView thirdImage, ImageView secondImage,
      ConstraintLayout root, ShadowLayout shareParent, NestedScrollView scrollView,
      RecyclerView recyclerView, TextView tvTitle, View viewLine, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.root = root;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.space = space;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static ActivitySignAlbumCompleteShareBinding inflate(LayoutInflater inflater) {
    // If an installed patch reports the call as supported, its result is returned in place of
    // normal inflation.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19199, new Class[]{LayoutInflater.class}, ActivitySignAlbumCompleteShareBinding.class);
    if (result.isSupported) {
      return (ActivitySignAlbumCompleteShareBinding) result.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignAlbumCompleteShareBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching; the numeric argument is passed as the layout
    // id.
    return ViewDataBinding.inflateInternal(inflater, 2131493008, null, false, component);
  }
  public static ChangeQuickRedirect changeQuickRedirect;
}

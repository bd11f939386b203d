/*
 * Binds the share screen's click listener to its first image through a dirty-flag scheme.
 * Construction maps tagged and id-bearing views into a ten-slot array, hands them to the parent,
 * clears the binding tags and marks the binding dirty. setClickListener stores the listener, sets
 * bit 0x1 and asks for a rebind, while invalidateAll resets the flags to 0x2. executeBindings
 * later takes and clears the flags under the instance lock and, when either bit is set, installs a
 * reusable wrapper that forwards clicks and records them for analytics.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylanix.library.R;
import com.fz.lib.ui.shadow.ShadowLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivitySignAlbumCompleteShareBindingImpl extends ActivitySignAlbumCompleteShareBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids to slots in the bindings array. Slots 0 and 1 are not listed here; they are the
   * root and firstImage, whose tags are cleared in the constructor.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131302650, 2);
    sViewsWithIds.put(2131297489, 3);
    sViewsWithIds.put(2131302696, 4);
    sViewsWithIds.put(R.id.tvTitle, 5);
    sViewsWithIds.put(2131299424, 6);
    sViewsWithIds.put(2131298305, 7);
    sViewsWithIds.put(2131297494, 8);
    sViewsWithIds.put(2131299930, 9);
  }
  // variables
  private OnClickListenerImpl mClickListenerImpl;

  public ActivitySignAlbumCompleteShareBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten is the highest slot index, 9, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivitySignAlbumCompleteShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (ImageView) bindings[8]
        , (ConstraintLayout) bindings[0]
        , (ShadowLayout) bindings[7]
        , (NestedScrollView) bindings[6]
        , (RecyclerView) bindings[9]
        , (TextView) bindings[5]
        , (View) bindings[2]
        , (Space) bindings[4]
        );
    // The root and firstImage are the two views not located by id, and their tags are reset to
    // null once mapping is done.
    this.firstImage.setTag(null);
    this.root.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2 so the first executeBindings pass applies the listener, whether it is
    // null or not.
    invalidateAll();
  }

  @Override
  public void setClickListener(android.view.View.OnClickListener ClickListener) {
    if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 19203, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE).isSupported) {
      return;
    }
    this.mClickListener = ClickListener;
    synchronized(this) {
      // Setting 0x1 under the lock pairs with executeBindings, which reads and clears the flags in
      // one synchronized step, so a change made during a pass is kept for the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the clickListener variable is accepted. Any other id returns false and changes nothing,
    // and an object of the wrong type fails on the cast.
    if (BR.clickListener == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This stays true until the first pass, because the field starts with every bit set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19201, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19204, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    long dirtyFlags = 0;
    synchronized(this) {
      // Example: after setClickListener(l) on an already bound view, the flags are 0x1. They are
      // copied here and zeroed, and because 0x1 & 0x3 is nonzero the listener is rebuilt below.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnClickListenerImpl clickListenerValue = null;
    android.view.View.OnClickListener clickListener = mClickListener;

    if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
      // One wrapper is kept and reused across passes, and setValue swaps its delegate.
      if (mClickListenerImpl == null) {
        mClickListenerImpl = new OnClickListenerImpl();
      }
      clickListenerValue = mClickListenerImpl.setValue(clickListener);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // A null listener leaves clickListenerValue null, which removes the click handler from
      // firstImage.
      this.firstImage.setOnClickListener(clickListenerValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): ClickListener
      flag 1 (0x2L): null
    flag mapping end*/
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Wraps the caller's listener so that each click is also reported to SensorsDataAutoTrackHelper.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    private android.view.View.OnClickListener value;
    public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
      this.value = value;
      // Returning null for a null delegate lets the caller clear the view's listener instead of
      // attaching an empty wrapper.
      return value == null ? null : this;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(android.view.View view) {
      if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19205, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
        // Click tracking still runs when a patch handles the call.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      }
      value.onClick(view);
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
  }
}

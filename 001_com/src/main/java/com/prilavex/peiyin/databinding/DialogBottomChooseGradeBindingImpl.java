/*
 * Connects the bottom dialog's click listener to its button through a flag-driven rebind cycle.
 * setClickListener marks bit 0x1, invalidateAll resets the flags to 0x2, and executeBindings
 * consumes the flags and applies a reusable forwarding wrapper when either bit is set. The
 * constructor maps six view slots, keeps the root LinearLayout, which the parent does not store,
 * and forces an initial pass. Clicks go through the wrapper, which calls the stored listener and
 * then logs the click with the analytics helper.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogBottomChooseGradeBindingImpl extends DialogBottomChooseGradeBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Slots 2 to 5 are found by view id. Slots 0 and 1, the root and the button, are not listed here
   * and have their tags cleared after mapping.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131302369, 2);
    sViewsWithIds.put(2131302794, 3);
    sViewsWithIds.put(2131299950, 4);
    sViewsWithIds.put(2131302868, 5);
  }
  // views
  private final LinearLayout rootLayout;
  // variables
  private OnClickListenerImpl clickListenerImpl;

  public DialogBottomChooseGradeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots cover indices 0 through 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogBottomChooseGradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order, not slot order, decides each field: slot 4 becomes recyclerView and slot 1
    // becomes button.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (View) bindings[3]
        , (View) bindings[5]
        );
    // The root layout is held only by this subclass.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.button.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2 so the first pass runs even when no listener has been set.
    invalidateAll();
  }

  @Override
  public void setClickListener(android.view.View.OnClickListener ClickListener) {
    if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 19395, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE).isSupported) {
      return;
    }
    this.mClickListener = ClickListener;
    synchronized(this) {
      // OR-ing keeps a pending 0x2 from invalidateAll, and both bits fall inside the 0x3 mask that
      // executeBindings checks.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false. A non-listener object for this id throws on the cast.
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
      // Any remaining bit counts as pending, including the all-ones starting value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19393, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because nothing observable is registered; the local field count is 0.
    return false;
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19396, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and zeroing inside one lock means a listener set during this pass raises a fresh
      // flag for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    OnClickListenerImpl clickListenerValue = null;
    android.view.View.OnClickListener clickListener = this.mClickListener;

    // Example: with flags at 0x2 from the constructor and no listener, this branch is skipped and
    // the button's handler is set to null below.
    if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
      if (clickListenerImpl == null) {
        clickListenerImpl = new OnClickListenerImpl();
      }
      clickListenerValue = clickListenerImpl.setValue(clickListener);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // Only the button receives the listener.
      this.button.setOnClickListener(clickListenerValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
    flag mapping end*/
  public static ChangeQuickRedirect changeQuickRedirect;

  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    private android.view.View.OnClickListener value;
    public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
      this.value = value;
      // A null delegate yields null, so the view ends up with no handler.
      return value == null ? null : this;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(android.view.View view) {
      if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19397, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
        // The click is logged even when a patch replaces the method body.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      }
      value.onClick(view);
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
  }
}

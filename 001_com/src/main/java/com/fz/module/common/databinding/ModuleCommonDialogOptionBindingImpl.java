/*
 * Generated binding for module_common_dialog_option that wires a click listener onto the cancel
 * text. setClickListener marks bit 0x1 of dirtyFlags and invalidateAll marks 0x2, and both request
 * a rebind. executeBindings then reads and clears the flags under a lock. If either bit is set, it
 * installs the listener on tvCancel through a reused OnClickListenerImpl wrapper, which also
 * records each click with the Sensors Data tracker.
 */
package com.fz.module.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.module.common.BR;
import com.fz.module.common.R;
import com.fz.module.common.ui.dialog.OptionRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCommonDialogOptionBindingImpl extends ModuleCommonDialogOptionBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view with an id to its slot in the mapBindings array; tvCancel is found through
    // its layout tag and takes slot 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.viewLine, 3);
    sViewsWithIds.put(R.id.rvContent, 4);
    sViewsWithIds.put(R.id.viewSpace, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @Nullable
  private OnClickListenerImpl onClickListenerImpl;

  public ModuleCommonDialogOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 is the root, 1 is tvCancel, and 2 to 5 are the views above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ModuleCommonDialogOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields because no observable objects are bound, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (OptionRecyclerView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (View) bindings[3]
        , (View) bindings[5]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Tags used to locate bound views are cleared once mapping is done; setRootTag then ties this
    // binding to the root view.
    this.rootLayout.setTag(null);
    this.tvCancel.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings applies the current listener, even a
    // null one.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2378, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
      // Bit 0x2 means invalidate all; bit 0x1 means the click listener changed.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than BR.onClickListener, BR.option among them.
    boolean variableSet = true;
      if (BR.onClickListener == variableId) {
        setClickListener((View.OnClickListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 2380, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
      return;
    }
    this.clickListener = clickListener;
    synchronized(this) {
      // Taken under the same lock as executeBindings, so a change made during a pass is kept for
      // the next pass.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2381, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    long dirtyFlags = 0;
    // Reads and clears the flags in one step; setters called after this mark new bits and schedule
    // another pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener androidViewViewOnClickListener = clickListener;

    OnClickListenerImpl androidViewViewOnClickListenerSetAndroidViewViewOnClickLis = null;
    // Example: after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the listener is
    // applied.
    if ((dirtyFlags & 0x3L) != 0) {

      // With a null listener the local stays null and tvCancel gets a null click listener,
      // dropping any earlier one.
      if (androidViewViewOnClickListener != null) {
        // One wrapper is created lazily and reused for every later listener.
        if (onClickListenerImpl == null) {
          onClickListenerImpl = new OnClickListenerImpl();
      }
      androidViewViewOnClickListenerSetAndroidViewViewOnClickLis = onClickListenerImpl.setListener(androidViewViewOnClickListener);
      }
      this.tvCancel.setOnClickListener(androidViewViewOnClickListenerSetAndroidViewViewOnClickLis);
    }
  }
  // callback impls
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
      // Both paths record the click with SensorsDataAutoTrackHelper; the normal path forwards to
      // the wrapped listener first.
      if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2382, new Class[]{View.class}, Void.TYPE).isSupported) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      }
      listener.onClick(view);
      SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }
    private android.view.View.OnClickListener listener;
    public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
      this.listener = value;
      // Returns null for a null value so the caller installs no listener at all.
      return value == null ? null : this;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}

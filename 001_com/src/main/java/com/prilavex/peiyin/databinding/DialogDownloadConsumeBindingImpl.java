/*
 * Routes a single click listener to three views of the download-cost dialog: the image and the
 * second and third texts. The constructor maps eight slots, keeps the ConstraintLayout root,
 * clears the tags of the four tag-found views and forces a first pass. setClickListener raises bit
 * 0x1 and invalidateAll sets the flags to 0x2. executeBindings consumes the flags under the lock
 * and wraps the listener once in a reusable forwarder that also logs clicks.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogDownloadConsumeBindingImpl extends DialogDownloadConsumeBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Slots 4 to 7 are looked up by view id. Slots 0 to 3 are the root and the three clickable
   * views, whose tags are reset after mapping.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131302369, 4);
    sViewsWithIds.put(2131301342, 5);
    sViewsWithIds.put(2131302367, 6);
    sViewsWithIds.put(2131297226, 7);
  }
  // views
  private final ConstraintLayout rootLayout;
  // variables
  private OnClickListenerImpl clickListenerImpl;

  public DialogDownloadConsumeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eight slots cover indices 0 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DialogDownloadConsumeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Guideline) bindings[7]
        , (ImageView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        );
    this.imageView.setTag(null);
    // The root is assigned after the parent constructor returns and is held only here.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.secondText.setTag(null);
    this.thirdText.setTag(null);
    setRootTag(root);
    // Setting 0x2 forces the first executeBindings pass to apply the current listener, or to clear
    // it.
    invalidateAll();
  }

  @Override
  public void setClickListener(android.view.View.OnClickListener ClickListener) {
    if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 19423, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE).isSupported) {
      return;
    }
    this.mClickListener = ClickListener;
    synchronized(this) {
      // Combined with any pending 0x2 rather than replacing it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any other id without touching state.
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
      // Starts out true, since the flags begin with every bit set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19421, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never schedules a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19424, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy then clear under the lock, so a concurrent setClickListener lands in the new flags
      // and is applied on the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnClickListenerImpl clickListenerValue = null;
    android.view.View.OnClickListener clickListener = this.mClickListener;

    // The wrapper is built only for a non-null listener and is reused afterwards.
    if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
      if (clickListenerImpl == null) {
        clickListenerImpl = new OnClickListenerImpl();
      }
      clickListenerValue = clickListenerImpl.setValue(clickListener);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // All three views share one wrapper, so the listener must tell them apart by the view passed
      // to onClick. firstText gets no handler.
      this.imageView.setOnClickListener(clickListenerValue);
      this.secondText.setOnClickListener(clickListenerValue);
      this.thirdText.setOnClickListener(clickListenerValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
    flag mapping end*/
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Delegating wrapper that reports the view to SensorsDataAutoTrackHelper after each forwarded
   * click.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    private android.view.View.OnClickListener value;
    public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
      this.value = value;
      // Null in gives null out, so the views lose their handler when the listener is cleared.
      return value == null ? null : this;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(android.view.View view) {
      if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19425, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
        // Tracking also runs on the patched path.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      }
      value.onClick(view);
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
  }
}

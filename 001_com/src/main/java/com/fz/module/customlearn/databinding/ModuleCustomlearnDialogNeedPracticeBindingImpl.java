/*
 * Concrete binding for the need-practice dialog: it picks the views out of a positional bindings
 * array and routes one click listener to both leftText and rightText. setClickListener sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears the flags under the lock
 * and reattaches listeners only when a relevant bit is set. Clicks pass through a reused
 * OnClickListenerImpl that forwards to the current listener and then reports the click to the
 * Sensors Data tracker.
 */
package com.fz.module.customlearn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCustomlearnDialogNeedPracticeBindingImpl extends ModuleCustomlearnDialogNeedPracticeBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps ids of views located by id to their slot in the bindings array; slots 0 to 2 are not
    // listed and hold the root, leftText and rightText, which the constructor reads by position.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvReminder, 3);
    sViewsWithIds.put(R.id.tvContent, 4);
    sViewsWithIds.put(R.id.tvLearnVocabulary, 5);
    sViewsWithIds.put(R.id.tvLearnSpell, 6);
    sViewsWithIds.put(R.id.tvLearnSpeak, 7);
    sViewsWithIds.put(R.id.viewLine, 8);
    sViewsWithIds.put(R.id.viewCenterLine, 9);
  }
  private final ConstraintLayout rootLayout;
  private OnClickListenerImpl clickListenerImpl;
  // 0x1: click listener changed, 0x2: everything invalidated
  private long dirtyFlags = -1;

  public ModuleCustomlearnDialogNeedPracticeBindingImpl(DataBindingComponent bindingComponent,
                                            View root) {
    // Ten slots cover indexes 0 to 9, the highest being viewCenterLine at 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ModuleCustomlearnDialogNeedPracticeBindingImpl(DataBindingComponent bindingComponent, View root,
                                                         Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (View) bindings[9]
        , (View) bindings[8]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tags on the bound views once they have been located, so they do not keep layout
    // tag values.
    this.rootLayout.setTag(null);
    this.leftText.setTag(null);
    this.rightText.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to run the listener branch even if setClickListener is
    // never called, leaving both text views with a null listener.
    invalidateAll();
  }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            // Returning false tells the caller this layout has no variable with that id; nothing
            // is changed.
            variableSet = false;
        }
        return variableSet;
    }


  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2897, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    synchronized (this) {
      // Assigns rather than ORs, but since executeBindings tests 0x3 a full invalidation triggers
      // the same work as a listener change.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int variableId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 2899, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
      return;
    }
    this.clickListener = clickListener;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies observers first, then schedules the rebind that actually reattaches the listener to
    // the views.
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2900, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Taking and clearing the flags in one synchronized step means a setter called during binding
    // sets a fresh bit and gets its own pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickListener;
    android.view.View.OnClickListener androidViewViewOnClickListenerMClickListenerJavaLangObjectNull = null;

    // Example: after only setClickListener the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
    // views are rewired.
    if ((dirtyFlags & 0x3L) != 0) {
      if (clickListener != null) {
        // read clickListener::onClick
        androidViewViewOnClickListenerMClickListenerJavaLangObjectNull = (((clickListenerImpl == null) ? (clickListenerImpl = new OnClickListenerImpl()) : clickListenerImpl).setListener(clickListener));
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.leftText.setOnClickListener(androidViewViewOnClickListenerMClickListenerJavaLangObjectNull);
      this.rightText.setOnClickListener(androidViewViewOnClickListenerMClickListenerJavaLangObjectNull);
    }
  }
  /**
   * Lets the bound listener be swapped without creating a new View.OnClickListener each rebind,
   * and adds click tracking around it.
   */
  public static class OnClickListenerImpl implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    private View.OnClickListener listener;
    public OnClickListenerImpl setListener(View.OnClickListener value) {
      this.listener = value;
      // Returning null instead of this keeps views from holding a wrapper whose target is null.
      return value == null ? null : this;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
      // When the proxy handles the call only the tracking runs and the wrapped listener is not
      // invoked; otherwise the listener runs first, then the click is tracked.
      if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2901, new Class[]{View.class}, Void.TYPE).isSupported) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      } else {
        listener.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
    }
  }
}

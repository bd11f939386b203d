/*
 * Concrete input-view binding that routes one click listener to the send button and the four
 * icons. setClickListener, or setVariable with the listener id, stores the listener, sets dirty
 * bit 0 and requests a rebind. executeBindings later takes and zeroes the flags under the lock. If
 * bit 0 or bit 1 was set, it wraps the listener in one reused OnClickListenerImpl and assigns that
 * wrapper to the five views. The wrapper forwards each click and then reports it to
 * SensorsDataAutoTrackHelper. The text field and the record-touch view get no bindings.
 */
package com.fz.module.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.module.common.BR;
import com.fz.module.common.R;
import com.fz.module.common.ui.emoji.EmojiEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCommonInputViewBindingImpl extends ModuleCommonInputViewBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Views found by resource id go to fixed slots: tv_record_touch to 6 and et_input to 7.
   * mapBindings fills the other slots of the 8-slot array.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_record_touch, 6);
    sViewsWithIds.put(R.id.et_input, 7);
  }
  private final android.widget.LinearLayout mboundView0;
  /**
   * One wrapper reused across rebinds, created the first time a non-null listener is bound.
   */
  private OnClickListenerImpl mClickListenerImpl;

  public ModuleCommonInputViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A count of 8 covers slots 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ModuleCommonInputViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is: 0 root layout, 1 camera icon, 2 image icon, 3 emoji icon, 4 file icon, 5 send
    // button, 6 record-touch view, 7 text field. The 0 argument means no observable fields, which
    // matches onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[5]
        , (com.fz.module.common.ui.emoji.EmojiEditText) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[6]
        );
    // Tags are cleared only on the views matched by binding tag. The two views found by id keep
    // theirs.
    this.sendButton.setTag(null);
    this.emojiIcon.setTag(null);
    this.imageIcon.setTag(null);
    this.fileIcon.setTag(null);
    this.cameraIcon.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules a first executeBindings, so the five views get a listener state even before any
    // listener is set.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2401, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    long dirtyFlags = 0;
    // The flags are read and zeroed under the lock, so a setter that runs during this pass sets a
    // fresh bit and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener listenerImpl = null;
    android.view.View.OnClickListener clickListener = this.clickListener;

    // Mask 0x3 covers bit 0 (listener set) and bit 1 (full invalidate). For example, after
    // invalidateAll the flags are 2, and 2 & 3 = 2, so the views are refreshed from the current
    // field.
    if ((dirtyFlags & 0x3L) != 0) {
      // read clickListener
        if (clickListener != null) {
          if (mClickListenerImpl == null) {
            mClickListenerImpl = new OnClickListenerImpl();
          }
          // setListener returns the wrapper for a non-null listener. For null this branch is
          // skipped and listenerImpl stays null.
          listenerImpl = mClickListenerImpl.setListener(clickListener);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // A null listenerImpl removes the click listener from all five views.
      this.sendButton.setOnClickListener(listenerImpl);
      this.emojiIcon.setOnClickListener(listenerImpl);
      this.imageIcon.setOnClickListener(listenerImpl);
      this.fileIcon.setOnClickListener(listenerImpl);
      this.cameraIcon.setOnClickListener(listenerImpl);
    }
  }
  /**
   * The views all hold this one object, so swapping its inner listener changes every view's
   * handler at once.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    private android.view.View.OnClickListener listener;
    public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
      this.listener = value;
      // Returning null for a null value lets the caller assign the result directly and so clear
      // the views.
      return value == null ? null : this;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
      // If the hook handles the click, only tracking runs and the inner listener is skipped.
      if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2402, new Class[]{View.class}, Void.TYPE).isSupported) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      }
      // The views receive this wrapper only after a non-null listener was set through setListener.
      this.listener.onClick(view);
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
  }
  /**
   * Starts with every bit set. The constructor's invalidateAll then replaces it with bit 1 alone.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
    flag mapping end*/
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2398, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
        // This assigns rather than ORs, so a pending bit 0 is dropped. Bit 1 alone still passes
        // the 0x3 test in executeBindings, which rereads the field.
        mDirtyFlags = 2;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Only BR.onClickListener is accepted. Any other id returns false and changes nothing, and a
      // value that is not a listener throws ClassCastException.
      if (BR.onClickListener == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setClickListener(android.view.View.OnClickListener ClickListener) {
    if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 2400, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE).isSupported) {
      return;
    }
    this.clickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property observers, then schedules executeBindings to apply bit 0.
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }
}

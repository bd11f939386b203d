/*
 * Binds one click listener to five views of the input layout through data binding's dirty-flag
 * cycle. The constructor maps the inflated hierarchy into an eight-slot array, assigns the typed
 * views, clears their tags and marks the bindings dirty. setVariable or setClickListener stores
 * the listener, sets flag 0x1 and requests a rebind. executeBindings later takes and clears the
 * flags under the instance lock, wraps a non-null listener in a reused OnClickListenerImpl and
 * sets it on the button and the four images.
 */
package com.fz.lib.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.BR;
import com.fz.lib.ui.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LibUiInputViewBindingImpl extends LibUiInputViewBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Views that carry an id but no binding expression get slots 6 and 7, after the root at 0 and
   * the tagged views at 1 to 5.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_record_touch, 6);
    sViewsWithIds.put(R.id.et_input, 7);
  }
  // views
  private final LinearLayout mboundView0;
  // listeners
  private OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;


  public LibUiInputViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 8 is the slot count: the root at 0, five tagged views at 1 to 5 and the two id-only views at
    // 6 and 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LibUiInputViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order must match the layout: 1 is imageSend, 2 imageVoice, 3 imageClear, 4 imageEmoji,
    // 5 button, 6 hintText and 7 editText.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[5]
        , (com.fz.lib.ui.view.emoji.EmojiEditText) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[6]
        );
    // The binding tags are cleared once the views are mapped; editText and hintText were found by
    // id and are not touched here.
    this.button.setTag(null);
    this.imageClear.setTag(null);
    this.imageVoice.setTag(null);
    this.imageEmoji.setTag(null);
    this.imageSend.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1392, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
        // This assigns rather than ORs, leaving only flag 0x2 set. executeBindings tests 0x3, so
        // it treats this flag like a listener change.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the all-ones initial value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int variableId, Object variable, int fieldId) {
    // No observable fields are bound, so a field change never requests a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Only onClickListenerId is accepted; any other id returns false and leaves the binding
      // unchanged.
      if (BR.onClickListenerId == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setClickListener(android.view.View.OnClickListener ClickListener) {
    if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 1394, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE).isSupported) {
      return;
    }
    // The listener is stored, flag 0x1 is set and a rebind is requested; the views keep their old
    // listener until executeBindings runs.
    this.clickListener = ClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClickListenerId);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1395, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Copying and clearing the flags together under the lock means changes made during this pass
    // set fresh flags for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // ClickListener
    android.view.View.OnClickListener ClickListener_ = clickListener;
    // ClickListener != null
    boolean ClickListenerJavaLangObjectNull = false;
    // ClickListener != null ? ClickListener : null
    android.view.View.OnClickListener ClickListenerJavaLangObjectNullboundViewAndroidViewViewOnClickListenerObject = null;



    ClickListenerJavaLangObjectNull = (ClickListener_) != (null);
    // With a null listener the local stays null, so the views below receive null and lose their
    // click handling.
    if (((dirtyFlags & 0x3L) != 0) && ClickListenerJavaLangObjectNull) {


      // A single OnClickListenerImpl is created lazily and reused across passes; setDelegate
      // returns it because the delegate here is non-null.
      ClickListenerJavaLangObjectNullboundViewAndroidViewViewOnClickListenerObject = (((mClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerOnClickAndroidViewViewOnClickListener).setDelegate(ClickListener_));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      this.button.setOnClickListener(ClickListenerJavaLangObjectNullboundViewAndroidViewViewOnClickListenerObject);
      this.imageClear.setOnClickListener(ClickListenerJavaLangObjectNullboundViewAndroidViewViewOnClickListenerObject);
      this.imageVoice.setOnClickListener(ClickListenerJavaLangObjectNullboundViewAndroidViewViewOnClickListenerObject);
      this.imageEmoji.setOnClickListener(ClickListenerJavaLangObjectNullboundViewAndroidViewViewOnClickListenerObject);
      this.imageSend.setOnClickListener(ClickListenerJavaLangObjectNullboundViewAndroidViewViewOnClickListenerObject);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    private android.view.View.OnClickListener delegate;

    /**
     * Returning null for a null value lets callers pass the result straight to setOnClickListener
     * and clear the listener.
     */
    public OnClickListenerImpl setDelegate(android.view.View.OnClickListener value) {
      delegate = value;
      return delegate == null ? null : this;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(android.view.View arg0) {
      // The click is reported to the auto-track helper on both the patched path and the normal
      // path.
      if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 1396, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
            return;
        }
      // delegate is non-null whenever this instance reached a view through setDelegate's return
      // value.
      this.delegate.onClick(arg0);
        SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
    flag mapping end*/
}

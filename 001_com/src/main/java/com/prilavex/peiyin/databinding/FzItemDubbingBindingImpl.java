/*
 * Binds the dubbing item layout to its views and keeps one click listener applied to them. The
 * public constructor asks mapBindings to fill a 56-slot array: slots 14 to 55 come from the
 * sViewsWithIds table and slots 0 to 13 from layout tags. The private constructor hands those
 * slots to the base class and clears the tags. Pending work lives in mDirtyFlags, guarded by
 * synchronized(this): invalidateAll sets bit 0x4, hasPendingBindings reports any set bit, and
 * executeBindings takes and clears the bits, then sets a reused OnClickListenerImpl wrapping
 * clickListener on thirteen views.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FzItemDubbingBindingImpl extends FzItemDubbingBinding  {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * No included layouts, so mapBindings receives null for them.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view IDs to array slots for views found by ID rather than by binding tag; all 42 entries
   * point at slots 14 through 55, above the tagged slots 0 to 13.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Each put pairs a layout view ID with its bindings index; for example, this first entry fills
    // slot 14, which the constructor passes on as the ShadowConstraintLayout argument.
    sViewsWithIds.put(2131298216, 14);
    sViewsWithIds.put(2131300853, 15);
    sViewsWithIds.put(2131299516, 16);
    sViewsWithIds.put(2131297377, 17);
    sViewsWithIds.put(2131300869, 18);
    sViewsWithIds.put(2131298809, 19);
    sViewsWithIds.put(2131298811, 20);
    sViewsWithIds.put(2131298808, 21);
    sViewsWithIds.put(2131300274, 22);
    sViewsWithIds.put(2131297128, 23);
    sViewsWithIds.put(2131297477, 24);
    sViewsWithIds.put(2131297478, 25);
    sViewsWithIds.put(2131300993, 26);
    sViewsWithIds.put(2131297124, 27);
    sViewsWithIds.put(2131298469, 28);
    sViewsWithIds.put(2131297508, 29);
    sViewsWithIds.put(2131301049, 30);
    sViewsWithIds.put(2131301048, 31);
    sViewsWithIds.put(2131302640, 32);
    sViewsWithIds.put(2131300074, 33);
    sViewsWithIds.put(2131300847, 34);
    sViewsWithIds.put(2131298236, 35);
    sViewsWithIds.put(2131300844, 36);
    sViewsWithIds.put(2131302663, 37);
    sViewsWithIds.put(2131300267, 38);
    sViewsWithIds.put(2131297114, 39);
    sViewsWithIds.put(2131300399, 40);
    sViewsWithIds.put(2131298310, 41);
    sViewsWithIds.put(2131301023, 42);
    sViewsWithIds.put(2131301085, 43);
    sViewsWithIds.put(2131298230, 44);
    sViewsWithIds.put(2131299515, 45);
    sViewsWithIds.put(2131300896, 46);
    sViewsWithIds.put(2131298229, 47);
    sViewsWithIds.put(2131302937, 48);
    sViewsWithIds.put(2131300961, 49);
    sViewsWithIds.put(2131300953, 50);
    sViewsWithIds.put(2131297470, 51);
    sViewsWithIds.put(2131300954, 52);
    sViewsWithIds.put(2131300971, 53);
    sViewsWithIds.put(2131300761, 54);
    sViewsWithIds.put(2131302664, 55);
  }
  /**
   * Created on the first pass that sees a non-null clickListener and reused afterwards; later
   * passes only swap the wrapped listener through setValue.
   */
  @Nullable
  private OnClickListenerImpl mAndroidViewViewOnClickListener;
  /**
   * Starts as -1L with every bit set, but the constructor's invalidateAll call replaces it with
   * 0x4 unless the proxy check returns first.
   */
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks root and returns the 56-element array that the private constructor unpacks.
   */
  public FzItemDubbingBindingImpl( @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
  }
  private FzItemDubbingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must match the base constructor exactly, and each cast picks one slot:
    // bindings[0] becomes mHeader and bindings[48] the WaveformView. A view whose type no longer
    // matches its slot fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.Group) bindings[39]
        , (androidx.constraintlayout.widget.Group) bindings[27]
        , (androidx.constraintlayout.widget.Group) bindings[23]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[51]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[29]
        , (com.fz.lib.ui.shadow.ShadowConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
        , (refactor.business.dub.dubbing.SrtNestedScrollView) bindings[35]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[41]
        , (androidx.constraintlayout.widget.Guideline) bindings[21]
        , (androidx.constraintlayout.widget.Guideline) bindings[19]
        , (androidx.constraintlayout.widget.Guideline) bindings[20]
        , (android.widget.ProgressBar) bindings[45]
        , (android.widget.ProgressBar) bindings[16]
        , (android.widget.SeekBar) bindings[33]
        , (android.widget.Space) bindings[38]
        , (android.widget.Space) bindings[22]
        , (refactor.business.dub.dubbing.SrtNestedScrollView) bindings[40]
        , (android.widget.TextView) bindings[54]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[46]
        , (android.widget.TextView) bindings[50]
        , (android.widget.TextView) bindings[52]
        , (android.widget.TextView) bindings[49]
        , (android.widget.TextView) bindings[53]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[43]
        , (android.view.View) bindings[32]
        , (android.view.View) bindings[37]
        , (android.view.View) bindings[55]
        , (com.fz.lib.ui.view.WaveformView) bindings[48]
        );
    // Clears the binding tags on the fourteen stored views, which are exactly slots 0 to 13.
    this.imageView10.setTag(null);
    this.imageView9.setTag(null);
    this.imageView1.setTag(null);
    this.imageView6.setTag(null);
    this.imageView12.setTag(null);
    this.imageView13.setTag(null);
    this.imageView11.setTag(null);
    this.imageView5.setTag(null);
    this.mHeader.setTag(null);
    this.textView4.setTag(null);
    this.textView7.setTag(null);
    this.textView8.setTag(null);
    this.textView2.setTag(null);
    this.textView3.setTag(null);
    // Stores this binding as the root's tag so it can be looked up from the view.
    setRootTag(root);
    // Schedules the first pass so that the listener state is applied even if nothing else triggers
    // a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // When PatchProxy reports isSupported, the flags are left untouched and no rebind is
    // requested.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21088,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
        // Plain assignment, not OR: earlier bits are replaced by 0x4, which still matches the 0x6
        // mask in executeBindings, so the next pass rewrites every listener.
        mDirtyFlags = 0x4L;
    }
    // Asks the base class to schedule a pass that ends in executeBindings.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Both arguments are ignored and true is reported for every variableId.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    // Any non-zero bit, including the initial 0x4, counts as pending; the lock keeps this read
    // from racing executeBindings while it clears the flags.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every change, since localFieldCount is 0 and no observable field is
    // registered.
    return false;
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21091,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }
    long dirtyFlags = 0;
    // Snapshot and reset the flags under the lock, so a change made while this pass runs sets bits
    // for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so both blocks below use the same listener even if the field changes
    // during the pass.
    android.view.View.OnClickListener clickListener = this.clickListener;
    OnClickListenerImpl androidViewViewOnClickListener = null;

    // Mask 0x6 covers bits 0x2 and 0x4; after invalidateAll the flags are 0x4, and 0x4 & 0x6 =
    // 0x4, so the wrapper is rebuilt.
    if ((dirtyFlags & 0x6L) != 0) {
      // A null clickListener leaves the local null, and the block below then sets null on every
      // view, removing their listeners.
      if (clickListener != null) {
        // read clickListener::onClick
        androidViewViewOnClickListener = ((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAndroidViewViewOnClickListener).setValue(clickListener);
      }
    }
    // Same mask as above: all thirteen clickable views get the same wrapper, or null, and mHeader
    // is not among them.
    if ((dirtyFlags & 0x6L) != 0) {
        this.imageView10.setOnClickListener(androidViewViewOnClickListener);
        this.imageView9.setOnClickListener(androidViewViewOnClickListener);
        this.imageView1.setOnClickListener(androidViewViewOnClickListener);
        this.imageView6.setOnClickListener(androidViewViewOnClickListener);
        this.imageView12.setOnClickListener(androidViewViewOnClickListener);
        this.imageView13.setOnClickListener(androidViewViewOnClickListener);
        this.imageView11.setOnClickListener(androidViewViewOnClickListener);
        this.imageView5.setOnClickListener(androidViewViewOnClickListener);
        this.textView4.setOnClickListener(androidViewViewOnClickListener);
        this.textView7.setOnClickListener(androidViewViewOnClickListener);
        this.textView8.setOnClickListener(androidViewViewOnClickListener);
        this.textView2.setOnClickListener(androidViewViewOnClickListener);
        this.textView3.setOnClickListener(androidViewViewOnClickListener);
    }
  }

  // callback impls
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * Static redirect slot read by the PatchProxy.proxy call in onClick.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Listener that clicks are forwarded to, replaced on each setValue call.
     */
    private android.view.View.OnClickListener value;
    public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
        this.value = value;
        // Returns null for a null value, so the caller sets null instead of a wrapper with nothing
        // to forward to.
        return value == null ? null : this;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(android.view.View arg0) {
      // When PatchProxy reports isSupported, the click is still tracked but is not forwarded to
      // value.
      if (PatchProxy.proxy(new Object[] {arg0}, this, changeQuickRedirect, false, 21092,
          new Class[] {android.view.View.class}, Void.TYPE).isSupported) {
        SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        return;
      }
      // Forward first, then record the click with SensorsDataAutoTrackHelper; if value.onClick
      // throws, the tracking call is skipped.
      this.value.onClick(arg0);
      SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
    }
  }
}

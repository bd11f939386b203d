/*
 * Concrete binding for the record dialog: it takes views from an 18-slot bindings array, fills
 * tvId and sentenceText from srt and routes one click listener to imgPlay, imgRecord, imgPoint and
 * waveformView. Each setter ORs its own dirty bit and requests a rebind. executeBindings takes and
 * clears the flags under the lock, updates the text only for the srt or full-invalidation bits and
 * the listeners only for the listener or full-invalidation bits. Clicks pass through a reused
 * OnClickListenerImpl that forwards and then tracks the click.
 */
package com.fz.module.customlearn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.ui.view.WaveformView;
import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.video.Srt;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCustomlearnDialogRecordBindingImpl extends ModuleCustomlearnDialogRecordBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 6 are not listed; the constructor reads them by position as tvId, sentenceText,
    // imgPoint, imgRecord, imgPlay and waveformView, the views that receive bound values.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvScore, 7);
    sViewsWithIds.put(R.id.spaceRecord, 8);
    sViewsWithIds.put(R.id.tvRecord, 9);
    sViewsWithIds.put(R.id.tvMine, 10);
    sViewsWithIds.put(R.id.groupMyVoice, 11);
    sViewsWithIds.put(R.id.tvOriginalAudio, 12);
    sViewsWithIds.put(R.id.groupRecord, 13);
    sViewsWithIds.put(R.id.tvRecording, 14);
    sViewsWithIds.put(R.id.viewPoint, 15);
    sViewsWithIds.put(R.id.tvTimeLimit, 16);
    sViewsWithIds.put(R.id.groupRecording, 17);
  }
  private final ConstraintLayout rootLayout;
  private OnClickListenerImpl clickListenerImpl;
  // 0x1: srt changed, 0x2: click listener changed, 0x4: everything invalidated
  private long dirtyFlags = -1;

  public ModuleCustomlearnDialogRecordBindingImpl(DataBindingComponent bindingComponent,
                                            View root) {
    // Eighteen slots cover indexes 0 to 17, the highest being groupRecording.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ModuleCustomlearnDialogRecordBindingImpl(DataBindingComponent bindingComponent, View root,
                                                   Object[] bindings) {
    super(bindingComponent, root, 0
        , (Group) bindings[11]
        , (Group) bindings[13]
        , (Group) bindings[17]
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (Space) bindings[8]
        , (TextView) bindings[10]
        , (TextView) bindings[12]
        , (TextView) bindings[9]
        , (TextView) bindings[14]
        , (TextView) bindings[7]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[16]
        , (View) bindings[15]
        , (WaveformView) bindings[6]
        );
    // Clears tags only on the root and the views that carry bindings, after they have been
    // located.
    this.imgPlay.setTag(null);
    this.imgRecord.setTag(null);
    this.imgPoint.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvId.setTag(null);
    this.sentenceText.setTag(null);
    this.waveformView.setTag(null);
    setRootTag(root);
    // Guarantees the first pass writes text and listeners, since 0x4 is in both masks tested in
    // executeBindings.
    invalidateAll();
  }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.srt == variableId) {
            setSrt((Srt) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            // Unknown variable ids are reported with false and change nothing.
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
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2905, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    synchronized (this) {
      // Assigning 0x4 drops any pending 0x1 or 0x2 bits, but that loses nothing because 0x4
      // selects both the text and listener branches.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int variableId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void setSrt(Srt Srt) {
    if (PatchProxy.proxy(new Object[]{Srt}, this, changeQuickRedirect, false, 2907, new Class[]{Srt.class}, Void.TYPE).isSupported) {
      return;
    }
    this.srt = Srt;
    synchronized (this) {
      // Only the srt bit is set, so the next pass rewrites the two text views and leaves the click
      // listeners alone.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.srt);
    super.requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 2908, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
      return;
    }
    this.clickListener = clickListener;
    synchronized (this) {
      // Only the listener bit is set, so the next pass rewires the four clickable views without
      // touching the text.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2909, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    long dirtyFlags = 0;
    // Taking and clearing the flags in one synchronized step means a setter called during binding
    // sets a fresh bit and triggers another pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Srt srt = null;
    java.lang.String srtText = null;
    java.lang.String srtId = null;
    View.OnClickListener clickListener = null;
    android.view.View.OnClickListener mediaAndroidViewViewOnClickListenerMClickListenerJavaLangObjectNull = null;

    // read srt
    srt = this.srt;
    // Example: after only setSrt the flags are 0x1; 0x1 & 0x5 is nonzero so the text is refreshed,
    // while 0x1 & 0x6 is zero so the listeners are untouched. A null srt leaves srtText and srtId
    // null, clearing both views.
    if ((dirtyFlags & 0x5L) != 0) {
      if (srt != null) {
        // read srt.text
        srtText = srt.text;
        // read srt.id
        srtId = srt.id;
      }
    }
    // read clickListener
    clickListener = this.clickListener;
    // Example: after only setClickListener the flags are 0x2; 0x2 & 0x6 is nonzero while 0x2 & 0x5
    // is zero, so only the listeners change.
    if ((dirtyFlags & 0x6L) != 0) {
      if (clickListener != null) {
        // read clickListener::onClick
        mediaAndroidViewViewOnClickListenerMClickListenerJavaLangObjectNull = (((clickListenerImpl == null) ? (clickListenerImpl = new OnClickListenerImpl()) : clickListenerImpl).setListener(clickListener));
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.imgPlay.setOnClickListener(mediaAndroidViewViewOnClickListenerMClickListenerJavaLangObjectNull);
      this.imgRecord.setOnClickListener(mediaAndroidViewViewOnClickListenerMClickListenerJavaLangObjectNull);
      this.imgPoint.setOnClickListener(mediaAndroidViewViewOnClickListenerMClickListenerJavaLangObjectNull);
      this.waveformView.setOnClickListener(mediaAndroidViewViewOnClickListenerMClickListenerJavaLangObjectNull);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Both text views are written from the same snapshot of srt, so id and text always change
      // together.
      TextViewBindingAdapter.setText(this.tvId, srtId);
      TextViewBindingAdapter.setText(this.sentenceText, srtText);
    }
  }
  public static class OnClickListenerImpl implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    private View.OnClickListener listener;
    public OnClickListenerImpl setListener(View.OnClickListener value) {
      this.listener = value;
      // Returning null for a null value makes the views drop their listener instead of holding a
      // wrapper with no target.
      return value == null ? null : this;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
      // When the proxy handles the call only tracking runs and the wrapped listener is skipped;
      // otherwise the listener runs before tracking.
      if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2910, new Class[]{View.class}, Void.TYPE).isSupported) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      } else {
        listener.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
    }
  }
}

/*
 * Implements the video control binding. It locates the layout's views, and routes its only
 * variable, a click listener, through a reusable OnClickListenerImpl wrapper onto the back and
 * forward buttons. setClickListener sets bit 0x1 and invalidateAll sets bit 0x2; executeBindings
 * rebinds both buttons whenever either bit is set. The wrapper forwards each click to the stored
 * listener and then reports it to SensorsDataAutoTrackHelper.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ViewVideoControlBindingImpl extends ViewVideoControlBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray idIndexes;
    static {
        includedLayouts = null;
        // Slots 3 to 11 are views found by id, including the player controls whose ids come from
        // the ExoPlayer R class. Slots 0 to 2 hold the tagged root and the two buttons.
        idIndexes = new SparseIntArray();
        idIndexes.put(2131302825, 3);
        idIndexes.put(2131297555, 4);
        idIndexes.put(2131302822, 5);
        idIndexes.put(2131298426, 6);
        idIndexes.put(R.id.exo_play, 7);
        idIndexes.put(R.id.exo_pause, 8);
        idIndexes.put(R.id.exo_position, 9);
        idIndexes.put(R.id.exo_progress, 10);
        idIndexes.put(R.id.exo_duration, 11);
    }
    // listeners
    private OnClickListenerImpl mClickListenerOnClickListenerImpl;

    public ViewVideoControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Allocates 12 slots, one more than the highest index 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, idIndexes));
    }
    private ViewVideoControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (ImageButton) bindings[8]
            , (ImageButton) bindings[7]
            , (TextView) bindings[9]
            , (com.google.android.exoplayer2.ui.DefaultTimeBar) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (View) bindings[5]
            , (View) bindings[3]
            );
        // Clears the binding tags on the three tagged views.
        this.backButton.setTag(null);
        this.forwardButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23971, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Bit 0x2 falls inside mask 0x3, so the first executeBindings attaches the current
                // listener, or none, to both buttons.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than clickListener; a value that is not an OnClickListener
    // fails the cast.
    boolean variableSet = true;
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 23973, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before its bit is set, so the next pass reads the new listener; bit 0x1 also lies
        // inside mask 0x3.
        this.mClickListener = ClickListener;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23974, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a listener set during this pass is
        // handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prilavex.peiyin.databinding.ViewVideoControlBindingImpl.OnClickListenerImpl clickListenerOnClickListenerImpl = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
                    // A null listener leaves the wrapper reference null, so both buttons lose
                    // their click listener. Otherwise the one cached wrapper is reused and only
                    // its target is swapped.
                    if (clickListener != null) {
                        clickListenerOnClickListenerImpl = (((mClickListenerOnClickListenerImpl == null) ? (mClickListenerOnClickListenerImpl = new OnClickListenerImpl()) : mClickListenerOnClickListenerImpl).setListener(clickListener));
                    }

            // The same wrapper serves both buttons; the forwarded view argument tells the listener
            // which button was clicked.
            this.backButton.setOnClickListener(clickListenerOnClickListenerImpl);
            this.forwardButton.setOnClickListener(clickListenerOnClickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private android.view.View.OnClickListener value;
          /**
           * Returns null for a null target, so the result can be installed directly as the click
           * listener.
           */
          public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
              this.value = value;
              return value == null ? null : this;        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // The patched path still reports the click before returning, so a click is tracked on
            // either path.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 23975, new Class[]{View.class}, Void.TYPE).isSupported) {
                com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            // executeBindings installs this wrapper only after setListener received a non-null
            // listener, so value holds that listener here.
            value.onClick(arg0);
            com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

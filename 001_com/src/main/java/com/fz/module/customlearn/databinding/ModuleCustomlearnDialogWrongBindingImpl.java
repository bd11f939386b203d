/*
 * Binds a WordInfo and one click listener to the module_customlearn_dialog_wrong layout. Each
 * setter stores its value, sets a dirty bit under the instance lock and requests a rebind.
 * executeBindings copies and clears the bits, then updates only the views tied to what changed.
 * The WordInfo supplies the word, meaning, phonetic, example and example translation text, and an
 * empty example hides the six views tied to it. The listener is wrapped in one cached
 * OnClickListenerImpl that the three icons and textThird share.
 */
package com.fz.module.customlearn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.practice.WordInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCustomlearnDialogWrongBindingImpl extends ModuleCustomlearnDialogWrongBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no id-only views: all thirteen slots of the bindings array are filled from
        // layout tags.
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Created on the first pass with a non-null listener and reused afterwards, so a rebind only
     * swaps its delegate.
     */
    private ModuleCustomlearnDialogWrongBindingImpl.OnClickListenerImpl mClickListenerImpl;

    public ModuleCustomlearnDialogWrongBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root at 0 plus the twelve views passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ModuleCustomlearnDialogWrongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow field order; for example, iconSecond is slot 11 and textThird
        // is slot 12. A wrong index here would cast the wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[11]
            , (ImageView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (View) bindings[6]
            , (View) bindings[7]
            );
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.iconThird.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.textFourth.setTag(null);
        this.textFifth.setTag(null);
        this.textSixth.setTag(null);
        this.textSeventh.setTag(null);
        this.viewFirst.setTag(null);
        this.viewSecond.setTag(null);
        setRootTag(root);
        // Sets the rebind-all bit, so the first pass fills every view before any variable is set.
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2927, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Plain assignment is enough, because 0x4 satisfies both the 0x5 and 0x6 masks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (BR.wordInfo == variableId) {
            setWordInfo((WordInfo) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        // Reads under the setters' lock, so it stays true until executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setWordInfo(WordInfo WordInfo) {
        if (PatchProxy.proxy(new Object[]{WordInfo}, this, changeQuickRedirect, false, 2929, new Class[]{WordInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null WordInfo is accepted, and the next pass then writes null to every text it sets.
        this.mWordInfo = WordInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.wordInfo);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 2930, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the local field count is 0 and no observable field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        // Starts at 0, which is View.VISIBLE, and becomes GONE only when the example is empty.
        int exampleVisibility = 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2931, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock keeps a bit set by another thread during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WordInfo wordInfo = mWordInfo;
        View.OnClickListener clickListener = mClickListener;
        // Mask 0x5 catches a new WordInfo (0x1) or rebind-all (0x4). Flags of 0x2 give 0, so a
        // change to the listener alone leaves the texts untouched.
        long wordInfoDirty = dirtyFlags & 0x5L;
        String meaning;
        String word;
        String example;
        String phoneticText;
        int phoneticVisibility;
        String exampleTranslation;
        if (wordInfoDirty != 0) {
            String phonetic;
            if (wordInfo != null) {
                meaning = wordInfo.getMeaning();
                word = wordInfo.getWord();
                phonetic = wordInfo.getPhonetic();
                exampleTranslation = wordInfo.getExampleTranslation();
                example = wordInfo.getExample();
            } else {
                example = null;
                meaning = null;
                word = null;
                phonetic = null;
                exampleTranslation = null;
            }
            boolean phoneticEmpty = FZUtils.isEmpty(phonetic);
            // textFourth shows the phonetic value formatted through the
            // module_customlearn_phonetic string resource.
            phoneticText = textFourth.getResources().getString(R.string.module_customlearn_phonetic, phonetic);
            boolean exampleEmpty = FZUtils.isEmpty(example);
            if (wordInfoDirty != 0) {
                dirtyFlags |= phoneticEmpty ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= exampleEmpty ? 0x10L : 0x8L;
            }
            // For example, an empty phonetic makes textFourth GONE, while its formatted text is
            // still assigned.
            phoneticVisibility = phoneticEmpty ? View.GONE : View.VISIBLE;
            if (exampleEmpty) {
                exampleVisibility = View.GONE;
            }
        } else {
            // These values are never written to views, because the final updates use the same 0x5
            // test as the branch above.
            example = null;
            phoneticText = null;
            exampleTranslation = null;
            phoneticVisibility = 0;
            meaning = null;
            word = null;
        }
        // Mask 0x6 catches a new listener (0x2) or rebind-all (0x4).
        long listenerDirty = 0x6L & dirtyFlags;
        OnClickListenerImpl clickListenerImpl;
        // A null listener skips the wrapper and installs null, which clears the handlers on all
        // four views.
        if (listenerDirty != 0 && clickListener != null) {
            OnClickListenerImpl cachedImpl = mClickListenerImpl;
            if (cachedImpl == null) {
                cachedImpl = new OnClickListenerImpl();
                mClickListenerImpl = cachedImpl;
            }
            clickListenerImpl = cachedImpl.setValue(clickListener);
        } else {
            clickListenerImpl = null;
        }
        if (listenerDirty != 0) {
            // The four views share one wrapper, so the caller's listener must tell them apart by
            // the View it receives. textThird gets a handler but no text from this binding.
            this.iconFirst.setOnClickListener(clickListenerImpl);
            this.iconSecond.setOnClickListener(clickListenerImpl);
            this.iconThird.setOnClickListener(clickListenerImpl);
            this.textThird.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // iconSecond, textFirst, textSecond, textSeventh, viewFirst and viewSecond all take
            // exampleVisibility. An empty example with a non-empty translation still hides
            // textSeventh, which keeps its translation text.
            this.iconSecond.setVisibility(exampleVisibility);
            this.textFirst.setVisibility(exampleVisibility);
            TextViewBindingAdapter.setText(this.textFirst, example);
            this.textSecond.setVisibility(exampleVisibility);
            this.textFourth.setVisibility(phoneticVisibility);
            TextViewBindingAdapter.setText(this.textFourth, phoneticText);
            TextViewBindingAdapter.setText(this.textFifth, word);
            TextViewBindingAdapter.setText(this.textSixth, meaning);
            this.textSeventh.setVisibility(exampleVisibility);
            TextViewBindingAdapter.setText(this.textSeventh, exampleTranslation);
            this.viewFirst.setVisibility(exampleVisibility);
            this.viewSecond.setVisibility(exampleVisibility);
        }
    }

    /**
     * Forwards clicks to a replaceable delegate and reports each click to the analytics helper.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null delegate, so the caller installs no listener instead of an
            // empty wrapper.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
             // When the patch proxy handles the click, the click is still reported before
             // returning.
             if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 2932, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                 SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                 return;
             }
            // Delegates before tracking, so an exception thrown by the delegate skips the tracking
            // call.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flags: 0x1 word info, 0x2 click listener, 0x4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a Vocabulary and one click listener to the word capsule dialog layout. Each setter stores
 * its value, sets a dirty bit under the instance lock and requests a rebind. executeBindings later
 * copies and clears those bits, then writes only the views whose inputs changed. The vocabulary
 * sets the texts of tvWord, tvPhonetic and tvMeaning and the visibility of tvWord and imgPrevious.
 * The listener is wrapped in one cached OnClickListenerImpl that imgPrevious, imgNext and imgPlay
 * share. invalidateAll, both setters and executeBindings first offer the call to PatchProxy and
 * return early when it reports the call as supported.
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
import com.fz.module.customlearn.video.Vocabulary;
import com.google.android.exoplayer2.ui.PlayerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCustomlearnDialogWordCapsuleBindingImpl extends ModuleCustomlearnDialogWordCapsuleBinding  {

    /**
     * Passed to each PatchProxy.proxy call in this class; the proxy result decides whether the
     * method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 11 of the bindings array go to views that have ids but no binding expression.
        // Slots 0 to 6 come from layout tags, which is why only those views get setTag(null) in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.module_customlearnTextview, 7);
        sViewsWithIds.put(R.id.tv_word_video, 8);
        sViewsWithIds.put(R.id.view_line_left, 9);
        sViewsWithIds.put(R.id.view_line_right, 10);
        sViewsWithIds.put(R.id.play_view, 11);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Created on the first pass that has a non-null listener and reused afterwards, so a rebind
     * swaps the delegate instead of allocating a new wrapper.
     */
    private ModuleCustomlearnDialogWordCapsuleBindingImpl.OnClickListenerImpl mClickListenerImpl;

    public ModuleCustomlearnDialogWordCapsuleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0, bound views at 1 to 6, id-only views at 7 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ModuleCustomlearnDialogWordCapsuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (PlayerView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (View) bindings[9]
            , (View) bindings[10]
            );
        this.imgPrevious.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvWord.setTag(null);
        this.tvPhonetic.setTag(null);
        this.tvMeaning.setTag(null);
        this.imgNext.setTag(null);
        this.imgPlay.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets the rebind-all bit, so the first executeBindings fills every view even before any
        // variable is set.
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2918, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Plain assignment replaces any single bits, because 0x4 already satisfies both
                // the vocabulary mask 0x5 and the listener mask 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so the caller can tell that this layout has no such variable.
        // A value of the wrong type for a known id fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.vocabulary == variableId) {
            setVocabulary((com.fz.module.customlearn.video.Vocabulary) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters use, so it stays true until executeBindings zeroes
        // the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setVocabulary(com.fz.module.customlearn.video.Vocabulary Vocabulary) {
        if (PatchProxy.proxy(new Object[]{Vocabulary}, this, changeQuickRedirect, false, 2920, new Class[]{com.fz.module.customlearn.video.Vocabulary.class}, Void.TYPE).isSupported) {
            return;
        }
        // The field is written before the dirty bit is set, so the pass that sees the bit also
        // reads the new value; null is accepted.
        this.vocabulary = Vocabulary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's vocabulary property about the change, separately from
        // the view rebind requested next.
        notifyPropertyChanged(BR.vocabulary);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 2921, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with no local fields there is nothing registered to report
        // changes.
        return false;
    }

    @Override
    public void executeBindings() {
        // Starts at 0, which is View.VISIBLE, and becomes GONE only when the audio value is empty.
        int previousVisibility = 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2922, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized(this) {
            // Taking the snapshot and clearing it under the lock means a setter running at the
            // same time leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Vocabulary vocabulary = this.vocabulary;
        View.OnClickListener clickListener = this.clickListener;
        // Mask 0x5 catches a new vocabulary (0x1) or rebind-all (0x4). With flags of 0x2 the
        // result is 0, so a change to the listener alone leaves all texts untouched.
        long vocabularyDirty = dirtyFlags & 0x5L;
        String word;
        String meaning;
        String phoneticText;
        int phoneticVisibility;
        if (vocabularyDirty != 0) {
            String phonetic;
            String previousWord;
            // A null vocabulary makes the word, phonetic, meaning and audio values all null.
            if (vocabulary != null) {
                word = vocabulary.getWord();
                phonetic = vocabulary.getPhonetic();
                meaning = vocabulary.getTranslate();
                // previousWord holds getAudio(), and whether it is empty alone decides if
                // imgPrevious is shown.
                previousWord = vocabulary.getAudio();
            } else {
                previousWord = null;
                word = null;
                phonetic = null;
                meaning = null;
            }
            boolean phoneticEmpty = FZUtils.isEmpty(phonetic);
            // tvWord shows the phonetic value formatted through the module_customlearn_phonetic
            // string resource, while tvPhonetic receives the plain word further down.
            phoneticText = tvWord.getResources().getString(R.string.module_customlearn_phonetic, phonetic);
            boolean previousWordEmpty = FZUtils.isEmpty(previousWord);
            if (vocabularyDirty != 0) {
                dirtyFlags |= phoneticEmpty ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= previousWordEmpty ? 0x10L : 0x8L;
            }
            // For example, if FZUtils.isEmpty reports the phonetic as empty, tvWord becomes GONE
            // even though its text is still set below.
            phoneticVisibility = phoneticEmpty ? View.GONE : View.VISIBLE;
            if (previousWordEmpty) {
                previousVisibility = View.GONE;
            }
        } else {
            // These values are never written to views, because the final view updates run under
            // the same 0x5 test that leads into the branch above.
            phoneticText = null;
            phoneticVisibility = 0;
            word = null;
            meaning = null;
        }
        // Mask 0x6 catches a new listener (0x2) or rebind-all (0x4).
        long listenerDirty = 0x6L & dirtyFlags;
        OnClickListenerImpl clickListenerImpl;
        // With a null listener, no wrapper is used and null is installed, which clears the click
        // handlers on all three images.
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
            // The three images share one wrapper, so the caller's listener must tell them apart by
            // the View it receives.
            this.imgPrevious.setOnClickListener(clickListenerImpl);
            this.imgNext.setOnClickListener(clickListenerImpl);
            this.imgPlay.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.imgPrevious.setVisibility(previousVisibility);
            this.tvWord.setVisibility(phoneticVisibility);
            TextViewBindingAdapter.setText(this.tvWord, phoneticText);
            TextViewBindingAdapter.setText(this.tvPhonetic, word);
            TextViewBindingAdapter.setText(this.tvMeaning, meaning);
        }
    }

    /**
     * Forwards clicks to a replaceable delegate, so the views keep one listener object across
     * rebinds, and reports each click to the analytics helper.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null delegate, so the caller installs no listener rather than a
            // wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
             // When the patch proxy handles the click, the click is still reported before
             // returning, so tracking happens on both paths.
             if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 2923, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                 SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                 return;
             }
            // Delegates first and tracks afterwards, so an exception thrown by the delegate skips
            // the tracking call.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flags: 0x1 vocabulary, 0x2 click listener, 0x4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

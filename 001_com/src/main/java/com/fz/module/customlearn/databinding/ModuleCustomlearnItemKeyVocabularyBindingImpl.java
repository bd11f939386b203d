/*
 * Binds a key-vocabulary row to a Vocabulary and a click listener. Each setter records a dirty bit
 * and requests a rebind. executeBindings takes and clears the bits, then writes the word, the
 * translation and a formatted phonetic line. It hides the audio icon when the word has no audio
 * and the phonetic line when the word has no phonetic. It also attaches one click wrapper to both
 * the audio icon and the container, and the wrapper forwards each click to the current listener
 * before reporting it to the Sensors Data click tracker.
 */
package com.fz.module.customlearn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.video.Vocabulary;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCustomlearnItemKeyVocabularyBindingImpl extends ModuleCustomlearnItemKeyVocabularyBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final IncludedLayouts sIncludes = null;
    /**
     * Only tvKeyVocabulary is found by id, into slot 6. Slots 1 to 5 are tagged views and slot 0
     * is the FrameLayout root, which gives the seven slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvKeyVocabulary, 6);
    }
    private final android.widget.FrameLayout rootLayout;
    // 0x1: vocabulary changed, 0x2: click listener changed, 0x4: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Created on the first rebind with a non-null listener and then reused; each later rebind only
     * swaps the listener it forwards to.
     */
    private OnClickListenerImpl clickListenerImpl;

    public ModuleCustomlearnItemKeyVocabularyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ModuleCustomlearnItemKeyVocabularyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameters. Slot 1 is the container and
        // slot 4 the audio image, and both later receive the click wrapper.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneticView.setTag(null);
        this.translateView.setTag(null);
        this.wordView.setTag(null);
        // Links the binding to its root view and schedules the first full bind through flag 0x4.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown variable ids are ignored and reported back as false.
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
        // True until executeBindings has consumed every dirty bit.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3074, new Class[0], Void.TYPE).isSupported) return ;
        synchronized(this) {
            // 0x4 replaces any partial bits, since it already covers both the vocabulary mask 0x5
            // and the listener mask 0x6.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVocabulary(com.fz.module.customlearn.video.Vocabulary Vocabulary) {
        if (PatchProxy.proxy(new Object[]{Vocabulary}, this, changeQuickRedirect, false, 3076, new Class[]{Vocabulary.class}, Void.TYPE).isSupported) return;
        this.mVocabulary = Vocabulary;
        synchronized(this) {
            // OR keeps a pending listener bit, so two setter calls before one bind are both
            // applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vocabulary);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 3077, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) return;
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        // Starts at 0 (View.VISIBLE). It is only applied inside the 0x5 block, so a listener-only
        // change never writes it.
        int audioVisibility = 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3078, new Class[0], Void.TYPE).isSupported) return;
        long dirtyFlags;
        synchronized(this) {
            // The flags are taken and reset under the lock, so a setter that runs mid-bind leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Vocabulary vocabulary = mVocabulary;
        View.OnClickListener clickListener = mClickListener;
        // For example, after the constructor the flags are 0x4, and 0x4 & 0x5 = 0x4, so every
        // vocabulary value is bound; flags 0x2 alone give 0.
        long vocabularyDirty = dirtyFlags & 0x5L;
        String translate;
        String word;
        String phoneticText;
        int phoneticVisibility;
        if (vocabularyDirty != 0) {
            String audio;
            String phonetic;
            if (vocabulary != null) {
                audio = vocabulary.getAudio();
                translate = vocabulary.getTranslate();
                phonetic = vocabulary.getPhonetic();
                word = vocabulary.getWord();
            } else {
                word = null;
                audio = null;
                translate = null;
                phonetic = null;
            }
            boolean audioEmpty = FZUtils.isEmpty(audio);
            boolean phoneticEmpty = FZUtils.isEmpty(phonetic);
            // The phonetic is formatted through a string resource even when it is null; only its
            // visibility depends on the emptiness check.
            phoneticText = phoneticView.getResources().getString(R.string.module_customlearn_phonetic, phonetic);
            if (vocabularyDirty != 0) {
                dirtyFlags |= audioEmpty ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= phoneticEmpty ? 0x40L : 0x20L;
            }
            // hide the audio icon and the phonetic line when their values are missing
            audioVisibility = audioEmpty ? View.GONE : View.VISIBLE;
            phoneticVisibility = phoneticEmpty ? View.GONE : View.VISIBLE;
        } else {
            // Placeholder only: visibility is applied inside the 0x5 block, which this branch
            // never reaches.
            phoneticVisibility = 0;
            word = null;
            phoneticText = null;
            translate = null;
        }
        // Mask 0x6 picks the listener bit and the full-rebind bit; an item-only change (0x1)
        // leaves both click handlers as they are.
        long listenerDirty = 0x6L & dirtyFlags;
        OnClickListenerImpl listenerImpl;
        if (listenerDirty != 0 && clickListener != null) {
            OnClickListenerImpl impl = clickListenerImpl;
            if (impl == null) {
                impl = new OnClickListenerImpl();
                clickListenerImpl = impl;
            }
            listenerImpl = impl.wrap(clickListener);
        } else {
            listenerImpl = null;
        }
        if (listenerDirty != 0) {
            // The audio icon and the whole container share one wrapper, so the listener must tell
            // them apart by the clicked view.
            this.imageView.setOnClickListener(listenerImpl);
            this.container.setOnClickListener(listenerImpl);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Audio and phonetic visibility are rewritten on each vocabulary change, so a recycled
            // row regains a hidden icon or line when the new word has the value.
            this.imageView.setVisibility(audioVisibility);
            TextViewBindingAdapter.setText(this.phoneticView, phoneticText);
            this.phoneticView.setVisibility(phoneticVisibility);
            TextViewBindingAdapter.setText(this.translateView, translate);
            TextViewBindingAdapter.setText(this.wordView, word);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl wrap(android.view.View.OnClickListener value) {
            // Returns null for a null target so that setOnClickListener clears the handler instead
            // of installing a wrapper with nothing to call.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented public void onClick(android.view.View argp1) { if (PatchProxy.proxy(new Object[]{argp1}, this, changeQuickRedirect, false, 3079, new Class[]{View.class}, Void.TYPE).isSupported) {SensorsDataAutoTrackHelper.trackViewOnClick(argp1);return;} 
            value.onClick(argp1); 
            SensorsDataAutoTrackHelper.trackViewOnClick(argp1);
        }
    }
}

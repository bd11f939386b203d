/*
 * Binds one user sentence row of the make-sentence exercise with a dirty-bit scheme. setSentence
 * and setOptions store the value, set bit 0x1 or 0x2 and request a rebind, and onFieldChange maps
 * the sentence's playing and position notifications to 0x4 and 0x8. executeBindings takes and
 * clears the bits under the lock and updates only the views whose mask matches, with 0x10 meaning
 * full invalidation. The sentence drives the visibility of leftIcon and rightIcon, the image in
 * avatarImage and the index text in contentText; the options only affect the image load.
 */
package com.fz.module.lightlesson.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.lightlesson.BR;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.exercise.makeSentence.MakeSentenceExercise;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ModuleLightlessonItemMakeSentenceUserBindingImpl extends ModuleLightlessonItemMakeSentenceUserBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Slots 5 and 6 of the mapped array come from this id table and become the audio background
     * view and the guideline.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_user_audio_bg, 5);
        sViewsWithIds.put(R.id.module_lightlessonGuideline16, 6);
    }
    private final ConstraintLayout mboundView0;

    public ModuleLightlessonItemMakeSentenceUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots, numbered 0 to 6; slot 0 holds the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ModuleLightlessonItemMakeSentenceUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers only the sentence, watched as field 0. The slot order
        // must follow the base constructor: 2 leftIcon, 3 rightIcon, 1 avatarImage, 6 guideline, 4
        // contentText, 5 audioBackground.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (Guideline) bindings[6]
            , (TextView) bindings[4]
            , (View) bindings[5]
            );
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        // Leaves 0x10 as the only dirty bit, so the first pass fills every bound view.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.sentence == variableId) {
            setSentence((MakeSentenceExercise.UserSentence) variable);
        } else if (BR.options == variableId) {
            setOptions((LoaderOptions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8349, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x10 passes each of the masks 0x13, 0x15 and 0x19, which forces a full pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public void setSentence(MakeSentenceExercise.UserSentence Sentence) {
        if (PatchProxy.proxy(new Object[]{Sentence}, this, changeQuickRedirect, false, 8352, new Class[]{MakeSentenceExercise.UserSentence.class}, Void.TYPE).isSupported) {
            return;
        }
        // Watches the new sentence as local field 0, so its playing and position notifications
        // reach onChangeSentence.
        updateRegistration(0, Sentence);
        this.sentence = Sentence;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sentence);
        super.requestRebind();
    }
    @Override
    public void setOptions(LoaderOptions options) {
        if (PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 8351, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.options = options;
        synchronized(this) {
            // Bit 0x2 is only in mask 0x13, so new options reload the avatar image without
            // touching the icons or the text.
            mDirtyFlags |= 0x2L;
        }
        // Notifies under BR.options, the variable's own id, so listeners keyed
        // on options see this change.
        notifyPropertyChanged(BR.options);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 8353, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Field 0 is the only registered field; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSentence((MakeSentenceExercise.UserSentence) object, fieldId);
        }
        return false;
    }
    /**
     * _all sets 0x1, which every sentence mask includes; playing sets 0x4, which affects the icons
     * only, and position sets 0x8, which affects contentText only. Any other property returns
     * false, so a change to it causes no rebind.
     */
    private boolean onChangeSentence(MakeSentenceExercise.UserSentence Sentence, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.playing) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.position) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8354, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step keeps bits that are set concurrently for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bindingSentencePlayingVisible = 0;
        int bindingSentenceIdleVisible = 0;
        boolean bindingSentencePlaying = false;
        String bindingSentenceAvatar = null;
        String bindingArrayIndexToCharFromInt = null;
        int sentencePosition = 0;
        // Reads both fields once, so the whole pass uses the same sentence and options.
        MakeSentenceExercise.UserSentence sentence = this.sentence;
        LoaderOptions loaderOptions = this.options;
        // If none of the five input bits is set, no work is done and no view is updated.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                if (sentence != null) {
                    // read sentence.avatar
                    bindingSentenceAvatar = sentence.getAvatar();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (sentence != null) {
                    // read sentence.playing
                    bindingSentencePlaying = sentence.isPlaying();
                }


                if ((dirtyFlags & 0x15L) != 0) {
                    if(bindingSentencePlaying) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                // the left icon shows while playing, the right one otherwise
                bindingSentencePlayingVisible = bindingSentencePlaying ? View.VISIBLE : View.GONE;
                bindingSentenceIdleVisible = bindingSentencePlaying ? View.GONE : View.VISIBLE;
            }
            // Worked case: a position notification gives dirty 0x8. Since 0x8 & 0x19 is nonzero,
            // the index text is recomputed and set, while 0x8 & 0x13 and 0x8 & 0x15 are zero, so
            // the image and the icons stay as they are. A null sentence passes position 0 to
            // getIndexText.
            if ((dirtyFlags & 0x19L) != 0) {
                if (sentence != null) {
                    // read sentence.position
                    sentencePosition = sentence.getPosition();
                }
                // read LightLessonUtils.getIndexText(sentence.position)
                bindingArrayIndexToCharFromInt = LightLessonUtils.getIndexText(sentencePosition);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.leftIcon.setVisibility(bindingSentencePlayingVisible);
            this.rightIcon.setVisibility(bindingSentenceIdleVisible);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // A null sentence passes a null avatar together with the current options.
            ImageViewBindingAdapter.loadImage(this.avatarImage, bindingSentenceAvatar, loaderOptions);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // contentText receives the index text from getIndexText, not any text content of the
            // sentence.
            TextViewBindingAdapter.setText(this.contentText, bindingArrayIndexToCharFromInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one teacher sentence row of the make-sentence exercise. A
 * MakeSentenceExercise.TeacherSentence and a LoaderOptions arrive through the setters or
 * setVariable, and each setter ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and pushes only the affected values into the views. The
 * sentence is also watched as observable field 0, so its playing and position notifications arrive
 * through onFieldChange as finer bits. The bits are 0x1 sentence, 0x2 loader options, 0x4 playing,
 * 0x8 position and 0x10 full invalidation, and each method that touches mDirtyFlags does so inside
 * synchronized(this).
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

public class ModuleLightlessonItemMakeSentenceTeacherBindingImpl extends ModuleLightlessonItemMakeSentenceTeacherBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps the layout ids of the audio background and the two guidelines to fixed slots 7, 8 and 9
     * of the array that mapBindings returns; the private constructor casts those slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_teacher_audio_bg, 7);
        sViewsWithIds.put(R.id.module_lightlessonGuideline14, 8);
        sViewsWithIds.put(R.id.module_lightlessonGuideline15, 9);
    }
    /**
     * Root ConstraintLayout, taken from slot 0 of the mapped array.
     */
    private final ConstraintLayout mboundView0;

    public ModuleLightlessonItemMakeSentenceTeacherBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the slot count, so the private constructor below may read slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ModuleLightlessonItemMakeSentenceTeacherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: only the sentence, which
        // setTeacherSentence registers as field 0 and onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (Guideline) bindings[8]
            , (Guideline) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (View) bindings[7]
            );
        // Clears the tag on each bound view, so that only the root keeps the tag that setRootTag
        // sets below.
        this.imageAvatar.setTag(null);
        this.imageBubble.setTag(null);
        this.imageMark.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textName.setTag(null);
        this.textSentence.setTag(null);
        this.textTranTeacher.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the full-invalidation bit, so the first
        // executeBindings fills every bound view.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.teacherSentence == variableId) {
            setTeacherSentence((MakeSentenceExercise.TeacherSentence) variable);
        } else if (BR.loaderOptions == variableId) {
            setLoaderOptions((LoaderOptions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        // When PatchProxy reports the call as supported, the method returns without touching the
        // flags.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8340, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Assigns rather than ORs: 0x10 passes each view mask in executeBindings (0x13,
                // 0x15, 0x19 and 0x11), so one pass rebinds everything, whatever bits were set
                // before.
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
    public void setTeacherSentence(MakeSentenceExercise.TeacherSentence TeacherSentence) {
        if (PatchProxy.proxy(new Object[]{TeacherSentence}, this, changeQuickRedirect, false, 8343, new Class[]{MakeSentenceExercise.TeacherSentence.class}, Void.TYPE).isSupported) {
            return;
        }
        // Watches the new sentence as local field 0, so its later property notifications reach
        // onFieldChange with localFieldId 0 and the previous sentence is no longer watched.
        updateRegistration(0, TeacherSentence);
        this.mTeacherSentence = TeacherSentence;
        synchronized(this) {
            // Bit 0x1 is part of every sentence-derived mask, so a new sentence refreshes the
            // image, the icons, the index text and both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.teacherSentence);
        super.requestRebind();
    }
    @Override
    public void setLoaderOptions(LoaderOptions LoaderOptions) {
        if (PatchProxy.proxy(new Object[]{LoaderOptions}, this, changeQuickRedirect, false, 8342, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mLoaderOptions = LoaderOptions;
        synchronized(this) {
            // Bit 0x2 appears only in mask 0x13, so new options reload the image in imageMark and
            // nothing else. For example, dirty 0x2 gives 0x2 & 0x13 = 0x2, while 0x15, 0x19 and
            // 0x11 all give zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loaderOptions);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A supported PatchProxy result, a Boolean, is returned in place of the dispatch below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 8344, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Only field 0, the sentence, is ever registered; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTeacherSentence((MakeSentenceExercise.TeacherSentence) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a sentence notification into dirty bits: _all marks the whole sentence with 0x1,
     * playing sets only the visibility bit 0x4, and position sets only the index-text bit 0x8.
     * Returning true lets the binding rebind. Any other property returns false, so a content or
     * translation change by itself does not refresh the texts.
     */
    private boolean onChangeTeacherSentence(MakeSentenceExercise.TeacherSentence TeacherSentence, int fieldId) {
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8345, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // The snapshot and the clear happen under one lock, so bits that another thread sets after
        // this point remain for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bindingSentencePlayingVisible = 0;
        int bindingSentenceIdleVisible = 0;
        int bindingSentenceTextVisible = 0;
        int bindingArrayIndex = 0;
        String bindingSentenceAvatar = null;
        boolean bindingSentencePlaying = false;
        String bindingSentenceText = null;
        String bindingSentenceTranslation = null;
        String bindingArrayIndexToCharFromInt = null;
        // Reads both variables once, so this pass works on one consistent pair even if a setter
        // runs meanwhile.
        MakeSentenceExercise.TeacherSentence sentence = mTeacherSentence;
        LoaderOptions loaderOptions = mLoaderOptions;
        // 0x1f is the union of all five input bits. Every view mask below is a subset of it, so
        // when none of the bits is set, nothing is computed and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                if (sentence != null) {
                    // read sentence.avatar
                    bindingSentenceAvatar = sentence.getAvatar();
                }
            }
            // Mask 0x15 means sentence, playing or full invalidation; a null sentence counts as
            // not playing.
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


                // the first image shows while playing, the second one otherwise
                bindingSentencePlayingVisible = bindingSentencePlaying ? View.VISIBLE : View.GONE;
                bindingSentenceIdleVisible = bindingSentencePlaying ? View.GONE : View.VISIBLE;
            }
            // Mask 0x19 means sentence, position or full invalidation; with a null sentence the
            // position stays 0 and getIndexText is still called with 0.
            if ((dirtyFlags & 0x19L) != 0) {
                if (sentence != null) {
                    // read sentence.position
                    bindingArrayIndex = sentence.getPosition();
                }
                // read LightLessonUtils.getIndexText(sentence.position)
                bindingArrayIndexToCharFromInt = LightLessonUtils.getIndexText(bindingArrayIndex);
            }
            // Mask 0x11 means sentence or full invalidation only, so a playing or position
            // notification never refreshes the content or the translation.
            if ((dirtyFlags & 0x11L) != 0) {
                if (sentence != null) {
                    // read sentence.content
                    bindingSentenceText = sentence.getContent();
                    // read sentence.translation
                    bindingSentenceTranslation = sentence.getTranslation();
                }


                if ((dirtyFlags & 0x11L) != 0) {
                    if(bindingSentenceText != null) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // the content text is hidden when there is no content
                bindingSentenceTextVisible = bindingSentenceText != null ? View.VISIBLE : View.GONE;
            }
        }
        // Worked case: playing true makes imageAvatar VISIBLE and imageBubble GONE; playing false,
        // or a null sentence, gives the reverse.
        if ((dirtyFlags & 0x15L) != 0) {
            this.imageAvatar.setVisibility(bindingSentencePlayingVisible);
            this.imageBubble.setVisibility(bindingSentenceIdleVisible);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Runs when the sentence, the options or everything changed; a null sentence passes a
            // null avatar together with the current options.
            ImageViewBindingAdapter.loadImage(this.imageMark, bindingSentenceAvatar, loaderOptions);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // textName receives the index text computed from the sentence position.
            TextViewBindingAdapter.setText(this.textName, bindingArrayIndexToCharFromInt);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // A null content both empties textSentence and hides it with GONE, while the
            // translation is set without any visibility change.
            TextViewBindingAdapter.setText(this.textSentence, bindingSentenceText);
            this.textSentence.setVisibility(bindingSentenceTextVisible);
            TextViewBindingAdapter.setText(this.textTranTeacher, bindingSentenceTranslation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Implements the word-subject binding. A WordSubject fills the word, translation and phonetic
 * texts and decides whether the translation, the phonetic text and the sound icon are shown, while
 * the click listener is attached to the sound icon only. Both setters store their value, set a
 * dirty bit, notify the property and request a rebind. executeBindings takes and clears the bits
 * under the lock and recomputes only the group whose inputs changed. Methods that consult
 * PatchProxy return early when the redirect reports the call as supported.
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
import com.fz.module.customlearn.practice.subject.word.WordSubject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCustomlearnViewSubjectWordBindingImpl extends ModuleCustomlearnViewSubjectWordBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The line view has no binding tag, so it is found by id into slot 5. It receives no bound
        // values.
        sViewsWithIds.put(R.id.viewWordLine, 5);
    }
    // views
    private final ConstraintLayout rootLayout;
    private OnClickListenerImpl listenerImpl;

    public ModuleCustomlearnViewSubjectWordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ModuleCustomlearnViewSubjectWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the parent constructor: icon, phonetic, translation,
        // word, line.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (View) bindings[5]
            );
        this.soundIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneticText.setTag(null);
        this.translationText.setTag(null);
        this.wordText.setTag(null);
        setRootTag(root);
        // Narrows the all-ones flags to 0x4, so the first pass computes every text, visibility and
        // listener.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Both known ids go through the setters, so their notifications fire. Any other id returns
        // false.
        if (BR.subject == variableId) {
            setSubject((WordSubject) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3220, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
    public void setSubject(WordSubject Subject) {
        if (PatchProxy.proxy(new Object[]{Subject}, this, changeQuickRedirect, false, 3222, new Class[]{WordSubject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mSubject = Subject;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subject);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 3223, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3224, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a setter call made during this pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String subjectWord = null;
        java.lang.String subjectTranslation = null;
        java.lang.String phoneticString = null;
        int soundIconVisibility = 0;
        int phoneticTextVisibility = 0;
        int translationTextVisibility = 0;
        OnClickListenerImpl ClickListenerImpl = null;
        WordSubject Subject = mSubject;
        View.OnClickListener ClickListener1 = mClickListener;

        // Mask 0x5 is subject or invalidate-all. With a null subject every string stays null and
        // showTranslation stays false, so the translation view is hidden.
        if ((dirtyFlags & 0x5L) != 0) {
                boolean subjectShowTranslation = false;
                java.lang.String subjectPhonetic = null;
                java.lang.String subjectAudio = null;
                if (Subject != null) {
                    subjectWord = Subject.getWord();
                    subjectShowTranslation = Subject.isShowTranslation();
                    subjectTranslation = Subject.getTranslation();
                    subjectPhonetic = Subject.getPhonetic();
                    subjectAudio = Subject.getAudioUrl();
                }
                // the higher bits record which visibility branch was taken
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= subjectShowTranslation ? 0x100L : 0x80L;
                }
                // For example, isShowTranslation() true gives VISIBLE, and false gives GONE.
                translationTextVisibility = subjectShowTranslation ? View.VISIBLE : View.GONE;
                boolean subjectPhoneticEmpty = FZUtils.isEmpty(subjectPhonetic);
                // The phonetic is formatted into the module_customlearn_phonetic string resource
                // even when it is empty; phoneticTextVisibility then hides the view.
                phoneticString = phoneticText.getResources().getString(R.string.module_customlearn_phonetic, subjectPhonetic);
                boolean subjectAudioEmpty = FZUtils.isEmpty(subjectAudio);
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= subjectPhoneticEmpty ? 0x10L : 0x8L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= subjectAudioEmpty ? 0x40L : 0x20L;
                }
                // When FZUtils.isEmpty reports the phonetic empty, its text view is hidden. When
                // it reports the audio URL empty, the sound icon is hidden.
                phoneticTextVisibility = subjectPhoneticEmpty ? View.GONE : View.VISIBLE;
                soundIconVisibility = subjectAudioEmpty ? View.GONE : View.VISIBLE;
        }
        // Mask 0x6 is clickListener or invalidate-all. For example, setClickListener alone leaves
        // the flags at 0x2, so only the icon's listener is rewritten and the texts are untouched.
        if ((dirtyFlags & 0x6L) != 0) {
                // read clickListener != null
                boolean clickListenerJavaLangObjectNull1 = false;
                clickListenerJavaLangObjectNull1 = (ClickListener1) != (null);
            if (clickListenerJavaLangObjectNull1) {
                // read clickListener::onClick
                OnClickListenerImpl ClickListenerImpl1 = (listenerImpl == null) ? (listenerImpl = new OnClickListenerImpl()) : listenerImpl;
                // A null listener makes setListener return null, which removes the icon's click
                // handler.
                ClickListenerImpl = ((ClickListenerImpl1).setListener(ClickListener1));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.soundIcon.setOnClickListener(ClickListenerImpl);
        }
        // Visibility and text for all four views are written together whenever the subject group
        // is dirty, using the values computed above.
        if ((dirtyFlags & 0x5L) != 0) {
            this.soundIcon.setVisibility(soundIconVisibility);
            TextViewBindingAdapter.setText(this.phoneticText, phoneticString);
            this.phoneticText.setVisibility(phoneticTextVisibility);
            this.translationText.setVisibility(translationTextVisibility);
            TextViewBindingAdapter.setText(this.translationText, subjectTranslation);
            TextViewBindingAdapter.setText(this.wordText, subjectWord);
        }
    }
    /**
     * Wraps a View.OnClickListener so that each click is also reported to
     * SensorsDataAutoTrackHelper.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener value;
        public OnClickListenerImpl setListener(View.OnClickListener value){
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // When the patch redirect handles the call, the click is still tracked but the wrapped
            // listener is not invoked.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 3225, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subject
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}

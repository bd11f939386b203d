/*
 * Binds a WordSubject and a click listener to a word row layout. Each setter records which input
 * changed as a bit in mDirtyFlags and requests a rebind. executeBindings later reads and clears
 * those bits under the instance lock and writes only the affected values into the views. The
 * subject supplies the word, translation, phonetic and audio strings plus a show-translation flag,
 * and a null or empty phonetic or audio hides the matching view. Clicks on the audio image go
 * through one reusable OnClickListenerImpl, which forwards them to the bound listener and reports
 * them to Sensors Data auto-tracking.
 */
package com.fz.module.wordbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.subject.word.WordSubject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleWordbookViewSubjectWordBindingImpl extends ModuleWordbookViewSubjectWordBinding{
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by id rather than by binding tag; viewWordLine lands in slot 5 of the six-slot
     * array that mapBindings fills in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewWordLine, 5);
    }
    /**
     * Created lazily on the first rebind that has a non-null listener, then reused and pointed at
     * each new listener.
     */
    private OnClickListenerImpl mViewClickListener;
    /**
     * Bit 0x1 marks the subject as changed, 0x2 the click listener and 0x4 a full invalidate.
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings clears them.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    public ModuleWordbookViewSubjectWordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills an array of six view slots, which the private
        // constructor then hands to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,6, sIncludes, sViewsWithIds));
    }
    private ModuleWordbookViewSubjectWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[5]
        );
        // Resets the tags that mapBindings used to locate each view, now that the views are held
        // directly.
        this.audioImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wordText.setTag(null);
        this.phoneticText.setTag(null);
        this.translateText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other variable id, telling the caller the value was not taken.
        boolean variableSet = true;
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
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters write under, so flags set on another thread are
        // seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports the call as supported, the redirected implementation has run and
        // this body is skipped. The same guard opens each instrumented method in these files.
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,17754,new Class[0],Void.TYPE).isSupported){
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone already satisfies both the 0x5 and the
            // 0x6 checks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setSubject(WordSubject data) {
        if(PatchProxy.proxy(new Object[]{data},this,changeQuickRedirect,false,17756,new Class[]{WordSubject.class},Void.TYPE).isSupported){
            return;
        }
        this.subject = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subject);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        if(PatchProxy.proxy(new Object[]{clickListener},this,changeQuickRedirect,false,17757,new Class[]{View.OnClickListener.class},Void.TYPE).isSupported){
            return;
        }
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,17758,new Class[0],Void.TYPE).isSupported){
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing the flags under the lock means a setter that runs during
            // this pass sets fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mAudioString = null;
        java.lang.String pWordString = null;
        com.fz.module.wordbook.common.subject.word.WordSubject wordSubject = subject;
        android.view.View.OnClickListener listener = clickListener;
        java.lang.String phoneticLabel = null;
        java.lang.String pPhonetic = null;
        int pShowTranslate0ViewVISIBLEViewGONE = 0;
        boolean pShowTranslate = false;
        java.lang.String pTranslate = null;
        int phoneticVisibility = 0;
        boolean phoneticEmpty = false;
        int audioVisibility = 0;

        boolean audioEmpty = false;
        // 0x5 is non-zero when the subject changed or everything was invalidated. With a null
        // subject every string stays null and the flag stays false, so the translation, phonetic
        // label and audio image all end up GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            if(wordSubject!=null){
                pWordString=wordSubject.getWord();
                pShowTranslate = wordSubject.isShowTranslate();
                pTranslate = wordSubject.getTranslate();
                pPhonetic = wordSubject.getPhonetic();
                mAudioString = wordSubject.getAudio();
            }

            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= pShowTranslate ? 0x100L : 0x80L;
            }


            // read subject.showTranslate ? View.VISIBLE : View.GONE
            pShowTranslate0ViewVISIBLEViewGONE = (pShowTranslate) ? View.VISIBLE : View.GONE;
            // The formatted phonetic label is what wordText shows. wordText is then hidden when
            // the phonetic is null or empty; for example, a phonetic of "" gives phoneticEmpty
            // true and so GONE.
            phoneticLabel = this.wordText.getResources().getString(R.string.module_wordbook_phonetic, pPhonetic);

            // read FZUtils.isNullOrEmpty(phonetic)
            phoneticEmpty = com.fz.lib.utils.FZUtils.isNullOrEmpty(pPhonetic);
            // read FZUtils.isNullOrEmpty(audio)
            audioEmpty = com.fz.lib.utils.FZUtils.isNullOrEmpty(mAudioString);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= phoneticEmpty ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= audioEmpty ? 0x40L : 0x20L;
            }

            // read FZUtils.isNullOrEmpty(phonetic) ? View.GONE : View.VISIBLE
            phoneticVisibility = (phoneticEmpty) ? View.GONE : View.VISIBLE;
            // read FZUtils.isNullOrEmpty(audio) ? View.GONE : View.VISIBLE
            audioVisibility = (audioEmpty) ? View.GONE : View.VISIBLE;
        }

        OnClickListenerImpl clickListenerImpl = null;
        // 0x6 is non-zero when the listener changed or everything was invalidated. A null listener
        // leaves clickListenerImpl null, which removes the audio image's click handler.
        if (((dirtyFlags & 0x6L) != 0) && (listener) != null) {
            if (mViewClickListener == null) {
                mViewClickListener = new OnClickListenerImpl();
            }
            clickListenerImpl = mViewClickListener.bindListener(listener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.audioImage.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Views receive these values: audioImage gets its visibility from the audio string,
            // wordText gets the phonetic label, phoneticText gets the translation with visibility
            // from showTranslate, and translateText gets the word itself.
            this.audioImage.setVisibility(audioVisibility);
            TextViewBindingAdapter.setText(this.wordText, phoneticLabel);
            this.wordText.setVisibility(phoneticVisibility);
            this.phoneticText.setVisibility(pShowTranslate0ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.phoneticText, pTranslate);
            TextViewBindingAdapter.setText(this.translateText, pWordString);
        }
    }

    /**
     * Wraps the bound listener so that each click reaches it and is then reported to
     * SensorsDataAutoTrackHelper.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener delegate;

        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            if(PatchProxy.proxy(new Object[]{arg0},this,changeQuickRedirect,false,17759,new Class[]{View.class},Void.TYPE).isSupported){
                // The click is still tracked even when the redirected path handled it.
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            this.delegate.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
        public OnClickListenerImpl bindListener(android.view.View.OnClickListener value) {
            this.delegate = value;
            // Returning null for a null listener lets executeBindings clear the view's listener,
            // rather than install a wrapper with no delegate.
            return value == null ? null : this;
        }
    }

}

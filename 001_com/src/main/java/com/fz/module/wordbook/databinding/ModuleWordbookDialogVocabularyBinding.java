/*
 * Declares the binding contract for the vocabulary dialog layout: ten view references, four
 * protected binding variables that ModuleWordbookDialogVocabularyBindingImpl fills through its
 * setters, and the inflate entry points. The one-argument inflate passes DataBindingUtil's default
 * component to the deprecated overload. That overload inflates module_wordbook_dialog_vocabulary
 * with no parent and casts the result to this type.
 */
package com.fz.module.wordbook.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.bean.Vocabulary;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookDialogVocabularyBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Binding variables written by the subclass setters and read back in its executeBindings;
     * collectedFlag and showTranslate are LiveData, so later value changes also trigger a rebind.
     */
    protected Vocabulary vocabulary;
    protected View.OnClickListener listener;
    protected MutableLiveData<Boolean> collectedFlag;
    protected MutableLiveData<Boolean> showTranslate;

    @NonNull
    public final android.widget.ImageView imgCollect;
    @NonNull
    public final android.widget.ImageView imgSentenceAudio;
    @NonNull
    public final android.widget.ImageView imgWordAudio;
    @NonNull
    public final android.widget.ImageView imgDelete;
    @NonNull
    public final android.widget.TextView tvPhonetic;
    @NonNull
    public final android.widget.TextView tvPlay;
    @NonNull
    public final android.widget.TextView tvSentence;
    @NonNull
    public final android.widget.TextView tvSentenceTranslate;
    @NonNull
    public final android.widget.TextView tvTranslate;
    @NonNull
    public final android.widget.TextView tvWord;

    /**
     * tvExample, viewLineLeft and viewLineRight are taken but not stored, so this binding exposes
     * no field for them.
     */
    public ModuleWordbookDialogVocabularyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imgCollect
            , android.widget.ImageView imgSentenceAudio
            , android.widget.ImageView imgWordAudio
            , android.widget.ImageView imgDelete
            , android.widget.TextView tvExample
            , android.widget.TextView tvPhonetic
            , android.widget.TextView tvPlay
            , android.widget.TextView tvSentence
            , android.widget.TextView tvSentenceTranslate
            , android.widget.TextView tvTranslate
            , android.widget.TextView tvWord
            , android.view.View viewLineLeft
            , android.view.View viewLineRight
    ) {
        // _localFieldCount sets how many observable slots the base class tracks; the subclass
        // passes 2, one for each LiveData variable.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCollect = imgCollect;
        this.imgSentenceAudio = imgSentenceAudio;
        this.imgWordAudio = imgWordAudio;
        this.imgDelete = imgDelete;
        this.tvPhonetic = tvPhonetic;
        this.tvPlay = tvPlay;
        this.tvSentence = tvSentence;
        this.tvSentenceTranslate = tvSentenceTranslate;
        this.tvTranslate = tvTranslate;
        this.tvWord = tvWord;
    }

    @NonNull
    public static ModuleWordbookDialogVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the PatchProxy result when supported; otherwise inflates with the default
        // component.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17422, new Class[]{LayoutInflater.class}, ModuleWordbookDialogVocabularyBinding.class);
        if (result.isSupported)
            return (ModuleWordbookDialogVocabularyBinding) result.result;
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Stores collectedFlag; its parameter name differs from the field, but it binds to
     * BR.collected.
     */
    public abstract void setCollected(@Nullable MutableLiveData<Boolean> flag);

    /**
     * In the subclass, a new Vocabulary refreshes the word, translation, sentence and phonetic
     * texts and the audio icons' visibility; null sets the word, translation and sentence texts to
     * null.
     */
    public abstract void setVocabulary(@Nullable Vocabulary vocabulary);

    /**
     * The implementation stores the value in the listener field and binds it under
     * BR.clickListener.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener listener);

    /**
     * Unlike setVocabulary, the implementation registers this LiveData for observation, so each
     * later value change marks it dirty without calling the setter again.
     */
    public abstract void setShowTranslate(@Nullable MutableLiveData<Boolean> flag);

    @NonNull
    @Deprecated
    public static ModuleWordbookDialogVocabularyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Passes a null parent with attachToParent false, so the caller must place getRoot() in a
        // container or dialog itself.
        return (ModuleWordbookDialogVocabularyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_wordbook_dialog_vocabulary, null, false, _bindingComponent);
    }
}

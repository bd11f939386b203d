/*
 * Abstract binding for the key-vocabulary item layout. It exposes the views that callers use as
 * public fields, holds the Vocabulary and click-listener variables, and offers static helpers that
 * bind an already inflated root view. The subclass implements the two setters, each of which
 * stores its value and schedules a rebind.
 */
package com.fz.module.customlearn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.customlearn.R;
import com.fz.module.customlearn.video.Vocabulary;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnItemKeyVocabularyBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView imageView;
    public final ConstraintLayout container;
    public final TextView phoneticView;
    public final TextView translateView;
    public final TextView wordView;
    /**
     * Read through getVocabulary; the subclass setter writes it and marks the binding dirty.
     */
    protected Vocabulary mVocabulary;
    protected View.OnClickListener mClickListener;
    /**
     * Parameter order must match the order in which the subclass passes slots from its bindings
     * array.
     */
    public ModuleCustomlearnItemKeyVocabularyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , ConstraintLayout container
        , TextView keyVocabulary2
        , TextView phoneticView
        , TextView translateView
        , TextView wordView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.phoneticView = phoneticView;
        this.translateView = translateView;
        this.wordView = wordView;
    }

    public Vocabulary getVocabulary() {
        return mVocabulary;
    }
    public abstract void setVocabulary(Vocabulary Vocabulary);
    public abstract void setClickListener(View.OnClickListener ClickListener);

    @Deprecated
    public static ModuleCustomlearnItemKeyVocabularyBinding bindWithComponent(View root, Object bindingComponent) {
        return (ModuleCustomlearnItemKeyVocabularyBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.module_customlearn_item_key_vocabulary);
    }

    public static ModuleCustomlearnItemKeyVocabularyBinding bindWithDefaultComponent(View root) {
        // A PatchProxy check can supply a replacement result; otherwise the root is bound with the
        // default component from DataBindingUtil.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 3073, new Class[]{View.class}, ModuleCustomlearnItemKeyVocabularyBinding.class);
        if (result.isSupported) {
            return (ModuleCustomlearnItemKeyVocabularyBinding) result.result;
        }
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }
}

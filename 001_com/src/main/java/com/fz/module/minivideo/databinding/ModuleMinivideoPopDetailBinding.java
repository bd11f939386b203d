/*
 * Declares the view fields and binding variables for the video-detail popup layout and inflates
 * that layout through the data-binding framework. The concrete subclass supplies the setters that
 * push detail and clickListener into the views.
 */
package com.fz.module.minivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.minivideo.R;
import com.fz.module.minivideo.detail.MiniVideoDetail;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 视频详情-pop
 */
public abstract class ModuleMinivideoPopDetailBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only the subclass setters assign these, and executeBindings reads them; either one may be
     * null.
     */
    protected MiniVideoDetail detail;
    protected View.OnClickListener listener;

    public final TextView collectText;

    public final TextView deleteText;

    public final TextView privacyText;

    public final TextView shareText;

    /**
     * The parameter order decides which slot of the subclass's bindings array becomes which text
     * field.
     */
    public ModuleMinivideoPopDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgTriangle
        , LinearLayout layoutCollect
        , TextView collectText
        , TextView shareText
        , TextView privacyText
        , TextView deleteText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collectText = collectText;
        this.shareText = shareText;
        this.privacyText = privacyText;
        this.deleteText = deleteText;
    }

    public abstract void setDetail(MiniVideoDetail detail);

    public abstract void setClickListener(View.OnClickListener ClickListener);

    public static ModuleMinivideoPopDetailBinding inflate(LayoutInflater inflater) {
        // PatchProxy may supply the binding itself; otherwise inflation uses the default
        // DataBindingComponent.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 13138, new Class[]{LayoutInflater.class}, ModuleMinivideoPopDetailBinding.class);
        if (result.isSupported) {
            return (ModuleMinivideoPopDetailBinding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleMinivideoPopDetailBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must place the root view
        // itself. The result is cast to this abstract type.
        return (ModuleMinivideoPopDetailBinding) inflateInternal(inflater, R.layout.module_minivideo_pop_detail, null, false, component);
    }
}

/*
 * Wraps the subject audio layout, whose root is itself the one ImageView, and exposes that view as
 * audioImage. inflate inflates the layout and hands the root to bind, which throws a
 * NullPointerException when findViewById finds no imgAudio. Each static method yields to the
 * PatchProxy hook first whenever the hook reports the call as supported.
 */
package com.fz.module.wordbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleWordbookViewSubjectAudioBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView audioImage;

    /**
     * The layout root, typed as ImageView because bind casts the inflated root to ImageView.
     */
    private final ImageView rootView;

    private ModuleWordbookViewSubjectAudioBinding(ImageView rootView, ImageView imgAudio) {
        this.rootView = rootView;
        this.audioImage = imgAudio;
    }

    public ImageView getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated without attaching it and then added to parent by hand, so parent must
     * be non-null when attachToParent is true.
     */
    public static ModuleWordbookViewSubjectAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17732, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleWordbookViewSubjectAudioBinding.class);
        if (proxy.isSupported) {
            return (ModuleWordbookViewSubjectAudioBinding) proxy.result;
        }
        View root = inflater.inflate(R.layout.module_wordbook_view_subject_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById also checks the view it is called on, so a root that carries the imgAudio id
     * satisfies the lookup by itself.
     */
    public static ModuleWordbookViewSubjectAudioBinding bind(View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17733, new Class[]{View.class}, ModuleWordbookViewSubjectAudioBinding.class);
        if (proxy.isSupported) {
            return (ModuleWordbookViewSubjectAudioBinding) proxy.result;
        }
        ImageView imgAudio = (ImageView) rootView.findViewById(R.id.imgAudio);
        if (imgAudio != null) {
            // The cast requires the layout root to be an ImageView; any other root type fails here
            // with a ClassCastException.
            return new ModuleWordbookViewSubjectAudioBinding((ImageView) rootView, imgAudio);
        }
        // Only reached when no view with the imgAudio id exists under rootView.
        throw new NullPointerException("Missing required view with ID: ".concat("imgAudio"));
    }
}

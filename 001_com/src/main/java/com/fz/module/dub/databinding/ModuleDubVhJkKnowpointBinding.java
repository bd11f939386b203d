/*
 * Wraps the knowledge-point item view and keeps the video layout and the knowledge text as fields.
 * bind requires four views to exist before it builds the wrapper. There is no inflate method, so
 * it can only attach to a root inflated elsewhere, and that root must be a ConstraintLayout.
 */
package com.fz.module.dub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.module.dub.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleDubVhJkKnowpointBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ConstraintLayout videoLayout;

    public final TextView knowledgeText;

    private ModuleDubVhJkKnowpointBinding(ConstraintLayout rootView, ImageView imgLamp, ConstraintLayout videoLayout, TextView knowledgeText, TextView knowledgeTitleText) {
        this.videoLayout = videoLayout;
        this.knowledgeText = knowledgeText;
    }

    public static ModuleDubVhJkKnowpointBinding bind(View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 4666, new Class[]{View.class}, ModuleDubVhJkKnowpointBinding.class);
        if (result.isSupported)
                return (ModuleDubVhJkKnowpointBinding) result.result;
        String viewName;
        // Lookups run in the order img_lamp, layout_video, tv_knowledge, tv_knowledge_title; the
        // first one missing ends the block, and its name goes into the exception.
        missingId: {
            viewName = "imgLamp";
            ImageView imgLamp = (ImageView) rootView.findViewById(R.id.img_lamp);
            if (imgLamp == null) {
                break missingId;
            }

            viewName = "layoutVideo";
            ConstraintLayout videoLayout = (ConstraintLayout) rootView.findViewById(R.id.layout_video);
            if (videoLayout == null) {
                break missingId;
            }

            viewName = "tvKnowledge";
            TextView knowledgeText = (TextView) rootView.findViewById(R.id.tv_knowledge);
            if (knowledgeText == null) {
                break missingId;
            }

            viewName = "tvKnowledgeTitle";
            TextView knowledgeTitleText = (TextView) rootView.findViewById(R.id.tv_knowledge_title);
            if (knowledgeTitleText == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; any other type throws
            // ClassCastException.
            return new ModuleDubVhJkKnowpointBinding((ConstraintLayout) rootView, imgLamp, videoLayout, knowledgeText,
                    knowledgeTitleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewName));
    }
}

/*
 * Item holder for one sentence in the follow-up list, adding the sentence, its translation and its
 * analysis to what the base FollowUpVH shows. Both entry points, bindFollowUp and bindData, cast
 * the item to SentenceFollowUp and funnel into bindSentence. bindSentence runs the base binding
 * once and then fills the three text views. SentenceFollowUp is the matching data type and carries
 * those three strings beside the base fields.
 */
package com.fz.module.syncpractice.followUp.sentence;

import android.view.View;
import android.widget.TextView;

import com.fz.module.syncpractice.R;
import com.fz.module.syncpractice.followUp.FollowUpVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SentenceFollowUpVH<D extends SentenceFollowUpVH.SentenceFollowUp> extends FollowUpVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView sentenceView;
    private TextView translateView;
    private TextView parseView;

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14824, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base views are looked up first; the three sentence views come from the layout that
        // getLayoutId returns.
        super.initView(view);
        sentenceView = view.findViewById(R.id.tv_sentence);
        translateView = view.findViewById(R.id.tv_translate);
        parseView = view.findViewById(R.id.tv_parse);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_sync_practice_item_sentence_follow_up;
    }

    @Override
    public void bindFollowUp(FollowUp followUp, int followUpIndex) {
        if (PatchProxy.proxy(new Object[]{followUp, new Integer(followUpIndex)}, this, changeQuickRedirect, false, 14826, new Class[]{FollowUp.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Routing through bindSentence lets it control the order of base and sentence binding. Its
        // super.bindFollowUp call is non-virtual, so it reaches FollowUpVH directly and does not
        // loop back into this override.
        bindSentence((D) ((SentenceFollowUp) followUp), followUpIndex);
    }

    public void bindSentence(D followUp, int followUpIndex) {
        if (PatchProxy.proxy(new Object[]{followUp, new Integer(followUpIndex)}, this, changeQuickRedirect, false, 14825, new Class[]{SentenceFollowUp.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bindFollowUp(followUp, followUpIndex);
        sentenceView.setText(followUp.getContent());
        translateView.setText(followUp.getTranslation());
        parseView.setText(followUp.getAnalysis());
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 14827, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter position is used as the follow-up index.
        bindSentence((D) ((SentenceFollowUp) data), position);
    }

    public static class SentenceFollowUp extends FollowUp {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * content is kept here as well as in the copy passed to FollowUp, and getContent below
         * reads this field.
         */
        private String analysis, content, translation;

        SentenceFollowUp(String id, String courseId, String content, String pic, int wordCount, String audioUrl, String translation, String analysis, int sortIndex, String reportTitle) {
            super(id, courseId, content, pic, wordCount, audioUrl, sortIndex, reportTitle);
            this.analysis = analysis;
            this.content = content;
            this.translation = translation;
        }

        String getAnalysis() {
            return analysis;
        }

        String getContent() {
            return content;
        }

        String getTranslation() {
            return translation;
        }
    }
}

/*
 * Specializes the shared follow-up fragment for sentences. It reports sentence mode, hides the
 * toolbar and titles the screen with a progress count. It also supplies SentenceFollowUpVH as the
 * item holder and turns each SentenceFollowUp into a VoiceItemVH.VoiceItem for the completion
 * list.
 */
package com.fz.module.syncpractice.followUp.sentence;

import android.view.View;

import com.fz.module.syncpractice.R;
import com.fz.module.syncpractice.followUp.FollowUpFragment;
import com.fz.module.syncpractice.followUp.FollowUpVH;
import com.fz.module.syncpractice.followUp.complete.VoiceItemVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SentenceFollowUpFragment extends FollowUpFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isWordMode() {
        return false;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14815, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        // The toolbar is set up by super.initView, so it can only be hidden afterwards.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void updateProgress(int completeCount, int totalCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(completeCount), new Integer(totalCount)}, this, changeQuickRedirect, false, 14816, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The title string is chosen by followUpData.isHasMore and formatted with the two counts
        // in order; for example, completeCount 3 and totalCount 10 fill its first and second
        // placeholders.
        titleText.setText(getString(followUpData.isHasMore() ? R.string.module_sync_practice_sentence_strengthen_title_review : R.string.module_sync_practice_sentence_strengthen_title, completeCount, totalCount));
    }

    @Override
    public FollowUpVH<SentenceFollowUpVH.SentenceFollowUp> createFollowUpVH() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14817, new Class[0], FollowUpVH.class);
        if (result.isSupported) {
            return (FollowUpVH) result.result;
        }
        return new SentenceFollowUpVH<>();
    }

    @Override
    public VoiceItemVH.VoiceItem createVoiceItem(FollowUpVH.FollowUp item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 14819, new Class[]{FollowUpVH.FollowUp.class}, VoiceItemVH.VoiceItem.class);
        if (result.isSupported) {
            return (VoiceItemVH.VoiceItem) result.result;
        }
        // Items reaching this fragment must be SentenceFollowUp instances; the cast throws
        // otherwise.
        return toVoiceItem((SentenceFollowUpVH.SentenceFollowUp) item);
    }

    public VoiceItemVH.VoiceItem toVoiceItem(SentenceFollowUpVH.SentenceFollowUp item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 14818, new Class[]{SentenceFollowUpVH.SentenceFollowUp.class}, VoiceItemVH.VoiceItem.class);
        if (result.isSupported) {
            return (VoiceItemVH.VoiceItem) result.result;
        }
        // Uses the four-argument VoiceItem constructor, so the result is not a word item and
        // VoiceItemVH hides its AI-correction button for it. The audio URL becomes the original
        // voice, and the follow-up's text becomes myVoice, the value later handed to playMyVoice.
        return new VoiceItemVH.VoiceItem(item.getAudioUrl(), item.getText(), item.getContent(), item.getGradeResult());
    }
}

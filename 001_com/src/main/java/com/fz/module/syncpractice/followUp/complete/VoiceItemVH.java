/*
 * Row view holder that shows one recorded practice line with buttons for the reference audio, the
 * learner's own recording and an AI correction. Clicks go to a VoiceItemListener supplied by the
 * owner. Playback state arrives through onStateChanged, which compares URLs with the bound
 * VoiceItem and starts or stops the drawable animation on the matching button. The constructor
 * injects mDependence, which bindVoiceItem later uses to decide whether the AI-correction button
 * appears. initView must run before binding, because binding writes to the views it looks up.
 */
package com.fz.module.syncpractice.followUp.complete;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.syncpractice.R;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.syncpractice.common.utils.SyncPracticeUtil;
import com.fz.module.syncpractice.service.SyncPracticeDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.io.Serializable;

public class VoiceItemVH extends BaseViewHolder implements View.OnClickListener, AudioPlayerHelper.AudioPlayListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(name = "/dependenceSyncPractice/syncPractice")
    SyncPracticeDependence mDependence;
    private VoiceItemListener listener;
    private TextView contentView;
    private TextView phoneticView, myVoiceView, aiCorrectView;
    /**
     * The item last bound. onClick and onStateChanged read its URLs, so both rely on a bind having
     * happened first.
     */
    private VoiceItem voiceItem;
    /**
     * When true, the AI-correction button stays hidden whatever the grade result says.
     */
    private boolean isReview;

    VoiceItemVH(VoiceItemListener listener, boolean isReview) {
        this.listener = listener;
        this.isReview = isReview;
        Router.getInstance().inject(this);
    }

    @Override
    public void bindData(Object data, int position) {
        // When a Robust patch supports this call, it replaces the body entirely.
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 14806, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter data is expected to be a VoiceItem; any other type throws ClassCastException
        // here.
        bindVoiceItem((VoiceItem) data, position);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14802, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        contentView = view.findViewById(R.id.tv_content);
        phoneticView = view.findViewById(R.id.tv_phonetic);
        myVoiceView = view.findViewById(R.id.tv_my_voice);
        aiCorrectView = view.findViewById(R.id.tv_ai_correct);
        phoneticView.setOnClickListener(this);
        myVoiceView.setOnClickListener(this);
        aiCorrectView.setOnClickListener(this);
    }

    @Override
    public void onProgress(String voiceUrl, int curPosition, int duration) {

    }

    @Override
    public void onStateChanged(String voiceUrl, int status) {
        if (PatchProxy.proxy(new Object[]{voiceUrl, new Integer(status)}, this, changeQuickRedirect, false, 14805, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Statuses 0, 4 and 5 stop the animation and status 1 starts it; any other status leaves
        // the buttons as they are.
        switch (status) {
            case 0:
            case 4:
            case 5:
                // The original voice is checked first, so if both URLs are equal only the phonetic
                // button changes. The values 0 and 2 are passed through to SyncPracticeUtil
                // unchanged.
                if (voiceUrl.equals(voiceItem.getOriginalVoice())) {
                    SyncPracticeUtil.stopDrawableAnimation(phoneticView, 0);
                } else if (voiceUrl.equals(voiceItem.getMyVoice())) {
                    SyncPracticeUtil.stopDrawableAnimation(myVoiceView, 2);
                }
                break;
            case 1:
                if (voiceUrl.equals(voiceItem.getOriginalVoice())) {
                    SyncPracticeUtil.startDrawableAnimation(phoneticView, 0);
                } else if (voiceUrl.equals(voiceItem.getMyVoice())) {
                    SyncPracticeUtil.startDrawableAnimation(myVoiceView, 2);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_sync_practice_item_complete_voice;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The click is reported to Sensors Data on both the patched and the normal path, so
        // tracking happens whichever body runs.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14804, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Buttons are matched by identity against the views found in initView; a click from any
        // other view is only tracked.
        if (phoneticView == v) {
            listener.playOriginalVoice(voiceItem.getOriginalVoice());
        } else if (myVoiceView == v) {
            listener.playMyVoice(voiceItem.getMyVoice());
        } else if (aiCorrectView == v) {
            listener.showAiCorrect(voiceItem);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void bindVoiceItem(VoiceItem voiceItem, int position) {
        if (PatchProxy.proxy(new Object[]{voiceItem, new Integer(position)}, this, changeQuickRedirect, false, 14803, new Class[]{VoiceItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.voiceItem = voiceItem;
        contentView.setText(voiceItem.getContent());
        ViewGroup.LayoutParams params = phoneticView.getLayoutParams();
        // Applied on every bind, whatever the button showed before: the phonetic button gets a
        // fixed width of 70dp, no text and a 25dp left padding. FZUtils converts dp to pixels
        // using the holder's context.
        params.width = FZUtils.dpToPx(context, 70);
        phoneticView.setText("");
        phoneticView.setPadding(FZUtils.dpToPx(context, 25), 0, 0, 0);
        phoneticView.setLayoutParams(params);
        // The AI-correction button needs all three conditions: a word item (built by the
        // five-argument VoiceItem constructor), not review mode, and a grade result the dependence
        // reports as passed. Because of short-circuiting, mDependence is only asked when the first
        // two hold.
        if (voiceItem.isWord() && !isReview &&  mDependence.isPassed(voiceItem.getGradeResult())) {
            aiCorrectView.setVisibility(View.VISIBLE);
        } else {
            aiCorrectView.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the owner of the list. This holder passes it the bound item's URLs or the
     * item itself and does no playback of its own.
     */
    public interface VoiceItemListener {
        void playOriginalVoice(String playUrl);

        void playMyVoice(String playUrl);

        void showAiCorrect(VoiceItem voiceItem);
    }

    /**
     * Serializable value for one row. The constructor chosen fixes isWord: the four-argument form
     * is for sentences and leaves phonetic null, while the five-argument form marks a word and
     * stores its phonetic text.
     */
    public static class VoiceItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String originalVoice;
        private String myVoice;
        private String content;
        private String phonetic;
        private GradeResult gradeResult;
        private boolean isWord;

        public VoiceItem(String originalVoice, String myVoice, String content, GradeResult gradeResult) {
            this.originalVoice = originalVoice;
            this.myVoice = myVoice;
            this.content = content;
            this.gradeResult = gradeResult;
            this.isWord = false;
        }

        public VoiceItem(String originalVoice, String myVoice, String content, String phonetic, GradeResult gradeResult) {
            this.originalVoice = originalVoice;
            this.myVoice = myVoice;
            this.content = content;
            this.phonetic = phonetic;
            this.gradeResult = gradeResult;
            this.isWord = true;
        }

        public String getContent() {
            return content;
        }

        public GradeResult getGradeResult() {
            return gradeResult;
        }

        public String getMyVoice() {
            return myVoice;
        }

        public String getOriginalVoice() {
            return originalVoice;
        }

        public String getPhonetic() {
            return phonetic;
        }

        public boolean isWord() {
            return isWord;
        }
    }
}

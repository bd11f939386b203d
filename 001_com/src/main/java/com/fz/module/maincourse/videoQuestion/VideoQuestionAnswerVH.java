/*
 * Shows one voice answer in the video-question list: a play/pause button, a progress bar, the
 * length as minutes and seconds, and, for other users' answers, a nickname and avatar. initView
 * finds the views, builds the avatar loading options and registers the holder as the play button's
 * click listener. bind must run before a click, since onClick hands the last bound answer to the
 * AnswerListener given at construction. Playback state is read from the answer itself, so the
 * holder only mirrors it and the listener decides what a click does.
 */
package com.fz.module.maincourse.videoQuestion;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class VideoQuestionAnswerVH<D extends VideoQuestionAnswer> extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Formats a millisecond count as mm:ss; the constructor sets UTC so the Date is not shifted by
     * the device's zone offset, e.g. 65000 becomes 01:05.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.CHINESE);

    private ImageView avatar;
    private ProgressBar voiceProgress;
    private ImageView playPause;
    private TextView nickname;
    private TextView duration;

    private AnswerListener listener;
    private LoaderOptions loaderOptions;
    /**
     * Last bound answer, read by onClick; it stays null until bind has run.
     */
    private D answer;

    public VideoQuestionAnswerVH(AnswerListener listener) {
        this.listener = listener;
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 12455, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bind((D) item, position);
    }

    public interface AnswerListener {
        void onAnswerClick(VideoQuestionAnswer answer);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 12451, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        avatar = itemView.findViewById(R.id.img_avatar);
        voiceProgress = itemView.findViewById(R.id.pb_voice);
        playPause = itemView.findViewById(R.id.img_play_pause);
        nickname = itemView.findViewById(R.id.tv_nickname);
        duration = itemView.findViewById(R.id.tv_duration);

        // One options object per holder; its URL is overwritten each time another user's answer is
        // bound.
        loaderOptions = Injection.createAvatarOptions();

        playPause.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_video_question_answer;
    }

    public void bind(D answer, int position) {
        if (PatchProxy.proxy(new Object[]{answer, new Integer(position)}, this, changeQuickRedirect, false, 12452, new Class[]{VideoQuestionAnswer.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.answer = answer;
        // Own answers hide nickname and avatar, and the other branch sets both visible again, so a
        // holder bound again shows correctly for either kind.
        if (answer.isMine()) {
            // is my answer
            nickname.setVisibility(View.GONE);
            avatar.setVisibility(View.GONE);

            // Each branch sets its own progress drawable. When not playing, progress goes back to
            // 0 so a holder rebound from a playing answer does not keep the old fill.
            voiceProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.module_maincourse_progress_my_voice));
            if (answer.isPlaying()) {
                playPause.setImageResource(R.drawable.ic_answer_other_pause);
                voiceProgress.setProgress(answer.getProgress());
            } else {
                playPause.setImageResource(R.drawable.ic_answer_my_play);
                voiceProgress.setProgress(0);
            }
        } else {
            nickname.setVisibility(View.VISIBLE);
            avatar.setVisibility(View.VISIBLE);

            voiceProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.module_maincourse_progress_other_voice));
            if (answer.isPlaying()) {
                voiceProgress.setProgress(answer.getProgress());
                playPause.setImageResource(R.drawable.ic_answer_other_pause);
            } else {
                playPause.setImageResource(R.drawable.ic_answer_other_play);
                voiceProgress.setProgress(0);
            }

            nickname.setText(answer.getNickname());
            ImageLoader loader = ImageLoader.getInstance();
            // The avatar URL is set on the shared options right before loading, so each load uses
            // the current answer's avatar.
            loaderOptions.setUrl(answer.getAvatar());
            loader.load(avatar, loaderOptions);
        }

        // The duration label applies to both kinds of answer.
        duration.setText(formatDuration(answer.getDuration()));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click is reported to SensorsDataAutoTrackHelper both on this early return and on the
        // normal path.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12453, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The answer comes from the last bind, not from the clicked view.
        listener.onAnswerClick(answer);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private String formatDuration(int time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(time)}, this, changeQuickRedirect, false, 12454, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only positive values are formatted; 0 or a negative length gives an empty label instead
        // of 00:00.
        if (time > 0) {
            return timeFormat.format(new Date(time));
        }
        return "";
    }
}

/*
 * Drives a list of word-pronunciation practice rows, one per practice bean. Callers supply words,
 * phonetic entries, the task and user, and listeners; both list setters trigger a full rebind.
 * Binding fills a row with its word, its matched phonetic, its score and an "n/total" progress
 * label, then wires the record button and the speaker icon. The record button's visible text acts
 * as its state: a click reads the label to decide whether to start recording, stop it or report
 * completion to the OnRecordListener. The labels set at bind time and in the click handler must
 * therefore stay identical. The speaker icon plays the word's dictionary pronunciation through the
 * AudioPlayListener.
 */
package refactor.business.schoolClass.view.adapter;

import android.net.Uri;
import com.prilavex.peiyin.R;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.FZApplicationCompat;
import refactor.business.learn.report.AudioPlayListener;
import refactor.business.learn.report.AudioStopListener;
import refactor.business.login.model.FZUser;
import refactor.business.schoolClass.model.bean.FZStudentTaskDetailBean;
import refactor.business.schoolClass.model.bean.FZVoicePracticeBean;
import refactor.business.schoolClass.view.widget.WaveformViewGreen;
import refactor.common.translate.FZMyTranslateBean;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZVoicePractceAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Source of rows; a null list yields zero items, and binding returns early on a null or empty
     * list.
     */
    public List<FZVoicePracticeBean> voicePracticeBeans;
    /**
     * Dictionary entries searched by word for the US phonetic; when null, no phonetic is written.
     */
    public List<FZMyTranslateBean> translateBeans;
    private OnRecordListener recordListener;
    /**
     * Task and user are read only when a recording starts, to build the analytics event; set them
     * before any start click, since the handler reads them without null checks.
     */
    private FZStudentTaskDetailBean taskDetail;
    private FZUser user;
    private AudioPlayListener audioPlayListener;

    @Override
    public int getItemCount() {
        // Each public entry first offers the call to the Robust patch proxy; if a patch handles
        // it, the patched result is returned and the body below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44495, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return voicePracticeBeans != null ? voicePracticeBeans.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 44496,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // The cast holds because the unpatched create path only builds VoicePracticeViewHolder
        // instances.
        bindViewHolder((VoicePracticeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect,
                false, 44497, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        return createVoicePracticeViewHolder(parent, viewType);
    }

    public void setVoicePracticeBeans(List<FZVoicePracticeBean> voicePracticeBeans) {
        if (PatchProxy.proxy(new Object[]{voicePracticeBeans}, this, changeQuickRedirect, false, 44491,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        this.voicePracticeBeans = voicePracticeBeans;
        // Replacing the list rebinds every visible row, which also resets each row's button label
        // from its score.
        notifyDataSetChanged();
    }

    public void setTranslateBeans(List<FZMyTranslateBean> translateBeans) {
        if (PatchProxy.proxy(new Object[]{translateBeans}, this, changeQuickRedirect, false, 44492,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        this.translateBeans = translateBeans;
        notifyDataSetChanged();
    }

    public VoicePracticeViewHolder createVoicePracticeViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect,
                false, 44493, new Class[]{ViewGroup.class, int.class}, VoicePracticeViewHolder.class);
        if (result.isSupported) {
            return (VoicePracticeViewHolder) result.result;
        }
        // attachToRoot is false, so parent only supplies layout params and RecyclerView adds the
        // row itself.
        View view = LayoutInflater.from(FZApplicationCompat.getAppContext()).inflate(2131494061, parent, false);
        return new VoicePracticeViewHolder(view);
    }

    /**
     * Plain assignments with no rebind; the values are read later inside the click handler.
     */
    public void setTaskAndUser(FZStudentTaskDetailBean taskDetail, FZUser user) {
        this.taskDetail = taskDetail;
        this.user = user;
    }

    public void setRecordListener(OnRecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public void setAudioPlayListener(AudioPlayListener audioPlayListener) {
        this.audioPlayListener = audioPlayListener;
    }

    /**
     * Sets score visibility, button label, colours and background, hides the waveform, writes
     * progress and replaces both click listeners, so a recycled holder shows this position's
     * state.
     */
    public void bindViewHolder(final VoicePracticeViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 44494,
                new Class[]{VoicePracticeViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // Covers binding before data arrives or after the list is emptied; a null bean leaves the
        // row as last bound.
        if (voicePracticeBeans == null || voicePracticeBeans.size() <= 0) return;
        final FZVoicePracticeBean bean = voicePracticeBeans.get(position);
        if (bean == null) return;
        //设置显示单词
        holder.mTvWord.setText(bean.word);
        if (translateBeans != null) {
            for (int i = 0; i < translateBeans.size(); i++) {
                // Both words are lowercased, so "Apple" matches "apple"; the loop does not stop at
                // the first hit, so the last matching entry's phonetic wins.
                if (translateBeans.get(i).word.toLowerCase(). //忽略大小写匹配音标
                        equals(voicePracticeBeans.get(position).word.toLowerCase())) {
                    holder.mTvUsphonetic.setText("[" + translateBeans.get(i).usphonetic + "]");
                }
            }
        }
        // Both branches give the same start label and styling; they differ only in whether the
        // score text is shown.
        if (!TextUtils.isEmpty(bean.score)) {
            holder.mTvScore.setText(bean.score);
            //有分数，显示开始录音
            holder.mTvScore.setVisibility(View.VISIBLE);
            holder.mBtnRecord.setText("开始录音");
            holder.mBtnRecord.setBackgroundResource(2131231285);
            holder.mBtnRecord.setTextColor(Color.parseColor("#1b1b1b"));
        } else {
            holder.mTvScore.setVisibility(View.GONE);
            //没有分数，显示开始录音
            holder.mBtnRecord.setText("开始录音");
            holder.mBtnRecord.setTextColor(Color.parseColor("#1b1b1b"));
            holder.mBtnRecord.setBackgroundResource(2131231285);
        }
        // Only the last row, once it has a score, switches to the completion label and green
        // styling; with 5 words, position 4 qualifies and its progress reads "5/5".
        if (position == voicePracticeBeans.size() - 1 && !TextUtils.isEmpty(voicePracticeBeans.get(voicePracticeBeans.size() - 1).score))
        {//是最后一个单词，并且有了分数，显示完成提示
            holder.mBtnRecord.setText("哇 你完成的太棒了");
            holder.mBtnRecord.setTextColor(Color.parseColor("#3FD47B"));
            holder.mBtnRecord.setBackgroundResource(2131231287);
        }
        //隐藏波形
        holder.mWaveFormView.setVisibility(View.GONE);
        //设置进度
        holder.mTvProgress.setText((position + 1) + "/" + voicePracticeBeans.size());
        //按钮点击后
        holder.mBtnRecord.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44498,
                        new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The current label selects the action. The start label begins recording and
                // switches to the stop label; the stop label asks the listener to stop; the
                // completion label reports the whole practice finished. Any other text only tracks
                // the click.
                if (holder.mBtnRecord.getText().equals("开始录音")) {
                    Map<String, Object> properties = new HashMap<>();
                    properties.put("is_from", "APP");
                    properties.put("is_vip", "" + user.isVip());
                    properties.put("class_start_practice", "" + taskDetail.avatar_list.size());
                    // Both scores are parsed from task strings. Score 85 with average 90 gets the
                    // first rating through the 80 threshold; 70 with 75 gets the second; 50 with
                    // 55 falls to the third, the only case left once the first two fail.
                    float score = Float.parseFloat(taskDetail.score);
                    float avgScore = Float.parseFloat(taskDetail.avg_score);
                    if (score >= avgScore || score >= 80) {
                        properties.put("homework_evaluate", "棒");
                    } else if (score >= 60) {
                        properties.put("homework_evaluate", "不错");
                    } else if (score < avgScore && score < 60) {
                        properties.put("homework_evaluate", "继续努力");
                    }
                    FZSensorsTrack.trackEventMap("click_read_practice", properties);
                    // The label switches before the listener runs, so the next click on this row
                    // is treated as a stop; the score stays hidden until a rebind shows it again.
                    holder.mBtnRecord.setText("点击结束");
                    holder.mBtnRecord.setTextColor(Color.parseColor("#3FD47B"));
                    holder.mBtnRecord.setBackgroundResource(2131231287);
                    if (recordListener != null) {
                        recordListener.onRecordStart(bean.word, position);
                    }
                    holder.mTvScore.setVisibility(View.GONE);
                } else if (holder.mBtnRecord.getText().equals("点击结束")) {
                    // The stop branch leaves the label unchanged; the row returns to a start or
                    // completion label only when it is rebound.
                    if (recordListener != null) {
                        recordListener.onRecordStop(position);
                    }
                } else if (holder.mBtnRecord.getText().equals("哇 你完成的太棒了")) {
                    if (recordListener != null) {
                        recordListener.onPracticeCompleted();
                    }
                }
                // Auto-tracking is reported on every path, including the patched early return
                // above.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.mImgVoiceSource.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44499,
                        new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The word is encoded into the query, and position is the one captured at bind
                // time.
                final String url = "http://dict.youdao.com/dictvoice?audio=" + Uri.encode(voicePracticeBeans.get(position).word) + "&type=1";
                // The stop callback is empty, so nothing in this row reacts when playback ends;
                // the listener is called without a null check, so setAudioPlayListener must run
                // before any speaker click.
                audioPlayListener.play(url, 0, 0, new AudioStopListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAudioStopped() {
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public class VoicePracticeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_progress)
        TextView mTvProgress;
        @BindView(R.id.tv_word)
        TextView mTvWord;
        @BindView(R.id.tv_usphonetic)
        TextView mTvUsphonetic;
        @BindView(R.id.waveFormView)
        WaveformViewGreen mWaveFormView;
        @BindView(R.id.img_voice_source)
        ImageView mImgVoiceSource;
        @BindView(R.id.tv_score)
        TextView mTvScore;
        @BindView(R.id.btn_record)
        Button mBtnRecord;

        public VoicePracticeViewHolder(View itemView) {
            super(itemView);
            // The fields are package-private so the generated view binding can assign and clear
            // them; this call fills them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks receive the bound position, and the start callback also receives the word, so the
     * host can map recordings back to rows.
     */
    public interface OnRecordListener {
        void onRecordStart(String word, int position);

        void onRecordStop(int position);

        void onPracticeCompleted();
    }
}

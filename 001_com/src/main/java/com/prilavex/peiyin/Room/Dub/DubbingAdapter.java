/*
 * Backs a paged list of subtitle lines for dubbing, where each row shows a line's text and
 * translation, its recording length and progress, record and playback buttons, and an optional
 * score. Row button taps go to the hosting Context, which must implement
 * OnDubbingAdapterClickListener. Tapping a word in the text starts a translation lookup and shows
 * the result in a popup placed inside the given container. The translation callback fills the
 * popup, sets the word-book label and plays the pronunciation through one shared MediaPlayer.
 * Scores in gradeResults and tip flags in scoreTips are kept parallel to srtList by position, and
 * bindScore draws a score either as a hidden number with an animated tip or as a colored badge
 * with per-word coloring.
 */
package com.prilavex.peiyin.Room.Dub;

import android.net.Uri;
import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import aptintent.lib.AptIntent;

import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.lib_grade.GradeResult;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.Room.Srt;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.word.Word;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.SimpleResultTask;
import com.prilavex.peiyin.view.CLog;
import com.lidroid.xutils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import refactor.business.FZIntentCreator;
import refactor.business.FZPreferenceHelper;
import refactor.business.login.model.FZUser;
import refactor.common.baseUi.CustomMovementMethod;
import refactor.common.login.FZLoginManager;
import refactor.common.translate.FZMyTranslateBean;
import refactor.common.translate.FZMyTranslateRequest;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZTimeUtils;
import refactor.service.net.FZNetManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class DubbingAdapter extends BaseAdapter implements FZMyTranslateRequest.FZTranslateRequestCallBack {
    private static final Gson gson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create();

    private LayoutInflater inflater;
    private List<Srt> srtList;
    /**
     * Holders are recorded by position only when a row is inflated. A recycled row is not
     * registered again, so a position maps to the holder first created for it.
     */
    private TreeMap<Integer, ViewHolder> holders;
    private Context context;
    private OnDubbingAdapterClickListener clickListener;
    private OnDisplayListener displayListener;
    private FrameLayout container;

    private TextView wordView;
    private TextView explanationView;
    private TextView selectedWordView;
    private View wordPopupView;
    private String token;
    private HttpUtils httpUtils;
    private MediaPlayer mediaPlayer;
    /**
     * These three fields are set only by the translation callback, and addCurrentWordToBook saves
     * them. So the word book always receives the last word whose translation arrived.
     */
    private StringBuffer meaning;
    private String usPhonetic;
    private String currentWord;
    private TextView phoneticView;
    private Map<String, Object> trackParams;
    private boolean playEnabled;
    private boolean paragraphVisible;
    private boolean recordEnabled = true;
    private boolean showScores;// 是否显示评分
    private boolean scoreColored;// 分数是否以带颜色的样式显示
    /**
     * Set by playWordAudio and replayed by the popup's audio button. It stays null until a
     * pronunciation has been requested.
     */
    private String audioUrl;
    /**
     * Holds one entry per subtitle line, where null means the line has no score yet. bindScore and
     * setGradeResult index it by row position.
     */
    private List<GradeResult> gradeResults = new ArrayList<>();
    /**
     * Parallel to srtList by position. Each entry carries the flag that lets its row show the tip
     * once.
     */
    private List<ScoreTip> scoreTips = new ArrayList<>();
    private FZUser user;
    /**
     * Loaded for the current user at construction and incremented on each tip tap. Tips are
     * offered only while it is below 3.
     */
    private int tipShowCount;
    /**
     * getRandomTip picks with nextInt(3), so this array must keep at least three entries.
     */
    private String[] tipMessages = new String[]{"专业评分，查看口语水平", "专业评分，提高英语口语", "专业评分，纠正英语发音"};

    /**
     * Shared by the tip bubble and the parrot view of any row. It increments tipShowCount, which
     * eventually stops further tips.
     */
    private View.OnClickListener vipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            YouMengEvent.trackSimpleEvent("dubbingDetail_appearParrot");
            if (trackParams != null) {
                trackParams.put("from", FZSensorsTrack.a() + "");
            }
            FZSensorsTrack.b("check_grade", trackParams);
            //记录一下点击的次数和时间
            FZPreferenceHelper.a().b(user.uid + "", ++tipShowCount);
            FZPreferenceHelper.a().d(user.uid + "", System.currentTimeMillis());
            ((Activity) context).startActivityForResult(AptIntent.create(FZIntentCreator.class).vipPayIntroduceActivity(context), 10);
        }
    };
    /**
     * Dispatches on the view id of the two popup buttons. The audio button replays audioUrl, which
     * holds the last pronounced word.
     */
    private View.OnClickListener wordActionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.layout_add_to_book) {
                //如果没有登录账号，不予以加入到生词本
                if (FZLoginManager.a().m()) {
                    return;
                }
                addCurrentWordToBook();
            } else if (id == R.id.img_audio) {
                playAudio(audioUrl);
            }
        }
    };


    public void setToken(String token) {
        this.token = token;
    }

    public DubbingAdapter() {
    }

    /**
     * Precondition: context must implement OnDubbingAdapterClickListener, or the cast throws
     * ClassCastException. initView needs context and container set first, because it inflates the
     * word popup into container. Registering with the translate request makes this adapter its
     * callback.
     */
    public DubbingAdapter(Context context, FrameLayout container) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        clickListener = (OnDubbingAdapterClickListener) context;
        srtList = new ArrayList<Srt>();
        holders = new TreeMap<Integer, ViewHolder>();
        this.container = container;
        initView();
        FZMyTranslateRequest.a().a(this);
        user = FZLoginManager.a().b();
        tipShowCount = FZPreferenceHelper.a().y(user.uid + "");
    }

    public void setTrackParams(Map<String, Object> params) {
        trackParams = params;
    }

    public void setParagraphVisible(boolean paragraphVisible) {
        this.paragraphVisible = paragraphVisible;
    }

    public void setShowScores(boolean showScores) {
        this.showScores = showScores;
    }

    public void setScoreColored(boolean scoreColored) {
        this.scoreColored = scoreColored;
    }

    public void setPlayEnabled(boolean playEnabled) {
        this.playEnabled = playEnabled;
    }

    /**
     * Existing grades are kept when the list is not empty, so a new list of a different size
     * leaves gradeResults at the old length until ensureGradeCapacity resets it. scoreTips is
     * rebuilt to the new size here, which drops any pending tip flags.
     */
    public void setSrtList(List<Srt> srtList) {
        this.srtList = srtList;

        if (gradeResults == null) {
            gradeResults = new ArrayList<>();
        }
        if (gradeResults.isEmpty()) {
            resetGradeResults();
        }

        resetScoreTips(srtList.size());
    }

    private void resetScoreTips(int count) {
        scoreTips.clear();
        for (int i = 0; i < count; i++) {
            scoreTips.add(new ScoreTip());
        }
    }

    /**
     * Fills the list with one null per line; for example, 4 lines give [null, null, null, null].
     * Then gradeResults.get(position) is valid for every row, and null means unscored.
     */
    public void resetGradeResults() {
        if (gradeResults == null) {
            gradeResults = new ArrayList<>();
        } else {
            gradeResults.clear();
        }
        for (int i = 0; i < srtList.size(); i++) {
            gradeResults.add(null);
        }
    }

    public void setGradeResults(List<GradeResult> gradeResults) {
        this.gradeResults = gradeResults;
    }

    public List<GradeResult> getGradeResults() {
        return gradeResults;
    }

    /**
     * Because views are recycled, the returned holder may now be showing a different position.
     */
    public ViewHolder getViewHolder(int position) {
        if (holders == null) {
            return null;
        }
        return holders.get(position);
    }

    @Override
    public int getCount() {
        if (srtList != null) {
            return srtList.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns null instead of throwing for a missing list or an out-of-range position.
     * bindViewHolder relies on this to skip binding.
     */
    @Override
    public Object getItem(int position) {
        if (position < 0) {
            return null;
        }

        if (srtList == null) {
            return null;
        }

        if (position >= srtList.size()) {
            return null;
        }

        return srtList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View layout = null;
        // For a new row, every child is looked up once and kept in the tag, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            layout = inflater.inflate(R.layout.adapter_dubbing_item, null);
            holder.rootLayout = (LinearLayout) layout.findViewById(R.id.layout_root);
            holder.scoreView = (TextView) layout.findViewById(R.id.tv_score);
            holder.translateView = (TextView) layout.findViewById(R.id.tv_transform);
            holder.pageIndexView = (TextView) layout.findViewById(R.id.per_tv);
            holder.srtTextView = (TextView) layout.findViewById(R.id.srt_tv);
            holder.progressBar = (ProgressBar) layout
                    .findViewById(R.id.record_pgbar);
            holder.recordButton = (Button) layout
                    .findViewById(R.id.record_sound_btn);
            holder.playBackButton = (Button) layout.findViewById(R.id.play_back_btn);
            holder.recordLenView = (TextView) layout.findViewById(R.id.record_len_tv);
            holder.paragraphView = (TextView) layout.findViewById(R.id.tv_ps_paragraph);
            holder.scrollView = (ScrollView) layout.findViewById(R.id.scroll_view);
            holder.tipView = (TextView) layout.findViewById(R.id.tv_tip);
            holder.parrotView = layout.findViewById(R.id.view_parrot);
            layout.setTag(holder);//将View存储起来

            if (holders != null) {
                holders.put(position, holder);
            }
        } else {
            layout = convertView;
            holder = (ViewHolder) convertView.getTag();//找到保存的数据
        }

        // The row takes the parent's current height minus the converted 90. This is recomputed on
        // every bind, so it follows changes in the parent's size.
        if (paragraphVisible) {
            //设置段落控件的高度，整个控件总高度减去上下录制控件高度
            ViewGroup.LayoutParams lp = holder.rootLayout.getLayoutParams();
            lp.height = parent.getHeight() - FZScreenUtils.a(context, 90);
            holder.rootLayout.setLayoutParams(lp);
            holder.paragraphView.setVisibility(View.VISIBLE);
        } else {
            holder.paragraphView.setVisibility(View.GONE);
        }
        // This only turns the button on. When playEnabled is false, the button keeps whatever
        // enabled state it already had, which matters for recycled rows.
        if (playEnabled) {
            holder.recordButton.setEnabled(true);
        }

        bindViewHolder(position, holder);

        // Fires each time row 0 is bound, not only the first time, so the listener must tolerate
        // repeated calls.
        if (position == 0 && displayListener != null) {
            displayListener.onDisplay(holder);
        }

        return layout;
    }

    /**
     * Fills a holder from the Srt at position. Listeners are set again on every bind, so the
     * captured position, srt and holder always match the row on screen.
     */
    private void bindViewHolder(final int position, final ViewHolder holder) {
        final Srt srt = (Srt) getItem(position);

        if (srt == null) {
            return;
        }

        if (holder.pageIndexView != null) {
            holder.pageIndexView.setText((position + 1) + "/" + srtList.size());
        }

        if (holder.srtTextView != null) {
            // The body holds the source text and an optional translation separated by a newline.
            // For example, "Hi there\nbonjour" shows "Hi there" and a visible translation.
            // SPANNABLE is required because linkWords and bindScore cast getText() to Spannable.
            String text[] = srt.getSrtBody().split("\n");
            if (text.length >= 1) {
                holder.srtTextView.setText(text[0], TextView.BufferType.SPANNABLE);
            }
            if (text.length >= 2) {
                holder.translateView.setVisibility(View.VISIBLE);
                holder.translateView.setText(text[1]);
            } else {
                holder.translateView.setVisibility(View.GONE);
            }
            linkWords(holder.srtTextView);
            holder.srtTextView.setMovementMethod(new CustomMovementMethod());
        }

        if (holder.recordLenView != null) {

            CLog.i("DubbingAdapter", "srt.getTimeLen():" + srt.getTimeLen());

            // Divides by 1000 and rounds to two decimals. For example, 3456 becomes 345.6, which
            // rounds to 346, then 3.46, and shows as "3.46s".
            double tmpTime = Math.round(srt.getTimeLen() * 1.0f / 10);
            tmpTime = tmpTime / 100;
            holder.recordLenView.setText(tmpTime + "s");// 转换成秒数
        }

        if (holder.progressBar != null) {
            // Both lengths must be positive to show progress; for example, total 1000 and recorded
            // 400 fill 40% of the bar. An unrecorded line resets to 0, so a recycled row never
            // shows another line's progress.
            if ((srt.getTotalDataLen() > 0) && (srt.getRecordDataLen() > 0)) {
                holder.progressBar.setMax(srt.getTotalDataLen());
                holder.progressBar.setProgress(srt.getRecordDataLen());
            } else {
                holder.progressBar.setProgress(0);
            }
            CLog.i("DubbingAdapter", "setViewHolder record data len:" + srt.getRecordDataLen());
            CLog.i("DubbingAdapter", "setViewHolder total data len:" + srt.getTotalDataLen());
        }


        if (recordEnabled) {
            if (holder.recordButton != null) {
                holder.recordButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onRecord(position, srt, holder);
                    }
                });

                // 长按录音
                holder.recordButton.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        clickListener.onRecordLongPress(position, srt, holder);
                        return true;
                    }
                });
            }

            if (holder.playBackButton != null) {
                holder.playBackButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onPlayBack(position, srt, holder);
                    }
                });
                // INVISIBLE keeps the button's space in the layout. Playback becomes visible only
                // once recorded data exists for this line.
                if (srt.getRecordDataLen() <= 0) {
                    holder.playBackButton.setVisibility(View.INVISIBLE);
                } else {
                    holder.playBackButton.setVisibility(View.VISIBLE);
                }
            }

            holder.recordButton.setVisibility(View.VISIBLE);
        } else {
            holder.playBackButton.setVisibility(View.INVISIBLE);
            holder.recordButton.setVisibility(View.INVISIBLE);
        }

        bindScore(holder, position);
    }

    /**
     * A reset discards every existing score and tip flag, not just the missing tail. For example,
     * 3 grades and a row at position 5 of an 8-line list give 8 nulls and 8 fresh tips.
     */
    private void ensureGradeCapacity(int position) {
        if (position >= gradeResults.size()) {
            resetGradeResults();
            resetScoreTips(srtList.size());
        }
    }

    /**
     * With scores off or no grade for the row, all score views are hidden. Otherwise the clamped
     * score is drawn either in tip mode or in colored mode, depending on scoreColored.
     */
    private void bindScore(final ViewHolder holder, final int position) {
        if (showScores) {
            ensureGradeCapacity(position);
            GradeResult gradeResult = gradeResults.get(position);
            final ScoreTip scoreTip = scoreTips.get(position);
            if (gradeResult != null) {
                holder.scoreView.setVisibility(View.VISIBLE);
                // The total is clamped to 0–100; for example, 105 shows as 100 and -3 shows as 0.
                int score = gradeResult.getTotalScore();
                if (score > 100) {
                    score = 100;
                }
                if (score < 0) {
                    score = 0;
                }
                holder.scoreView.setText(String.valueOf(score));
                // In this mode the number is hidden, and the row may show an animated tip in its
                // place.
                if (!scoreColored) {
                    holder.scoreView.setVisibility(View.GONE);
                    long vipLastTime = FZPreferenceHelper.a().z(user.uid + "");

                    //点击次数不足3次，且与上次点击的时间间隔满足条件时才展现
                    if (tipShowCount < 3 && FZTimeUtils.d(vipLastTime, System.currentTimeMillis()) && scoreTip.showTip) {
                        // showTip is raised only by setGradeResult with showTip true, so a tip
                        // appears only after a fresh score.
                        holder.tipView.setText(scoreTip.getRandomTip());
                        // Checking for GONE keeps a rebind during the 5-second display from
                        // restarting the slide-in or scheduling a second fade.
                        if (holder.parrotView.getVisibility() == View.GONE) {
                            holder.parrotView.setVisibility(View.VISIBLE);
                            holder.tipView.setVisibility(View.VISIBLE);
                            // The parrot slides in from 200 pixels to the right while the tip
                            // grows from zero scale, both over 300 ms.
                            holder.parrotView.setTranslationX(200);
                            holder.parrotView.animate().translationX(0f).setDuration(300).start();
                            holder.tipView.setScaleX(0f);
                            holder.tipView.setScaleY(0f);
                            holder.tipView.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
                            holder.tipView.setOnClickListener(vipClickListener);
                            holder.parrotView.setOnClickListener(vipClickListener);
                            // After 5000 ms both views fade out over 300 ms, and the tip's fade
                            // listener finishes the cleanup.
                            holder.parrotView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    holder.parrotView.animate().alpha(0f).setDuration(300).start();
                                    holder.tipView.animate().alpha(0f).setDuration(300).setListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            // A view's animator keeps its listener for later
                                            // animations, so it is cleared here. Alpha is restored
                                            // to 1 so the next showing starts visible, and showTip
                                            // is cleared so each score shows its tip only once.
                                            holder.tipView.animate().setListener(null);
                                            holder.parrotView.setAlpha(1f);
                                            holder.tipView.setAlpha(1f);
                                            holder.parrotView.setVisibility(View.GONE);
                                            holder.tipView.setVisibility(View.GONE);
                                            scoreTip.showTip = false;
                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    }).start();
                                }
                            }, 5000);
                        }
                    } else {
                        // Hiding the tip here keeps a recycled row from showing a tip that
                        // belonged to another line.
                        holder.parrotView.setVisibility(View.GONE);
                        holder.tipView.setVisibility(View.GONE);
                    }
                } else {
                    // Clears any tip click listener that a recycled row may still carry from tip
                    // mode.
                    holder.scoreView.setOnClickListener(null);
                    //评分的样式
                    if (score < 60) {
                        holder.scoreView.setText("");
                        holder.scoreView.setBackgroundResource(R.drawable.dubbing_img_fighting);
                    } else if (score >= 60 && score < 80) {
                        holder.scoreView.setTextColor(ContextCompat.c(context, R.color.dub_score_good));
                        holder.scoreView.setBackgroundResource(R.drawable.dubbing_img_good);
                    } else if (score >= 80 && score < 90) {
                        holder.scoreView.setTextColor(ContextCompat.c(context, R.color.dub_score_great));
                        holder.scoreView.setBackgroundResource(R.drawable.dubbing_img_great);
                    } else {
                        holder.scoreView.setTextColor(ContextCompat.c(context, R.color.dub_score_excellent));
                        holder.scoreView.setBackgroundResource(R.drawable.dubbing_img_excellent);
                    }

                    if (gradeResult.getWordResultList() != null) {
                        Spannable spannable = (Spannable) holder.srtTextView.getText();
                        int lastIndex = 0;
                        for (GradeResult.WordResult wordResult : gradeResult.getWordResultList()) {
                            String str = spannable.toString().toLowerCase();
                            if (TextUtils.isEmpty(str)) {
                                continue;
                            }
                            int startIndex = 0;
                            if (wordResult.getWord() != null) {
                                startIndex = str.indexOf(wordResult.getWord().toLowerCase(), lastIndex);
                            }
                            int endIndex = startIndex + (wordResult.getWord() != null ? wordResult.getWord().length() : 0);
                            // Word colors follow the score: below 60 uses c10, 80 and up uses c1,
                            // and scores between use c3.
                            int colorResId = R.color.c3;
                            if (wordResult.getScore() < 60) {
                                colorResId = R.color.c10;
                            } else if (wordResult.getScore() >= 80) {
                                colorResId = R.color.c1;
                            } else {
                                colorResId = R.color.c3;
                            }
                            // A word not found (startIndex -1) or a range past the end of the text
                            // gets no span.
                            if (startIndex < 0 || endIndex <= 0 || endIndex > spannable.length()) {
                                lastIndex = endIndex;
                            } else {
                                spannable.setSpan(new ForegroundColorSpan(ContextCompat.c(context, colorResId))
                                        , startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                lastIndex = endIndex;
                            }
                        }
                    }
                }
            } else {
                holder.tipView.setVisibility(View.GONE);
                holder.parrotView.setVisibility(View.GONE);
                holder.scoreView.setVisibility(View.GONE);
            }
        } else {
            holder.tipView.setVisibility(View.GONE);
            holder.parrotView.setVisibility(View.GONE);
            holder.scoreView.setVisibility(View.GONE);
        }
    }

    /**
     * Positions outside either list are ignored without notice. Without showTip the grade is
     * stored but nothing is redrawn, so the caller must refresh the row itself.
     */
    public void setGradeResult(GradeResult gradeResult, int position, boolean showTip) {
        if (gradeResults == null || position >= gradeResults.size()) {
            return;
        }
        if (scoreTips == null || position >= scoreTips.size()) {
            return;
        }
        gradeResults.set(position, gradeResult);
        if (showTip) {
            scoreTips.get(position).showTip = true;
            notifyDataSetChanged();
        }
    }

    /**
     * Fields are public so listener callbacks and OnDisplayListener can change a row's views
     * directly.
     */
    public class ViewHolder {
        public LinearLayout rootLayout;
        public TextView pageIndexView;
        public TextView scoreView;
        public TextView srtTextView;
        public TextView translateView;
        public ProgressBar progressBar;
        public Button recordButton;
        public Button playBackButton;
        public TextView recordLenView;
        public TextView paragraphView;
        ScrollView scrollView;
        public TextView tipView;
        public View parrotView;
    }

    /**
     * Implemented by the Context passed to the two-argument constructor. Each row callback
     * receives the row position, its Srt and its holder.
     */
    public interface OnDubbingAdapterClickListener {
        void onRecord(int index, Srt srt, ViewHolder holder);

        void onRecordLongPress(int index, Srt srt, ViewHolder holder);

        void onPlayBack(int index, Srt srt, ViewHolder holder);

        /**
         * Called on each word tap that passes the network check, before the selection is read,
         * even if no word is found afterwards.
         */
        void onWordSelected();
    }

    /**
     * Creates the one MediaPlayer shared by word pronunciation and replay, which starts playing by
     * itself once asynchronous preparation finishes.
     */
    private void initView() {
        httpUtils = new HttpUtils(5 * 1000);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        wordPopupView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_show_word, null);
        wordPopupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //钩子，防止点击穿透
            }
        });
        // The popup sits at the bottom of container, so setting container visible is what shows
        // the popup.
        container.addView(wordPopupView
                , new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        wordPopupView.findViewById(R.id.img_audio).setOnClickListener(wordActionListener);
        wordPopupView.findViewById(R.id.layout_add_to_book).setOnClickListener(wordActionListener);

        // The popup's text views are looked up once here and reused by every translation result.
        explanationView = (TextView) wordPopupView.findViewById(R.id.tv_explanation);
        wordView = (TextView) wordPopupView.findViewById(R.id.tv_word);
        phoneticView = (TextView) wordPopupView.findViewById(R.id.tv_sound_mark);
    }

    /**
     * Attaches one clickable span per space-separated word of the first line. For example, "Hi
     * there." becomes "Hi there. " with spaces at [2, 9] and endIndex 9, which gives spans [0, 2)
     * "Hi" and [3, 9) "there.", and the loop stops at endIndex.
     */
    public void linkWords(TextView tv) {
        tv.setHighlightColor(ContextCompat.c(context, R.color.c1));
        Spannable spans = (Spannable) tv.getText();
        // The added space gives the last word a closing boundary, so it also gets a span.
        String srtText = tv.getText().toString().trim() + " ";//给后面加一个空格
        Integer[] indexes = indexesOf(srtText, ' ');
        int endIndex;
        //获取第一个换行符的位置
        int firstIndex = spans.toString().indexOf('\n');
        if (firstIndex > 0) {
            endIndex = firstIndex;
        } else {
            endIndex = spans.length();
        }
        int startIndex = 0;
        for (int i = 0; i < indexes.length; i++) {
            // Each word needs its own span instance, because setting the same span object again
            // only moves it.
            ClickableSpan clickableSpan = createWordSpan();
            int index = endIndex;
            if (indexes[i] < endIndex) {
                index = indexes[i];
            }
            //将每个单词设置为可点击
            if (startIndex >= 0) {
                spans.setSpan(clickableSpan, startIndex, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (index == endIndex) {
                break;
            }
            startIndex = index + 1;
        }
    }

    /**
     * Each tapped word is read from the TextView's current selection. The lookup runs only when
     * the network check passes and the selection covers at least one character.
     */
    private ClickableSpan createWordSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(View v) {
                if (!FZNetManager.a(context)) {
                    ToastUtils.show(context, "网络异常,请检查网络!");
                    return;
                }
                IShowDubbingApplication.getInstance().youmengEvent("event_id_click_word");

                // Clears the selection in the previously tapped TextView, so only one word stays
                // highlighted across rows.
                if (selectedWordView != null && !selectedWordView.equals(v)) {
                    Selection.setSelection(((Spannable) selectedWordView.getText()), 0, 0);
                }
                selectedWordView = (TextView) v;
                if (clickListener != null) {
                    clickListener.onWordSelected();
                }
                TextView tv = (TextView) v;

                if (tv.getSelectionStart() < 0 || tv.getSelectionEnd() <= tv.getSelectionStart()) {
                    return;
                }

                // Punctuation around the selected text is trimmed off before the lookup; see
                // extractWord.
                String now = extractWord(tv.getText().subSequence(tv.getSelectionStart(),
                        tv.getSelectionEnd()).toString());
                if (now != null && now.length() != 0) {
                    container.setVisibility(View.VISIBLE);
                    wordView.setText(now);
                    explanationView.setText("正在为您查询...");
                    // The lookup answers asynchronously through the a(...) callback registered in
                    // the constructor. Until then the popup shows a searching message.
                    FZMyTranslateRequest.a().a(now);
                    try {
                        // Copies trackParams so the shared map is not changed. Any exception here
                        // is only printed, and the lookup already started still goes on.
                        Map<String, Object> paramsCopy = new HashMap<>(trackParams);
                        paramsCopy.put("word", now);
                        paramsCopy.put("is_cooperate", false);
                        FZSensorsTrack.b("check_word", paramsCopy);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.show(context, "没有找到相关单词");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws words in a fixed opaque color with no underline, so they look like plain
                // text while staying tappable.
                ds.setColor(0xFF2B2B2B);
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * Lists every index of ch in order; for example, "a b c" with ' ' gives [1, 3]. A string
     * without ch gives an empty array.
     */
    public static Integer[] indexesOf(String string, char ch) {
        int index = string.indexOf(ch, 0);
        List<Integer> indexList = new ArrayList<>();
        while (index != -1) {
            indexList.add(index);
            index = string.indexOf(ch, index + 1);
        }
        return indexList.toArray(new Integer[0]);
    }

    /**
     * Trims non-letters from both ends and keeps inner punctuation. For example, "\"Hello,\""
     * gives "Hello" and "it's" stays "it's", while text with no letter at all, such as "123",
     * gives null.
     */
    public static String extractWord(String word) {
        String wordAlpha = null;
        for (int i = 0; i < word.length(); i++) {
            char c = word.charAt(i);
            if (Character.isLetter(c)) {
                wordAlpha = word.substring(i);
                break;
            }
        }
        if (wordAlpha == null) {
            return null;
        }
        for (int i = wordAlpha.length() - 1; i >= 0; i--) {
            char c = wordAlpha.charAt(i);
            if (Character.isLetter(c)) {
                return wordAlpha.substring(0, i + 1);
            }
        }

        return wordAlpha;
    }

    @Override
    public void a(FZMyTranslateBean response, String string) {
        if (response != null) {
            currentWord = response.word;
            usPhonetic = response.usphonetic;
            wordView.setText(currentWord);
            phoneticView.setText("/" + response.usphonetic + "/");
            meaning = new StringBuffer();
            meaning.append(response.meaning);
            TextView explainationView = (TextView) wordPopupView.findViewById(R.id.tv_explanation);
            explainationView.setText(meaning.toString());
            try {
                // Any failure in the word-book lookup falls back to the "add" label, so the popup
                // still opens.
                List<Word> words = DataBaseHelper.getInstance().findAllWordListByWordName(FZLoginManager.a().b().uid + "", currentWord);
                if (words == null || words.size() == 0) {
                    ((TextView) wordPopupView.findViewById(R.id.tv_add_to_book)).setText("加入生词本");
                } else {
                    ((TextView) wordPopupView.findViewById(R.id.tv_add_to_book)).setText("已经添加");
                }
            } catch (Exception e) {
                ((TextView) wordPopupView.findViewById(R.id.tv_add_to_book)).setText("加入生词本");
            }
            container.setVisibility(View.VISIBLE);
            playWordAudio(currentWord, 1);
        } else {
            ToastUtils.show(context, "词库暂时还没有翻译");
        }
    }

    /**
     * The duplicate check is by current user id and currentWord. A new word is saved locally
     * first, its label changes, and then AddWord uploads it with the current token.
     */
    private void addCurrentWordToBook() {
        List<Word> words = DataBaseHelper.getInstance().findAllWordListByWordName(FZLoginManager.a().b().uid + "", currentWord);
        if (words != null && words.size() != 0) {
            ToastUtils.show(context, "已加入生词本");
        } else {
            Word word = new Word();
            word.word = currentWord;
            word.uid = FZLoginManager.a().b().uid;
            if (meaning != null) {
                word.meaning = meaning.toString();
            }
            word.usphonetic = usPhonetic;
            DataBaseHelper.getInstance().saveOrUpdateWord(word);
            ((TextView) wordPopupView.findViewById(R.id.tv_add_to_book)).setText("已经添加");
            //同步
            new AddWord(context, word, token).execute();
        }
    }

    /**
     * The word is URL-encoded so spaces and symbols survive in the query, and accent is passed as
     * the type parameter. The URL is kept in audioUrl so the popup's audio button can replay it.
     */
    private void playWordAudio(String word, int accent) {
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        audioUrl = "http://dict.youdao.com/dictvoice?audio=" + Uri.encode(word) + "&type=" + accent;
        try {
            mediaPlayer.setDataSource(audioUrl);
            // prepareAsync() returns at once and the prepared listener starts playback. If setup
            // fails the error is only logged and nothing is played.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty URL does nothing, so the audio button is inert before any word has been
     * looked up.
     */
    private void playAudio(String audioUrl) {
        if (!TextUtils.isEmpty(audioUrl)) {
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mediaPlayer.setDataSource(audioUrl);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads a one-word list with the token captured when the task was created. Later setToken
     * calls do not affect a task that already exists.
     */
    private class AddWord extends SimpleResultTask {

        private List<Word> words = new ArrayList<Word>();

        private String token;

        AddWord(Context context, Word word, String token) {
            super(context);
            words.add(word);
            this.token = token;
        }

        @Override
        protected Object b() throws Exception {

            com.prilavex.peiyin.model.Result bean = requestAddWord();

            return bean;
        }

        protected Result requestAddWord() throws Exception {
            Result bean = NetInterface.a().a(b, words, true, token);
            return bean;
        }

        @Override
        protected void c() {
            for (Word wd : words) {
                wd.uploaded = 1;
            }
            DataBaseHelper.getInstance().saveOrUpdateWordList(words);
        }

        @Override
        protected void d() {
            super.d();
        }

    }

    public interface OnDisplayListener {
        void onDisplay(ViewHolder vh);
    }

    public void setOnDisplayListener(OnDisplayListener displayListener) {
        this.displayListener = displayListener;
    }

    /**
     * One per row. showTip is raised by setGradeResult and cleared when the tip's fade-out ends.
     */
    public class ScoreTip {
        public boolean showTip;

        /**
         * Picks one of the three tip messages uniformly, so repeated tips for a row may differ.
         */
        public String getRandomTip() {
            Random random = new Random();
            return tipMessages[random.nextInt(3)];
        }
    }
}

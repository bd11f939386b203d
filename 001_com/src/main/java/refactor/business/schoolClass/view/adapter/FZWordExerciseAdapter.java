/*
 * Runs a four-choice vocabulary quiz inside a RecyclerView, one word per row. bindExercise resets
 * a recycled row, shuffles the correct meaning among the distractors through fillOptions, and
 * wires the clicks. Choosing an option goes through checkAnswer, which scores it, plays a sound
 * and records mistakes, while the bottom button either reveals the answer as a skipped word or
 * starts the upload. Results build up in uploadExercise for the whole list, and only the last
 * row's buttons can hand them to the upload listener; a shared translator singleton receives the
 * row's callback before each translate call.
 */
package refactor.business.schoolClass.view.adapter;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import refactor.business.schoolClass.model.bean.FZUploadWordExercise;
import refactor.business.schoolClass.model.bean.FZWordContent;
import refactor.business.schoolClass.model.bean.FZWordExercise;
import refactor.common.translate.FZMyTranslateBean;
import refactor.common.translate.FZMyTranslateRequest;

/**
 * 功能：背诵单词练习者适配器。
 */
public class FZWordExerciseAdapter extends RecyclerView.Adapter {

    /**
     * Told (total, position) each time a word is answered or skipped; position is zero-based, so
     * the last word reports total minus one.
     */
    public interface OnProgressChangeListener {
        void onProgressChanged(int total, int position);
    }

    /**
     * Receives the adapter's own uploadExercise object when an upload button on the last row is
     * pressed.
     */
    public interface OnUploadWordExerciseListener {
        void onUpload(FZUploadWordExercise uploadExercise);
    }

    /**
     * Invoked from a row's vocabulary toggle, choosing the method by the status text that row
     * currently shows.
     */
    public interface OnAddOrDeleteWordListener {
        void onWordAdded(int position, FZWordExercise exercise);

        void onWordDeleted(int position, FZWordExercise exercise);
    }

    /**
     * Checked by PatchProxy at the start of each method; whenever it reports isSupported, the
     * method's own body is skipped and, where a value is returned, the proxy's result is used.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Indexed by adapter position; it is sized once in the constructor for uploadExercise.total,
     * so later changes to the list don't update that count.
     */
    public List<FZWordExercise> exercises;
    private Context context;
    private OnProgressChangeListener progressChangeListener;
    private OnUploadWordExerciseListener uploadListener;
    private OnAddOrDeleteWordListener addOrDeleteListener;
    /**
     * Created once per adapter and reused for every row; freed only by releasePlayers.
     */
    private MediaPlayer rightSound, wrongSound;
    private RecyclerView recyclerView;
    /**
     * Session record for the whole list: right_num counts correct choices, and content gets one
     * entry per wrong or skipped word.
     */
    public FZUploadWordExercise uploadExercise;

    /**
     * Reads exercises.size() right away, so a null list fails here even though getItemCount
     * tolerates null.
     */
    public FZWordExerciseAdapter(Context context, List<FZWordExercise> exercises, RecyclerView recyclerView) {
        this.context = context;
        this.exercises = exercises;
        this.recyclerView = recyclerView;
        uploadExercise = new FZUploadWordExercise();
        uploadExercise.total = exercises.size();
        // MediaPlayer.create returns null if the sound can't be prepared, which is why
        // releasePlayers checks each player.
        rightSound = MediaPlayer.create(context, R.raw.right1);
        wrongSound = MediaPlayer.create(context, R.raw.wrong);
    }

    /**
     * Stops and frees both sound players; this belongs at teardown, since checkAnswer starts these
     * players and a released player can no longer be started.
     */
    public void releasePlayers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44501, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (wrongSound != null) {
            wrongSound.stop();
            wrongSound.release();
        }
        if (rightSound != null) {
            rightSound.stop();
            rightSound.release();
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44507, new Class[0], Integer.TYPE);
        // A null list yields zero rows.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : exercises != null ? exercises.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder exerciseViewHolder, int i) {
        if (PatchProxy.proxy(new Object[]{exerciseViewHolder, new Integer(i)}, this, changeQuickRedirect, false, 44509, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Every holder this adapter creates is an ExerciseViewHolder, so the cast holds.
        bindExercise((ExerciseViewHolder) exerciseViewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 44510, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        // viewType is passed along, but createExerciseViewHolder inflates the same layout for any
        // value.
        return proxy.isSupported ? (RecyclerView.ViewHolder) proxy.result : createExerciseViewHolder(viewGroup, i);
    }

    /**
     * Acts on vocabularyStatusView, the status label of the row that bindExercise handled last;
     * before any bind it is null and nothing happens.
     */
    public void markVocabularyAdded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44504, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (vocabularyStatusView != null)
            vocabularyStatusView.setText(context.getResources().getString(R.string.added_vocabulary_text));
    }

    /**
     * Same target as markVocabularyAdded, restoring the add prompt instead.
     */
    public void markVocabularyNotAdded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44505, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (vocabularyStatusView != null)
            vocabularyStatusView.setText(context.getResources().getString(R.string.add_vocabulary_text));
    }

    /**
     * ButterKnife.bind fills these fields through
     * FZWordExerciseAdapter$ExerciseViewHolder_ViewBinding, which looks each one up by the same
     * id.
     */
    public static class ExerciseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_word)
        TextView mTvWord;
        @BindView(R.id.tv_option1)
        TextView mTvOption_1;
        @BindView(R.id.tv_option2)
        TextView mTvOption_2;
        @BindView(R.id.tv_option3)
        TextView mTvOption_3;
        @BindView(R.id.tv_option4)
        TextView mTvOption_4;
        @BindView(R.id.tv_bottom_options)
        TextView mTvBottomOptions;
        @BindView(R.id.tv_bottom_answer)
        TextView mTvBottomAnswer;
        @BindView(R.id.layout_options)
        RelativeLayout mLayoutOptions;
        @BindView(R.id.layout_answers)
        RelativeLayout mLayoutAnswers;
        @BindView(R.id.linear_add_vocabulary)
        LinearLayout mLinearAddVocabulary;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_vocabulary_status)
        TextView mTvVocabularyStatus;
        @BindView(R.id.tv_answer)
        TextView mTvOptionAnswer;

        public ExerciseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ExerciseViewHolder createExerciseViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 44502, new Class[]{ViewGroup.class, Integer.TYPE}, ExerciseViewHolder.class);
        if (proxy.isSupported) {
            return (ExerciseViewHolder) proxy.result;
        }
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params come from it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_word_exercise, parent, false);
        return new ExerciseViewHolder(view);
    }

    /**
     * Status label of the last bound row, overwritten on every bind.
     */
    private TextView vocabularyStatusView;
    /**
     * Scratch lists reused on every call to fillOptions and bindExercise; their contents are only
     * valid until the next bind.
     */
    private List<Integer> optionOrder = new ArrayList<>();
    private List<String> optionTexts = new ArrayList<>();
    private List<TextView> optionViews = new ArrayList<>();

    /**
     * Holders are recycled, so every view whose look depends on answer state is reset here before
     * new listeners are attached; each listener captures this holder, exercise and position.
     */
    public void bindExercise(ExerciseViewHolder holder, final int position) {
        // Returns early when PatchProxy takes the call or the list is null; a null entry at
        // position also ends the bind below.
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 44503, new Class[]{ExerciseViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported || exercises == null)
            return;
        final FZWordExercise exercise = exercises.get(position);
        if (exercise == null) return;
        // An empty word leaves whatever text the recycled holder showed before.
        if (!TextUtils.isEmpty(exercise.word)) {
            holder.mTvWord.setText(exercise.word);
        }
        fillOptions(holder.mTvOption_1, holder.mTvOption_2, holder.mTvOption_3, holder.mTvOption_4, exercise);
        // The bottom button's text doubles as its state: its click handler compares the text
        // against resource strings to choose between skipping and uploading, so it must start at
        // the unchecked text.
        holder.mTvBottomOptions.setText(context.getResources().getString(R.string.exercise_uncheck_text));
        holder.mTvBottomOptions.setBackgroundColor(context.getResources().getColor(R.color.main_color));
        holder.mTvBottomOptions.setTextColor(context.getResources().getColor(R.color.white));
        // The correct meaning goes into the answer panel now, but the panel stays hidden until an
        // answer or a skip reveals it.
        holder.mTvOptionAnswer.setText(exercise.mean);
        // Translator callbacks are a single shared slot, so this row's callback is installed when
        // this row requests a translation.
        final FZMyTranslateRequest.FZTranslateRequestCallBack translateCallBack = new FZMyTranslateRequest.FZTranslateRequestCallBack() {
            @Override
            public void onResult(FZMyTranslateBean data, String text) {
                if (PatchProxy.proxy(new Object[]{data, text}, this, changeQuickRedirect, false, 44512, new Class[]{FZMyTranslateBean.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Puts the meaning returned by the translator into this row's answer panel.
                holder.mTvContent.setText(data.meaning);
            }
        };
        vocabularyStatusView = holder.mTvVocabularyStatus;
        if (exercise.isAdded)
            holder.mTvVocabularyStatus.setText(context.getResources().getString(R.string.added_vocabulary_text));
        else
            holder.mTvVocabularyStatus.setText(context.getResources().getString(R.string.add_vocabulary_text));
        // Copied for this row, so checkAnswer disables this row's four options.
        optionViews.clear();
        optionViews.add(holder.mTvOption_1);
        optionViews.add(holder.mTvOption_2);
        optionViews.add(holder.mTvOption_3);
        optionViews.add(holder.mTvOption_4);
        final List<TextView> rowOptionViews = new ArrayList<>(optionViews);
        // Restores the unanswered layout: bottom button shown, answer panel hidden.
        holder.mTvBottomOptions.setVisibility(View.VISIBLE);
        holder.mLayoutAnswers.setVisibility(View.GONE);
        holder.mTvOption_1.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44514, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The callback must be installed before checkAnswer, because a wrong answer makes
                // checkAnswer call translate, and the result has to land in this row.
                FZMyTranslateRequest.getInstance().setCallBack(translateCallBack);
                checkAnswer(exercise, holder.mTvOption_1, holder.mLayoutOptions, holder.mLayoutAnswers,
                        holder.mTvBottomOptions, position, holder.mTvBottomAnswer, rowOptionViews);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        holder.mTvOption_2.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44515, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                FZMyTranslateRequest.getInstance().setCallBack(translateCallBack);
                checkAnswer(exercise, holder.mTvOption_2, holder.mLayoutOptions, holder.mLayoutAnswers,
                        holder.mTvBottomOptions, position, holder.mTvBottomAnswer, rowOptionViews);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        holder.mTvOption_3.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44516, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                FZMyTranslateRequest.getInstance().setCallBack(translateCallBack);
                checkAnswer(exercise, holder.mTvOption_3, holder.mLayoutOptions, holder.mLayoutAnswers,
                        holder.mTvBottomOptions, position, holder.mTvBottomAnswer, rowOptionViews);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        holder.mTvOption_4.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44517, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                FZMyTranslateRequest.getInstance().setCallBack(translateCallBack);
                checkAnswer(exercise, holder.mTvOption_4, holder.mLayoutOptions, holder.mLayoutAnswers,
                        holder.mTvBottomOptions, position, holder.mTvBottomAnswer, rowOptionViews);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        holder.mTvBottomOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44518, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The unchecked text means the word is being skipped; the upload text, which
                // checkAnswer sets only on the last word, sends the session. Any other text does
                // nothing.
                String option = holder.mTvBottomOptions.getText().toString();
                if (option.equals(context.getResources().getString(R.string.exercise_uncheck_text))) {
                    if (progressChangeListener != null)
                        progressChangeListener.onProgressChanged(exercises.size(), position);
                    // A skip is recorded like a mistake, but with an empty wrong choice, so the
                    // upload lists it without a user answer.
                    FZWordContent content = new FZWordContent();
                    content.word = exercise.word;
                    content.right = exercise.mean;
                    content.wrong = "";
                    uploadExercise.content.add(content);
                    FZMyTranslateRequest.getInstance().setCallBack(translateCallBack);
                    FZMyTranslateRequest.getInstance().translate(exercise.word);
                    // The answer panel appears 1000 ms later through a Handler on the clicking
                    // thread's looper; the translation may arrive before or after that.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44519, new Class[0], Void.TYPE).isSupported)
                                return;
                            holder.mLayoutAnswers.setVisibility(View.VISIBLE);
                        }
                    }, 1000);
                    if ((position + 1) >= exercises.size())// 判断是否为练习的最后一个单词。
                        holder.mTvBottomAnswer.setText(context.getResources()
                                .getString(R.string.upload_text));
                } else if (option.equals(context.getResources().getString(R.string.upload_text)))// 上传练习记录
                    if (uploadListener != null)
                        uploadListener.onUpload(uploadExercise);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        holder.mTvBottomAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44520, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // On a row before the last, the re-exercise text moves on to the next word; on the
                // last row the upload text sends the session; any other text does nothing.
                String answer = holder.mTvBottomAnswer.getText().toString();
                if (answer.equals(context.getResources().getString(R.string.upload_text))) {
                    if (uploadListener != null)
                        uploadListener.onUpload(uploadExercise);
                } else if (answer.equals(context.getResources().getString(R.string.re_exercise_text))) {
                    // 滚动到下一位置
                    int nextPosition = position + 1;
                    // Keeps the scroll inside the list; with 10 words, position 9 gives 10 and no
                    // scroll happens.
                    if (nextPosition < exercises.size())
                        recyclerView.scrollToPosition(nextPosition);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        holder.mLinearAddVocabulary.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44521, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The dispatch depends only on the label text, so markVocabularyAdded and
                // markVocabularyNotAdded, which change that label, decide which listener method
                // the next click calls.
                String text = holder.mTvVocabularyStatus.getText().toString();
                if (text.equals(context.getResources().getString(R.string.added_vocabulary_text))) {
                    if (addOrDeleteListener != null)
                        addOrDeleteListener.onWordAdded(position, exercise);
                } else if (text.equals(context.getResources().getString(R.string.add_vocabulary_text))) {
                    if (addOrDeleteListener != null)
                        addOrDeleteListener.onWordDeleted(position, exercise);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Called from an option click after the translator callback is set; it receives the row's own
     * views, so it never uses the adapter-level view fields.
     */
    private void checkAnswer(final FZWordExercise exercise, TextView selectView, RelativeLayout
            layoutOptions, final RelativeLayout layoutAnswers, TextView bottomOptions, final int position, TextView bottomAnswer, List<TextView> optionViews) {
        if (PatchProxy.proxy(new Object[]{exercise, selectView, layoutOptions, layoutAnswers, bottomOptions, new Integer(position), bottomAnswer, optionViews}, this, changeQuickRedirect, false, 44506, new Class[]{FZWordExercise.class, TextView.class, RelativeLayout.class, RelativeLayout.class, TextView.class, Integer.TYPE, TextView.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both sides are trimmed, so a meaning of "apple " matches an option that reads "apple";
        // exercise.mean must be non-null.
        String right = exercise.mean.trim();
        String user = selectView.getText().toString().trim();
        // All four options are disabled at once, so a row can be answered only once until it is
        // bound again, where fillOptions enables them again.
        for (TextView textView : optionViews)
            textView.setEnabled(false);
        if (progressChangeListener != null)
            progressChangeListener.onProgressChanged(exercises.size(), position);
        if (right.equals(user)) {
            rightSound.start();
            selectView.setBackgroundResource(R.drawable.bg_round_textview4);
            selectView.setTextColor(context.getResources().getColor(R.color.orange));
            uploadExercise.right_num++;
            // On the last word the bottom button becomes the orange upload button instead of
            // scrolling; with 10 words that is position 9.
            if (position == (exercises.size() - 1)) {
                bottomOptions.setText(context.getResources().getString(R.string.upload_text));
                bottomOptions.setBackgroundColor(context.getResources().getColor(R.color.orange));
                bottomOptions.setTextColor(Color.WHITE);
            } else {
                // Otherwise the list scrolls to the next word one second later, and the
                // highlighted choice stays visible until then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44522, new Class[0], Void.TYPE).isSupported)
                            return;
                        int nextPosition = position + 1;
                        if (nextPosition < exercises.size())
                            recyclerView.scrollToPosition(nextPosition);
                    }
                }, 1000);
            }
        } else {
            wrongSound.start();
            // Uses the callback the click handler installed just before, so the translation fills
            // this row's content text.
            FZMyTranslateRequest.getInstance().translate(exercise.word);
            selectView.setBackgroundResource(R.drawable.bg_round_textview5);
            selectView.setTextColor(context.getResources().getColor(R.color.red));
            // 记录错误答题信息
            FZWordContent content = new FZWordContent();
            content.word = exercise.word;
            content.right = exercise.mean;
            content.wrong = user;
            uploadExercise.content.add(content);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44513, new Class[0], Void.TYPE).isSupported)
                        return;
                    layoutAnswers.setVisibility(View.VISIBLE);
                }
            }, 1000);
            // The answer button then reads upload on the last word and re-exercise on any other;
            // its click handler acts only on these two texts.
            if (position == (exercises.size() - 1))// 判断是否为最后一个单词的练习
                bottomAnswer.setText(context.getResources().getString(R.string.upload_text));
            else
                bottomAnswer.setText(context.getResources().getString(R.string.re_exercise_text));
        }
    }

    /**
     * Resets all four options to the neutral, enabled look, then places the correct meaning and
     * three distractors in a random order.
     */
    public void fillOptions(TextView option1, TextView option2, TextView option3, TextView
            option4, FZWordExercise word) {
        if (PatchProxy.proxy(new Object[]{option1, option2, option3, option4, word}, this, changeQuickRedirect, false, 44508, new Class[]{TextView.class, TextView.class, TextView.class, TextView.class, FZWordExercise.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception, such as a null or short interfere list making get fail, is swallowed, so
        // options from that point on keep their previous text.
        try {
            option1.setBackgroundResource(R.drawable.bg_round_textview6);
            option2.setBackgroundResource(R.drawable.bg_round_textview6);
            option3.setBackgroundResource(R.drawable.bg_round_textview6);
            option4.setBackgroundResource(R.drawable.bg_round_textview6);
            option1.setTextColor(context.getResources().getColor(R.color.main_text_color2));
            option2.setTextColor(context.getResources().getColor(R.color.main_text_color2));
            option3.setTextColor(context.getResources().getColor(R.color.main_text_color2));
            option4.setTextColor(context.getResources().getColor(R.color.main_text_color2));
            option1.setEnabled(true);
            option2.setEnabled(true);
            option3.setEnabled(true);
            option4.setEnabled(true);
            optionOrder.clear();
            // Draws values from 0 to 3 and keeps only unseen ones until four are collected; the
            // draws 2, 2, 0, 3, 0, 1 give the order [2, 0, 3, 1].
            while (true) {
                if (optionOrder.size() < 4) {
                    int rand = (int) (Math.random() * 4);
                    if (!optionOrder.contains(rand))// 判断生成的随机数是否有重复。
                        optionOrder.add(rand);
                } else {
                    break;
                }
            }
            // Index 0 holds the correct meaning and the distractors follow in their stored order;
            // distractors beyond the third are never shown.
            optionTexts.clear();
            optionTexts.add(word.mean);
            for (String text : word.interfere)
                optionTexts.add(text);
            // Each option shows the text at its shuffled index; with order [2, 0, 3, 1], option1
            // shows the second distractor and option2 the correct meaning.
            option1.setText(optionTexts.get(optionOrder.get(0)));
            option2.setText(optionTexts.get(optionOrder.get(1)));
            option3.setText(optionTexts.get(optionOrder.get(2)));
            option4.setText(optionTexts.get(optionOrder.get(3)));
        } catch (Exception e) {
        }
    }

    /**
     * Any of these listeners may stay unset; every call site checks for null before calling it.
     */
    public void setProgressChangeListener(OnProgressChangeListener listener) {
        this.progressChangeListener = listener;
    }

    public void setUploadListener(OnUploadWordExerciseListener listener) {
        this.uploadListener = listener;
    }

    public void setAddOrDeleteListener(OnAddOrDeleteWordListener listener) {
        this.addOrDeleteListener = listener;
    }
}

/*
 * Shows a class task's error-word self-test and dictation results, and lets a teacher leave a text
 * or voice comment on it. After the views are bound, onCreateView sets up the listeners and lists,
 * asks the presenter for data and requests recording and storage permissions. The presenter
 * answers through the show* callbacks, which fill the score panel, student rows, unmastered words,
 * practice list and comment area. One lazily created MediaPlayer plays both word audio from the
 * unmastered-word adapter and the teacher's voice comment through audioPlayListener. A second
 * player only measures a new recording's length before it is uploaded and committed.
 */
package refactor.business.schoolClass.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.view.CommentPanelHelper;
import com.prilavex.peiyin.view.audioRecorderButton.AudioRecorderView;
import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.UploadCallRet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import refactor.business.learn.report.AudioPlayListener;
import refactor.business.learn.report.AudioStopListener;
import refactor.business.schoolClass.contract.FZErrorWordContract;
import refactor.business.schoolClass.model.bean.FZErrorWord;
import refactor.business.schoolClass.model.bean.FZStudentTaskDetail;
import refactor.business.schoolClass.model.bean.FZTeacherCommitResult;
import refactor.business.schoolClass.model.bean.FZUnMasterWordInfo;
import refactor.business.schoolClass.view.adapter.FZErrorPracticeAdapter;
import refactor.business.schoolClass.view.adapter.FZStudentTaskAdapter;
import refactor.business.schoolClass.view.adapter.FZUnMasteredWordAdapter;
import refactor.common.base.FZBaseFragment;
import refactor.common.login.FZLoginManager;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Function: 错题自测+听写巩固
 */
@SuppressLint("ValidFragment")
public class FZErrorWordFragment extends FZBaseFragment<FZErrorWordContract.Presenter> implements FZErrorWordContract.View,
        CommentPanelHelper.onSendBtnClickListener {


    /**
     * Views bound by ButterKnife in onCreateView and released by unbinder.unbind() in
     * onDestroyView, so they are valid only between those two calls.
     */
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_word_count)
    TextView tvWordCount;
    @BindView(R.id.tv_word_exercise_correct)
    TextView mTvWordExerciseCorrect;
    @BindView(R.id.tv_word_exercise_total)
    TextView mTvWordExerciseTotal;
    @BindView(R.id.recycler_student)
    RecyclerView mStudentRecycler;
    @BindView(R.id.rv_un_mastered_word)
    RecyclerView mUnMasteredRecycler;
    @BindView(R.id.linear_unmaster_words)
    LinearLayout mLinearUnmasterWords;
    @BindView(R.id.img_open_vip)
    ImageView imgOpenVip;
    @BindView(R.id.layout_open_vip)
    RelativeLayout layoutOpenVip;
    @BindView(R.id.tv_teacher_commit)
    TextView mTvTeacherCommit;
    @BindView(R.id.tv_teacher_commit_audio)
    TextView mTvTeacherCommitAudio;
    @BindView(R.id.layout_teacher_commit)
    LinearLayout mLayoutTeacherCommit;
    @BindView(R.id.layout_bottom)
    RelativeLayout mLayoutBottom;
    @BindView(R.id.rv_practice)
    RecyclerView mRecyclerPractice;
    @BindView(R.id.layout_exercise)
    LinearLayout mLayoutExercise;
    /**
     * Visible only when more than three word trains exist; clicking it expands the practice list
     * to all of them.
     */
    @BindView(R.id.tv_exercise_more)
    TextView mTvExerciseMore;
    /**
     * Shows either the first three word trains or the full list after the expand click.
     */
    private FZErrorPracticeAdapter practiceAdapter;


    private FZStudentTaskAdapter studentTaskAdapter;
    private FZUnMasteredWordAdapter unMasteredAdapter;
    private Unbinder unbinder;
    /**
     * Rebuilt from scratch on each requestPermissions call.
     */
    private List<FZPermissionItem> permissionItems = new ArrayList<>();
    /**
     * Input panel placed in mLayoutBottom; its text send comes back through onSend and its voice
     * send through sendAudioListener.
     */
    private CommentPanelHelper commentPanel;

    /**
     * Shared playback control, handed to unMasteredAdapter and also used for the teacher's voice
     * comment, so both play through commentAudioPlayer.
     */
    private AudioPlayListener audioPlayListener;
    /**
     * Listener of the clip most recently passed to play; the completion callback and the next play
     * call notify it.
     */
    private AudioStopListener audioStopListener;
    /**
     * Created on the first play call and released and nulled in onDestroyView.
     */
    private MediaPlayer commentAudioPlayer;
    /**
     * Used only to read a recorded file's duration before upload; created in onCreateView and
     * released in onDestroyView.
     */
    private MediaPlayer recordPlayer;

    /**
     * URL whose source has finished preparing in commentAudioPlayer; null while nothing is loaded
     * or a new source is still preparing.
     */
    private String playingUrl;
    /**
     * Pending timer from seekAndPlay that pauses playback after a requested duration.
     */
    private Subscription progressSubscription;
    /**
     * commentType "1" means commentContent is comment text; for "2" commentContent is passed to
     * the player as the audio URL.
     */
    private String commentContent, commentType;
    /**
     * Full practice list kept so the expand click can show every entry after only three were
     * shown.
     */
    private List<FZStudentTaskDetail.WordTrain> wordTrains;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_error_word, container, false);
        unbinder = ButterKnife.bind(this, view);
        recordPlayer = new MediaPlayer();
        // Must run before initRecyclerViews, which hands audioPlayListener to unMasteredAdapter;
        // in the reverse order the adapter would get null. It also needs the bound views, so it
        // follows ButterKnife.bind.
        initListeners();
        initRecyclerViews();

        // Results come back through the show* methods of this view.
        mPresenter.loadData();
        mPresenter.loadTaskDetail();
        // Both grant and denial callbacks are empty, so the outcome does not change what this
        // fragment does next.
        requestPermissions();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Pauses any comment or word audio still playing when the view goes away, then releases
        // both players and cancels any pending stop timer.
        audioPlayListener.pause();
        // Cancelled so the stop timer cannot act on a player that is about to be released.
        if (progressSubscription != null) {
            progressSubscription.unsubscribe();
        }
        if (commentAudioPlayer != null) {
            commentAudioPlayer.release();
            commentAudioPlayer = null;
        }
        // Cleared so a later play call cannot treat the released source as already prepared.
        playingUrl = null;
        recordPlayer.release();
    }

    /**
     * The duration argument is not used; uploadRecording measures the file's length itself.
     */
    private AudioRecorderView.ISendAudioBtnClickListener sendAudioListener = new AudioRecorderView.ISendAudioBtnClickListener() {
        @Override
        public void onSendAudio(String path, int duration) {
            uploadRecording(path);
        }
    };

    @Override
    public void onSend(String content) {
        // Text comments are committed as type "1" with a duration of 0.
        mPresenter.commitComment("1", content, 0);
    }


    /**
     * Prepares the file asynchronously only to read its length in milliseconds, and uploads once
     * the length is known. Integer division turns it into whole seconds: 800 ms gives 0 and is
     * rejected with a toast, and 2600 ms is committed as 2.
     */
    private void uploadRecording(final String path) {
        try {
            recordPlayer.reset();
            recordPlayer.setDataSource(path);
            recordPlayer.prepareAsync();
            recordPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    final int duration = recordPlayer.getDuration();
                    if (duration / 1000 < 1) {
                        ToastUtils.show(mActivity, "录音时间不能低于1秒");
                        return;
                    }

                    // Uploads with the current user's upload token; on success the returned key is
                    // committed as a type "2" comment with the truncated seconds, and on failure
                    // only a toast is shown.
                    AppUtils.uploadFile(mActivity, path, FZLoginManager.getInstance().getUser().upload_token, new CallBack() {
                        @Override
                        public void onProcess(long current, long total) {

                        }

                        @Override
                        public void onSuccess(UploadCallRet callRet) {
                            mPresenter.commitComment("2", callRet.getKey(), duration / 1000);
                        }

                        @Override
                        public void onFailure(CallRet callRet) {
                            ToastUtils.show(mActivity, "语音上传失败");
                        }
                    });
                }
            });

        } catch (IOException e) {
            // If the data source cannot be set, the error is printed and nothing is uploaded.
            e.printStackTrace();
        }
    }

    /**
     * Expects commentContent and commentType to be set first by showCommitResult or
     * showTeacherComment. True shows the comment and hides the input panel; a type other than "1"
     * or "2" leaves both comment views as they were.
     */
    private void showTeacherCommit(boolean isVisibility) {
        if (isVisibility) {
            mLayoutTeacherCommit.setVisibility(View.VISIBLE);
            mLayoutBottom.setVisibility(View.GONE);

            mTvTeacherCommit.setText(commentContent);
            if (commentType.equals("1")) {
                mTvTeacherCommit.setVisibility(View.VISIBLE);
                mTvTeacherCommitAudio.setVisibility(View.GONE);
            } else if (commentType.equals("2")) {
                mTvTeacherCommit.setVisibility(View.GONE);
                mTvTeacherCommitAudio.setVisibility(View.VISIBLE);
            }

        } else {
            mLayoutTeacherCommit.setVisibility(View.GONE);
            mLayoutBottom.setVisibility(View.VISIBLE);
        }

    }

    private void initListeners() {
        // 音频播放监听
        audioPlayListener = new AudioPlayListener() {
            @Override
            public void play(String url, int sec, final int duration, final AudioStopListener stopListener) {
                // The player is created on the first play call and reused after that.
                if (commentAudioPlayer == null) {
                    commentAudioPlayer = new MediaPlayer();
                }
                // Any clip that is still playing is paused first and its listener is told it
                // stopped, as is the listener of a clip still loading, so at most one stop
                // listener is waiting at a time. Any pending stop timer is also cancelled so it
                // cannot pause the next clip.
                if (commentAudioPlayer.isPlaying()) {
                    commentAudioPlayer.pause();
                    if (audioStopListener != null) {
                        audioStopListener.onAudioStopped();
                    }
                } else if (playingUrl == null && audioStopListener != null) {
                    audioStopListener.onAudioStopped();
                }
                if (progressSubscription != null) {
                    progressSubscription.unsubscribe();
                }

                // Stored only after the previous listener has been notified, so the old clip's
                // listener is not called twice.
                audioStopListener = stopListener;

                // When the same URL is already prepared, playback seeks within the loaded source
                // instead of loading it again.
                if (playingUrl != null && playingUrl.equals(url)) {
                    seekAndPlay(sec, duration, stopListener);
                } else {
                    // Marks the player as loading, so pause() resets it and a second play call
                    // treats it as not yet prepared.
                    playingUrl = null;
                    // The reset is needed before a new data source can be set on a player that
                    // already held one.
                    commentAudioPlayer.reset();
                    commentAudioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        commentAudioPlayer.setDataSource(url);
                        // The completion listener notifies the listener stored by the latest play
                        // call, so the listener of the clip that reaches its end is notified.
                        commentAudioPlayer.setOnCompletionListener(
                                new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        audioStopListener.onAudioStopped();
                                    }
                                }
                        );
                        // Prepared in the background; the URL is recorded and playback starts once
                        // the source is ready.
                        commentAudioPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // The URL is recorded only once preparing succeeds, so a clip that
                                // fails to load is never reused.
                                playingUrl = url;
                                seekAndPlay(sec, duration, stopListener);
                            }
                        });
                        commentAudioPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void pause() {
                if (commentAudioPlayer != null) {
                    // A clip that is still loading has no URL yet; reset drops its pending start.
                    if (playingUrl == null) {
                        commentAudioPlayer.reset();
                    } else {
                        commentAudioPlayer.pause();
                    }
                }
            }
        };

        // bottom layout
        commentPanel = new CommentPanelHelper(getContext(), this, null);
        // Recordings made in the panel are uploaded through sendAudioListener.
        commentPanel.setSendAudioListener(sendAudioListener);
        // The panel stays in this layout; showTeacherCommit hides or shows it.
        mLayoutBottom.addView(commentPanel.getView());


        //朗读老师评语
        mTvTeacherCommitAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Covers a comment type "2" with no URL.
                if (TextUtils.isEmpty(commentContent)) {
                    ToastUtils.show(mActivity, "播放地址为空");
                    return;
                }
                // Starts at 0 with duration 0, so no stop timer is set and the clip plays to its
                // end; the stop callback does nothing.
                audioPlayListener.play(commentContent, 0, 0, new AudioStopListener() {
                    @Override
                    public void onAudioStopped() {

                    }
                });
            }
        });

        //点击展开 习题中心
        mTvExerciseMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the three-entry preview with the whole stored list and hides the expand
                // button.
                practiceAdapter.setWords(wordTrains);
                mTvExerciseMore.setVisibility(View.GONE);
            }
        });
    }

    private void requestPermissions() {
        // Clearing first keeps repeated calls from adding the same permissions twice.
        permissionItems.clear();
        permissionItems.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));
        permissionItems.add(new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        permissionItems.add(new FZPermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE));
        FZPermissionUtils.getInstance().requestPermissions(mActivity, permissionItems, new FZSimplePermissionListener() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {

            }
        });

    }

    /**
     * Each list gets its adapter and layout manager; the student and unmastered-word lists have
     * vertical scrolling turned off.
     */
    private void initRecyclerViews() {
        //学生任务
        // The adapter opens a row's dub feed with (course, class id, task id).
        studentTaskAdapter = new FZStudentTaskAdapter(FZLoginManager.getInstance().isTeacher(), mPresenter.getGroupId(), mPresenter.getTaskId(),
                getUser(), mActivity);
        // Vertical scrolling is disabled for this list.
        mStudentRecycler.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mStudentRecycler.setAdapter(studentTaskAdapter);

        //未掌握单词
        unMasteredAdapter = new FZUnMasteredWordAdapter(audioPlayListener);
        // Word audio in this list plays through the shared player, so starting a word stops the
        // teacher comment and the reverse.
        mUnMasteredRecycler.setAdapter(unMasteredAdapter);
        mUnMasteredRecycler.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // 催交作业
        studentTaskAdapter.setOnWarnStudentListener(new FZStudentTaskAdapter.OnWarnStudentListener() {
            @Override
            public void onWarn() {
                // Forwarded to the presenter for the current task.
                mPresenter.warnStudent();
            }
        });

        //习题中心
        practiceAdapter = new FZErrorPracticeAdapter(mActivity);
        // This list keeps normal scrolling.
        mRecyclerPractice.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerPractice.setAdapter(practiceAdapter);
    }


    /**
     * The adapter receives the list even when it is null or empty, and in that case the section is
     * hidden.
     */
    @Override
    public void showUnMasteredWords(List<FZUnMasterWordInfo> words) {
        unMasteredAdapter.setWords(words);
        if (words != null && words.size() > 0) {
            mLinearUnmasterWords.setVisibility(View.VISIBLE);
        } else {
            mLinearUnmasterWords.setVisibility(View.GONE);
        }
    }

    /**
     * In editable mode every statistic shows "-". An avg_score of "-1" also shows "-". use_time is
     * split into minutes and seconds, so 125 becomes "2分5秒".
     */
    @Override
    public void showErrorWord(FZErrorWord errorWord) {
        //平均得分
        if (!mPresenter.isEditable() && !errorWord.avg_score.equals("-1")) {
            tvScore.setText(errorWord.avg_score + "分");
        } else {
            tvScore.setText("-");
        }

        //做题时间
        if (errorWord.use_time > 0 && !mPresenter.isEditable()) {
            mTvTime.setText(errorWord.use_time / 60 + "分" + errorWord.use_time % 60 + "秒");
        } else {
            mTvTime.setText("-");
        }

        //错词数量
        if (mPresenter.isEditable()) {
            tvWordCount.setText("-");
        } else {
            tvWordCount.setText(errorWord.error_words + "个");
        }

        // Mutates the bean: an empty entry is put at index 0 of words, so the real words start at
        // index 1, and calling this twice with the same object adds two.
        errorWord.words.add(0, "");
        //听写巩固
        if (mPresenter.isEditable() || errorWord.word_total.equals("0")) {  // 没有听写巩固
            mTvWordExerciseCorrect.setText("-");
            mTvWordExerciseTotal.setText("");
        } else {
            mTvWordExerciseCorrect.setText(errorWord.word_right_num);
            mTvWordExerciseTotal.setText("/" + errorWord.word_total);
        }

    }

    /**
     * With no "uid" extra, or one equal to the logged-in user's uid, the VIP banner shows only for
     * non-VIP users; for another user's uid it is always hidden.
     */
    @Override
    public void showStudentTaskDetail(FZStudentTaskDetail studentTaskDetail) {

        if (TextUtils.isEmpty(mActivity.getIntent().getStringExtra("uid"))) {
            layoutOpenVip.setVisibility(getUser().isVip() ? View.GONE : View.VISIBLE);
        } else {
            if (!mActivity.getIntent().getStringExtra("uid").equals(getUser().uid)) {
                layoutOpenVip.setVisibility(View.GONE);
            } else {
                layoutOpenVip.setVisibility(getUser().isVip() ? View.GONE : View.VISIBLE);
            }
        }

        studentTaskAdapter.setTaskDetails(studentTaskDetail.list);
    }

    /**
     * Both branches pass isUpdate through, so the comment area shows when it is true and the input
     * panel when it is false. For a voice comment the label shows seconds with a quote mark, e.g.
     * 5 gives 5".
     */
    @Override
    public void showCommitResult(boolean isUpdate, FZTeacherCommitResult result) {
        commentContent = result.comment;
        commentType = result.comment_type;
        if (commentType.equals("2")) {
            mTvTeacherCommitAudio.setText(result.comment_duration + "\"");
        }
        if (isUpdate) {
            showTeacherCommit(isUpdate);
        } else {
            showTeacherCommit(isUpdate);
        }
    }

    /**
     * An empty comment hides the comment area and shows the input panel again.
     */
    @Override
    public void showTeacherComment(String commentType, String comment, String commentDuration) {
        this.commentContent = comment;
        this.commentType = commentType;
        if (commentType.equals("2")) {
            mTvTeacherCommitAudio.setText(commentDuration + "\"");
        }
        if (TextUtils.isEmpty(comment)) {
            showTeacherCommit(false);
        } else {
            showTeacherCommit(true);
        }

    }

    /**
     * With five trains, the first three are shown and the expand button appears; clicking it shows
     * all five. A null or empty list hides the whole section and leaves the stored list unchanged.
     */
    @Override
    public void showWordTrains(List<FZStudentTaskDetail.WordTrain> wordTrains) {
        if (wordTrains == null || wordTrains.size() <= 0) {
            mLayoutExercise.setVisibility(View.GONE);
        } else {
            mLayoutExercise.setVisibility(View.VISIBLE);
            this.wordTrains = wordTrains;
            if (wordTrains.size() <= 3) {
                practiceAdapter.setWords(wordTrains);
                mTvExerciseMore.setVisibility(View.GONE);
            } else {
                // subList is a view over the stored list, not a separate copy.
                practiceAdapter.setWords(wordTrains.subList(0, 3));
                mTvExerciseMore.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * seek and duration are in milliseconds, as MediaPlayer.seekTo expects. For example, seek 2000
     * and duration 3000 plays from 2 s to about 5 s, then pauses. A duration of 0 sets no timer.
     */
    private void seekAndPlay(int seek, final int duration, final AudioStopListener stopListener) {
        commentAudioPlayer.seekTo(seek);
        commentAudioPlayer.start();

        if (duration > 0) {
            // 到达指定时长后暂停播放
            progressSubscription = Observable.just(1)
                    .delay(duration, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {

                        @Override
                        public void onNext(Object o) {
                            onTick((Integer) o);
                        }

                        @Override
                        public void onCompleted() {
                            // The player may already have been released and nulled by
                            // onDestroyView.
                            if (commentAudioPlayer != null) {
                                if (commentAudioPlayer.isPlaying()) {
                                    try {
                                        commentAudioPlayer.pause();
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The listener is notified even when the clip had already stopped
                                // before the timer fired.
                                stopListener.onAudioStopped();
                            }
                        }

                        // Timer errors are ignored, so the clip keeps playing and the listener is
                        // not notified.
                        @Override
                        public void onError(Throwable e) {
                        }

                        public void onTick(Integer num) {
                        }
                    });
        }
    }

}

/*
 * Shows a student's view of one class task: the videos they submitted, a score report with the
 * teacher's comment and unmastered words, and entry points to three practice dialogs. onCreate
 * installs the presenter. onCreateView binds the views, builds the adapters and dialogs, and
 * registers on the EventBus. onResume, the error-view tap and each task-completion event ask the
 * presenter to reload the task detail. The presenter answers through showTasks, showReport,
 * showCourses, setTaskType, setClassLevel and showErrorEmpty. showTasks sets showScores, and
 * showReport reads it to either show the real numbers or mask them with "?" and a blurred snapshot
 * of the word grid.
 */
package refactor.business.schoolClass.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fz.module.viparea.ui.VipCenterActivity;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.hotRank.commont.AudioFileManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.blurry.Blurry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.main.soundRectifying.model.bean.FZPhoneticExplains;
import refactor.business.schoolClass.contract.FZTaskDetailStudentContract;
import refactor.business.schoolClass.event.FZEventCompleteTask;
import refactor.business.schoolClass.model.bean.ClassCourse;
import refactor.business.schoolClass.model.bean.FZStudentTaskDetail;
import refactor.business.schoolClass.model.bean.FZStudentTaskDetailBean;
import refactor.business.schoolClass.presenter.FZTaskDetailStudentPresenter;
import refactor.business.schoolClass.view.adapter.CorrectSoundAdapter;
import refactor.business.schoolClass.view.adapter.FZStudentMyTasksAdapter;
import refactor.business.schoolClass.view.adapter.FZStudentUnmastedWordAdapter;
import refactor.business.schoolClass.view.widget.CorrectSoundDialog;
import refactor.business.schoolClass.view.widget.CoursePracticeDialog;
import refactor.business.schoolClass.view.widget.VoicePracticeDialog;
import refactor.common.base.FZBaseFragment;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * The four-argument constructor stores class id, task id, title and extra directly in fields
 * rather than in an arguments Bundle, which this lint suppression permits.
 */
@SuppressLint("ValidFragment")
public class FZTaskDetailStudentFragment extends FZBaseFragment<FZTaskDetailStudentContract.IPresenter>
        implements FZTaskDetailStudentContract.IView {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    @BindView(R.id.recycler_my_tasks)
    RecyclerView mRecyclerMyTasks;
    @BindView(R.id.recycler_un_master)
    RecyclerView mRecyclerUnMaster;
    @BindView(R.id.tv_teacher_commit_text)
    TextView mTvTeacherCommitText;
    @BindView(R.id.tv_my_tasks_num)
    TextView mTvMyTasksNum;
    @BindView(R.id.tv_teacher_commit_audio)
    TextView mTvTeacherCommitAudio;
    @BindView(R.id.tv_word_un_maseterd_num)
    TextView mTvWordUnMasteredNum;
    @BindView(R.id.layout_no_report)
    LinearLayout mLayoutNoReport;
    @BindView(R.id.layout_teacher_commit)
    LinearLayout mLayoutTeacherCommit;
    @BindView(R.id.layout_report_info)
    LinearLayout mLayoutReportInfo;
    @BindView(R.id.tv_socre_total)
    TextView mTvSocreTotal;
    @BindView(R.id.tv_score_avara)
    TextView mTvScoreAvara;
    @BindView(R.id.img_score_status)
    ImageView mImgScoreStatus;
    @BindView(R.id.tv_score_status)
    TextView mTvScoreStatus;
    @BindView(R.id.tv_class_sort)
    TextView mTvClassSort;
    @BindView(R.id.tv_words_mastered)
    TextView mTvWordsMastered;
    @BindView(R.id.tv_sentences_mastered)
    TextView mTvSentencesMastered;
    @BindView(R.id.tv_word_exercise)
    TextView mTvWordExercise;
    @BindView(R.id.layout_un_master)
    RelativeLayout mLayoutUnMaster;
    @BindView(R.id.layout_error_empty)
    RelativeLayout mLayoutErrorEmpty;
    @BindView(R.id.layout_voice_practice)
    LinearLayout mLayoutVoicePractice;
    @BindView(R.id.layout_correct_sound)
    LinearLayout mLayoutCorrectSound;
    @BindView(R.id.layout_course_practice)
    LinearLayout mLayoutCourserPractice;
    @BindView(R.id.tv_class_study)
    TextView mTvClassStudy;
    @BindView(R.id.img_circle_1)
    CircleImageView mImgCircle_1;
    @BindView(R.id.img_circle_2)
    CircleImageView mImgCircle_2;
    @BindView(R.id.img_circle_3)
    CircleImageView mImgCircle_3;
    @BindView(R.id.img_circle_4)
    CircleImageView mImgCircle_4;
    @BindView(R.id.layout_avatars)
    RelativeLayout mLayoutAvatars;
    @BindView(R.id.blur_layout)
    ImageView mBlurLayout;
    @BindView(R.id.tv_look_all_scores)
    TextView mTvLookAllScores;
    @BindView(R.id.layout_task_desc)
    LinearLayout mLayoutTaskDesc;
    @BindView(R.id.tv_task_desc)
    TextView mTvTaskDesc;
    @BindView(R.id.layout_open)
    RelativeLayout mLayoutOpen;
    @BindView(R.id.tv_recommend_hint)
    TextView mTvRecommendHint;
    @BindView(R.id.tv_part_3)
    TextView mTvPart3;
    @BindView(R.id.layout_look_scores)
    RelativeLayout mLayoutLookScores;
    /**
     * Bound to layout_voice_practice2 and carries the voice-practice click handler, while the
     * similarly named mLayoutVoicePractice is the view whose visibility showReport toggles.
     */
    @BindView(R.id.layout_voice_practice2)
    LinearLayout mlayoutVoicePractice;

    private FZStudentMyTasksAdapter myTasksAdapter;
    private FZStudentUnmastedWordAdapter unmasteredWordAdapter;
    private VoicePracticeDialog voicePracticeDialog;
    private CorrectSoundDialog correctSoundDialog;
    private CoursePracticeDialog coursePracticeDialog;
    /**
     * Starts as the constructor's taskId and is replaced by setTaskType.
     */
    private String taskType; //任务类型
    private String classId;
    /**
     * For audio comments this string is handed to AudioFileManager.startPlaying as the thing to
     * play.
     */
    private String teacherComment;
    private String commentType;
    /**
     * Refilled from bean.not_mastered_words on each showReport; the voice-practice click passes at
     * most its first three entries to the dialog.
     */
    private List<String> notMasteredWords = new ArrayList<>();
    /**
     * Analytics property maps live for the whole fragment, so keys written by one showReport stay
     * until a later report overwrites them.
     */
    private Map<String, Object> readReportParams = new HashMap<>();
    private Map<String, Object> classScoreParams = new HashMap<>();
    private Map<String, Object> practiceParams = new HashMap<>();
    private Map<String, Object> correctSoundParams = new HashMap<>();
    private Map<String, Object> coursePracticeParams = new HashMap<>();

    /**
     * Written by showTasks and read throughout showReport, so showTasks has to run first for a
     * report to reflect the current VIP or share state.
     */
    private boolean showScores = false; //显示真实分
    private String classLevel;
    private String taskTitle;
    private String taskExtra;
    /**
     * Kept so a snapshot listener still pending from an earlier report can be removed before a new
     * one is added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener unMasterLayoutListener;

    public FZTaskDetailStudentFragment() {
    }

    public FZTaskDetailStudentFragment(String classId, String taskId, String taskTitle, String taskExtra) {
        this.classId = classId;
        this.taskType = taskId;
        this.taskTitle = taskTitle;
        this.taskExtra = taskExtra;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is set here because onCreateView calls it before anything else.
        setPresenter(new FZTaskDetailStudentPresenter(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_space_task_detail_student, container, false);
        // The result arrives through showPhoneticExplains, which creates the correct-sound dialog
        // if initRecyclerViews has not yet done so; both places check for null, so either order
        // works.
        mPresenter.loadPhoneticExplains();
        // Binding has to come before initRecyclerViews and bindClickListeners, since both use the
        // bound views.
        unbinder = ButterKnife.bind(this, view);
        initRecyclerViews();
        bindClickListeners();
        // Needed for onReceiveEvent to receive task-completion events; paired with the unregister
        // in onDestroyView.
        EventBus.getDefault().register(this);
        return view;
    }

    private void bindClickListeners() {
        mTvTeacherCommitAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the comment type is checked, but playback does not depend on the result
                commentType.equals("2");
                // The completion callback stops playback once the clip ends, so a finished comment
                // does not keep the player active.
                AudioFileManager.getInstance().startPlaying(teacherComment, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        AudioFileManager.getInstance().stopPlaying();
                    }
                }, v);
            }
        });
        mlayoutVoicePractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter is notified before the dialog is filled and shown.
                mPresenter.syncVoicePractice();
                practiceParams.put("practice_type", "发音训练");
                FZSensorsTrack.trackEventMap("recommendpractice_click", practiceParams);
                //弹出发音训练界面
                if (notMasteredWords.size() >= 3) {
                    voicePracticeDialog.setWords(notMasteredWords.subList(0, 3));
                } else {
                    voicePracticeDialog.setWords(notMasteredWords);
                }

                // With an empty list, setWords still runs with no words, but the dialog stays
                // hidden.
                if (notMasteredWords.size() > 0) {
                    voicePracticeDialog.show();
                }
            }
        });
        mLayoutCorrectSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出语音矫正dialog
                FZSensorsTrack.trackEventMap("click_back_practice", correctSoundParams);
                // The dialog's content comes from showPhoneticExplains and from setTaskDetail in
                // showReport.
                correctSoundDialog.show();
            }
        });
        mLayoutCourserPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FZSensorsTrack.trackEventMap("click_course_learn", coursePracticeParams);
                // The dialog's course list is supplied by showCourses.
                coursePracticeDialog.show();
            }
        });
        mBlurLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the overlay opens the VIP center only when the logged-in user is not a
                // VIP; otherwise the tap does nothing.
                if (!FZLoginManager.getInstance().getUser().isVip() && !getUser().isVip()) {
                    VipCenterActivity.newJump(mActivity, 0, "").start();
                }
            }
        });
        mTvLookAllScores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is sent on every tap, whether or not the VIP center is
                // opened afterwards.
                FZSensorsTrack.trackEventMap("click_class_score", classScoreParams);
                if (!FZLoginManager.getInstance().getUser().isVip() && !getUser().isVip()) {
                    VipCenterActivity.newJump(mActivity, 0, "").start();
                }
            }
        });
    }

    /**
     * Builds the adapters and dialogs from the constructor's classId, taskType, title and extra as
     * they are at view creation; setTaskType later updates only the adapter's group id.
     */
    private void initRecyclerViews() {
        myTasksAdapter = new FZStudentMyTasksAdapter(classId, taskType, mActivity, taskTitle, taskExtra);

        // Vertical scrolling is disabled so the list lays out at full height inside the outer
        // page; the same applies to the word grid below, whose full measured height the blur
        // snapshot in showReport depends on.
        mRecyclerMyTasks.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerMyTasks.setAdapter(myTasksAdapter);
        // showReport collapses the task list behind this bar when the task is complete; tapping
        // the bar shows the list again and hides the bar.
        mLayoutOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerMyTasks.setVisibility(View.VISIBLE);
                mLayoutOpen.setVisibility(View.GONE);
            }
        });

        unmasteredWordAdapter = new FZStudentUnmastedWordAdapter(mActivity);
        // Unmastered words are laid out two per row.
        mRecyclerUnMaster.setLayoutManager(new GridLayoutManager(mActivity, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerUnMaster.setAdapter(unmasteredWordAdapter);


        // Created unconditionally here, while showReport creates it only if it is still null.
        voicePracticeDialog = new VoicePracticeDialog(mActivity);
        // showPhoneticExplains may already have created this dialog if the presenter answered
        // first.
        if (correctSoundDialog == null) {
            correctSoundDialog = new CorrectSoundDialog(mActivity);
        }
        // A positive count shows the correct-sound entry and the recommendation hint; a count of
        // zero hides only the entry and leaves the hint, which other practice entries also turn
        // on.
        correctSoundDialog.getAdapter().setOnItemCountChangeListener(new CorrectSoundAdapter.OnItemCountChangeListener() {
            @Override
            public void onCountChanged(int count) {
                if (count > 0) {
                    mLayoutCorrectSound.setVisibility(View.VISIBLE);
                    mTvRecommendHint.setVisibility(View.VISIBLE);
                } else {
                    mLayoutCorrectSound.setVisibility(View.GONE);
                }
            }
        });
        // The current user is captured when the dialog is built, not re-read on each show.
        coursePracticeDialog = new CoursePracticeDialog(mActivity, getUser());

        mLayoutErrorEmpty.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retries with the same request that onResume and the completion event
                        // make.
                        mPresenter.loadTaskDetail(classId, String.valueOf(getUser().uid));
                    }
                }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound and playback is stopped here. Unregistering from the bus here
        // matches registering in onCreateView, so events are received only while the view exists.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        AudioFileManager.getInstance().stopPlaying();
    }

    /**
     * Delivered on the main thread, so the reload and the view updates that follow run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FZEventCompleteTask event) {
        mPresenter.loadTaskDetail(classId, String.valueOf(getUser().uid));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so returning from a practice screen refreshes
        // the report.
        mPresenter.loadTaskDetail(classId, String.valueOf(getUser().uid));
    }

    @Override
    public void setTaskType(String taskType) {
        this.taskType = taskType;
        myTasksAdapter.setGroupId(taskType);
    }

    @Override
    public void setClassLevel(String classLevel) {
        this.classLevel = classLevel;
    }

    @Override
    public void showPhoneticExplains(List<FZPhoneticExplains.ExplainsBean> explainsBeans) {
        if (correctSoundDialog == null) {
            correctSoundDialog = new CorrectSoundDialog(mActivity);
        }
        correctSoundDialog.setPhoneticExplains(explainsBeans);
    }

    @Override
    public void showErrorEmpty(boolean show) {
        if (show) {
            mLayoutErrorEmpty.setVisibility(View.VISIBLE);
        } else {
            mLayoutErrorEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Returns "-" when the denominator is empty or "0", otherwise "numerator/denominator":
     * ("7","10") gives "7/10", ("3","0") gives "-".
     */
    private String formatRatio(String value1, String value2) {
        if (TextUtils.isEmpty(value2) || value2.equals("0")) {
            return "-";
        }
        return value1 + "/" + value2;
    }

    @Override
    public void showTasks(List<FZStudentTaskDetail.TaskDetail> tasks, boolean shareEnabled, String taskDesc) {
        myTasksAdapter.setTasks(tasks);
        myTasksAdapter.setShareEnabled(shareEnabled);
        mTvMyTasksNum.setText("视频：" + tasks.size());
        // For example, shareEnabled false and a non-VIP user give showScores false, so showReport
        // masks the numbers and adds the blur overlay.
        showScores = shareEnabled || getUser().isVip();
        if (TextUtils.isEmpty(taskDesc)) {
            mLayoutTaskDesc.setVisibility(View.GONE);
        } else {
            mLayoutTaskDesc.setVisibility(View.VISIBLE);
            mTvTaskDesc.setText(taskDesc);
        }
    }

    @Override
    public void showReport(final FZStudentTaskDetailBean bean) {
        if (bean == null) {
            mLayoutNoReport.setVisibility(View.VISIBLE);
            mLayoutReportInfo.setVisibility(View.GONE);
        } else {
            mLayoutNoReport.setVisibility(View.GONE);
            mLayoutReportInfo.setVisibility(View.VISIBLE);
            unmasteredWordAdapter.setEngineType(bean.evalue_type);
            if (voicePracticeDialog == null) {
                voicePracticeDialog = new VoicePracticeDialog(mActivity);
            }
            voicePracticeDialog.updateData(bean, getUser());
            // A completed task ("1") starts with its video list collapsed behind mLayoutOpen.
            if (bean.is_complete.equals("1")) {
                mLayoutOpen.setVisibility(View.VISIBLE);
                mRecyclerMyTasks.setVisibility(View.GONE);
            }
            // Comment type "1" is shown as text and "2" as an audio button labelled with its
            // duration; any other type leaves both views in their previous state.
            if (TextUtils.isEmpty(bean.comment)) {
                mLayoutTeacherCommit.setVisibility(View.GONE);
            } else {
                teacherComment = bean.comment;
                commentType = bean.comment_type;
                String teacherCommentDuration = bean.comment_duration;
                //老师点评内容
                mLayoutTeacherCommit.setVisibility(View.VISIBLE);
                if (bean.comment_type.equals("1")) { //文字
                    mTvTeacherCommitText.setVisibility(View.VISIBLE);
                    mTvTeacherCommitAudio.setVisibility(View.GONE);
                    mTvTeacherCommitText.setText(bean.comment);
                } else if (bean.comment_type.equals("2")) { //语音
                    mTvTeacherCommitText.setVisibility(View.GONE);
                    mTvTeacherCommitAudio.setVisibility(View.VISIBLE);
                    mTvTeacherCommitAudio.setText(bean.comment_duration + "\"");
                }
            }
            //分数和状态
            DecimalFormat df = new DecimalFormat("0");
            float score = Float.parseFloat(bean.score);
            float avgScore = Float.parseFloat(bean.avg_score);
            // A value of -1 is displayed as 0, but the tier comparisons below use the raw value.
            mTvSocreTotal.setText(showScores ? df.format(score == -1 ? 0 : score) : "?");
            mTvScoreAvara.setText(showScores ? df.format(avgScore == -1 ? 0 : avgScore) : "?");
            // Class level "1" overrides the score tiers, and this branch writes no
            // homework_evaluate value, so the maps keep whatever an earlier report put there.
            if (classLevel.equals("1")) {
                mImgScoreStatus.setImageResource(R.drawable.span_score_sta7);
                mTvScoreStatus.setText("哇！恭喜获得班级之星");
            } else {
                // Tiers by example: score 85 with average 90 is top because 85 >= 80; score 70
                // with average 75 is middle; score 50 with average 60 is bottom. For ordinary
                // numbers, the third condition always holds once the first two fail, so it acts as
                // the final case.
                if (score >= avgScore || score >= 80) {
                    mImgScoreStatus.setImageResource(R.drawable.span_score_sta3);
                    mTvScoreStatus.setText("哇！练习完成太棒了");
                    classScoreParams.put("homework_evaluate", "棒");
                    practiceParams.put("homework_evaluate", "棒");
                    correctSoundParams.put("homework_evaluate", "棒");
                    coursePracticeParams.put("homework_evaluate", "棒");
                } else if (score >= 60) {
                    mImgScoreStatus.setImageResource(R.drawable.span_score_sta9);
                    mTvScoreStatus.setText("练习完成不错哦");
                    classScoreParams.put("homework_evaluate", "不错");
                    practiceParams.put("homework_evaluate", "不错");
                    correctSoundParams.put("homework_evaluate", "不错");
                    coursePracticeParams.put("homework_evaluate", "不错");
                } else if (score < avgScore && score < 60) {
                    mImgScoreStatus.setImageResource(R.drawable.span_score_sta10);
                    mTvScoreStatus.setText("还需继续努力哦");
                    classScoreParams.put("homework_evaluate", "继续努力");
                    practiceParams.put("homework_evaluate", "继续努力");
                    correctSoundParams.put("homework_evaluate", "继续努力");
                    coursePracticeParams.put("homework_evaluate", "继续努力");
                }
            }
            mTvClassSort.setText(showScores ? bean.top : "?");
            mTvWordsMastered.setText(showScores ? bean.mastered_words : "?");
            mTvSentencesMastered.setText(showScores ? bean.mastered_sentences : "?");
            // The word-exercise ratio is shown even when the other figures are masked.
            mTvWordExercise.setText(formatRatio(bean.word_right_num, bean.word_total));

            // The look-all-scores prompt appears only when scores are masked.
            if (showScores) {
                mLayoutLookScores.setVisibility(View.GONE);
            } else {
                mLayoutLookScores.setVisibility(View.VISIBLE);
            }

            // The count of unmastered word entries is highlighted through HTML font markup; a null
            // list counts as 0.
            String s = "其中<font color='#FCB94A'>" + (bean.not_mastered_words_list == null ? 0 : bean.not_mastered_words_list.size()) + "</font>个单词还有提高空间";
            mTvWordUnMasteredNum.setText(Html.fromHtml(s));
            unmasteredWordAdapter.setWords(bean.not_mastered_words_list);
            // bean.not_mastered_words must be non-null here, since addAll and the later size
            // checks read it.
            notMasteredWords.clear();
            notMasteredWords.addAll(bean.not_mastered_words);
            // With no words, the recommendation hint is left as it was, because course and
            // correct-sound entries can also require it.
            if (notMasteredWords.size() > 0) {
                mLayoutUnMaster.setVisibility(View.VISIBLE);
                mLayoutVoicePractice.setVisibility(View.VISIBLE);
                mTvRecommendHint.setVisibility(View.VISIBLE);
            } else {
                mLayoutUnMaster.setVisibility(View.GONE);
                mLayoutVoicePractice.setVisibility(View.GONE);
            }
            //毛玻璃版
            if (unMasterLayoutListener != null) {
                mRecyclerUnMaster.getViewTreeObserver().removeOnGlobalLayoutListener(unMasterLayoutListener);
            }
            if (showScores) {
                mBlurLayout.setVisibility(View.GONE);
            } else {
                // Waits until the grid is measured taller than 82dp. At density 3, 82dp is 246px,
                // so a 300px grid gives a 54px overlay, while the bitmap itself is taken at the
                // grid's full size.
                unMasterLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int cutHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 82, mActivity.getResources().getDisplayMetrics());
                        if (mRecyclerUnMaster.getMeasuredHeight() - cutHeight > 0) {
                            // Removed only after the height check passes, so the snapshot is taken
                            // once, at the first layout where the grid is tall enough.
                            mRecyclerUnMaster.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int bitmapHeight = mRecyclerUnMaster.getMeasuredHeight() - cutHeight;
                            //截图
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBlurLayout.getLayoutParams();
                            layoutParams.height = bitmapHeight;
                            mBlurLayout.setLayoutParams(layoutParams);
                            Bitmap bitmap = Bitmap.createBitmap(mRecyclerUnMaster.getWidth(), mRecyclerUnMaster.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                            final Canvas canvas = new Canvas(bitmap);
                            // Lays the grid out at its current position with its measured size
                            // before drawing, so the bitmap matches the measured dimensions.
                            mRecyclerUnMaster.layout((int) mRecyclerUnMaster.getX(), (int) mRecyclerUnMaster.getY(), (int) mRecyclerUnMaster.getX() + mRecyclerUnMaster.getMeasuredWidth(), (int) mRecyclerUnMaster.getY() + mRecyclerUnMaster.getMeasuredHeight());
                            mRecyclerUnMaster.draw(canvas);
                            canvas.drawBitmap(bitmap, 0, cutHeight, new Paint());
                            //毛玻璃
                            Blurry.Composer composer = Blurry.with(mActivity);
                            composer.radius(20);
                            composer.sampling(1);
                            composer.async();
                            composer.from(bitmap).into(mBlurLayout);
                            mBlurLayout.setVisibility(View.VISIBLE);
                        }
                    }
                };
                mRecyclerUnMaster.getViewTreeObserver().addOnGlobalLayoutListener(unMasterLayoutListener);
            }

            //全班已有XX人在练习
            if (null != bean.avatar_list) {
                if (bean.avatar_list.size() > 0) {
                    mTvClassStudy.setVisibility(View.VISIBLE);
                    mTvClassStudy.setText("全班已有" + bean.avatar_list.size() + "人练习");
                } else {
                    mTvClassStudy.setVisibility(View.GONE);
                }
                if (bean.avatar_list.size() == 0) {
                    mLayoutAvatars.setVisibility(View.GONE);
                } else {
                    mLayoutAvatars.setVisibility(View.VISIBLE);
                    showAvatars(bean.avatar_list);
                }
            }
            // The dialog gets the same bean and user used for the rest of the report.
            correctSoundDialog.setTaskDetail(bean, getUser());

            //最上面的发音训练
            if (bean.not_mastered_words.size() > 0) {
                mLayoutVoicePractice.setVisibility(View.VISIBLE);
            } else {
                mLayoutVoicePractice.setVisibility(View.GONE);
            }

            if (bean.not_mastered_words_list != null && bean.not_mastered_words_list.size() > 0) {
                mLayoutCorrectSound.setVisibility(View.VISIBLE);
            } else {
                mLayoutCorrectSound.setVisibility(View.GONE);
            }



            // This block decides the final visibility of both practice entries, overriding the two
            // checks just above. When scores are masked, both entries are hidden and the section
            // label reads "PART 1"; otherwise each entry follows its own word list and the label
            // reads "PART 3". The correct-sound count listener can still change that entry later.
            if (showScores) {
                if (bean.not_mastered_words.size() > 0) {
                    mLayoutVoicePractice.setVisibility(View.VISIBLE);
                } else {
                    mLayoutVoicePractice.setVisibility(View.GONE);
                }
                if (bean.not_mastered_words_list != null && bean.not_mastered_words_list.size() > 0) {
                    mLayoutCorrectSound.setVisibility(View.VISIBLE);
                } else {
                    mLayoutCorrectSound.setVisibility(View.GONE);
                }

                mTvPart3.setText("PART 3");

            } else {
                mLayoutVoicePractice.setVisibility(View.GONE);
                mLayoutCorrectSound.setVisibility(View.GONE);
                mTvPart3.setText("PART 1");
            }
            // is_vip is stored as the string "true" or "false" here and in practiceParams, whereas
            // the correct-sound and course maps store the user's is_vip field as is.
            readReportParams.put("is_vip", "" + getUser().isVip());
            readReportParams.put("is_from", "APP");
            FZSensorsTrack.trackEventMap("read_class_report", readReportParams);

            classScoreParams.put("is_from", "APP");
            classScoreParams.put("wrong_work_student", "" + bean.not_mastered_words.size());
            practiceParams.put("wrong_work_student", "" + bean.not_mastered_words.size());
            practiceParams.put("is_vip", "" + getUser().isVip());

            // A null avatar list counts as 0 practicing classmates.
            int avatarCount = bean.avatar_list == null ? 0 : bean.avatar_list.size();
            correctSoundParams.put("is_from", "APP");
            correctSoundParams.put("is_vip", getUser().is_vip);
            correctSoundParams.put("class_start_practice", "" + avatarCount);

            coursePracticeParams.put("is_from", "APP");
            coursePracticeParams.put("is_vip", getUser().is_vip);
            coursePracticeParams.put("class_start_practice", "" + avatarCount);
        }
    }

    /**
     * Fills up to four avatar slots from the front of the list: six URLs show the first four, and
     * an empty list changes nothing. Slots are only ever made visible here.
     */
    private void showAvatars(List<String> avatars) {
        if (avatars.size() == 1) {
            mImgCircle_1.setVisibility(View.VISIBLE);
            FZImageLoadHelper.create().loadImage(mActivity, mImgCircle_1, avatars.get(0));
        } else if (avatars.size() == 2) {
            mImgCircle_1.setVisibility(View.VISIBLE);
            mImgCircle_2.setVisibility(View.VISIBLE);
            FZImageLoadHelper.create().loadImage(mActivity, mImgCircle_1, avatars.get(0));
            FZImageLoadHelper.create().loadImage(mActivity, mImgCircle_2, avatars.get(1));
        } else if (avatars.size() == 3) {
            mImgCircle_1.setVisibility(View.VISIBLE);
            mImgCircle_2.setVisibility(View.VISIBLE);
            mImgCircle_3.setVisibility(View.VISIBLE);
            FZImageLoadHelper.create().loadImage(mActivity, mImgCircle_1, avatars.get(0));
            FZImageLoadHelper.create().loadImage(mActivity, mImgCircle_2, avatars.get(1));
            FZImageLoadHelper.create().loadImage(mActivity, mImgCircle_3, avatars.get(2));
        } else if (avatars.size() >= 4) {
            mImgCircle_1.setVisibility(View.VISIBLE);
            mImgCircle_2.setVisibility(View.VISIBLE);
            mImgCircle_3.setVisibility(View.VISIBLE);
            mImgCircle_4.setVisibility(View.VISIBLE);
            FZImageLoadHelper.create().loadImage(mActivity, mImgCircle_1, avatars.get(0));
            FZImageLoadHelper.create().loadImage(mActivity, mImgCircle_2, avatars.get(1));
            FZImageLoadHelper.create().loadImage(mActivity, mImgCircle_3, avatars.get(2));
            FZImageLoadHelper.create().loadImage(mActivity, mImgCircle_4, avatars.get(3));
        }
    }

    @Override
    public void showCourses(List<ClassCourse> courseList) {
        if (courseList != null && courseList.size() > 0) {
            mLayoutCourserPractice.setVisibility(View.VISIBLE);
            coursePracticeDialog.setCourses(courseList);
            mTvRecommendHint.setVisibility(View.VISIBLE);
        } else {
            mLayoutCourserPractice.setVisibility(View.GONE);
        }
    }
}

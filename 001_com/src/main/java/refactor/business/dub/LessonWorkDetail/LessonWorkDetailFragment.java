/*
 * Shows one submitted work and lets the viewer like it, play its audio and, as a teacher, record
 * and submit a spoken comment. showDetail fills the video player, score bars, author row and like
 * state from the entity, then wires the like, record, send and commit listeners. A recording
 * reaches the fragment through onSendAudio (path and length) and onRecordEvent (state flags),
 * which set recordPath, recordDuration and hasRecorded; the audio click handler and the commit
 * dialog read those fields. The presenter reports like toggles through onStateUpdated and a posted
 * comment through showComment, while AudioPlayerHelper callbacks keep the play icon and time text
 * current.
 */
package refactor.business.dub.LessonWorkDetail;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.service.LightLessonService;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.service.router.Router;
import com.google.android.exoplayer2.R;
import com.prilavex.peiyin.view.audioRecorderButton.AudioRecorderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Formatter;
import java.util.Locale;

import refactor.business.dub.LessonWorkDetail.data.LessonCommentEntity;
import refactor.business.dub.LessonWorkDetail.data.LessonWorkDetailEntity;
import refactor.business.schoolClass.view.widget.FZSimpleDialog;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.video.view.FZVideoView;
import refactor.thirdParty.image.FZImageLoadHelper;

public class LessonWorkDetailFragment extends FZBaseFragment<LessonWorkDetailContract.Presenter>
        implements LessonWorkDetailContract.View, AudioPlayerHelper.AudioPlayListener, View.OnClickListener {
    /**
     * Read by the PatchProxy check at the top of most methods here; when a patch handles a call,
     * the check reports isSupported and the method returns at once instead of running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.btn_record)
    AudioRecorderView btnRecord;
    @BindView(R.id.layout_avatar_info)
    LinearLayout mLayoutAvatarInfo;
    @BindView(R.id.tv_now_score)
    TextView mTvNowScore;
    @BindView(R.id.pb_accuracy)
    ProgressBar mPbAccuracy;
    @BindView(R.id.pb_fluency)
    ProgressBar mPbFluency;
    @BindView(R.id.pb_integrity)
    ProgressBar mPbIntegrity;
    @BindView(R.id.iv_avator)
    ImageView mIvAvator;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_like_nums)
    TextView mTvLikeNums;
    @BindView(R.id.iv_like)
    ImageView mIvLike;
    @BindView(R.id.layout_like)
    LinearLayout mLayoutLike;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.img_play_pause)
    ImageView mImgPlayPause;
    @BindView(R.id.tv_duration)
    TextView mTvDuration;
    @BindView(R.id.view_bg_audio)
    View mViewBgAudio;
    @BindView(R.id.group_teacher_comment)
    Group mGroupTeacherComment;
    @BindView(R.id.tv_commit)
    TextView mTvCommitRecord;
    @BindView(R.id.layout_teacher_comment)
    LinearLayout mLvTeacherComment;
    @BindView(R.id.group_content)
    Group mGroupContent;
    /**
     * Filled by the generated injector in the companion Autowired class, not by ButterKnife, and
     * only after onCreate's inject call.
     */
    @Autowired(name = "/serviceLightLesson/lightLesson")
    LightLessonService mLightLessonService;
    @BindView(R.id.tv_record_hint)
    TextView mTvRecordHint;
    @BindView(R.id.view_video)
    FZVideoView mViewVideo;
    private FZSimpleDialog dialog;
    /**
     * Set only by a completed recording event and cleared by a new recording start or by
     * showComment; onClick uses it to prefer the local recording over remote audio.
     */
    private boolean hasRecorded = false;
    private AudioPlayerHelper audioPlayer;
    private Unbinder unbinder;
    private LessonWorkDetailEntity workDetail;
    /**
     * recordPath and recordDuration are written together by onSendAudio, so when the path is
     * non-empty the duration text is set too and parses back to an int.
     */
    private String recordPath;
    private String recordDuration;
    /**
     * Set from the posted comment in showComment; it is the last choice in onClick, played only
     * when there is no local recording and the work has no audio.
     */
    private String teacherCommentAudio = "";


    /**
     * Rounds to the nearest second, with an exact half rounding down: 1500 ms gives 1, 1501 ms
     * gives 2. A negative input never has a remainder above 500, so it is only truncated toward
     * zero.
     */
    private int toSeconds(int timeMs) {
        int seconds = timeMs / 1000;
        if (timeMs % 1000 > 500) {
            seconds += 1;
        }
        return seconds;
    }

    /**
     * Runs from onCreateView after ButterKnife binding, because mViewVideo is a bound view. Action
     * 101 is shown on the top bar here and is the same flag that onViewAction handles.
     */
    private void initVideoView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30192, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mViewVideo.getTopActionBar().showActionView(101);
        mViewVideo.setLayoutParams(FZVideoView.videoHeightParams);
        mViewVideo.setCallBack(new FZVideoView.FZVideoViewCallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onScreenTypeChanged(int screenType) {

            }

            @Override
            public void onProgress(int currentTimeMillis) {
            }

            @Override
            public void onViewAction(View view, int flag) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(flag)}, this, changeQuickRedirect, false, 30207, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only the action registered as 101 reaches onBackPressed; any other flag is
                // ignored.
                if (flag == 101) {
                    onBackPressed();
                }
            }

            @Override
            public void onError(String errorStr) {
                if (PatchProxy.proxy(new Object[]{errorStr}, this, changeQuickRedirect, false, 30206, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On a playback error the message is shown and the players are stopped: restart
                // only pauses and stops them and does not play again, so the error does not repeat.
                showToast(errorStr);
                mViewVideo.restart();
            }

            @Override
            public void onStatusChanged(int code) {

            }
        });
    }

    private void showPlayButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30194, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mImgPlayPause.setImageResource(com.google.android.exoplayer2.R.drawable.exo_icon_play);
    }

    private void showPauseButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30193, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mImgPlayPause.setImageResource(com.google.android.exoplayer2.R.drawable.exo_icon_pause);
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30196, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.finish();
    }

    /**
     * Called from the video bar's action and usable by the host for the back key.
     */
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30195, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // In full screen, back only turns the activity to portrait. onConfigurationChanged then
        // restores the small player and the content, and a second back finishes.
        if (mViewVideo != null && mViewVideo.getScreenType() == FZVideoView.screenTypeFull) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // A patched click still goes through the analytics hook before returning, so click
        // tracking is kept on both paths.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30204, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

            return;
        }
        // mViewBgAudio gets this listener only in showDetail, after workDetail is stored, so
        // workDetail is non-null here. The video is paused first so that it and the audio do not
        // play together.
        if (mViewBgAudio == view) {
            if (mViewVideo != null) {
                mViewVideo.pause();
            }
            // The choice runs in order: the viewer's own recording as a local URI, then the work's
            // audio, then the teacher's comment audio. If all three are missing, the click only
            // pauses the video.
            if (hasRecorded) {
                audioPlayer.playUri(mActivity, Uri.parse(recordPath));
            } else if (!FZUtils.isNullOrEmpty(workDetail.getAudio())) {
                audioPlayer.play(workDetail.getAudio());
            } else if (!FZUtils.isNullOrEmpty(teacherCommentAudio)) {
                audioPlayer.play(teacherCommentAudio);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 30188, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        // Landscape gives the player the full-screen layout and hides the content group. Any other
        // orientation restores the fixed video height and the content, matching the layout
        // initVideoView sets.
        if (mViewVideo != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mViewVideo.setLayoutParams(FZVideoView.fullParams);
                mGroupContent.setVisibility(View.GONE);
            } else {
                mViewVideo.setLayoutParams(FZVideoView.videoHeightParams);
                mGroupContent.setVisibility(View.VISIBLE);
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30186, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        // Injection runs after super.onCreate and before any view is built. audioPlayer is created
        // here so that showDetail's addListener and onDestroyView's release always have an
        // instance.
        Router.getInstance().inject(this);
        audioPlayer = new AudioPlayerHelper();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 30187, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) return (View) proxyResult.result;
        View root = inflater.inflate(R.layout.fragment_lesson_work_detail, container, false);
        // Binding must come before initVideoView, which uses mViewVideo. The Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        // 视频
        initVideoView();

        return root;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30191, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The player and video are torn down before unbind, because mViewVideo is a bound
        // reference.
        super.onDestroyView();
        audioPlayer.release();
        mViewVideo.destroy();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30190, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Pausing on background stops playback; onResume's resumeIfShown takes it up again.
        mViewVideo.pause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30189, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        mViewVideo.resumeIfShown();
    }

    @Override
    public void onStateUpdated(boolean isRefresh) {
        if (PatchProxy.proxy(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30198, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // isRefresh true means the work is now liked: the flag is set, the heart is selected and
        // the presenter's count goes up by one, for example 12 to 13. False reverses each step, so
        // 13 goes back to 12.
        if (isRefresh) {
            workDetail.is_support = 1;
            mIvLike.setSelected(true);
            mPresenter.getDetail().supports++;
            mTvLikeNums.setText(String.valueOf(mPresenter.getDetail().supports));
        } else {
            workDetail.is_support = 0;
            mIvLike.setSelected(false);
            mPresenter.getDetail().supports--;
            mTvLikeNums.setText(String.valueOf(mPresenter.getDetail().supports));
        }
    }

    private String formatTime(long millis) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{millis}, this, changeQuickRedirect, false, 30201, new Class[]{Long.TYPE}, String.class);
        if (proxyResult.isSupported) return (String) proxyResult.result;
        // The long is cast to int before rounding. Example: 3725000 ms gives 3725 s, which is 1
        // hour, 2 minutes and 5 seconds, so the text is "1:02:05"; 90000 ms gives "01:30".
        StringBuilder stringBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
        int totalSeconds = toSeconds((int) millis);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        stringBuilder.setLength(0);
        // Without hours, a zero minutes-and-seconds value is shown as 00:01 instead of 00:00, so
        // 400 ms rounds to 0 s yet prints "00:01".
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : mFormatter.format("%02d:%02d", minutes, seconds == 0 && minutes == 0 ? 1 : seconds).toString();
    }

    /**
     * Builds "current/total", for example current 5000 and total 90000 give "00:05/01:30".
     */
    private String formatProgress(int total, int current) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{total, current}, this, changeQuickRedirect, false, 30202, new Class[]{Integer.TYPE, Integer.TYPE}, String.class);
        if (proxyResult.isSupported) return (String) proxyResult.result;
        return formatTime(current) + "/" + formatTime(total);
    }

    @Override
    public void showDetail(final LessonWorkDetailEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 30197, new Class[]{LessonWorkDetailEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        mLayoutAvatarInfo.setVisibility(View.VISIBLE);
        // workDetail is stored before any listener is registered, because the click handler and
        // onStateUpdated dereference it. playVideo receives the work's video, audio and cover
        // together.
        workDetail = entity;
        audioPlayer.addListener(this);
        mViewVideo.playVideo(entity.video, entity.audio, entity.cover);
        mViewVideo.setVideoTitle(entity.title);
        mTvNowScore.setText(entity.score);
        mPbAccuracy.setProgress(entity.accuracy);
        mPbFluency.setProgress(entity.fluency);
        mPbIntegrity.setProgress(entity.integrate);
        mTvLikeNums.setText(String.valueOf(entity.supports));
        mTvNickName.setText(entity.nickname);
        mViewBgAudio.setOnClickListener(this);
        FZImageLoadHelper.create().loadImage(mActivity, mIvAvator, entity.avatar);
        // The heart's selected state mirrors the entity at load; later changes come only through
        // onStateUpdated.
        if (entity.getIsLike()) {
            mIvLike.setSelected(true);
        } else {
            mIvLike.setSelected(false);
        }
        mLayoutLike.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30208, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                    return;
                }
                // entity is the same object stored in workDetail, so the is_support value that
                // onStateUpdated writes is on this object. The request asks for the opposite of
                // the current state, with 0 for un-like and 1 for like.
                if (entity.getIsLike()) {
                    mPresenter.updateState(entity.works_id, 0);
                } else {
                    mPresenter.updateState(entity.works_id, 1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });
        mTvCreateTime.setText(entity.create_time);
        btnRecord.setCustomImage(true);
        btnRecord.setAudioRecorderListener(new AudioRecorderView.IAudioRecorderListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRecordEvent(int state) {
                if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 30209, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // State 11113 clears any pending recording, hides the commit button and pauses the
                // video, so an earlier take cannot be submitted or replayed once a new one begins.
                if (state == 11113) {
                    recordDuration = "";
                    recordPath = "";
                    hasRecorded = false;
                    mTvCommitRecord.setVisibility(View.GONE);
                    mViewVideo.pause();
                } else if (state == 11114 && !FZUtils.isNullOrEmpty(recordPath)) {
                    // 录音完成
                    mTvRecordHint.setText("重录");
                    // Reached only when onSendAudio has already stored a path, so recordDuration
                    // is set and Integer.valueOf succeeds. It shows the commit button and the
                    // comment audio row, with the new recording's length.
                    hasRecorded = true;
                    mTvCommitRecord.setVisibility(View.VISIBLE);
                    mGroupTeacherComment.setVisibility(View.VISIBLE);
                    mTvDuration.setText(LightLessonUtils.formatDuration(Integer.valueOf(recordDuration)));
                }

            }
        });

        btnRecord.setSendAudioBtnClickListener(new AudioRecorderView.ISendAudioBtnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSendAudio(String filePath, int total) {
                if (PatchProxy.proxy(new Object[]{filePath, new Integer(total)}, this, changeQuickRedirect, false, 30210, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only stores the file and its length; the UI changes happen in onRecordEvent.
                recordPath = filePath;
                recordDuration = String.valueOf(total);
                FZLogger.log("onSendAudioBtnClick", "total----" + total);
            }
        });
        mTvCommitRecord.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30211, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    return;
                }
                // The dialog is kept in a field so onCancel can dismiss the same instance. Each
                // commit click builds a new dialog.
                dialog = new FZSimpleDialog(mActivity, "提示", "请确认点评内容是否无误,如无误请点击确定",
                        getString(com.sylanix.library.R.string.cancel), getString(R.string.lesson_new_work_confirm),
                        new FZSimpleDialog.onButtonClick() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onConfirm() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30212, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                // The work id comes from the presenter's detail, and the path and
                                // length are the last values from onSendAudio.
                                mPresenter.submitComment(mPresenter.getDetail().works_id, recordPath, recordDuration);
                            }

                            @Override
                            public void onCancel() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30213, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                dialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        // An existing teacher comment shows the audio row with the comment's length; without one,
        // the row stays hidden until a recording completes.
        if (entity.teacher_comment != null) {
            mGroupTeacherComment.setVisibility(View.VISIBLE);
            mTvDuration.setText(LightLessonUtils.formatDuration(entity.teacher_comment.audio_time));
        }
        // The recording area is shown only to a teacher when the work has no comment yet.
        if (entity.isTeacher() && entity.teacher_comment == null) {
            mLvTeacherComment.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onStateChanged(String state, int progress) {
        if (PatchProxy.proxy(new Object[]{state, new Integer(progress)}, this, changeQuickRedirect, false, 30203, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Codes 1 and 3 show the pause icon, and 0 and 4 show the play icon. Any other value
        // leaves the icon unchanged.
        switch (progress) {
            case 1:
            case 3:
                showPauseButton();
                break;
            case 0:
            case 4:
                showPlayButton();
                break;
        }
    }

    @Override
    public void showComment(LessonCommentEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 30199, new Class[]{LessonCommentEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // After a comment is posted, the local recording is no longer preferred, the recording
        // controls are hidden, and the audio row shows the posted comment's length.
        hasRecorded = false;
        teacherCommentAudio = entity.audio;
        mTvCommitRecord.setVisibility(View.GONE);
        btnRecord.setVisibility(View.GONE);
        mTvRecordHint.setVisibility(View.GONE);
        mTvDuration.setText(LightLessonUtils.formatDuration(entity.audio_time));

    }

    @Override
    public void onProgress(String url, int position, int total) {
        if (PatchProxy.proxy(new Object[]{url, new Integer(position), new Integer(total)}, this, changeQuickRedirect, false, 30200, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The duration text is replaced with position/total during playback, so it stops showing
        // the static length from showDetail or showComment.
        mTvDuration.setText(formatProgress(total, position));
    }
}

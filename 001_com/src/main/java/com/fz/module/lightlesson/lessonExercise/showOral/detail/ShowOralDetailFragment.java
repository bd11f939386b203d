/*
 * Shows one oral-show work in detail: a title and optional translation, a video or a cover
 * picture, a list of teacher and student dialogue clips, and an optional teacher comment with
 * playable audio. onCreate builds the audio helper and the ExoPlayer and injects
 * mVideoCacheService, and initView binds the views. The presenter then calls showMyWork or
 * showError. showMyWork fills the shared items list and only afterwards builds the adapter in
 * setupRecyclerView. onClick keeps the video and the work's own audio from playing together, and
 * onStateChanged swaps the voice button's icon as that audio plays or stops.
 */
package com.fz.module.lightlesson.lessonExercise.showOral.detail;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.loaderOptions.CircleLoaderOptions;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.ErrorViewHolder;
import com.fz.module.lightlesson.data.entity.LessonMyWorkEntity;
import com.fz.module.lightlesson.lessonExercise.showOral.data.ShowOralEntity;
import com.fz.module.lightlesson.lessonExercise.showOral.data.TeachAudioEntity;
import com.fz.module.lightlesson.lessonExercise.showOral.data.UserAudioEntity;
import com.fz.module.lightlesson.lessonExercise.showOral.viewHolder.TeachAudioViewHolder;
import com.fz.module.lightlesson.lessonExercise.showOral.viewHolder.UserAudioViewHolder;
import com.fz.module.lightlesson.myCreation.list.MyCreationListContract;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.VideoCacheService;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the MVP view, receives state callbacks from its own AudioPlayerHelper, and handles
 * clicks on the voice button and the video cover.
 */
public class ShowOralDetailFragment extends MvpFragment<ShowOralDetailContract.Presenter> implements ShowOralDetailContract.View, AudioPlayerHelper.AudioPlayListener, View.OnClickListener {

    private Context context;
    private CommonRecyclerAdapter<Object> adapter;
    /**
     * Dialogue rows shown by the adapter: TeachAudioEntity and UserAudioEntity objects that
     * showMyWork appends before the adapter is created over this same list.
     */
    private List<Object> items = new ArrayList<>();

    private ViewGroup rootLayout;
    private IPlaceHolderView placeHolderView;
    private TextView englishText;
    private TextView chineseText;
    private ImageView videoCoverView;
    private RecyclerView dialogRecyclerView;
    private ImageView avatarView;
    private TextView nickNameText;
    private TextView timeText;
    private ConstraintLayout teachCommonLayout;
    private TextView durationText;
    private View audioBackgroundView;
    private View newMessageView;
    private ConstraintLayout audioLayout;
    private ImageView playVoiceView;
    /**
     * Read from the "isLookother" argument in initView, where it picks the title text.
     */
    private boolean isLookOther;
    private PlayerView playerView;
    private SimpleExoPlayer exoPlayer;
    private ImageView playVideoIcon;
    /**
     * Filled by Router injection in onCreate; showMyWork uses it to turn the video URL into the
     * one actually played.
     */
    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;
    /**
     * Set by showMyWork; onClick and onStateChanged read its audio URL, so they depend on
     * showMyWork having run.
     */
    private ShowOralEntity oralEntity;
    private AudioPlayerHelper audioPlayerHelper;
    private MyCreationListContract.Presenter creationPresenter;

    /**
     * Stores the flag under "isLookother", the exact key initView reads; with any other key
     * initView would fall back to false.
     */
    public static ShowOralDetailFragment newInstance(boolean isLookOther) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLookother", isLookOther);
        ShowOralDetailFragment lessonReportFragment = new ShowOralDetailFragment();
        lessonReportFragment.setArguments(bundle);
        return lessonReportFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_include_result_show_oral_detail;
    }

    @Override
    public void initView() {
        // Without arguments, for example when the fragment is built without newInstance, the flag
        // keeps its default false.
        if (getArguments() != null) {
            isLookOther = getArguments().getBoolean("isLookother", false);
        }

        if (isLookOther)
            titleView.setText("口语秀场");
        else
            titleView.setText("我的作品");
        context = getContext();
        rootLayout = rootView.findViewById(R.id.show_oral_layout_root);
        englishText = rootView.findViewById(R.id.english_text);
        chineseText = rootView.findViewById(R.id.chinese_text);
        videoCoverView = rootView.findViewById(R.id.img_video_cover);
        dialogRecyclerView = rootView.findViewById(R.id.dialogue_recycle_view);
        playVoiceView = rootView.findViewById(R.id.play_voice);

        playerView = rootView.findViewById(R.id.player_view);
        playVideoIcon = rootView.findViewById(R.id.img_video_play);
        rootView.findViewById(R.id.title_text);
        TextView tvLessonNumber = rootView.findViewById(R.id.tv_lesson_number);
        TextView tvPersonalTitle = rootView.findViewById(R.id.tv_personal_title);
        avatarView = rootView.findViewById(R.id.iv_avator);
        nickNameText = rootView.findViewById(R.id.tv_nick_name);
        ImageView imgPersonalCover = rootView.findViewById(R.id.iv_personal_cover);
        timeText = rootView.findViewById(R.id.tv_time);
        teachCommonLayout = rootView.findViewById(R.id.teach_common_layout);
        ImageView imgPlayPause = rootView.findViewById(R.id.img_play_pause);
        durationText = rootView.findViewById(R.id.tv_duration);
        audioBackgroundView = rootView.findViewById(R.id.view_bg_audio);
        newMessageView = rootView.findViewById(R.id.new_message);
        audioLayout = rootView.findViewById(R.id.audio_layout);
        // The placeholder sits inside the root layout; showError switches it to its error state
        // and showMyWork hides it.
        placeHolderView = Injection.createEmptyView(mActivity, creationPresenter);
        rootLayout.addView(placeHolderView.getView());
        // Only the voice button is wired here; the cover view gets its listener in showMyWork, and
        // only when a video URL exists.
        playVoiceView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == playVoiceView) {
            // Pausing the video before toggling the work's audio keeps only one source audible.
            exoPlayer.setPlayWhenReady(false);
            audioPlayerHelper.switchAudio(oralEntity.getAudio());
        } else if (videoCoverView == v) {
            // The play icon is visible only while the player is ready but paused (see the listener
            // in showMyWork). A visible icon therefore means: start the video and stop any audio.
            // A hidden icon means: pause.
            if (playVideoIcon.getVisibility() == View.VISIBLE) {
                exoPlayer.setPlayWhenReady(true);
                audioPlayerHelper.stop();
            } else {
                exoPlayer.setPlayWhenReady(false);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper and the player are created once per fragment instance here and released in
        // onDestroy; this fragment listens to the helper's state events.
        audioPlayerHelper = new AudioPlayerHelper();
        audioPlayerHelper.addListener(this);
        exoPlayer = ExoPlayerFactory.newSimpleInstance(mActivity);
        // Fills mVideoCacheService through the generated Autowired class; showMyWork dereferences
        // it when the work has a video URL.
        Router.getInstance().inject(this);
    }

    @Override
    public void onDestroy() {
        // Audio is stopped only if it is still playing, and the player is released before the base
        // class tears down.
        if (null != audioPlayerHelper && audioPlayerHelper.isPlaying()) {
            audioPlayerHelper.stop();
        }
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void showError(String error) {
        placeHolderView.showError();
    }

    @Override
    public void showMyWork(LessonMyWorkEntity workEntity) {
        // Swaps the placeholder for the real content before any field is filled.
        placeHolderView.hide();
        rootLayout.setVisibility(View.VISIBLE);

        oralEntity = workEntity.getOraShow();
        englishText.setText(oralEntity.getTitle());
        // The translation line becomes visible only for non-empty content; otherwise its
        // visibility stays as the layout declares.
        if (!FZUtils.isNullOrEmpty(oralEntity.getContent())) {
            chineseText.setVisibility(View.VISIBLE);
            chineseText.setText(oralEntity.getContent());
        }
        // A video URL takes priority over the picture. A picture is loaded into the cover view
        // only when the video URL is null or empty.
        if (!FZUtils.isNullOrEmpty(oralEntity.getVideoUrl())) {
            videoCoverView.setVisibility(View.VISIBLE);
            videoCoverView.setOnClickListener(this);
            exoPlayer.addListener(new Player.EventListener() {
                @Override
                public void onLoadingChanged(boolean isLoading) {
                    // Shows the buffering indicator only while the player reports loading.
                    playerView.setShowBuffering(isLoading ? 1 : 0);
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // In READY the icon mirrors playWhenReady: hidden while playing, shown while
                    // paused. onClick relies on this.
                    if (playbackState == Player.STATE_READY) {
                        playVideoIcon.setVisibility(playWhenReady ? View.GONE : View.VISIBLE);
                    } else if (playbackState == Player.STATE_ENDED) {//播放结束
                        // At the end the player pauses and rewinds to 0, so the next tap on the
                        // cover replays from the start.
                        exoPlayer.setPlayWhenReady(false);
                        exoPlayer.seekTo(0);
                    }
                }
            });
            // The built-in controller is off; play and pause come only from taps on the cover
            // view.
            playerView.setUseController(false);
            playerView.setPlayer(exoPlayer);
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, "" + context.getPackageName());
            // The raw video URL goes through the cache service's getCachedUrl before it is parsed
            // into the media source.
            ExtractorMediaSource mVideoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(mVideoCacheService.getCachedUrl(oralEntity.getVideoUrl())));
            // Prepares with position and state reset. Playback does not start until a tap sets
            // playWhenReady.
            exoPlayer.prepare(mVideoSource, true, true);
        } else if (!FZUtils.isNullOrEmpty(oralEntity.getPic())) {
            videoCoverView.setVisibility(View.VISIBLE);
            LoaderOptions coverOptions = new LoaderOptions();
            coverOptions.url(oralEntity.getPic());
            ImageLoader.getInstance().load(videoCoverView, coverOptions);
        }

        if (oralEntity.getDialog() != null) {
            for (ShowOralEntity.DialogEntity dialogEntity : oralEntity.getDialog()) {
                // Dialog type "2" becomes a student clip and type "1" a teacher clip; other types,
                // or a null type, are skipped. Audio time is multiplied by 1000 before formatTime,
                // for example 3 becomes 3000.
                if (String.valueOf(2).equals(dialogEntity.getType())) {//学生录音
                    UserAudioEntity userAudioEntity = new UserAudioEntity();
                    userAudioEntity.setHeadImage(dialogEntity.getIsUserAvatar());
                    userAudioEntity.setAudioDurationText(LightLessonUtils.formatTime(dialogEntity.getAudioTime() * 1000));
                    userAudioEntity.setAudio(dialogEntity.getIsUserAudio());
                    userAudioEntity.setTip(dialogEntity.getTip_content());
                    items.add(userAudioEntity);
                } else if (String.valueOf(1).equals(dialogEntity.getType())) {
                    TeachAudioEntity teachAudioEntity = new TeachAudioEntity();
                    teachAudioEntity.setText(dialogEntity.getAudioText());
                    teachAudioEntity.setHeadImage(dialogEntity.getTeacherAvatar());
                    teachAudioEntity.setAudio(dialogEntity.getTeacherAudio());
                    teachAudioEntity.setAudioDuration(LightLessonUtils.formatTime(dialogEntity.getAudioTime() * 1000));
                    teachAudioEntity.setTeachName(dialogEntity.getTeacherNickname());
                    items.add(teachAudioEntity);
                }
            }
        }
        // With no teacher comment, the whole comment section keeps its layout-defined visibility.
        if (workEntity.teacher_comment != null) {
            teachCommonLayout.setVisibility(View.VISIBLE);
            audioLayout.setVisibility(View.VISIBLE);
            LoaderOptions avatarOptions = new CircleLoaderOptions();
            avatarOptions.placeholder(R.drawable.img_default_avatar);
            avatarOptions.error(R.drawable.img_default_avatar);
            avatarOptions.transform(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE});
            avatarOptions.url(workEntity.teacher_comment.avatar);
            ImageLoader.getInstance().load(avatarView, avatarOptions);
            nickNameText.setText(workEntity.teacher_comment.nickname);
            // The duration text shows only for a positive value; 0 or a negative value hides it.
            if (workEntity.getDuration() > 0) {
                durationText.setVisibility(View.VISIBLE);
                durationText.setText(LightLessonUtils.formatDuration(workEntity.getDuration()));
            } else {
                durationText.setVisibility(View.GONE);
            }
            // A create_time of "0" is shown as empty text instead of the literal zero.
            if ("0".equals(workEntity.teacher_comment.create_time)) {
                timeText.setText("");
            } else {
                timeText.setText(workEntity.teacher_comment.create_time);
            }
            // The new-message dot is shown while the comment is unread.
            if (!workEntity.teacher_comment.isRead())
                newMessageView.setVisibility(View.VISIBLE);
            else newMessageView.setVisibility(View.GONE);
            // The comment audio gets a click handler only when its URL is non-empty. It plays
            // through the same helper, so it shares state events with the other clips.
            if (!FZUtils.isNullOrEmpty(workEntity.teacher_comment.audio)) {
                audioBackgroundView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        audioPlayerHelper.playAudio(workEntity.teacher_comment.audio);
                    }
                });
            }
        }
        // Built only after items is filled, so the adapter starts with the full dialogue list.
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // View type 1 maps to teacher clips and 2 to student clips; getItemViewType below must
        // return matching numbers.
        adapter = new CommonRecyclerAdapter<Object>(items) {
            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                switch (viewType) {
                    case 1:
                        // Every holder shares audioPlayerHelper, so one clip starting affects the
                        // others. Teacher holders get false and student holders true as their last
                        // flag, and both finish callbacks do nothing.
                        return new TeachAudioViewHolder(audioPlayerHelper, new TeachAudioViewHolder.Callback() {
                            @Override
                            public void onFinished(TeachAudioEntity audioEntity) {
                            }
                        }, false);
                    case 2:
                        return new UserAudioViewHolder(audioPlayerHelper, new UserAudioViewHolder.Callback() {
                            @Override
                            public void onFinished(UserAudioEntity audioEntity) {
                            }
                        }, true);
                }
                // Any view type other than 1 or 2 falls back to an ErrorViewHolder.
                return new ErrorViewHolder();
            }

            @Override
            public int getItemViewType(int position) {
                Object item = getItem(position);
                if (item instanceof TeachAudioEntity) {
                    return 1;
                } else if (item instanceof UserAudioEntity) {
                    return 2;
                } else {
                    // Objects that are neither entity type keep the base adapter's view type.
                    return super.getItemViewType(position);
                }
            }
        };
        // Rows are stacked vertically in one linear list.
        dialogRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        dialogRecyclerView.setNestedScrollingEnabled(true);
        dialogRecyclerView.hasFixedSize();
        dialogRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onStateChanged(String id, int state) {
        // Only events for the work's own audio change the voice button. State 1 starts the
        // animated icon, 4 restores the static icon, and 5 rebinds all dialogue rows; other states
        // are ignored.
        if (id.equals(oralEntity.getAudio())) {
            switch (state) {
                case 1:
                    showVoicePlaying();
                    break;
                case 4:
                    showVoiceIdle();
                    break;
                case 5:
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onProgress(String s, int i, int j) {

    }

    private void showVoicePlaying() {
        // The ripple drawable is set before startAnimation, which casts the current drawable to
        // AnimationDrawable.
        playVoiceView.setImageResource(R.drawable.module_lightlesson_ripple_my_video_voice);
        startAnimation(playVoiceView);
    }

    private void showVoiceIdle() {
        playVoiceView.setImageResource(R.mipmap.ic_light_lesson_my_voice_video_1);
        stopAnimation(playVoiceView);
    }

    private void stopAnimation(ImageView imageView) {
        // The type check lets this run on a static drawable. For an animation, it stops it and
        // resets it to frame 0 so it does not freeze mid-frame.
        if (imageView.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) imageView.getDrawable()).stop();
            ((AnimationDrawable) imageView.getDrawable()).selectDrawable(0);
        }
    }

    private void startAnimation(ImageView imageView) {
        ((AnimationDrawable) imageView.getDrawable()).start();
    }
}

/*
 * Binds one work-wall entry to a list row and handles taps on it. The constructor registers the
 * holder as a listener on the AudioPlayerHelper it is given, and has ARouter fill the two
 * @Autowired services. initView caches the child views, and bindWork writes an entry into them,
 * keeping that entry in workEntity. Tapping the audio area passes the entry's audio URL to the
 * helper, and the helper's state and progress callbacks change this row only when their URL
 * matches the bound entry. Tapping the card marks the teacher comment read, routes by entry type
 * and sends a tracking event; tapping the like icon asks the presenter to flip the like.
 */
package com.fz.module.lightlesson.workWallList;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.LightLessonRouter;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.entity.LessonWorkWallEntity;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.service.service.TrackService;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * 作品墙列表项
 */

public class LessonWallSingleVH extends BaseViewHolder implements View.OnClickListener, AudioPlayerHelper.AudioPlayListener {
    /**
     * Both fields are assigned during the constructor's ARouter inject call, so they are set
     * before initView or any click runs.
     */
    @Autowired(name = "/dependenceLightLesson/lightLesson")
    LightLessonDependence mDependence;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    private LoaderOptions loaderOptions;
    private ImageView avatarView;
    private TextView nickNameView;

    private ConstraintLayout audioLayout;
    private ImageView playPauseView;
    private TextView durationView;
    private View audioBgView;
    private View newMessageView;

    private TextView titleView;
    private TextView scoreView;
    private ImageView coverView;

    private TextView timeView;
    private TextView likeNumView;
    private ImageView likeStatusView;

    private Context context;
    private LessonWallListContract.Presenter presenter;
    /**
     * Each holder adds itself as a listener, so callbacks arrive for whatever URL is playing and
     * must be filtered against workEntity.
     */
    private AudioPlayerHelper audioPlayerHelper;

    /**
     * Entry from the latest bindWork call, read by the click and audio callbacks; it is null until
     * the first bind.
     */
    private LessonWorkWallEntity workEntity;
    private CardView cardView;

    public LessonWallSingleVH(LessonWallListContract.Presenter presentation, AudioPlayerHelper audioHelper){
        presenter = presentation;
        audioPlayerHelper = audioHelper;
        audioPlayerHelper.addListener(this);
        // Assigns mDependence and mTrackService from the routes named in their @Autowired
        // annotations.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initView(View itemView) {
        context = itemView.getContext();

        cardView = itemView.findViewById(R.id.cardview_my_work);
        titleView = itemView.findViewById(R.id.tv_personal_title);
        TextView subTitleView = itemView.findViewById(R.id.tv_personal_sub_title);
        scoreView = itemView.findViewById(R.id.tv_grade);
        avatarView = itemView.findViewById(R.id.iv_avator);
        nickNameView = itemView.findViewById(R.id.tv_nick_name);
        likeNumView = itemView.findViewById(R.id.tv_like_num);
        likeStatusView = itemView.findViewById(R.id.iv_like_status);
        coverView = itemView.findViewById(R.id.iv_personal_cover);
        timeView = itemView.findViewById(R.id.tv_time);

        audioLayout = itemView.findViewById(R.id.audio_layout);
        playPauseView = itemView.findViewById(R.id.img_play_pause);
        durationView = itemView.findViewById(R.id.tv_duration);
        audioBgView = itemView.findViewById(R.id.view_bg_audio);
        newMessageView = itemView.findViewById(R.id.new_message);

        cardView.setOnClickListener(this);
        audioBgView.setOnClickListener(this);
        // This single options object is reused for the avatar on every bind.
        loaderOptions = Injection.createDefaultOptions();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_single_wall;
    }

    @Override
    public void onStateChanged(String url, int state) {
        // Only state 1 (pause icon) and state 4 (play icon) change the button; any other state
        // leaves the icon as it is, and rows bound to other audio ignore the event.
        if(url.equals(workEntity.getAudio())){
            switch (state){
                case 1:
                    showPauseButton();
                    break;
                case 4:
                    showPlayButton();
                    break;
            }
        }
    }

    private void showPlayButton(){
        playPauseView.setImageResource(R.drawable.exo_icon_play);
    }

    private void showPauseButton(){
        playPauseView.setImageResource(R.drawable.exo_icon_pause);
    }

    public void pauseAudio(){
        if(audioPlayerHelper != null){
            audioPlayerHelper.stop();
        }
    }

    @Override
    public void onClick(View v) {
        if (audioBgView == v) {
            // An entry with null or empty audio makes this tap do nothing; otherwise it switches
            // the audio and marks the teacher comment read.
            if(!FZUtils.isNullOrEmpty(workEntity.getAudio())) {
                audioPlayerHelper.switchAudio(workEntity.getAudio());
                reportCommentRead();
            }
        }else if(cardView == v){

            // Only the card branch checks for a missing entry, and returns before reporting,
            // routing or tracking.
            if(workEntity == null){
                return;
            }
            reportCommentRead();
            // Type "3" opens the show-oral detail of this work, looked at by another user; type
            // "2" opens the lesson. Any other type only reports and tracks the click.
            if (String.valueOf(3).equals(workEntity.type)) {
                LightLessonRouter.openShowOralDetail(presenter.getCourseId(), workEntity.class_id, true, workEntity.works_id);
            } else if(String.valueOf(2).equals(workEntity.type)){
                mDependence.openLesson((Activity) context, workEntity.works_id);
            }

            // The click event is sent for every entry type, including those that open nothing.
            trackWorkClick(workEntity.class_id, presenter.getCourseId(), workEntity.uid);
        }

    }

    /**
     * Sends the event "light_course_works_click" with the author, course and class ids, passing
     * null ids through unchanged.
     */
    public void trackWorkClick(String classId, String courseId, String authorId) {
        Map<String, Object> para = new HashMap<>();
        para.put("author_id", authorId);
        para.put("light_course_id", courseId);
        para.put("light_class_id", classId);
        mTrackService.track("light_course_works_click", para);
    }

    private void reportCommentRead(){
        // An entry without a teacher comment has nothing to mark read, so the presenter is not
        // called.
        if(workEntity.teacher_comment == null){
            return;
        }
        presenter.markRead(workEntity.works_id, workEntity.teacher_comment.id);
    }

    @Override
    public void bindData(Object item, int position) {
        // The adapter must supply LessonWorkWallEntity items, or the cast throws.
        bindWork((LessonWorkWallEntity) item, position);
    }

    /**
     * Holders are recycled, so every view touched here must be reset per item.
     */
    public void bindWork(final LessonWorkWallEntity work, int position){
        workEntity = work;
        titleView.setText(work.title);
        // The cover uses fresh default options; the shared LoaderOptions instance is only used
        // for the avatar, so its settings below do not carry over to the cover.
        ImageLoader.getInstance().load(coverView, Injection.createDefaultOptions().setUrl(work.cover).setRoundRadius(0));
        // The shared options object is changed on each bind, so every setting the avatar needs is
        // set again here rather than relying on earlier calls.
        ImageLoader.getInstance().load(avatarView, loaderOptions.setUrl(work.avatar).setRoundRadius(FZUtils.dpToPx(context, 100))
                .setTransformations(LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND)
                .setPlaceholderResId(R.drawable.module_lightlesson_bg_corner_10_white)
                .setErrorResId(R.drawable.module_lightlesson_bg_corner_10_white));
        likeNumView.setText(String.valueOf(work.supports));
        nickNameView.setText(work.nickname);
        timeView.setText(work.create_time);
        // A new listener is set on each bind and captures this bind's work, so a recycled row acts
        // on its current entry.
        likeStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag sent is the opposite of the current state: 0 when already liked, 1 when
                // not.
                if(work.getIsLike()){
                    presenter.support(work.works_id, 0);
                }else{
                    presenter.support(work.works_id, 1);
                }
            }
        });

        scoreView.setText(work.score);
        // Type "3" entries hide the score; all others show it, so a recycled row regains
        // visibility.
        if(String.valueOf(3).equals(work.type)){
            scoreView.setVisibility(View.GONE);
        }else {
            scoreView.setVisibility(View.VISIBLE);
        }

        if(work.getIsLike()){
            likeStatusView.setSelected(true);
        }else {
            likeStatusView.setSelected(false);
        }

        // The audio area and unread marker appear only when a teacher comment exists; a duration
        // of 0 or less hides the duration text instead of showing a formatted zero.
        if(work.teacher_comment != null){
            audioLayout.setVisibility(View.VISIBLE);
            if(work.getDuration() > 0){
                durationView.setVisibility(View.VISIBLE);
                durationView.setText(LightLessonUtils.formatDuration(work.getDuration()));
            }else {
                durationView.setVisibility(View.GONE);
            }

            // An unread teacher comment shows the new-message marker; reportCommentRead asks the
            // presenter to mark it read.
            if(!work.teacher_comment.isRead()){
                newMessageView.setVisibility(View.VISIBLE);
            }else {
                newMessageView.setVisibility(View.GONE);
            }
        }else {
            audioLayout.setVisibility(View.GONE);
            newMessageView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onProgress(String url, int position, int duration) {
        // Progress makes the duration text visible even when bindWork hid it for a non-positive
        // duration, and fills it from formatTime(duration, position).
        if(url.equals(workEntity.getAudio())){
            durationView.setVisibility(View.VISIBLE);
            durationView.setText(LightLessonUtils.formatTime(duration, position));
        }
    }


}

/*
 * Binds one work to a list row: cover, creation time, title, lesson alias and star rating. When
 * the work has a teacher comment, the row also shows the teacher's avatar, nickname, comment time,
 * audio duration and an unread badge. Each holder registers with the shared AudioPlayerHelper when
 * constructed, so every row receives every playback event. A row keeps only the events whose path
 * equals its own work's audio. Tapping the audio area switches playback to the work's audio and
 * asks the presenter to mark the comment read, after which refreshList rebinds the rows.
 */
package com.fz.module.lightlesson.myCreation.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.entity.LessonWorkWallEntity;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * Describe:我的作品列表item
 */
public class MyCreationSingleVH extends BaseViewHolder implements View.OnClickListener, AudioPlayerHelper.AudioPlayListener {
    /**
     * 作品Entity
     */
    private LessonWorkWallEntity entity;
    private TextView titleText;
    private TextView personalTitle; //课程title
    private ImageView avatarImage; //老师头像
    private TextView nickName; //老师昵称
    private ImageView coverImage; //作品封面
    /**
     * Filled in initView in order; updateStars treats index i as star number i+1.
     */
    private ImageView[] stars = new ImageView[3]; //星星
    private TextView timeText; //创建时间
    private ConstraintLayout commentLayout; //老师评论布局
    private ImageView playPauseImage; //播放暂停按钮
    private TextView durationText; //时长
    private View audioBackground; //音频背景
    private TextView lessonNumber; //课时序号
    /**
     * Replaced on every bind, so the value set in initView is only used until the first bind.
     */
    private LoaderOptions loaderOptions;
    private View newMessageBadge;
    private MyCreationListContract.Presenter presenter;
    private AudioPlayerHelper audioPlayerHelper;

    public MyCreationSingleVH(MyCreationListContract.Presenter presenter, AudioPlayerHelper audioPlayerHelper) {
        this.presenter = presenter;
        this.audioPlayerHelper = audioPlayerHelper;
        // Registration happens before any bind; callbacks are later filtered by the entity bound
        // at that moment.
        this.audioPlayerHelper.addListener(this);
    }

    /**
     * 展示播放图标
     */
    private void showPlayIcon() {
        playPauseImage.setImageResource(R.drawable.exo_icon_play);
    }

    /**
     * 展示暂停图标
     */
    private void showPauseIcon() {
        playPauseImage.setImageResource(R.drawable.exo_icon_pause);
    }

    @Override
    public void bindData(Object o, int position) {
        bindEntity((LessonWorkWallEntity) o, position);
    }

    @Override
    public void initView(View itemView) {
        titleText = itemView.findViewById(R.id.title_text);
        lessonNumber = itemView.findViewById(R.id.tv_lesson_number);
        personalTitle = itemView.findViewById(R.id.tv_personal_title);
        avatarImage = itemView.findViewById(R.id.iv_avator);
        nickName = itemView.findViewById(R.id.tv_nick_name);
        coverImage = itemView.findViewById(R.id.iv_personal_cover);
        timeText = itemView.findViewById(R.id.tv_time);
        commentLayout = itemView.findViewById(R.id.teach_comment_layout);
        playPauseImage = itemView.findViewById(R.id.img_play_pause);
        durationText = itemView.findViewById(R.id.tv_duration);
        audioBackground = itemView.findViewById(R.id.view_bg_audio);
        newMessageBadge = itemView.findViewById(R.id.new_message);
        // Only the audio background gets this listener, so every onClick call comes from that
        // view.
        audioBackground.setOnClickListener(this);
        loaderOptions = Injection.createDefaultOptions();
        ImageView star1 = itemView.findViewById(R.id.img_star_1);
        ImageView star2 = itemView.findViewById(R.id.img_star_2);
        ImageView star3 = itemView.findViewById(R.id.img_star_3);
        stars[0] = star1;
        stars[1] = star2;
        stars[2] = star3;
    }

    @Override
    public void onStateChanged(String audioPath, int state) {
        // Rows bound to other works ignore the event; rebinding a recycled row changes which audio
        // it follows.
        if (!audioPath.equals(entity.getAudio())) {
            return;
        }
        // State 1 shows the pause icon and state 4 the play icon; any other state leaves the icon
        // as it is.
        switch (state) {
            case 1:
                showPauseIcon();
                break;
            case 4:
                showPlayIcon();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_my_creation;
    }

    /**
     * 音频播放关闭
     */
    public void stopPlayback() {
        // The helper is shared, so this stops whatever is playing, not just this row's audio.
        if (audioPlayerHelper != null) {
            audioPlayerHelper.stop();
        }
    }

    @Override
    public void onClick(View v) {
        // Works with null or empty audio skip playback but still mark the comment read below.
        if (audioBackground == v && !FZUtils.isNullOrEmpty(entity.getAudio())) {
            audioPlayerHelper.switchAudio(entity.getAudio());
        }
        LessonWorkWallEntity entity = this.entity;
        if (entity.teacher_comment == null) {
            return;
        }
        presenter.markCommentRead(this.entity.works_id, this.entity.teacher_comment.id);
    }

    public void bindEntity(LessonWorkWallEntity entity, int position) {
        this.entity = entity;
        personalTitle.setText(entity.title);
        // title_text shows the creation time, while the work's title goes into the personal-title
        // view.
        titleText.setText(entity.create_time);
        lessonNumber.setText(entity.alias);
        loaderOptions = Injection.createDefaultOptions();
        loaderOptions.setUrl(entity.cover);
        // The options are recreated on each bind, so avatar settings made below do not carry over
        // to later cover loads.
        loaderOptions.setRoundRadius(0);
        ImageLoader.getInstance().load(coverImage, loaderOptions);
        LessonWorkWallEntity.TeacherComment comment = entity.teacher_comment;
        // With no comment, the comment views are hidden.
        if (comment == null) {
            commentLayout.setVisibility(View.GONE);
            newMessageBadge.setVisibility(View.GONE);
            durationText.setVisibility(View.GONE);
        } else {
            commentLayout.setVisibility(View.VISIBLE);
            loaderOptions.setUrl(comment.avatar);
            // The 100 dp radius and the round and center-crop transformations apply only to the
            // avatar load.
            loaderOptions.setRoundRadius(FZUtils.dpToPx(context, 100));
            loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                    LoaderOptions.Transformation.ROUND});
            loaderOptions.setPlaceholderResId(R.drawable.module_lightlesson_bg_corner_10_white);
            loaderOptions.setErrorResId(R.drawable.module_lightlesson_bg_corner_10_white);
            ImageLoader.getInstance().load(avatarImage, loaderOptions);
            nickName.setText(comment.nickname);
            // A duration of zero or less hides the duration view.
            if (entity.getDuration() > 0) {
                durationText.setVisibility(View.VISIBLE);
                durationText.setText(LightLessonUtils.formatDuration(entity.getDuration()));
            } else {
                durationText.setVisibility(View.GONE);
            }
            // A create_time of "0" is shown as blank text instead of the raw value.
            if ("0".equals(comment.create_time)) {
                timeText.setText("");
            } else {
                timeText.setText(comment.create_time);
            }
            // The badge shows when isRead() returns false and hides otherwise.
            if (!comment.isRead()) {
                newMessageBadge.setVisibility(View.VISIBLE);
            } else {
                newMessageBadge.setVisibility(View.GONE);
            }
        }
        // Stars are updated whether or not the work has a comment.
        updateStars(entity.getStars());
    }

    private void updateStars(int star) {
        for (int i = 0; i < stars.length; i++) {
            // Example: with star 2, stars 0 and 1 are cleared and star 2 is tinted with c8. With
            // 0, all three are tinted, and with 3 or more, none are.
            if (i >= star) {
                stars[i].setColorFilter(ContextCompat.getColor(context, R.color.c8));
            } else {
                stars[i].clearColorFilter();
            }
        }
    }

    @Override
    public void onProgress(String audioPath, int totalDuration, int playPosition) {
        if (!audioPath.equals(entity.getAudio())) {
            return;
        }
        // Progress makes the duration view visible even on rows whose bind hid it. It shows
        // formatTime of the total length and the play position.
        durationText.setVisibility(View.VISIBLE);
        durationText.setText(LightLessonUtils.formatTime(totalDuration, playPosition));
    }
}

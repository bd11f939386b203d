/*
 * Drives one full-screen transition between lesson steps. initView finds the views and creates an
 * ExoPlayer, which must exist before bindTransition or destroy runs. bindTransition fills in text,
 * image and end buttons, fades the screen in and, if a raw video is given, plays it; when the
 * player reaches its ended state, the screen fades out and onHide goes to the
 * LessonTransitionListener. On end screens, the finished fade-in draws candy from the static
 * CourseDetailPresenter.remainCandy, which FZCandyReportUtil also uses, and the star view's
 * dismissal is passed to the listener. destroy releases the player and stops later fade-outs from
 * hiding the view.
 */
package com.fz.module.lightlesson.common.ui.lessonTransition;

import android.animation.Animator;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.dialog.QuqiStarCollectView;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.detail.CourseDetailPresenter;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * One transition screen. It fades in, plays an optional raw video, fades out when playback ends,
 * and can hand out candy from CourseDetailPresenter.remainCandy once per instance.
 */
public class LessonTransitionVH extends BaseViewHolder implements View.OnClickListener {

    private Group     endGroup;
    private TextView  candyCountView;
    private TextView  titleView;
    private ImageView imageView;
    private LinearLayout nextLayout;
    private LinearLayout againLayout;
    private LessonTransitionListener listener;
    /**
     * When false, end screens still fade in but hand out no candy. It defaults to true.
     */
    private boolean reportEnabled;
    /**
     * The most candies this screen may award; 0 or less awards none.
     */
    private int     candyReward;
    /**
     * Set by destroy, so a fade-out that finishes afterwards neither hides the view nor calls
     * onHide.
     */
    private boolean released;
    private SimpleExoPlayer player;

    public LessonTransitionVH(LessonTransitionListener listener) {
        this.listener = listener;
        reportEnabled = true;
        reported = false;
    }

    /**
     * Becomes true on the first end-screen fade-in with reporting enabled, even when no candy is
     * left, so later rebinds of this holder never award again.
     */
    private boolean reported;

    /**
     * Needs initView to have run first, since the player is created there. released is set before
     * the release so that pending fade-out callbacks do nothing.
     */
    public void destroy() {
        released = true;
        player.release();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(View view) {
        titleView = view.findViewById(R.id.tv_transition_title);
        TextView nextTextView = view.findViewById(R.id.tv_next);
        TextView againTextView = view.findViewById(R.id.tv_again);
        nextLayout = view.findViewById(R.id.layout_next);
        againLayout = view.findViewById(R.id.layout_again);
        imageView = view.findViewById(R.id.img_transition);
        endGroup = view.findViewById(R.id.group_end);
        candyCountView = view.findViewById(R.id.tv_candy_count);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to 22dp
        // square first; with empty bounds the icon would draw nothing.
        Drawable drawable = context.getResources().getDrawable(R.drawable.module_lightlesson_anim_candy_defalut);
        drawable.setBounds(0, 0, FZUtils.dp2px(context, 22), FZUtils.dp2px(context, 22));
        candyCountView.setCompoundDrawables(drawable, null, null, null);

        // A click listener on the root makes it consume taps, so touches don't reach views beneath
        // the transition; onClick ignores those taps.
        itemView.setOnClickListener(this);
        nextLayout.setOnClickListener(this);
        againLayout.setOnClickListener(this);


        player = ExoPlayerFactory.newSimpleInstance(context);
        //配置播放器
        player.setPlayWhenReady(true);
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    fadeOut();
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {


            }
        });


    }

    /**
     * Updates the count without changing visibility; showCandyText also makes it visible.
     */
    public void setCandyText(String candyCount) {
        candyCountView.setText(candyCount);
    }

    public void showCandyText(String candyCount) {
        candyCountView.setText(candyCount);
        candyCountView.setVisibility(View.VISIBLE);
    }


    @Override
    public void bindData(Object data, int position) {
        bindTransition((LessonTransition) data, position);
    }

    /**
     * Runs on every bind. A text that FZUtils.isEmpty rejects hides the title. fadeIn starts
     * before the video is prepared, and a videoRes of 0 skips playback.
     */
    public void bindTransition(LessonTransition data, int position){
        if(data.isShowEnd()){
            endGroup.setVisibility(View.VISIBLE);
        }else{
            endGroup.setVisibility(View.GONE);
        }
        if (FZUtils.isEmpty(data.getText())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(data.getText());
            titleView.setVisibility(View.VISIBLE);
        }
        imageView.setImageResource(data.getImageRes());
        fadeIn(data.showEnd);
        if (data.getVideoRes() != 0) {
            playVideo(data.getVideoRes());
        }
    }


    @Override
    public void onClick(View v) {
        if (againLayout == v) {
            listener.onAgainClicked();
        } else if (nextLayout == v) {
            listener.onNextClicked();
        }

    }

    public void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    private void playVideo(int videoRes) {
        // The package name serves as the user agent string. The rawresource URI names the raw
        // resource by its id, which the default data source reads from the app's resources.
        DefaultDataSourceFactory factory = new DefaultDataSourceFactory(context, "" + context.getPackageName());
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(factory)
                .createMediaSource(Uri.parse("rawresource:///" + videoRes));
        // resetPosition and resetState are both true, so each new video starts from the beginning
        // with nothing kept from the previous one.
        player.prepare(mediaSource, true, true);
    }


    /**
     * Display data for one transition screen. The constructor does not set showEnd, so it stays
     * false until setShowEnd is called.
     */
    public static class LessonTransition {

        //transition的文字
        private String text;
        //transition的图
        private int    imageRes;
        //transition的视频
        private int    videoRes;
        //是否结束
        private boolean showEnd;

        public LessonTransition(String text, int image, int video) {
            this.text = text;
            this.imageRes = image;
            this.videoRes = video;
        }


        public int getImageRes() {
            return imageRes;
        }

        public String getText() {
            return text;
        }

        public boolean isShowEnd() {
            return showEnd;
        }

        public void setShowEnd(boolean showEnd) {
            this.showEnd = showEnd;
        }

        public void setImageRes(int imageRes) {
            this.imageRes = imageRes;
        }

        public int getVideoRes() {
            return videoRes;
        }

        public void setVideoRes(int videoRes) {
            this.videoRes = videoRes;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    private void fadeIn(final boolean showEnd) {
        itemView.setVisibility(View.VISIBLE);
        // Alpha is reset to 0 first, so the 500ms decelerating fade starts from transparent even
        // when the view is already visible.
        itemView.setAlpha(0);
        itemView.animate().alpha(1).setInterpolator(new DecelerateInterpolator()).setDuration(500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Candy is handled at most once per holder, and only for end screens with
                // reporting on. reported is set before the balance check, so a screen that finds
                // nothing left will not try again.
                if (showEnd && reportEnabled && !reported) {
                    reported = true;
                    if (CourseDetailPresenter.remainCandy != 0 && candyReward > 0) {
                        // The award is the smaller of balance and reward, and the balance drops by
                        // that amount. Balance 5 with reward 3 gives 3 stars and leaves 2; balance
                        // 2 with reward 3 gives 2 stars and leaves 0. createStarCollectView shows
                        // 3 stars for any count above 2.
                        int starCount = Math.min(CourseDetailPresenter.remainCandy, candyReward);
                        if (CourseDetailPresenter.remainCandy <= candyReward) {
                            CourseDetailPresenter.remainCandy = 0;
                        } else {
                            CourseDetailPresenter.remainCandy -= candyReward;
                        }
                        QuqiStarCollectView quqiStarCollectView = FZCandyReportUtil.createStarCollectView(context, starCount);
                        // The star view's dismissal is forwarded as onResultDismissed, so the host
                        // learns when the reward display has ended.
                        quqiStarCollectView.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                listener.onResultDismissed();
                            }
                        });
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    private void fadeOut() {

        // ViewPropertyAnimator keeps its listener across animations, so each fade sets its own,
        // and this one is cleared after it has hidden the view.
        itemView.animate().alpha(0).setInterpolator(new DecelerateInterpolator()).setDuration(500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                if (!released) {
                    itemView.setVisibility(View.GONE);
                    listener.onHide();
                    itemView.animate().setListener(null);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    /**
     * Callbacks to the hosting screen: the next and again buttons, the end of a fade-out, and the
     * dismissal of the star view.
     */
    public interface LessonTransitionListener {
        void onNextClicked();

        void onAgainClicked();

        void onHide();

        void onResultDismissed();
    }

    public void setCandyReward(int number) {
        this.candyReward = number;
    }
}

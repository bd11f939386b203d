/*
 * Binds one HomeTabCommonPlan item into a plan card and can play a muted inline preview video on
 * it. bindPlan either collapses the row when the plan is hidden, or lays out the card, loads the
 * covers and texts and wires the menu button to menuClickListener. When the plan has a video URL,
 * a SimpleExoVideoView is created in layoutMediaVideo but not started; startVideo and pauseVideo
 * switch between that container and the cover image. The player is released when the row leaves
 * the window and rebuilt when it returns, and videoPlaying decides whether it restarts. Holders
 * sort by their bound adapter position through compareTo.
 */
package refactor.business.plan.vh;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.media.impl.VideoCommonListener;
import com.fz.lib.media.video.BaseVideoViewBuilder;
import com.fz.lib.media.video.SimpleExoVideoView;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.VhHomeTabCommonPlanBinding;
import com.noober.background.drawable.DrawableCreator;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.plan.helper.GlideLimitRoundTransform;
import refactor.business.plan.impl.HomeTabCommonPlan;
import refactor.business.plan.impl.HomeTabPlanVhMenuClickListener;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * The generic D is erased at run time, so bindData casts to HomeTabCommonPlan; any other item type
 * throws ClassCastException there.
 */
public class HomeTabCommonPlanVH<D extends HomeTabCommonPlan> extends BaseViewHolder implements Comparable {
    VhHomeTabCommonPlanBinding binding;
    private HomeTabPlanVhMenuClickListener menuClickListener;
    /**
     * Set true only by startVideo and false only by pauseVideo; stopVideo and releaseVideoView
     * leave it alone, so a row detached while playing restarts on reattach through
     * resumeIfPlaying.
     */
    private boolean videoPlaying;
    /**
     * Overwritten on every bind and read by the menu click listener and comparePosition, so both
     * see the latest binding.
     */
    public int position;
    /**
     * Non-null only between initVideoView and releaseVideoView; while set, it is the single child
     * of layoutMediaVideo.
     */
    SimpleExoVideoView videoView;
    private D plan;

    public HomeTabCommonPlanVH(HomeTabPlanVhMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    @Override
    public void initView(View view) {
        binding = VhHomeTabCommonPlanBinding.bind(view);
        // Detach releases the player so off-screen or recycled rows hold none. On reattach a
        // player is rebuilt only when none exists and a non-hidden plan with a non-null URL is
        // bound. It then restarts only if videoPlaying was still true.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (videoView == null && plan != null && !plan.isHide() && plan.getVideoUrl() != null) {
                    initVideoView();
                    resumeIfPlaying();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                releaseVideoView();
            }
        });

        new DrawableCreator.Builder()
                .setSolidColor(ContextCompat.getColor(context, R.color.fz_color_white_100))
                .setCornersRadius(FZUtils.dpToPx(context, 8))
                .build();
    }

    private void initVideoView() {
        // Guard makes repeated calls from bindPlan and the attach listener create at most one
        // player.
        if (videoView != null) {
            return;
        }
        videoView = new SimpleExoVideoView(context);
        // A view can have only one parent, so a core view that already has one is removed from its
        // root view before the player is added below.
        if (videoView.getCoreView().getParent() != null) {
            FZLogger.log("HomeTabCommonPlanVH", "attachVideoView, viewParent != null");
            ((ViewGroup) videoView.getCoreView().getRootView()).removeView(videoView.getCoreView());
        }
        BaseVideoViewBuilder baseVideoViewBuilder = new BaseVideoViewBuilder();
        baseVideoViewBuilder.setShowTopBar(false);
        baseVideoViewBuilder.setShowBottomBar(false);
        baseVideoViewBuilder.setCommonListener(new VideoCommonListener() {
            @Override
            public void onEventReport(int eventCode, String val) {
                switch (eventCode) {
                    case -1:
                        Log.d("HomeTabCommonPlanVH", "视频播放错误:" + val);
                        break;
                    case 1:
                        Log.d("HomeTabCommonPlanVH", "视频播器放空闲状态");
                        break;
                    case 2:
                        Log.d("HomeTabCommonPlanVH", "视频缓冲中");
                        break;
                    case 3:
                        Log.d("HomeTabCommonPlanVH", "视频播放中");
                        break;
                    case 5:
                        Log.d("HomeTabCommonPlanVH", "视频播放结束");
                        break;
                }
            }

            @Override
            public void onProgressChanged(int progress, int duration) {

            }

            @Override
            public void onVolumeChanged(float factor) {
                Log.d("HomeTabCommonPlanVH", "倍数成功切换为:" + factor);
            }
        });
        baseVideoViewBuilder.setShowLoading(false);
        baseVideoViewBuilder.setShowControls(false);
        baseVideoViewBuilder.setFullScreen(true);
        // build returns the configured player; it replaces the instance created above and is the
        // one added to the container.
        videoView = (SimpleExoVideoView) baseVideoViewBuilder.build(context, videoView);

        // Clearing the container first keeps a single player in it when the holder is rebound.
        binding.layoutMediaVideo.removeAllViews();
        binding.layoutMediaVideo.addView(videoView);
        videoView.setRadius(FZUtils.dpToPx(context, 6));
        videoView.setMute(true);
    }


    private void releaseVideoView() {
        // Stops and releases the player, then shows the cover again; nulling the field lets the
        // next initVideoView build a fresh one.
        if (videoView != null) {
            videoView.stop();
            videoView.release();
            binding.layoutMediaVideo.removeAllViews();
            binding.layoutMediaVideo.setVisibility(View.GONE);
            binding.imgMediaCover.setVisibility(View.VISIBLE);
            videoView = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_home_tab_common_plan;
    }

    @Override
    public void bindData(Object itemData, int position) {
        bindPlan((D) itemData, position); //强转一下
    }

    public void resumeIfPlaying() {
        //如果之前是播放中，再立即开始播放收
        if (videoView != null && videoPlaying) {
            // Goes through startVideo, so a plan whose URL has become empty gets its player
            // released instead of restarted.
            startVideo();
        }
    }


    public void stopVideo() {
        if (videoView != null) {
            // Unlike pauseVideo, this keeps videoPlaying and the visibility of the video and cover
            // views unchanged.
            videoView.stop();
        }
    }

    /**
     * Returns true only when a player exists and the plan has a non-empty URL. With an empty URL
     * the player is released and false is returned, but videoPlaying stays true.
     */
    public boolean startVideo() {
        if (videoView != null) {
            videoPlaying = true;
            binding.layoutMediaVideo.setVisibility(View.VISIBLE);
            binding.imgMediaCover.setVisibility(View.INVISIBLE);
            if (plan != null && !TextUtils.isEmpty(plan.getVideoUrl())) {
                videoView.setVideoUrl(plan.getVideoUrl());
                videoView.prepare();
                videoView.start();
                return true;
            } else {
                releaseVideoView();
            }
        }
        return false;
    }

    public void pauseVideo() {
        if (videoView != null) {
            videoPlaying = false;
            binding.layoutMediaVideo.setVisibility(View.GONE);
            binding.imgMediaCover.setVisibility(View.VISIBLE);

            videoView.stop();
        }
    }

    public void bindPlan(D plan, int position) {
        this.plan = plan;
        this.position = position;

        // A hidden plan gets zero size and margins so the RecyclerView draws nothing. The early
        // return skips the image loads, texts and player setup.
        if (plan.isHide()) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            params.width = 0;
            params.height = 0;
            params.leftMargin = 0;
            params.topMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
            itemView.setLayoutParams(params);
            return;
        } else {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, with 12 dp on every side; these must be
            // restored here because a recycled holder may still carry the zeroed params.
            params.width = -1;
            params.height = -2;
            params.leftMargin = FZUtils.dpToPx(context, 12);
            params.topMargin = FZUtils.dpToPx(context, 12);
            params.rightMargin = FZUtils.dpToPx(context, 12);
            params.bottomMargin = FZUtils.dpToPx(context, 12);
            itemView.setLayoutParams(params);
        }

        GlideLimitRoundTransform transform = new GlideLimitRoundTransform(context, FZUtils.dpToPx(context, 6));
        transform.setCorners(false, false, true, true);
        BitmapRequestBuilder builder = Glide.with(context)
                .load(plan.getMediaCover())
                .asBitmap();
        builder.placeholder(R.color.fz_color_white_100);
        builder.error(R.drawable.icon_default_cover);
        // ALL caches both the source image and the transformed bitmap on disk.
        builder.diskCacheStrategy(DiskCacheStrategy.ALL);
        builder.transform(transform);
        builder.into(binding.imgMediaCover);


        //额外：缩略图
        switch (plan.getType()) {
            // The thumbnail size depends on the type: audio 75x75 dp, words 60x88 dp, and anything
            // else 110x60 dp. A null type throws NullPointerException in the string switch.
            case "audio": {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.imgMediaCoverSmall.getLayoutParams();
                lp.width = FZUtils.dpToPx(context, 75);
                lp.height = FZUtils.dpToPx(context, 75);
                binding.imgMediaCoverSmall.setLayoutParams(lp);
            }
            break;
            case "words": {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.imgMediaCoverSmall.getLayoutParams();
                lp.width = FZUtils.dpToPx(context, 60);
                lp.height = FZUtils.dpToPx(context, 88);
                binding.imgMediaCoverSmall.setLayoutParams(lp);
            }
            break;
            default: {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.imgMediaCoverSmall.getLayoutParams();
                lp.width = FZUtils.dpToPx(context, 110);
                lp.height = FZUtils.dpToPx(context, 60);
                binding.imgMediaCoverSmall.setLayoutParams(lp);
            }
            break;
        }
        // The runnable captures the plan argument, not the field. Rebinding within 300 ms queues a
        // second load, which runs after the first and overwrites it.
        binding.imgMediaCoverSmall.postDelayed(new Runnable() {
            @Override
            public void run() {
                FZImageLoadHelper.create().loadWithWidth(context, binding.imgMediaCoverSmall, plan.getMediaCoverSmall(), FZUtils.dpToPx(context, 6));
            }
        }, 300);

        // Only null hides the tag; an empty string leaves the tag view visible with empty text.
        if (plan.getMediaTag() == null) {
            binding.tvMediaTag.setVisibility(View.GONE);
        } else {
            binding.tvMediaTag.setVisibility(View.VISIBLE);
            binding.tvMediaTag.setText(plan.getMediaTag());
        }
        binding.tvMediaTitle.setText(plan.getMediaTitle());
        binding.proTvMedia.setMax(plan.getMax());
        binding.proTvMedia.setProgress(plan.getProgress());
        binding.tvMediaState.setText(plan.getMediaState());

        binding.tvNormalTitle.setText(plan.getNormalTitle());
        binding.tvNormalSubtitle1.setText(plan.getNormalSubTitle1());
        binding.tvNormalSubtitle2.setText(plan.getNormalSubTitle2());

        //视频播放
        if (plan.getVideoUrl() != null) {
            // Only a null URL releases the player. An empty string still builds one, which
            // startVideo later releases.
            initVideoView();
        } else {
            releaseVideoView();
        }
        binding.imgMediaMenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the position and plan fields when the tap happens, so a recycled holder
                // reports the item it is bound to now.
                menuClickListener.onMenuClick(HomeTabCommonPlanVH.this.position, HomeTabCommonPlanVH.this.plan.getPlanIndexEntity());
            }
        });
    }

    @Override
    public int compareTo(@NonNull Object o) {
        // The raw Comparable takes any Object; anything that is not a HomeTabCommonPlanVH throws
        // ClassCastException.
        return comparePosition((HomeTabCommonPlanVH) o);
    }

    /**
     * Orders ascending by position with explicit comparisons rather than subtraction, so it cannot
     * overflow; positions 3 and 5 give -1.
     */
    public int comparePosition(HomeTabCommonPlanVH o) {
        if (this.position > o.position) {
            return 1;
        }
        if (this.position < o.position) {
            return -1;
        }
        return 0;
    }

}

/*
 * Plays one item's video with its cover image in an FZVideoView that is built in code and added to
 * the layout's video container. initView creates the view once per holder, and createVideoView
 * first releases any existing view, so calling it again replaces the player. bindEntityAt sets the
 * cover and starts the video, and needs initView to have run first.
 */
package com.fz.module.lightlesson.videoStudy.videoExercise.option;

import android.view.View;
import android.widget.RelativeLayout;

import com.fz.lib.media.FZMediaConstants;
import com.fz.lib.media.video.DefinitionSelectPopupWindow;
import com.fz.lib.media.video.FZVideoDefinition;
import com.fz.lib.media.video.FZVideoView;
import com.fz.lib.media.video.FZVideoViewListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class SingleVideoViewPicVH extends BaseViewHolder implements View.OnClickListener {
    /**
     * Null before initView and after releaseVideoView; bindEntityAt uses it without a check.
     */
    private FZVideoView videoView;
    private RelativeLayout videoContainer;

    @Override
    public void bindData(Object data, int position) {
        bindEntityAt((VideoPicEntity) data, position);
    }

    @Override
    public void initView(View view) {
        videoContainer = (RelativeLayout) view.findViewById(R.id.layout_video);
        createVideoView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_videostudy_single_videoview_pic;
    }

    /**
     * Because releaseVideoView runs first and leaves videoView null, the check below always passes
     * and each call builds a new view.
     */
    void createVideoView() {
        releaseVideoView();
        if (videoView == null) {
            // The builder turns off orientation handling, looping, autoplay and full screen, and
            // sets the encrypted flag. The screen type takes the STATE_PREPARING constant.
            FZVideoView.Builder builder = new FZVideoView.Builder();
            builder.setFitsSystem(true);
            builder.setOrientationEnabled(false);
            builder.setListenBack(false);
            builder.setReserved(true);
            builder.setLoop(false);
            builder.setAutoPlay(false);
            builder.setFullScreenEnabled(false);
            builder.setScreenType(FZMediaConstants.STATE_PREPARING);
            builder.setEncrypted(true);
            builder.setDefinitionListener(new DefinitionSelectPopupWindow.DefinitionChangedListener() {
                        @Override
                        public void onDefinitionChanged(FZVideoDefinition definition, String definitionName) {
                        }
                    });
            builder.setVideoListener(new FZVideoViewListener() {
                        @Override
                        public void onProgress(int current, int total) {

                        }

                        @Override
                        public void onViewClick(View view, int action) {
                            if (action == FZMediaConstants.STATE_IDLE) {
                            }
                            else if (action == FZMediaConstants.STATE_BUFFERING) {
                            }
                            else if (action == FZMediaConstants.MODE_LIST_ALIAS) {
                            }
                            else if (action == FZMediaConstants.ACTION_VIEW_CLICK) {
                            }
                        }

                        @Override
                        public void onStateChanged(int action) {
                            if (action == FZMediaConstants.STATE_SEEKING) {
                            }
                            else if (action == FZMediaConstants.STATE_ERROR) {
                            }
                            else if (action == FZMediaConstants.STATE_PLAYING) {
                            }
                        }

                        @Override
                        public void onError(String msg) {
                        }
                    });
            videoView = builder.build(context);

            // Index 0 places it beneath the container's other children, and it fills the container
            // in both dimensions.
            videoContainer.addView(videoView, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            // Resizes the action view's icon to 30dp square. The cast needs the icon's parent to
            // give it RelativeLayout params.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getFZVideoActionView().iconView.getLayoutParams();
            params.width = FZUtils.dpToPx(context, 30);
            params.height = FZUtils.dpToPx(context, 30);
            videoView.getFZVideoActionView().iconView.setLayoutParams(params);
        }
    }

    /**
     * Releases playback, hides and detaches the view, then clears the field so the next
     * createVideoView builds a new one.
     */
    void releaseVideoView() {
        if (videoView != null) {
            videoView.release();
            videoView.setVisibility(View.GONE);
            videoContainer.removeView(videoView);
            videoView = null;
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void bindEntity(VideoPicEntity entity) {
        bindEntityAt(entity, 0);
    }

    /**
     * The same imageUrl serves as the cover and as the third argument to setupAndPlay.
     */
    public void bindEntityAt(VideoPicEntity entity, int position) {
        videoView.getFZVideoActionView().setCover(entity.imageUrl);
        videoView.setupAndPlay(entity.videoUrl, null, entity.imageUrl);
    }
}

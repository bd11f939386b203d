/*
 * Bottom overlay bar of the video player, holding the fullscreen button. attachTo must run first:
 * it inflates the bar, pins it to the bottom of the parent and keeps the parent as the player.
 * After that, handleEvent shows or hides the bar for the broadcast show-all and hide-all events.
 */
package video.barview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import fm.jiecao.jcvideoplayer_lib.R;

import video.controller.VideoPlayerView;
import video.entity.BaseVideoEntity;
import video.interfaces.BarListener;

/**
 * 底部Bar视图：全屏
 */
public class BottomBarView implements BarListener {
    private View barView;
    private ImageView fullscreenButton;
    private VideoPlayerView playerView;
    private BaseVideoEntity videoEntity;

    @Override
    public void attachTo(Context context, BaseVideoEntity entity, ViewGroup parentView) {
        // The parent must be a VideoPlayerView; the fullscreen click calls back into it.
        playerView = (VideoPlayerView) parentView;
        videoEntity = entity;
        barView = LayoutInflater.from(context).inflate(R.layout.bottom_bar, parentView, false);
        // The bar is inflated against the parent without attaching, so these params come from the
        // parent. The cast therefore needs a parent that makes FrameLayout params.
        FrameLayout.LayoutParams barViewlp = (FrameLayout.LayoutParams) barView.getLayoutParams();
        barViewlp.gravity = Gravity.BOTTOM;
        barView.setLayoutParams(barViewlp);
        parentView.addView(barView);
        fullscreenButton = (ImageView) barView.findViewById(R.id.bottom_fullscreen);
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playerView.startFullscreenView();
            }
        });
    }

    @Override
    public void handleEvent(String event) {
        // Events other than the two show/hide strings are ignored.
        switch (event) {
            case "video.event.all.show":
                show();
                break;
            case "video.event.all.hide":
                hide();
                break;
        }
    }

    /**
     * barView is null until attachTo has run, so show and hide need attachTo first.
     */
    public void show() {
        barView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        barView.setVisibility(View.GONE);
    }
}

/*
 * Top overlay bar of the video player, holding a back button. attach inflates the bar into the
 * player view and registers this object as the button's click listener. onEvent shows or hides the
 * bar for the broadcast show-all and hide-all events.
 */
package video.barview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import fm.jiecao.jcvideoplayer_lib.R;

import video.controller.VideoPlayerView;
import video.entity.BaseVideoEntity;
import video.interfaces.TopBarListener;

/**
 * 顶部Bar视图：返回
 */
public class TopBarView implements View.OnClickListener, TopBarListener {
    private View barView;
    private VideoPlayerView playerView;
    private ImageView backButton;
    private BaseVideoEntity videoEntity;

    @Override
    public void attach(Context context, BaseVideoEntity entity, ViewGroup parentView) {
        // The parent must be a VideoPlayerView; the back click uses it to broadcast.
        playerView = (VideoPlayerView) parentView;
        videoEntity = entity;
        barView = LayoutInflater.from(context).inflate(R.layout.top_bar, parentView, false);
        backButton = (ImageView) barView.findViewById(R.id.top_back);
        parentView.addView(barView);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onEvent(String event) {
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

    public void show() {
        barView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        barView.setVisibility(View.GONE);
    }

    /**
     * A back press marks the controls as hidden on the shared entity before it broadcasts the hide
     * event, so the state and the views agree.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_back) {
            videoEntity.controlsVisible = false;
            playerView.eventOtherChildViewUpdate("video.event.all.hide");
        }
    }
}

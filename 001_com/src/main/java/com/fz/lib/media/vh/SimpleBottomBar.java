/*
 * Builds the player's bottom control strip from one inflated layout and hands its child views to
 * the player through the BottomBar getters. Every view is looked up once in initViews, which the
 * constructor calls, so the getters return the same instances on every call.
 */
package com.fz.lib.media.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fz.lib.media.R;
import com.fz.lib.media.impl.BottomBar;

public class SimpleBottomBar implements BottomBar {
    public TextView playedTime,totalTime,definition,speed;
    public SeekBar progressBar;
    public View rootView;
    public ImageView playControl,fullScreen;

    /**
     * Two drawables for the play control; the suspend icon follows the play icon at index 1.
     */
    public int[] playIcons = new int[]{
            R.drawable.fz_lib_media_icon_play,
            R.drawable.fz_lib_media_icon_suspend
    };
    /**
     * Two drawables for the fullscreen button: the full icon first, then the shrink icon.
     */
    public int[] fullIcons = new int[]{
            R.drawable.fz_lib_media_icon_full,
            R.drawable.fz_lib_media_shrink
    };
    private Context context;

    public SimpleBottomBar(Context context) {
        this.context = context;
        initViews();
    }

    public void initViews(){
        // Inflated without a parent, so the root is sized by whichever container the player adds
        // it to. The lookups below return null for any id the layout lacks.
        rootView = LayoutInflater.from(context).inflate(R.layout.fz_lib_media_vh_simple_bottom_bar,null);
        playControl = rootView.findViewById(R.id.video_play_control);
        playedTime = rootView.findViewById(R.id.video_played_time);
        progressBar = rootView.findViewById(R.id.video_hSeekBar);
        definition = rootView.findViewById(R.id.video_definition);
        totalTime = rootView.findViewById(R.id.video_total_time);
        fullScreen = rootView.findViewById(R.id.video_whole_screen);
        speed = rootView.findViewById(R.id.video_speed);
    }

    @Override
    public ImageView getPlayButton() {
        return playControl;
    }

    @Override
    public SeekBar getSeekBar() {
        return progressBar;
    }

    @Override
    public View getRootView(){
        return rootView;
    }

    @Override
    public TextView getCurrentTimeView() {
        return playedTime;
    }

    @Override
    public TextView getDurationView() {
        return totalTime;
    }

    @Override
    public int[] getSeekBarMargins() {
        return fullIcons;
    }

    @Override
    public int[] getButtonPaddings() {
        return playIcons;
    }

    @Override
    public TextView getTitleView() {
        return playedTime;
    }

    @Override
    public TextView getLiveLabelView() {
        return definition;
    }

    @Override
    public ImageView getFullscreenButton() {
        return fullScreen;
    }


}

/*
 * Builds the player's top bar from one inflated layout and exposes its back button, menu button
 * and title through the TopBar getters. initViews runs once from the constructor, so each getter
 * returns the same view instance.
 */
package com.fz.lib.media.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fz.lib.media.R;
import com.fz.lib.media.impl.TopBar;

public class SimpleTopBar implements TopBar{
    public View backButton,rootView,menuButton;
    public TextView titleView;

    private Context context;

    public SimpleTopBar(Context context) {
        this.context = context;
        initViews();
    }

    public void initViews(){
        // Inflated with a null parent, so the container the player places it in decides its size.
        // Each lookup returns null if the layout has no view with that id.
        rootView = LayoutInflater.from(context).inflate(R.layout.fz_lib_media_vh_simple_top_bar,null);
        backButton = rootView.findViewById(R.id.mImgBack);
        titleView = rootView.findViewById(R.id.mTvTitle);
        menuButton = rootView.findViewById(R.id.mImgMenu);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public View getBackButton() {
        return backButton;
    }

    @Override
    public View getMoreButton() {
        return menuButton;
    }

    @Override
    public View getSettingsButton() {
        return rootView;
    }

    @Override
    public TextView getTopTitleView() {
        return titleView;
    }

}

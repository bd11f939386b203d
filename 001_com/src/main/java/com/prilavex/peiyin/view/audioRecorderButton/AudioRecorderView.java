package com.prilavex.peiyin.view.audioRecorderButton;

import android.content.Context;
import android.util.AttributeSet;

import refactor.business.UserServiceImpl;

/**
 * The app's hold-to-record button: the recorder of the mini-video module, naming its files after
 * the logged-in user.
 */
public class AudioRecorderView extends com.fz.module.minivideo.common.ui.AudioRecorderView {

    private boolean customImage;

    public AudioRecorderView(Context context) {
        this(context, null);
    }

    public AudioRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUserService(new UserServiceImpl());
    }

    /** With a custom image the screen's own button background stays; the recorder no longer swaps it per state. */
    public void setCustomImage(boolean customImage) {
        this.customImage = customImage;
    }

    @Override
    public void setBackgroundResource(int resid) {
        if (!customImage) {
            super.setBackgroundResource(resid);
        }
    }
}

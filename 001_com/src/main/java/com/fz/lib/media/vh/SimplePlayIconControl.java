/*
 * Shows a large centred play or pause icon over the player. The icon is inflated once and added to
 * a container the first time attachToIndex runs. Later calls reuse it, make it visible and pick
 * its image from the index.
 */
package com.fz.lib.media.vh;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fz.lib.media.R;
import com.fz.lib.media.impl.PlayIconControl;
import com.fz.lib.media.utils.FZMediaUtils;

public class SimplePlayIconControl implements PlayIconControl {
    public ImageView icon;

    private Context context;

    public SimplePlayIconControl(Context context) {
        this.context = context;
        initView();
    }

    public void initView(){
        icon = (ImageView) LayoutInflater.from(context).inflate(R.layout.fz_lib_media_vh_simple_playicon,null);
    }

    @Override
    public View getPlayIconView() {
        return icon;
    }

    @Override
    public void attachTo(ViewGroup layout) {
        icon.setVisibility(View.GONE);
    }

    @Override
    public void attachToIndex(ViewGroup layout, int index) {
        // Adding only while parentless keeps repeated calls from re-adding the view. The params
        // are then set to a centred 50 by 50 dp square, which assumes a FrameLayout container.
        if(icon.getParent() == null){
            layout.addView(icon);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) icon.getLayoutParams();
            params.width = FZMediaUtils.dip2px(context, 50);
            params.height = FZMediaUtils.dip2px(context, 50);
            params.gravity = Gravity.CENTER;
            icon.setLayoutParams(params);
        }
        icon.setVisibility(View.VISIBLE);
        // Index 2 shows the suspend image and 1 the play image. Any other value leaves the
        // previous image but still makes the icon visible.
        if(index == 2){//!< 暂停播放图标
            icon.setImageResource(R.drawable.fz_lib_media_icon_suspend_big);
        }else if(index == 1){
            icon.setImageResource(R.drawable.fz_lib_media_icon_play_big);
        }
    }

}

/*
 * A VideoView whose measured size comes straight from the parent's measure specs. The video
 * surface therefore fills the offered area instead of keeping the video's aspect ratio as
 * VideoView's own measuring would.
 */
package com.fz.module.secondstudy.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * VideoView that fills exactly the size given by its measure specs.
 */

public class MyVideoView extends VideoView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec),new Integer(heightMeasureSpec)},this,changeQuickRedirect,false,13740,new Class[]{Integer.TYPE,Integer.TYPE}, Void.TYPE).isSupported){
             return ;
        }
        // super.onMeasure is never called, so the spec modes are ignored. An EXACTLY 1080 width
        // and an AT_MOST 600 height measure as 1080 by 600. An UNSPECIFIED spec contributes
        // whatever size it carries.
        int w = View.MeasureSpec.getSize(widthMeasureSpec);
        int h = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
    }
}

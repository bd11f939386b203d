/*
 * Shows a centred panel of ten bars for volume or brightness, lit in steps of ten percent. The
 * constructor inflates the panel and builds the bars. setMode and setPercent then repaint the icon
 * and bars. addToLayout and removeFromLayout use the showing flag so the panel is attached at most
 * once and detached only while attached.
 */
package com.fz.lib.media.vh;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fz.lib.media.R;
import com.fz.lib.media.utils.FZMediaUtils;
import com.fz.lib.media.utils.FZVolumeHelper;

public class FZPercentVH {
    private Context context;
    private View rootView;
    private ImageView volumeIcon;
    /**
     * Each bar stands for ten percent, so the array length sets the resolution that setPercent
     * divides by.
     */
    private View[] percentBars = new View[10];
    private ViewGroup percentLayout;
    private boolean showing = false;//!< 是否正在显示
    private int mode = 1;//!< 1:音量，2：亮度

    public FZPercentVH(Context context) {
        this.context = context;
        initViews();
    }

    private void initViews(){
        // Inflated with no parent, so the panel's size comes from addToLayout rather than from the
        // layout file's root.
        rootView = LayoutInflater.from(context).inflate(R.layout.fz_lib_media_volume_percent,null);
        volumeIcon = rootView.findViewById(R.id.mImageVolume);
        percentLayout = rootView.findViewById(R.id.mLayoutPercent);
        for(int i = 0;i < percentBars.length;i++){
            View v = new View(context);
            v.setBackgroundColor(Color.TRANSPARENT);
            percentBars[i] = v;
            percentLayout.addView(v);
            // addView has just given the bar LinearLayout params, and editing that object in place
            // takes effect before the first layout pass. Each bar ends up 10dp wide with a 1dp
            // left gap.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
            params.width = FZMediaUtils.dip2px(context,10);
            params.setMargins(FZMediaUtils.dip2px(context,1),0,0,0);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
        switch(mode) {
            case 1:setPercent(FZVolumeHelper.getInstance(context).getVolumePercent());break;
            case 2:volumeIcon.setBackgroundResource(R.drawable.fz_lib_media_brightness);setPercent(FZVolumeHelper.getInstance(context).getVolumePercent());break;
        }
    }

    public void setPercent(int percent){
        // Integer division turns the percent into a count of lit bars. For example, 45 gives 4 and
        // 100 gives 10. Values of 110 or more still light all ten, and anything from -9 to 9 gives
        // 0.
        int index = percent / 10;
        // Only volume mode swaps the icon: zero bars shows the mute drawable and any other count
        // the normal one.
        if(mode == 1){//!< 声音图标特殊处理
            volumeIcon.setBackgroundResource(index == 0 ? R.drawable.fz_lib_media_volume_mute : R.drawable.fz_lib_media_volume_normal);
        }
        for(int i = 0;i < percentBars.length;i++){
            if(i < index){
                percentBars[i].setBackgroundColor(Color.WHITE);
            }else{
                percentBars[i].setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    public void addToLayout(FrameLayout layout) {
        // Without this check a second call would add a view that already has a parent, which
        // Android rejects.
        if(!showing){
            showing = true;
            layout.addView(rootView);
            // The params are read after addView so they are the FrameLayout params the container
            // created. The panel is then sized to 160 by 80 dp and centred.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            params.width = FZMediaUtils.dip2px(context,160);
            params.height = FZMediaUtils.dip2px(context,80);
            params.gravity = Gravity.CENTER;
        }
    }

    public void removeFromLayout(ViewGroup layout) {
        if(showing){
            showing = false;
            layout.removeView(rootView);
        }
    }
}

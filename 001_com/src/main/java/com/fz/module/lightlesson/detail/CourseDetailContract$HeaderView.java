package com.fz.module.lightlesson.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 封面头部信息
 */
public interface CourseDetailContract$HeaderView {
    /**
     * 获取封面的根view
     */
    View getRootView();

    /**
     * Cover, back, share and play images; the view owns them and callers only attach content or
     * listeners.
     */
    ImageView getCoverImage();

    ImageView getBackImage();

    ImageView getShareImage();

    /**
     * 标题
     */
    TextView getTitleText();

    /**
     * 副标题
     */
    TextView getSubtitleText();

    /**
     * 播放按钮
     */
    ImageView getPlayImage();
}

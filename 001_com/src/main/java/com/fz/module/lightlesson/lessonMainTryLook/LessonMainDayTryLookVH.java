package com.fz.module.lightlesson.lessonMainTryLook;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.lessonMain.bean.FZClassTaskEntity;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * Row for one day of the try-look list: cover, title and a day mark, dimmed when the day is
 * locked.
 */
public class LessonMainDayTryLookVH extends BaseViewHolder<FZClassTaskEntity.FZDayInfo> {

    private ImageView coverView;
    private TextView dayMarkView;
    private TextView contentView;
    private Drawable dayMarkBackground;

    private LoaderOptions loaderOptions = Injection.createDefaultOptions();

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_main_day_try_look;
    }

    @Override
    public void initView(View contentView) {
        coverView = (ImageView) contentView.findViewById(R.id.iv_img_cover);
        this.contentView = (TextView) contentView.findViewById(R.id.tv_content);
        dayMarkView = (TextView) contentView.findViewById(R.id.tv_day_mark);
        dayMarkBackground = dayMarkView.getBackground();
    }

    @Override
    public void bindData(FZClassTaskEntity.FZDayInfo item, int position) {
        ImageLoader.getInstance().loadImage(coverView, loaderOptions.load(item.cover));
        contentView.setText(item.title);
        // Only the string "1" counts as locked; null or any other value shows the row undimmed.
        // Alpha and the day mark background are set back for unlocked items, so a recycled holder
        // does not keep the dimmed look from an earlier locked item.
        if ("1".equals(item.lock)) {
            contentView.setAlpha(0.6F);
            coverView.setAlpha(0.6F);
            dayMarkView.setBackgroundResource(R.drawable.module_lightlesson_bg_corner_5_orange_alpha60);
        } else {
            contentView.setAlpha(1F);
            coverView.setAlpha(1F);
            dayMarkView.setBackgroundDrawable(dayMarkBackground);
        }
    }
}

/*
 * Binds one course-introduction list row. The concrete item subtype (Video, Teacher or Explain)
 * picks the title, background and icon. The complete flag picks the check mark and progress image,
 * and the lock flag picks the row's transparency. Views are looked up once in initView and reused
 * across bindData calls, so each bind sets every property it changes.
 */
package com.fz.module.lightlesson.courseIntroduce;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.module.lightlesson.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class CourseIntroduceVH extends BaseViewHolder<CourseIntroduceItem> {
    
    private TextView titleView;
    private ImageView progressImage;
    private ImageView checkImage;
    private ImageView iconImage;
    private View bgView;
    
    @Override
    public int getLayoutId() {
        // The layout must contain all five ids looked up in initView.
        return R.layout.module_lightlesson_item_course_introduce;
    }
    
    @Override
    public void initView(View convertView) {
        
        progressImage = convertView.findViewById(R.id.img_progress);
        checkImage = convertView.findViewById(R.id.img_check);
        iconImage = convertView.findViewById(R.id.img_icon);
        titleView = convertView.findViewById(R.id.tv_introduce_title);
        bgView = convertView.findViewById(R.id.view_bg);
        
    }
    
    @Override
    public void bindData(CourseIntroduceItem data, int position) {
        // Visibility is reset first because a recycled row may have been hidden by an earlier bind
        // with an unrecognized item.
        itemView.setVisibility(View.VISIBLE);
        
        
        // Each branch sets all of title, background and icon, so nothing from a previous item
        // stays on a reused row.
        if (data instanceof CourseIntroduceItem.Video) {
            
            titleView.setText(R.string.module_lightlesson_how_start_lesson);
            bgView.setBackgroundResource(R.drawable.module_lightlesson_bg_how_start_lesson);
            iconImage.setImageResource(R.drawable.ic_light_lesson_course_introduce_video);
            
        } else if (data instanceof CourseIntroduceItem.Teacher) {
            
            titleView.setText(R.string.module_lightlesson_how_add_teacher);
            bgView.setBackgroundResource(R.drawable.module_lightlesson_bg_how_add_teacher);
            iconImage.setImageResource(R.drawable.ic_light_lesson_course_introduce_teacher);
            
        } else if (data instanceof CourseIntroduceItem.Explain) {
            
            titleView.setText(R.string.module_lightlesson_how_return_explain);
            bgView.setBackgroundResource(R.drawable.module_lightlesson_bg_how_return_explain);
            iconImage.setImageResource(R.drawable.ic_light_lesson_course_introduce_retrun);
            
        } else {
            // 隐藏空出多出的 item
            itemView.setVisibility(View.GONE);
        }
        
        
        // Both branches set the check mark and the progress image, so a recycled row always shows
        // the current item's completion state.
        if (data.isComplete()) {
            
            checkImage.setVisibility(View.VISIBLE);
            progressImage.setImageResource(R.drawable.ic_light_lesson_introduce_progress);
            
        } else {
            
            checkImage.setVisibility(View.GONE);
            itemView.setAlpha(0.6f);
            progressImage.setImageResource(R.drawable.ic_light_lesson_introduce_progress_half);
            
        }
        
        // Set on every bind so a reused row never keeps the alpha of an earlier item: 0.6 when
        // locked, 1.0 otherwise.
        itemView.setAlpha(data.isLock() ? 0.6f : 1.0f);
        
    }
}

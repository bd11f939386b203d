/*
 * Renders one lesson step in the course detail list. initView looks up the views in the item
 * layout once; bindData then casts each adapter item to the nested CourseDetailItem and calls
 * bindItem. bindItem sets the title, background and icon by step type, and the check mark,
 * progress image and row alpha by progress state. The nested CourseDetailItem defines the type
 * codes and progress codes that bindItem switches on, together with a step's title, duration and
 * checked flag.
 */
package com.fz.module.lightlesson.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.module.lightlesson.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class CourseDetailVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView iconImage;
    private TextView titleText;
    private View backgroundView;
    private ConstraintLayout reviewLayout;
    private ImageView progressImage;
    private ImageView checkImage;

    CourseDetailVH(boolean synthetic) {
    }

    @Override
    public void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 8628, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Looks up every view once per holder; bindItem assumes all six are present in the layout
        // named by getLayoutId, and a missing ID only fails later with a NullPointerException when
        // the view is used.
        progressImage = (ImageView) rootView.findViewById(R.id.img_progress);
        checkImage = (ImageView) rootView.findViewById(R.id.img_check);
        iconImage = (ImageView) rootView.findViewById(R.id.img_icon);
        titleText = (TextView) rootView.findViewById(R.id.tv_introduce_title);
        backgroundView = rootView.findViewById(R.id.view_bg);
        reviewLayout = (ConstraintLayout) rootView.findViewById(R.id.review_layout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_coures_detail;
    }

    @Override
    public void bindData(Object itemData, int position) {
        if (PatchProxy.proxy(new Object[]{itemData, new Integer(position)}, this, changeQuickRedirect, false, 8630, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // itemData must be a CourseDetailVH.CourseDetailItem; the top-level CourseDetailItem class
        // in this package fails this cast.
        bindItem((CourseDetailItem) itemData, position);
    }

    public void bindItem(CourseDetailItem item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 8629, new Class[]{CourseDetailItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The review block is hidden before the switch because holders are reused, so a row that
        // once showed a review step won't keep it visible for another type.
        reviewLayout.setVisibility(View.GONE);
        switch (item.getType()) {
            // A review step only reveals reviewLayout and leaves titleText, backgroundView and
            // iconImage as the last bind set them. An unknown type code changes none of the
            // visuals.
            case CourseDetailItem.TYPE_REVIEW:
                reviewLayout.setVisibility(View.VISIBLE);
                break;
            case CourseDetailItem.TYPE_WARM_UP:
                titleText.setText(R.string.module_lightlesson_detail_warm_up);
                backgroundView.setBackgroundResource(R.drawable.module_lightlesson_bg_item_lesson_type_warm_up);
                iconImage.setImageResource(R.mipmap.ic_light_item_lesson_type_warm_up);
                break;
            case CourseDetailItem.TYPE_VIDEO:
                titleText.setText(R.string.module_lightlesson_detail_video);
                backgroundView.setBackgroundResource(R.drawable.module_lightlesson_bg_item_lesson_type_video);
                iconImage.setImageResource(R.mipmap.ic_light_item_lesson_type_video);
                break;
            case CourseDetailItem.TYPE_EXPLAIN:
                titleText.setText(R.string.module_lightlesson_detail_explain);
                backgroundView.setBackgroundResource(R.drawable.module_lightlesson_bg_item_lesson_type_explain);
                iconImage.setImageResource(R.mipmap.ic_light_item_lesson_type_explain);
                break;
            case CourseDetailItem.TYPE_EXERCISE:
                titleText.setText(R.string.module_lightlesson_detail_exercise);
                backgroundView.setBackgroundResource(R.drawable.module_lightlesson_bg_item_lesson_type_exercise);
                iconImage.setImageResource(R.mipmap.ic_light_item_lesson_type_exercise);
                break;
            case CourseDetailItem.TYPE_DUB:
                titleText.setText(R.string.module_lightlesson_detail_dub);
                backgroundView.setBackgroundResource(R.drawable.module_lightlesson_bg_item_lesson_type_dub);
                iconImage.setImageResource(R.mipmap.ic_light_item_lesson_type_dub);
                break;
            case CourseDetailItem.TYPE_LETTER_CLICK:
                titleText.setText(R.string.module_lightlesson_detail_letter_click);
                backgroundView.setBackgroundResource(R.drawable.module_lightlesson_bg_item_lesson_type_letter_click);
                iconImage.setImageResource(R.mipmap.ic_light_item_lesson_type_letter_click);
                break;
            case CourseDetailItem.TYPE_SHOW_ORAL:
                titleText.setText(R.string.module_lightlesson_detail_show_oral);
                backgroundView.setBackgroundResource(R.drawable.module_lightlesson_bg_item_lesson_type_show_oral);
                iconImage.setImageResource(R.mipmap.ic_light_item_lesson_type_show_oral);
                break;
            case CourseDetailItem.TYPE_RESULT:
                titleText.setText(R.string.module_lightlesson_detail_result);
                backgroundView.setBackgroundResource(R.drawable.module_lightlesson_bg_item_lesson_type_result);
                iconImage.setImageResource(R.mipmap.ic_light_item_lesson_type_result);
                break;
        }
        // The progress state is read from item.getPosition(), not from the adapter's position
        // argument. For example, an item built with position 2 (PROGRESS_HALF) shows the
        // half-progress image, hides the check and is drawn at 0.6 alpha.
        switch (item.getPosition()) {
            case CourseDetailItem.PROGRESS_DONE:
                checkImage.setVisibility(View.VISIBLE);
                progressImage.setImageResource(R.drawable.ic_light_lesson_introduce_progress);
                // Only a finished step is drawn at full opacity; the other two states dim the
                // whole row to 0.6.
                itemView.setAlpha(1);
                break;
            case CourseDetailItem.PROGRESS_HALF:
                checkImage.setVisibility(View.GONE);
                progressImage.setImageResource(R.drawable.ic_light_lesson_introduce_progress_half);
                itemView.setAlpha(0.6f);
                break;
            // A value other than 1, 2 or 3 matches no case and leaves the check, progress image
            // and alpha from the previous bind.
            case CourseDetailItem.PROGRESS_NORMAL:
                checkImage.setVisibility(View.GONE);
                progressImage.setImageResource(R.drawable.module_lightlesson_bg_detail_class_state);
                itemView.setAlpha(0.6f);
                break;
        }
    }

    /**
     * List row data for one lesson step: its type code, progress state stored in position,
     * duration, title and a checked flag. The constructor sets all fields except checked, which
     * starts false.
     */
    public static class CourseDetailItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Type codes run 1 to 7 for the lesson steps, then 10 for the result step and 20 for the
         * review step; bindItem's switch matches these exact values.
         */
        public static final int TYPE_WARM_UP = 1;//热身
        public static final int TYPE_VIDEO = 2;//视频
        public static final int TYPE_EXPLAIN = 3;//讲解
        public static final int TYPE_EXERCISE = 4;// 练习
        public static final int TYPE_DUB = 5;// 跟读
        public static final int TYPE_LETTER_CLICK = 6; //字母点击
        public static final int TYPE_SHOW_ORAL = 7;//秀口语
        public static final int TYPE_RESULT = 10;//闯关结果
        public static final int TYPE_REVIEW = 20;// 课后复习

        /**
         * Progress codes stored in position: 1 means done, 2 the current unfinished step, 3 the
         * default look.
         */
        public static final int PROGRESS_DONE = 1;//已完成
        public static final int PROGRESS_HALF = 2; //当前未完成
        public static final int PROGRESS_NORMAL = 3;// 正常样式

        private int type;
        private int duration;//时长
        private boolean checked;
        private String title;
        private int position;

        /**
         * Changing position after binding has no effect on screen until the row is bound again.
         */
        public void setPosition(int position) {
            this.position = position;
        }

        public CourseDetailItem(String title, int type, int position, int duration) {
            this.title = title;
            this.type = type;
            this.position = position;
            this.duration = duration;
        }

        public String getTitle() {
            return title;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getPosition() {
            return position;
        }

        public int getType() {
            return type;
        }

        public boolean isChecked() {
            return checked;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setEnabled(boolean enabled) {
        }

        public void setType(int type) {
        }

        public void setStatus(int status) {
        }
    }
}

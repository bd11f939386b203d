/*
 * Binds one step of a lesson outline into a list row. The item's type picks the title, background
 * and icon, and its progress value picks the marker image and size, the check mark, the line
 * colors and the dimming. initView caches the child views that bindItem writes into, so it must
 * run before any bind; bindData only casts the list item and forwards it. Lines above and below
 * the marker form a vertical timeline: the top one is hidden on the first row and the bottom one
 * on checked items.
 */
package com.fz.module.lightlesson.detail;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class QQMCourseDetailVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 进度
     */
    private ImageView progressImage;
    private ImageView checkImage;
    private ImageView iconImage;
    private TextView titleText;
    private View backgroundView;

    /**
     * Made visible only for type 20; its visibility is reset at the start of every bind.
     */
    private ConstraintLayout reviewLayout;

    private View topLine;
    private View bottomLine;

    QQMCourseDetailVH(boolean isSimple) {
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 8637, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        progressImage = itemView.findViewById(R.id.img_progress);
        checkImage = itemView.findViewById(R.id.img_check);
        iconImage = itemView.findViewById(R.id.img_icon);
        titleText = itemView.findViewById(R.id.tv_introduce_title);
        backgroundView = itemView.findViewById(R.id.view_bg);
        reviewLayout = itemView.findViewById(R.id.review_layout);
        topLine = itemView.findViewById(R.id.line_top);
        bottomLine = itemView.findViewById(R.id.line_bottom);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_coures_detail_qqm;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 8639,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // The cast throws ClassCastException if the adapter supplies any other object type.
        bindItem((CourseDetailVH.CourseDetailItem) data, position);
    }

    public void bindItem(CourseDetailVH.CourseDetailItem item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 8638,
                new Class[]{CourseDetailVH.CourseDetailItem.class, int.class}, void.class).isSupported) {
            return;
        }
        // Reset on every bind because a reused row may have shown this layout for an earlier
        // type-20 item.
        reviewLayout.setVisibility(View.GONE);
        // For type 20 and any type not listed here, the title, background and icon are not set, so
        // a reused row keeps whatever an earlier bind wrote.
        switch (item.getType()) {
            case 1:
                titleText.setText(R.string.module_lightlesson_detail_warm_up);
                backgroundView.setBackgroundResource(R.drawable.module_lightlesson_bg_item_lesson_type_warm_up);
                iconImage.setImageResource(R.mipmap.ic_light_item_lesson_type_warm_up);
                break;
            case 2:
                titleText.setText(R.string.module_lightlesson_detail_video);
                backgroundView.setBackgroundResource(R.drawable.module_lightlesson_bg_item_lesson_type_video);
                iconImage.setImageResource(R.mipmap.ic_light_item_lesson_type_video);
                break;
            case 3:
                titleText.setText(R.string.module_lightlesson_detail_explain);
                backgroundView.setBackgroundResource(R.drawable.module_lightlesson_bg_item_lesson_type_explain);
                iconImage.setImageResource(R.mipmap.ic_light_item_lesson_type_explain);
                break;
            case 4:
                titleText.setText(R.string.module_lightlesson_detail_exercise);
                backgroundView.setBackgroundResource(R.drawable.module_lightlesson_bg_item_lesson_type_exercise);
                iconImage.setImageResource(R.mipmap.ic_light_item_lesson_type_exercise);
                break;
            case 10:
                titleText.setText(R.string.module_lightlesson_detail_result);
                backgroundView.setBackgroundResource(R.drawable.module_lightlesson_bg_item_lesson_type_result);
                iconImage.setImageResource(R.mipmap.ic_light_item_lesson_type_result);
                break;
            case 5:
                titleText.setText(R.string.module_lightlesson_detail_dub);
                backgroundView.setBackgroundResource(R.drawable.module_lightlesson_bg_item_lesson_type_dub);
                iconImage.setImageResource(R.mipmap.ic_light_item_lesson_type_dub);
                break;
            case 6:
                titleText.setText(R.string.module_lightlesson_detail_letter_click);
                backgroundView.setBackgroundResource(R.drawable.module_lightlesson_bg_item_lesson_type_letter_click);
                iconImage.setImageResource(R.mipmap.ic_light_item_lesson_type_letter_click);
                break;
            case 7:
                titleText.setText(R.string.module_lightlesson_detail_show_oral);
                backgroundView.setBackgroundResource(R.drawable.module_lightlesson_bg_item_lesson_type_show_oral);
                iconImage.setImageResource(R.mipmap.ic_light_item_lesson_type_show_oral);
                break;
            case 20:
                reviewLayout.setVisibility(View.VISIBLE);
                break;
        }

        // Here position is the adapter index passed in, not item.getPosition(); row 0 hides its
        // top line so the timeline starts at the first marker.
        topLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // The bottom line follows isChecked, not the progress value used below.
        bottomLine.setVisibility(item.isChecked() ? View.GONE : View.VISIBLE);

        // The size is reset to 12 dp on every bind so a row reused from a progress-1 item does not
        // keep the 20 dp size.
        ViewGroup.LayoutParams layoutParams = progressImage.getLayoutParams();
        layoutParams.width = FZUtils.dpToPx(context, 12);
        layoutParams.height = FZUtils.dpToPx(context, 12);
        // Progress 1 shows the complete icon at 20 dp with the check mark, full opacity and both
        // lines in c1. Progress 2 draws a c1 dot, with the upper line in c1 and the lower line
        // gray. Progress 3 draws a gray dot with both lines gray. Both 2 and 3 dim the whole row
        // to 0.6 alpha. Any other value leaves the check, image, alpha and line colors from the
        // previous bind, and only the 12 dp size applies.
        switch (item.getPosition()) {
            case 1:
                checkImage.setVisibility(View.VISIBLE);
                progressImage.setImageResource(R.drawable.ic_light_lesson_complete);
                itemView.setAlpha(1f);

                topLine.setBackgroundColor(ContextCompat.getColor(context, R.color.c1));
                bottomLine.setBackgroundColor(ContextCompat.getColor(context, R.color.c1));
                layoutParams.width = FZUtils.dpToPx(context, 20);
                layoutParams.height = FZUtils.dpToPx(context, 20);
                break;
            case 2:
                checkImage.setVisibility(View.GONE);
                progressImage.setImageResource(R.drawable.module_lightlesson_oval_c1);
                itemView.setAlpha(0.6f);

                topLine.setBackgroundColor(ContextCompat.getColor(context, R.color.c1));
                bottomLine.setBackgroundColor(Color.parseColor("#DDDDDD"));
                break;
            case 3:
                checkImage.setVisibility(View.GONE);
                progressImage.setImageResource(R.drawable.module_lightlesson_bg_oval_dddddd);
                itemView.setAlpha(0.6f);

                topLine.setBackgroundColor(Color.parseColor("#DDDDDD"));
                bottomLine.setBackgroundColor(Color.parseColor("#DDDDDD"));
                break;
        }

        // Setting the params back on the view makes it lay out again with the new width and
        // height; changing the fields alone does not request a layout.
        progressImage.setLayoutParams(layoutParams);
    }
}

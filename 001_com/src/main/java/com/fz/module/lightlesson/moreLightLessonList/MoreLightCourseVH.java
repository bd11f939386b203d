/*
 * Binds one course into a card of a two-column list: cover, title, subtitle, view count, a status
 * tag and either a single price or a group price. initView runs once per holder to find the views,
 * size the cover from the screen width and apply the optional background colour. bindCourse runs
 * for each position and also sets the padding that splits the gap between the two columns.
 */
package com.fz.module.lightlesson.moreLightLessonList;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.DecimalFormat;

public class MoreLightCourseVH extends BaseViewHolder {

    private TextView collagePriceText;
    private LinearLayout collageLayout;
    private TextView subTitleText;
    /**
     * Zero means no override; any other value is set as the item root's background colour in
     * initView.
     */
    private int backgroundColor = 0;
    @Override
    public void bindData(Object o, int i) {
        this.bindCourse((MoreLightLessonCourse) o,i);
    }

    @Override
    public void initView(View view) {
        // Must be set before adjustCoverHeight, which subtracts it from the screen width.
        itemSpacing = FZUtils.dip2px(context, 3);
        coverImage = view.findViewById(R.id.img_cover);
        tagText = view.findViewById(R.id.tv_tag);
        iconImage = view.findViewById(R.id.img_icon);
        viewsText = view.findViewById(R.id.tv_count);

        coverLayout = view.findViewById(R.id.layout_cover);
        titleText = view.findViewById(R.id.tv_video_title);
        subTitleText = view.findViewById(R.id.tv_video_sub_title);
        priceText = view.findViewById(R.id.tv_price);

        collageLayout = view.findViewById(R.id.layout_gourp);
        collagePriceText = view.findViewById(R.id.tv_group_price);
        adjustCoverHeight();
        imageOptions = Injection.createDefaultOptions();
        if (backgroundColor != 0) {
            view.setBackgroundColor(backgroundColor);
        }
    }

    public MoreLightCourseVH(int backgroundColor) {
        super();
        this.backgroundColor = backgroundColor;
    }

    private ImageView coverImage;
    private TextView viewsText;
    private TextView tagText;
    private TextView priceText;
    private LoaderOptions imageOptions;

    private FrameLayout coverLayout;
    private TextView titleText;
    private ImageView iconImage;

    private int columnCount = 2;
    private int itemSpacing = 0;

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_course_video;
    }

    public void bindCourse(MoreLightLessonCourse course, int position) {
        applyItemPadding(position);

        ImageLoader.getInstance().load(coverImage, imageOptions.setUrl(course.getPic()));
        titleText.setText(course.getTitle());

        subTitleText.setText(course.getDescription());

        viewsText.setText(formatViews(course.getViews()));

        tagText.setBackgroundResource(R.drawable.module_lightlesson_bg_tag);

        tagText.setVisibility(View.VISIBLE);
        // Bought takes precedence over free listening; with neither flag the tag is hidden, and
        // because visibility is reset first, a recycled holder never keeps an old tag.
        if (course.isBuy()) {
            tagText.setText(R.string.module_lightlesson_already_bought);
        } else if (course.isFreeListen()) {
            tagText.setText(R.string.module_lightlesson_free_listen);
        } else {
            tagText.setVisibility(View.GONE);
        }

        priceText.setVisibility(View.VISIBLE);
        // Only the exact string "0" selects the single-price branch; a null or any other
        // collage_id shows the group price instead.
        if ("0".equals(course.collage_id)) {
            collageLayout.setVisibility(View.GONE);
            if (course.isFree()) {
                priceText.setText(R.string.module_lightlesson_free);
            } else {
                // The user service is looked up on every bind; when it is absent the regular price
                // is shown, and when present, VIP users see getVipPrice.
                UserService userService = (UserService) Router.getInstance().navigateByPath("/serviceUser/user");
                if (userService != null) {
                    priceText.setText(context.getString(R.string.module_lightlesson_price,
                            userService.isVip() ?  course.getVipPrice() :  course.getPrice()));
                }else {
                    priceText.setText(context.getString(R.string.module_lightlesson_price, course.getPrice()));
                }

            }

        }else{
            priceText.setVisibility(View.GONE);
            collageLayout.setVisibility(View.VISIBLE);
            // The group price string is shown unformatted after the yuan sign.
            collagePriceText.setText("¥"+course.collage_price);
            collagePriceText.setVisibility(View.VISIBLE);



        }

    }

    private static String formatViews(int views) {
        // Counts above 9999 are shown in units of ten thousand with two decimals, e.g. 12345
        // becomes 1.2345 and prints as "1.23万"; 9999 stays "9999".
        if (views > 9999) {
            return new DecimalFormat("0.00").format((float) views / 10000) + "万";
        } else {
            return String.valueOf(views);
        }
    }

    // Cover height follows the column width at a 64:34 ratio
    private void adjustCoverHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) coverLayout.getLayoutParams();
        // Integer steps: with a 1080 px screen and 9 px spacing, (1080 - 9) / 2 = 535 per column,
        // then 535 * 34 / 64 = 284 px high.
        params.height = (FZUtils.getScreenWidth(context) - (columnCount - 1) * itemSpacing) / columnCount * 34 / 64;
        coverLayout.setLayoutParams(params);
    }

    private void applyItemPadding(int position) {
        // Even positions are the left column and get half the spacing on the right; odd positions
        // get it on the left, e.g. 9 px spacing gives 4 + 4 = 8 px between columns after integer
        // halving.
        if ((position % columnCount) == 0) {
            itemView.setPadding(0, 0, itemSpacing / 2, 0);
        } else {
            itemView.setPadding(itemSpacing / 2, 0, 0, 0);
        }
    }
}

/*
 * Binds one course to a horizontal row. initView looks up the cover, title, description and price
 * views once, and bindData casts the item to MoreMainCourse and fills those views. The cover loads
 * center-cropped with rounded corners. The price area switches between a free label and the VIP
 * price shown next to the original price.
 */
package com.fz.module.maincourse.moreMainCourseList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class MoreMainCourseHoriVH extends BaseViewHolder {
    /**
     * Robust patch hook. While it is null, every PatchProxy.proxy check in this class reports
     * unsupported and the method body runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView coverView;              //封面图片
    private TextView titleView;               //课程标题
    private TextView priceTextView;
    private TextView priceView;
    private TextView originPriceView;
    private TextView describeView;

    private void bindViews(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 12219, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each lookup needs the layout from getLayoutId to contain these ids, because an id it
        // lacks leaves the field null and bindCourse then throws on it.
        coverView = (ImageView) itemView.findViewById(R.id.cover);
        titleView = (TextView) itemView.findViewById(R.id.title);
        describeView = (TextView) itemView.findViewById(R.id.describe);
        priceTextView = (TextView) itemView.findViewById(R.id.price_text);
        priceView = (TextView) itemView.findViewById(R.id.price);
        originPriceView = (TextView) itemView.findViewById(R.id.orgin_price);
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 12220, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast needs the adapter to hand over MoreMainCourse items, and any other type throws
        // ClassCastException.
        bindCourse((MoreMainCourse) data, position);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 12217, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        bindViews(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_course_video_hori;
    }

    public void bindCourse(MoreMainCourse course, int position) {
        if (PatchProxy.proxy(new Object[]{course, new Integer(position)}, this, changeQuickRedirect, false, 12218, new Class[]{MoreMainCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader imageLoader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        // Passed as setRoundRadius, a 6dp value in pixels, for example 18px on a 3x-density screen.
        options.setRoundRadius(FZUtils.dpToPx(context, 6));
        options.setUrl(course.getPic());
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        imageLoader.load(coverView, options);
        titleView.setText(course.getTitle());
        describeView.setText(course.getDescription());
        // A course whose price is exactly 0 shows the free label and hides the price prefix view.
        // The original-price text is cleared because a recycled holder may still show a paid
        // course's text.
        if (course.isFree()) { //免费
            priceTextView.setVisibility(View.GONE);
            originPriceView.setText("");
            priceView.setText(R.string.module_maincourse_free);
            priceView.setPadding(FZUtils.dpToPx(context, 12), 0, 0, 0);
        } else {
            //SVIP价
            priceTextView.setVisibility(View.VISIBLE);
            // Resets the 12dp left padding set in the free branch, so a recycled row does not keep
            // that offset.
            priceView.setPadding(FZUtils.dpToPx(context, 0), 0, 0, 0);
            try {
                priceView.setText(String.valueOf(course.getVipPrice()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Prints the full price in float form after the label, so a price of 99 shows as
            // "99.0". The VIP price above is shown in the same float form.
            originPriceView.setText(String.format("原价:%s", course.getPrice()));
        }

    }
}

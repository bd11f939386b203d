/*
 * Fills a course tag label from an ICourseVideo, choosing text and background in priority order:
 * payment, then VIP, then everything else. Payment and VIP each pick an album or plain string.
 * Otherwise an album gets the album string, and a plain course shows its own tag, or hides the
 * label when that tag is empty.
 */
package com.fz.module.home.common.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fz.module.home.R;
import com.fz.module.home.common.bean.ICourseVideo;

public class CourseTagHelper {
    /**
     * Only tvTag is null-checked; data is dereferenced directly and must not be null.
     */
    public static void setCourseTag(ICourseVideo data, TextView tvTag) {
        if (tvTag != null) {
            tvTag.setVisibility(View.VISIBLE);
            if (data.isPayment()) {
                tvTag.setBackgroundResource(R.color.c12);
                if(data.isAlbum()){
                    tvTag.setText(R.string.module_home_payment_album);
                }else {
                    tvTag.setText(R.string.module_home_payment);
                }
            } else if (data.isVip()) {
                tvTag.setBackgroundResource(R.color.c11);
                if(data.isAlbum()){
                    tvTag.setText(R.string.module_home_vip_course_album);
                }else {
                    tvTag.setText(R.string.module_home_vip_course);
                }
            } else {
                // For a free, non-VIP album, the album string wins over any tag text the course
                // carries.
                if (data.isAlbum()) {
                    tvTag.setBackgroundResource(R.color.c1);
                    tvTag.setText(R.string.module_home_course_album);
                }else if (TextUtils.isEmpty(data.getTag())) {
                    // This hides the view; it is made visible again above, so a reused
                    // view shows the tag for the next course that has one.
                    tvTag.setVisibility(View.GONE);
                }else {
                    tvTag.setText(data.getTag());
                    tvTag.setBackgroundResource(R.color.c1);
                }
            }
        }
    }
}

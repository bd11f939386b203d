/*
 * Turns a course item's flags into a label. bindTagView writes text, background and visibility
 * straight onto a TextView. applyVideoTag, applyAudioTag and setBuyTag instead store a tag string
 * and a color resource on the item for later display. The checks run in a fixed priority, roughly
 * time-limited free, then needs purchase, then VIP or SVIP, then the rest, and the first match
 * wins. bindCourseTag puts a purchased-album label in front of bindTagView.
 */
package refactor.common.baseUi;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prilavex.peiyin.IShowDubbingApplication;

import refactor.business.main.model.bean.FZCourse;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.utils.FZUtils;

public class FZCourseTag {

    public static void bindTagView(FZICourseVideo courseVideo,TextView tvTag) {

        // Reset to visible first, so a reused TextView that an earlier call hid shows again.
        tvTag.setVisibility(View.VISIBLE);
        // Each early return fixes the priority: an item that is both time-limited free and needs
        // purchase gets only the time-limited label.
        if (courseVideo.isTimeLimitFree()){
            tvTag.setBackgroundResource(2131231298);
            tvTag.setText("限时免费");
            return;
        }

        if (courseVideo.isNeedBuy()){
            //待购买
            tvTag.setBackgroundResource(2131231297);
            if (courseVideo.isAudio()){
                tvTag.setText("付费音频");
            } else if (courseVideo.isAlbum()){
                tvTag.setText(2131823116);
            } else {
                tvTag.setText(2131823115);
            }
            return;
        }

        if (courseVideo.isVip() || courseVideo.isSvip()){
            tvTag.setBackgroundResource(2131231299);

            if (courseVideo.isAlbum()){
                // When both isVip and isSvip are true, the SVIP text wins because the ternary
                // tests isSvip.
                tvTag.setText(courseVideo.isSvip() ? "SVIP专享" : "VIP专享");
            } else if (courseVideo.isFree()) {
                tvTag.setText(2131821249);
                // Set after the VIP background above, so free items in this branch end up with
                // this other background.
                tvTag.setBackgroundResource(2131231295);
            } else if (courseVideo.isAudio()){
                tvTag.setText(courseVideo.isSvip() ? "SVIP音频" : "VIP音频");
            } else {
                tvTag.setText(courseVideo.isSvip() ? "SVIP视频" : "VIP视频" );
            }

        } else {
            if (courseVideo.isAlbum()){
                tvTag.setBackgroundResource(2131231292);
                tvTag.setText(2131821004);
            } else if (courseVideo.isFreeEvalTime() > 0){
                tvTag.setText("评分限免");
                tvTag.setBackgroundResource(2131231294);
            } else if (courseVideo.isAudio()){
                tvTag.setText("音频");
                tvTag.setBackgroundResource(2131231295);
            } else if (TextUtils.isEmpty(courseVideo.getTag())){
                // The only branch here that hides the tag; the others show it.
                tvTag.setVisibility(View.GONE);
            } else {
                tvTag.setText(courseVideo.getTag());
                tvTag.setBackgroundResource(2131231295);
            }
        }
    }

    /**
     * Null is ignored. Albums are tested before needs purchase, so a paid album gets a different
     * string resource than a paid non-album item. The time-limited branch and the final empty-tag
     * branch set no color, leaving whatever color resource the item already had.
     */
    public static void applyVideoTag(FZICourseVideo courseVideo){

        if (courseVideo == null){
            return;
        }

        Context ctx = IShowDubbingApplication.getInstance().getAppContext();

        if (courseVideo.isTimeLimitFree()){
            courseVideo.setTag("限时免费");
        } else if (courseVideo.isAlbum()){
            if (courseVideo.isNeedBuy()){
                courseVideo.setTagColorResId(2131099718);
                courseVideo.setTag(ctx.getString(2131823116));
            } else if (courseVideo.isVip()){
                courseVideo.setTagColorResId(2131099716);
                courseVideo.setTag(ctx.getString(2131824283));
            } else {
                courseVideo.setTagColorResId(2131099714);
                courseVideo.setTag(ctx.getString(2131821004));
            }
        } else if (courseVideo.isNeedBuy()){
            courseVideo.setTagColorResId(2131099718);
            courseVideo.setTag(ctx.getString(2131823115));
        } else if (courseVideo.isVip() || courseVideo.isSvip()){
            courseVideo.setTagColorResId(2131099716);
            courseVideo.setTag(courseVideo.isSvip() ? "SVIP视频" : "VIP视频");
        } else {
            courseVideo.setTag("");
        }
    }

    /**
     * The audio counterpart of applyVideoTag, with the audio texts that bindTagView shows.
     */
    public static void applyAudioTag(FZICourseVideo courseVideo){

        if (courseVideo == null){
            return;
        }

        if (courseVideo.isTimeLimitFree()){
            courseVideo.setTag("限时免费");
        } else if (courseVideo.isNeedBuy()){
            courseVideo.setTagColorResId(2131099718);
            courseVideo.setTag("付费音频");
        } else if (courseVideo.isVip() || courseVideo.isSvip()){
            courseVideo.setTagColorResId(2131099716);
            courseVideo.setTag(courseVideo.isSvip() ? "SVIP音频" : "VIP音频");
        } else {
            courseVideo.setTag("");
        }
    }

    /**
     * Looks only at purchase state. Items needing purchase get a string and a color; every other
     * non-null item gets an empty tag with its color unchanged.
     */
    public static void setBuyTag(FZICourseVideo courseVideo){
        if (courseVideo == null){
            return;
        }

        Context ctx = IShowDubbingApplication.getInstance().getAppContext();

        if (courseVideo.isNeedBuy()){
            courseVideo.setTagColorResId(2131099714);
            courseVideo.setTag(ctx.getString(2131823591));
        } else {
            courseVideo.setTag("");
        }
    }

    public static void bindCourseTag(FZCourse course, TextView tvTag) {

        // A bought album shows the purchased label unless its tag is exactly the literal tested
        // below, in which case the normal bindTagView rules apply. Items not bought always go
        // through bindTagView.
        if (course.isAlbumIsBuy()){
            if (!FZUtils.isStringEmpty(course.getTag()) && "免费试听".equals(course.getTag())){
                bindTagView(course,tvTag);
                return;
            }
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText("已购");
            tvTag.setBackgroundResource(2131231295);
            return;
        }

        bindTagView(course,tvTag);
    }
}

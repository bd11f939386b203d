/*
 * Picks a course tag's text, background and visibility from a video's flags. applyTag tests the
 * flags in a fixed order: limited-time free, need-to-buy, VIP or SVIP, album, free evaluation
 * time, audio, and finally the item's own tag text. It stops at the first match, so an item with
 * several flags shows only the earliest one.
 */
package com.fz.module.common.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fz.module.common.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCourseTag {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface FZICourseVideoTag{

        /**
         * 标签
         * @return 标签文案
         */
        String getTag();

        /**
         * 专辑
         * @return 是否是专辑
         */
        boolean isAlbum();

        /**
         * 是否音频
         * @return 是否是音频
         */
        boolean isAudio();

        /**
         * 计时评分限免时段
         * @return 计时评分限免时段
         */
        long isFreeEvalTime();

        /**
         * 是否限时免费
         * @return 是否限时免费
         */
        boolean isTimeLimitFree();
        /**
         * 是否免费
         * @return 是否免费
         */
        boolean isFree();
        /**
         * 是否需要购买
         * @return 是否需要购买
         */
        boolean isNeedBuy();
        /**
         * 是否是vip课程
         * @return 是否是vip课程
         */
        boolean isVip();
        /**
         * 是否是svip课程
         * @return 是否是svip课程
         */
        boolean isSvip();
    }

    /**
     * Sets white text. A null view is skipped, and any exception raised while applying the color
     * is ignored.
     */
    static void applyWhiteTextColor(TextView tvTag) {
        if (PatchProxy.proxy(new Object[]{tvTag}, null, changeQuickRedirect, true, 2569, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (tvTag == null) {
            return;
        }
        try {
            tvTag.setTextColor(Color.parseColor("#ffffff"));
        } catch (Exception unused) {
        }
    }

    public static void applyTag(FZICourseVideoTag video, TextView tvTag) {
        if (PatchProxy.proxy(new Object[]{video, tvTag}, null, changeQuickRedirect, true, 2570, new Class[]{FZICourseVideoTag.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        applyWhiteTextColor(tvTag);
        // The view is made visible first because only the empty-tag branch below hides it; without
        // this step, a view hidden by an earlier call would stay hidden.
        tvTag.setVisibility(View.VISIBLE);
        if (video.isTimeLimitFree()) {
            tvTag.setBackgroundResource(R.drawable.bg_tag_time_limit_free);
            tvTag.setText("限时免费");
            return;
        }
        // All paid items share the pay background. The label prefers audio over album over video,
        // so a paid audio album reads as paid audio.
        if (video.isNeedBuy()) {
            tvTag.setBackgroundResource(R.drawable.bg_tag_pay);
            if (video.isAudio()) {
                tvTag.setText("付费音频");
                return;
            } else if (video.isAlbum()) {
                tvTag.setText("付费专辑");
                return;
            } else {
                tvTag.setText("付费视频");
                return;
            }
        } else if (video.isVip() || video.isSvip()) {
            tvTag.setBackgroundResource(R.drawable.bg_tag_vip);
            if (video.isAlbum()) {
                tvTag.setText(video.isSvip() ? "SVIP专享" : "VIP专享");
                return;
            } else if (video.isFree()) {
                tvTag.setText("免费试听");
                tvTag.setBackgroundResource(R.drawable.bg_tag_free_purchased);
                return;
            } else if (video.isAudio()) {
                tvTag.setText(video.isSvip() ? "SVIP音频" : "VIP音频");
                return;
            } else {
                tvTag.setText(video.isSvip() ? "SVIP视频" : "VIP视频");
                return;
            }
        } else if (video.isAlbum()) {
            tvTag.setBackgroundResource(R.drawable.bg_tag_album);
            tvTag.setText("专辑");
        } else if (video.isFreeEvalTime() > 0) {
            tvTag.setText("评分限免");
            tvTag.setBackgroundResource(R.drawable.bg_tag_free_eval_time);
        } else if (video.isAudio()) {
            tvTag.setText("音频");
            tvTag.setBackgroundResource(R.drawable.bg_tag_free_purchased);
        } else if (TextUtils.isEmpty(video.getTag())) {//没有标签文案时隐藏
            tvTag.setVisibility(View.GONE);
        } else {
            // Only this branch uses the caller's own tag text as the label.
            tvTag.setText(video.getTag());
            tvTag.setBackgroundResource(R.drawable.bg_tag_free_purchased);
        }
    }
}

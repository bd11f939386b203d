/*
 * Shows scrolling comment lines across three stacked tracks. Each added item gets an emoji text
 * view from FZEmojiTextView.obtain, sized to its measured text and placed on the next track in
 * turn. Once laid out, the view slides for five seconds from an offset of the screen width to
 * minus its own width. When the slide ends, the view is removed and passed to recycle().
 */
package refactor.common.baseUi.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.fz.lib.utils.FZUtils;

import refactor.business.dub.model.bean.DanMu;

public class DanMuView extends FrameLayout {
    /**
     * Height of one track, 30dp; items are stacked at multiples of it.
     */
    private int trackHeight;

    public DanMuView(Context context) {
        this(context, null);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanMuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        trackHeight = FZUtils.dpToPx(context, 30);
        paint = new Paint();
        paint.setTextSize(FZUtils.dpToPx(context, 16));
    }

    private Paint paint;
    /**
     * Counts items shown since the last clear; the track is chosen from it by modulo 3.
     */
    private int danMuCount;
    public void addDanMu(DanMu danMu){
        showDanMu(danMu);
    }

    private void showDanMu(DanMu danMu) {
        // Empty content is dropped without advancing the track counter.
        if(FZUtils.isEmpty(danMu.getContent())) return;

        final FZEmojiTextView danMuTv = FZEmojiTextView.obtain(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                measureTextWidth(paint, danMu.getContent()), LayoutParams.WRAP_CONTENT);
        // Tracks cycle 0, 1, 2. The fifth item has danMuCount 4, and 4 % 3 = 1, so its top margin
        // is one trackHeight, 30dp.
        params.topMargin = danMuCount % 3 * trackHeight;
        danMuTv.setTextSize(16);
        // Line breaks become spaces so the text stays on one line within the measured width.
        danMuTv.setText(danMu.getContent().replace("\r", " ").replace("\n", " "));
        danMuTv.setTextColor(Color.WHITE);
        addView(danMuTv, params);

        danMuTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The view's width is only known after layout. The listener removes itself so the
                // animation is started only once.
                danMuTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Animation animation = createMoveAnimation(FZUtils.getScreenWidth(getContext()),
                        -danMuTv.getWidth());
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override public void onAnimationStart(Animation animation) {

                    }

                    @Override public void onAnimationEnd(Animation animation) {
                        removeView(danMuTv);
                        danMuTv.recycle();
                    }

                    @Override public void onAnimationRepeat(Animation animation) {

                    }
                });
                danMuTv.startAnimation(animation);
            }
        });

        danMuCount++;
    }

    /**
     * Sums each character's width rounded up, plus 5dp slack. For example, widths 8.2 and 9.0 give
     * 9 + 9 = 18 px plus 5dp.
     */
    private int measureTextWidth(Paint paint, String content) {
        int textWidth = 0;
        if (null != content && content.length() > 0) {
            int len = content.length();
            float[] widths = new float[len];
            paint.getTextWidths(content, widths);
            for (int j = 0; j < len; j++) {
                // 使用 Math.ceil() 是把小数点后所有的数，无论大小，一律进 1
                textWidth += (int) Math.ceil(widths[j]);
            }
        }
        return textWidth + FZUtils.dpToPx(getContext(), 5);
    }

    /**
     * Cancelling fires onAnimationEnd, which removes and recycles each animating child; the counter reset
     * puts the next item on the top track.
     */
    public void clearDanMus(){
        danMuCount = 0;
        for(int i = getChildCount() - 1 ; i >= 0 ; i--){
            Animation animation = getChildAt(i).getAnimation();
            if(animation != null) animation.cancel();
        }
    }

    private Animation createMoveAnimation(int from, int to) {
        TranslateAnimation animation = new TranslateAnimation(from, to, 0, 0);
        animation.setDuration(5 * 1000);
        animation.setInterpolator(new LinearInterpolator());
        // Keeps the view at its off-screen end position until onAnimationEnd removes it.
        animation.setFillAfter(true);
        return animation;
    }
}

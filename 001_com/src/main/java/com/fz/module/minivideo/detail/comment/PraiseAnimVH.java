/*
 * A view holder for a praise overlay that is added into a RelativeLayout at a given point, tilted
 * to a random angle, and then plays two Lottie animations. Callers use showAtPosition first, then
 * playAnimation, and tear down with stopAnimation and removeFromParent. The listener given to the
 * constructor receives lottieMain's animator events.
 */
package com.fz.module.minivideo.detail.comment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fz.lib.utils.FZUtils;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.databinding.ModuleMinivideoVhPraiseAnimBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.Random;

public class PraiseAnimVH extends BaseViewHolder {
    private ModuleMinivideoVhPraiseAnimBinding binding;
    private final Animator.AnimatorListener listener;
    private int clickCount;

    public PraiseAnimVH(Animator.AnimatorListener listener) {
        this.listener = listener;
    }

    /**
     * This returns false without changes while the view is already attached, so a second call
     * cannot add it twice; ViewGroup.addView throws for a child that already has a parent.
     */
    public boolean showAtPosition(RelativeLayout parentLayout, int x, int y) {
        if (itemView.getParent() != null) {
            return false;
        }
        parentLayout.addView(itemView);
        // The overlay is a fixed 175 dp square, whatever the size of the parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(FZUtils.dp2px(context, 125 + 50), FZUtils.dp2px(context, 125 + 50));
        // x and y become left and top margins in pixels, so they place the overlay's top-left
        // corner, not its center.
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        itemView.setLayoutParams(layoutParams);


        float[] values = new float[]{-30, -20, 0, 20, 30};
        AnimatorSet animatorSet = new AnimatorSet();
        // nextInt(values.length) picks indices 0 to 4, so any of -30, -20, 0, 20 or 30 degrees can
        // occur. With a single value and zero duration the view is simply set to that angle.
        animatorSet.play(createRotationAnimator(itemView,  values[new Random().nextInt(values.length)]));
        animatorSet.start();
        return true;
    }

    @Override
    public void bindData(Object data, int position) {

    }

    @Override
    public void initView(View view) {
        // binding is assigned only here, so playAnimation and stopAnimation need initView to have
        // run first.
        binding = ModuleMinivideoVhPraiseAnimBinding.bind(view);
        binding.lottieMain.setAnimation("module_minivideo_praise_main.json");
        binding.lottieMain.addAnimatorListener(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_minivideo_vh_praise_anim;
    }

    public void stopAnimation() {
        binding.lottieStar.cancelAnimation();
        binding.lottieMain.cancelAnimation();
    }

    public void removeFromParent() {
        if (itemView.getParent() != null) {
            ((ViewGroup) itemView.getParent()).removeView(itemView);
        }
    }

    public void playAnimation() {
        // clickCount counts plays on this holder and alternates the star asset: the first play
        // (count 1, odd) uses star2, the second uses star1, and so on.
        clickCount++;
        binding.lottieStar.setAnimation(clickCount % 2 == 0 ? "module_minivideo_praise_star1.json" : "module_minivideo_praise_star2.json");
        binding.lottieStar.playAnimation();
        binding.lottieMain.playAnimation();
    }

    private ObjectAnimator createRotationAnimator(View view, float... values) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "rotation", values);
        // With zero duration the rotation takes effect at once instead of animating.
        objectAnimator.setDuration(0);
        objectAnimator.setStartDelay(0);
        objectAnimator.setInterpolator(PraiseInterpolator.INSTANCE);
        return objectAnimator;
    }
}

/*
 * Shows one picture option: an image, a word and its transformed form, plus a status mark.
 * initView sizes the cell from the screen width at a 160:90 ratio. bind first lets the parent
 * apply the type-code hook, then loads the picture and sets the texts. A selected option is then
 * animated: a right one scales its image toward the location point, and a wrong one fades out. The
 * listener given to the constructor is told when the scale ends.
 */
package com.fz.module.lightlesson.exercise.pickOption.option;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;

public class PicturePickOptionVH<D extends PicturePickOption> extends PickOptionVH {

    private ImageView optionImage;
    private TextView wordText, transformText;
    private ImageView statusImage;

    private LoaderOptions loaderOptions;

    /**
     * The target point, read as x from index 0 and y from index 1. It must hold two entries
     * whenever a right, selected option is bound.
     */
    private int[] location;
    /**
     * Selects the scale pivot: 0 is top-left, 1 top-right, 2 bottom-left, and any other value
     * bottom-right.
     */
    private int animType = 0;

    /**
     * Called only when the scale animation ends, so only a right answer notifies the owner; the
     * fade never does.
     */
    private AnimationListener animationListener;


    public PicturePickOptionVH(int[] location, int animType, AnimationListener animationListener) {
        this.location = location;
        this.animType = animType;
        this.animationListener = animationListener;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // Created once per holder and reused by every bind, which overwrites its URL and
        // transformations each time.
        loaderOptions = Injection.createDefaultOptions();

        optionImage = view.findViewById(R.id.img_option);
        wordText = view.findViewById(R.id.tv_word);
        transformText = view.findViewById(R.id.tv_word_transform);

        view.findViewById(R.id.layout_word);

        View optionLayout = view.findViewById(R.id.layout_option);

        ViewGroup.LayoutParams layoutParams = optionLayout.getLayoutParams();
        // Example: on a 1080 px screen at density 3, 55 dp is 165 px. The width is then (1080 -
        // 165) / 2 = 457 and the height 457 * 90 / 160 = 257, both by integer division.
        int width = (FZUtils.getScreenWidth(context) - FZUtils.dip2px(context, 55)) / 2;
        int height = width * 90 / 160;
        layoutParams.width = width;
        layoutParams.height = height;
        optionLayout.setLayoutParams(layoutParams);

        statusImage = view.findViewById(R.id.img_status);
    }

    @Override
    public void showNormal() {
        super.showNormal();
        // Hides the wrong mark, so a recycled cell that last showed a wrong option appears plain.
        statusImage.setVisibility(View.GONE);
    }

    @Override
    public void showRight() {
        // Nothing is shown for a right answer here; the status icon is hidden, and the scale
        // animation in bind marks it.
        super.showRight();
        statusImage.setVisibility(View.GONE);
    }

    @Override
    public void showWrong() {
        super.showWrong();
        statusImage.setVisibility(View.VISIBLE);
        statusImage.setImageResource(R.mipmap.light_lesson_wrong);
    }

    @Override
    public void bindData(Object data, int position) {
        // The cast erases to PicturePickOption, so data of any other type throws
        // ClassCastException here.
        bind((D) data, position);
    }

    public void bind(D data, int position) {
        // The type-code hook runs before the image, texts and animations are set.
        super.bindData(data, position);

        ImageLoader imageLoader = ImageLoader.getInstance();
        loaderOptions.setUrl(data.getPicture());
        loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        // A 5 dp corner radius is converted to pixels for the ROUND transformation.
        loaderOptions.setRoundRadius(FZUtils.dip2px(context, 5));
        imageLoader.load(optionImage, loaderOptions);

        // Empty word fields clear the old text, so a recycled cell shows no text from an earlier
        // option.
        if (!FZUtils.isEmpty(data.getWord())) {
            wordText.setText(data.getWord());
        } else {
            wordText.setText("");
        }
        if (!FZUtils.isEmpty(data.getWordTransform())) {
            transformText.setText(data.getWordTransform());
        } else {
            transformText.setText("");
        }

        // Only selected options animate; an unselected option keeps just the styling its type hook
        // gave it.
        if (data.getSelected()) {
            if (data.getType() == 1) {
                //正确答案
                startScaleAnimation();
            } else {
                //错误答案
                startFadeAnimation();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_pick_option_picture;
    }


    private void startFadeAnimation() {
        // Fades to fully transparent over 700 ms. Fill-after keeps the image hidden instead of
        // snapping back when the animation ends.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(700);
        alphaAnimation.setFillAfter(true);

        optionImage.startAnimation(alphaAnimation);
    }

    private void startScaleAnimation() {
        // Each factor is the target coordinate plus a small dp offset, divided by the image's
        // current size. Example: location[0] 300 px plus 6 px (2 dp at density 3) over width 457
        // gives toX ≈ 0.67. The image must already be laid out, since a zero size makes the factor
        // infinite.
        float toX = (float) (location[0] + FZUtils.dip2px(context, 2)) / optionImage.getWidth();
        float toY = (float) (location[1] + FZUtils.dip2px(context, 10)) / optionImage.getHeight();

        Animation scaleAnimation = new ScaleAnimation(1f, toX, 1f, toY, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);

        // the pivot corner depends on the animation type
        if (animType == 0) {
            scaleAnimation = new ScaleAnimation(1f, toX, 1f, toY, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        } else if (animType == 1) {
            scaleAnimation = new ScaleAnimation(1f, toX, 1f, toY, Animation.ABSOLUTE, optionImage.getWidth(), Animation.ABSOLUTE, 0);
        } else if (animType == 2) {
            scaleAnimation = new ScaleAnimation(1f, toX, 1f, toY, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, optionImage.getHeight());
        } else {
            scaleAnimation = new ScaleAnimation(1f, toX, 1f, toY, Animation.ABSOLUTE, optionImage.getWidth(), Animation.ABSOLUTE, optionImage.getHeight());
        }


        // The wrong mark is cleared so it is not left showing while the image scales.
        statusImage.setVisibility(View.GONE);

        scaleAnimation.setDuration(800);
        scaleAnimation.setFillAfter(true);

        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Fires after the 800 ms scale; fill-after holds the final size and position.
                animationListener.onAnimationEnd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        optionImage.startAnimation(scaleAnimation);
    }


    /**
     * Lets the owner of the option list learn when a right option's scale animation has finished.
     */
    public interface AnimationListener {
        void onAnimationEnd();
    }
}

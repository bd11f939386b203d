/*
 * Shows a locally cached GIF full screen, growing it out of the rectangle passed as the intent's
 * source bounds and shrinking it back on exit. onCreate looks up the URL extra's cache file
 * through BookSdkManager and finishes early when the file is missing or cannot be decoded.
 * Otherwise it sizes the ImageView from the GIF's intrinsic size, the ratio extra and the screen
 * density, then calls onUiReady. A one-shot pre-draw listener measures the laid-out view,
 * prepareScene turns the two rectangles into scale and offset values, and the enter animation
 * starts from them. The exit animation reuses those values and finishes with no window transition,
 * triggered by back presses and by taps on the background.
 */
package com.velvalix.booksdk.ui;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.view.ViewPropertyAnimatorCompatSet;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.velvalix.booksdk.BookSdkManager;
import com.velvalix.booksdk.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

public class GifActivity extends BaseAppCompatActivity {

    /**
     * Intent extra keys: ARG_URL is resolved to a cache file and ARG_SIZE holds a scale factor
     * that defaults to 1.
     */
    public static final String ARG_URL = "gif_url";
    public static final String ARG_SIZE = "gif_ratio";

    private static final long DURATION = 300L;
    private static final Interpolator interpolator = new DecelerateInterpolator();


    private String gifUrl;
    private GifDrawable gifDrawable;
    private SystemUiHelper systemUiHelper;
    private View bgLayout;
    private ImageView imageView;
    private Rect fromRect;
    private float ratio; //图片大小比例
    private float density;
    private int screenW;
    private int screenH;
    /**
     * scaleX through deltaY are written by prepareScene and read by both animations, so the exit
     * returns the image to the rectangle it came from.
     */
    private float scaleX;
    private float scaleY;
    private int deltaX;
    private int deltaY;
    private AnimationListener animationListener = new AnimationListener() {
        @Override
        public void onAnimationCompleted(int loopNumber) {

        }
    };

    /**
     * Geometry waits for the first pre-draw, when layout has given the ImageView its final bounds;
     * the listener removes itself, so the scene is measured and animated only once.
     */
    private void onUiReady() {
        imageView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                        prepareScene();
                        runEnterAnimation();
                        // Returning true lets this frame draw with the starting transform already
                        // applied.
                        return true;
                    }
                });
        gifDrawable.start();
        imageView.setImageDrawable(gifDrawable);
    }

    /**
     * Maps the laid-out view back onto the source rectangle: with fromRect 100x50 at (20, 300) and
     * the view 400x200 at (0, 100), both scales are 0.25, deltaX is 20 and deltaY is 200.
     */
    private void prepareScene() {
        Rect toRect = new Rect();
        imageView.getGlobalVisibleRect(toRect);
        scaleX = 1.0f * fromRect.width() / toRect.width();
        scaleY = 1.0f * fromRect.height() / toRect.height();
        deltaX = fromRect.left - toRect.left;
        deltaY = fromRect.top - toRect.top;
    }


    private void runEnterAnimation() {

        // A top-left pivot keeps the left and top edges fixed while scaling, so the translation
        // alone moves the image onto fromRect.
        imageView.setPivotX(0);
        imageView.setPivotY(0);
        imageView.setScaleX(scaleX);
        imageView.setScaleY(scaleY);
        imageView.setTranslationX(deltaX);
        imageView.setTranslationY(deltaY);
        imageView.setAlpha(0.8f);
        bgLayout.setAlpha(0.1f);


        ViewPropertyAnimatorCompat animatorCompat1 = ViewCompat.animate(imageView)
                .alpha(1.0f)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .translationX(0)
                .translationY(0);


        ViewPropertyAnimatorCompat animatorCompat2 = ViewCompat.animate(bgLayout)
                .alpha(1.f);

        // Both animators share the duration and interpolator, so the image and background change
        // together over 300 ms.
        ViewPropertyAnimatorCompatSet set = new ViewPropertyAnimatorCompatSet();
        set.play(animatorCompat1).play(animatorCompat2).setDuration(DURATION)
                .setInterpolator(interpolator).start();
    }


    private void runExitAnimation() {

        ViewPropertyAnimatorCompat animatorCompat1 = ViewCompat.animate(imageView)
                .alpha(0.8f)
                .scaleX(scaleX)
                .scaleY(scaleY)
                .translationX(deltaX)
                .translationY(deltaY);


        ViewPropertyAnimatorCompat animatorCompat2 = ViewCompat.animate(bgLayout)
                .alpha(0.1f)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        overridePendingTransition(0, 0);
                    }
                });

        ViewPropertyAnimatorCompatSet set = new ViewPropertyAnimatorCompatSet();
        set.play(animatorCompat1).play(animatorCompat2).setDuration(DURATION).setInterpolator(interpolator).start();
    }


    protected void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Scales the intrinsic size by ratio and density and keeps it if it fits the screen; otherwise
     * it fits the limiting side and keeps the aspect. For a 300x200 GIF at density 3 on a
     * 1080x1920 screen, ratio 1 gives 900x600, which fits; ratio 2 gives 1800x1200, aspect 1.5
     * exceeds 0.5625, so the result is 1080x720.
     */
    private void setImageViewSize() {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        int w = (int) (gifDrawable.getIntrinsicWidth() * ratio * density);
        int h = (int) (gifDrawable.getIntrinsicHeight() * ratio * density);
        if (w < screenW && h < screenH) {
            layoutParams.width = w;
            layoutParams.height = h;
        } else {
            //压缩
            float ratio = (w * 1.0f) / h; //宽高比
            if (ratio > (screenW * 1.0f) / screenH) {
                layoutParams.width = screenW;
                layoutParams.height = (int) (screenW / ratio);
            } else {
                layoutParams.width = (int) (screenH * ratio);
                layoutParams.height = screenH;
            }
        }
        imageView.setLayoutParams(layoutParams);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        gifUrl = intent.getStringExtra(ARG_URL);
        File f = BookSdkManager.getInstance().getCacheFile(gifUrl);
        // Leaves before setContentView when the file is missing, so no views or drawable exist
        // after this return.
        if (!f.exists()) {
            toast("动图文件不存在");
            finish();
            return;
        }
        density = getResources().getDisplayMetrics().density;
        ratio = intent.getFloatExtra(ARG_SIZE, 1.f);
        fromRect = intent.getSourceBounds();
        setContentView(R.layout.activity_gif);
        bgLayout = findViewById(R.id.bg_layout);
        imageView = findViewById(R.id.gif);
        bgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        systemUiHelper = new SystemUiHelper(this, 3, 3);
        try {
            gifDrawable = new GifDrawable(f);
            // In this GIF library a loop count of 0 means the animation repeats without end.
            gifDrawable.setLoopCount(0);
            gifDrawable.addAnimationListener(animationListener);
        } catch (IOException e) {
            e.printStackTrace();
            toast("加载动图出错");
            finish();
            return;
        }
        Point p = new Point();
        getWindowManager().getDefaultDisplay().getSize(p);
        screenW = p.x;
        screenH = p.y;
        setImageViewSize();
        onUiReady();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so system UI is hidden again after returning to the activity.
        systemUiHelper.hide();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the onCreate paths that finish before a drawable was decoded;
        // recycle frees the decoded frames, and nulling the field prevents a second recycle.
        if (gifDrawable != null) {
            gifDrawable.stop();
            gifDrawable.recycle();
            gifDrawable = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling, so the activity finishes only from the exit
        // animation's end action.
        runExitAnimation();
    }
}

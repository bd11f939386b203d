/*
 * Sizes itself to the largest box with the video's aspect ratio that fits the measure specs.
 * setVideoSize requests a new layout only when the size actually changes.
 */
package fm.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * TextureView that keeps the video's aspect ratio inside the space it is given.
 */
public class ResizeTextureView extends TextureView {

    private int videoWidth;
    private int videoHeight;

    public ResizeTextureView(Context context) {
        this(context, null);
    }

    public ResizeTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSize(int width, int height) {
        if (videoWidth != width || videoHeight != height) {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        // Until the size is known both values are 0, and the view keeps whatever size the specs
        // give.
        if (videoWidth > 0 && videoHeight > 0) {
            // Compares the two ratios by cross-multiplying. For a 1920x1080 video in a 1080x1920
            // space, 1920*1920 is greater than 1080*1080, so the video is relatively wider and
            // height becomes 1080*1080/1920 = 607.
            if (videoWidth * height > width * videoHeight) {
                height = width * videoHeight / videoWidth;
            } else if (videoWidth * height < width * videoHeight) {
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }
}

package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import com.fz.lib.media.video.FZSimpleExoVideoView;
import com.fz.lib.ui.view.seekbar.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Library views that no job's steps reach: the plain video view's small play button shows an icon while playing and
 * while paused; the seek bar's bubble keeps its text colour when its text size is set after it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaLibViewsTest {

    @Test
    public void smallPlayButtonShowsAnIcon() {
        FZSimpleExoVideoView video = new FZSimpleExoVideoView.Builder().build(RuntimeEnvironment.getApplication());
        ImageView small = video.findViewById(com.fz.lib.media.R.id.imgPlaySmall);
        video.start(false);
        assertNotNull("playing", small.getDrawable());
        video.pause();
        assertNotNull("paused", small.getDrawable());
    }

    @Test
    public void bubbleTextKeepsItsColourWhenTheTextSizeIsSet() {
        BubbleSeekBar bar = new BubbleSeekBar(RuntimeEnvironment.getApplication());
        bar.getConfigBuilder().enableAlwaysShowBubble().setBubbleTextColor(Color.RED).setTextSize(20).apply();
        List<Integer> colours = new ArrayList<>();
        bar.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                colours.add(paint.getColor());
            }
        });
        assertEquals(Collections.singletonList(Color.RED), colours);
    }
}

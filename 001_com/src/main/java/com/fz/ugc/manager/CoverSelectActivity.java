/*
 * Lets the user scrub through a video and saves the chosen frame as its cover. onCreate opens the
 * "path" video in the retriever and sizes the seek bar from its duration. Each seek move decodes a
 * frame into the frame field, and confirm compresses that bitmap to the cover path. One retriever
 * serves the whole screen and is released in onDestroy.
 */
package com.fz.ugc.manager;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.fz.lib.base.activity.BaseActivity;
import com.fz.ugc.util.FZUtils;

import java.io.FileOutputStream;

/**
 * Picks a cover frame from the video at the "path" extra: the seek bar moves through the video and
 * the confirmed frame is saved as a JPEG whose path goes back as "sPath".
 */
public class CoverSelectActivity extends BaseActivity {

    /**
     * Set up once in onCreate, read by every showFrame, released in onDestroy.
     */
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    private ImageView frameView;
    /**
     * The last decoded frame, which confirm saves; it is null if the latest decode returned
     * nothing.
     */
    private Bitmap frame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        frameView = new ImageView(this);
        frameView.setAdjustViewBounds(true);
        root.addView(frameView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        SeekBar seekBar = new SeekBar(this);
        root.addView(seekBar);
        Button confirm = new Button(this);
        confirm.setText("完成");
        root.addView(confirm);
        setContentView(root);

        // If the video cannot be opened or has no duration, this stays 0, the seek bar's max
        // becomes 0 and only time 0 is ever shown.
        long durationMs = 0;
        try {
            retriever.setDataSource(getIntent().getStringExtra("path"));
            durationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Progress counts tenths of a second: a 65,432 ms video gives max 654, and progress 654
        // maps back to 65,400 ms.
        seekBar.setMax((int) (durationMs / 100));
        showFrame(0);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Runs for user drags and programmatic changes alike.
                showFrame(progress * 100L);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        confirm.setOnClickListener(v -> {
            // With no frame decoded, the screen closes without setting a result.
            if (frame == null) {
                finish();
                return;
            }
            String path = FZUtils.getCoverPath(this);
            try (FileOutputStream out = new FileOutputStream(path)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                // The result is set only if compress and the stream did not throw; otherwise the
                // screen still closes, with no result.
                setResult(RESULT_OK, new Intent().putExtra("sPath", path));
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        });
    }

    private void showFrame(long timeMs) {
        try {
            // getFrameAtTime takes microseconds, hence *1000; OPTION_CLOSEST_SYNC returns the
            // nearest sync frame, which can lie before or after the chosen time.
            frame = retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            frameView.setImageBitmap(frame);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // An exception from release is printed and dropped, so onDestroy still finishes.
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

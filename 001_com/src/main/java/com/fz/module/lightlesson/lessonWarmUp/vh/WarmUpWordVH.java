/*
 * Shows one warm-up word row, with a picture, the word, its transform text and an audio button,
 * and plays the word's audio through the AudioPlayerHelper passed to the constructor. initView
 * finds the views, sizes the picture from the screen width and registers a state listener on the
 * player. bindData stores the WarmUpWord and loads its picture. playAudio, onClick and the
 * listener read the stored word later, so initView must run before bindData, and bindData before
 * any of those. Tapping either the picture or the audio icon switches the word's audio.
 */
package com.fz.module.lightlesson.lessonWarmUp.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.lessonWarmUp.data.WarmUpWord;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WarmUpWordVH extends WarmUpVH implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView imgPicture;
    private TextView tvWord;
    private TextView tvWordTransform;
    private ImageView imgAudio;
    /**
     * Item from the latest bindData; every audio action and the state listener use it.
     */
    private WarmUpWord word;
    private AudioPlayerHelper audioPlayer;

    public WarmUpWordVH(AudioPlayerHelper audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_warm_up_word;
    }

    @Override
    public void playAudio() {
        // When the Robust patch proxy reports this method as supported, the body is skipped; each
        // method in this class opens with the same guard.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10377, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A word without an audio URL plays nothing.
        if (!FZUtils.isNullOrEmpty(word.getAudioUrl())) {
            audioPlayer.playAudio(word.getAudioUrl());
        }
    }

    @Override
    public void stopAudio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10378, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stop is issued without a URL, so it does not check which clip is currently playing.
        audioPlayer.stop();
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 10379, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Bridge for the adapter's untyped call; an item that is not a WarmUpWord makes the cast
        // throw.
        bindData((WarmUpWord) data, position);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10374, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        imgPicture = (ImageView) view.findViewById(R.id.img_picture);
        tvWord = (TextView) view.findViewById(R.id.tv_word);
        tvWordTransform = (TextView) view.findViewById(R.id.tv_word_transform);
        imgAudio = (ImageView) view.findViewById(R.id.img_audio);
        // The picture is clickable as well, so tapping the image also reaches the audio branch in
        // onClick.
        imgPicture.setOnClickListener(this);
        imgAudio.setOnClickListener(this);

        // keep the picture at a 346:195 ratio of the available width
        ViewGroup.LayoutParams layoutParams = imgPicture.getLayoutParams();
        // Available width is the screen width minus 30dp. Multiplying before dividing keeps more
        // precision in integer math: on a 1080px screen where 30dp is 90px, (1080 - 90) * 195 /
        // 346 = 557px.
        int height = (FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 30)) * 195 / 346;
        layoutParams.height = height;
        // Setting the params back on the view applies the new height.
        imgPicture.setLayoutParams(layoutParams);

        // A listener is registered once per initView; it looks up the word field when a callback
        // arrives, so it tracks whichever word is bound then.
        audioPlayer.addListener(new AudioPlayerHelper.AudioPlayListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStateChanged(String url, int state) {
                if (PatchProxy.proxy(new Object[]{url, new Integer(state)}, this, changeQuickRedirect, false, 10380, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Events for other URLs are ignored; state 1 starts the icon animation, state 4
                // stops it, and other states change nothing.
                if (url.equals(word.getAudioUrl())) {
                    switch (state) {
                        case 1:
                            LightLessonUtils.startAudioAnim(imgAudio);
                            break;
                        case 4:
                            LightLessonUtils.stopAudioAnim(imgAudio);
                            break;
                    }
                }
            }

            @Override
            public void onProgress(String url, int position, int duration) {

            }
        });
    }

    public void bindData(WarmUpWord data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 10375, new Class[]{WarmUpWord.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        word = data;
        tvWord.setText(data.getWord());
        tvWordTransform.setText(data.getTransform());
        // No audio URL hides the icon, but the picture stays clickable, which is why onClick
        // checks the URL again.
        imgAudio.setVisibility(FZUtils.isNullOrEmpty(data.getAudioUrl()) ? View.GONE : View.VISIBLE);
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        // The same rounded drawable serves as the placeholder while loading and as the error image
        // if loading fails.
        options.placeholder(R.drawable.module_lightlesson_bg_corner_8_c7);
        options.error(R.drawable.module_lightlesson_bg_corner_8_c7);
        // Center crop fills the fixed-height frame computed in initView; rounding uses the 10dp
        // corner radius set on the next line.
        options.transformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        options.cornerRadius(FZUtils.dpToPx(context, 10));
        options.url(data.getPictureUrl());
        loader.load(imgPicture, options);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10376, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Click tracking is reported on both the patched path and the normal path.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Both the icon and the picture lead here. The URL is checked because the picture can
        // still be tapped when the icon is gone.
        if (imgAudio == v || imgPicture == v) {
            String url = word.getAudioUrl();
            if (!FZUtils.isNullOrEmpty(url)) {
                audioPlayer.switchAudio(url);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

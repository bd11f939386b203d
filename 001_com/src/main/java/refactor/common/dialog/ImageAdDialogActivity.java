/*
 * Launched through createIntent, which puts the ad into the intent as a Serializable extra;
 * onCreate reads it back and lays out the screen in code, finishing at once when the extra is
 * missing. The ad image and a close icon sit in a centred vertical column, and every tap path ends
 * the activity with finish().
 */
package refactor.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prilavex.peiyin.R;

import java.io.Serializable;

import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * Image ad popup: shows the ad image over a dimmed screen; a tap on the image opens its link in
 * the in-app web view (whose intercepts open native screens), the close button just closes.
 */
public class ImageAdDialogActivity extends Activity {

    /**
     * Extra key shared by createIntent and onCreate; both must use the same key for the ad to
     * arrive.
     */
    private static final String KEY_AD = "image_ad";

    public static class ImageAd implements Serializable {
        public String imageUrl;
        public String link;

        public ImageAd(String imageUrl, String link) {
            this.imageUrl = imageUrl;
            this.link = link;
        }
    }

    public static Intent createIntent(Context context, ImageAd ad) {
        return new Intent(context, ImageAdDialogActivity.class).putExtra(KEY_AD, ad);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ImageAd ad = (ImageAd) getIntent().getSerializableExtra(KEY_AD);
        if (ad == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(0x99000000);
        int margin = FZScreenUtils.dp2px(this, 40);
        ImageView imageView = new ImageView(this);
        // With a MATCH_PARENT width less the 40dp side margins and a WRAP_CONTENT height,
        // adjustViewBounds lets the height follow the image's aspect ratio.
        imageView.setAdjustViewBounds(true);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams.setMargins(margin, 0, margin, 0);
        root.addView(imageView, imageParams);
        FZImageLoadHelper.create().loadImage(this, imageView, ad.imageUrl);
        imageView.setOnClickListener(v -> {
            // A null or empty link makes the tap just close the popup; otherwise the web page is
            // started first and this activity finishes after it.
            if (!TextUtils.isEmpty(ad.link)) {
                FZWebViewActivity.intentForUrl(this, ad.link).start();
            }
            finish();
        });
        ImageView closeView = new ImageView(this);
        closeView.setImageResource(R.drawable.ic_dialog_close);
        // The close icon is a 32dp square placed 20dp below the image.
        int size = FZScreenUtils.dp2px(this, 32);
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(size, size);
        closeParams.topMargin = FZScreenUtils.dp2px(this, 20);
        root.addView(closeView, closeParams);
        closeView.setOnClickListener(v -> finish());
        setContentView(root);
    }
}

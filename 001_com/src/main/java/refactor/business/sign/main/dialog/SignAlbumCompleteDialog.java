/*
 * Shows a dialog announcing a completed album check-in, sized relative to the screen width and
 * filled from a SignAlbumCompleteData value through a data-binding layout. onCreate inflates the
 * binding, scales the album image and the window, builds rounded image-loading options, hands
 * data, listener and options to the binding, then reports an impression event. onClick either
 * closes the dialog, or closes it, opens the share route with the same data and reports a click.
 * onCreate, onClick and both tracking methods first let a Robust patch redirect take over and skip
 * their own body when it does.
 */
package refactor.business.sign.main.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.IKeep;
import com.prilavex.peiyin.databinding.DialogSignAlbumCompleteBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import refactor.AppRouter;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class SignAlbumCompleteDialog extends AlertDialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction; onCreate binds it to the layout and onClick forwards it unchanged to
     * the share route.
     */
    private final SignAlbumCompleteData data;
    /**
     * Assigned only in onCreate, so onClick depends on the dialog having been created before any
     * click arrives.
     */
    private DialogSignAlbumCompleteBinding binding;

    public SignAlbumCompleteDialog(Context context, SignAlbumCompleteData data) {
        super(context, 2131886904);
        this.data = data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45622, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        binding = DialogSignAlbumCompleteBinding.inflate(LayoutInflater.from(getContext()));
        // Sizes are scaled from a 375-wide design: dialog 330, album image 250x140
        int dialogWidth = 330 * FZUtils.getScreenWidth(getContext()) / 375;
        ViewGroup.LayoutParams params = binding.albumImage.getLayoutParams();
        // Continuing the example, the image width is 250 * 660 / 330 = 500 px and the height 140 *
        // 500 / 250 = 280 px, keeping the 250:140 aspect ratio.
        params.width = 250 * dialogWidth / 330;
        params.height = 140 * params.width / 250;
        binding.albumImage.setLayoutParams(params);
        setContentView(binding.getRoot());

        // When the window is null the dialog keeps its default width and only the image is
        // resized.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // One rounded solid-color drawable serves as both the loading placeholder and the error
        // image, so a failed load looks the same as a pending one.
        Drawable loadingDrawable = new DrawableCreator.Builder()
                .setSolidColor(ContextCompat.getColor(getContext(), 2131099740))
                .setCornersRadius(FZUtils.dpToPx(getContext(), 6)).build();
        LoaderOptions options = new LoaderOptions();
        // The same 6 dp value used for the placeholder corner radius is passed as the round
        // radius.
        options.setRoundRadius(FZUtils.dpToPx(getContext(), 6));
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        options.setPlaceholder(loadingDrawable);
        options.setErrorPlaceholder(loadingDrawable);

        // Data, listener and options reach the generated binding only after the content view has
        // been set.
        binding.setAlbumData(data);
        binding.setClickListener(this);
        binding.setLoaderOptions(options);

        trackImpressionEvent();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When a patch handles the click, it is still reported to Sensors auto-tracking before
        // returning, as on the normal path.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45623, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Views are matched by identity; a click from any other view only reaches the
        // auto-tracking call.
        if (binding.closeImage == v) {
            dismiss();
        } else if (binding.actionText == v) {
            // The dialog is dismissed before routing, and the click event is reported only after
            // the share route has been opened.
            dismiss();
            AppRouter.openSignAlbumCompleteShare(data);
            trackClickEvent();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Called once per onCreate; its page and popup fields are the same as those sent by
     * trackClickEvent.
     */
    private void trackImpressionEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45624, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "曝光");
        map.put("page", "每日打卡页");
        map.put("popup_type", "打卡弹窗");
        map.put("popup_name", "完成专辑打卡");
        FZSensorsTrack.trackEventMap("app_popup_impression", map);
    }

    /**
     * Sends the impression's page and popup fields plus the label of the tapped element, under the
     * popup click event name.
     */
    private void trackClickEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45625, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "点击");
        map.put("page", "每日打卡页");
        map.put("popup_type", "打卡弹窗");
        map.put("popup_name", "完成专辑打卡");
        map.put("elements_content", "炫耀一下");
        FZSensorsTrack.trackEventMap("app_popup_click", map);
    }

    /**
     * Read-only values the dialog binds to its layout and passes on to the share route.
     */
    public static class SignAlbumCompleteData implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final String title;
        private final String shareZh;
        private final String shareEn;
        private final String cover;
        private final int sentenceCount;
        private final int wordCount;

        /**
         * Parameter order differs from field order: shareEn comes before shareZh and wordCount
         * before sentenceCount, so callers must pass arguments in this sequence.
         */
        public SignAlbumCompleteData(String cover, String title, String shareEn,
                                     String shareZh, int wordCount, int sentenceCount) {
            this.cover = cover;
            this.title = title;
            this.shareEn = shareEn;
            this.shareZh = shareZh;
            this.wordCount = wordCount;
            this.sentenceCount = sentenceCount;
        }

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getShareZh() {
            return shareZh;
        }

        public String getShareEn() {
            return shareEn;
        }

        public int getWordCount() {
            return wordCount;
        }

        public int getSentenceCount() {
            return sentenceCount;
        }
    }
}

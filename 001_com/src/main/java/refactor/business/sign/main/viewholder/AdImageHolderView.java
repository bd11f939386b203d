/*
 * Shows one advert as a banner page: createView builds a frame holding an image with a full-size
 * clickable overlay on top, and UpdateUI passes the page data to bindAdvert. bindAdvert loads the
 * advert picture into that image and makes a tap on the overlay open the advert and record the
 * click. createView must run before any bind, because bindAdvert writes to the image and overlay
 * it creates. bindAdvert uses the context given to the constructor, not the one passed to it.
 * Every method except the constructor first asks PatchProxy whether the call is handled elsewhere
 * and, if so, returns at once.
 */
package refactor.business.sign.main.viewholder;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.advert.AdTrack;
import refactor.business.advert.model.FZAdvertBean;

public class AdImageHolderView implements Holder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FrameLayout layout;
    private ImageView imageView;
    /**
     * Transparent layer over the image; it takes the taps and draws the theme's press feedback on
     * top of the picture.
     */
    private View clickMask;
    private Context context;

    public AdImageHolderView(Context context) {
        this.context = context;
    }

    @Override
    public void UpdateUI(Context context, final int position, final Object data) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(position), data}, this, changeQuickRedirect, false, 45647,
                new Class[]{Context.class, int.class, Object.class}, void.class).isSupported) {
            return;
        }
        bindAdvert(context, position, (FZAdvertBean) data);
    }

    @Override
    public View createView(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 45645,
                new Class[]{Context.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        layout = new FrameLayout(context);
        imageView = new ImageView(context);
        // Resolves the theme's selectableItemBackground to a drawable resource id, so the overlay
        // shows the platform's standard press feedback.
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        clickMask = new View(context);
        clickMask.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        clickMask.setBackgroundResource(typedValue.resourceId);
        clickMask.setClickable(true);
        // The overlay is added after the image so it is drawn above it and gets the touch first.
        layout.addView(imageView);
        layout.addView(clickMask);
        return layout;
    }

    /**
     * Runs on every bind; setOnClickListener replaces the listener from an earlier bind, so a tap
     * always opens the advert bound last.
     */
    public void bindAdvert(Context context, int position, final FZAdvertBean ad){
        if (PatchProxy.proxy(new Object[]{context, new Integer(position), ad}, this, changeQuickRedirect, false, 45646,
                new Class[]{Context.class, int.class, FZAdvertBean.class}, void.class).isSupported) {
            return;
        }
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        options.setUrl(ad.pic);
        // Uses an 8dp corner radius; the picture is cropped to fill the view first and then
        // rounded.
        options.setRoundRadius(FZUtils.dpToPx(this.context, 8));
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        // The same drawable is shown while the picture loads and when the load fails.
        options.setPlaceholderResId(2131100200);
        options.setErrorResId(2131100200);
        loader.load(imageView, options);
        clickMask.setOnClickListener(new View.OnClickListener(){
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // When the proxy handles the tap, the tap is still reported to the tracking helper
                // before returning.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45648,
                        new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Opens the advert's target first, then records the click with the advert's title
                // and id under a fixed page label.
                AdJumpHelper.jumpByFzAd(AdImageHolderView.this.context, ad);
                AdTrack.trackAdClick("每日打卡", ad.title, ad.id, -1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}

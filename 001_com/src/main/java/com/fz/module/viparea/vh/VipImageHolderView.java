/*
 * A banner page holder that shows one VipAdBean as a rounded cover image and passes taps to a
 * ClickListener. createView inflates the layout and keeps the image view, so it must run before
 * UpdateUI, which casts the data and calls showAd. On a tap the holder picks the jump URL by the
 * ad's type, ignores empty URLs, and otherwise notifies the listener and records a tracking event.
 */
package com.fz.module.viparea.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.R;
import com.fz.module.viparea.data.javabean.VipAdBean;
import com.fz.module.viparea.utils.TrackUtils;

public class VipImageHolderView implements Holder {

    private ImageView imageView;
    private ClickListener clickListener;

    public VipImageHolderView(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        showAd(context, position, (VipAdBean) data);
    }

    @Override
    public View createView(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.module_viparea_single_image, null);
        imageView = (ImageView) view.findViewById(R.id.iv_cover);
        return view;
    }

    public void showAd(final Context context, int position, final VipAdBean ad) {
        LoaderOptions options = new LoaderOptions();
        options.setPlaceholderResId(R.color.c7);
        options.setErrorResId(R.color.c7);
        options.setRoundRadius(FZUtils.dpToPx(context, 10));
        options.setUrl(ad.big_pic);
        ImageLoader.getInstance().load(imageView, options);

        // The listener is set again on each update, so a tap always uses the ad from the latest
        // bind.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String jumpUrl = getJumpUrl(ad);
                // When the URL is null or empty, the tap does nothing: no listener call and no
                // tracking.
                if (FZUtils.isNullOrEmpty(jumpUrl)) {
                    return;
                }

                clickListener.onAdClick(jumpUrl, ad.title);
                TrackUtils.trackAdClick("会员中心中部资源位", ad.title, ad.id, 0);
            }
        });
    }

    private String getJumpUrl(VipAdBean ad) {
        // Ads whose type string is "custom" use url; any other type, including null, uses
        // scheme_url.
        return "custom".equals(ad.getStringType()) ? ad.url : ad.scheme_url;
    }

    public interface ClickListener {
        void onAdClick(String jumpUrl, String title);
    }
}

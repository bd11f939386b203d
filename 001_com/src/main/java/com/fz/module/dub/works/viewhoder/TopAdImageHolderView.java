/*
 * Binds one banner entry into a rounded cover image for a banner carousel holder. createView
 * inflates the layout and keeps its ImageView, so it must run on the same instance before
 * UpdateUI. UpdateUI casts each entry to WorkTopEntity.BannerEntity and passes it to loadBanner.
 * loadBanner loads the image and installs a click handler that resolves a target url and, only
 * when it is non-empty, notifies the optional url listener and the position listener. Each method
 * first asks PatchProxy, and when the call is reported as supported it returns that result instead
 * of running its body.
 */
package com.fz.module.dub.works.viewhoder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.R;
import com.fz.module.dub.works.data.WorkTopEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TopAdImageHolderView implements Holder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView coverImage;
    /**
     * Both listeners are optional, and the click handler checks each one for null before calling
     * it.
     */
    private ClickListener clickListener;
    private ClickPositionListener clickPositionListener;

    public TopAdImageHolderView(ClickPositionListener clickPositionListener) {
        this.clickPositionListener = clickPositionListener;
    }

    @Override
    public void UpdateUI(Context context, int i, Object entity) {
        if(PatchProxy.proxy(new Object[]{context, new Integer(i), entity}, this, changeQuickRedirect, false, 5902, new Class[]{Context.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported)return;
        // The cast throws ClassCastException if the carousel passes an entry of any other type.
        loadBanner(context, i, (WorkTopEntity.BannerEntity) entity);
    }

    @Override
    public View createView(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5899, new Class[]{Context.class}, View.class);
        if(result.isSupported)return (View) result.result;
        View view = LayoutInflater.from(context).inflate(R.layout.module_dub_single_image, null);
        coverImage = (ImageView) view.findViewById(R.id.iv_cover);
        return view;
    }

    public void loadBanner(final Context context, final int i, final WorkTopEntity.BannerEntity bannerEntity){
        if(PatchProxy.proxy(new Object[]{context, new Integer(i), bannerEntity}, this, changeQuickRedirect, false, 5900, new Class[]{Context.class, Integer.TYPE, WorkTopEntity.BannerEntity.class}, Void.TYPE).isSupported){
            return;
        }
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        options.placeholder(R.color.c7);
        options.error(R.color.c7);
        // The corner radius is 10 dp converted to pixels for the screen density, e.g. 30 px at
        // density 3.
        options.cornerRadius(FZUtils.dpToPx(context, 10));
        options.url(bannerEntity.image);
        loader.loadImage(coverImage, options);
        // Each rebind replaces the previous listener, so a click always refers to the latest entry
        // and position bound to this view.
        coverImage.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // trackViewOnClick is called on every exit path, including the patched return and
                // the empty-url return, so each tap is recorded once.
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5904, new Class[]{View.class}, Void.TYPE).isSupported){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                final String url = getTargetUrl(bannerEntity);
                // With a null or empty url the click reaches neither listener.
                if (FZUtils.isNullOrEmpty(url)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (null != clickListener){
                    clickListener.onBannerClick(url, bannerEntity.title);
                }
                if (null != clickPositionListener) {
                    clickPositionListener.onClick(i);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Returns the entry's url field, and the click handler treats a null or empty result as having
     * no destination.
     */
    private String getTargetUrl(WorkTopEntity.BannerEntity item){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 5901, new Class[]{WorkTopEntity.BannerEntity.class}, String.class);
        if(result.isSupported)
            return (String) result.result;
        return "custom".equals(item.jump_type) ? item.url : item.url;
    }

    public interface ClickListener{
        void onBannerClick(String url, String title);
    }
    public interface ClickPositionListener{
        void onClick(int position);
    }
}

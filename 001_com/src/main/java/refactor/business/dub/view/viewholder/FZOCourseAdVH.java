/*
 * Shows one advert chosen from a list and reports its display and clicks to an optional
 * OCourseAdListener. bindAds picks the advert and hides the holder. It shows the holder again,
 * with image, title and click handler, only when the chosen advert's type is not "third_advert". A
 * click opens the advert through AdJumpHelper, notifies the listener and records an AdTrack click.
 * inflateInto adds the holder directly to a ViewGroup.
 */
package refactor.business.dub.view.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import refactor.business.advert.AdTrack;
import refactor.business.advert.model.FZAdvertBean;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZOCourseAdVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean compact;
    /**
     * The listener is optional; while it is null, shown and click events are not reported.
     */
    OCourseAdListener listener;

    public void setListener(OCourseAdListener listener) {
        this.listener = listener;
    }

    /**
     * The click handler reads this field when the click happens, so a later bindAds changes which
     * advert an existing handler opens.
     */
    FZAdvertBean advert;

    public interface OCourseAdListener{
        void onAdShown(String ad_id);
        void onAdClicked(String ad_id);
    }

    @Override
    public int getLayoutId() {
        return 2131493786;
    }

    @BindView(R.id.layout_ad)
    RelativeLayout layoutAd;
    @BindView(R.id.img_ad)
    ImageView imgAd;
    @BindView(R.id.text_ad_title)
    TextView textAdTitle;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.rootView)
    RelativeLayout rootView;

    public FZOCourseAdVH(boolean compact) {
        this.compact = compact;
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 31885, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindAds((List<FZAdvertBean>)item, position);
    }

    public void bindAds(List<FZAdvertBean> items, int position) {
        if (PatchProxy.proxy(new Object[]{items, new Integer(position)}, this, changeQuickRedirect, false, 31881, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        boolean avaliable = !compact;
        advert = null;
        if(items != null){
            if(items.size()>0){
                // The first entry stays selected when every entry has a null type or type
                // "third_advert". For example, types [third_advert, null, banner] select the third
                // entry, while [third_advert, null] keep the first.
                advert = items.get(0);
                // prefer the first advert that is not a third-party one
                for(FZAdvertBean bean: items){
                    String type = bean.type;
                    if(type == null) continue;
                    if(type.equals("third_advert")){
                    }else{
                        advert = bean;
                        break;
                    }
                }
            }
        }
        // The holder starts each bind hidden and is shown again below only for a non-third_advert
        // choice.
        if(itemView != null){
            itemView.setVisibility(View.GONE);
        }
        // advert is cleared at the start of each bind, so an empty or null list returns here.
        if(advert == null){
            return;
        }
        // A fallback third_advert entry leaves the holder hidden but still reaches the onAdShown
        // call below.
        if(advert.type == null || !advert.type.equals("third_advert")){
            itemView.setVisibility(View.VISIBLE);
            rootView.setVisibility(View.VISIBLE);
            FZImageLoadHelper.create().loadImage(this, imgAd, advert.pic, 2131232559, 2131232559);
            // Concatenating with "" turns a null title into the text "null" instead of throwing.
            textAdTitle.setText( ""+advert.title );
            // Each qualifying bind sets a new listener, which replaces the previous one on
            // rootView.
            rootView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Even when the redirect handles the click, the Sensors click tracking still
                    // runs before the method returns.
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31886, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    AdJumpHelper.jumpByFzAd(context, advert);
                    if(listener != null){
                        // advert.id+"" turns the id into a String for the listener, whatever its
                        // declared type.
                        listener.onAdClicked(advert.id+"");
                    }
                    AdTrack.trackAdClick("作品页资源位",advert.title, advert.id, -1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // Any exception thrown by the listener is swallowed, so the bind always completes.
        try{
            if(listener != null){
                listener.onAdShown(advert.id+"");
            }
        }catch(Exception e){

        }

    }


    public void inflateInto(ViewGroup container) {
        if (PatchProxy.proxy(new Object[]{container}, this, changeQuickRedirect, false, 31882, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // With attachToRoot false, the container only supplies layout parameters; the view is
        // added to it explicitly after attach.
        View view = LayoutInflater.from(container.getContext()).inflate(getLayoutId(), container, false);
        this.attach(view);
        container.addView(this.getItemView());
    }
}

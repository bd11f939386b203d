/*
 * Builds one page of the VIP+ top banner carousel. createView inflates the page layout and keeps
 * its ImageView, so it must run before UpdateUI. UpdateUI then loads the slide picture with
 * center-crop and rounded corners, and wires a tap to the ad jump plus click tracking.
 */
package refactor.business.main.home.view.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.AdJumpHelper;

import refactor.business.data.javabean.VipPlusModule;
import refactor.business.main.home.view.FZHomeVipPlusTrack;

public class VipPlusSliderItemVH implements Holder<VipPlusModule.SliderBean> {
    private ImageView image;

    @Override
    public View createView(Context context) {
        // Inflated with a null parent, so the root's layout params in the XML are not resolved
        // against any container.
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip_plus_slider, null);
        image = (ImageView) view.findViewById(R.id.iv);
        return view;
    }

    @Override
    public void UpdateUI(final Context context, int position, VipPlusModule.SliderBean data) {
        final VipPlusModule.SliderBean slider = data;
        LoaderOptions options = new LoaderOptions();
        options.placeholder(R.drawable.group_3_ico);
        options.error(R.drawable.group_3_ico);
        // The 6 dp radius is converted to pixels for the device, for example 18 px at density 3.
        options.roundRadius(FZUtils.dpToPx(context, 6));
        options.url(slider.pic);
        options.transform(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        ImageLoader.getInstance().load(image, options);

        // The position is copied to a final local so the listener can read it; the tracked rank is
        // one-based, so page 0 is reported as "1".
        final int index = position;
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdJumpHelper.jumpByAdInfo(context, slider);
                FZHomeVipPlusTrack.trackAdClick("VIP+顶banner", slider.id,
                        slider.title, String.valueOf(index + 1));
            }
        });
    }

}

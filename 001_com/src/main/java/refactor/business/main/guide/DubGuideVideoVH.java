/*
 * Binds one guide-video card. initView runs once per holder: it binds the item layout, builds the
 * image LoaderOptions and sizes the card from the screen width. The adapter calls bindData for
 * each row, which casts the data and forwards to bind. bind pushes the model and options into the
 * data binding and paints the subtitle badge with a gradient chosen by the row position.
 */
package refactor.business.main.guide;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.ItemDubGuideBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.drawable.DrawableCreator;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * Extends the raw BaseViewHolder, so bindData receives Object, and an item that is not a
 * DubGuideVideo throws ClassCastException in the cast.
 */
public class DubGuideVideoVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both are set in initView and reused by every later bind of this holder.
     */
    private ItemDubGuideBinding binding;
    private LoaderOptions loaderOptions;

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 36458, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bind((DubGuideVideo) data, position);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 36456, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = ItemDubGuideBinding.bind(itemView);
        LoaderOptions options = new LoaderOptions();
        options.setPlaceholderResId(R.dimen.item_personal_avatar_width);
        options.setErrorResId(R.dimen.item_personal_avatar_width);
        options.setTransformations(LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND);
        // The round radius is a pixel value from 4dp, unlike the two resource ids above.
        options.setRoundRadius(FZUtils.dpToPx(context, 4));
        loaderOptions = options;
        ViewGroup.LayoutParams layoutParams = binding.rootLayout.getLayoutParams();
        // The card is 44.8% of the screen width, and the int cast truncates, and its height keeps
        // a 168:95 ratio with integer division. For example, a 1080px screen gives width 483 (from
        // 483.84) and height 483*95/168 = 273.
        layoutParams.width = (int) (FZUtils.getScreenWidth(context) * 0.448);
        layoutParams.height = layoutParams.width * 95 / 168;
        binding.rootLayout.setLayoutParams(layoutParams);
    }

    public void bind(DubGuideVideo data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 36457, new Class[]{DubGuideVideo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // executePendingBindings applies the new video at once rather than on the next frame, so a
        // recycled row does not briefly show the previous item.
        binding.setVideo(data);
        binding.setOptions(loaderOptions);
        binding.executePendingBindings();
        // One corner gets 2dp and the other three get 10dp, and the gradient runs at angle 0.
        int defaultRadius = FZUtils.dpToPx(context, 10);
        DrawableCreator.Builder builder = new DrawableCreator.Builder().setCornersRadius(FZUtils.dpToPx(context, 2), defaultRadius, defaultRadius, defaultRadius)
                .setGradientAngle(0);
        // Positions 1, 2 and 3 each get their own colour pair. Position 0 and every position from
        // 4 on share the default pair. A new drawable is built on every bind.
        switch (position) {
            case 1:
                builder.setGradientColor(Color.parseColor("#F8C83F"), Color.parseColor("#F8B93F"));
                break;
            case 2:
                builder.setGradientColor(Color.parseColor("#92D745"), Color.parseColor("#81D745"));
                break;
            case 3:
                builder.setGradientColor(Color.parseColor("#61B4F9"), Color.parseColor("#7B9CFF"));
                break;
            default:
                builder.setGradientColor(Color.parseColor("#F68F4F"), Color.parseColor("#F07C48"));
                break;
        }
        binding.subtitleText.setBackground(builder.build());
    }

    @Override
    public int getLayoutId() {
        // The adapter inflates this layout for each holder before initView receives the view.
        return R.layout.item_dub_guide;
    }
}

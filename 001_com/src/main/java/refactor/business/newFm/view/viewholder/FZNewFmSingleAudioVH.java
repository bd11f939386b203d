/*
 * Shows one audio card: initView sizes the picture as a square and builds image options once, and
 * bind pushes the bean and those options into the data binding, then sets the corner badge.
 * bindData only casts the item and hands it to bind, so initView must run first to fill the
 * binding and options fields.
 */
package refactor.business.newFm.view.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.databinding.FzItemNewSingelFmAudioBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.newFm.model.bean.FZNewFmAudio;
import refactor.common.utils.FZScreenUtils;

public class FZNewFmSingleAudioVH<D extends FZNewFmAudio.AudioBean> extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FzItemNewSingelFmAudioBinding binding;
    private LoaderOptions options;

    @Override
    public int getLayoutId() {
        return 2131493590;
    }

    @Override
    public void initView(View view) {
        // When PatchProxy.proxy reports isSupported, the method returns without running its own
        // body.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 42468, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = FzItemNewSingelFmAudioBinding.inflate(view);
        LoaderOptions options = new LoaderOptions();
        options.setPlaceholder(2131233144);
        options.setErrorImage(2131233144);
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        // One options object is shared by every bind of this holder; the 5dp radius is converted
        // to pixels for the ROUND transformation.
        options.setRadius(FZUtils.dpToPx(this.context, 5));
        this.options = options;
        // three square pictures per row, 48dp of horizontal spacing in total
        int marginHorizontal = FZScreenUtils.dp2px(this.context, 48);
        // Example: a 1080px screen at 3x density subtracts 144px, giving (1080 - 144) / 3 = 312px
        // for width and height; integer division drops any remainder.
        int height = (FZUtils.getScreenWidth(this.context) - marginHorizontal) / 3;
        ViewGroup.LayoutParams layoutParams = binding.ivImage.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = height;
        binding.ivImage.setLayoutParams(layoutParams);
    }

    @Override
    public void bindData(Object o, int i) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(i)}, this, changeQuickRedirect, false, 42470, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bind((D) (FZNewFmAudio.AudioBean) o, i);
    }

    public void bind(D audioBean, int position) {
        if (PatchProxy.proxy(new Object[]{audioBean, new Integer(position)}, this, changeQuickRedirect, false, 42469, new Class[]{FZNewFmAudio.AudioBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        binding.setAudioBean(audioBean);
        binding.setLoaderOptions(options);
        // Applying the bindings at once keeps a reused holder from briefly showing the previous
        // item.
        binding.executePendingBindings();
        //显示是否付费、VIP专享、SVIP专享
        if (audioBean.isNeedBuy()) {
            binding.tvCount.setVisibility(View.VISIBLE);
            binding.tvCount.setBackgroundResource(2131231297);
            binding.tvCount.setText("付费音频");
        } else if ("1".equals(audioBean.is_vip) || "2".equals(audioBean.is_vip)) {
            binding.tvCount.setVisibility(View.VISIBLE);
            binding.tvCount.setBackgroundResource(2131231299);
            binding.tvCount.setText(("1").equals(audioBean.is_vip) ? "VIP专享" : "SVIP专享");
        } else {
            // Hiding explicitly clears a badge left over from an earlier item bound to this reused
            // holder.
            binding.tvCount.setVisibility(View.GONE);
        }
    }

}

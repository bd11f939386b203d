/*
 * Binds one audio card of a three-column row. The card has an image sized to a third of the screen
 * width, data-bound fields, a VIP badge, and padding that depends on its column. initView must run
 * before bindAudio, since it creates the binding and image options that bindAudio uses.
 */
package refactor.business.newFm.view.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.databinding.FzItemNewMultiFmAudioBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.newFm.model.bean.FZNewFmAudio;
import refactor.common.utils.FZScreenUtils;

public class FZNewFmMultiVH extends BaseViewHolder {

    private LoaderOptions mLoaderOptions;
    private FzItemNewMultiFmAudioBinding mBinding;

    /**
     * The column is position modulo 3, and every card gets 16dp of bottom padding. Column 0 pads
     * 8dp on the right, column 1 pads 4dp on each side, and column 2 pads 8dp on the left. For
     * position 4, 4 % 3 = 1, so it gets the middle layout.
     */
    private void applyItemPadding(int position) {
        int i = position % 3;

        //动态设置padding
        if (i == 0) {
            itemView.setPadding(0, 0,
                    FZScreenUtils.dp2px(context, 8), FZScreenUtils.dp2px(context, 16));
        } else if (i == 1) {
            itemView.setPadding(FZScreenUtils.dp2px(context, 4), 0, FZScreenUtils.dp2px(context, 4),
                    FZScreenUtils.dp2px(context, 16));
        } else {
            itemView.setPadding(FZScreenUtils.dp2px(context, 8), 0,
                    0, FZScreenUtils.dp2px(context, 16));
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493586;
    }

    @Override
    public void initView(View v) {
        mBinding = FzItemNewMultiFmAudioBinding.inflate(v);
        // Placeholder and error share one drawable; the image is center-cropped and rounded by
        // 5dp.
        LoaderOptions options = new LoaderOptions();
        options.setPlaceholder(2131233144);
        options.setError(2131233144);
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        options.setRoundRadius(FZUtils.dpToPx(context, 5));
        mLoaderOptions = options;

        ViewGroup.LayoutParams layoutParams = mBinding.ivImage.getLayoutParams();
        // The height is the screen width minus 48dp, split three ways. On a 1080 px screen at
        // density 3, 48dp is 144 px, so (1080 − 144) / 3 = 312 px.
        int h = (FZUtils.getScreenWidth(context) - FZScreenUtils.dp2px(context, 48)) / 3;
        layoutParams.height = h;
        mBinding.ivImage.setLayoutParams(layoutParams);
    }

    @Override
    public void bindData(Object data, int position) {
        // Unchecked cast: data must be an AudioBean or this throws ClassCastException.
        bindAudio((FZNewFmAudio.AudioBean) data, position);
    }

    public void bindAudio(FZNewFmAudio.AudioBean item, int position) {
        mBinding.setAudioBean(item);
        mBinding.setLoaderOptions(mLoaderOptions);
        // Applies the new bean and options now rather than at the next frame, so the recycled row
        // shows the current item right away.
        mBinding.executePendingBindings();

        // Only the exact string "1" counts as VIP; null or any other value hides the badge. The
        // badge is hidden explicitly because the view may be reused from a VIP item.
        if ("1".equals(item.is_vip)) {
            mBinding.textView3.setVisibility(View.VISIBLE);
            mBinding.textView3.setBackgroundResource(2131231299);
            mBinding.textView3.setText("VIP专享");
        } else {
            mBinding.textView3.setVisibility(View.GONE);
        }
        applyItemPadding(position);
    }
}

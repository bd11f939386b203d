/*
 * List view holder that renders one subtitle line. bindData casts the item to Srt, and bindSrt
 * picks how to show it. Japanese text with isRoman on gets a JapanSrtSpan per annotation, plus
 * extra top padding and line spacing. Japanese text with isRoman off is shown plain, and other
 * text goes through DubbingSrt.getFormatEnglish. Afterwards the text color reflects
 * isStartedOneDub, and the view is scaled to 80%.
 */
package refactor.business.dub.dub;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.databinding.ItemOneDubSrtBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.List;

import refactor.business.dub.dubbing.DubbingSrt;

public class OneDubSrtVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DubViewModel viewModel;
    private ItemOneDubSrtBinding binding;

    public OneDubSrtVH(DubViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 30808, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The binding is null until initView runs, and bindSrt dereferences it.
        binding = ItemOneDubSrtBinding.bind(convertView);
    }

    @Override
    public int getLayoutId() {
        return 2131494042;
    }

    /**
     * Adapter entry point; any item that is not an Srt makes the cast throw ClassCastException.
     */
    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 30811, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindData((Srt) item, position);
    }

    public void bindData(Srt item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 30809, new Class[]{Srt.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        bindSrt(item);
    }

    private void bindSrt(Srt item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 30810, new Class[]{Srt.class}, Void.TYPE).isSupported) {
            return;
        }
        if (item.isJapanese()) {
            String text = item.getContent();
            if (viewModel.checkBoolean(viewModel.isRoman)) {
                // The 7dp top padding and 24dp line spacing leave room for annotations, which
                // JapanSrtSpan draws 18dp plus the 2dp offset passed below above each baseline.
                binding.srtView.setPadding(0, FZUtils.dp2px(context, 7), 0, 0);
                binding.srtView.setLineSpacing(FZUtils.dp2px(context, 24), 1);
                SpannableString string = new SpannableString(text);
                List<Srt.JapanSrt> japanSrts = viewModel.checkBoolean(viewModel.isRoman) ? item.getJapanSrts() : item.getOriginalJapanSrts();
                for (Srt.JapanSrt japanSrt : japanSrts) {
                    JapanSrtSpan japanSrtSpan = new JapanSrtSpan(context, japanSrt, FZUtils.dp2px(context, 2));
                    // Each span covers start to end of the plain content; the indices must lie
                    // within the text, or setSpan throws IndexOutOfBoundsException.
                    string.setSpan(japanSrtSpan, japanSrt.start, japanSrt.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                binding.srtView.setText(string, TextView.BufferType.SPANNABLE);
            } else {
                binding.srtView.setPadding(0, 0, 0, 0);
                binding.srtView.setLineSpacing(FZUtils.dp2px(context, 5), 1);
                binding.srtView.setText(text);
            }
        } else {
            binding.srtView.setText(DubbingSrt.getFormatEnglish(item.getContent()));
        }
        // JapanSrtSpan maps exactly these two greys to its default annotation grey, so annotations
        // stay #666666 in both states.
        binding.srtView.setTextColor(Color.parseColor(viewModel.isStartedOneDub() ? "#999999" : "#333333"));

        // Scaling is a view transform, so layout still measures the text at full size.
        binding.srtView.setScaleX(0.8f);
        binding.srtView.setScaleY(0.8f);
    }
}

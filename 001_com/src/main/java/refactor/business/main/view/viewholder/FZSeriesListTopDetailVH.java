/*
 * Fills the series header from a DetailBean: the title and description go into text views, and the
 * cover is loaded through FZImageLoadHelper. The back click listener is attached once in initView
 * and forwards to leftClick when one was given.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.R;

import refactor.business.main.model.bean.FZSeriesListDetail;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * Header of a series: cover, title and description, with a back button handed to the listener.
 */
public class FZSeriesListTopDetailVH extends FZBaseViewHolder<Object> {

    ImageView seriesCover;
    TextView tvDesc;
    TextView tvLaunch;
    ImageView imgBack;
    TextView tvTitle;

    private final SeriesTopDetailLeftClick leftClick;

    public FZSeriesListTopDetailVH(SeriesTopDetailLeftClick leftClick) {
        this.leftClick = leftClick;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // leftClick may be null, and the back tap is then ignored.
                if (leftClick != null) {
                    leftClick.onLeftClick();
                }
            }
        });
    }

    @Override
    public void bindData(Object data, int position) {
        // Any other data type is ignored and leaves the header as it was last bound.
        if (!(data instanceof FZSeriesListDetail.DetailBean)) {
            return;
        }
        FZSeriesListDetail.DetailBean detail = (FZSeriesListDetail.DetailBean) data;
        tvTitle.setText(detail.title);
        tvDesc.setText(detail.description);
        FZImageLoadHelper.create().loadImage(context, seriesCover, detail.pic);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_series_list_top_detail;
    }

    /**
     * Called on each tap of the back image.
     */
    public interface SeriesTopDetailLeftClick {
        void onLeftClick();
    }
}

/*
 * Binds one strategy description item into a card made of a title block, a subtitle, body text and
 * a picture, and hides each part whose data is missing. bindData casts the adapter's item and
 * passes it to bindDesc, which fills the view fields that the companion binding class sets
 * beforehand. mContext, set in the constructor, is only used to size the picture against the
 * screen width. The picture's height is set before the image load starts, so the slot already has
 * the source's aspect ratio when the image arrives.
 */
package refactor.business.dub.view.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.dub.model.bean.FZStrategyDetailInfo;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;

public class FZStrategyDescVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.layout_title)
    LinearLayout mLayoutTitle;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_sub_title)
    TextView mTextSubTitle;
    @BindView(R.id.text_desc)
    TextView mTextDesc;
    @BindView(R.id.layout_pic)
    LinearLayout layoutPic;
    @BindView(R.id.img_pic)
    ImageView mImgPic;
    /**
     * Used only for screen width and dp conversion when a picture is shown, so it must be non-null
     * by then.
     */
    private Context mContext;

    public FZStrategyDescVH(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return 2131493935;
    }

    @Override
    public void bindData(Object item, int position) {
        // When a Robust patch registered in changeQuickRedirect handles the call, isSupported is
        // true and the original body is skipped; every method guarded this way here behaves the
        // same.
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 32100, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A non-null item of another type throws ClassCastException here, while null passes
        // through and bindDesc returns early.
        bindDesc((FZStrategyDetailInfo.StrategyDetailDesc) item, position);
    }

    public void bindDesc(FZStrategyDetailInfo.StrategyDetailDesc desc, int position) {
        if (PatchProxy.proxy(new Object[]{desc, new Integer(position)}, this, changeQuickRedirect, false, 32099, new Class[]{FZStrategyDetailInfo.StrategyDetailDesc.class, Integer.TYPE}, Void.TYPE).isSupported || desc == null) {
            return;
        }
        // Null and empty text both hide the part; the whole title layout is toggled, not only its
        // text view.
        if (desc.title == null || "".equals(desc.title)) {
            mLayoutTitle.setVisibility(View.GONE);
        } else {
            mLayoutTitle.setVisibility(View.VISIBLE);
            mTextTitle.setText(desc.title);
        }

        if (desc.sub_title == null || "".equals(desc.sub_title)) {
            mTextSubTitle.setVisibility(View.GONE);
        } else {
            mTextSubTitle.setVisibility(View.VISIBLE);
            mTextSubTitle.setText(desc.sub_title);
        }

        if (desc.desc == null || "".equals(desc.desc)) {
            mTextDesc.setVisibility(View.GONE);
        } else {
            mTextDesc.setVisibility(View.VISIBLE);
            mTextDesc.setText(desc.desc);
        }
        // A picture needs a non-empty URL and a positive width and height, because a zero or
        // negative size would make the ratio below zero, infinite or NaN.
        if (desc.width <= 0 || desc.height <= 0 || desc.pic == null || "".equals(desc.pic)) {
            layoutPic.setVisibility(View.GONE);
        } else {
            layoutPic.setVisibility(View.VISIBLE);
            // Example: a 1200x600 source gives a ratio of 2.0; on a 1080px screen with 30dp = 90px
            // at density 3, picWidth is 990 and picHeight is 495.
            float ratio = (float) desc.width / desc.height;
            int picWidth = FZScreenUtils.getScreenWidth(mContext) - FZScreenUtils.dp2px(mContext, 30);
            float picHeight = picWidth / ratio;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImgPic.getLayoutParams();
            // The cast drops the fraction, so 495.7 becomes 495.
            layoutParams.height = (int) picHeight;
            mImgPic.setLayoutParams(layoutParams);

            ImageLoadHelper.getImageLoader().loadImage(FZStrategyDescVH.this, mImgPic, desc.pic);
        }
    }
}

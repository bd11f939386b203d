/*
 * Lays out one publisher cover in a three-column grid. initView applies an optional background and
 * then sizes the cover box from the screen width. A background is only applied if setBackground or
 * loadSelectableBackground ran before initView. bindPublisher fills the image and title, or hides
 * the cell for a null item. It then pads the cell by column so the three cells share each row
 * evenly.
 */
package refactor.business.main.publishingHome.view.viewholder;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.model.bean.FZChoosePublisher;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZPublisherItemVH extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect; //change quickRedirect define
    /**
     * Read only in initView; null leaves the item view's own background untouched.
     */
    protected Drawable mBackgroundDrawable;
    @BindView(R.id.imgCover)
    ImageView imgCover;
    @BindView(R.id.publisher_title)
    TextView publisherTitle;
    /**
     * Column count for applyPadding; adjustCoverSize divides by a literal 3 instead, so the two
     * must be kept equal.
     */
    protected int mSpanCount = 3;
    @BindView(R.id.mLayoutCover)
    LinearLayout mLayoutCover;

    @Override
    public int getLayoutId() {
        return R.layout.item_publisher;
    }

    @Override
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 38497, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindPublisher((FZChoosePublisher) obj, i);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38492, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        // A drawable set after this point is stored but never applied unless initView runs again.
        if (this.mBackgroundDrawable != null) {
            view.setBackgroundDrawable(this.mBackgroundDrawable);
        }
        FZScreenUtils.dp2px(this.context, 3);
        adjustCoverSize();
    }

    public void adjustCoverSize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38494, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // three covers per row, height from the cover aspect ratio
        float coverWidth = (FZUtils.getScreenWidth(this.context) - FZUtils.dp2px(this.context, 6)) / 3.0f;
        // The cast requires mLayoutCover's parent to be a LinearLayout. With a 1080 px screen and
        // 6 dp = 18 px, each cover is (1080 - 18) / 3 = 354 px wide. The 6 dp equals the 2 + 1 + 1
        // + 2 dp that applyPadding gives a row of three.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.mLayoutCover.getLayoutParams();
        // Height is width divided by 0.68715084, truncated to int: a 354 px width gives 515 px.
        layoutParams.height = (int) (coverWidth / 0.68715084f);
        layoutParams.width = (int) coverWidth;
        this.mLayoutCover.setLayoutParams(layoutParams);
    }

    public void setBackground(Drawable drawable) {
        this.mBackgroundDrawable = drawable;
    }

    public void bindPublisher(FZChoosePublisher publisher, int i) {
        if (PatchProxy.proxy(new Object[]{publisher, new Integer(i)}, this, changeQuickRedirect, false, 38496, new Class[]{FZChoosePublisher.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null publisher hides the whole cell, so grid slots can be left empty.
        if (publisher != null) {
            // Reset to VISIBLE because a recycled holder may have been hidden by an earlier null
            // item.
            this.itemView.setVisibility(View.VISIBLE);
            applyPadding(i);
            FZImageLoadHelper.create().loadImage(this.context, this.imgCover, publisher.pic);
            this.publisherTitle.setText(publisher.name);
            return;
        }
        this.itemView.setVisibility(View.GONE);
    }

    public void loadSelectableBackground(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 38493, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Resolves one theme attribute and stores it through setBackground; recycle hands the
        // TypedArray back to the framework. The result takes effect only if this runs before
        // initView.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{16843534});
        setBackground(typedArray.getDrawable(0));
        typedArray.recycle();
    }

    public void applyPadding(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 38495, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The three tests are exclusive, so exactly one padding is set. For i = 4, 4 % 3 = 1 gives
        // 1 dp on each side. Column 0 gets 2 dp on the right and column 2 gets 2 dp on the left. A
        // negative i gives a remainder below 1 and takes this first branch.
        if (i % this.mSpanCount < 1) {
            this.itemView.setPadding(0, 0, FZUtils.dp2px(this.context, 2), 0);
        }
        if (i % this.mSpanCount == 1) {
            this.itemView.setPadding(FZUtils.dp2px(this.context, 1), 0, FZUtils.dp2px(this.context, 1), 0);
        }
        if (i % this.mSpanCount > 1) {
            this.itemView.setPadding(FZUtils.dp2px(this.context, 2), 0, 0, 0);
        }
    }
}

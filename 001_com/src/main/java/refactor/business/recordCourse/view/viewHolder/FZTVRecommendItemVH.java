/*
 * Shows one recommended course row: cover image, title, subtitle, view count, an optional bottom
 * divider, and a tag that appears only for priced items. bindData casts its argument to FZTV and
 * passes it to bindItem.
 */
package refactor.business.recordCourse.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.recordCourse.model.bean.FZTV;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZTVRecommendItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(2131297376)
    ImageView imgBg;

    @BindView(2131300503)
    TextView textCount;

    @BindView(2131300599)
    TextView textTag;

    @BindView(2131300604)
    TextView textTitle;

    @BindView(2131300595)
    TextView textSubTitle;

    @BindView(2131298807)
    View lineBottom;

    @Override
    public int getLayoutId() {
        return 2131493913;
    }

    @Override
    public void bindData(Object t, int position) {
        if (PatchProxy.proxy(new Object[]{t, new Integer(position)}, this, changeQuickRedirect, false, 43781, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        bindItem((FZTV) t, position);
    }

    public void bindItem(FZTV item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 43780, new Class[]{FZTV.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // A null item changes nothing, so a recycled row keeps whatever it showed before.
        if (item != null) {
            // The image is loaded from item.pic with this holder passed first, and the same
            // drawable id is given for both fallback arguments.
            FZImageLoadHelper.create().loadImage(this, imgBg, item.pic, 2131232558, 2131232558);
            textTitle.setText(item.title);
            textSubTitle.setText(item.sub_title);
            // Concatenating with an empty string turns the count into text; if views is an int,
            // passing it to setText directly would instead be read as a resource id.
            textCount.setText(item.views + "");
            if (item.isShowBottomLine()) lineBottom.setVisibility(View.VISIBLE);
            else lineBottom.setVisibility(View.GONE);
            // A price above 0 shows the tag; 0 or less hides it. For example, record_price 0 hides
            // it and 9.9 shows it.
            if (item.record_price > 0) textTag.setVisibility(View.VISIBLE);
            else textTag.setVisibility(View.GONE);
        }
    }
}

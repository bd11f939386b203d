/*
 * Holds the five views of a related-course item: background image, title, lock overlay, level text
 * and ad text. All are public, so code outside this package can set them once
 * FZOCourseRelatedVH_ViewBinding has filled them.
 */
package refactor.business.dub.view.viewholder;

import com.prilavex.peiyin.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.dub.model.bean.FZOCourseRelated;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZOCourseRelatedVH extends FZBaseViewHolder<FZOCourseRelated> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.imgBg)
    public ImageView imgBg;
    @BindView(R.id.textTitle)
    public TextView textTitle;
    @BindView(R.id.viewLock)
    public FrameLayout viewLock;
    @BindView(R.id.textLevel)
    public TextView textLevel;
    @BindView(R.id.textAD)
    public TextView textAD;
}

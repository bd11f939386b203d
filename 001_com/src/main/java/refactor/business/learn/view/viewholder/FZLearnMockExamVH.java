/*
 * Holds the cover ImageView found by R.id.img_cover; FZLearnMockExamVH_ViewBinding sets this field
 * and clears it on unbind.
 */
package refactor.business.learn.view.viewholder;

import android.widget.ImageView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZLearnMockExamVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_cover)   ImageView mImgCover;
}

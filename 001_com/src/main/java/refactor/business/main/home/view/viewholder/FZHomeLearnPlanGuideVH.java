/*
 * A view holder whose single bound view, guideLearn, is set by FZHomeLearnPlanGuideVH_ViewBinding
 * and nulled again by its unbind.
 */
package refactor.business.main.home.view.viewholder;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZHomeLearnPlanGuideVH extends FZBaseViewHolder implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.guide_learn)
    RelativeLayout guideLearn;
}

/*
 * A view holder whose only content is the guide RelativeLayout, which its ViewBinding companion
 * looks up by resource id and assigns.
 */
package refactor.business.main.home.view.viewholder;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZHomeCooperateGuideVH extends FZBaseViewHolder implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131297219)
    RelativeLayout guideCooperate;
}

/*
 * Holds the background image and tip text of a guide item; FZOCourseGuideVH_ViewBinding fills both
 * fields by id and clears them on unbind.
 */
package refactor.business.dub.view.viewholder;

import com.prilavex.peiyin.R;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZOCourseGuideVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.textTip)
    TextView textTip;

}

/*
 * Holds three views of one study course item, a background view, a cover image and a title text
 * view, which FZStudyCourseVH_ViewBinding sets from the IDs in the @BindView annotations.
 */
package refactor.business.main.study.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;

import io.bugtags.ui.R;

import refactor.business.main.study.model.FZStudyCourseBean;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZStudyCourseVH extends FZBaseViewHolder<FZStudyCourseBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131302634)
    public View viewBg;
    @BindView(2131296779)
    public ImageView coverImg;
    @BindView(R.id.titleText)
    public TextView titleText;
}

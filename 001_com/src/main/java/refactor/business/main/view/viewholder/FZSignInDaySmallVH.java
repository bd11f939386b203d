/*
 * Declares an image view and a text view, bound by id, for a day holder typed to FZSignInDay. It
 * overrides no binding or layout methods itself.
 */
package refactor.business.main.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.main.model.bean.FZSignInDay;
import refactor.common.baseUi.FZBaseViewHolder;

@Deprecated
public class FZSignInDaySmallVH extends FZBaseViewHolder<FZSignInDay> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131297626)
    ImageView mImgDone;
    @BindView(2131301416)
    TextView mTvDay;
}

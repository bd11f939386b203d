/*
 * Holds an image and a text view for a medal cell typed to UserMedalsBean. Its ViewBinding fills
 * both fields by id.
 */
package refactor.business.me.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.me.model.bean.FZMedalWallBean;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZMedalShowHasBeenVH extends FZBaseViewHolder<FZMedalWallBean.UserMedalsBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131297356)
    ImageView img;
    @BindView(2131301752)
    TextView tvLimit;
}

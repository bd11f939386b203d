/*
 * Declares an avatar ImageView and a name TextView as public @BindView fields for a holder typed
 * on FZShowDubedUser, with no methods of its own.
 */
package refactor.business.dub.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.dub.model.bean.FZShowDubedUser;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZOCourseFinishedVH extends FZBaseViewHolder<FZShowDubedUser>{
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_avatar)
    public ImageView imgAvatar;
    @BindView(R.id.ocourse_text_name)
    public TextView textName;
}

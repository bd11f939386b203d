/*
 * Holds the title text view of one personal-center module header, which the binding class assigns.
 */
package refactor.business.me.view.viewholder;

import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 模块标题
 */

public class FZMycenterModuleTitleVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.title)
    TextView title;
}

/*
 * View holder for a heading row in the medal list that shows an FZTextTitle's title text.
 */
package refactor.business.me.view.viewholder;

import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import refactor.business.me.model.bean.FZTextTitle;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZAllMedalTitleVH extends FZBaseViewHolder<Object> {
    @BindView(R.id.title)
    TextView title;

    @Override
    public void bindData(Object object, int position) {
        // The cast is unchecked, so any item that is not an FZTextTitle throws ClassCastException.
        FZTextTitle title = (FZTextTitle) object;
        this.title.setText(title.title);
    }

    @Override
    public int getLayoutId() {
        return 2131493299;
    }
}

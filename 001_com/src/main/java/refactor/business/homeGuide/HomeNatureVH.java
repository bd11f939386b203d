/*
 * Renders one nature tag: bind writes the name and selected state into the tag TextView, and the
 * tag width is set from the screen width and a column count. mTvTag must be bound before initView
 * runs, because updateTagWidth reads its layout params, which must be LinearLayout.LayoutParams.
 */
package refactor.business.homeGuide;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.data.javaimpl.NatureData;
import refactor.common.baseUi.FZBaseViewHolder;

public class HomeNatureVH<D extends NatureData> extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    /**
     * Stored as a float so the width division keeps its fraction until the final int cast.
     */
    private float columnCount;

    public HomeNatureVH(int columnCount) {
        this.columnCount = columnCount * 1f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_home_nature;
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 32996, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        super.initView(itemView);
        // The width is set once when the view is created; subclasses such as HomeNatureMutableVH
        // may change it again per position.
        updateTagWidth();
    }

    public final void updateTagWidth() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32998, new Class[0], Void.TYPE).isSupported) {
            // For 867 px of usable width and 4 columns, 867 / 4 = 216.75, which the int cast
            // truncates to 216 px.
            float tagWidth = (FZUtils.getScreenWidth(this.context) - FZUtils.dp2px(context, 71)) / columnCount;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvTag.getLayoutParams();
            layoutParams.width = (int) tagWidth;
            mTvTag.setLayoutParams(layoutParams);
        }
    }

    public void bind(D data, int position) {
        if (!PatchProxy.proxy(new Object[]{data, position}, this, changeQuickRedirect, false, 32997, new Class[]{NatureData.class, Integer.TYPE}, Void.TYPE).isSupported) {
            mTvTag.setText(data.getNatureName());
            mTvTag.setSelected(data.isSelected());
            // Selected and unselected tags get different background drawables, with setSelected
            // kept in step for any state-based styling.
            mTvTag.setBackgroundResource(data.isSelected() ? R.drawable.bg_nature_selected : R.drawable.bg_nature_unselected);
        }
    }

    @Override
    public void bindData(Object obj, int i) {
        if (!PatchProxy.proxy(new Object[]{obj, Integer.valueOf(i)}, this, changeQuickRedirect, false, 32999, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            bind((D) ((NatureData) obj), i);
        }
    }
}

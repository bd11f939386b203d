/*
 * Renders one collection-tab row. bindData casts the adapter's item to FZCollectionTab and passes
 * it to bindTab, which fills the title, count and icon and hides the divider view on the first
 * row.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.me.collection.model.bean.FZCollectionTab;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZCollectItemVH extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131302671)
    View viewLine;
    @BindView(2131297688)
    ImageView imgLeft;
    @BindView(2131300604)
    TextView textTitle;
    @BindView(2131300548)
    TextView textNum;

    @Override
    public int getLayoutId() {
        return 2131493301;
    }

    @Override
    public void bindData(Object t, int position) {
        // When PatchProxy reports that a patched implementation ran, that implementation replaces
        // the whole bind.
        if (PatchProxy.proxy(new Object[]{t, new Integer(position)}, this, changeQuickRedirect, false, 41902, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindTab((FZCollectionTab) t, position);
    }

    public void bindTab(FZCollectionTab tab, int position) {
        // A null tab skips every update, so the row keeps whatever it showed before.
        if (!PatchProxy.proxy(new Object[]{tab, new Integer(position)}, this, changeQuickRedirect, false, 41901, new Class[]{FZCollectionTab.class, Integer.TYPE}, Void.TYPE).isSupported && tab != null) {
            // The divider is hidden at position 0 and shown at position 2 or any other position.
            if (position == 0) {
                this.viewLine.setVisibility(View.GONE);
            } else {
                this.viewLine.setVisibility(View.VISIBLE);
            }
            this.textTitle.setText(tab.title);
            // Appending "" makes the argument text, so setText shows the number and never looks it
            // up as a resource id.
            this.textNum.setText(tab.num + "");
            this.imgLeft.setBackgroundResource(tab.pic);
        }
    }
}

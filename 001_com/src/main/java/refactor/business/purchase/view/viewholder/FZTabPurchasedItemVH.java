/*
 * Shows one string as a row title in the purchased list and hides the divider line above the first
 * row only.
 */
package refactor.business.purchase.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.BaseViewHolder;

public class FZTabPurchasedItemVH extends BaseViewHolder<String> {

    @Bind(R.id.textTitle)
    TextView textTitle;
    @Bind(R.id.viewLine)
    View viewLine;

    @Override
    public void bindData(String data, int position) {
        // A null string leaves the row unchanged, so the title and divider keep whatever a
        // recycled holder last showed.
        if (data == null) {
            return;
        }

        textTitle.setText(data);
        // Row 0 has nothing above it to separate. Every other row sets VISIBLE again, which undoes
        // GONE left on a recycled holder.
        if (position == 0) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_my_purchase_item;
    }
}

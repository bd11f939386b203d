/*
 * Shows one option of a filter group as a text chip. It styles the chip as selected when its param
 * value matches the value the listener reports, and FZFilterTagModuleVH supplies that listener for
 * the group the chip belongs to.
 */
package refactor.common.baseUi.filterTag.view;

import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;

import refactor.FZApplicationCompat;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZFilterTagModuleItemVH extends FZBaseViewHolder<FZIFilterTag.IValue> {


    @BindView(R.id.text_name)
    public TextView textName;

    /**
     * Set once in the constructor and asked for the group's current selection on every bind.
     */
    FilterTagModuleItemListener listener;

    public FZFilterTagModuleItemVH(FilterTagModuleItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(FZIFilterTag.IValue data, int position) {
        if (data == null) {
            return;
        }
        textName.setText(data.getName());

        // Matching is by param value with equals, so the listener must return a non-null value
        // with a non-null param value. For example, with "hot" selected the "hot" chip gets white
        // text on home_bg_button2, and every other chip gets the gray outline with color c12.
        if (listener.getSelectedValue().getParamValue().equals(data.getParamValue())) {
            textName.setBackgroundResource(R.drawable.home_bg_button2);
            textName.setTextColor(Color.WHITE);
        } else {
            textName.setBackgroundResource(R.drawable.grayline_corner_new);
            textName.setTextColor(FZApplicationCompat.getAppContext().getResources().getColor(R.color.c12));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filterbar_bottom;
    }

    public interface FilterTagModuleItemListener {
        FZIFilterTag.IValue getSelectedValue();
    }
}

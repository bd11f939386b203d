/*
 * Shows one filter group as a title bar with an expand arrow and a grid of option chips. The
 * holder acts as the listener of each chip and forwards the selection query, together with its own
 * group, to the outer FilterTagModuleListener, so that listener owns the chosen values. Tapping
 * the bar flips the spread flag stored on the group and redraws. Tapping a chip reports the value
 * and repaints every chip. bindData must run before any click or selection query, since it sets
 * the group those paths read.
 */
package refactor.common.baseUi.filterTag.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZFilterTagModuleVH extends FZBaseViewHolder<FZIFilterTag> implements
        FZFilterTagModuleItemVH.FilterTagModuleItemListener {

    @BindView(R.id.text_name)
    public TextView textName;
    @BindView(R.id.img_spread)
    public ImageView imgSpread;
    @BindView(R.id.grid_view)
    public FZNoScrollGridView gridView;

    /**
     * Group shown now; it stays null until the first non-null bindData and is read by the bar
     * click, the grid's item click and the chips' selection queries.
     */
    private FZIFilterTag filterTag;
    FilterTagModuleListener listener;
    /**
     * When false the arrow is hidden, and a bar click only flips the stored flag without changing
     * the grid.
     */
    boolean expandable;
    private CommonAdapter adapter;

    public FZFilterTagModuleVH(FilterTagModuleListener listener, boolean expandable) {
        this.listener = listener;
        this.expandable = expandable;
    }

    @Override
    public FZIFilterTag.IValue getSelectedValue() {
        return listener.getSelectedValue(filterTag);
    }

    /**
     * When expandable, the grid follows the group's spread flag: true gives the up arrow and a
     * visible grid. Otherwise only the arrow is hidden, and the grid keeps whatever visibility it
     * had.
     */
    void updateSpreadView() {
        if (expandable) {
            if (filterTag.isSpread()) {
                imgSpread.setImageResource(R.drawable.page_spread_up);
                gridView.setVisibility(View.VISIBLE);
            } else {
                imgSpread.setImageResource(R.drawable.page_spread_down);
                gridView.setVisibility(View.GONE);
            }
            imgSpread.setVisibility(View.VISIBLE);
        } else {
            imgSpread.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.layout_filter_bar})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.layout_filter_bar) {
            // The flag lives on the group, not in the holder, so it survives rebinding of a
            // recycled holder.
            filterTag.setSpread(!filterTag.isSpread());
            updateSpreadView();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void bindData(FZIFilterTag data, int position) {
        if (data == null) {
            return;
        }
        this.filterTag = data;

        // A fresh adapter is built on every bind, so the grid always lists the tags of the group
        // just bound.
        adapter = new CommonAdapter<FZIFilterTag.IValue>(this.filterTag.getTags()) {
            @Override
            public BaseViewHolder<FZIFilterTag.IValue> createViewHolder(int viewType) {
                return new FZFilterTagModuleItemVH(FZFilterTagModuleVH.this);
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast is needed because filterTag is held as a raw type; position indexes the
                // same tag list the adapter was built from.
                FZIFilterTag.IValue value = (FZIFilterTag.IValue) filterTag.getTags().get(position);
                listener.onValueSelected(filterTag, value);
                // Runs after the listener has stored the choice, so each chip's bindData re-reads
                // the new selection and the highlight moves.
                adapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        textName.setText(filterTag.getTitle());
        updateSpreadView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_grid_filter_bar;
    }

    /**
     * Implemented by whoever owns the selection state: getSelectedValue answers for each group,
     * and onValueSelected records a chip tap.
     */
    public interface FilterTagModuleListener {
        FZIFilterTag.IValue getSelectedValue(FZIFilterTag filterTag);

        void onValueSelected(FZIFilterTag filterTag, FZIFilterTag.IValue selectedTag);
    }
}

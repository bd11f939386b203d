/*
 * Builds the sort header from a HotSortEntity. bindData makes one vertical container on the first
 * bind, then clears and refills it with one FZFilterTagModuleVH row per tag, and this holder
 * listens to every row. Rows read the current pick through getSelectedValue and report a new one
 * through onValueSelected. The entity's tagValues map is shared by all rows and survives rebinds.
 */
package refactor.business.main.home.homepage.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prilavex.peiyin.R;

import java.util.HashMap;
import java.util.Map;

import refactor.business.main.home.homepage.bean.HotSortEntity;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.filterTag.view.FZFilterTagModuleVH;
import refactor.common.baseUi.filterTag.view.FZIFilterTag;

/**
 * Sort header of the home filter list: one row of values per filter tag. A picked value is kept in
 * the entity's tagValues, and the request parameters of the whole selection are reported.
 */
public class FZHotSortVH extends FZBaseViewHolder<Object> implements FZFilterTagModuleVH.FilterTagModuleListener {

    private SortTagListener listener;
    private HotSortEntity entity;
    private LinearLayout rowsLayout;

    public FZHotSortVH(SortTagListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_home_hot_item_sort;
    }

    @Override
    public void bindData(Object data, int position) {
        entity = (HotSortEntity) data;
        // Null data or a null tag list returns before the clear below, so the rows from the last
        // bind stay on screen.
        if (entity == null || entity.filterTags == null) {
            return;
        }
        if (entity.tagValues == null) {
            entity.tagValues = new HashMap<>();
        }
        // The container is added to itemView only once; later binds reuse it and rebuild only its
        // children.
        if (rowsLayout == null) {
            rowsLayout = new LinearLayout(context);
            rowsLayout.setOrientation(LinearLayout.VERTICAL);
            ((ViewGroup) itemView).addView(rowsLayout);
        }
        rowsLayout.removeAllViews();
        for (int i = 0; i < entity.filterTags.size(); i++) {
            final FZIFilterTag tag = entity.filterTags.get(i);
            final FZFilterTagModuleVH row = new FZFilterTagModuleVH(this, true);
            row.inflateInto(rowsLayout);
            row.bindData(tag, i);
            // The row opens and closes itself; opening one also asks the list to show the header.
            row.getItemView().findViewById(R.id.layout_filter_bar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    row.onClick(v);
                    if (tag.isSpread() && listener != null) {
                        listener.onExpand();
                    }
                }
            });
        }
    }

    @Override
    public FZIFilterTag.IValue getSelectedValue(FZIFilterTag filterTag) {
        // Returns null for a tag with nothing picked yet. It needs bindData to have run first with
        // a non-null entity.
        return entity.tagValues.get(filterTag);
    }

    @Override
    public void onValueSelected(FZIFilterTag filterTag, FZIFilterTag.IValue selectedTag) {
        // A new pick replaces the earlier one for the same tag, so each tag holds at most one
        // value.
        entity.tagValues.put(filterTag, selectedTag);
        if (listener == null) {
            return;
        }
        // Tags sharing a param key send their values joined with commas.
        HashMap<String, String> params = new HashMap<>();
        for (Map.Entry<FZIFilterTag, FZIFilterTag.IValue> entry : entity.tagValues.entrySet()) {
            String key = entry.getKey().getParamKey();
            String value = entry.getValue().getParamValue();
            // For example, two tags sharing key "level" with picks "1" and "2" give level=1,2, in
            // HashMap iteration order, which is not fixed.
            params.put(key, params.containsKey(key) ? params.get(key) + "," + value : value);
        }
        listener.onSortChanged(params);
    }

    public interface SortTagListener {
        void onSortChanged(HashMap<String, String> params);

        void onExpand();
    }
}

/*
 * Draws one filter category as a horizontal row of tag values and keeps the choice in the values
 * themselves. Each bind builds a fresh adapter over filterTag.list, so the isSelected flags on the
 * values, not the adapter, carry the selection across recycling. A tap sets the flags and redraws
 * the row. It then passes three things to the listener: the category's parameter key, the value's
 * parameter and its display name.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;
import com.prilavex.peiyin.R;

import refactor.business.main.courseFilter.model.bean.FZCourseFilterTag;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * One filter row of the search page: the values of a FZCourseFilterTag in a horizontal list. The
 * chosen value becomes the only selected one of the row and is handed to the listener.
 */
public class FZSearchFilterTagVH extends FZBaseViewHolder<FZCourseFilterTag> {

    private final OnSearchFilterTagListener listener;
    private RecyclerView tagRecycler;

    public FZSearchFilterTagVH(OnSearchFilterTagListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // initView must run before bindData, which uses tagRecycler.
        tagRecycler = rootView.findViewById(R.id.recycler_video);
    }

    @Override
    public void bindData(final FZCourseFilterTag filterTag, int position) {
        final CommonRecyclerAdapter<FZCourseFilterTag.FZTagValue> adapter = new CommonRecyclerAdapter<FZCourseFilterTag.FZTagValue>(filterTag.list) {
            @Override
            public BaseViewHolder<FZCourseFilterTag.FZTagValue> createItemViewHolder(int type) {
                return new TagValueVH();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                FZCourseFilterTag.FZTagValue value = filterTag.list.get(pos);
                // The identity comparison leaves only the tapped value selected in this category;
                // rows of other categories are untouched.
                for (FZCourseFilterTag.FZTagValue tagValue : filterTag.list) {
                    tagValue.isSelected = tagValue == value;
                }
                adapter.notifyDataSetChanged();
                // A null listener is allowed; the selection still changes on screen.
                if (listener != null) {
                    listener.onTagSelected(filterTag.getParamKey(), value.getParamValue(), value.getName());
                }
            }
        });
        // The layout manager and adapter are set again on every bind, so nothing from a previously
        // bound category stays attached to this row.
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagRecycler.setLayoutManager(llm);
        tagRecycler.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_search_filter_tag;
    }

    static class TagValueVH extends FZBaseViewHolder<FZCourseFilterTag.FZTagValue> {
        TextView label;

        @Override
        public void initView(View rootView) {
            super.initView(rootView);
            label = rootView.findViewById(R.id.label);
        }

        @Override
        public void bindData(FZCourseFilterTag.FZTagValue value, int position) {
            label.setText(value.getName());
            // The selected state lets the label's layout style the chosen value differently; it
            // comes from the flag set in the click handler.
            label.setSelected(value.isSelected);
        }

        @Override
        public int getLayoutId() {
            return R.layout.fz_item_search_filter_tag_item;
        }
    }

    public interface OnSearchFilterTagListener {
        void onTagSelected(String paramsKey, String paramsValue, String screeningText);
    }
}

/*
 * Shows one filter category as a horizontal row of tag values where only one value can be
 * selected, and reports each pick to an OnSearchFilterTagListener together with the category key.
 * The row's RecyclerView adapter, click handler and layout manager are set up on the first bind
 * only. Later binds reuse them and just pass in the new category's values. The nested TagItemVH
 * draws each value's name and selected state, so a selection change shows up once the adapter is
 * notified.
 */
package com.fz.module.home.search.main.viewholder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.module.home.search.main.SearchFilterTag;
import com.prilavex.peiyin.R;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class SearchFilterTagVH extends BaseViewHolder<SearchFilterTag> {

    @BindView(R.layout.btg_view_tag_state)
    RecyclerView mRvTag;
    @BindView(R.layout.fz_activity_learn_plan_test_start)
    View mViewLine;

    /**
     * The listener is called on a tag click without a check, so it must be non-null by then.
     */
    private OnSearchFilterTagListener listener;
    public SearchFilterTagVH (OnSearchFilterTagListener listener) {
        this.listener = listener;
    }

    private CommonRecyclerAdapter<SearchFilterTag.TagValue> tagAdapter;
    /**
     * Holds the category from the latest bind. The click handler reads its key, so a reused row
     * reports the category it shows now, not the one it showed first.
     */
    private SearchFilterTag mTag;

    @Override
    public void a(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void a(final SearchFilterTag t, int position) {
        // Only the first row hides its divider, so the list does not start with a line.
        mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        mTag = t;
        if (tagAdapter == null) {
            tagAdapter = new CommonRecyclerAdapter<SearchFilterTag.TagValue>(t.getTagValues()) {

                @Override
                public BaseViewHolder<SearchFilterTag.TagValue> a(int itemType) {
                    return new TagItemVH();
                }
            };

            tagAdapter.a(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void bindData(View v, int position) {
                    // Single selection: only the clicked tag stays selected
                    for (int i = 0; i < tagAdapter.getItemCount(); i++) {
                        SearchFilterTag.TagValue tagValue = tagAdapter.c(i);
                        if (tagValue != null) {
                            tagValue.setSelected(position == i);
                        }
                    }
                    SearchFilterTag.TagValue tagValue = tagAdapter.c(position);
                    if (tagValue != null) {
                        // The listener receives the category key, the value to filter by and its
                        // display name.
                        listener.onFilterSelected(mTag.getKey(), tagValue.getValue(), tagValue.getName());
                    }
                    // A full refresh is used because several items can change selection state in
                    // one click.
                    tagAdapter.notifyDataSetChanged();
                }
            });
            mRvTag.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            mRvTag.setAdapter(tagAdapter);
        } else {
            tagAdapter.a(t.getTagValues());
        }
    }

    @Override
    public int f() {
        return com.fz.module.home.R.layout.module_home_item_search_filter_tag;
    }

    /**
     * This is an inner class, not a static one, so each instance keeps a reference to its outer
     * holder.
     */
    class TagItemVH extends BaseViewHolder<SearchFilterTag.TagValue> {

        @BindView(R.layout.fz_activity_edit_desc)
        TextView mTvTag;

        @Override
        public void a(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(SearchFilterTag.TagValue t, int position) {
            mTvTag.setText(t.getName());
            // The selected flag drives the TextView's selected state, which its drawables can
            // style.
            mTvTag.setSelected(t.isSelected());
        }

        @Override
        public int f() {
            return com.fz.module.home.R.layout.module_home_item_search_filter_tag_item;
        }
    }

    /**
     * Fires on every tag click, even when the clicked value was already selected.
     */
    public interface OnSearchFilterTagListener {
        void onFilterSelected(String key, String value, String filterName);
    }
}

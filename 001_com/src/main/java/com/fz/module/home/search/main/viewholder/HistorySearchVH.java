/*
 * Shows the saved search history as a grid of words and reports taps to an OnHistoryListener. Each
 * word cell is a SearchWordVH built with showRank false, so no rank badge appears. bindData
 * attaches the adapter, passes it the SearchData words and sets an item click listener that reads
 * the tapped word back out of the adapter. The clear button sends onClearHistory to the same
 * listener.
 */
package com.fz.module.home.search.main.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.module.home.common.ui.NoScrollGridView;
import com.fz.module.home.search.main.OnHistoryListener;
import com.fz.module.home.search.main.SearchData;
import com.prilavex.peiyin.R;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

public class HistorySearchVH extends BaseViewHolder<SearchData> {

    @BindView(R.layout.activity_courserlist)
    NoScrollGridView mGvHistory;

    /**
     * One adapter instance is created per holder and reused by every bindData call.
     */
    private CommonAdapter<String> adapter = new CommonAdapter<String>() {
        @Override
        public BaseViewHolder<String> a(int itemType) {
            return new SearchWordVH(false);
        }
    };

    private OnHistoryListener listener;

    /**
     * Both click paths call the listener without a null check, so it must not be null.
     */
    public HistorySearchVH(@NonNull OnHistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(SearchData t, int position) {
        mGvHistory.setAdapter(adapter);
        adapter.a(t.getWords());
        // The click listener is replaced on each bind and looks the word up in the adapter at
        // click time, so it resolves against the adapter's current words.
        mGvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onWordClick((String) adapter.getItem(position));
            }
        });

    }

    @Override
    public int f() {
        return com.fz.module.home.R.layout.module_home_item_history_search;
    }

    @OnClick(2131492895)
    public void onViewClicked() {
        listener.onClearHistory();
    }
}

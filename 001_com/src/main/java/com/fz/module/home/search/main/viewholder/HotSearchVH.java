/*
 * Shows the trending search words as a grid with rank badges and forwards a tapped word to an
 * OnWordClickListener. Each cell is a SearchWordVH built with showRank true. bindData attaches the
 * adapter, hands it the words from SearchData, and reads the clicked word back from the adapter by
 * its position.
 */
package com.fz.module.home.search.main.viewholder;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.module.home.common.ui.NoScrollGridView;
import com.fz.module.home.search.main.OnWordClickListener;
import com.fz.module.home.search.main.SearchData;
import com.prilavex.peiyin.R;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

public class HotSearchVH extends BaseViewHolder<SearchData> {


    @BindView(R.layout.activity_develop)
    NoScrollGridView mGvWord;

    private CommonAdapter<String> adapter;
    private OnWordClickListener listener;

    /**
     * The adapter is built here, one per holder. The listener is not null-checked, so a null
     * listener fails only when a word is tapped.
     */
    public HotSearchVH(OnWordClickListener listener) {
        this.listener = listener;
        adapter = new CommonAdapter<String>() {
            @Override
            public BaseViewHolder<String> a(int itemType) {
                return new SearchWordVH(true);
            }
        };
    }

    @Override
    public void a(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(SearchData t, int position) {
        mGvWord.setAdapter(adapter);
        adapter.a(t.getWords());
        // The position inside the click handler is the grid cell and shadows the holder's own
        // position parameter.
        mGvWord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onWordClick((String) adapter.getItem(position));
            }
        });
    }

    @Override
    public int f() {
        return com.fz.module.home.R.layout.module_home_item_hot_search;
    }
}

/*
 * Shows one page of words backed by a presenter, with load-more paging but no pull-to-refresh. The
 * adapter is built over the presenter's own word list, so the presenter changes the data and this
 * view only redraws it through refreshAdapter or setLoadMoreEnabled. Row taps toggle a selection
 * flag, and row actions from FZWordVH go back to the presenter as deletes.
 */
package refactor.business.word.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import refactor.business.word.contract.FZWordContract;
import refactor.business.word.model.bean.FZWordInfo;
import refactor.business.word.view.viewholder.FZWordVH;
import refactor.common.base.FZBaseListFragment;
import refactor.common.baseUi.RefreshView.FZRefreshListener;

public class FZWordListFragment extends FZBaseListFragment<FZWordContract.Presenter> implements FZWordContract.View, FZWordVH.ActionListener {
    private CommonAdapter<FZWordInfo> adapter;

    private ViewGroup rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        // Pull-to-refresh is off; reloading happens when the parent tab fragment calls
        // refreshWords.
        refreshListView.setRefreshEnable(false);
        refreshListView.showLoading();

        refreshListView.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        adapter = new CommonAdapter<FZWordInfo>(mPresenter.getWords()) {
            @Override
            public BaseViewHolder<FZWordInfo> createViewHolder(int viewType) {
                // Each row holder reports its actions back to this fragment and is given the
                // presenter's list type.
                return new FZWordVH(FZWordListFragment.this, mPresenter.getType());
            }
        };

        ListView listView = refreshListView.getListView();
        listView.setBackgroundResource(R.color.common_split_line);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FZWordInfo wordInfo = adapter.getItem(position);
                // The tap flips isSelected directly on the presenter's data object and then
                // redraws the whole list.
                wordInfo.isSelected = !wordInfo.isSelected;
                adapter.notifyDataSetChanged();
            }
        });
        listView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    public void refreshWords() {
        mPresenter.refresh();
    }

    @Override
    public void setLoadMoreEnabled(boolean enable) {
        super.setLoadMoreEnabled(enable);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onWordAction(int position, FZWordInfo wordInfo, int type) {
        // Type 1 marks the word as grasped and logs an event first; any other type deletes the
        // word's record instead. Both calls pass the row position and the word.
        if (type == 1) {
            YouMengEvent.trackSimpleEvent("I_new_words_learning_words_grasped");
            mPresenter.deleteWord(position, wordInfo.word);
        } else {
            mPresenter.deleteWordRecord(position, wordInfo.word);
        }
    }

    public void setEditMode(boolean editMode) {
    }
}

/*
 * Shows the presenter's publisher list and lets the user pick one, with the fragment acting only
 * as the view. The adapter is built over mPresenter.getDataList(), so the presenter's loads and
 * filters change that same list, and the view only calls notifyDataSetChanged to show them. Every
 * edit in the search field calls filterByName. A tap marks one publisher and hands it to the
 * presenter, and onRequestSuccess closes the host activity with an OK result.
 */
package refactor.business.main.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;
import com.prilavex.peiyin.R;

import refactor.business.main.contract.FZChoosePublisherContract;
import refactor.business.main.model.bean.FZChoosePublisher;
import refactor.business.main.view.viewholder.FZChoosePublisherVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.baseUi.widget.FZClearEditText;

/**
 * 选择出版社: the publishers of the grade, filtered by the search field; choosing one enables the
 * page's next step.
 */
public class FZChoosePublisherFragment extends FZBaseFragment<FZChoosePublisherContract.Presenter>
        implements FZChoosePublisherContract.View {

    @BindView(R.id.refresh_recycler_view)
    FZSwipeRefreshRecyclerView mSwipeRefreshView;

    @BindView(R.id.et_key)
    FZClearEditText mEtKey;

    @BindView(R.id.layout_search)
    View mLayoutSearch;

    private CommonRecyclerAdapter<FZChoosePublisher> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_choose_publisher, container, false);
        ButterKnife.bind(this, view);
        // mPresenter must already be set at this point, since both the adapter and each
        // FZChoosePublisherVH receive the list returned by mPresenter.getDataList().
        adapter = new CommonRecyclerAdapter<FZChoosePublisher>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<FZChoosePublisher> createItemViewHolder(int viewType) {
                return new FZChoosePublisherVH(mPresenter.getDataList());
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                FZChoosePublisher chosen = adapter.getItem(position);
                // Marks only the tapped publisher, compared by object identity, and clears every
                // other one, so just one row shows as chosen; for example, tapping row 2 after row
                // 0 unsets row 0 in the same pass.
                for (FZChoosePublisher publisher : mPresenter.getDataList()) {
                    publisher.isChose = publisher == chosen;
                }
                mPresenter.setSelectedPublisher(chosen);
                mPresenter.setNextEnabled(true);
                // Redraws every row, because the previously chosen row can be anywhere in the
                // list.
                adapter.notifyDataSetChanged();
            }
        });
        mSwipeRefreshView.setLayoutManager(new LinearLayoutManager(mActivity));
        mSwipeRefreshView.setAdapter(adapter);
        mEtKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit, including clearing the field, and passes the full current
                // text, possibly empty, to the presenter.
                mPresenter.filterByName(s.toString());
            }
        });
        // Loading starts only after the adapter is attached and the listeners are set, so showList
        // always finds an adapter to notify.
        mPresenter.loadPublishers();
        return view;
    }

    @Override
    public void showList(boolean isHasMore) {
        mSwipeRefreshView.showList(isHasMore);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError() {
        mSwipeRefreshView.showError();
    }

    @Override
    public void showLoading() {
        mSwipeRefreshView.showLoading();
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshView.hideLoading();
    }

    @Override
    public void showEmpty() {
        mSwipeRefreshView.showEmpty();
    }

    @Override
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        mSwipeRefreshView.setLoadMoreEnabled(loadMoreEnabled);
    }

    @Override
    public void onRequestSuccess() {
        // -1 is Activity.RESULT_OK, which the calling screen receives once this activity finishes.
        mActivity.setResult(-1);
        mActivity.finish();
    }
}

package refactor.business.learn.collation.collationDetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.peiyin.R;

import refactor.common.base.FZBaseFragment;

/**
 * Collation detail page hosted by FZCollationDetailActivity. Its layout has no views yet, so the
 * presenter's results are not shown.
 */
public class FZCollationDetailFragment extends FZBaseFragment<FZCollationDetailContract.Presenter>
        implements FZCollationDetailContract.View {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fz_fragment_collation_detail, container, false);
    }

    @Override
    public void showCollationDetail(FZCollationDetail detail) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void setRefreshing(boolean refreshing) {
    }

    @Override
    public void showError() {
    }

    @Override
    public void onPaySuccess(String collationId) {
    }

    @Override
    public void onBuyClick() {
    }
}

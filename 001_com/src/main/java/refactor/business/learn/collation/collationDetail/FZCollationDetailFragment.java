/*
 * Shows a click-read book's detail: the cover, the name in both title spots, the introduction and
 * the lesson list. onCreateView binds the views and sets up a non-refreshable list whose rows all
 * use the collation menu item holder. Only then does it call the presenter's start, after which
 * the presenter drives the page through showLoading, showError, setRefreshing and
 * showCollationDetail. Lesson rows come from the presenter's getLessons when the detail arrives,
 * and taps are routed through onViewClicked.
 */
package refactor.business.learn.collation.collationDetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;
import com.prilavex.peiyin.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import refactor.business.learn.collation.collationHome.view.viewholder.FZCollationHomeMenuItemVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * Collation detail page hosted by FZCollationDetailActivity: the book's cover, name and introduction
 * and its lessons (the presenter's lesson list, one row each as in the collation menu); the back
 * buttons close the page and the add/download text adds the book and saves it for download. Views
 * are bound by FZCollationDetailFragment_ViewBinding.
 */
public class FZCollationDetailFragment extends FZBaseFragment<FZCollationDetailContract.Presenter>
        implements FZCollationDetailContract.View {
    /**
     * Filled by ButterKnife.bind in onCreateView, so they are null before that call and must not
     * be used after onDestroyView unbinds them.
     */
    ImageView mImgCover;
    TextView mTvAlbumTag;
    TextView mTvAlbumTitle;
    TextView mTvIntroduction;
    LinearLayout mLayoutAlbumTitle;
    ImageView mImgBack;
    TextView mTvTitle;
    RelativeLayout mLayoutTitle;
    Toolbar mToolbar;
    CollapsingToolbarLayout mCollapsingToolbar;
    AppBarLayout mAppbar;
    FZSwipeRefreshRecyclerView mRefreshViewCourse;
    ImageView mImgBackNormal;
    TextView mTvAddDownload;

    private Unbinder mUnbinder;
    /**
     * Created once per view; its items are replaced all at once when the detail arrives.
     */
    private CommonRecyclerAdapter<FZCollationLesson> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_collation_detail, container, false);
        // Binding must come before every use of the view fields below.
        mUnbinder = ButterKnife.bind(this, view);
        mAdapter = new CommonRecyclerAdapter<FZCollationLesson>() {
            @Override
            public BaseViewHolder<FZCollationLesson> createItemViewHolder(int viewType) {
                // Every row uses the same holder, whatever the view type.
                return new FZCollationHomeMenuItemVH();
            }
        };
        mRefreshViewCourse.setLayoutManager(new LinearLayoutManager(mActivity));
        mRefreshViewCourse.setAdapter(mAdapter);
        // Pull-to-refresh is turned off, so reloads can come only from the presenter.
        mRefreshViewCourse.setRefreshEnable(false);
        // Called last, so any callback it triggers finds the list and the adapter ready.
        mPresenter.start();
        return view;
    }

    @Override
    public void showCollationDetail(FZCollationDetail detail) {
        FZImageLoadHelper.create().loadImage(this, mImgCover, detail.pic);
        // The name goes to both the toolbar title and the expanded album title.
        mTvTitle.setText(detail.name);
        mTvAlbumTitle.setText(detail.name);
        mTvIntroduction.setText(detail.description);
        // Takes the lessons from the presenter rather than from detail, so the presenter must have
        // them ready before it calls this method.
        mAdapter.setItems(mPresenter.getLessons());
        mRefreshViewCourse.showList(false);
    }

    @Override
    public void showLoading() {
        mRefreshViewCourse.showLoading();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        mRefreshViewCourse.setRefreshing(refreshing);
    }

    @Override
    public void showError() {
        mRefreshViewCourse.showError();
    }

    @Override
    public void onPaySuccess(String collationId) {
    }

    @Override
    public void onBuyClick() {
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_add_download) {
            mPresenter.addOrDownload();
        } else {
            // Any other clicked id closes the page, which covers both back buttons.
            finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super releases the bound views once the view hierarchy goes away.
        mUnbinder.unbind();
    }
}

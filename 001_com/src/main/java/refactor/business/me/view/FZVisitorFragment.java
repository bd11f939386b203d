/*
 * Shows the list of visitors to the user's page and opens the matching screen when an entry is
 * tapped. onCreateView connects the list's load-more gesture to the presenter and builds an
 * adapter over the list returned by mPresenter.getVisitors(). The presenter then reports back
 * through the View interface: setLoadMoreEnabled and notifyFollowAll redraw the rows from that
 * list. The view starts in the loading state, and a successful result from a started activity
 * restarts the presenter to reload from scratch.
 */
package refactor.business.me.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import aptintent.lib.AptIntent;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import refactor.business.FZIntentCreator;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.me.contract.FZVisitorContract;
import refactor.business.me.model.bean.FZVisitor;
import refactor.business.me.view.viewholder.FZVisitorVH;
import refactor.common.base.FZBaseListFragment;
import refactor.common.baseUi.RefreshView.FZRefreshListener;

public class FZVisitorFragment extends FZBaseListFragment<FZVisitorContract.Presenter> implements FZVisitorContract.View {
    private View footerView;
    private CommonAdapter<FZVisitor> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        // The pull-down gesture is switched off, although the listener below still handles
        // onRefresh.
        refreshListView.setRefreshEnable(false);
        refreshListView.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.start();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        ListView listView = refreshListView.getListView();
        FZVisitorVH.FollowListener listener = new FZVisitorVH.FollowListener() {
            @Override
            public void onAvatarClick(FZVisitor fzVisitor) {
                // Appending "" turns visitor_uid into the String id that personHomeActivity takes,
                // whatever the field's type.
                startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(FZVisitorFragment.this.mActivity, fzVisitor.visitor_uid + ""));
            }

            @Override
            public void onDetailClick(FZVisitor fzVisitor) {
                // If tyid or type is empty, the tap falls back to the visitor's home page. Any
                // type other than "member" or "show" does nothing.
                if (!TextUtils.isEmpty(fzVisitor.tyid) && !TextUtils.isEmpty(fzVisitor.type)) {
                    if (fzVisitor.type.equals("member")) {
                        startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(FZVisitorFragment.this.mActivity, fzVisitor.visitor_uid + ""));
                    } else if (fzVisitor.type.equals("show")) {
                        // parseInt throws NumberFormatException when tyid is not a plain decimal
                        // integer, for example "12a".
                        int showID = Integer.parseInt(fzVisitor.tyid);
                        startActivity(FZShowDubActivity.newIntent(showID));
                    }
                } else {
                    startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(FZVisitorFragment.this.mActivity, fzVisitor.visitor_uid + ""));
                }
            }
        };
        // The adapter is created each time the view is created and reads from the presenter's
        // visitor list, so presenter updates appear only after notifyDataSetChanged.
        adapter = new CommonAdapter<FZVisitor>(mPresenter.getVisitors()) {
            @Override
            public BaseViewHolder<FZVisitor> createViewHolder(int viewType) {
                return new FZVisitorVH(listener);
            }
        };
        listView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading state stays up until the presenter reports data or an error.
        showLoading();
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        super.setLoadMoreEnabled(enabled);
        // Every change to the load-more state also redraws the rows.
        notifyFollowAll();
    }

    @Override
    public void notifyFollowAll() {
        // Needs onCreateView to have run first, because adapter is null before then.
        adapter.notifyDataSetChanged();
    }

    public void removeFooter() {
        // Does nothing while footerView is null.
        if (footerView != null) {
            refreshListView.getListView().removeFooterView(footerView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts to RESULT_OK for any request code: it shows the refresh indicator, then restarts
        // the presenter.
        if (resultCode == Activity.RESULT_OK) {
            refreshListView.setRefreshing(true);
            mPresenter.start();
        }
    }
}

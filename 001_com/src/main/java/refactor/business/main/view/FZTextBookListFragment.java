/*
 * Shows the course videos of one chosen textbook in a two-column grid, with mAdapter,
 * mRefreshView, mActivity and mPresenter supplied by FZListDataFragment. Tapping an item opens
 * that video's course album for a result. A RESULT_OK from the album is passed up to this
 * fragment's own activity, which then finishes. When the list is empty, the empty view shows a
 * message with the presenter's publisher and a button that logs the outcome and also returns
 * RESULT_OK.
 */
package refactor.business.main.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.FZIntentCreator;
import refactor.business.main.contract.FZTextBookListContract;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZBaseCourseVideoVH;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.common.base.FZListDataFragment;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZTextBookListFragment extends FZListDataFragment<FZTextBookListContract.Presenter, FZICourseVideo>
    implements FZTextBookListContract.View {
    /**
     * Robust redirect hook: when a patch sets it, PatchProxy.proxy reports isSupported and each
     * method below returns the proxy's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseViewHolder<FZICourseVideo> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39365, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        FZBaseCourseVideoVH<FZICourseVideo> vh = new FZCourseVideoVH();
        // The selectable background is loaded from mActivity, so this must run while the fragment
        // is attached.
        vh.loadSelectableBackground(mActivity);
        return vh;
    }

    @Override
    public void initEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39367, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base class has to set up the empty view first, so the retry button below has a view
        // to attach to.
        super.initEmptyView();
        // Empty state button: report the choice and go back so another textbook can be picked
        mRefreshView.getEmptyView().setRetryButton(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39369, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Even on the patched path the click is still reported to Sensors before
                    // returning.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The grade is turned into a string by concatenation, and a result of 0 with an
                // empty name records that nothing was added for this grade and publisher.
                FZSensorsTrack.trackEventWithPairs("add_teaching_material", "teaching_material_grade", "" + mPresenter.getGrade(),
                    "teaching_material_press", mPresenter.getPublisher(), "teaching_material_result", 0,
                    "teaching_material_name", "");
                // Reports RESULT_OK to the caller just as a successful album pick does in
                // onActivityResult, so the caller reacts the same way either way.
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, "重新选择");
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39363, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.showEmpty();
        // While empty, the list gets a white background and pull-to-refresh is turned off, so the
        // user can leave only through the retry button.
        mRefreshView.getRecyclerView().setBackgroundColor(Color.WHITE);
        mRefreshView.setRefreshEnable(false);
        mRefreshView.getEmptyView().setEmptyImage(2131233975);
        // The description is formatted with the presenter's publisher name.
        mRefreshView.getEmptyView().setEmptyDescription(getString(2131823037, mPresenter.getPublisher()));
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39366, new Class[0], RecyclerView.LayoutManager.class);
        if (result.isSupported) {
            return (RecyclerView.LayoutManager) result.result;
        }
        // Two columns, so items fill the grid in pairs row by row.
        return new GridLayoutManager(mActivity, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 39368, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result from a child started here closes this
        // screen with OK as well.
        if (resultCode == Activity.RESULT_OK) {
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 39364, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Opens the album for the tapped item's id with 1000 as the extra argument and request
        // code 0, and the answer comes back through onActivityResult.
        startActivityForResult(AptIntent.create(FZIntentCreator.class).courseAlbumActivity(mActivity, mAdapter.getItem(position).getId(), 1000), 0);
    }
}

/*
 * Lets the user pick one tag for a group type from a non-scrolling grid and returns the choice to
 * the calling activity. The presenter supplies both the tag list behind the adapter and the group
 * type whose selected tag changes. A click on an unselected tag moves the selection flag, puts the
 * group type into the result intent under "key_group_type" with RESULT_OK, and closes the screen.
 * The grid is bound through ButterKnife in onCreateView and unbound in onDestroyView. The loading,
 * empty and error callbacks show nothing.
 */
package refactor.business.group.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import refactor.business.group.contract.FZGroupTagEditContract;
import refactor.business.group.model.bean.FZGroupTag;
import refactor.business.group.view.viewholder.FZGroupTagVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.filterTag.view.FZNoScrollGridView;

/**
 * Description 博群标签编辑页面
 */

public class FZGroupTagEditFragment extends FZBaseFragment<FZGroupTagEditContract.Presenter> implements FZGroupTagEditContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ButterKnife.bind in onCreateView, so it can be used only after that call and until
     * unbind runs.
     */
    @BindView(2131297109)
    FZNoScrollGridView mGridView;
    private CommonAdapter<FZGroupTag> adapter;
    /**
     * Kept so that onDestroyView can release the binding.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 32730, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(2131493386, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The adapter reads the presenter's tag list, whose isSelect flags the holders display.
        adapter = new CommonAdapter<FZGroupTag>(mPresenter.getTags()) {
            @Override
            public BaseViewHolder<FZGroupTag> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 32733, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder<FZGroupTag>) result.result;
                }
                return new FZGroupTagVH();
            }
        };
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 32734, new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }

                // Any exception thrown in this block is caught and dropped; the screen then stays
                // open and only the tracking call below runs.
                try {
                    FZGroupTag item = adapter.getItem(position);
                    // Tapping the tag that is already selected changes nothing and keeps the
                    // screen open.
                    if (item.isSelect) {
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        return;
                    }
                    // The tag the group type reports as selected is cleared first, and only then
                    // is the tapped tag marked.
                    mPresenter.getGroupType().getSelectTag().isSelect = false;
                    item.isSelect = true;
                    Intent data = new Intent();
                    data.putExtra("key_group_type", mPresenter.getGroupType());
                    mActivity.setResult(Activity.RESULT_OK, data);
                    // The result is set before finish so that it is in place when the screen
                    // closes.
                    finish();
                } catch (Exception e) {
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        return view;
    }

    @Override
    public void setLoadMoreEnabled(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 32731, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // The flag is ignored here; the call only redraws the grid.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32732, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroyView();
        // Unbinding after super clears the grid field; a second unbind would throw from the
        // binding class.
        unbinder.unbind();
    }

    /**
     * These state callbacks are left empty, so the grid is shown as it is with no loading, empty
     * or error display.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showError() {
    }
}

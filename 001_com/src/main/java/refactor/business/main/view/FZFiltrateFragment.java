/*
 * Builds the course filter page. It stacks one FZFiltrateItemVH per FZFiltrateItem in a scroll
 * view, and FZEmptyView covers the loading, empty and network-error states. Views are bound and
 * the empty view is created in onCreateView only when a presenter is set, and showFiltrateItems
 * uses the inflater saved there. A single shared listener turns a level change into a presenter
 * level change, a reload and an analytics event, and turns a module removal into a
 * presenter.addModule call. The presenter then drives the holders through edit mode, refreshes and
 * per-item updates, reaching them through itemViewHolders, whose order matches the views added to
 * mLayoutContent.
 */
package refactor.business.main.view;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.contract.FZFiltrateContract;
import refactor.business.main.model.bean.FZFiltrateItem;
import refactor.business.main.model.bean.FZFiltrateModule;
import refactor.business.main.view.viewholder.FZFiltrateItemVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZIEmptyView;
import refactor.common.baseUi.FZToast;
import refactor.common.utils.FZScreenUtils;

/**
 * 课程筛选页面
 */
public class FZFiltrateFragment extends FZBaseFragment<FZFiltrateContract.Presenter> implements FZFiltrateContract.View {

    /**
     * Hook for the PatchProxy guards: when a guard reports isSupported, a replacement
     * implementation has handled the call and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.layout_content)
    LinearLayout mLayoutContent;
    @BindView(R.id.layout_root)
    RelativeLayout mLayoutRoot;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;


    /**
     * Saved in onCreateView so item views can be inflated later; stays null if no presenter was
     * set.
     */
    private LayoutInflater inflater;
    /**
     * Holders in the order their views were added, so updateItem's index addresses both the holder
     * and its item.
     */
    private List<FZFiltrateItemVH> itemViewHolders = new ArrayList<>();
    private FZIEmptyView emptyView;

    Unbinder unbinder;

    /**
     * Indexed by level minus one: level 1 reports home_filter_entry and level 5 reports
     * home_filter_specialty. A level outside 1 to 5 throws ArrayIndexOutOfBoundsException after
     * the presenter has already changed level and reloaded.
     */
    private static final String[] umengEventKeys = {
            "home_filter_entry",
            "home_filter_junior",
            "home_filter_middle",
            "home_filter_high",
            "home_filter_specialty"
    };

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {

    }

    @Override
    public void showFiltrateItems(List<FZFiltrateItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 39118, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        FZFiltrateItemVH.OnFiltrateListener listener = new FZFiltrateItemVH.OnFiltrateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLevelChanged(int item) {
                if (PatchProxy.proxy(new Object[]{new Integer(item)}, this, changeQuickRedirect, false, 39127, new Class[]{int.class}, void.class).isSupported) {
                    return;
                }
                mPresenter.changeLevel(item);
                mPresenter.loadData();
                umengEvent(umengEventKeys[item - 1]);
            }

            @Override
            public void onModuleRemoved(int item, FZFiltrateModule.Module module) {
                if (PatchProxy.proxy(new Object[]{new Integer(item), module}, this, changeQuickRedirect, false, 39126, new Class[]{int.class, FZFiltrateModule.Module.class}, void.class).isSupported) {
                    return;
                }
                // Removing a module from a holder is reported to the presenter through addModule,
                // together with the holder's item index.
                mPresenter.addModule(item, module);
            }
        };
        // One listener serves all holders, and each holder passes its own item index back.
        for (FZFiltrateItem item : items) {
            FZFiltrateItemVH itemVH = new FZFiltrateItemVH(listener);
            // Inflated with attachToRoot false so the holder gets the view first; the view is then
            // added to mLayoutContent explicitly below.
            itemVH.attach(inflater.inflate(itemVH.getLayoutId(), mLayoutContent, false));
            // indexOf matches by equals, so when items are equal, each of them is bound with the
            // index of the first.
            itemVH.bind(item, items.indexOf(item));

            mLayoutContent.addView(itemVH.getItemView());
            itemViewHolders.add(itemVH);

            // 展开之后自动滚动到底部
            itemVH.getItemView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (PatchProxy.proxy(new Object[]{v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, this, changeQuickRedirect, false, 39128, new Class[]{View.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class}, void.class).isSupported) {
                        return;
                    }
                    // Example: a holder whose bottom moves from 400 to 700 px has grown by 300; if
                    // 80 dp is 240 px on the device, the page scrolls to the bottom. An oldBottom
                    // of 0 marks the first layout, which never scrolls.
                    int deltaY = bottom - oldBottom;
                    if (oldBottom != 0 && deltaY >= FZScreenUtils.dp2px(mActivity, 80)) {
                        mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }
            });
        }
        // The content is shown and the loading state dismissed only after all holders are
        // attached.
        mScrollView.setVisibility(View.VISIBLE);
        emptyView.hideLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 39114, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.fragment_fzfiltrate, container, false);
        // Without a presenter the bare layout is returned unbound: the view fields, the inflater
        // and emptyView stay null, and onDestroyView checks unbinder for this case.
        if (mPresenter == null) return view;
        unbinder = ButterKnife.bind(this, view);
        this.inflater = inflater;
        emptyView = new FZEmptyView(mActivity);
        // The empty view is attached inside mLayoutRoot so it can fill the page while mScrollView
        // is hidden.
        emptyView.attachToContainer(mLayoutRoot);
        emptyView.setOnRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39125, new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Retry restarts the presenter through subscribe rather than through loadData.
                mPresenter.subscribe();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    public void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39123, new Class[0], void.class).isSupported) {
            return;
        }
        // Each state method hides the item list and lets emptyView show the matching state; only
        // showFiltrateItems makes the list visible again.
        mScrollView.setVisibility(View.GONE);
        emptyView.showEmpty();
    }

    @Override
    public void showErrorView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39124, new Class[0], void.class).isSupported) {
            return;
        }
        mScrollView.setVisibility(View.GONE);
        emptyView.showNetworkError();
    }

    @Override
    public void showLoadingView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39122, new Class[0], void.class).isSupported) {
            return;
        }
        mScrollView.setVisibility(View.GONE);
        emptyView.showLoading();
    }

    @Override
    public void refreshItemStates() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39120, new Class[0], void.class).isSupported) {
            return;
        }
        for (FZFiltrateItemVH vh : itemViewHolders) {
            vh.refresh();
        }
    }

    @Override
    public void checkAllItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39117, new Class[0], void.class).isSupported) {
            return;
        }
        // Edit mode is switched on for every holder; onLoadFinished and onLoadFailed switch it off
        // again after hiding the progress indicator.
        for (FZFiltrateItemVH v : itemViewHolders) v.setEditMode(true);
    }

    @Override
    public void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39115, new Class[0], void.class).isSupported) {
            return;
        }
        hideProgress();
        // On failure the user gets a toast, while the holders stay on screen and leave edit mode.
        FZToast.show(mActivity, R.string.fzfiltrate_data_onfailed_tip);
        for (FZFiltrateItemVH v : itemViewHolders) v.setEditMode(false);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39121, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroyView();
        // the views are not bound when no presenter was set in onCreateView
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onLoadFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39116, new Class[0], void.class).isSupported) {
            return;
        }
        hideProgress();
        for (FZFiltrateItemVH v : itemViewHolders) v.setEditMode(false);
    }

    @Override
    public void updateItem(int index, int modulePosition) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(modulePosition)}, this, changeQuickRedirect, false, 39119, new Class[]{int.class, int.class}, void.class).isSupported) {
            return;
        }
        // index must lie within itemViewHolders, or get throws.
        FZFiltrateItemVH vh = itemViewHolders.get(index);
        // A visible holder gets an incremental insert at modulePosition; a hidden one is rebound
        // in full from the presenter's current item at index.
        if (vh.getItemView().getVisibility() == View.VISIBLE) vh.onItemInserted(modulePosition);
        else {
            vh.bind(mPresenter.getItem(index), index);
        }
    }
}

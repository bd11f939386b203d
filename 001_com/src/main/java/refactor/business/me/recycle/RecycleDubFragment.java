/*
 * Shows the deleted-dub list and lets the user pick items to restore. The fragment loads lazily,
 * only once it is both visible and past onActivityCreated. Its list view model is shared at
 * activity scope with the row holders and with the edit-mode view model. Edit mode from that
 * second view model is mirrored into select mode here, so taps on rows toggle selection, up to a
 * cap. The restore button restores the picked items after a confirm dialog for VIP users, while
 * other users get a VIP advert dialog. Click and popup events are sent to analytics along the way.
 */
package refactor.business.me.recycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylanix.library.R;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.service.VipAreaService;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.databinding.FragmentRecycleDubBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

import refactor.business.advert.VipAdDialog;
import refactor.business.advert.VipAdHelper;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.me.myDubList.MyDubViewModel;
import refactor.common.LoadingState;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Desc: 删除配音作品
 */
public class RecycleDubFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Robust patch hook. Each method here first asks PatchProxy and, when isSupported is true,
     * returns at once, with the patch's result where there is one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in onCreateView. onClick compares clicked views against its text fields, so it is
     * only valid while the view exists.
     */
    private FragmentRecycleDubBinding binding;

    /**
     * Both view models come from the activity's ViewModelProvider, so every fragment and row in
     * that activity sees the same instances.
     */
    private RecycleDubViewModel viewModel;
    private MyDubViewModel myDubViewModel;

    /**
     * Set before the first refresh so that lazy loading and the refresh-request observer run at
     * most once per fragment instance.
     */
    private boolean hasRefreshed;

    /**
     * Shown only while the loading state is MODAL_LOADING. Any other state dismisses it.
     */
    private WaitDialog waitDialog;

    /**
     * Guards lazy loading from running before the view models exist, since onActivityCreated
     * follows onCreateView.
     */
    private boolean isActivityCreated;

    /**
     * Used by onClick without a null check, so it must be filled before any click reaches that
     * code.
     */
    @Autowired(name = "/serviceVipArea/vipArea") VipAreaService mVipAreaService;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 41320, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Asks the router to inject this fragment in onCreate, before any view or click exists, so
        // the @Autowired field is ready when onClick needs it.
        Router.getInstance().inject(this);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 41321, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        binding = FragmentRecycleDubBinding.inflate(inflater, container, false);
        // Scoped to getActivity() rather than to this fragment, so the state survives this view
        // and is shared with RecycleDubVH.
        viewModel = new ViewModelProvider(getActivity()).get(RecycleDubViewModel.class);
        myDubViewModel = new ViewModelProvider(getActivity()).get(MyDubViewModel.class);

        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setClickListener(this);

        initRecyclerView();

        waitDialog = new WaitDialog(mActivity);

        // Copies edit mode into select mode on every change, including the false written after a
        // restore.
        myDubViewModel.getIsEditMode().observe(getViewLifecycleOwner(), _isSelectMode -> {
            if (PatchProxy.proxy(new Object[]{_isSelectMode}, this, changeQuickRedirect, false, 41335, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            viewModel.getIsSelectMode().setValue(_isSelectMode);
        });

        viewModel.getLoadingState().observe(getViewLifecycleOwner(), loadingState -> {
            if (PatchProxy.proxy(new Object[]{loadingState}, this, changeQuickRedirect, false, 41334, new Class[]{LoadingState.class}, Void.TYPE).isSupported) {
                return;
            }
            if (loadingState == LoadingState.MODAL_LOADING) {
                waitDialog.show();
            } else {
                waitDialog.dismiss();
            }
        });
        return binding.getRoot();
    }

    @Override public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41323, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Dismissed here so that a modal load still running does not leave the dialog showing
        // after the view is gone.
        waitDialog.dismiss();
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 41322, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
        // One of two triggers for the first load. The other is the fragment becoming visible.
        tryLazyLoad();
    }

    /**
     * This can arrive before onActivityCreated. tryLazyLoad then does nothing, and the later
     * onActivityCreated call does the load.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 41324, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

    private void tryLazyLoad() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41325, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All three must hold: visible, not yet loaded, and the activity created. For example, a
        // fragment created while hidden waits for setUserVisibleHint(true).
        if (getUserVisibleHint() && !hasRefreshed && isActivityCreated) {
            loadData();
        }
    }

    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41326, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Set before refreshing so that a second trigger during this call cannot start another
        // load.
        hasRefreshed = true;
        viewModel.refresh();
        // Registered only here, so only after the first load. From then on, a true value from the
        // view model starts another refresh.
        viewModel.getIsNeedRefresh().observe(getViewLifecycleOwner(), _needRefresh -> {
            if (PatchProxy.proxy(new Object[]{_needRefresh}, this, changeQuickRedirect, false, 41333, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            if (_needRefresh) {
                viewModel.refresh();
            }
        });

        // The advert is requested once, together with the first refresh.
        viewModel.getAdvert();
    }

    private void initRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41327, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final CommonRecyclerAdapter<RecycleDub> adapter = new CommonRecyclerAdapter<RecycleDub>() {
            @Override public BaseViewHolder<RecycleDub> createItemViewHolder(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 41337, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Every row gets the shared list view model and the activity as its lifecycle
                // owner.
                return new RecycleDubVH(viewModel, (LifecycleOwner) mActivity);
            }
        };
        adapter.setOnItemClickListener((view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 41332, new Class[]{CommonRecyclerAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Positions without an item, such as footer or placeholder rows, are ignored.
            RecycleDub item = adapter.getItem(position);
            if (item == null) {
                return;
            }
            // Both LiveData values are unboxed, so the view model must already hold non-null
            // values for them before any row is tapped.
            int count = viewModel.getSelectedCount().getValue();
            // Outside select mode a tap only shows a hint toast. It never opens the item.
            if (!viewModel.getIsSelectMode().getValue()) {
                ToastUtils.show("删除的作品恢复后才可以查看哦");
                return;
            }
            // Caps the selection at 20. With 20 already picked, tapping an unpicked item is
            // refused, but tapping a picked one still drops the count to 19.
            if (!item.isSelected() && count >= 20) {
                ToastUtils.show("单次最多恢复20个配音哦");
                return;
            }
            // The selected flag lives on the item itself, and the count is kept in step by plus or
            // minus one.
            item.setSelected(!item.isSelected());
            if (item.isSelected()) {
                count++;
            } else {
                count--;
            }
            viewModel.getSelectedCount().setValue(count);
            // Redraws every row so the changed selection mark shows.
            adapter.notifyDataSetChanged();
        });
        binding.recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.primary));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        PlaceHolderView placeHolderView = new PlaceHolderView(mActivity);
        placeHolderView.setEmptyText("最近没有删除配音作品");
        placeHolderView.setEmptyImage(R.mipmap.wsj_img_logo);
        placeHolderView.setErrorImage(R.mipmap.wsj_img_logo);
        // Retry from the error placeholder reloads the list from the start.
        placeHolderView.setOnRetryListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41331, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            viewModel.refresh();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.recyclerView.setPlaceHolderView(placeHolderView);
        binding.recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        // Pull to refresh restarts the list. Reaching the end asks the view model for the next
        // page.
        binding.recyclerView.setRefreshListener(new RefreshListener() {
            @Override public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41338, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                viewModel.refresh();
            }

            @Override public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41339, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                viewModel.loadMore();
            }
        });
    }

    /**
     * The early return for a patch still reports the click to analytics, as does every normal path
     * at the end.
     */
    @Override @SensorsDataInstrumented public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41328, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The secondary text is the restore action. The tap is tracked before the VIP check, so it
        // is logged even for users who then see the advert.
        if (binding.secondaryText == v) {
            Map<String, Object> map = new HashMap<>();
            map.put("click_location", "恢复");
            FZSensorsTrack.trackEventMap("my_works_click", map);
            // Only VIP users may restore. Others are sent to the VIP advert flow instead.
            if (FZLoginManager.getInstance().getUser().isVip()) {
                MainDialog.Builder builder = new MainDialog.Builder(mActivity);
                builder.setContentText("确认恢复配音作品？");
                builder.setShowButtons(true);
                builder.setLeftColor(ContextCompat.getColor(mActivity, R.color.fz_title));
                builder.setLeftButton(com.sylanix.library.R.string.cancel, null);
                builder.setRightButton(R.string.confirm, confirmView -> {
                    if (PatchProxy.proxy(new Object[]{confirmView}, this, changeQuickRedirect, false, 41330, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(confirmView);
                        return;
                    }
                    // Restores all selected items, then leaves edit mode. Through the observer in
                    // onCreateView, that also turns select mode off.
                    viewModel.restoreSelected();
                    myDubViewModel.getIsEditMode().setValue(false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(confirmView);
                });
                builder.build().show();
            } else {
                // When no advert is configured, a bare advert with only a subtitle is built, so
                // the dialog is shown in every case.
                FZAdvertBean advert = VipAdHelper.getInstance().getAdvert(14);
                if (advert == null) {
                    advert = new FZAdvertBean();
                    advert.sub_title = "开通会员可享受作品找回特权";
                }
                VipAdDialog openVipDialog = new VipAdDialog(mActivity, null, advert, new VipAdDialog.OpenVipCommonListener() {
                    @Override public void onCancel() {

                    }

                    @Override public void onConfirm() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41340, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // Confirming the advert opens the VIP-area page, passing the recycle-bin
                        // source label.
                        mVipAreaService.openShare("作品回收站");
                    }
                }, "我的配音", "作品恢复提醒");
                openVipDialog.show();
                trackPopupImpression("我的配音", "作品恢复提醒");
            }
        } else if (binding.primaryText == v) {
            mVipAreaService.openShare("作品回收站");
            Map<String, Object> map = new HashMap<>();
            map.put("click_location", "回收站开通会员");
            FZSensorsTrack.trackEventMap("my_works_click", map);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Reports that a VIP popup was shown, tagged with the page and popup names. Any exception
     * while building or sending the event is printed and not rethrown.
     */
    private void trackPopupImpression(String pageName, String name) {
        if (PatchProxy.proxy(new Object[]{pageName, name}, this, changeQuickRedirect, false, 41329, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("event_type", "曝光");
            map.put("page", pageName);
            map.put("popup_type", "会员弹窗");
            map.put("popup_name", name);
            FZSensorsTrack.trackEventMap("app_popup_impression", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows a five-column grid of membership privileges chosen for the logged-in user's tier, and each
 * cell opens its own scheme in FZWebViewActivity. initView creates the adapter and its item click
 * listener once. bindModule filters the module's vip_info by the user's SVIP status and hands the
 * result both to the adapter and to shownItems, which the click handlers index into. A tap on the
 * card outside the cells opens the url of the first shown privilege through
 * FZWebViewNotHeadActivity.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.loaderOptions.CircleLoaderOptions;
import com.prilavex.peiyin.databinding.VhVipPlusVipPowerBinding;
import com.prilavex.peiyin.databinding.VhVipPlusVipPowerItemBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.data.javabean.VipPlusModule;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.business.webview.ui.FZWebViewNotHeadActivity;
import refactor.common.login.FZLoginManager;

/**
 * 会员特权
 */

public class VipPlusPowerVH extends BaseViewHolder implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private VhVipPlusVipPowerBinding binding;
    private VipPlusModule module;
    private CommonRecyclerAdapter<VipPlusModule.VipInfoBean> adapter;
    /**
     * Starts empty, so a card tap before any bind opens nothing. After a bind it holds the
     * filtered list in the order given to the adapter, so a grid position indexes into it
     * directly.
     */
    private List<VipPlusModule.VipInfoBean> shownItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return 2131494978;
    }

    @Override
    public void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 37778, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        binding = VhVipPlusVipPowerBinding.bind(rootView);
        // Every cell uses the same holder type, so viewType is ignored.
        adapter = new CommonRecyclerAdapter<VipPlusModule.VipInfoBean>() {
            @Override
            public BaseViewHolder<VipPlusModule.VipInfoBean> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 37783, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new VipPowerItemVH();
            }
        };
        adapter.setOnItemClickListener((view, i) -> {
            if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 37782, new Class[]{View.class, int.class}, void.class).isSupported) {
                return;
            }
            // Position i is the i-th filtered item, because shownItems and the adapter receive the
            // same list in bindModule. A cell opens the item's scheme, while a card tap uses the
            // url.
            VipPlusModule.VipInfoBean vipInfoBean = shownItems.get(i);
            FZWebViewActivity.intentForUrl(context, vipInfoBean.scheme).start();
        });
        // With five columns, seven shown privileges, for example, fill one full row and two cells
        // of a second row.
        binding.recycleView.setLayoutManager(new GridLayoutManager(context, 5));
        binding.recycleView.setAdapter(adapter);
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 37781, new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        bindModule((VipPlusModule) item, position);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37780, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only taps on the card itself count here. With no shown privileges, such as when no item
        // matches the user's tier, the tap is only tracked.
        if (itemView == v && !shownItems.isEmpty()) {
            // This opens the first entry shown to this user, if there is one.
            FZWebViewNotHeadActivity.intentForUrl(context, shownItems.get(0).url).start();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void bindModule(VipPlusModule module, int position) {
        if (PatchProxy.proxy(new Object[]{module, new Integer(position)}, this, changeQuickRedirect, false, 37779, new Class[]{VipPlusModule.class, int.class}, void.class).isSupported) {
            return;
        }
        this.module = module;
        // SVIP users see the SVIP privileges, everyone else the regular ones
        List<VipPlusModule.VipInfoBean> data = new ArrayList<>();
        for (VipPlusModule.VipInfoBean item : module.vip_info) {
            // The tier comes from the logged-in user, not from module.fzUser, and is read again
            // for each item. An item whose is_svip is neither "1" nor "0", null included, is never
            // shown.
            if (FZLoginManager.getInstance().getUser().isSVip()) {
                if ("1".equals(item.is_svip)) {
                    data.add(item);
                }
            } else {
                if ("0".equals(item.is_svip)) {
                    data.add(item);
                }
            }
        }
        // Replaced rather than cleared, so the click handlers always see the list of the latest
        // bind.
        shownItems = data;
        adapter.setItems(data);
        // The card listener is set on every bind, after the list is ready.
        itemView.setOnClickListener(this);
    }

    public static class VipPowerItemVH extends BaseViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        private VhVipPlusVipPowerItemBinding binding;
        /**
         * Built once per holder in initView and reused for every item bound to it.
         */
        private LoaderOptions options;

        @Override
        public int getLayoutId() {
            return 2131494979;
        }

        @Override
        public void initView(View rootView) {
            if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 37784, new Class[]{View.class}, void.class).isSupported) {
                return;
            }
            binding = VhVipPlusVipPowerItemBinding.bind(rootView);
            // Loads round images, with one resource shown both while loading and on failure.
            LoaderOptions options = new CircleLoaderOptions();
            options.setPlaceholderResId(2131099740);
            options.setErrorResId(2131099740);
            this.options = options;
        }

        @Override
        public void bindData(Object item, int position) {
            if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 37786, new Class[]{Object.class, int.class}, void.class).isSupported) {
                return;
            }
            bindItem((VipPlusModule.VipInfoBean) item, position);
        }

        public void bindItem(VipPlusModule.VipInfoBean item, int position) {
            if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 37785, new Class[]{VipPlusModule.VipInfoBean.class, int.class}, void.class).isSupported) {
                return;
            }
            binding.setVipInfo(item);
            binding.setLoaderOptions(options);
            // Evaluates the bindings now instead of on the next frame, so a recycled cell does not
            // briefly show the previous item.
            binding.executePendingBindings();
        }
    }
}

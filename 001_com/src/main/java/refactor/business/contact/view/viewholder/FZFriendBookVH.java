/*
 * Binds one module of friends as a horizontally scrolling avatar strip and routes taps to a
 * listener shared with the module list. bindModule replaces the strip's adapter with one built on
 * the module's friend list, whose cells are FZFriendBookItemVH holders. It then attaches two click
 * handlers: tapping an avatar reports that friend, and a click on the row's item view reports the
 * whole module. The listener may be null, in which case taps are only tracked for analytics.
 */
package refactor.business.contact.view.viewholder;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.prilavex.peiyin.view.HorizontalListViewNew;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.contact.model.bean.FZFriendModuleInfo;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZViewUtils;

public class FZFriendBookVH extends FZBaseViewHolder {
    // Hot-patch redirect set by Robust
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives friend and module taps; set once by the constructor and read at click time rather
     * than captured per bind.
     */
    private FZFriendModuleVH.FZFriendModuleListener listener;
    @BindView(2131297287)
    HorizontalListViewNew mHorListView;

    @Override
    public int getLayoutId() {
        return 2131493822;
    }

    public FZFriendBookVH(FZFriendModuleVH.FZFriendModuleListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 29534, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes the adapter feeds FZFriendModuleInfo items to this holder; anything
        // else throws ClassCastException.
        bindModule((FZFriendModuleInfo) item, position);
    }

    public void bindModule(final FZFriendModuleInfo moduleInfo, int position) {
        if (PatchProxy.proxy(new Object[]{moduleInfo, new Integer(position)}, this, changeQuickRedirect, false, 29533, new Class[]{FZFriendModuleInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A fresh adapter is created on every bind because the holder is reused for different
        // modules; keeping the old one would show the previous module's friends.
        this.mHorListView.setAdapter(new CommonAdapter<FZFriendInfo>(moduleInfo.list) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZFriendInfo> createViewHolder(int type) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 29535, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Each avatar cell gets its own new item holder; the view type is ignored.
                return new FZFriendBookItemVH();
            }
        });
        this.mHorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 29536, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    // Tracking still runs on the patched path, so every tap is counted either way.
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                    return;
                }
                if (FZFriendBookVH.this.listener != null) {
                    // The tapped position indexes the same list handed to the adapter, e.g.
                    // position 2 reports the third friend of this module.
                    FZFriendBookVH.this.listener.onFriendClick(moduleInfo.list.get(position));
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            }
        });
        // The handler is replaced on every bind and captures this call's module, so a tap reports
        // the module bound last rather than an earlier one.
        FZViewUtils.bindClickListener(getItemView(), new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29537, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (FZFriendBookVH.this.listener != null) {
                    FZFriendBookVH.this.listener.onModuleClick(moduleInfo);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}

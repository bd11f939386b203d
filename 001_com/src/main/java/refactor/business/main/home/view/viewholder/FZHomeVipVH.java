/*
 * Shows the home page VIP module as a two-column grid of course, audio and album cards. initView
 * binds the layout to the given root and builds the adapter and grid once, so it must run before
 * bindData. bindData turns each VIP entry of a new FZHomeVipWrapper into one card item by its ad
 * type, hands the list to the adapter, and forwards card taps to the listener given at
 * construction.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.FzViewHomeVipBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.home.model.bean.FZHomeVip;
import refactor.business.main.home.model.bean.FZHomeVipWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.business.main.view.viewholder.FZHomeCourseVH2;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZHomeVipVH extends FZBaseViewHolder<Object> {
    private CommonRecyclerAdapter<FZICourseVideo> adapter;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives every card tap with a type string and the module title.
     */
    private FZHomeCourseVH2.OnHomeCourseListener listener;
    /**
     * The wrapper last bound; binding the same instance again does nothing.
     */
    private FZHomeVipWrapper vipWrapper;
    private FzViewHomeVipBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_home_vip;
    }

    public FZHomeVipVH(FZHomeCourseVH2.OnHomeCourseListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(Object object, int position) {
        // Other object types and repeat binds of the same wrapper are skipped, so the list and
        // listener are rebuilt only when a new wrapper arrives.
        if (!PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 37630, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported && (object instanceof FZHomeVipWrapper) && this.vipWrapper != object) {
            this.vipWrapper = (FZHomeVipWrapper) object;
            List<FZICourseVideo> dataSources = new ArrayList<>();
            // Example: entries typed tv, album and another value yield a list of the tv and album
            // objects in that order, and the third entry is left out, so the grid can hold fewer
            // items than datas.
            for (FZHomeVip vip : this.vipWrapper.datas) {
                String vipADType = vip.getVipADType();
                if (vipADType.equals("tv")) {
                    dataSources.add(vip.tv);
                    continue;
                }
                if (vipADType.equals("fm")) {
                    dataSources.add(vip.fm);
                    continue;
                }
                if (vipADType.equals("album")) {
                    dataSources.add(vip.album);
                }
            }
            this.adapter.setItems(dataSources);
            // A new listener is set for each new wrapper. It reads vipWrapper when the tap
            // happens, so it reports the title of the wrapper bound at that moment.
            this.adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(View view, int position) {
                    if (!PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 37632, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        FZICourseVideo courseVideo = adapter.getItem(position);
                        // The type is album when isAlbum is true, otherwise fm when isAudio is
                        // true, otherwise course, so album wins over audio.
                        listener.onCourseClick(courseVideo.isAlbum() ? "album" : courseVideo.isAudio() ? "fm" : "course", vipWrapper.title, courseVideo, position, null);
                    }
                }
            });
        }
    }

    @Override
    public void initView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37629, new Class[]{View.class}, Void.TYPE).isSupported) {
            super.initView(view);
            this.binding = FzViewHomeVipBinding.bind(view);
            // Built here once per holder, because bindData calls setItems on it without a null
            // check.
            this.adapter = new CommonRecyclerAdapter<FZICourseVideo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder createItemViewHolder(int i) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 37631, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    // Every cell uses FZCourseVideoVH; the view type i is not consulted.
                    return new FZCourseVideoVH();
                }
            };
            this.binding.recyclerView.setAdapter(this.adapter);
            this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this.context, 2));
        }
    }
}

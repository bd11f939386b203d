/*
 * Shows a horizontal list of dubbing shows on the home page and opens the show dubbing screen when
 * one is tapped. bindData accepts only an FZHomeBestShowWrapper. The first bind builds the
 * adapter, its click handler and the layout manager. Each bind copies the current wrapper's datas
 * into the adapter, and the adapter creates item holders sized from that same wrapper.
 */
package refactor.business.main.home.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;

import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.main.home.model.bean.FZHomeBestShowWrapper;
import refactor.business.main.home.model.bean.FZHomeDataWrapper;
import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 首页 配音秀
 */
public class FZHomeBestShowVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created once, on the first bind, and reused afterward.
     */
    CommonRecyclerAdapter<FZHomeShowModuleWrapper.Show> adapter;
    /**
     * The wrapper from the latest bind; the holder factory reads its datas size each time it
     * creates an item holder.
     */
    FZHomeBestShowWrapper wrapper;

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 37483, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZHomeDataWrapper wrapper = (FZHomeDataWrapper) data;
        bindWrapper(wrapper, position);
    }

    public void bindWrapper(FZHomeDataWrapper data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 37482, new Class[]{FZHomeDataWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Null or any other wrapper type leaves the row showing what it had.
        if (data == null || !(data instanceof FZHomeBestShowWrapper)) return;
        // A different wrapper than the one first bound replaces the current one and its data is
        // loaded.
        if (wrapper == null || wrapper == data) {
            // Taken on the first bind, or when the same wrapper object comes back.
            this.wrapper = (FZHomeBestShowWrapper) data;
            if (adapter == null) {
                adapter = new CommonRecyclerAdapter<FZHomeShowModuleWrapper.Show>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public BaseViewHolder<FZHomeShowModuleWrapper.Show> createItemViewHolder(int viewType) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 37484, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                        if (proxy.isSupported) return (BaseViewHolder) proxy.result;
                        // Each item holder gets the datas size of the wrapper current at its
                        // creation; applyPadding uses that size to find the last card.
                        return new FZHomeBestShowItemVH(wrapper.datas.size());
                    }
                };
                adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(View itemView, int position) {
                        if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 37485, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A null item ends the click before anything opens.
                        FZICourseVideo item = adapter.getItem(position);
                        if (item == null) return;
                        FZOriginJump jump = FZShowDubActivity.getOriginJump();
                        // Integer.parseInt throws NumberFormatException for a non-numeric id,
                        // which ends the click before start.
                        jump.putInt("DubbingArt_id", Integer.parseInt(item.getId()));
                        jump.putString("dubbing_type", "other_show");
                        jump.putInt("slider_type", 3);
                        jump.putString("worksType", "高手秀场");
                        jump.putInt("KEY_START", -1);
                        // The tracking after this swallows any exception, so it cannot affect the
                        // screen that has already started.
                        jump.start();

                        try {
                            FZSensorsTrack.trackEventWithPairs("Home page module", "module_name", "高手秀场");
                        } catch (Exception ignored) {
                        }
                    }
                });
                // Adapter and layout manager are set only on the first bind; later binds reuse
                // them.
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            }
            // A fresh ArrayList is made each time, so the adapter does not hold the wrapper's own
            // datas list.
            adapter.setItems(new ArrayList<>(wrapper.datas));
        } else {
            // Switches to the new wrapper object, replaces the items and redraws every row with
            // notifyDataSetChanged.
            this.wrapper = (FZHomeBestShowWrapper) data;
            if (adapter != null) {
                adapter.setItems(new ArrayList<>(wrapper.datas));
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493839;
    }

}

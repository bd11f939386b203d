/*
 * Shows a horizontally scrolling strip of ranking cards with a custom scroll indicator underneath.
 * initView wires a RecyclerView to an adapter whose items are each rendered by FZNewFmTopRankVH,
 * and a scroll listener that moves a thumb view along a track view in step with the scroll
 * position. bind turns the wrapper into a list of items through buildItems and gives them to that
 * adapter. The adapter is created in initView, so bind works only after initView has run.
 */
package refactor.business.newFm.view.viewholder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.business.newFm.model.bean.FZTopRankFmItemWrapper;
import refactor.business.newFm.model.bean.FZTopRankFmWrapper;
import refactor.common.utils.FZScreenUtils;

public class FZNewFmTopRankRvVH<D extends FZTopRankFmWrapper> extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerView;
    private CommonRecyclerAdapter<FZTopRankFmItemWrapper> adapter;
    private View trackView;
    private View thumbView;

    @Override
    public int getLayoutId() {
        return 2131493516;
    }

    @Override
    public void initView(View view) {
        // When PatchProxy.proxy reports isSupported, the method returns without running its own
        // body.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 42480, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.recyclerView = view.findViewById(R.id.recycler_view);
        this.trackView = view.findViewById(R.id.progress_track);
        this.thumbView = view.findViewById(R.id.progress_thumb);
        // Adds 16dp of bottom padding to the whole item, below the strip and indicator.
        view.setPadding(0, 0, 0, FZScreenUtils.dp2px(context, 16));
        // Every view type gets the same holder, so the type argument is ignored.
        adapter = new CommonRecyclerAdapter<FZTopRankFmItemWrapper>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZTopRankFmItemWrapper> createItemViewHolder(int type) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 42483, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZNewFmTopRankVH();
            }
        };
        // A horizontal, non-reversed layout makes the strip scroll sideways, which the onScrolled
        // math assumes by reading only horizontal scroll values.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 42484, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only delegates; the indicator is updated from onScrolled alone.
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 42485, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // Extent is the visible width, range is the full content width, and offset is how
                // far the content has scrolled.
                int rvWidth = recyclerView.computeHorizontalScrollExtent();
                int rvContentWidth = recyclerView.computeHorizontalScrollRange(); //RecyclerView实际内容宽度（RecyclerView可滑动View宽度+父容器宽度）
                int rvOffset = recyclerView.computeHorizontalScrollOffset();
                // Example: content 2000px with a 1000px extent gives a max offset of 1000, so
                // offset 250 means 25% progress. If the content fits inside the extent the max is
                // 0 and the progress stays at 0.
                int rvMaxOffset = rvContentWidth - rvWidth;
                float rvOffsetProgress = rvMaxOffset > 0 ? (float) rvOffset / rvMaxOffset : 0f;

                // Subtracting the thumb width keeps the thumb inside the track at full progress:
                // with a 200px track and a 50px thumb the thumb can travel 150px.
                int barWidth = trackView.getWidth() - thumbView.getWidth();
                // Continuing the example above, 25% progress moves the thumb 150 * 0.25 = 37.5px
                // from the track's left edge.
                thumbView.setTranslationX(barWidth * rvOffsetProgress);
            }
        });
    }

    @Override
    public void bindData(Object o, int i) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(i)}, this, changeQuickRedirect, false, 42482, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bind((D) (FZTopRankFmWrapper) o, i);
    }

    public void bind(D wrapper, int position) {
        if (PatchProxy.proxy(new Object[]{wrapper, new Integer(position)}, this, changeQuickRedirect, false, 42481, new Class[]{FZTopRankFmWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The items are built fresh from the wrapper on each bind and replace whatever the adapter
        // showed before.
        List<FZTopRankFmItemWrapper> items = wrapper.buildItems();
        adapter.setItems(items);
    }

}

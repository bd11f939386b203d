/*
 * Supplies a course album list as a two-column grid. createDelegate hands its arguments to
 * buildDelegate, which wraps the list in a CommonRecyclerAdapter whose item views come from the
 * caller's VHProvider and attaches the item click listener. obtainLayoutManager returns a
 * GridLayoutManager with two spans. getAdapter returns null until one of the two build methods has
 * run.
 */
package refactor.business.main.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.business.data.javaimpl.FZCourseAlbumAdapterDelegate;
import refactor.business.main.model.bean.FZICourseVideo;

public class FZCourseAlbumAdapterNormal implements FZCourseAlbumAdapterDelegate {
    private Context context;
    /**
     * Replaced on each buildDelegate call; it is protected, so subclasses can reach the current
     * adapter.
     */
    protected CommonRecyclerAdapter<FZICourseVideo> adapter;

    public FZCourseAlbumAdapterNormal(Context context) {
        this.context = context;
    }

    @Override
    public FZCourseAlbumAdapterDelegate createDelegate(List<FZICourseVideo> mList, VHProvider provider, CommonRecyclerAdapter.OnItemClickListener onItemClickListener) {
        // A supported hot patch returns its own delegate here, and buildDelegate is never reached.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mList, provider, onItemClickListener}, this, changeQuickRedirect, false, 38979, new Class[]{List.class, VHProvider.class, CommonRecyclerAdapter.OnItemClickListener.class}, FZCourseAlbumAdapterDelegate.class);
        if (result.isSupported) {
            return (FZCourseAlbumAdapterDelegate) result.result;
        }

        // buildDelegate returns this same object typed as FZCourseAlbumAdapterNormal, and because
        // it is public it can also be called directly.
        return buildDelegate(mList, provider, onItemClickListener);
    }

    @Override
    public CommonRecyclerAdapter<FZICourseVideo> getAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager obtainLayoutManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38978, new Class[0], RecyclerView.LayoutManager.class);
        if (result.isSupported) {
            return (RecyclerView.LayoutManager) result.result;
        }

        // With span count 2 and no span size lookup, each item takes one span; for example, items
        // 0 and 1 share the first row and item 2 starts the second.
        return new GridLayoutManager(context, 2);
    }

    public FZCourseAlbumAdapterNormal buildDelegate(List<FZICourseVideo> mList, final VHProvider provider, CommonRecyclerAdapter.OnItemClickListener onItemClickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mList, provider, onItemClickListener}, this, changeQuickRedirect, false, 38977, new Class[]{List.class, VHProvider.class, CommonRecyclerAdapter.OnItemClickListener.class}, FZCourseAlbumAdapterNormal.class);
        if (result.isSupported) {
            return (FZCourseAlbumAdapterNormal) result.result;
        }

        (adapter = new CommonRecyclerAdapter<FZICourseVideo>(mList) {
            public static ChangeQuickRedirect changeQuickRedirect;

            // creates the view holder for the given view type
            @Override
            public BaseViewHolder<FZICourseVideo> createItemViewHolder(int viewType) {
                PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 38980, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (holderResult.isSupported) {
                    return (BaseViewHolder) holderResult.result;
                }
                // viewType is passed through unchanged, so the provider decides the holder for
                // every item.
                return provider.createViewHolder(viewType);
            }
        }).setOnItemClickListener(onItemClickListener);
        // Returning this lets the caller chain getAdapter or obtainLayoutManager onto the build
        // call.
        return this;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}

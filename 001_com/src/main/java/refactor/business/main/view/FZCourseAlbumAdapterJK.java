/*
 * Supplies a course album list as a single column. createDelegate wraps the given list in a
 * CommonRecyclerAdapter whose item views come from the caller's VHProvider, and
 * obtainLayoutManager gives a vertical LinearLayoutManager. createDelegate has to run before
 * getAdapter, because the adapter field is only set there.
 */
package refactor.business.main.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.business.data.javaimpl.FZCourseAlbumAdapterDelegate;
import refactor.business.main.model.bean.FZICourseVideo;

public class FZCourseAlbumAdapterJK implements FZCourseAlbumAdapterDelegate {
    private Context context;
    /**
     * Null until createDelegate runs; each call replaces it with a new adapter over the list that
     * was passed.
     */
    protected CommonRecyclerAdapter<FZICourseVideo> adapter;

    public FZCourseAlbumAdapterJK(Context context) {
        this.context = context;
    }

    @Override
    public FZCourseAlbumAdapterDelegate createDelegate(List<FZICourseVideo> mList, final VHProvider provider, CommonRecyclerAdapter.OnItemClickListener onItemClickListener) {
        // When a hot patch supports this call it supplies the whole result, and the adapter field
        // is left unset.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mList, provider, onItemClickListener}, this, changeQuickRedirect, false, 38974, new Class[]{List.class, VHProvider.class, CommonRecyclerAdapter.OnItemClickListener.class}, FZCourseAlbumAdapterDelegate.class);
        if (result.isSupported) {
            return (FZCourseAlbumAdapterDelegate) result.result;
        }

        (adapter = new CommonRecyclerAdapter<FZICourseVideo>(mList) {
            public static ChangeQuickRedirect changeQuickRedirect;

            // creates the view holder for the given view type
            @Override
            public BaseViewHolder<FZICourseVideo> createItemViewHolder(int viewType) {
                PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 38976, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (holderResult.isSupported) {
                    return (BaseViewHolder) holderResult.result;
                }
                // View creation is handed entirely to provider, so every viewType the adapter
                // reports must be one the provider can build.
                return provider.createViewHolder(viewType);
            }
        }).setOnItemClickListener(onItemClickListener);
        // Returns this delegate rather than the adapter, so the caller can chain getAdapter or
        // obtainLayoutManager.
        return this;
    }

    @Override
    public CommonRecyclerAdapter<FZICourseVideo> getAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager obtainLayoutManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38975, new Class[0], RecyclerView.LayoutManager.class);
        if (result.isSupported) {
            return (RecyclerView.LayoutManager) result.result;
        }

        // A new manager is made on every call, since a LayoutManager can be attached to only one
        // RecyclerView at a time.
        return new LinearLayoutManager(context);
    }


    public static ChangeQuickRedirect changeQuickRedirect;
}

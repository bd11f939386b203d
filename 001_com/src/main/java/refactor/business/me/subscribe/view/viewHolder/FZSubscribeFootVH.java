/*
 * Shows a list footer holding a two-column grid of course videos and opens a detail screen when
 * one is tapped. bindData passes the list to updateList, which keeps the latest non-empty list and
 * builds the adapter only once, on the first call that has both data and a bound RecyclerView. The
 * holder is also the adapter's click listener. onItemClick looks up the tapped video in the same
 * stored list and uses the mode given at construction to choose which detail activity to start.
 */
package refactor.business.me.subscribe.view.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.business.recordCourse.activity.FZTVDetailActivity;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZSubscribeFootVH extends FZBaseViewHolder implements CommonRecyclerAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Chooses the detail screen in onItemClick: 1 opens the course detail intent from
     * FZIntentCreator, 2 opens FZTVDetailActivity, and any other value opens nothing.
     */
    int mode;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the last non-empty list passed to updateList; the adapter is built on it and
     * onItemClick indexes it by the clicked position, so both must see the same list.
     */
    List<FZICourseVideo> courseVideos;
    /**
     * Becomes true once the adapter is attached. Later updateList calls only replace courseVideos;
     * they do not rebuild or notify the adapter.
     */
    boolean initialized;

    public FZSubscribeFootVH(int mode) {
        this.mode = mode;
    }

    @Override
    public void bindData(Object o, int position) {
        // When the patch proxy reports the call as handled, the patched code has run instead and
        // this body is skipped; every proxied method below follows the same pattern.
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 41511, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        updateList((List<FZICourseVideo>) o, position);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 41510, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Throws if no list has been stored yet, or if the position is past the end of the stored
        // list.
        FZICourseVideo entity = courseVideos.get(position);
        switch (mode) {
            case 1:
                context.startActivity(AptIntent.create(FZIntentCreator.class).fmCourseDetailActivity(context, entity.getId()));
                break;
            case 2:
                context.startActivity(FZTVDetailActivity.createIntent(context, entity.getId()));
                break;
        }
    }

    public void updateList(List<FZICourseVideo> entities, int position) {
        if (PatchProxy.proxy(new Object[]{entities, new Integer(position)}, this, changeQuickRedirect, false, 41509, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list leaves the previous list in place, so an empty bind never clears a
        // grid that is already showing.
        if (entities != null && entities.size() > 0) {
            this.courseVideos = entities;
        }
        // Until both data and the bound RecyclerView exist, nothing is built and the next bind
        // tries again.
        if (!initialized && courseVideos != null && recyclerView != null) {
            initialized = true;
            itemView.setVisibility(View.VISIBLE);
            CommonRecyclerAdapter adapter = new CommonRecyclerAdapter<FZICourseVideo>(this.courseVideos) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<FZICourseVideo> createItemViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 41512, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    return new FZCourseVideoVH();
                }
            };
            // Sends item taps back to this holder's onItemClick.
            adapter.setOnItemClickListener((CommonRecyclerAdapter.OnItemClickListener) this);
            recyclerView.setAdapter(adapter);
            // Two columns, so six videos fill three rows.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493937;
    }
}

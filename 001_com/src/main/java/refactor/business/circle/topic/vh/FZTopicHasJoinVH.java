/*
 * Shows a topic's list of joined entries as a horizontally scrolling row inside one list cell.
 * bindData builds a fresh adapter over the info's joinList whose rows are always
 * FZTopicHasJoinItemVH holders. It then sets a horizontal linear layout manager and that adapter
 * on the RecyclerView supplied by the view binding. The untyped bindData override casts and
 * delegates, so a generic list adapter can call it with a plain object.
 */
package refactor.business.circle.topic.vh;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.circle.topic.bean.FZTopicBaseInfo;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZTopicHasJoinVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Replaced on every bind, so the row reflects the joinList of the latest bind.
     */
    private CommonRecyclerAdapter<FZTopicBaseInfo> adapter;
    @BindView(2131299794)
    RecyclerView recyclerView;
    public void bindData(FZTopicBaseInfo itemInfo, int position) {
        if (PatchProxy.proxy(new Object[]{itemInfo, new Integer(position)}, this, changeQuickRedirect, false, 28566, new Class[]{FZTopicBaseInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Rebinding this holder discards the previous adapter together with its row holders.
        this.adapter = new CommonRecyclerAdapter<FZTopicBaseInfo>(itemInfo.joinList) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder createItemViewHolder(int position2) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position2)}, this, changeQuickRedirect, false, 28569, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZTopicHasJoinItemVH();
            }
        };
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and reverseLayout is false, so entries
        // run left to right. Setting the manager on each bind replaces the earlier one.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void attach(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28567, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.attach(view);
    }

    @Override
    public int getLayoutId() {
        return 2131493726;
    }

    @Override
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 28568, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An argument that is not an FZTopicBaseInfo fails here with a ClassCastException.
        bindData((FZTopicBaseInfo) obj, i);
    }
}

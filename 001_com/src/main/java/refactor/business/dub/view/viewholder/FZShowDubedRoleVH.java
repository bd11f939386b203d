/*
 * Shows a short list of FZShowDubedRole rows in a nested RecyclerView, with a "more" layout and a
 * count text. The whole item is hidden when there is nothing to show. bindRoles trims the list to
 * five entries, records the full size and toggles the more layout. It builds the adapter lazily on
 * the first bind that shows the list, then refreshes the rows and the count text on every bind.
 * attachTo inflates the layout into a parent. A tap on the more layout goes to the
 * CooperationListener, and a tap on a row opens FZShowDubActivity for that role's id.
 */
package refactor.business.dub.view.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.dub.model.bean.FZShowDubedRole;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 合作榜列表，最多显示5条
 */
public class FZShowDubedRoleVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once, on the first bind that reaches the list, and reused by every later bind.
     */
    CommonRecyclerAdapter<FZShowDubedRole> adapter;
    @BindView(2131298564)
    View mLayoutMore;
    @BindView(2131299779)
    RecyclerView mRecyclerView;
    @BindView(2131300553)
    TextView mtextNums;
    /**
     * At most five entries; when trimmed it is a subList view of the caller's list, so structural
     * changes to that list afterwards make it unusable.
     */
    List<FZShowDubedRole> roles;
    /**
     * Must be non-null for the more layout to work, because onClick calls it without a check.
     */
    private CooperationListener listener;
    /**
     * Set once a bind has shown the list.
     */
    boolean loaded;
    /**
     * The full size of the last non-null list, before trimming; the count text shows this figure,
     * not the number of rows displayed.
     */
    private int itemCount;

    public FZShowDubedRoleVH(CooperationListener cooperationListener) {
        this.listener = cooperationListener;
    }

    @Override
    public void bindData(Object obj, int i) {
        if (!PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 32066, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            bindRoles((List) obj, i);
        }
    }

    /**
     * Hides the entire item view, not only the more layout, and does nothing while itemView is
     * null.
     */
    public void hideMore() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32064, new Class[0], Void.TYPE).isSupported) {
            View view = this.itemView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Makes the entire item view visible again, and does nothing while itemView is null.
     */
    public void showMore() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32063, new Class[0], Void.TYPE).isSupported) {
            View view = this.itemView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493924;
    }

    @OnClick({2131298564})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32065, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.listener.onMoreClicked();
        }
        // Reports the click even when a patch handles the body above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void bindRoles(List<FZShowDubedRole> list, int i) {
        if (!PatchProxy.proxy(new Object[]{list, new Integer(i)}, this, changeQuickRedirect, false, 32060, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // A null list leaves roles and itemCount from the previous bind untouched, so the last
            // list is shown again.
            if (list != null) {
                // For example, 8 roles show the first 5, make the more layout visible and set
                // itemCount to 8; 5 roles show all 5 and hide the more layout. mLayoutMore must
                // already be bound here.
                if (list.size() > 5) {
                    this.roles = list.subList(0, 5);
                    this.mLayoutMore.setVisibility(View.VISIBLE);
                } else {
                    this.roles = list;
                    this.mLayoutMore.setVisibility(View.GONE);
                }
                this.itemCount = list.size();
            }
            // A null list with no earlier roles or a missing RecyclerView hides the item.
            if (this.roles == null || this.mRecyclerView == null) {
                hideMore();
                return;
            }
            this.loaded = true;
            showMore();
            // Only the first successful bind sets up the adapter, layout manager and click
            // handling; later binds just swap in new items.
            if (this.adapter == null) {
                this.adapter = new CommonRecyclerAdapter<FZShowDubedRole>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public BaseViewHolder<FZShowDubedRole> createItemViewHolder(int i) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 32068, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                        if (result.isSupported) {
                            return (BaseViewHolder) result.result;
                        }
                        // Every row gets a FZShowDubedRoleItemVH, whatever view type is requested.
                        return new FZShowDubedRoleItemVH();
                    }
                };
                // Nested scrolling is turned off for this inner list, and the adapter is attached
                // before the layout manager.
                this.mRecyclerView.setNestedScrollingEnabled(false);
                this.mRecyclerView.setAdapter(this.adapter);
                this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));
                this.adapter.setOnItemClickListener((view, position) -> {
                    if (!PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 32067, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        FZShowDubedRole item = this.adapter.getItem(position);
                        if (item != null) {
                            // The role id is parsed as an int, so an id that is null or not
                            // numeric throws NumberFormatException on click.
                            this.context.startActivity(FZShowDubActivity.newIntent(Integer.parseInt(item.id)));
                        }
                    }
                });
            }
            // Rows are replaced on every bind, including a rebind from a null list that falls back
            // to the earlier roles.
            this.adapter.setItems(this.roles);
            int i2 = this.itemCount;
            // The count text picks between two string resources at 20: itemCount 25 uses the first
            // string formatted with 25, and itemCount 8 uses the second formatted with 8.
            if (i2 >= 20) {
                this.mtextNums.setText(this.context.getString(2131820997, new Object[]{Integer.valueOf(i2)}));
            } else {
                this.mtextNums.setText(this.context.getString(2131820996, new Object[]{Integer.valueOf(i2)}));
            }
        }
    }

    public void attachTo(ViewGroup viewGroup) {
        if (!PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 32062, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            // The layout is inflated against the parent but not attached to it, and attach()
            // receives the new root; the parent then adds getItemView().
            attach(LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutId(), viewGroup, false));
            viewGroup.addView(getItemView());
        }
    }

    /**
     * Implemented by the owner to react to taps on the more layout.
     */
    public interface CooperationListener {
        void onMoreClicked();
    }
}

/*
 * Renders one level of a plan as a header row that can fold open a nested list of units, and
 * defines the level and listener types it uses. bindData stores the level and fades and marks the
 * row when the level is locked. For an unlocked level it fills a unit adapter that is created on
 * first use, and then the level's expanded flag decides whether the unit list shows. Tapping the
 * header either reports a locked level to the listener or flips the expanded flag, together with
 * the arrow and the list visibility. Because the flag is kept on the level object, the open or
 * closed state survives rebinding. Unit taps travel from the inner adapter to the same listener.
 */
package refactor.business.learnPlan.allTollPlan;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.common.baseUi.FZBaseViewHolder;

public class AllTollPlanLevelVH<D extends AllTollPlanLevelVH.AllTollPlanLevel> extends FZBaseViewHolder<D> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gets header taps on locked levels and every unit tap. It is called with no null check, so
     * the constructor must be given a non-null listener.
     */
    private AllTollPlanLevelListener listener;
    /**
     * Created on the first bind of an unlocked level and reused after that, so later binds only
     * swap its items.
     */
    private CommonRecyclerAdapter<AllTollPlanUnitVH.AllTollPlanUnit> unitAdapter;
    @BindView(R.id.img_lock)
    ImageView mImgLock;
    @BindView(R.id.img_arrow)
    ImageView mImgArrow;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.rv_unit)
    RecyclerView mRvUnit;
    @BindView(R.id.layout_level)
    LinearLayout mLayoutLevel;

    /**
     * Keeps the listener for the life of the holder; the view fields are filled by
     * AllTollPlanLevelVH_ViewBinding.
     */
    public AllTollPlanLevelVH(AllTollPlanLevelListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_all_toll_plan_level;
    }

    /**
     * The last bound level. onViewClicked reads it and changes it, so bindData must run before any
     * click.
     */
    private D level;

    @Override
    public void bindData(D level, int pos) {
        // If a hot patch is installed for this method, the patch has already run and the body is
        // skipped. The same guard opens the other patched methods below.
        if (PatchProxy.proxy(new Object[]{level, new Integer(pos)}, this, changeQuickRedirect, false, 33966, new Class[]{AllTollPlanLevel.class, int.class}, Void.TYPE).isSupported)
            return;
        this.level = level;
        // A locked level is drawn at 30% opacity and shows the lock icon.
        mLayoutLevel.setAlpha(level.isLocked() ? 0.3f : 1f);
        mImgLock.setVisibility(level.isLocked() ? View.VISIBLE : View.GONE);
        mTvLevel.setText(level.getTitle());
        // A locked level leaves the adapter's items as they are. The expanded check below runs
        // afterwards and sets the final visibility of the list.
        if (level.isLocked()) {
            mRvUnit.setVisibility(View.GONE);
        } else {
            // Built once per holder, so the adapter, the layout manager and the click listener
            // outlive single binds.
            if (unitAdapter == null) {
                (unitAdapter = new CommonRecyclerAdapter<AllTollPlanUnitVH.AllTollPlanUnit>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public BaseViewHolder<AllTollPlanUnitVH.AllTollPlanUnit> createItemViewHolder(int viewType) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33969, new Class[]{int.class}, BaseViewHolder.class);
                        if (result.isSupported)
                            return (BaseViewHolder) result.result;
                        return new AllTollPlanUnitVH<>();
                    }
                }).setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(View v, int position) {
                        if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 33970, new Class[]{View.class, int.class}, Void.TYPE).isSupported)
                            return;
                        // Looks up the tapped unit among the adapter's current items; a null item
                        // is ignored and not passed on.
                        AllTollPlanUnitVH.AllTollPlanUnit item = unitAdapter.getItem(position);
                        if (item != null) {
                            listener.onUnitClick(item);
                        }
                    }
                });
                mRvUnit.setLayoutManager(new LinearLayoutManager(context));
                mRvUnit.setAdapter(unitAdapter);
                // With nested scrolling off, the inner list does not scroll by itself inside the
                // outer list.
                mRvUnit.setNestedScrollingEnabled(false);
            }
            // Replaces the unit items on every unlocked bind, because a recycled holder may now
            // show a different level.
            unitAdapter.setItems(level.getUnits());
        }
        // Expanded means the list is shown and the arrow sits at 0 degrees; collapsed hides the
        // list and turns the arrow 180 degrees. onViewClicked repeats the same pairing.
        if (level.isExpanded()) {
            mImgArrow.setRotation(0f);
            mRvUnit.setVisibility(View.VISIBLE);
        } else {
            mImgArrow.setRotation(180f);
            mRvUnit.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.layout_level)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33967, new Class[0], Void.TYPE).isSupported)
            return;
        // A locked level never expands; the tap goes to the listener instead.
        if (level.isLocked()) {
            listener.onLevelClick(level);
        } else {
            // Toggles the views directly and writes the new state back to the level, so a later
            // bindData restores the same open or closed look.
            if (level.isExpanded()) {
                mRvUnit.setVisibility(View.GONE);
                mImgArrow.setRotation(180f);
                level.setExpanded(false);
            } else {
                mRvUnit.setVisibility(View.VISIBLE);
                mImgArrow.setRotation(0f);
                level.setExpanded(true);
            }
        }
    }


    /**
     * Header taps reach this listener only for locked levels; unit taps come from the nested list.
     */
    public interface AllTollPlanLevelListener {
        void onLevelClick(AllTollPlanLevel level);

        void onUnitClick(AllTollPlanUnitVH.AllTollPlanUnit unit);
    }

    /**
     * Row model for one level. Only the expanded flag can change after construction, and the
     * holder's click handler is what changes it.
     */
    public static class AllTollPlanLevel {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String title;
        private List<AllTollPlanUnitVH.AllTollPlanUnit> units;
        private boolean locked;
        private boolean expanded;


        /**
         * The argument order differs from the field order: locked comes first, then expanded,
         * title and units.
         */
        public AllTollPlanLevel(boolean locked, boolean expanded, String title, List<AllTollPlanUnitVH.AllTollPlanUnit> units) {
            this.locked = locked;
            this.title = title;
            this.units = units;
            this.expanded = expanded;
        }


        public String getTitle() {
            return title;
        }


        public List<AllTollPlanUnitVH.AllTollPlanUnit> getUnits() {
            return units;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public boolean isLocked() {
            return locked;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

    }
}

/*
 * Builds a section listing special columns: a title row, a see-more link and one inflated row per
 * column, all inside the item view. attach keeps the item view as the container that rows are
 * added to, so it must run before bindData. Only the first FZSpecialColPerson bound builds
 * anything. The see-more tap goes to the FZPersonInfoClick listener, and a row tap comes back
 * through onItemClick, which opens that column's detail page.
 */
package refactor.business.me.view.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import refactor.business.contest.model.bean.FZSpecialColPerson;
import refactor.business.specialColumn.activity.FZSpeColDetailActivity;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.business.specialColumn.view.viewholder.FZSpecialColListItemVH;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZViewUtils;

/**
 * 我的专栏
 *
 */

public class FZPersonSpecialColVH extends FZBaseViewHolder<Object> implements FZSpecialColListItemVH.SpecialColListItemListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_see_more)
    TextView mTvSeeMore;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.line2)
    View mLine2;

    /**
     * The item view itself, stored by attach; the title, the link and the item rows all live in
     * it.
     */
    private ViewGroup container;
    /**
     * Set on the first accepted bind and never reset in this class, so a reused holder keeps the
     * rows from its first bind.
     */
    private boolean bound;
    private FZPersonInfoClick listener;


    /**
     * i may be null; then see-more taps are only reported to analytics.
     */
    public FZPersonSpecialColVH(FZPersonInfoClick i) {
        this.listener = i;
    }

    @Override
    public void attach(View itemView) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, 41973, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{itemView}, this, changeQuickRedirect, false, 41973, new Class[]{View.class}, Void.TYPE);
            return;
        }
        super.attach(itemView);
        // The cast requires the item view to be a ViewGroup, and bindData needs this assignment
        // before it adds rows.
        container = (ViewGroup) itemView;
    }

    @Override
    public void bindData(Object data, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 41974, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 41974, new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Items are added only once; later binds are ignored
        if (data instanceof FZSpecialColPerson && !bound) {
            bound = true;
            FZSpecialColPerson specialCol = (FZSpecialColPerson) data;
            // This reverses a copy of the list, so the caller's list keeps its order; adding each
            // item at index 1 below then reverses the order again. With a, b, c the copy becomes
            // c, b, a, and the views end up a, b, c under the title.
            final List<FZSpecialCol> lists = new ArrayList<>(specialCol.lists);
            Collections.reverse(lists);
            // num, not the list size, decides: num 2 hides the link and both lines, and num 3
            // shows them, whatever the number of entries in lists.
            if (specialCol.num <= 2) {
                mTvSeeMore.setVisibility(View.GONE);
                mLine1.setVisibility(View.GONE);
                mLine2.setVisibility(View.GONE);
            } else {
                mTvSeeMore.setVisibility(View.VISIBLE);
                mLine1.setVisibility(View.VISIBLE);
                mLine2.setVisibility(View.VISIBLE);
            }
            FZViewUtils.bindClickListener(mTvSeeMore, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 41976, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 41976, new Class[]{View.class}, Void.TYPE);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (listener != null) {
                        // The listener always receives the fixed value 5 from this section.
                        listener.onSeeMoreClick(5);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // num is the format argument, so the title shows the full count rather than the number
            // of rows built.
            mTvTitle.setText(context.getString(2131823463, specialCol.num));
            for (FZSpecialCol col : lists) {
                // Passing this makes each row report taps to onItemClick; the two flags go to the
                // row holder unchanged.
                FZSpecialColListItemVH vh = new FZSpecialColListItemVH<FZSpecialCol>(true, false, this);
                // Inflating with container as parent but attachToRoot false gives the row layout
                // params from the container; addView below does the attaching.
                View view = LayoutInflater.from(context).inflate(vh.getLayoutId(), container, false);
                vh.attach(view);
                // Every row is bound at position 0, because rows here are not list positions.
                vh.bindData(col, 0);
                container.addView(vh.getItemView(), 1);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493892;
    }

    @Override
    public void onItemClick(FZSpecialCol item) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 41975, new Class[]{FZSpecialCol.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{item}, this, changeQuickRedirect, false, 41975, new Class[]{FZSpecialCol.class}, Void.TYPE);
            return;
        }
        // Opens the detail screen for the tapped column by its id, started from the holder's
        // context.
        context.startActivity(FZSpeColDetailActivity.getSpecialColIntent(context, item.id));
    }
}

/*
 * Builds a block listing a person's groups: a heading with the group count, a see-more link with
 * two divider lines, and one inflated row per group inserted into the holder's own root view.
 * attach stores that root as the container, so it must run before bindData. bindData fills the
 * block only for the first FZPersonGroup it receives. Clicks on rows and on see-more go to the
 * FZPersonInfoClick listener, which may be null.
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

import refactor.business.group.model.bean.FZPersonGroup;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZViewUtils;

public class FZPersonGroupVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_see_more)
    TextView mTvSeeMore;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.line2)
    View mLine2;

    private FZPersonInfoClick listener;
    private ViewGroup container;
    /**
     * Stays true for the holder's lifetime; nothing here resets it.
     */
    private boolean dataBound;

    public FZPersonGroupVH(FZPersonInfoClick listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return 2131493599;
    }

    @Override
    public void attach(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 41959, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        super.attach(itemView);
        // The layout's root must be a ViewGroup, otherwise this cast throws ClassCastException.
        // Group rows are inflated against this view and added into it.
        container = (ViewGroup) itemView;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 41960,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // the group rows are added to the container only once
        if (!(data instanceof FZPersonGroup) || dataBound) {
            return;
        }
        dataBound = true;
        FZPersonGroup personGroup = (FZPersonGroup) data;

        // Reverses a copy of the list, so the caller's list keeps its order.
        final List<FZPersonGroup.FZPersonGroupItem> lists = new ArrayList<>(personGroup.lists);
        Collections.reverse(lists);

        // Two or fewer groups hide the link and both lines; three or more show them. Both branches
        // set all three views.
        if (personGroup.group_num <= 2) {
            mTvSeeMore.setVisibility(View.GONE);
            mLine1.setVisibility(View.GONE);
            mLine2.setVisibility(View.GONE);
        } else {
            mTvSeeMore.setVisibility(View.VISIBLE);
            mLine1.setVisibility(View.VISIBLE);
            mLine2.setVisibility(View.VISIBLE);
        }
        FZViewUtils.bindClickListener(mTvSeeMore, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41961,
                        new Class[]{View.class}, void.class).isSupported) {
                    // The analytics click hook also runs when a patch takes over, so tracking does
                    // not depend on which code handled the click.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (listener != null) {
                    // Always reports type 0 for the group section.
                    listener.onSeeMoreClick(0);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The number in the heading comes from group_num rather than from the size of lists.
        mTvTitle.setText(context.getString(2131821284, personGroup.group_num));

        // Trace for lists A, B, C: the reversed copy is C, B, A, and i counts 2, 1, 0, so each row
        // is bound with its original index. Each row is inserted at child index 1, which pushes
        // earlier inserts down, so the final order is A, B, C right after the first child.
        int i = personGroup.lists.size() - 1;
        for (final FZPersonGroup.FZPersonGroupItem item : lists) {

            // A different holder class with the same simple name, so its package is written out in
            // full.
            refactor.business.group.view.viewholder.FZPersonGroupVH vh = new refactor.business.group.view.viewholder.FZPersonGroupVH();

            // attachToRoot is false, so the container only supplies layout parameters; addView
            // below does the insertion.
            View itemView = LayoutInflater.from(context).inflate(vh.getLayoutId(), container, false);

            vh.attach(itemView);
            vh.bindData(item, i);


            container.addView(vh.getRootView(), 1);
            i--;

            // Each row's listener reports the item captured in its own loop pass, since item is
            // final per iteration.
            FZViewUtils.bindClickListener(vh.getItemView(), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41962,
                            new Class[]{View.class}, void.class).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (listener != null) {
                        listener.onGroupItemClick(item);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}

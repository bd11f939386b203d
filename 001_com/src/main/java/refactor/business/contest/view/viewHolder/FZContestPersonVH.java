/*
 * Builds the section of a person's page that lists the contests they created. It shows a title
 * with the count, an optional see-more link, and one FZContestCreateVH row per contest inflated
 * and added to this holder's own root view. The first bindData with an FZContestPerson does all
 * the work and sets dataBound. Clicks go to the FZPersonInfoClick given at construction. initView
 * must run first, since it stores the container the rows are added to.
 */
package refactor.business.contest.view.viewHolder;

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

import refactor.business.contest.model.bean.FZContest;
import refactor.business.contest.model.bean.FZContestPerson;
import refactor.business.me.view.viewholder.FZPersonInfoClick;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZViewUtils;

public class FZContestPersonVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_seeMore)
    TextView mTvSeeMore;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.line2)
    View mLine2;

    /**
     * Receives the see-more and contest clicks; when it is null, clicks are only reported to
     * analytics.
     */
    private FZPersonInfoClick listener;
    private ViewGroup container;
    /**
     * Set by the first bind that receives an FZContestPerson; once true, later binds change
     * nothing, even with another FZContestPerson.
     */
    private boolean dataBound;

    public FZContestPersonVH(FZPersonInfoClick listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 30126,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        super.initView(convertView);
        // The layout's root must be a ViewGroup or this cast throws; contest rows are added to it
        // directly.
        container = (ViewGroup) convertView;
    }

    @Override
    public void bindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 30127,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // the contest rows are added to the container only once
        if (o instanceof FZContestPerson && !dataBound) {
            dataBound = true;
            final FZContestPerson person = (FZContestPerson) o;
            // A copy of the list is reversed, so the caller's list keeps its order; every row is
            // inserted at index 1, which reverses the order again and restores the original order
            // on screen.
            final List<FZContest> lists = new ArrayList<>(person.lists);
            Collections.reverse(lists);
            // With two or fewer contests the link and both lines are hidden; from three upward
            // they are shown.
            if (person.num <= 2){
                mTvSeeMore.setVisibility(View.GONE);
                mLine1.setVisibility(View.GONE);
                mLine2.setVisibility(View.GONE);
            }else{
                mTvSeeMore.setVisibility(View.VISIBLE);
                mLine1.setVisibility(View.VISIBLE);
                mLine2.setVisibility(View.VISIBLE);
            }
            FZViewUtils.bindClickListener(mTvSeeMore, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30128,
                            new Class[]{View.class}, void.class).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    if (listener != null) {
                        listener.onSeeMoreClick(4);
                    }
                    // The click is reported to the analytics helper on both the patched and the
                    // normal path.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // The contest count is passed as the format argument of the title string.
            mTvTitle.setText(context.getString(2131820927, person.num));


            // index starts at the last position and counts down while the reversed copy is walked,
            // so each row gets its original position. For [A, B, C] the loop binds C with 2, B
            // with 1 and A with 0, so only A, shown first, hides its divider.
            int index = person.lists.size() - 1;
            for (final FZContest contest : lists) {
                FZContestCreateVH viewHolder = new FZContestCreateVH();
                viewHolder.attach(LayoutInflater.from(context).inflate(viewHolder.getLayoutId(), container, false));
                viewHolder.bindContest(contest, index);
                // Inserting at index 1 keeps every contest row below the layout's first child.
                container.addView(viewHolder.getItemView(), 1);
                index--;

                FZViewUtils.bindClickListener(viewHolder.getItemView(), new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30129,
                                new Class[]{View.class}, void.class).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        if (listener != null) {
                            // contest is final per loop pass, so each row's listener reports the
                            // contest of that row.
                            listener.onContestClick(contest);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493779;
    }
}

/*
 * Shows the paged list of today's dubbing clock-ins. The ListDataFragment base supplies
 * recyclerView, presenter, titleView and context. initView sets the title, a placeholder with a
 * retry action, the refresh colour, a load-more holder and row spacing. Each row is a
 * TodayClockInVH that reports taps back through onSignClick or onDetailClick. Those two methods
 * log a tracking event and open either the user's home page or the dub detail screen.
 */
package refactor.business.main.todaySign;

import com.prilavex.peiyin.R;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import com.fz.lib.base.mvp.ListDataFragment;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class TodayClockInListFragment extends ListDataFragment<TodayClockInListContract.Presenter, TodayClockIn>
        implements TodayClockInListContract.View, TodayClockInVH.TodayClockInListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38804, new Class[0], Void.TYPE).isSupported)
            return;
        super.initView();
        titleView.setText("今日配音打卡");

        final PlaceHolderView placeHolderView = new PlaceHolderView(context);
        placeHolderView.setErrorImage(R.drawable.bg_home_placeholder);
        placeHolderView.setEmptyImage(R.drawable.bg_home_placeholder);
        // The retry button on the error or empty placeholder reloads the list from the start
        // through presenter.refresh.
        placeHolderView.setOnRetryListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38809, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            presenter.refresh();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        recyclerView.setPlaceHolderView(placeHolderView);

        recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(context, R.color.theme_blue));
        recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());

        recyclerView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 38810, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) return;
                // The first row gets 15dp above and below it, and every other row gets only 15dp
                // below. That gives a 15dp gap at the top and between all rows.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, FZUtils.dpToPx(TodayClockInListFragment.this.context, 15), 0, FZUtils.dpToPx(TodayClockInListFragment.this.context, 15));
                } else {
                    outRect.set(0, 0, 0, FZUtils.dpToPx(TodayClockInListFragment.this.context, 15));
                }
            }
        });
    }

    @Override
    public BaseViewHolder<TodayClockIn> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38805, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // The fragment passes itself as the listener, so row taps arrive in onSignClick and
        // onDetailClick.
        return new TodayClockInVH(this);
    }

    @Override
    public void onSignClick(String uid) {
        if (PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 38806, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        reportClickLocation("头像");
        startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(context, uid));
    }

    @Override
    public void onDetailClick(String showId) {
        if (PatchProxy.proxy(new Object[]{showId}, this, changeQuickRedirect, false, 38807, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        reportClickLocation("作品");
        // showId must be a decimal integer string; Integer.parseInt throws NumberFormatException
        // for null or any other text.
        startActivity(FZShowDubActivity.newIntent(Integer.parseInt(showId)));
    }

    /**
     * Both row callbacks send the same event name, task_work_list_click, and differ only in the
     * click_location value.
     */
    private void reportClickLocation(String clickLocation) {
        if (PatchProxy.proxy(new Object[]{clickLocation}, this, changeQuickRedirect, false, 38808, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        Map<String, Object> properties = new HashMap<>();
        properties.put("click_location", clickLocation);
        FZSensorsTrack.trackEventMap("task_work_list_click", properties);
    }

    /**
     * A tap on the row as a whole does nothing; only the callbacks from TodayClockInVH navigate.
     */
    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }
}

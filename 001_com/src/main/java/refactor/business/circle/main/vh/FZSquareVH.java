/*
 * Shows a square section of the circle page, made of a header title and a grid of group types
 * taken from an FZCircleTabInfo. initView creates the grid adapter and the item-click handler, so
 * it has to run before bindData, which installs that adapter and fills it with the tab's tags.
 * Tapping a grid item opens the tab group list for that group type, unless ViewUtils judges the
 * click too fast. Each exit path of the click handler reports the click to Sensors Data
 * auto-tracking.
 */
package refactor.business.circle.main.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.welvonor.publicutils.ViewUtils;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.circle.main.bean.FZCircleTabInfo;
import refactor.business.group.activity.FZTabGroupListActivity;
import refactor.business.group.model.bean.FZGroupType;
import refactor.business.group.view.FZGroupTypeAdapter;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZSquareVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The tab from the most recent bindData call.
     */
    FZCircleTabInfo tabInfo;
    @BindView(R.id.gridview) GridView mGridView;
    @BindView(R.id.lay_square_list) ViewGroup laySquareList;
    private FZGroupTypeAdapter adapter;

    @Override
    public void bindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 28257, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The bound item must be an FZCircleTabInfo; any other type fails here with
        // ClassCastException.
        tabInfo = (FZCircleTabInfo) o;
        setTextById(R.id.tv_section_header_title, tabInfo.title);

        mGridView.setAdapter(adapter);
        adapter.setItems(tabInfo.tags);

        // Clears any child views left in laySquareList; bindData adds none back, so the container
        // stays empty after binding.
        laySquareList.removeAllViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_square_vh;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28258, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);

        // Created once per holder and reused across every later bindData call.
        adapter = new FZGroupTypeAdapter(context);

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 28259, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    // Tracking is called before each return so that patched, throttled and normal
                    // clicks are all recorded.
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                if (ViewUtils.isFastClick()) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }

                // If the adapter returns no item for this position, no activity is started.
                FZGroupType groupType = adapter.getItem(position);
                if (groupType != null) {
                    context.startActivity(FZTabGroupListActivity.newIntent(context, groupType));
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }
}

/*
 * Shows a two-column grid of course videos held by the presenter, and routes refresh, paging and
 * cell taps back to that presenter. onCreateView builds the adapter over mPresenter.getDataList()
 * and installs the listeners, then onViewCreated asks for the first load. The presenter later
 * calls showList, which redraws the grid from that same list. A tap passes the whole list, the
 * tapped position and the presenter's start value to the dub show screen, and best-show items are
 * also reported to Sensors analytics. Each method first asks the Robust PatchProxy whether a patch
 * replaces it, and returns the patched result when it does.
 */
package refactor.business.main.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.util.HashMap;
import java.util.Map;

import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.main.contract.FZBestShowContract;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.common.base.FZBaseGridFragment;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.baseUi.widget.FZGridViewWithHeadFoot;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * @description 高手秀场, 首页子模块
 */
public class FZBestShowFragment extends FZBaseGridFragment<FZBestShowContract.Presenter> implements FZBestShowContract.View {
    /**
     * Robust redirect hook that PatchProxy.proxy consults at the top of each method; when it
     * reports isSupported, the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Adapter over the list returned by mPresenter.getDataList(); showList calls
     * notifyDataSetChanged so the grid re-reads that list after each load.
     */
    private CommonAdapter<FZICourseVideo> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 38921, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // With no presenter the base view is returned bare, and adapter stays null, so
        // showList would throw if it were called afterwards.
        if (mPresenter == null) {
            return root;
        }
        adapter = new CommonAdapter<FZICourseVideo>(mPresenter.getDataList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 38926, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Cells use the no-argument FZCourseVideoVH, so no select listener is attached,
                // unlike the book-manage grid, which passes itself in.
                return new FZCourseVideoVH();
            }
        };

        FZGridViewWithHeadFoot gridView = mRefreshView.getGridView();
        gridView.setNumColumns(2);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Even when a patch handles the tap, the Sensors list-click tracking still runs
                // before returning, as it does at the end of the normal path.
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 38927, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                FZICourseVideo bestShow = adapter.getItem(position);
                FZOriginJump jump = FZShowDubActivity.getOriginJump();
                // The target screen gets the full loaded list rather than one item; for example,
                // tapping the fourth cell sends KEY_POSITION 3 together with that list and the
                // presenter's current start value.
                jump.putArrayList(mPresenter.getDataList());
                jump.putInt("KEY_POSITION", position);
                jump.putInt("KEY_START", mPresenter.getStart());
                // getId() returns a String that must parse as a decimal int; any other text makes
                // Integer.parseInt throw NumberFormatException, and jump.start() is then never
                // reached.
                jump.putInt("DubbingArt_id", Integer.parseInt(bestShow.getId()));
                jump.putString("dubbing_type", "other_show");
                jump.putInt("slider_type", 3);
                jump.putString("worksType", "高手秀场");
                jump.start();

                // Only FZHomeWrapper.BestShow items are reported; other FZICourseVideo types open
                // the screen without this event.
                if (bestShow instanceof FZHomeWrapper.BestShow) {
                    trackBestShowClick((FZHomeWrapper.BestShow) bestShow);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        mRefreshView.setRefreshListener(new FZRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38928, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Both gestures go straight to the presenter; the fragment keeps no paging state
                // of its own.
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38929, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.loadMore();
            }
        });

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 38922, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Loading starts once the view exists, because showList notifies the adapter built in
        // onCreateView.
        if (mPresenter != null) {
            mPresenter.refresh();
        }
    }

    @Override
    public void showList(boolean success) {
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38923, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.showList(success);
        // Runs after the base class has handled the success flag, so the grid re-reads the
        // presenter's list whether the load succeeded or failed.
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends one home_page_showlist event with fixed column and module labels plus the uid, id,
     * course_id and course_title fields read directly from the clicked bean.
     */
    private void trackBestShowClick(FZHomeWrapper.BestShow course) {
        if (PatchProxy.proxy(new Object[]{course}, this, changeQuickRedirect, false, 38924, new Class[]{FZHomeWrapper.BestShow.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("nterbehavior", "点击");
        properties.put("column_name", "推荐");
        properties.put("module_name", "高手秀场");
        properties.put("qpy_user_id", course.uid);
        properties.put("show_id", course.id);
        properties.put("course_id", course.course_id);
        properties.put("course_title", course.course_title);
        FZSensorsTrack.trackEventMap("home_page_showlist", properties);
    }


}

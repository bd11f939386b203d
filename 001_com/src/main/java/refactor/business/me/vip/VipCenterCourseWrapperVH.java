/*
 * Binds one VIP center course section: the divider, the title, a two-column grid of courses, and
 * "more" and "refresh" areas that report to a VipCenterListener. bindData either reuses the grid
 * adapter or rebuilds it, depending on whether the course list object changed, then stores the
 * wrapper in mWrapper. The grid's item handler and the shared click listener both read mWrapper
 * when tapped, so they act on the most recent bind. The section's module string decides which
 * screen a course tap opens.
 */
package refactor.business.me.vip;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;

import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.FZIntentCreator;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZBaseCourseVideoVH;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * The superclass is used raw, so bindData receives an Object and casts it instead of relying on D.
 */
public class VipCenterCourseWrapperVH<D extends VipCenterCourseWrapper> extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rec_view)
    RecyclerView mRvCourse;
    @BindView(R.id.layout_more)
    RelativeLayout mLayoutMore;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_refresh_content)
    TextView mTvRefresh;
    @BindView(R.id.pb_refresh)
    ProgressBar mPbRefresh;
    @BindView(R.id.layout_refresh)
    RelativeLayout mLayoutRefresh;

    private View.OnClickListener clickListener;
    private VipCenterListener listener;
    private CommonRecyclerAdapter<FZICourseVideo> adapter;
    /**
     * Null until the first bind, then always the latest wrapper; the rebuild check and both click
     * handlers depend on it.
     */
    private VipCenterCourseWrapper mWrapper;

    /**
     * The listener is called without a null check on each "more" or "refresh" tap, so it must not
     * be null.
     */
    public VipCenterCourseWrapperVH(VipCenterListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(Object o, int i) {
        // When PatchProxy handles the call, none of the views or adapters are touched.
        if (PatchProxy.proxy(new Object[]{o, new Integer(i)}, this, changeQuickRedirect, false, 42049, new Class[]{VipCenterCourseWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Passing any other type throws ClassCastException.
        final VipCenterCourseWrapper wrapper = (VipCenterCourseWrapper) o;
        mViewLine.setVisibility(wrapper.showDivider ? View.VISIBLE : View.GONE);
        // homeWrapper is dereferenced here and again at click time, so it must be non-null.
        mTvTitle.setText(wrapper.homeWrapper.title);
        // The adapter and grid are built on the first bind and again whenever the wrapper brings
        // a different course list; otherwise binds only call notifyDataSetChanged.
        if (adapter == null || mWrapper.courses != wrapper.courses) {
            // The != is a reference check, so a new list object with the same contents still
            // rebuilds the grid, while changes made inside the same list reach the screen only
            // through notifyDataSetChanged below.
            adapter = new CommonRecyclerAdapter<FZICourseVideo>(wrapper.courses) {
                @Override
                public BaseViewHolder<FZICourseVideo> createItemViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 42051, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    // Each cell is an FZCourseVideoVH whose selectable background is loaded with
                    // the outer holder's context.
                    FZBaseCourseVideoVH<FZICourseVideo> holder = new FZCourseVideoVH();
                    holder.loadSelectableBackground(VipCenterCourseWrapperVH.this.context);
                    return holder;
                }
            };
            // The grid has two columns, and nested scrolling is off so the grid does not scroll on
            // its own inside the outer list.
            mRvCourse.setLayoutManager(new GridLayoutManager(context, 2));
            mRvCourse.setNestedScrollingEnabled(false);
            mRvCourse.setAdapter(adapter);
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 42052, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Item i is looked up at tap time, and a null item makes the tap do nothing.
                    FZICourseVideo courseVideo = adapter.getItem(i);
                    if (null != courseVideo) {
                        // 根据模块类型选择跳转方式
                        int type;
                        // The module string is read from mWrapper at tap time, not from the
                        // wrapper of the bind that built this adapter. For example, "album" maps
                        // to 0 and opens the course album screen, "audio_strate" maps to 3 and
                        // opens the course detail screen, and an unlisted module maps to -1, which
                        // matches no case below. A null module makes the string switch throw
                        // NullPointerException.
                        switch (mWrapper.homeWrapper.module) {
                            case "course":
                                type = 1;
                                break;
                            case "audio_strate":
                                type = 3;
                                break;
                            case "album":
                                type = 0;
                                break;
                            case "month_hot_course":
                                type = 2;
                                break;
                            default:
                                type = -1;
                                break;
                        }
                        switch (type) {
                            case 0:
                                context.startActivity(AptIntent.create(FZIntentCreator.class).courseAlbumActivity(context, courseVideo.getId()));
                                break;
                            // "course" (1) and "month_hot_course" (2) take the same path and open
                            // the dub category for the course id.
                            case 1:
                            case 2:
                                DubService service = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
                                // The router can return null, and then the tap does nothing.
                                if (null != service) {
                                    service.openDubCategory(courseVideo.getId());
                                }
                                break;
                            case 3:
                                context.startActivity(AptIntent.create(FZIntentCreator.class).fmCourseDetailActivity(context, courseVideo.getId()));
                                break;
                        }
                    }
                }
            });
        }
        // This must be stored before the next bind, whose rebuild check compares against it, and
        // before any tap reads it.
        mWrapper = wrapper;
        // Runs on every bind, including right after a new adapter is created.
        adapter.notifyDataSetChanged();
        // The shared click listener is created once and reads the wrapper of the latest bind.
        if (null == clickListener) {
            clickListener = new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42053, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Only layout_more and layout_refresh are given this listener; "more" passes
                    // the section's home module to the listener, and "refresh" passes the whole
                    // wrapper.
                    switch (v.getId()) {

                        case R.id.layout_more:
                            listener.onModuleClicked(mWrapper.homeWrapper);
                            break;
                        case R.id.layout_refresh:
                            listener.onCourseClicked(mWrapper);
                            break;
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            };
            mLayoutMore.setOnClickListener(clickListener);
            mLayoutRefresh.setOnClickListener(clickListener);
        }
    }

    @Override
    public int getLayoutId() {
        // Returns the layout resource that this holder inflates.
        return 2131493656;
    }
}

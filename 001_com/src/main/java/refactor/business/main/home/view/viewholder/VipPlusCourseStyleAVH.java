/*
 * Shows a titled two-column grid of course videos for one VipPlusModule, with a refresh control.
 * initView builds the grid adapter once. bindModule, reached through bindData, fills the grid from
 * the module's list for its type and sends one browse event per course. bindModule also sets an
 * item click listener that reports the course and sends a click event. The refresh control reports
 * the module type through Callback.onModuleSelected only when FZUtils.isViewReady() returns false.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.databinding.VhVipPlusCourseStyleABinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.business.data.javabean.VipPlusModule;
import refactor.business.main.home.view.FZHomeVipPlusTrack;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZBaseCourseVideoVH;

public class VipPlusCourseStyleAVH extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in initView; each bind and each click reads from it.
     */
    VhVipPlusCourseStyleABinding binding;
    private Callback callback;
    /**
     * Built once in initView and reused; each bind replaces its items and its click listener.
     */
    CommonRecyclerAdapter<FZICourseVideo> courseAdapter;
    private VipPlusModule module;

    @Override
    public int getLayoutId() {
        return 2131494968;
    }

    public VipPlusCourseStyleAVH(Callback callback) {
        this.callback = callback;
    }


    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 37732,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = VhVipPlusCourseStyleABinding.bind(itemView);

        courseAdapter = new CommonRecyclerAdapter<FZICourseVideo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZICourseVideo> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 37736,
                        new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZBaseCourseVideoVH<FZICourseVideo>();
            }
        };
        // Two columns, so for example five courses fill three rows, with a single item in the last
        // row.
        binding.recycleView.setLayoutManager(new GridLayoutManager(context, 2));
        binding.recycleView.setAdapter(courseAdapter);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37734,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only the refresh control is handled; clicks on any other view just reach the tracking
        // call.
        if (view == binding.layoutRefresh) {
            // The listener is attached only in bindModule, so module and callback are already set
            // by the time this runs.
            if (!FZUtils.isViewReady()) {
                callback.onModuleSelected(module.module);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void bindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 37735,
                new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindModule((VipPlusModule) o, position);
    }

    public void bindModule(VipPlusModule module, int position) {
        if (PatchProxy.proxy(new Object[]{module, new Integer(position)}, this, changeQuickRedirect, false, 37733,
                new Class[]{VipPlusModule.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.module = module;
        binding.titleText.setText(module.title);
        // Set again on each bind with this holder as the listener, so onClick sees the module from
        // the latest bind.
        binding.layoutRefresh.setOnClickListener(this);

        // The list is chosen by the module's own type string, not by which card type is showing
        // it.
        List<FZICourseVideo> courses = module.getCourseListByModule(module.module);
        courseAdapter.setItems(courses);

        // One browse event per course at bind time, whether or not the course is on screen, with
        // an empty category.
        for (FZICourseVideo course : courses) {
            FZHomeVipPlusTrack.trackPageBrowse(module.title, "", course.getTitle(), course.getId());
        }

        // A new listener on each bind replaces the last one, and it captures this call's module,
        // so taps always refer to the most recent bind.
        courseAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 37737,
                        new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                callback.onCourseClicked(module.module, courseAdapter.getItem(position));
                // The category label is the fixed string "tab", and the item is looked up by
                // position for each field.
                FZHomeVipPlusTrack.trackModuleClick(module.title, "tab", courseAdapter.getItem(position).getTitle(), courseAdapter.getItem(position).getId());
            }
        });
    }

    /**
     * onModuleSelected gets the module type when refresh is tapped; onCourseClicked gets the type
     * and the tapped course.
     */
    public interface Callback {
        void onModuleSelected(String module);
        void onCourseClicked(String module, FZICourseVideo course);
    }
}

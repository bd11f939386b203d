/*
 * Row holder for the main-course section of the combined search. It shows the presenter's capped
 * list of courses in a two-column grid and opens a course's purchase page through the main-course
 * service when a course is tapped. Taps on its "more" area go to the callback given by the
 * fragment.
 */
package refactor.business.main.multisearch;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.maincourse.moreMainCourseList.MoreMainCourse;
import com.fz.module.maincourse.moreMainCourseList.MoreMainCourseVH;
import com.fz.module.maincourse.service.MainCourseService;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.VhMultiSearchCourseWrapperBinding;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.data.javabean.MultiSearchWrapper;
import refactor.common.baseUi.FZBaseViewHolder;

public class MultiSearchMainCourseWrapperVH extends FZBaseViewHolder {

    private VhMultiSearchCourseWrapperBinding binding;

    /**
     * Set by ARouter injection in the constructor. It must be filled before any course tap reaches
     * the click listener set in bindWrapper.
     */
    @Autowired(name = "/serviceMainCourse/mainCourse")
    MainCourseService mMainCourseService;

    public interface Callback{
        void onAction();
    }

    private CommonRecyclerAdapter<MoreMainCourse> adapter;
    private Callback callback;

    public MultiSearchMainCourseWrapperVH(Callback callback){
        this.callback = callback;
        // Injection has to run in the constructor so that mMainCourseService is ready before
        // bindData can be called.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_multi_search_course_wrapper;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        binding = VhMultiSearchCourseWrapperBinding.bind(rootView);
        adapter = new CommonRecyclerAdapter<MoreMainCourse>(){

            @Override
            public BaseViewHolder<MoreMainCourse> createItemViewHolder(int viewType) {
                // The raw cast lets the course holder be returned as the generic
                // BaseViewHolder<MoreMainCourse>.
                return (BaseViewHolder) new MoreMainCourseVH(-1);
            }
        };

        binding.recyclerView.setLayoutManager(new GridLayoutManager(context,2));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindData(Object o, int position) {
        bindWrapper(((MultiSearchWrapper) o), position);
    }

    public void bindWrapper(MultiSearchWrapper wrapper,int position){
        adapter.setItems(wrapper.main_course);
        // The listener is replaced on every bind and reads from the wrapper it captured, so each
        // tap indexes into the list that was just set as items. Null entries are ignored.
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                MoreMainCourse course = wrapper.main_course.get(position);
                if(course != null){
                    mMainCourseService.openCoursePurchase(course.getId());
                }
            }
        });

        binding.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment's callback clicks the search activity's main-course tab.
                callback.onAction();
            }
        });
    }
}

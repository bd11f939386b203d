/*
 * onCreate inflates the binding, injects the routed fields, passes type to a MustRankViewModel and
 * the texts to the binding, then connects a list adapter to the view model's courseList LiveData
 * and starts the fetch. Tapping a course opens dubbing for its id through the dub service. The
 * back button finishes the activity.
 */
package refactor.business.main.home.mustRank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;
import com.prilavex.peiyin.databinding.ActivityHomeMustRankBinding;

import refactor.business.main.home.hotRank.HotRankCourse;

/**
 * Shows one must-show rank list; title, subtitle, desc and type arrive as intent extras.
 */
@Route(path = "/AppRouter/homeMustRank")
public class MustRankActivity extends BaseActivity implements View.OnClickListener {
    private ActivityHomeMustRankBinding binding;
    private MustRankViewModel viewModel;
    private CommonRecyclerAdapter<HotRankCourse> adapter;

    @Autowired(name = "/serviceDub/dub")
    DubService mDubService;
    @Autowired
    String title;
    @Autowired
    String subtitle;
    @Autowired
    String type;
    @Autowired
    String desc;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityHomeMustRankBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        SystemBarHelper.tintStatusBar(this, -1, 0.0f);
        SystemBarHelper.setStatusBarLightMode(this);
        // Injection has to come before setType and the binding setters below, or they would read
        // null fields.
        Router.getInstance().inject(this);
        viewModel = new ViewModelProvider(this).get(MustRankViewModel.class);
        viewModel.setType(type);
        binding.setViewModel(viewModel);
        binding.setTitle(title);
        binding.setSubtitle(subtitle);
        binding.setDescription(desc);
        // The binding can observe LiveData values held by the view model only once it has a
        // lifecycle owner.
        binding.setLifecycleOwner(this);
        binding.setOnClickListener(this);
        adapter = new CommonRecyclerAdapter<HotRankCourse>() {
            @Override
            public BaseViewHolder<HotRankCourse> createItemViewHolder(int viewType) {
                return new MustRankCourseVH();
            }
        };
        adapter.setOnItemClickListener((view, position) -> {
            HotRankCourse item = adapter.getItem(position);
            // A null item is skipped, so no dubbing screen opens for it.
            if (item != null) {
                mDubService.openDubbing(item.getId());
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // A null list is ignored, and the adapter keeps the items it already had.
        viewModel.courseList.observe(this, list -> {
            if (list != null) {
                adapter.setItems(list);
            }
        });
        viewModel.fetchData();
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; any other click sent here does nothing.
        if (view == binding.backButton) {
            finish();
        }
    }
}

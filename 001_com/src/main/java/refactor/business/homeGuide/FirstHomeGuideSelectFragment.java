/*
 * Shows the first home-guide screen, where the user picks a study stage and an English level, and
 * sends the choice to the presenter for submission. onCreateView inflates the binding and builds
 * two grids whose adapters sit on lists the presenter owns. It then asks the presenter to load
 * data, and the presenter answers through the show callbacks, which toggle the two view groups and
 * refresh the adapters. Selections are stored as flags on the list items and are read back by
 * scanning the adapters when the close or dub button is tapped. A successful submit ends in
 * finish, which posts a HomeGuideEvent before closing.
 */
package refactor.business.homeGuide;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fz.lib.logger.FZLogger;
import com.prilavex.peiyin.databinding.FragmentHomeGuideSelectFirstBinding;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import refactor.business.main.home.homepage.bean.EvaluationLevelEntity;
import refactor.common.base.FZBaseFragment;
import refactor.common.base.FZPlaceHolderView;
import refactor.common.baseUi.FZToast;
import refactor.testReady.even.SyncBirthdayEvent;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FirstHomeGuideSelectFragment extends FZBaseFragment<FirstHomeGuideSelectContract.Presenter> implements FirstHomeGuideSelectContract.View, View.OnClickListener {
    private FragmentHomeGuideSelectFirstBinding binding;
    private FZPlaceHolderView placeHolderView;
    private CommonRecyclerAdapter<EvaluationLevelEntity> levelAdapter;
    private CommonRecyclerAdapter<HomeGuideNature.NatureBean> natureAdapter;

    public static FirstHomeGuideSelectFragment newInstance() {
        return new FirstHomeGuideSelectFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here is paired with unregistering in onDestroy, so the subscription spans
        // the whole fragment lifetime rather than just the view's.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeGuideSelectFirstBinding.inflate(inflater, container, false);
        // initViews must run before loadData because it creates levelAdapter and natureAdapter,
        // which the presenter's show callbacks refresh once the load completes.
        initViews();
        mPresenter.loadData();
        // Runs on every view creation, so a recreated view records another page browse.
        trackPageBrowse();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(SyncBirthdayEvent event) {
    }

    @Override
    public void showStageGrid() {
        // Reveals the stage grid and refreshes it. The presenter calls it when the stage list is
        // non-empty.
        binding.groupStage.setVisibility(View.VISIBLE);
        natureAdapter.notifyDataSetChanged();
    }


    @Override
    public void showLevelGrid() {
        // Reveals the level grid and redraws it. It is also called after every level selection.
        binding.groupLevel.setVisibility(View.VISIBLE);
        levelAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the stage group; the presenter calls this when its stage list comes back empty.
     */
    @Override
    public void showContent() {
        binding.groupStage.setVisibility(View.GONE);
    }

    /**
     * Hides the level group; the presenter calls this when the level list comes back empty.
     */
    @Override
    public void showError() {
        binding.groupLevel.setVisibility(View.GONE);
    }

    /**
     * Reached from the presenter after a successful submit; the HomeGuideEvent is posted while the
     * fragment is still open, just before it closes.
     */
    @Override
    public void finish() {
        EventBus.getDefault().post(new HomeGuideEvent());
        super.finish();
    }

    /**
     * The placeholder's retry listener, set up in initViews, calls loadData again.
     */
    @Override
    public void showLoadFailed(String tip) {
        FZLogger.log(FZLogger.makeTag(TAG), "数据异常:" + tip);
        placeHolderView.showError();
    }

    private void initViews() {
        binding.imgClose.setOnClickListener(this);
        binding.tvDub.setOnClickListener(this);

        // STUDENT and OFFICE_WORKER share one prompt, while TEACHER and PARENT each get their own.
        switch (mPresenter.getSelectedRole()) {
            case STUDENT:
            case OFFICE_WORKER:
                binding.tvYourRole.setText("您现在是");
                break;
            case TEACHER:
                binding.tvYourRole.setText("您教授的是");
                break;
            case PARENT:
                binding.tvYourRole.setText("您的孩子是");
                break;
            default:
        }

        (levelAdapter = new CommonRecyclerAdapter<EvaluationLevelEntity>(mPresenter.getEvaluationLevels()) {
            @Override
            public BaseViewHolder<EvaluationLevelEntity> createItemViewHolder(int viewType) {
                return new HomeNatureVH<>(3);
            }
        }).setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The presenter sets isSelected so that only the tapped level stays selected, then
                // calls showLevelGrid to redraw the grid.
                mPresenter.selectLevel(position);
            }
        });

        GridLayoutManager levelLayoutManager = new GridLayoutManager(mActivity, 3);
        binding.rcyLevel.setLayoutManager(levelLayoutManager);
        binding.rcyLevel.setAdapter(levelAdapter);

        // The placeholder is attached over the root and hidden at once; it appears only when
        // showLoadFailed calls showError on it.
        placeHolderView = new FZPlaceHolderView(mActivity);
        placeHolderView.attachTo(binding.getRoot());
        placeHolderView.getView().setBackgroundColor(Color.WHITE);
        placeHolderView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadData();
            }
        });
        placeHolderView.hide();

        (natureAdapter = new CommonRecyclerAdapter<HomeGuideNature.NatureBean>(mPresenter.getNatures()) {
            @Override
            public BaseViewHolder<HomeGuideNature.NatureBean> createItemViewHolder(int viewType) {
                return new HomeNatureMutableVH<>(4, mPresenter.getSelectedRole() == GuideRole.OFFICE_WORKER ? 3 : 100);
            }
        }).setOnItemClickListener((view, position) -> {
            // This is single choice with toggle: tapping the checked item clears it, and tapping
            // another item checks it and unchecks the rest. For example, with item 1 checked,
            // tapping 1 leaves nothing checked, while tapping 2 leaves only 2 checked.
            for (int i = 0; i < natureAdapter.getItemCount(); i++) {
                HomeGuideNature.NatureBean bean = natureAdapter.getItem(i);
                if (bean != null) {
                    if (i == position && bean.isSelected()) {
                        bean.setChecked(0);
                    } else bean.setChecked(i == position ? 1 : 0);
                }
            }
            natureAdapter.notifyDataSetChanged();
        });

        // Twelve spans let a row hold either 3 items of 4 spans or 4 items of 3 spans. For an
        // office worker, positions 0 to 2 fill the first row (3×4=12) and positions 3 to 6 fill
        // the next one (4×3=12).
        GridLayoutManager gradeLayoutManager = new GridLayoutManager(getContext(), 12);
        //每行默认显示3个item
        gradeLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position >= 3 && mPresenter.getSelectedRole() == GuideRole.OFFICE_WORKER)
                    return 3; // 上班族从第四个item起占3个跨度
                return 4; // 其余item占4个跨度
            }
        });
        binding.rvGrade.setLayoutManager(gradeLayoutManager);
        binding.rvGrade.setAdapter(natureAdapter);

    }

    @Override
    public void onClick(View v) {
        // Closing does no validation: an unset stage is sent as "0", and an unset level (-1 from
        // getSelectedLevel) becomes 0 through Math.max.
        if (v == binding.imgClose) {
            trackElementClick("关闭");
            String study_stage = getSelectedNature();
            if ("-1".equals(study_stage)) study_stage = "0";
            mPresenter.submitNature(study_stage, Math.max(0, getSelectedLevel()));
        } else if (v == binding.tvDub) {
            //如果显示了学龄段, 但是未选择
            if (binding.groupStage.getVisibility() == View.VISIBLE && "-1".equals(getSelectedNature())) {
                FZToast.show(requireContext(), "请选择学龄");
                return;
            }

            // Hidden groups are not checked, so a group that the presenter hid never blocks the
            // submit.
            if (binding.groupLevel.getVisibility() == View.VISIBLE && getSelectedLevel() == -1) {
                FZToast.show(requireContext(), "请选择英语水平");
                return;
            }
            trackElementClick("开始趣配音");
            String study_stage = getSelectedNature();
            // Past the checks, the stage can still be "-1" only when the stage group is hidden; it
            // is then sent as "0".
            if ("-1".equals(study_stage)) study_stage = "0";
            mPresenter.submitNature(study_stage, Math.max(0, getSelectedLevel()));
        }
    }

    /**
     * Returns the value of the first selected level item, not its position, or -1 when none is
     * selected.
     */
    private int getSelectedLevel() {
        for (int i = 0; i < levelAdapter.getItemCount(); i++) {
            EvaluationLevelEntity item = levelAdapter.getItem(i);
            if (item != null && item.isSelected()) {
                return item.getValue();
            }
        }
        return -1;
    }

    /**
     * Returns the selected stage's value as a string, or "-1" when none is selected; onClick maps
     * "-1" to "0" before submitting.
     */
    private String getSelectedNature() {
        for (int i = 0; i < natureAdapter.getItemCount(); i++) {
            HomeGuideNature.NatureBean item = natureAdapter.getItem(i);
            if (item != null && item.isSelected()) {
                return String.valueOf(item.value);
            }
        }
        return "-1";
    }

    private void trackPageBrowse() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", "引导资料完善页");
        map.put("event_type", "浏览");
        FZSensorsTrack.trackEventMap("app_page_browse", map);
    }

    /**
     * Sends a click event for this page, with elementsType naming the tapped button and both
     * content fields left as empty strings.
     */
    private void trackElementClick(String elementsType) {
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "点击");//事件类型
        map.put("page", "引导资料完善页");//页面名称
        map.put("elements_type", elementsType);//元素类型
        map.put("elements_content", "");//元素内容
        map.put("elements_relational_content", "");
        FZSensorsTrack.trackEventMap("app_page_click", map);
    }
}

/*
 * A setup screen where the user picks one study stage, one English level and any number of learn
 * and nature tags, then saves them through an activity-scoped view model. onCreate obtains the
 * view model. onCreateView builds four adapters, subscribes to three LiveData streams and then
 * requests data, so the observers fill adapters that already exist. Selection state lives in the
 * item beans' own checked or isSelected flags, and the getter methods rescan the adapters to read
 * it back. Submit, or a tap on the level label, turns those scans into arguments for saveData.
 */
package refactor.business.dubarchives;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.prilavex.peiyin.databinding.FragmentDubArchivesBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZPreferenceHelper;
import refactor.business.data.eventbus.SwitchToEvaluateFragmentEvent;
import refactor.business.data.javaimpl.NatureData;
import refactor.business.homeGuide.HomeGuideEvent;
import refactor.business.homeGuide.HomeGuideNature;
import refactor.business.homeGuide.HomeNatureMutableVH;
import refactor.business.homeGuide.HomeNatureVH;
import refactor.business.main.home.homepage.bean.EvaluationLevelEntity;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZToast;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZResponse;
import refactor.testReady.EvaluateGuideStageActivity;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class DubArchivesFragment extends FZBaseFragment implements View.OnClickListener {

    private FragmentDubArchivesBinding binding;
    private DubArchivesViewModel viewModel;
    /**
     * These adapters keep no selection index of their own; each bean's checked value is the single
     * record of whether it is chosen.
     */
    private CommonRecyclerAdapter<HomeGuideNature.NatureBean> stageAdapter, learnAdapter, natureAdapter;
    /**
     * Raw type because it is built as an adapter of NatureData but is filled with
     * EvaluationLevelEntity lists, which every reader casts back.
     */
    private CommonRecyclerAdapter levelAdapter;

    public static DubArchivesFragment newInstance() {
        return new DubArchivesFragment();
    }

    /**
     * Sends one browse event to the Sensors tracker, with the page label and event type as
     * properties.
     */
    private void trackPageBrowse() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("page", "推荐设置页 ");
        properties.put("event_type", "浏览");
        FZSensorsTrack.trackEventMap("app_page_browse", properties);
    }

    @Override
    public void finish() {
        // Subscribers get HomeGuideEvent before the base class finishes the screen.
        EventBus.getDefault().post(new HomeGuideEvent());
        super.finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == binding.tvSubmit) {
            // A group is required only while its section is visible, so a hidden section never
            // blocks submission.
            if (binding.groupLevel.getVisibility() == View.VISIBLE && "-1".equals(getSelectedStudyStage())) {
                FZToast.show(requireContext(), "请选择学龄");
                // Every early return records the click itself, because the method-end tracking
                // call is skipped on these paths.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (binding.groupGrade.getVisibility() == View.VISIBLE && getSelectedLevelValue() == -1) {
                FZToast.show(requireContext(), "请选择英语水平");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            String stage = getSelectedStudyStage();
            // The "-1" sentinel and a -1 level become 0 before saving; for example, with both
            // sections hidden and nothing chosen the call is saveData("0", 0, ...).
            if ("-1".equals(stage)) {
                stage = "0";
            }
            viewModel.saveData(stage, Math.max(0, getSelectedLevelValue()), getLearnValues(), getNatureValues());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentDubArchivesBinding.inflate(inflater, container, false);
        // Adapters must exist before observing, since a LiveData that already holds a value
        // delivers it during observe and the observers call setItems.
        initRecyclerViews();
        observeViewModel();
        viewModel.fetchData();
        trackPageBrowse();
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keyed to the activity, so any other fragment of that activity asking for the same key
        // gets this instance; creating it here makes it ready before onCreateView uses it.
        viewModel = new ViewModelProvider(requireActivity()).get("DubArchivesViewModel", DubArchivesViewModel.class);
    }

    private void observeViewModel() {
        viewModel.guideBaseLiveData.observe(getViewLifecycleOwner(), new Observer<FZResponse<HomeGuideNature>>() {
            @Override
            public void onChanged(FZResponse<HomeGuideNature> response) {
                // A status other than 1, or missing data, leaves every list unchanged.
                if (response.status != 1 || response.data == null) {
                    return;
                }
                if (FZUtils.isListEmpty(response.data.study_stage)) {
                    // Hiding this group also removes the stage check in onClick.
                    binding.groupLevel.setVisibility(View.GONE);
                } else {
                    binding.groupLevel.setVisibility(View.VISIBLE);
                    stageAdapter.setItems(response.data.study_stage);
                }
                // Learn and nature lists are set regardless of whether the stage list was empty.
                learnAdapter.setItems(response.data.learn);
                natureAdapter.setItems(response.data.nature);
            }
        });

        viewModel.levelBaseLiveData.observe(getViewLifecycleOwner(), new Observer<FZResponse<List<EvaluationLevelEntity>>>() {
            @Override
            public void onChanged(FZResponse<List<EvaluationLevelEntity>> response) {
                if (response.status != 1) {
                    return;
                }
                // An empty or absent level list hides its section and leaves the level adapter as
                // it was.
                if (FZUtils.isListEmpty(response.data)) {
                    binding.groupGrade.setVisibility(View.GONE);
                    return;
                }
                binding.groupGrade.setVisibility(View.VISIBLE);

                int lastSelectedEvaluation = FZPreferenceHelper.getInstance().getUserSelectEvaluation();
                // A stored value of -1 means no earlier choice, and the server's own isSelected
                // flags are kept; otherwise, for example with 3 stored, only the entity whose
                // value is 3 ends up selected.
                if (lastSelectedEvaluation != -1) {
                    for (int i = 0; i < response.data.size(); i++) {
                        EvaluationLevelEntity entity = response.data.get(i);
                        entity.isSelected = entity.getValue() == lastSelectedEvaluation;
                    }
                }
                levelAdapter.setItems(response.data);
            }
        });

        viewModel.remoteLevelLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String level) {
                // Each new level string replaces both the label text and its click listener, so
                // the listener compares against the latest text.
                binding.tvEnglighLevel.setText(level);
                binding.tvEnglighLevel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The exact label "测测看" opens the evaluation activity; any other text asks
                        // the host through EventBus to switch to the evaluation fragment.
                        if ("测测看".equals(level)) {
                            EvaluateGuideStageActivity.newIntent(requireContext()).start();
                        } else {
                            EventBus.getDefault().post(new SwitchToEvaluateFragmentEvent());
                        }

                        // Only save when both a study stage and a level are selected
                        if ("-1".equals(getSelectedStudyStage()) || getSelectedLevelValue() == -1) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }

                        // Saving here runs after the navigation call, using whatever selections
                        // are on screen at tap time.
                        String stage = getSelectedStudyStage();
                        if ("-1".equals(stage)) {
                            stage = "0";
                        }
                        viewModel.saveData(stage, Math.max(0, getSelectedLevelValue()), getLearnValues(), getNatureValues());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });
    }

    private void initRecyclerViews() {
        binding.tvSubmit.setOnClickListener(this);

        stageAdapter = new CommonRecyclerAdapter<HomeGuideNature.NatureBean>() {
            @Override
            public BaseViewHolder<HomeGuideNature.NatureBean> createItemViewHolder(int viewType) {
                return new HomeNatureMutableVH<>(4, 3);
            }
        };
        // Single choice that can be cleared: tapping the selected item unchecks everything, and
        // tapping another item checks only that one; with item 2 selected, tapping 2 leaves none
        // and tapping 4 leaves only 4.
        stageAdapter.setOnItemClickListener((v, position) -> {
            for (int i = 0; i < stageAdapter.getItemCount(); i++) {
                HomeGuideNature.NatureBean data = stageAdapter.getItem(i);
                if (data == null) {
                    continue;
                }
                if (i == position && data.isSelected()) {
                    data.setChecked(0);
                } else {
                    data.setChecked(i == position ? 1 : 0);
                }
            }
            stageAdapter.notifyDataSetChanged();
        });
        final GridLayoutManager stageLayoutManager = new GridLayoutManager(getContext(), 12);
        // First three items take a third of the row, the rest a quarter
        stageLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // In a 12-span row a span of 4 fits three items and a span of 3 fits four.
                return position >= 3 ? 3 : 4;
            }
        });
        binding.rvGrade.setLayoutManager(stageLayoutManager);
        binding.rvGrade.setAdapter(stageAdapter);

        learnAdapter = new CommonRecyclerAdapter<HomeGuideNature.NatureBean>() {
            @Override
            public BaseViewHolder<HomeGuideNature.NatureBean> createItemViewHolder(int viewType) {
                return new HomeNatureVH<>(4);
            }
        };
        // Multi-select toggle: a checked value of 1 becomes 0 and any other value becomes 1,
        // without touching other items.
        learnAdapter.setOnItemClickListener((v, position) -> {
            HomeGuideNature.NatureBean bean = learnAdapter.getItem(position);
            if (bean != null) {
                if (bean.checked == 1) {
                    bean.checked = 0;
                } else {
                    bean.checked = 1;
                }
            }
            // The whole list is redrawn, even when the tapped position had no bean.
            learnAdapter.notifyDataSetChanged();
        });
        binding.rvNature.setLayoutManager(createGridLayoutManager(4));
        binding.rvNature.setAdapter(learnAdapter);

        natureAdapter = new CommonRecyclerAdapter<HomeGuideNature.NatureBean>() {
            @Override
            public BaseViewHolder<HomeGuideNature.NatureBean> createItemViewHolder(int viewType) {
                return new HomeNatureVH<>(4);
            }
        };
        // Same independent toggle as the learn list.
        natureAdapter.setOnItemClickListener((v, position) -> {
            HomeGuideNature.NatureBean bean = natureAdapter.getItem(position);
            if (bean != null) {
                if (bean.checked == 1) {
                    bean.checked = 0;
                } else {
                    bean.checked = 1;
                }
            }
            natureAdapter.notifyDataSetChanged();
        });
        binding.rvLearn.setLayoutManager(createGridLayoutManager(4));
        binding.rvLearn.setAdapter(natureAdapter);

        // Items arrive from levelBaseLiveData as EvaluationLevelEntity; an item of another type
        // would make the casts below throw ClassCastException.
        levelAdapter = new CommonRecyclerAdapter<NatureData>() {
            @Override
            public BaseViewHolder<NatureData> createItemViewHolder(int viewType) {
                return new HomeNatureVH<>(3);
            }
        };
        // Same clearable single choice as the stage list, but reading and writing the entity's
        // isSelected field.
        levelAdapter.setOnItemClickListener((v, position) -> {
            for (int i=0; i<levelAdapter.getItemCount(); i++) {
                EvaluationLevelEntity data = (EvaluationLevelEntity) levelAdapter.getItem(i);
                if (data == null) {
                    continue;
                }
                if (i == position && data.isSelected) {
                    data.isSelected = false;
                } else {
                    data.isSelected = i == position;
                }
            }
            levelAdapter.notifyDataSetChanged();
        });
        binding.rvLevel.setLayoutManager(createGridLayoutManager(3));
        binding.rvLevel.setAdapter(levelAdapter);
    }

    private GridLayoutManager createGridLayoutManager(int column) {
        // Uses the base class's mActivity as context, unlike the stage grid, which uses
        // getContext().
        return new GridLayoutManager(mActivity, column);
    }

    /**
     * Returns the value of the first selected entity in adapter order, or -1 when the list is
     * empty or nothing is selected.
     */
    private int getSelectedLevelValue() {
        for (int i = 0; i < levelAdapter.getItemCount(); i++) {
            EvaluationLevelEntity evaluationLevelEntity = (EvaluationLevelEntity) levelAdapter.getItem(i);
            if (evaluationLevelEntity != null && evaluationLevelEntity.isSelected()) {
                return evaluationLevelEntity.getValue();
            }
        }
        return -1;
    }

    /**
     * The chosen stage's value as text, with "-1" as the none-selected sentinel that the callers
     * test for.
     */
    private String getSelectedStudyStage() {
        for (int i = 0; i < stageAdapter.getItemCount(); i++) {
            HomeGuideNature.NatureBean bean = stageAdapter.getItem(i);
            if (bean != null && bean.isSelected()) {
                return String.valueOf(bean.value);
            }
        }
        return "-1";
    }

    private String getLearnValues() {
        // Joins the selected values in adapter order; for example, values 2 and 5 give "2,5," and
        // then "2,5" after trimming, while no selection gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < learnAdapter.getItemCount(); i++) {
            HomeGuideNature.NatureBean bean = learnAdapter.getItem(i);
            if (bean != null && bean.isSelected()) {
                builder.append(bean.value).append(",");
            }
        }
        return trimTrailingComma(builder.toString());
    }

    private String getNatureValues() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < natureAdapter.getItemCount(); i++) {
            HomeGuideNature.NatureBean bean = natureAdapter.getItem(i);
            if (bean != null && bean.isSelected()) {
                builder.append(bean.value).append(",");
            }
        }
        return trimTrailingComma(builder.toString());
    }

    /**
     * Removes only one trailing comma; a null or empty input is returned unchanged.
     */
    private String trimTrailingComma(String str) {
        if (!TextUtils.isEmpty(str) && str.endsWith(",")) {
            return str.substring(0, str.length() - 1);
        }
        return str;
    }
}

/*
 * Runs a setup screen where the user sets a birth date, picks a difficulty or grade level, and
 * toggles items in two four-column grids, passing each choice to the presenter. onCreateView
 * inflates the binding, wires the clicks and both adapters, calls mPresenter.submit() and logs a
 * page-browse event. showDate, showStage, updateNature and showNature are the view callbacks that
 * fill the widgets. The date dialog and the two-column options picker write year, month, day,
 * levelValue and otherLevelValue; the level values are also saved to FZPreferenceHelper, and the
 * date goes to submitSelection from the close and dub buttons. EventBus registration runs from
 * onCreate to onDestroy, and finish posts HomeGuideEvent before closing.
 */
package refactor.business.homeGuide;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.prilavex.peiyin.databinding.FragmentHomeGuideSelectBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import refactor.business.FZPreferenceHelper;
import refactor.business.main.home.homepage.bean.EvaluationLevelEntity;
import refactor.common.base.FZBaseFragment;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;
import refactor.testReady.even.SyncBirthdayEvent;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class HomeGuideSelectFragment extends FZBaseFragment<HomeGuideSelectContract.Presenter> implements HomeGuideSelectContract.View, View.OnClickListener {
    /**
     * Static hook read by every PatchProxy.proxy guard in this class; when a guard reports
     * isSupported, the method returns that result, or returns at once for void methods, and skips
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FragmentHomeGuideSelectBinding binding;
    /**
     * Date parts last shown or picked. They stay 0 until showDate or the date dialog sets them,
     * and onClick passes them unchanged to submitSelection.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Chosen difficulty value, where -1 means none; showStage and both picker listeners write it.
     */
    private int levelValue = -1;
    /**
     * Chosen value from the picker's second group (grade), where -1 means none; only the picker
     * listeners write it.
     */
    private int otherLevelValue = -1;
    /**
     * Built on the first tap of tvDif and reused after that, so its options and starting row are
     * set only at that first build.
     */
    private OptionsPickerView<EvaluationLevelEntity> levelPicker;
    /**
     * Adapter for rvNature; tapping an item toggles its id in the presenter's getSelectedNatures
     * collection.
     */
    private CommonRecyclerAdapter<HomeGuideNature.NatureBean> natureAdapter;
    /**
     * Adapter for rvLearn; tapping an item toggles its id in the presenter's getSelectedIds
     * collection.
     */
    private CommonRecyclerAdapter<HomeGuideNature.NatureBean> learnAdapter;

    public static HomeGuideSelectFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32933, new Class[0], HomeGuideSelectFragment.class);
        if (result.isSupported) {
            return (HomeGuideSelectFragment) result.result;
        }
        return new HomeGuideSelectFragment();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 32934, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Matched by unregister in onDestroy, so onEvent receives SyncBirthdayEvent between these
        // two lifecycle calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 32936, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        binding = FragmentHomeGuideSelectBinding.inflate(inflater, container, false);
        // initViews must run before mPresenter.submit() so the adapters and listeners already
        // exist when a callback such as updateNature or showNature reaches them.
        initViews();
        mPresenter.submit();
        trackPageBrowse();
        return binding.getRoot();
    }

    @Override public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32935, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe public void onEvent(SyncBirthdayEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 32944, new Class[]{SyncBirthdayEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces only the visible date text; year, month and day keep their earlier values, and
        // those are what submitSelection sends.
        binding.selectedDate.setText(event.birthday);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32948, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // All four views share this fragment as listener and are told apart by identity in
        // onClick.
        binding.imgClose.setOnClickListener(this);
        binding.selectedDate.setOnClickListener(this);
        binding.tvDub.setOnClickListener(this);
        binding.tvDif.setOnClickListener(this);

        initNatureLists();

        // The close button stays visible only when the host is HomeGuideSelectActivity in guide
        // mode. Any other host, or that activity outside guide mode, hides it.
        if (mActivity instanceof HomeGuideSelectActivity && !((HomeGuideSelectActivity) mActivity).isGuideMode()) {
            binding.imgClose.setVisibility(View.GONE);
        } else if (!(mActivity instanceof HomeGuideSelectActivity)) {
            binding.imgClose.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDate(final String date, int year, int month, int day) {
        if (PatchProxy.proxy(new Object[]{date, new Integer(year), new Integer(month), new Integer(day)}, this, changeQuickRedirect, false, 32937, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Keeps the numeric parts next to the shown text so a later close or dub click submits the
        // same date.
        this.year = year;
        this.month = month;
        this.day = day;
        binding.selectedDate.setText(date);
    }

    @Override
    public void showStage(int value) {
        if (PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, 32938, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stores the raw value before the fallback below, so levelValue can stay -1 while the
        // label shows the user's dif_level.
        levelValue = value;
        // With no stage given and the evaluation finished (getEvaluateFinish() == 1), the label
        // falls back to the logged-in user's dif_level. Example: value -1, finish 1, dif_level 3
        // shows the name of the evaluation level whose value is 3.
        if (value == -1 && mPresenter.getUserInfo().getEvaluateFinish() == 1) {
            //测评结束，显示level
            value = FZLoginManager.getInstance().getUser().dif_level;
        }
        if (value == -1) {
            binding.tvDif.setText("");
        } else {
            // Linear search by value in getEvaluationLevels; if no entry matches, tvDif keeps its
            // previous text.
            for (EvaluationLevelEntity item : mPresenter.getEvaluationLevels()) {
                if (value == item.getValue()) {
                    binding.tvDif.setText(item.getName());
                    break;
                }
            }
        }
    }

    @Override
    public void updateNature(HomeGuideNature nature) {
        if (PatchProxy.proxy(new Object[]{nature}, this, changeQuickRedirect, false, 32940, new Class[]{HomeGuideNature.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the items in the rvNature grid; item checked flags come from the beans as
        // supplied.
        natureAdapter.setItems(nature.getNature());
    }

    @Override
    public void showNature(HomeGuideNature nature) {
        if (PatchProxy.proxy(new Object[]{nature}, this, changeQuickRedirect, false, 32941, new Class[]{HomeGuideNature.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills the rvLearn grid from the learn list of the same HomeGuideNature type.
        learnAdapter.setItems(nature.getLearn());
    }

    @Override
    public void showMessage(String messageTip) {
        if (PatchProxy.proxy(new Object[]{messageTip}, this, changeQuickRedirect, false, 32939, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Writes into tvDif, the same label that shows the level name, so the message replaces
        // that text until the next level update.
        binding.tvDif.setText(messageTip);
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32943, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // HomeGuideEvent is posted before the base finish runs, so subscribers are notified as the
        // screen closes.
        EventBus.getDefault().post(new HomeGuideEvent());
        super.finish();
    }

    private void showDatePicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32947, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        HomeGuideDateDialog dialog = new HomeGuideDateDialog(mActivity, new HomeGuideDateDialog.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override public void onDateSelected(int _year, int _month, int _day) {
                if (PatchProxy.proxy(new Object[]{new Integer(_year), new Integer(_month), new Integer(_day)}, this, changeQuickRedirect, false, 32958, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Stores the picked parts and shows them as year.MM.dd using padTwoDigits; for
                // example, month 3 and day 12 appear as 03 and 12. The presenter then gets the
                // same three numbers through selectLevel.
                year = _year;
                month = _month;
                day = _day;
                String r_date = year + "." + padTwoDigits(month) + "." + padTwoDigits(day);
                binding.selectedDate.setText(r_date);
                mPresenter.selectLevel(year, month, day);
            }

            // Dismissing the dialog keeps the earlier date fields and text.
            @Override public void onCancel() {

            }
        });
        dialog.show();
    }

    private void showLevelPicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32946, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing opens while the presenter has no level groups, because they form the picker's
        // second column.
        if (FZUtils.isListEmpty(mPresenter.getLevelGroups())) return;
        if (levelPicker == null) {
            // Index of the evaluation level whose value equals levelValue. It defaults to 0 when
            // levelValue is -1 or has no match, and is used below as the starting row with group 0
            // selected.
            int selectedIndex = 0;
            for (int i = 0; i < mPresenter.getEvaluationLevels().size(); i++) {
                if (mPresenter.getEvaluationLevels().get(i).getValue() == levelValue) {
                    selectedIndex = i;
                    break;
                }
            }

            OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(mActivity, (options1, options2, options3, v) -> {
                if (PatchProxy.proxy(new Object[]{new Integer(options1), new Integer(options2), new Integer(options3), v}, this, changeQuickRedirect, false, 32955, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Confirm fills a value only while it is still -1; otherwise it keeps the value
                // already written by the scroll listener. Example: levelValue 2 from a scroll,
                // then confirm on group 0, row 4, leaves 2.
                if (options1 == 0 && levelValue == -1) {
                    levelValue = mPresenter.getLevelGroups().get(options1).get(options2).getValue();
                } else if (options1 == 1 && otherLevelValue == -1) {
                    otherLevelValue = mPresenter.getLevelGroups().get(options1).get(options2).getValue();
                }

                // Both values are saved whenever they are set, whichever group was confirmed.
                if (levelValue != -1) {
                    FZPreferenceHelper.getInstance().setDifficultyLevel(levelValue);
                }

                if (otherLevelValue != -1) {
                    FZPreferenceHelper.getInstance().setGradeLevel(otherLevelValue);
                }

                // The confirmed group decides the saved level type (0 or 1) and how tvDif is
                // labelled: showStage looks the value up in the evaluation levels,
                // setLevelTextByValue in the study stages.
                if (options1 == 0) {
                    showStage(levelValue);
                    FZPreferenceHelper.getInstance().setLevelType(0);
                } else if (options1 == 1) {
                    FZPreferenceHelper.getInstance().setLevelType(1);
                    setLevelTextByValue(otherLevelValue);
                }

                // Sends the presenter's setBirthday the text just written to tvDif by the branch
                // above.
                mPresenter.setBirthday(binding.tvDif.getText().toString());
            });
            OnOptionsSelectChangeListener onOptionsSelectChangeListener = new OnOptionsSelectChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    if (PatchProxy.proxy(new Object[]{new Integer(options1), new Integer(options2), new Integer(options3)}, this, changeQuickRedirect, false, 32957, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Each scroll writes the highlighted row's value into the field for its group,
                    // so switching groups leaves the other group's value in place.
                    if (options1 == 0) {
                        levelValue = mPresenter.getLevelGroups().get(options1).get(options2).getValue();
                    } else if (options1 == 1) {
                        otherLevelValue = mPresenter.getLevelGroups().get(options1).get(options2).getValue();
                    }
                }
            };
            pickerBuilder.setOptionsSelectChangeListener(onOptionsSelectChangeListener);
            pickerBuilder.setTitleText("难度偏好");
            pickerBuilder.setContentTextSize(20);
            pickerBuilder.setSubmitColor(Color.parseColor("#2ACF6F"));
            pickerBuilder.setCancelColor(Color.parseColor("#333333"));
            pickerBuilder.setTextColorCenter(Color.parseColor("#2ACF6F"));
            // Opens on group 0 at the row found above.
            pickerBuilder.setSelectOptions(0, selectedIndex);
            pickerBuilder.setOutSideCancelable(true);
            pickerBuilder.isDialog(false);
            levelPicker = pickerBuilder.build();

            // First column with two entries whose order must match getLevelGroups, since both
            // listeners treat group index 0 as difficulty and index 1 as grade.
            List<EvaluationLevelEntity> options1 = new ArrayList<>();
            options1.add(new EvaluationLevelEntity("难度", 1));
            options1.add(new EvaluationLevelEntity("年级", 2));

            levelPicker.setPicker(options1, mPresenter.getLevelGroups());
        }
        levelPicker.show();
    }

    /**
     * 初始化两个列表的 adapter
     */
    private void initNatureLists() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32949, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        natureAdapter = new CommonRecyclerAdapter<HomeGuideNature.NatureBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override public BaseViewHolder<HomeGuideNature.NatureBean> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 32959, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new HomeNatureVH<>(4);
            }
        };

        // A tap flips the item's checked flag between 1 and 0 and removes or adds its id in the
        // presenter's collection, keeping the flag and the collection in step. A null item changes
        // nothing, but the whole grid is still redrawn.
        natureAdapter.setOnItemClickListener((v, position) -> {
            if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 32954, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            HomeGuideNature.NatureBean bean = natureAdapter.getItem(position);
            if (bean != null) {
                if (bean.getChecked() == 1) {
                    bean.setChecked(0);
                    mPresenter.getSelectedNatures().remove(bean.getId());
                } else {
                    bean.setChecked(1);
                    mPresenter.getSelectedNatures().add(bean.getId());
                }
            }
            natureAdapter.notifyDataSetChanged();
        });

        // Four columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 4);
        binding.rvNature.setLayoutManager(layoutManager);
        binding.rvNature.setAdapter(natureAdapter);

        learnAdapter = new CommonRecyclerAdapter<HomeGuideNature.NatureBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override public BaseViewHolder<HomeGuideNature.NatureBean> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 32960, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new HomeNatureVH<>(4);
            }
        };

        // Same toggle as the nature grid, but it updates getSelectedIds.
        learnAdapter.setOnItemClickListener((v, position) -> {
            if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 32953, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            HomeGuideNature.NatureBean bean = learnAdapter.getItem(position);
            if (bean != null) {
                if (bean.getChecked() == 1) {
                    bean.setChecked(0);
                    mPresenter.getSelectedIds().remove(bean.getId());
                } else {
                    bean.setChecked(1);
                    mPresenter.getSelectedIds().add(bean.getId());
                }
            }
            learnAdapter.notifyDataSetChanged();
        });

        GridLayoutManager layoutManager2 = new GridLayoutManager(mActivity, 4);
        binding.rvLearn.setLayoutManager(layoutManager2);
        binding.rvLearn.setAdapter(learnAdapter);
    }

    /**
     * Grade counterpart of showStage: -1 clears the label, otherwise it looks the value up in
     * getStudyStages, with no evaluation fallback. If nothing matches, the text is left unchanged.
     */
    private void setLevelTextByValue(int value) {
        if (PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, 32945, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (value == -1) {
            binding.tvDif.setText("");
        } else {
            for (EvaluationLevelEntity item : mPresenter.getStudyStages()) {
                if (value == item.getValue()) {
                    binding.tvDif.setText(item.getName());
                    break;
                }
            }
        }
    }

    private String padTwoDigits(int number) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(number)}, this, changeQuickRedirect, false, 32950, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Zero-pads single-digit values: 7 gives "07" and 12 gives "12". Any value below 10 takes
        // the prefix, so -1 gives "0-1".
        return number < 10 ? ("0" + number) : String.valueOf(number);
    }

    private void trackPageBrowse() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32952, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Uses the same page string as trackElementClick, trailing space included, so browse and
        // click events share one page value.
        Map<String, Object> eventData = new HashMap<>();
        eventData.put("page", "推荐设置页 ");// 页面
        eventData.put("event_type", "浏览");// 操作类型
        FZSensorsTrack.trackEventMap("app_page_browse", eventData);
    }

    private void trackElementClick(final String cotent) {
        if (PatchProxy.proxy(new Object[]{cotent}, this, changeQuickRedirect, false, 32951, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Every click event carries the same event type, page and element type; only
        // elements_content varies, and elements_relational_content is always empty.
        Map<String, Object> eventData = new HashMap<String, Object>();

        eventData.put("event_type", "点击");
        eventData.put("page", "推荐设置页 ");

        eventData.put("elements_type", "按钮");
        eventData.put("elements_content", cotent);

        eventData.put("elements_relational_content", "");
        FZSensorsTrack.trackEventMap("app_page_click", eventData);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When PatchProxy takes over, the click is still reported to SensorsDataAutoTrackHelper
        // before returning, as it is on the normal path at the end.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32942, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Close and dub both track the click and submit the current date fields; only the boolean
        // passed to submitSelection differs, false for close and true for dub.
        if (view == binding.imgClose) {
            trackElementClick("关闭");
            mPresenter.submitSelection(false, year, month, day);
        } else if (view == binding.selectedDate) {
            // The date and level views only open their pickers; nothing is submitted until close
            // or dub is clicked.
            showDatePicker();
        } else if (view == binding.tvDub) {
            trackElementClick("开始趣配音");
            mPresenter.submitSelection(true, year, month, day);
        } else if (view == binding.tvDif) {
            showLevelPicker();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

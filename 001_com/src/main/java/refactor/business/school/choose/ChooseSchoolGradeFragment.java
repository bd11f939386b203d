/*
 * Lets the user pick a school and grade, then saves them or saves them and requests textbooks.
 * Which path runs depends on the isChooseSchool flag in the activity-scoped
 * ChooseSchoolGradeViewModel. initView observes loading state, the textbook list and the save
 * result, pre-fills values the view model holds, and gates submit on both being set. The school
 * returns from SelectSchoolActivity via an activity-result launcher, and the grade via
 * ChooseGradeDialog calling onItemChosen. Every completion posts FZEventRefreshDubMainEvent and
 * finishes the activity; when too few textbooks are found, a dialog is shown first.
 */
package refactor.business.school.choose;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.fz.lib.base.fragment.ToolbarFragment;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.FragmentChooseSchoolBinding;
import com.prilavex.peiyin.model.SchoolAndArea;
import com.prilavex.peiyin.setting.SelectSchoolActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import refactor.business.event.FZEventRefreshDubMainEvent;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class ChooseSchoolGradeFragment extends ToolbarFragment implements View.OnClickListener, ChooseGradeDialog.ItemChooseListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ChooseSchoolGradeViewModel viewModel;
    /**
     * Null until the picker returns or initView pre-fills it. Submit reads its code and
     * school_name, and updateSubmitState keeps the button disabled while it is null.
     */
    private SchoolAndArea selectedSchool;
    /**
     * The chosen grade entry. Its value, e.g. "3", is what gets sent to the view model.
     */
    private ChooseGradeDialog.Item selectedItem;
    private FragmentChooseSchoolBinding binding;
    private WaitDialog waitDialog;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. Only RESULT_OK is handled. That result must carry a SchoolAndArea
     * under "school_value", since requireNonNull throws when the result has no intent.
     */
    private final ActivityResultLauncher<Intent> schoolPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 43814, new Class[]{ActivityResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 43814, new Class[]{ActivityResult.class}, Void.TYPE);
                    return;
                }
                if (result.getResultCode() == Activity.RESULT_OK) {
                    selectedSchool = (SchoolAndArea) Objects.requireNonNull(result.getData()).getSerializableExtra("school_value");
                    binding.tvSchool.setText(selectedSchool.school_name);
                    binding.tvSchool.setTextColor(Color.parseColor("#333333"));
                    updateSubmitState();
                }
            });

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_school;
    }

    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 43804, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 43804, new Class[0], Void.TYPE);
            return;
        }
        // The layout is bound from its root view, which must carry the id rootLayout.
        binding = FragmentChooseSchoolBinding.bind(rootView.findViewById(R.id.rootLayout));
        binding.setClickListener(this);
        titleView.setText("选择学校");
        // Created before the observers below, which show it on MODAL_LOADING and dismiss it on
        // MODAL_DISMISS. Any other state leaves it as it is.
        waitDialog = new WaitDialog(activity);

        // Uses the activity as owner, so this fragment shares the instance the activity filled
        // from its router arguments.
        viewModel = new ViewModelProvider(requireActivity()).get(ChooseSchoolGradeViewModel.class);
        viewModel.loadingState.observe(this, state -> {
            if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, 43813, new Class[]{LoadingState.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{state}, this, changeQuickRedirect, false, 43813, new Class[]{LoadingState.class}, Void.TYPE);
                return;
            }
            switch (state) {
                case MODAL_LOADING:
                    waitDialog.show();
                    break;
                case MODAL_DISMISS:
                    waitDialog.dismiss();
            }
        });
        viewModel.albumList.observe(this, albumList -> {
            if (PatchProxy.isSupport(new Object[]{albumList}, this, changeQuickRedirect, false, 43811, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{albumList}, this, changeQuickRedirect, false, 43811, new Class[]{List.class}, Void.TYPE);
                return;
            }
            // Fewer than two textbooks (a null list, an empty list or one entry) counts as nothing
            // suitable. In that case a dialog explains this, and its confirm button posts the
            // refresh event and finishes. Two or more entries post the same event and finish at
            // once.
            if (FZUtils.isEmpty(albumList) || albumList.size() < 2) {
                MainDialog.Builder builder = new MainDialog.Builder(activity);
                builder.setContentText("啊哦，没找到合适的教材，小趣君正在加急制作，上架后就可以看到哦~");
                builder.setShowButtons(true);
                builder.setSingleButton(R.string.sure, view -> {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 43812, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 43812, new Class[]{View.class}, Void.TYPE);
                        com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    EventBus.getDefault().post(new FZEventRefreshDubMainEvent());
                    activity.finish();
                    com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(view);

                });
                builder.build().show();
            } else {
                EventBus.getDefault().post(new FZEventRefreshDubMainEvent());
                activity.finish();
            }
        });

        // Save result for choose-school mode. Only true closes the screen; false leaves it open.
        viewModel.isModifySuccess.observe(this, isSuccess -> {
            if (PatchProxy.isSupport(new Object[]{isSuccess}, this, changeQuickRedirect, false, 43810, new Class[]{Boolean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{isSuccess}, this, changeQuickRedirect, false, 43810, new Class[]{Boolean.class}, Void.TYPE);
                return;
            }
            if (isSuccess) {
                EventBus.getDefault().post(new FZEventRefreshDubMainEvent());
                activity.finish();
            }
        });

        // In choose-school mode the submit button shows the save label instead of its layout text.
        if (viewModel.isChooseSchool()) {
            binding.btnSubmit.setText(R.string.save);
        }

        // Pre-fills the school from the view model. The school id may be null or empty; on submit
        // in recommend mode, that skips the textbook request.
        if (!FZUtils.isNullOrEmpty(viewModel.getSchoolName())) {
            selectedSchool = new SchoolAndArea();
            selectedSchool.school_name = viewModel.getSchoolName();
            selectedSchool.code = viewModel.getSchoolId();
            binding.tvSchool.setText(viewModel.getSchoolName());
            binding.tvSchool.setTextColor(Color.parseColor("#333333"));
        }

        // The grade is a numeric string, and value n selects dialog item n - 1, e.g. "4" gives the
        // fourth entry with value "4". The dialog is created only for this lookup and is never
        // shown. Values must lie from 1 to 9 for getItem to find an entry.
        if (!FZUtils.isNullOrEmpty(viewModel.getGrade()) && Integer.parseInt(viewModel.getGrade()) >= 1) {
            ChooseGradeDialog dialog = new ChooseGradeDialog(activity, this);
            selectedItem = dialog.getItem(Integer.parseInt(viewModel.getGrade()) - 1);
            onItemChosen(selectedItem);
        }

        // Runs after both pre-fills so the button's enabled state reflects them.
        updateSubmitState();
        trackPageBrowse();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 43805, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 43805, new Class[]{View.class}, Void.TYPE);
            com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (binding.tvSchool == v) {
            // The picked school arrives asynchronously in the schoolPickerLauncher callback, not
            // here.
            schoolPickerLauncher.launch(SelectSchoolActivity.createIntentFrom(activity, 1));
            trackElementClick("选择学校");
        } else if (binding.tvGrade == v) {
            // A new dialog is created on each tap; its row click calls onItemChosen on this
            // fragment.
            ChooseGradeDialog dialog = new ChooseGradeDialog(activity, this);
            dialog.show();
            trackElementClick("选择年级");
        } else if (binding.btnSubmit == v) {
            // Submit is only enabled when selectedSchool and selectedItem are both set, so neither
            // is null here. In choose-school mode only the profile update runs, and
            // isModifySuccess decides whether the screen closes.
            if (viewModel.isChooseSchool()) {
                viewModel.modifyUser(selectedSchool.code, selectedSchool.school_name, selectedItem.getValue());
            } else {
                // Recommend mode sends the same profile update, then looks up textbooks for the
                // school code and the grade value.
                viewModel.modifyUser(selectedSchool.code, selectedSchool.school_name, selectedItem.getValue());
                // Without a school code there is nothing to query. A null list is therefore set
                // directly, and the albumList observer turns it into the no-textbook dialog.
                if (FZUtils.isNullOrEmpty(selectedSchool.code)) {
                    viewModel.albumList.setValue(null);
                } else {
                    viewModel.fetchTextbook(selectedSchool.code, selectedItem.getValue());
                }
                trackElementClick("立即推荐");
            }
        }
        com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Also called from initView for pre-fill, so it must not depend on the dialog being shown.
     */
    @Override
    public void onItemChosen(ChooseGradeDialog.Item value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 43806, new Class[]{ChooseGradeDialog.Item.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 43806, new Class[]{ChooseGradeDialog.Item.class}, Void.TYPE);
            return;
        }
        selectedItem = value;
        binding.tvGrade.setText(value.getName());
        binding.tvGrade.setTextColor(Color.parseColor("#333333"));
        updateSubmitState();
    }

    /**
     * Enabled only when both a school and a grade are selected. It is called after every change to
     * either one and once at the end of initView.
     */
    private void updateSubmitState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 43807, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 43807, new Class[0], Void.TYPE);
            return;
        }
        binding.btnSubmit.setEnabled(selectedItem != null && selectedSchool != null);
    }

    /**
     * page_from records where the user came from: the profile page in choose-school mode, and the
     * home page otherwise.
     */
    private void trackPageBrowse() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 43808, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 43808, new Class[0], Void.TYPE);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("event_type", "浏览");
        params.put("page", "选择学校页");
        params.put("page_from", viewModel.isChooseSchool() ? "我的资料页" : "首页");
        FZSensorsTrack.trackEventMap("app_page_browse", params);
    }

    /**
     * content is the label of the tapped element, such as the choose-school, choose-grade or
     * recommend text passed from onClick.
     */
    private void trackElementClick(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, 43809, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{content}, this, changeQuickRedirect, false, 43809, new Class[]{String.class}, Void.TYPE);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("event_type", "点击");
        params.put("page", "选择学校页");
        params.put("elements_type", "按钮");
        params.put("elements_content", content);
        FZSensorsTrack.trackEventMap("app_page_click", params);
    }
}

/*
 * Bottom-anchored dubbing settings dialog that binds its switches and mode buttons to a shared
 * DubViewModel and writes each setting to FZPreferenceHelper whenever the matching LiveData
 * changes. onCreate inflates the data-binding layout, hands it the view model and lifecycle owner,
 * and registers one observer per setting; the auto-next and auto-play-record observers also keep
 * those two options from both being on. A mode button opens a confirmation MainDialog, and only on
 * confirmation does the view model clear its state and take the new dubMode, whose observer then
 * saves it and redraws the selection. Opening the dialog, tapping a mode and dismissing it are
 * reported through trackPageClick.
 */
package refactor.business.dub.dub;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.databinding.DialogDubModeSettingNewBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import refactor.business.FZPreferenceHelper;
import refactor.business.dub.dubbing.DubMode;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * The view model passed in must already hold a dubMode value, because onCreate calls
 * requireNonNull on it for the first selection draw.
 */
public class DubModeDialog extends AppCompatDialog implements View.OnClickListener {
    /**
     * Robust patch hook read by every PatchProxy.proxy call below; when a patch reports
     * isSupported, the method returns at once and skips its normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final DubViewModel viewModel;
    private final LifecycleOwner lifecycleOwner;
    /**
     * Stays null until onCreate runs; onClick, updateModeSelection, showModePopup and the dismiss
     * listener all dereference it, so they depend on the dialog having been created.
     */
    private DialogDubModeSettingNewBinding binding;

    public DubModeDialog(Context context, DubViewModel viewModel, LifecycleOwner lifecycleOwner) {
        super(context, 2131886902);
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30605, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The binding gets the listener, lifecycle owner and view model before the observers are
        // added, so layout expressions can read the view model's LiveData under lifecycleOwner.
        binding = DialogDubModeSettingNewBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.setClickListener(this);
        binding.setLifecycleOwner(lifecycleOwner);
        binding.setViewModel(viewModel);
        // Sheet-style placement: pinned to the bottom, full width, height wrapping the content;
        // skipped when the dialog has no window.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(2131886903);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Auto-next and auto-play-record exclude each other: a true value writes false to the
        // other LiveData, whose observer only saves that false and writes nothing back, so the
        // pair cannot loop.
        viewModel.isAutoNext.observe(lifecycleOwner, aBoolean -> {
            if (PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 30618, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            if (aBoolean) {
                viewModel.isAutoPlayRecord.setValue(false);
            }
            FZPreferenceHelper.getInstance().setAutoNext(aBoolean);
        });
        viewModel.isAutoPlayRecord.observe(lifecycleOwner, aBoolean -> {
            if (PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 30617, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            if (aBoolean) {
                viewModel.isAutoNext.setValue(false);
            }
            FZPreferenceHelper.getInstance().setAutoPlayRecord(aBoolean);
        });
        viewModel.isHideTranslation.observe(lifecycleOwner, aBoolean -> {
            if (PatchProxy.proxy(new Object[]{aBoolean}, null, changeQuickRedirect, true, 30616, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            FZPreferenceHelper.getInstance().setHideTranslation(aBoolean);
        });
        viewModel.isOpenGrade.observe(lifecycleOwner, aBoolean -> {
            if (PatchProxy.proxy(new Object[]{aBoolean}, null, changeQuickRedirect, true, 30615, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            FZPreferenceHelper.getInstance().setChangeScore(aBoolean);
        });
        viewModel.isRoman.observe(lifecycleOwner, aBoolean -> {
            if (PatchProxy.proxy(new Object[]{aBoolean}, null, changeQuickRedirect, true, 30614, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            FZPreferenceHelper.getInstance().setShowRoman(aBoolean);
        });
        viewModel.isCooperateMode.observe(lifecycleOwner, aBoolean -> {
            if (PatchProxy.proxy(new Object[]{aBoolean}, null, changeQuickRedirect, true, 30613, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            FZPreferenceHelper.getInstance().setCooperationMode(aBoolean);
        });
        // ONE_DUB still updates the buttons but is not saved here, so the stored mode stays the
        // last NEW or CLASSIC value.
        viewModel.dubMode.observe(lifecycleOwner, dubMode -> {
            if (PatchProxy.proxy(new Object[]{dubMode}, this, changeQuickRedirect, false, 30612, new Class[]{DubMode.class}, Void.TYPE).isSupported) {
                return;
            }
            if (dubMode != DubMode.ONE_DUB) {
                FZPreferenceHelper.getInstance().setDubMode(dubMode);
            }
            updateModeSelection(dubMode);
        });
        // On dismiss, reports one digit per switch in the order auto-next, auto-play-record, hide
        // translation, grade, roman, cooperate, with 1 for checked; for example, only auto-next
        // and roman on gives 100010.
        setOnDismissListener(dialog -> {
            if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 30611, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                return;
            }
            trackPageClick("设置退出", (binding.autoNextSwitch.isChecked() ? "1" : "0") + (binding.autoPlayRecordSwitch.isChecked() ? "1" : "0") + (binding.hideTranslationSwitch.isChecked() ? "1" : "0") + (binding.openGradeSwitch.isChecked() ? "1" : "0") + (binding.romanSwitch.isChecked() ? "1" : "0") + (!binding.cooperateModeSwitch.isChecked() ? "0" : "1"));
        });

        // Draws the starting selection right away; requireNonNull throws if dubMode has no value
        // yet.
        updateModeSelection(Objects.requireNonNull(viewModel.dubMode.getValue()));
        // For any cooperation course the third mode is hidden, and the second button gets a 16dp
        // end margin and a different background resource.
        if (viewModel.isCooperation() || viewModel.isCooperationNew() || viewModel.getCourse().isCooperation()) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.secondOptionButton.getLayoutParams();
            params.setMarginEnd(FZUtils.dp2px(getContext(), 16));
            binding.secondOptionButton.setBackgroundResource(2131231120);
            binding.secondOptionButton.setLayoutParams(params);
            binding.thirdOptionButton.setVisibility(View.GONE);
        }
        // Reports that the settings dialog was opened, with no relational content.
        trackPageClick("设置", null);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // trackViewOnClick still runs on the patched path, matching the last call on the normal
        // path.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30606, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (binding.closeView == v) {
            dismiss();
        } else if (binding.modeTipView == v) {
            showModePopup();
        } else {
            // Any view other than the close and tip views is treated as a mode button and cast to
            // TextView, so every other view wired to this listener must be a TextView.
            trackPageClick(((TextView) v).getText().toString(), null);
            MainDialog.Builder builder = new MainDialog.Builder(getContext());
            builder.setShowButtons(true);
            builder.setTitleText("注意");
            builder.setContentText("切换模式要重新开始录音哟，确定切换吗?");
            builder.setLeftButton(2131820717, null);
            // The lambda captures the tapped view v, so the confirmed mode follows the button that
            // opened this confirmation. changeModeClear runs before dubMode is set. A view that
            // matches none of the three buttons still clears state and dismisses, but leaves
            // dubMode as it was.
            builder.setRightButton(2131823872, v1 -> {
                if (PatchProxy.proxy(new Object[]{v, v1}, this, changeQuickRedirect, false, 30610, new Class[]{View.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                viewModel.changeModeClear();
                if (binding.firstOptionButton == v) {
                    viewModel.dubMode.setValue(DubMode.NEW);
                } else if (binding.thirdOptionButton == v) {
                    viewModel.dubMode.setValue(DubMode.ONE_DUB);
                } else if (binding.secondOptionButton == v) {
                    viewModel.dubMode.setValue(DubMode.CLASSIC);
                }
                dismiss();
            });
            builder.build().show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Exactly one button is selected and drawn without gradient text, and the other two keep
     * gradient text. For example, CLASSIC selects the second button, turns its gradient off and
     * leaves the first and third unselected with gradient. The selected button is then brought to
     * the front of its parent's child order.
     */
    private void updateModeSelection(DubMode dubMode) {
        if (PatchProxy.proxy(new Object[]{dubMode}, this, changeQuickRedirect, false, 30607, new Class[]{DubMode.class}, Void.TYPE).isSupported) {
            return;
        }
        binding.firstOptionButton.setSelected(dubMode == DubMode.NEW);
        binding.firstOptionButton.setIsTextGradient(dubMode != DubMode.NEW);
        binding.secondOptionButton.setSelected(dubMode == DubMode.CLASSIC);
        binding.secondOptionButton.setIsTextGradient(dubMode != DubMode.CLASSIC);
        binding.thirdOptionButton.setSelected(dubMode == DubMode.ONE_DUB);
        binding.thirdOptionButton.setIsTextGradient(dubMode != DubMode.ONE_DUB);
        switch (dubMode) {
            case NEW:
                binding.firstOptionButton.bringToFront();
                break;
            case CLASSIC:
                binding.secondOptionButton.bringToFront();
                break;
            case ONE_DUB:
                binding.thirdOptionButton.bringToFront();
                break;
        }
    }

    /**
     * Shows a fixed tip image in a popup anchored below modeTipView, shifted 27dp right and 108dp
     * up. Giving it a ColorDrawable background, together with setOutsideTouchable, lets a tap
     * outside close it.
     */
    private void showModePopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30608, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(2131232548);
        PopupWindow popupWindow = new PopupWindow(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(binding.modeTipView, FZUtils.dp2px(getContext(), 27), -FZUtils.dp2px(getContext(), 108));
    }

    /**
     * Sends an app_page_click event with fixed page and element-type values.
     * elements_relational_content is added only when FZUtils.isEmpty reports relationalContent as
     * non-empty; callers pass null when there is nothing to add.
     */
    private void trackPageClick(String content, String relationalContent) {
        if (PatchProxy.proxy(new Object[]{content, relationalContent}, this, changeQuickRedirect, false, 30609, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page", "配音页");
        params.put("elements_type", "按钮");
        params.put("elements_content", content);
        if (!FZUtils.isEmpty(relationalContent)) {
            params.put("elements_relational_content", relationalContent);
        }
        FZSensorsTrack.track("app_page_click", params);
    }
}

/*
 * Lets the user set up a learning plan: a daily time plan chosen from up to three buttons, then
 * identity, grade, volume and unit picked in turn through bottom-sheet dialogs, and finally a
 * submit. All state lives in a LearnPlanViewModel taken from the host activity; onCreateView
 * inflates the binding and placeholder, and onViewCreated gets the view model, registers LiveData
 * observers and only then calls fetchData. Clicks in onClick forward choices to the view model,
 * and its LiveData updates come back through the observers, which redraw their rows and call
 * updateSubmitButton. Each chosen level reveals the next row (identity → grade → volume → unit),
 * and a successful submit finishes the activity with RESULT_OK.
 */
package com.fz.module.customlearn.learnplan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.Injection;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.common.ViewModelFactory;
import com.fz.module.customlearn.common.ui.BottomChooseDialog;
import com.fz.module.customlearn.common.ui.LinearGradientFontSpan;
import com.fz.module.customlearn.common.ui.RoundLoaderOptions;
import com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentLearnPlanBinding;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.hjq.toast.ToastUtils;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class LearnPlanFragment extends BaseFragment implements View.OnClickListener {
    private LearnPlanViewModel viewModel;
    private ModuleCustomlearnFragmentLearnPlanBinding binding;
    private WaitDialog waitDialog;
    private PlaceHolderView placeHolderView;
    /**
     * The plan button currently highlighted, kept so the next selection can un-highlight it; null
     * until the first learnTimePlan emission.
     */
    private TextView selectedPlanView;
    /**
     * The three plan buttons in screen order; index i here matches index i of the time plan list,
     * both when rendering and when mapping a click back to a plan.
     */
    private List<TextView> planViews = new ArrayList<>();
    /**
     * Created lazily on the first tip request, reused afterwards, and dismissed in onDestroyView.
     */
    private PopupWindow reviewTipPopup;
    /**
     * Cleared after the first automatic plan selection, so later learnPlanData emissions do not
     * select a plan again.
     */
    private boolean initialSelectPending = true;
    private TrackService trackService;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ModuleCustomlearnFragmentLearnPlanBinding.inflate(inflater, container, false);
        // Looked up through the router by path and used only by trackPageBrowse.
        trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");

        // Pushes the title bar down by the status bar height, only on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutTitleBar.getLayoutParams();
            layoutParams.topMargin = SystemBarHelper.getStatusBarHeight((Context) mActivity);
            binding.layoutTitleBar.setLayoutParams(layoutParams);
        }
        // The retry callback reads viewModel, which is assigned in onViewCreated before the
        // placeholder can be shown or tapped.
        placeHolderView = Injection.createPlaceHolderView(mActivity, view -> {
            viewModel.fetchData();
        });
        binding.layoutRoot.addView(placeHolderView.getView());
        // Insertion order defines the index mapping used by the learnPlanData observer and
        // onClick.
        planViews.add(binding.tvPlanOne);
        planViews.add(binding.tvPlanTwo);
        planViews.add(binding.tvPlanThree);
        binding.imgBack.setColorFilter(Color.WHITE);
        waitDialog = new WaitDialog(mActivity);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the wait dialog and any open tip popup so neither stays showing after the
        // fragment view is gone.
        waitDialog.dismiss();
        if (reviewTipPopup != null) {
            reviewTipPopup.dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity's ViewModelStore, so the same instance is shared with the
        // activity and outlives this fragment's view; requireNonNull throws if the fragment is not
        // attached.
        viewModel = new ViewModelProvider(Objects.requireNonNull(getActivity()).getViewModelStore(),
                ViewModelFactory.getInstance()).get(LearnPlanViewModel.class);
        binding.setClickListener(this);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        binding.setAvatarOptions(new RoundLoaderOptions(FZUtils.dp2px(mActivity, 8)));
        LoaderOptions coverOptions = Injection.provideLoaderOptions();
        // Cover images are loaded at sample size 5, then center-cropped and blurred.
        coverOptions.setSampleSize(5);
        coverOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.BLUR});
        binding.setCoverOptions(coverOptions);
        // LOADING and ERROR swap the content for the placeholder, while the MODAL states only
        // toggle the wait dialog over the content that is already shown.
        viewModel.loadingState.observe(getViewLifecycleOwner(), loadingState -> {
            switch (loadingState) {
                case SHOW_CONTENT:
                    binding.layoutContent.setVisibility(View.VISIBLE);
                    placeHolderView.hide();
                    break;
                case LOADING:
                    binding.layoutContent.setVisibility(View.GONE);
                    placeHolderView.showLoading();
                    break;
                case ERROR:
                    binding.layoutContent.setVisibility(View.GONE);
                    placeHolderView.showError();
                    break;
                case MODAL_LOADING:
                    waitDialog.show();
                    break;
                case MODAL_DISMISS:
                    waitDialog.dismiss();
                    break;
                default:
                    break;
            }
        });
        // Shows one button per time plan and hides the rest; for example, with two plans buttons
        // one and two show the plan minutes and button three becomes INVISIBLE, which keeps its
        // space. Plans beyond the third are not shown, and an empty list leaves the buttons
        // untouched.
        viewModel.learnPlanData.observe(getViewLifecycleOwner(), learnPlanData -> {
            List<LearnTimePlan> timePlans = learnPlanData.getTimePlans();

            if (FZUtils.isNotEmpty(timePlans)) {
                for (int i = 0; i < planViews.size(); i++) {
                    if (i < timePlans.size()) {
                        TextView planView = planViews.get(i);

                        planView.setVisibility(View.VISIBLE);
                        planView.setText(getString(R.string.module_customlearn_minute, timePlans.get(i).getDayTime()));
                        setPlanSelected(planView, false);
                    } else {
                        planViews.get(i).setVisibility(View.INVISIBLE);
                    }
                }
            }

            // Word count starts at 0 and the ratio at a fixed text until a plan is chosen.
            setMinuteText(binding.tvWordCount, 0);
            binding.tvReviewRatio.setText("1:4");
            updateSubmitButton();
            // The change-path link is shown only when the view model reports isChange.
            binding.tvChangePath.setVisibility(viewModel.isChange() ? View.VISIBLE : View.GONE);

            // Pre-select the first time plan only once
            if (initialSelectPending && FZUtils.isNotEmpty(planViews) && FZUtils.isNotEmpty(timePlans)) {
                setPlanSelected(planViews.get(0), true);
                // Goes through the view model so the learnTimePlan observer records
                // selectedPlanView and fills the word count.
                viewModel.selectTimePlan(Objects.requireNonNull(timePlans.get(0)));
                initialSelectPending = false;
            }
        });
        // An empty unit shows the hint text in light grey; a chosen unit shows its value in dark
        // grey.
        viewModel.unit.observe(getViewLifecycleOwner(), s -> {
            if (FZUtils.isEmpty(s)) {
                binding.tvUnit.setText(R.string.module_customlearn_choose_unit);
                binding.tvUnit.setTextColor(Color.parseColor("#CCCCCC"));
            } else {
                binding.tvUnit.setText(s);
                binding.tvUnit.setTextColor(Color.parseColor("#333333"));
            }

            updateSubmitButton();
        });
        viewModel.volume.observe(getViewLifecycleOwner(), s -> {
            if (FZUtils.isEmpty(s)) {
                binding.tvVolume.setText(R.string.module_customlearn_choose_volume);
                binding.tvVolume.setTextColor(Color.parseColor("#CCCCCC"));
            } else {
                binding.tvVolume.setText(s);
                binding.tvVolume.setTextColor(Color.parseColor("#333333"));
            }

            // The unit row appears only after a volume is chosen, and only if the view model needs
            // a unit and has a non-empty unit list.
            if (FZUtils.isEmpty(s)) {
                binding.layoutUnit.setVisibility(View.GONE);
            } else {
                binding.layoutUnit.setVisibility(viewModel.isNeedUnit() && FZUtils.isNotEmpty(viewModel.getUnitList()) ? View.VISIBLE : View.GONE);
            }

            updateSubmitButton();
        });
        viewModel.identity.observe(getViewLifecycleOwner(), s -> {
            // Grade row visibility follows the same rule: needed by the view model and with a
            // non-empty grade list.
            binding.layoutGrade.setVisibility(viewModel.isNeedGrade() && FZUtils.isNotEmpty(viewModel.getGradeList()) ? View.VISIBLE : View.GONE);
            updateSubmitButton();
        });
        viewModel.grade.observe(getViewLifecycleOwner(), s -> {
            // The volume row stays hidden until a grade is chosen.
            if (FZUtils.isEmpty(s)) {
                binding.layoutVolume.setVisibility(View.GONE);
            } else {
                binding.layoutVolume.setVisibility(viewModel.isNeedVolume() && FZUtils.isNotEmpty(viewModel.getVolumeList()) ? View.VISIBLE : View.GONE);
            }
            updateSubmitButton();
        });
        viewModel.learnTimePlan.observe(getViewLifecycleOwner(), learnTimePlan -> {
            // Clears the previous highlight before moving it to the newly selected plan.
            if (selectedPlanView != null) {
                setPlanSelected(selectedPlanView, false);
            }
            // The plan must be an element of the current learnPlanData list, since indexOf gives
            // the button index.
            selectedPlanView = planViews.get(Objects.requireNonNull(viewModel.learnPlanData.getValue()).getTimePlans().indexOf(learnTimePlan));
            setPlanSelected(selectedPlanView, true);
            setMinuteText(binding.tvWordCount, learnTimePlan.getDayWords());
            updateSubmitButton();
        });
        // Only a true value acts: the activity returns RESULT_OK and closes; false is ignored.
        viewModel.setSuccess.observe(getViewLifecycleOwner(), b -> {
            if (b) {
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
        });
        // Each emission of the route list opens a new dialog, and the picked item is passed to
        // changeLearnPath.
        viewModel.learnRouteList.observe(getViewLifecycleOwner(), learnRouteItems -> {
            ChangePathDialog changePathDialog = new ChangePathDialog(mActivity, learnRouteItems, item -> {
                viewModel.changeLearnPath(item);
            });

            changePathDialog.show();
        });
        // Fetched after every observer is registered so the first results are rendered.
        viewModel.fetchData();
        // Logs one page-browse event each time the view is created.
        trackPageBrowse();
    }

    /**
     * Formats the number into the string resource, then styles every character except the last at
     * 24dp, bold and black; for a four-character result the first three are styled and the final
     * character keeps the view's own style.
     */
    private void setMinuteText(TextView textView, int minute) {
        textView.setText(getString(R.string.module_customlearn_ge, minute));

        SpannableString word = new SpannableString(textView.getText());
        word.setSpan(new AbsoluteSizeSpan(24, true), 0, word.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        word.setSpan(new StyleSpan(Typeface.BOLD), 0, word.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        word.setSpan(new ForegroundColorSpan(Color.BLACK), 0, word.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(word);
    }

    /**
     * Rebuilds the span from the view's current text on each call. Selected: a 40dp-radius
     * horizontal teal-to-green background and a gradient font span with white text. Unselected: a
     * grey gradient font span and no background.
     */
    private void setPlanSelected(TextView srcPlanView, boolean isSelected) {
        if (isSelected) {
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(FZUtils.dp2px(mActivity, 40))
                    .setGradientAngle(0)
                    .setGradientColor(Color.parseColor("#3CD7DA"), Color.parseColor("#49D684"))
                    .build();
            srcPlanView.setBackground(drawable);

            SpannableString selectedSpannableString = new SpannableString(srcPlanView.getText());
            LinearGradientFontSpan gradientFontSpan = new LinearGradientFontSpan(mActivity,
                    Color.parseColor("#2CD3D7"), Color.parseColor("#2ACF6F"));
            gradientFontSpan.setTextColor(Color.WHITE);

            selectedSpannableString.setSpan(gradientFontSpan, 0,
                    selectedSpannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            srcPlanView.setText(selectedSpannableString, TextView.BufferType.SPANNABLE);
        } else {
            SpannableString unselectedSpannableString = new SpannableString(srcPlanView.getText());

            unselectedSpannableString.setSpan(new LinearGradientFontSpan(mActivity,
                    Color.parseColor("#C4D3D3"), Color.parseColor("#ACC2C2")),
                    0,
                    unselectedSpannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            srcPlanView.setText(unselectedSpannableString, TextView.BufferType.SPANNABLE);
            srcPlanView.setBackground(null);
        }
    }

    /**
     * Every observer calls this, so the button tracks the latest selections: a teal-green gradient
     * and enabled when the view model reports all options chosen, otherwise a grey gradient and
     * disabled, which blocks submit clicks.
     */
    private void updateSubmitButton() {
        boolean isAllOptionSelected = viewModel.isAllOptionSelected();
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(FZUtils.dp2px(mActivity, 50))
                .setGradientAngle(0)
                .setGradientColor(Color.parseColor(isAllOptionSelected ? "#2CD3D7" : "#CCD8D8"),
                        Color.parseColor(isAllOptionSelected ? "#2ACF6F" : "#C6D1D1"))
                .build();
        binding.tvDetermine.setBackground(drawable);
        binding.tvDetermine.setEnabled(isAllOptionSelected);
    }

    /**
     * Sends an app_page_browse event with fixed page fields through the router-provided track
     * service.
     */
    private void trackPageBrowse() {
        Map<String, Object> params = new HashMap<>();

        params.put("event_type", "浏览");
        params.put("page", "学习计划设置页");
        params.put("page_status", "");
        params.put("page_title", "学习计划");
        trackService.track("app_page_browse", params);
    }

    private void showReviewTip(View view) {
        // The content view is inflated again on every call, while the popup window itself is
        // reused.
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.module_customlearn_dialog_review_tip, null);

        if (reviewTipPopup == null) {
            reviewTipPopup = new PopupWindow(mActivity);
        }
        // A background drawable is set together with outside-touchable, so a tap outside the popup
        // closes it.
        reviewTipPopup.setBackgroundDrawable(new BitmapDrawable());
        reviewTipPopup.setOutsideTouchable(true);
        reviewTipPopup.setWidth(ConstraintLayout.LayoutParams.WRAP_CONTENT);
        reviewTipPopup.setHeight(ConstraintLayout.LayoutParams.WRAP_CONTENT);
        reviewTipPopup.setContentView(contentView);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The close icon inside the tip dismisses the popup.
        contentView.findViewById(R.id.iv_review_dialog_tip).setOnClickListener(v -> {
            reviewTipPopup.dismiss();
        });

        // Places the popup at the anchor's screen x and 125dp above the anchor's top edge.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        reviewTipPopup.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - FZUtils.dp2px(mActivity, 125));
    }

    @Override
    public void onClick(View v) {
        // A plan tap maps the button's position in planViews to the same position in the plan
        // list; highlighting happens later in the learnTimePlan observer.
        if (v == binding.tvPlanOne || v == binding.tvPlanTwo || v == binding.tvPlanThree) {
            int index = planViews.indexOf(v);
            LearnTimePlan learnTimePlan = Objects.requireNonNull(viewModel.learnPlanData.getValue()).getTimePlans().get(index);
            viewModel.selectTimePlan(learnTimePlan);
        } else if (v == binding.imgBack) {
            mActivity.finish();
        } else if (v == binding.layoutIdentity) {
            // The dialog reports the chosen index, which the view model turns into the selected
            // identity.
            BottomChooseDialog bottomChooseDialog = new BottomChooseDialog(mActivity, "请选择身份", viewModel.getIdentityList(), index -> {
                viewModel.selectIdentity(index);
            });

            bottomChooseDialog.show();
        } else if (v == binding.layoutGrade) {
            // Each level requires the one before it (identity, then grade, then volume, then
            // unit); otherwise a toast asks for the earlier choice first.
            if (viewModel.getSelectedIdentity() == null) {
                ToastUtils.show("请先选择身份~");
            } else {
                BottomChooseDialog bottomChooseDialog = new BottomChooseDialog(mActivity, "请选择年级", viewModel.getGradeList(), index -> {
                    viewModel.selectGrade(index);
                });

                bottomChooseDialog.show();
            }

        } else if (v == binding.layoutUnit) {
            if (viewModel.getSelectedVolume() == null) {
                ToastUtils.show("请先选择上下册~");
            } else {
                BottomChooseDialog bottomChooseDialog = new BottomChooseDialog(mActivity, "请选择单元", viewModel.getUnitList(), index -> {
                    viewModel.selectUnit(index);
                });

                bottomChooseDialog.show();
            }
        } else if (v == binding.layoutVolume) {
            if (viewModel.getSelectedGrade() == null) {
                ToastUtils.show("请先选择年级~");
            } else {
                BottomChooseDialog bottomChooseDialog = new BottomChooseDialog(mActivity, "请选择上下册", viewModel.getVolumeList(), index -> {
                    viewModel.selectVolume(index);
                });

                bottomChooseDialog.show();
            }
        } else if (v == binding.tvChangePath) {
            // The fetched route list arrives in the learnRouteList observer, which opens the path
            // dialog.
            viewModel.fetchRouteList();
        } else if (v == binding.tvDetermine) {
            // The outcome comes back through setSuccess; the button is enabled only when every
            // option is chosen.
            viewModel.determineLearnPlan();
        } else if (v == binding.imgReviewTip || v == binding.tvReviewRatio) {
            showReviewTip(binding.imgReviewTip);
        }
    }
}

/*
 * Drives the custom-learning home screen. It takes a LearnHomeViewModel from the host activity's
 * ViewModelStore, observes its loading state, home data, plan data and learning videos, and
 * redraws the view binding whenever each one changes. With no plan it shows up to three intro
 * images and a list of routes. With a plan it builds styled count texts and turns the start button
 * on or off. Clicks send a tracking event and then open other screens through CustomLearnRouter;
 * the start button chooses among review paths using plan flags and the per-user review mode kept
 * in CustomLearnSp.
 */
package com.fz.module.customlearn.learnhome;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.CustomLearnRouter;
import com.fz.module.customlearn.Injection;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.common.ViewModelFactory;
import com.fz.module.customlearn.data.source.local.CustomLearnSp;
import com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentLearnHomeBinding;
import com.fz.module.customlearn.learnroute.LearnRouteItem;
import com.fz.module.customlearn.learnroute.LearnRouteItemVH;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.noober.background.drawable.DrawableCreator;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class LearnHomeFragment extends BaseFragment implements View.OnClickListener {
    private ModuleCustomlearnFragmentLearnHomeBinding binding;
    private LearnHomeViewModel viewModel;
    private PlaceHolderView placeHolderView;
    private CommonRecyclerAdapter<LearnRouteItem> routeAdapter;
    private CommonRecyclerAdapter<LearningVideo> videoAdapter;
    /**
     * Set in onPause and cleared in onResume after a refetch, so the first resume after creation
     * does not repeat the fetch that onViewCreated already made.
     */
    private boolean needFetchOnResume;
    /**
     * Built on the first showAgainLearnDialog call and reused for every later call.
     */
    private MainDialog reminderDialog;
    /**
     * Set by LearnHomeFragment$$ARouter$$Autowired.inject from the annotated path, and used to
     * open the page behind a clicked intro image.
     */
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;
    /**
     * Holds the three intro image views, added by adjustIntroImageSizes; the homeData observer
     * loads image i from introduce i.
     */
    private List<ImageView> introImageViews = new ArrayList<>();
    /**
     * Set the same way from its path, and used to open dubbing for a clicked learning video.
     */
    @Autowired(name = "/serviceDub/dub")
    DubService mDubService;

    /**
     * Supplies the uid that keys every review-mode read and write in CustomLearnSp.
     */
    private UserService userService;
    private TrackService trackService;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for the @Autowired fields to be injected here, before the view exists or any click
        // handler can read them.
        Router.getInstance().inject(this);
        userService = (UserService) Router.getInstance()
                .navigateByPath("/serviceUser/user");
        trackService = (TrackService) Router.getInstance()
                .navigateByPath("/serviceTrack/track");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ModuleCustomlearnFragmentLearnHomeBinding.inflate(inflater, container, false);

        // The retry lambda reads viewModel only when it runs, so it relies on onViewCreated having
        // assigned the field by then.
        placeHolderView = Injection.createPlaceHolderView(mActivity, view -> viewModel.fetchData());
        binding.layoutRoot.addView(placeHolderView.getView());
        // The placeholder fills the root but starts 150dp down, so the top part of the layout
        // stays visible while loading or showing an error.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, FZUtils.dpToPx(mActivity, 150), 0, 0);
        placeHolderView.getView().setLayoutParams(params);

        // These run after inflate because they read binding views; adjustIntroImageSizes also
        // fills introImageViews, which the homeData observer indexes later.
        initRecyclerViews();
        adjustIntroImageSizes();
        adjustCardSizes();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity's ViewModelStore, so the view model and its LiveData outlive this
        // fragment's view and are shared with anything else that uses the same store.
        viewModel = new ViewModelProvider(Objects.requireNonNull(getActivity()).getViewModelStore(), ViewModelFactory.getInstance()).get(LearnHomeViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        binding.setClickListener(this);

        // Image options passed to the layout: a transparent placeholder and error image, with a
        // center crop followed by 8dp rounded corners.
        LoaderOptions options = new LoaderOptions();
        options.setPlaceholderResId(R.color.transparent);
        options.setErrorResId(R.color.transparent);
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        options.setRoundRadius(FZUtils.dpToPx(mActivity, 8));
        binding.setLoaderOptions(options);

        // LOADING and ERROR hide both content scroll views behind the placeholder, while
        // SHOW_CONTENT only hides the placeholder; this observer never makes either scroll view
        // visible again.
        viewModel.loadingState.observe(getViewLifecycleOwner(), state -> {
            switch (state) {
                case LOADING:
                    placeHolderView.showLoading();
                    binding.scrollHavePlan.setVisibility(View.GONE);
                    binding.scrollNoPlan.setVisibility(View.GONE);
                    break;
                case ERROR:
                    placeHolderView.showError();
                    binding.scrollHavePlan.setVisibility(View.GONE);
                    binding.scrollNoPlan.setVisibility(View.GONE);
                    break;
                case SHOW_CONTENT:
                    placeHolderView.hide();
                    break;
            }
        });

        // Fills the no-plan state. An empty or missing introduce list leaves the images untouched.
        // Otherwise image i gets introduce i, and images beyond the list turn INVISIBLE but keep
        // their space; with 2 introduces, the third image is hidden.
        viewModel.homeData.observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                List<LearnHomeData.CustomLearnIntroduce> introduces = data.getIntroduces();
                if (FZUtils.isNotEmpty(introduces)) {
                    for (int i = 0; i < introImageViews.size(); i++) {
                        // Same test as i < introduces.size().
                        if (i <= introduces.size() - 1) {
                            LoaderOptions introOptions = new LoaderOptions();
                            introOptions.setPlaceholderResId(R.color.transparent);
                            introOptions.setErrorResId(R.color.transparent);
                            introOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
                            introOptions.setRoundRadius(FZUtils.dpToPx(mActivity, 8));
                            introOptions.setUrl(introduces.get(i).getImage());
                            ImageLoader.getInstance().load(introImageViews.get(i), introOptions);
                            String url = introduces.get(i).getUrl();
                            // url is read in each pass of the loop, so every image's listener
                            // opens its own introduce page.
                            introImageViews.get(i).setOnClickListener(v -> mCompatService.openTextPage(mActivity, url));
                        } else {
                            introImageViews.get(i).setVisibility(View.INVISIBLE);
                        }
                    }
                }

                // An empty or missing route list keeps the items the adapter already holds.
                if (FZUtils.isNotEmpty(data.getRouteItems())) {
                    routeAdapter.setItems(data.getRouteItems());
                }
            }
            // Sent on every homeData emission, including null data.
            trackPageBrowse("未选学习路线");

        });

        // Fills the plan state. Each of the first three texts is styled only before its first '/';
        // for example, if learnDuration were "15/30", index would be 2 and only "15" would become
        // bold, 24dp and black.
        viewModel.planData.observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                String learnDuration = getString(R.string.module_customlearn_learn_duration_min, data.getLearnTimeDay(), data.getTimePlanType());
                int index = learnDuration.indexOf("/");
                SpannableString spannableString = new SpannableString(learnDuration);
                // AbsoluteSizeSpan(24, true) reads 24 as dip, so the enlarged part scales with
                // screen density.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(24, true), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvLearnDuration.setText(spannableString, TextView.BufferType.SPANNABLE);

                String learnCount = getString(R.string.module_customlearn_new_word, data.getTodayNewWordsNum(), data.getPurposePlanDay());
                int index2 = learnCount.indexOf("/");
                SpannableString spannableString2 = new SpannableString(learnCount);
                spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 0, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString2.setSpan(new AbsoluteSizeSpan(24, true), 0, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString2.setSpan(new ForegroundColorSpan(Color.BLACK), 0, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvLearnCount.setText(spannableString2, TextView.BufferType.SPANNABLE);

                String reviewCount = getString(R.string.module_customlearn_review_word, data.getTodayReviewWordsNum(), data.getTodayReviewWordsTotal());
                int index3 = reviewCount.indexOf("/");
                SpannableString spannableString3 = new SpannableString(reviewCount);
                spannableString3.setSpan(new StyleSpan(Typeface.BOLD), 0, index3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString3.setSpan(new AbsoluteSizeSpan(24, true), 0, index3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString3.setSpan(new ForegroundColorSpan(Color.BLACK), 0, index3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvReviewCount.setText(spannableString3, TextView.BufferType.SPANNABLE);

                // The color runs from character 5 to the end, so the first five characters of the
                // formatted text keep the default color.
                String s = getString(R.string.module_customlearn_learn_stage_s, getString(data.getStage().getTitleId()));
                SpannableString spannableString4 = new SpannableString(s);
                spannableString4.setSpan(new ForegroundColorSpan(Color.parseColor("#F9A429")), 5, spannableString4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvLearnStage.setText(spannableString4, TextView.BufferType.SPANNABLE);

                // The same approach as the stage text, except the color starts at character 7.
                String d = getString(R.string.module_customlearn_day_learn_time_d, data.getTimePlanType());
                SpannableString spannableString5 = new SpannableString(d);
                spannableString5.setSpan(new ForegroundColorSpan(Color.parseColor("#2ACF6F")), 7, spannableString5.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvLearnDayDuration.setText(spannableString5, TextView.BufferType.SPANNABLE);

                // Runs after the texts are set. It reads planData.getValue() again rather than
                // this data, which is non-null inside this branch.
                updatePlanButton();
            }
            // Sent on every planData emission, including null data.
            trackPageBrowse("已选学习路线");

        });

        // The horizontal video strip is shown only when the list has items; a null or empty list
        // hides it and leaves the adapter's old items in place.
        viewModel.learningVideoList.observe(getViewLifecycleOwner(), data -> {
            if (FZUtils.isNotEmpty(data)) {
                binding.layoutLearning.setVisibility(View.VISIBLE);
                videoAdapter.setItems(data);
            } else {
                binding.layoutLearning.setVisibility(View.GONE);

            }
        });

        // First load; later reloads come from onResume after a pause and from the placeholder's
        // retry.
        viewModel.fetchData();
    }

    /**
     * Needs planData to be non-null, because requireNonNull throws otherwise. It gives the button
     * a fully rounded pill with a horizontal (angle 0) gradient, using one color pair when the
     * plan is continuable and another when not. It also disables the button in the second case, so
     * startLearning is reached only through a continuable plan.
     */
    private void updatePlanButton() {
        boolean continuable = Objects.requireNonNull(viewModel.planData.getValue()).isContinuable();
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(FZUtils.dpToPx(mActivity, 50))
                .setGradientAngle(0)
                .setGradientColor(Color.parseColor(continuable ? "#2CD3D7" : "#CCD8D8"),
                        Color.parseColor(continuable ? "#2ACF6F" : "#C6D1D1"))
                .build();
        binding.tvPlanStatus.setBackground(drawable);
        binding.tvPlanStatus.setEnabled(continuable);

    }

    /**
     * Route list: clicking a route tracks its title and opens the learn plan for its id. Nested
     * scrolling is turned off so the list does not scroll separately inside a scrolling parent.
     */
    private void initRecyclerViews() {
        routeAdapter = new CommonRecyclerAdapter<LearnRouteItem>() {
            @Override
            public BaseViewHolder<LearnRouteItem> createItemViewHolder(int viewType) {
                return new LearnRouteItemVH();
            }
        };
        // getItem can return null, so the click is ignored in that case.
        routeAdapter.setOnItemClickListener((view, position) -> {
            LearnRouteItem item = routeAdapter.getItem(position);
            if (item != null) {
                trackClickEvent("未选学习路线", "选择", item.getTitle());
                CustomLearnRouter.openLearnPlan(item.getId());
            }
        });
        binding.rvLearnPath.setNestedScrollingEnabled(false);
        binding.rvLearnPath.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvLearnPath.setAdapter(routeAdapter);

        videoAdapter = new CommonRecyclerAdapter<LearningVideo>() {
            @Override
            public BaseViewHolder<LearningVideo> createItemViewHolder(int viewType) {
                return new LearningVideoVH();
            }
        };
        videoAdapter.setOnItemClickListener((view, position) -> {
            LearningVideo video = videoAdapter.getItem(position);
            if (video != null) {
                trackVideoClickEvent("已选学习路线", "学习视频", video.getTitle());
                mDubService.openDubbing(video.getId());
            }
        });
        binding.rvLearning.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // Gives the first video a 10dp left inset and every video a 10dp right inset; a row of 3
        // has 10dp before item 0 and 10dp after each item.
        binding.rvLearning.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                outRect.set(position == 0 ? FZUtils.dpToPx(mActivity, 10) : 0, 0, FZUtils.dpToPx(mActivity, 10), 0);
            }
        });
        binding.rvLearning.setAdapter(videoAdapter);
    }

    /**
     * The list is cleared first because the field outlives the view; without it, each new view
     * would append three more stale image views.
     */
    private void adjustIntroImageSizes(){
        introImageViews.clear();
        introImageViews.add(binding.imgIntroduce1);
        introImageViews.add(binding.imgIntroduce2);
        introImageViews.add(binding.imgIntroduce3);

        // Sizes each image as 102/375 of the screen width, keeping a 102:131 ratio. A width of
        // 1500px gives width 408 and height 524 (integer division truncates).
        int width = FZUtils.getScreenWidth(mActivity) * 102
                / 375;
        int height = width * 131 / 102;
        // The three images get the same computed width and height.
        ViewGroup.LayoutParams lp1 = binding.imgIntroduce1.getLayoutParams();
        lp1.width = width;
        lp1.height = height;
        binding.imgIntroduce1.setLayoutParams(lp1);

        ViewGroup.LayoutParams lp2 = binding.imgIntroduce2.getLayoutParams();
        lp2.width = width;
        lp2.height = height;
        binding.imgIntroduce2.setLayoutParams(lp2);

        ViewGroup.LayoutParams lp3 = binding.imgIntroduce3.getLayoutParams();
        lp3.width = width;
        lp3.height = height;
        binding.imgIntroduce3.setLayoutParams(lp3);
    }

    private void adjustCardSizes() {
        // Two cards share the screen width less 60dp of margins, at a 158:65 ratio. With 1500px
        // and 60dp = 180px: width 660, height 271.
        int width = (FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 60)) / 2;
        int height = width * 65 / 158;
        ViewGroup.LayoutParams lpb = binding.viewOptionB.getLayoutParams();
        lpb.width = width;
        lpb.height = height;
        binding.viewOptionB.setLayoutParams(lpb);

        ViewGroup.LayoutParams lpa = binding.viewOptionA.getLayoutParams();
        lpa.width = width;
        lpa.height = height;
        binding.viewOptionA.setLayoutParams(lpa);
    }

    /**
     * Shows the mode toggle only while the user is in review mode, with its own label for type 1
     * and for type 2. In review mode with any other type, the view keeps its previous visibility
     * and text.
     */
    private void updateReviewModeView() {
        if (CustomLearnSp.getInstance().isReviewMode(userService.getUid())) {
            if (CustomLearnSp.getInstance().getReviewModeType(userService.getUid()) == 1) {
                binding.tvOptionC.setVisibility(View.VISIBLE);
                binding.tvOptionC.setText(R.string.module_customlearn_review_mode_1);
            } else if (CustomLearnSp.getInstance().getReviewModeType(userService.getUid()) == 2) {
                binding.tvOptionC.setVisibility(View.VISIBLE);
                binding.tvOptionC.setText(R.string.module_customlearn_review_mode_2);
            }
        } else {
            binding.tvOptionC.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses what to open in priority order: a pending review outside review mode opens the
     * review-mode screen; a pending review inside review mode opens video or practice review; a
     * review phase opens intensify review; intensive practice asks for confirmation first;
     * otherwise plain video review opens. Each branch returns, so only one screen opens.
     */
    private void startLearning() {
        if (Objects.requireNonNull(viewModel.planData.getValue()).hasPendingReview() && !CustomLearnSp.getInstance().isReviewMode(userService.getUid())) {
            // 有待复习单词，但未进入待复习期
            CustomLearnRouter.openReviewMode(
                    Objects.requireNonNull(viewModel.planData.getValue())
                            .getTodayReviewWordsTotal(),
                    Objects.requireNonNull(viewModel.planData.getValue())
                            .getTodayReviewWordsNum(),
                    viewModel.planData.getValue().getRouteId(), viewModel.reviewVideoList.getValue()
            );

            return;
        }

        // Reached only when review mode is already on, so the stored type decides the screen: 1
        // opens video review, 2 opens practice review, and any other type returns without opening
        // anything.
        if (Objects.requireNonNull(viewModel.planData.getValue()).hasPendingReview()) {
            if (CustomLearnSp.getInstance().getReviewModeType(userService.getUid()) == 1) {
                CustomLearnRouter.openVideoReview(viewModel.planData.getValue().getRouteId(), true,
                        viewModel.planData.getValue().getTodayReviewWordsTotal(), viewModel.nextVideoList.getValue(),
                        viewModel.reviewVideoList.getValue());
            } else if (CustomLearnSp.getInstance().getReviewModeType(userService.getUid()) == 2) {
                CustomLearnRouter.openPracticeReview(viewModel.planData.getValue().getRouteId(), "0",
                        viewModel.planData.getValue().getTodayReviewWordsNum(),
                        viewModel.planData.getValue().getTodayReviewWordsTotal(), true);
            }
            return;
        }

        // 判断复习阶段
        if (Objects.requireNonNull(viewModel.planData.getValue())
                .isReviewPhase()) {
            // 复习阶段
            CustomLearnRouter.openIntensifyReview(Objects.requireNonNull(viewModel.planData.getValue())
                    .getRouteId());
            return;
        }

        // 判断是否是强化学习
        if (Objects.requireNonNull(viewModel.planData.getValue())
                .isIntensivePractice()) {
            // 强化学习
            showAgainLearnDialog();
            return;
        }

        // The same call the dialog's confirm button makes: false and a review count of 0, where
        // the pending-review branch passes true and the review total.
        CustomLearnRouter.openVideoReview(Objects.requireNonNull(viewModel.planData.getValue()).getRouteId(), false,
                0, viewModel.nextVideoList.getValue(), viewModel.reviewVideoList.getValue());
    }

    /**
     * The confirm lambda reads planData when pressed, not when the dialog is built, so the cached
     * dialog always uses the current plan.
     */
    private void showAgainLearnDialog() {
        if (reminderDialog == null) {
            MainDialog.Builder builder = new MainDialog.Builder(mActivity);
            builder.setShowButtons(true);
            builder.setTitleResId(R.string.module_customlearn_reminder);
            builder.setContentResId(R.string.module_customlearn_again_learn_tip);
            builder.setLeftButton(R.string.lib_ui_cancel, null);
            builder.setRightButton(R.string.module_customlearn_confirm_learn_tip, v -> {
                CustomLearnRouter.openVideoReview(Objects.requireNonNull(viewModel.planData.getValue()).getRouteId(), false, 0,
                        viewModel.nextVideoList.getValue(), viewModel.reviewVideoList.getValue());
            });
            reminderDialog = builder.build();
        }
        reminderDialog.show();
    }

    /**
     * Matches the clicked view against each bound view. tvPlanAction and tvPlanStatus require
     * planData to be set, since requireNonNull throws otherwise; tvOptionB and viewOptionB only
     * send the tracking event when planData is null.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.imgAction) {
            mActivity.finish();
        } else if (binding.tvPlanAction == v) {
            trackClickEvent("已选学习路线", "修改学习计划", "");
            CustomLearnRouter.openLearnPlan(Objects.requireNonNull(viewModel.planData.getValue()).getRouteId());
        } else if (binding.tvOptionA == v) {
            trackClickEvent("未选学习路线", "选择学习路线", "");
            CustomLearnRouter.openLearnRoute();
        } else if (binding.tvOptionB == v) {
            trackClickEvent("已选学习路线", "查看", "目标词汇");
            LearnHomePlanData data = viewModel.planData.getValue();
            if (data != null) {
                CustomLearnRouter.openTargetVocabulary(data.getRouteId());
            }

        } else if (binding.tvPlanStatus == v) {
            trackClickEvent("已选学习路线", "强化复习词库", "");
            startLearning();
        } else if (binding.viewOptionB == v) {
            trackClickEvent("已选学习路线", "直接复习", "");
            LearnHomePlanData data = viewModel.planData.getValue();
            if (data != null) {
                CustomLearnRouter.openIntensifyReview(data.getRouteId());
            }
        } else if (binding.viewOptionA == v) {
            // This branch only records the click; it opens nothing.
            trackClickEvent("已选学习路线", "已掌握单词测评", "");

        } else if (binding.tvOptionC == v) {
            // Switches the stored type from 1 to 2 or from 2 to 1 for the current uid. Any other
            // type changes nothing, but the label is redrawn either way.
            if (CustomLearnSp.getInstance().getReviewModeType(userService.getUid()) == 1) {
                trackClickEvent("已选学习路线", "看视频再复习", "");
                CustomLearnSp.getInstance().setReviewModeType(userService.getUid(), 2);
            }else if (CustomLearnSp.getInstance().getReviewModeType(userService.getUid()) == 2) {
                trackClickEvent("已选学习路线", "直接复习", "");
                CustomLearnSp.getInstance().setReviewModeType(userService.getUid(), 1);
            }
            updateReviewModeView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause marks the data as stale, so returning from a screen opened here reloads the
        // plan.
        needFetchOnResume = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needFetchOnResume) {
            viewModel.fetchData();
            needFetchOnResume = false;
        }
        // Runs on every resume, including the first, so the toggle always matches the stored mode
        // when the page comes back into view.
        updateReviewModeView();
    }

    /**
     * Every tracking helper fixes event_type and page; page_status tells the no-plan state apart
     * from the plan state.
     */
    private void trackPageBrowse(String pageStatus) {
        Map<String, Object> data = new HashMap<>();
        data.put("event_type", "浏览");
        data.put("page", "定制学首页");
        data.put("page_status", pageStatus);
        data.put("page_title", "学习");
        trackService.track("app_page_browse", data);
    }

    /**
     * relationContent may be an empty string; most button clicks pass "".
     */
    private void trackClickEvent(String pageStatus, String elementsContent, String relationContent) {
        Map<String, Object> data = new HashMap<>();
        data.put("event_type", "点击");
        data.put("page", "定制学首页");
        data.put("page_status", pageStatus);
        data.put("elements_type", "按钮");
        data.put("elements_content", elementsContent);
        data.put("elements_relational_content", relationContent);
        trackService.track("app_page_click", data);
    }

    /**
     * Matches trackClickEvent except for elements_type, which marks the element as a video rather
     * than a button.
     */
    private void trackVideoClickEvent(String pageStatus, String elementsContent, String relationContent) {
        Map<String, Object> data = new HashMap<>();
        data.put("event_type", "点击");
        data.put("page", "定制学首页");
        data.put("page_status", pageStatus);
        data.put("elements_type", "视频");
        data.put("elements_content", elementsContent);
        data.put("elements_relational_content", relationContent);
        trackService.track("app_page_click", data);
    }
}

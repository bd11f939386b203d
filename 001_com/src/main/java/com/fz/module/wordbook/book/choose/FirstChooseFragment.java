/*
 * Shows the plan for the chosen book and starts learning it after a short countdown. When its view
 * is created it takes the FirstChooseViewModel from the activity's store. It observes loadingState
 * to switch between the placeholder's loading and error views and the scroll view, and observes
 * homeData to bind the plan and start a countdown that rewrites tvTitle. When the countdown ends
 * or fails, or when tvLevel is tapped, startLearning opens new-word learning with the plan's
 * values and finishes the activity. countdownDisposable is the mutable state shared by the
 * countdown, the click handler and onDestroyView.
 */
package com.fz.module.wordbook.book.choose;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.fz.lib.base.fragment.ToolbarFragment;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.wordbook.Injection;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.WordBookRouter;
import com.fz.module.wordbook.common.ViewModelFactory;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentFirstChooseBookBinding;
import com.fz.module.wordbook.home.HomeData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class FirstChooseFragment extends ToolbarFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ModuleWordbookFragmentFirstChooseBookBinding binding;
    private FirstChooseViewModel viewModel;
    private PlaceHolderView placeHolderView;
    /**
     * Holds the current countdown subscription, and is null before the first homeData arrives. It
     * is disposed on a tvLevel click, on each new homeData, and in onDestroyView.
     */
    private Disposable countdownDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_fragment_first_choose_book;
    }

    @Override
    public void initView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16992, new Class[0], Void.TYPE).isSupported){
            return;
        }
        hideToolbar();

        // Binds to the layoutRoot child of rootView rather than to rootView itself, and every
        // later use of binding depends on this assignment.
        binding = ModuleWordbookFragmentFirstChooseBookBinding.bind(rootView.findViewById(R.id.layoutRoot));

        // One drawable serves as both the loading and the error placeholder for images: a solid c7
        // fill with 8dp corners.
        Drawable placeHolder = new DrawableCreator.Builder()
                .setSolidColor(ContextCompat.getColor(mActivity, R.color.c7))
                .setCornersRadius(FZUtils.dpToPx(mActivity, 8))
                .build();
        LoaderOptions options = new LoaderOptions();
        options.setPlaceholder(placeHolder);
        options.setErrorPlaceholder(placeHolder);
        // Round radius is 8dp, the same value as the placeholder's corner radius.
        options.setRoundRadius(FZUtils.dpToPx(mActivity, 8));
        // Images are centre-cropped first and then rounded, so the rounded corners follow the
        // cropped bounds.
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        binding.setLoaderOptions(options);

        // The retry action on the placeholder reruns fetchData, which sets loadingState back to
        // LOADING. The click is tracked on both the patched path and the normal path.
        placeHolderView = Injection.createPlaceHolderView(mActivity, view -> {
            if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17002, new Class[]{View.class}, Void.TYPE).isSupported){
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            viewModel.fetchData();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The placeholder is overlaid inside rootLayout, and the loadingState observer shows or
        // hides it.
        binding.rootLayout.addView(placeHolderView.getView());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16995, new Class[]{View.class}, Void.TYPE).isSupported){
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // The countdown is disposed before startLearning so that its onComplete cannot call
        // startLearning a second time. A tap on any other view does nothing except tracking.
        if (view == binding.tvLevel) {
            if (countdownDisposable != null) {
                countdownDisposable.dispose();
            }
            startLearning();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroyView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16994, new Class[0], Void.TYPE).isSupported){
            return;
        }

        // Disposing here stops ticks from writing to binding.tvTitle after the view is gone.
        super.onDestroyView();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 16993, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported){
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        binding.setClickListener(this);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        ViewModelProvider.Factory viewModelFactory = ViewModelFactory.getInstance();

        // The activity's ViewModelStore is used, not the fragment's, so this is the instance whose
        // book id the activity set.
        viewModel = new ViewModelProvider(requireActivity().getViewModelStore(), viewModelFactory).get(FirstChooseViewModel.class);

        viewModel.homeData.observe(getViewLifecycleOwner(), homeData -> {
            if(PatchProxy.proxy(new Object[]{homeData}, this, changeQuickRedirect, false, 17001, new Class[]{HomeData.class}, Void.TYPE).isSupported){
                return;
            }
            // Binds before the countdown starts, so startLearning can already read a value that is
            // not null.
            binding.setHomeData(homeData);
            // Each new homeData value restarts the countdown; an earlier countdownDisposable is
            // disposed before being overwritten.
            if (countdownDisposable != null) {
                countdownDisposable.dispose();
            }
            startCountdown();
        });

        viewModel.loadingState.observe(getViewLifecycleOwner(), state -> {
            if(PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 17000, new Class[]{LoadingState.class}, Void.TYPE).isSupported){
                return;
            }
            // Only SHOW_CONTENT makes scrollView visible. LOADING and ERROR change just the
            // placeholder, so content stays hidden until the first successful load.
            switch (state) {
                case SHOW_CONTENT:
                    placeHolderView.hide();
                    binding.scrollView.setVisibility(View.VISIBLE);
                    break;
                case LOADING:
                    placeHolderView.showLoading();
                    break;
                case ERROR:
                    placeHolderView.showError();
                    break;
                default:
            }
        });

        // Runs on every onViewCreated, so a recreated view loads the plan again.
        viewModel.fetchData();
    }

    /**
     * intervalRange(0, 4, 0, 1s) emits 0, 1, 2, 3 with the first tick immediate. The title
     * therefore shows 3, 2, 1 and 0, and completion comes after about three seconds. The ticks are
     * timed on the computation scheduler but handled on the main thread, which is required for the
     * view updates.
     */
    private void startCountdown() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16997, new Class[0], Void.TYPE).isSupported){
            return;
        }

        // Counts down 3..0 once per second, then starts learning
        countdownDisposable = Flowable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(tick -> {
                    if(PatchProxy.proxy(new Object[]{tick}, this, changeQuickRedirect, false, 16999, new Class[]{Long.class}, Void.TYPE).isSupported){
                        return;
                    }
                    binding.tvTitle.setText(getString(R.string.module_wordbook_start_learn_delay, 3 - tick));
                })
                .doOnError((Consumer<Throwable>) throwable -> {
                    if(PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 16998, new Class[]{Throwable.class}, Void.TYPE).isSupported){
                        return;
                    }
                    // A failure in the countdown does not block the user, because learning starts
                    // at once.
                    startLearning();
                })
                .doOnComplete(this::startLearning)
                .subscribe();
    }

    /**
     * Opens new-word learning for the view model's book id, passing the title, the new-word count,
     * the daily plan count, false and the group number from the current homeData, then finishes
     * the hosting activity. If no homeData has arrived, it does nothing and the screen stays open.
     */
    private void startLearning() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16996, new Class[0], Void.TYPE).isSupported){
            return;
        }

        HomeData homeData = viewModel.homeData.getValue();
        if (homeData != null) {
            WordBookRouter.openNewWordLearn(viewModel.getBookId(), homeData.getTitle(), homeData.getLearnNewNum(), homeData.getDayPlanNum(), false, homeData.getGroupNum());
            mActivity.finish();
        }
    }
}

/*
 * Shows the end-of-review summary: the reviewed words in a list, a subtitle with their count, and
 * a line with today's new-word count. All of this comes from the PracticeViewModel shared with the
 * host activity. onCreateView builds the binding, two players and the adapter. onViewCreated
 * subscribes to todayNewWord and reviewList and then calls fetchReviewComplete to fill them.
 * Tapping the title opens the video review unless the title reads 完成; it then posts
 * EventReviewComplete and finishes the activity, while the back icon only finishes it.
 */
package com.fz.module.customlearn.reviewComplete;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.CustomLearnRouter;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.common.ViewModelFactory;
import com.fz.module.customlearn.common.event.EventReviewComplete;
import com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentReviewCompleteBinding;
import com.fz.module.customlearn.practice.PracticeViewModel;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReviewCompleteFragment extends BaseFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreateView; the observers and onClick all reach views through it.
     */
    private ModuleCustomlearnFragmentReviewCompleteBinding binding;
    /**
     * Both players are built with each new view, paused in onPause and released in onDestroyView,
     * so their lifetime follows the view.
     */
    private SimpleExoPlayer player;
    private SimpleExoPlayer backupPlayer;
    private PracticeViewModel viewModel;
    private CommonRecyclerAdapter<ReviewComplete> adapter;
    /**
     * Controls whether ivBack is shown. It is kept in the arguments, so a restored fragment has it
     * too, and is only read in onCreateView.
     */
    private boolean closable;

    /**
     * Needed so the system can re-create the fragment, with its arguments restored from saved
     * state.
     */
    public ReviewCompleteFragment() {
    }

    /**
     * The flag goes into the arguments Bundle rather than a field, so it survives re-creation.
     */
    public ReviewCompleteFragment(boolean closable) {
        Bundle args = new Bundle();
        args.putBoolean("closable", closable);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3707, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        } else {
            // Not attached here, because the fragment manager adds the returned root itself.
            binding = ModuleCustomlearnFragmentReviewCompleteBinding.inflate(inflater, container, false);
            // The layout routes its clicks to onClick below.
            binding.setClickListener(this);
            // requireArguments throws IllegalStateException if the fragment was made with the
            // no-arg constructor and never given arguments.
            closable = requireArguments().getBoolean("closable");
            binding.ivBack.setVisibility(closable ? View.VISIBLE : View.GONE);
            player = new SimpleExoPlayer.Builder(mActivity).build();
            backupPlayer = new SimpleExoPlayer.Builder(mActivity).build();
            // Same store and factory as the host activity, so this is the instance whose routeId
            // the activity set.
            viewModel = new ViewModelProvider(requireActivity().getViewModelStore(), ViewModelFactory.getInstance()).get(PracticeViewModel.class);
            // Every position gets a ReviewCompleteVH; there is only one row type.
            adapter = new CommonRecyclerAdapter<ReviewComplete>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<ReviewComplete> createItemViewHolder(int position) {
                    PatchProxyResult itemProxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 3714, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (itemProxyResult.isSupported) {
                        return (BaseViewHolder) itemProxyResult.result;
                    } else {
                        return new ReviewCompleteVH();
                    }
                }
            };
            binding.rvReviewComplete.setLayoutManager(new LinearLayoutManager(mActivity));
            binding.rvReviewComplete.setAdapter(adapter);
            return binding.getRoot();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 3708, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view's lifecycle owner, so observers stop when the view is destroyed and are
        // not stacked when it is re-created.
        viewModel.todayNewWord.observe(getViewLifecycleOwner(), integer -> {
            if (PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 3713, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                return;
            }
            // The Integer is unboxed here, so a posted null value would throw.
            if (integer > 0) {
                binding.tvTodayPracticeVocabulary.setVisibility(View.VISIBLE);
                String text = getString(R.string.module_customlearn_practice_review_today_new_word, integer);
                // The span covers from offset 2 up to 个. For example, with 个 at offset 4 the
                // characters at 2 and 3 are colored. The formatted string must contain 个, or
                // indexOf returns -1 and setSpan throws.
                int indexOf = text.indexOf("个");
                SpannableString spannableString = new SpannableString(text);
                // 高亮新词数量
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2ACF6F")), 2, indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvTodayPracticeVocabulary.setText(spannableString, TextView.BufferType.SPANNABLE);
            } else {
                binding.tvTodayPracticeVocabulary.setVisibility(View.GONE);
                // onClick checks this text: once the title holds 完成, tapping it skips the video
                // review.
                binding.tvReviewTitle.setText("完成");
            }
        });
        viewModel.reviewList.observe(getViewLifecycleOwner(), reviewComplete -> {
            if (PatchProxy.proxy(new Object[]{reviewComplete}, this, changeQuickRedirect, false, 3712, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            // A null or empty list leaves the subtitle and the rows as they were.
            if (!FZUtils.isEmpty(reviewComplete)) {
                final String subtitle = getString(R.string.module_customlearn_practice_review_review_master_count, reviewComplete.size());
                binding.tvReviewSubtitle.setText(subtitle);
                adapter.setItems(reviewComplete);
            }
        });
        // Called after both observers are attached so the fetched values reach them.
        viewModel.fetchReviewComplete();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3711, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Paired with the builds in onCreateView, so each new view gets fresh players.
        player.release();
        backupPlayer.release();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3710, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Pauses without releasing, so the players can resume when the fragment comes back.
        player.setPlayWhenReady(false);
        backupPlayer.setPlayWhenReady(false);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3709, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Even when a patch handles the click, the analytics event is still recorded before
            // returning.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == binding.tvReviewTitle) {
            // Example: with todayNewWord at 0 the title was set to 完成, so only the event post and
            // finish run.
            if(!binding.tvReviewTitle.getText().toString().contains("完成")){
                // nextList is read as its current value and may still be null if nothing has been
                // posted to it.
                CustomLearnRouter.openVideoReview(viewModel.getRouteId(),false,0,viewModel.nextList.getValue(),null);
            }
            // Posted whether or not the video review was opened, and before the activity finishes.
            EventBus.getDefault().post(new EventReviewComplete());
            mActivity.finish();
        } else if (v == binding.ivBack) {
            mActivity.finish();
        }
        // Reached on every unpatched click, including taps on views that match neither branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

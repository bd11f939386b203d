/*
 * Result screen for a finished practice round, driven by the activity-scoped PracticeViewModel. It
 * labels its buttons and summary text from the current PracticeMode and from whether normal mode
 * is complete. It also lists the round's vocabulary and opens a WordCapsuleDialog for a tapped
 * word that has a mixture id. Two players are built with the view, lent to every capsule dialog,
 * paused in onPause and released with the view. The primary button switches mode. The secondary
 * button, visible only once normal mode is complete, posts EventNextVideo and closes the activity.
 */
package com.fz.module.customlearn.practice.complete;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.helper.GradientSpan;
import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.common.ViewModelFactory;
import com.fz.module.customlearn.common.event.EventNextVideo;
import com.fz.module.customlearn.common.event.EventPracticeComplete;
import com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentPracticeCompleteBinding;
import com.fz.module.customlearn.practice.PracticeMode;
import com.fz.module.customlearn.practice.PracticeViewModel;
import com.fz.module.customlearn.video.Vocabulary;
import com.fz.module.customlearn.video.WordCapsuleDialog;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class PracticeCompleteFragment extends BaseFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ModuleCustomlearnFragmentPracticeCompleteBinding binding;
    /**
     * Taken from the activity's ViewModelStore, so it is the same instance the host activity and
     * its other fragments get with this factory.
     */
    private PracticeViewModel viewModel;

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3508, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == binding.primaryButton) {
            // The branch matches the label set in onCreateView. With normal mode complete,
            // CHALLENGE goes back to NORMAL and any other mode moves on via nextMode, for example
            // ADVANCED to what its label calls challenge. Without it, the user is always sent back
            // to NORMAL.
            if (viewModel.isNormalModeComplete()) {
                if (viewModel.practiceMode.getValue() == PracticeMode.CHALLENGE) {
                    viewModel.changeMode(PracticeMode.NORMAL);
                } else {
                    viewModel.nextMode();
                }
            } else {
                viewModel.changeMode(PracticeMode.NORMAL);
            }
        } else if (view == binding.secondaryButton) {
            // The event is posted before finish, so subscribers hear it while the activity is
            // still alive.
            EventBus.getDefault().post(new EventNextVideo());
            mActivity.finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Created in onCreateView and lent to each WordCapsuleDialog. onPause and onDestroyView assume
     * the view was created.
     */
    private SimpleExoPlayer primaryPlayer;
    private SimpleExoPlayer secondaryPlayer;

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3509, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Pauses both players without releasing them, so capsule dialogs can keep using them after
        // resume.
        primaryPlayer.setPlayWhenReady(false);
        secondaryPlayer.setPlayWhenReady(false);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3510, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Paired with the creation in onCreateView: a recreated view builds fresh players.
        primaryPlayer.release();
        secondaryPlayer.release();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Robust hook: a patched method returns its own view instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3507, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        binding = ModuleCustomlearnFragmentPracticeCompleteBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        primaryPlayer = new SimpleExoPlayer.Builder(mActivity).build();
        secondaryPlayer = new SimpleExoPlayer.Builder(mActivity).build();

        viewModel = new ViewModelProvider(requireActivity().getViewModelStore(), ViewModelFactory.getInstance()).get(PracticeViewModel.class);
        // Bound to the view lifecycle. Each non-null capsule opens a new dialog that shares this
        // fragment's players, and null values are ignored.
        viewModel.wordCapsule.observe(getViewLifecycleOwner(), vocabulary -> {
            if (PatchProxy.proxy(new Object[]{vocabulary}, this, changeQuickRedirect, false, 3512, new Class[]{Vocabulary.class}, Void.TYPE).isSupported) {
                return;
            }
            if (vocabulary != null) {
                new WordCapsuleDialog(mActivity, vocabulary, primaryPlayer, secondaryPlayer).show();
            }
        });

        // requireNonNull throws if no mode has been set. NORMAL offers advanced. ADVANCED offers
        // challenge once normal mode is complete, and otherwise offers normal. CHALLENGE offers
        // normal.
        switch (Objects.requireNonNull(viewModel.practiceMode.getValue())) {
            case NORMAL:
                binding.primaryButton.setText(R.string.module_customlearn_change_to_advanced_mode);
                binding.completeTodayText.setText(R.string.module_customlearn_practice_complete_normal);
                break;
            case ADVANCED:
                if (viewModel.isNormalModeComplete()) {
                    binding.primaryButton.setText(R.string.module_customlearn_change_to_challenge_mode);
                } else {
                    binding.primaryButton.setText(R.string.module_customlearn_change_to_normal_mode);
                }

                binding.completeTodayText.setText(R.string.module_customlearn_practice_complete_advance);
                break;
            case CHALLENGE:
                binding.primaryButton.setText(R.string.module_customlearn_change_to_normal_mode);
                binding.completeTodayText.setText(R.string.module_customlearn_practice_complete_challenge);
                break;
        }
        binding.secondaryButton.setVisibility(viewModel.isNormalModeComplete() ? View.VISIBLE : View.GONE);

        // Draws the primary button with a two-colour gradient, 18dp padding and a 2dp stroke.
        GradientSpan.Builder builder = new GradientSpan.Builder();
        builder.setTextView(binding.primaryButton);
        builder.setPadding(FZUtils.dpToPx(mActivity, 18));
        builder.setStartColor(Color.parseColor("#2CD3D7"));
        builder.setEndColor(Color.parseColor("#2ACF6F"));
        builder.setStrokeWidth(FZUtils.dpToPx(mActivity, 2));
        builder.build().apply();

        // Shows viewModel.getPracticeVocabularyList, with every row built by PracticeVocabularyVH.
        final CommonRecyclerAdapter<PracticeVocabulary> adapter = new CommonRecyclerAdapter<PracticeVocabulary>(viewModel.getPracticeVocabularyList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<PracticeVocabulary> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 3513, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new PracticeVocabularyVH();
            }
        };
        // Only items whose mixture id is not "0" fetch a capsule. The result comes back through
        // the wordCapsule observer above, which opens the dialog.
        adapter.setOnItemClickListener((view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3511, new Class[]{CommonRecyclerAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            PracticeVocabulary vocabulary = adapter.getItem(position);
            if (vocabulary != null && vocabulary.hasMixtureId()) {
                viewModel.fetchWordCapsule(vocabulary.getMixtureId());
            }
        });
        binding.vocabularyList.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.vocabularyList.setAdapter(adapter);
        // Posted on every view creation while normal mode is complete, including when the view is
        // recreated.
        if (viewModel.isNormalModeComplete()) {
            EventBus.getDefault().post(new EventPracticeComplete());
        }
        return binding.getRoot();
    }
}

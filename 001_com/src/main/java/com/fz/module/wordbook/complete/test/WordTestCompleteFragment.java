/*
 * Shows a finished word test's results, driven by a view model shared with the host activity.
 * onViewCreated fetches that view model, observes its loading state and add-to-word-book result,
 * then calls fetchData. The SHOW_CONTENT state is what calls bindContent to fill the wrong-word
 * list and the styled count, rate and time. Clicks arrive through the binding's click listener.
 * The word index set by a list tap is advanced by NextWordEvent posts, which arrive only while the
 * fragment is registered on the default EventBus between onCreate and onDestroyView.
 */
package com.fz.module.wordbook.complete.test;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.wordbook.Injection;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.WordBookRouter;
import com.fz.module.wordbook.common.ViewModelFactory;
import com.fz.module.wordbook.common.bean.Vocabulary;
import com.fz.module.wordbook.common.event.NextWordEvent;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentWordTestCompleteBinding;
import com.fz.module.wordbook.test.share.TestCompleteShareData;
import com.fz.module.wordbook.utils.TrackHelper;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * desc  : 单词测试完成页面
 */
public class WordTestCompleteFragment extends BaseFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ModuleWordbookFragmentWordTestCompleteBinding binding;
    /**
     * Position in the vocabulary list of the word last opened; a list tap sets it and each
     * NextWordEvent advances it by one.
     */
    private int currentWordIndex;
    private PlaceHolderView placeHolderView;
    private WordTestCompleteViewModel viewModel;
    private WaitDialog waitDialog;
    /**
     * Set on the first add-wrong-words tap so repeat taps do nothing; cleared only when the add is
     * reported as failed.
     */
    private boolean addWordBookRequested;


    private void bindContent() {
        // Skips the body when a Robust hot patch handles this method; every method here starts
        // with the same check.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17295, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only a non-empty list gets an adapter and shows the add-wrong-words button; otherwise
        // the button is hidden.
        if (FZUtils.isNotEmpty(viewModel.getWordTestCompleteData().getVocabularyList())) {
            CommonRecyclerAdapter<Vocabulary> commonRecyclerAdapter = new CommonRecyclerAdapter<Vocabulary>(viewModel.getWordTestCompleteData().getVocabularyList()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<Vocabulary> createItemViewHolder(int i) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 17300, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (proxyResult.isSupported) {
                        return (BaseViewHolder) proxyResult.result;
                    }
                    // Each row uses the same holder type regardless of view type.
                    return new WordTestVH();
                }
            };
            commonRecyclerAdapter.setOnItemClickListener((view, i) -> {
                if (PatchProxy.proxy(new Object[]{commonRecyclerAdapter, view, new Integer(i)}, this, changeQuickRedirect, false, 17296, new Class[]{CommonRecyclerAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                Vocabulary vocabulary = commonRecyclerAdapter.getItem(i);
                if (vocabulary != null) {
                    // Remembered so that later NextWordEvent posts continue from this row.
                    this.currentWordIndex = i;
                    WordBookRouter.openVocabularyLearn(vocabulary, this.viewModel.getWordTestCompleteData().getBookId());
                }
            });
            // Nested scrolling is disabled for the list, so it does not dispatch nested scroll
            // events to a parent.
            this.binding.rvVocabulary.setNestedScrollingEnabled(false);
            this.binding.rvVocabulary.setLayoutManager(new LinearLayoutManager(this.mActivity));
            this.binding.rvVocabulary.setAdapter(commonRecyclerAdapter);
            this.binding.btnAddWrongWords.setVisibility(View.VISIBLE);
        } else {
            this.binding.btnAddWrongWords.setVisibility(View.GONE);
        }
        WordTestCompleteData wordTestCompleteData = this.viewModel.getWordTestCompleteData();
        // In the count text, the bold 24dp dark-grey styling covers every character but the last,
        // which keeps the layout's default look. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE and
        // StyleSpan(1) is bold.
        SpannableString spannableString = new SpannableString(getString(R.string.module_wordbook_d_ge, Integer.valueOf(wordTestCompleteData.getTestCount())));
        spannableString.setSpan(new AbsoluteSizeSpan(24, true), 0, spannableString.length() - 1, 33);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannableString.length() - 1, 33);
        spannableString.setSpan(new StyleSpan(1), 0, spannableString.length() - 1, 33);
        this.binding.tvTestCount.setText(spannableString);
        // The percentage uses integer division after multiplying by 100, so 7 correct of 9 gives
        // 77. A test count of 0 yields 0 instead of dividing by zero. Unlike the count text, the
        // whole string is styled.
        SpannableString spannableString2 = new SpannableString(getString(R.string.module_wordbook_test_correct_rate, Integer.valueOf(wordTestCompleteData.getTestCount() == 0 ? 0 : (wordTestCompleteData.getCorrectCount() * 100) / wordTestCompleteData.getTestCount())));
        spannableString2.setSpan(new AbsoluteSizeSpan(24, true), 0, spannableString2.length(), 33);
        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannableString2.length(), 33);
        spannableString2.setSpan(new StyleSpan(1), 0, spannableString2.length(), 33);
        this.binding.tvCorrectRate.setText(spannableString2);
        // Duration is split into whole minutes and leftover seconds; for example, 125 gives 2 and
        // 5.
        int duration = (int) (wordTestCompleteData.getDuration() / 60);
        int duration2 = (int) (wordTestCompleteData.getDuration() % 60);
        SpannableString spannableString3 = new SpannableString(getString(R.string.module_wordbook_test_duration_d_d, Integer.valueOf(duration), Integer.valueOf(duration2)));
        // Highlight the minute and second numbers, skipping the one-character unit between them
        spannableString3.setSpan(new AbsoluteSizeSpan(24, true), 0, String.valueOf(duration).length(), 33);
        // End of the seconds digits, assuming the text begins with the minute digits. For 2 min 5
        // s the styled ranges are [0,1) and [2,3), and for 12 min 30 s they are [0,2) and [3,5).
        int length = String.valueOf(duration).length() + 1 + String.valueOf(duration2).length();
        spannableString3.setSpan(new AbsoluteSizeSpan(24, true), String.valueOf(duration).length() + 1, length, 33);
        spannableString3.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, String.valueOf(duration).length(), 33);
        spannableString3.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), String.valueOf(duration).length() + 1, length, 33);
        spannableString3.setSpan(new StyleSpan(1), 0, String.valueOf(duration).length(), 33);
        spannableString3.setSpan(new StyleSpan(1), String.valueOf(duration).length() + 1, length, 33);
        this.binding.tvTestDuration.setText(spannableString3);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17293, new Class[]{View.class}, Void.TYPE).isSupported) {
            // A patched click is still reported to the analytics helper before returning.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Views are matched by identity against the binding's fields; a view matching none is only
        // tracked.
        if (this.binding.imgBack == view) {
            this.mActivity.finish();
            TrackHelper.getInstance().trackPageClick("测试完成页", null, "按钮", "返回", null);
        } else if (this.binding.btnFinish == view) {
            this.mActivity.finish();
            TrackHelper.getInstance().trackPageClick("测试完成页", null, "按钮", "完成", null);
        } else if (this.binding.btnAddWrongWords == view) {
            // The buttons are swapped before the result is known, so review shows at once. The
            // success observer in onViewCreated only shows a toast, and its failure branch undoes
            // this swap.
            if (!this.addWordBookRequested) {
                this.addWordBookRequested = true;
                this.viewModel.addNewWordBook();
                this.binding.btnReview.setVisibility(View.VISIBLE);
                this.binding.btnAddWrongWords.setVisibility(View.GONE);
            }
        } else if (this.binding.btnShare == view) {
            WordTestCompleteData wordTestCompleteData = this.viewModel.getWordTestCompleteData();
            // The share page receives the values current at tap time, including the beat rate and
            // cover, which may still be unset.
            WordBookRouter.openTestCompleteShare(new TestCompleteShareData(wordTestCompleteData.getShareCover(), wordTestCompleteData.getBookName(), wordTestCompleteData.getBeatRate(), wordTestCompleteData.getTestCount(), wordTestCompleteData.getCorrectCount(), wordTestCompleteData.getDuration()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 17289, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Needed for onEvent to receive NextWordEvent posts.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 17290, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        this.binding = ModuleWordbookFragmentWordTestCompleteBinding.inflate(layoutInflater, viewGroup, false);
        this.binding.setClickListener(this);
        // The toolbar spacer takes the status bar's height, which pairs with the immersive status
        // bar set up by the host activity.
        ViewGroup.LayoutParams layoutParams = this.binding.spaceToolbar.getLayoutParams();
        layoutParams.height = SystemBarHelper.getStatusBarHeight((Context) this.mActivity);
        this.binding.spaceToolbar.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams2 = this.binding.imgCover.getLayoutParams();
        // The cover height keeps a 375:234 width-to-height ratio of the screen width; a 1080 px
        // wide screen gives 1080*234/375 = 673 px after integer division.
        layoutParams2.height = (FZUtils.getScreenWidth(this.mActivity) * 234) / 375;
        this.binding.imgCover.setLayoutParams(layoutParams2);
        ViewGroup.LayoutParams layoutParams3 = this.binding.imgReportBg.getLayoutParams();
        // The report background is the screen width less 24dp, at a 350:190 ratio; at 1080 px wide
        // and 3x density that is (1080-72)*190/350 = 547 px.
        layoutParams3.height = ((FZUtils.getScreenWidth(this.mActivity) - FZUtils.dpToPx(this.mActivity, 24)) * 190) / 350;
        this.binding.imgReportBg.setLayoutParams(layoutParams3);
        this.waitDialog = new WaitDialog(this.mActivity);
        // The placeholder's click handler asks the view model to fetch again.
        this.placeHolderView = Injection.createPlaceHolderView(this.mActivity, view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17299, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.viewModel.fetchData();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The placeholder is added last to the root layout so it draws over the content. The back
        // button is then raised above it so it stays tappable while the placeholder shows.
        this.binding.rootLayout.addView(this.placeHolderView.getView());
        this.binding.imgBack.bringToFront();
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17292, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    // Opens the next word of the list when asked to move on
    @Subscribe
    public void onEvent(NextWordEvent nextWordEvent) {
        if (PatchProxy.proxy(new Object[]{nextWordEvent}, this, changeQuickRedirect, false, 17294, new Class[]{NextWordEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        List<Vocabulary> vocabularyList = this.viewModel.getWordTestCompleteData().getVocabularyList();
        int i = this.currentWordIndex + 1;
        // A word is opened only when one follows the current index; with 3 words and index 1 it
        // opens index 2, and at index 2 it does nothing.
        if (vocabularyList.size() > i) {
            int i2 = this.currentWordIndex + 1;
            this.currentWordIndex = i2;
            WordBookRouter.openVocabularyLearn(vocabularyList.get(i2), this.viewModel.getWordTestCompleteData().getBookId());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 17291, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        // Scoped to the activity's store with the same factory, so this is the instance the
        // activity filled in its onCreate.
        this.viewModel = new ViewModelProvider(requireActivity().getViewModelStore(), ViewModelFactory.getInstance()).get(WordTestCompleteViewModel.class);
        this.viewModel.loadingState.observe(getViewLifecycleOwner(), loadingState -> {
            if (PatchProxy.proxy(new Object[]{loadingState}, this, changeQuickRedirect, false, 17298, new Class[]{LoadingState.class}, Void.TYPE).isSupported) {
                return;
            }
            // Modal states toggle the wait dialog, LOADING shows the placeholder's loading view,
            // SHOW_CONTENT reveals and binds the content, and any other state is ignored.
            switch (loadingState) {
                case MODAL_LOADING:
                    this.waitDialog.show();
                    break;
                case MODAL_DISMISS:
                    this.waitDialog.dismiss();
                    break;
                case LOADING:
                    this.placeHolderView.showLoading();
                    break;
                case SHOW_CONTENT:
                    this.placeHolderView.hide();
                    this.binding.layoutContent.setVisibility(View.VISIBLE);
                    // Content is bound only on this state, so the view model must already hold its
                    // data when it is emitted.
                    bindContent();
                    break;
                default:
                    break;
            }
        });
        this.viewModel.isAddNewWordBookSuccess.observe(getViewLifecycleOwner(), value -> {
            if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17297, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            if (value) {
                ToastUtils.show(R.string.module_wordbook_add_new_word_book_success);
            } else {
                // On failure the flag is cleared and the buttons are swapped back so another tap
                // can retry.
                this.addWordBookRequested = false;
                this.binding.btnReview.setVisibility(View.GONE);
                this.binding.btnAddWrongWords.setVisibility(View.VISIBLE);
            }
        });
        // The binding gets the view lifecycle owner and the view model for any layout expressions.
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        this.binding.setViewModel(this.viewModel);
        // Called after both observers are attached and the binding is set up.
        this.viewModel.fetchData();
        TrackHelper.getInstance().trackPageBrowse("测试完成页", null, null, null);
    }
}

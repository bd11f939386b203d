/*
 * Shows the new-words book screen: a statistics header with two action panels sits above a
 * three-tab pager of word lists, and list states from the shared presenter are forwarded to
 * whichever tab page is current. All three WordsListFragment pages share one presenter. Every list
 * callback picks its page by using the presenter's getWordCount() value as an index into
 * fragments, so that value must stay within 0..2. onResume asks the presenter for statistics and a
 * reload, and showStatistics fills the header and stores the flags that onClick reads to decide
 * where a panel tap leads. Clicks, tab changes, page entry and stay time are reported through
 * FZSensorsTrack.
 */
package refactor.business.nwords;

import com.prilavex.peiyin.R;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.nwords.contract.FZNewWordsContract;
import refactor.business.nwords.model.bean.FZNewWordsStatisticalBean;
import refactor.common.base.FZBaseFragment;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 生词本
 */
public class NewWordsFragment extends FZBaseFragment<FZNewWordsContract.Presenter> implements FZNewWordsContract.View,
        View.OnClickListener {
    /**
     * Every PatchProxy.proxy call in this class checks this field. When a patch reports the call
     * as supported, the method returns at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_grasp)
    TextView tvGrasp;
    @BindView(R.id.tv_learning)
    TextView tvLearning;
    @BindView(R.id.tv_unlearn)
    TextView tvUnlearn;
    @BindView(R.id.tv_new_words_info)
    TextView tvNewWordsInfo;
    @BindView(R.id.tv_review_info)
    TextView tvReviewInfo;
    @BindView(R.id.tv_review_setting)
    TextView tvReviewSetting;
    @BindView(R.id.iv_review_complete)
    ImageView ivReviewComplete;
    @BindView(R.id.top_bar)
    SlidingTabLayout topBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.view_bg_thesaurus)
    View viewBgThesaurus;
    @BindView(R.id.view_bg_evaluation)
    View viewBgEvaluation;
    @BindView(R.id.iv_thesaurus_arrow)
    ImageView ivThesaurusArrow;
    @BindView(R.id.iv_evaluation_arrow)
    ImageView ivEvaluationArrow;

    /**
     * Holds the pages for tabs 0..2, created once and reused by the adapter. The list index is the
     * tab position, so its order must match the titles added in onCreateView.
     */
    private ArrayList<WordsListFragment> fragments;
    /**
     * Copied from the latest statistics. While it is false, a tap on the thesaurus panel does
     * nothing.
     */
    private boolean haveNewWords;
    /**
     * Also copied from the statistics. A value of 1 sends an evaluation-panel tap to settings and
     * 2 sends it to review; 0 (before any statistics arrive) and any other value do nothing.
     */
    private int stageType;

    Unbinder unbinder;
    /**
     * Read from the host activity's intent extra "from" in onCreateView, then passed on to browse
     * events and to the learn screens.
     */
    String pageFrom;
    /**
     * Set in onCreate; onDestroy measures the stay time from it.
     */
    long startTime;

    /**
     * The selected tab gets 16sp bold text and every other tab gets 14sp regular text. For
     * example, pos 2 turns tabs 0 and 1 to 14sp. A pos outside 0..tabCount-1 leaves every tab
     * regular.
     */
    private void updateTabStyles(int pos) {
        if (PatchProxy.proxy(new Object[]{pos}, this, changeQuickRedirect, false, 42532, new Class[]{Integer
                .TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < topBar.getTabCount(); i++) {
            TextView tabAt = topBar.getTitleView(i);
            if (i == pos) {
                tabAt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tabAt.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tabAt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tabAt.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * Sends an app_page_click event with the fixed page name and a click event type. Every caller
     * in this class passes null as relationalContent.
     */
    private void trackClickEvent(String elementType, String elementContent, String relationalContent) {
        if (PatchProxy.proxy(new Object[]{elementType, elementContent,
                relationalContent}, this, changeQuickRedirect, false, 42530, new Class[]{String.class, String.class,
                String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", "智能生词本");
        map.put("event_type", "点击");
        map.put("elements_type", elementType);
        map.put("elements_content", elementContent);
        map.put("elements_relational_content", relationalContent);
        FZSensorsTrack.track("app_page_click", map);
    }

    /**
     * stay_time is added only when stayTime is positive, so the entry event sent from onCreate
     * with -1 carries no stay_time. page_from is included as it stands, even when it is null.
     */
    private void trackBrowseEvent(String eventType, int stayTime) {
        if (PatchProxy.proxy(new Object[]{eventType, stayTime}, this, changeQuickRedirect, false, 42531, new Class[]
                {String.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", "智能生词本");
        map.put("event_type", eventType);
        if (stayTime > 0) map.put("stay_time", stayTime);
        map.put("page_from", pageFrom);
        FZSensorsTrack.track("app_page_browse", map);
    }

    /**
     * Notifies the current page only when the presenter holds no words at all.
     */
    public void onWordsEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42528, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (mPresenter.getWords().isEmpty()) fragments.get(mPresenter.getWordCount()).onWordsEmpty();
    }

    public void onWordsRefreshed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42529, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        fragments.get(mPresenter.getWordCount()).onWordsRefreshed();
    }

    public void onWordsReady() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42527, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Returns unless the word list is empty and nothing more can be loaded. For example, empty
        // words with hasMore() true still wait for the next load, and the page is not told.
        if (!mPresenter.getWords().isEmpty() || mPresenter.hasMore()) return;
        //没有可展示的词语，也没有更多数据
        fragments.get(mPresenter.getWordCount()).onWordsReady();
    }

    @Override
    public void showEmpty() {

    }

    /**
     * The list states go to the page of the current tab.
     */
    private WordsListFragment currentPage() {
        return fragments.get(mPresenter.getWordCount());
    }

    @Override
    public void showLoading() {
        // The pager makes a tab's page after this page's view, and each page then subscribes again: until its view
        // exists, a page has no loading to show.
        if (currentPage().getView() != null) {
            currentPage().showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Unlike showLoading, there is no view check here, so the call always reaches the current
        // page.
        currentPage().hideLoading();
    }

    @Override
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        currentPage().setLoadMoreEnabled(loadMoreEnabled);
    }

    @Override
    public void showList(boolean isHasMore) {
        // Both the page update and the empty-list check run through onDataChanged.
        onDataChanged(isHasMore);
    }

    @Override
    public void showError() {
        currentPage().showError();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The patched branch still reports the click to the auto-track helper before returning, so
        // tracking happens on both paths.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42524, new Class[]{View.class},
                Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (ivBack == v) {
            finish();
        } else if (tvSetting == v) {
            mActivity.startActivity(NewWordsSettingActivity.createIntent(mActivity));
            // The settings screen opens through the host activity's startActivity, while the learn
            // screens below use the fragment's own startActivity.
            trackClickEvent("按钮", "设置", null);
        } else if (viewBgThesaurus == v) {
            //有新词时才进入学习
            if (haveNewWords) {
                trackClickEvent("按钮", "新词学习", null);
                // Mode 1 here and mode 2 for review below select what WordsLearnActivity shows, as
                // the tracked labels name them. The trailing null is passed straight through.
                startActivity(WordsLearnActivity.createTypedWordsIntent(mActivity, pageFrom, 1, null));
            }
        } else if (viewBgEvaluation == v) {
            if (stageType == 1) {
                //跳转到设置
                trackClickEvent("按钮", "复习设置", null);
                mActivity.startActivity(NewWordsSettingActivity.createIntent(mActivity));
            } else if (stageType == 2) {
                //可以复习
                trackClickEvent("按钮", "词汇复习", null);
                startActivity(WordsLearnActivity.createTypedWordsIntent(mActivity, pageFrom, 2, null));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The list exists from construction, so the emptiness check in onCreateView never meets null.
     */
    public NewWordsFragment() {
        fragments = new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 42518, new Class[]
                {Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Entry time and the browse event are taken once per fragment instance, not once per view
        // creation.
        startTime = System.currentTimeMillis();
        trackBrowseEvent("浏览", -1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container,
                savedInstanceState}, this, changeQuickRedirect, false, 42520, new Class[]{LayoutInflater.class,
                ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The layout is attached to container later by the fragment system, so attachToRoot is
        // false.
        View view = inflater.inflate(R.layout.fragment_new_words, container, false);
        unbinder = ButterKnife.bind(NewWordsFragment.this, view);
        List<String> stringList = new ArrayList<>();
        pageFrom = getActivity().getIntent().getStringExtra("from");
        stringList.add("未学习");
        stringList.add("学习中");
        stringList.add("已掌握");
        // onCreateView can run again for the same instance after onDestroyView. Without this
        // check, each rebuilt view would add three more pages.
        if (fragments.isEmpty()) {
            // The constructor arguments differ from the tab positions: position 1 gets 2 and
            // position 2 gets 1, so the argument is not the tab index.
            fragments.add(new WordsListFragment(0, mPresenter));
            fragments.add(new WordsListFragment(2, mPresenter));
            fragments.add(new WordsListFragment(1, mPresenter));
        }
        // The adapter reads fragments directly, so the pages must be added before this line.
        viewPager.setAdapter(new LearnListFragmentAdapter(getChildFragmentManager()));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                if (PatchProxy.proxy(new Object[]{i}, this, changeQuickRedirect, false, 42535, new Class[]{Integer
                        .TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The presenter is told the new position first. It is then asked to reload if it
                // has no words, and the page itself refreshes its list.
                mPresenter.markPosition(i);
                if (mPresenter.getWords().isEmpty()) mPresenter.reload();
                fragments.get(i).refreshList();
                String content;
                // The position maps to the titles in stringList. Any position other than 1 or 2 is
                // reported as 未学习.
                if (i == 1) {
                    content = "学习中";
                } else if (i == 2) {
                    content = "已掌握";
                } else {
                    content = "未学习";
                }
                trackClickEvent("tab", content, null);
                updateTabStyles(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // A limit of 3 with only three pages keeps every page attached, so switching tabs never
        // destroys a page or its list.
        viewPager.setOffscreenPageLimit(3);
        // The String[1] argument only supplies the element type; toArray returns a new array
        // holding all three titles.
        topBar.setViewPager(viewPager, stringList.toArray(new String[1]));
        // Bolds the first tab as soon as the tabs exist, before any page-change callback has
        // fired.
        updateTabStyles(0);

        ivBack.setOnClickListener(this);
        tvSetting.setOnClickListener(this);
        viewBgThesaurus.setOnClickListener(this);
        viewBgEvaluation.setOnClickListener(this);

        new SettingDialog(mActivity, mPresenter);
        return view;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42519, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        super.onDestroy();
        // Elapsed seconds are rounded up. For example, 2300 ms gives 2.3; the whole-second count
        // is 2, the difference 0.3 is above 0, so 3.3 is passed and truncated to 3. Exactly 2000
        // ms passes 2.
        float stayTime = (System.currentTimeMillis() - startTime) / 1000f;
        // 不足一秒的部分按一秒计
        trackBrowseEvent("停留", (int) (stayTime - (System.currentTimeMillis() - startTime) / 1000L > 0f
                ? stayTime + 1f : stayTime));
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42523, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        super.onDestroyView();
        // Nulls every bound view field (see NewWordsFragment_ViewBinding.unbind). Calling unbind a
        // second time throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42522, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        super.onResume();
        // Runs on every return to this screen, for example after the settings or learn activity
        // closes, so the counts and the word list show changes made there.
        mPresenter.loadStatistics();
        mPresenter.reload();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 42521, new
                Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        updateTabStyles(0);
    }

    public void onDataChanged(boolean updated) {
        if (PatchProxy.proxy(new Object[]{new Byte(updated ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                42526, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The page learns whether more can load from the presenter's hasMore(). The
        // empty-and-exhausted check in onWordsReady then follows.
        fragments.get(mPresenter.getWordCount()).onDataChanged(mPresenter.hasMore());
        onWordsReady();
    }

    @Override
    public void showStatistics(FZNewWordsStatisticalBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 42525, new Class[]{FZNewWordsStatisticalBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null bean leaves the header and both click flags unchanged.
        if (bean == null) return;
        tvTotal.setText(bean.total);
        tvGrasp.setText(bean.grasps);
        tvLearning.setText(bean.learnings);
        tvUnlearn.setText(bean.no_learnings);

        tvNewWordsInfo.setText(bean.getNewWords());
        // The review-setting prompt and the review info are mutually exclusive: exactly one of the
        // two is visible.
        tvReviewSetting.setVisibility(bean.isReviewSetting() ? View.VISIBLE : View.GONE);
        tvReviewInfo.setVisibility(bean.isReviewSetting() ? View.GONE : View.VISIBLE);
        tvReviewInfo.setText(bean.getReviewWords());
        ivReviewComplete.setVisibility(bean.isReviewComplete() ? View.VISIBLE : View.GONE);

        ivThesaurusArrow.setVisibility(bean.isHaveNewWords() ? View.VISIBLE : View.GONE);
        ivEvaluationArrow.setVisibility(bean.isHevReviewWords() ? View.VISIBLE : View.GONE);

        // Stored last, for onClick to read on the next panel tap.
        haveNewWords = bean.isHaveNewWords();
        stageType = bean.getType();
    }

    /**
     * Serves the prebuilt pages from fragments instead of creating new ones, so the page count and
     * order follow that list.
     */
    public class LearnListFragmentAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LearnListFragmentAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42537,
                    new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Always 3 once onCreateView has filled the list.
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false,
                    42536, new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            // Returns the same instance every time. FragmentPagerAdapter asks for it only when the
            // child fragment manager does not already hold that page.
            return fragments.get(position);
        }
    }
}

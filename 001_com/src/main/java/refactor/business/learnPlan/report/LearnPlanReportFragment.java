/*
 * Fills a learning-plan report screen once the presenter delivers a report. onCreateView inflates
 * and binds the views, and onDestroyView releases them. showReport then hides the loading spinner,
 * reveals the scroll view, and fills in the header, a count grid, a month-by-month completion
 * pager, two horizontal daily lists, score rings and appended best/worst dub cards. The completion
 * pager reads its pages from the presenter's getCompletionPages, and the share button reads the
 * report from getReport. VIP status decides whether real scores appear or placeholders with an
 * upgrade button.
 */
package refactor.business.learnPlan.report;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.lib.loginshare.share.ShareEntity;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.ShareUtils;
import com.milo.rxactivitylib.ActivityOnResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pl.droidsonroids.gif.GifTextView;

import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.login.model.FZUser;
import refactor.business.me.activity.FZVipPayActivity;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZIndicatorView;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZTimeUtils;
import refactor.common.utils.FZVipViewUtils;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 学习报告
 */

public class LearnPlanReportFragment extends FZBaseFragment<LearnPlanReportContract.Presenter> implements LearnPlanReportContract.View {

    /**
     * Created on the first share tap and reused for every later tap.
     */
    private ShareUtils shareUtils;
    @BindView(R.id.layout_root)
    ViewGroup  mLayoutRoot;
    @BindView(R.id.sv_root)
    ScrollView mSvRoot;
    @BindView(R.id.img_check)
    protected ImageView       mImgCheck;
    @BindView(R.id.img_head)
    ImageView                 mImgHead;
    @BindView(R.id.Tv_name)
    GifTextView               mTvName;
    @BindView(R.id.tv_time)
    protected TextView        mTvTime;
    @BindView(R.id.tv_progress_count)
    TextView                  mTvProgressCount;
    @BindView(R.id.tv_progress_percent)
    TextView                  mTvProgressPercent;
    @BindView(R.id.pb_complete)
    ProgressBar               mPbComplete;
    @BindView(R.id.rv_count)
    RecyclerView              mRvCount;
    @BindView(R.id.tv_month)
    TextView                  mTvMonth;
    @BindView(R.id.indicator_view)
    FZIndicatorView           mIndicatorView;
    @BindView(R.id.vp_completion)
    ViewPager                 mVpCompletion;
    @BindView(R.id.tv_title_daily_completion)
    TextView                  mTvTitleDailyCompletion;
    @BindView(R.id.tv_title_daily_dub_count)
    TextView                  mTvTitleDailyDubCount;
    @BindView(R.id.rv_daily_dub)
    RecyclerView              mRvDailyDub;
    @BindView(R.id.tv_title_daily_dub_duration)
    TextView                  mTvTitleDailyDubDuration;
    @BindView(R.id.rv_daily_dub_duration)
    RecyclerView              mRvDailyDubDuration;
    @BindView(R.id.tv_title_complete_progress)
    TextView                  mTvTitleCompleteProgress;
    @BindView(R.id.tv_share)
    TextView                  mTvShare;
    @BindView(R.id.progress)
    ProgressBar               mProgressBar;
    @BindView(R.id.layout_duration_scale)
    LinearLayout              mLayoutDurationScale;
    @BindView(R.id.tv_max_score)
    TextView                  mTvMaxScore;
    @BindView(R.id.tv_min_score)
    TextView                  mTvMinScore;
    @BindView(R.id.tv_avg_score)
    TextView                  mTvAvgScore;
    @BindView(R.id.layout_title_score)
    LinearLayout              mLayoutTitleScore;
    @BindView(R.id.img_open_vip)
    ImageView                 mImgOpenVip;
    @BindView(R.id.tv_open_vip_tip)
    TextView                  mTvOpenVipTip;
    @BindView(R.id.view_ring_max_score)
    ScoreRingView mViewRingMaxScore;
    @BindView(R.id.view_ring_min_score)
    ScoreRingView mViewRingMinScore;
    @BindView(R.id.view_ring_avg_score)
    ScoreRingView mViewRingAvgScore;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;

    /**
     * Built from the report on the first share tap only; later taps reuse it unchanged, even if
     * the presenter's report has changed since.
     */
    private ShareEntity shareEntity;

    public int getLayoutId() {
        return R.layout.fragment_learn_plan_report;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, so no callback may touch views after the view is
        // destroyed.
        unbinder.unbind();
    }

    @Override
    public void showReport(LearnPlanReport learnPlanReport) {
        // The spinner is hidden and the content revealed before binding, so the binding steps
        // below fill an already visible layout.
        mProgressBar.setVisibility(View.GONE);
        mSvRoot.setVisibility(View.VISIBLE);
        bindHeader(learnPlanReport);
        setupCountList(learnPlanReport);
        setupCompletionPager();
        setupDailyDubList(learnPlanReport);
        setupDailyDubDurationList(learnPlanReport);
        bindScores(learnPlanReport);
        // This step appends new cards to mLayoutRoot, and nothing here removes earlier ones, so
        // each call to showReport adds another set.
        addScoreShowViews(learnPlanReport);

        // Reports whether today's plan is finished, using the report's isCompleted flag.
        FZSensorsTrack.trackEventWithPairs("myplan_daily_finish", "is_finish", learnPlanReport.isCompleted());
    }


    /**
     * Builds six tiles in a 3-column grid: totals of courses, duration and mistakes fill the first
     * row, and finished courses, finished duration and new words fill the second.
     */
    private void setupCountList(final LearnPlanReport learnPlanReport) {

        List<LearnPlanReportCount> counts = new ArrayList<>();
        counts.add(new LearnPlanReportCount(getString(R.string.total_training), getString(R.string.article), learnPlanReport.total_courses));
        counts.add(new LearnPlanReportCount(getString(R.string.total_duration), getString(R.string.minute), learnPlanReport.getTotalDurations()));
        counts.add(new LearnPlanReportCount(getString(R.string.mistakes_in_total), getString(R.string.article), learnPlanReport.error_words, 2));
        counts.add(new LearnPlanReportCount(getString(R.string.finish_training), getString(R.string.article), learnPlanReport.finish_courses));
        counts.add(new LearnPlanReportCount(getString(R.string.finish_duration), getString(R.string.minute), learnPlanReport.getFinishDurations()));
        counts.add(new LearnPlanReportCount(getString(R.string.new_word), getString(R.string.article), learnPlanReport.new_words, 1));
        CommonRecyclerAdapter<LearnPlanReportCount> adapter =
                new CommonRecyclerAdapter<LearnPlanReportCount>(counts) {
                    @Override
                    public BaseViewHolder<LearnPlanReportCount> createItemViewHolder(int viewType) {
                        return new LearnPlanReportCountVH();
                    }
                };
        mRvCount.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mRvCount.setAdapter(adapter);
        // With nested scrolling off, the grid moves with the outer ScrollView instead of scrolling
        // on its own.
        mRvCount.setNestedScrollingEnabled(false);
    }

    /**
     * Builds one RecyclerView per month page up front and hands them all to the ViewPager, with
     * the month title and indicator kept in step with the selected page.
     */
    private void setupCompletionPager() {

        List<RecyclerView> pages = new ArrayList<>();
        String[] monthNames = getResources().getStringArray(R.array.calendar_month_names);
        // Requires at least one page holding at least one day, or get(0) throws; the first day's
        // month labels the initial page.
        LearnPlanReport.DailyCompletion dailyCompletion = mPresenter.getCompletionPages().get(0).get(0);
        // Months run 1 to 12 and index a zero-based array, so month 3 reads monthNames[2].
        mTvMonth.setText(getString(R.string.calendar_month_title, monthNames[dailyCompletion.month - 1]));
        // One indicator dot per page, spaced 3dp apart.
        mIndicatorView.setCount(mPresenter.getCompletionPages().size());
        mIndicatorView.setSpacing(FZScreenUtils.dp2px(mActivity, 3));
        for (int i = 0; i < mPresenter.getCompletionPages().size(); i++) {
            RecyclerView page = new RecyclerView(mActivity);
            CommonRecyclerAdapter<LearnPlanReport.DailyCompletion> adapter = new CommonRecyclerAdapter<LearnPlanReport.DailyCompletion>(mPresenter.getCompletionPages().get(i)) {
                @Override
                public BaseViewHolder<LearnPlanReport.DailyCompletion> createItemViewHolder(int viewType) {
                    return new LearnPlanReportCompelationVH();
                }
            };
            // Seven columns give one grid row per week.
            page.setLayoutManager(new GridLayoutManager(mActivity, 7));
            page.setAdapter(adapter);
            page.setNestedScrollingEnabled(false);
            pages.add(page);
        }
        CompletionAdapter completionAdapter = new CompletionAdapter(pages);
        mVpCompletion.setAdapter(completionAdapter);
        // Page height is only adjusted here, on selection, so the first page keeps whatever height
        // the layout gives the pager.
        mVpCompletion.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mIndicatorView.setSelectedIndex(position);
                LearnPlanReport.DailyCompletion dailyCompletion = mPresenter.getCompletionPages().get(position).get(0);
                mTvMonth.setText(getString(R.string.calendar_month_title, monthNames[dailyCompletion.month - 1]));

                // pages with more than five weeks need a taller pager
                ViewGroup.LayoutParams layoutParams = mVpCompletion.getLayoutParams();
                // More than 35 cells means a sixth row of 7; for example 36 to 42 cells get 240dp,
                // while 35 cells get 200dp.
                if (mPresenter.getCompletionPages().get(position).size() > 35) {
                    layoutParams.height = FZScreenUtils.dp2px(mActivity, 240);
                } else {
                    layoutParams.height = FZScreenUtils.dp2px(mActivity, 200);
                }
                mVpCompletion.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Finds the largest daily finish count so every bar can be scaled against the same maximum.
     * For example, counts 2, 5 and 3 give 5 to each holder. A null list or all-zero counts leave
     * the maximum at 0.
     */
    private void setupDailyDubList(LearnPlanReport learnPlanReport) {

        int maxFinish = 0;
        final List<LearnPlanReport.DailyCompletion> dailyCompletions = learnPlanReport.daily_completion;
        if (dailyCompletions != null) {
            for (LearnPlanReport.DailyCompletion completion : dailyCompletions) {
                if (completion.daily_finish_nums > maxFinish) {
                    maxFinish = completion.daily_finish_nums;
                }
            }
        }
        // The anonymous adapter can only capture a final local, hence this copy of the loop
        // result.
        final int maxDailyFinish = maxFinish;
        CommonRecyclerAdapter<LearnPlanReport.DailyCompletion> adapter =
                new CommonRecyclerAdapter<LearnPlanReport.DailyCompletion>(learnPlanReport.daily_completion) {
                    @Override
                    public BaseViewHolder<LearnPlanReport.DailyCompletion> createItemViewHolder(int viewType) {
                        return new LearnPlanReportColumnDubCountVH(maxDailyFinish);
                    }
                };
        mRvDailyDub.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRvDailyDub.setAdapter(adapter);
    }

    /**
     * Uses the same daily_completion list as the dub-count bars; no shared maximum is computed
     * here, so each duration holder works from its own item alone.
     */
    private void setupDailyDubDurationList(LearnPlanReport learnPlanReport) {

        CommonRecyclerAdapter<LearnPlanReport.DailyCompletion> adapter =
                new CommonRecyclerAdapter<LearnPlanReport.DailyCompletion>(learnPlanReport.daily_completion) {
                    @Override
                    public BaseViewHolder<LearnPlanReport.DailyCompletion> createItemViewHolder(int viewType) {
                        return new LearnPlanReportColumnDubDurationVH();
                    }
                };
        mRvDailyDubDuration.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRvDailyDubDuration.setAdapter(adapter);
    }

    /**
     * VIP users see their real max, min and average scores, both as text and as ring progress.
     * Other users see placeholder text, full rings and an upgrade button that opens the pay
     * screen.
     */
    private void bindScores(LearnPlanReport report) {
        if (FZLoginManager.getInstance().getUser().isVip()) {
            mTvOpenVipTip.setVisibility(View.GONE);
            mImgOpenVip.setVisibility(View.GONE);
            mTvMaxScore.setText(getString(R.string.score_holder, report.max_score));
            mTvMinScore.setText(getString(R.string.score_holder, report.min_score));
            mTvAvgScore.setText(getString(R.string.score_holder, report.avg_score));
            mViewRingMaxScore.setProgress(report.max_score);
            mViewRingMinScore.setProgress(report.min_score);
            mViewRingAvgScore.setProgress(report.avg_score);
        } else {
            mTvOpenVipTip.setVisibility(View.VISIBLE);
            mImgOpenVip.setImageResource(R.drawable.ic_vip_btn);
            mImgOpenVip.setVisibility(View.VISIBLE);
            mImgOpenVip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // startForResultWithCallback needs an AppCompatActivity; with any other host
                    // the tap does nothing.
                    if (mActivity instanceof AppCompatActivity) {
                        FZVipPayActivity.createJumpIntent(mActivity, getHoldingActivity().getJumpFrom(), null, null)
                                .startForResultWithCallback((AppCompatActivity) mActivity, 1, new ActivityOnResult.Callback() {
                                    @Override
                                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                        // Only the outcome is tracked, with success meaning
                                        // RESULT_OK; the report shown on this screen is not
                                        // redrawn.
                                        FZSensorsTrack.trackEventWithPairs("test_report_openmembership_click", "payment_success", resultCode == Activity.RESULT_OK);
                                    }
                                });
                    }
                }
            });
            mTvMaxScore.setText(R.string.default_score_number);
            mTvMinScore.setText(R.string.default_score_number);
            mTvAvgScore.setText(R.string.default_score_number);
            // Only the min ring gets these two colours, and only for non-VIP users.
            mViewRingMinScore.setColors(ContextCompat.getColor(mActivity, R.color.color_ffbf0174), ContextCompat.getColor(mActivity, R.color.color_ffbe0075));
            // A progress of 100 draws every ring full behind the placeholder text.
            mViewRingMaxScore.setProgress(100);
            mViewRingMinScore.setProgress(100);
            mViewRingAvgScore.setProgress(100);
        }
        // Runs in both branches, after the text is set, because shrinking works on whatever text
        // is currently in the view.
        shrinkLastCharacter(mTvMaxScore);
        shrinkLastCharacter(mTvMinScore);
        shrinkLastCharacter(mTvAvgScore);
    }

    /**
     * Appends a best-score card and a worst-score card to the end of mLayoutRoot. For VIP users a
     * card appears only when its show exists and has a picture. Non-VIP users always get both
     * cards, bound even when the show is null.
     */
    private void addScoreShowViews(LearnPlanReport report) {

        boolean isVip = FZLoginManager.getInstance().getUser().isVip();

        if ((report.max_score_show != null && report.max_score_show.pic != null) || !isVip) {
            LearnPlanReportShowVH scoreShowVH = new LearnPlanReportShowVH(getString(R.string.best_dubbess));
            scoreShowVH.attach(LayoutInflater.from(mActivity).inflate(scoreShowVH.getLayoutId(), mLayoutRoot, false));
            scoreShowVH.bindData(report.max_score_show, 0);
            mLayoutRoot.addView(scoreShowVH.getItemView());
            scoreShowVH.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only VIP users can open the show. For them the outer condition guarantees
                    // max_score_show is non-null, but show_id must parse as an integer or parseInt
                    // throws NumberFormatException.
                    if (isVip) {
                        startActivity(FZShowDubActivity.newIntent(Integer.parseInt(report.max_score_show.show_id)));
                    }
                }
            });
        }

        if ((report.min_score_show != null && report.min_score_show.pic != null) || !isVip) {
            LearnPlanReportShowVH scoreShowVH = new LearnPlanReportShowVH(getString(R.string.worst_dubbess));
            scoreShowVH.attach(LayoutInflater.from(mActivity).inflate(scoreShowVH.getLayoutId(), mLayoutRoot, false));
            scoreShowVH.bindData(report.min_score_show, 0);
            mLayoutRoot.addView(scoreShowVH.getItemView());

            scoreShowVH.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same rule as the best-score card: VIP only, and show_id must be numeric.
                    if (isVip) {
                        startActivity(FZShowDubActivity.newIntent(Integer.parseInt(report.min_score_show.show_id)));
                    }
                }
            });
        }
    }

    /**
     * Serves prebuilt RecyclerViews: instantiateItem adds the stored page to the pager, and
     * destroyItem removes it again. The same instance is reused the next time that position is
     * shown.
     */
    public class CompletionAdapter extends PagerAdapter {

        private List<RecyclerView> pages;

        CompletionAdapter(List<RecyclerView> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {

            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            // The key returned by instantiateItem is the page view itself, so plain identity is
            // enough to match them.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height, so each page
            // sizes to its grid rows.
            container.addView(pages.get(position), new ViewGroup.LayoutParams(-1, -2));
            return pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView(pages.get(position));
        }
    }

    /**
     * Single accessor for the finished-course count; bindHeader reads it three times.
     */
    public int getFinishCourses(LearnPlanReport learnPlanReport) {
        return learnPlanReport.finish_courses;
    }

    public void bindHeader(LearnPlanReport learnPlanReport) {
        // The "M/d" pattern gives ranges such as 3/1-3/7. The Locale is fixed so formatting does
        // not follow the device setting.
        SimpleDateFormat sf = new SimpleDateFormat("M/d", Locale.CHINA);
        FZUser user = getUser();
        mTvName.setText(user.nickname);
        FZVipViewUtils.setVipStyle(mTvName, user.isVip());
        mTvName.setTextColor(Color.WHITE);
        FZImageLoadHelper.create().loadImage(mActivity, mImgHead, user.avatar);
        // Both timestamps go through normalizeToMillis before being wrapped in a Date.
        String time = sf.format(new Date(FZTimeUtils.normalizeToMillis(learnPlanReport.start_time))) + "-" + sf.format(new Date(FZTimeUtils.normalizeToMillis(learnPlanReport.end_time)));
        mTvTime.setText(time);
        String progress = getFinishCourses(learnPlanReport) + "/" + learnPlanReport.total_courses;
        mTvProgressCount.setText(progress);
        // The percentage is truncated, not rounded: 7 of 9 gives 77.7, which becomes 77. With
        // total_courses of 0, the double division yields NaN for 0 finished (cast to 0) or
        // Infinity otherwise (cast to Integer.MAX_VALUE).
        int percent = (int) (getFinishCourses(learnPlanReport) * 1.0 / learnPlanReport.total_courses * 100);
        String percentString = getString(R.string.finish_percent, percent);
        mTvProgressPercent.setText(percentString);
        mPbComplete.setMax(learnPlanReport.total_courses);
        mPbComplete.setProgress(getFinishCourses(learnPlanReport));
        // Truncation means the check icon only appears when every course is finished; 99.9 percent
        // shows as 99 and hides it.
        mImgCheck.setVisibility(percent == 100 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tv_share)
    public void onViewClicked() {
        // Nothing happens on tap until the presenter holds a report.
        LearnPlanReport report = mPresenter.getReport();

        if (report != null) {
            if (shareEntity == null) {
                shareEntity = new ShareEntity();
                shareEntity.imageUrl = report.share_pic;
                shareEntity.targetUrl = report.share_url;
                shareEntity.summary = report.share_description;
                shareEntity.title = report.share_title;
            }
            if (shareUtils == null) {
                shareUtils = new ShareUtils(mActivity, shareEntity);
            }
            shareUtils.showShareDialog();
            // plan_type "2" is labelled 官方 and anything else 个性. The plan name comes from the
            // hosting activity's "title" intent extra.
            FZSensorsTrack.trackEventWithPairs("learning_plan_reportpage", "learning_plan_type", "2".equals(report.plan_type) ? "官方" : "个性", "learning_plan_name", mActivity.getIntent().getStringExtra("title"));
        }
    }

    /*评分最后一个字符字号小一号*/
    private void shrinkLastCharacter(TextView textView) {

        // Sets a smaller absolute size on the last character only. For example, text of length 3
        // gets the span over index 2 to 3. Empty text would make the start -1 and setSpan would
        // throw, so each score view must already hold at least one character.
        SpannableString shrinkStr = new SpannableString(textView.getText());
        shrinkStr.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.score_holder_text_font)), shrinkStr.length() - 1, shrinkStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(shrinkStr);
    }
}

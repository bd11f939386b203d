/*
 * Shows a learning-plan report screen: the fragment reads a title from its arguments, injects the
 * user service in onCreate and binds its views in initView. When the presenter hands over a report
 * through showReport, it hides the loading bar, shows the scroll view and fills each section in
 * turn. The sections are a header with name, avatar, date range and completion, a three-column
 * grid of totals, a swipeable pager of daily-completion grids, two horizontal lists of daily
 * dubbing, score rings that depend on VIP status, and score cards appended to the root layout. The
 * presenter is shared state: the pager and the share handler read its report and daily completions
 * directly rather than the report argument.
 */
package com.fz.module.learn.learnPlan.report;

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

import androidx.annotation.NonNull;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.ui.view.IndicatorView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.Injection;
import com.fz.module.learn.R;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pl.droidsonroids.gif.GifTextView;

public class LearnPlanReportFragment extends MvpFragment<LearnPlanReportContract.Presenter> implements LearnPlanReportContract.View {
    @BindView(R.id.sv_root)
    ScrollView mSvRoot;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.tv_name)
    GifTextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.img_check)
    ImageView mImgCheck;
    @BindView(R.id.pb_complete)
    ProgressBar mPbComplete;
    @BindView(R.id.tv_progress_count)
    TextView mTvProgressCount;
    @BindView(R.id.tv_progress_percent)
    TextView mTvProgressPercent;
    @BindView(R.id.rv_count)
    RecyclerView mRvCount;
    @BindView(R.id.tv_title_daily_completion)
    TextView mTvTitleDailyCompletion;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.indicator_view)
    IndicatorView mIndicatorView;
    @BindView(R.id.vp_completion)
    ViewPager mVpCompletion;
    @BindView(R.id.tv_title_daily_dub_count)
    TextView mTvTitleDailyDubCount;
    @BindView(R.id.rv_daily_dub)
    RecyclerView mRvDailyDub;
    @BindView(R.id.tv_title_daily_dub_duration)
    TextView mTvTitleDailyDubDuration;
    @BindView(R.id.rv_daily_dub_duration)
    RecyclerView mRvDailyDubDuration;
    @BindView(R.id.tv_max_score)
    TextView mTvMaxScore;
    @BindView(R.id.tv_min_score)
    TextView mTvMinScore;
    @BindView(R.id.tv_avg_score)
    TextView mTvAvgScore;
    @BindView(R.id.view_ring_max_score)
    ScoreRingView mViewRingMaxScore;
    @BindView(R.id.view_ring_min_score)
    ScoreRingView mViewRingMinScore;
    @BindView(R.id.view_ring_avg_score)
    ScoreRingView mViewRingAvgScore;
    @BindView(R.id.tv_title_complete_progress)
    TextView mTvTitleCompleteProgress;
    @BindView(R.id.layout_title_score)
    LinearLayout mLayoutTitleScore;
    @BindView(R.id.tv_open_vip_tip)
    TextView mTvOpenVipTip;
    @BindView(R.id.img_open_vip)
    ImageView mImgOpenVip;
    @BindView(R.id.layout_root)
    ViewGroup mLayoutRoot;
    /**
     * Set by the ARouter injector for this fragment from route "/serviceUser/user"; bindHeader,
     * bindScores and addScoreShows all read it, so it must be set before showReport runs.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    /**
     * Read from the arguments in onCreate and applied to the title view in initView only when not
     * null.
     */
    private String title;
    /**
     * Built at most once, on the first share click that finds a report; later clicks keep those
     * first values.
     */
    private ShareEntity shareEntity;
    /**
     * Set in initView and released in onDestroyView, which calls unbind without a null check, so
     * initView must run first.
     */
    Unbinder unbinder;

    /**
     * Stores the title under "key_title", the same key onCreate reads back; a null title is stored
     * as is and then skipped in initView.
     */
    public static LearnPlanReportFragment newInstance(String title) {
        Bundle arg = new Bundle();
        arg.putString("key_title", title);
        LearnPlanReportFragment fragment = new LearnPlanReportFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_fragment_learn_plan_report;
    }

    @Override
    public void initView() {
        // Binds every @BindView field against rootView; none of those fields may be touched before
        // this call.
        unbinder = ButterKnife.bind(this, rootView);
        if (title != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before any report binding dereferences mUserService.
        Router.getInstance().inject(this);
        Bundle arg = getArguments();
        if (arg != null) {
            title = arg.getString("key_title");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_share})
    public void onViewClicked() {
        LearnPlanReport report = presenter.getReport();
        // A null report leaves shareEntity null, so a later click can still fill it once the
        // report arrives.
        if (report != null && shareEntity == null) {
            shareEntity = new ShareEntity();
            shareEntity.imageUrl = report.share_pic;
            shareEntity.targetUrl = report.share_url;
            shareEntity.summary = report.share_description;
            shareEntity.title = report.share_title;
        }
    }

    private void bindHeader(LearnPlanReport report) {
        // Month and day without zero padding; start and end are formatted separately and joined
        // with a dash.
        SimpleDateFormat sdf = new SimpleDateFormat("M/d", Locale.CHINA);
        mTvName.setText(mUserService.getName());
        mTvName.setTextColor(0xFFFFFFFF);

        LoaderOptions options = Injection.createAvatarOptions();
        ImageLoader loader = ImageLoader.getInstance();
        options.setUrl(mUserService.getHead());
        loader.load(mImgHead, options);

        String time = sdf.format(new Date(FZUtils.normalizeTimestamp(report.start_time))) + "-"
                + sdf.format(new Date(FZUtils.normalizeTimestamp(report.end_time)));
        mTvTime.setText(time);

        String count = report.finish_courses + "/" + report.total_courses;
        mTvProgressCount.setText(count);

        // Multiplying by 1.0 forces floating-point division and the cast truncates: 7 of 9 courses
        // gives 77.7 and shows 77. With total_courses 0 the division yields NaN or Infinity, which
        // cast to 0 or Integer.MAX_VALUE.
        int percent = (int) ((report.finish_courses * 1.0 / report.total_courses) * 100);
        String progress = getString(R.string.module_learn_complete_percent, percent);
        mTvProgressPercent.setText(progress);

        // Max and progress use raw course counts, so the bar matches the count text rather than
        // the truncated percent.
        mPbComplete.setMax(report.total_courses);
        mPbComplete.setProgress(report.finish_courses);

        // The check mark appears only when the truncated percent is exactly 100, which needs
        // finish_courses equal to total_courses.
        mImgCheck.setVisibility(percent == 100 ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds six fixed tiles in this order and lays them out three per row, giving two rows; two
     * tiles pass an extra int that LearnPlanReportCount interprets.
     */
    private void bindCountList(LearnPlanReport report) {
        List<LearnPlanReportCount> list = new ArrayList<>();
        list.add(new LearnPlanReportCount(getString(R.string.module_learn_dub_total_count), getString(R.string.module_learn_unit_ge), report.total_courses));
        list.add(new LearnPlanReportCount(getString(R.string.module_learn_dub_total_duration), getString(R.string.module_learn_unit_minute), report.getTotalDurations()));
        list.add(new LearnPlanReportCount(getString(R.string.module_learn_error_word_count), getString(R.string.module_learn_unit_ge), report.error_words, 2));
        list.add(new LearnPlanReportCount(getString(R.string.module_learn_complete_on_time_dub_count), getString(R.string.module_learn_unit_ge), report.finish_courses));
        list.add(new LearnPlanReportCount(getString(R.string.module_learn_complete_on_time_dub_duration), getString(R.string.module_learn_unit_minute), report.getFinishDurations()));
        list.add(new LearnPlanReportCount(getString(R.string.module_learn_added_un_know_word), getString(R.string.module_learn_unit_ge), report.new_words, 1));
        CommonRecyclerAdapter<LearnPlanReportCount> adapter = new CommonRecyclerAdapter<LearnPlanReportCount>(list) {
            @Override
            public BaseViewHolder<LearnPlanReportCount> createItemViewHolder(int viewType) {
                return new LearnPlanReportCountVH();
            }
        };
        mRvCount.setLayoutManager(new GridLayoutManager(context, 3));
        mRvCount.setAdapter(adapter);
        // Nested scrolling is turned off so the grid moves with the outer ScrollView instead of
        // scrolling by itself.
        mRvCount.setNestedScrollingEnabled(false);
    }

    /**
     * Reads presenter.getDailyCompletions(), a list of pages that each hold a list of days. It
     * needs at least one page whose first day exists, or get(0) throws. Each month value must be
     * at least 1 and within the month-name array.
     */
    private void bindCompletionPager() {
        List<RecyclerView> views = new ArrayList<>();
        final String[] months = getResources().getStringArray(R.array.module_learn_number_month);
        // The label comes from the first day of the first page, e.g. month 3 selects months[2].
        LearnPlanReport.DailyCompletion firstItem = presenter.getDailyCompletions().get(0).get(0);
        mTvMonth.setText(getString(R.string.module_learn_s_month, months[firstItem.month - 1]));
        mIndicatorView.setCount(presenter.getDailyCompletions().size());
        mIndicatorView.setSpacing(FZUtils.dp2px(context, 3));
        // One RecyclerView is built per page up front; the seven-column grid puts one week on each
        // row.
        for (int i = 0; i < presenter.getDailyCompletions().size(); i++) {
            RecyclerView rv = new RecyclerView(context);
            CommonRecyclerAdapter<LearnPlanReport.DailyCompletion> adapter = new CommonRecyclerAdapter<LearnPlanReport.DailyCompletion>(presenter.getDailyCompletions().get(i)) {
                @Override
                public BaseViewHolder<LearnPlanReport.DailyCompletion> createItemViewHolder(int viewType) {
                    return new LearnPlanReportCompleteVH();
                }
            };
            rv.setLayoutManager(new GridLayoutManager(context, 7));
            rv.setAdapter(adapter);
            rv.setNestedScrollingEnabled(false);
            views.add(rv);
        }

        CompletionAdapter adapter = new CompletionAdapter(views);
        mVpCompletion.setAdapter(adapter);
        // Keeps the indicator, the month label and the pager height in step with the page the user
        // lands on.
        mVpCompletion.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mIndicatorView.setCurrentIndex(position);
                // The same first-day rule as the initial label: the page's first entry decides
                // which month is shown.
                LearnPlanReport.DailyCompletion firstItem = presenter.getDailyCompletions().get(position).get(0);
                mTvMonth.setText(getString(R.string.module_learn_s_month, months[firstItem.month - 1]));
                ViewGroup.LayoutParams layoutParams = mVpCompletion.getLayoutParams();
                // pages with more than five weeks of days need a taller pager
                if (presenter.getDailyCompletions().get(position).size() > 35) {
                    // 35 days fill exactly 5 rows of 7 and keep 200dp; a page of 36 days needs a
                    // sixth row and gets 240dp.
                    layoutParams.height = FZUtils.dp2px(context, 240);
                } else {
                    layoutParams.height = FZUtils.dp2px(context, 200);
                }
                // The changed height is applied by setting the params back on the pager.
                mVpCompletion.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Pages are built before the adapter and kept in the list. instantiateItem adds the stored
     * RecyclerView and returns that same view as the page key, so isViewFromObject can compare by
     * identity. destroyItem only detaches the view, so it can be added again later.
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
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(pages.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Width fills the pager and height wraps the grid; the pager's own height is set by
            // the page listener.
            container.addView(pages.get(position), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return pages.get(position);
        }
    }

    /**
     * This list and the duration list share report.daily_completion; only the argument given to
     * LearnPlanReportColumnVH differs, 1 here and 2 there.
     */
    private void bindDailyDubList(LearnPlanReport report) {
        CommonRecyclerAdapter<LearnPlanReport.DailyCompletion> adapter = new CommonRecyclerAdapter<LearnPlanReport.DailyCompletion>(report.daily_completion) {
            @Override
            public BaseViewHolder<LearnPlanReport.DailyCompletion> createItemViewHolder(int viewType) {
                return new LearnPlanReportColumnVH(1);
            }
        };
        // Horizontal and not reversed, so entries run left to right in list order.
        mRvDailyDub.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRvDailyDub.setAdapter(adapter);
    }

    private void bindDailyDubDurationList(LearnPlanReport report) {
        CommonRecyclerAdapter<LearnPlanReport.DailyCompletion> adapter = new CommonRecyclerAdapter<LearnPlanReport.DailyCompletion>(report.daily_completion) {
            @Override
            public BaseViewHolder<LearnPlanReport.DailyCompletion> createItemViewHolder(int viewType) {
                return new LearnPlanReportColumnVH(2);
            }
        };
        mRvDailyDubDuration.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRvDailyDubDuration.setAdapter(adapter);
    }

    /**
     * VIP users see their real max, min and average scores. Other users get placeholder text,
     * rings drawn full, a buy-VIP button and special gradient colors on the min ring only. The VIP
     * branch never resets that gradient, so it relies on the ring's own default colors.
     */
    private void bindScores(LearnPlanReport report) {
        boolean isVip = mUserService.isVip();
        if (isVip) {
            mTvOpenVipTip.setVisibility(View.GONE);
            mImgOpenVip.setVisibility(View.GONE);
            mTvMaxScore.setText(getString(R.string.module_learn_d_score, report.max_score));
            mTvMinScore.setText(getString(R.string.module_learn_d_score, report.min_score));
            mTvAvgScore.setText(getString(R.string.module_learn_d_score, report.avg_score));
            mViewRingMaxScore.setProgress(report.max_score);
            mViewRingMinScore.setProgress(report.min_score);
            mViewRingAvgScore.setProgress(report.avg_score);
        } else {
            mTvOpenVipTip.setVisibility(View.VISIBLE);
            mImgOpenVip.setImageResource(R.drawable.btn_join_vip);
            mImgOpenVip.setVisibility(View.VISIBLE);
            mImgOpenVip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.getInstance().openBuyVip();
                }
            });
            // The same placeholder string goes into all three labels, hiding the real scores from
            // non-VIP users.
            mTvMaxScore.setText(R.string.module_learn_what_score);
            mTvMinScore.setText(R.string.module_learn_what_score);
            mTvAvgScore.setText(R.string.module_learn_what_score);
            mViewRingMinScore.setGradientColors(ContextCompat.getColor(context, R.color.module_learn_score_min_no_vip_start), ContextCompat.getColor(context, R.color.module_learn_score_min_no_vip_end));
            // Non-VIP rings are drawn at 100 whatever the report's scores are.
            mViewRingMaxScore.setProgress(100);
            mViewRingMinScore.setProgress(100);
            mViewRingAvgScore.setProgress(100);
        }
        // Runs after both branches, so it restyles whichever text was just set.
        emphasizeLastChar(mTvMaxScore);
        emphasizeLastChar(mTvMinScore);
        emphasizeLastChar(mTvAvgScore);
    }

    /**
     * Rebuilds the span from the view's current text, so it must run after setText. Text of length
     * n gets the larger size on the range [n-1, n); empty text gives start -1, and setSpan throws
     * IndexOutOfBoundsException.
     */
    private void emphasizeLastChar(TextView textView) {
        SpannableString maxScoreStr = new SpannableString(textView.getText());
        maxScoreStr.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.f4)),
                maxScoreStr.length() - 1, maxScoreStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(maxScoreStr);
    }

    /**
     * Appends a card for the max score and one for the min score. Since && binds tighter than ||,
     * each condition reads (show present with a picture) or (user not VIP), so non-VIP users
     * always get both cards, even when the show is null. Cards are added, not replaced, so each
     * call appends two more.
     */
    private void addScoreShows(LearnPlanReport report) {
        boolean isVip = mUserService.isVip();
        if (report.max_score_show != null && report.max_score_show.pic != null || !isVip) {
            LearnPlanReportShowVH showVH = new LearnPlanReportShowVH(getString(R.string.module_learn_title_max_score));
            // Inflating with the root as parent but attachToRoot false gives correct layout
            // params; the addView below then appends the card at the end of mLayoutRoot.
            View v = LayoutInflater.from(context).inflate(showVH.getLayoutId(), mLayoutRoot, false);
            showVH.attach(v);
            showVH.bindData(report.max_score_show, 0);
            mLayoutRoot.addView(showVH.getItemView());
            showVH.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        if (report.min_score_show != null && report.min_score_show.pic != null || !isVip) {
            LearnPlanReportShowVH showVH = new LearnPlanReportShowVH(getString(R.string.module_learn_title_min_score));
            View v = LayoutInflater.from(context).inflate(showVH.getLayoutId(), mLayoutRoot, false);
            showVH.attach(v);
            // For a non-VIP user the show may be null here; the card holder has to handle a null
            // bind.
            showVH.bindData(report.min_score_show, 0);
            mLayoutRoot.addView(showVH.getItemView());
            showVH.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * Called once the presenter has a report. The loading bar is hidden and the content shown
     * before the sections bind. bindCompletionPager takes its data from the presenter rather than
     * from this argument, so the presenter's daily completions must already be ready.
     */
    @Override
    public void showReport(LearnPlanReport report) {
        mProgressBar.setVisibility(View.GONE);
        mSvRoot.setVisibility(View.VISIBLE);
        bindHeader(report);
        bindCountList(report);
        bindCompletionPager();
        bindDailyDubList(report);
        bindDailyDubDurationList(report);
        bindScores(report);
        addScoreShows(report);
    }
}

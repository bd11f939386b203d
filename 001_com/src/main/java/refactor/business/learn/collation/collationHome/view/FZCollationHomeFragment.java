/*
 * Shows a book's pages in a ViewPager and overlays controls for track playback, lesson switching,
 * looping, speed and two display toggles. The presenter holds the book, the current lesson and the
 * loop state. The fragment keeps only currentIndex, the pager index where the current lesson
 * starts, which it uses for the "n/total" title. The shared player singleton reports track starts
 * back through a listener that initPages installs and onDestroyView clears. onCreateView must run
 * before initPages, because initPages uses viewPage and menuViewHolder, which only exist after
 * binding. Two delayed runnables are posted on views: one auto-hides the bars, and the fragment's
 * own run() hides the translation text.
 */
package refactor.business.learn.collation.collationHome.view;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

import refactor.business.learn.collation.collationDetail.FZCollationData;
import refactor.business.learn.collation.collationDetail.FZCollationLesson;
import refactor.business.learn.collation.collationHome.contract.FZCollationHomeContract;
import refactor.business.learn.collation.collationHome.model.FZCollationIJKPlayer;
import refactor.business.learn.collation.collationHome.model.FZCollationPreference;
import refactor.business.learn.collation.collationHome.presenter.FZCollationPagePresenter;
import refactor.business.learn.collation.collationHome.view.viewholder.FZCollationHomeLoopActionVH;
import refactor.business.learn.collation.collationHome.view.viewholder.FZCollationHomeMenuVH;
import refactor.business.learn.collation.collationHome.view.viewholder.FZCollationHomeSpeedVH;
import refactor.business.learn.model.FZEventCollationBuy;
import refactor.common.base.FZBaseFragment;
import refactor.common.base.FZBaseFragmentAdapter;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.utils.FZResourceUtils;

public class FZCollationHomeFragment extends FZBaseFragment<FZCollationHomeContract.IPresenter> implements FZCollationHomeContract.IView, Runnable {

    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;

    @BindView(R.id.text_title)
    TextView textTitle;

    @BindView(R.id.text_cn)
    TextView textCn;

    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;

    @BindView(R.id.img_show)
    ImageView imgShow;

    @BindView(R.id.text_show)
    TextView textShow;

    @BindView(R.id.img_trans)
    ImageView imgTrans;

    @BindView(R.id.text_trans)
    TextView textTrans;

    @BindView(R.id.view_page)
    ViewPager viewPage;

    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;

    @BindView(R.id.layout_show)
    LinearLayout layoutShow;

    @BindView(R.id.layout_trans)
    LinearLayout layoutTrans;

    @BindView(R.id.layout_speed)
    LinearLayout layoutSpeed;


    /**
     * Pager index of the first page of the current lesson, taken from getLessonStartIndex whenever
     * the lesson changes; updatePageTitle subtracts it to number pages within the lesson.
     */
    int currentIndex;
    /**
     * Set by ButterKnife.bind in onCreateView and unbound as the last step of onDestroyView.
     */
    Unbinder unbinder;

    FZEmptyView emptyView;
    FZBaseFragmentAdapter pageAdapter;
    /**
     * Persists the background toggle, the translation toggle and the playback speed; created in
     * onCreateView before any reader of it runs.
     */
    FZCollationPreference preference;
    FZCollationHomeMenuVH menuViewHolder;
    FZCollationHomeLoopActionVH loopActionViewHolder;
    FZCollationHomeSpeedVH speedViewHolder;
    /**
     * A single instance, so removeCallbacks can cancel the auto-hide that showTopBar posted
     * earlier.
     */
    HideActionBarRunnable hideActionBarRunnable;

    /**
     * Creates one page fragment per book page in list order, so an adapter index equals an index
     * into getBookBean().page; onPageSelected, onTrackStart and the window helpers all rely on
     * that match.
     */
    @Override
    public void initPages() {
        pageAdapter = new FZBaseFragmentAdapter(getChildFragmentManager());
        for (FZCollationData.BookBean.PageBean pageInfo : mPresenter.getBookBean().page) {
            FZCollationPageFragment pageFragment = new FZCollationPageFragment();
            pageFragment.setListener(new FZCollationPageFragment.CollationPageListener() {
                @Override
                public void onTrackClick(FZCollationData.BookBean.PageBean.TrackBean trackBean) {
                    showTrackGenre(trackBean);
                    mPresenter.playTrack(trackBean);
                    // After a tap starts a track, pages within two of the current one get their
                    // progress bar hidden; the current page is left as is.
                    preloadNearbyPages(viewPage.getCurrentItem());
                }

                @Override
                public void onBlankClick() {
                    toggleTopBar();
                }
            });
            pageAdapter.addFragment(pageFragment);
            // The page presenter is not stored here; its constructor receives the page fragment
            // and that page's data.
            new FZCollationPagePresenter(pageFragment, pageInfo);
        }
        viewPage.setAdapter(pageAdapter);
        // Keeps two pages alive on each side of the current one, the same ±2 window that
        // preloadNearbyPages and updateNearbyPageShow walk.
        viewPage.setOffscreenPageLimit(2);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Swiping onto a page whose catalogue_id differs from the current lesson id
                // switches the lesson and resets currentIndex; a page with an empty catalogue_id
                // keeps the current lesson.
                String nextID = mPresenter.getBookBean().page.get(i).catalogue_id;
                if (!TextUtils.isEmpty(nextID)) {
                    String currentID = mPresenter.getCurrentLessonId();
                    if (!nextID.equals(currentID)) {
                        mPresenter.setCurrentLessonId(nextID);
                        currentIndex = mPresenter.getLessonStartIndex();
                    }
                }
                updatePageTitle(i);
                // Runs after the title update, so swiping into a locked lesson posts the buy event
                // and closes the screen.
                finishIfLocked();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The first page shown is the start of whatever lesson the presenter holds as current.
        currentIndex = mPresenter.getLessonStartIndex();
        viewPage.setCurrentItem(currentIndex);
        updatePageTitle(currentIndex);
        menuViewHolder.inflateInto(layoutRoot, mPresenter.getLessons());
        // The player is a shared singleton holding one listener; installing it here replaces any
        // earlier listener, and onDestroyView sets it back to null.
        FZCollationIJKPlayer.getInstance().setListener(new FZCollationIJKPlayer.CollationIJKPlayerListener() {
            @Override
            public void onProgressTick(FZCollationData.BookBean.PageBean.TrackBean trackBean) {
            }

            @Override
            public void onTrackStart(FZCollationData.BookBean.PageBean.TrackBean trackBean) {
                // If the starting track lives on another page, the pager moves there first, so the
                // fragment fetched next is the page that owns the track. For example, on page 4, a
                // track with page_id of page 7 jumps to index 7 before onTrackPlay is called.
                if (!mPresenter.getBookBean().page.get(viewPage.getCurrentItem()).page_id.equals(trackBean.page_id)) {
                    viewPage.setCurrentItem(mPresenter.getPageIndex(trackBean.page_id));
                }
                FZCollationPageFragment pageFragment = (FZCollationPageFragment) pageAdapter.getItem(viewPage.getCurrentItem());
                pageFragment.onTrackPlay(trackBean);
                showTrackGenre(trackBean);
            }

            @Override
            public void onTrackFinish(FZCollationData.BookBean.PageBean.TrackBean trackBean) {
            }

            @Override
            public void onPlayError(FZCollationData.BookBean.PageBean.TrackBean trackBean) {
                showToast("网络状况异常，请确认网络后重试!");
            }

            @Override
            public void onSeekComplete2(FZCollationData.BookBean.PageBean.TrackBean trackBean) {
            }
        });
    }

    /**
     * Brings both toggle icons and label colours in line with the stored preferences; onClick
     * applies the same on/off styling when a toggle is flipped.
     */
    void updateToggleButtons() {
        if (preference.getShowTractBg()) {
            imgShow.setImageResource(R.drawable.icon_page_top_on);
            textShow.setTextColor(FZResourceUtils.getColor(R.color.text_1a1a1a));
        } else {
            imgShow.setImageResource(R.drawable.icon_page_top_off);
            textShow.setTextColor(FZResourceUtils.getColor(R.color.text_333333_50));
        }
        if (preference.getShowTractTrans()) {
            imgTrans.setImageResource(R.drawable.icon_page_top_cn_on);
            textTrans.setTextColor(FZResourceUtils.getColor(R.color.text_1a1a1a));
        } else {
            imgTrans.setImageResource(R.drawable.icon_page_top_cn_off);
            textTrans.setTextColor(FZResourceUtils.getColor(R.color.text_333333_50));
        }
    }

    /**
     * Clamps the window center±2 to the adapter range. With 10 pages, center 0 gives indices 0..2
     * and center 9 gives 7..9. With no pages, end becomes -1 and the loop does not run. Every page
     * in the window except the center has its progress bar hidden.
     */
    void preloadNearbyPages(int center) {
        // pages within two of the current one, clamped to the adapter range
        int start = center - 2;
        if (start < 0) start = 0;
        int end = center + 2;
        if (end >= pageAdapter.getCount()) {
            end = pageAdapter.getCount() - 1;
        }
        for (int i = start; i <= end; i++) {
            FZCollationPageFragment pageFragment = (FZCollationPageFragment) pageAdapter.getItem(i);
            if (center == i) continue;
            pageFragment.hideProgressBar();
        }
    }

    /**
     * Numbers the page within the current lesson and clamps it to 1..pageTotal. With currentIndex
     * 10, current 12 and 5 pages in the lesson, the title reads 3/5. A pager index before the
     * lesson start shows 1, and one past its end shows the total.
     */
    void updatePageTitle(int current) {
        try {
            int pageCurrent = current - currentIndex + 1;
            int pageTotal = mPresenter.getCurrentLesson().pageIds.size();
            if (pageCurrent < 1) pageCurrent = 1;
            if (pageCurrent > pageTotal) pageCurrent = pageTotal;
            textTitle.setText(pageCurrent + "/" + pageTotal);
        } catch (Exception ex) {
            // the title stays unchanged when the lesson data is not available
        }
    }

    /**
     * Uses the same clamped ±2 window as preloadNearbyPages but includes the current page, telling
     * each page whether to draw its track backgrounds.
     */
    void updateNearbyPageShow(boolean show) {
        int curIndex = viewPage.getCurrentItem();
        int start = curIndex - 2;
        if (start < 0) start = 0;
        int end = curIndex + 2;
        if (end >= pageAdapter.getCount()) {
            end = pageAdapter.getCount() - 1;
        }
        for (int i = start; i <= end; ++i) {
            FZCollationPageFragment pageFragment = (FZCollationPageFragment) pageAdapter.getItem(i);
            pageFragment.showTracks(show);
        }
    }

    /**
     * Cancels any pending auto-hide before hiding both bars. The null check covers calls after the
     * views are unbound.
     */
    void hideTopBar() {
        if (layoutTop != null) {
            layoutTop.removeCallbacks(hideActionBarRunnable);
            layoutTop.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Removing before posting restarts the 5000 ms timer on each show instead of leaving several
     * hides queued.
     */
    void showTopBar() {
        if (layoutTop != null) {
            layoutTop.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.VISIBLE);
            layoutTop.removeCallbacks(hideActionBarRunnable);
            layoutTop.postDelayed(hideActionBarRunnable, 5000);
        }
    }

    /**
     * Only the top bar's visibility decides the action; the bottom bar always follows it through
     * hideTopBar or showTopBar.
     */
    public void toggleTopBar() {
        if (layoutTop != null) {
            if (layoutTop.getVisibility() == View.VISIBLE) {
                hideTopBar();
            } else {
                showTopBar();
            }
        }
    }

    /**
     * When the current lesson is locked, a FZEventCollationBuy is posted on the default EventBus
     * before the screen finishes.
     */
    void finishIfLocked() {
        if (mPresenter.getCurrentLesson().isLock) {
            FZEventCollationBuy event = new FZEventCollationBuy();
            EventBus.getDefault().post(event);
            finish();
        }
    }

    /**
     * Closes at most one overlay per press, checked in the order menu, loop panel, speed bar, and
     * returns false when it closed one. It returns true only when none of them is showing.
     */
    public boolean onBackPressed() {
        if (menuViewHolder != null && menuViewHolder.isShowing()) {
            menuViewHolder.hideMenu();
            return false;
        } else if (loopActionViewHolder != null && loopActionViewHolder.isShown()) {
            loopActionViewHolder.hide();
            return false;
        } else if (speedViewHolder != null && speedViewHolder.isShowing()) {
            speedViewHolder.hideSpeedBar();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_collation_home, container, false);
        unbinder = ButterKnife.bind(this, view);

        preference = new FZCollationPreference(mActivity);
        menuViewHolder = new FZCollationHomeMenuVH(new FZCollationHomeMenuVH.CollationHomeMenuItemClickListener() {

            @Override
            public void onLessonClick(FZCollationLesson lesson, int i) {
                // Applies the same lesson-switch rule as onPageSelected, then sets the title and
                // the pager to the lesson's start index. When the lesson changed, currentIndex
                // equals that start, so the title reads 1/total.
                String nextID = lesson.lesson_id;
                if (!TextUtils.isEmpty(nextID)) {
                    String currentID = mPresenter.getCurrentLessonId();
                    if (!nextID.equals(currentID)) {
                        mPresenter.setCurrentLessonId(nextID);
                        currentIndex = mPresenter.getLessonStartIndex();
                    }
                }
                updatePageTitle(mPresenter.getLessonStartIndex());
                viewPage.setCurrentItem(mPresenter.getLessonStartIndex());
                finishIfLocked();
            }
        });
        loopActionViewHolder = new FZCollationHomeLoopActionVH(new FZCollationHomeLoopActionVH.CollationHomeLoopActionListener() {

            @Override
            public void onLoopPage() {
                // A single menu entry toggles page looping; a new loop starts from the page
                // currently shown.
                if (mPresenter.isLooping()) {
                    mPresenter.stopLoop();
                } else {
                    mPresenter.startLoop(viewPage.getCurrentItem());
                }
            }

            @Override
            public void onLoopSentence() {
                mPresenter.loopSentence();
            }

            // The bars are hidden while the loop panel is open and shown again, with a fresh
            // auto-hide timer, when it closes.
            @Override
            public void onPanelShown() {
                hideTopBar();
            }

            @Override
            public void onPanelHidden() {
                showTopBar();
            }

            @Override
            public void onLoopLesson() {
                mPresenter.loopLesson();
            }
        });
        loopActionViewHolder.attachView(layoutRoot);

        speedViewHolder = new FZCollationHomeSpeedVH(new FZCollationHomeSpeedVH.CollationHomeSpeedListener() {

            @Override
            public void onSpeedSelected(float speed) {
                // The chosen speed is stored for later sessions and applied to the player
                // immediately.
                preference.setTractSpeed(speed);
                FZCollationIJKPlayer.getInstance().setSpeed(speed);
            }
        });
        speedViewHolder.inflateInto(layoutRoot);

        updateToggleButtons();

        emptyView = new FZEmptyView(mActivity);
        emptyView.attachToContainer(layoutRoot);
        emptyView.setOnRetryListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPresenter.loadData();
            }
        });

        // Reapplies the stored speed to the shared player each time the view is created.
        FZCollationIJKPlayer.getInstance().setSpeed(preference.getTractSpeed());

        // Created before showTopBar, which posts it on layoutTop.
        hideActionBarRunnable = new HideActionBarRunnable();
        showTopBar();
        return view;
    }

    @OnClick({ R.id.layout_root, R.id.btn_back, R.id.layout_speed,
            R.id.layout_loop, R.id.layout_trans, R.id.layout_show,
            R.id.layout_menu })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_loop:
                loopActionViewHolder.show();
                break;
            // The new background setting reaches only the pages in the ±2 window around the
            // current item.
            case R.id.layout_show:
                boolean show = !preference.getShowTractBg();
                preference.setShowTractBg(show);
                if (show) {
                    imgShow.setImageResource(R.drawable.icon_page_top_on);
                    textShow.setTextColor(FZResourceUtils.getColor(R.color.text_1a1a1a));
                } else {
                    imgShow.setImageResource(R.drawable.icon_page_top_off);
                    textShow.setTextColor(FZResourceUtils.getColor(R.color.text_333333_50));
                }
                updateNearbyPageShow(show);
                break;
            // Only the preference and icon change here; showTrackGenre reads the setting the next
            // time a track starts.
            case R.id.layout_trans:
                boolean trans = !preference.getShowTractTrans();
                preference.setShowTractTrans(trans);
                if (trans) {
                    imgTrans.setImageResource(R.drawable.icon_page_top_cn_on);
                    textTrans.setTextColor(FZResourceUtils.getColor(R.color.text_1a1a1a));
                } else {
                    imgTrans.setImageResource(R.drawable.icon_page_top_cn_off);
                    textTrans.setTextColor(FZResourceUtils.getColor(R.color.text_333333_50));
                }
                break;
            case R.id.layout_speed:
                // The speed bar opens positioned at the stored speed.
                speedViewHolder.showWithProgress(preference.getTractSpeed());
                break;
            case R.id.btn_back:
                // Sends the back button through the activity's back handling rather than finishing
                // directly.
                mActivity.onBackPressed();
                break;
            case R.id.layout_menu:
                // Passes the current lesson id to the menu view holder.
                menuViewHolder.selectLesson(mPresenter.getCurrentLessonId());
                break;
            case R.id.layout_root:
                toggleTopBar();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Pending callbacks are removed before unbind so they cannot run against unbound views.
        // The shared player is stopped and its listener cleared, because that listener refers to
        // this fragment.
        textCn.removeCallbacks(this);
        layoutTop.removeCallbacks(hideActionBarRunnable);
        FZCollationIJKPlayer.getInstance().stop();
        FZCollationIJKPlayer.getInstance().setListener(null);
        super.onDestroyView();
        // Unbinding comes last, after the callbacks that touch bound views have been removed.
        unbinder.unbind();
    }

    /**
     * The loading and empty states are drawn by emptyView, which onCreateView attaches to
     * layoutRoot.
     */
    @Override
    public void showLoading() {
        emptyView.showLoading();
    }

    @Override
    public void hideLoading() {
        emptyView.hideLoading();
    }

    @Override
    public void showEmpty() {
        emptyView.showEmpty();
    }

    /**
     * Posted on textCn by showTrackGenre to hide the translation text after a delay; the null
     * check guards against running once the views are unbound.
     */
    @Override
    public void run() {
        if (textCn != null) {
            textCn.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the track's text only when the translation toggle is on and the text is non-empty;
     * otherwise it hides the text at once. Any earlier pending hide is cancelled. The text stays
     * up for the track's length with a minimum of 3000 ms: start 1000 and end 2500 give 1500,
     * which is raised to 3000, while start 1000 and end 6000 give 5000.
     */
    void showTrackGenre(FZCollationData.BookBean.PageBean.TrackBean track) {
        if (preference.getShowTractTrans() && !TextUtils.isEmpty(track.track_genre)) {
            textCn.setVisibility(View.VISIBLE);
            textCn.setText(track.track_genre);
            textCn.removeCallbacks(this);
            int timeLen = track.getAudioEnd() - track.getAudioStart();
            if (timeLen < 3000) {
                timeLen = 3000;
            }
            textCn.postDelayed(this, timeLen);
        } else {
            textCn.setVisibility(View.GONE);
        }
    }

    /**
     * Kept separate from the fragment's own run(), so the bar auto-hide and the text hide can be
     * posted and cancelled independently.
     */
    public class HideActionBarRunnable implements Runnable {

        @Override
        public void run() {
            if (layoutTop != null) {
                hideTopBar();
            }
        }
    }
}

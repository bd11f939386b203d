/*
 * Runs a course detail screen built from two ViewPagers that move together. The video pager's
 * pages are FZOCourseVideoNewVH holders, kept in videoHolders by position. The info pager cannot
 * be swiped; its pages are FZOCourseFragment instances, each with its own FZOCoursePresenter.
 * Selecting a video page moves the info pager to the same index, and the info pager's listener
 * asks the wrapper presenter to load that position and clears the shared VideoProgress. The
 * presenter answers through onDataLoaded, which attaches or refreshes both adapters, and through
 * showCourseDetail, which reports the view, may show the guide and hands the detail to the playing
 * holder. Leaving for payment or the VIP screen sets needRefresh, so onResume refreshes the info
 * page on return.
 */
package refactor.business.dub.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.media.FZMediaConstants;
import com.fz.lib.media.video.FZVideoView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.service.VipAreaService;
import com.fz.module.viparea.ui.VipCenterActivity;
import com.prilavex.peiyin.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import refactor.business.FZPreferenceHelper;
import refactor.business.commonPay.base.BasePayActivity;
import refactor.business.commonPay.base.PayDetail;
import refactor.business.commonPay.coupon.FZCoupon;
import refactor.business.dub.contract.FZOCouresWrapperContract;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.dub.presenter.FZOCoursePresenter;
import refactor.business.dub.view.viewholder.FZOCourseGuideVH;
import refactor.business.dub.view.viewholder.FZOCourseVideoNewVH;
import refactor.business.loveReport.FZLoveReportManager;
import refactor.business.main.home.view.FZHomeViewPager;
import refactor.business.main.model.bean.FZBuyAlbumInfo;
import refactor.business.main.model.bean.FZCourse;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.utils.FZSystemBarHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Serves as the contract view for the wrapper presenter and as the player listener for every video
 * holder, since each holder is built with this fragment.
 */
public class FZOCourseWrapperFragment extends FZBaseFragment<FZOCouresWrapperContract.IPresenter> implements FZOCouresWrapperContract.IView, FZOCourseVideoNewVH.OCoursePlayerListener {
    /**
     * Built by hand in onCreateView rather than bound, and attached over the inflated root.
     */
    FZEmptyView emptyView;
    @BindView(R.id.videoViewPager)
    ViewPager mVideoViewPager;
    @BindView(R.id.infoViewPager)
    FZHomeViewPager mInfoViewPager;
    private VideoViewAdapter videoAdapter;
    /**
     * Read only in onResume: when set and current data exists, it replays showCourseDetail once.
     */
    private boolean pendingLoad;
    private FZOCourseGuideVH guideViewHolder;
    /**
     * Set before opening the payment or VIP screens so the next onResume calls refreshInfo once
     * and clears it.
     */
    private boolean needRefresh;
    /**
     * Keyed by pager position; filled by instantiateItem and emptied by destroyItem, so a lookup
     * at the current play position returns null while that page is not instantiated.
     */
    Map<Integer, FZOCourseVideoNewVH> videoHolders = new HashMap<>();
    /**
     * The first showCourseDetail reports "rec_click" or "detail"; every later call reports
     * "auto_rec_click".
     */
    private boolean firstReport = true;
    /**
     * Switched by onConfigurationChanged; handleBackPressed reads it to decide whether back should
     * leave fullscreen.
     */
    int screenMode = FZMediaConstants.SCREEN_MODE_NORMAL;

    /**
     * Creates a new holder for each instantiated page and uses the holder's root view as the page
     * key, which is why isViewFromObject compares by identity.
     */
    public class VideoViewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Caches the last count it saw; when the presenter's count differs, it stores the new
            // value and notifies. For example, cache 3 and presenter 5: it logs "3 : 5", stores 5,
            // notifies and returns 5.
            int pageCount = mPresenter.getPageCount();
            if (videoPageCount == -1) {
                videoPageCount = pageCount;
            }
            if (videoPageCount != pageCount) {
                try {
                    Log.e("C-VideoViewAdapter", "getCount: " + videoPageCount + " : " + pageCount);
                    // The cache is updated before notifying because the pager asks getCount again
                    // during the notify; the matching cache then stops a second notify.
                    videoPageCount = pageCount;
                    notifyDataSetChanged();
                } catch (Exception e) {

                }
            }
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FZOCourseVideoNewVH holder = new FZOCourseVideoNewVH(FZOCourseWrapperFragment.this);
            holder.bindView(LayoutInflater.from(container.getContext()).inflate(holder.getLayoutResId(), container, false));
            container.addView(holder.getItemView());

            // A position outside the data list still gets a holder, bound with null data.
            if (position >= 0 && position < mPresenter.getDatas().size()) {
                // Binds with mode 0 on creation; onPageSelected rebinds the same holder with 1.
                holder.updateView(mPresenter.getDatas().get(position), 0);
            } else {
                holder.updateView(null, 0);
            }

            // Replaces any holder already stored at this position.
            videoHolders.put(position, holder);
            return holder.getItemView();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Drops the love-report record for the course at this position. This block has its own
            // catch, so a bad index here still lets the release below run.
            try {
                container.removeView((View) object);
                FZOCourseVideoNewVH holder = videoHolders.get(position);
                Object o = mPresenter.getDatas().get(position);
                if (o != null && o instanceof FZCourseDetail) {
                    FZCourseDetail course = (FZCourseDetail) o;
                    FZLoveReportManager.getInstance().removeRecord(course.getRecType(), course.getObjId());
                }
            } catch (Exception e) {
            }
            try {
                // If no holder is stored for the position, the exception is swallowed and nothing
                // is released.
                videoHolders.get(position).release();
                videoHolders.remove(position);
            } catch (Exception e) {
            }
        }
    }

    /**
     * -1 means getCount has not yet been called.
     */
    int videoPageCount = -1;

    /**
     * A single instance is shared by reference with every FZOCoursePresenter that InfoAdapter
     * creates. setProgress writes it, and each info page selection zeroes it.
     */
    public static class VideoProgress {
        private int position;
        private int duration;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }

    private VideoProgress progress = new VideoProgress();

    /**
     * Caches fragments and their presenters by position so getPresenter can reach the presenter of
     * a live page.
     */
    public class InfoAdapter extends FragmentStatePagerAdapter {

        Map<Integer, FZOCourseFragment> fragments = new HashMap<>();
        Map<Integer, FZOCoursePresenter> presenters = new HashMap<>();

        public InfoAdapter(FragmentManager fm) {
            super(fm);
        }

        public FZOCoursePresenter getPresenter(int position) {
            return presenters.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the cached fragment when one exists, so repeated calls do not create a
            // second presenter; refreshCurrentCourse relies on this to reach the live fragment.
            FZOCourseFragment fragment = fragments.get(position);
            if (fragment == null) {
                fragment = new FZOCourseFragment();
                fragments.put(position, fragment);

                // Only the page at getFirstPosition receives the activity's launch intent; every
                // other page gets an empty Intent. All pages share the wrapper presenter and the
                // progress object.
                FZOCoursePresenter presenter = new FZOCoursePresenter(fragment, (position == mPresenter.getFirstPosition()) ? mActivity.getIntent() : new Intent(), mPresenter, position, mPresenter.getMatchType(), mPresenter.isCheckTextbookFree(), progress);
                presenters.put(position, presenter);
            }
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // Clearing both caches after the superclass removes the fragment makes the next
            // getItem build a fresh fragment and presenter pair.
            fragments.remove(position);
            presenters.remove(position);
        }

        @Override
        public int getCount() {
            // Follows the same cache-then-notify pattern as the video adapter, using
            // infoPageCount.
            int pageCount = mPresenter.getPageCount();
            if (infoPageCount == -1) {
                infoPageCount = pageCount;
            }
            if (infoPageCount != pageCount) {
                try {
                    Log.e("C-InfoAdapter", "getCount: " + infoPageCount + " : " + pageCount);
                    infoPageCount = pageCount;
                    notifyDataSetChanged();
                } catch (Exception e) {

                }
            }
            return pageCount;
        }
    }

    int infoPageCount = -1;

    private InfoAdapter infoAdapter;
    /**
     * The last video page the user selected; while it is -1, refreshInfo falls back to the current
     * play position.
     */
    private int selectedPage = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.fz_fragment_original_course_wrapper, container, false);
        ButterKnife.bind(this, v);
        // The user cannot swipe the info pager; it only follows the video pager through
        // setCurrentItem.
        mInfoViewPager.setCanScroll(false);
        // Creates the adapters without attaching them; onDataLoaded attaches them once data
        // exists.
        setupViewPagers();

        emptyView = new FZEmptyView(mActivity);
        emptyView.attach(v);
        // Retry subscribes the presenter again, which starts the load over.
        emptyView.setOnRetryListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                mPresenter.subscribe();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        guideViewHolder = new FZOCourseGuideVH();
        guideViewHolder.attachTo(v);
        // The guide starts hidden; showCourseDetail reveals it while the preference says it has
        // not been shown.
        guideViewHolder.hide();
        return v;
    }

    private void setupViewPagers() {
        // Sizes the video pager to the portrait video height before the first layout.
        setPortraitLayout();
        videoAdapter = new VideoViewAdapter();
        // Keeps only the selected page and its direct neighbours alive, so videoHolders stays
        // small and distant holders are released.
        mVideoViewPager.setOffscreenPageLimit(1);
        mVideoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedPage = position;
                // The current play position still holds the previous page here, because the load
                // for the new page starts later from the info pager's listener. A higher index
                // logs one slide label; a lower or equal index logs the other.
                int prePage = mPresenter.getCurPlayPosition();
                if (prePage < position) {
                    FZSensorsTrack.track("video_slide", "video_slide_type", "右滑");
                } else {
                    FZSensorsTrack.track("video_slide", "video_slide_type", "左滑");
                }
                try {
                    // The previous holder must be found before loadData moves the current play
                    // position. It receives true when the new page differs from it.
                    FZOCourseVideoNewVH pre = videoHolders.get(mPresenter.getCurPlayPosition());
                    if (pre != null) {
                        pre.onPageChanged((position != mPresenter.getCurPlayPosition()));
                    }
                    FZOCourseVideoNewVH curr = videoHolders.get(position);
                    if (curr != null) {
                        // Rebinds the new page with mode 1; an index past the data list is caught
                        // and ignored.
                        curr.updateView(mPresenter.getDatas().get(position), 1);
                    }

                } catch (Exception e) {
                }
                // Hands selection to the info pager, whose listener starts the load.
                mInfoViewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        infoAdapter = new InfoAdapter(getChildFragmentManager());
        mInfoViewPager.setOffscreenPageLimit(1);
        mInfoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Skips the load when this position is already the one playing.
                if (position != mPresenter.getCurPlayPosition()) {
                    mPresenter.loadData(position);
                }

                // Zeroes the shared progress so the newly selected page's presenter does not see
                // the previous video's position.
                progress.setDuration(0);
                progress.setPosition(0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public void onDataLoaded() {
        emptyView.hide();
        // The first call attaches both adapters; later calls only notify them of changed data.
        if (mInfoViewPager.getAdapter() == null) {
            mInfoViewPager.setAdapter(infoAdapter);
        } else {
            infoAdapter.notifyDataSetChanged();
        }
        if (mVideoViewPager.getAdapter() == null) {
            mVideoViewPager.setAdapter(videoAdapter);
            // Jumps to the starting course after the adapter is set, so the page exists. That
            // selection flows through onPageSelected to the info pager; position 0 needs no jump.
            if (mPresenter.getCurPlayPosition() > 0) {
                mVideoViewPager.setCurrentItem(mPresenter.getCurPlayPosition());
            }
        } else {
            videoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCourseDetail(final FZCourseDetail data, final int position) {
        try {
            if (firstReport) {
                firstReport = false;
                // The first report is "rec_click" if the manager already holds a record for this
                // course, otherwise "detail".
                String event = FZLoveReportManager.getInstance().hasRecord(data.getRecType(), data.getObjId()) ? "rec_click" : "detail";
                FZLoveReportManager.getInstance().report(data, event);
            } else {
                FZLoveReportManager.getInstance().report(data, "auto_rec_click");
            }
        } catch (Exception e) {

        }

        // Shows the guide each time while the preference reports it unseen.
        if (!FZPreferenceHelper.getInstance().isOCourseGuideShown()) {
            guideViewHolder.show();
        }

        playCourse(data, position);
        // 神策埋点
        try {
            // Maps video_type "1", "2" and "3" to three tab labels; any other value leaves the
            // label empty.
            String sa_videoType = mActivity.getIntent().getStringExtra("video_type");
            String videoType = "";
            // If the extra is missing, videoType stays empty.
            switch (sa_videoType == null ? "" : sa_videoType) {
                case "1":
                    videoType = "推荐";
                    break;
                case "2":
                    videoType = "最新";
                    break;
                case "3":
                    videoType = "最热";
                    break;
            }

            String from = mActivity.getIntent().getStringExtra("from");
            String shows=mActivity.getIntent().getStringExtra("shows");
            // The event is sent only when the launch intent has a non-empty "from" extra; the
            // "shows" extra goes out as dub_frequency even when null.
            if (!TextUtils.isEmpty(from)) {
                FZSensorsTrack.track("video_Recommend", "type", videoType, "is_album", data.isAlbum(), "album_title", data.album_title, "video_title", data.video, "video_difficulty", data.dif_level, "video_classify", data.category, "event_attribute", data.nature, "is_cooperate", data.isCooperation(), "dub_frequency",shows, "guess_from", FZSensorsTrack.getGuessFrom(), "guess_behavior", "曝光");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Always targets the holder at the current play position; the position argument is only passed
     * on to retries.
     */
    void playCourse(final FZCourseDetail data, final int position) {
        FZOCourseVideoNewVH holder = videoHolders.get(mPresenter.getCurPlayPosition());
        // Reschedules itself every 500 ms until a holder exists at the current play position.
        if (holder == null) {
            // the video page may not be instantiated yet, retry later
            mVideoViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playCourse(data, position);
                }
            }, 500l);
        } else {
            holder.setCourseDetail(data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The info refresh runs before the player resumes, and the pending replay runs last.
        if (needRefresh) {
            refreshInfo();
            needRefresh = false;
        }
        FZOCourseVideoNewVH holder = videoHolders.get(mPresenter.getCurPlayPosition());
        if (holder != null) {
            holder.onResume();
        }
        if (pendingLoad && mPresenter != null && mPresenter.getCurData() != null) {
            pendingLoad = false;
            // pendingLoad is already cleared at this point, so on API 23 and above without storage
            // write permission, the replay is dropped rather than retried.
            if (Build.VERSION.SDK_INT >= 23 && mActivity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            showCourseDetail(mPresenter.getCurData(), mPresenter.getCurPlayPosition());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only the holder at the current play position; neighbouring holders are left as
        // they are.
        FZOCourseVideoNewVH holder = videoHolders.get(mPresenter.getCurPlayPosition());
        if (holder != null) {
            holder.onPause();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // In landscape, makes the status bar transparent, sets fullscreen and lets the video pager
        // fill its parent. Portrait reverses this, with a black status bar and the video height.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (FZSystemBarHelper.isSupportStatusBar()) {
                FZSystemBarHelper.setStatusBarColor(mActivity, 0x00000000, 0);
            }
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            screenMode = FZMediaConstants.SCREEN_MODE_FULL;
            setFullscreenLayout();
        } else {
            if (FZSystemBarHelper.isSupportStatusBar()) {
                FZSystemBarHelper.setStatusBarColor(mActivity, 0xFF000000, 0);
            }
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            screenMode = FZMediaConstants.SCREEN_MODE_NORMAL;
            setPortraitLayout();
        }
        // The layout is changed before the superclass runs its configuration handling.
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Fills the parent in both directions; topMargin 0 keeps the pager flush with the top.
     */
    private void setFullscreenLayout() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.topMargin = 0;
        mVideoViewPager.setLayoutParams(lp);
    }

    /**
     * Width matches the parent; height comes from FZVideoView.getVideoHeight for this activity.
     */
    private void setPortraitLayout() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                FZVideoView.getVideoHeight(mActivity));
        lp.topMargin = 0;
        mVideoViewPager.setLayoutParams(lp);
    }

    @Override
    public void showLoading() {
        emptyView.showLoading();
    }

    @Override
    public void showError() {
        emptyView.showError();
    }

    @Override
    public void updateCourse(FZCourse data) {
        FZOCourseVideoNewVH holder = videoHolders.get(mPresenter.getCurPlayPosition());
        holder.updateCourse(data);
    }

    @Override
    public void goToPay(FZBuyAlbumInfo detail, FZCoupon coupon) {
        // Sets needRefresh so returning from payment refreshes the info page. Request code 99 is
        // matched in onActivityResult.
        needRefresh = true;
        // The two branches differ only in whether a usable coupon is attached to the PayDetail.
        if (coupon != null && coupon.isCanUse()) {
            startActivityForResult(BasePayActivity.createIntent(new PayDetail.Builder(detail.albumId)
                    .setTitle(detail.title)
                    .setDesc("全部集数")
                    .setInstruction(FZUtils.getString(mActivity, R.string.strategy_buy_intro))
                    .setAmount(detail.price)
                    .setDiscount(detail.vipPrice)
                    .setDays(detail.getValidity())
                    .setCoupon(coupon)
                    .build(), 2), 99);
        } else {
            startActivityForResult(BasePayActivity.createIntent(new PayDetail.Builder(detail.albumId)
                    .setTitle(detail.title)
                    .setAmount(detail.price)
                    .setDesc("全部集数")
                    .setInstruction(FZUtils.getString(mActivity, R.string.strategy_buy_intro))
                    .setDiscount(detail.vipPrice)
                    .setDays(detail.getValidity())
                    .build(), 2), 99);
        }
    }

    @Override
    public void onGetSuccess() {
        showToast(R.string.toast_suc_get);
        refreshInfo();
    }

    public void refreshInfo() {
        // Falls back to the current play position before the user has swiped, then refreshes that
        // page's info presenter.
        if (selectedPage < 0) {
            selectedPage = mPresenter.getCurPlayPosition();
        }
        infoAdapter.getPresenter(selectedPage).refresh();
    }

    @Override
    public void refreshCurrentCourse() {
        // Reaches the live fragment through getItem's cache and starts dubbing; any failure,
        // including a cast failure, is swallowed.
        try {
            ((FZOCourseFragment) infoAdapter.getItem(mPresenter.getCurPlayPosition())).startDubbing();
        } catch (Exception e) {

        }
    }

    @Override
    public void onDubCourse(FZCourse course) {
        // Works only for courses with an album id: it opens the album detail through the routed
        // dub service when one is registered, then finishes either way.
        if (!TextUtils.isEmpty(course.album_id)) {
            DubService dubService = (DubService) Router.getInstance().getService("/serviceDub/dub");
            if (dubService != null) {
                dubService.openAlbumDetail(course.id, course.album_id);
            }
            finish();
        }
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void loadAlbumDetail() {
        mPresenter.getAlbumDetail();
    }

    @Override
    public void setProgress(int position, int duration) {
        progress.setPosition(position);
        progress.setDuration(duration);
    }

    @Override
    public void onFreeReceive() {
        mPresenter.freeReceive();
    }

    @Override
    public void openVipCenter() {
        needRefresh = true;
        // Falls back to starting VipCenterActivity directly when the router has no VIP service.
        VipAreaService vipAreaService = (VipAreaService) Router.getInstance().getService("/serviceVipArea/vipArea");
        if (vipAreaService != null) {
            vipAreaService.openVipCenter("视频详情页");
        } else {
            VipCenterActivity.builder(mActivity, 1, "视频详情页").start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When payment (request 99) succeeds, it marks the current album as bought and replays
        // showCourseDetail. That sends an "auto_rec_click" report and gives the holder the updated
        // detail.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            if (mPresenter != null && mPresenter.getCurData() != null) {
                FZCourseDetail detail = mPresenter.getCurData();
                detail.setAlbumIsBuy(true);
                showCourseDetail(detail, mPresenter.getCurPlayPosition());
            }
        }
    }

    /**
     * Returns false when it handled back: first by closing the guide, then by forcing portrait to
     * leave fullscreen, which onConfigurationChanged turns into the portrait layout. Returns true
     * when it handled nothing.
     */
    public boolean handleBackPressed() {
        if (guideViewHolder != null) {
            if (guideViewHolder.isShowing()) {
                guideViewHolder.hide();
                return false;
            }
        }
        if (screenMode == FZMediaConstants.SCREEN_MODE_FULL) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Drops the love-report record for the course at the current play position before the
        // holders are released.
        try {
            FZOCourseVideoNewVH vh = videoHolders.get(mPresenter.getCurPlayPosition());
            Object o = mPresenter.getDatas().get(mPresenter.getCurPlayPosition());
            if (o != null && o instanceof FZCourseDetail) {
                FZCourseDetail course = (FZCourseDetail) o;
                FZLoveReportManager.getInstance().removeRecord(course.getRecType(), course.getObjId());
            }
        } catch (Exception e) {
        }
        for (Map.Entry<Integer, FZOCourseVideoNewVH> entry : videoHolders.entrySet()) {
            // Each release has its own try, so one failing holder does not stop the rest.
            try {
                entry.getValue().release();
            } catch (Exception e) {
            }
        }
        super.onDestroy();
    }
}

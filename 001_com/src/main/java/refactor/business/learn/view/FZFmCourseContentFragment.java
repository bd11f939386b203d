/*
 * Shows the lesson list of one FM course and turns list taps and play-button taps into audio
 * playback, analytics events and opening the audio detail screen. The presenter owns the lesson
 * list and the course detail, and this fragment reads both by index. After the presenter delivers
 * data, showContentList collapses the app bar and scrolls to the lesson flagged as current. Every
 * method first calls PatchProxy.proxy with changeQuickRedirect, and when the result is supported
 * it returns that result instead of running its own body.
 */
package refactor.business.learn.view;

import android.view.View;
import android.widget.RelativeLayout;

import aptintent.lib.AptIntent;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.Iterator;
import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.business.learn.contract.FZFmCourseContentContract;
import refactor.business.learn.model.bean.FZFmCourseAudioDetail;
import refactor.business.learn.model.bean.FZFmCourseContent;
import refactor.business.learn.view.viewholder.FZFmCourseContentVH;
import refactor.common.base.FZLazyFetchListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 描    述 课程内容列表fragment
 */

public class FZFmCourseContentFragment extends FZLazyFetchListDataFragment<FZFmCourseContentContract.Presenter, FZFmCourseContent> implements FZFmCourseContentContract.View, FZFmCourseContentVH.OnPlayListener {

    /**
     * Passed to every PatchProxy.proxy call, each with its own integer id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Supplied by the host through setAppBarLayout, and collapsed by showContentList. It must be
     * set before content arrives.
     */
    private AppBarLayout appBarLayout;
    /**
     * Index of the lesson last reported in onPlay's course_play event, or -1 before any play. It
     * keeps a repeated tap on the same playing lesson from being reported twice.
     */
    private int playingPosition = -1;

    /**
     * Delegates to createViewHolder, so both entry points build the same holder type.
     */
    public BaseViewHolder onCreateViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33692, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return this.createViewHolder();
    }

    public FZBaseViewHolder<FZFmCourseContent> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33685, new Class[0], FZBaseViewHolder.class);
        if (result.isSupported) {
            return (FZBaseViewHolder) result.result;
        }
        // The fragment passes itself as the holder's play listener, so play-button taps arrive in
        // onPlay.
        return new FZFmCourseContentVH(this);
    }

    @Override
    protected void setupRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33683, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Load-more is turned off before the base setup runs, and pull-to-refresh is turned off
        // after it.
        this.mRefreshView.setLoadMoreEnable(false);
        super.setupRecyclerView();
        this.mRefreshView.setRefreshEnable(false);
        // The cast assumes the empty view sits inside a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mRefreshView.getEmptyView().getView().getLayoutParams();
        layoutParams.topMargin = FZScreenUtils.dp2px(this.mActivity, 70);
        // -2 is WRAP_CONTENT, and rule 10 is ALIGN_PARENT_TOP, so the empty view hugs the top 70dp
        // down.
        layoutParams.height = -2;
        layoutParams.addRule(10);
        this.mRefreshView.getEmptyView().getView().setLayoutParams(layoutParams);
    }

    @Override
    public void onPlay(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 33687, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A sold-out course ignores play taps entirely.
        if (!this.mPresenter.getFmCourseDetail().isSoldOut()) {
            if (this.mPresenter.getDataList().get(position).getAudioUrl() != null) {
                // The event fires unless this same lesson is already playing. Suppose
                // playingPosition is 3 and audio is playing. Tapping 3 again sends no event but
                // still calls playAudio(3), while tapping 5 sends the event and sets
                // playingPosition to 5.
                if (!FZAudioPlayManager.getInstance().isPlaying() || position != this.playingPosition) {
                    FZSensorsTrack.trackEventWithPairs("course_play",
                            "course_type", "FM",
                            "course_id", this.mPresenter.getDataList().get(position).getAudioId(),
                            "course_name", this.mPresenter.getDataList().get(position).getAudioName(),
                            "course_price_new", this.mPresenter.getFmCourseDetail().audio_price,
                            "course_vip_price_new", this.mPresenter.getFmCourseDetail().audio_vip_price,
                            "course_count", this.mPresenter.getFmCourseDetail().eps,
                            "is_free", this.mPresenter.getDataList().get(position).isFreeListen(),
                            "teacher_id", this.mPresenter.getFmCourseDetail().tch_id,
                            "teacher_name", this.mPresenter.getFmCourseDetail().tch_name,
                            "chapter_title", this.mPresenter.getDataList().get(position).lesson_title,
                            "chapter_id", this.mPresenter.getDataList().get(position).audio_id);
                    this.playingPosition = position;
                }
                this.mPresenter.playAudio(position);
            }
            // Any lesson that is not free-to-listen also opens the detail screen, even when it has
            // no audio URL.
            if (!((FZFmCourseContent) ((FZFmCourseContentContract.Presenter) this.mPresenter).getDataList().get(position)).isFreeListen()) {
                this.openAudioDetail(position);
            }
        }
    }

    @Override
    public void showContentList(List<FZFmCourseContent> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 33690, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // A null or empty list leaves the scroll position unchanged.
            if (!FZUtils.isNotEmpty(data)) {
                return;
            }
            // scroll to the lesson marked as current
            int currentCenterIndex = -1;
            Iterator iterator = data.iterator();

            FZFmCourseContent fmCourseContent;
            while (iterator.hasNext()) {
                fmCourseContent = (FZFmCourseContent) iterator.next();
                if (fmCourseContent.isCurrent) {
                    // The loop stops at the first lesson flagged current. For example, if the
                    // third lesson is current, the index is 2.
                    currentCenterIndex = data.indexOf(fmCourseContent);
                    break;
                }
            }

            // With no current lesson the index stays -1, and neither the app bar nor the scroll
            // changes.
            if (currentCenterIndex != -1) {
                // The app bar collapses without animation before scrolling, so the target row is
                // not hidden behind the expanded header.
                this.appBarLayout.setExpanded(false, false);
                scrollToPosition(currentCenterIndex);
            }
        } catch (Exception e) {
            // Any exception, such as appBarLayout not yet being set, is printed and only skips the
            // scroll.
            e.printStackTrace();
        }

    }

    @Override
    public void refreshItem(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 33689, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Called by the presenter to redraw a single row, such as when its playing state changes.
        this.mAdapter.notifyItemChanged(index);
    }

    public void openAudioDetail(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 33688, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Bundles the whole course detail, the full lesson list and the chosen index, so the
        // detail screen can move between lessons.
        FZFmCourseAudioDetail detail = new FZFmCourseAudioDetail();
        detail.fmCourseDetail = this.mPresenter.getFmCourseDetail();
        detail.fmCourseContentList = this.mPresenter.getDataList();
        detail.position = index;
        this.startActivity(AptIntent.create(FZIntentCreator.class).fmCourseAudioDetailActivity(this.mActivity, detail));
    }

    public void setAppBarLayout(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33682, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Progress is restored after the base resume, using the presenter's current list.
        super.onResume();
        this.mPresenter.restoreProgress();
    }

    @Override
    public void onItemClick(View v, int position) {

        if (PatchProxy.proxy(new Object[]{v, position}, this, changeQuickRedirect, false, 33684, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Converts the adapter position into an index into the presenter's list, and every lookup
        // below uses that index.
        int dataPosition = mAdapter.toDataPosition(position);

        // Both analytics events are wrapped in a try block, so a failure in tracking, such as a
        // missing title extra, cannot block playback or navigation.
        try {
            FZSensorsTrack.trackEventWithPairs("course_play",
                    "course_type", "FM",
                    "course_id", this.mPresenter.getDataList().get(dataPosition).getAudioId(),
                    "course_name", this.mPresenter.getDataList().get(dataPosition).getAudioName(),
                    "course_price_new", this.mPresenter.getFmCourseDetail().audio_price,
                    "course_vip_price_new", this.mPresenter.getFmCourseDetail().audio_vip_price,
                    "course_count", this.mPresenter.getFmCourseDetail().eps,
                    "is_free", this.mPresenter.getDataList().get(dataPosition).isFreeListen(),
                    "teacher_id", this.mPresenter.getFmCourseDetail().tch_id,
                    "teacher_name", this.mPresenter.getFmCourseDetail().tch_name,
                    "chapter_title", this.mPresenter.getDataList().get(dataPosition).lesson_title,
                    "chapter_id", this.mPresenter.getDataList().get(dataPosition).audio_id);
            FZSensorsTrack.trackEventWithPairs("cousevideo_play",
                    "course_type", this.mActivity.getIntent().getStringExtra("title"),
                    "course_id", this.mPresenter.getDataList().get(dataPosition).getAudioId(),
                    "course_name", this.mPresenter.getDataList().get(dataPosition).getAudioName(),
                    "course_price_new", this.mPresenter.getFmCourseDetail().audio_price,
                    "course_vip_price_new", this.mPresenter.getFmCourseDetail().audio_vip_price,
                    "course_count", this.mPresenter.getFmCourseDetail().eps,
                    "is_free", this.mPresenter.getDataList().get(dataPosition).isFreeListen(),
                    "show_comment_amount", this.mPresenter.getDataList().get(dataPosition).comments,
                    "teacher_id", this.mPresenter.getFmCourseDetail().tch_id,
                    "teacher_name", this.mPresenter.getFmCourseDetail().tch_name);
        } catch (Exception e) {
        }

        if (!this.mPresenter.getFmCourseDetail().isSoldOut()) {
            // Playback starts only when the lesson is not already playing and has an audio URL.
            // Otherwise the tap just opens the detail screen.
            if (!this.mPresenter.getDataList().get(dataPosition).isPlaying && this.mPresenter.getDataList().get(dataPosition).getAudioUrl() != null) {
                this.mPresenter.playAudio(dataPosition);
            }

            // Unlike onPlay, a list tap opens the detail screen for free lessons too, as long as
            // the course is not sold out.
            this.openAudioDetail(dataPosition);
        }

    }

    @Override
    public void onLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33691, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLoginSuccess();
        // The lesson list is reloaded after login, since the content shown can depend on the user.
        this.mPresenter.loadContents();
    }

}

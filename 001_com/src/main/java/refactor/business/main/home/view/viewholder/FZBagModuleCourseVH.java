/*
 * Shows one course-bag module as a horizontal RecyclerView of course cards. bindWrapper stores the
 * wrapper in currentWrapper, and on its first call it builds the adapter, exposure listener,
 * layout manager and click handler. Those objects read currentWrapper only when they fire, so
 * later binds just swap the items and schedule a manual pass over the visible cards.
 * FZSimpleCourseVH draws each FZICourseVideo card, showing or hiding tags, the avatar, the check
 * box and the count and duration rows according to the item's flags. SpacesItemDecoration puts a
 * left gap before every card after the first. initView must run before bindWrapper, because only
 * initView assigns recyclerView.
 */
package refactor.business.main.home.view.viewholder;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RecyclerViewCheckVisibleScrollListener;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

import refactor.business.FZHeadIconHelper;
import refactor.business.FZIntentCreator;
import refactor.business.main.model.bean.FZCourse;
import refactor.business.main.model.bean.FZHomeBagCourseWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZHomeCourseVH2;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZCourseTag;
import refactor.common.utils.FZAppUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 课程袋模块
 */
public class FZBagModuleCourseVH<D extends FZHomeBagCourseWrapper> extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    // 主页推荐课程列表
    private RecyclerView recyclerView;
    /**
     * Null until the first bindWrapper; bindWrapper uses this null check to tell the first bind
     * from a rebind.
     */
    private CommonRecyclerAdapter<FZICourseVideo> adapter;
    /**
     * Created together with adapter; the scroll listener calls it, and exposeVisibleItems also
     * calls it directly.
     */
    private OnItemExposeListener exposeListener;
    /**
     * Created on the first bind; exposeVisibleItems reads visible positions from it, so it must
     * not run before that bind.
     */
    private LinearLayoutManager layoutManager;
    private FZHomeCourseVH2.OnHomeCourseListener courseListener;
    /**
     * Pool supplied by the caller and set on recyclerView, so item holders can be reused by every
     * RecyclerView given the same pool.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Latest bound wrapper; the click and exposure callbacks read it when they fire, so their
     * reports always name the module currently shown.
     */
    private D currentWrapper;

    // 课程袋模块构造函数
    public FZBagModuleCourseVH(final FZHomeCourseVH2.OnHomeCourseListener courseListener, final RecyclerView.RecycledViewPool recycledViewPool) {
        // Only stores the collaborators; views are looked up in initView and the list is wired in
        // bindWrapper.
        this.courseListener = courseListener;
        this.recycledViewPool = recycledViewPool;
    }

    /**
     * 主动模拟曝光 feed
     */
    private void exposeVisibleItems() {
        // When PatchProxy reports the call as supported, the method returns without running its
        // own body; the same guard opens many methods below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37406, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int startPos = layoutManager.findFirstVisibleItemPosition();
        int endPos = layoutManager.findLastVisibleItemPosition();

        // Walks the inclusive range of visible adapter positions. The first missing view ends the
        // whole scan, rather than skipping to the next position.
        for (int i = startPos; i <= endPos; i++) {
            View view = layoutManager.findViewByPosition(i);
            if (view == null) {
                return;
            }
            Rect rect = new Rect();
            boolean inScreen = view.getGlobalVisibleRect(rect);

            // A card counts only if it is fully visible: its on-screen rectangle must match its
            // measured size on both axes. For example, a 300×200 card with only 250 px on screen
            // gives rect.width() 250 ≠ 300 and is not reported.
            boolean heightVisible = rect.height() == view.getMeasuredHeight();
            boolean widthVisible = rect.width() == view.getMeasuredWidth();
            boolean allViewVisible = heightVisible && widthVisible;

            // 必须完全显示出来
            if (inScreen && allViewVisible) {
                // Reports with visible=true, and the listener then passes the item at i to
                // onExposeItemVisible.
                exposeListener.onItemViewVisible(true, i);
            }
        }
    }

    @Override
    public void initView(final View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37404, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        // The only place recyclerView is assigned; bindWrapper uses it without a null check.
        recyclerView = (RecyclerView) view.findViewById(2131299961);
        // Each card except the one at position 0 gets a left offset of 10, applied as given in
        // pixels with no dp conversion.
        recyclerView.addItemDecoration(new SpacesItemDecoration(10));
    }

    private void trackExposure(FZICourseVideo video, String moduleName,
                               String themeModuleName, int pos) {
        if (PatchProxy.proxy(new Object[]{video, moduleName, themeModuleName, new Integer(pos)}, this, changeQuickRedirect, false, 37407, new Class[]{FZICourseVideo.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Albums and courses send their id and title under different keys, so each event carries
        // either album_* keys or course_* keys, never both.
        if (video.isAlbum()) {
            map.put("album_id", video.getId());
            map.put("album_title", video.getTitle());
        } else {
            map.put("course_id", video.getId());
            map.put("course_title", video.getTitle());
        }
        map.put("module_name", moduleName);
        // theme_module_name is added only when non-empty; the caller in this class passes
        // currentWrapper.icon here.
        if (!FZUtils.isEmpty(themeModuleName)) {
            map.put("theme_module_name", themeModuleName);
        }
        map.put("nterbehavior", "曝光");
        // content_sort is 1-based: the card at adapter position 0 is sent as "1", position 4 as
        // "5".
        map.put("content_sort", String.valueOf(pos + 1));
        FZSensorsTrack.trackEventMap("home_page_course_album", map);
    }

    @Override
    public void bindData(final Object data, final int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 37408, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast erases to FZHomeBagCourseWrapper, so data of any other class throws
        // ClassCastException here.
        bindWrapper((D) data, position);
    }

    public void bindWrapper(final D wrapper, final int position) {
        if (PatchProxy.proxy(new Object[]{wrapper, new Integer(position)}, this, changeQuickRedirect, false, 37405, new Class[]{FZHomeBagCourseWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored first, so the listeners created below, and those created on earlier binds, see
        // this wrapper from now on.
        currentWrapper = wrapper;
        itemView.setVisibility(View.VISIBLE);
        if (adapter == null) {

            //初始化曝光监听
            exposeListener = new OnItemExposeListener() {
                @Override
                public void onItemViewVisible(final boolean visible, final int position) {
                    if (PatchProxy.proxy(new Object[]{new Byte((byte) (visible ? 1 : 0)), new Integer(position)}, this, changeQuickRedirect, false, 37411, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Expects the adapter item to be an ExposeItem; a null item at that position
                    // is skipped.
                    ExposeItem item = (ExposeItem) adapter.getItem(position);
                    if (item != null) {
                        onExposeItemVisible(item, visible, position);
                    }
                }

                // 上报曝光
                @Override
                public void onItemExpose(final boolean inScreen, final int position) {
                    // Only exposures with inScreen true are reported; the others return right
                    // after the guard.
                    if (PatchProxy.proxy(new Object[]{new Byte((byte) (inScreen ? 1 : 0)), new Integer(position)}, this, changeQuickRedirect, false, 37412, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported || !inScreen) {
                        return;
                    }
                    FZICourseVideo video = adapter.getItem(position);
                    if (video != null) {
                        // Sends currentWrapper.subTitle as the module name and currentWrapper.icon
                        // as the theme module name, both read when the callback fires.
                        trackExposure(video, currentWrapper.subTitle, currentWrapper.icon, position);
                    }
                }
            };

            adapter = new CommonRecyclerAdapter<FZICourseVideo>() {
                @Override
                public BaseViewHolder<FZICourseVideo> createItemViewHolder(final int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 37413, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    // Every card uses FZSimpleCourseVH; getItemViewType below returns the single
                    // view type 1 for every position.
                    return new FZSimpleCourseVH();
                }

                @Override
                public int getItemViewType(int position) {
                    return 1;
                }
            };

            // Exposure callbacks during scrolling come from this listener, which forwards them to
            // exposeListener.
            recyclerView.addOnScrollListener(new RecyclerViewCheckVisibleScrollListener(exposeListener));
            layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);

            adapter.setOnItemClickListener((view, itemPosition) -> {

                // itemPosition indexes the adapter; a click on a position with no item does
                // nothing.
                FZICourseVideo video = adapter.getItem(itemPosition);
                if (video != null) {
                    try {
                        // Each value is concatenated with "", so a null title or subtitle is sent
                        // as the text "null". Any exception thrown while sending is swallowed, so
                        // the click still reaches courseListener below.
                        FZSensorsTrack.trackEventWithPairs("course_recommend_use",
                                "course_module_type", currentWrapper.title + "",
                                "object_index", itemPosition,
                                "object_type", currentWrapper.title + "",
                                "object_title", currentWrapper.subTitle + "",
                                "object_id", video.getId(),
                                "subchannel", currentWrapper.subTitle + "",
                                "module_name", currentWrapper.icon,
                                "using_behavior", "点击"
                        );
                    } catch (Exception e) {
                        // 忽略上报异常
                    }

                    courseListener.onCourseClick(currentWrapper.title, currentWrapper.subTitle, video, itemPosition, currentWrapper.icon);
                }
            });

            recyclerView.setAdapter(adapter);
            recyclerView.setRecycledViewPool(recycledViewPool);
            // The first bind sets items without the delayed visibility pass; only rebinds schedule
            // one.
            adapter.setItems(wrapper.courses);


        } else {  //有adapter的情况
            adapter.setItems(wrapper.courses);

            // Runs exposeVisibleItems 100 ms after the items are swapped rather than at once. The
            // posted Runnable keeps this holder reachable until it runs.
            recyclerView.postDelayed(() -> exposeVisibleItems(), 100);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493527;
    }

    /**
     * Adds a left gap of space before every child whose position is not 0, so gaps fall only
     * between cards.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {


        public static ChangeQuickRedirect changeQuickRedirect;
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 37422, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                return;
            }
            // With space 10, the cards at positions 0, 1 and 2 get left offsets of 0, 10 and 10.
            if (parent.getChildPosition(view) != 0) {
                outRect.left = space;
            }
        }
    }

    public static class FZSimpleCourseVH extends FZBaseViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Applied in initView only when non-null; nothing in this class assigns it, so it must be
         * set before initView runs to take effect.
         */
        protected Drawable background;

        @BindView(2131297614)
        protected ImageView mImgCover;
        @BindView(2131301368)
        protected TextView mTvCount;
        @BindView(2131302369)
        protected TextView mTvTitle;
        @BindView(2131302276)
        protected TextView mTvSubTitle;
        @BindView(2131302307)
        protected TextView mTvTag;
        @BindView(2131301130)
        protected TextView mTvADTag;
        @BindView(2131297578)
        protected ImageView mImgCheck;
        @BindView(2131297662)
        protected ImageView mImgHead;
        @BindView(2131298438)
        protected FrameLayout mLayoutCover;
        @BindView(2131297671)
        protected ImageView mImgIcon;
        @BindView(2131297666)
        protected ImageView mImgHeadIcon;
        @BindView(2131298502)
        protected FrameLayout mLayoutHead;
        @BindView(2131302314)
        protected TextView mTvTagStrategy;
        @BindView(2131297443)
        protected ImageView imgMiddle;
        @BindView(2131302312)
        protected TextView mTvTagCooperation;

        @BindView(2131298389)
        View mLayoutCenter;
        @BindView(2131301169) // 专辑内视频数量
                TextView mTvAlbumNum;
        @BindView(2131302614)//热度+时长
                LinearLayout mVideoLl;
        @BindView(2131301640) // 播放热度
                TextView mTvHotNum;
        @BindView(2131301479) // 视频时长
                TextView mTvDuration;
        @BindView(2131301198) // 音频数量
                TextView mTvAudioNum;
        @BindView(2131302459) // 视频数量
                TextView mTvVideoNum;

        @Override
        public void initView(final View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37414, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            super.initView(view);
            if (background != null) {
                view.setBackgroundDrawable(background);
            }
            FZScreenUtils.dp2px(context, 3);
        }

        @Override
        public void bindData(final Object data, final int position) {
            if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 37418, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // A null data value passes the cast, and bindVideo then hides the card.
            bindVideo((FZICourseVideo) data, position);
        }

        @Override
        public int getLayoutId() {
            return 2131493528;
        }

        public void bindVideo(final FZICourseVideo video, final int position) {
            if (PatchProxy.proxy(new Object[]{video, new Integer(position)}, this, changeQuickRedirect, false, 37416, new Class[]{FZICourseVideo.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // A null video leaves the card INVISIBLE, so it still takes up its space in the row.
            if (video != null) {
                itemView.setVisibility(View.VISIBLE);
                // The cover is loaded with corners of 6 dp, converted to pixels for this context.
                FZImageLoadHelper.create().setPlaceholder(2131099740).loadRoundImage(context, mImgCover,
                        video.getCover(), FZScreenUtils.dp2px(context, 6));

                String count = video.getCount();
                mTvCount.setText(FZAppUtils.formatNumericString(count));
                // 标题属于“每日一句”时，标题与副标题互换显示
                if (video.getTitle() != null && video.getTitle().indexOf("每日一句") != -1) {
                    mTvTitle.setText(video.getSubTitle());
                    mTvSubTitle.setText(video.getTitle());
                } else {
                    mTvTitle.setText(video.getTitle());
                    mTvSubTitle.setText(video.getSubTitle());
                }
                // The subtitle is hidden after either branch above, so only mTvTitle shows the
                // text that was chosen.
                mTvSubTitle.setVisibility(View.GONE);
                mTvTag.setVisibility(View.VISIBLE);
                FZCourseTag.bindTagView(video, mTvTag);

                if ((video).isStrategy()) {
                    mTvTagStrategy.setVisibility(View.VISIBLE);
                } else {
                    mTvTagStrategy.setVisibility(View.GONE);
                }
                // The AD tag text is replaced only when getTag is non-empty; otherwise the view
                // keeps the text it already has.
                if ((video).isAD()) {
                    if (!TextUtils.isEmpty((video).getTag())) {
                        mTvADTag.setText((video).getTag());
                    }
                    mTvADTag.setVisibility(View.VISIBLE);
                } else {
                    mTvADTag.setVisibility(View.GONE);
                }
                // With no head, the avatar is hidden and its click listener is cleared, so a
                // reused card does not open a previous item's user page.
                if (TextUtils.isEmpty((video).getHead())) {
                    mImgHead.setVisibility(View.GONE);
                    mLayoutHead.setVisibility(View.GONE);
                    mImgIcon.setImageResource(2131231978);
                    mImgHead.setOnClickListener(null);
                } else {
                    mImgHead.setVisibility(View.VISIBLE);
                    mLayoutHead.setVisibility(View.VISIBLE);
                    FZImageLoadHelper.create().loadImage(context, mImgHead,
                            (video).getHead());
                    mImgIcon.setImageResource(2131231977);
                    FZHeadIconHelper.setHeadIcon(mImgHeadIcon,
                            (video));
                    // The listener captures this bind's video and opens the home page for its uid.
                    mImgHead.setOnClickListener(view -> {
                        context.startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(context,
                                (video).getUid()));
                    });
                }
                // Selection state lives in the video object: a click flips both the view and the
                // data flag, so a rebound card shows the stored state.
                if ((video).isCanSelect()) {
                    mImgCheck.setVisibility(View.VISIBLE);
                    mImgCheck.setSelected((video).isSelected());
                    mImgCheck.setOnClickListener(view -> {
                        mImgCheck.setSelected(!(video).isSelected());
                        (video).setIsSelected(!(video).isSelected());
                    });
                } else {
                    mImgCheck.setVisibility(View.GONE);
                }
                // getMiddleImg is used directly as a drawable id, and only values above 0 are
                // shown.
                if (video.getMiddleImg() > 0) {
                    imgMiddle.setVisibility(View.VISIBLE);
                    imgMiddle.setImageResource(video.getMiddleImg());
                } else {
                    imgMiddle.setVisibility(View.GONE);
                }

                mTvTagCooperation.setVisibility(video.isCooperation() ? View.VISIBLE : View.GONE);

                // The visibility set here is overridden by the two unconditional GONE calls at the
                // end of this method.
                if (video.isClassic()) {
                    mImgIcon.setVisibility(View.GONE);
                    mTvCount.setVisibility(View.GONE);
                } else {
                    mImgIcon.setVisibility(View.VISIBLE);
                    mTvCount.setVisibility(View.VISIBLE);
                }

                if (video.isAlbum()) {
                    mVideoLl.setVisibility(View.GONE);
                    mTvDuration.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(video.getShows())) {
                        mTvAlbumNum.setVisibility(View.VISIBLE);
                        // The shows value is inserted between the two literals; for example, "12"
                        // gives 精选视频12个.
                        mTvAlbumNum.setText("精选视频" + video.getShows() + "个");
                    } else {
                        mTvAlbumNum.setVisibility(View.GONE);
                    }
                } else {
                    mTvAlbumNum.setVisibility(View.GONE);
                    mVideoLl.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(video.getCount())) {
                        mTvHotNum.setVisibility(View.VISIBLE);
                        mTvHotNum.setText(FZAppUtils.formatNumericString(video.getCount()));
                    } else {
                        mTvHotNum.setVisibility(View.GONE);
                    }

                    // Audio items put the shows value in mTvAudioNum and other items put it in
                    // mTvVideoNum; whichever count view is unused is hidden.
                    if (video.isAudio()) {
                        mTvVideoNum.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(video.getShows())) {
                            mTvAudioNum.setVisibility(View.VISIBLE);
                            mTvAudioNum.setText(video.getShows());
                        } else {
                            mTvAudioNum.setVisibility(View.GONE);
                        }

                    } else {
                        mTvAudioNum.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(video.getShows())) {
                            mTvVideoNum.setVisibility(View.VISIBLE);
                            mTvVideoNum.setText(video.getShows());
                        } else {
                            mTvVideoNum.setVisibility(View.GONE);
                        }
                    }

                    // Depends on the visibility set from isCooperation above, so that line must
                    // stay before this one: cooperation items show no duration.
                    if (mTvTagCooperation.getVisibility() == View.VISIBLE) {
                        mTvDuration.setVisibility(View.GONE);
                    } else {
                        mTvDuration.setVisibility(View.VISIBLE);
                        mTvDuration.setText(formatDuration(video.getDuration()));
                    }
                }

            } else {
                itemView.setVisibility(View.INVISIBLE);
            }

            // Skipped when video is null. When it runs, it comes after the getMiddleImg branch, so
            // a last-view FZCourse always shows this middle image in place of that one.
            if (video instanceof FZCourse) {
                if (((FZCourse) video).isLastView) {
                    mLayoutCenter.setBackgroundResource(2131100169);
                    imgMiddle.setImageResource(2131231692);
                    imgMiddle.setVisibility(View.VISIBLE);
                } else {
                    mLayoutCenter.setBackgroundDrawable(null);
                    imgMiddle.setVisibility(View.GONE);
                }
            }
            // Runs on every path, including a null video, so mImgIcon and mTvCount always end up
            // GONE whatever isClassic chose.
            mImgIcon.setVisibility(View.GONE);
            mTvCount.setVisibility(View.GONE);
        }

        private String formatDuration(int duration) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(duration)}, this, changeQuickRedirect, false, 37417, new Class[]{Integer.TYPE}, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Treats duration as seconds and drops whole hours. For example, 3725 gives second 5
            // and minute 62 % 60 = 2, which formats as "02:05".
            int second = duration % 60;
            int minute = duration / 60 % 60;
            return (minute < 10 ? "0" + minute : "" + minute)
                    + ":" + (second < 10 ? "0" + second : "" + second);
        }
    }
}

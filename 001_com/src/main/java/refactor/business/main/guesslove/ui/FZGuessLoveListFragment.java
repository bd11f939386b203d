/*
 * Shows a vertical list of videos in which one item at a time is current and tracks that item as
 * the user scrolls. When scrolling stops, the fragment picks the current index, deactivates the
 * other item holders, scrolls to that index and tells the presenter to select it. Item holders
 * send taps, state changes and full-screen requests back through a callback that mostly forwards
 * them to the presenter. The fields currentPosition, paused, returnedFromFullScreen and
 * guideAnimating are shared between the lifecycle methods, the scroll listener and these
 * callbacks. The full-screen screen returns an updated list and position, which replace the data
 * and restart playback there.
 */
package refactor.business.main.guesslove.ui;

import com.prilavex.peiyin.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.media.video.FZVideoDefinition;
import com.milo.rxactivitylib.ActivityOnResult;

import java.util.ArrayList;

import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.main.guesslove.contract.FZGuessLoveListContract;
import refactor.business.main.guesslove.popupwindow.FZGuessLovePopWindow;
import refactor.business.main.guesslove.vh.FZBaseGuessLoveVH;
import refactor.business.main.guesslove.vh.FZGuessLoveListItemVH;
import refactor.business.main.model.bean.FZGuessLove;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZMoreViewBlackVerticalVH;
import refactor.common.utils.FZAppUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZGuessLoveListFragment extends FZListDataFragment<FZGuessLoveListContract.Presenter, FZGuessLove> implements FZGuessLoveListContract.View, View.OnClickListener {
    /**
     * Request code for the full-screen activity; the result callback reads the returned extras
     * only when this code matches.
     */
    final static int REQUEST_CODE = 100;

    ViewGroup closeContainer;
    /**
     * Measured once in onCreateView and passed to every item holder that createItemViewHolder
     * builds afterwards.
     */
    int screenWidth, screenHeight;
    /**
     * Set in onPause and never cleared here, so after the first pause each later resume that does
     * not follow a full-screen launch replays the playing position.
     */
    boolean paused;
    /**
     * Index of the current item, set by an idle scroll, by an item selection and by the initial
     * restore in onViewCreated; onDestroy reads it to report progress.
     */
    int currentPosition;
    ImageView guideImage;
    /**
     * True while the guide image is looping, so onScrolled only calls hideGuide when there is an
     * animation to stop.
     */
    boolean guideAnimating;
    /**
     * Set before the full-screen launch so that onResume skips its replay, because the result
     * callback starts playback itself; every onResume clears it again.
     */
    boolean returnedFromFullScreen;
    /**
     * Despite its name, this becomes true when scrolling goes idle and false when any other scroll
     * state starts, so onScrolled acts only while a scroll is in progress.
     */
    private boolean scrolledByUser = false;
    /**
     * Counts onScrolled calls; its only use is to skip the first callback.
     */
    private int scrollEvents = 0;

    public static FZGuessLoveListFragment newInstance() {
        return new FZGuessLoveListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_guess_love_list, container, false);
        closeContainer = (ViewGroup) view.findViewById(R.id.guess_love_video_close_container);
        guideImage = (ImageView) view.findViewById(R.id.guess_love_video_guide_image);
        closeContainer.setOnClickListener(this);
        // initListView has to run first because listView is used right after it, for the footer
        // holder and by initAdapter.
        initListView((ViewGroup) view.findViewById(R.id.guess_love_video_container));
        listView.setMoreViewHolder(new FZMoreViewBlackVerticalVH());
        initAdapter();
        screenWidth = FZScreenUtils.getScreenWidth(mActivity);
        screenHeight = FZScreenUtils.getScreenHeight(mActivity);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollEvents++;
                // the first scroll callback is ignored
                if (!scrolledByUser && scrollEvents != 1) {
                    FZLogger.log(TAG, "onScrolled");
                    // While a scroll is under way, hide every item's shadow, and stop the guide if
                    // it is still showing.
                    hideItemShadows(recyclerView);
                    if (guideAnimating) {
                        hideGuide();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle means the scroll has settled, so the current item is chosen here and the
                // list snaps to it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolledByUser = true;
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int count = recyclerView.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View child = recyclerView.getChildAt(i);
                        if (child == null) {
                            continue;
                        }
                        if (child.getTag() instanceof FZGuessLoveListItemVH) {
                            FZGuessLoveListItemVH itemVH = (FZGuessLoveListItemVH) child.getTag();
                            // The position is worked out inside the loop, once for each item
                            // holder, and gives the same result each time; if no child is an item
                            // holder, currentPosition keeps its old value.
                            if (layoutManager != null) {
                                View firstVisibleCompletelyView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
                                // when the first visible item is mostly scrolled out, the next one becomes current
                                if (firstVisibleCompletelyView != null
                                        && firstVisibleCompletelyView.getBottom() < FZScreenUtils.dp2px(mActivity, 104)) {
                                    currentPosition = layoutManager.findFirstVisibleItemPosition() + 1;
                                } else {
                                    currentPosition = layoutManager.findFirstVisibleItemPosition();
                                }
                            }
                            // Only holders other than the chosen one are deactivated; the chosen
                            // one is left as it is.
                            if (itemVH.getPosition() != currentPosition) {
                                itemVH.setActive(false, false);
                            }
                        }
                    }
                    scrollUtil.scrollTo(currentPosition, listView.getRecyclerView(), true);
                    mPresenter.selectPosition(currentPosition);
                    FZLogger.log(TAG, "onScrollStateChanged  SCROLL_STATE_IDLE");
                } else {
                    FZLogger.log(TAG, "onScrollStateChanged state " + newState);
                    // Any non-idle state, dragging or settling, marks a scroll as ongoing and
                    // hides shadows at once.
                    scrolledByUser = false;
                    hideItemShadows(recyclerView);
                }
            }

            private void hideItemShadows(RecyclerView recyclerView) {
                int count = recyclerView.getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = recyclerView.getChildAt(i);
                    if (child == null) {
                        continue;
                    }
                    if (child.getTag() instanceof FZGuessLoveListItemVH) {
                        FZGuessLoveListItemVH itemVH = (FZGuessLoveListItemVH) child.getTag();
                        itemVH.hideShadow();
                    }
                }
            }
        });
        // Restores the presenter's selected index so that a re-created view opens at the same
        // item, with the list scrolled there before the selection is applied.
        currentPosition = mPresenter.getSelectedPosition();
        scrollUtil.scrollTo(currentPosition, listView.getRecyclerView(), false);
        mPresenter.selectPosition(currentPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes playback only after a real pause, and not when returning from full screen,
        // because openFullScreen's result callback already handles that case.
        if (mPresenter != null && paused && !returnedFromFullScreen) {
            mPresenter.playAt(mPresenter.getPlayingPosition(), true);
        }
        returnedFromFullScreen = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onDestroy() {
        // Play progress is reported only for the current item, and only when its video did not
        // finish. Nothing is reported when currentPosition is outside the data list.
        if (!FZAppUtils.isIndexOutOfBounds(mPresenter.getDataList(), currentPosition)) {
            FZGuessLove love = mPresenter.getDataList().get(currentPosition);
            if(!love.isVideoCompleted) {
                FZSensorsTrack.reportPlayProgress(love, love.maxSeek, love.videoSeek);
            }
        }
        // Passes -1, an index outside any list, after the progress report, because the report
        // reads the current item from the presenter's data.
        mPresenter.selectPosition(-1);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.guess_love_video_close_container) {
            // The activity finishes 300 ms after the tap rather than immediately.
            closeContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mActivity.finish();
                }
            }, 300);
        }
    }

    @Override
    public void notifyDataChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public FZBaseViewHolder<FZGuessLove> createItemViewHolder() {
        // Each holder gets its own callback; most events go straight to the presenter, and
        // selection also updates currentPosition and scrolls the list.
        FZGuessLoveListItemVH itemViewHolder = new FZGuessLoveListItemVH(new FZBaseGuessLoveVH.Callback() {
            @Override
            public void onItemAction(int position) {
                mPresenter.handleItemAction(position);
            }

            @Override
            public void onItemSelected(View v, int position) {
                // Stored before scrolling so that the later idle handling and onDestroy both work
                // from this index.
                currentPosition = position;
                scrollUtil.scrollTo(position, listView.getRecyclerView(), true);
                mPresenter.selectPosition(position);
            }

            @Override
            public void onFullScreenClick(View v, int position) {
                openFullScreen(position);
            }

            @Override
            public void onStartPlay(int position) {
                FZLogger.log(TAG, "starPlay ");
            }

            @Override
            public void onViewClick(View v, int position) {
            }

            @Override
            public void onItemStateDisabled(int position) {
                mPresenter.setItemState(position, false);
            }

            @Override
            public void onItemStateEnabled(int position) {
                mPresenter.setItemState(position, true);
            }

            @Override
            public void onShowGuide() {
                showGuide();
            }

            @Override
            public void onItemValuesChanged(int from, int to) {
                mPresenter.updateItemValues(to, from);
            }

            @Override
            public void onDefinitionChanged(FZVideoDefinition definition) {
                mPresenter.changeDefinition(definition);
            }

            @Override
            public refactor.business.main.guesslove.popupwindow.FZGuessLovePopWindow.Callback getPopWindowCallback() {
                return new FZGuessLovePopWindow.Callback() {
                    @Override
                    public void onFirstButtonClick(View v) {
                    }

                    @Override
                    public void onCollectClick(View v, FZCourseDetail o) {
                        // Collects only when is_collect is not 1, so a course already marked as
                        // collected is not sent again.
                        if (o.is_collect != 1) {
                            mPresenter.collect(o.getId(), "");
                        }
                    }

                    @Override
                    public void onSecondButtonClick(View v) {
                    }

                };
            }
        });
        // Passes the screen size from onCreateView, so this must not run before the view is
        // created.
        itemViewHolder.setWidth(screenWidth, screenHeight);
        itemViewHolder.setActivity(mActivity);
        return itemViewHolder;
    }

    @Override
    public void openFullScreen(int position) {
        // Set before starting the activity so that the onResume which follows the return does not
        // start a second playback.
        returnedFromFullScreen = true;
        FZOriginJump jump = FZGuessLoveFullActivity.createJump(mActivity);
        jump.putExtras(mPresenter.getJumpExtras());
        jump.putInt("KEY_POSITION", position);
        jump.putInt("KEY_START", mPresenter.getStart());
        jump.startForResultWithCallback((AppCompatActivity) mActivity, REQUEST_CODE, new ActivityOnResult.Callback() {
            @Override
            public void a(int requestCode, int resultCode, Intent data) {
                if (requestCode == REQUEST_CODE) {
                    ArrayList<FZGuessLove> guessLoves = (ArrayList<FZGuessLove>) data.getSerializableExtra("key_arraylist_1");
                    mPresenter.updateDataList(guessLoves);
                    int position = data.getIntExtra("KEY_POSITION", 0);
                    scrollUtil.scrollTo(position, listView.getRecyclerView(), false);
                    mPresenter.playAt(position, true);
                }
            }
        });
    }

    /**
     * Loops the guide image without end: it moves up 15dp over 2000 ms and back over 1200 ms, a
     * 3.2 s cycle, with each animation's end starting the other until hideGuide stops it.
     */
    private void showGuide() {
        guideAnimating = true;
        final TranslateAnimation downAnimation = new TranslateAnimation(0, 0, 0, -FZScreenUtils.dp2px(mActivity, 15));
        downAnimation.setDuration(2000);
        final TranslateAnimation backAnimation = new TranslateAnimation(0, 0, -FZScreenUtils.dp2px(mActivity, 15), 0);
        backAnimation.setDuration(1200);
        downAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                guideImage.startAnimation(backAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        backAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                guideImage.startAnimation(downAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        guideImage.setVisibility(View.VISIBLE);
        guideImage.startAnimation(downAnimation);
    }

    private void hideGuide() {
        guideAnimating = false;
        // The flag is cleared before the animation so that later scroll callbacks stop calling
        // this; hiding the view ends the visible loop.
        guideImage.setAnimation(null);
        guideImage.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View view, int position) {
    }
}

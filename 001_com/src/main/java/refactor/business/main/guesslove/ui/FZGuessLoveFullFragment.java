/*
 * Shows the list in a ViewPager with one FZGuessLoveFullVH per page, keeping the live holders in a
 * map keyed by page index. The adapter adds to that map in instantiateItem and removes from it in
 * destroyItem. Selecting a page stores it in the presenter, resets the seek to 0, asks for more
 * items near the end and calls updatePlayState, so only the selected page plays and every other
 * live holder releases its video. Lifecycle callbacks pause or resume the shown page's holder.
 * Holder callbacks send progress, pause state, definition and collect requests to the presenter,
 * and clicks leave through the activity's onBackPressed.
 */
package refactor.business.main.guesslove.ui;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvonor.publicutils.NetworkUtils;
import com.fz.lib.media.video.FZVideoDefinition;

import java.util.HashMap;
import java.util.Map;

import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.main.guesslove.contract.FZGuessLoveFullContract;
import refactor.business.main.guesslove.popupwindow.FZGuessLovePopWindow;
import refactor.business.main.guesslove.vh.FZBaseGuessLoveVH;
import refactor.business.main.guesslove.vh.FZGuessLoveFullVH;
import refactor.common.base.FZBaseFragment;

public class FZGuessLoveFullFragment extends FZBaseFragment<FZGuessLoveFullContract.Presenter>
        implements FZGuessLoveFullContract.View {

    @BindView(R.id.mLayoutRoot)
    View mLayoutRoot;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    Unbinder unbinder;
    private VideoAdapter adapter;
    /**
     * Holds only pages the pager currently has instantiated; a lookup for any other index returns
     * null.
     */
    private Map<Integer, FZGuessLoveFullVH> holders = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_guess_love_full, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the video of every holder still in the map when the fragment is destroyed.
        for(Map.Entry<Integer, FZGuessLoveFullVH> entry: holders.entrySet()) {
            if(entry.getValue() != null) {
                entry.getValue().removeAndReleaseVideo();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mPresenter != null) {
            // Only the shown page's holder is resumed; the other pages stay released.
            FZGuessLoveFullVH holder = holders.get(mPresenter.getShowPosition());
            if(holder != null) {
                holder.resumeVideo();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mPresenter != null) {
            FZGuessLoveFullVH holder = holders.get(mPresenter.getShowPosition());
            if(holder != null) {
                holder.pauseVideo();
            }
        }
    }

    public void initViews() {
        mLayoutRoot.setVisibility(View.VISIBLE);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Ignores re-selection of the page already shown, so its seek is not reset and its
                // video is not restarted.
                if(mPresenter.getShowPosition() == position) {
                    return;
                }

                mPresenter.setShowPosition(position);
                mPresenter.setVideoSeek(0);

                // Example: with 10 items, selecting page 7, 8 or 9 requests more, and each such
                // selection requests again.
                if(position >= mPresenter.getGuessLoveList().size() - 3) {
                    mPresenter.loadMoreGuessLove();
                }

                updatePlayState(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        adapter = new VideoAdapter();
        mViewPager.setAdapter(adapter);
        // false jumps straight to the stored page with no scroll animation.
        mViewPager.setCurrentItem(mPresenter.getShowPosition(), false);
        mPresenter.setShowPosition(mPresenter.getShowPosition());

        // Deferred to a later message-loop turn so the pager has a chance to create its pages and
        // fill holders first; until then, updatePlayState would find nothing to play.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                updatePlayState(mPresenter.getShowPosition());
            }
        });
    }

    public static FZGuessLoveFullFragment newInstance() {
        return new FZGuessLoveFullFragment();
    }

    /**
     * 有WIFI播放
     * 无WIFI播放：isAutoPlayEnabled() / guessLove.videoSeek
     */
    private void updatePlayState(int position) {
        // Example: on page 4 with holders for 3, 4 and 5, holder 4 may start while 3 and 5 are
        // released. Holder 4 starts from 0 if network type 1 (treated as Wi-Fi) is reported, if
        // autoplay is enabled, or if its saved videoSeek is nonzero.
        for(Map.Entry<Integer, FZGuessLoveFullVH> entry : holders.entrySet()) {
            if(entry.getKey() == position && entry.getValue() != null) {
                boolean isWifi = NetworkUtils.getNetworkType(mActivity) == 1;
                if(isWifi || entry.getValue().isAutoPlayEnabled() || entry.getValue().guessLove.videoSeek != 0) {
                    entry.getValue().playVideo(0);
                }
            } else {
                if(entry.getValue() != null) {
                    entry.getValue().removeAndReleaseVideo();
                }
            }
        }
    }

    @Override
    public void notifyDataChanged() {
        // Page count is read live from the presenter's list, so items appended by a load show up
        // after this call.
        adapter.notifyDataSetChanged();
    }

    public class VideoAdapter extends PagerAdapter {

        private VideoAdapter() {
        }

        @Override
        public int getCount() {
            return mPresenter.getGuessLoveList().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is its inflated item view, which instantiateItem returns.
            return view == o;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FZBaseGuessLoveVH.Callback callback = new FZBaseGuessLoveVH.Callback() {
                @Override
                public void onItemSelected(int position) {
                    // This position parameter shadows the page index; it is whatever the holder
                    // reports.
                    mPresenter.markHasView(position);
                }

                @Override
                public void onItemClick(View v, int position) {
                    // Item and child clicks both leave through onBackPressed, so the caller still
                    // receives the list and position.
                    mActivity.onBackPressed();
                }

                @Override
                public void onItemChildClick(View v, int viewType) {
                    mActivity.onBackPressed();
                }

                @Override
                public void onItemLongClick(View v, int position) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrolled(int position) {
                    // Marks the reported position as paused; onPositionChanged clears the flag.
                    mPresenter.setPause(position, true);
                }

                @Override
                public void onProgressChanged(int duration, int position) {
                    // Playback progress is stored as the presenter's seek, which onPageSelected
                    // resets to 0.
                    mPresenter.setVideoSeek(position);
                }

                @Override
                public void onPositionChanged(int position) {
                    mPresenter.setPause(position, false);
                }

                @Override
                public void onDefinitionChanged(FZVideoDefinition definition) {
                    mPresenter.setAppointVideoDefinition(definition);
                }

                @Override
                public void onPlayStart() {

                }

                @Override
                public FZGuessLovePopWindow.Callback getPopWindowCallback() {
                    return new FZGuessLovePopWindow.Callback() {
                        @Override
                        public void onCollect(View view, FZCourseDetail detail) {
                            // Only sends a collect request when the course is not already marked
                            // collected (is_collect other than 1).
                            if(detail.is_collect != 1) {
                                mPresenter.collectCourse(detail.getId(), "");
                            }
                        }

                        @Override
                        public void onShare(View view) {
                            // Looks up the page index captured when this page was created; if that
                            // page has since been destroyed, the lookup is null and nothing
                            // happens.
                            FZBaseGuessLoveVH holder = holders.get(position);
                            if(holder != null) {
                                holder.pauseVideo();
                            }
                        }

                        @Override
                        public void onClose(View view) {
                            FZBaseGuessLoveVH holder = holders.get(position);
                            if(holder != null) {
                                holder.resumeVideo();
                            }
                        }
                    };
                }
            };
            FZGuessLoveFullVH holder = new FZGuessLoveFullVH(callback);
            holder.setActivity(mActivity);
            View itemView = LayoutInflater.from(getContext()).inflate(holder.getLayoutId(), container, false);
            holder.bindView(itemView);
            // Binds the list item at this page index, passing 0 as the second argument.
            holder.bindGuessLove(mPresenter.getGuessLoveList().get(position), 0);
            container.addView(itemView);
            // Registering the holder makes it reachable from updatePlayState and from the pause,
            // resume and destroy callbacks.
            holders.put(position, holder);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removing the holder first keeps later play-state updates off a detached page; its
            // video is released before its view leaves the container.
            FZGuessLoveFullVH holder = holders.remove(position);
            if(holder != null) {
                holder.removeAndReleaseVideo();
                container.removeView(holder.getItemView());
            }
        }
    }
}

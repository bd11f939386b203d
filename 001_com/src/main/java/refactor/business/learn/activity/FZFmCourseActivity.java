/*
 * Lists course audio for one course type, either as category tabs or as a single list, and shows a
 * shortcut to the last played audio. onCreate reads type, title and category id from the intent
 * extras, then asks the model for categories: a non-empty reply adds a leading entry with id "0"
 * and builds one fragment and presenter per category in a pager, while an empty reply or an error
 * puts a single fragment for category "0" into the content frame. The activity listens to the
 * shared audio player to swap the play icon, and it unregisters and cancels the request in
 * onDestroy.
 */
package refactor.business.learn.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylanix.library.R;
import com.fz.lib.imageloader.ImageLoader;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.audioPlay.FZAudioHistory;
import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.business.audioPlay.FZAudioPlaysevice;
import refactor.business.audioPlay.FZIAudio;
import refactor.business.learn.model.FZLearnModel;
import refactor.business.learn.model.bean.FZCategory;
import refactor.business.learn.model.bean.FZFmCourseAudioDetail;
import refactor.business.learn.presenter.FZFmCoursePresenter;
import refactor.business.learn.view.FZFmCourseFragment;
import refactor.common.base.FZBaseActivity;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZUtils;
import refactor.common.utils.FZViewUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.subscriptions.CompositeSubscription;

public class FZFmCourseActivity extends FZBaseActivity implements FZAudioPlaysevice.AudioPlayListener{

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(2131297450)
    ImageView imgPlay;
    @BindView(2131300428)
    TabLayout mTabLayout;
    @BindView(2131302837)
    ViewPager mViewPager;
    @BindView(2131298424)
    FrameLayout mLayoutContent;

    /**
     * Filled from the intent extras by AptIntent.bind before onCreate uses them.
     */
    int courseType;
    String title;
    String categoryId;

    private FZLearnModel learnModel;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private List<Fragment> fragments = new ArrayList<>();
    private List<FZCategory> categories = new ArrayList<>();
    /**
     * Tracks whether the icon already shows the playing image, so a repeated playing state does
     * not set it again.
     */
    private boolean isPlaying;
    /**
     * Last played audio from the player manager, refreshed in onResume and on each tap of the play
     * icon; state changes are ignored while it is null.
     */
    private FZAudioHistory audioHistory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493245);
        ButterKnife.bind(this);
        AptIntent.bind(this);
        hideTitleBar();
        tvTitle.setText(title);
        learnModel = new FZLearnModel();
        // The subscription is kept so onDestroy can cancel it if the activity closes before the
        // reply arrives.
        subscriptions.add(FZNetBaseSubscription.subscribe(learnModel.getCategories(courseType), new FZNetBaseSubscriber<FZResponse<List<FZCategory>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZCategory>> resp) {
                super.showMiniToastDialog(resp);
                if (FZUtils.isNotEmpty(resp.data)) {
                    // The extra first tab has id "0", the same id the single-fragment fallback
                    // uses, and sits at index 0 of both categories and fragments; for example,
                    // three returned categories give four tabs.
                    FZCategory fzCategory = new FZCategory();
                    fzCategory.id = "0";
                    fzCategory.name = activity.getString(2131823274);
                    categories.add(fzCategory);
                    categories.addAll(resp.data);
                    setupViewPager();
                } else {
                    showSingleFragment();
                }
            }

            @Override
            public void showToast(String msg) {
                // A failed request falls back to the single list rather than leaving the screen
                // empty.
                showSingleFragment();
            }
        }));
        // Registered here and removed in onDestroy, so the manager stops calling this activity
        // once it is destroyed.
        FZAudioPlayManager.getInstance().addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FZAudioPlayManager.getInstance().removeListener(this);
        subscriptions.unsubscribe();
    }

    /**
     * Builds fragments in the same order as categories, so one pager index addresses both lists.
     */
    private void setupViewPager() {
        int position = 0;
        for (FZCategory category : categories) {
            FZFmCourseFragment fragment = new FZFmCourseFragment(title);
            new FZFmCoursePresenter(fragment, learnModel, category.id, courseType);
            fragments.add(fragment);
            // If categoryId matches no category, position stays 0 and the pager opens on the first
            // tab; with ids "0", "12", "15" and categoryId "15", position becomes 2.
            if (!TextUtils.isEmpty(categoryId) && categoryId.equals(category.id)) {
                position = categories.indexOf(category);
            }
        }
        TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(tabAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Records the chosen category's name for analytics, using the same index as the
                // fragments list.
                FZSensorsTrack.track("course_type_using", "course_type_choice", categories.get(position).name);
                try {
                    // Any exception from this second tracking call is swallowed, so it cannot
                    // break page selection.
                    FZSensorsTrack.track("courselist_page", "courselist_page", title, "course_classify", tabAdapter.getPageTitle(position));
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With the limit equal to the page count, every fragment stays created while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setupWithViewPager(mViewPager);
        // Runs after the adapter and the tab layout are attached, so both the pager and the tabs
        // start at the chosen category.
        mViewPager.setCurrentItem(position);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reread on each resume because playback may have changed while another screen was in
        // front; this path only ever shows the button, never hides it.
        audioHistory = FZAudioPlayManager.getInstance().getLastPlay();
        if (audioHistory != null) {
            showPlayButton();
        }
    }

    private void showPlayButton() {
        // The visibility check makes later resumes skip resizing and registering the click
        // listener again.
        if (imgPlay.getVisibility() != View.VISIBLE) {
            // 显示播放按钮
            ViewGroup.LayoutParams lp = imgPlay.getLayoutParams();
            // Both sides are set to 25 dp converted to pixels for the current screen density.
            lp.height = FZScreenUtils.dp2px(activity, 25);
            lp.width = FZScreenUtils.dp2px(activity, 25);
            imgPlay.setLayoutParams(lp);
            imgPlay.setVisibility(View.VISIBLE);
            imgPlay.setImageResource(2131232475);
            FZViewUtils.bindClickListener(imgPlay, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FZFmCourseAudioDetail detail = new FZFmCourseAudioDetail();
                    // The last play is read again at tap time, so the detail screen gets the
                    // current album, track position and elapsed duration, with seeking requested.
                    FZAudioHistory lastPlay = FZAudioPlayManager.getInstance().getLastPlay();
                    audioHistory = lastPlay;
                    detail.fmCourseId = audioHistory.albumId;
                    detail.position = audioHistory.position;
                    detail.currentDuration = audioHistory.currentDuration;
                    detail.isNeedSeek = true;
                    startActivity(AptIntent.create(FZIntentCreator.class).fmCourseAudioDetailActivity(activity, detail));
                }
            });
        }
    }

    /**
     * Hides the tabs and pager and adds one fragment for category "0" to the content frame;
     * categories and fragments stay empty in this mode.
     */
    private void showSingleFragment() {
        mTabLayout.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.VISIBLE);
        // 单一的fragment
        FZFmCourseFragment fragment = new FZFmCourseFragment(title);
        new FZFmCoursePresenter(fragment, learnModel, "0", courseType);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(2131298424, fragment);
        transaction.commit();
    }

    // Back and search buttons
    @OnClick({2131297373, 2131297483})
    public void onClick(View v) {
        int i = v.getId();
        if (i == 2131297373) {
            onBackPressed();
        } else if (i == 2131297483) {
            // Course type 2 searches with type 4; every other course type uses 3.
            int search_type = courseType == 2 ? 4 : 3;
            startActivity(AptIntent.create(FZIntentCreator.class).learnSearchActivity(activity, search_type));
            FZSensorsTrack.track("course_search_click");
        }
    }

    @Override
    public void onStateChanged(FZIAudio audio, int state, String msg) {
        // State changes are ignored until a last play has been found, which is also when the icon
        // becomes visible.
        if (audioHistory == null) {return;}
        switch (state) {
            // State 3 switches to the playing image only once per run of playing; states 0, 4, 5
            // and 9 reset to the idle image after clearing any image the loader set.
            case 3:
                if (!isPlaying) {
                    isPlaying = true;
                    imgPlay.setImageResource(2131233837);
                }
                break;
            case 0:
            case 4:
            case 5:
            case 9:
                isPlaying = false;
                ImageLoader.getInstance().clear(imgPlay);
                imgPlay.setImageResource(2131232475);
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgress(FZIAudio audio, int progress, int duration) {

    }

    /**
     * Serves pages from the activity's fragments list and titles from categories, so both lists
     * must have the same length and order.
     */
    public class TabAdapter extends FragmentPagerAdapter {

        TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).name;
        }
    }

    // The instance state is deliberately not saved.
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}

/*
 * Shows a work wall: a card for the user's own work (cover, avatar, like count, score, time and a
 * teacher-comment audio row) above a tabbed ViewPager holding one list fragment per category. The
 * presenter pushes data in through showMyWork and showVolumes. Taps on the card's like area go
 * back to the presenter as updateWork calls. An AudioPlayerHelper created in onCreate plays the
 * work's audio and reports back through onStateChanged and onProgress. The audio handlers read
 * myWork, so they rely on showMyWork having run first. In comment mode, a volume picker in the
 * title bar sends the chosen volume id to every list presenter.
 */
package com.fz.module.lightlesson.workWall;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.LightLessonRouter;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.entity.LessonMyWorkEntity;
import com.fz.module.lightlesson.moreLightlesson.LightLessonCategory;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.lightlesson.workWallList.LessonWallListFragment;
import com.fz.module.lightlesson.workWallList.LessonWallListPresenter;
import com.fz.module.service.router.Router;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view of its own presenter, as the click listener for the audio row and the volume
 * title, and as the listener for audio state and progress.
 */
public class LessonWorkWallFragment extends MvpFragment<LessonWorkWallContact.Presenter> implements LessonWorkWallContact.View,
        View.OnClickListener, AudioPlayerHelper.AudioPlayListener {
    /**
     * Filled by Router.inject in onCreate; used only to open a lesson when a type "2" work card is
     * tapped.
     */
    @Autowired(name = "/dependenceLightLesson/lightLesson")
    LightLessonDependence mDependence;
    private String courseId;
    private String classId;
    private CardView myWorkCard;
    private TextView personalTitle;
    private TextView gradeText;
    private TextView nickNameText;
    private TextView likeNumText;
    private ImageView coverImage;
    private ImageView likeStatusImage;
    private LinearLayout likeLayout;
    private ImageView avatarImage;
    private TextView timeText;
    private ConstraintLayout teacherLayout;
    private ImageView playPauseView;
    private TextView durationText;
    private View audioBgView;
    /**
     * Set only in comment mode; the same list is handed to ChangeVolumeDialog, and the selection
     * is read back from it after the dialog closes.
     */
    private List<Volume> volumes;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private LessonWorkWallAdapter adapter;
    private LoaderOptions loaderOptions;
    private LessonMyWorkEntity myWork;
    private AudioPlayerHelper audioPlayer;

    /**
     * Returns the first volume whose isSelected is true, or null when none is selected or the list
     * is empty.
     */
    private Volume findDefaultVolume(List<Volume> volumes) {
        for(Volume volume: volumes) {
            if (volume.isSelected()) {
                return volume;
            }
        }

        return null;
    }

    /**
     * The icon shows the action the next tap offers: play while stopped or completed, pause while
     * playing.
     */
    private void showPlayButton() {
        playPauseView.setImageResource(R.drawable.exo_icon_play);
    }

    private void showPauseButton() {
        playPauseView.setImageResource(R.drawable.exo_icon_pause);
    }

    /**
     * The two argument keys are read back in initView; a fragment built without this method keeps
     * both ids null.
     */
    public static LessonWorkWallFragment newInstance(String courseId, String classId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_course", courseId);
        bundle.putString("key_class", classId);
        LessonWorkWallFragment fragment = new LessonWorkWallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Filled in showVolumes with one list fragment per tab, each paired with a presenter built for
     * it.
     */
    private List<LessonWallListFragment> fragments = new ArrayList<>();
    private List<LessonWallListPresenter> presenters = new ArrayList<>();

    /**
     * Supplies the tab titles and the page count; rebuilt on each showVolumes call.
     */
    private List<LightLessonCategory> categories = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_activity_work_wall;
    }

    @Override
    public void initView() {
        titleView.setText("作品墙");
        loaderOptions = Injection.createDefaultOptions();
        // Without arguments, classId and courseId stay null and are passed on as null to the list
        // presenters.
        if (getArguments() != null) {
            classId = getArguments().getString("key_class");
            courseId = getArguments().getString("key_course");
        }

        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.viewPager);

        myWorkCard = rootView.findViewById(R.id.cardview_my_work);
        personalTitle = rootView.findViewById(R.id.tv_personal_title);
        TextView personalSubTitle = rootView.findViewById(R.id.tv_personal_sub_title);
        gradeText = rootView.findViewById(R.id.tv_grade);
        avatarImage = rootView.findViewById(R.id.iv_avator);
        nickNameText = rootView.findViewById(R.id.tv_nick_name);
        likeNumText = rootView.findViewById(R.id.tv_like_num);
        coverImage = rootView.findViewById(R.id.iv_personal_cover);
        likeStatusImage = rootView.findViewById(R.id.iv_like_status);
        likeLayout = rootView.findViewById(R.id.lv_layout_like);
        timeText = rootView.findViewById(R.id.tv_time);
        teacherLayout = rootView.findViewById(R.id.layout_teacher);
        playPauseView = rootView.findViewById(R.id.img_play_pause);
        durationText = rootView.findViewById(R.id.tv_duration);
        audioBgView = rootView.findViewById(R.id.view_bg_audio);
        audioBgView.setOnClickListener(this);
        // Sends 0 to remove the like when the presenter's copy of the work is already liked,
        // otherwise 1 to add it, always keyed by works_id.
        likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.getMyWork().getIsLike()){
                    presenter.updateWork(presenter.getMyWork().works_id,0);
                }else {
                    presenter.updateWork(presenter.getMyWork().works_id,1);
                }
            }
        });
    }

    @Override
    public void showLoading(boolean isLoading) {
        // While the like request is pending, the heart is drawn selected and the count shows one
        // more than supports; when it ends, both fall back to the entity's values. Example: with
        // supports 5, loading shows 6, then 5 again unless the presenter's entity has changed.
        likeStatusImage.setSelected(isLoading || presenter.getMyWork().getIsLike());
        if (isLoading) {
            likeNumText.setText(String.valueOf(presenter.getMyWork().supports + 1));
        } else {
            likeNumText.setText(String.valueOf(presenter.getMyWork().supports));

        }
    }

    @Override
    public void onClick(View v) {
        if (audioBgView == v) {
            // Does nothing when the work has no audio URL; otherwise the URL goes to switchAudio,
            // and the icon changes only when the state callback comes back.
            if (!FZUtils.isEmpty(myWork.getAudio())) {
                audioPlayer.switchAudio(myWork.getAudio());
            }
        } else if (rightTitleView == v) {
            // The title view gets this listener only in comment mode, so this branch runs only
            // after volumes has been set.
            Dialog dialog = new ChangeVolumeDialog(context, volumes);
            dialog.setOnDismissListener(dialog1 -> {
                Volume defaultVolume = findDefaultVolume(volumes);
                showVolume(defaultVolume);
                // With no volume selected, the title text and the presenters' keywords keep their
                // previous values.
                if (defaultVolume != null) {
                    for (LessonWallListPresenter presenter : presenters) {
                        presenter.setKeyword(defaultVolume.getId());
                    }
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so mDependence is ready before any card tap. The player is created
        // here once per fragment instance, not per view.
        Router.getInstance().inject(this);
        audioPlayer = new AudioPlayerHelper();
        audioPlayer.addListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (audioPlayer != null) {
            audioPlayer.release();
        }
    }

    @Override
    public void onStop() {
        // Stops playback when the fragment leaves the screen; the helper itself is released only
        // in onDestroyView.
        super.onStop();
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }
    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showMyWork(LessonMyWorkEntity entity) {
        // Kept for the audio click, the audio callbacks and the card's click handler, which all
        // read it.
        myWork = entity;
        myWorkCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "3" opens the oral detail by course and class, type "2" opens the lesson by
                // works_id, and any other type opens nothing.
                if (String.valueOf(3).equals(entity.type)) {
                    LightLessonRouter.openShowOralDetail(courseId, myWork.class_id, false,
                            "");
                } else if (String.valueOf(2).equals(entity.type)) {
                    mDependence.openLesson(activity, entity.works_id);
                }
                presenter.deleteWork(myWork.uid);

            }
        });
        myWorkCard.setVisibility(View.VISIBLE);
        personalTitle.setText(entity.title);
        ImageLoader.getInstance().load(coverImage, loaderOptions.setUrl(entity.cover));
        // The avatar load uses its own options object, with a 100 dp size cap
        // and centre-crop plus rounded transformations added.
        ImageLoader.getInstance().load(avatarImage, Injection.createDefaultOptions().setUrl(entity.avatar).setRoundRadius(FZUtils.dpToPx(context,
                100)).setTransformations(LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND).setPlaceholderResId(R.drawable.module_lightlesson_bg_corner_10_white).setErrorResId(R.drawable.module_lightlesson_bg_corner_10_white));
        likeNumText.setText(String.valueOf(entity.supports));
        nickNameText.setText(entity.nickname);
        // The like icon's selected state mirrors isLike, the same flag that the like toggle
        // checks.
        if (entity.getIsLike()) {
            likeStatusImage.setSelected(true);
        } else {
            likeStatusImage.setSelected(false);
        }
        // The score is shown with a "分" suffix and hidden for type "3" works.
        gradeText.setText(entity.score + "分");
        if (String.valueOf(3).equals(entity.type)) {
            gradeText.setVisibility(View.GONE);
        }
        timeText.setText(entity.create_time);
        // The teacher row is shown only when teacher_comment is present; its duration text appears
        // only for a positive duration, and onProgress later replaces it with the playback time.
        if (entity.teacher_comment != null) {
            teacherLayout.setVisibility(View.VISIBLE);
            if (entity.getDuration() > 0) {
                durationText.setVisibility(View.VISIBLE);
                durationText.setText(LightLessonUtils.formatDuration(entity.getDuration()));
            } else {
                durationText.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onStateChanged(String audioUrl, int state) {
        // Callbacks for any other audio URL are ignored, so only this work's audio updates the
        // icon.
        if (audioUrl.equals(myWork.getAudio())) {
            // 1: playing, 4: completed
            switch (state) {
                case 1:
                    showPauseButton();
                    break;
                case 4:
                    showPlayButton();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showVolumes(List<Volume> volumes, boolean isCommentMode) {
        // There is always an "all works" tab; comment mode adds "not commented" and "commented",
        // so there are 3 tabs instead of 1. The loop index below tells each list presenter which
        // of these it serves: 0, 1 or 2.
        categories.clear();
        LightLessonCategory category = new LightLessonCategory();
        category.setName("全部作品");
        categories.add(category);
        Volume defaultVolume = null;
        if (isCommentMode) {
            category = new LightLessonCategory();
            category.setName("未点评");
            categories.add(category);
            category = new LightLessonCategory();
            category.setName("已点评");
            categories.add(category);

            // Restyles the right title as an outlined button with an up/down icon, centred in its
            // parent; the cast needs the title's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams rto = (RelativeLayout.LayoutParams)
                    rightTitleView.getLayoutParams();
            rto.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            rto.rightMargin = FZUtils.dpToPx(context, 16);
            rto.addRule(RelativeLayout.CENTER_IN_PARENT);
            rightTitleView.setLayoutParams(rto);
            rightTitleView.setTextColor(ContextCompat.getColor(context, R.color.c1));
            rightTitleView.setBackgroundResource(R.drawable.module_lightlesson_bg_corner_5_c1_hollow);
            rightTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_light_lesson_up_down
                    , 0);
            rightTitleView.setPadding(FZUtils.dpToPx(context, 8), FZUtils.dpToPx(context, 2),
                    FZUtils.dpToPx(context, 3), FZUtils.dpToPx(context, 2));
            rightTitleView.setOnClickListener(this);
            this.volumes = volumes;
            defaultVolume = findDefaultVolume(volumes);
            showVolume(defaultVolume);
        }

        // Keeps every page alive off screen, for example 3 pages in comment mode, so each tab's
        // list stays loaded when switching tabs.
        viewPager.setOffscreenPageLimit(categories.size());
        fragments.clear();
        for (int i = 0; i < categories.size(); i++) {
            LessonWallListFragment fragment = new LessonWallListFragment();
            // Each presenter gets its tab index and the selected volume id, which is null outside
            // comment mode because defaultVolume stays null there.
            presenters.add(new LessonWallListPresenter(fragment, DataInjection.provideRepository(),
                    DataInjection.provideSchedulerProvider(), courseId, classId, i,
                    defaultVolume != null ?defaultVolume.getId(): null));
            fragments.add(fragment);
        }
        // Uses the child fragment manager so the pages are nested in this fragment's lifecycle.
        adapter = new LessonWorkWallAdapter(getChildFragmentManager());

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(mOnPageChangeListener);
        tabLayout.setupWithViewPager(viewPager);

        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onProgress(String audioUrl, int position, int duration) {
        // While this work's audio plays, the duration text shows the formatted playback time built
        // from the duration and the position.
        if (audioUrl.equals(myWork.getAudio())) {
            durationText.setVisibility(View.VISIBLE);
            durationText.setText(LightLessonUtils.formatTime(duration, position));
        }
    }

    /**
     * A null volume leaves the title view as it was, whether hidden or showing an earlier name.
     */
    private void showVolume(Volume volume) {
        if (volume != null) {
            rightTitleView.setVisibility(View.VISIBLE);
            rightTitleView.setText(volume.getName());
        }
    }

    /**
     * Positions index both fragments and categories, which showVolumes fills to the same size, so
     * each page matches its title.
     */
    public class LessonWorkWallAdapter extends FragmentPagerAdapter {
        public LessonWorkWallAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getName();
        }
    }

    /**
     * All callbacks are empty; the listener is registered in showVolumes, so page changes
     * currently trigger nothing here.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }


    };
}

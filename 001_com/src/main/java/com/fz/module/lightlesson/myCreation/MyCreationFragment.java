/*
 * Shows a course's creation list in a ViewPager that holds a single list page, with a radio button
 * and a back button. The radio button toggles the list's page between 1 and 0, and the back button
 * closes the activity. newInstance packs the course id, unread flag and origin into arguments, and
 * initView reads them back, finds the views and sends a browse event. initWorkWall, triggered from
 * the presenter's subscribe, then builds the list fragment and its presenter and attaches the
 * adapter. It therefore needs initView to have run first, and trackBrowse needs the tracking
 * service injected in onCreate.
 */
package com.fz.module.lightlesson.myCreation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.myCreation.list.MyCreationListFragment;
import com.fz.module.lightlesson.myCreation.list.MyCreationListPresenter;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCreationFragment extends MvpFragment<MyCreationContact.Presenter> implements MyCreationContact.View, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ViewPager viewPager;
    /**
     * Set in initView from the course_id argument and passed to both the list presenter and the
     * browse event.
     */
    private String courseId;
    private LessonWorkWallAdapter pagerAdapter;
    /**
     * Backing list for LessonWorkWallAdapter. It is rebuilt on every initWorkWall call and, as
     * built there, holds exactly one fragment.
     */
    private List<MyCreationListFragment> fragments = new ArrayList<>();
    /**
     * Holds the presenters for the entries in fragments, in the same order.
     */
    private List<MyCreationListPresenter> presenters = new ArrayList<>();
    private RadioButton radioButton;
    /**
     * The pager's only page. The radio button's listener calls setPage on it, so initWorkWall must
     * have set it before the first click, or the click throws NullPointerException.
     */
    private MyCreationListFragment listFragment;
    /**
     * Injected in onCreate from the /serviceTrack/track route. It is package-private so the
     * injector class in this package can assign it.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    private ImageView backImage;
    /**
     * Tracks the radio button's state: it starts from the un_read_message argument and each button
     * click flips it.
     */
    private boolean unReadMessage = false;
    /**
     * Origin string from the intent_form argument, sent as page_from in the browse event.
     */
    private String intentFrom;

    /**
     * Sends one light_course_my_works_browse event carrying page_from and light_course_id. A null
     * origin or course id is put into the HashMap as a null value.
     */
    private void trackBrowse() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10524, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_from", intentFrom);
        map.put("light_course_id", courseId);
        mTrackService.track("light_course_my_works_browse", map);
    }

    /**
     * Rebuilds the pager from scratch: one MyCreationListFragment bound to a new list presenter
     * for courseId, then a fresh adapter. It reads radioButton, viewPager and courseId, so
     * initView must have run first.
     */
    @Override
    public void initWorkWall() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10520, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // presenters is cleared along with fragments, so index 0 is always the presenter created
        // here.
        fragments.clear();
        presenters.clear();
        listFragment = new MyCreationListFragment();
        MyCreationListPresenter myCreationListPresenter = new MyCreationListPresenter(listFragment, DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(), courseId);
        presenters.add(myCreationListPresenter);
        fragments.add(listFragment);
        // The button mirrors the flag. Only when the flag is set does this method ask the list
        // presenter to load page 1 straight away; with the flag false, nothing is loaded here.
        if (unReadMessage) {
            radioButton.setChecked(true);
            presenters.get(0).loadPage(1);
        }else {
            radioButton.setChecked(false);
        }
        // A new adapter is made on each call. It uses the child fragment manager, so the list
        // fragment is owned by this fragment.
        pagerAdapter = new LessonWorkWallAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Each call adds one more listener, and all three of its callbacks are empty.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // After the refresh, the pager shows position 0, the list fragment. It is the only page,
        // since getCount returns fragments.size(), which is 1.
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);
    }


    /**
     * Serves pages straight from the outer fragments list, so that list must be filled before the
     * adapter is set.
     */
    public class LessonWorkWallAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LessonWorkWallAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10528, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            } else {
                // With the one fragment that initWorkWall adds, this returns 1.
                return fragments.size();
            }
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10527, new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            } else {
                // The pager asks only for positions below getCount, so with a single page only
                // position 0 is requested.
                return fragments.get(position);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages have no titles; an empty string is returned rather than null.
            return "";
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_my_creation_fragment;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10519, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Arguments are absent when the fragment is created without newInstance. In that case
        // courseId and intentFrom stay null and unReadMessage keeps false.
        if (getArguments() != null) {
            courseId = getArguments().getString("course_id");
            unReadMessage = getArguments().getBoolean("un_read_message");
            intentFrom = getArguments().getString("intent_form");
        }
        // The base class's toolbar is hidden, and going back is handled through back_image
        // instead.
        toolbar.setVisibility(View.GONE);
        viewPager = rootView.findViewById(R.id.viewPager);
        backImage = (ImageView) rootView.findViewById(R.id.back_image);
        radioButton = rootView.findViewById(R.id.radio_button);
        backImage.setOnClickListener(this);
        // Toggles the flag and the button together, telling the list to use page 1 when turning on
        // and page 0 when turning off. For example, a first click with the flag false calls
        // setPage(1), checks the button and sets the flag to true.
        radioButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10526, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The click is reported to analytics on every exit, including when the
                    // redirected implementation ran.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (!unReadMessage) {
                    listFragment.setPage(1);
                    radioButton.setChecked(true);
                    unReadMessage = true;
                } else {
                    listFragment.setPage(0);
                    radioButton.setChecked(false);
                    unReadMessage = false;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Runs after the arguments are read, so the event carries courseId and intentFrom.
        trackBrowse();
    }

    /**
     * Acts only on the back image: it finishes the host activity, or does nothing when getActivity
     * returns null. Every path reports the click to analytics exactly once.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10521, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == backImage) {
            if (getActivity() == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else {
                getActivity().finish();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10518, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Injects mTrackService after super.onCreate, before any view callback, so trackBrowse in
        // initView finds it set.
        Router.getInstance().inject(this);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10523, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10522, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
    }

    /**
     * The public no-argument constructor lets the system recreate the fragment, which then gets
     * its state back through its saved arguments.
     */
    public MyCreationFragment() {
    }

    /**
     * 初始化
     */
    public static MyCreationFragment newInstance(String course_id, boolean unReadMessage, String intentFrom) {
        // The boolean is boxed as a Byte, 1 or 0, in the argument array handed to PatchProxy.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{course_id, new Byte(unReadMessage ? (byte) 1 : 0), intentFrom}, null, changeQuickRedirect, true, 10517, new Class[]{String.class, Boolean.TYPE, String.class}, MyCreationFragment.class);
        if (result.isSupported) {
            return (MyCreationFragment) result.result;
        } else {
            Bundle args = new Bundle();
            // These keys must match the ones initView reads: course_id, un_read_message and
            // intent_form.
            args.putString("course_id", course_id);
            args.putBoolean("un_read_message", unReadMessage);
            args.putString("intent_form", intentFrom);

            MyCreationFragment myCreationFragment = new MyCreationFragment();
            myCreationFragment.setArguments(args);
            return myCreationFragment;
        }
    }
}

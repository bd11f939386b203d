/*
 * Hosts three gift-card lists as fragments in a ViewPager, with the tab labels taken from a string
 * array. Each fragment is paired with a new presenter on every onCreate, reusing any fragment the
 * FragmentManager has already restored. The starting page comes from the autowired index. An
 * EventSwitchToGifted event on the EventBus moves the pager to the second page. Activity results
 * and new intents are passed to ShareProxy, which is detached in onDestroy; the EventBus
 * registration made in onCreate is also removed there.
 */
package com.fz.module.viparea.myGiftCard;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.R;
import com.fz.module.viparea.event.EventSwitchToGifted;
import com.fz.module.viparea.myGiftCard.gifted.GiftedFragment;
import com.fz.module.viparea.myGiftCard.gifted.GiftedPresenter;
import com.fz.module.viparea.myGiftCard.waitGive.WaitGiveFragment;
import com.fz.module.viparea.myGiftCard.waitGive.WaitGivePresenter;
import com.fz.module.viparea.myGiftCard.waitReceive.WaitReceiveFragment;
import com.fz.module.viparea.myGiftCard.waitReceive.WaitReceivePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/moduleVipArea/myGiftCard", extras = 1)
public class MyGiftCardActivity extends BaseActivity {
    private TextView titleText;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView titleLeftImage;

    private String[] titles;
    /**
     * List order fixes page positions: 0 WaitGive, 1 Gifted, 2 WaitReceive. onEvent depends on
     * Gifted staying at position 1.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Autowired
    int index;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_viparea_activity_my_gift_card);
        Router.getInstance().inject(this);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0f);
        SystemBarHelper.setStatusBarDarkMode(this);

        // Must be paired with the unregister in onDestroy, or the bus keeps delivering events to a
        // finished activity.
        EventBus.getDefault().register(this);

        titleLeftImage = findViewById(R.id.img_title_left);
        titleText = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.vp_gift_card);

        titleText.setText(R.string.module_viparea_my_gift_card);
        titleLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // getPageTitle indexes this array by page position, so it needs at least as many entries
        // as there are fragments.
        titles = getResources().getStringArray(R.array.module_viparea_my_gift_card_title);

        // Reuse fragments the FragmentManager restored, create the missing ones
        WaitGiveFragment waitGiveFragment = null;
        GiftedFragment giftedFragment = null;
        WaitReceiveFragment waitReceiveFragment = null;
        // After recreation, FragmentPagerAdapter finds its fragments by tag and calls getItem only
        // for pages it cannot find. A freshly created fragment would then never be displayed, so
        // the restored instances are picked up here and wired to presenters.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WaitGiveFragment) {
                waitGiveFragment = (WaitGiveFragment) fragment;
            } else if (fragment instanceof GiftedFragment) {
                giftedFragment = (GiftedFragment) fragment;
            } else if (fragment instanceof WaitReceiveFragment) {
                waitReceiveFragment = (WaitReceiveFragment) fragment;
            }
        }

        if (waitGiveFragment == null) {
            waitGiveFragment = new WaitGiveFragment();
        }
        // This runs for restored fragments as well, so every fragment in the list is given a
        // presenter on each onCreate.
        new WaitGivePresenter(waitGiveFragment);

        if (giftedFragment == null) {
            giftedFragment = new GiftedFragment();
        }
        new GiftedPresenter(giftedFragment);

        if (waitReceiveFragment == null) {
            waitReceiveFragment = new WaitReceiveFragment();
        }
        new WaitReceivePresenter(waitReceiveFragment);

        fragments.add(waitGiveFragment);
        fragments.add(giftedFragment);
        fragments.add(waitReceiveFragment);

        MyGiftCardAdapter adapter = new MyGiftCardAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // With three pages and a limit of 3, all pages stay created while the user swipes between
        // them.
        viewPager.setOffscreenPageLimit(3);
        // ViewPager clamps the value into 0..count-1, so an index of 5 opens the last page (2).
        viewPager.setCurrentItem(index);
        // The title array must hold exactly one entry per fragment, or the tab layout
        // refuses it.
        tabLayout.setViewPager(viewPager, titles);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent into the same ShareProxy entry point as onActivityResult, using 0
        // for both the request code and the result code.
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ShareProxy.getInstance().detach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventSwitchToGifted event) {
        // Position 1 is the GiftedFragment, matching the order in which the fragments were added.
        viewPager.setCurrentItem(1);
    }

    /**
     * Inner, non-static class, so it reads the activity's fragments and titles directly. Page
     * count follows the fragment list, not the titles array.
     */
    public class MyGiftCardAdapter extends FragmentPagerAdapter {

        MyGiftCardAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}

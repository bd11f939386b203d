/*
 * Lets the user pick recipients across four tabbed user lists and send one gift card to them. Each
 * tab pairs a fragment with a presenter that gets this activity as its GiveUserListener, and the
 * chosen users live in the ChooseHelper singleton that the tabs, the choose dialog and the give
 * flow all read. Selection changes come back through onSelectionUpdated, which redraws the count
 * and the bottom bars. Giving checks the selection against cardCount, asks for confirmation, posts
 * the joined uids to the network API, and on success broadcasts an update event and closes; the
 * singleton is cleared in onDestroy.
 */
package com.fz.module.viparea.giftCardGive;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.R;
import com.fz.module.viparea.VipAreaRouter;
import com.fz.module.viparea.event.EventUpdateMyGiftCard;
import com.fz.module.viparea.giftCardGive.base.GiveUserContract;
import com.fz.module.viparea.giftCardGive.classRoom.ClassRoomFragment;
import com.fz.module.viparea.giftCardGive.classRoom.ClassRoomPresenter;
import com.fz.module.viparea.giftCardGive.fans.FansListFragmnet;
import com.fz.module.viparea.giftCardGive.fans.FansListPresenter;
import com.fz.module.viparea.giftCardGive.find.FindFragment;
import com.fz.module.viparea.giftCardGive.find.FindPresenter;
import com.fz.module.viparea.giftCardGive.follow.FollowListFragment;
import com.fz.module.viparea.giftCardGive.follow.FollowListPresenter;
import com.fz.module.viparea.net.INetApi;
import com.fz.module.viparea.net.Response;
import com.fz.module.viparea.net.SingleResponseObserver;
import com.fz.module.viparea.provider.ServiceProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/moduleVipArea/giveGiftCard", extras = 1)
public class GiftCardGiveActivity extends BaseActivity implements View.OnClickListener, GiveUserListener {

    @Autowired
    String giftCardId;
    /**
     * Upper bound on recipients in onGiveClick; without the extra it stays 0, so any non-empty
     * selection leads to the shortage dialog.
     */
    @Autowired
    int cardCount;

    private ImageView backButton;
    private TextView giveText;
    private Group allChooseGroup;
    private TextView allChooseText;
    private ImageView allChooseIcon;
    private TextView chooseCountText;
    private Group bottomGroup;
    private ImageView chooseUserIcon;

    /**
     * Indexed by page position in the pager adapter; this order must match tabTitles and
     * presenters.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Indexed by currentPage, so presenter i must belong to fragment i.
     */
    private List<GiveUserContract.HostPresenter> presenters = new ArrayList<>();
    private String[] tabTitles;
    /**
     * Starts at 0 (first tab) and follows onPageSelected; it picks which presenter handles
     * select-all and dialog refreshes.
     */
    private int currentPage;
    private GiveUserChooseDialog chooseDialog;
    private WaitDialog waitDialog;
    /**
     * Held so onDestroy can cancel a send request still in flight.
     */
    private Disposable disposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_viparea_activity_gift_card_give);
        // Fills giftCardId and cardCount from the intent; the give flow reads both later.
        ARouter.getInstance().inject(this);

        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0F);
        SystemBarHelper.setStatusBarLightMode(this);

        backButton = findViewById(R.id.img_title_left);
        TextView title = findViewById(R.id.tv_title);
        SlidingTabLayout tabs = findViewById(R.id.tabs);
        ViewPager viewPager = findViewById(R.id.vp_give_user);
        giveText = findViewById(R.id.tv_give);
        allChooseIcon = findViewById(R.id.img_all_choose);
        allChooseText = findViewById(R.id.tv_all_choose);
        allChooseGroup = findViewById(R.id.group_all_choose);
        chooseCountText = findViewById(R.id.tv_choose_count);
        bottomGroup = findViewById(R.id.group_bottom);
        chooseUserIcon = findViewById(R.id.img_bg_choose_people);

        title.setText(R.string.module_viparea_choose_give_user);
        tabTitles = getResources().getStringArray(R.array.module_viparea_gift_card_give);

        backButton.setOnClickListener(this);
        giveText.setOnClickListener(this);
        allChooseText.setOnClickListener(this);
        allChooseIcon.setOnClickListener(this);
        chooseUserIcon.setOnClickListener(this);

        FindFragment findFragment = null;
        ClassRoomFragment classRoomFragment = null;
        FollowListFragment followListFragment = null;
        FansListFragmnet fansListFragment = null;

        // After the activity is recreated, the fragment manager already holds restored tab
        // fragments, and FragmentPagerAdapter reuses fragments it finds by tag. Reusing them here
        // binds the new presenters to the fragments the pager will actually show.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof FindFragment) {
                findFragment = (FindFragment) fragment;
            } else if (fragment instanceof ClassRoomFragment) {
                classRoomFragment = (ClassRoomFragment) fragment;
            } else if (fragment instanceof FollowListFragment) {
                followListFragment = (FollowListFragment) fragment;
            } else if (fragment instanceof FansListFragmnet) {
                fansListFragment = (FansListFragmnet) fragment;
            }
        }

        if (findFragment == null) {
            findFragment = new FindFragment();
        }
        FindPresenter findPresenter = new FindPresenter(findFragment, this);

        if (classRoomFragment == null) {
            classRoomFragment = new ClassRoomFragment();
        }
        ClassRoomPresenter classRoomPresenter = new ClassRoomPresenter(classRoomFragment, this);

        if (followListFragment == null) {
            followListFragment = new FollowListFragment();
        }
        FollowListPresenter followListPresenter = new FollowListPresenter(followListFragment, this);

        if (fansListFragment == null) {
            fansListFragment = new FansListFragmnet();
        }
        FansListPresenter fansListPresenter = new FansListPresenter(fansListFragment, this);

        // Order fixes the tab positions: for example, position 1 is the class-room tab, so
        // presenters.get(1) is classRoomPresenter and tabTitles[1] is its title.
        this.fragments.add(findFragment);
        this.fragments.add(classRoomFragment);
        this.fragments.add(followListFragment);
        this.fragments.add(fansListFragment);
        this.presenters.add(findPresenter);
        this.presenters.add(classRoomPresenter);
        this.presenters.add(followListPresenter);
        this.presenters.add(fansListPresenter);

        viewPager.setAdapter(new GiftCardGiveAdapter(getSupportFragmentManager()));
        // With four pages, a limit of 4 keeps every tab fragment alive while switching, so their
        // presenters keep their views.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // The all-choose bar depends on the page, so the bars are recomputed on every page
                // change.
                GiftCardGiveActivity.this.onSelectionUpdated();

                // Leaving the first tab hides the soft keyboard; returning to it leaves the
                // keyboard as it is.
                if (currentPage != 0) {
                    FZUtils.hideSoftInput(tabs);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabs.setViewPager(viewPager, tabTitles);

        chooseDialog = new GiveUserChooseDialog(this, new GiveUserChooseDialog.GiveUserChooseListener() {
            @Override
            public void onUserChanged() {
                GiftCardGiveActivity.this.onSelectionUpdated();
                // Only the visible tab's presenter is told to redraw its marks after a change made
                // in the dialog.
                presenters.get(currentPage).refreshSelection();
            }

            @Override
            public void onConfirm() {
                GiftCardGiveActivity.this.onGiveClick();
            }
        });

        waitDialog = new WaitDialog(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The selection sits in a singleton that outlives this screen, so clearing it keeps a
        // later launch from starting with old choices.
        ChooseHelper.getInstance().clear();
        if (disposable != null) {
            // Cancels a pending send so its callbacks do not run against a finished activity.
            disposable.dispose();
        }
        waitDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        if (backButton == view) {
            finish();
        } else if (giveText == view) {
            onGiveClick();
        } else if (allChooseText == view || allChooseIcon == view) {
            // Select-all applies only to the current tab, through that tab's presenter.
            presenters.get(currentPage).toggleSelectAll();
        } else if (chooseUserIcon == view) {
            // The dialog gets a copy of the current selection each time it opens.
            chooseDialog.setUsers(ChooseHelper.getInstance().getSelectedUsers());
            chooseDialog.show();
        }
    }

    /**
     * Picks one of three outcomes: no users shows a toast, more users than cards shows the
     * shortage dialog, otherwise the confirm dialog. Example: 3 users with cardCount 2 gives the
     * shortage dialog, and 2 users with 2 cards gives confirmation.
     */
    private void onGiveClick() {
        List<GiveUserVH.GiveUser> users = ChooseHelper.getInstance().getSelectedUsers();

        if (FZUtils.isNotEmpty(users)) {
            if (users.size() > cardCount) {
                showCardShortageDialog();
            } else {
                showConfirmGiveDialog();
            }
        } else {
            showSelectUserToast();
        }
    }

    private void showConfirmGiveDialog() {
        MainDialog.Builder builder = new MainDialog.Builder(this);
        builder.setCancelable(true);
        builder.setGravity(Gravity.START);
        builder.setMessage("礼品卡赠送后，一旦被领取将无法收回，请确认赠送人信息后赠送。\n" +
                "赠送后超过30天未领取，礼品卡将返还至您的账户");
        builder.setNegativeButton(R.string.lib_ui_cancel, null);
        builder.setPositiveButton(R.string.module_viparea_confirm_give, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                giveGiftCard();
            }
        });
        builder.build().show();
    }

    /**
     * Sends the whole selection in one request, with uids joined by commas; for uids 11 and 12 the
     * builder holds "11,12," before the trailing comma is removed, giving "11,12". Removing that
     * comma relies on at least one selected user.
     */
    private void giveGiftCard() {
        waitDialog.show();

        List<GiveUserVH.GiveUser> users = ChooseHelper.getInstance().getSelectedUsers();
        StringBuilder stringBuilder = new StringBuilder();
        for (GiveUserVH.GiveUser user : users) {
            stringBuilder.append(user.getUid()).append(",");
        }
        // drop the trailing comma
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);

        // The request is subscribed on the io scheduler, and its result is delivered on the main
        // thread, where the dialogs and toasts are touched.
        ServiceProvider.getInstance().getNetService().getService(INetApi.class)
                .sendGiftCard(giftCardId, stringBuilder.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleResponseObserver<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void handleSuccess(Response response) {
                        waitDialog.dismiss();
                        // Posts the update event on the default EventBus before the screen
                        // finishes, so subscribers can refresh the card list.
                        EventBus.getDefault().post(new EventUpdateMyGiftCard(true));
                        Toast.makeText(GiftCardGiveActivity.this, "赠送成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first; the screen stays open
                        // with the selection kept, so the user can try again.
                        super.onError(e);
                        waitDialog.dismiss();
                    }
                });
    }

    private void showSelectUserToast() {
        Toast.makeText(this, "请选择要赠送的用户", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shown when more users are chosen than cards exist; the negative button just closes it so the
     * user can edit the selection.
     */
    private void showCardShortageDialog() {
        MainDialog.Builder builder = new MainDialog.Builder(this);
        builder.setCancelable(true);
        builder.setMessage("礼品卡数量不足，请前去购买或修改赠送用户");
        builder.setNegativeButton(R.string.module_viparea_back_to_edit, null);
        builder.setPositiveButton(R.string.module_viparea_to_buy, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VipAreaRouter.navigateToBuyGiftCard();
                // Leaving for the purchase screen also ends this one, which clears the selection
                // in onDestroy.
                finish();
            }
        });
        builder.build().show();
    }

    @Override
    public void onSelectionUpdated() {
        int count = ChooseHelper.getInstance().getSelectedUsers().size();
        chooseCountText.setText(String.valueOf(count));

        if (count == 0) {
            allChooseGroup.setVisibility(View.GONE);
            bottomGroup.setVisibility(View.GONE);
        } else {
            // the all-choose bar is only shown on the second tab
            allChooseGroup.setVisibility(currentPage == 1 ? View.VISIBLE : View.GONE);
            bottomGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAllSelectedChanged(boolean selected) {
        // Presenters report here whether their tab is fully selected; the icon's selected state
        // drives how it looks.
        allChooseIcon.setSelected(selected);
    }

    /**
     * Inner class reading the activity's fragments and tabTitles. The titles array must have
     * exactly one entry per fragment: the tab layout refuses any other count.
     */
    public class GiftCardGiveAdapter extends FragmentPagerAdapter {
        GiftCardGiveAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Always 4 here, one page per tab fragment added in onCreate.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same position as getItem, so tabTitles must be in fragment order.
            return tabTitles[position];
        }
    }
}

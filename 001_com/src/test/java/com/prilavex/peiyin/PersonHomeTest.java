package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.peiyin.databinding.FragmentMyCenterBinding;
import com.prilavex.peiyin.databinding.ItemMyCenterHeadBinding;
import com.prilavex.peiyin.databinding.ItemRecycleDubBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import refactor.business.advert.VipAdDialog;
import refactor.business.advert.VipAdHelper;
import refactor.business.main.dialog.vipbirthgift.VipBirthGifDialogActivity;
import refactor.business.main.dialog.vipbirthgift.VipGifListDialog;
import refactor.business.me.activity.FZPersonHomeActivity;
import refactor.business.me.myCenter.MyCenterFragment;
import refactor.business.me.myDubList.MyDubListActivity;
import refactor.business.me.recycle.RecycleDubFragment;
import refactor.business.me.unPublish.UnPublishFragment;
import refactor.business.me.moreDubExplain.MoreDubExplainActivity;
import refactor.business.me.view.FZPersonAllFragment;
import refactor.business.me.view.FZPersonHomeFragment;
import refactor.business.me.view.FZPersonInfoFragment;
import refactor.common.pictureView.FZPictureViewActivity;
import server.AppServer;

/**
 * J21: the avatar on a signed-in user's Me tab opens their personal home, which shows the served profile (asked for by
 * the person's id) and lists their works, offers no unfollow, its info tab shows the served birthday and strategy
 * module's count, and its back closes it. The Me tab's VIP advert is not
 * served: the tab shows the user all the same. Another user's home, opened by a link, shows no blacklist band, follows and unfollows them
 * (fans/add, fans/delete), shows their avatar, shows their works below its header (which collapses to its title bar)
 * and its more button opens its menu; its three served listening lessons show a link to the longer list of them. A home whose profile answers no data shows no blacklist band; one's own shows no bottom bar before its profile. The Me tab's 我的配音 lists the served unpublished dubs and, on its recycle bin tab,
 * the served deleted ones, whose restore offers a non-VIP user the VIP. Its 生日礼包 opens the served birthday gift,
 * whose gift animation shows; unopened, it shows no gifts, and its close closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonHomeTest {

    @Test
    public void personalHomeListsTheUsersWorksAndAnotherUsersHomeFollowsThemAndMyDubsShowTheRecycleBin() throws Exception {
        AppServer server = AppSteps.start("PersonHomeTest");
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.signIn("13800138000", "1234");
        AppSteps.tap(main.findViewById(R.id.layout_me));
        RecyclerView meList = ((FragmentMyCenterBinding) DataBindingUtil.getBinding(page(main, MyCenterFragment.class).getView()))
                .refreshRecyclerView.getRecyclerView();
        AppSteps.waitWhile(() -> meList.getChildCount() == 0);
        AppSteps.tap(((ItemMyCenterHeadBinding) DataBindingUtil.getBinding(meList.getChildAt(0))).avatarView);

        FragmentActivity home = AppSteps.opened(FZPersonHomeActivity.class, FZPersonHomeFragment.class);
        TextView name = home.findViewById(R.id.tv_name);
        AppSteps.waitWhile(() -> name.getText().length() == 0);
        assertEquals("晨读的小鹿", name.getText().toString());
        assertEquals("37", ((TextView) home.findViewById(R.id.tv_fans)).getText().toString());
        assertEquals("52001", server.last("/member/index").params.get("member_id"));
        assertFalse("one's own home offers no follow", home.findViewById(R.id.layout_action_follow).isShown());
        RecyclerView works = page(home, FZPersonAllFragment.class).getView().findViewById(R.id.recycler_view);
        AppSteps.waitWhile(() -> works.getAdapter().getItemCount() < 3);
        assertEquals(Arrays.asList("海底总动员 找到尼莫", "疯狂动物城 树懒办事"), Arrays.asList(workTitle(works, 1), workTitle(works, 2)));
        assertFalse("one's own home offers no unfollow", home.findViewById(R.id.tv_cancel_follow).isShown());
        // The info tab shows the served birthday and, below, the served strategy module with its count.
        AppSteps.tap(((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).view);
        View info = page(home, FZPersonInfoFragment.class).getView();
        AppSteps.row(info, "2012-05-09");
        AppSteps.row(info, home.getString(R.string.person_strategy_done_count, 3));
        assertEquals("52001", server.last("/member/moudeList").params.get("member_id"));
        AppSteps.tap(home.findViewById(R.id.img_back));
        assertTrue("back closes the home", home.isFinishing());

        // Another user's home, opened by a link and served from its own folder: follow, unfollow, the avatar, the works, more.
        AppServer others = AppSteps.serve("PersonHomeOtherUser");
        AppSteps.link("englishtalk://goto_sapce?uid=52002");
        FragmentActivity other = AppSteps.opened(FZPersonHomeActivity.class, FZPersonHomeFragment.class);
        TextView otherName = other.findViewById(R.id.tv_name);
        AppSteps.waitWhile(() -> !"海边的配音员".contentEquals(otherName.getText()));
        assertFalse("another's home asks for no profile", other.findViewById(R.id.tv_alert_info).isShown());
        assertFalse("no blacklist band on a home not blacklisted", other.findViewById(R.id.tv_black_list_operation).isShown());
        AppSteps.tap(AppSteps.scrolledTo(other.findViewById(R.id.layout_action_follow)));
        AppSteps.waitWhile(() -> others.last("/fans/add") == null);
        assertEquals("POST", others.last("/fans/add").method);
        assertEquals("52002", new JSONObject(others.last("/fans/add").body).getString("fans_uid"));
        // Followed, the button says so again; a tap on it asks before it unfollows.
        AppSteps.waitWhile(() -> !AppSteps.shows(other.findViewById(R.id.layout_action_follow), other.getString(R.string.msg_following)));
        AppSteps.tap(other.findViewById(R.id.layout_action_follow));
        AppSteps.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        AppSteps.waitWhile(() -> others.last("/fans/delete") == null);
        assertEquals("52002", new JSONObject(others.last("/fans/delete").body).getString("fans_uid"));
        AppSteps.tap(AppSteps.scrolledTo(other.findViewById(R.id.img_head)));
        AppSteps.opened(FZPictureViewActivity.class);
        // The works lie below the header: scrolled to, the header collapses to the title bar, which shows the name.
        TextView title = other.findViewById(R.id.tv_title);
        assertFalse("the unscrolled header shows no title", title.isShown());
        View work = AppSteps.scrolledTo(AppSteps.row(other.findViewById(R.id.viewpager), "冰雪奇缘 随它吧"));
        AppSteps.waitWhile(() -> !title.isShown());
        assertTrue("the work inside the window", work.getGlobalVisibleRect(new Rect()));
        assertTrue("the collapsed header shows the name", AppSteps.shows(title, "海边的配音员"));
        AppSteps.tap(other.findViewById(R.id.img_more));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("more shows its menu", menu != null && menu.isShowing() && AppSteps.shows(menu.getContentView(), other.getString(R.string.add_blacklist)));
        menu.dismiss();
        // Their listening lessons, three served, show two and a link to the longer list of them.
        View findMore = AppSteps.row(other.findViewById(R.id.viewpager), other.getString(R.string.find_more)).findViewById(R.id.tv_find_more);
        AppSteps.tap(AppSteps.scrolledTo(findMore));
        assertEquals("52002", AppSteps.opened(MoreDubExplainActivity.class).getIntent().getStringExtra("member_id"));

        // A home whose profile answers no data shows no blacklist band (a tap on it found no profile).
        AppServer noProfile = AppSteps.serve("PersonHomeTest/noProfile");
        AppSteps.link("englishtalk://goto_sapce?uid=52003");
        FragmentActivity unknown = AppSteps.opened(FZPersonHomeActivity.class, FZPersonHomeFragment.class);
        AppSteps.waitWhile(() -> noProfile.last("/member/index") == null);
        assertFalse("no blacklist band without a profile", unknown.findViewById(R.id.tv_black_list_operation).isShown());
        // One's own home, its profile not come, shows no bottom bar (follow, send message).
        AppSteps.tap(((ItemMyCenterHeadBinding) DataBindingUtil.getBinding(meList.getChildAt(0))).avatarView);
        FragmentActivity own = AppSteps.opened(FZPersonHomeActivity.class, FZPersonHomeFragment.class);
        AppSteps.waitWhile(() -> !"52001".equals(noProfile.last("/member/index").params.get("member_id")));
        assertFalse("no bottom bar before the profile", own.findViewById(R.id.layout_personhome_bottom).isShown());

        // Back on the Me tab, 我的配音 shows the unpublished dubs and the recycle bin, whose restore offers a non-VIP user the VIP.
        AppSteps.serve("PersonHomeTest/myDubs");
        AppSteps.tap(((ItemMyCenterHeadBinding) DataBindingUtil.getBinding(meList.getChildAt(0))).showLayout);
        FragmentActivity myDubs = (FragmentActivity) AppSteps.opened(MyDubListActivity.class);
        TabLayout tabs = myDubs.findViewById(R.id.tab_layout);
        AppSteps.tap(tabs.getTabAt(MyDubListActivity.TAB_UNPUBLISHED).view);
        AppSteps.row(page(myDubs, UnPublishFragment.class).getView(), "玩具总动员 你是我的好朋友");
        AppSteps.tap(tabs.getTabAt(MyDubListActivity.TAB_RECYCLE).view);
        // The pages scroll over to the tab's page, which the frames a device draws move on (Robolectric draws none).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        myDubs.findViewById(R.id.view_pager).computeScroll();
        View bin = AppSteps.row(page(myDubs, RecycleDubFragment.class).getView(), "狮子王 今夜爱无限");
        // The served VIP advert (slot 14) has come.
        AppSteps.waitWhile(() -> VipAdHelper.getInstance().getAdvert(14) == null);
        AppSteps.tap(((ItemRecycleDubBinding) DataBindingUtil.getBinding(bin)).tvSelectMode);
        assertTrue("restore offers a non-VIP user the VIP", ShadowDialog.getLatestDialog() instanceof VipAdDialog && ShadowDialog.getLatestDialog().isShowing());

        // The Me tab's 生日礼包 opens the served birthday gift, whose gift shows its animation.
        AppSteps.tap(AppSteps.row(meList, "生日礼包"));
        Activity birthday = AppSteps.opened(VipBirthGifDialogActivity.class);
        AppSteps.waitWhile(() -> !(ShadowDialog.getLatestDialog() instanceof VipGifListDialog));
        LottieAnimationView gift = ShadowDialog.getLatestDialog().findViewById(R.id.animation_shaking);
        // The animation is read from the assets on a worker thread: the user waits until it shows.
        AppSteps.waitWhile(() -> gift.getComposition() == null);
        assertTrue("the gift's animation shows", gift.getComposition() != null && gift.isShown() && gift.getHeight() > 0);
        // Unopened, the box shows none of its gifts, is as wide as its picture, and its close closes it.
        assertTrue("the box as wide as its picture", gift.getWidth() >= gift.getDrawable().getIntrinsicWidth());
        assertFalse("the gifts show before the box is opened", ShadowDialog.getLatestDialog().findViewById(R.id.coupon_list).isShown());
        AppSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_close));
        assertTrue("close ends the gift", birthday.isFinishing());
    }

    /** The info tab lists a module's served strategies in the order served: the first one above the second. */
    @Test
    public void infoTabListsTheStrategiesInTheServedOrder() throws Exception {
        AppSteps.start("PersonHomeTestStrategies");
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.signIn("13800138000", "1234");
        AppSteps.tap(main.findViewById(R.id.layout_me));
        RecyclerView meList = ((FragmentMyCenterBinding) DataBindingUtil.getBinding(page(main, MyCenterFragment.class).getView()))
                .refreshRecyclerView.getRecyclerView();
        AppSteps.waitWhile(() -> meList.getChildCount() == 0);
        AppSteps.tap(((ItemMyCenterHeadBinding) DataBindingUtil.getBinding(meList.getChildAt(0))).avatarView);
        FragmentActivity home = AppSteps.opened(FZPersonHomeActivity.class, FZPersonHomeFragment.class);
        TextView name = home.findViewById(R.id.tv_name);
        AppSteps.waitWhile(() -> name.getText().length() == 0);
        AppSteps.tap(((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).view);
        View card = AppSteps.row(page(home, FZPersonInfoFragment.class).getView(), home.getString(R.string.person_strategy_done_count, 2));
        assertTrue("the first served strategy shows above the second", top(card, "电影配音入门") < top(card, "动画配音进阶"));
    }

    /** Where on the screen the text inside a row shows, from the top. */
    private static int top(View row, String text) {
        ArrayList<View> found = new ArrayList<>();
        row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        int[] at = new int[2];
        found.get(0).getLocationOnScreen(at);
        return at[1];
    }

    /** The title of the work the list shows at a position, scrolled to as the user does. */
    private static String workTitle(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppSteps.waitWhile(() -> list.findViewHolderForAdapterPosition(position) == null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_dub_name)).getText().toString();
    }

    private static Fragment page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return child;
                }
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}

package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prilavex.peiyin.databinding.FragmentMyCenterBinding;
import com.prilavex.peiyin.databinding.ItemMyCenterHeadBinding;
import com.prilavex.peiyin.setting.ChangeNicknameActivity;
import com.prilavex.peiyin.setting.PersonInfoActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import refactor.business.contact.activity.FZContactFriendActivity;
import refactor.business.contact.activity.FZFindFriendActivity;
import refactor.business.contact.activity.FZMoreFriendActivity;
import refactor.business.contact.view.FZContactFriendFragment;
import refactor.business.me.activity.FZMyAttentionActivity;
import refactor.business.me.activity.FZSelectLearningActivity;
import refactor.business.me.collection.activity.FZTabCollectionActivity;
import refactor.business.me.collection.view.FZCollectionPraiseFragment;
import refactor.business.me.myCenter.MyCenterFragment;
import refactor.common.login.FZLoginManager;
import server.AppServer;

/**
 * J21: a signed-in user's Me tab shows the name and counts the server holds for them; a nickname, sex and birthday
 * edited from there are sent; the profile's background control shows its word, and its picker's album and camera controls theirs, each
 * asking the system for its screen; its learning-stage row opens the stage picker; 点赞收藏 opens the likes and
 * collections, whose 配音单 page lists the served folders.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Test
    public void meTabShowsTheUserSendsTheNewNicknameAndPicksABackground() {
        AppServer server = AppSteps.start("MeTabTest");
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.signIn("13800138000", "1234");
        AppSteps.tap(main.findViewById(R.id.layout_me));
        RecyclerView list = meTab((FragmentActivity) main).refreshRecyclerView.getRecyclerView();
        AppSteps.waitWhile(() -> list.getChildCount() == 0);
        ItemMyCenterHeadBinding head = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("晨读的小鹿", head.nicknameText.getText().toString());
        assertEquals("12", head.followCountText.getText().toString());
        assertEquals("37", head.fansCountText.getText().toString());
        assertEquals("9", head.showCountText.getText().toString());
        assertEquals("58", head.likeCountText.getText().toString());

        tap(head.textEditProfile);
        Activity info = AppSteps.opened(PersonInfoActivity.class);
        tap(info.findViewById(R.id.rel_nickname));
        Activity edit = AppSteps.opened(ChangeNicknameActivity.class);
        ((EditText) edit.findViewById(R.id.etNickname)).setText("配音新星");
        tap(edit.findViewById(R.id.tv_right_title));
        AppSteps.waitWhile(() -> !edit.isFinishing());
        assertEquals("配音新星", server.last("/user/edit_member").params.get("nickname"));
        // The sex row's picker sends the picked sex (男: 1) and the row shows it; the birthday row's date picker sends the date.
        tap(AppSteps.scrolledTo(info.findViewById(R.id.rel_sex)));
        tap(AppSteps.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "男"));
        AppSteps.waitWhile(() -> !"1".equals(server.last("/user/edit_member").params.get("sex")));
        assertEquals("1", server.last("/user/edit_member").params.get("sex"));
        assertEquals("男", ((TextView) info.findViewById(R.id.tv_sex)).getText().toString());
        tap(AppSteps.scrolledTo(info.findViewById(R.id.rel_birthday)));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2012, 4, 9);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        AppSteps.waitWhile(() -> !"2012-5-9".equals(server.last("/user/edit_member").params.get("birthday")));
        assertEquals("2012-5-9", server.last("/user/edit_member").params.get("birthday"));
        assertTrue(AppSteps.shows(info.findViewById(android.R.id.content), "2012-5-9"));

        assertTrue(AppSteps.shows(info.findViewById(android.R.id.content), "Bg"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(AppSteps.scrolledTo(info.findViewById(R.id.layout_bg)));
        Dialog picker = ShadowDialog.getLatestDialog();
        View sheet = picker.getWindow().getDecorView();
        assertTrue(AppSteps.shows(sheet, "Select from album") && AppSteps.shows(sheet, "Take photo") && AppSteps.shows(sheet, "Cancel"));
        tap(picker.findViewById(R.id.text_album));
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(info).getNextStartedActivity().getAction());
        tap(AppSteps.scrolledTo(info.findViewById(R.id.layout_bg)));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.text_take_photo));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(info).getNextStartedActivity().getAction());

        tap(AppSteps.scrolledTo(info.findViewById(R.id.rel_stage)));
        assertEquals(FZSelectLearningActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // The copy-id control copies the shown id.
        tap(AppSteps.scrolledTo(info.findViewById(R.id.copy_id_tv)));
        android.content.ClipData copied = ((android.content.ClipboardManager) info.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertNotNull("the copy-id button copies the id", copied);
        assertEquals(((TextView) info.findViewById(R.id.tv_personid)).getText().toString(), copied.getItemAt(0).getText().toString());

        // 点赞收藏 opens the liked and collected works; swiped to 配音单, it lists the served folder under 我的创建.
        tap(head.likeLayout);
        FragmentActivity likes = AppSteps.opened(FZTabCollectionActivity.class, FZCollectionPraiseFragment.class);
        ((ViewPager) likes.findViewById(R.id.view_pager)).setCurrentItem(1);
        View folders = likes.findViewById(R.id.rv_folder_list);
        assertTrue("the folder row shows its count", AppSteps.shows(AppSteps.row(folders, "晨读配音单"), "5个内容 · 公开"));
        assertTrue("我的创建 shows its served count", AppSteps.shows(AppSteps.row(folders, "1个配音单"), "我的创建"));
    }

    /**
     * J21: the level row's score, tapped before the server has given the user's level (integral/getUserIntegral not
     * answered), opens nothing and the Me tab stays, the app running on.
     */
    @Test
    public void scoreWithNoLevelServedOpensNothingWhenTapped() {
        AppSteps.start("MeTabTest");
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        if (FZLoginManager.getInstance().isGuest()) {
            AppSteps.signIn("13800138000", "1234");
        }
        AppSteps.tap(main.findViewById(R.id.layout_me));
        RecyclerView list = meTab((FragmentActivity) main).refreshRecyclerView.getRecyclerView();
        AppSteps.waitWhile(() -> list.getChildCount() == 0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(((ItemMyCenterHeadBinding) DataBindingUtil.getBinding(list.getChildAt(0))).scoreText);
        assertNull("nothing opens", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue("the Me tab stays", list.isShown());
    }

    /**
     * J8/J24: from my follows, 发现更多好友 shows the served groups with all their friends; follow sends fans/add; 查看更多 opens the group.
     * J21: with the contacts permission and two contacts on the phone, its 通讯录好友 opens the contacts page, which posts them
     * once, encrypted with the app's public key, and lists them with the member the server matches; back from 去设置 (the
     * app's system settings) it reads and posts them again.
     */
    @Test
    public void followsPageFindsMoreFriendsFollowsOneAndSeesMore() throws Exception {
        AppServer server = AppSteps.start("MeTabTest");
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        // The process keeps a login: after the other test of this class the user is still signed in.
        if (FZLoginManager.getInstance().isGuest()) {
            AppSteps.signIn("13800138000", "1234");
        }
        AppSteps.tap(main.findViewById(R.id.layout_me));
        RecyclerView list = meTab((FragmentActivity) main).refreshRecyclerView.getRecyclerView();
        AppSteps.waitWhile(() -> list.getChildCount() == 0);
        tap(((ItemMyCenterHeadBinding) DataBindingUtil.getBinding(list.getChildAt(0))).followLayout);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.buildContentProvider(PhoneContacts.class).create(ContactsContract.AUTHORITY);
        tap(AppSteps.opened(FZMyAttentionActivity.class).findViewById(R.id.layout_find_more_friends));
        View page = AppSteps.opened(FZFindFriendActivity.class).findViewById(android.R.id.content);
        View school = null;
        for (String name : new String[] {"声音旅行家", "海边的风筝", "安静的书包", "会唱歌的橘子", "早起的云朵", "林间小溪"}) {
            school = AppSteps.row(page, name);
        }
        tap(AppSteps.scrolledTo(((ViewGroup) school.findViewById(R.id.list_view_337)).getChildAt(0).findViewById(R.id.follow_view)));
        AppSteps.waitWhile(() -> server.last("/fans/add") == null);
        assertNotNull("fans/add sent, not " + server.last("/fans/delete"), server.last("/fans/add"));
        assertEquals("61001", new JSONObject(server.last("/fans/add").body).getString("fans_uid"));
        tap(AppSteps.scrolledTo(school.findViewById(R.id.tv_see_more)));
        AppSteps.opened(FZMoreFriendActivity.class);

        tap(AppSteps.row(page, "通讯录好友"));
        Activity contacts = AppSteps.opened(FZContactFriendActivity.class, FZContactFriendFragment.class);
        AppSteps.waitWhile(() -> uploads(server) == 0);
        assertEquals("the contacts posted once", 1, uploads(server));
        String sent = AppServer.opened(new JSONObject(server.last(UPLOAD).body).getString("contacts"));
        assertTrue(sent, sent.contains("\"13800138001\"") && sent.contains("\"13900139002\""));
        View listed = contacts.findViewById(android.R.id.content);
        AppSteps.waitWhile(() -> !AppSteps.shows(listed, "小明爱配音"));
        assertTrue("the served member listed with the other contact", AppSteps.shows(listed, "小明爱配音") && AppSteps.shows(listed, "李华"));
        tap(contacts.findViewById(R.id.tv_go_setting));
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        shadowOf(contacts).receiveResult(settings, Activity.RESULT_CANCELED, null);
        AppSteps.waitWhile(() -> uploads(server) < 2);
        assertEquals("the contacts posted again back from the settings", 2, uploads(server));
    }

    private static final String UPLOAD = "/user/fans_recommend/match_contacts";

    private static long uploads(AppServer server) {
        return server.received().stream().filter(request -> UPLOAD.equals(request.path)).count();
    }

    /** The phone's address book: two contacts, as the contacts provider answers the query for their phone numbers. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor phones = new MatrixCursor(projection);
            phones.newRow().add(Phone._ID, 1).add(Phone.DISPLAY_NAME, "王小明").add(Phone.NUMBER, "138 0013 8001");
            phones.newRow().add(Phone._ID, 2).add(Phone.DISPLAY_NAME, "李华").add(Phone.NUMBER, "139-0013-9002");
            return phones;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private static long lastTap;

    /** Taps the view as the user does, a second after the last tap: the app takes no second tap within a second. */
    private static void tap(View view) {
        AppSteps.waitWhile(() -> System.currentTimeMillis() - lastTap < 1000);
        AppSteps.tap(view);
        lastTap = System.currentTimeMillis();
    }

    private static FragmentMyCenterBinding meTab(FragmentActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MyCenterFragment) {
                return DataBindingUtil.getBinding(tab.getView());
            }
        }
        throw new AssertionError("no Me tab");
    }
}

package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.peiyin.databinding.FragmentMyCenterBinding;
import com.prilavex.peiyin.databinding.ItemMyCenterHeadBinding;
import com.prilavex.peiyin.setting.ChangeNicknameActivity;
import com.prilavex.peiyin.setting.PersonInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import refactor.business.me.myCenter.MyCenterFragment;
import server.AppServer;

/** J21: a signed-in user's Me tab shows the name and counts the server holds for them; a nickname edited from there is sent. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Test
    public void meTabShowsTheUserAndSendsTheNewNickname() {
        AppServer server = AppSteps.start("MeTabTest");
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.signIn("13800138000", "1234");
        main.findViewById(R.id.layout_me).performClick();
        RecyclerView list = meTab((FragmentActivity) main).refreshRecyclerView.getRecyclerView();
        AppSteps.waitWhile(() -> list.getChildCount() == 0);
        ItemMyCenterHeadBinding head = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("晨读的小鹿", head.nicknameText.getText().toString());
        assertEquals("12", head.followCountText.getText().toString());
        assertEquals("37", head.fansCountText.getText().toString());
        assertEquals("9", head.showCountText.getText().toString());
        assertEquals("58", head.likeCountText.getText().toString());

        head.textEditProfile.performClick();
        AppSteps.opened(PersonInfoActivity.class).findViewById(R.id.rel_nickname).performClick();
        long tapped = System.currentTimeMillis();
        Activity edit = AppSteps.opened(ChangeNicknameActivity.class);
        ((EditText) edit.findViewById(R.id.etNickname)).setText("配音新星");
        // The app takes no second tap within half a second of the last one; the user is slower.
        AppSteps.waitWhile(() -> System.currentTimeMillis() - tapped < 600);
        edit.findViewById(R.id.tv_right_title).performClick();
        AppSteps.waitWhile(() -> !edit.isFinishing());
        assertEquals("配音新星", server.last("/user/edit_member").params.get("nickname"));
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

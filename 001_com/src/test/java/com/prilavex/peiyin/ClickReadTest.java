package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import refactor.business.learn.collation.myCollation.FZMyCollationActivity;
import server.AppServer;

/**
 * J14 (click-read): the route /learnCompat/clickRead opens the signed-in user's click-read books, which shows the
 * served books by title.
 */
@RunWith(RobolectricTestRunner.class)
public class ClickReadTest {

    @Test
    public void myClickReadBooks() {
        AppServer server = AppSteps.start("ClickReadTest");
        AppSteps.signIn("13800138000", "1234");
        ARouter.getInstance().build("/learnCompat/clickRead").navigation(RuntimeEnvironment.getApplication());
        Activity shelf = AppSteps.opened(FZMyCollationActivity.class);
        AppSteps.waitWhile(() -> !texts(shelf.getWindow().getDecorView()).contains("PEP English Book 3B"));
        assertEquals(List.of("PEP English Book 3A", "PEP English Book 3B"), texts(shelf.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("0", server.last("/my/getCollations").params.get("cur"));
    }

    /** The texts the screen shows, in order. */
    private static List<String> texts(View root, int... ids) {
        List<View> found = new ArrayList<>();
        collect(root, found);
        List<String> texts = new ArrayList<>();
        for (View view : found) {
            boolean wanted = ids.length == 0;
            for (int id : ids) {
                wanted |= view.getId() == id;
            }
            if (wanted && view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    private static void collect(View view, List<View> found) {
        found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}

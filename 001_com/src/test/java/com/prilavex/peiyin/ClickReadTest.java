package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import refactor.business.FZAppConstants;
import refactor.business.learn.collation.collationDetail.FZCollationDetailActivity;
import refactor.business.learn.collation.myCollation.FZMyCollationActivity;
import server.AppServer;

/**
 * J14 (click-read): the route /learnCompat/clickRead opens the signed-in user's click-read books, which shows the
 * served books by title below its title bar (edit and cancel, back; a book picked through its check while editing is
 * deleted from the bottom bar, which asks first, on the server and with its package, and the shelf lists anew from the
 * first page); a book whose package is in opens its detail with its served name, introduction and
 * lessons.
 */
@RunWith(RobolectricTestRunner.class)
public class ClickReadTest {

    @Test
    public void myClickReadBooks() throws Exception {
        AppServer server = AppSteps.start("ClickReadTest");
        AppSteps.signIn("13800138000", "1234");
        ARouter.getInstance().build("/learnCompat/clickRead").navigation(RuntimeEnvironment.getApplication());
        Activity shelf = AppSteps.opened(FZMyCollationActivity.class);
        AppSteps.waitWhile(() -> !texts(shelf.getWindow().getDecorView()).contains("PEP English Book 3B"));
        assertEquals(List.of("PEP English Book 3A", "PEP English Book 3B"), texts(shelf.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("0", server.last("/click/my_book_list").params.get("start"));

        // asked whether to fetch the books' packages over mobile data, the user agrees; once the first book's package is
        // in, a tap opens its detail: the served name and introduction, and the units and lessons of its catalogue
        AppSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        // FileDownloader hands its results to the main thread at an interval of the main looper's clock (10 ms).
        AppSteps.waitWhile(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return !new File(FZAppConstants.COLLATION_DIR + "3101/data.json").exists() || !new File(FZAppConstants.COLLATION_DIR + "3102/data.json").exists()
                    || shown(shelf.getWindow().getDecorView(), R.id.layout_progress);
        });
        // the shelf's title bar: edit shows cancel (hidden until then) with its word, and cancel leaves editing
        View cancel = shelf.findViewById(R.id.button_header_right3);
        assertFalse("cancel hidden outside editing", cancel.isShown());
        AppSteps.tap(shelf.findViewById(R.id.button_header_right2));
        assertTrue("editing shows cancel", AppSteps.shows(cancel, shelf.getString(R.string.cancel)));
        AppSteps.tap(cancel);
        assertFalse("cancel hidden again", cancel.isShown());
        // while editing, a book is picked through its check on the cover, which enables delete; the list lies between
        // the title bar and the delete bar
        AppSteps.tap(shelf.findViewById(R.id.button_header_right2));
        View delete = shelf.findViewById(R.id.delete_tv);
        assertFalse("nothing picked, delete disabled", delete.isEnabled());
        View picked = AppSteps.row(shelf.getWindow().getDecorView(), "PEP English Book 3B");
        AppSteps.tap(picked.findViewById(R.id.img_check));
        assertTrue("picked", picked.findViewById(R.id.img_check).isSelected());
        assertTrue("a book picked, delete enabled", delete.isEnabled());
        int[] bar = new int[2];
        int[] cover = new int[2];
        shelf.findViewById(R.id.button_header_left).getLocationInWindow(bar);
        shelf.findViewById(R.id.img_cover).getLocationInWindow(cover);
        assertTrue("the first cover starts below the bar", cover[1] >= bar[1] + shelf.findViewById(R.id.button_header_left).getHeight());
        View list = (View) picked.getParent();
        list.getLocationInWindow(cover);
        delete.getLocationInWindow(bar);
        assertTrue("the list ends above the delete bar", cover[1] + list.getHeight() <= bar[1]);
        // the delete bar asks first; confirmed, the picked book is deleted on the server (which from then on lists the
        // kept book alone) and its package from the phone, and the shelf leaves editing
        File mark = new File(FZAppConstants.COLLATION_DIR + "3102/mark");
        assertTrue(mark.createNewFile());
        AppSteps.tap(delete);
        assertTrue(AppSteps.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shelf.getString(R.string.delete_collation_tip)));
        AppSteps.serve("ClickReadTest/deleted");
        AppSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        AppSteps.waitWhile(() -> cancel.isShown());
        assertEquals("3102", new JSONObject(server.last("/click/delete_book").body).getString("book_ids"));
        assertFalse("its package folder deleted", mark.exists());
        assertTrue("the other book's package kept", new File(FZAppConstants.COLLATION_DIR + "3101/data.json").exists());
        // the shelf reloads from the first page and shows the kept book once; it opens
        AppSteps.waitWhile(() -> !texts(shelf.getWindow().getDecorView(), R.id.tv_title).contains("PEP English Book 3A")
                || texts(shelf.getWindow().getDecorView(), R.id.tv_title).contains("PEP English Book 3B"));
        assertEquals("0", server.last("/click/my_book_list").params.get("start"));
        assertEquals(List.of("PEP English Book 3A"), texts(shelf.getWindow().getDecorView(), R.id.tv_title));
        AppSteps.serve("ClickReadTest");
        AppSteps.tap(AppSteps.row(shelf.getWindow().getDecorView(), "PEP English Book 3A"));
        Activity detail = AppSteps.opened(FZCollationDetailActivity.class);
        AppSteps.waitWhile(() -> !texts(detail.getWindow().getDecorView()).contains("Let's play"));
        assertEquals("3101", server.last("/click/book_info").params.get("book_id"));
        assertEquals(List.of("PEP English Book 3A", "Click a sentence on the page to hear it read."), texts(detail.getWindow().getDecorView(), R.id.tv_album_title, R.id.tv_introduction));
        assertEquals(List.of("Unit 1 Hello", "Let's talk", "Unit 2 Colours", "Let's play"), texts(detail.getWindow().getDecorView(), R.id.tv_unit, R.id.tv_lesson));
        // back from the book, the shelf's back closes it
        detail.finish();
        AppSteps.tap(shelf.findViewById(R.id.button_header_left));
        assertTrue("back closes the shelf", shelf.isFinishing());
    }

    private static boolean shown(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, found);
        return found.stream().anyMatch(view -> view.getId() == id && view.isShown());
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

package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import refactor.AppRouter;
import refactor.business.main.publishingHome.manage.BookManageActivity;
import refactor.business.main.publishingHome.manage.BookManageFragment;

/** J14: "edit my sync-practice textbooks" opens the textbook manager; offline its book list shows the error view. */
@RunWith(RobolectricTestRunner.class)
public class SyncBookManageTest {

    @Test
    public void bookManagerOpens() throws InterruptedException {
        AppSteps.start();
        AppRouter.openSyncPracticeEdit();
        FragmentActivity manager = AppSteps.opened(BookManageActivity.class, BookManageFragment.class);
        TextView placeHolder = manager.findViewById(R.id.recyclerView).findViewById(R.id.tv_text);
        String error = manager.getString(R.string.lib_ui_place_hold_error);
        for (int i = 0; i < 500 && !error.contentEquals(placeHolder.getText()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(error, placeHolder.getText().toString());
    }
}

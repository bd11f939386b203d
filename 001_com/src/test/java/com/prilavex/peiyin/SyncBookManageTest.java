package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;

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
    public void bookManagerOpens() {
        AppSteps.start();
        AppRouter.openSyncPracticeEdit();
        FragmentActivity manager = AppSteps.opened(BookManageActivity.class, BookManageFragment.class);
        TextView placeHolder = manager.findViewById(R.id.recyclerView).findViewById(R.id.tv_text);
        String error = manager.getString(R.string.lib_ui_place_hold_error);
        AppSteps.waitWhile(() -> !error.contentEquals(placeHolder.getText()));
        assertEquals(error, placeHolder.getText().toString());
    }
}

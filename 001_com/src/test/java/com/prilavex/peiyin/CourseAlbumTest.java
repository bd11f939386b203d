package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.lightlesson.introduce.GroupBookingDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import refactor.business.dub.activity.FZStrategyActivity;
import refactor.business.main.activity.FZCourseAlbumActivity;
import refactor.business.main.view.FZCourseAlbumFragment;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import server.AppServer;

/**
 * J2: the app's link englishtalk://goto_album?albumId=.. opens that course album with its served title and courses; its
 * look-all control opens the served open group bookings; once signed in, the user's tap on the star over its cover
 * collects it, and its clock control opens the album's popup (设置为每日打卡专辑, 添加到学习计划).
 */
@RunWith(RobolectricTestRunner.class)
public class CourseAlbumTest {

    @Test
    public void linkOpensTheAlbumWithItsCourses() throws Exception {
        AppServer server = AppSteps.start("CourseAlbumTest");
        AppSteps.link("englishtalk://goto_album?albumId=305");
        FragmentActivity album = AppSteps.opened(FZCourseAlbumActivity.class, FZCourseAlbumFragment.class);

        TextView title = album.findViewById(R.id.tv_album_title);
        AppSteps.waitWhile(() -> title.getText().length() == 0);
        assertEquals("Peppa Pig Season 1", title.getText().toString());
        assertEquals("Peppa and her family.", ((TextView) album.findViewById(R.id.tv_introduction)).getText().toString());
        RecyclerView courses = ((FZSwipeRefreshRecyclerView) album.findViewById(R.id.refresh_view_course)).getRecyclerView();
        assertShown(courses, "Muddy Puddles", "Mr Dinosaur Is Lost", "Best Friend");
        assertEquals("305", server.last("/album/course_list").params.get("album_id"));

        // The album's group booking has three open groups: its look-all control opens the list of all of them.
        View lookAll = album.findViewById(R.id.lv_look_all_group);
        AppSteps.waitWhile(() -> !lookAll.isShown());
        assertEquals("88", server.last("/collage/lists").params.get("pid"));
        AppSteps.tap(AppSteps.scrolledTo(lookAll));
        AppSteps.waitWhile(() -> album.getSupportFragmentManager().findFragmentByTag("custom") == null);
        DialogFragment groups = (DialogFragment) album.getSupportFragmentManager().findFragmentByTag("custom");
        assertTrue("all groups shown", groups instanceof GroupBookingDialog && groups.getDialog().isShowing());
        groups.dismiss();

        AppSteps.signIn("13800138000", "1234");
        View star = album.findViewById(R.id.img_collect_normal);
        AppSteps.tap(star);
        AppSteps.waitWhile(() -> !star.isSelected());
        assertEquals("305", new JSONObject(server.last("/myalbum/myalbum_add").body).getString("album_id"));
        assertTrue(star.isSelected());

        // Signed in, the clock control beside the star opens the album's popup with its two rows, each with its word.
        View clock = album.findViewById(R.id.img_clock).isShown() ? album.findViewById(R.id.img_clock) : album.findViewById(R.id.img_clock_normal);
        AppSteps.tap(clock);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the album's popup shown", popup != null && popup.isShowing());
        ViewGroup rows = popup.getContentView().findViewById(R.id.pop_layout);
        List<String> words = new ArrayList<>();
        texts(rows, words);
        assertEquals(List.of("设置为每日打卡专辑", "添加到学习计划"), words);
    }

    /** The album's strategy link opens the strategy screen for that album, not another screen. */
    @Test
    public void strategyLinkOpensTheAlbumsStrategy() {
        AppSteps.start("CourseAlbumTest");
        AppSteps.link("englishtalk://goto_album_strate?albumId=305");
        assertEquals("305", AppSteps.opened(FZStrategyActivity.class).getIntent().getStringExtra("key_album_id"));
    }

    /** Scrolls down the list, as the user does, until its rows have shown all the texts. */
    private static void assertShown(RecyclerView list, String... expected) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount() && !shown.containsAll(List.of(expected)); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertNotNull("row " + i, row);
            texts(row.itemView, shown);
        }
        assertTrue(shown.toString(), shown.containsAll(List.of(expected)));
    }

    private static void texts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

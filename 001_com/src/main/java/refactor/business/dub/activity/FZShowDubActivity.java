/*
 * Builds launch intents for a dub work and, when started, forwards to the show detail route with
 * the id and a tab choice. Every factory begins with newIntent, which stores the int id against
 * the application instance, and chains further extras onto it, so builders nest as
 * newUserPositionIntent does over newSliderIntent. onCreate sends the id as a string and picks the
 * tab: newTabIntent(5, 2) opens show "5" on tab 2, while createIntent(5, "c1", 0) opens tab 1.
 */
package refactor.business.dub.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;

import refactor.common.base.FZBaseActivity;
import refactor.common.baseBean.jump.FZOriginJump;

/**
 * Entry to a dub work's page. The intents made here carry the work's id ("DubbingArt_id") and how
 * it was reached; the page itself is the dub module's show detail (/dubRoot/showDetail), which
 * this screen opens before closing itself.
 */
public class FZShowDubActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The id is stored as an int and read back with getIntExtra, so a missing value yields show
     * "0".
     */
    private static final String EXTRA_ID = "DubbingArt_id";

    public static FZOriginJump getOriginJump() {
        return new FZOriginJump(IShowDubbingApplication.getInstance(), FZShowDubActivity.class);
    }

    public static Intent newIntent(int showId) {
        // The application instance serves as context, so none of these factories needs an
        // activity.
        return new Intent(IShowDubbingApplication.getInstance(), FZShowDubActivity.class).putExtra(EXTRA_ID, showId);
    }

    public static Intent createIntent(int showId) {
        return newIntent(showId);
    }

    public static Intent createShowIntent(int showId) {
        return newIntent(showId);
    }

    public static Intent createIntent(int showId, int entrance) {
        return newIntent(showId).putExtra("entrance", entrance);
    }

    public static Intent createIntent(int showId, String from) {
        return newIntent(showId).putExtra("from", from);
    }

    /**
     * Opens the work at its comments, starting from the given comment.
     */
    public static Intent createIntent(int showId, String commentId, int commentStart) {
        // Only the presence of comment_id matters on launch: it forces tab 1 even when show_type
        // is also set.
        return newIntent(showId).putExtra("comment_id", commentId).putExtra("comment_start", commentStart);
    }

    public static Intent newTypeIntent(int showId, String dubbingType) {
        return newIntent(showId).putExtra("dubbing_type", dubbingType);
    }

    public static Intent newTabIntent(int showId, int showType) {
        return newIntent(showId).putExtra("show_type", showType);
    }

    public static Intent newSliderIntent(int showId, int sliderType) {
        return newIntent(showId).putExtra("slider_type", sliderType);
    }

    public static Intent newDefaultSliderIntent(int showId) {
        return newSliderIntent(showId, 0);
    }

    public static Intent newUserPositionIntent(int showId, int sliderType, String uid, int position) {
        // Layered on newSliderIntent, so the intent carries the id, slider_type, uid and position
        // together.
        return newSliderIntent(showId, sliderType).putExtra("uid", uid).putExtra("position", position);
    }

    public static Intent newPreviewIntent(int showId, String gradeResult) {
        return newIntent(showId).putExtra("gradeResult", gradeResult);
    }

    public static Intent newTaskIntent(int showId, String dubbingType, String from, String courseId,
                                       String groupName, String referrer, String courseIdListStr) {
        // Layered on newTypeIntent, so dubbing_type travels with from, course_id, group_name,
        // referrer and course_id_list_str.
        return newTypeIntent(showId, dubbingType).putExtra("from", from).putExtra("course_id", courseId)
                .putExtra("group_name", groupName).putExtra("referrer", referrer)
                .putExtra("course_id_list_str", courseIdListStr);
    }

    public static Intent newDubbingArtIntent(DubbingArt dubbingArt) {
        // Only the art's id goes into the intent.
        return newIntent(dubbingArt.id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports the call as supported, the method returns before the base
        // onCreate runs.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30400, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // A comment id opens the comment tab of the page, as does the tab a caller names (show_type 1).
        ARouter.getInstance().build("/dubRoot/showDetail")
                .withString("showId", String.valueOf(getIntent().getIntExtra(EXTRA_ID, 0)))
                .withInt("selectedTab", getIntent().hasExtra("comment_id") ? 1 : getIntent().getIntExtra("show_type", 0))
                .navigation(this);
        // Finishing right after navigation keeps this screen out of the back stack.
        finish();
    }
}

package refactor.business.dub.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fz.module.dub.DubRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.base.FZBaseActivity;

/**
 * Entry to a course's page. The intents made here carry the course id and the context it is
 * opened in (album, contest, task, plan); the page itself is the dub module's original video
 * screen (/dubRoot/singleOriginalVideo), which this screen opens before closing itself.
 */
public class FZOCourseActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String KEY_COURSE_ID = "course_id";
    public static final String KEY_ALBUM_ID = "album_id";
    public static final String KEY_LEVEL = "level";
    public static final String KEY_CONTEST_ID = "contest_id";
    public static final String KEY_TASK_ID = "task_id";
    public static final String KEY_USER_PLAN_ID = "user_plan_id";
    public static final String KEY_DUBBING_GAME_MARK = "dubbing_game_mark";
    public static final String KEY_GROUP_CONVERSATION = "group_conversation";
    public static final String KEY_FROM_STRATEGY = "from_strategy";

    public static Intent createIntent(Context context, long courseId) {
        return new Intent(context, FZOCourseActivity.class).putExtra(KEY_COURSE_ID, courseId);
    }

    public static Intent newIntent(Context context, long courseId) {
        return createIntent(context, courseId);
    }

    public static Intent createIntent(Context context, long courseId, boolean fromStrategy) {
        return createIntent(context, courseId).putExtra(KEY_FROM_STRATEGY, fromStrategy);
    }

    public static Intent createIntent(Context context, long courseId, long albumId, int level) {
        return createIntent(context, courseId).putExtra(KEY_ALBUM_ID, albumId).putExtra(KEY_LEVEL, level);
    }

    public static Intent createIntent(Context context, long courseId, long albumId, String contestId, String taskId) {
        return createIntent(context, courseId).putExtra(KEY_ALBUM_ID, albumId)
                .putExtra(KEY_CONTEST_ID, contestId).putExtra(KEY_TASK_ID, taskId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30401, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        String courseId = String.valueOf(getIntent().getLongExtra(KEY_COURSE_ID, 0));
        long albumId = getIntent().getLongExtra(KEY_ALBUM_ID, 0);
        // A course opened from its album keeps the album on the video page.
        if (albumId > 0) {
            DubRouter.navigateSingleVideoAlbum(courseId, String.valueOf(albumId));
        } else {
            DubRouter.navigateSingleVideoById(courseId);
        }
        finish();
    }
}

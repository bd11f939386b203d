/*
 * Hosts the lesson feedback fragment and carries the course, class and lesson item ids from the
 * start intent to the presenter. getStartIntent writes the ids under three extra keys, and
 * onCreate reads them back. onCreate then builds the presenter around the fragment that
 * createFragment supplied. Every call to finish on this activity then opens the learn result for
 * the same ids.
 */
package refactor.business.feedback.lightlesson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.module.lightlesson.LightLessonRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.dub.model.FZDubModel;
import refactor.common.base.FZBaseFragmentActivity;

public class LessonFeedBackActivity extends FZBaseFragmentActivity {
    /**
     * Filled in by the patch runtime. When a patch is loaded, PatchProxy.proxy can run it in place
     * of a method body here, and isSupported tells the caller to return the patched result instead
     * of running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String lessonItemId;
    private String classId;
    private String courseId;

    /**
     * The keys must match the ones read in onCreate. A null id is stored as a null extra and read
     * back as null.
     */
    public static Intent getStartIntent(Context context, String courseId, String classId, String lessonItemId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, courseId, classId, lessonItemId}, null, changeQuickRedirect, true, 32291, new Class[]{Context.class, String.class, String.class, String.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        Intent intent = new Intent(context, LessonFeedBackActivity.class);
        intent.putExtra("key_course_Id", courseId);
        intent.putExtra("key_class_Id", classId);
        intent.putExtra("key_lesson_item_id", lessonItemId);
        return intent;
    }

    @Override
    public void initBaseViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32292, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initBaseViews();
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32294, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.finish();
        // Runs after super.finish, so any close of this screen leads to the learn result. It
        // passes the ids read in onCreate, which are null if there was no intent, and 0 as the
        // last argument.
        LightLessonRouter.openLearnResult(courseId, classId, lessonItemId, 0);
    }

    /********************************* base mothods ***************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 32293, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText("课程评价");
        if (getIntent() != null) {
            courseId = getIntent().getStringExtra("key_course_Id");
            classId = getIntent().getStringExtra("key_class_Id");
            lessonItemId = getIntent().getStringExtra("key_lesson_item_id");
        }
        // The presenter binds itself to the fragment in its constructor, so it must be built after
        // super.onCreate has created fragment. Ids stay null when there is no intent.
        new LessonFeedBackPresenter((LessonFeedBackContract$View) fragment, new FZDubModel(), courseId, classId, lessonItemId);
    }

    public LessonFeedBackFragment createLessonFeedBackFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32295, new Class[0], LessonFeedBackFragment.class);
        if (proxyResult.isSupported) {
            return (LessonFeedBackFragment) proxyResult.result;
        }
        return new LessonFeedBackFragment();
    }

    /**
     * The fragment returned here must implement LessonFeedBackContract$View, because onCreate
     * casts it to that type.
     */
    @Override
    public Fragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32296, new Class[0], Fragment.class);
        return proxyResult.isSupported ? (Fragment) proxyResult.result : createLessonFeedBackFragment();
    }
}

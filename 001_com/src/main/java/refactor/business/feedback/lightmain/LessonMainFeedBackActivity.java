/*
 * Hosts the feedback screen for one course. newIntent packs the course id into the launching
 * Intent, and onCreate reads it back, titles the screen and builds a LessonMainFeedBackPresenter
 * bound to the fragment from createFragment. Each method first offers the call to PatchProxy. When
 * an installed patch reports isSupported, the patch's result stands and the body below is skipped.
 */
package refactor.business.feedback.lightmain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.dub.model.FZDubModel;
import refactor.common.base.FZBaseFragmentActivity;

public class LessonMainFeedBackActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String type;
    private String courseId;

    /**
     * The extra key must match the one read in onCreate. A null courseId is stored as is and
     * reaches the presenter as null.
     */
    public static Intent newIntent(Context context, String courseId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, courseId}, null, changeQuickRedirect, true, 32320, new Class[]{Context.class, String.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = new Intent(context, LessonMainFeedBackActivity.class);
        intent.putExtra("key_course_Id", courseId);
        return intent;
    }

    @Override
    public void initBaseViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32321, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initBaseViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 32324, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base handling runs first, then the result is forwarded to the fragment. The cast
        // assumes this.fragment is the LessonMainFeedBackFragment returned by createFragment.
        super.onActivityResult(requestCode, resultCode, data);
        ((LessonMainFeedBackFragment) this.fragment).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 32322, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.mTvTitle.setText("问题反馈");
        // Without an Intent, courseId stays null and is passed on as null.
        if (getIntent() != null) {
            this.courseId = getIntent().getStringExtra("key_course_Id");
        }
        // This screen always sends "0" as the presenter's type, alongside the fixed "1" the
        // presenter's getType adds to each request.
        type = "0";
        // The presenter is not stored here; its constructor hands itself to the fragment through
        // setPresenter. The cast requires the fragment to implement the View contract.
        new LessonMainFeedBackPresenter((LessonMainFeedBackContract$View) this.fragment, new FZDubModel(), this.courseId, type);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32325, new Class[0], Fragment.class);
        return proxy.isSupported ? (Fragment) proxy.result : createLessonMainFeedBackFragment();
    }

    public LessonMainFeedBackFragment createLessonMainFeedBackFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32323, new Class[0], LessonMainFeedBackFragment.class);
        return proxy.isSupported ? (LessonMainFeedBackFragment) proxy.result : new LessonMainFeedBackFragment();
    }
}

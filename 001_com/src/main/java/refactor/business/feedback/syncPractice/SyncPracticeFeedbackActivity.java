/*
 * Hosts the feedback screen for a book unit, reusing the lesson feedback flow. newIntent stores
 * the unit and book ids as extras, and onCreate reads them back, sets the title from a string
 * resource and builds a SyncPracticeFeedbackPresenter bound to a SyncPracticeFeedbackFragment. The
 * presenter gets bookId where the lesson screen passes a course id, and unitId where it passes a
 * type. Every method lets a PatchProxy patch take over first.
 */
package refactor.business.feedback.syncPractice;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.dub.model.FZDubModel;
import refactor.business.feedback.lightmain.LessonMainFeedBackContract$View;
import refactor.common.base.FZBaseFragmentActivity;

public class SyncPracticeFeedbackActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String bookId;
    private String unitId;

    /**
     * Mind the argument order: unitId comes before bookId here, while the presenter takes bookId
     * first.
     */
    public static Intent newIntent(Context context, String unitId, String bookId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, unitId, bookId}, null, changeQuickRedirect, true, 32383, new Class[]{Context.class, String.class, String.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = new Intent(context, SyncPracticeFeedbackActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("unit_id", unitId);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32387, new Class[0], Fragment.class);
        return proxy.isSupported ? (Fragment) proxy.result : createSyncPracticeFeedbackFragment();
    }

    @Override
    public void onActivityResult(int requestCode,  int resultCode,  Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 32386, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes this.fragment is the SyncPracticeFeedbackFragment returned by
        // createFragment.
        super.onActivityResult(requestCode, resultCode, data);
        ((SyncPracticeFeedbackFragment) this.fragment).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 32384, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.mTvTitle.setText(R.string.tab_question_feedback);
        // Without an Intent, both ids stay null and are passed to the presenter as null.
        if (getIntent() != null) {
            this.bookId = getIntent().getStringExtra("book_id");
            this.unitId = getIntent().getStringExtra("unit_id");
        }
        // The cast requires the fragment to implement LessonMainFeedBackContract$View, just as the
        // lesson screen casts its fragment.
        new SyncPracticeFeedbackPresenter((LessonMainFeedBackContract$View) this.fragment, new FZDubModel(), this.bookId, this.unitId);
    }

    public SyncPracticeFeedbackFragment createSyncPracticeFeedbackFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32385, new Class[0], SyncPracticeFeedbackFragment.class);
        return proxy.isSupported ? (SyncPracticeFeedbackFragment) proxy.result : new SyncPracticeFeedbackFragment();
    }
}

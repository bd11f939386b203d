package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import refactor.business.main.activity.FZSearchActivity;
import refactor.business.main.view.FZSearchFragment;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.business.webview.ui.FZWebViewFragment;

/** J28: the app's link englishtalk://search?title=.. opens search with the link's word as default key; searching
 * with an empty box searches that word. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void linkOpensSearchWithItsWord() {
        AppSteps.start();
        ARouter.getInstance().build("/main/fzwebview").withString("url", "englishtalk://search?title=friends").navigation(RuntimeEnvironment.getApplication());
        AppSteps.opened(FZWebViewActivity.class, FZWebViewFragment.class);
        FragmentActivity search = AppSteps.opened(FZSearchActivity.class, FZSearchFragment.class);
        EditText box = search.findViewById(R.id.fz_et_search);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("friends", box.getText().toString());
    }
}

/*
 * Shows the join-class screen. On creation it sets the layout and puts a fixed title in mTvTitle.
 * It then adds a new FZClassChooseStudentFragment into content_layout, and that fragment supplies
 * the rest of the screen.
 */
package refactor.business.schoolClass.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.rong.imlib.R;

import refactor.business.schoolClass.view.fragment.FZClassChooseStudentFragment;
import refactor.common.base.FZBaseActivity;
import refactor.common.utils.FZActivityUtils;

@Route(path = "/AppRouter/classChooseStudentActivity")
public class ClassChooseStudentActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZClassChooseStudentFragment studentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a hot patch replaces this method, the proxy reports isSupported and the original
        // body is skipped entirely.
        if (PatchProxy.proxy(new Object[]{savedInstanceState},
                this, changeQuickRedirect, false, 43864, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(2131492975);
        mTvTitle.setText("加入班级");
        studentFragment = new FZClassChooseStudentFragment();
        FZActivityUtils.addFragment(getSupportFragmentManager(), studentFragment, R.id.content_layout);
    }
}

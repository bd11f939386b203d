/*
 * Hosts FZClassChooseTeacherFragment under a fixed title. onCreate sets the layout and fills
 * mTvTitle, then adds a newly created fragment into the content_layout container, which provides
 * everything below the title.
 */
package refactor.business.schoolClass.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.rong.imlib.R;

import refactor.business.schoolClass.view.fragment.FZClassChooseTeacherFragment;
import refactor.common.base.FZBaseActivity;
import refactor.common.utils.FZActivityUtils;

@Route(path = "/AppRouter/classChooseTeacherActivity")
public class ClassChooseTeacherActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZClassChooseTeacherFragment teacherFragment;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A patch installed for this method makes isSupported true, and the normal creation steps
        // below are then skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState},
                this, changeQuickRedirect, false, 43865, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(2131492975);
        mTvTitle.setText("认证老师");
        teacherFragment = new FZClassChooseTeacherFragment();
        FZActivityUtils.addFragment(getSupportFragmentManager(), teacherFragment, R.id.content_layout);
    }
}

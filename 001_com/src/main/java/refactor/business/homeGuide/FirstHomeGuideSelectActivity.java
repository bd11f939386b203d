/*
 * Hosts the first-run guide. It reads where it was opened from, shows the role picker, and on a
 * role choice replaces it with FirstHomeGuideSelectFragment wired to a
 * FirstHomeGuideSelectPresenter. Both pages go onto the fragment back stack. The "from" value
 * decides whether back is ignored and how the screen animates out. createJump builds the intent
 * whose "from" extra the ARouter injector later reads into mFrom.
 */
package refactor.business.homeGuide;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.baseBean.jump.FZOriginJump;

/**
 * @title 首页新手引导·选择完身份后的页面（有可能是年级，有可能是性质）
 */
public class FirstHomeGuideSelectActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 其它
    @Autowired(name = "from")
    public String mFrom; // guide - 新手引导页面过来

    public static FZOriginJump createJump(
            Context context,
            String from
    ) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, from}, null, changeQuickRedirect, true, 32839, new Class[]{Context.class, String.class}, FZOriginJump.class);
        if (result.isSupported) {
            return (FZOriginJump) result.result;
        }
        FZOriginJump jump = new FZOriginJump(context, FirstHomeGuideSelectActivity.class);
        // Stored under the same "from" key that the injector reads.
        jump.putString("from", from);
        return jump;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 32840, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Saved fragments are not restored: the select page's presenter cannot be rebuilt from
        // saved state, so the flow starts again from the role page.
        super.onCreate(null);
        // Injection must come before anything that calls isFromGuide, since mFrom stays null until
        // then.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_first_home_guide_select);

        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setStatusBarAlpha(this, 1.0F);
        SystemBarHelper.setStatusBarColor(this, 0, 0.0F);

        // Because super.onCreate receives null, each creation starts with a fresh role fragment as
        // the only back stack entry.
        showRoleFragment();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32841, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // guide页面来的，不允许返回
        if (isFromGuide()){

        } else {
            // The role page is the first back stack entry, so a count of 1 means only it is
            // showing, and the activity finishes instead of popping to an empty container. With
            // the select page on top the count is 2, and back returns to the role page.
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32842, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.finish();
        // Runs after super.finish so that guide launches exit with a slide-out-bottom animation
        // and no enter animation.
        if (isFromGuide()) {
            overridePendingTransition(0, R.anim.slide_out_bottom);
        }
    }

    public void showRoleFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32843, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FirstHomeGuideRoleFragment roleFragment = FirstHomeGuideRoleFragment.newInstance();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, roleFragment);
        fragmentTransaction.addToBackStack((String) null);
        fragmentTransaction.commit();
    }

    public void showSelectFragment(GuideRole role) {
        if (PatchProxy.proxy(new Object[]{role}, this, changeQuickRedirect, false, 32844, new Class[]{GuideRole.class}, Void.TYPE).isSupported) {
            return;
        }
        FirstHomeGuideSelectFragment selectFragment = FirstHomeGuideSelectFragment.newInstance();
        // The presenter receives the page, the chosen role and mFrom before the page is committed.
        // This method keeps no reference to it.
        new FirstHomeGuideSelectPresenter(selectFragment, role, mFrom);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, selectFragment);
        fragmentTransaction.addToBackStack((String) null);
        fragmentTransaction.commit();
    }

    public boolean isFromGuide() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32845, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Comparing from the constant side makes a null mFrom yield false.
        return "guide".equals(mFrom);
    }
}

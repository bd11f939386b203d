/*
 * Hosts a single fragment chosen by an integer tag inside a plain AppCompat activity. The tag
 * arrives as the "fragmentTag" extra, which ARouter injects into a field during onCreate before
 * the fragment is picked. Only tag 1 maps to a fragment, the learn-square screen; any other tag
 * leaves the frame layout empty.
 */
package refactor.business.settings.activity;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.utils.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.learn.LearnSquareFragment;

/**
 * 可以包含一些fragment的Activity
 */

public class CommonFragmentActivity extends AppCompatActivity {
    /**
     * Filled by ARouter.inject from the "fragmentTag" extra; it stays 0 when the extra is absent.
     */
    @Autowired
    public int fragmentTag = 0;

    public static ChangeQuickRedirect changeQuickRedirect;

    private void showLearnSquareFragment(int tag) {
        // When a Robust patch reports it handles this method, the patched code has already run and
        // the original body is skipped.
        if (PatchProxy.proxy(new Object[]{new Integer(tag)}, this, changeQuickRedirect, false, 45016, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any tag other than 1 adds nothing to R.id.frameLayout. Using replace rather than add
        // keeps at most one fragment in the container.
        if (tag == 1) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frameLayout, new LearnSquareFragment());
            transaction.commit();
        }
    }

    public static OriginJump newIntent(Context context, int tag) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(tag)}, null, changeQuickRedirect, true, 45014, new Class[]{Context.class, Integer.TYPE}, OriginJump.class);
        if (proxy.isSupported) {
            return (OriginJump) proxy.result;
        }
        // The extra key must match the injected field name, "fragmentTag", or injection leaves the
        // default 0.
        return new OriginJump(context, CommonFragmentActivity.class).putExtra("fragmentTag", tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45015, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Injection must run before showLearnSquareFragment, or fragmentTag is still 0 and no
        // fragment is shown.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_fragment_common);
        showLearnSquareFragment(fragmentTag);
    }

}

/*
 * Hosts a single JKAlbumWrapperFragment under a title bar. createJump builds the launch
 * description with from and title extras. initData has ARouter inject them into mFrom and title.
 * onCreate shows the title when it is non-empty, and createFragment passes mFrom to the fragment.
 * The title check in onCreate sees the injected value only if initData has already run during
 * super.onCreate.
 */
package refactor.business.main.album;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.baseBean.jump.FZOriginJump;

public class JKAlbumWrapperActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept public because the generated injector assigns mFrom and title directly on the activity.
     */
    @Autowired(name = "from")
    public String mFrom;
    @Autowired(name = "title")
    public String title;

    public static FZOriginJump createJump(Context context, String from, String title) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, from, title}, null, changeQuickRedirect, true, 35880, new Class[]{Context.class, String.class, String.class}, FZOriginJump.class);
        if (proxy.isSupported) {
            return (FZOriginJump) proxy.result;
        }
        // These extra keys must equal the @Autowired names, or injection leaves the fields null.
        FZOriginJump fZOriginJump = new FZOriginJump(context, JKAlbumWrapperActivity.class);
        fZOriginJump.putString("from", from);
        fZOriginJump.putString("title", title);
        return fZOriginJump;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35881, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 35882, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // A null or empty title leaves mTvTitle unchanged.
        if (!TextUtils.isEmpty(this.title)) {
            this.mTvTitle.setText(this.title);
        }
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35884, new Class[0], Fragment.class);
        // A patch may substitute the fragment; otherwise the wrapper fragment is built from mFrom.
        return proxy.isSupported ? (Fragment) proxy.result : createWrapperFragment();
    }

    public JKAlbumWrapperFragment createWrapperFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35883, new Class[0], JKAlbumWrapperFragment.class);
        // mFrom is null when the intent had no from extra, and it is passed to newInstance
        // unchanged.
        return proxy.isSupported ? (JKAlbumWrapperFragment) proxy.result : JKAlbumWrapperFragment.newInstance(this.mFrom);
    }
}

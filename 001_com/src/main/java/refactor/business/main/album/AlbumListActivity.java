/*
 * Hosts the album-selection screen. newIntent puts a SignInData.SignAlbum into the intent under
 * "key_album", initData reads it back, and createFragment wraps it in an AlbumListFragment. After
 * super.onCreate, onCreate sets the title and casts the base activity's fragment field to
 * AlbumListContract.View so an AlbumListPresenter can be attached to it. Each method first offers
 * the call to Robust's PatchProxy. If the redirect handles it, the redirect's result is used and
 * the method body is skipped.
 */
package refactor.business.main.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.model.FZMainModel;
import refactor.business.sign.main.data.SignInData;
import refactor.common.base.FZBaseFragmentActivity;

public class AlbumListActivity extends FZBaseFragmentActivity {
    /**
     * Every PatchProxy.proxy call in this class consults this static slot.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private SignInData.SignAlbum album;

    public static Intent newIntent(Context context, SignInData.SignAlbum album) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, album}, null, changeQuickRedirect, true, 35828, new Class[]{Context.class, SignInData.SignAlbum.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, AlbumListActivity.class);
        // The album travels as a Serializable extra, and initData reads it back under this same
        // key.
        intent.putExtra("key_album", album);
        return intent;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35829, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // createAlbumListFragment passes this value on unchanged, so the fragment gets whatever
        // album the intent carried, or null if the intent had none.
        this.album = (SignInData.SignAlbum) getIntent().getSerializableExtra("key_album");
    }

    // Skips saving the instance state.
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35832, new Class[0], Fragment.class);
        return result.isSupported ? (Fragment) result.result : createAlbumListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35830, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.mTvTitle.setText("选择打卡专辑");
        // The cast needs the base class's fragment to implement AlbumListContract.View, which the
        // AlbumListFragment from createFragment does.
        new AlbumListPresenter((AlbumListContract.View) this.fragment, new FZMainModel());
    }

    public AlbumListFragment createAlbumListFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35831, new Class[0], AlbumListFragment.class);
        return result.isSupported ? (AlbumListFragment) result.result : AlbumListFragment.newInstance(this.album);
    }
}

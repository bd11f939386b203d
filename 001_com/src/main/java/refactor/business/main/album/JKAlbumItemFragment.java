/*
 * Shows a paged list of JKAlbum items filtered by a difficulty string. newInstance stores the
 * difficulty in the fragment arguments. onCreate reads it back, builds a JKAlbumItemPresenter
 * against the shared request API, and calls refresh on mPresenter. Rows are built by
 * JKAlbumWrapperItemVH, whose exposure callbacks look up the album at the reported position and,
 * for confirmed exposures, send an analytics event.
 */
package refactor.business.main.album;

import android.os.Bundle;
import android.view.View;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import refactor.business.data.javabean.JKAlbum;
import refactor.common.base.FZListDataFragment;
import refactor.service.net.FZNetManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class JKAlbumItemFragment extends FZListDataFragment<JKAlbumItemContract.Presenter, JKAlbum> implements JKAlbumItemContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static JKAlbumItemFragment newInstance(String difficulty) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{difficulty}, null, changeQuickRedirect, true, 35870, new Class[]{String.class}, JKAlbumItemFragment.class);
        if (proxy.isSupported) {
            return (JKAlbumItemFragment) proxy.result;
        }
        Bundle bundle = new Bundle();
        // This key must match the one read back in onCreate.
        bundle.putString("difficulty", difficulty);
        JKAlbumItemFragment jkAlbumItemFragment = new JKAlbumItemFragment();
        jkAlbumItemFragment.setArguments(bundle);
        return jkAlbumItemFragment;
    }

    /**
     * Item clicks are deliberately ignored in this list.
     */
    @Override
    public void onItemClick(View view, int i) {
    }

    @Override
    public BaseViewHolder<JKAlbum> createViewHolder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35872, new Class[0], BaseViewHolder.class);
        return proxy.isSupported ? (BaseViewHolder) proxy.result : new JKAlbumWrapperItemVH(new OnItemExposeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemViewVisible(boolean z, int i) {
                JKAlbum jkAlbum;
                // A patched call or a null adapter item at position i ends the callback; otherwise
                // the exposure is forwarded to onExposeItemVisible with the album.
                if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0), new Integer(i)}, this, changeQuickRedirect, false, 35873, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported || (jkAlbum = (JKAlbum) JKAlbumItemFragment.this.mAdapter.getItem(i)) == null) {
                    return;
                }
                onExposeItemVisible(jkAlbum, z, i);
            }

            @Override
            public void onItemExpose(boolean z, int i) {
                JKAlbum jkAlbum;
                // Tracking happens only for a non-null item and only when z is true.
                if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0), new Integer(i)}, this, changeQuickRedirect, false, 35874, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported || (jkAlbum = (JKAlbum) JKAlbumItemFragment.this.mAdapter.getItem(i)) == null || !z) {
                    return;
                }
                // The event carries fixed event-type, page and element-type labels, plus the album
                // price as content and the album id as related content. It is sent as
                // app_page_browse.
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("event_type", "曝光");
                hashMap.put("page", "SVIP畅学计划");
                hashMap.put("elements_type", "课程列表");
                hashMap.put("elements_content", jkAlbum.album_price);
                hashMap.put("elements_relational_content", jkAlbum.id);
                FZSensorsTrack.trackEventMap("app_page_browse", hashMap);
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 35871, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // A missing difficulty falls back to an empty string. getArguments() is null unless the
        // arguments were set, as newInstance does, so direct construction fails here.
        String string = getArguments().getString("difficulty", "");
        new JKAlbumItemPresenter(this, FZNetManager.getInstance().getRequestApi(), string);
        this.mPresenter.refresh();
    }
}

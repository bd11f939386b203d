/*
 * Lists one category's courses in a two-column grid so the user can pick a check-in album. The
 * arguments supply the album being added to and the tab name. The album id goes to each
 * AddAlbumCourseVH, and the tab name tags every analytics event. Tapping an album item opens the
 * course album screen with the current album as an extra. Each tap on a present item, and each
 * item that becomes exposed, is reported to FZSensorsTrack with the same page fields.
 * initRecyclerView creates the expose listener that createViewHolder hands to each view holder.
 */
package refactor.business.main.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.AddAlbumCourseVH;
import refactor.business.sign.main.data.SignInData;
import refactor.common.base.FZLazyFetchListDataFragment;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class AlbumListItemFragment extends FZLazyFetchListDataFragment<AlbumListItemContract.Presenter, FZICourseVideo> implements AlbumListItemContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * createViewHolder reads album.album_id, so this fragment needs arguments that contain an
     * album.
     */
    private SignInData.SignAlbum album;
    private OnItemExposeListener exposeListener;
    /**
     * Copied into page_tab of every tracked event.
     */
    private String tab;

    @Override
    public BaseViewHolder<FZICourseVideo> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35852, new Class[0], BaseViewHolder.class);
        // Each holder receives the album id and the expose listener stored by initRecyclerView.
        return result.isSupported ? (BaseViewHolder) result.result : new AddAlbumCourseVH(this.album.album_id, this.exposeListener);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35850, new Class[0], RecyclerView.LayoutManager.class);
        if (result.isSupported) {
            return (RecyclerView.LayoutManager) result.result;
        }
        // Grid with two columns per row.
        return new GridLayoutManager(this.mActivity, 2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35848, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.album = (SignInData.SignAlbum) getArguments().getSerializable("album");
            // newInstance stores the tab with putSerializable under the same key, so getString
            // returns that String.
            this.tab = getArguments().getString("tab");
        }
    }

    @Override
    public void onItemClick(View view, int pos) {
        if (!PatchProxy.proxy(new Object[]{view, new Integer(pos)}, this, changeQuickRedirect, false, 35851, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            FZICourseVideo item = this.mAdapter.getItem(pos);
            // Positions that have no item are ignored entirely.
            if (item != null) {
                // Only album items open a screen, but every non-null item is still tracked.
                if (item.isAlbum()) {
                    Intent intent = AptIntent.create(FZIntentCreator.class).courseAlbumActivity(this.mActivity, item.getId());
                    // The current album goes along under key_is_add_album, together with a from
                    // label.
                    intent.putExtra("key_is_add_album", this.album);
                    intent.putExtra("from", "每日打卡页");
                    startActivity(intent);
                }
                trackClick(item);
            }
        }
    }

    /**
     * s is the tab name, stored under "tab".
     */
    public static AlbumListItemFragment newInstance(SignInData.SignAlbum album, String s) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{album, s}, null, changeQuickRedirect, true, 35847, new Class[]{SignInData.SignAlbum.class, String.class}, AlbumListItemFragment.class);
        if (result.isSupported) {
            return (AlbumListItemFragment) result.result;
        }
        Bundle args = new Bundle();
        args.putSerializable("album", album);
        args.putSerializable("tab", s);
        AlbumListItemFragment fragment = new AlbumListItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initRecyclerView(ViewGroup cusHeaderView) {
        if (!PatchProxy.proxy(new Object[]{cusHeaderView}, this, changeQuickRedirect, false, 35849, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            super.initRecyclerView(cusHeaderView);
            // Color 0 is fully transparent in ARGB.
            this.contentLayout.setBackgroundColor(0);
            this.exposeListener = new OnItemExposeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemExposeChanged(boolean expose, int pos) {
                    FZICourseVideo model;
                    // Only items becoming exposed are tracked; losing exposure is ignored, and so
                    // are positions with no item.
                    if (!PatchProxy.proxy(new Object[]{new Byte(expose ? (byte) 1 : 0), new Integer(pos)}, this, changeQuickRedirect, false, 35857, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported && expose && (model = (FZICourseVideo) AlbumListItemFragment.this.mAdapter.getItem(pos)) != null) {
                        AlbumListItemFragment.this.trackExposure(model);
                    }
                }

                @Override
                public void onItemViewVisible(boolean expose, int pos) {
                    OnItemExposeListener.ExposeItem model;
                    // Unlike onItemExposeChanged, both visible and hidden changes are forwarded to
                    // onExposeItemVisible, with the item cast to ExposeItem.
                    if (!PatchProxy.proxy(new Object[]{new Byte(expose ? (byte) 1 : 0), new Integer(pos)}, this, changeQuickRedirect, false, 35856, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported && (model = (OnItemExposeListener.ExposeItem) AlbumListItemFragment.this.mAdapter.getItem(pos)) != null) {
                        onExposeItemVisible(model, expose, pos);
                    }
                }
            };
            this.mRefreshView.setItemExposeListener(this.exposeListener);
            // 12dp of horizontal padding on each side and none vertically.
            this.mRefreshView.setPadding(FZScreenUtils.dp2px(this.mActivity, 12), 0, FZScreenUtils.dp2px(this.mActivity, 12), 0);
        }
    }

    /**
     * Uses the same fields as trackExposure apart from event_type and the event name. album_id and
     * title are added only for album items.
     */
    private void trackClick(FZICourseVideo video) {
        if (!PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 35854, new Class[]{FZICourseVideo.class}, Void.TYPE).isSupported) {
            Map<String, Object> extra = new HashMap<>();
            extra.put("event_type", "点击");
            extra.put("page", "选择打卡专辑页");
            extra.put("page_tab", this.tab);
            extra.put("comment_type", "专辑");
            if (video.isAlbum()) {
                extra.put("album_id", video.getId());
                extra.put("title", video.getTitle());
            }
            FZSensorsTrack.trackEventMap("app_video_click", extra);
        }
    }

    /**
     * Impression counterpart of trackClick; it is called only when an item becomes exposed.
     */
    private void trackExposure(FZICourseVideo family) {
        if (!PatchProxy.proxy(new Object[]{family}, this, changeQuickRedirect, false, 35853, new Class[]{FZICourseVideo.class}, Void.TYPE).isSupported) {
            Map<String, Object> extra = new HashMap<>();
            extra.put("event_type", "曝光");
            extra.put("page", "选择打卡专辑页");
            extra.put("page_tab", this.tab);
            extra.put("comment_type", "专辑");
            if (family.isAlbum()) {
                extra.put("album_id", family.getId());
                extra.put("title", family.getTitle());
            }
            FZSensorsTrack.trackEventMap("app_video_impression", extra);
        }
    }
}

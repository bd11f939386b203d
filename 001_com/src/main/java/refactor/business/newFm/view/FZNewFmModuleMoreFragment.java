/*
 * Lists the audios of one module through FZListDataFragment: a presenter from FZNewFmMoreContract
 * supplies the data and FZNewFmSingleAudioVH draws each row. setupRecyclerView styles the refresh
 * view and installs an exposure listener that sends an analytics event when a row becomes exposed.
 * onItemClick opens the course detail screen and sends a click event. onRefresh sets
 * refreshPending, and the next showList clears it and re-runs the visibility check so rows already
 * on screen are reported again; each method first lets a Robust PatchProxy patch take the call.
 */
package refactor.business.newFm.view;

import android.view.View;

import aptintent.lib.AptIntent;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.newFm.contract.FZNewFmMoreContract;
import refactor.business.newFm.model.bean.FZNewFmAudio;
import refactor.business.newFm.view.viewholder.FZNewFmSingleAudioVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZNewFmModuleMoreFragment extends FZListDataFragment<FZNewFmMoreContract.Presenter, FZNewFmAudio.AudioBean> implements FZNewFmMoreContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnItemExposeListener exposeListener;
    private boolean refreshPending;
    private String sourceTag;

    /**
     * sourceTag is kept only to be passed as the last argument when the detail screen is opened.
     */
    public FZNewFmModuleMoreFragment(String str) {
        this.sourceTag = str;
    }

    @Override
    public BaseViewHolder<FZNewFmAudio.AudioBean> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42433, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return new FZNewFmSingleAudioVH<>();
    }

    @Override
    protected void setupRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42431, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setupRecyclerView();
        // Makes the swipe layout transparent and pads it 12dp on the left, top and right with no
        // bottom padding, converting dp to pixels for the activity.
        this.mRefreshView.getSwipeRefreshLayout().setBackgroundColor(this.mActivity.getResources().getColor(R.color.transparent));
        this.mRefreshView.getSwipeRefreshLayout().setPadding(FZScreenUtils.dp2px(this.mActivity, 12), FZScreenUtils.dp2px(this.mActivity, 12), FZScreenUtils.dp2px(this.mActivity, 12), 0);
        this.exposeListener = new OnItemExposeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemVisibleChanged(boolean z, int i) {
                if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)}, this, changeQuickRedirect, false, 42439, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Each adapter item is cast to ExposeItem before the null check, so the list items
                // are expected to be AudioBean instances that implement it; null items are
                // skipped.
                OnItemExposeListener.ExposeItem item = (OnItemExposeListener.ExposeItem) FZNewFmModuleMoreFragment.this.mAdapter.getItem(i);
                if (item != null) {
                    onExposeItemVisible(item, z, i);
                }
            }

            @Override
            public void onItemExposeChanged(boolean z, int i) {
                // Reports only when a row becomes exposed (z true), and skips positions whose item
                // is null.
                if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)}, this, changeQuickRedirect, false, 42440, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported || !z) {
                    return;
                }
                FZNewFmAudio.AudioBean audioBean = FZNewFmModuleMoreFragment.this.mAdapter.getItem(i);
                if (audioBean != null) {
                    FZNewFmModuleMoreFragment.this.trackAudioExposure(audioBean);
                }
            }
        };
        this.mRefreshView.setItemExposeListener(this.exposeListener);
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42434, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRefresh();
        // Set after super.onRefresh has started the reload; showList reads and clears it.
        this.refreshPending = true;
    }

    @Override
    public void onItemClick(View view, int i) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 42432, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Position i indexes the presenter's data list, so adapter positions must match that list
        // one to one; the audio id, a fixed label and sourceTag go into the detail intent.
        startActivity(AptIntent.create(FZIntentCreator.class).fmCourseDetailActivity(this.mActivity, this.mPresenter.getDataList().get(i).id, "列表", this.sourceTag));
        trackAudioClick(this.mPresenter.getDataList().get(i));
    }

    /**
     * Same home_page_course_album event as trackAudioExposure, differing only in the nterbehavior
     * value.
     */
    private void trackAudioClick(FZNewFmAudio.AudioBean audioBean) {
        if (PatchProxy.proxy(new Object[]{audioBean}, this, changeQuickRedirect, false, 42437, new Class[]{FZNewFmAudio.AudioBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("audio_id", audioBean.id);
        hashMap.put("audio_title", audioBean.title);
        hashMap.put("module_name", "听力_tab");
        hashMap.put("nterbehavior", "点击");
        FZSensorsTrack.trackEventMap("home_page_course_album", hashMap);
    }

    @Override
    public void showList(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 42435, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.showList(z);
        // Any showList call after a refresh triggers the recheck, whatever the value of z, unlike
        // FZNewFmAudioFragment, which waits for HAVE_MORE.
        if (this.refreshPending) {
            this.refreshPending = false;
            // Re-check visible items after a refresh so their exposure gets reported again
            this.mRefreshView.getRecyclerViewCheckVisibleScrollListener().onScrollStateChanged(this.mRefreshView.getRecyclerView(), 0);
        }
    }

    /**
     * Sends home_page_course_album with the audio's id and title and fixed module_name and
     * nterbehavior values, once per exposure callback.
     */
    private void trackAudioExposure(FZNewFmAudio.AudioBean audioBean) {
        if (PatchProxy.proxy(new Object[]{audioBean}, this, changeQuickRedirect, false, 42436, new Class[]{FZNewFmAudio.AudioBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("audio_id", audioBean.id);
        hashMap.put("audio_title", audioBean.title);
        hashMap.put("module_name", "听力_tab");
        hashMap.put("nterbehavior", "曝光");
        FZSensorsTrack.trackEventMap("home_page_course_album", hashMap);
    }
}

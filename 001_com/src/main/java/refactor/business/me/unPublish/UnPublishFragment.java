/*
 * Shows the list of unpublished dubs on top of the shared deletable dub list, previews an item
 * when it is opened, and passes "publish" taps to the presenter. Both setPresenter and
 * assignPresenter go through bindPresenter. bindPresenter gives the presenter to the base list and
 * also keeps it as unPublishPresenter, which onPublish needs. When the list changes,
 * notifyDubbingListChanged broadcasts an update event and then refreshes the adapter and the
 * bottom bar.
 */
package refactor.business.me.unPublish;

import aptintent.lib.AptIntent;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.logger.FZLogger;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZIntentCreator;
import refactor.business.dub.dubPreview.DubPreview;
import refactor.business.event.FZEventUpdateDubbingList;
import refactor.business.me.baseMyDubList.BaseMyDubListContract;
import refactor.business.me.baseMyDubList.BaseMyDubListFragment;
import refactor.business.me.baseMyDubList.DeleteItem;
import refactor.common.baseUi.FZToast;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class UnPublishFragment extends BaseMyDubListFragment implements UnPublishVH.UnPublishListener, UnPublishContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in bindPresenter. It stays null until a presenter is bound, and onPublish
     * throws in that case.
     */
    private UnPublishContract.Presenter unPublishPresenter;

    @Override
    public void openItem(DeleteItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 41525, new Class[]{DeleteItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Assumes every item in this list is an UnPublish; any other DeleteItem throws
        // ClassCastException.
        previewPublish((UnPublish) item);
    }

    public void previewPublish(UnPublish unPublish) {
        if (PatchProxy.proxy(new Object[]{unPublish}, this, changeQuickRedirect, false, 41521, new Class[]{UnPublish.class}, Void.TYPE).isSupported) {
            return;
        }
        // Items built with a DubbingArt take their media and title from it. The others use their
        // own cover, paths and course title. Both branches open the preview screen in preview-only
        // mode.
        if (unPublish.getDubbingArt() != null) {
            DubbingArt dubbingArt = unPublish.getDubbingArt();
            DubPreview dubPreview = new DubPreview();
            dubPreview.cover = dubbingArt.pic;
            dubPreview.videoPath = dubbingArt.video;
            dubPreview.audioPath = dubbingArt.audio;
            dubPreview.isOnlyPreview = true;
            dubPreview.courseTitle = dubbingArt.course_title;
            startActivity(AptIntent.create(FZIntentCreator.class).dubPreviewActivity(context, dubPreview));
        } else {
            DubPreview dubPreview = new DubPreview();
            dubPreview.cover = unPublish.getCover();
            dubPreview.videoPath = unPublish.getVideoPath();
            dubPreview.audioPath = unPublish.getAudioPath();
            dubPreview.isOnlyPreview = true;
            dubPreview.courseTitle = unPublish.getCourseTitle();
            startActivity(AptIntent.create(FZIntentCreator.class).dubPreviewActivity(context, dubPreview));
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41519, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A presenter for every view built, as the draft box gives its lists theirs.
        new UnPublishPresenter(this);
        super.initView();
        hideToolbar();
    }

    @Override
    public BaseViewHolder<UnPublish> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41520, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return new UnPublishVH(this);
    }

    @Override
    public void setPresenter(Object presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 41526, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bindPresenter((BaseMyDubListContract.Presenter<UnPublish>) presenter);
    }

    @Override
    public void showToast(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 41524, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZToast.show(context, message);
    }

    @Override
    public void notifyDubbingListChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41523, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The event goes out on the default EventBus before the local adapter and bottom bar are
        // refreshed.
        EventBus.getDefault().post(new FZEventUpdateDubbingList());
        adapter.notifyDataSetChanged();
        updateBottomBar();
    }

    @Override
    public void assignPresenter(IBasePresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 41527, new Class[]{IBasePresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        bindPresenter((BaseMyDubListContract.Presenter<UnPublish>) presenter);
    }

    public void bindPresenter(BaseMyDubListContract.Presenter<UnPublish> presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 41518, new Class[]{BaseMyDubListContract.Presenter.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base list fragment gets the presenter too, so list loading and deletion go through
        // the same instance that is kept below.
        super.assignPresenter(presenter);
        // The cast assumes every presenter attached here is an UnPublishContract.Presenter, and
        // fails otherwise.
        unPublishPresenter = (UnPublishContract.Presenter) presenter;
    }

    @Override
    public void onPublish(UnPublish unPublish) {
        if (PatchProxy.proxy(new Object[]{unPublish}, this, changeQuickRedirect, false, 41522, new Class[]{UnPublish.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.log(FZLogger.createTag("UnPublishFragment"), "UnPublish被点击");
        // Publishing itself goes through the presenter's onItemClick. The analytics event
        // afterwards records the tap with a fixed click location.
        unPublishPresenter.onItemClick(unPublish);
        HashMap<String, Object> statistics = new HashMap<String, Object>();
        statistics.put("click_location", "发布");
        FZSensorsTrack.trackEventMap("my_works_click", statistics);
    }

    @Override
    public String fetchData() {
        // Fixed prompt text asking the user to confirm deleting unpublished videos.
        return "确定删除未发布视频？";
    }
}

/*
 * Shows course-video search results whose rows can be ticked to build a class task, held in the
 * shared ClassTaskModel instance. onCreate creates the select listener that adds or removes tasks,
 * and each row holder made in createVideoViewHolder receives that listener. In onResume and on
 * every list update, each video is marked selectable and its tick is recomputed from the model, so
 * the ticks match the model's current contents. Taps on a video, an album or the album-list entry
 * open the task-specific screens.
 */
package refactor.business.main.view;

import com.prilavex.peiyin.R;
import android.os.Bundle;

import aptintent.lib.AptIntent;

import com.welvonor.publicutils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.FZIntentCreator;
import refactor.business.classTask.ClassTaskModel;
import refactor.business.classTask.IClassTask;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZBaseCourseVideoVH;
import refactor.business.main.view.viewholder.FZCourseVideoVH;

/**
 * 课程搜索 课程任务视频列表
 */

public class FZTaskVideoResultFragment extends FZVideoResultFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned in onCreate. createVideoViewHolder passes whatever value this field holds at the
     * moment a row is created.
     */
    private FZBaseCourseVideoVH.OnSelectListener selectListener;

    @Override
    public BaseViewHolder<FZICourseVideo> createVideoViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39351, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // Every row holder shares this one listener.
        return new FZCourseVideoVH(selectListener);
    }

    @Override
    public void openCourseVideo(FZICourseVideo video) {
        if (PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 39353, new Class[]{FZICourseVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The preview screen gets only the video's id.
        startActivity(AptIntent.create(FZIntentCreator.class).videoPreviewActivity(mActivity, video.getId()));
    }

    @Override
    public void openAlbumList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39355, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The presenter's current search keyword carries over to the album list screen.
        startActivity(AptIntent.create(FZIntentCreator.class).taskAlbumListActivity(mActivity, mPresenter.getKeyword()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 39350, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // One listener serves all rows. index is the adapter position of the row whose tick
        // changed.
        selectListener = new FZBaseCourseVideoVH.OnSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelect(int index, boolean isSelected) {
                // The boolean is boxed as a Byte of 1 or 0 for the patch call.
                if (PatchProxy.proxy(new Object[]{new Integer(index), new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 39357, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // An index with no item is ignored, and nothing else in this handler runs.
                final FZICourseVideo video = adapter.getItem(index);
                if (video == null) {
                    return;
                }
                if (isSelected) {
                    // When the model reports the task as full, the tick is undone on the video and
                    // the list is redrawn, so the row shows as unselected again.
                    if (ClassTaskModel.getInstance().isTaskFull()) {
                        ToastUtils.show(mActivity, getString(R.string.FZTaskVideoPointFragment_noselct_tips, 10));
                        video.setIsSelected(false);
                        // notifyDataSetChanged redraws every row, not just the one that was
                        // tapped.
                        adapter.notifyDataSetChanged();
                    } else {
                        // The added task reads each value from the captured video each time it is
                        // asked, rather than copying the values when it is created.
                        ClassTaskModel.getInstance().addTask(new IClassTask() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public String getId() {
                                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39359, new Class[0], String.class);
                                return result.isSupported ? (String) result.result : video.getId();
                            }

                            @Override
                            public String getTitle() {
                                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39360, new Class[0], String.class);
                                return result.isSupported ? (String) result.result : video.getTitle();
                            }

                            @Override
                            public String getCover() {
                                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39358, new Class[0], String.class);
                                return result.isSupported ? (String) result.result : video.getCover();
                            }

                            // isVipCourse answers with the video's isVip.
                            @Override
                            public boolean isVipCourse() {
                                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39362, new Class[0], Boolean.TYPE);
                                return result.isSupported ? ((Boolean) result.result).booleanValue() : video.isVip();
                            }

                            @Override
                            public boolean isNeedBuy() {
                                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39361, new Class[0], Boolean.TYPE);
                                return result.isSupported ? ((Boolean) result.result).booleanValue() : video.isNeedBuy();
                            }
                        });
                    }
                } else {
                    // Unticking removes the task by the video's id.
                    ClassTaskModel.getInstance().removeTask(video.getId());
                }
                // Called after every branch, including the rejected add when the task is full, to
                // notify the presenter's main view.
                mPresenter.getMainView().onDataEmpty();
            }
        };
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39356, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Re-syncs the ticks on returning to the screen. Each video becomes selectable and is
        // ticked only if the model holds its id, and then the whole list redraws.
        for (FZICourseVideo item : mPresenter.getCourseVideos()) {
            item.setIsCanSelect(true);
            item.setIsSelected(ClassTaskModel.getInstance().containsTask(item.getId()));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openCourseAlbum(FZICourseVideo video) {
        if (PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 39352, new Class[]{FZICourseVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The video's id is passed as the album id to the course-album task screen.
        startActivity(AptIntent.create(FZIntentCreator.class).courseAlbumTaskActivity(mActivity, video.getId()));
    }

    @Override
    public void updateVideoList(boolean isNext) {
        if (PatchProxy.proxy(new Object[]{new Byte(isNext ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 39354, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Same sync as onResume, but done before super.updateVideoList, so the refreshed flags are
        // already set when the base update runs.
        for (FZICourseVideo item : mPresenter.getCourseVideos()) {
            item.setIsCanSelect(true);
            item.setIsSelected(ClassTaskModel.getInstance().containsTask(item.getId()));
        }
        super.updateVideoList(isNext);
    }
}

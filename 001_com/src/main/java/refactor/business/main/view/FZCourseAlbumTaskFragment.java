/*
 * Shows a course album in class-task mode, where the user ticks videos to add them to a class
 * assignment held in the shared ClassTaskModel singleton, instead of moving on to the next album.
 * Album binding and list setup come from FZCourseAlbumFragment. This subclass hides the next
 * button, sends item taps to a video preview and copies each checkbox change into ClassTaskModel.
 * onResume pulls the selection flags back from the model. onSelect and onResume both end in
 * refreshTaskSureButton, so the confirm button's count and enabled state are recomputed after each
 * change made here.
 */
package refactor.business.main.view;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;

import com.welvonor.publicutils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.FZIntentCreator;
import refactor.business.classTask.ClassTaskModel;
import refactor.business.classTask.IClassTask;
import refactor.business.main.contract.FZCourseAlbumContract;
import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.business.main.model.bean.FZICourseVideo;

/**
 * 课程专辑（班级任务）页面
 */
public class FZCourseAlbumTaskFragment extends FZCourseAlbumFragment {

    /**
     * Hook passed to every PatchProxy.proxy guard in this class: each method first hands its
     * arguments to PatchProxy, and when the result reports isSupported, a replacement
     * implementation has handled the call and the method returns that result instead of running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Confirm button, assigned by FZCourseAlbumTaskFragment_ViewBinding.
     */
    @BindView(R.id.tv_task_sure)
    TextView mTvTaskSure;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 39101, new Class[]{View.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        // super runs first so the parent's setup of the page is complete before the confirm button
        // is made visible.
        super.onViewCreated(view, savedInstanceState);
        mTvTaskSure.setVisibility(View.VISIBLE);
        mTvTaskSure.setOnClickListener(new View.OnClickListener() {
            // Each anonymous class carries its own hook, so its guard is independent of the
            // fragment's.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39107, new Class[]{View.class}, void.class).isSupported) {
                    // The click is reported to SensorsData on both the redirected path and the
                    // normal path.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // No result is passed back: the chosen tasks are already in ClassTaskModel, so
                // closing the activity is all that confirming takes.
                mActivity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void bindAlbum(final FZCourseAlbum album, int index) {
        if (PatchProxy.proxy(new Object[]{album, new Integer(index)}, this, changeQuickRedirect, false, 39102, new Class[]{FZCourseAlbum.class, int.class}, void.class).isSupported) {
            return;
        }
        super.bindAlbum(album, index);
        // In task mode there is no move to the next album, so the next button is hidden again
        // after every parent bind.
        mTvNext.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 39105, new Class[]{View.class, int.class}, void.class).isSupported) {
            return;
        }
        // A null item opens nothing; otherwise the preview screen receives only the video id.
        FZICourseVideo video = adapterDelegate.getAdapter().getItem(position);
        if (video != null) {
            startActivity(AptIntent.create(FZIntentCreator.class).videoPreviewActivity(mActivity, video.getId()));
        }
    }

    /**
     * @param position 视频列表的position
     */
    @Override
    public void onSelect(int position, boolean isSelected) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 39104, new Class[]{int.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // The position is used directly as an index into the presenter's video list.
        FZICourseVideo video = mPresenter.getVideos().get(position);
        if (isSelected) {
            // When the model reports it is full, the tick the user just made is undone on the bean
            // and the row is redrawn, and a toast names the limit of 10 that the confirm label
            // also uses.
            if (ClassTaskModel.getInstance().isTaskFull()) {
                video.setIsSelected(false);
                adapterDelegate.getAdapter().notifyItemChanged(position);
                ToastUtils.show(mActivity, (getString(R.string.selected_most_10_tip, 10)));
            } else {
                // The task wraps the video rather than copying its fields: each getter reads the
                // captured bean when it is called, so the model sees the bean's values at read
                // time.
                ClassTaskModel.getInstance().addTask(new IClassTask() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean isVipCourse() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39112, new Class[0], boolean.class);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        return video.isVip();
                    }

                    @Override
                    public boolean isNeedBuy() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39111, new Class[0], boolean.class);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        return video.isNeedBuy();
                    }

                    @Override
                    public String getTitle() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39110, new Class[0], String.class);
                        if (result.isSupported) {
                            return (String) result.result;
                        }
                        return video.getTitle();
                    }

                    @Override
                    public String getId() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39109, new Class[0], String.class);
                        if (result.isSupported) {
                            return (String) result.result;
                        }
                        return video.getId();
                    }

                    @Override
                    public String getCover() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39108, new Class[0], String.class);
                        if (result.isSupported) {
                            return (String) result.result;
                        }
                        return video.getCover();
                    }
                });
            }
        } else {
            // Unticking removes by id, so a task is matched to its video only through getId.
            ClassTaskModel.getInstance().removeTask(video.getId());
        }
        // Runs after every branch, including the full case, so the label count matches the model.
        refreshTaskSureButton();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39103, new Class[0], void.class).isSupported) {
            return;
        }
        super.onResume();
        // Selection flags are rebuilt from ClassTaskModel on each resume, so ticks made or undone
        // while this page was paused show up; a video is ticked exactly when its id is in the
        // model.
        for (FZICourseVideo video : mPresenter.getVideos()) {
            video.setIsSelected(ClassTaskModel.getInstance().containsTask(video.getId()));
        }
        // The adapter may be absent at this point, so the redraw is skipped then, while the flags
        // are still set on the beans.
        if (adapterDelegate != null && adapterDelegate.getAdapter() != null) {
            adapterDelegate.getAdapter().notifyDataSetChanged();
        }
        refreshTaskSureButton();
    }

    private void refreshTaskSureButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39106, new Class[0], void.class).isSupported) {
            return;
        }
        // The count comes from the shared model, not from this page's list, so it includes tasks
        // added from any page that uses the model.
        int count = ClassTaskModel.getInstance().getTasks().size();
        mTvTaskSure.setText(getString(R.string.sure_title, count, 10));
        // Example: with 3 tasks the label is sure_title formatted with 3 and 10 and the button is
        // enabled; with 0 tasks it is disabled, so an empty selection cannot be confirmed.
        mTvTaskSure.setEnabled(count > 0);
    }
}

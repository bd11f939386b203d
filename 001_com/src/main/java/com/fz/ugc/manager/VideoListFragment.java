/*
 * Shows one tab of the user's uploaded videos as a refreshable, paged list, and the tab is chosen
 * by listTag. Pull-to-refresh and the first load call presenter.refreshList, and scrolling to the
 * end calls presenter.requestList. The rows come from the videos list. This class never assigns
 * presenter, listTag or videos, so all three must be set before the view is created. Editing and
 * deleting go through a drafts menu that calls back into onEdit and onDelete.
 */
package com.fz.ugc.manager;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.fz.ugc.R;
import com.fz.ugc.base.FZBaseListFragment;
import com.fz.ugc.contract.UGCManagerContract;
import com.fz.ugc.dialog.ReasonDialog;
import com.fz.ugc.ependenced.OnDraftsEdit;
import com.fz.ugc.ependenced.UGCDependence;
import com.fz.ugc.model.bean.UGCDraftsBean;
import com.fz.ugc.model.bean.UGCVideoBean;
import com.fz.ugc.util.FZUtils;
import com.hjq.toast.ToastUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

public class VideoListFragment extends FZBaseListFragment<UGCVideoBean> implements OnDraftsEdit {

    SimpleDateFormat dateFormat;

    /**
     * Passed unchanged to the drafts menu opened from a failed item's edit icon.
     */
    List<String> paths;
    List<UGCVideoBean> videos;

    UGCManagerContract.Presenter presenter;
    VideoManagerFragment.ListTag listTag;

    SimpleDialog dialog;

    @Autowired(name = "/serviceDub/dub")
    DubService mDubService;

    @Autowired(name = "/dependenceUgc/Ugc")
    UGCDependence mUGCDependence;

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // With no items the refresh indicator is ended at once rather than shown, so videos must
        // be non-null before refresh starts.
        if (videos.isEmpty()) {
            finishRefresh();
        } else {
            super.setRefreshing(isRefreshing);
        }
    }

    @Override
    protected BaseViewHolder<UGCVideoBean> createItemViewHolder() {
        // initView runs once per row view and bindData runs on every rebind, so tab-specific
        // styling happens once while the text and listeners change per item.
        return new BaseViewHolder<UGCVideoBean>() {

            ImageView coverView;
            TextView titleView;
            TextView viewsView;
            TextView timeView;
            ImageView editView;
            private LoaderOptions loaderOptions;

            @Override
            public void initView(View containerView) {
                loaderOptions = new LoaderOptions();
                loaderOptions.placeholder(R.color.c7);
                loaderOptions.error(R.color.c7);
                coverView = containerView.findViewById(R.id.iv_cover);
                titleView = containerView.findViewById(R.id.tv_title);
                viewsView = containerView.findViewById(R.id.tv_views);
                timeView = containerView.findViewById(R.id.tv_time);
                editView = containerView.findViewById(R.id.iv_edit);
                // Only REVIEW and FAILED change the layout here, and PASSED keeps the layout's
                // defaults.
                if (listTag == VideoManagerFragment.ListTag.REVIEW) {
                    viewsView.setVisibility(View.INVISIBLE);
                } else if (listTag == VideoManagerFragment.ListTag.FAILED) {
                    viewsView.setTextColor(Color.parseColor("#FF8840"));
                    editView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public int getLayoutId() {
                return R.layout.module_ugc_fragment_video_list_item;
            }

            @Override
            public void bindData(
                    final UGCVideoBean bean,
                    int position) {
                // The same options object is reused, and only its URL changes per bind, so the
                // placeholder and error colours set in initView stay in place.
                loaderOptions.setUrl(bean.pic);
                ImageLoader.getInstance().load(coverView, loaderOptions);
                titleView.setText(bean.title);
                if (listTag == VideoManagerFragment.ListTag.FAILED) {
                    viewsView.setText("点击查看不通过原因");
                    viewsView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });

                    // Builds a minimal draft from the item's id, video and srt, and passes this
                    // fragment as the OnDraftsEdit callback so the menu's actions return to onEdit
                    // and onDelete.
                    editView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UGCDraftsBean draftsBean = new UGCDraftsBean();
                            draftsBean.id = bean.id;
                            draftsBean.video = bean.video;
                            draftsBean.srt = bean.srt;
                            VideoListFragment fragment = VideoListFragment.this;
                            mUGCDependence.showDraftsMenu(fragment.getContext(), fragment.paths, draftsBean, fragment);
                        }
                    });
                } else {
                    // For example, views 12 and shows 3 give "播放量:12  配音量:3".
                    viewsView.setText(String.format("播放量:%s" + "  配音量:" + "%s", bean.views, bean.shows));
                }

                // createTime is in seconds and is multiplied by a long 1000L to get milliseconds
                // without int overflow, so 1600000000 becomes 1600000000000.
                timeView.setText(dateFormat.format(bean.createTime * 1000L));
            }
        };
    }

    @Override
    protected List<UGCVideoBean> getData() {
        return videos;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mDubService and mUGCDependence, which item clicks and the edit menu use.
        Router.getInstance().inject(this);
        // One dialog is reused for every delete, and onDelete replaces its listener each time, so
        // a confirm deletes the most recently requested id.
        dialog = new SimpleDialog(getContext());
        dialog.setTitleText("温馨提示");
        dialog.setMessage("删除后视频将不能恢复，是否确认删除");
    }

    @Override
    public void onRefresh() {
        presenter.refreshList(listTag);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page loads as soon as the view exists, without waiting for a pull-to-refresh.
        presenter.refreshList(listTag);
        if (listTag == VideoManagerFragment.ListTag.FAILED) {
            new ReasonDialog(getContext());
        }
    }

    @Override
    public void onDelete(String videoId) {
        dialog.setDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onConfirm(View v) {
                presenter.deleteVideo(videoId);
            }

            @Override
            public void onCancel(View v) {
            }
        });
        dialog.show();
    }

    @Override
    public void onLoadMore() {
        presenter.requestList(listTag);
    }

    @Override
    protected void onItemClick(View view, int position) {
        // Only passed videos open dubbing by courseId, review and failed videos just show a toast,
        // and any other tag does nothing.
        if (listTag == VideoManagerFragment.ListTag.PASSED) {
            UGCVideoBean bean = adapter.getItem(position);
            mDubService.openDubbing(bean.courseId);
        } else if (listTag == VideoManagerFragment.ListTag.REVIEW || listTag == VideoManagerFragment.ListTag.FAILED) {
            ToastUtils.show("未通过内容暂不支持查看");
        }
    }

    @Override
    public void onEdit(String video, String pic, String srt) {
        // Maps the remote video address to its expected local file, and whether that file exists
        // decides which presenter call is made.
        String trueVideo = FZUtils.getLocalVideoPath(getContext(), video);

        File trueVideoFile = new File(trueVideo);
        if(trueVideoFile.exists()){
            // 已经下载尝试过编辑的
            presenter.saveVideoInfo(trueVideo,pic, srt, 2);
        } else{
            // 列表中进行编辑操作的
            presenter.updateVideoInfo(video,trueVideo, pic, srt, 2);
        }
    }
}

/*
 * Shows one tab of the user's dubbing videos as a list, backed by a presenter that caches videos
 * per ListTag. setListTag picks the tab. It then shows the presenter's cached list through
 * setRefreshing or, when that cache is empty, clears the rows and asks the presenter to refresh.
 * Each row shows cover, title, review state, counts and date; failed rows open a reason dialog,
 * and editable failed rows open a drafts menu with this fragment as its OnDraftsEdit callback.
 * onCreate must run before rows bind, since it builds the shared image options and the delete
 * dialog.
 */
package com.fz.ugc.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.fz.ugc.manager.VideoManagerFragment.ListTag;
import com.fz.ugc.model.bean.UGCDraftsBean;
import com.fz.ugc.model.bean.UGCVideoBean;
import com.fz.ugc.util.FZUtils;
import com.hjq.toast.ToastUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DubbingVideoListFragment extends FZBaseListFragment<UGCVideoBean> implements OnDraftsEdit{

    /**
     * Filled under this path by the router injection in onCreate, and used to open the drafts menu
     * for editable failed rows.
     */
    @Autowired(name = "/dependenceUgc/Ugc")
    UGCDependence mUGCDependence;

    @Autowired(name = "/serviceDub/dub")
    DubService mDubService;

    String datePattern = "MM-dd";
    /**
     * Formats creation times as month-day in the default locale and time zone; one instance serves
     * every row.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern);
    UGCManagerContract.Presenter presenter5;
    ListTag listTag = ListTag.ALL;
    /**
     * The adapter's data: getData returns this same list, so it is cleared and refilled in place,
     * never replaced.
     */
    List<UGCVideoBean> videos = new ArrayList<>();
    /**
     * Set by setListTag: ALL gives 0, FAILED 1, REVIEW 2, PASSED 3.
     */
    public int status;
    LoaderOptions imageOptions;
    SimpleDialog confirmDialog;
    /**
     * Menu labels (delete, edit) passed to the drafts menu of each editable row.
     */
    List<String> operations = new ArrayList<>();
    ReasonDialog reasonDialog;

    public DubbingVideoListFragment(UGCManagerContract.Presenter presenter5) {
        this.presenter5 = presenter5;
        operations.add("删除");
        operations.add("编辑");
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Copies the presenter's cached videos for the current tag into the adapter's list; an
        // empty cache ends the refresh instead of passing the flag on.
        videos.clear();
        videos.addAll(presenter5.getVideos(listTag));
        if (videos.isEmpty()) {
            finishRefresh();
        } else {
            super.setRefreshing(refreshing);
        }
    }

    @Override
    protected BaseViewHolder<UGCVideoBean> createItemViewHolder() {
        return new BaseViewHolder<UGCVideoBean>() {

            ImageView coverView;
            TextView titleView, statusView, viewsView, timeView;
            ImageView editView;

            @Override
            public void initView(View itemView) {
                coverView = itemView.findViewById(R.id.iv_cover);
                titleView = itemView.findViewById(R.id.tv_title);
                statusView = itemView.findViewById(R.id.tv_status);
                viewsView = itemView.findViewById(R.id.tv_views);
                timeView = itemView.findViewById(R.id.tv_time);
                editView = itemView.findViewById(R.id.iv_edit);
            }

            @Override
            public int getLayoutId() {
                return R.layout.module_ugc_fragment_video_list_item;
            }

            // imageOptions is one object shared by all rows and is null until onCreate, so each
            // bind sets its URL right before the cover load.
            @Override
            public void bindData(final UGCVideoBean bean, int position) {
                //cover
                imageOptions.setUrl(bean.pic);
                ImageLoader.getInstance().load(coverView, imageOptions);
                //title
                titleView.setText(bean.title);
                //status
                String status = "";
                // Rows are recycled, so every view a previous bind may have changed is reset
                // first; INVISIBLE keeps the count line's space in the row.
                viewsView.setVisibility(View.INVISIBLE);
                editView.setVisibility(View.GONE);
                statusView.setOnClickListener(null);
                statusView.setClickable(false);
                // Only status 1 with progress 5 counts as published and shows plays and dubs with
                // an empty status label; status 1 with any other progress falls to the last branch
                // and reads as under review.
                if (bean.status == 1 && bean.progress == 5) {
                    viewsView.setText(String.format("播放量:%s  配音量:%s", bean.views, bean.shows));
                    viewsView.setVisibility(View.VISIBLE);
                } else if (bean.status == 2) {
                    status = "未通过";
                    // This listener is set only for failed items; it is cleared with the other
                    // resets above, so a recycled row showing another status does not open it.
                    statusView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog's edit action closes it and runs onEdit with this row's
                            // video, subtitle and id.
                            reasonDialog.showReason(bean.reason, bean.immutable, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reasonDialog.dismiss();
                                    onEdit(bean.video, bean.srt, bean.id);
                                }
                            });
                        }
                    });
                    // Only failed rows with immutable equal to 1 get the edit icon; its menu gets
                    // a draft holding this row's id, video and srt.
                    if (bean.immutable == 1) {
                        editView.setVisibility(View.VISIBLE);
                        editView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UGCDraftsBean draftsBean = new UGCDraftsBean();
                                draftsBean.id = bean.id;
                                draftsBean.video = bean.video;
                                draftsBean.srt = bean.srt;
                                mUGCDependence.showDraftsMenu(DubbingVideoListFragment.this.getContext(), operations, draftsBean, DubbingVideoListFragment.this);
                            }
                        });
                    }
                } else {
                    status = "审核中";
                }
                // The date below treats createTime as seconds, e.g. 1500 becomes 1500000 ms; the
                // long literal keeps the product from overflowing an int.
                statusView.setText(status);
                //time
                timeView.setText(dateFormat.format(bean.createTime * 1000L));
            }
        };
    }

    @Override
    protected List<UGCVideoBean> getData() {
        return videos;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The router injection fills mUGCDependence and mDubService here, before any row or click
        // can use them.
        Router.getInstance().inject(this);
        //delete dialog
        confirmDialog = new SimpleDialog(getContext());
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setMessage("删除后视频将不能恢复，是否确认删除");
        final LoaderOptions options = new LoaderOptions();
        // A color resource id is passed as the placeholder and the error image.
        options.setPlaceholderResId(R.color.c7);
        options.setErrorResId(R.color.c7);
        imageOptions = options;
    }

    @Override
    public void onRefresh() {
        presenter5.refreshList(listTag);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The reason dialog exists only from this point, so status clicks on failed rows depend on
        // the view having been created.
        reasonDialog = new ReasonDialog(getContext());
    }

    @Override
    public void onDelete(final String id) {
        // The listener is replaced on every call, so confirming deletes the id from the latest
        // request; cancel does nothing here.
        confirmDialog.setDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onCancel(View dialogView) {
            }

            @Override
            public void onConfirm(View dialogView) {
                presenter5.deleteVideo(id);
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onLoadMore() {
        presenter5.requestList(listTag);
    }

    public void setListTag(ListTag listTag) {
        this.listTag = listTag;
        if (listTag == ListTag.ALL) {
            status = 0;
        } else if (listTag == ListTag.PASSED) {
            status = 3;
        } else if (listTag == ListTag.REVIEW) {
            status = 2;
        } else if (listTag == ListTag.FAILED) {
            status = 1;
        }
        // With no cached videos for the new tag, the old tab's rows are cleared and the adapter
        // notified before the refresh request, so stale rows leave the screen; otherwise the
        // cached list is shown with hasMore as the flag.
        if (presenter5.getVideos(this.listTag).isEmpty()) {
            videos.clear();
            adapter.notifyDataSetChanged();
            presenter5.refreshList(this.listTag);
        } else {
            setRefreshing(presenter5.hasMore(this.listTag));
        }
    }

    @Override
    protected void onItemClick(View view, int position) {
        UGCVideoBean videoBean = adapter.getItem(position);
        // Uses the same published test as bindData: only these rows open in the dub service by
        // courseId, and any other row shows a toast that failed content cannot be viewed yet.
        if (videoBean.status == 1 && videoBean.progress == 5) {
            mDubService.openDubbing(videoBean.courseId);
        } else {
            ToastUtils.show("未通过内容暂不支持查看");
        }
    }

    @Override
    public void onEdit(String video, String srt, String id) {
        // Whether a file exists at the local path derived from the video decides the call: an
        // existing file is saved directly, otherwise the presenter gets both the remote video and
        // the local path.
        String local = FZUtils.getLocalPath(getContext(), video);
        if (new File(local).exists()) {
            //local
            presenter5.saveVideoInfo(local, srt, id, 2);
        } else {
            //remote
            presenter5.updateVideoInfo(video, local, srt, id, 2);
        }
    }
}

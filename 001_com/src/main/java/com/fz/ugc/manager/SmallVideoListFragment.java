/*
 * Shows one tab of the user's small videos, working like the dubbing list but reading the
 * presenter's small-video cache. setListTag switches tabs. It either shows cached items through
 * setRefreshing or clears the rows and calls the presenter's loadMore. Rows show cover, title,
 * review state, play count and date; failed rows open a reason dialog and, when editable, a drafts
 * menu that uses this fragment as its OnDraftsEdit callback. onCreate must run before rows bind,
 * since it builds the shared image options and the delete dialog.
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
import com.fz.module.minivideo.service.MiniVideoService;
import com.fz.module.service.router.Router;
import com.fz.ugc.R;
import com.fz.ugc.base.FZBaseListFragment;
import com.fz.ugc.contract.UGCManagerContract;
import com.fz.ugc.dialog.ReasonDialog;
import com.fz.ugc.ependenced.OnDraftsEdit;
import com.fz.ugc.ependenced.UGCDependence;
import com.fz.ugc.manager.VideoManagerFragment.ListTag;
import com.fz.ugc.model.bean.UGCDraftsBean;
import com.fz.ugc.model.bean.UGCSmallVideoBean;
import com.fz.ugc.util.FZUtils;
import com.hjq.toast.ToastUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SmallVideoListFragment extends FZBaseListFragment<UGCSmallVideoBean> implements OnDraftsEdit{

    @Autowired(name = "/dependenceUgc/Ugc")
    UGCDependence mUGCDependence;

    /**
     * Used by onItemClick for rows with status 2 or 4, looked up by their miniCourseId.
     */
    @Autowired(name = "/serviceMiniVideo/minivideo")
    MiniVideoService mMiniVideoService;

    @Autowired(name = "/serviceDub/dub")
    DubService mDubService;

    String datePattern = "MM-dd";
    SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern);
    UGCManagerContract.Presenter presenter6;
    ListTag listTag = ListTag.ALL;
    List<UGCSmallVideoBean> videos = new ArrayList<>();
    /**
     * Set by setListTag: ALL gives 0, FAILED 1, REVIEW 2, PASSED 3.
     */
    public int status;
    LoaderOptions imageOptions;
    SimpleDialog confirmDialog;
    List<String> operations = new ArrayList<>();
    ReasonDialog reasonDialog;

    public SmallVideoListFragment(UGCManagerContract.Presenter presenter6) {
        this.presenter6 = presenter6;
        operations.add("删除");
        operations.add("编辑");
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Refills the adapter's list in place from the presenter's small-video cache; an empty
        // cache ends the refresh instead of passing the flag on.
        videos.clear();
        videos.addAll(presenter6.getSmallVideos(listTag));
        if (videos.isEmpty()) {
            finishRefresh();
        } else {
            super.setRefreshing(refreshing);
        }
    }

    @Override
    protected BaseViewHolder<UGCSmallVideoBean> createItemViewHolder() {
        return new BaseViewHolder<UGCSmallVideoBean>() {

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
                return R.layout.module_ugc_fragment_small_video_list_item;
            }

            // The shared imageOptions is null until onCreate, and each bind swaps its URL just
            // before the cover load.
            @Override
            public void bindData(final UGCSmallVideoBean bean, int position) {
                //cover
                imageOptions.setUrl(bean.pic);
                ImageLoader.getInstance().load(coverView, imageOptions);
                //title
                titleView.setText(bean.title);
                //status
                String status = "";
                // Resets for a recycled row; here the count view is GONE, so a hidden count takes
                // no space.
                viewsView.setVisibility(View.GONE);
                editView.setVisibility(View.GONE);
                statusView.setOnClickListener(null);
                statusView.setClickable(false);
                // Status 4 shows the play count and no label, status 3 is failed, status 2 shows
                // neither label nor count, and any other value reads as under review; e.g. status
                // 1 lands in the last branch.
                if (bean.status == 4) {
                    viewsView.setVisibility(View.VISIBLE);
                    viewsView.setText(String.format("播放量:%s", bean.views));
                } else if (bean.status == 3) {
                    status = "未通过";
                    // Cleared on every bind, so only failed items get this click handler.
                    statusView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog's edit action closes it and calls onEdit with null as
                            // srt.
                            reasonDialog.showReason(bean.reason, bean.immutable, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reasonDialog.dismiss();
                                    onEdit(bean.video, null, bean.id);
                                }
                            });
                        }
                    });
                    // Only failed rows with immutable equal to 1 get the edit icon; the draft
                    // carries just id and video, with srt left unset.
                    if (bean.immutable == 1) {
                        editView.setVisibility(View.VISIBLE);
                        editView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UGCDraftsBean draftsBean = new UGCDraftsBean();
                                draftsBean.id = bean.id;
                                draftsBean.video = bean.video;
                                mUGCDependence.showDraftsMenu(SmallVideoListFragment.this.getContext(), operations, draftsBean, SmallVideoListFragment.this);
                            }
                        });
                    }
                } else if (bean.status != 2) {
                    status = "审核中";
                }
                // The date below treats createTime as seconds, e.g. 1500 becomes 1500000 ms, with
                // the long literal guarding against int overflow.
                statusView.setText(status);
                //time
                timeView.setText(dateFormat.format(bean.createTime * 1000L));
            }
        };
    }

    @Override
    protected List<UGCSmallVideoBean> getData() {
        return videos;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The router injection fills the three @Autowired service fields here, before rows or
        // clicks use them.
        Router.getInstance().inject(this);
        //delete dialog
        confirmDialog = new SimpleDialog(getContext());
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setMessage("删除后视频将不能恢复，是否确认删除");
        final LoaderOptions options = new LoaderOptions();
        // A color resource id is used as the placeholder and the error image.
        options.setPlaceholderResId(R.color.c7);
        options.setErrorResId(R.color.c7);
        imageOptions = options;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh calls the presenter's loadMore for the current tag, the same call
        // setListTag makes for an empty cache.
        presenter6.loadMore(listTag);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Status clicks on failed rows need this dialog, so they work only once the view exists.
        reasonDialog = new ReasonDialog(getContext());
    }

    @Override
    public void onDelete(final String id) {
        // The listener is replaced on every call, so confirming passes the latest requested id to
        // deleteNotice; cancel does nothing.
        confirmDialog.setDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onCancel(View dialogView) {
            }

            @Override
            public void onConfirm(View dialogView) {
                presenter6.deleteNotice(id);
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onLoadMore() {
        // Loading the next page calls the presenter's reloadList for the current tag.
        presenter6.reloadList(listTag);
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
        // An empty cache for the new tag clears the old rows and notifies the adapter before
        // loading; otherwise the cached list is shown with canRefresh as the flag.
        if (presenter6.getSmallVideos(this.listTag).isEmpty()) {
            videos.clear();
            adapter.notifyDataSetChanged();
            presenter6.loadMore(this.listTag);
        } else {
            setRefreshing(presenter6.canRefresh(this.listTag));
        }
    }

    @Override
    protected void onItemClick(View view, int position) {
        UGCSmallVideoBean videoBean = adapter.getItem(position);
        // Rows with status 2 or 4 go to the mini-video service by miniCourseId; every other status
        // gets a toast that it cannot be viewed yet.
        if (videoBean.status == 2 || videoBean.status == 4) {
            String miniCourseId = videoBean.miniCourseId;
            mMiniVideoService.showToast(miniCourseId);
        } else {
            ToastUtils.show("未通过内容暂不支持查看");
        }
    }

    @Override
    public void onEdit(String video, String srt, String id) {
        // An existing local file is saved directly; otherwise the presenter gets the remote video
        // and the local path. srt is null when this is called from the reason dialog.
        String local = FZUtils.getLocalPath(getContext(), video);
        if (new File(local).exists()) {
            //local
            presenter6.saveVideoInfo(local, srt, id, 2);
        } else {
            //remote
            presenter6.updateVideoInfo(video, local, srt, id, 2);
        }
    }
}

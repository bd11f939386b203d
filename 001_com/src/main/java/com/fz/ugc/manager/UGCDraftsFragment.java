/*
 * Lists the drafts of one type and passes actions on them to the presenter. onCreate builds the
 * presenter, onViewCreated starts the first refresh, and showList copies the presenter's drafts
 * into the list that getData gives the base list. A row tap and the menu's edit option both go
 * through onEdit, which opens the local video or asks for a download. showDraft starts the upload
 * page that matches the type.
 */
package com.fz.ugc.manager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.service.router.Router;
import com.fz.ugc.R;
import com.fz.ugc.base.FZBaseListFragment;
import com.fz.ugc.contract.UGCDraftsListContract;
import com.fz.ugc.ependenced.OnDraftsEdit;
import com.fz.ugc.ependenced.UGCDependence;
import com.fz.ugc.model.UGCModel;
import com.fz.ugc.model.bean.UGCDraftsBean;
import com.fz.ugc.presenter.UGCDraftsPresenter;
import com.fz.ugc.util.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Draft box list: the drafts of one type (1 dubbing video, 2 small video); a draft opens in its
 * upload page, its menu deletes or edits it.
 */
public class UGCDraftsFragment extends FZBaseListFragment<UGCDraftsBean> implements UGCDraftsListContract.View, OnDraftsEdit {

    /**
     * Written directly by UGCDraftsFragment$$ARouter$$Autowired, so this field must stay
     * non-private.
     */
    @Autowired(name = "/dependenceUgc/Ugc")
    UGCDependence mUGCDependence;

    UGCDraftsListContract.Presenter draftsPresenter;
    /**
     * 1 for dubbing videos, 2 for small videos. It stays 1 here and is passed to the presenter as
     * the draft type.
     */
    int draftType = 1;
    List<UGCDraftsBean> drafts = new ArrayList<>();
    /**
     * Order matters: the host's menu treats index 0 as delete and index 1 as edit.
     */
    List<String> operations = new ArrayList<>();
    /**
     * Month and day only, using the device's default locale.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
    LoaderOptions imageOptions = new LoaderOptions();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before rows bind, since each edit button calls mUGCDependence.
        Router.getInstance().inject(this);
        operations.add("删除");
        operations.add("编辑");
        // The presenter is not kept here: draftsPresenter is set only in setPresenter, which must
        // have run before onViewCreated uses it.
        new UGCDraftsPresenter(this, new UGCModel());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First load, once the list view exists.
        draftsPresenter.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((UGCDraftsPresenter) draftsPresenter).unsubscribe();
    }

    @Override
    public void setPresenter(UGCDraftsListContract.Presenter presenter) {
        draftsPresenter = presenter;
    }

    @Override
    public int getDraftCount() {
        // Returns draftType, 1 here, not a count of drafts.
        return draftType;
    }

    @Override
    public void showList(boolean hasMore) {
        // Replaces the whole shown list each time, for refresh and load more alike.
        drafts.clear();
        drafts.addAll(draftsPresenter.getDrafts());
        setRefreshing(hasMore);
    }

    /**
     * from 1 tells the upload page that id is a draft id.
     */
    @Override
    public void showDraft(String localPath, String draftId, String extra, int type) {
        // Type 2 opens the small video page; any other type opens the dubbing upload page.
        Intent intent = new Intent(getContext(), type == 2 ? SmallVideoUploadActivity.class : VideoUploadActivity2.class);
        intent.putExtra("path", localPath);
        intent.putExtra("id", draftId);
        intent.putExtra("from", 1);
        intent.putExtra("srt", extra);
        startActivity(intent);
    }

    @Override
    protected BaseViewHolder<UGCDraftsBean> createItemViewHolder() {
        return new BaseViewHolder<UGCDraftsBean>() {

            ImageView coverView;
            TextView titleView, timeView;
            ImageView editView;

            @Override
            public void initView(View itemView) {
                coverView = itemView.findViewById(R.id.iv_cover);
                titleView = itemView.findViewById(R.id.tv_title);
                timeView = itemView.findViewById(R.id.tv_time);
                editView = itemView.findViewById(R.id.iv_edit);
            }

            @Override
            public int getLayoutId() {
                return R.layout.module_ugc_fragment_video_drafts_item;
            }

            @Override
            public void bindData(final UGCDraftsBean bean, int position) {
                // One LoaderOptions is shared by all rows; its url is overwritten just before each
                // load.
                imageOptions.setUrl(bean.pic);
                ImageLoader.getInstance().load(coverView, imageOptions);
                titleView.setText(bean.title);
                // createTime is in seconds; multiplying by 1000L gives milliseconds as a long, so
                // large values do not overflow an int.
                timeView.setText(dateFormat.format(bean.createTime * 1000L));
                // The host's menu calls onDelete or onEdit on this fragment with this bean's data.
                editView.setOnClickListener(v -> mUGCDependence.showDraftsMenu(getContext(), operations, bean, UGCDraftsFragment.this));
            }
        };
    }

    @Override
    protected List<UGCDraftsBean> getData() {
        return drafts;
    }

    @Override
    protected void onItemClick(View view, int position) {
        // Takes the same path as choosing edit in the menu.
        UGCDraftsBean bean = adapter.getItem(position);
        onEdit(bean.video, bean.srt, bean.id);
    }

    @Override
    public void onRefresh() {
        draftsPresenter.refresh();
    }

    @Override
    public void onLoadMore() {
        draftsPresenter.loadMore();
    }

    @Override
    public void onDelete(String id) {
        draftsPresenter.deleteDraft(id);
    }

    /**
     * A video already on the device opens at once; otherwise it is downloaded first.
     */
    @Override
    public void onEdit(String video, String srt, String id) {
        // The draft opens from this path only if the file already exists; otherwise the presenter
        // gets the remote url together with this path.
        String local = FZUtils.getLocalPath(getContext(), video);
        if (new File(local).exists()) {
            draftsPresenter.showDraft(local, id, srt, draftType);
        } else {
            draftsPresenter.download(video, local, id, srt, draftType);
        }
    }
}

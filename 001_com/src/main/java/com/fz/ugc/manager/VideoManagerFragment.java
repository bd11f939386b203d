package com.fz.ugc.manager;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.ugc.R;
import com.fz.ugc.base.FZBaseFragment;
import com.fz.ugc.contract.UGCManagerContract;
import com.fz.ugc.dialog.UploadSelectDialog;
import com.fz.ugc.edit.FZVideoEditSubtitleActivity;
import com.fz.ugc.model.UGCModel;
import com.fz.ugc.model.bean.UGCCreationRankBean;
import com.fz.ugc.model.bean.UGCNoticeListBean;
import com.fz.ugc.presenter.UGCManagerPresenter;
import com.fz.ugc.videoselect.VSelector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Creation center page: the user's dubbing videos (upload type 1) or small videos (type 2), one
 * review state (ListTag) at a time, filled by UGCManagerPresenter.
 */
public class VideoManagerFragment extends FZBaseFragment<UGCManagerContract.Presenter> implements UGCManagerContract.View {

    /**
     * Review states; the presenter's listType of each is ALL 0, FAILED 1, REVIEW 2, PASSED 3.
     */
    public enum ListTag {
        ALL, PASSED, REVIEW, FAILED
    }

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    int uploadType = 1;
    DubbingVideoListFragment dubbingListFragment;
    SmallVideoListFragment smallListFragment;

    public int getUploadType() {
        return uploadType;
    }

    public void trackLocationEvent(String location, String event) {
        Map<String, Object> map = new HashMap<>();
        map.put("click_location", location);
        mTrackService.track(event, map);
    }

    /**
     * A click on the creation center page, in the form of the page's browse event.
     */
    public void trackClickLocation(String clickLocation) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", "创作中心");
        map.put("event_type", "点击");
        map.put("elements_content", clickLocation);
        mTrackService.track("app_page_click", map);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
        new UGCManagerPresenter(this, new UGCModel());
        dubbingListFragment = new DubbingVideoListFragment(presenter);
        smallListFragment = new SmallVideoListFragment(presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_ugc_fragment_video_manager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, uploadType == 2 ? smallListFragment : dubbingListFragment)
                .commitAllowingStateLoss();
        presenter.clearCache();
        // The list of the shown review state is loaded when the page opens.
        showEmptyView();
        view.findViewById(R.id.tv_select_video).setOnClickListener(v -> showUploadSelect());
    }

    /**
     * The upload button: the user picks the kind of video (dubbing 1, small 2), then the video in the picker, whose
     * result (request 23) VideoManagerActivity hands to that kind's editor.
     */
    private void showUploadSelect() {
        UploadSelectDialog dialog = new UploadSelectDialog(getContext());
        dialog.setItemClickListener(new UploadSelectDialog.ItemClickListener() {
            @Override
            public void onDubbingVideo() {
                selectVideo(dialog, 1);
            }

            @Override
            public void onSmallVideo() {
                selectVideo(dialog, 2);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void selectVideo(UploadSelectDialog dialog, int type) {
        dialog.dismiss();
        uploadType = type;
        VSelector.start(getActivity(), 23);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((UGCManagerPresenter) presenter).unsubscribe();
    }

    @Override
    public void showStats(int uploads, int hot, int coin) {
        ((TextView) getView().findViewById(R.id.tv_uploads)).setText(String.valueOf(uploads));
        ((TextView) getView().findViewById(R.id.tv_hot)).setText(String.valueOf(hot));
    }

    @Override
    public void setItemSelected(int listType, boolean hasMore) {
        if (uploadType == 2) {
            smallListFragment.setRefreshing(hasMore);
        } else {
            dubbingListFragment.setRefreshing(hasMore);
        }
    }

    @Override
    public void showRanks(List<UGCCreationRankBean> ranks) {
    }

    @Override
    public void showNotices(List<UGCNoticeListBean> notices) {
    }

    @Override
    public void setListLoading(boolean loading) {
    }

    @Override
    public void showLoadComplete() {
    }

    @Override
    public void showEmptyView() {
        if (uploadType == 2) {
            smallListFragment.onRefresh();
        } else {
            dubbingListFragment.onRefresh();
        }
    }

    @Override
    public void showCreationItem(String path, String srt, String nature, int length) {
        // Opens the subtitle editor for the video being edited again: nature is its box id and
        // length the "from" of the editor (2 from these lists).
        startActivity(new Intent(getContext(), FZVideoEditSubtitleActivity.class)
                .putExtra("path", path)
                .putExtra("srt", srt)
                .putExtra("id", nature)
                .putExtra("from", length));
    }
}

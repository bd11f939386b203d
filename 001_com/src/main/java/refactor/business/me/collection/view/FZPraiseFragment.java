/*
 * Lists the items the user has liked in a list with refresh turned off. In onCreate the router
 * injects the mini-video and tracking services, then a presenter is created for this view. Data
 * loads on the first onResume only. A tap either passes a mini video to the mini-video service or
 * opens the dub player. Either way, a click event is then tracked.
 */
package refactor.business.me.collection.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.minivideo.service.MiniVideoService;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.me.collection.contract.FZPraiseContract;
import refactor.business.me.collection.model.FZCollectionModel;
import refactor.business.me.collection.model.bean.FZPraiseBean;
import refactor.business.me.collection.presenter.FZPraisePresenter;
import refactor.business.me.view.viewholder.FZPraiseVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZPraiseFragment extends FZListDataFragment<FZPraiseContract.Presenter, FZPraiseBean> implements FZPraiseContract.View {
    @Autowired(name = "/serviceMiniVideo/minivideo")
    MiniVideoService mMiniVideoService;
    /**
     * Stays true for the life of this fragment instance, so later resumes do not reload the list.
     */
    private boolean subscribed;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection must run before any click, since onItemClick and trackClick use both service
        // fields.
        Router.getInstance().inject(this);
        new FZPraisePresenter(this, new FZCollectionModel());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but only the first call gets past the subscribed guard.
        subscribe();
    }

    // Loads the data only on the first call
    @Override
    public void subscribe() {
        if (!subscribed) {
            subscribed = true;
            super.subscribe();
        }
    }

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();
        mRefreshView.setRefreshEnable(false);
        mRefreshView.setBackgroundColor(ContextCompat.getColor(this.mActivity, 2131100200));
    }

    @Override
    public void onItemClick(View view, int i) {
        String str = "";
        String courseId;
        FZPraiseBean bean = mAdapter.getItem(i);
        if (bean != null) {
            // Type 2 items are mini videos keyed by course_id; every other type is treated as a
            // dub work keyed by id.
            if (bean.type == 2) {
                courseId = bean.course_id;
                mMiniVideoService.deleteVideo(courseId);
                str = "小视频";
            } else {
                courseId = mAdapter.getItem(i).id;
                // Integer.parseInt throws NumberFormatException if the work id is not numeric.
                startActivity(FZShowDubActivity.newIntent(Integer.parseInt(mAdapter.getItem(i).id)));
                str = "作品";
            }
        } else {
            // A missing item is still tracked, with an empty label and an empty id.
            courseId = "";
        }
        trackClick(str, courseId);
    }

    @Override
    public BaseViewHolder createViewHolder() {
        return createPraiseViewHolder();
    }

    public FZBaseViewHolder createPraiseViewHolder() {
        return new FZPraiseVH();
    }

    /**
     * Builds the click event from fixed page and tab values plus the element label and id passed
     * in.
     */
    private void trackClick(String str, String str2) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("event_type", "点击");
        hashMap.put("page", "点赞/收藏");
        hashMap.put("page_tab", "点赞");
        hashMap.put("elements_type", str);
        hashMap.put("elements_content", str);
        hashMap.put("elements_relational_content", str2);
        // Sends the event under the name "app_page_click".
        mTrackService.track("app_page_click", hashMap);
    }
}

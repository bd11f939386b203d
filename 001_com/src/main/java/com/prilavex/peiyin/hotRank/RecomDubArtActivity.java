/*
 * Shows a single list of recommended dubbing works with pull-to-refresh and paged loading. The
 * activity also builds each row, handles clicks on avatars, covers and follow buttons, and
 * receives the results of follow and unfollow tasks. maps records the follow state each user had
 * when their button was last tapped. A successful task flips that entry and redraws the list, and
 * getView lays the map over the server's flag, so buttons change without a reload. helpers holds a
 * single helper, read through curTab, which is never assigned and stays 0.
 */
package com.prilavex.peiyin.hotRank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvonor.publicutils.DateFormatUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.setting.SpaceActivity;
import com.prilavex.peiyin.task.AttentionTask;
import com.prilavex.peiyin.task.DelAttentionTask;
import com.prilavex.peiyin.util.IResuleSuccess;
import com.prilavex.peiyin.util.LocationUtil;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.ActionBarViewHelper;
import com.prilavex.peiyin.view.LoadMoreListViewHelper;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.prilavex.peiyin.view.adapter.BaseListAdapterWithGetViewInterface;
import com.prilavex.peiyin.view.onButtonClickDelAttention;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import roboguice.inject.ContentView;
import refactor.business.dub.activity.FZShowDubActivity;

@ContentView(R.layout.activity_latest_dub)
public class RecomDubArtActivity extends BaseActivity implements View.OnClickListener,
        BaseListAdapterWithGetViewInterface.GetCountAndView<DubbingArt>, PullToRefreshBase.OnRefreshListener<ListView>, IResuleSuccess,
        ActionBarViewHelper.OnActionBarButtonClick {
    /**
     * initView adds exactly one helper, so every helpers.get(curTab) call returns it.
     */
    private List<LoadMoreListViewHelper<DubbingArt>> helpers = new ArrayList<LoadMoreListViewHelper<DubbingArt>>();
    private int curTab;
    private LayoutInflater layoutInflater;
    /**
     * Runs when the unfollow dialog is confirmed; the task reports back to OnResultSuccess, which
     * flips the map entry for that uid.
     */
    private onButtonClickDelAttention buttonClick = new onButtonClickDelAttention() {
        @Override
        public void onDelAttention(int uid) {
            new DelAttentionTask(RecomDubArtActivity.this, uid, RecomDubArtActivity.this)
                    .execute();
        }

        @Override
        public void onCancel() {
        }

    };
    @ViewInject(R.id.container)
    private FrameLayout flContainer;
    /**
     * Only index 0 is read, by the one call in initView.
     */
    private String[] getDubbingListType = {
            "all", "school", "follows"
    };
    private View view;
    /**
     * Maps uid to is_following as it was when the follow button was tapped; entries are
     * overwritten on later taps.
     */
    private HashMap<Integer, Integer> maps = new HashMap<Integer, Integer>();

    /**
     * The type is stored under the extra key "Title".
     */
    public static Intent createIntent(Context context, String type) {
        Intent intent = new Intent(context, RecomDubArtActivity.class);
        intent.putExtra("Title", type);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutInflater = LayoutInflater.from(this);
        // Back icon on the left and explain text on the right; onLeftButtonClick and
        // onRightButtonClick handle them.
        ActionBarViewHelper actionBarViewHelper = new ActionBarViewHelper(this,
                getSupportActionBar(), this, getString(R.string.text_master_show),
                R.drawable.ic_back, 0, null, getString(R.string.text_explain));
        actionBarViewHelper.show();
        flContainer = (FrameLayout) findViewById(R.id.container);
        initView();
    }

    @SuppressLint("InflateParams")
    protected void initView() {
        view = layoutInflater.inflate(R.layout.listview_pulltorefresh, null);
        // The progress bar is hidden from the start.
        view.findViewById(R.id.progressbar).setVisibility(View.INVISIBLE);
        PullToRefreshListView pullToRefreshListView = (PullToRefreshListView) view
                .findViewById(R.id.list);
        ListView listView = pullToRefreshListView.getRefreshableView();
        int i = 0;
        // clickListener is a field initializer, so it is already set when onCreate calls this
        // method.
        listView.setOnItemClickListener(clickListener);
        listView.setDivider(getResources().getDrawable(R.drawable.img_buttom_line));
        // i++ passes "all" and leaves i at 1.
        helpers.add(new LoadMoreListViewHelper<DubbingArt>(this, this, new MyLoadData(
                getDubbingListType[i++]), listView));

        pullToRefreshListView.setOnRefreshListener(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        flContainer.addView(view, params);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Avatar and cover carry the row's item under R.id.tag_click, while the follow button
            // carries it as its plain tag; each case must read the matching tag.
            case R.id.avatar:
                DubbingArt dubbingArt1 = (DubbingArt) v.getTag(R.id.tag_click);
                SpaceActivity.startPersonHome(this, dubbingArt1.uid, dubbingArt1.nickname);
                YouMengEvent.youMengEvent("home_video_more", "Tap", "userprofile");
                break;
            case R.id.attention:
                DubbingArt dubbingArt = (DubbingArt) v.getTag();
                // Stores the state before the task starts, because OnResultSuccess only flips uids
                // already present in maps.
                maps.put(dubbingArt.uid, dubbingArt.is_following);
                // A user who is not followed is followed at once; unfollowing first asks for
                // confirmation through the dialog.
                if (dubbingArt.is_following == 0) {
                    new AttentionTask(this, dubbingArt.uid, this).execute();
                } else {
                    new SimpleAlertDialog(this, buttonClick, getResources().getString(
                            R.string.text_dlg_cancel_attention), dubbingArt.uid).show();
                }
                YouMengEvent.youMengEvent("home_video_more", "Tap", "follow");
                break;
            case R.id.course_cover:
                DubbingArt art = (DubbingArt) v.getTag(R.id.tag_click);
                startActivity(FZShowDubActivity.createIntent(art.getId()));
                YouMengEvent.youMengEvent("home_video_more", "Tap", "video");
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The pull indicator is closed at once, then the helper's state is reset.
        refreshView.onRefreshComplete();
        helpers.get(curTab).resetState();
    }

    @Override
    public int getCount(List<DubbingArt> data) {
        return data.size();
    }

    @Override
    public View getView(List<DubbingArt> data, int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row inflates the layout and caches its child views in a ViewHolder. A recycled row
        // reuses the holder, so every field below must be set again for each position.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_item_dub_art, null);
            viewHolder = new ViewHolder();
            findViews(convertView, viewHolder);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        DubbingArt art = data.get(position);
        viewHolder.tvName.setText(art.nickname);

        String area = LocationUtil.getProvince(art.area);
        String school = LocationUtil.getSchoolStr(art.school);
        // The dot is added only when both parts are non-empty. For example, area "A" with school
        // "B" gives "A·B", while a null school gives just "A".
        String divider = "";
        if (area.length() > 0 && school != null && school.length() > 0) {
            divider = "·";
        }
        area = area + divider + (school == null ? "" : school);
        viewHolder.tvSchool.setText(area);
        viewHolder.tvWord.setText(art.views + "");
        // Keeps the first 5 characters. A shorter result makes substring throw, and the catch then
        // shows the full text instead.
        try {
            viewHolder.tvTime.setText(DateFormatUtil.toRelativeTimeFromString(art.create_time).substring(0,
                    5));
        } catch (Exception e) {
            viewHolder.tvTime.setText(DateFormatUtil.toRelativeTimeFromString(art.create_time));
        }
        viewHolder.tvTitle.setText(getResources().getString(R.string.text_publish_left) + art.course_title +getResources().getString(R.string.text_publish_right) );
        ImageLoadHelper.getImageLoader().loadImage(this, viewHolder.ivCover, art.pic);
        viewHolder.ivCover.setTag(R.id.tag_click, art);
        viewHolder.ivCover.setOnClickListener(this);
        ImageLoadHelper.getImageLoader().loadCircleImage(this, viewHolder.ivAvatar, art.avatar);
        viewHolder.ivAvatar.setTag(R.id.tag_click, art);
        viewHolder.ivAvatar.setOnClickListener(this);
        viewHolder.button.setTag(art);
        viewHolder.button.setOnClickListener(this);
        // The locally recorded state replaces the server flag, so a follow or unfollow done on
        // this screen shows after reflash.
        if (maps.containsKey(art.uid))
            art.is_following = maps.get(art.uid);
        // is_following marks users the viewer follows; is_follow also being 1 picks the
        // mutual-follow label.
        if (art.is_following == 1) { // 关注了
            if (art.is_follow == 1) // 互相关注
            {
                viewHolder.button.setText(getResources().getString(R.string.btn_text_attention_eachother));
            } else {
                viewHolder.button.setText(getResources().getString(R.string.btn_text_attentioned));
            }
            viewHolder.button.setBackgroundResource(R.drawable.bg_attentioned);
        } else {
            viewHolder.button.setText(getResources().getString(R.string.text_attention));
            viewHolder.button.setBackgroundResource(R.drawable.bg_attentions);

        }
        // The viewer's own works get no follow button; INVISIBLE keeps the row layout unchanged.
        if (art.uid == NetInterface.getInstance().getUid())
            viewHolder.button.setVisibility(View.INVISIBLE);
        else
            viewHolder.button.setVisibility(View.VISIBLE);
        return convertView;
    }

    private void findViews(View convertView, ViewHolder viewHolder) {
        viewHolder.ivAvatar = (ImageView) convertView.findViewById(R.id.avatar);
        viewHolder.tvName = (TextView) convertView.findViewById(R.id.name);
        viewHolder.tvSchool = (TextView) convertView.findViewById(R.id.school);
        viewHolder.button = (Button) convertView.findViewById(R.id.attention);
        viewHolder.tvTime = (TextView) convertView.findViewById(R.id.issue_time);
        viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.course_title);
        viewHolder.ivCover = (ImageView) convertView.findViewById(R.id.course_cover);
        viewHolder.tvWord = (TextView) convertView.findViewById(R.id.view_count);
    }

    private class ViewHolder {
        public TextView tvName, tvSchool, tvTime, tvTitle;
        public Button button;
        public ImageView ivAvatar;
        public ImageView ivCover;
        public TextView tvWord;
    }

    /**
     * The type passed to the constructor is not kept, so every page comes from the same
     * recommended list.
     */
    private class MyLoadData implements LoadMoreListViewHelper.ILoadMore<DubbingArt> {

        public MyLoadData(String type) {
        }

        @Override
        public List<DubbingArt> loadData(int pageNo, long startId, int size) throws Exception {
            // The offset is pageNo*size, so page 0 with size 20 asks for items 0 to 19. startId is
            // not used.
            return NetInterface.getInstance().getRecomDubbingList(pageNo * size, size);
        }

        @Override
        public int getSourceId(DubbingArt data) {
            return 0;
        }

        @Override
        public void onHasNoData(boolean hasNoData) {
            // The empty-list placeholder inside the inflated list view follows the helper's
            // report.
            view.findViewById(R.id.ll_no_art).setVisibility(
                    hasNoData ? View.VISIBLE : View.INVISIBLE);
        }

    }

    private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // List positions are one ahead of the data, so position 1 opens data item 0. Position
            // 0, and any position beyond the data size, opens nothing.
            if (position == 0)
                return;
            if (position > helpers.get(curTab).data.size())
                return;
            startActivity(FZShowDubActivity.createIntent(helpers.get(
                    curTab).data.get(position - 1).getId()));
        }
    };

    @Override
    public void OnResultSuccess(Object object) {
        // The object is the uid sent back by the task. 1 minus the stored value flips it, so 0
        // becomes 1 and 1 becomes 0, and reflash redraws the rows through getView.
        if (maps.containsKey((Integer) object)) {
            maps.put((Integer) object, 1 - maps.get((Integer) object));
            helpers.get(curTab).reflash();
        }
    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {
        // The right action-bar button opens the explanation screen.
        startActivity(HowToBeBestShowActivity.createIntent(this));
    }

}

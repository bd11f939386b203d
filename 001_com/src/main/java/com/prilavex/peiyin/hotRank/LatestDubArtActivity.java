/*
 * Shows recent dubbing works in three tabs: followed users, nearby and nationwide. Each tab has
 * its own DubbingArtPager, and that pager's DubArtLoader picks the API call by tab index.
 * Selecting a tab updates currentTab, which pull-to-refresh, list item taps and follow-state
 * redraws all use to find the active pager. Row buttons route back to the activity's onClick, and
 * follow changes are kept per user id in followStates so that rows of that user show the new state
 * whenever they are next bound. The nearby tab stays empty until a location callback supplies
 * coordinates and reloads it.
 */
package com.prilavex.peiyin.hotRank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import com.welvonor.publicutils.DateFormatter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.StatisticsAgent;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.login.LoginHelper;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.ApiClient;
import com.prilavex.peiyin.setting.PersonInfoActivity;
import com.prilavex.peiyin.setting.SpaceActivity;
import com.prilavex.peiyin.task.AddAttentionTask;
import com.prilavex.peiyin.task.BaseTask;
import com.prilavex.peiyin.task.CancelAttentionTask;
import com.prilavex.peiyin.util.AreaFormatter;
import com.prilavex.peiyin.util.AttentionAdapter;
import com.prilavex.peiyin.util.ViewUtils;
import com.prilavex.peiyin.util.image.ImageLoader;
import com.prilavex.peiyin.view.AttentionCallback;
import com.prilavex.peiyin.view.ConfirmDialog;
import com.prilavex.peiyin.view.DubbingArtPager;
import com.prilavex.peiyin.view.TabPagerView;
import com.prilavex.peiyin.view.TabPagerView.TabItem;
import com.prilavex.peiyin.view.TabPagerView.TabSelectListener;
import com.prilavex.peiyin.view.adapter.SimpleListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.common.login.LoginManager;
import refactor.service.location.LocationCallback;
import refactor.service.location.LocationHelper;
import refactor.service.location.FZLocationInfo;
import aptintent.lib.AptIntent;
import refactor.business.dub.activity.FZShowDubActivity;

/**
 * The activity plays several roles: click handler for row buttons, refresh listener for all three
 * lists, the receiver passed to the follow tasks, the row binder for the nationwide tab, and the
 * receiver of location results.
 */
@SuppressLint("InflateParams")
public class LatestDubArtActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView>, AttentionAdapter, SimpleListAdapter.ViewBinder<DubbingArt>, LocationCallback {

    private LayoutInflater inflater;
    private FrameLayout container;
    private List<TabItem> tabs = new ArrayList<TabItem>();
    private TabSelectListener tabSelectListener = new TabSelectListener() {
        // Highlight for the selected tab; normalColor 0 is a fully transparent ARGB value, so a
        // deselected tab shows whatever lies behind it.
        private int selectedColor = 0xffC8C8C8;
        private int normalColor = 0;

        @Override
        public void onTabSelected(int oldIndex, int newIndex) {
            // Stored first because onRefresh, onAttentionChanged and item clicks all index pagers
            // with currentTab.
            currentTab = newIndex;
            tabs.get(oldIndex).tabView.setBackgroundColor(normalColor);
            tabs.get(newIndex).tabView.setBackgroundColor(selectedColor);
            ((TextView) tabs.get(oldIndex).tabView.findViewById(R.id.title)).setTextColor(getResources().getColor(R.color.c3));
            ((TextView) tabs.get(newIndex).tabView.findViewById(R.id.title)).setTextColor(0xffffffff);
            // Indexes 0, 1 and 2 follow the order in which initTabs adds the tabs: follow, nearby,
            // nationwide.
            if (currentTab == 0) StatisticsAgent.onEvent("home_new_dubbing_more", "Tap", "tabfollow");
            else if (currentTab == 1) StatisticsAgent.onEvent("home_new_dubbing_more", "Tap", "near");
            else if (currentTab == 2) StatisticsAgent.onEvent("home_new_dubbing_more", "Tap", "nation");
        }
    };
    /**
     * One pager per tab, in the same order as tabs, so tabs.get(i) and pagers.get(i) describe the
     * same list.
     */
    private List<DubbingArtPager<DubbingArt>> pagers = new ArrayList<DubbingArtPager<DubbingArt>>();
    /**
     * Used by the unfollow confirm dialog. Confirming starts a CancelAttentionTask that reports
     * back through onAttentionChanged; cancelling leaves the stored state unflipped.
     */
    private AttentionCallback followCallback = new AttentionCallback() {

        @Override
        public void onConfirm(int uid) {
            new CancelAttentionTask(LatestDubArtActivity.this, uid, LatestDubArtActivity.this).execute();

        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Both stay zero until the first location callback, and the nearby loader treats zero for both
     * as no location yet.
     */
    private double latitude;
    private double longitude;
    /**
     * One drawable instance is shared by every nearby row, and its bounds are set on each bind
     * before it is attached to the distance text.
     */
    private Drawable locationIcon;
    private LoginHelper loginHelper = new LoginHelper();
    /**
     * Index of the visible tab, starting at the follow tab.
     */
    private int currentTab = 0;
    /**
     * Maps a user id to the is_following value seen when that user's follow button was tapped.
     * onAttentionChanged flips the value between 0 and 1, and row binding copies it onto every
     * item of that user, overriding the server value.
     */
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, Integer> followStates = new HashMap<Integer, Integer>();

    /**
     * Builds the launch intent; onCreate reads the Title extra back and shows it in titleView.
     */
    public static Intent createIntent(Context context, String title) {
        Intent intent = new Intent(context, LatestDubArtActivity.class);
        intent.putExtra("Title", title);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latest_dub);
        // The location lookup starts here, and its result arrives through onLocationInfoCallback,
        // which reloads the nearby pager.
        locationIcon = getResources().getDrawable(R.drawable.ic_location);
        new LocationHelper(this).startLocation(false);
        inflater = LayoutInflater.from(this);
        titleView.setText(getIntent().getStringExtra("Title"));

        container = (FrameLayout) findViewById(R.id.container);
        // Runs after inflater and container are set, because tab and list views are inflated and
        // attached to that container.
        initTabs();
    }

    @SuppressLint("InflateParams")
    protected void initTabs() {
        // The three tabs use different list layouts, and the order of these calls fixes the tab
        // indexes used everywhere else.
        tabs.add(new TabItem(createTabView(getResources().getString(R.string.text_attention)), inflater.inflate(R.layout.listview_pulltorefresh_attention, null)));
        tabs.add(new TabItem(createTabView(getResources().getString(R.string.tab_near)), inflater.inflate(R.layout.listview_pulltorefresh_school, null)));
        tabs.add(new TabItem(createTabView(getResources().getString(R.string.tab_country)), inflater.inflate(R.layout.listview_pulltorefresh, null)));
        int index = 0;

        for(TabItem tab : tabs){

            // The layout's own progress bar is hidden for every tab.
            tab.contentView.findViewById(R.id.progressbar).setVisibility(View.GONE);
            PullToRefreshListView list = (PullToRefreshListView) tab.contentView.findViewById(R.id.list);
            ListView listView = list.getRefreshableView();
            // All three lists share one item listener, which resolves the tapped data through
            // currentTab.
            listView.setOnItemClickListener(itemClickListener);
            listView.setDivider(getResources().getDrawable(R.drawable.img_buttom_line));
            // Tab 0 binds rows with PraiseListAdapter (praise button), tab 1 with NearListAdapter
            // (distance line) and tab 2 with this activity's getView (area and school). Each
            // loader gets the same index, so it picks the matching API call.
            if (index == 0) {
                pagers.add(new DubbingArtPager<DubbingArt>(this,new PraiseListAdapter(), new DubArtLoader(index), listView ));
                index ++;
            } else if (index == 1) {
                pagers.add(new DubbingArtPager<DubbingArt>(this,new NearListAdapter(), new DubArtLoader(index), listView));
                index ++;
            }else {
                pagers.add(new DubbingArtPager<DubbingArt>(this,this, new DubArtLoader(index), listView));
                index ++;
            }
            // Every list registers the same listener, and onRefresh picks the pager to reload from
            // currentTab.
            list.setOnRefreshListener(this);
        }
        // TabPagerView receives the tab list and the selection listener, and its content view
        // fills the container.
        TabPagerView pager = new TabPagerView(this, tabs, tabSelectListener);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pager.getContentView(), lp);
    }

    private View createTabView(String title) {
        View v = inflater.inflate(R.layout.tab_view_latest_dub, null);
        ((TextView) v.findViewById(R.id.title)).setText(title);
        return v;
    }

    @Override
    public void onResume() {

        super.onResume();
    }


    /**
     * Rows carry their DubbingArt in view tags. The praise and follow buttons use the plain tag,
     * while cover and avatar use the tag_click key, matching how the binders set them.
     */
    @Override
    public void onClick(View v) {
        DubbingArt cur;
        switch (v.getId()) {
            case R.id.praise:
                // Guests get no response to a praise tap: the count stays the same and no request
                // is sent.
                if(!LoginManager.getInstance().isGuest()){
                    cur = (DubbingArt) v.getTag();
                    // Updates the count and flag locally before the request, and redraws only tab
                    // 0, because only PraiseListAdapter shows praise views. An already praised
                    // item keeps its count, but the request below is still sent.
                    if (cur.is_support == 0) {
                        cur.supports += 1;
                        cur.is_support = 1;
                        pagers.get(0).notifyDataSetChanged();
                    }
                    new PraiseTask(this, cur).execute();
                    StatisticsAgent.onEvent("home_new_dubbing_more", "Tap", "thumb");
                }
                break;
            case R.id.course_cover:
                cur = (DubbingArt) v.getTag(R.id.tag_click);
                startActivity(FZShowDubActivity.createIntent(cur.getId()));
                StatisticsAgent.onEvent("home_new_dubbing_more", "Tap", "video");
                break;
            case R.id.attention:
                cur = (DubbingArt) v.getTag();
                // Records the pre-tap state so that onAttentionChanged, which only flips ids
                // already in the map, can invert it once the task reports back.
                followStates.put(cur.uid, cur.is_following);
                // Not following means follow at once; already following means asking for
                // confirmation first, through followCallback.
                if (cur.is_following == 0) {
                    new AddAttentionTask(this, cur.uid, this).execute();
                } else {
                    new ConfirmDialog(this, followCallback, getResources().getString(R.string.text_dlg_cancel_attention), cur.uid).show();
                }
                StatisticsAgent.onEvent("home_new_dubbing_more", "Tap", "follow");
                break;
            case R.id.avatar:
                cur = (DubbingArt) v.getTag(R.id.tag_click);
                SpaceActivity.startPersonHome(this,cur.uid, cur.nickname);
                StatisticsAgent.onEvent("home_new_dubbing_more", "Tap", "userprofile");
                break;
            default:
                break;
        }


    }
    /**
     * Handles two jump buttons by view id: the recommended-show screen, or the personal info
     * screen, where tourists get the bind-mobile dialog instead.
     */
    public void jump_to(View v) {

        switch (v.getId()) {
            case R.id.jump_to_recom:
                Intent bestShowIntent = AptIntent.create(FZIntentCreator.class).bestShowActivity(this, getString(R.string.text_master_show));
                startActivity(bestShowIntent);
                break;
            case R.id.jump_to_me:
                // 判断是否绑定手机
                if (loginHelper.isTourist())
                    IShowDubbingApplication.getInstance().showBindMobileDialog(getString(R.string.text_dlg_tourist_binding),
                            getString(R.string.btn_text_bind_now), getString(R.string.btn_text_dlg_cancel_bind));
                else {
                    startActivity(new Intent(this, PersonInfoActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(final PullToRefreshBase<ListView> refreshView) {
        // 刷新
        refreshView.j();
        // Only the pager at currentTab reloads, and the other tabs keep their loaded data.
        pagers.get(currentTab).refresh();
    }

    /**
     * This method and the getView below form the row binder for the nationwide tab.
     */
    @Override
    public int getCount(List<DubbingArt> data) {
        return data.size();
    }

    /**
     * Reuses convertView and its holder when the list recycles a row, and inflates and binds a new
     * holder only when convertView is null.
     */
    @Override
    public View getView(List<DubbingArt> data, int position, View convertView, ViewGroup parent) {

        DubArtViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_dub_art, null);
            holder = new DubArtViewHolder();
            bindHolder(convertView, holder);
            convertView.setTag(holder);
        }else {
            holder = (DubArtViewHolder) convertView.getTag();
        }
        DubbingArt item = data.get(position);
        holder.name.setText(item.nickname);
        String area = AreaFormatter.format(item.area);
        String school = item.school_str;
        // Joins area and school with a middle dot only when both are non-empty. Area "A" and
        // school "B" give "A·B", an empty area with school "B" gives "B", and a null school gives
        // just the area.
        String profile = area + (area.length() > 0 && school!=null && school.length() > 0 ? "·" : "") + (school != null ? school : "");
        holder.school.setText(profile);
        holder.viewCount.setText("" + item.views);
        // Shows the first five characters of the formatted time. A shorter string makes substring
        // throw, and the catch then shows the whole string.
        try {
            holder.issueTime.setText(DateFormatter.format(item.create_time).substring(0, 5));
        } catch (Exception e) {
            holder.issueTime.setText(DateFormatter.format(item.create_time));
        }
        holder.courseTitle.setText(getResources().getString(R.string.text_publish_left) + item.course_title + getResources().getString(R.string.text_publish_right));
        ImageLoader.getInstance().loadImage(this, holder.courseCover, item.pic);
        // The cover and avatar tags carry the item to onClick, which opens the dubbing page or the
        // user's home page.
        holder.courseCover.setTag(R.id.tag_click, item);
        holder.courseCover.setOnClickListener(this);
        ImageLoader.getInstance().loadCircleImage(this, holder.avatar, item.avatar);
        holder.avatar.setTag(R.id.tag_click, item);
        holder.avatar.setOnClickListener(this);
        holder.attention.setTag(item);
        holder.attention.setOnClickListener(this);
        // A stored follow state wins over the server value, so a change made on this screen
        // survives reloads that bring fresh items.
        if (followStates.containsKey(item.uid)) {
            item.is_following = followStates.get(item.uid);
        }
        // A followed row shows the mutual label when is_follow is also 1 and the plain followed
        // label otherwise. An unfollowed row shows the follow label on the other background.
        if (item.is_following == 1) {
            if (item.is_follow == 1) {
                holder.attention.setText(getResources().getString(R.string.btn_text_attention_eachother));
            } else {
                holder.attention.setText(getResources().getString(R.string.btn_text_attentioned));
            }
            holder.attention.setBackgroundResource(R.drawable.bg_attentioned);
        } else {
            holder.attention.setText(getResources().getString(R.string.text_attention));
            holder.attention.setBackgroundResource(R.drawable.bg_attentions);
        }
        // For the signed-in user's own works the button is made INVISIBLE rather than GONE, so the
        // row keeps its layout.
        if (item.uid == LoginManager.getInstance().getUser().uid) {
            holder.attention.setVisibility(View.INVISIBLE);
        } else {
            holder.attention.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Loads one page for a tab; type is the tab index given in initTabs.
     */
    private class DubArtLoader implements DubbingArtPager.DataLoader<DubbingArt>{
        private int type = 0;

        public DubArtLoader(int type) {
            this.type = type;
        }

        @Override
        public List<DubbingArt> loadData(int page, long key, int limit) throws Exception {
            switch (type){
                case 0:
                    // The offset is page times limit: page 2 with limit 20 asks for items starting
                    // at 40.
                    return ApiClient.getInstance().getFollowingDubbingArts(page * limit, limit);
                case 1:
                    // While both coordinates are zero no request is made, and an empty list is
                    // returned; the coordinates are sent as strings.
                    return latitude == 0 && longitude == 0 ? new ArrayList<DubbingArt>()
                            : ApiClient.getInstance().getNearbyDubbingArts(page * limit, limit, latitude+"", longitude+"");
                case 2:
                    return ApiClient.getInstance().getLatestDubbingArts(page * limit, limit);
            }
            // A type outside 0 to 2 yields null.
            return null;
        }

        /**
         * Every entity gets key 0, and loadData never reads its key argument.
         */
        @Override
        public int getKey(DubbingArt entity) {

            return 0;
        }

        /**
         * For the follow tab, true shows ll_no_art and false makes it INVISIBLE, so it keeps its
         * space.
         */
        @Override
        public void setEmptyVisible(boolean isLoading) {
            // only the follow tab has a "no dubbing" hint
            if(type == 0){
                tabs.get(type).contentView.findViewById(R.id.ll_no_art).setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
            }

        }

    }

    /**
     * Looks up the row's child views once per inflated row, so that recycled rows reuse them
     * through the holder.
     */
    private void bindHolder(View view, DubArtViewHolder holder) {
        holder.avatar = (ImageView) view.findViewById(R.id.avatar);
        holder.name = (TextView) view.findViewById(R.id.name);
        holder.school = (TextView) view.findViewById(R.id.school);
        holder.attention = (Button) view.findViewById(R.id.attention);
        holder.issueTime = (TextView) view.findViewById(R.id.issue_time);
        holder.courseTitle = (TextView) view.findViewById(R.id.course_title);
        holder.courseCover = (ImageView) view.findViewById(R.id.course_cover);
        holder.viewCount = (TextView) view.findViewById(R.id.view_count);
    }
    /**
     * Caches the views of one nationwide row, and is stored as the row's tag.
     */
    private class DubArtViewHolder{
        public ImageView avatar;
        public TextView name;
        public TextView school;
        public Button attention;
        public TextView issueTime;
        public TextView courseTitle;
        public ImageView courseCover;
        public TextView viewCount;
    }

    /**
     * The follow tasks call this with the user id as an Integer. An id missing from followStates
     * is ignored; otherwise 1 - v turns 0 into 1 or 1 into 0. Only the visible pager is redrawn,
     * and other tabs show the change when next bound.
     */
    @Override
    public void onAttentionChanged(Object cur) {
        if (followStates.containsKey((Integer) cur)) {
            followStates.put((Integer) cur, 1 - followStates.get((Integer) cur));
            pagers.get(currentTab).notifyDataSetChanged();
        }
    }

    /**
     * With the header at position 0, list position p maps to data index p - 1. For three items,
     * positions 1 to 3 open items 0 to 2, and position 4 or above is ignored.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // position 0 is the pull-to-refresh header
            if(position == 0) return;
            // Positions past the data are ignored.
            if(position > pagers.get(currentTab).dataList.size()) return;
            startActivity(FZShowDubActivity.createIntent(pagers.get(currentTab).dataList.get(position - 1).getId()));
        }
    };

    /**
     * Binds nearby-tab rows with the same layout and click wiring as nationwide rows. The school
     * line instead shows the distance from the stored coordinates, with a location icon beside it.
     */
    class NearListAdapter implements SimpleListAdapter.ViewBinder<DubbingArt>{
        @Override
        public int getCount(List<DubbingArt> data) {
            return data.size();
        }

        @Override
        public View getView(List<DubbingArt> data, int position, View convertView, ViewGroup parent) {
            NearHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_dub_art, null);
                holder = new NearHolder();
                bindViews(convertView, holder);
                convertView.setTag(holder);
            }else {
                holder = (NearHolder) convertView.getTag();
            }
            DubbingArt item = data.get(position);
            holder.name.setText(item.nickname);
            // The distance uses the device coordinates stored by onLocationInfoCallback together
            // with the item's lon and lat fields.
            holder.school.setText(ViewUtils.getDistance(LatestDubArtActivity.this, latitude, longitude, item.lon, item.lat));
            // setCompoundDrawables draws with the drawable's own bounds, so the 10 by 14 dp bounds
            // must be set before attaching it.
            LatestDubArtActivity.this.locationIcon.setBounds(0, 0, ViewUtils.dp2px(10), ViewUtils.dp2px(14));
            holder.school.setCompoundDrawables(LatestDubArtActivity.this.locationIcon, null, null, null);
            holder.school.setCompoundDrawablePadding(ViewUtils.dp2px(5));
            holder.viewCount.setText("" + item.views);
            try {
                holder.issueTime.setText(DateFormatter.format(item.create_time).substring(0, 5));
            } catch (Exception e) {
                holder.issueTime.setText(DateFormatter.format(item.create_time));
            }
            holder.courseTitle.setText(LatestDubArtActivity.this.getResources().getString(R.string.text_publish_left) + item.course_title + LatestDubArtActivity.this.getResources().getString(R.string.text_publish_right));
            ImageLoader.getInstance().loadImage(LatestDubArtActivity.this, holder.courseCover, item.pic);
            holder.courseCover.setTag(R.id.tag_click, item);
            holder.courseCover.setOnClickListener(LatestDubArtActivity.this);
            ImageLoader.getInstance().loadCircleImage(LatestDubArtActivity.this, holder.avatar, item.avatar);
            holder.avatar.setTag(R.id.tag_click, item);
            holder.avatar.setOnClickListener(LatestDubArtActivity.this);
            holder.attention.setTag(item);
            holder.attention.setOnClickListener(LatestDubArtActivity.this);

            // Same follow-state rules as the nationwide rows: the stored state overrides, and the
            // button is hidden on the user's own works.
            if (followStates.containsKey(item.uid)) {
                item.is_following = followStates.get(item.uid);
            }
            if (item.is_following == 1) {
                if (item.is_follow == 1) {
                    holder.attention.setText(getResources().getString(R.string.btn_text_attention_eachother));
                } else {
                    holder.attention.setText(getResources().getString(R.string.btn_text_attentioned));
                }
                holder.attention.setBackgroundResource(R.drawable.bg_attentioned);
            } else {
                holder.attention.setText(getResources().getString(R.string.text_attention));
                holder.attention.setBackgroundResource(R.drawable.bg_attentions);
            }
            if (item.uid == LoginManager.getInstance().getUser().uid) {
                holder.attention.setVisibility(View.INVISIBLE);
            } else {
                holder.attention.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
        private class NearHolder{
            public ImageView avatar;
            public TextView name;
            public TextView school;
            public Button attention;
            public TextView issueTime;
            public TextView courseTitle;
            public ImageView courseCover;
            public TextView viewCount;
        }
        private void bindViews(View view, NearHolder holder) {
            holder.avatar = (ImageView) view.findViewById(R.id.avatar);
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.school = (TextView) view.findViewById(R.id.school);
            holder.issueTime = (TextView) view.findViewById(R.id.issue_time);
            holder.courseTitle = (TextView) view.findViewById(R.id.course_title);
            holder.courseCover = (ImageView) view.findViewById(R.id.course_cover);
            holder.viewCount = (TextView) view.findViewById(R.id.view_count);
            holder.attention = (Button) view.findViewById(R.id.attention);
        }
    }

    /**
     * Binds follow-tab rows, which add a praise icon and a praise count to the common row.
     */
    class PraiseListAdapter implements SimpleListAdapter.ViewBinder<DubbingArt> {

        @Override
        public int getCount(List<DubbingArt> data) {
            return data.size();
        }

        @Override
        public View getView(List<DubbingArt> data, int position, View convertView, ViewGroup parent) {
            PraiseHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_dub_art, null);
                holder = new PraiseHolder();
                bindViews(convertView, holder);
                convertView.setTag(holder);
            }else {
                holder = (PraiseHolder) convertView.getTag();
            }
            DubbingArt item = data.get(position);
            holder.name.setText(item.nickname);
            String area = AreaFormatter.format(item.area);
            String school = item.school_str;
            String profile = area + (area.length() > 0 && school!=null && school.length() > 0 ? "·" : "") + (school != null ? school : "");
            holder.school.setText(profile);
            holder.viewCount.setText("" + item.views);
            holder.praiseCount.setText("" + item.supports);
            // The count text is written and then hidden on every bind, which overrides the VISIBLE
            // set in bindViews, so only the praise icon shows.
            holder.praiseCount.setVisibility(View.GONE);
            try {
                holder.issueTime.setText(DateFormatter.format(item.create_time).substring(0, 5));
            } catch (Exception e) {
                holder.issueTime.setText(DateFormatter.format(item.create_time));
            }
            holder.courseTitle.setText(getResources().getString(R.string.text_publish_left) + item.course_title + getResources().getString(R.string.text_publish_right));
            ImageLoader.getInstance().loadImage(LatestDubArtActivity.this, holder.courseCover, item.pic);
            holder.courseCover.setTag(R.id.tag_click, item);
            holder.courseCover.setOnClickListener(LatestDubArtActivity.this);
            ImageLoader.getInstance().loadCircleImage(LatestDubArtActivity.this, holder.avatar, item.avatar);
            holder.avatar.setTag(R.id.tag_click, item);
            holder.avatar.setOnClickListener(LatestDubArtActivity.this);
            holder.praise.setTag(item);
            holder.praise.setOnClickListener(LatestDubArtActivity.this);
            // The praise icon's selected state and the count colour follow is_support, which
            // onClick sets to 1 before the request completes.
            if (item.is_support == 1) {
                holder.praise.setSelected(true);
                holder.praiseCount.setTextColor(getResources().getColor(R.color.c1));
            } else {
                holder.praise.setSelected(false);
                holder.praiseCount.setTextColor(getResources().getColor(R.color.c5));
            }
            return convertView;
        }

        private class PraiseHolder {
            public ImageView avatar;
            public TextView name;
            public TextView school;
            public ImageView praise;
            public TextView issueTime;
            public TextView courseTitle;
            public ImageView courseCover;
            public TextView viewCount;
            public TextView praiseCount;
        }

        private void bindViews(View view, PraiseHolder holder) {
            holder.avatar = (ImageView) view.findViewById(R.id.avatar);
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.school = (TextView) view.findViewById(R.id.school);
            holder.praise = (ImageView) view.findViewById(R.id.praise);
            // Praise views are switched to VISIBLE only in this binder; the other two binders
            // never touch them.
            holder.praise.setVisibility(View.VISIBLE);
            holder.issueTime = (TextView) view.findViewById(R.id.issue_time);
            holder.courseTitle = (TextView) view.findViewById(R.id.course_title);
            holder.courseCover = (ImageView) view.findViewById(R.id.course_cover);
            holder.viewCount = (TextView) view.findViewById(R.id.view_count);
            holder.praiseCount = (TextView) view.findViewById(R.id.praise_count);
            holder.praiseCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends one praise request without a progress indicator. onResult ignores the response, so the
     * count and flag set in onClick stay as they are.
     */
    private class PraiseTask extends BaseTask<Result> {

        private DubbingArt art;

        protected PraiseTask(Context context, DubbingArt art) {
            super(context);
            this.art = art;
            setShowProgress(false);
        }

        @Override
        protected Result loadResult() throws Exception {
            // The work id and the author's uid are both sent as strings.
            Result result = ApiClient.getInstance().supportDubbingArt(art.id + "", art.uid + "");
            return result;
        }

        @Override
        protected void onResult(Result result) {

        }
    }

    /**
     * Stores the coordinates and reloads the nearby pager at index 1, which relies on initTabs
     * having already filled pagers. Until this runs, the nearby loader returns empty pages.
     */
    @Override
    public void onLocationInfoCallback(String message, FZLocationInfo info) {
        this.latitude = info.getLatitude();
        this.longitude = info.getLongitude();
        pagers.get(1).refresh();

        pagers.get(1).load();
    }



}

/*
 * Shows a paged list of one group member's dubbing shows, headed by a row with that member's
 * avatar, nickname, last activity time and check-in total. The member data arrives as a serialized
 * GroupDayTopInfo extra set by createIntent, and its uid feeds both the page requests and the
 * avatar link. initData sets the layout, initView reads the extras and builds the list helper,
 * bindListeners places the helper's view into the layout, and onInitComplete triggers the first
 * load; each step relies on what the previous one created. Tapping a show opens its playback
 * screen, and tapping the title opens a warning dialog.
 */
package com.prilavex.peiyin.im.view.imgroup;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseInitActivity;
import com.prilavex.peiyin.group.wrapper.GroupDayTopInfo;
import com.prilavex.peiyin.group.wrapper.PersonDayShowCourse;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.TimeUtil;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.PullToRefreshListViewLayoutHelper2;
import com.prilavex.peiyin.view.SimpleAlertDialog;

import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.dub.activity.FZShowDubActivity;

/**
 * 群配音页面
 *
 */
public class GroupPersonDubbingListActivity extends BaseInitActivity implements  AdapterView.OnItemClickListener {

    private String groupId;
    private int uid;
    private String shownumText;
    private PullToRefreshListViewLayoutHelper2<PersonDayShowCourse> listHelper;
    private GroupPersonAdapter personAdapter;
    private GroupDayTopInfo topInfo;

    /**
     * Supplies pages to the list helper from the network; getCursor returns 0 for every item, so
     * paging depends only on the page number.
     */
    private PullToRefreshListViewLayoutHelper2.IHepler<PersonDayShowCourse> dataSource = new PullToRefreshListViewLayoutHelper2.IHepler<PersonDayShowCourse>() {
        @Override
        public int getCursor(PersonDayShowCourse item) {
            return 0;
        }

        @Override
        public List<PersonDayShowCourse> loadPage(int pagenum, int cursor, int numPerPage) throws Exception {
            // The page number becomes a start offset: page 2 with 20 per page asks for items
            // starting at offset 40.
            return NetInterface.getInstance().getPersonDayShowCourses(groupId, pagenum * numPerPage, numPerPage, uid);
        }
    };

    private void showErrorDialog() {
        // The dialog has a null title and a single button, so only the warning text is shown.
        SimpleAlertDialog dialog = new SimpleAlertDialog(self, null, getString(R.string.group_person_warning_txt));
        dialog.showSingleButton();
        dialog.show();
    }

    @Override
    public void onInitComplete() {
        // Starts the first page load, which needs listHelper to have been built in initView.
        listHelper.loadIfNeeded();
    }

    @Override
    public void initData() {
        setContentView(R.layout.activity_group_person_dubbing_list);

    }

    @Override
    public void bindListeners() {
        listHelper.setOnItemClickListener(this);
        listHelper.addRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
            }
        });
        // Sets the text shown when no shows are loaded.
        listHelper.showError(getResources().getString(R.string.there_no_data), 0);
        LinearLayout mainLayout = (LinearLayout)findViewById(R.id.group_person_list_layout);
        mainLayout.addView(listHelper.getRootView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            groupId = intent.getStringExtra("group_Id");
            topInfo = (GroupDayTopInfo)intent.getSerializableExtra("top_info");
            // Converting shownum to text lets it fill the title's format placeholder below.
            shownumText = topInfo.shownum + "";
            uid = topInfo.uid;
        }
        titleView.setText(getString(R.string.dubbing_ablum, shownumText));
        Drawable imgDown = getResources().getDrawable(R.drawable.ic_message);
        if (imgDown != null) {
            // Both bounds use the same width dimension, giving a square icon; setCompoundDrawables
            // draws nothing unless bounds are set.
            imgDown.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.message_drawable_width),
                    getResources().getDimensionPixelSize(R.dimen.message_drawable_width));
            titleView.setCompoundDrawables(null, null, imgDown, null);
        }
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showErrorDialog();
            }
        });
        // The header reuses the member item layout and is filled from topInfo, so topInfo must
        // already be read above.
        View header = LayoutInflater.from(this).inflate(R.layout.item_group_person, null);
        bindHeader(header);
        personAdapter = new GroupPersonAdapter(this);
        listHelper = new PullToRefreshListViewLayoutHelper2<PersonDayShowCourse>(self, personAdapter, dataSource);
        listHelper.addHeader(header, AppUtils.dpToPx(60));
        // Color 0 is fully transparent, so no divider shows between rows.
        listHelper.getListView().setDivider(new ColorDrawable(0));
    }

    private void bindHeader(View header) {
        ImageView avatar = (ImageView)header.findViewById(R.id.group_person_avatar);
        TextView nickname = (TextView)header.findViewById(R.id.group_person_nickname);
        TextView date = (TextView)header.findViewById(R.id.group_person_date);
        TextView describe = (TextView)header.findViewById(R.id.group_person_describe);

        // The avatar click goes to this activity's onClick, which opens the member's home page
        // using uid.
        avatar.setOnClickListener(this);
        nickname.setText(topInfo.nickname);
        // lasttime is shown relative to now rather than as a fixed date.
        date.setText(TimeUtil.formatRelativeTime(self, topInfo.lasttime));
        describe.setText(getString(R.string.check_in_total, topInfo.dailyliveness));

        ImageLoadHelper.getImageLoader().loadImage(self, avatar, topInfo.avatar);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.group_person_avatar:
                startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(self, uid + ""));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // List positions place two rows ahead of the first show, so position 2 maps to adapter
        // item 0; a show opens only when the item is non-null.
        PersonDayShowCourse courseItem = personAdapter.getItem(i - 2);
        if (courseItem != null) {
            startActivity(FZShowDubActivity.newTypeIntent(courseItem.id, "group_show"));
        }
    }

    /**
     * The extra keys must match those read in initView, which reads fields from topInfo.
     */
    public static Intent createIntent(Context context, String groupId, GroupDayTopInfo topInfo) {
        Intent intent = new Intent(context, GroupPersonDubbingListActivity.class);
        intent.putExtra("group_Id", groupId);
        intent.putExtra("top_info", topInfo);
        return intent;
    }

    @Override
    public void onStart(){
        super.onStart();
    }
}

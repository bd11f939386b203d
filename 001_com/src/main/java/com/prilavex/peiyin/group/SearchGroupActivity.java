/*
 * Runs a group search screen that first shows hot keywords and then a paged list of matching
 * groups. On init a GetHotKeysTask fetches the keywords, and onLoadFinished lays them out as
 * tappable tags. Typing a term, pressing the search key, tapping the search icon or tapping a tag
 * stores the term in keyword and calls showSearchResult, which hides the tags and resets the
 * paging helper. The helper pages through loadItems and draws rows with getView, and clearing the
 * text box brings the tags back. Tapping a row opens one of two group detail screens, chosen by
 * the group's gtype.
 */
package com.prilavex.peiyin.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseInitActivity;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.group.groupCreating.AutoNextLineLayout;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.LoadMoreListViewHelper;
import com.prilavex.peiyin.view.adapter.BaseListAdapterWithGetViewInterface;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import refactor.business.group.activity.FZGroupSimpleDetailActivity;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZToast;

public class SearchGroupActivity extends BaseInitActivity implements OnLoadFinishListener, BaseListAdapterWithGetViewInterface.GetCountAndView<GroupImConversation>, LoadMoreListViewHelper.ILoadMore,
        AdapterView.OnItemClickListener {
    @BindView(R.id.iv_search) ImageView ivSearch;
    @BindView(R.id.iv_ico_search) ImageView ivIcoSearch;
    @BindView(R.id.tv_search) TextView tvSearch;
    @BindView(R.id.et_search) EditText etSearch;
    @BindView(R.id.autoNextLineLayout) AutoNextLineLayout autoNextLineLayout;
    @BindView(R.id.tv_hot_search) TextView tvHotSearch;
    @BindView(R.id.tv_no_data) TextView tvNoData;
    @BindView(R.id.v_no_data) View vNoData;
    @BindView(R.id.lv_groups) ListView lvGroups;

    /**
     * Current search term; loadItems reads it for every page, so it must be set before the paging
     * helper is reset.
     */
    private String keyword;
    private LoadMoreListViewHelper<GroupImConversation> loadMoreHelper;
    private LayoutInflater inflater;

    /**
     * Puts the tapped tag's text into the search box and searches for it right away, with no trim
     * or empty check.
     */
    private View.OnClickListener hotKeyClickListener = new View.OnClickListener() {

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            keyword = ((TextView) v).getText().toString();
            etSearch.setText(keyword);
            showSearchResult();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Swaps the hot keyword area for the result list and resets the paging helper so results start
     * over for the new keyword.
     */
    private void showSearchResult() {
        tvHotSearch.setVisibility(View.GONE);
        autoNextLineLayout.setVisibility(View.GONE);
        tvNoData.setVisibility(View.GONE);
        loadMoreHelper.reset();
        lvGroups.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInitComplete() {
        // Starts the hot keyword request; its result comes back through onLoadFinished under the
        // tag "GetHotKeysTask".
        new GetHotKeysTask(self).execute();
    }

    @Override
    public void initData() {
        super.initData();
        setContentView(R.layout.activity_search_group);
        ButterKnife.bind(this);
    }

    @Override
    public void bindListeners() {
        titleView.setText(R.string.find_group);
        // Hides the static search icon and label and shows the editable box and clickable search
        // icon in their place.
        ivIcoSearch.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        ivSearch.setVisibility(View.VISIBLE);
        etSearch.setVisibility(View.VISIBLE);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed; other editor actions return false
                // and get default handling. The text is trimmed first, so "  " becomes empty and
                // shows a toast instead of a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = etSearch.getText().toString().trim();
                    if (keyword.length() == 0) {
                        FZToast.show(self, R.string.keyword_can_not_be_empty);
                    } else {
                        showSearchResult();
                    }
                    return true;
                }
                return false;
            }
        });
        ivSearch.setOnClickListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box fully restores the hot keyword view and hides both the list and
                // the empty view; non-empty edits change nothing until a search is started.
                if (s.length() == 0) {
                    tvHotSearch.setVisibility(View.VISIBLE);
                    autoNextLineLayout.setVisibility(View.VISIBLE);
                    vNoData.setVisibility(View.GONE);
                    lvGroups.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        lvGroups.setOnItemClickListener(this);
        // Built last, after the list's click listener, and this activity serves as loader, row
        // view source and load-more callback.
        loadMoreHelper = new LoadMoreListViewHelper<>(self, this, this, lvGroups);
    }

    @Override
    public boolean initParams() {
        // make sure the database helper is created
        DataBaseHelper.getInstance();
        // getView relies on this inflater, so the inflater must exist before any row is drawn.
        inflater = LayoutInflater.from(self);
        return true;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only the search icon starts a search; the tracking call below runs for every click.
        if (v.getId() == R.id.iv_search) {
            keyword = etSearch.getText().toString().trim();
            if (keyword.length() == 0) {
                FZToast.show(self, R.string.keyword_can_not_be_empty);
            } else {
                showSearchResult();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onLoadFinished(String tag, Object result) {
        // A null result is ignored, so a failed hot keyword request leaves the tag area empty.
        if (result == null) {
            return;
        }
        // The tag matches the string the hot keyword task passes to its base constructor, which
        // tells this result apart from others.
        if ("GetHotKeysTask".equals(tag)) {
            List<String> tags = (List<String>) result;
            autoNextLineLayout.addTextViews(tags, hotKeyClickListener);
        }
    }

    @Override
    public List<GroupImConversation> loadItems(int page, long cursor, int pageSize) throws Exception {
        // Converts the page number to an item offset: page 2 with pageSize 20 asks the server for
        // 20 groups starting at offset 40.
        return netInterface.searchGroups(keyword, (page) * pageSize, pageSize);
    }

    @Override public int getCount(List<GroupImConversation> datas) {
        return datas.size();
    }

    @SuppressLint("InflateParams")
    @Override public View getView(List<GroupImConversation> datas, int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates and caches child views only for a new row; recycled rows reuse the holder
        // stored in their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group_with_fans, null);
            holder = new ViewHolder();
            holder.ivHead = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.ivBadge = (ImageView) convertView.findViewById(R.id.iv_badge);
            holder.tvBadge = (TextView) convertView.findViewById(R.id.tv_badge);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvInfo = (TextView) convertView.findViewById(R.id.tv_info);
            holder.tvMemberCount = (TextView) convertView.findViewById(R.id.tv_member_count);
            holder.tvLiveness = (TextView) convertView.findViewById(R.id.tv_liveness);
            holder.vDivider = convertView.findViewById(R.id.v_divider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GroupImConversation item = datas.get(position);
        ImageLoadHelper.getImageLoader().loadImage(self, holder.ivHead, item.getHeadUrl(), self.getResources().getDimensionPixelSize(R.dimen.dp_110), R.drawable.no_profile_head_icon,
                R.drawable.no_profile_head_icon);
        holder.tvName.setText(item.getName());
        holder.tvInfo.setText(item.getInfo());
        // Formats the member count from the group's current and maximum member numbers.
        holder.tvMemberCount.setText(getString(R.string.group_member_count, item.getCur_num(), item.getMaxNum()));
        // The badge and divider are hidden on every bind so a recycled row never shows them.
        holder.ivBadge.setVisibility(View.GONE);
        holder.tvBadge.setVisibility(View.GONE);
        holder.vDivider.setVisibility(View.GONE);
        holder.tvLiveness.setText(String.valueOf(item.weekliveness));

        return convertView;
    }

    /**
     * Returns 0 for every item.
     */
    public int getItemViewType(GroupImConversation t) {
        int type = 0;

        return type;
    }

    /**
     * Returns getItemViewType, so every item's cursor is 0; loadItems pages by offset and ignores
     * the cursor.
     */
    @Override public int getCursor(Object t) {
        return getItemViewType((GroupImConversation) t);
    }

    /**
     * Shows or hides the empty-result view; tvNoData is left as showSearchResult set it.
     */
    @Override public void setEmpty(boolean isEmpty) {
        if (isEmpty) {
            vNoData.setVisibility(View.VISIBLE);
        } else {
            vNoData.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the clicked group from the helper's own item list at the same position.
        if (!loadMoreHelper.getItems().isEmpty()) {
            GroupImConversation group = loadMoreHelper.getItems().get(position);
            // gtype 1 opens a detail screen by group id alone; any other value passes the whole
            // group object in an intent.
            if (group.gtype == 1) {
                FZOriginJump jump = FZGroupSimpleDetailActivity.createJump(self);
                jump.setGroupId(group.getId());
                jump.start();
            } else {
                Intent intent = GroupSimpleDetailAcitity.createIntentForGroup(self, group);
                startActivity(intent);
            }
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    public class ViewHolder {
        ImageView ivHead;
        ImageView ivBadge;
        TextView tvBadge;
        TextView tvName;
        TextView tvInfo;
        TextView tvMemberCount;
        TextView tvLiveness;
        View vDivider;

        ViewHolder() {
        }
    }

    /**
     * Runs the hot keyword request through ProgressTask with the false flag and passes its result
     * back to the activity.
     */
    public class GetHotKeysTask extends ProgressTask {
        public GetHotKeysTask(Context context) {
            super(context, false, "GetHotKeysTask");
        }

        @Override public Object requestData() throws Exception {
            return loadHotKeys();
        }

        /**
         * Routes the result to onLoadFinished with this task's tag, where a null result is
         * dropped.
         */
        @Override public void notifyListener(Object result) {
            showHotKeys((List<String>) result);
        }

        public List<String> loadHotKeys() throws Exception {
            return SearchGroupActivity.this.netInterface.getHotKeywords();
        }

        public void showHotKeys(List<String> tags) {
            SearchGroupActivity.this.onLoadFinished(tag, tags);
        }
    }
}

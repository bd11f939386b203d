/*
 * Shows the groups of one group type as a paged list that can be filtered by a single tag.
 * onCreate reads the GroupType from the launching intent and builds two copies of the tag header:
 * one is the list's first row, the other is pinned above the list and shown once that row scrolls
 * away. Both tag layouts report choices to one shared listener, which stores the chosen tag and
 * refreshes the pager. The pager then calls loadConversations for each page, which queries
 * ApiClient with the stored tag, and renders rows through getView.
 */
package com.prilavex.peiyin.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.StatisticsAgent;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.group.groupCreating.AutoNextLineLayout;
import com.prilavex.peiyin.group.groupCreating.GroupTag;
import com.prilavex.peiyin.group.groupCreating.GroupTempBean;
import com.prilavex.peiyin.group.groupCreating.GroupType;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.prilavex.peiyin.net.ApiClient;
import com.prilavex.peiyin.util.PreferenceUtil;
import com.prilavex.peiyin.util.ViewUtils;
import com.prilavex.peiyin.util.image.ImageLoader;
import com.prilavex.peiyin.view.AppLog;
import com.prilavex.peiyin.view.DubArtPager;
import com.prilavex.peiyin.view.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagGroupsActivity extends BaseActivity implements View.OnClickListener, AutoNextLineLayout.GroupTagsListener, AutoNextLineLayout.TagsListener, CommonAdapter.ItemViewProvider<GroupImConversation>, DubArtPager.DataSource<GroupImConversation> {

    private Context context;
    private GroupType groupType;

    private DubArtPager<GroupImConversation> conversationAdapter;
    private LayoutInflater inflater;

    /**
     * Id of the chosen tag sent to the server with each page request; 0 is also the value stored
     * when a tag is deselected.
     */
    private int selectedTagId;
    private GroupTag allTag;
    /**
     * Holds at most one tag, because the listener always clears the list before adding to it.
     */
    private List<GroupTag> selectedTags = new ArrayList<GroupTag>();
    public static Map<GroupTag, View> tagViews = new HashMap<GroupTag, View>();
    public static Map<GroupTag, View> tagHeaderViews = new HashMap<GroupTag, View>();
    private int[] rankIcons = new int[] {R.drawable.ic_rank_1, R.drawable.ic_rank_2, R.drawable.ic_rank_3};

    @Bind(R.id.list) public ListView lvGroupAndTag;
    @Bind(R.id.ll_create_group) public LinearLayout llCreateGroup;
    @Bind(R.id.rel_tag_rootview) public RelativeLayout relTagHeadDown;
    private View tagsHeader;
    private AutoNextLineLayout tagsLayout;
    /**
     * Second copy of the tag header, placed in relTagHeadDown outside the list so it can stay
     * visible while the list scrolls.
     */
    private View ishowTagHeader;
    private AutoNextLineLayout ishowTagsLayout;
    private RelativeLayout ishowTagLayout;
    private TextView allTagText;
    private TextView ishowTagAllText;
    /**
     * Handles the choice of a tag in either tag layout.
     */
    private AutoNextLineLayout.MyChoiceListener tagSelectListener = new AutoNextLineLayout.MyChoiceListener() {

        @Override
        public void onChoice(GroupTag tag) {
            // A choice of 1 means the tag has just been selected: it replaces any earlier
            // selection and is reported to statistics. Any other value clears the filter.
            if (tag.choice == 1) {
                selectedTagId = tag.id;
                selectedTags.clear();
                selectedTags.add(tag);
                trackTagSelection(tag.name);
            } else {
                selectedTagId = 0;
                selectedTags.clear();
            }
            // The pinned header's label takes the tag's name on both selection and deselection.
            if (ishowTagAllText != null) {
                ishowTagAllText.setText(tag.name);
            }
            // Reloads the list from the first page, so the new selectedTagId reaches
            // loadConversations.
            conversationAdapter.refresh();
        }

    };

    /**
     * The extra key must match the one readGroupType reads, or the activity finishes right after
     * it opens.
     */
    public static Intent newIntent(Context context, GroupType groupType) {
        Intent intent = new Intent(context, TagGroupsActivity.class);
        intent.putExtra("group_type", groupType);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tag_groups);
        // Binding must come after setContentView so the views exist, and before setupViews, which
        // uses lvGroupAndTag and relTagHeadDown.
        ButterKnife.bind(this);

        // Without a group type nothing can be loaded, so the activity closes before any view setup
        // that would dereference groupType.
        if (!readGroupType()) {
            finish();
        } else {
            setupViews();
        }
    }

    /**
     * Returns false when the intent carries no group type; in that case inflater stays unset,
     * which is harmless only because setupViews is then skipped.
     */
    private boolean readGroupType() {
        context = this;
        groupType = (GroupType) getIntent().getSerializableExtra("group_type");
        if (groupType == null) {
            return false;
        }
        inflater = LayoutInflater.from(context);
        return true;
    }

    /**
     * Order matters: setupHeaderView inserts the "all" tag into groupType.tag before
     * setupIshowTagView hands the same list to the pinned header.
     */
    private void setupViews() {
        titleText.setText(groupType.name);
        setupHeaderView();
        setupIshowTagView();
        setupListView();
    }

    /**
     * Builds the tag header that scrolls with the list as its first row.
     */
    private void setupHeaderView() {
        tagsHeader = inflater.inflate(R.layout.header_tag_group, null);
        tagsLayout = (AutoNextLineLayout) tagsHeader.findViewById(R.id.tags);
        allTagText = (TextView) tagsHeader.findViewById(R.id.tv_all_tag);
        // This copy hides the "all" label text; only the pinned copy uses that label to show the
        // current tag.
        allTagText.setVisibility(View.GONE);
        tagsLayout.setVisibility(View.VISIBLE);
        tagsLayout.setGroupTagsListener(this);
        // Being a header, this view takes list position 0, which shifts every group row down by
        // one.
        lvGroupAndTag.addHeaderView(tagsHeader);
        setupTagsLayout();
    }

    /**
     * Builds the pinned copy of the tag header: a clickable row that opens to show the tags.
     */
    public void setupIshowTagView() {
        ishowTagHeader = inflater.inflate(R.layout.header_tag_group, null);
        ishowTagsLayout = (AutoNextLineLayout) ishowTagHeader.findViewById(R.id.tags);
        ishowTagAllText = (TextView) ishowTagHeader.findViewById(R.id.tv_all_tag);
        ishowTagLayout = (RelativeLayout) ishowTagHeader.findViewById(R.id.rel_ishow_tag);
        ishowTagLayout.setVisibility(View.VISIBLE);
        // Clicking the row reaches onClick, which expands the tag list and hides the row.
        ishowTagLayout.setOnClickListener(this);
        // The layout hands each tag TextView back here so the click is routed into its own
        // onClick.
        ishowTagsLayout.setGetTv(new AutoNextLineLayout.GetTvListener() {

            @Override
            public void onGetTv(TextView trv) {
                ishowTagsLayout.onClick(trv);
            }
        });
        relTagHeadDown.addView(ishowTagHeader);
        ishowTagsLayout.setGroupTagsListener(this);
        // The marker string is what onTagClicked later uses to tell this layout's clicks from the
        // list header's.
        ishowTagsLayout.setTags(groupType.tag, "NEWAUTONEXTLINELAYOUT");
        // Single-select mode lets only one tag be chosen here, matching the single-entry
        // selectedTags.
        ishowTagsLayout.setSingleSelectable(true);
        ishowTagsLayout.setTagsListener(this);
        ishowTagsLayout.setMyChoiceListener(tagSelectListener);
    }

    @Override
    public void onTagClicked(TextView v, String str) {
        // Sends the click back to whichever layout was registered with this marker; any other
        // marker is ignored.
        if ("AUTONEXTLINELAYOUT".equals(str)) {
            tagsLayout.clickTag(v);
        } else if ("NEWAUTONEXTLINELAYOUT".equals(str)) {
            ishowTagsLayout.clickTag(v);
        }
    }

    private void setupListView() {
        // The activity acts as both row provider and data source, so the pager calls back into
        // getView, getCount and loadConversations.
        conversationAdapter = new DubArtPager<GroupImConversation>(context, this,
                this, lvGroupAndTag);
        lvGroupAndTag.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                // the first row is the tag header
                int position = itemPosition - 1;
                // Position 0 is the header and gives -1 here; isValidIndex also keeps the index
                // within the loaded data before a group opens.
                if (position >= 0 && PreferenceUtil.isValidIndex(conversationAdapter.getData(), position)) {
                    GroupImConversation conversation = conversationAdapter
                            .getData().get(position);
                    Intent intent = GroupSimpleDetailAcitity
                            .newIntent(context, conversation);
                    startActivity(intent);
                }
            }
        });
        // Shows the pinned tag bar only while the in-list header is scrolled off screen, so the
        // tags are always within reach.
        conversationAdapter.setOnFirstVisibleListener(new DubArtPager.OnFirstVisibleListener() {

            @Override
            public void onFirstVisibleChanged(int firstVisiblePosition) {
                // Index 0 is the in-list tag header, so the pinned copy would only duplicate it.
                if (firstVisiblePosition == 0) {
                    relTagHeadDown.setVisibility(View.GONE);
                } else {
                    relTagHeadDown.setVisibility(View.VISIBLE);
                    // Each time the pinned bar appears it is collapsed to the single row, even if
                    // it was expanded earlier.
                    ishowTagLayout.setVisibility(View.VISIBLE);
                    ishowTagsLayout.setVisibility(View.GONE);
                }
            }
        });
        // A transparent divider hides the lines between rows.
        lvGroupAndTag.setDivider(new ColorDrawable(0));
    }

    /**
     * Set up tags layout.
     */
    private void setupTagsLayout() {
        // With no tags the header's tag area is hidden and no "all" tag is added, so the pinned
        // header gets the same null or empty list.
        if (groupType.tag == null || groupType.tag.size() == 0) {
            tagsLayout.setVisibility(View.GONE);
            return;
        }
        // dp2px turns 8 dp into pixels for the current screen density.
        tagsLayout.setViewMargin(ViewUtils.dp2px(8));
        allTag = new GroupTag(0, getString(R.string.text_all), 1);
        // The "all" tag is put at index 0 of the group type's own tag list, so both layouts show
        // it first.
        groupType.tag.add(0, allTag);
        tagsLayout.setGetTv(new AutoNextLineLayout.GetTvListener() {

            @Override
            public void onGetTv(TextView trv) {
                tagsLayout.onClick(trv);
            }
        });
        // The "AUTONEXTLINELAYOUT" marker routes this layout's tag clicks back to tagsLayout in
        // onTagClicked.
        tagsLayout.setTags(groupType.tag, "AUTONEXTLINELAYOUT");
        tagsLayout.setSingleSelectable(true);
        tagsLayout.setTagsListener(this);
        tagsLayout.setMyChoiceListener(tagSelectListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Builds a creation request from the current group type and tag selection and runs it
            // as a CreateGroupTask.
            case R.id.create_group:
                GroupTempBean bean = new GroupTempBean();
                bean.groupType = groupType;
                // The bean shares the selectedTags list object itself, so it holds whatever tag is
                // selected at this moment.
                bean.groupTag = selectedTags;
                new CreateGroupTask(context, bean).execute();
                break;
            case R.id.rel_ishow_tag:
                // Expands the pinned header only when it is collapsed, swapping the row for the
                // full tag list.
                if (ishowTagsLayout.getVisibility() == View.GONE) {
                    ishowTagsLayout.setVisibility(View.VISIBLE);
                    ishowTagLayout.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public int getCount(List<GroupImConversation> data) {
        // Every loaded conversation gives exactly one row.
        return data.size();
    }

    @Override
    public int getItemId(GroupImConversation item) {
        return 0;
    }

    /**
     * Sends a statistics event only for tag names that match a known pair of group type and tag,
     * both compared with localized strings. For example, the exam type with the CET 4/6 tag logs
     * event "group_findgroup_exam" with label "CET4-6". Names that match nothing log no event.
     */
    private void trackTagSelection(String name) {
        // The group type name picks the event id; the tag name then picks the label within that
        // group.
        if (getString(R.string.text_work_race).equals(groupType.name)) {
            if (getString(R.string.text_business_english).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_officeworker", "click", "business_English");
            } else if (getString(R.string.text_dailylife).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_officeworker", "click", "spoken_English");
            } else if (getString(R.string.text_company).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_officeworker", "click", "Industry_English");
            } else if (getString(R.string.text_other).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_officeworker", "click", "other");
            }
        } else if (getString(R.string.text_beikaodang).equals(groupType.name)) {
            if (getString(R.string.text_CET46).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_exam", "click", "CET4-6");
            } else if (getString(R.string.text_TEM48).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_exam", "click", "TEM4-8");
            } else if (getString(R.string.text_tofel).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_exam", "click", "Tofel");
            } else if (getString(R.string.text_postgrudate).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_exam", "click", "postgrudate");
            } else if (getString(R.string.text_BEC).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_exam", "click", "BEC");
            } else if (getString(R.string.text_GRE).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_exam", "click", "GRE");
            } else if (getString(R.string.text_interpret).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_exam", "click", "interpret");
            } else if (getString(R.string.text_middle_exam).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_exam", "click", "Middle_exam");
            } else if (getString(R.string.text_other).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_exam", "click", "other");
            }
        } else if (getString(R.string.text_schools).equals(groupType.name)) {
            if (getString(R.string.text_premary).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_school", "click", "grades_chool");
            } else if (getString(R.string.text_middle).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_school", "click", "middle_school");
            } else if (getString(R.string.text_university).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_school", "click", "university");
            } else if (getString(R.string.text_organization).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_school", "click", "train");
            } else if (getString(R.string.text_other).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_school", "click", "other");
            }
        } else if (getString(R.string.text_other).equals(groupType.name)) {
            if (getString(R.string.text_self_hold).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_other", "click", "organize");
            } else if (getString(R.string.text_poem).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_other", "click", "poetry");
            } else if (getString(R.string.text_transform).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_other", "click", "translate");
            } else if (getString(R.string.text_word).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_other", "click", "word");
            } else if (getString(R.string.text_other).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_other", "click", "other");
            }
        } else if (getString(R.string.text_dubbing_movie).equals(groupType.name)) {
            if (getString(R.string.text_english_movie).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_film", "click", "English");
            } else if (getString(R.string.text_america).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_film", "click", "America");
            } else if (getString(R.string.text_qvodAV_movie).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_film", "click", "foreign_film");
            } else if (getString(R.string.text_speech).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_film", "click", "speech");
            } else if (getString(R.string.text_other).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_film", "click", "other");
            }
        } else if (getString(R.string.text_cartoons).equals(groupType.name)) {
            if (getString(R.string.text_child).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_comic", "click", "child");
            } else if (getString(R.string.text_theater).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_comic", "click", "theatre");
            } else if (getString(R.string.text_game).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_comic", "click", "game");
            } else if (getString(R.string.text_manhua).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_comic", "click", "cartoon");
            } else if (getString(R.string.text_other).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_comic", "click", "other");
            }
        } else if (getString(R.string.text_redress_org).equals(groupType.name)) {
            if (getString(R.string.text_america_voice).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_correctvoice", "click", "American_voice");
            } else if (getString(R.string.text_english_voice).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_correctvoice", "click", "English_voice");
            } else if (getString(R.string.text_intonation).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_correctvoice", "click", "intonation");
            } else if (getString(R.string.text_soundmark).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_correctvoice", "click", "phonogram");
            } else if (getString(R.string.text_chenwandu).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_correctvoice", "click", "read");
            } else if (getString(R.string.text_other).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_correctvoice", "click", "other");
            }
        } else if (getString(R.string.text_excise_ears).equals(groupType.name)) {
            if (getString(R.string.text_voa).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_listen", "click", "VOA");
            } else if (getString(R.string.text_bbc).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_listen", "click", "BBC");
            } else if (getString(R.string.text_cnn).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_listen", "click", "CNN");
            } else if (getString(R.string.text_economic_people).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_listen", "click", "economist");
            } else if (getString(R.string.text_daliy_new).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_listen", "click", "Daily_News");
            } else if (getString(R.string.text_other).equals(name)) {
                StatisticsAgent.onEvent("group_findgroup_listen", "click", "other");
            }
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(List<GroupImConversation> data, int position,
                        View convertView, ViewGroup parent) {
        View v;
        ViewHolder holder;
        // ViewHolder pattern: a new row is inflated and its child views looked up once and stored
        // in the row's tag. A recycled row reuses those stored lookups.
        if (convertView == null) {
            v = inflater.inflate(R.layout.adapter_group, null);
            holder = new ViewHolder();
            holder.headImage = (ImageView) v.findViewById(R.id.img_head);
            holder.rankImage = (ImageView) v.findViewById(R.id.img_rank);
            holder.nameText = (TextView) v.findViewById(R.id.tv_name);
            holder.introText = (TextView) v.findViewById(R.id.tv_introduce);
            holder.numberText = (TextView) v.findViewById(R.id.tv_num);
            holder.rankText = (TextView) v.findViewById(R.id.tv_rank);
            holder.livenessText = (TextView) v.findViewById(R.id.tv_liveness);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }

        // Position here counts loaded data only, without the list header, so data.get(position)
        // matches the row.
        GroupImConversation conversation = data.get(position);
        // The head image is loaded with rounded corners using a radius from dimens, and the
        // default group head image is used as both placeholder and error image.
        ImageLoader.getInstance().loadRoundImage(context,
                holder.headImage, conversation.getHeadUrl(),
                context.getResources()
                        .getDimensionPixelSize(
                                R.dimen.space_group_img_radius),
                R.drawable.group_img_grouphead,
                R.drawable.group_img_grouphead);
        holder.nameText.setText(conversation.getName());
        holder.introText.setText(conversation.getInfo());
        // The members line is formatted from a string resource with the current and maximum member
        // counts as arguments.
        holder.numberText.setText(getString(R.string.text_group_member_num,
                conversation.getCur_num(), conversation.getMaxNum()));
        holder.livenessText.setText(String.valueOf(conversation.weekliveness));
        // The rank comes from the row's position in the loaded data, not from a field of the
        // conversation.
        setRankBadge(holder, position);

        return v;
    }

    /**
     * Rank is position + 1, so position 0 shows "1" and position 199 shows "200". From position
     * 200 on, the number is hidden and the image is made invisible, so it still takes up space.
     */
    private void setRankBadge(ViewHolder holder, int position) {
        if (position + 1 > 200) {
            holder.rankImage.setVisibility(View.INVISIBLE);
            holder.rankText.setVisibility(View.GONE);
        } else {
            holder.rankImage.setVisibility(View.GONE);
            holder.rankText.setVisibility(View.VISIBLE);
            holder.rankText.setText(String.valueOf(position + 1));
        }
    }

    /**
     * Caches a row's child views so recycled rows skip the findViewById lookups.
     */
    class ViewHolder {
        ImageView headImage;
        ImageView rankImage;
        TextView nameText;
        TextView introText;
        TextView numberText;
        TextView rankText;
        TextView livenessText;
    }

    /**
     * Called by the pager for each page. The offset is the page index times the page size: with
     * what = 2 and ID_PER_PAGE = 20, groups are requested from offset 40 with a count of 20,
     * filtered by groupType.id and selectedTagId.
     */
    @Override
    public List<GroupImConversation> loadConversations(int what, long loadedMaxId,
                                                       int ID_PER_PAGE) throws Exception {
        AppLog.debug("selectedId", "" + selectedTagId);
        return ApiClient.getInstance().getTagGroups(groupType.id, selectedTagId, what
                * ID_PER_PAGE, ID_PER_PAGE);
    }

    /**
     * Swaps the list for the create-group panel. INVISIBLE rather than GONE keeps the hidden
     * view's space in the layout.
     */
    @Override
    public void showCreateGroup(boolean isCreategroup) {
        if (isCreategroup) {
            lvGroupAndTag.setVisibility(View.INVISIBLE);
            llCreateGroup.setVisibility(View.VISIBLE);
        } else {
            lvGroupAndTag.setVisibility(View.VISIBLE);
            llCreateGroup.setVisibility(View.INVISIBLE);
        }
    }
}

/*
 * Builds the group-creation screen as a list: the header holds a name field and an area row, the
 * rows are the presenter's group types shown as tags, and the footer links to the usage agreement.
 * The toolbar's Next button stays disabled until a tag is picked, an area is shown and the trimmed
 * name is non-empty. updateNextButton rechecks this after each name edit, tag click and area
 * result. The area row opens a city chooser with request 1000, and its result fills the area text
 * and groupItem.area_id. Next validates the name and opens the confirm screen with request 1001,
 * and an OK result from that screen closes the activity.
 */
package refactor.business.group.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.fragment.ChangeRankCityActivity;
import com.prilavex.peiyin.model.City;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.util.AreaCodeUtils;
import com.prilavex.peiyin.util.KeyboardUtils;
import com.pelbelor.commonadapter.CommonAdapter;

import refactor.business.group.activity.FZGroupConfirmActivity;
import refactor.business.group.contract.FZCreateGroupContract;
import refactor.business.group.model.bean.FZGroupConfirmInfo;
import refactor.business.group.model.bean.FZGroupTag;
import refactor.business.group.model.bean.FZGroupType;
import refactor.business.group.model.bean.FZPersonGroup;
import refactor.business.group.view.viewholder.FZCreateGroupTagVH;
import refactor.business.group.view.viewholder.TagClickListener;
import refactor.common.base.AgreementManager;
import refactor.common.base.FZBaseListFragment;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.util.ResUtils;
import refactor.common.util.ViewUtils;

public class FZCreatGroupFragment extends FZBaseListFragment<FZCreateGroupContract.Presenter> implements View.OnClickListener,FZCreateGroupContract.CreateGroupView{

    private View headerView;
    private EditText groupNameInput;
    private View footerView;
    private View areaLayout;
    private ImageView cleanButton;
    private TextView areaText;
    private TextView agreementView;
    private TextView titleView;
    private TextView rightTitleView;
    /**
     * One instance is filled in stages: area_id when a city comes back, then name, category_id and
     * tag_id when the confirm info is built. It is then handed to the confirm screen.
     */
    private FZPersonGroup.FZPersonGroupItem groupItem = new FZPersonGroup.FZPersonGroupItem();
    CommonAdapter<FZGroupType> tagAdapter;
    /**
     * Set true on the first tag click and never reset in this class, so after any click it only
     * gates Next together with the area and name checks.
     */
    boolean tagSelected;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            view.setBackgroundResource(R.color.c9);
        }

        // Inserts the toolbar as the first child of the root returned by the superclass and moves
        // the refresh layout below it.
        initToolbar(inflater, (ViewGroup) view);

        // Header and footer must exist before they are attached to the ListView further down.
        initHeader(inflater);
        initFooter(inflater);


        // Refresh and load-more are off because the tags are loaded once, by startLoad in
        // onViewCreated, and the list is shown straight away.
        mRefreshLayout.setRefreshEnable(false);
        mRefreshLayout.setLoadMoreEnable(false);
        mRefreshLayout.showList();

        // The presenter clears every earlier selection before this tag is marked, so at most one
        // tag is selected at a time. Next is then re-evaluated and the rows are redrawn.
        TagClickListener tagClickListener = new TagClickListener() {
            @Override
            public void onTagClick(FZGroupTag fzGroupType) {
                mPresenter.clearSelect();
                tagSelected = true;
                fzGroupType.isSelect = true;
                updateNextButton();
                tagAdapter.notifyDataSetChanged();
            }
        };

        // The adapter shows the presenter's group-type list and is notified again in
        // onLoadFinished once loading ends.
        tagAdapter = new CommonAdapter<FZGroupType>(mPresenter.getGroupTagList()) {
            @Override
            public com.pelbelor.commonadapter.BaseViewHolder<FZGroupType> createViewHolder(int pos) {
                return new FZCreateGroupTagVH(tagClickListener);
            }
        };

        ListView listView = mRefreshLayout.getListView();
        // Header and footer are added before setAdapter, which older Android ListViews require.
        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);

        listView.setAdapter(tagAdapter);

        return  view;
    }

    private void initHeader(LayoutInflater inflater) {
        headerView = inflater.inflate(R.layout.fz_view_header_create_group,null);
        groupNameInput = (EditText) headerView.findViewById(R.id.et_input);
        groupNameInput.setHint(R.string.please_input_group_name);
        groupNameInput.addTextChangedListener(nameWatcher);

        areaLayout = headerView.findViewById(R.id.rl_area);
        areaLayout.setOnClickListener(this);

        areaText = (TextView) headerView.findViewById(R.id.area);

        cleanButton = (ImageView) headerView.findViewById(R.id.iv_clean);

        cleanButton.setOnClickListener(this);
    }

    private void initFooter(LayoutInflater inflater) {
        footerView = inflater.inflate(R.layout.fz_view_footer_creat_group,null);
        agreementView = (TextView) footerView.findViewById(R.id.tv_agreement);
        agreementView.setOnClickListener(this);
    }

    private void initToolbar(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fz_toolbar_super_elevation,container, false);
        container.addView(view,0);

        View refreshView = (View) mRefreshLayout;
        // The cast needs the refresh layout's parent to be a RelativeLayout, so the BELOW rule can
        // place it under the view with id layout_root.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) refreshView.getLayoutParams();
        lp.addRule(RelativeLayout.BELOW,R.id.layout_root);
        refreshView.setLayoutParams(lp);

        ImageView leftView = (ImageView) view.findViewById(R.id.img_title_left);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        titleView.setText(R.string.text_group_create);

        rightTitleView = (TextView) view.findViewById(R.id.tv_title_right);
        rightTitleView.setVisibility(View.VISIBLE);
        rightTitleView.setText(R.string.btn_text_group_next);
        // Next starts disabled, and only updateNextButton turns it on.
        rightTitleView.setEnabled(false);


        ViewUtils.setClickListener(leftView, this);
        ViewUtils.setClickListener(rightTitleView, this);
    }

    private void goToConfirm() {
        // An empty or spaces-only name is ignored without a toast. A name of all digits such as
        // "12345", or one containing emoji, is rejected with a toast, while "Team 1" passes.
        String groupName = groupNameInput.getText().toString().trim();
        if (groupName.length() > 0) {
            //检查是否全数字
            if (KeyboardUtils.isAllNumber(groupName)) {
                ToastUtils.show(mActivity, getString(R.string.toast_cannotbefullnumber));
                return;
            }

            //检查是否有特殊emoji字符
            if(KeyboardUtils.containsEmoji(groupName)){
                ToastUtils.show(mActivity, getString(R.string.toast_cannotbeemoji));
                return;
            }

            Intent intent = FZGroupConfirmActivity.createIntent(mActivity, buildGroupConfirmInfo());
            startActivityForResult(intent, 1001);
        }

    }

    /**
     * Reads the trimmed name and the presenter's selected group type. This relies on a tag having
     * been selected, which the enabled Next button implies.
     */
    private FZGroupConfirmInfo buildGroupConfirmInfo() {
        FZGroupConfirmInfo info = new FZGroupConfirmInfo();
        groupItem.name = groupNameInput.getText().toString().trim();
        info.groupInfo = groupItem;

       FZGroupType selectedGroup = mPresenter.getSelectGroupTag();
        // String concatenation turns the numeric id into text, for example id 7 becomes "7".
        // tag_id is built the same way from the group type's selected tag.
        groupItem.category_id = "" + selectedGroup.id;
        groupItem.tag_id = "" + selectedGroup.getSelectTag().id;
        info.groupType = selectedGroup;
        return info;
    }

    TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            updateNextButton();
        }
    };

    /**
     * Next is enabled only when all three hold: a tag was clicked, the area text is non-empty, and
     * the trimmed name is non-empty. For example, name "ab" with an area and a tag enables it, and
     * dropping any one of them disables it again.
     */
    final void updateNextButton() {
        // The name is trimmed here as in goToConfirm, so spaces alone do not enable Next.
        if (tagSelected && areaText.getText().length() > 0 && groupNameInput.getText().toString().trim().length() > 0) {
            rightTitleView.setEnabled(true);
        } else {
            rightTitleView.setEnabled(false);
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading starts only after onCreateView has built tagAdapter, so onLoadFinished can
        // notify it.
        startLoad();
    }

    @Override
    public void onLoadFinished(boolean success) {
        super.onLoadFinished(success);
        // The tags are redrawn whether the load succeeded or not.
        tagAdapter.notifyDataSetChanged();
    }


    public void setAreaText(String area) {
        areaText.setText(area);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_area: {
                Intent intent = ChangeRankCityActivity.createIntent(mActivity);
                startActivityForResult(intent, 1000);
                break;
            }


            case R.id.iv_clean:
                // Clearing the text fires nameWatcher, which disables Next again.
                groupNameInput.setText(null);
                break;

            case R.id.img_title_left:
                mActivity.finish();
                break;

            case R.id.tv_title_right: {
                goToConfirm();
                break;
            }

            case R.id.tv_agreement:

                // Progress is shown when the URL lookup starts and hidden on success. The web view
                // then opens group_use_url titled with the group agreement text.
                AgreementManager.getInstance().loadHtml5Urls(new AgreementManager.AgreementCallback() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(FZHtml5UrlBean html5UrlBean, String msg) {
                        hideProgress();
                        startActivity(WebViewActivity.createIntent(mActivity,html5UrlBean.group_use_url,
                                ResUtils.getString(R.string.text_use_group_agreement)));

                    }
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or other non-OK results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                City city = (City) data.getSerializableExtra("city");
                // The area is shown as province and city joined by two spaces, so province "P" and
                // city "C" give "P  C". The non-empty text satisfies one condition of
                // updateNextButton.
                setAreaText(city.prov_name + "  " + city.name);
                updateNextButton();

                // The city code is looked up by city name, formatted, and kept on groupItem for
                // the confirm screen.
                String areaId = AreaCodeUtils.formatAreaId(AreaCodeUtils.getCityCode(mActivity,city.name));
                groupItem.area_id = areaId;

            } else if (requestCode == 1001) {
                // An OK result from the confirm screen means the group flow is done, so the
                // hosting activity closes.
                mActivity.finish();
            }
        }
    }
}

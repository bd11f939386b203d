/*
 * Runs the screen for creating a group, where the user enters a name, picks an area through a city
 * picker and chooses one tag from the presenter's group types. The list view holds a header with
 * the name field and city row, the group-type rows, and a footer with the rules link, and a title
 * bar sits above it. updateConfirmButton gates the confirm button. Pressing it runs local name
 * checks, then an optional server text check, then opens the confirm activity. groupItem is shared
 * state: onActivityResult fills its area_id and buildConfirmInfo fills the name, category and tag
 * ids.
 */
package refactor.business.group.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;

import cn.zenbedex.cs.android.TextFilter;

import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.sensitiveword.SensitiveWordFilter;
import com.fz.lib.sensitiveword.SimplePreFilter;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.fragment.ChangeRankCityActivity;
import com.prilavex.peiyin.model.City;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.LocationUtil;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.util.List;

import refactor.business.group.activity.FZGroupConfirmActivity;
import refactor.business.group.contract.FZCreateGroupContract;
import refactor.business.group.model.bean.FZGroupConfirmInfo;
import refactor.business.group.model.bean.FZGroupTag;
import refactor.business.group.model.bean.FZGroupType;
import refactor.business.group.model.bean.FZPersonGroup;
import refactor.business.group.view.viewholder.FZCreatGroupTagListener;
import refactor.business.group.view.viewholder.FZCreateGroupTagVH;
import refactor.common.base.FZBaseListFragment;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.base.FZHtml5UrlRequest;
import refactor.common.utils.FZResourceUtils;
import refactor.common.utils.FZViewUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

/**
 * 配音圈创建
 */

public class FZCreateGroupFragment extends FZBaseListFragment<FZCreateGroupContract.Presenter> implements FZCreateGroupContract.View, View.OnClickListener {

    /**
     * Each row gets its own FZCreateGroupTagVH, but all rows share the one tagListener built in
     * onCreateView.
     */
    private CommonAdapter<FZGroupType> groupTypeAdapter;
    /**
     * One instance is reused for every submit. A later city pick or submit overwrites its fields
     * in place instead of building a new item.
     */
    private FZPersonGroup.FZPersonGroupItem groupItem = new FZPersonGroup.FZPersonGroupItem();
    private TextView agreementText;
    private TextView confirmButton;
    private TextView titleText;
    private TextView areaText;
    private View footerView;
    private EditText groupNameEdit;
    private View headerView;
    /**
     * Only a tag click sets this to true, and nothing in this class sets it back to false, so once
     * any tag is chosen this condition stays met.
     */
    private boolean tagSelected;
    private ImageView clearButton;
    private View cityView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView != null) {
            rootView.setBackgroundResource(R.color.fz_color_background);
        }
        // The title bar goes in first because initTitleBar reads the list's layout params and
        // places the list below the bar.
        initTitleBar(inflater, (ViewGroup) rootView);
        // The header and footer are inflated here so they exist before they are added to the list
        // below.
        initHeaderView(inflater);
        initFooterView(inflater);
        // Pull-to-refresh and load-more are both turned off, so the list only ever shows the
        // presenter's group types.
        refreshListView.setRefreshEnable(false);
        refreshListView.setLoadMoreEnable(false);
        FZCreatGroupTagListener tagListener = new FZCreatGroupTagListener() {
            @Override
            public void onGroupTagClick(FZGroupTag tag) {
                // The presenter's clearSelection runs before this tag is marked, so a new click
                // replaces the earlier choice. The adapter is then redrawn so the rows show the
                // new isSelect state.
                mPresenter.clearSelection();
                tagSelected = true;
                tag.isSelect = true;
                updateConfirmButton();
                groupTypeAdapter.notifyDataSetChanged();
            }

        };
        groupTypeAdapter = new CommonAdapter<FZGroupType>(mPresenter.getGroupTypes()) {
            @Override
            public BaseViewHolder<FZGroupType> createViewHolder(int position) {
                return new FZCreateGroupTagVH(tagListener);
            }
        };
        ListView listView = refreshListView.getListView();
        // Header and footer views are added before setAdapter, which is the order ListView has
        // long required for them to be shown.
        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);
        listView.setAdapter(groupTypeAdapter);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The group types load from the server, so the loading pane shows first.
        showLoading();
    }

    private void initHeaderView(LayoutInflater inflater) {
        // It is inflated with a null parent because the ListView supplies layout params when it
        // adds the view as a header.
        headerView = inflater.inflate(R.layout.fz_layout_header_create_group, null);
        groupNameEdit = headerView.findViewById(R.id.edit_name);
        groupNameEdit.setHint(R.string.fz_text_group_name_hint);
        // Every edit to the name re-checks the confirm button, and so does any setText call from
        // this class.
        groupNameEdit.addTextChangedListener(nameWatcher);
        cityView = headerView.findViewById(R.id.view_city);
        cityView.setOnClickListener(this);
        areaText = headerView.findViewById(R.id.text_area);
        clearButton = headerView.findViewById(R.id.image_clear_name);
        clearButton.setOnClickListener(this);
    }

    private void initFooterView(LayoutInflater inflater) {
        footerView = inflater.inflate(R.layout.fz_layout_footer_create_group, null);
        agreementText = footerView.findViewById(R.id.text_create_group_agreement);
        agreementText.setOnClickListener(this);
    }

    private void initTitleBar(LayoutInflater inflater, ViewGroup parent) {
        View headerView = inflater.inflate(R.layout.fz_layout_public_tittle_bar, parent, false);
        // Index 0 puts the bar first in the root. The BELOW rule keeps the list from drawing over
        // it, and the cast only works if the root is a RelativeLayout.
        parent.addView(headerView, 0);
        View listView = (View) refreshListView;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listView.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, R.id.public_tittle_bar);
        listView.setLayoutParams(params);
        ImageView backButton = headerView.findViewById(R.id.image_back);
        titleText = headerView.findViewById(R.id.text_title);
        titleText.setText(R.string.fz_text_to_create_group);
        confirmButton = headerView.findViewById(R.id.text_button);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText(R.string.str_confirm);
        // The button stays disabled until updateConfirmButton finds a tag, an area and a name.
        confirmButton.setEnabled(false);
        FZViewUtils.bindClickListener(backButton, this);
        FZViewUtils.bindClickListener(confirmButton, this);
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        super.setLoadMoreEnabled(enabled);
        groupTypeAdapter.notifyDataSetChanged();
    }

    TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateConfirmButton();
        }
    };

    private void submitGroupName() {
        // A name that is empty after trimming makes the method do nothing, with no toast.
        final String nameTxt = groupNameEdit.getText().toString().trim();
        if (nameTxt.length() > 0) {
            //包含emoji
            if (AppUtils.containsEmoji(nameTxt)) {
                ToastUtils.show(mActivity, getString(R.string.publish_emoj_toast));
                return;
            } else if (AppUtils.containsSpecialChars(nameTxt)) {
                ToastUtils.show(mActivity, getString(R.string.publish_emoj_toast1));
                return;
            }

            // On a local hit, the field is refilled with a spanned copy where the matched words
            // are red, and the cursor moves to the end. That setText also re-runs
            // updateConfirmButton through nameWatcher.
            if (SensitiveWordFilter.getInstance().containsSensitiveWord(nameTxt)) {
                com.hjq.toast.ToastUtils.show("\u60a8\u586b\u5199\u7684\u5185\u5bb9\u5305\u542b\u654f\u611f\u8bcd\u6c47\uff0c\u8bf7\u4fee\u6539");
                groupNameEdit.setText(SensitiveWordFilter.getInstance().highlightSensitiveWords(nameTxt,
                        () -> new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.fz_color_red))));
                groupNameEdit.setSelection(groupNameEdit.length());
                return;
            }
            //进行昵称先检测
            if (TextFilter.initialized && TextFilter.check(nameTxt)) {
                FZNetBaseSubscription.subscribe(FZNetManager.getInstance()
                                .createDefaultRequestApi("http://sdapi.dubbing.example")
                                .textCensor(nameTxt)
                        , new FZNetBaseSubscriber<FZResponse<List<String>>>() {
                            @Override
                            public void showMiniToastDialog(FZResponse<List<String>> response) {
                                super.showMiniToastDialog(response);
                                // Any words listed in the response data mean the name is rejected
                                // and highlighted. An empty list lets the name through to the
                                // confirm screen.
                                List<String> sensitiveWords = response.data;
                                if (FZUtils.isNotEmpty(sensitiveWords)) {
                                    com.hjq.toast.ToastUtils.show("\u60a8\u586b\u5199\u7684\u5185\u5bb9\u5305\u542b\u654f\u611f\u8bcd\u6c47\uff0c\u8bf7\u4fee\u6539");
                                    // A fresh filter holding only the words the server returned is
                                    // used here, so those words never enter the shared singleton's
                                    // word set.
                                    SensitiveWordFilter wordFilter = new SensitiveWordFilter();
                                    wordFilter.updateWords(new ArraySet<>(sensitiveWords));
                                    wordFilter.setPreFilter(new SimplePreFilter());
                                    groupNameEdit.setText(wordFilter.highlightSensitiveWords(nameTxt,
                                            () -> new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.fz_color_red))));
                                    groupNameEdit.setSelection(groupNameEdit.length());
                                } else {
                                    startConfirmActivity(nameTxt);
                                }
                            }
                        });
            } else {
                startConfirmActivity(nameTxt);
            }
        }
    }

    private void startConfirmActivity(String nameTxt) {
        Intent intent = FZGroupConfirmActivity.createIntent(mActivity, buildConfirmInfo(nameTxt));
        // Request code 1001 is what makes onActivityResult finish the host activity when
        // confirmation returns OK.
        startActivityForResult(intent, 1001);
    }

    /**
     * This writes into the shared groupItem. It expects getSelectedGroupType to return a type with
     * a selected tag, which a tag click ensures before confirm is enabled. The ids become strings
     * by concatenation, so an id of 12 is stored as "12".
     */
    private FZGroupConfirmInfo buildConfirmInfo(String nameTxt) {
        FZGroupConfirmInfo info = new FZGroupConfirmInfo();
        groupItem.name = nameTxt;
        info.groupInfo = groupItem;
        FZGroupType type = mPresenter.getSelectedGroupType();
        groupItem.category_id = type.id + "";
        groupItem.tag_id = type.getSelectTag().id + "";
        info.groupType = type;
        return info;
    }

    private void updateConfirmButton() {
        // Confirm is enabled only when a tag is chosen, an area is shown and the name is
        // non-empty. The name is trimmed as in submitGroupName, so spaces alone do not enable it.
        if (tagSelected && areaText.getText().length() > 0 && groupNameEdit.getText().toString().trim().length() > 0) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }
    }

    public void setAreaText(String txt) {
        areaText.setText(txt);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result that is not OK is ignored for both request codes, so a cancelled city pick
        // leaves the area unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 1000) {
            City city = (City) data.getSerializableExtra("city");
            // With an empty prov_name, only the city name is shown. Otherwise a province "A" and a
            // city "B" are shown as "A  B", with two spaces between them.
            if (TextUtils.isEmpty(city.prov_name)) {
                setAreaText(city.name);
            } else {
                setAreaText(city.prov_name + "  " + city.name);
            }
            // The button is re-checked here because setting the area text does not go through a
            // text watcher.
            updateConfirmButton();
            // The city code is looked up from the city name after LocationUtil trims its suffix.
            // The code is kept in groupItem for the later confirm step.
            String cityCode = LocationUtil.getCityCode(LocationUtil.trimCitySuffix(mActivity, city.name));
            groupItem.area_id = cityCode;
        } else if (requestCode == 1001) {
            mActivity.finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_clear_name:
                // Clearing the name fires nameWatcher, which disables confirm again.
                groupNameEdit.setText(null);
                break;
            case R.id.image_back:
                mActivity.finish();
                break;
            case R.id.view_city:
                Intent intent = ChangeRankCityActivity.createIntent(mActivity);
                startActivityForResult(intent, 1000);
                break;
            case R.id.text_create_group_agreement:
                // The rules page URL is fetched on each click. A waiting dialog shows between
                // onStart and onResult, and then the web view opens on group_use_url with the
                // rules title.
                FZHtml5UrlRequest.getInstance().requestUrls(new FZHtml5UrlRequest.Html5UrlRequestListener() {
                    @Override
                    public void onStart() {
                        showWaitingDialog();
                    }

                    @Override
                    public void onResult(FZHtml5UrlBean html5UrlBean, String errorMsg) {
                        cancelWaitingDialog();
                        startActivity(WebViewActivity.createIntent(mActivity, html5UrlBean.group_use_url, FZResourceUtils.getString(R.string.fz_title_group_use_rules)));
                    }
                });
                break;
            case R.id.text_button:
                // The title bar's text_button is the confirm button, so this path runs only while
                // updateConfirmButton has it enabled.
                submitGroupName();
                break;
        }
    }
}

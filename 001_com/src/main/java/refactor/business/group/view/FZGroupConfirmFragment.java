/*
 * Shows the details of a group that is about to be created, taken from the fragment's arguments,
 * and sends them to the presenter when the right title button is tapped. On success the presenter
 * calls showResult. showResult records a tracking event and broadcasts the new group, plus any
 * pending item built from it. It then marks the hosting activity's result as OK, opens the group
 * chat and closes the screen. View fields are bound in onCreateView and released in onDestroyView.
 */
package refactor.business.group.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.group.unprogressmatter.UnprogressedMatter;
import com.prilavex.peiyin.group.wrapper.GroupChatWrapperActivity;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.prilavex.peiyin.util.LocationUtil;

import refactor.business.group.contract.FZGroupConfirmContract;
import refactor.business.group.model.bean.FZGroupConfirmInfo;
import refactor.business.group.model.bean.FZGroupTag;
import refactor.common.base.FZBaseFragment;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZGroupConfirmFragment extends FZBaseFragment<FZGroupConfirmContract.Presenter> implements FZGroupConfirmContract.View, View.OnClickListener {

    /**
     * Filled by the generated binding class during ButterKnife.bind and set back to null by its
     * unbind.
     */
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.img_left) ImageView imgLeft;
    @BindView(R.id.tv_right) TextView tvRight;
    @BindView(R.id.tv_group_author) TextView tvGroupAuthor;
    @BindView(R.id.tv_group_name) TextView tvGroupName;
    @BindView(R.id.tv_group_category) TextView tvGroupCategory;
    @BindView(R.id.tv_group_tag) TextView tvGroupTag;
    @BindView(R.id.tv_group_area) TextView tvGroupArea;
    Unbinder unbinder;
    private View rootView;

    /**
     * Read from the key_group_info argument in onCreate; it stays null when no arguments were
     * passed, and then fillGroupInfo leaves the detail views with their layout text.
     */
    private FZGroupConfirmInfo confirmInfo;

    private void initTitleBar() {
        tvTitle.setText(R.string.title_group_confirm);
        imgLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.text_fishing);
    }

    private void fillGroupInfo() {
        if (confirmInfo != null) {
            tvGroupAuthor.setText(FZLoginManager.getInstance().getUser().nickname);
            tvGroupName.setText(confirmInfo.groupInfo.name);
            tvGroupCategory.setText(confirmInfo.groupType.name);
            // Shows the name of a selected tag; when several are selected the last one in the list
            // wins, and when none is selected the tag view is left unchanged.
            for (FZGroupTag tag : confirmInfo.groupType.tag) {
                if (tag.isSelect) tvGroupTag.setText(tag.name);
            }
            tvGroupArea.setText(LocationUtil.getCityNameByCode(confirmInfo.groupInfo.area_id));
        }
    }

    @Override
    public void showResult(boolean success, GroupImConversation groupImConversation) {
        if (success) {

            // Group name and tag are read back from the views, so they carry whatever
            // fillGroupInfo wrote there.
            FZSensorsTrack.trackEventWithPairs("group_other", "group_behavior","创建小组", "group_id", groupImConversation.getId() + "", "group_name", tvGroupName.getText().toString(), "group_label", tvGroupTag.getText().toString());

            showToast(R.string.toast_send_group_success);
            BroadCastReceiverUtil.sendActionBroadcast(mActivity, "com.prilavex.peiyin.intent.action.NEW_GROUP_CREATE", "key_chat_group", groupImConversation);
            // A pending item is broadcast only when one could be built from the new group.
            UnprogressedMatter matter = UnprogressedMatter.createUnprogressMatterFromGroup(mActivity, groupImConversation, getUser().uid);
            if (matter != null) {
                broadcastWaitProcess(matter);
            }
            // The result is set before finish so the activity that opened this screen receives
            // RESULT_OK; the back arrow closes without setting a result.
            mActivity.setResult(Activity.RESULT_OK);
            startActivity(GroupChatWrapperActivity.createIntent(mActivity, groupImConversation));
            mActivity.finish();
        }
    }

    /**
     * Wired through the generated binding, which wraps this method in a debouncing listener for
     * both views.
     */
    @OnClick({R.id.img_left, R.id.tv_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                mActivity.finish();
                break;
            case R.id.tv_right:
                umengEvent("group_establish_goups_apply");
                mPresenter.confirmGroup(confirmInfo.groupInfo);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            confirmInfo = (FZGroupConfirmInfo) getArguments().getSerializable("key_group_info");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_group_confirm, container, false);
        // Binding has to run before initTitleBar and fillGroupInfo, because both write to the
        // bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initTitleBar();
        fillGroupInfo();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    /**
     * Wraps the pending item as an extra on a broadcast with a fixed action and a type key that
     * marks it as a waiting-process message.
     */
    private void broadcastWaitProcess(UnprogressedMatter matter) {
        Intent i = new Intent();
        i.setAction("com.prilavex.peiyin.services.message.WAIT_PROCESS_NOTIFICATION");
        i.putExtra("key_system_message_type", "key_system_wait_proocess");
        i.putExtra("key_system_message_data", matter);
        BroadCastReceiverUtil.sendBroadcast(this.mActivity, i);
    }
}

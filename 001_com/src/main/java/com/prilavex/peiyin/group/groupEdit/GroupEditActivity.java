/*
 * Lets the user edit an existing chat group's name, introduction, notice, tag and head image, then
 * saves the changes to the server. onCreate reads the GroupImConversation from the intent, builds
 * an untouched originalBean and a copy editBean, fills the form and attaches listeners. The shared
 * text watcher, the tag result and the photo result keep editBean current and recheck whether the
 * save button may be enabled. Saving runs checkAndSubmit, which validates and censors the name
 * before submitEdit starts GroupEditTask; a picked head image is uploaded separately, and
 * UploadPhotoTask then fetches its URL. Results arrive in onLoadFinished and handleUploadResult,
 * which update the shared group object, broadcast the change and close the screen; nearly every
 * method first offers the call to PatchProxy and, when isSupported is true, returns its result
 * instead of running the body.
 */
package com.prilavex.peiyin.group.groupEdit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zenbedex.cs.android.TextFilter;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.uitls.AppUtils;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.sensitiveword.SensitiveWordFilter;
import com.fz.lib.sensitiveword.SimplePreFilter;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.database.group.unprogressmatter.UnprogressedMatter;
import com.prilavex.peiyin.group.groupCreating.AutoNextLineLayout;
import com.prilavex.peiyin.group.groupCreating.GroupTag;
import com.prilavex.peiyin.group.groupTagFormat.GroupTypeAndTagUtils;
import com.prilavex.peiyin.im.GroupMsg;
import com.prilavex.peiyin.im.ImManager;
import com.prilavex.peiyin.im.ImMessage;
import com.prilavex.peiyin.im.ResultCallback;
import com.prilavex.peiyin.im.view.MessageCreator;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.UploadCallRet;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZEventBusAction;
import refactor.business.group.activity.FZGroupTagEditActivity;
import refactor.business.group.model.bean.FZGroupTag;
import refactor.business.group.model.bean.FZGroupType;
import refactor.common.baseUi.FZToast;
import refactor.common.dialog.photopicker.FZPhotoPickerDialog;
import refactor.common.utils.FZStringUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

/**
 * Serves as the click listener for the head image and tag row, the load listener for
 * GroupEditTask, the button listener for the leave-edit dialog and the receiver of picked photos,
 * so several callbacks below are entered from different helpers.
 */
public class GroupEditActivity extends BaseActivity implements View.OnClickListener, OnLoadFinishListener, OnButtonClick,
        FZPhotoPickerDialog.OnPhotoPickListener {

    /**
     * Checked by every PatchProxy.proxy call in this class and its inner classes; the normal
     * method bodies run only when the proxy reports no replacement.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 简介和公告的最大字数
    private static final int MAX_TEXT_COUNT = 150;

    /**
     * These views are bound by ButterKnife.bind in onCreate, so they stay null until
     * setContentView and binding have both run.
     */
    @BindView(R.id.mImg_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    EditText etName;
    @BindView(R.id.tv_introduce_content)
    EditText etIntroduce;
    @BindView(R.id.tv_notice_content)
    EditText etNotice;
    @BindView(R.id.ll_quickfeel_qup)
    AutoNextLineLayout groupTags;
    @BindView(R.id.et_introduce_count)
    TextView mTvIntroduceCount;
    @BindView(R.id.et_notice_count)
    TextView mTvNoticeCount;
    @BindView(R.id.sv_layout)
    ScrollView mScrollView;
    @BindView(R.id.layout_tag)
    ViewGroup layoutTag;

    //提示框
    private SimpleAlertDialog alertDialog;
    //传入的聊群对象
    private GroupImConversation group;

    /**
     * Holds the last UploadPhotoTask started from uploadHeadFile, so a second upload is not
     * started while that one still runs.
     */
    private AsyncTask<?, ?, ?> uploadTask;

    /**
     * Kept so onDestroy can cancel a save that is still in flight.
     */
    private GroupEditTask editTask;
    //初始值
    private GroupEditBean originalBean;
    // 编辑的值
    private GroupEditBean editBean;

    /**
     * Created in initViews; onActivityResult must forward results to it for a picked image to
     * reach onPhotoPicked.
     */
    private FZPhotoPickerDialog photoPickerDialog;

    /**
     * Set by onPhotoPicked and uploaded only when the user saves.
     */
    private File pickedHeadFile;


    // 群标签id
    private String tagId;
    private FZGroupTag selectedTag;// 选中的标签

    /**
     * Builds the launch intent; the group goes in as a serializable extra under "ChatGroup", the
     * same key initData reads back.
     */
    public static Intent getStartIntent(Context context, GroupImConversation group) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, group}, null, changeQuickRedirect, true, 24274, new Class[]{Context.class, GroupImConversation.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, GroupEditActivity.class);
        intent.putExtra("ChatGroup", group);
        return intent;
    }

    /**
     * Maps parsed tags one for one to the tag editor's type, keeping their order. A tag counts as
     * selected only when choice is exactly 1, so choice 0 or 2 both give isSelect false. An empty
     * list gives an empty result.
     */
    private List<FZGroupTag> convertTags(List<GroupTag> groupTags) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupTags}, this, changeQuickRedirect, false, 24282, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List<FZGroupTag>) result.result;
        }
        List<FZGroupTag> tags = new ArrayList<>();
        for (GroupTag groupTag : groupTags) {
            FZGroupTag tag = new FZGroupTag();
            tag.id = groupTag.id;
            tag.name = groupTag.name;
            tag.isSelect = groupTag.choice == 1;
            tags.add(tag);
        }
        return tags;
    }

    // 资料未改动或群名为空时禁用保存按钮
    private void clearObservers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24285, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The save button stays disabled when isSame finds no field change and the head-image
        // flags also match, or when the name box is empty. Example: the name is unchanged but a
        // photo was picked, so editBean.headIconIsChange is 1 against 0 in originalBean, and the
        // button is enabled.
        if ((originalBean.isSame(editBean)
                && originalBean.headIconIsChange == editBean.headIconIsChange) || etName.getText().toString().length() == 0)
            subtitleView.setEnabled(false);
        else
            subtitleView.setEnabled(true);
    }

    /**
     * Must run before initViews, which reads group. originalBean keeps the values loaded from the
     * conversation, and editBean starts as a copy that the listeners then change.
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24276, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        group = (GroupImConversation) getIntent().getSerializableExtra("ChatGroup");
        // Reduces the group's tag text to tag ids, the same string form that onActivityResult
        // writes after the tag editor returns.
        tagId = GroupTypeAndTagUtils.toTagIds(group.getTag());
        originalBean = new GroupEditBean();
        originalBean.id = group.getId();
        originalBean.name = group.getName();
        originalBean.info = group.getInfo();
        originalBean.category_id = GroupTypeAndTagUtils.parseFirstTypeId(group.getCategory());
        originalBean.tag_id = tagId;
        originalBean.notice = group.group_bbs;
        editBean = new GroupEditBean(originalBean);
    }

    /**
     * Fills the form from group, not from editBean. The text is set before the watcher is
     * attached, so filling the boxes changes neither editBean nor the save button.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24277, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(R.string.individual_create_group);
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(R.string.my_create_save);
        // Starts disabled because nothing has been edited yet; clearObservers enables it later.
        subtitleView.setEnabled(false);
        subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24299, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                checkAndSubmit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24300, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // With unsaved edits (save button enabled) the dialog asks before leaving. Its
                // positive button runs checkAndSubmit through onPositiveClick, and its negative
                // button finishes through onNegativeClick. Without edits the screen closes at
                // once, though the dialog object is still built.
                alertDialog = new SimpleAlertDialog(activity, GroupEditActivity.this, getString(R.string.abandon_edition),
                        getString(R.string.question_undergoing_Cancel), getString(R.string.my_create_save));
                if (subtitleView.isEnabled()) {
                    alertDialog.show();
                } else {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        etName.setText(group.getName());
        etIntroduce.setText(group.getInfo());
        etNotice.setText(group.group_bbs);
        ImageLoadHelper.getImageLoader().loadImage(this, imgHead, group.getHeadUrl(), R.mipmap.default_img, R.mipmap.default_img);
        imgHead.setOnClickListener(this);
        etName.setOnClickListener(this);
        layoutTag.setOnClickListener(this);
        etName.addTextChangedListener(textWatcher);
        etIntroduce.addTextChangedListener(textWatcher);
        etNotice.addTextChangedListener(textWatcher);
        etIntroduce.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 24301, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // On press, scrolls the form 80 dp down after 200 ms. Returning false lets the
                // EditText still handle the touch and take focus.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mScrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24302, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                mScrollView.smoothScrollBy(0, AppUtils.dpToPx(activity, 80));
                            }
                        }, 200);
                        break;
                }
                return false;
            }
        });
        etNotice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 24303, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Behaves like the introduction box but scrolls 120 dp.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mScrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24304, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                mScrollView.smoothScrollBy(0, AppUtils.dpToPx(activity, 120));
                            }
                        }, 200);
                        break;
                }
                return false;
            }
        });
        // Shows how many characters are left out of MAX_TEXT_COUNT; for example, a 40-character
        // notice shows 110. The text watcher keeps both counters current.
        mTvNoticeCount.setText(String.valueOf(MAX_TEXT_COUNT - etNotice.getText().length()));
        mTvIntroduceCount.setText(String.valueOf(MAX_TEXT_COUNT - etIntroduce.getText().length()));
        // Shows the tags from the conversation's tag text until the tag editor returns a new
        // choice.
        groupTags.setTagsFromText(group.getTag());
        photoPickerDialog = new FZPhotoPickerDialog(this, this);
        // File-name tag the picker uses for the image file it produces.
        photoPickerDialog.setFileNameTag("group_icon");
    }

    /**
     * Checks run in this order: empty name, all-digit name, then emoji in the name or
     * introduction; each failure shows a toast and stops. Only after these pass does the
     * sensitive-word check run, first against the local word list and then through the server
     * censor.
     */
    private void checkAndSubmit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24278, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String name = etName.getText().toString();
        if (name.length() == 0) {
            ToastUtils.show(activity, R.string.improve_group_name);
            return;
        } else if (com.prilavex.peiyin.util.AppUtils.isDigits(name)) {
            ToastUtils.show(activity, getResources().getString(R.string.group_name_can_not_all_num));
            return;
        } else if (com.prilavex.peiyin.util.AppUtils.containsEmoji(name)
                || com.prilavex.peiyin.util.AppUtils.containsEmoji(etIntroduce.getText().toString())) {
            ToastUtils.show(activity, getResources().getString(R.string.group_name_can_not_have_symbol));
        } else {
            // On a local hit, the name is rewritten with each found word wrapped in a red span,
            // the cursor moves to the end, and nothing is submitted.
            if (SensitiveWordFilter.getInstance().containsSensitiveWord(name)) {
                com.hjq.toast.ToastUtils.show("您填写的内容包含敏感词汇，请修改");
                etName.setText(SensitiveWordFilter.getInstance().highlightSensitiveWords(name, () -> {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24294, new Class[0], Object.class);
                    if (result.isSupported) {
                        return result.result;
                    }
                    return new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.fz_red));
                }));
                etName.setSelection(etName.length());
            } else if (TextFilter.initialized && TextFilter.check(name)) {
                FZNetBaseSubscriber<FZResponse<List<String>>> subscriber = new FZNetBaseSubscriber<FZResponse<List<String>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<List<String>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 24305, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        // The response data holds the words the server found; an empty or missing
                        // list means the name passed, and the edit is submitted.
                        List<String> results = response.data;
                        if (!FZUtils.isEmpty(results)) {
                            com.hjq.toast.ToastUtils.show("您填写的内容包含敏感词汇，请修改");
                            // A throwaway filter is loaded with only the returned words, so just
                            // those get the same red span as in the local case.
                            SensitiveWordFilter localSensitiveWordFilter = new SensitiveWordFilter();
                            localSensitiveWordFilter.updateWords(new ArraySet<>(results));
                            localSensitiveWordFilter.setPreFilter(new SimplePreFilter());
                            etName.setText(localSensitiveWordFilter.highlightSensitiveWords(name, () -> {
                                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24306, new Class[0], Object.class);
                                if (result.isSupported) {
                                    return result.result;
                                }
                                return new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.fz_red));
                            }));
                            etName.setSelection(etName.length());
                        } else {
                            submitEdit(name);
                        }
                    }
                };
                FZNetBaseSubscription.subscribe(FZNetManager.getInstance().createDefaultRequestApi("http://sdapi.example")
                        .textCensor(name), subscriber);
            } else {
                submitEdit(name);
            }
            // The head upload starts here whichever name path was taken above, as long as a photo
            // was picked; it runs apart from GroupEditTask.
            if (editBean.headIconIsChange == 1) {
                if (pickedHeadFile != null)
                    uploadHeadFile(pickedHeadFile);
            }
        }
    }

    /**
     * Builds the input for the tag editor: the group name plus either the tag chosen earlier on
     * this screen or every tag parsed from the conversation.
     */
    private FZGroupType buildGroupType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 24281, new Class[]{}, FZGroupType.class);
        if (result.isSupported) {
            return (FZGroupType) result.result;
        }
        FZGroupType groupType = new FZGroupType();
        groupType.name = group.getName();
        if (selectedTag != null) {
            groupType.tag = new ArrayList<>();
            groupType.tag.add(selectedTag);
        } else {
            groupType.tag = convertTags(GroupTypeAndTagUtils.parseTags(group.getTag()));
        }
        return groupType;
    }

    /**
     * Posts the new notice to the group as a text message addressed to "ALL". The message is
     * formatted with the notice template and carries the nickname, level and rank from the
     * conversation.
     */
    private void sendNoticeMessage(String notice) {
        if (PatchProxy.proxy(new Object[]{notice}, this, changeQuickRedirect, false, 24293, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ImMessage transMsg = new GroupMsg();
        MessageCreator.setTextMessage(transMsg, notice, group, getCurrentUser(), "ALL");
        transMsg.msgTime = System.currentTimeMillis();
        transMsg.msgContent.content = getString(R.string.group_notice_format, transMsg.msgContent.content);
        transMsg.msgContent.senderUserName = group.getNickName();
        transMsg.msgContent.level = group.getLevel();
        transMsg.msgContent.levelName = group.getRank();
        ImManager.getIm().sendMessage(transMsg, new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 24310, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                onMessageSent((ImMessage) object);
            }

            public void onMessageSent(ImMessage object) {
                if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 24309, new Class[]{ImMessage.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On success the message is marked with status 1 and posted on EventBus; errors
                // are ignored.
                object.status = 1;
                EventBus.getDefault().post(object);
            }

            @Override
            public void onError(int errCode) {

            }
        });
    }

    /**
     * Submits only when isSame reports a difference. The name argument is not used here because
     * editBean already holds the watched, newline-stripped name. GroupEditTask reports back
     * through onLoadFinished.
     */
    private void submitEdit(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 24279, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // 如果资料是一致的，则不提交
        if (!originalBean.isSame(editBean)) {
            editTask = new GroupEditTask(activity, this, editBean);
            editTask.execute();
        }
    }

    /**
     * The dialog's leave choice: close without saving.
     */
    @Override
    public void onNegativeClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24292, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    /**
     * The dialog's save choice takes the same path as the save button.
     */
    @Override
    public void onPositiveClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24291, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        checkAndSubmit();
    }

    /**
     * Shows a task's error message as a toast.
     */
    @Override
    public void onError(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 24287, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZToast.show(this, msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 24283, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the result-code check so the picker also sees its own results,
        // including cancelled ones.
        photoPickerDialog.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results stop here without rechecking the save button.
        if (Activity.RESULT_OK != resultCode) return;
        switch (requestCode) {
            // Request code 6 is the code onClick uses to open the tag editor.
            case 6:
                FZGroupType groupType = (FZGroupType) data.getSerializableExtra("key_group_type");
                // Stores the chosen tag id as text; for example, id 12 becomes "12", matching the
                // form tagId holds.
                tagId = groupType.getSelectTag().id + "";
                editBean.tag_id = tagId;
                FZGroupTag selectTag = groupType.getSelectTag();
                this.selectedTag = selectTag;
                GroupTag groupTag = new GroupTag(selectTag.name, selectTag.id);
                // Shows the new tag alone with choice 0, replacing every tag drawn before.
                groupTag.choice = 0;
                List<GroupTag> tagList = new ArrayList<>();
                tagList.add(groupTag);
                groupTags.setTags(tagList);
                break;
            default:
                break;
        }
        // Rechecks the save button after any successful result, whatever the request code.
        clearObservers();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24280, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            // A tap on the image first requests the picker's permissions; the picker opens only
            // when they are granted, and a denial does nothing.
            case R.id.imgHead:
                FZPermissionUtils.getInstance().requestPermissions(this, photoPickerDialog.getPermissionItems(),
                        new FZSimplePermissionListener() {
                            @Override
                            public void onGranted() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24307, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                photoPickerDialog.show();
                            }

                            @Override
                            public void onDenied() {

                            }
                        });
                break;
            // Opens the tag editor with the current group type; the choice comes back to
            // onActivityResult under request code 6.
            case R.id.layoutTag:
                FZGroupType groupType = buildGroupType();
                Intent intent = FZGroupTagEditActivity.newIntent(this, groupType);
                startActivityForResult(intent, 6);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24275, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_creat_two);
        // Binding must follow setContentView and come before initData and initViews, which use the
        // bound views.
        ButterKnife.bind(this);
        initData();
        initViews();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24289, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs on every destroy, whether or not anything was saved, with the current group object
        // and user id.
        UnprogressedMatter.createUnprogressMatterFromGroup(getApplicationContext(), group, getCurrentUser().uid);
        // Cancels a save that is still running when the screen goes away.
        if (editTask != null) {
            editTask.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * Works in two steps: the file is first uploaded with the user's picture token, and
     * UploadPhotoTask then sends the returned key with the group id to get the stored image URL.
     */
    private void uploadHeadFile(final File imageFile) {
        if (PatchProxy.proxy(new Object[]{imageFile}, this, changeQuickRedirect, false, 24284, new Class[]{File.class}, Void.TYPE).isSupported) {
            return;
        }
        // Skips a new upload while the previous UploadPhotoTask is still running.
        if (TaskUtils.isNotRunning(uploadTask)) {
            String imagePath = imageFile.getPath();
            com.prilavex.peiyin.util.AppUtils.uploadFile(activity, imagePath, getCurrentUser().upload_pictoken, new CallBack() {
                @Override
                public void onProcess(long current, long total) {

                }

                @Override
                public void onSuccess(UploadCallRet ret) {
                    if (PatchProxy.proxy(new Object[]{ret}, this, changeQuickRedirect, false, 24308, new Class[]{UploadCallRet.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Progress and failure callbacks do nothing; only a non-null success result
                    // starts the follow-up task.
                    if (ret != null) {
                        uploadTask = new UploadPhotoTask(activity, ret.getKey()).execute();
                    }
                }

                @Override
                public void onFailure(CallRet ret) {

                }
            });
        }
    }

    /**
     * One watcher serves all three boxes, so any change recomputes both counters and all three
     * editBean text fields, not only the one edited. It is created as a field, so it exists before
     * initViews attaches it.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 24298, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                return;
            }
            mTvIntroduceCount.setText(String.valueOf(MAX_TEXT_COUNT - etIntroduce.getText().length()));
            mTvNoticeCount.setText(String.valueOf(MAX_TEXT_COUNT - etNotice.getText().length()));
            // Line breaks are removed before storing; for example, "ab\ncd" is kept as "abcd",
            // while the box still shows the typed text.
            editBean.name = FZStringUtils.remove(etName.getText().toString(), "\n");
            editBean.info = FZStringUtils.remove(etIntroduce.getText().toString(), "\n");
            editBean.notice = FZStringUtils.remove(etNotice.getText().toString(), "\n");
            // Re-evaluates the save button after each edit.
            clearObservers();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    /**
     * Only marks the image as changed and previews it; the file is not uploaded until the user
     * saves.
     */
    @Override
    public void onPhotoPicked(File imageFile) {
        if (PatchProxy.proxy(new Object[]{imageFile}, this, changeQuickRedirect, false, 24286, new Class[]{File.class}, Void.TYPE).isSupported) {
            return;
        }
        pickedHeadFile = imageFile;
        editBean.headIconIsChange = 1;
        ImageLoadHelper.getImageLoader().loadImage(this, imgHead, imageFile.getAbsolutePath(), R.mipmap.default_img, R.mipmap.default_img);
    }

    @Override
    public void onLoadFinished(String taskName, Object result) {
        if (PatchProxy.proxy(new Object[]{taskName, result}, this, changeQuickRedirect, false, 24288, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Ignores results from other tasks and null results. On success, the shared group is
        // updated from the server copy and broadcast before the screen closes.
        if ("GroupEditTask".equals(taskName)) {
            if (result != null) {
                GroupImConversation con = (GroupImConversation) result;
                group.setHeadUrl(con.getHeadUrl());
                group.setName(con.getName());
                group.setTag(con.getTag());
                group.setInfo(con.getInfo());
                group.group_bbs = con.group_bbs;
                BroadCastReceiverUtil.sendBroadcast(this, "com.prilavex.peiyin.intent.action.CHANGE_GROUP_SUCCESS", "ChatGroup", group);
                ToastUtils.show(this, R.string.save_success);
                // Sends a group message only when the notice changed and is not empty; clearing
                // the notice sends nothing.
                if (!originalBean.notice.equals(con.group_bbs)) {
                    if (!TextUtils.isEmpty(con.group_bbs))
                        sendNoticeMessage(con.group_bbs);
                }
                // Posted after every successful save, carrying the current notice.
                EventBus.getDefault().post(new FZEventBusAction("com.prilavex.peiyin.ACTION_GROUP_INFO_ALERT_SUC", group.group_bbs));
                finish();
            }
        }
    }

    /**
     * 取消按钮的返回
     */
    @Override
    public void onCancel() {
    }

    /**
     * Second step of the head upload: requestData asks the server for the image URL of the
     * uploaded key, and notifyListener hands the result to handleUploadResult.
     */
    public class UploadPhotoTask extends ProgressTask {

        /**
         * Holds the key returned by the file upload, which requestUploadImage sends as the first
         * argument of getGroupImageUrl.
         */
        private String uploadToken;

        public UploadPhotoTask(Context context, String key) {
            super(context);
            uploadToken = key;
        }

        @Override
        public Object requestData() throws Exception {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24314, new Class[0], Object.class);
            if (result.isSupported) {
                return result.result;
            }
            return requestUploadImage();
        }

        @Override
        public void notifyListener(Object result) {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 24313, new Class[]{Object.class}, Void.TYPE).isSupported) {
                return;
            }
            handleUploadResult((GroupImageUrl) result);
        }

        public GroupImageUrl requestUploadImage() throws Exception {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24311, new Class[0], GroupImageUrl.class);
            if (result.isSupported) {
                return (GroupImageUrl) result.result;
            }
            return NetInterface.getInstance().getGroupImageUrl(uploadToken, group.getId());
        }

        /**
         * Needs a non-null result with a non-null image; otherwise nothing changes and the screen
         * stays open.
         */
        public void handleUploadResult(GroupImageUrl result) {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 24312, new Class[]{GroupImageUrl.class}, Void.TYPE).isSupported) {
                return;
            }
            if (result != null && result.image != null) {
                ToastUtils.show(context, R.string.save_success);
                group.setHeadUrl(result.image);
                BroadCastReceiverUtil.sendBroadcast(GroupEditActivity.this, "com.prilavex.peiyin.intent.action.CHANGE_AVATAR_GROUP_SUCCESS", "url", result.image);
                //每次头像修改都要清除保存。。。
                editBean.headIconIsChange = 0;
                // Closes only when no text or tag edit remains after the flag reset; otherwise the
                // screen stays open.
                if (originalBean.isSame(editBean)) {
                    finish();
                }
            }
        }
    }
}

/*
 * Shows and edits the settings of one school class, but onCreate finishes at once after filling
 * classBean and position from the launch extras: with no class it simply closes, and otherwise it
 * first opens the teacher detail screen for that class id. The other handlers route user actions
 * to the presenter. Text edits come back through onSave, school and grade choices through
 * onActivityResult and an option picker, and quitting goes through a confirm dialog. Changing the
 * avatar chains three activity results: album (3) or camera (4) feeds startCrop, and its crop
 * result (5) is compressed and uploaded. Most methods first ask PatchProxy whether a patch handles
 * the call and return early if so.
 */
package refactor.business.schoolClass.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.OptionPicker;

import com.prilavex.peiyin.R;
import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.loginshare.share.ShareEntity;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.model.SchoolAndArea;
import com.prilavex.peiyin.setting.SelectSchoolActivity;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.ShareUtils;
import com.prilavex.peiyin.view.CustomDialogHelper;
import com.prilavex.peiyin.view.SlipButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import refactor.business.FZIntentCreator;
import refactor.business.schoolClass.contract.FZClassDetailContract;
import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.business.schoolClass.presenter.FZClassDetailPresenter;
import refactor.business.schoolClass.view.widget.SimpleAlertDialog;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.filterTag.view.FZNoScrollGridView;
import refactor.common.baseUi.wheelPicker.FZOptionPicker;
import refactor.thirdParty.FZUmengEvent;

/**
 * Implements the view callbacks, the allow-join switch listener, click handling, the text-edit
 * save callback and the broadcast callback, so this one activity receives all of them.
 */
public class FZClassDetailActivity extends BaseActivity implements FZIBaseView, SlipButton.OnSelectChangeListener, View.OnClickListener, SimpleModifyTextActivity.OnSaveButtonClickListener, BroadCastReceiverUtil.OnReceiveBroadcast {
    /**
     * Patch hook read by each PatchProxy.proxy call in this class; it is static, so all instances
     * share it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives every edit, member reload and quit request made by the handlers below.
     */
    private FZClassDetailPresenter presenter;

    @BindView(R.id.layout_class_avatar)
    LinearLayout layoutClassAvatar;
    @BindView(R.id.layout_class_name)
    LinearLayout layoutClassName;
    @BindView(R.id.layout_school_name)
    LinearLayout layoutSchoolName;
    @BindView(R.id.layout_grade_name)
    LinearLayout layoutGradeName;
    @BindView(R.id.layout_manager_name)
    LinearLayout layoutManagerName;
    @BindView(R.id.slip_btn_allow)
    SlipButton slipBtnAllow;
    @BindView(R.id.layout_member_more)
    LinearLayout layoutMemberMore;
    @BindView(R.id.layout_invite)
    LinearLayout layoutInvite;
    @BindView(R.id.btn_quit)
    TextView btnQuit;
    @BindView(R.id.img_class_avatar)
    ImageView imgClassAvatar;
    @BindView(R.id.text_class_num)
    TextView textClassNum;
    @BindView(R.id.text_teacher_nmae)
    TextView textTeacherNmae;
    @BindView(R.id.grid_member)
    FZNoScrollGridView gridMember;
    @BindView(R.id.img_teacher_avatar)
    ImageView imgTeacherAvatar;
    @BindView(R.id.layout_edit_teacher_name)
    LinearLayout layoutEditTeacherName;
    @BindView(R.id.layout_allow)
    RelativeLayout layoutAllow;
    @BindView(R.id.layout_member)
    RelativeLayout layoutMember;
    @BindView(R.id.line_my_name)
    View lineMyName;
    @BindView(R.id.layout_my_name)
    LinearLayout layoutMyName;
    @BindView(R.id.layout_manager_line)
    View layoutManagerLine;
    @BindView(R.id.layout_manage)
    View mLayoutManage;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;


    /**
     * Built on the first avatar tap and then reused; the album, camera and cancel buttons in its
     * content view dismiss it in onClick.
     */
    CustomDialogHelper avatarDialog;
    SimpleAlertDialog alertDialog;
    Uri cameraUri = null;
    /**
     * Where the crop activity writes its output; it points at avatar_crop.jpg, the file that case
     * 5 compresses.
     */
    Uri cropUri = null;
    /**
     * Filled by FZClassDetailActivity_Binder from the "class" extra; null makes onCreate close the
     * screen.
     */
    FZClassBean classBean;
    /**
     * Chooses between the teacher and student invite events, and together with classBean.level ==
     * 1 selects the delete dialog instead of the quit dialog.
     */
    boolean isTeacher;
    /**
     * Filled from the "position" extra by the binder; stays 0 when that extra is absent.
     */
    int position;
    private BroadcastReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a loaded patch supports this method, the patch has run instead and the body is
        // skipped; the same guard opens most methods here.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 43891, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_detail);
        // Must run before the classBean check, because it copies the launch extras into classBean
        // and position.
        AptIntent.bind(this);
        ButterKnife.bind(this);
        // With no class passed in there is nothing to show, so the screen closes.
        if (classBean == null) {
            finish();
            return;
        } else {
            // Hands the class id, as a decimal string, to the teacher detail screen and then
            // closes this one right after opening it.
            Intent intent = AptIntent.create(FZIntentCreator.class).classDetailTeacherActivity(this, classBean.id + "");
            startActivity(intent);
            finish();
            return;
        }


    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43912, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Any exception from unregistering is swallowed so teardown is not interrupted.
        try {
            BroadCastReceiverUtil.unregisterReceiver(this, receiver);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSelectChanged(boolean b, View view) {
        if (PatchProxy.proxy(new Object[]{new Byte(b ? (byte) 1 : (byte) 0), view}, this, changeQuickRedirect, false, 43895, new Class[]{Boolean.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only turning joining off is logged; either state is sent to the presenter.
        if (!b) {
            FZUmengEvent.onEventWithMap("t_classdetail_closejoin", null);
        }
        presenter.editAllowStatus(b);
    }

    /**
     * Resolves a picked image to a file system path by reading the media DATA column; returns null
     * when the URI kind is not recognised or the lookup finds nothing.
     */
    private String getPathFromIntent(Intent data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 43919, new Class[]{Intent.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Uri uri = data.getData();
        String sdcardPath = null;
        // 4.4及之后的 是以 content:// 开头的，比如 content://com.android.providers.media.documents/document/image%3A235700
        if (uri != null && DocumentsContract.isDocumentUri(this, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            if (Objects.equals("com.android.providers.media.documents", uri.getAuthority())) {
                // The document id has the form type:id; the part after the colon is the row id in
                // the images table and builds the selection _ID=<id>.
                String id = documentId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                sdcardPath = queryDataColumn(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if (Objects.equals("com.android.providers.downloads.documents", uri.getAuthority())) {
                try {
                    // Download documents carry a numeric id; a non-numeric id throws
                    // NumberFormatException, which is ignored and leaves the path null.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                    sdcardPath = queryDataColumn(contentUri, null);
                } catch (NumberFormatException e) {
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 4.4以前的，或者非Documents拍照的非4.4以前的，也有可能是content:// uri
            sdcardPath = queryDataColumn(uri, null);
        }
        return sdcardPath;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 43909, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 is the class manage screen: result 50 asks for a member reload, and 51 passes
        // 50 up to this screen's caller and closes this screen.
        if (requestCode == 10) {
            if (resultCode == 50) {
                presenter.getClassMembers();
            } else if (resultCode == 51) {
                setResult(50);
                finish();
            }
            return;
        }
        // All remaining requests act only on RESULT_OK, so a cancelled pick, photo or crop does
        // nothing.
        if (resultCode == RESULT_OK) {
            File f = null;
            switch (requestCode) {

                case 1000:
                    // School picker result; only the school name is sent, under the field key
                    // school.
                    SchoolAndArea schoolAndArea = (SchoolAndArea) data.getSerializableExtra("school_value");
                    if (schoolAndArea != null) {
                        presenter.editGroupName("school", schoolAndArea.school_name);
                    }
                    break;
                case 3:    //load pictures from local album
                    if (data == null) {
                        return;
                    }
                    Uri srcUri = null;
                    if (Build.VERSION.SDK_INT >= 19) {
                        srcUri = Uri.parse("file://" + getPathFromIntent(data));
                    } else {
                        srcUri = Uri.parse("file://" + getPathFromIntentCompat(data));
                    }
                    startCrop(srcUri);
                    break;
                case 4:
                    // cameraUri holds the file uri set before the camera started; if the activity
                    // was recreated in between, it is null here and the same file is used.
                    startCrop(cameraUri != null ? cameraUri : Uri.fromFile(new File(Constants.imageDir, "avatar_ori.jpg")));
                    break;
                case 5:
                    // Crop output; it is recompressed into compressphoto.jpg and uploaded only
                    // when saving succeeds and the file exists.
                    f = new File(Constants.imageDir, "avatar_crop.jpg");
                    File compressImg = new File(Constants.imageDir, "compressphoto.jpg");
                    // The old compressed file is removed first so the exists check below reflects
                    // this save and not an earlier one.
                    if (compressImg.exists()) {
                        compressImg.delete();
                    }
                    if (AppUtils.saveBitmapAsJpeg(f.getAbsolutePath(), compressImg)) {
                        if (presenter != null && compressImg.exists()) {
                            presenter.updateClassAvatar(compressImg);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 43923, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Casts to the contract's presenter type, so passing any other type throws
        // ClassCastException.
        bindPresenter((FZClassDetailContract.IPresenter) presenter);
    }

    public void bindPresenter(FZClassDetailContract.IPresenter iPresenter) {
    }

    @Override
    public void showToast(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 43899, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the application context, so the toast does not keep a reference to this activity.
        ToastUtils.show(IShowDubbingApplication.getInstance(), message);
    }

    @Override
    public void showToast(int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 43898, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.show(IShowDubbingApplication.getInstance(), getResources().getString(resId));
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43896, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showWaitDialog();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43897, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dismissWaitDialog();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43908, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.onBackPressed is not called, so back does not close the screen here; the
        // presenter's isEdited call is the only effect.
        presenter.isEdited();
    }

    private String getPathFromIntentCompat(Intent data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 43920, new Class[]{Intent.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Lookup for versions before API 19: queries the returned URI directly for its DATA
        // column.
        return queryDataColumn(data.getData(), null);
    }

    /**
     * Returns the DATA column of the first row matching the selection, or null when the query
     * gives no cursor or no rows; the cursor is closed whether or not a row was found.
     */
    private String queryDataColumn(Uri uri, String where) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uri, where}, this, changeQuickRedirect, false, 43921, new Class[]{Uri.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String ret = null;
        Cursor cursor = getContentResolver().query(uri, null, where, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                ret = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            }
            cursor.close();
        }
        return ret;
    }

    private void startCrop(Uri uri) {
        if (PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 43910, new Class[]{Uri.class}, Void.TYPE).isSupported) {
            return;
        }
        // Output goes to avatar_crop.jpg, the file that case 5 in onActivityResult reads.
        cropUri = Uri.fromFile(new File(Constants.imageDir, "avatar_crop.jpg"));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);    //裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("output", cropUri);
        // Request code 5 routes the cropped image to the compress-and-upload branch.
        startActivityForResult(intent, 5);
    }

    private void shareClass(String url, String name) {
        if (PatchProxy.proxy(new Object[]{url, name}, this, changeQuickRedirect, false, 43916, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The title is the class name and the link is the class share URL; the dialog also
        // includes the app name.
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.title = name;
        shareEntity.targetUrl = url;
        ShareUtils shareUtils = new ShareUtils(this, shareEntity);
        shareUtils.setIncludeAppName(true);
        shareUtils.showShareDialog();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 43911, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Only the member-deletion action triggers a reload; other actions and any exception
            // are ignored.
            String action = intent.getAction();
            // This compares the action text with equals.
            if ("com.prilavex.peiyin.intent.action.DELETE_CLAZZ_MEMBER".equals(action)) {
                presenter.getClassMembers();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens the text editor with the given title and start value; the result returns through the
     * listener's onSave rather than onActivityResult, so request code 0 goes unused.
     */
    public void startModifyText(Context context, String title, String startValue, int maxLength, SimpleModifyTextActivity.OnSaveButtonClickListener listener) {
        if (PatchProxy.proxy(new Object[]{context, title, startValue, new Integer(maxLength), listener}, this, changeQuickRedirect, false, 43913, new Class[]{Context.class, String.class, String.class, Integer.TYPE, SimpleModifyTextActivity.OnSaveButtonClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        startActivitySafely(context, false, SimpleModifyTextActivity.createIntent(context, title, startValue, maxLength, listener), 0);
    }

    private void startActivitySafely(Context context, boolean forResult, Intent intent, int requestCode) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(forResult ? (byte) 1 : (byte) 0), intent, new Integer(requestCode)}, this, changeQuickRedirect, false, 43914, new Class[]{Context.class, Boolean.TYPE, Intent.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null context or intent means nothing is started. Otherwise the new-task flag is set,
        // and a for-result launch happens only when the context is an Activity; for any other
        // context that call does nothing.
        if (context != null && intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (forResult) {
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                }
            } else {
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onSave(BaseActivity editActivity, String title, String content) {
        if (PatchProxy.proxy(new Object[]{editActivity, title, content}, this, changeQuickRedirect, false, 43922, new Class[]{BaseActivity.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The editor title decides which field was edited: the three nickname titles all update
        // the nickname, the class name title updates the group name, and any other title is
        // ignored.
        if (getString(R.string.txt_my_in_class_name).equals(title) ||
                getString(R.string.txt_class_nick).equals(title) ||
                getString(R.string.txt_class_member_name).equals(title)
                ) {
            presenter.editGroupNickName(content);
        } else if (getString(R.string.txt_class_name).equals(title)) {
            presenter.editGroupName("group", content);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 43894, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Click tracking still runs when a patch handles the click.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.layout_class_name: //班级名称
                // Each editable text is capped at 20 characters and uses this activity as the save
                // listener.
                startModifyText(FZClassDetailActivity.this, getString(R.string.txt_class_name), classBean.name, 20, FZClassDetailActivity.this);
                break;
            case R.id.layout_edit_teacher_name: //班级昵称
                startModifyText(FZClassDetailActivity.this, getString(R.string.txt_class_nick), classBean.nick_name, 20, FZClassDetailActivity.this);
                break;
            case R.id.layout_my_name: //班级内名称
                startModifyText(FZClassDetailActivity.this, getString(R.string.txt_my_in_class_name), classBean.user_nick_name, 20, FZClassDetailActivity.this);
                break;
            case R.id.layout_class_avatar: //班级头像
                // The avatar dialog is inflated once and reused; its three buttons are wired back
                // to this same onClick.
                if (avatarDialog == null) {
                    View avatarDialogContentView = LayoutInflater.from(FZClassDetailActivity.this).inflate(R.layout.widget_avatar_capture, null);
                    TextView infoTxt = (TextView) avatarDialogContentView.findViewById(R.id.info);
                    infoTxt.setText(R.string.class_avatar_change);

                    AppUtils.setClickListeners(new int[]{R.id.btn_up_from_album, R.id.btn_up_from_camera, R.id.btn_cancel}, avatarDialogContentView, FZClassDetailActivity.this);
                    avatarDialog = new CustomDialogHelper(FZClassDetailActivity.this, R.style.dialogHideTitle);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    avatarDialog.setContent(avatarDialogContentView, lp);
                }
                avatarDialog.show();
                break;
            case R.id.layout_school_name:
                // The chosen school comes back as request 1000 in onActivityResult.
                SelectSchoolActivity.start(this, false, 1000);
                break;
            case R.id.layout_grade_name:
                String[] grade = getResources().getStringArray(R.array.grade_names);
                FZOptionPicker picker = new FZOptionPicker(this, grade, new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int ind, String sel) {
                        // The picker index is 0-based but the grade value sent is 1-based: picking
                        // the third name (ind 2) sends "3".
                        presenter.editGradeName((ind + 1) + "");
                    }
                });
                picker.show();
                break;
            case R.id.layout_invite:
                if (isTeacher) {
                    FZUmengEvent.onEventWithMap("t_classdetail_invite", null);
                } else {
                    FZUmengEvent.onEventWithMap("s_classdetail_invite", null);
                }
                // Teachers and students share the same URL and name; only the logged event
                // differs.
                shareClass(classBean.share_url, classBean.name);
                overridePendingTransition(2130772002, 2130772002);
                break;
            case R.id.layout_manager_name:
                startModifyText(FZClassDetailActivity.this, getString(R.string.txt_class_member_name), classBean.user_nick_name, 20, FZClassDetailActivity.this);
                break;
            case R.id.layout_member_more:
                startActivity(ClazzMemberListActivity.createIntent(this, classBean, presenter.getMembers(), false));
                break;
            case R.id.layout_manage:
                // Copies the members into a new ArrayList for the manage screen; its result comes
                // back as request 10.
                startActivityForResult(AptIntent.create(FZIntentCreator.class).classManageActivity(this, classBean, new ArrayList<>(presenter.getMembers())), 10);
                break;
            case R.id.btn_quit:
                // A teacher with level 1 is treated as the creator and is asked to delete the
                // class, while everyone else is asked to quit; both confirms call the same
                // presenter method.
                if (isTeacher && classBean.level == 1) {
                    //创建人;
                    alertDialog = new SimpleAlertDialog(FZClassDetailActivity.this
                            , new SimpleAlertDialog.onButtonClick() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            presenter.quitOrDelClass();
                        }

                    }
                            , getString(R.string.delete_clazz_confirm));
                } else {
                    //成员;
                    alertDialog = new SimpleAlertDialog(FZClassDetailActivity.this
                            , new SimpleAlertDialog.onButtonClick() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            presenter.quitOrDelClass();
                        }

                    }
                            , "确定退出该班级？");

                    // The exit event is logged when the dialog is built, before the user confirms
                    // or cancels.
                    FZUmengEvent.onEventWithMap("s_classdetail_exit", null);
                }
                alertDialog.show();
                break;
            case R.id.btn_cancel:
                avatarDialog.dismiss();
                break;
            case R.id.btn_up_from_album:
                avatarDialog.dismiss();
                // Both upload sources first require mounted external storage; otherwise a toast is
                // shown.
                if (AppUtils.isSdCardMounted()) {
                    Intent pickImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    try {
                        // Request 3 sends the picked image through path lookup to cropping; a
                        // missing picker app is silently ignored.
                        startActivityForResult(pickImage, 3);
                    } catch (ActivityNotFoundException e) {
                    }
                } else {
                    showToast(R.string.no_sdcard_alert);
                }
                break;
            case R.id.btn_up_from_camera:
                avatarDialog.dismiss();
                if (AppUtils.isSdCardMounted()) {

                    Intent getImageByCafrom = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    // Creates the image directory if needed so the camera can write
                    // avatar_ori.jpg.
                    File imageFile = new File(Constants.imageDir);
                    if (!imageFile.exists()) {
                        imageFile.mkdirs();
                    }
                    File avatarFile = new File(Constants.imageDir, "avatar_ori.jpg");
                    cameraUri = Uri.fromFile(avatarFile);
                    getImageByCafrom.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this.baseActivity, "com.prilavex.peiyin.fileProvider", avatarFile));
                    try {
                        startActivityForResult(getImageByCafrom, 4);
                    } catch (ActivityNotFoundException e) {

                    }
                } else {
                    showToast(R.string.no_sdcard_alert);
                }
                break;
        }
        // Normal clicks are tracked after the switch has handled them.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

/*
 * Shows and edits the signed-in user's profile: avatar, avatar frame, sex, birthday, nickname,
 * signature, identity, study stage, school or area, ID and English level. Profile fields are read
 * again from the current user in onResume, so edits made in the child screens opened from onClick
 * show up on return. Sex and birthday are saved here through ModifyUserInfoTask, and each save
 * ends in a user-data broadcast. A picked photo is uploaded with the user's upload token, and the
 * returned key goes to the avatar task or the background task, depending on avatarMode. The level
 * text comes from evaluation info loaded over the network, or else from the user's dif_level.
 */
package com.prilavex.peiyin.setting;

import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylanix.library.R;
import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.ViewUtils;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.module.common.ui.dialog.BottomOptionDialog;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.baseclass.BaseInitActivity;
import com.prilavex.peiyin.fragment.ChangeRankCityActivity;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.setting.dvchange.FZDvChangeActivity;
import com.prilavex.peiyin.task.ModifyUserInfoTask;
import com.prilavex.peiyin.task.ProgressTask;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.LocationUtil;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.CLog;
import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.UploadCallRet;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.AppRouter;
import refactor.business.EvaluationHelp;
import refactor.business.FZPreferenceHelper;
import refactor.business.dub.model.bean.EvaluateUserInfoEntity;
import refactor.business.event.FZEventRefreshUserInfo;
import refactor.business.login.model.FZLoginModel;
import refactor.business.login.model.FZUser;
import refactor.business.login.model.bean.FZChooseLevel;
import refactor.business.me.activity.FZSelectIdentityActivity;
import refactor.business.me.activity.FZSelectLearningActivity;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.base.FZHtml5UrlRequest;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZToast;
import refactor.common.baseUi.wheelPicker.FZDatePicker;
import refactor.common.dialog.photopicker.FZPhotoPickerDialog;
import refactor.common.dialog.photopicker.SimpleUCropOptions;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.testReady.even.SelectEvaluateEvent;

import rx.subscriptions.CompositeSubscription;

/**
 * Implements the profile-edit listener (onSuccess, onError) and the photo picker listener
 * (onPhotoPicked, onCancel), so this activity receives both save results and picked images.
 */
public class PersonInfoActivity extends BaseInitActivity implements ModifyUserInfoTask.IOnSuccess, FZPhotoPickerDialog.OnPhotoPickListener {

    /**
     * Plain launch intent, with no extras.
     */
    public static final Intent newIntent(Context context) {
        return new Intent(context, PersonInfoActivity.class);
    }

    /**
     * Same target as newIntent, wrapped in a jump object for callers that navigate through
     * FZOriginJump.
     */
    public static FZOriginJump newOriginJump(Context context) {
        return new FZOriginJump(context, PersonInfoActivity.class);
    }

    @BindView(R.id.tv_personid)
    TextView tvPersonid;
    @BindView(R.id.img_avatar_frame)
    ImageView mImgAvatarFrame;
    @BindView(R.id.ni_avatar)
    ImageView niAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthDay;
    @BindView(R.id.tv_school)
    TextView tvSchool;

    @BindView(R.id.rel_school)
    RelativeLayout relSchool;
    @BindView(R.id.rel_area)
    RelativeLayout relArea;
    @BindView(R.id.rel_identity)
    RelativeLayout relIdentity;
    @BindView(R.id.rel_stages)
    RelativeLayout relStages;
    @BindView(R.id.tv_area)
    TextView tvArea;

    @BindView(R.id.tv_stages)
    TextView tvStages;//年级

    @BindView(R.id.tv_identity)
    TextView tvIdentity;

    @BindView(R.id.tv_signature)
    TextView tvSignature;

    @BindView(R.id.tvMineLevel)
    TextView mTvLevel;
    @BindView(R.id.tv_school_title)
    TextView mTvSchoolTitle;
    @BindView(R.id.copy_id_tv)
    TextView mCopyIdTextView;
    @BindView(R.id.fl_dv_change)
    RelativeLayout mLayoutChangeDv;

    /**
     * Refreshed from getCurrentUser() in initParams and again in every onResume, so it reflects
     * edits made in other screens.
     */
    private FZUser user;
    /**
     * Holds only the fields of one pending edit; the sex and birthday handlers each replace it
     * with a fresh FZUser before setting their field.
     */
    private FZUser editedUser;

    /**
     * Three labels indexed by the stored sex value 0..2; index 0 also serves as the fallback for
     * out-of-range values.
     */
    public String[] sexLabels;

    /**
     * Kept so uploadAvatar can skip starting a second avatar task while one is still running;
     * bgTask does the same for background uploads.
     */
    private AsyncTask<?, ?, ?> avatarTask;
    private AsyncTask<?, ?, ?> bgTask;
    private FZPhotoPickerDialog photoDialog;
    /**
     * Exactly two options; an option's list index plus one becomes the stored sex value, so index
     * 0 gives sex 1.
     */
    private List<BottomOptionDialog.IOption> sexOptions = new ArrayList<>();

    /**
     * Set by onClick just before the picker is shown and read later in the upload callback to
     * choose which task handles the uploaded key.
     */
    private boolean avatarMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the sex choices once per activity instance, so repeated clicks on the sex row
        // reuse the same two options.
        sexOptions.add(() -> "男");
        sexOptions.add(() -> "女");
    }

    /**
     * Copies user_number as plain text and shows a toast; it returns quietly if the clipboard
     * service or the user is missing.
     */
    private void copyUserId() {
        ClipboardManager systemService = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (systemService == null)
            return;
        if (user == null)
            return;
        ClipData clipData = ClipData.newPlainText("Label", String.valueOf(user.user_number));
        if (clipData == null)
            return;
        systemService.setPrimaryClip(clipData);
        ToastUtils.show(this, "趣配音ID已复制");
    }

    /**
     * Null until loadUserInfo succeeds, and stays null when evaluation is disabled; refreshLevel
     * and the evaluate button both check for this.
     */
    private EvaluateUserInfoEntity evaluateInfo;

    /**
     * Collects network subscriptions so onDestroy can cancel them all at once.
     */
    private CompositeSubscription mSubscription = new CompositeSubscription();

    /**
     * Prefers the evaluated level; otherwise maps the user's dif_level onto FZChooseLevel, and any
     * other value gives empty text.
     */
    private void refreshLevel() {
        if (evaluateInfo != null) {
            mTvLevel.setText(levelText(String.valueOf(evaluateInfo.getLevel())));
        } else {
            FZUser user = getCurrentUser();
            // dif_level is treated as 1-based: a value of 3 reads values()[2], while 0, negatives
            // or values above the enum size clear the text.
            if (user.dif_level > 0) {
                int length = FZChooseLevel.values().length;
                if (user.dif_level <= length) {
                    mTvLevel.setText(FZChooseLevel.values()[user.dif_level - 1].getLevel());
                } else
                    mTvLevel.setText("");
            } else
                mTvLevel.setText("");
        }
    }

    /**
     * Maps the numeric level string "0".."5" to its label, for example "3" gives 中高级(B1); any
     * other string, including "-1", falls back to "PreA".
     */
    private String levelText(String level) {
        if ("0".equals(level)) {
            return "入门级(PreA1)";
        } else if ("1".equals(level)) {
            return "初级(A1)";
        } else if ("2".equals(level)) {
            return "中级(A2)";
        } else if ("3".equals(level)) {
            return "中高级(B1)";
        } else if ("4".equals(level)) {
            return "高级(B2)";
        } else if ("5".equals(level)) {
            return "专业级(C1)";
        } else
            return "PreA";
    }

    /**
     * The same resource serves as placeholder and as error image, so the frame view is never left
     * blank while loading or after a failure.
     */
    private void loadAvatarFrame(String frameUrl) {
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        options.setUrl(frameUrl);
        options.setPlaceholderResId(2131100167);
        options.setErrorResId(2131100167);
        loader.load(mImgAvatarFrame, options);
    }

    /**
     * Sets up the layout, event bus, view binding and photo picker, then loads evaluation info
     * only when the preference enables it.
     */
    @Override
    public void initData() {
        super.initData();
        // The content view must be set before ButterKnife.bind, because binding looks up the views
        // in this layout.
        setContentView(2131492994);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        photoDialog = new FZPhotoPickerDialog(this, this);
        // Caps picked photos at 600 * 1024 = 614400 bytes.
        photoDialog.setMaxFileSize(600 * 1024);
        photoDialog.setPickMode(1 << 1);
        photoDialog.setFileNameTag("user_avatar");
        // When evaluation is disabled evaluateInfo stays null, and the level shown comes from
        // dif_level.
        if (FZPreferenceHelper.getInstance().isEvaluateEnabled()) {
            loadUserInfo();
        }
    }

    /**
     * Registers this activity as click listener for these rows, which leads to onClick.
     */
    @Override
    public void bindListeners() {
        AppUtils.bindClickListeners(new int[]{
                R.id.rel_avatar,
                R.id.rel_sex,
                R.id.rel_signature,
                R.id.rel_nickname,
                R.id.change_evaluate_tv,
                R.id.rel_birthday,
                2131299849
        }, self);
    }

    public void loadUserInfo() {
        // The subscription is kept by the activity and released in onDestroy.
        showWaitDialog();
        mSubscription.add(FZNetBaseSubscription.subscribe(new FZLoginModel().getEvaluateUserInfo(),
                new FZNetBaseSubscriber<FZResponse<EvaluateUserInfoEntity>>() {
                    // The message path: the wait dialog is dismissed here as well, so a failed
                    // request does not leave it on screen.
                    @Override
                    public void showToast(String msgDesc) {
                        super.showToast(msgDesc);
                        dismissWaitDialog();
                    }

                    // Receives the response; data.data may be null, in which case refreshLevel
                    // falls back to dif_level.
                    @Override
                    public void showMiniToastDialog(FZResponse<EvaluateUserInfoEntity> data) {
                        super.showMiniToastDialog(data);
                        dismissWaitDialog();
                        evaluateInfo = data.data;
                        refreshLevel();
                    }
                }));
    }

    /**
     * Failure callback of ModifyUserInfoTask; only shows the message, and the row text already
     * changed by onClick stays as it is.
     */
    @Override
    public void onError(String msg) {
        FZToast.show(this, msg);
    }

    /**
     * Always reports RESULT_OK with an empty intent, so the caller can refresh its profile data on
     * every exit.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK, new Intent());
        super.finish();
    }

    /**
     * Runs before initView, so user is set by the time initView reads it; the true return value is
     * passed back to the base class.
     */
    @Override
    public boolean initParams() {
        user = getCurrentUser();
        editedUser = new FZUser(0);
        return true;
    }

    /**
     * Fills the fields that onResume does not refresh (avatar, sex, birthday, ID, level) and wires
     * the remaining clickable views.
     */
    @Override
    public void initView() {

        titleView.setText(2131823878);
        // Label order must match stored sex values: 0, 1, 2.
        sexLabels = new String[]{getResources().getString(2131823865),
                getResources().getString(2131823815),
                getResources().getString(2131823993)};
        if (user != null) {
            ImageLoadHelper.getInstance().loadCircleImage(this, niAvatar, user.avatar);
            CLog.logDebug("=========", " user.avatar==" + user.avatar);
            // Clamps unknown sex values to 0 so sexLabels[user.sex] cannot go past the three
            // labels; a stored 5 shows label 0.
            if (user.sex > 2) {
                user.sex = 0;
            }
            tvSex.setText(sexLabels[user.sex]);
            tvBirthDay.setText(user.birthday);
            tvPersonid.setText("" + user.user_number);
            refreshLevel();
        }

        // These views are wired directly here, alongside bindListeners and the @OnClick binding,
        // and all of them reach onClick.
        tvPersonid.setOnClickListener(this);

        relIdentity.setOnClickListener(this);
        relStages.setOnClickListener(this);
        relSchool.setOnClickListener(this);
        relArea.setOnClickListener(this);
        mCopyIdTextView.setOnClickListener(this);
        mLayoutChangeDv.setOnClickListener(this);
    }

    /**
     * Forwards each result to the photo picker first, then refreshes the level after a successful
     * result for request code 2.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // photoDialog is created in initData; before that, results are ignored.
        if (photoDialog == null) {
            return;
        }
        // Lets the picker finish its camera, gallery or crop step, which may end in onPhotoPicked.
        this.photoDialog.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 2) {
            refreshLevel();
        }
    }

    /**
     * After the file upload, sends the uploaded key to the server and receives the updated user.
     */
    public class UploadAvatarTask extends ProgressTask {
        private String uploadKey;

        public UploadAvatarTask(Context context, String uploadKey) {
            super(context);
            this.uploadKey = uploadKey;

        }

        @Override
        public Object requestData() throws Exception {

            return requestAvatarUpload();
        }

        /**
         * Casts the result from requestData to FZUser, so requestData must return one or null.
         */
        @Override
        public void notifyListener(Object result) {
            onAvatarUploaded((FZUser) result);
        }

        /**
         * A null user means nothing changed; otherwise the app is told about new user data, the
         * new avatar is shown and a toast appears.
         */
        public void onAvatarUploaded(FZUser user) {
            if (user != null) {
                BroadCastReceiverUtil.sendBroadcast(context, "com.prilavex.peiyin.intent.action.USER_DATA");
                ImageLoadHelper.getInstance().loadCircleImage(this, niAvatar, user.avatar);
                ToastUtils.show(context, 2131824131);
            }


        }

        public FZUser requestAvatarUpload() throws Exception {
            return NetInterface.getInstance().fetchUserInfo(context, uploadKey);
        }
    }

    /**
     * After the file upload, sends the uploaded key to the server and receives a cover URL string.
     */
    public class UploadBgTask extends ProgressTask {
        private String uploadKey;

        public UploadBgTask(Context context, String uploadKey) {
            super(context);
            this.uploadKey = uploadKey;
        }

        @Override
        public Object requestData() throws Exception {
            return requestBgUpload();
        }

        /**
         * Shows the success toast only for a non-null URL; the URL itself is not displayed here.
         */
        public void onBgUploaded(String url) {
            if (url != null) {
                ToastUtils.show(context, 2131824131);
            }
        }

        @Override
        public void notifyListener(Object url) {
            onBgUploaded((String) url);
        }

        public String requestBgUpload() throws Exception {
            return NetInterface.getInstance().getCoverUrl(uploadKey);
        }
    }

    /**
     * Re-reads the current user and refreshes every row that the child edit screens can change.
     */
    @Override
    public void onResume() {
        super.onResume();
        user = getCurrentUser();

        String areaStr;
        // Station 4 shows the area row and hides the school row; any other station does the
        // opposite, and an empty value shows the default string.
        if (user.station == 4) {
            relSchool.setVisibility(View.GONE);
            areaStr = LocationUtil.getFullCityName(user.area);
            tvArea.setText(TextUtils.isEmpty(areaStr) ? getString(2131823871) : areaStr);

            relArea.setVisibility(View.VISIBLE);
            mTvSchoolTitle.setText(2131823745);
        } else {
            relArea.setVisibility(View.GONE);
            mTvSchoolTitle.setText(2131823906);
            tvSchool.setText(TextUtils.isEmpty(user.school_str) ? getString(2131823871) : user.school_str);
            relSchool.setVisibility(View.VISIBLE);
        }

        // Station 0 leaves the flag unset; any other station stores 1 under a key built from the
        // uid.
        if (user.station != 0)
            CacheUtils.putInt(this, "isfirst_edit_personinfo", "" + user.uid, 1);

        // Stage and grade names are joined with no separator.
        String stageName = FZConvetorUserUtils.getStageName(user.study_stage);
        String gradeName = FZConvetorUserUtils.getGradeName(user.study_stage_grade);
        tvStages.setText(stageName + gradeName);

        tvIdentity.setText(FZConvetorUserUtils.getRoleName(user.station));

        tvNickname.setText(user.nickname);

        tvSignature.setText(user.signature);
        loadAvatarFrame(user.avatar_frame);
    }

    /**
     * Unregistering and unsubscribing here stops event and network callbacks from reaching this
     * activity after it is destroyed.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        mSubscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * No thread mode is given, so EventBus's default applies and this runs on the thread that
     * posted the event.
     */
    @Subscribe
    public void onEvent(FZEventRefreshUserInfo event) {
        loadAvatarFrame(FZLoginManager.getInstance().getUser().avatar_frame);
    }

    /**
     * Runs on the main thread and reloads evaluation info, which sets evaluateInfo and the level
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(SelectEvaluateEvent event) {
        loadUserInfo();
    }

    /**
     * Sets the same RESULT_OK as finish before the default back handling closes the screen.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
    }

    /**
     * Every click passes through isFastClick first, so fast repeat taps are dropped before any
     * case runs.
     */
    @OnClick(2131298370)
    @Override
    public void onClick(View v) {
        if (ViewUtils.isFastClick())
            return;
        switch (v.getId()) {
            // Background mode: the crop is locked because free-style is off, and the picker opens
            // from the permission callback once permission is granted.
            case R.id.layout_bg:
                YouMengEvent.trackSimpleEvent("me_edit_background");
                avatarMode = false;
                SimpleUCropOptions uCropOptions = new SimpleUCropOptions(this) {
                    @Override
                    public boolean isFreeStyleCropEnabled() {
                        return false;
                    }
                };
                photoDialog.setUCropOptions(uCropOptions);
                FZPermissionUtils.getInstance().requestPermissions(this, photoDialog.getPermissionItems(), new FZSimplePermissionListener() {
                    @Override
                    public void onDenied() {

                    }

                    @Override
                    public void onGranted() {

                        photoDialog.show();
                    }
                });
                break;
            // Avatar mode with free-style cropping; avatarMode must be set before the picker
            // opens, because the upload callback reads it.
            case R.id.rel_avatar:
                YouMengEvent.trackSimpleEvent("me_edit_potrait");
                avatarMode = true;
                SimpleUCropOptions options = new SimpleUCropOptions(this) {
                    @Override
                    public boolean isFreeStyleCropEnabled() {
                        return true;
                    }
                };
                photoDialog.setUCropOptions(options);
                // When requestPermissions returns true the handler returns here; otherwise the
                // picker is shown at once.
                if (FZPermissionUtils.getInstance().requestPermissions(this, photoDialog.getPermissionItems(), new FZSimplePermissionListener() {
                    @Override
                    public void onDenied() {

                    }

                    @Override
                    public void onGranted() {
                    }
                })) {
                    return;
                }
                photoDialog.show();
                break;
            // Fetches the HTML5 URL set and opens its sign_bag_url in a web view; a null bean
            // opens nothing.
            case 2131299849:
                FZHtml5UrlRequest.getInstance().requestUrls(new FZHtml5UrlRequest.Html5UrlRequestListener() {
                    @Override
                    public void onResult(FZHtml5UrlBean bean, String msg) {
                        if (bean != null) {
                            FZWebViewActivity.intentForUrl(activity, bean.sign_bag_url).start();
                        }
                    }

                    @Override
                    public void onStart() {
                    }
                });
                break;
            case R.id.rel_stage:
                startActivityForResult(FZSelectLearningActivity.createIntent(this), 3);
                break;
            case R.id.rel_identity:
                startActivity(FZSelectIdentityActivity.createIntent(this));
                break;
            case R.id.rel_school:
                // Reads the user from the login manager rather than the field, so the school
                // values passed on are the latest ones.
                FZUser user = FZLoginManager.getInstance().getUser();
                AppRouter.startSchoolSelect(self, 50, user.school_str, user.school, user.study_stage_grade);
                break;
            // Both the ID text and the copy label copy the same user number.
            case R.id.tv_personid:
            case R.id.copy_id_tv:
                copyUserId();
                break;
            case R.id.rel_nickname:
                YouMengEvent.trackSimpleEvent("me_edit_name");
                startActivity(new Intent(self, ChangeNicknameActivity.class));
                break;
            // Picking an option updates the label at once and saves only the sex field; onSuccess
            // then broadcasts the change.
            case R.id.rel_sex: {
                new BottomOptionDialog(this, "性别选择", sexOptions,
                        option -> {
                            // For example, choosing the second option gives pos 1, shows
                            // sexLabels[2] and stores sex 2.
                            int pos = sexOptions.indexOf(option);
                            editedUser = new FZUser();
                            tvSex.setText(sexLabels[pos + 1]);
                            editedUser.sex = pos + 1;
                            new ModifyUserInfoTask(self, editedUser, this).execute();
                        })
                        .show();
            }
            break;
            case R.id.rel_birthday:
                // API 24 and above use the platform date dialog, which needs no start date; older
                // versions use FZDatePicker, preset from the user's birthday.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    DatePickerDialog datePicker = new DatePickerDialog(this);
                    datePicker.setOnDateSetListener((datePicker1, year, month, dayOfMonth) -> {
                        // The platform month is zero-based, so March 5, 2010 arrives as month 2
                        // and is stored as "2010-3-5", with no zero padding.
                        String birthDay = year + "-" + (month + 1) + "-" + dayOfMonth;
                        tvBirthDay.setText(birthDay);
                        editedUser = new FZUser();
                        editedUser.birthday = birthDay;
                        new ModifyUserInfoTask(self, editedUser, PersonInfoActivity.this).execute();
                    });
                    datePicker.show();
                } else {
                    // Here the month is used as given, because the picker is opened with
                    // Calendar.MONTH + 1, which is 1-based.
                    FZDatePicker datePicker = new FZDatePicker(this, 0, (year, month, day) -> {

                        String birthDay = year + "-" + month + "-" + day;
                        tvBirthDay.setText(birthDay);
                        editedUser = new FZUser();
                        editedUser.birthday = birthDay;
                        new ModifyUserInfoTask(self, editedUser, PersonInfoActivity.this).execute();
                    });
                    // getBirthDayDate must return a non-null Date, since Calendar.setTime needs
                    // one.
                    Calendar c = Calendar.getInstance();
                    c.setTime(getCurrentUser().getBirthDayDate());
                    datePicker.show(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
                }
                break;
            case R.id.rel_signature:
                startActivity(new Intent(self, ChangeSignatureActivity.class));
                break;
            case R.id.rel_area:
                startActivity(ChangeRankCityActivity.createIntentWithOptions(this, true,
                        getString(2131823959)));
                break;
            case R.id.layout_change_dv:
                startActivity(new Intent(this, FZDvChangeActivity.class));
                break;
            case R.id.change_evaluate_tv:
                // 如果已经测评则打开测评页面
                if (evaluateInfo == null)
                    break;
                // An isEvaluate of 1 opens the report URL; any other value starts a new
                // evaluation.
                if (evaluateInfo.getIsEvaluate() == 1) {
                    FZWebViewActivity.intentForUrl(this, evaluateInfo.getReportUrl())
                            .start();
                } else {
                    EvaluationHelp.startEvaluation(null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs after a sex or birthday save succeeds; the broadcast tells other parts of the app to
     * reload user data.
     */
    @Override
    public void onSuccess() {
        BroadCastReceiverUtil.sendBroadcast(self, "com.prilavex.peiyin.intent.action.USER_DATA");
    }


    /**
     * Used for both avatar and background; avatarMode decides later, in the upload callback, which
     * task gets the key.
     */
    @Override
    public void onPhotoPicked(File photo) {
        uploadAvatar(photo);
    }

    @Override
    public void onCancel() {

    }

    /**
     * Uploads the file with the user's upload token; success hands the returned key to a server
     * task, and failure shows a toast with the status code.
     */
    private void uploadAvatar(File photo) {
        AppUtils.uploadFile(this, photo.getPath(), user.upload_pictoken,
                new CallBack() {
                    @Override
                    public void onProcess(long current, long total) {

                    }

                    @Override
                    public void onSuccess(UploadCallRet ret) {
                        // A null result is ignored, so no task starts and nothing is shown.
                        if (ret != null) {
                            CLog.logVerbose("PersonInfoActivity", ret.getKey());
                            // For example, after the avatar row was tapped, avatarMode is true and
                            // the key goes to UploadAvatarTask.
                            if (avatarMode) {
                                // A task that is still running is not replaced; in that case the
                                // new key is dropped.
                                if (TaskUtils.isNotRunning(avatarTask)) {
                                    avatarTask = new UploadAvatarTask(self, ret.getKey())
                                            .execute();
                                }
                            } else {
                                if (TaskUtils.isNotRunning(bgTask)) {
                                    bgTask = new UploadBgTask(self, ret.getKey())
                                            .execute();
                                }
                            }
                        }
                    }

                    // The toast joins the failure text with the numeric status code from the
                    // result.
                    @Override
                    public void onFailure(CallRet ret) {
                        ToastUtils.show(activity, getString(2131823970)
                                + ret.getStatusCode());
                    }
                });
    }
}

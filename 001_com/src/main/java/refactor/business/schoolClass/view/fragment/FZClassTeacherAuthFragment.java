/*
 * Collects a teacher's name, title, phone number, school and a photo, then uploads the photo and
 * hands the form to the presenter. onCreateView restores the saved camera URI, binds the views,
 * attaches one shared text watcher and builds the photo-source dialog. Gallery (request 1), camera
 * (request 2) and school picker (request 3) results all arrive in onActivityResult, which stores
 * the photo path or the school code and area. Each text change and photo update re-runs
 * updateSubmitState, which enables submit only when all five inputs are non-empty. Submit uploads
 * the photo first and calls the presenter only on upload success; the presenter answers through
 * showSubmitError or onSubmitSuccess.
 */
package refactor.business.schoolClass.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.model.SchoolAndArea;
import com.prilavex.peiyin.setting.SelectSchoolOnlyActivity;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.view.CustomDialogHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.UploadCallRet;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import refactor.business.schoolClass.contract.FZClassTeacherAuthContract;
import refactor.business.schoolClass.event.FZTeacherCommitSuccess;
import refactor.business.schoolClass.presenter.FZClassTeacherAuthPresenter;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZImageDialog;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZStringUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * 老师认证页面
 */

public class FZClassTeacherAuthFragment extends FZBaseFragment<FZClassTeacherAuthContract.Presenter> implements FZClassTeacherAuthContract.View {
    /**
     * Static hook read by the PatchProxy.proxy calls in this class; when a call reports
     * isSupported, the method returns the proxy's result, or returns at once, instead of running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.imgview_certification_teacher_photo)
    ImageView mImgPhoto;
    @BindView(R.id.edtxt_certification_teacher_name)
    EditText mEtName;
    @BindView(R.id.edtxt_certifictaion_teacher_title)
    EditText mEtTitle;
    @BindView(R.id.edtxt_certification_teacher_number)
    EditText mEtPhoneNumber;
    @BindView(R.id.txtview_certification_teacher_school)
    TextView mTvSchool;
    @BindView(R.id.txt_teacher_card)
    TextView mTvTeacherCard;
    @BindView(R.id.txt_teacher_card_standard)
    TextView mTvCardStandard;
    @BindView(R.id.txtview_certification_teacher_commit)
    TextView mTvSubmit;

    /**
     * Created on the first showImageDialog call and reused after that.
     */
    private FZImageDialog imageDialog;

    /**
     * Local path of the chosen photo; it gates the submit button, is the file uploaded on submit,
     * and is passed to the presenter.
     */
    private String photoPath;
    /**
     * Built once in onCreateView but only shown when the photo view is clicked.
     */
    private CustomDialogHelper photoDialog;
    /**
     * Set from the school picker result; it holds the school name when the picker returns no code.
     */
    private String schoolCode;
    private String areaId;
    /**
     * Plain file URI of the camera's target file; set before the camera launches, read when
     * request 2 returns, and kept across recreation under the "photo_uri" key.
     */
    private Uri photoUri;

    public FZClassTeacherAuthFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 44635, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
                View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View view = inflater.inflate(R.layout.fz_fragment_class_teacher_auth, container, false);
        // Without this restore, a camera result arriving after the fragment was rebuilt would find
        // photoUri null.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photo_uri");
        }
        // Binding must come before initTextWatchers, which attaches listeners to the bound views.
        ButterKnife.bind(this, view);
        setPresenter(new FZClassTeacherAuthPresenter(this));
        initTextWatchers();
        showPhotoDialog();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Beyond the patch check this only defers to the base class.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44638, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read back in onCreateView.
        outState.putParcelable("photo_uri", photoUri);
    }

    /**
     * Stores the path, loads it into the photo view with 5 dp rounded corners, then re-checks
     * submit; a null path keeps submit disabled because TextUtils.isEmpty treats null as empty.
     */
    private void setPhotoPath(String photoPath) {
        if (PatchProxy.proxy(new Object[]{photoPath}, this, changeQuickRedirect, false, 44648, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        this.photoPath = photoPath;
        FZImageLoadHelper.create().loadRoundImage(this, mImgPhoto, this.photoPath, FZScreenUtils.dp2px(mActivity, 5));
        updateSubmitState();
    }

    private void updateSubmitState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44640, new Class[0], void.class).isSupported) {
            return;
        }
        // Null and zero-length count as empty, but whitespace does not, so a name of one space
        // passes; e.g. all four fields filled with photoPath still null leaves submit disabled.
        if (TextUtils.isEmpty(this.mEtName.getText())
                || TextUtils.isEmpty(this.mEtPhoneNumber.getText())
                || TextUtils.isEmpty(this.mEtTitle.getText())
                || TextUtils.isEmpty(this.mTvSchool.getText()) || TextUtils.isEmpty(this.photoPath)) {
            this.mTvSubmit.setEnabled(false);
        } else {
            this.mTvSubmit.setEnabled(true);
        }
    }

    /**
     * Only builds the bottom dialog with gallery, camera and cancel options; it is shown from
     * onViewClicked.
     */
    private void showPhotoDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44641, new Class[0], void.class).isSupported) {
            return;
        }
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_photo, null);
        // One listener serves all three option ids and tells them apart by view id.
        AppUtils.setClickListeners(new int[]{R.id.txtview_pic_picturefile, R.id.txtview_pic_photo,
                R.id.txtview_pic_cancel}, view, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Even when a patch takes over, the click is still reported to the tracking helper
                // before returning.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44657,
                        new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                switch (v.getId()) {
                    // The dialog is dismissed before the storage check, so it closes even when
                    // only the no-sdcard toast follows.
                    case R.id.txtview_pic_photo:
                        photoDialog.dismiss();
                        if (AppUtils.isSdCardMounted()) {
                            openCamera();
                        } else {
                            showToast(R.string.no_sdcard1);
                        }
                        break;
                    case R.id.txtview_pic_picturefile:
                        photoDialog.dismiss();
                        if (AppUtils.isSdCardMounted()) {
                            // Request code 1 routes the result to the gallery branch of
                            // onActivityResult.
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("image/*");
                            startActivityForResult(intent, 1);
                        } else {
                            showToast(R.string.no_sdcard1);
                        }
                        break;
                    case R.id.txtview_pic_cancel:
                        photoDialog.dismiss();

                    default:
                        break;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Full width and content height for the dialog body.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        photoDialog = new CustomDialogHelper(mActivity, R.style.dialog_bt);
        photoDialog.setContent(view, params);
    }


    /**
     * A single watcher is shared by four views, so an edit in any of them re-checks submit and
     * re-applies both length caps, whichever view changed.
     */
    private void initTextWatchers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44639, new Class[0], void.class).isSupported) {
            return;
        }
        TextWatcher textWatcher = new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (PatchProxy.proxy(new Object[]{s, start, count, after}, this, changeQuickRedirect, false, 44654,
                        new Class[]{CharSequence.class, int.class, int.class, int.class}, void.class).isSupported) {
                    return;
                }
                System.out.println(s.toString() + start + " " + count + " " + count);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, start, before, count}, this, changeQuickRedirect, false, 44655,
                        new Class[]{CharSequence.class, int.class, int.class, int.class}, void.class).isSupported) {
                    return;
                }
                System.out.println(s.toString() + start + " " + before + " " + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 44656,
                        new Class[]{Editable.class}, void.class).isSupported) {
                    return;
                }
                // Runs before truncation; a truncating setText re-enters afterTextChanged, which
                // re-checks submit against the shortened text.
                updateSubmitState();

                // The limit is tested with getCharLength against 10 while truncate is given 5;
                // both units are defined in FZStringUtils. The cursor is moved to the end because
                // setText would otherwise reset it.
                if (FZStringUtils.getCharLength(mEtName.getText().toString()) > 10) {
                    mEtName.setText(FZStringUtils.truncate(mEtName.getText().toString(), 5));
                    mEtName.setSelection(mEtName.getText().length());
                }

                // Same rule for the title, tested against 50 and truncated with 25.
                if (FZStringUtils.getCharLength(mEtTitle.getText().toString()) > 50) {
                    mEtTitle.setText(FZStringUtils.truncate(mEtTitle.getText().toString(), 25));
                    mEtTitle.setSelection(mEtTitle.getText().length());
                }
            }
        };
        // Watching the school view means onSchoolSelected's setText also re-checks submit.
        mTvSchool.addTextChangedListener(textWatcher);

        mEtName.addTextChangedListener(textWatcher);
        mEtPhoneNumber.addTextChangedListener(textWatcher);
        mEtTitle.addTextChangedListener(textWatcher);

    }

    /**
     * The sample card image is set once, when the dialog is first created.
     */
    private void showImageDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44650, new Class[0], void.class).isSupported) {
            return;
        }
        if (imageDialog == null) {
            imageDialog = new FZImageDialog(mActivity);
            imageDialog.setImageResId(R.drawable.fz_ic_thescard);
        }
        imageDialog.show();
    }


    /**
     * Asks for camera permission; on grant it launches capture into a new timestamped jpg under
     * Constants.imageDir, and on denial nothing happens.
     */
    private void openCamera() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44642, new Class[0], void.class).isSupported) {
            return;
        }
        FZPermissionUtils.getInstance().requestPermission(mActivity, new FZPermissionItem(Manifest.permission.CAMERA),
                new FZSimplePermissionListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onGranted() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44658, new Class[0],
                                void.class).isSupported) {
                            return;
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File file = new File(Constants.imageDir, System.currentTimeMillis() + ".jpg");
                        // photoUri keeps the file URI, whose getPath gives the local path later,
                        // while the camera app receives a FileProvider content URI for the same
                        // file.
                        photoUri = Uri.fromFile(file);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                FileProvider.getUriForFile(mActivity, "com.prilavex.peiyin.fileProvider", file));
                        try {
                            // If no camera activity exists, the exception is only printed and no
                            // result arrives.
                            startActivityForResult(intent, 2);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDenied() {
                    }
                });
    }

    @Override
    public void showSubmitError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44637, new Class[0], void.class).isSupported) {
            return;
        }
        // Posted to the UI thread, so the presenter may call this from a background thread.
        mActivity.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44653, new Class[0],
                        void.class).isSupported) {
                    return;
                }
                showToast(R.string.fz_str_submit_error);
            }
        });
    }

    /**
     * Any result other than RESULT_OK, such as a cancel, is ignored, so the earlier photo and
     * school are kept.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 44643,
                new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        String imagePath;

        switch (requestCode) {
            case 1:
                // From KitKat on, the picker may return document URIs, which need the
                // document-aware lookup; older versions query the returned URI directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    imagePath = getPathFromDocumentIntent(data);
                } else {
                    imagePath = getPathFromIntent(data);
                }
                setPhotoPath(imagePath);
                break;
            case 2:
                // This relies on photoUri set in openCamera. If the fragment was recreated while
                // the camera was open, the field is restored from the saved instance state.
                imagePath = photoUri.getPath();
                setPhotoPath(imagePath);
                break;
            case 3:
                // The picker returns a SchoolAndArea under "school_value".
                SchoolAndArea schoolAndArea = (SchoolAndArea) data.getSerializableExtra("school_value");
                onSchoolSelected(schoolAndArea);
                break;
        }
    }

    /**
     * Handles the four clickable views wired up by the view binding class.
     */
    @OnClick({R.id.txtview_certification_teacher_school,
            R.id.imgview_certification_teacher_photo,
            R.id.txt_teacher_card_standard, R.id.txtview_certification_teacher_commit})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44649, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.txtview_certification_teacher_school:
                // Request code 3 routes the result to onSchoolSelected.
                startActivityForResult(new Intent(mActivity, SelectSchoolOnlyActivity.class), 3);
                break;
            case R.id.imgview_certification_teacher_photo:
                photoDialog.show();
                break;
            case R.id.txt_teacher_card_standard:
                showImageDialog();
                break;
            case R.id.txtview_certification_teacher_commit:
                // The progress shown here is hidden in both upload callbacks.
                showProgress();
                // Uploads the local photo with the user's upload token; the form goes to the
                // presenter only after the upload succeeds.
                AppUtils.uploadFile(mActivity, 
                        photoPath,
                        getUser().upload_pictoken, new CallBack() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onSuccess(UploadCallRet ret) {
                                if (PatchProxy.proxy(new Object[]{ret}, this, changeQuickRedirect, false, 44659,
                                        new Class[]{UploadCallRet.class}, void.class).isSupported) {
                                    return;
                                }
                                hideProgress();
                                // A null ret hides the progress without submitting and without any
                                // message.
                                if (ret != null) {
                                    mPresenter.submitAuth(mEtName.getText().toString(),
                                            mEtTitle.getText().toString(),
                                            mEtPhoneNumber.getText().toString(),
                                            schoolCode, areaId, photoPath);
                                }
                            }

                            @Override
                            public void onProcess(long current, long total) {

                            }

                            @Override
                            public void onFailure(CallRet ret) {
                                if (PatchProxy.proxy(new Object[]{ret}, this, changeQuickRedirect, false, 44660,
                                        new Class[]{CallRet.class}, void.class).isSupported) {
                                    return;
                                }
                                hideProgress();
                                // The failure toast appends the upload status code to the generic
                                // request-error text.
                                ToastUtils.show(mActivity, getString(R.string.request_error) + ret.getStatusCode());
                            }
                        });
                break;
        }
    }

    @Override
    public void onSubmitSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44636, new Class[0], void.class).isSupported) {
            return;
        }
        // Posts FZTeacherCommitSuccess so other screens can react, then closes this screen.
        showToast(R.string.fz_str_submit_success);
        EventBus.getDefault().post(new FZTeacherCommitSuccess());
        finish();
    }

    /**
     * Queries the returned URI without a selection and reads its data column; used before KitKat.
     */
    private String getPathFromIntent(Intent data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 44645,
                new Class[]{Intent.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return queryImagePath(data.getData(), null);
    }

    /**
     * Resolves three URI shapes: media documents, download documents, and plain content URIs; any
     * other URI, or a null one, yields null.
     */
    private String getPathFromDocumentIntent(Intent data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 44644,
                new Class[]{Intent.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        Uri uri = data.getData();
        String imagePath = null;

        if (uri != null && DocumentsContract.isDocumentUri(mActivity, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            if (Objects.equals("com.android.providers.media.documents", uri.getAuthority())) {
                // Media document ids take the form "type:id" and the part after the colon is the
                // row id; e.g. "image:42" gives the selection "_id=42" on the external images
                // table.
                String selection = MediaStore.Images.Media._ID + "=" + documentId.split(":")[1];
                imagePath = queryImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if (Objects.equals("com.android.providers.downloads.documents", uri.getAuthority())) {
                // For a download document, the id is parsed as a number and appended to the public
                // downloads URI, then queried for its data column; an id that is not a number leaves
                // the path null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(documentId));
                    imagePath = queryImagePath(contentUri, null);
                } catch (NumberFormatException e) {
                }
            }
        } else if (uri != null && "content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = queryImagePath(uri, null);
        }

        return imagePath;
    }

    /**
     * Queries all columns and reads the data column of the first row; a null cursor or an empty
     * result gives null. The cursor is closed on every path that opens one.
     */
    private String queryImagePath(Uri uri, String selection) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uri, selection}, this, changeQuickRedirect, false,
                44646, new Class[]{Uri.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String path = null;
        Cursor cursor = mActivity.getContentResolver().query(uri, null, selection, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }

        return path;
    }

    /**
     * Shows the school name, which also re-checks submit through the watcher. schoolCode falls
     * back to the name: code "" with name "X" gives schoolCode "X". areaId is copied unchanged.
     */
    private void onSchoolSelected(SchoolAndArea schoolAndArea) {
        if (PatchProxy.proxy(new Object[]{schoolAndArea}, this, changeQuickRedirect, false, 44647,
                new Class[]{SchoolAndArea.class}, void.class).isSupported) {
            return;
        }

        mTvSchool.setText(schoolAndArea.school_name);
        if (TextUtils.isEmpty(schoolAndArea.code)) {
            schoolCode = schoolAndArea.school_name;
        } else {
            schoolCode = schoolAndArea.code;
        }
        areaId = schoolAndArea.area_id;
    }

}

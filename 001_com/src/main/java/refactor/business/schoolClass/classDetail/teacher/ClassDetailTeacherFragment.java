/*
 * Adds the teacher's view of class details on top of ClassDetailFragment. Once a class is shown,
 * it makes the cover, name, grade, school, manage and nickname entries tappable. It also shows the
 * join-limit switch and relabels the delete action as dismissing the class. A single click
 * listener, built in onCreate, routes each tapped view id to a handler that either opens a picker
 * in place or starts another screen for a result. onActivityResult maps request codes 12, 13 and
 * 14 to presenter updates for the class name, school and teacher nickname, and first forwards
 * every result to the photo picker dialog when one exists. Grade choices and cover uploads go to
 * the presenter straight from their picker callbacks.
 */
package refactor.business.schoolClass.classDetail.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import aptintent.lib.AptIntent;

import cn.qqtheme.framework.picker.OptionPicker;

import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.model.SchoolAndArea;
import com.prilavex.peiyin.setting.SelectSchoolOnlyActivity;
import com.prilavex.peiyin.view.SlipButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

import refactor.business.FZIntentCreator;
import refactor.business.schoolClass.classDetail.ClassDetailContract;
import refactor.business.schoolClass.classDetail.ClassDetailFragment;
import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.common.baseUi.wheelPicker.FZOptionPicker;
import refactor.common.dialog.photopicker.FZPhotoPickerDialog;
import refactor.common.dialog.photopicker.SimpleUCropOptions;

public class ClassDetailTeacherFragment extends ClassDetailFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every editable row and the nickname text; it is null until onCreate runs, so
     * showClassDetail depends on onCreate having run first.
     */
    private View.OnClickListener clickListener;
    /**
     * Created on the first cover tap and reused afterwards, so its pick listener is created only
     * once. onActivityResult forwards results to it whenever it exists.
     */
    private FZPhotoPickerDialog photoPickerDialog;

    private void showPhotoPicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44111, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A new crop configuration is built on every tap, with free-style cropping turned off.
        SimpleUCropOptions simpleUCropOptions = new SimpleUCropOptions(this.mActivity) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean isFreeStyleCropEnabled() {
                return false;
            }
        };
        // The dialog is created only once, but the options below are reapplied on each tap.
        if (this.photoPickerDialog == null) {
            this.photoPickerDialog = new FZPhotoPickerDialog(this.mActivity, new FZPhotoPickerDialog.OnPhotoPickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPhotoPicked(File file) {
                    if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 44126, new Class[]{File.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Sends the picked file's path to the presenter's uploadAvatar; success
                    // handling is left to the presenter and view.
                    ClassDetailTeacherFragment.this.mPresenter.uploadAvatar(file.getPath());
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(String str) {
                    if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 44127, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Picker errors reach the user as a toast of the error text; cancelling does
                    // nothing.
                    ClassDetailTeacherFragment.this.showToast(str);
                }
            });
        }
        // The tag and the crop options are set again on every tap, including when the dialog is
        // reused.
        this.photoPickerDialog.setFileNameTag("group_icon");
        this.photoPickerDialog.setUCropOptions(simpleUCropOptions);
        // Asks for the permissions the dialog lists. The dialog opens only in onGranted, and a
        // denial leaves the screen unchanged.
        FZPermissionUtils.getInstance().requestPermissions(this.mActivity, this.photoPickerDialog.getPermissionItems(), new FZSimplePermissionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDenied() {
            }

            @Override
            public void onGranted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44128, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ClassDetailTeacherFragment.this.photoPickerDialog.show();
            }
        });
    }

    private void showOptionPicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44113, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Options come from the charts_lesson_class string array, and a new picker is built on
        // each tap.
        new FZOptionPicker(this.mActivity, getResources().getStringArray(R.array.charts_lesson_class), new OptionPicker.OnOptionPickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onOptionPicked(int i, String str) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, 44129, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only the index is sent, not the label, so reordering the array changes which
                // grade value the presenter receives. For example, picking the third entry sends
                // 2.
                ClassDetailTeacherFragment.this.mPresenter.updateGrade(i);
            }
        }).show();
    }

    private void startEditClassName() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44112, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Prefilled with the class name currently shown; the new name comes back under request
        // code 12 and is handled in onActivityResult.
        startActivityForResult(AptIntent.create(FZIntentCreator.class).changeNameActivity(this.mActivity, getString(R.string.text_change_class_name), this.mTvClassName.getText().toString(), getString(R.string.text_class_name), 20), 12);
    }

    private void startSelectSchool() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44114, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starts the school selector directly; the chosen school returns as the "school_value"
        // serializable extra under request code 13.
        startActivityForResult(new Intent(this.mActivity, SelectSchoolOnlyActivity.class), 13);
    }

    private void startEditNickname() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44110, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Prefilled with the teacher nickname currently shown; the edited value returns under
        // request code 14.
        startActivityForResult(AptIntent.create(FZIntentCreator.class).changeNameActivity(this.mActivity, getString(R.string.text_change_teacher_name), this.mTvNickname.getText().toString(), getString(R.string.text_teacher_name), 20), 14);
    }

    private void startClassManage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44115, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passes the current class bean and member list. Request code 11 gets no handling in this
        // fragment's onActivityResult beyond the base class.
        startActivityForResult(AptIntent.create(FZIntentCreator.class).classManageActivity(this.mActivity, this.classBean, this.members), 11);
    }

    @Override
    public void showDeleteDialog(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 44116, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The given message id is ignored, and the delete-class confirmation text is shown
        // instead.
        super.showDeleteDialog(R.string.text_delete_class_tips);
    }

    @Override
    public void exitPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44117, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Confirms the deletion with a toast, then lets the base class leave the page.
        showToast(R.string.toast_delete_class_succeed);
        super.exitPage();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, 44107, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(i, i2, intent);
        // Forwarded before the result-code check, so the dialog also receives cancelled results
        // and requests that are not its own.
        FZPhotoPickerDialog fZPhotoPickerDialog = this.photoPickerDialog;
        if (fZPhotoPickerDialog != null) {
            fZPhotoPickerDialog.onActivityResult(i, i2, intent);
        }
        // Only RESULT_OK (-1) leads to a presenter update; request code 11, for class manage,
        // skips the switch.
        if (i2 == -1) {
            if (i != 11) {
                switch (i) {
                    case 12:
                        // A null intent or empty "data" text leaves the class name unchanged.
                        if (intent != null) {
                            String stringExtra = intent.getStringExtra("data");
                            if (!TextUtils.isEmpty(stringExtra)) {
                                this.mPresenter.updateGroup(stringExtra);
                                return;
                            }
                            return;
                        }
                        return;
                    case 13:
                        if (intent != null) {
                            // Only the school_name field is sent to the presenter; a missing extra
                            // sends nothing.
                            SchoolAndArea schoolAndArea = (SchoolAndArea) intent.getSerializableExtra("school_value");
                            if (schoolAndArea != null) {
                                this.mPresenter.updateSchool(schoolAndArea.school_name);
                                return;
                            }
                            return;
                        }
                        return;
                    case 14:
                        if (intent != null) {
                            String stringExtra2 = intent.getStringExtra("data");
                            // As with the class name, a blank teacher nickname is ignored.
                            if (!TextUtils.isEmpty(stringExtra2)) {
                                this.mPresenter.updateNickName(stringExtra2);
                                return;
                            }
                            return;
                        }
                        return;
                    // Any other request code, including the photo picker's own requests, needs
                    // nothing beyond the forwarding above.
                    default:
                        return;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 44108, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        this.clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44124, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The analytics hook still records the click when a patch handles it.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Each view id maps to exactly one handler; unknown ids fall through and are only
                // tracked.
                switch (view.getId()) {
                    case R.id.layout_class_name:
                        ClassDetailTeacherFragment.this.startEditClassName();
                        break;
                    case R.id.layout_class_cover:
                        ClassDetailTeacherFragment.this.showPhotoPicker();
                        break;
                    case R.id.layout_class_grade:
                        ClassDetailTeacherFragment.this.showOptionPicker();
                        break;
                    case R.id.layout_class_manage:
                        ClassDetailTeacherFragment.this.startClassManage();
                        break;
                    case R.id.layout_school_name:
                        ClassDetailTeacherFragment.this.startSelectSchool();
                        break;
                    case R.id.tv_nickname:
                        ClassDetailTeacherFragment.this.startEditNickname();
                        break;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
    }

    @Override
    public void showClassDetail(FZClassBean fZClassBean) {
        if (PatchProxy.proxy(new Object[]{fZClassBean}, this, changeQuickRedirect, false, 44109, new Class[]{FZClassBean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.showClassDetail(fZClassBean);
        // Puts a forward arrow at the end of the nickname text to mark it as editable, then makes
        // it clickable.
        this.mTvNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_forward_grey, 0);
        this.mTvNickname.setOnClickListener(this.clickListener);
        // Edit arrows and rows appear only after class detail loads.
        this.mImgArrowClassIcon.setVisibility(View.VISIBLE);
        this.mLayoutClassCover.setOnClickListener(this.clickListener);
        this.mImgArrowClassName.setVisibility(View.VISIBLE);
        this.mLayoutClassName.setOnClickListener(this.clickListener);
        this.mImgArrowClassGrade.setVisibility(View.VISIBLE);
        this.mLayoutClassGrade.setOnClickListener(this.clickListener);
        this.mImgArrowClassSchool.setVisibility(View.VISIBLE);
        this.mLayoutSchoolName.setOnClickListener(this.clickListener);
        this.mLayoutClassManage.setVisibility(View.VISIBLE);
        this.mLayoutClassManage.setOnClickListener(this.clickListener);
        // The join-limit row is revealed here; it is the only entry with a switch instead of a
        // click handler.
        this.mLayoutClassAddLimit.setVisibility(View.VISIBLE);
        // The switch is on when joining is not allowed
        this.mSbAddLimit.setSelectState(fZClassBean.is_allow == 0);
        // Set after setSelectState, so the initial state is applied before this listener is
        // attached.
        this.mSbAddLimit.setChangeListener(new SlipButton.OnSelectChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelectChanged(boolean z, View view) {
                if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0), view}, this, changeQuickRedirect, false, 44125, new Class[]{Boolean.TYPE, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Inverts the switch state. Turning it on sends false, which disallows joining,
                // and turning it off sends true. For example, a class with is_allow 0 shows the
                // switch on, and switching it off calls setJoinPermission(true).
                ClassDetailTeacherFragment.this.mPresenter.setJoinPermission(!z);
            }
        });
        // Changes the delete label to dismissing the class, which matches the delete-class dialog
        // text above.
        this.mTvDeleteClass.setText(R.string.text_dismiss_class);
    }
}

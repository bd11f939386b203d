/*
 * Submits a teacher verification request in two steps: first an image upload, then the form.
 * submitAuth builds a storage path from the date, the current time and the user's uid, and uploads
 * the file there with the user's picture token. Only after the upload succeeds does it send the
 * form fields with that same path through the model. unsubscribe cancels any upload under the last
 * built path, so uploadPath ties the two steps together.
 */
package refactor.business.schoolClass.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import refactor.business.login.model.FZUser;
import refactor.business.schoolClass.contract.FZClassTeacherAuthContract;
import refactor.business.schoolClass.model.FZSchoolClassModel;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

public class FZClassTeacherAuthPresenter extends FZBasePresenter implements FZClassTeacherAuthContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZClassTeacherAuthContract.View view;
    private FZUser user;
    private FZSchoolClassModel model;
    private String uploadPath;

    public FZClassTeacherAuthPresenter(FZClassTeacherAuthContract.View view) {
        // FZUtils.requireNonNull checks the view at construction.
        FZUtils.requireNonNull(view);
        this.view = view;
        model = new FZSchoolClassModel();
        // The user is read once here, so later changes to the logged-in user are not seen by this
        // presenter.
        user = FZLoginManager.getInstance().getUser();
    }


    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44241, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.unsubscribe();
        // Cancels the upload keyed by the last path built in submitAuth; before any submit this
        // path is still null.
        FZNetManager.getInstance().cancelUpload(uploadPath);
    }

    @Override
    public void submitAuth(final String organizationName, final String organizationWorkNo, final String realName, final String phone, final String schoolJobTypeId, String filePath) {
        if (PatchProxy.proxy(new Object[]{organizationName, organizationWorkNo, realName, phone, schoolJobTypeId, filePath}, this, changeQuickRedirect, false, 44240, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        view.showProgress();
        // Digits only with "yyyy-MM-dd", so Locale.CHINA gives the same text as other
        // Western-digit locales.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date = new Date();
        // Shape is the date folder, the separator, then milliseconds directly followed by the uid
        // with no gap. Example: millis 1000 and uid 42 give "10042.jpg" inside the folder.
        this.uploadPath = sdf.format(date) + File.separator + System.currentTimeMillis() + user.uid + ".jpg";
        System.out.println(uploadPath);
        FZNetManager.getInstance().upload(filePath, user.upload_pictoken, uploadPath, new FZNetManager.UploadCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onProgress(double progress) {
            }

            @Override
            public void onSuccess(JSONObject object) {
                if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 44243, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // This reads the uploadPath field when the callback runs, so a second submitAuth
                // before this upload finishes makes this form carry the newer path.
                subscriptions.add(FZNetBaseSubscription.subscribe(model.submitTeacherAuth(organizationName, organizationWorkNo, realName, phone, schoolJobTypeId, uploadPath), new FZNetBaseSubscriber() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showToast(String message) {
                        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 44245, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(message);
                        view.hideProgress();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44244, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        // Any reply that reaches this callback counts as success; response.status
                        // is not checked.
                        view.hideProgress();
                        view.onSubmitSuccess();
                    }
                }));
            }

            @Override
            public void onError(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 44242, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // An upload failure never sends the form and reports the error before hiding
                // progress.
                view.showSubmitError();
                view.hideProgress();
            }
        });
    }
}

/*
 * Shows a talent-status dialog over a given activity and acts as the view half of a presenter
 * pair. The constructor builds a fresh model and a presenter that holds this helper as its view.
 * After requestData, the presenter reports back through showProgress, hideProgress and
 * showTalentCheckInfo. The dialog's action button then routes by status to the edit screen, the
 * review screen, the presenter's share dialog or the main screen. The wait dialog is created only
 * when needed and released after each dismissal.
 */
package refactor.business.talent;

import android.app.Activity;
import android.view.View;

import aptintent.lib.AptIntent;

import com.prilavex.peiyin.Room.Dub.WaitDialog;
import com.prilavex.peiyin.YouMengEvent;

import refactor.business.FZIntentCreator;
import refactor.business.main.activity.FZMainActivity;
import refactor.business.talent.contract.FZTalentDialogContract;
import refactor.business.talent.model.FZTalentModel;
import refactor.business.talent.model.bean.FZTalentCheckInfo;
import refactor.business.talent.presenter.FZTalentDialogPresenter;
import refactor.business.talent.view.FZTalentDialog;

public class FZTalentDialogHelper implements FZTalentDialogContract.View{

    /**
     * Replaced by a new dialog on every showTalentCheckInfo call, and the click listener dismisses
     * whichever dialog is current.
     */
    private FZTalentDialog talentDialog;
    /**
     * Stays null between a dismissal and the next showWaitDialog, so each progress cycle uses a
     * new dialog.
     */
    private WaitDialog waitDialog;
    private Activity activity;
    private FZTalentModel model;
    private FZTalentDialogPresenter presenter;
    private FZIntentCreator intentCreator;

    public FZTalentDialogHelper(Activity activity) {
        this.activity = activity;
        model = new FZTalentModel();
        presenter = new FZTalentDialogPresenter(this,model);

        // Generated intent factory that builds the intents for the edit and review screens.
        intentCreator = AptIntent.create(FZIntentCreator.class);
    }

    /**
     * Results arrive through showTalentCheckInfo and the progress callbacks below, not as a return
     * value.
     */
    public void requestData(){
        presenter.loadCheckInfo();
    }

    @Override
    public void showTalentCheckInfo(final FZTalentCheckInfo checkInfo) {

        // A dialog from an earlier call is not dismissed here, so repeated loads can stack
        // dialogs.
        talentDialog = new FZTalentDialog(activity,checkInfo);
        talentDialog.show();
        talentDialog.setOnActionClickListener(new FZTalentDialog.OnActionClickListener() {
            @Override
            public void onActionClick(View view, FZTalentCheckInfo model) {

                // Status 2 leaves the talent dialog open while the share dialog appears; any
                // status other than 0 to 3 matches no case, so the click does nothing.
                switch (model.talent_status){

                    case 0: // 待认证
                        YouMengEvent.trackSimpleEvent("me_talent_icon_verify");
                        activity.startActivity(intentCreator.talentEditActivity(activity));
                        talentDialog.dismiss();
                        break;
                    case 1: // 审核中
                        YouMengEvent.trackSimpleEvent("me_talent_icon_check");
                        activity.startActivity(intentCreator.talentReviewActivity(activity));
                        talentDialog.dismiss();
                        break;
                    case 2: // 审核通过
                        YouMengEvent.trackSimpleEvent("me_talent_icon_share");
                        presenter.showShareDialog(activity);
                        break;
                    case 3:

                        YouMengEvent.trackSimpleEvent("me_talent_icon_dubbing");
                        talentDialog.dismiss();
                        // Dismisses before navigating, unlike cases 0 and 1, which start the
                        // activity first; either order closes the dialog.
                        activity.startActivity(FZMainActivity.createIntent(activity,0));
                        break;

                }
            }
        });
    }

    /**
     * The presenter passed in here is not stored; the field keeps the one built in the
     * constructor.
     */
    @Override
    public void setPresenter(FZTalentDialogContract.Presenter presenter) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showToast(int msgRes) {

    }

    @Override
    public void finish() {

    }

    @Override
    public void showProgress() {
        showWaitDialog();
    }

    @Override
    public void hideProgress() {
        dismissWaitDialog();
    }

    public void showWaitDialog() {
        if(waitDialog == null){
            waitDialog = new WaitDialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        }

        // Applied on every show, because the dialog may have just been created.
        waitDialog.setCanceledOnTouchOutside(false);
        waitDialog.show();
    }

    public void dismissWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing())
            waitDialog.dismiss();

        // Cleared even when the dialog was not showing, so the next showWaitDialog always builds a
        // new instance.
        waitDialog = null;
    }
}

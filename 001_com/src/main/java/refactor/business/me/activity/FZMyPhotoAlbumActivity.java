/*
 * Hosts the photo-album fragment and runs its edit mode from the title bar. onCreate makes the
 * right-hand title button switch the presenter between edit and normal mode, and the delete bar is
 * shown only while editing. It also builds a confirmation dialog whose positive button calls
 * presenter.delete(). The presenter gets the hosted fragment as its view and this activity as its
 * MainView, so it can call exitEditMode to reset the title bar. Activity results are passed on to
 * the fragment, and each method offers its call to PatchProxy first.
 */
package refactor.business.me.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylanix.library.R;
import com.prilavex.peiyin.YouMengEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.me.contract.FZMyPhotoAlbumContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.presenter.FZMyPhotoAlbumPresenter;
import refactor.business.me.view.FZMyPhotoAlbumFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.login.FZLoginManager;

@SensorsDataIgnoreTrackAppViewScreen
public class FZMyPhotoAlbumActivity extends FZBaseFragmentActivity implements FZMyPhotoAlbumContract.MainView {
    /**
     * PatchProxy.proxy reads this in every guarded method of this class to decide whether a
     * replacement handles the call. When one does, isSupported is true and the body here is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same id is bound to onViewClicked, so this view is both the delete bar and the button
     * that opens the confirmation dialog.
     */
    @BindView(2131301423)
    TextView mTvDelete;
    private AlertDialog deleteDialog;
    private FZMyPhotoAlbumContract.Presenter presenter;

    /**
     * Called back through MainView. It does only what the cancel branch in onCreate does to the
     * views: it restores the normal label and hides the delete bar. It does not call
     * presenter.cancelEdit.
     */
    @Override
    public void exitEditMode() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39877, new Class[0], Void.TYPE).isSupported) {
            this.mTvRight.setText(2131824028);
            this.mTvDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public Fragment createFragment() {
        // On the normal path this delegates to createAlbumFragment, so the hosted fragment is an
        // FZMyPhotoAlbumFragment. The cast in onActivityResult depends on that.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39878, new Class[0], Fragment.class);
        return proxy.isSupported ? (Fragment) proxy.result : createAlbumFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 39875, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            // super runs first, then the same request code, result code and intent go to the
            // fragment so it can handle its own results.
            super.onActivityResult(requestCode, resultCode, data);
            ((FZMyPhotoAlbumFragment) this.fragment).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 39871, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            // This binds mTvDelete and the onViewClicked handler, so it must run before anything
            // below touches mTvDelete.
            ButterKnife.bind(this);
            this.mTvTitle.setText(2131822993);
            this.mTvRight.setVisibility(View.VISIBLE);
            this.mTvRight.setText(2131823620);
            this.mTvRight.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // When a replacement has handled the click, only the tracking call runs, so
                    // the click is still recorded.
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39879, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // The presenter owns the edit-mode state and the button only mirrors it.
                    // Entering edit mode changes the label, shows the delete bar with its own text
                    // and logs an edit event. Leaving it restores the label and hides the bar.
                    if (FZMyPhotoAlbumActivity.this.presenter.isEditMode()) {
                        FZMyPhotoAlbumActivity.this.presenter.cancelEdit();
                        FZMyPhotoAlbumActivity.this.mTvRight.setText(2131824028);
                        // The delete view disappears when editing is cancelled.
                        FZMyPhotoAlbumActivity.this.mTvDelete.setVisibility(View.GONE);
                    } else {
                        FZMyPhotoAlbumActivity.this.presenter.edit();
                        FZMyPhotoAlbumActivity.this.mTvRight.setText(2131820717);
                        FZMyPhotoAlbumActivity.this.mTvDelete.setVisibility(View.VISIBLE);
                        FZMyPhotoAlbumActivity.this.mTvDelete.setText(2131820721);
                        YouMengEvent.trackEventWithParam("me_my_picture", "click", "edit");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // The fragment is cast to the contract's View. The user's uid is turned into a string,
            // and getUser() is dereferenced, so a user must be present. The listener above is
            // attached first, but clicks can only be dispatched after onCreate returns, so
            // presenter is set by then.
            this.presenter = new FZMyPhotoAlbumPresenter((FZMyPhotoAlbumContract.View) this.fragment, this, new FZMeModel(), FZLoginManager.getInstance().getUser().uid + "");
            // Built once here and reused on every tap of the delete bar. The cancel button has no
            // listener and only dismisses the dialog; the confirm button hands deletion to the
            // presenter.
            this.deleteDialog = new AlertDialog.Builder(this.activity).setMessage(2131823702).setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) null).setPositiveButton(2131823537, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 39880, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        return;
                    }
                    FZMyPhotoAlbumActivity.this.presenter.delete();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            }).create();
        }
    }

    @OnClick({2131301423})
    public void onViewClicked() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39874, new Class[0], Void.TYPE).isSupported) {
            // deleteDialog is created in onCreate, so this handler relies on onCreate having
            // finished.
            this.deleteDialog.show();
        }
    }

    // Ignores the requested layout and always uses this activity's fixed one.
    @Override
    public void setContentView(int layoutResID) {
        if (!PatchProxy.proxy(new Object[]{new Integer(layoutResID)}, this, changeQuickRedirect, false, 39872, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            super.setContentView(2131493267);
        }
    }

    /**
     * Returns a new fragment on each call; createFragment uses it to supply the hosted fragment.
     */
    public FZMyPhotoAlbumFragment createAlbumFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39873, new Class[0], FZMyPhotoAlbumFragment.class);
        return proxy.isSupported ? (FZMyPhotoAlbumFragment) proxy.result : new FZMyPhotoAlbumFragment();
    }
}

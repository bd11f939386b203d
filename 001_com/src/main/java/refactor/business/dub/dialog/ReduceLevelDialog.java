/*
 * Shows a full-width, non-cancellable dialog that offers to move the logged-in user from the level
 * code in "nowlevel" to the one in "afterlevel" and reports the choice to the server. newInstance
 * packs both codes into the arguments, and onCreateView reads them back to fill the labels and
 * wire the two buttons. Each button sends one request through the shared loginModel and adds the
 * subscription to subscriptions, which onDestroy cancels. Only a successful confirm updates the
 * cached user's dif_level, then shows GenerateContentDialog, whose completion calls the
 * FinishListener. Every other outcome just dismisses the dialog.
 */
package refactor.business.dub.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import refactor.business.login.model.FZLoginModel;
import refactor.business.login.model.FZUser;
import refactor.business.main.dialog.GenerateContentDialog;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.subscriptions.CompositeSubscription;

public class ReduceLevelDialog extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds every in-flight request started by the buttons. It is created in onCreate and
     * unsubscribed in onDestroy, so callbacks cannot reach a destroyed fragment.
     */
    private CompositeSubscription subscriptions;
    private FZLoginModel loginModel;
    private TextView nicknameView;
    private TextView nowLevelView;
    private TextView afterLevelView;
    private Button confirmButton;
    private TextView skipView;
    /**
     * Set through setFinishListener and invoked only after GenerateContentDialog reports
     * completion. It must be set before a confirm succeeds, or that callback dereferences null.
     */
    private FinishListener finishListener;

    /**
     * Factory that stores both level codes under the keys read back in onCreateView, so the values
     * survive fragment re-creation through the arguments Bundle.
     */
    public static ReduceLevelDialog newInstance(String nowLevel, String afterLevel) {
        // Robust hot-patch hook, repeated in each method: when a patch is installed and reports
        // isSupported, its result replaces the method body.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{nowLevel, afterLevel}, null, changeQuickRedirect, true, 30466, new Class[]{String.class, String.class}, ReduceLevelDialog.class);
        if (proxyResult.isSupported) {
            return (ReduceLevelDialog) proxyResult.result;
        }

        Bundle args = new Bundle();
        // These key strings must match the getString calls in onCreateView exactly, or the labels
        // stay empty and the confirm request carries "".
        args.putString("nowlevel", nowLevel);
        args.putString("afterlevel", afterLevel);
        ReduceLevelDialog fragment = new ReduceLevelDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30467, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        subscriptions = new CompositeSubscription();
        loginModel = new FZLoginModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 30468, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        // The title feature has to be requested before the dialog's content is attached, so this
        // runs first in onCreateView, ahead of returning the view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both back-press and outside-touch cancel are disabled. The dialog therefore closes only
        // through the dismiss calls in the request callbacks below.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Stretches the window to the full display width from the activity's metrics and keeps
        // whatever height the window attributes already give.
        getDialog().getWindow().setLayout(outMetrics.widthPixels, getDialog().getWindow().getAttributes().height);
        // A fully transparent window background lets only the inflated layout's own drawing show
        // around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        RelativeLayout contentView = (RelativeLayout) inflater.inflate(2131493131, container, false);

        // Stays "" when there are no arguments. That value is then what the confirm request sends
        // and what the success path parses.
        String afterLevel = "";
        nicknameView = contentView.findViewById(2131301652);
        // Shows the nickname of the user currently held by FZLoginManager, not one passed in
        // through the arguments.
        nicknameView.setText(FZLoginManager.getInstance().getUser().nickname);
        nowLevelView = contentView.findViewById(2131301741);
        afterLevelView = contentView.findViewById(2131301735);
        confirmButton = contentView.findViewById(2131296541);
        skipView = contentView.findViewById(2131296540);
        if (getArguments() != null) {
            String nowLevel = getArguments().getString("nowlevel");
            afterLevel = getArguments().getString("afterlevel");
            nowLevelView.setText(getLevelText(nowLevel));
            afterLevelView.setText(getLevelText(afterLevel));
        }
        // An effectively final copy is needed because the anonymous click listener and its
        // subscriber capture this value.
        final String finalAfterLevel = afterLevel;
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30473, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Logs the confirm choice as the analytics property before the request goes out.
                trackClick("立即切换");
                // Requests a switch to the target level. The meaning of the "1" argument is
                // defined by the login model.
                subscriptions.add(FZNetBaseSubscription.subscribe(loginModel.setDowngradeLevel(finalAfterLevel, "1"), new FZNetBaseSubscriber<FZResponse<FZUser>>() {
                    @Override
                    public void showToast(String message) {
                        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 30475, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(message);
                        dismiss();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<FZUser> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 30474, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        FZUser activeUser = FZLoginManager.getInstance().getUser();
                        activeUser.dif_level = Integer.valueOf(finalAfterLevel);
                        FZLoginManager.getInstance().setUser(activeUser);
                        dismiss();

                        GenerateContentDialog generateDialog = new GenerateContentDialog();
                        generateDialog.setGenerateListener(new GenerateContentDialog.GenerateListener() {
                            @Override
                            public void onGenerateFinished() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30477, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                generateDialog.dismiss();
                                finishListener.finish();
                            }
                        });
                        // The fragment manager is null-checked because this runs after this dialog
                        // has already been dismissed.
                        if (getFragmentManager() != null) {
                            generateDialog.show(getFragmentManager(), "custom");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 30476, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        dismiss();
                    }
                }));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30478, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Logs the skip choice as the analytics property.
                trackClick("暂不切换");
                // Sends only the decline request without a level. Each callback merely closes the
                // dialog, and failures are left entirely to the base subscriber.
                subscriptions.add(FZNetBaseSubscription.subscribe(loginModel.setDowngrade("1"), new FZNetBaseSubscriber<FZResponse<FZUser>>() {
                    @Override
                    public void showToast(String message) {
                        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 30480, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(message);
                        dismiss();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<FZUser> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 30479, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        dismiss();
                    }
                }));

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return contentView;
    }

    // Maps a level code "1".."5" to its display name; unknown codes give "".
    private String getLevelText(String level) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{level}, this, changeQuickRedirect, false, 30470, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        switch (level) {
            case "1":
                return "入门";
            case "2":
                return "初级";
            case "3":
                return "中级";
            case "4":
                return "高级";
            case "5":
                return "专业";
            default:
                return "";
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30471, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroy();
        // Cancels any request still pending so its callbacks cannot call dismiss on a destroyed
        // fragment.
        subscriptions.unsubscribe();
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * This and the following three lifecycle overrides only forward to the superclass and report
     * the event to Sensors analytics for page tracking.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Implemented by the host to learn that the level switch and content generation have both
     * finished.
     */
    public interface FinishListener {
        void finish();
    }

    /**
     * Sends a "Level_correction_click" analytics event whose Click_content property names the
     * button that was pressed.
     */
    private void trackClick(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 30469, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("Click_content", text);
        FZSensorsTrack.track("Level_correction_click", properties);
    }
}

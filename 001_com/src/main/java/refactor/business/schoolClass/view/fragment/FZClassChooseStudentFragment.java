/*
 * Student page where a user enters an invite code and a name to join a class. onCreateView binds
 * the views, creates the subscription set and the model, wires the listeners and starts a
 * class-list request, and every request is added to that one set so onDestroyView can cancel them
 * together. A successful join posts a join event carrying the entered name, marks the local user's
 * school identity, and refreshes the user from the server, each step followed by identity events
 * on the EventBus. updateIdentity is shared by the class-list check and the join flow.
 */
package refactor.business.schoolClass.view.fragment;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.utils.FZUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import refactor.business.login.model.FZUser;
import refactor.business.schoolClass.event.FZEventIdentity;
import refactor.business.schoolClass.event.FZEventJoinClass;
import refactor.business.schoolClass.model.FZSchoolClassModel;
import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.common.base.FZBaseFragment;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class FZClassChooseStudentFragment extends FZBaseFragment {
    @BindView(R.id.mEditInviteCode)
    EditText mEditInviteCode;
    @BindView(R.id.mEditName)
    EditText mEditName;
    @BindView(R.id.mBtnJoinClass)
    Button mBtnJoinClass;

    private Unbinder unbinder;
    /**
     * Holds every request this page starts; after it is unsubscribed, RxJava unsubscribes anything
     * added to it at once.
     */
    protected CompositeSubscription subscriptions;
    private FZSchoolClassModel classModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_choose_student, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Created before initListeners and loadClassList, because both add requests to it.
        subscriptions = new CompositeSubscription();
        classModel = new FZSchoolClassModel();

        initListeners();
        loadClassList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding and the subscriptions are released here.
        subscriptions.unsubscribe();
        // Requests are cancelled before the views are released, so a late join callback cannot
        // read mEditName after it has been nulled.
        unbinder.unbind();
    }

    private void loadClassList() {
        // The class-list check runs only for users whose school_identity is "0"; every other value
        // skips it.
        if(!"0".equals(FZLoginManager.getInstance().getUser().school_identity)){
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(classModel.getClassTasks(2, 0, 20),
                new FZNetBaseSubscriber<FZResponse<List<FZClassBean>>>() {
                    @Override public void showMiniToastDialog(FZResponse<List<FZClassBean>> response) {
                        super.showMiniToastDialog(response);
                        // A non-empty list ends here; only when FZUtils.isEmpty reports the data
                        // empty does the identity get updated.
                        if (!FZUtils.isEmpty(response.data)){
                            return;
                        }
                        updateIdentity();
                    }
                }));
    }

    private void initListeners() {
        mBtnJoinClass.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Guest users' taps are ignored without any message.
                if (FZLoginManager.getInstance().isGuest()) {
                    return;
                }
                // Both fields are trimmed, so whitespace-only input such as "  " counts as empty
                // and shows the prompt toast.
                if (TextUtils.isEmpty(mEditInviteCode.getText().toString().trim()) || TextUtils.isEmpty(
                        mEditName.getText().toString().trim())) {
                    ToastUtils.show(mActivity, R.string.enter_the_school_class_id_and_name);
                    return;
                }
                // The trimmed code and name are read here for the search, and the name is read
                // again when the response arrives, so an edit made while waiting changes the nick
                // name sent in the event.
                subscriptions.add(FZNetBaseSubscription.subscribe(classModel.searchClass(mEditInviteCode.getText().toString().trim(), mEditName.getText().toString().trim()),
                        new FZNetBaseSubscriber<FZResponse<FZClassBean>>() {
                            @Override
                            public void showToast(String error) {
                                super.showToast(error);
                            }
                            @Override
                            public void showMiniToastDialog(FZResponse<FZClassBean> response) {
                                super.showMiniToastDialog(response);
                                FZClassBean classBean = response.data;
                                // Null data means no identity update and no events.
                                if (classBean == null) {
                                    return;
                                }
                                // updateIdentity only starts a request; the join event, the local
                                // "2" identity and the first FZEventIdentity are all posted before
                                // its response replaces the user and posts a second
                                // FZEventIdentity.
                                updateIdentity();
                                classBean.user_nick_name = mEditName.getText().toString().trim();
                                EventBus.getDefault().post(new FZEventJoinClass(classBean));
                                getUser().school_identity = "2";
                                EventBus.getDefault().post(new FZEventIdentity(true));
                            }
                        }));
            }
        });

        // Whichever field gains focus gets the focused background and the other is reset; losing
        // focus does nothing, since the other field's listener performs the swap. The null checks
        // skip callbacks that arrive after unbind has cleared the fields.
        mEditInviteCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mEditInviteCode != null && mEditName != null) {
                    if (hasFocus) {
                        mEditInviteCode.setBackgroundResource(R.drawable.class_shape_et_bg_focus);
                        mEditName.setBackgroundResource(R.drawable.class_shape_et_bg);
                    }
                }
            }
        });

        mEditName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mEditInviteCode != null && mEditName != null) {
                    if (hasFocus) {
                        mEditName.setBackgroundResource(R.drawable.class_shape_et_bg_focus);
                        mEditInviteCode.setBackgroundResource(R.drawable.class_shape_et_bg);
                    }
                }
            }
        });
    }

    private void updateIdentity() {
        // On non-null data the logged-in user is replaced with the server copy and
        // FZEventIdentity(true) is posted; null data changes nothing.
        subscriptions.add(FZNetBaseSubscription.subscribe(classModel.getSchoolIdentityUser("2"), new FZNetBaseSubscriber<FZResponse<FZUser>>() {
            @Override
            public void showToast(String error) {
                super.showToast(error);
            }
            @Override
            public void showMiniToastDialog(FZResponse<FZUser> response) {
                super.showMiniToastDialog(response);
                if (response.data != null) {
                    FZLoginManager.getInstance().setUser(response.data);
                    EventBus.getDefault().post(new FZEventIdentity(true));
                }
            }
        }));
    }
}

/*
 * Drives a class detail screen: subscribe loads the class info and the member list with two
 * requests and hands each to the view, while each update method sends one change through the model
 * and, on its response, patches the cached classBean and redraws it. The callbacks share
 * classBean, members and the dataChanged flag, and the edit callbacks rely on classBean already
 * holding the info loaded by subscribe. Changing the avatar takes two steps: the image is uploaded
 * first, then its group name is sent to update the class avatar. On unsubscribe a modify event is
 * posted on the default EventBus if any edit set dataChanged.
 */
package refactor.business.schoolClass.classDetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import refactor.business.event.FZEventClassDetailModify;
import refactor.business.login.model.FZUser;
import refactor.business.schoolClass.event.FZEventQuitClass;
import refactor.business.schoolClass.model.FZSchoolClassModel;
import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.business.schoolClass.model.bean.FZClassMemberBean;
import refactor.business.schoolClass.model.bean.FZUpdateClassAvatarSucBean;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

/**
 * 班级详情
 */
public class ClassDetailPresenter extends FZBasePresenter implements ClassDetailContract.Presenter {
    /**
     * Read by the PatchProxy guard at the top of most methods; when the proxy reports the call as
     * supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each request sets a progress or loading state on this view before it starts, and the
     * callbacks clear that state.
     */
    protected ClassDetailContract.View view;

    protected FZSchoolClassModel model;
    /**
     * Passed to every model request made by this presenter.
     */
    protected String classId;
    /**
     * Set by the class-info response in subscribe, then edited in place by the update callbacks
     * before each showClassDetail redraw.
     */
    protected FZClassBean classBean;
    /**
     * Set true by the edit callbacks and read only in unsubscribe to decide whether to post the
     * modify event.
     */
    private boolean dataChanged;
    /**
     * Starts as an empty list so it is never null; it is replaced only when the member request
     * returns a non-empty list.
     */
    protected List<FZClassMemberBean> members = new ArrayList<>();
    /**
     * Fields are stored before setPresenter is called, so the view is linked to a presenter whose
     * state is already in place.
     */
    public ClassDetailPresenter(ClassDetailContract.View view, FZSchoolClassModel
            schoolClassModel, String classId) {
        this.view = view;
        this.model = schoolClassModel;
        this.classId = classId;
        this.view.setPresenter(this);
    }

    /**
     * Shows loading and starts two requests back to back, one for the class info and one for the
     * members; each subscription goes into the inherited subscriptions collection.
     */
    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44058, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        view.showLoading();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getClassInfo(classId), new FZNetBaseSubscriber<FZResponse<FZClassBean>>() {
            // Each anonymous subscriber declares its own field of this name, so its guards read
            // that field and not the presenter's.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<FZClassBean> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44069, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                // Loading is hidden only on this path; the message path below shows the empty
                // state instead.
                view.hideLoading();
                // The class info is cached here so later edits can change single fields and redraw
                // without fetching again.
                classBean = response.data;
                view.showClassDetail(classBean);
            }

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 44070, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(msg);
                // A failed class-info load leaves classBean unset, which the edit callbacks later
                // depend on.
                view.showEmpty();
            }
        }));

        subscriptions.add(FZNetBaseSubscription.subscribe(model.getClassMembers(classId), new
                FZNetBaseSubscriber<FZResponse<List<FZClassMemberBean>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZClassMemberBean>> listFZResponse) {
                        if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 44071, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(listFZResponse);
                        // A null or empty list leaves the previous members in place and the view
                        // is not told about members at all.
                        if (listFZResponse.data != null && listFZResponse.data.size() > 0) {
                            members = listFZResponse.data;
                            view.showMembers(members);
                        }
                    }

                    // Messages from the member request are ignored: neither the superclass handler
                    // nor any view method runs, so the member list stays as it was.
                    @Override
                    public void showToast(String msg) {
                    }
                }));
    }

    /**
     * Uploads the picture at path, then asks the model to set it as the class avatar; progress
     * stays shown across both steps and is hidden by whichever callback ends the chain.
     */
    @Override
    public void uploadAvatar(String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 44060, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        final FZUser fzUser = FZLoginManager.getInstance().getUser();
        // The group name ties the upload to the later avatar request; a uid of 42 at a millisecond
        // clock of 1000 gives "group_42_1000".
        final String groupName = "group_" + fzUser.uid + "_" + System.currentTimeMillis();
        view.showProgress();
        // The upload token comes from the logged-in user, so this assumes getUser returns a user.
        FZNetManager.getInstance().upload(path, fzUser.upload_pictoken, groupName, new FZNetManager.UploadCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 44073, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The returned JSON is not read; only the groupName built before the upload is
                // sent with the avatar request.
                subscriptions.add(FZNetBaseSubscription.subscribe(model.updateClassAvatar(classId, groupName), new FZNetBaseSubscriber<FZResponse<FZUpdateClassAvatarSucBean>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse<FZUpdateClassAvatarSucBean> StringFZResponse) {
                        if (PatchProxy.proxy(new Object[]{StringFZResponse}, this, changeQuickRedirect, false, 44075, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(StringFZResponse);
                        // The cover is loaded from the image in the response data before progress
                        // is hidden.
                        view.loadCover(StringFZResponse.data.image);
                        view.hideProgress();
                        dataChanged = true;
                    }

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 44076, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(msg);
                        view.hideProgress();
                    }
                }));
            }

            // Progress values are not shown; the progress indicator stays until onSuccess's
            // request or onError finishes.
            @Override
            public void onProgress(double v) {
                // 不做处理
            }

            // A failed upload only hides progress, and no avatar request is sent.
            @Override
            public void onError(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 44072, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                view.hideProgress();
            }
        });
    }

    /**
     * Sends the nickname to the model and, on response, writes it to classBean.nick_name and
     * redraws the class detail.
     */
    @Override
    public void updateNickName(final String nickName) {
        if (PatchProxy.proxy(new Object[]{nickName}, this, changeQuickRedirect, false, 44066, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.updateMemberNickname(nickName, classId),
                new FZNetBaseSubscriber<FZResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse StringFZResponse) {
                        if (PatchProxy.proxy(new Object[]{StringFZResponse}, this, changeQuickRedirect, false, 44082, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(StringFZResponse);
                        view.hideProgress();
                        classBean.nick_name = nickName;
                        view.showClassDetail(classBean);
                        dataChanged = true;
                    }

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 44081, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(msg);
                        view.hideProgress();
                    }
                }));
    }

    /**
     * Routes through updateField with the grade as a string; grade 3 is sent as "3".
     */
    @Override
    public void updateGrade(int grade) {
        if (PatchProxy.proxy(new Object[]{new Integer(grade)}, this, changeQuickRedirect, false, 44063, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        updateField(grade + "", "grade");
    }

    /**
     * Removes the current user from this class using the user's string uid, then closes the page
     * on response.
     */
    @Override
    public void quitClass() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44061, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.removeClassMember(2, classId,
                FZLoginManager.getInstance().getUser().getStringUid()), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse StringFZResponse) {
                        if (PatchProxy.proxy(new Object[]{StringFZResponse}, this, changeQuickRedirect, false, 44078, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(StringFZResponse);
                        view.hideProgress();
                        view.exitPage();
                        // The quit is reported by its own event rather than through dataChanged,
                        // since the page exits here.
                        EventBus.getDefault().post(new FZEventQuitClass(true));
                    }

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 44077, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(msg);
                        view.hideProgress();
                    }
                }));
    }

    /**
     * Routes through updateField under the "school" key.
     */
    @Override
    public void updateSchool(String school) {
        if (PatchProxy.proxy(new Object[]{school}, this, changeQuickRedirect, false, 44065, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        updateField(school, "school");
    }

    /**
     * Sends 1 when canJoin is true and 0 when it is false.
     */
    @Override
    public void setJoinPermission(final boolean canJoin) {
        // The boolean is boxed as a byte, 1 or 0, to fit the proxy's argument array.
        if (PatchProxy.proxy(new Object[]{new Byte(canJoin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44062, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.setClassAllowJoin(canJoin ? 1:0, classId),
                new FZNetBaseSubscriber<FZResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44080, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        // On this path only progress is hidden; the view's add-limit state and
                        // dataChanged are not touched.
                        view.hideProgress();
                    }

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 44079, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(msg);
                        view.hideProgress();
                        // On this path the add-limit state is set to the opposite of canJoin, so
                        // canJoin true shows limiting off.
                        view.setAddLimitState(!canJoin);
                        dataChanged = true;
                    }
                }));
    }

    /**
     * Makes the same model call as updateNickName, but on response writes the value to
     * classBean.user_nick_name instead of nick_name.
     */
    @Override
    public void updateUserNickName(final String nickName) {
        if (PatchProxy.proxy(new Object[]{nickName}, this, changeQuickRedirect, false, 44067, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.updateMemberNickname(nickName, classId),
                new FZNetBaseSubscriber<FZResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse StringFZResponse) {
                        if (PatchProxy.proxy(new Object[]{StringFZResponse}, this, changeQuickRedirect, false, 44084, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(StringFZResponse);
                        view.hideProgress();
                        classBean.user_nick_name = nickName;
                        view.showClassDetail(classBean);
                        dataChanged = true;
                    }

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 44083, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(msg);
                        view.hideProgress();
                    }
                }));
    }

    /**
     * Releases the inherited subscriptions first, then posts the modify event only if an edit set
     * dataChanged during this session.
     */
    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44059, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.unsubscribe();
        if (dataChanged) {
            EventBus.getDefault().post(new FZEventClassDetailModify());
        }
    }

    /**
     * Routes through updateField under the "group" key, which updateField stores as
     * classBean.name.
     */
    @Override
    public void updateGroup(String group) {
        if (PatchProxy.proxy(new Object[]{group}, this, changeQuickRedirect, false, 44064, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        updateField(group, "group");
    }

    /**
     * Shared by updateGrade, updateSchool and updateGroup; field is both the key sent to the model
     * and the switch key that chooses which classBean member to change. A field outside the three
     * cases still redraws and sets dataChanged but changes nothing.
     */
    private void updateField(final String value, final String field) {
        if (PatchProxy.proxy(new Object[]{value, field}, this, changeQuickRedirect, false, 44068, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.createGroup(field, classId,
                value), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse StringFZResponse) {
                        if (PatchProxy.proxy(new Object[]{StringFZResponse}, this, changeQuickRedirect, false, 44086, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(StringFZResponse);
                        view.hideProgress();
                        // Each key maps to one classBean member; "group" updates name, not a field
                        // called group.
                        switch (field) {
                            case "group":
                                classBean.name = value;
                                break;
                            case "grade":
                                // The value came from grade + "" in updateGrade, so it parses back
                                // to the same int: "3" becomes 3.
                                classBean.grade = Integer.valueOf(value);
                                break;
                            case "school":
                                classBean.school = value;
                                break;
                        }
                        view.showClassDetail(classBean);
                        // Set after the redraw so unsubscribe reports the edit to other listeners.
                        dataChanged = true;
                    }

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 44085, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(msg);
                        // On this path classBean is left as it was, so the view keeps showing the
                        // old value.
                        view.hideProgress();
                    }
                }));
    }
}

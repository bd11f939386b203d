/*
 * Drives the create-topic screen in two steps. uploadCover sends the chosen cover file through
 * AppUtils.uploadFile with the user's upload_pictoken, then reports progress, the returned key or
 * a failure code to the view. createTopic validates the form and submits it through
 * FZCreateTopicModel; its pic parameter is documented as the cover key, but nothing here checks
 * it. Keys are cached per file path for the presenter's lifetime, so picking the same file again
 * skips the upload. A validation failure shows a toast and returns without calling the view.
 */
package refactor.business.circle.publish.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.UploadCallRet;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import refactor.business.circle.publish.contract.FZCreateTopicContract;
import refactor.business.circle.publish.model.FZCreateTopicModel;
import refactor.business.circle.topic.bean.FZDebateInfo;
import refactor.business.login.model.FZUser;
import refactor.common.baseUi.FZToast;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZCreateTopicPresenter implements FZCreateTopicContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps a local file path to the key from its successful upload. Only non-null results are
     * stored, and an empty cached key is treated as absent, so it triggers a new upload.
     */
    private Map<String, String> uploadedKeys = new HashMap<>();
    private Context context;
    private FZCreateTopicContract.View view;
    private FZCreateTopicContract.Model model;


    public FZCreateTopicPresenter(Context context, FZCreateTopicContract.View view) {
        this.context = context;
        // The model is always a new FZCreateTopicModel; the constructor offers no way to supply
        // another one.
        this.model = new FZCreateTopicModel();
        this.view = view;
    }

    /**
     * 上传封面
     *
     * @param file 封面
     * @param user 包含七牛token信息
     */
    public void uploadCover(File file, FZUser user) {

        if (PatchProxy.proxy(new Object[]{file, user}, this, changeQuickRedirect, false, 28262, new Class[]{File.class, FZUser.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null file or a null user stops with a toast before any cache lookup or upload, and the
        // view gets no callback in either case.
        if (null == file) {
            FZToast.show(context, "请选择封面");
            return;
        }

        if (null == user) {
            FZToast.show(context, R.string.notice_login_first);
            return;
        }

        String key = uploadedKeys.get(file.getPath());

        // A cached key answers at once with onUploadSuccess, and the view receives no progress
        // callbacks.
        if (!TextUtils.isEmpty(key)) {
            view.onUploadSuccess(key);
        } else {
            // The anonymous callback captures file, so the cache entry is written under the same
            // path that was looked up.
            AppUtils.uploadFile(context, file.getPath(), user.upload_pictoken, new CallBack() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onProcess(long current, long total) {
                    if (PatchProxy.proxy(new Object[]{new Long(current), new Long(total)}, this, changeQuickRedirect, false, 28264, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }

                    view.onUploadProgress(current, total);
                }

                @Override
                public void onSuccess(UploadCallRet ret) {
                    if (PatchProxy.proxy(new Object[]{ret}, this, changeQuickRedirect, false, 28265, new Class[]{UploadCallRet.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    // A null result is reported to the view as code -1, and nothing is cached.
                    if (null != ret) {
                        uploadedKeys.put(file.getPath(), ret.getKey());
                        view.onUploadSuccess(ret.getKey());
                    } else {
                        view.onUploadFailed(-1);
                    }
                }

                @Override
                public void onFailure(CallRet ret) {
                    if (PatchProxy.proxy(new Object[]{ret}, this, changeQuickRedirect, false, 28266, new Class[]{CallRet.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    // Upload failure shows a toast with the status code and reports that code to
                    // the view.
                    ToastUtils.showToast(context, context.getResources().getString(R.string.upload_error) + ret.getStatusCode());
                    view.onUploadFailed(ret.getStatusCode());
                }
            });
        }
    }

    /**
     * 创建话题
     *
     * @param title     话题标题
     * @param desc      话题描述
     * @param pic       封面key
     * @param hasDebate 是否是辩论话题
     * @param debateInfo 辩论信息
     */
    public void createTopic(String title, String desc, String pic, boolean hasDebate, FZDebateInfo debateInfo) {
        if (PatchProxy.proxy(new Object[]{title, desc, pic, new Byte(hasDebate ? (byte) 1 : (byte) 0), debateInfo}, this, changeQuickRedirect, false, 28263, new Class[]{String.class, String.class, String.class, Boolean.TYPE, FZDebateInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        // Checks run in a fixed order and stop at the first failure: title, then description,
        // then, for debate topics only, debateInfo itself, its title, its claim and its
        // counter-claim.
        if (TextUtils.isEmpty(title)) {
            FZToast.showInputHint(context, "话题名称");
            return;
        }
        if (TextUtils.isEmpty(desc)) {
            FZToast.showInputHint(context, "话题描述");
            return;
        }

        // For a non-debate topic, debateInfo is not checked at all but is still passed to the
        // model, which adds its fields when it is non-null.
        if (hasDebate) {
            if (null == debateInfo) {
                FZToast.show(context, "数据错误");
                return;
            }

            if (TextUtils.isEmpty(debateInfo.title)) {
                FZToast.showInputHint(context, "辩题名称");
                return;
            }
            if (TextUtils.isEmpty(debateInfo.claim)) {
                FZToast.showInputHint(context, "正方观点");
                return;
            }
            // length() counts UTF-16 chars, so a four-character claim such as "abcd" is rejected
            // and "abcde" passes; the same minimum of 5 applies to counterClaim below.
            if (debateInfo.claim.length() < 5) {
                FZToast.show(context, "正方观点不得少于5个字");
                return;
            }

            if (TextUtils.isEmpty(debateInfo.counterClaim)) {
                FZToast.showInputHint(context, "反方观点");
                return;
            }
            if (debateInfo.counterClaim.length() < 5) {
                FZToast.show(context, "反方观点不得少于5个字");
                return;
            }
        }

        // The subscriber's showToast hook is used as the error path and showMiniToastDialog as the
        // success path; each calls the base behaviour first and then notifies the view.
        FZNetBaseSubscription.subscribe(model.createTopic(title, desc, pic, hasDebate, debateInfo), new FZNetBaseSubscriber() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String errDesc) {
                if (PatchProxy.proxy(new Object[]{errDesc}, this, changeQuickRedirect, false, 28268, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }

                super.showToast(errDesc);
                view.onPublishError(errDesc);
            }

            @Override
            public void showMiniToastDialog(FZResponse bean) {
                if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 28267, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }

                super.showMiniToastDialog(bean);
                view.onPublishSuccess();
            }
        });
    }

    /**
     * Empty; the subscription from createTopic is not kept, so there is nothing here to release.
     */
    @Override
    public void unsubscribe() {

    }

    /**
     * Empty; the presenter does no work on start, so the view has to call uploadCover and
     * createTopic itself.
     */
    @Override
    public void start() {

    }
}

/*
 * Loads device contacts through the FZContactsControl singleton, uploads them encrypted to the
 * server, and builds from the reply the list the view shows. Control runs subscribe,
 * reloadContacts, the singleton's callback onContactsLoaded, then uploadContacts. That step
 * encodes the contacts as JSON with a fresh random key, encrypts it with a public key from assets
 * and Base64-encodes it. The reply is decrypted with that same key, matched members get follow
 * flags, and sortAndMerge fills sortedContacts. followAll and follow change those flags in place
 * after a server response. unsubscribe clears the singleton's callback.
 */
package refactor.business.contact.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.welvonor.publicutils.log.AppLog;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;

import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import refactor.business.FZPreferenceHelper;
import refactor.business.contact.contract.FZContactContract;
import refactor.business.contact.model.FZContactModel;
import refactor.business.contact.model.FZContactsControl;
import refactor.business.contact.model.bean.FZContactInfo;
import refactor.business.contact.model.bean.FZMatchContactInfo;
import refactor.business.contact.model.bean.FZUploadContactInfo;
import refactor.business.contact.view.FZPinyinComparator;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZCharacterParser;
import refactor.common.utils.FZDesUtils;
import refactor.common.utils.FZStringUtils;
import refactor.common.utils.FZSecurityUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class FZContactPresenter extends FZBasePresenter implements FZContactContract.Presenter,
        FZContactsControl.IReadContactsCallBack {

    /**
     * Used to open public_key.pem from the app's assets before each upload.
     */
    private Context context;
    private FZPinyinComparator pinyinComparator;

    private FZContactContract.View view;
    /**
     * Replaced by the very list onContactsLoaded receives, not a copy; sortAndMerge then edits it
     * in place, removing matched entries and appending unfollowed members.
     */
    private List<FZContactInfo> pendingContacts = new ArrayList<>();
    /**
     * The list the view shows; getSortedContacts returns this same object, so any clear or append
     * here changes what the view holds.
     */
    private List<FZContactInfo> sortedContacts = new ArrayList<>();
    private FZContactModel model;
    private Gson gson;
    /**
     * Written by buildUploadJson and read by the upload's reply handler, so both must refer to the
     * same upload.
     */
    private String desKey;

    public FZContactPresenter(FZContactContract.View view, Context context) {
        this.view = view;
        this.context = context;
        pinyinComparator = new FZPinyinComparator();
        model = new FZContactModel();
        // Field names such as client_key, n and m are already lower case, so the underscore naming
        // policy leaves them unchanged; none of these beans hold dates, so the date format has no
        // effect.
        gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        view.setPresenter(this);
        // The callback set here is replaced with null in unsubscribe.
        FZContactsControl.getInstance().setCallBack(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        view.showLoading();
        reloadContacts();
    }

    /**
     * Both lists are emptied first because sortAndMerge appends to sortedContacts; without this, a
     * second load would list contacts twice.
     */
    public void reloadContacts() {
        sortedContacts.clear();
        pendingContacts.clear();
        FZContactsControl.getInstance().notifyCallBack();
    }

    @Override
    public List<FZContactInfo> getSortedContacts() {
        return sortedContacts;
    }

    /**
     * Side effect: stores a new random key in desKey, and the reply handler in uploadContacts
     * reads it later; calling this again before that reply arrives replaces the key.
     */
    public String buildUploadJson(boolean isAllowGetContacts) {
        FZUploadContactInfo uploadInfo = new FZUploadContactInfo();
        desKey = FZStringUtils.randomString(8);
        uploadInfo.client_key = desKey;

        // Each local contact becomes one entry with a one-element phone list, e.g. realname "A"
        // and mobile "100" give {"n":"A","m":["100"]}. Without permission, type 0 is sent with an
        // empty list.
        if (isAllowGetContacts) {
            uploadInfo.type = 1;
            List<FZUploadContactInfo.FZUpLoadContact> contacts = new ArrayList<>();
            for (FZContactInfo contactInfo : pendingContacts) {
                FZUploadContactInfo.FZUpLoadContact contact = new FZUploadContactInfo.FZUpLoadContact();
                contact.n = contactInfo.realname;
                contact.m = new ArrayList<>();
                contact.m.add(contactInfo.mobile);
                contacts.add(contact);
            }
            uploadInfo.contacts = contacts;
        } else {
            uploadInfo.type = 0;
            uploadInfo.contacts = new ArrayList<>();
        }

        return gson.toJson(uploadInfo);
    }

    public void uploadContacts(final boolean isAllowGetContacts) {
        // Guests return here, so nothing is built or sent.
        if (FZLoginManager.getInstance().isGuest()) return;

        // Any failure while building the JSON, loading the key or encrypting goes to onError, and
        // no network request is made; getBytes() uses the platform default charset.
        Observable<String> local = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String encryptBase64Str = "";
                try {
                    String uploadStr = buildUploadJson(isAllowGetContacts);

                    PublicKey publicKey = FZSecurityUtils.loadPublicKey(context.getResources().getAssets().open("public_key.pem"));
                    byte[] encryptByte = FZSecurityUtils.encryptInBlocks(uploadStr.getBytes(), publicKey);
                    // NO_WRAP puts the whole Base64 text on one line, with no newlines.
                    encryptBase64Str = Base64.encodeToString(encryptByte, Base64.NO_WRAP);
                    AppLog.debug("tag_contact", "Base64 加密之后：" + encryptBase64Str);
                } catch (Exception e) {
                    subscriber.onError(e);
                    return;
                }
                subscriber.onNext(encryptBase64Str);
                subscriber.onCompleted();
            }
        });

        // Chains the network call onto the encrypted string, so the upload starts only after local
        // encryption succeeds.
        Observable<FZResponse<String>> network = local.flatMap(new Func1<String, Observable<FZResponse<String>>>() {
            @Override
            public Observable<FZResponse<String>> call(String s) {
                Observable<FZResponse<String>> empty = Observable.create(new Observable.OnSubscribe<FZResponse<String>>() {
                    @Override
                    public void call(Subscriber<? super FZResponse<String>> subscriber) {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                });
                // TextUtils.isEmpty is true for null or "", and in that case a single null
                // response is emitted instead of a request.
                if (TextUtils.isEmpty(s)) {
                    return empty;
                }
                return model.uploadContacts(s);
            }
        });

        subscriptions.add(FZNetBaseSubscription.subscribe(network, new FZNetBaseSubscriber<FZResponse<String>>() {
            @Override
            public void showMiniToastDialog(FZResponse<String> resultBean) {
                super.showMiniToastDialog(resultBean);
                // The reader's contact count is stored under the current user's uid only when
                // contacts were actually sent.
                if (isAllowGetContacts) {
                    FZPreferenceHelper.getInstance().setContactsCount(FZContactsControl.getInstance().getContactCount(), FZLoginManager.getInstance().getUser().uid + "");
                }

                String resultStr = resultBean.data;
                // An empty data field ends handling here: nothing is decrypted and the view is not
                // updated.
                if (TextUtils.isEmpty(resultStr)) return;

                // Must use the same desKey that buildUploadJson sent as client_key.
                resultStr = FZDesUtils.decryptDes(desKey, resultStr);
                AppLog.debug("tag_contact", "Des解密之后的字符串：" + resultStr);

                FZMatchContactInfo matchContact = gson.fromJson(resultStr, new TypeToken<FZMatchContactInfo>() {
                }.getType());
                AppLog.debug("tag_contact", "Gson转化后：" + matchContact.toString());

                // markFollowing has to run first, because collectUnfollowed keeps only members
                // whose is_following is 0.
                markFollowing(matchContact);
                sortAndMerge(matchContact.contacts_members);
                view.showResult(false);

            }

            @Override
            public void showToast(String message) {
                super.showToast(message);
                // Failure path: the view switches to its error state.
                view.showError();
            }
        }));
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Detaches from the singleton, so later contact loads no longer reach this presenter or
        // its view.
        FZContactsControl.getInstance().setCallBack((FZContactsControl.IReadContactsCallBack) null);
    }

    /**
     * Joins the uids of contacts whose is_following is 0 or below, e.g. uids 12 and 34 give
     * "12,34,", and cuts the trailing comma to "12,34" before calling model.removeFan.
     */
    public void followAll() {
        StringBuilder uids = new StringBuilder();

        for (FZContactInfo contactInfo : sortedContacts) {
            if (contactInfo.is_following <= 0) {
                uids.append(contactInfo.uid).append(",");
            }
        }

        if (uids.length() > 0) {
            view.showProgress();

            subscriptions.add(FZNetBaseSubscription.subscribe(model.removeFan(uids.substring(0, uids.length() - 1))
                    , new FZNetBaseSubscriber<FZResponse>() {
                        @Override
                        public void showMiniToastDialog(FZResponse resultBean) {
                            super.showMiniToastDialog(resultBean);
                            if (sortedContacts != null && sortedContacts.size() > 0) {
                                for (FZContactInfo info : sortedContacts) {
                                    // Flags every listed contact as followed without checking per
                                    // uid, matching the single request sent for the whole batch.
                                    info.is_following = 1;
                                }

                                view.refreshList();
                                view.onFollowAllSuccess();
                                view.hideProgress();
                            }
                        }

                        @Override
                        public void showToast(String message) {
                            super.showToast(message);
                            view.hideProgress();
                            view.onFollowAllFailed();
                        }
                    }));
        } else {
            // When every contact is already followed, only a toast is shown and no request is
            // made.
            view.showToast(R.string.has_been_all_followed);
        }
    }

    @Override
    public void follow(final FZContactInfo contactInfo) {
        // Sends a request for one uid; the flag changes only in the response handler, and there is
        // no failure override here.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.removeFans(contactInfo.uid)
                , new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showMiniToastDialog(FZResponse resultBean) {
                        super.showMiniToastDialog(resultBean);
                        contactInfo.is_following = 1;
                        view.refreshList();
                    }
                }));
    }

    @Override
    public void onContactsLoaded(int type, List<FZContactInfo> contacts) {
        // Stored before the switch so the upload and the later sortAndMerge work on this list; a
        // type outside 0 to 2 stores it but triggers nothing.
        pendingContacts = contacts;
        switch (type) {
            case 0:
                //联系人为空
                view.showEmpty();
                break;
            case 1:
                //正常联系人
                uploadContacts(true);
                break;
            case 2:
                //无权限读取联系人
                uploadContacts(false);
                break;
        }
    }

    /**
     * Labels the local contacts by initial, drops those the server matched to a member, adds
     * unfollowed members, sorts, then appends the result to sortedContacts.
     */
    private void sortAndMerge(List<FZContactInfo> memberContacts) {
        final List<FZContactInfo> matchedContacts = new ArrayList<>();
        for (FZContactInfo info : pendingContacts) {
            String pinyin = FZCharacterParser.getInstance().getPinyin(info.realname);
            // Takes the first pinyin character, e.g. "abc" gives "A" and "1ab" gives "1", which
            // fails the [A-Z] test and becomes "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();

            if (sortString.matches("[A-Z]")) {
                info.sortLetters = sortString.toUpperCase();
            } else {
                info.sortLetters = "#";
            }

            // Labels server members as TYPE_QUPEIYIN_CONTACT with the star string while scanning;
            // a local contact whose mobile equals a member's is marked for removal and the scan
            // stops. Members need a non-null mobile, since equals is called on it.
            for (FZContactInfo bean : memberContacts) {
                bean.type = FZContactInfo.TYPE_QUPEIYIN_CONTACT;
                bean.sortLetters =
                        IShowDubbingApplication.getInstance().getString(R.string.contact_qupeiyin_star);
                if (bean.mobile.equals(info.mobile)) {
                    matchedContacts.add(info);
                    break;
                }
            }
        }

        // Removes the local entries that already appear as a member, so a person is not listed
        // twice.
        pendingContacts.removeAll(matchedContacts);
        collectUnfollowed(memberContacts);

        // Sorts local and member entries together by sortLetters using the pinyin comparator.
        Collections.sort(pendingContacts, pinyinComparator);

        // Appends instead of replacing, relying on reloadContacts having emptied sortedContacts.
        sortedContacts.addAll(pendingContacts);
    }

    /**
     * Followed members are left out, so the list shows only members the user can still follow.
     */
    private void collectUnfollowed(List<FZContactInfo> memberContacts) {
        List<FZContactInfo> unfollowed = new ArrayList<>();
        for (FZContactInfo memberContact : memberContacts) {
            if (memberContact.is_following == 0) {
                unfollowed.add(memberContact);
            }
        }
        pendingContacts.addAll(unfollowed);
    }

    /**
     * Overwrites every member's flag: uid "7" with follw_users ["7","9"] becomes 1, and uid "8"
     * becomes 0; follw_users must be non-null.
     */
    private void markFollowing(FZMatchContactInfo userInfo) {
        for (FZContactInfo contactInfo : userInfo.contacts_members) {
            if (userInfo.follw_users.contains(contactInfo.uid)) {
                contactInfo.is_following = 1;
            } else {
                contactInfo.is_following = 0;
            }
        }
    }
}

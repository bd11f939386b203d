/*
 * Submits a user report for the stored uid and passes the result back to the view. submitReport
 * first puts the view into its reporting state. With pictures, it joins their strings, calls
 * reportPhoto on the IO scheduler and tracks a report_submit analytics event that records the
 * outcome. Without pictures, it calls reportPhoto with an empty string through the shared network
 * subscriber and tracks nothing. Both subscriptions go into the base presenter's subscriptions
 * collection.
 */
package refactor.business.me.report;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

import refactor.business.me.model.FZMeModel;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZStringUtils;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportPresenter extends FZBasePresenter implements ReportContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZMeModel model;
    private String uid;
    private ReportContract.View view;

    /**
     * The constructor registers itself with the view, so creating the presenter is what links the
     * two.
     */
    ReportPresenter(ReportContract.View reportContract$View, FZMeModel fZMeModel, String str) {
        this.view = reportContract$View;
        this.model = fZMeModel;
        this.uid = str;
        reportContract$View.setPresenter(this);
    }

    @Override // refactor.common.base.FZBasePresenter, refactor.common.base.FZBaseContract.Presenter
    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41386, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.start();
    }

    @Override // refactor.business.me.report.ReportContract.Presenter
    public String getUid() {
        return this.uid;
    }

    @Override // refactor.business.me.report.ReportContract.Presenter
    public void submitReport(List<String> list, String str, String str2) {
        if (PatchProxy.proxy(new Object[]{list, str, str2}, this, changeQuickRedirect, false, 41387, new Class[]{List.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.view.showReporting();
        if (FZUtils.isNotEmpty(list)) {
            // Analytics properties are built before the request and captured by the observer,
            // which adds report_is_submit once the outcome is known.
            final HashMap hashMap = new HashMap();
            hashMap.put("report_type", str2);
            hashMap.put("report_is_described", Boolean.valueOf(!FZStringUtils.isEmpty(str)));
            // The count is stored as a string, so three pictures give "3".
            hashMap.put("picture_number", "" + list.size());
            StringBuilder sb = new StringBuilder();
            // Each entry is followed by a comma, so entries a and b become "a,b," with a trailing
            // comma.
            for (String str3 : list) {
                sb.append(str3);
                sb.append(",");
            }
            this.subscriptions.add(this.model.reportPhoto(this.uid, str, sb.toString(), str2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Responses are not inspected here; the view hears of success only when the stream
                // completes.
                public void handleResponse(FZResponse fZResponse) {
                }

                @Override // rx.Observer
                public void onCompleted() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41389, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    ReportPresenter.this.view.onReportSuccess();
                    hashMap.put("report_is_submit", true);
                    FZSensorsTrack.trackEventFromMap("report_submit", hashMap);
                }

                @Override // rx.Observer
                public void onError(Throwable th) {
                    if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 41390, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // An error tells the view the report failed and tracks the same event with
                    // report_is_submit set to false.
                    ReportPresenter.this.view.onReportFailed();
                    hashMap.put("report_is_submit", false);
                    FZSensorsTrack.trackEventFromMap("report_submit", hashMap);
                }

                @Override // rx.Observer
                public void onNext(Object obj) {
                    if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 41391, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    handleResponse((FZResponse) obj);
                }
            }));
            return;
        }
        // Without pictures, the outcome arrives through the subscriber's toast hooks. showToast
        // counts as failure and showMiniToastDialog as success, and each runs the base behaviour
        // first.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.reportPhoto(this.uid, str, "", str2), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // refactor.service.net.FZNetBaseSubscriber
            public void showToast(String str4) {
                if (PatchProxy.proxy(new Object[]{str4}, this, changeQuickRedirect, false, 41393, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(str4);
                ReportPresenter.this.view.onReportFailed();
            }

            @Override // refactor.service.net.FZNetBaseSubscriber
            public void showMiniToastDialog(FZResponse fZResponse) {
                if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 41392, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fZResponse);
                ReportPresenter.this.view.onReportSuccess();
            }
        }));
    }
}

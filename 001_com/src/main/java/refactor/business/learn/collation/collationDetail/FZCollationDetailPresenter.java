/*
 * Loads a collation by id, resolves its full content and turns the catalogue into a list of
 * lessons for the view, and registers a collation for download. start records whether a zip
 * already exists, then loadDetail fetches the detail and, in one Rx chain, picks a cached
 * data.json under COLLATION_DIR/<id> or requests the detail's json_url. The result is cached, the
 * lessons are rebuilt and the subscriber shows the detail. The detail, collationData, lessons and
 * response fields are written by that chain and read by the getters and by addOrDownload. For that
 * reason start has to complete a load before addOrDownload or saveDownload run, since both read
 * detail.
 */
package refactor.business.learn.collation.collationDetail;

import com.google.gson.Gson;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import refactor.business.FZAppConstants;
import refactor.business.learn.collation.myCollation.FZMyCollation;
import refactor.business.learn.model.FZLearnModel;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZUtils;
import refactor.service.db.bean.FZDownloadCollation;
import refactor.service.db.dao.FZDownloadCollationDao;
import refactor.service.file.FZFileManager;
import refactor.service.file.FZNotEnoughSpace;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;
import rx.functions.Func1;

public class FZCollationDetailPresenter extends FZBasePresenter implements FZCollationDetailContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String collationId;
    /**
     * The same list instance is handed out by getLessons and refilled in place on each load, so a
     * caller holding it sees later results.
     */
    private List<FZCollationLesson> lessons;
    /**
     * Null until the first detail response arrives; saveDownload and addOrDownload dereference it.
     */
    private FZCollationDetail detail;
    private FZCollationData collationData;
    private FZCollationDetailContract.View view;
    /**
     * Carries only status and msg copied from the detail response; the subscriber receives this
     * object, not the detail.
     */
    private FZResponse response;
    private FZLearnModel model;
    private boolean zipExists;
    private boolean fromDownload;

    /**
     * The presenter registers itself with the view through setPresenter during construction, so
     * the view already has a presenter when the constructor returns.
     */
    FZCollationDetailPresenter(FZCollationDetailContract.View view, FZLearnModel myCollationModel, String collationId, boolean fromDownload) {
        this.lessons = new ArrayList<>();
        FZUtils.requireNonNull(view);
        this.view = view;
        FZUtils.requireNonNull(myCollationModel);
        this.model = myCollationModel;
        this.view.setPresenter(this);
        this.collationId = collationId;
        this.fromDownload = fromDownload;
    }

    /**
     * The chain runs as detail request, then data resolution (flatMap), then caching and lesson
     * building (map), then display in the subscriber; adding it to subscriptions ties it to the
     * presenter's lifecycle.
     */
    private void loadDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33112, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.view.showLoading();
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getCollationDetail(this.collationId).flatMap(new Func1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Uses the cached data.json when present, otherwise loads the data from json_url.
            public Observable<FZCollationData> toCollationData(FZResponse<FZCollationDetail> detailResponse) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{detailResponse}, this, changeQuickRedirect, false, 33123, new Class[]{FZResponse.class}, Observable.class);
                if (proxy.isSupported) {
                    return (Observable) proxy.result;
                }
                FZCollationDetailPresenter.this.detail = detailResponse.data;
                String jsonUrl = FZCollationDetailPresenter.this.detail.json_url;
                FZCollationDetailPresenter.this.detail = detailResponse.data;
                // A fresh response keeps the status and message for the subscriber while leaving
                // out the payload, which is already stored in detail.
                FZCollationDetailPresenter.this.response = new FZResponse();
                FZCollationDetailPresenter.this.response.status = detailResponse.status;
                FZCollationDetailPresenter.this.response.msg = detailResponse.msg;
                // For a detail id of 42 this is COLLATION_DIR + "42/data.json".
                File file = new File(FZAppConstants.COLLATION_DIR + FZCollationDetailPresenter.this.detail.id + "/data.json");
                // The directory is created up front so that saveDataJson can later write into it.
                FZFileManager.ensureDirectory(FZAppConstants.COLLATION_DIR + FZCollationDetailPresenter.this.detail.id);
                if (file.exists()) {
                    try {
                        return Observable.just(new Gson().fromJson(FZFileManager.readFileToString(file), FZCollationData.class));
                    } catch (IOException | RuntimeException e) {
                        FZLog.logError(e.getMessage());
                        file.delete();
                    }
                }
                return FZCollationDetailPresenter.this.model.getCollationData(jsonUrl);
            }

            @Override
            public Object call(Object obj) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 33124, new Class[]{Object.class}, Object.class);
                return proxy.isSupported ? proxy.result : toCollationData((FZResponse) obj);
            }
        }).map(new Func1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public FZResponse toResponse(FZCollationData data) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 33121, new Class[]{FZCollationData.class}, FZResponse.class);
                if (proxy.isSupported) {
                    return (FZResponse) proxy.result;
                }
                FZCollationDetailPresenter.this.collationData = data;
                // saveDataJson writes only when no file exists, so a cached copy is not rewritten;
                // a corrupt copy was already deleted above, so a network copy replaces it.
                FZCollationDetailPresenter.this.saveDataJson(data);
                // The list is cleared first, so a second load does not add every lesson again.
                FZCollationDetailPresenter.this.lessons.clear();
                FZCollationDetailPresenter.this.buildLessons(data);
                return FZCollationDetailPresenter.this.response;
            }

            @Override
            public Object call(Object obj) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 33122, new Class[]{Object.class}, Object.class);
                // An exception thrown inside toResponse, for example from parsing a lesson page,
                // reaches the subscriber's onError.
                return proxy.isSupported ? proxy.result : toResponse((FZCollationData) obj);
            }
        }), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 33119, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                FZCollationDetailPresenter.this.view.setRefreshing(false);
                FZCollationDetailPresenter.this.view.showCollationDetail(FZCollationDetailPresenter.this.detail);
                FZDownloadCollation downloadCollation = FZDownloadCollationDao.getInstance().findByCollationId(FZCollationDetailPresenter.this.detail.id);
                // A changed update time means the downloaded package is outdated and gets a new download id.
                if (downloadCollation != null && FZCollationDetailPresenter.this.detail.update_time != downloadCollation.updateTime) {
                    // The id is regenerated from the zip URL and the record's existing path, so a
                    // new download to the same location is treated as a different task.
                    downloadCollation.downloadId = FileDownloadUtils.generateId(FZCollationDetailPresenter.this.detail.getZipUrl(), downloadCollation.path);
                    downloadCollation.updateTime = FZCollationDetailPresenter.this.detail.update_time;
                    FZDownloadCollationDao.getInstance().saveCollation(downloadCollation);
                    // The view is notified with the stored collation id only when an existing
                    // record was outdated and has just been updated.
                    FZCollationDetailPresenter.this.view.onPaySuccess(downloadCollation.collationId);
                }
                // Analytics failures are swallowed so they cannot break the display that already
                // happened.
                try {
                    FZSensorsTrack.trackEventWithPairs("pointreading_material_detail page", "material_ID", FZCollationDetailPresenter.this.detail.id, "material_name", FZCollationDetailPresenter.this.detail.name, "material_price", Float.valueOf(FZCollationDetailPresenter.this.detail.price), "material_vip_price", Float.valueOf(FZCollationDetailPresenter.this.detail.vip_price), "is_free", Boolean.valueOf(FZCollationDetailPresenter.this.detail.isFree()));
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 33120, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // After the default error handling, the view switches to its error state.
                super.onError(throwable);
                FZCollationDetailPresenter.this.view.showError();
            }
        }));
    }

    @Override
    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33109, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.start();
        // zipExists is computed once per start; for id 42 the checked path is COLLATION_DIR +
        // "42/data.zip".
        this.zipExists = FZMyCollation.isZipExists(FZAppConstants.COLLATION_DIR + this.collationId + "/data.zip");
        loadDetail();
    }

    @Override
    public boolean isFromDownload() {
        return this.fromDownload;
    }

    /**
     * Requires a loaded detail. It builds the zip path, derives a download id from the zip URL and
     * that path, stores a record holding the update time, then tells the view through onBuyClick.
     */
    public void saveDownload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33111, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String zipPath = FZAppConstants.COLLATION_DIR + this.detail.id + "/data.zip";
        FZDownloadCollationDao instance = FZDownloadCollationDao.getInstance();
        int downloadId = FileDownloadUtils.generateId(this.detail.zip, zipPath);
        FZCollationDetail collationDetail = this.detail;
        instance.saveCollation(new FZDownloadCollation(downloadId, collationDetail.id, collationDetail.zip, zipPath, collationDetail.update_time));
        this.view.onBuyClick();
    }

    @Override
    public void addOrDownload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33110, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A collation already added goes straight to saving the download record, with no request.
        if (this.detail.isAdd()) {
            saveDownload();
            return;
        }
        this.view.showProgress();
        // A progress indicator is shown first; both callbacks below hide it.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getBookById(this.collationId), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 33118, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(str);
                FZCollationDetailPresenter.this.view.hideProgress();
            }

            @Override
            public void showMiniToastDialog(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 33117, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                FZCollationDetailPresenter.this.view.hideProgress();
                // The download record is saved only after the server accepts the add.
                FZCollationDetailPresenter.this.saveDownload();
                try {
                    FZSensorsTrack.trackEventWithPairs("pointreading_material_add&download", "material_ID", FZCollationDetailPresenter.this.detail.id, "material_name", FZCollationDetailPresenter.this.detail.name, "material_price", Float.valueOf(FZCollationDetailPresenter.this.detail.price), "material_vip_price", Float.valueOf(FZCollationDetailPresenter.this.detail.vip_price), "is_free", Boolean.valueOf(FZCollationDetailPresenter.this.detail.isFree()));
                } catch (Exception ignored) {
                }
            }
        }));
    }

    @Override
    public boolean isZipExists() {
        // Reflects the zip file as it was at the last start, not the current disk state.
        return this.zipExists;
    }

    @Override
    public FZCollationData getCollationData() {
        // Null until a load has passed through the map step.
        return this.collationData;
    }

    @Override
    public FZCollationDetail getCollationDetail() {
        return this.detail;
    }

    private void saveDataJson(FZCollationData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 33113, new Class[]{FZCollationData.class}, Void.TYPE).isSupported) {
            return;
        }
        String jsonPath = FZAppConstants.COLLATION_DIR + this.detail.id + "/data.json";
        // An existing file is never overwritten, so the first saved copy stays until something
        // deletes it.
        if (FZFileManager.fileExists(jsonPath)) {
            return;
        }
        try {
            FZFileManager.writeBytes(jsonPath, new Gson().toJson(data).getBytes(), false);
        } catch (FZNotEnoughSpace e) {
            FZLog.logError(e.getMessage());
        }
    }

    @Override
    public List<FZCollationLesson> getLessons() {
        return this.lessons;
    }

    /**
     * Appends one lesson per catalogue entry in catalogue order. A unit header is shown when
     * unit_id differs from the previous entry's, so unit ids A, A, B give isShowUnit true, false,
     * true.
     */
    private void buildLessons(FZCollationData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 33114, new Class[]{FZCollationData.class}, Void.TYPE).isSupported) {
            return;
        }
        String lastUnitId = null;
        for (FZCollationData.BookBean.CatalogueBean catalogueBean : data.book.catalogue) {
            // indexOf gives the entry's zero-based position in the catalogue, which drives the
            // lock rule below.
            int indexOf = data.book.catalogue.indexOf(catalogueBean);
            FZCollationLesson lesson = new FZCollationLesson();
            // With lastUnitId starting at null, the first entry always opens a unit, since
            // equals(null) is false.
            if (!catalogueBean.unit_id.equals(lastUnitId)) {
                lastUnitId = catalogueBean.unit_id;
                lesson.isShowUnit = true;
            }
            lesson.unit = catalogueBean.unit;
            lesson.lesson_id = catalogueBean.catalogue_id;
            lesson.title = catalogueBean.title;
            // A non-numeric page makes parseInt throw NumberFormatException, which fails the whole
            // load.
            lesson.page = Integer.parseInt(catalogueBean.page);
            boolean unlocked = false;
            if (this.detail.isFree() || this.detail.isBuy()) {
                unlocked = true;
            }
            // isFree means unlocked because the collation is free or bought, not that this lesson
            // alone is free.
            lesson.isFree = unlocked;
            // Without purchase only the first free_num lessons stay open.
            if (unlocked) {
                lesson.isLock = false;
            } else {
                // With free_num 2 and no purchase, positions 0 and 1 give 1 > 2 and 2 > 2, both
                // false, so they are open; position 2 gives 3 > 2 and is locked.
                lesson.isLock = indexOf + 1 > this.detail.free_num;
            }
            this.lessons.add(lesson);
        }
    }

    public void onPageSelected(int i) {
    }
}

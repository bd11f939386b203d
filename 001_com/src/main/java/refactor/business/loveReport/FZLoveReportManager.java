/*
 * Uploads user-action reports and caches per-item recommendation tracking data. Callers store an
 * FZThirdData under a recType and id pair with putThirdData. The two-argument sendReport later
 * looks that data up by the report's recType and object id, builds an FZLoveReport, serialises it
 * and posts it through the request API on a background thread. getRecSource and hasValidData read
 * the same cache, and removeThirdData drops entries from it. All state lives in one lazily created
 * instance that holds the map and the API client.
 */
package refactor.business.loveReport;

import com.welvonor.publicutils.SystemUtils;
import com.google.gson.GsonBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import refactor.FZApplicationCompat;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.sensors.FZThirdData;

public class FZLoveReportManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    // keyed by "recType_id"
    private HashMap<String, FZThirdData> thirdDataMap;
    /**
     * The request client is created once in the constructor, and every upload goes through its
     * addLoveReport call.
     */
    FZRequestApi api;
    private static FZLoveReportManager instance;

    private FZLoveReportManager() {
        thirdDataMap = new HashMap<>();

        api = FZNetManager.getInstance().createDefaultRequestApi("http://api.report.example");
    }

    /**
     * Creates the single instance on the first call and returns the same one afterwards, unless a
     * runtime patch supplies the result.
     */
    public static FZLoveReportManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 35557, new Class[]{}, FZLoveReportManager.class);
        if (result.isSupported) {
            return (FZLoveReportManager) result.result;
        }
        if (instance == null) {
            instance = new FZLoveReportManager();
        }
        return instance;
    }

    FZThirdData getThirdData(String recType, String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recType, id}, this, changeQuickRedirect, false, 35562, new Class[]{String.class, String.class}, FZThirdData.class);
        if (result.isSupported) {
            return (FZThirdData) result.result;
        }
        // Keys join recType and id with "_", so "course" and "12" give "course_12". A null part
        // becomes the text "null" inside the key.
        return thirdDataMap.get(recType + "_" + id);
    }

    public boolean hasValidData(String recType, String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recType, id}, this, changeQuickRedirect, false, 35561, new Class[]{String.class, String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        FZThirdData data = getThirdData(recType, id);
        // A missing entry gives false; otherwise FZThirdData.isValid decides.
        return data != null && data.isValid();
    }


    /**
     * The parameters are ordered data, id, recType, the reverse of the pair order in the other
     * methods. Storing again under the same pair replaces the earlier data, and storing null makes
     * hasValidData return false.
     */
    public void putThirdData(FZThirdData data, String id, String recType) {
        if (PatchProxy.proxy(new Object[]{data, id, recType}, this, changeQuickRedirect, false, 35558, new Class[]{FZThirdData.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        this.thirdDataMap.put(recType + "_" + id, data);
    }

    /**
     * Drops the data stored for the pair, e.g. when the page showing that item is destroyed.
     */
    public void removeThirdData(String recType, String id) {
        // This builds the same key as putThirdData, so the arguments go in recType, id order here.
        thirdDataMap.remove(recType + "_" + id);
    }

    public String getRecSource(String recType, String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recType, id}, this, changeQuickRedirect, false, 35559, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        FZThirdData data = thirdDataMap.get(recType + "_" + id);
        // Without stored data, a fixed fallback label is returned instead of the data's source
        // text.
        return data == null ? "自身推荐" : data.getSource();
    }

    /**
     * Read-only view of a report event that FZLoveReport copies its fields from; FZBaseLoveReport
     * is one implementation. getIntegrity already returns a formatted string, and FZLoveReport
     * keeps it only for play events.
     */
    public interface ILoveReport {
        String getAlbumId();


        String getCreateTime();


        String getIntegrity();


        String getObjId();


        String getRecType();

        String getSceneType();

        String getTag();
    }


    public void sendReport(ILoveReport loveReport, String dataType) {
        if (PatchProxy.proxy(new Object[]{loveReport, dataType}, this, changeQuickRedirect, false, 35565, new Class[]{ILoveReport.class, String.class}, void.class).isSupported) {
            return;
        }
        // The cache lookup runs on the caller's thread before the upload thread starts. When
        // nothing is stored, the report goes out without request, experiment, strategy or retrieve
        // ids.
        String id = loveReport.getObjId();
        String recType = loveReport.getRecType();
        FZThirdData data = getThirdData(recType, id);
        sendReport(loveReport, dataType, data);
    }

    public void sendReport(final ILoveReport loveReport, final String dataType, final FZThirdData thirdData) {
        if (PatchProxy.proxy(new Object[]{loveReport, dataType, thirdData}, this, changeQuickRedirect, false, 35566, new Class[]{ILoveReport.class, String.class, FZThirdData.class}, void.class).isSupported) {
            return;
        }
        // Each call starts its own thread, so reports are neither batched nor ordered relative to
        // one another. The list sent always holds exactly one record.
        new Thread() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35568, new Class[0], void.class).isSupported) {
                    return;
                }
                try {
                    FZLoveReport report = new FZLoveReport(loveReport, dataType, thirdData);
                    ArrayList<FZLoveReport> list = new ArrayList<>();
                    list.add(report);
                    // HTML escaping is turned off, so characters such as <, > and = in field
                    // values reach the server as written.
                    String reportStr = new GsonBuilder().disableHtmlEscaping().create().
                            toJson(list);
                    FZLog.logError(FZLoveReportManager.class.getSimpleName(), "report: " + reportStr);
                    Map<String, String> data = new HashMap<>();
                    data.put("data", reportStr);
                    // The form fields are: "data" holding the JSON array, "from_app" fixed at "1",
                    // and "idfa" carrying the device id from SystemUtils.
                    data.put("from_app", "1");

                    data.put("idfa", SystemUtils.getDeviceId(FZApplicationCompat.getAppContext()));
                    FZLog.logInfo("report", data.toString());
                    // The response is not inspected here, and both toast callbacks are empty, so
                    // no message reaches the user either way.
                    FZNetBaseSubscription.subscribe(api.addLoveReport(data),
                            new FZNetBaseSubscriber<FZResponse>() {
                                @Override
                                public void showToast(String msg) {

                                }

                                @Override
                                public void showMiniToastDialog(FZResponse s) {

                                }
                            });

                } catch (Exception e) {
                    // Any exception while building or sending is logged with its message and the
                    // thread ends. Nothing is retried.
                    FZLog.logError(FZLoveReportManager.class.getSimpleName(), "addLoveReport-error: " + e.getMessage());
                }
            }
        }.start();

    }

    /**
     * Same flow as the three-argument version, but it takes thirdData directly instead of reading
     * the cache. It passes courseId to FZLoveReport's four-argument constructor, which stores it
     * as the course or show id.
     */
    public void sendReport(final ILoveReport loveReport, final String courseId, final String dataType,
                           final FZThirdData thirdData) {
        if (PatchProxy.proxy(new Object[]{loveReport, courseId, dataType, thirdData}, this, changeQuickRedirect, false, 35567, new Class[]{ILoveReport.class, String.class, String.class, FZThirdData.class}, void.class).isSupported) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35569, new Class[0], void.class).isSupported) {
                    return;
                }
                try {
                    FZLoveReport report = new FZLoveReport(loveReport, courseId, dataType, thirdData);
                    ArrayList<FZLoveReport> list = new ArrayList<>();
                    list.add(report);
                    String reportStr = new GsonBuilder().disableHtmlEscaping().create().
                            toJson(list);
                    FZLog.logError(FZLoveReportManager.class.getSimpleName(), "report: " + reportStr);
                    Map<String, String> data = new HashMap<>();
                    data.put("data", reportStr);
                    data.put("from_app", "1");

                    data.put("idfa", SystemUtils.getDeviceId(FZApplicationCompat.getAppContext()));
                    FZLog.logInfo("report", data.toString());
                    FZNetBaseSubscription.subscribe(api.addLoveReport(data),
                            new FZNetBaseSubscriber<FZResponse>() {

                                @Override
                                public void showToast(String msg) {

                                }

                                @Override
                                public void showMiniToastDialog(FZResponse s) {

                                }
                            });

                } catch (Exception e) {
                    FZLog.logError(FZLoveReportManager.class.getSimpleName(), "addLoveReport-error: " + e.getMessage());
                }
            }
        }.start();

    }

}

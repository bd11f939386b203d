/*
 * Holds the fields of one report event and returns them through the ILoveReport getters that
 * FZLoveReport reads when it builds an uploaded record. Every getter returns its stored field
 * unchanged except getIntegrity, which turns the numeric completion value into a clamped
 * two-decimal string.
 */
package refactor.business.loveReport;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;

import refactor.common.base.FZBean;

public class FZBaseLoveReport implements FZLoveReportManager.ILoveReport, FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    String objId;
    String albumId;
    String tag;

    String recType;
    String createTime;
    double integrity;
    String scene_type;

    public FZBaseLoveReport(String objId, String albumId, String tag,
                            String recType, String createTime, String scene_type) {
        // Integrity defaults to 0, which getIntegrity reports as "0.00".
        this(objId, albumId, tag, recType, createTime, 0, scene_type);

    }

    public FZBaseLoveReport(String objId, String albumId, String tag,
                            String recType, String createTime, double integrity, String scene_type) {
        this.objId = objId;
        this.albumId = albumId;
        this.tag = tag;
        this.recType = recType;
        this.createTime = createTime;
        this.integrity = integrity;
        this.scene_type = scene_type;
    }

    @Override
    public String getAlbumId() {

        return albumId;
    }

    @Override
    public String getCreateTime() {
        return createTime;
    }

    @Override
    public String getIntegrity() {
        // When a runtime patch is installed for this method, the patch's result is returned and
        // the body below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 35555, new Class[]{}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Values are clamped: anything above 99, e.g. 99.5, becomes "100.00"; negatives become
        // "0.00"; 45.678 formats to "45.68". Because the integer part of the pattern is "#", 0.5
        // gives ".50".
        if (integrity == 0) {
            return "0.00";
        }
        DecimalFormat df = new DecimalFormat("#.00");
        return integrity > 99 ? "100.00" : (integrity < 0 ? "0.00" : df.format(integrity));
    }

    @Override
    public String getObjId() {
        return objId;
    }

    @Override
    public String getRecType() {
        return recType;
    }

    @Override
    public String getSceneType() {
        return scene_type;
    }

    @Override
    public String getTag() {
        return tag;
    }
}

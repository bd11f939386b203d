/*
 * Keeps mutable static state that the analytics code shares, plus a lookup that turns a
 * recommendation type number into its label.
 */
package refactor.thirdParty.sensors;

import java.util.HashMap;
import java.util.Map;

import refactor.business.learn.collation.collationDetail.FZCollationDetail;
import refactor.business.learn.model.bean.FZFmCourseDetail;
import refactor.business.main.model.bean.FZBaseCourseVideo;

public class FZSensorsConstant {
    /**
     * A plain HashMap that all callers share for the life of the process.
     */
    public static Map<String, FZBaseCourseVideo> courseVideoMap = new HashMap<>();
    public static String lastTrackTitle = "";
    public static String lastTrackSource = "";
    public static int trackIndex = 0;
    public static FZFmCourseDetail fmCourseDetail;
    public static FZCollationDetail collationDetail;
    public static int collationGrade;
    public static String collationPublishName;
    public static String publishNameKey = "sensors_publishname";

    /**
     * Types 0, 1 and 2 map to three labels. Any other value, including a negative one, falls back
     * to the type-0 label.
     */
    public static String getRecommendTypeName(int type) {
        switch (type) {
            case 0:
                return "自身推荐";
            case 1:
                return "达观推荐";
            case 2:
                return "神策推荐";
        }
        return "自身推荐";
    }
}

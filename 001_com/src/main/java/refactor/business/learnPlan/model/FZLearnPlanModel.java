/*
 * Wraps the learning-plan network calls of the `api` object inherited from FZBaseModel, and
 * returns each as an RxJava 1 Observable of FZResponse. Most methods pass their arguments straight
 * through. A few first build a parameter map with fixed keys. The one piece of local work is
 * loadSrtFile, which reads a subtitle file into FZSrt entries through parseSrt, retrying other
 * charsets when a pass yields no entries.
 */
package refactor.business.learnPlan.model;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.commonPay.base.PayWay;
import refactor.business.dub.model.bean.FZSrt;
import refactor.business.learnPlan.home.LearnPlanHomeData;
import refactor.business.learnPlan.learnPlanTest.TestQuestionData;
import refactor.business.learnPlan.learnPlanTest.customPlan.LevelData;
import refactor.business.learnPlan.learnPlanTest.customPlan.UserPlanId;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestResult;
import refactor.business.learnPlan.model.bean.FZLearnPlanAll;
import refactor.business.learnPlan.model.bean.FZLearnPlanDetail;
import refactor.business.learnPlan.model.bean.FZLearnPlanPreview;
import refactor.business.learnPlan.model.bean.FZLearnPlanToDay;
import refactor.business.learnPlan.model.bean.TollAllPlanBean;
import refactor.business.learnPlan.model.bean.TollPlanOrderInfo;
import refactor.business.learnPlan.model.bean.TollPlanPacketBean;
import refactor.business.learnPlan.model.bean.TollPlanPurchase;
import refactor.business.learnPlan.planDetail.LearnPlanDetail;
import refactor.business.learnPlan.planDetail.LearnPlanUserDetail;
import refactor.business.learnPlan.report.LearnPlanReport;
import refactor.business.pay.FZAccountBean;
import refactor.common.base.FZBaseModel;
import refactor.common.utils.FZStringUtils;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.Subscriber;

public class FZLearnPlanModel extends FZBaseModel {
    /**
     * 首页
     */
    public Observable<FZResponse<LearnPlanHomeData>> getLearnPlanHome() { return api.getPlanIndex(); }
    /**
     * Both ids are passed unchanged, in the order userPlanId then planId.
     */
    public Observable<FZResponse<FZLearnPlanPreview>> getLearnPlanPreview(String userPlanId, String planId) { return api.getLearnPlanPreview(userPlanId, planId); }

    public Observable<FZResponse<TestQuestionData>> getTestQuestions() {
        return api.getTestQuestions();
    }

    public Observable<FZResponse<LearnPlanUserDetail>> getUserPlanDetail(String userPlanId) {
        return api.getUserPlanDetail(userPlanId);
    }

    public Observable<FZResponse<LearnPlanUserDetail>> getUserPlanInfo(String userPlanId) {
        return api.getUserPlanInfo(userPlanId);
    }

    public Observable<FZResponse<LearnPlanUserDetail>> getLearnPlanUserDetail(String planId, String userPlanId) {
        return api.getLearnPlanUserDetail(planId, userPlanId);
    }

    public Observable<FZResponse<TestQuestionData>> getTestQuestionsById(int gradeId){
        return api.getTestQuestionsById(gradeId);
    }

    public Observable<FZResponse<LearnPlanDetail>> getPlanDetail(String levelId, String entryId) { return api.getPlanDetail(levelId, entryId); }

    public Observable<FZResponse<LevelData>> getLevelData() {
        // Level data comes from the ratePrePrivate call, not from a level-named endpoint.
        return api.ratePrePrivate();
    }

    /**
     * Makes the same api.getPlanIndex call as getLearnPlanHome.
     */
    public Observable<FZResponse<LearnPlanHomeData>> getPlanIndex() {
        return api.getPlanIndex();
    }

    public Observable<FZResponse<List<TollAllPlanBean>>> getAllTollPlans() {
        return api.getAllTollPlans();
    }

    public Observable<FZResponse<FZAccountBean>> getAccountInfo() {
        return api.getAccountInfo();
    }

    public Observable<FZResponse<List<TollPlanPacketBean>>> getTollPlanPackets() {
        return api.getTollPlanPackets();
    }

    public Observable<FZResponse<List<PayWay>>> getPayWays(){
        return api.getPayWays();
    }

    /**
     * 加载srt字幕文档,读取字幕文件信息列表
     *
     * @param srtPath 字幕文件路径
     * @return 列表
     */
    public Observable<List<FZSrt>> loadSrtFile(final String srtPath) {
        // The work runs only when subscribed, on the subscribing thread unless subscribeOn is
        // used, and each subscription reads the file again.
        return Observable.create(new Observable.OnSubscribe<List<FZSrt>>() {
            @Override
            public void call(Subscriber<? super List<FZSrt>> subscriber) {
                // One list is shared by every decoding pass. A later pass runs only when the list
                // is still empty, so entries from different charsets never mix.
                List<FZSrt> listSic = new ArrayList<FZSrt>();
                // An empty path ends the stream with onError and nothing is read.
                if (FZStringUtils.isEmpty(srtPath)) {
                    subscriber.onError(new Throwable("srtPath is empty"));
                    return;
                }
                try {
                    // 先尝试UTF-8编码读取,如果没有找到字幕,就换一种编码格式
                    BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(new File(srtPath)), "UTF-8"));
                    parseSrt(br, listSic);

                    if (listSic.size() == 0) {
                        br.close();
                        // "Unicode" is Java's alias for UTF-16, which reads a byte-order mark to
                        // choose byte order.
                        br = new BufferedReader(new InputStreamReader(new FileInputStream(new File(srtPath)), "Unicode"));
                        parseSrt(br, listSic);
                        if (listSic.size() == 0) {
                            br.close();
                            // ASCII is the last attempt; if it also finds nothing, the empty list
                            // is still emitted as a normal result.
                            br = new BufferedReader(new InputStreamReader(new FileInputStream(new File(srtPath)), "ASCII"));
                            parseSrt(br, listSic);
                        }
                    }
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A read failure ends the stream with onError only.
                    subscriber.onError(e);
                    return;
                }
                // Emits exactly one list and then completes. An empty list is not an error.
                subscriber.onNext(listSic);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 解析srt字幕文件,读取字幕文件信息列表
     *
     * @param br      BufferedReader
     * @param listSic 字幕信息保存列表
     */
    private void parseSrt(BufferedReader br, List<FZSrt> listSic) {
        // A null reader leaves the list untouched.
        if (br == null) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // A blank line or the end of input closes a subtitle block. At end of input with text
            // still pending, tmp becomes "" so the last block is flushed even without a trailing
            // blank line. The next readLine then returns null with an empty builder, and the loop
            // breaks.
            while (true) {
                String tmp = br.readLine();
                if (tmp == null) {
                    if (stringBuilder.length() == 0) {
                        break;
                    } else {
                        tmp = "";
                    }
                }
                // Lines are joined with "@" as a separator, so subtitle text that itself contains
                // "@" is split there into separate body lines.
                if (!tmp.equals("")) {
                    stringBuilder.append(tmp);
                    stringBuilder.append("@");
                } else {
                    // 字幕结束 00:00:08,965 --> 00:00:11,228 第一行为序号,第二行为时间文本,第三行及以后是字幕内容
                    String[] sicStr = stringBuilder.toString().split("@");
                    // A block needs an index line, a time line and at least one text line.
                    // Consecutive blank lines give an empty builder, which splits to one empty
                    // part and is skipped here.
                    if (sicStr.length < 3) { // 如果小于3,说明样式有问题
                        stringBuilder.delete(0, stringBuilder.length());
                        continue;
                    }
                    FZSrt sic = new FZSrt();
                    // 这里只取时,分,秒和毫秒
                    String strTmp = sicStr[1].trim().replace(" ", "");
                    // 开始时间
                    int beginTime = Integer.parseInt(strTmp.substring(0, 2)) * 3600 + Integer.parseInt(strTmp.substring(3, 5)) * 60 + Integer.parseInt(strTmp.substring(6, 8));
                    beginTime = beginTime * 1000 + Integer.parseInt(strTmp.substring(9, 12));
                    // 结束时间
                    int endTime = Integer.parseInt(strTmp.substring(15, 17)) * 3600 + Integer.parseInt(strTmp.substring(18, 20)) * 60 + Integer.parseInt(strTmp.substring(21, 23));
                    endTime = endTime * 1000 + Integer.parseInt(strTmp.substring(24, 27));
                    // 获取字幕内容,循环读取
                    String body = "";
                    // Each text line is trimmed and followed by "\r\n", so multi-line subtitles
                    // keep their line breaks.
                    for (int i = 2; i < sicStr.length; i++) {
                        body += sicStr[i].trim() + "\r\n";
                    }
                    if (body.length() > 0) {
                        // Drops the trailing "\r\n" of the last line.
                        body = body.substring(0, body.length() - 2);
                    }
                    sic.beginTime = beginTime;
                    sic.endTime = endTime;
                    sic.timeLen = (endTime - beginTime);
                    // The body is encoded with the platform default charset and decoded back as
                    // UTF-8.
                    sic.srtBody = new String(body.getBytes(), "UTF-8");
                    listSic.add(sic);
                    // Clears the builder so the next block starts empty.
                    stringBuilder.delete(0, stringBuilder.length());
                }
            }
        } catch (Exception e) {
            // Any exception, whether from I/O or a malformed number or substring, stops reading
            // this reader. Entries already added stay in the list, and the caller receives no
            // error.
            e.printStackTrace();
        }
    }

    public Observable<FZResponse<LearnPlanReport>> getReportByPlan(String planId) {
        return api.getReportByPlan(planId);
    }

    public Observable<FZResponse<FZLearnPlanDetail>> getLearnPlanDetail(String planId) { return api.getLearnPlanDetail(planId); }

    public Observable<FZResponse<FZLearnPlanAll>> getLearnPlanAll() {return api.getLearnPlanAll();}

    public Observable<FZResponse<FZLearnPlanToDay>> getLearnPlanToDay() { return api.getLearnPlanToDay(); }

    public Observable<FZResponse<LearnPlanHomeData>> getLearnPlanOverview() {
        return api.planIndexHome();
    }

    public Observable<FZResponse> submitPlanInterests(String planId, String interestIds) {
        // The server keys are plan_id and interest_ids. The interest ids travel as one string, in
        // whatever format the caller built.
        Map<String, String> params = new HashMap<>();
        params.put("plan_id", planId);
        params.put("interest_ids", interestIds);
        return api.planJoin(params);
    }

    public Observable<FZResponse> cancelUserPlan(String userPlanId) {
        HashMap<String, String> params = new HashMap<>();
        // The plan to cancel is identified only by user_plan_id, sent to the planDelete call.
        params.put("user_plan_id", userPlanId);
        return api.planDelete(params);
    }

    public Observable<FZResponse<TollPlanOrderInfo>> createTollPlanOrder(float price, String planId, int firstReward, int secondReward, String feeType, String couponCode) {
        // Price, rewards, fee type and coupon code are forwarded unchanged.
        return api.createTollPlanOrder(price, planId, firstReward, secondReward, feeType, couponCode);
    }

    public Observable<FZResponse> getLearnPlanPage(String plan_id, int user_grade) {
        // The page data comes from the planFree call with the plan id and the user's grade.
        return api.planFree(plan_id, user_grade);
    }


    public Observable<FZResponse> submitDubTestResult(DubTestResult result, int rateLevel) {
        // The map is built eagerly, before any subscription. getA() through getF() must be
        // non-null, or getKey throws here. Only the key of each of those six items is sent, under
        // the keys "a" to "f".
        Map<String, Object> params = new HashMap<>();
        params.put("speed", result.getSpeed());
        params.put("integrity", result.getIntegrity());
        params.put("fluency", result.getFluency());
        params.put("accuracy", result.getAccuracy());
        params.put("a", result.getA().getKey());
        params.put("b", result.getB().getKey());
        params.put("c", result.getC().getKey());
        params.put("d", result.getD().getKey());
        params.put("e", result.getE().getKey());
        params.put("f", result.getF().getKey());
        params.put("avgscore", result.getTotalScore());
        params.put("rateLevel", rateLevel);
        return api.rateLevelExam(params);
    }

    public Observable<FZResponse<UserPlanId>> createUserPlan(final int goalLevel, final int dailyDubbings) {
        // Both values are sent under the camel-case keys goalLevel and dailyDubbings.
        Map<String, Object> params = new HashMap<>();
        params.put("goalLevel", goalLevel);
        params.put("dailyDubbings", dailyDubbings);
        return api.createUserPlan(params);
    }

    public Observable<FZResponse<List<TollPlanPurchase>>> getTollPlanPurchases(final int type, final int page){
        // type and page are passed through as they are.
        return api.getTollPlanPurchases(type, page);
    }

    public Observable<FZResponse<LearnPlanReport>> getLearnPlanReport(String planId, int type) {
        // The report is selected by plan id and an integer type, both forwarded unchanged.
        return api.getLearnPlanReport(planId, type);
    }
}

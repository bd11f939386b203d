/*
 * Builds the list of native intercepts that a web view client is given: each call makes a new
 * ArrayList, fills it with a new instance of every intercept class imported here in a fixed order,
 * and returns it. QpyCommonWebView calls getIntercepts once per web view during construction and
 * passes the list to its QpyWebViewClient through setNativeInterceptList, so the list and its
 * intercept objects belong to that one view. Before building anything, the method offers the call
 * to the Robust PatchProxy, which can return a list of its own in place of the built one.
 */
package refactor.business.qpywebview;

import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import refactor.business.webview.intercept.SylaNixBuyIntercept;
import refactor.business.webview.intercept.SylaNixIntercept;
import refactor.business.webview.intercept.ActivityEntranceIntercept;
import refactor.business.webview.intercept.AlbumJkIntercept;
import refactor.business.webview.intercept.AlbumListIntercept;
import refactor.business.webview.intercept.AudioLessonDetailIntercept;
import refactor.business.webview.intercept.AudioLessonIntercept;
import refactor.business.webview.intercept.BestDubbingShowIntercept;
import refactor.business.webview.intercept.BindManagerIntercept;
import refactor.business.webview.intercept.BirthdayDetailIntercept;
import refactor.business.webview.intercept.ClassIntercept;
import refactor.business.webview.intercept.ClassTaskDetailIntercept;
import refactor.business.webview.intercept.ClickReadIntercept;
import refactor.business.webview.intercept.CollectDubDetailIntercept;
import refactor.business.webview.intercept.CommonIntercept;
import refactor.business.webview.intercept.CommonPayIntercept;
import refactor.business.webview.intercept.CooperationIntercept;
import refactor.business.webview.intercept.CouponIntercept;
import refactor.business.webview.intercept.CustomLearnHomeIntercept;
import refactor.business.webview.intercept.CustomerServiceIntercept;
import refactor.business.webview.intercept.DepositIntercept;
import refactor.business.webview.intercept.DubmatchDetailIntercept;
import refactor.business.webview.intercept.EditUserInfoIntercept;
import refactor.business.webview.intercept.EvaluationIntercept;
import refactor.business.webview.intercept.ExchangeCodeIntercept;
import refactor.business.webview.intercept.FindBackAccountIntercept;
import refactor.business.webview.intercept.FunliveIntercept;
import refactor.business.webview.intercept.GetCouponIntercept;
import refactor.business.webview.intercept.GotoAlbumIntercept;
import refactor.business.webview.intercept.GotoAlbumStrateIntercept;
import refactor.business.webview.intercept.GotoSpaceIntercept;
import refactor.business.webview.intercept.GroupIndexIntercept;
import refactor.business.webview.intercept.HomeFollowIntercept;
import refactor.business.webview.intercept.HomeIndexIntercept;
import refactor.business.webview.intercept.LearnPlanTestReportIntercept;
import refactor.business.webview.intercept.LearnPlanTestStartIntercept;
import refactor.business.webview.intercept.LightLessonDetailIntercept56;
import refactor.business.webview.intercept.LightLessonIntroduceIntercept;
import refactor.business.webview.intercept.LightLessonMoreIntercept54;
import refactor.business.webview.intercept.LiveTvBuyIntercept;
import refactor.business.webview.intercept.MainCourseDetailIntercept55;
import refactor.business.webview.intercept.MainCourseIntercept;
import refactor.business.webview.intercept.MainCourseMoreIntercept;
import refactor.business.webview.intercept.MainCourseQuestionIntercept;
import refactor.business.webview.intercept.MainCourseTestIntercept;
import refactor.business.webview.intercept.MainCourseVideoIntercept;
import refactor.business.webview.intercept.MainIntroduceIntercept;
import refactor.business.webview.intercept.MatchselfIntercept;
import refactor.business.webview.intercept.MedalWallIntercept;
import refactor.business.webview.intercept.MiniVideoDetailIntercept;
import refactor.business.webview.intercept.MiniVideoMoreIntercept;
import refactor.business.webview.intercept.ModuleTestIntercept;
import refactor.business.webview.intercept.MyDubListIntercept;
import refactor.business.webview.intercept.NewWordsIntercept;
import refactor.business.webview.intercept.OutsideWebviewIntercept;
import refactor.business.webview.intercept.PlanRecommendIntercept;
import refactor.business.webview.intercept.PlayAlbumCourseIntercept;
import refactor.business.webview.intercept.PlayCourseIntercept;
import refactor.business.webview.intercept.PlayDubbingArtIntercept;
import refactor.business.webview.intercept.PopularTopIntercept;
import refactor.business.webview.intercept.ReceiveVipGiftCardBuyIntercept;
import refactor.business.webview.intercept.ReceiveVipGiftCardIntercept;
import refactor.business.webview.intercept.RecordDetailIntercept;
import refactor.business.webview.intercept.RecordListIntercept;
import refactor.business.webview.intercept.SVipBuyIntercept;
import refactor.business.webview.intercept.SearchIntercept;
import refactor.business.webview.intercept.SecondStudyIntercept;
import refactor.business.webview.intercept.SelectedAlbumIntercept;
import refactor.business.webview.intercept.SeriesDetailIntercept;
import refactor.business.webview.intercept.ShowTopIntercept;
import refactor.business.webview.intercept.SignAndTaskIntercept;
import refactor.business.webview.intercept.StudyIndexIntercept;
import refactor.business.webview.intercept.StudyPlanIntercept;
import refactor.business.webview.intercept.SyncPracticeBookIntercept;
import refactor.business.webview.intercept.SyncPracticeErrorBookIntercept;
import refactor.business.webview.intercept.UgcIntercept;
import refactor.business.webview.intercept.UserIndexIntercept;
import refactor.business.webview.intercept.VipAlbumIntercept;
import refactor.business.webview.intercept.VipAudioStrateIntercept;
import refactor.business.webview.intercept.VipBuy2Intercept;
import refactor.business.webview.intercept.VipBuyIntercept;
import refactor.business.webview.intercept.VipCenterIntercept;
import refactor.business.webview.intercept.VipIndexIntercept;
import refactor.business.webview.intercept.VipNewAlbumIntercept;
import refactor.business.webview.intercept.VipPayAlbumIntercept;
import refactor.business.webview.intercept.VipSvipContentIntercept;
import refactor.business.webview.intercept.WebViewIntercept;
import refactor.business.webview.intercept.WebViewUrlIntercept;
import refactor.business.webview.intercept.WeeklyColumnDetailIntercept;

/**
 * Holds only static members and keeps no state between calls apart from the Robust redirect field,
 * so getIntercepts can be called from any constructor without setup. To add a new intercept,
 * import its class and add one line to getIntercepts; nothing else in this class lists the
 * intercepts.
 */
public class FZWebViewUtils {
    /**
     * Redirect field read by every PatchProxy.proxy call in this class; as a static field it is
     * null until something assigns it, and this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns a mutable list the caller may keep or change. No reference to it is kept here, so
     * changes made through one web view never reach another, and each call allocates one object
     * per intercept. The method takes no input, and on the normal path the list is never empty, so
     * there is no null or empty case to handle.
     */
    public static List<INativeIntercept> getIntercepts() {
        // Because the method is static, the proxy gets an empty argument array, a null receiver
        // and true for the static flag, and List as the declared return type; the empty type array
        // matches getIntercepts taking no parameters.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43422, new Class[0],
                List.class);
        // When a patch claims the call, its result is returned in place of the built list and none
        // of the intercepts below are created.
        if (result.isSupported) {
            // The cast is unchecked: a patch result that is not a list of INativeIntercept gets
            // past this line and only fails later, where the elements are used.
            return (List<INativeIntercept>) result.result;
        }
        // A fresh list on every call; entries are appended in the order written below, and the
        // consumer receives that order unchanged.
        List<INativeIntercept> intercepts = new ArrayList<>();
        // Each entry is a new object built with its no-argument constructor, so no intercept
        // carries state over from a previous web view.
        intercepts.add(new SylaNixBuyIntercept());
        intercepts.add(new SylaNixIntercept());
        intercepts.add(new AlbumListIntercept());
        intercepts.add(new AudioLessonDetailIntercept());
        intercepts.add(new AudioLessonIntercept());
        intercepts.add(new BestDubbingShowIntercept());
        intercepts.add(new BirthdayDetailIntercept());
        intercepts.add(new ClickReadIntercept());
        intercepts.add(new CommonPayIntercept());
        intercepts.add(new DepositIntercept());
        intercepts.add(new DubmatchDetailIntercept());
        intercepts.add(new FunliveIntercept());
        intercepts.add(new GetCouponIntercept());
        intercepts.add(new GotoAlbumIntercept());
        intercepts.add(new GotoAlbumStrateIntercept());
        intercepts.add(new GotoSpaceIntercept());
        intercepts.add(new GroupIndexIntercept());
        intercepts.add(new LiveTvBuyIntercept());
        intercepts.add(new MainCourseIntercept());
        intercepts.add(new MainIntroduceIntercept());
        intercepts.add(new ModuleTestIntercept());
        intercepts.add(new MatchselfIntercept());
        intercepts.add(new OutsideWebviewIntercept());
        intercepts.add(new PlayAlbumCourseIntercept());
        intercepts.add(new PlayCourseIntercept());
        intercepts.add(new PlayDubbingArtIntercept());
        intercepts.add(new RecordDetailIntercept());
        intercepts.add(new RecordListIntercept());
        intercepts.add(new SelectedAlbumIntercept());
        intercepts.add(new StudyIndexIntercept());
        intercepts.add(new StudyPlanIntercept());
        intercepts.add(new SVipBuyIntercept());
        intercepts.add(new UserIndexIntercept());
        intercepts.add(new VipAlbumIntercept());
        intercepts.add(new VipAudioStrateIntercept());
        intercepts.add(new VipBuy2Intercept());
        intercepts.add(new VipBuyIntercept());
        intercepts.add(new VipCenterIntercept());
        intercepts.add(new VipIndexIntercept());
        intercepts.add(new VipPayAlbumIntercept());
        intercepts.add(new WebViewIntercept());
        intercepts.add(new WebViewUrlIntercept());
        intercepts.add(new WeeklyColumnDetailIntercept());
        // The entries from here on are plain appends after the earlier block; the list has no
        // grouping beyond insertion order, so only position separates them.
        intercepts.add(new HomeIndexIntercept());
        intercepts.add(new LearnPlanTestStartIntercept());
        intercepts.add(new LearnPlanTestReportIntercept());
        intercepts.add(new FindBackAccountIntercept());
        intercepts.add(new MainCourseTestIntercept());
        intercepts.add(new MainCourseVideoIntercept());
        intercepts.add(new MainCourseQuestionIntercept());
        intercepts.add(new SecondStudyIntercept());
        intercepts.add(new MyDubListIntercept());
        intercepts.add(new MainCourseMoreIntercept());
        intercepts.add(new HomeFollowIntercept());
        intercepts.add(new EditUserInfoIntercept());
        intercepts.add(new CommonIntercept());
        intercepts.add(new LightLessonIntroduceIntercept());
        intercepts.add(new LightLessonMoreIntercept54());
        intercepts.add(new MainCourseDetailIntercept55());
        intercepts.add(new LightLessonDetailIntercept56());
        intercepts.add(new CustomerServiceIntercept());
        intercepts.add(new SyncPracticeBookIntercept());
        intercepts.add(new ClassTaskDetailIntercept());
        intercepts.add(new SyncPracticeErrorBookIntercept());// 教材错题本
        intercepts.add(new ReceiveVipGiftCardIntercept());
        intercepts.add(new ExchangeCodeIntercept());
        intercepts.add(new CouponIntercept());
        intercepts.add(new SignAndTaskIntercept());
        intercepts.add(new ActivityEntranceIntercept());
        intercepts.add(new SearchIntercept());
        intercepts.add(new BindManagerIntercept());
        intercepts.add(new SeriesDetailIntercept());
        intercepts.add(new VipNewAlbumIntercept());
        intercepts.add(new VipSvipContentIntercept());
        intercepts.add(new EvaluationIntercept());
        intercepts.add(new MedalWallIntercept());
        intercepts.add(new CollectDubDetailIntercept());
        intercepts.add(new ReceiveVipGiftCardBuyIntercept());
        intercepts.add(new UgcIntercept());
        intercepts.add(new MiniVideoDetailIntercept());
        intercepts.add(new CooperationIntercept());
        intercepts.add(new MiniVideoMoreIntercept());
        intercepts.add(new NewWordsIntercept());
        intercepts.add(new CustomLearnHomeIntercept());
        intercepts.add(new ClassIntercept());
        intercepts.add(new AlbumJkIntercept());
        intercepts.add(new ShowTopIntercept());
        intercepts.add(new PopularTopIntercept());
        // New intercepts are appended after this line; inserting one earlier shifts the position
        // of every later entry in the list the client receives.
        intercepts.add(new PlanRecommendIntercept());
        // Nothing here checks for duplicate classes, so adding the same intercept class twice
        // yields two separate instances in the returned list.
        return intercepts;
    }
}

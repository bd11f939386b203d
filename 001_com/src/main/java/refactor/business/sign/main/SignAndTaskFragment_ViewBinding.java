/*
 * Attaches SignAndTaskFragment to its inflated layout. The constructor looks up every view the
 * fragment uses by resource id and assigns it to the matching fragment field, and unbind nulls
 * those same fields once. Each lookup throws if a view is missing, and the typed lookups also
 * throw on a view of the wrong class, so the layout and this list must stay in step. Adding a
 * field means adding both a lookup here and a matching null in unbind. target is the shared state
 * that records whether the bindings are still live.
 */
package refactor.business.sign.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.R;

public class SignAndTaskFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set at construction and null after unbind; a null value is how a repeated unbind is
     * detected.
     */
    private SignAndTaskFragment target;

    public SignAndTaskFragment_ViewBinding(SignAndTaskFragment target, View source) {
        this.target = target;
        // Sign header: day count text, calendar button, the week's sign-in list, sign button text,
        // count of people signed, reminder switch and the surrounding layout.
        target.mSignDay = Utils.findRequiredViewAsType(source, 2131300229, "field 'mSignDay'", TextView.class);
        target.mOpenCalendar = Utils.findRequiredViewAsType(source, 2131299444, "field 'mOpenCalendar'", ImageView.class);
        target.mWeekSignRecycleView = Utils.findRequiredViewAsType(source, 2131302948, "field 'mWeekSignRecycleView'", RecyclerView.class);
        target.mStarSgin = Utils.findRequiredViewAsType(source, 2131300356, "field 'mStarSgin'", TextView.class);
        target.mSumSignPerson = Utils.findRequiredViewAsType(source, 2131300390, "field 'mSumSignPerson'", TextView.class);
        target.mSwitchNotify = Utils.findRequiredViewAsType(source, 2131300419, "field 'mSwitchNotify'", SwitchCompat.class);
        target.mSignLayout = Utils.findRequiredViewAsType(source, 2131300231, "field 'mSignLayout'", ConstraintLayout.class);
        // Advert banner carousel, the task RecyclerView and the NestedScrollView root.
        target.mAdImage = Utils.findRequiredViewAsType(source, 2131296367, "field 'mAdImage'", ConvenientBanner.class);
        target.mTaskRecycleView = Utils.findRequiredViewAsType(source, 2131300450, "field 'mTaskRecycleView'", RecyclerView.class);
        target.mRootViewLayout = Utils.findRequiredViewAsType(source, 2131299903, "field 'mRootViewLayout'", NestedScrollView.class);
        // In-page toast: its container, message text and icon.
        target.mToastLayout = Utils.findRequiredViewAsType(source, 2131298735, "field 'mToastLayout'", RelativeLayout.class);
        target.mTvToastInfo = Utils.findRequiredViewAsType(source, 2131302131, "field 'mTvToastInfo'", TextView.class);
        target.mIvToast = Utils.findRequiredViewAsType(source, 2131298132, "field 'mIvToast'", ImageView.class);
        // User info strip: score, then medal image and name with their Group, then card image and
        // name with their Group; each ConstraintLayout Group lets its medal or card block be shown
        // or hidden as one unit.
        target.mTvScore = Utils.findRequiredViewAsType(source, 2131302128, "field 'mTvScore'", TextView.class);
        target.mImageMedal = Utils.findRequiredViewAsType(source, 2131297347, "field 'mImageMedal'", ImageView.class);
        target.mMedalName = Utils.findRequiredViewAsType(source, 2131299217, "field 'mMedalName'", TextView.class);
        target.mMedalGroup = Utils.findRequiredViewAsType(source, 2131299214, "field 'mMedalGroup'", Group.class);
        target.mImageCard = Utils.findRequiredViewAsType(source, 2131297346, "field 'mImageCard'", ImageView.class);
        target.mCardName = Utils.findRequiredViewAsType(source, 2131296635, "field 'mCardName'", TextView.class);
        target.mCardGroup = Utils.findRequiredViewAsType(source, 2131296631, "field 'mCardGroup'", Group.class);
        // Entry texts for mall, details and backpack, followed by the task area, the score and
        // maturity labels, and the toolbar layout.
        target.mMall = Utils.findRequiredViewAsType(source, 2131299184, "field 'mMall'", TextView.class);
        target.mDetails = Utils.findRequiredViewAsType(source, 2131296833, "field 'mDetails'", TextView.class);
        target.mBackpack = Utils.findRequiredViewAsType(source, 2131296447, "field 'mBackpack'", TextView.class);
        target.mTaskLayout = Utils.findRequiredViewAsType(source, 2131300449, "field 'mTaskLayout'", LinearLayout.class);
        target.mScore = Utils.findRequiredViewAsType(source, 2131300097, "field 'mScore'", TextView.class);
        target.mMaturity = Utils.findRequiredViewAsType(source, 2131299204, "field 'mMaturity'", TextView.class);
        target.mToolLayout = Utils.findRequiredViewAsType(source, 2131300699, "field 'mToolLayout'", ConstraintLayout.class);
        // Unlike the others, mLine is found with findRequiredView and kept as a plain View, and
        // its id comes from the R class of com.noober.background rather than a raw number; it
        // still throws if the view is absent.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        // Loading spinner, a text view, the total score icon, and the sign album block with its
        // tip and text.
        target.mPbLoading = Utils.findRequiredViewAsType(source, 2131299529, "field 'mPbLoading'", ProgressBar.class);
        target.mTextView5 = Utils.findRequiredViewAsType(source, 2131300619, "field 'mTextView5'", TextView.class);
        target.mIvTotalScore = Utils.findRequiredViewAsType(source, 2131298133, "field 'mIvTotalScore'", ImageView.class);
        target.mLayoutSignAlbum = Utils.findRequiredViewAsType(source, 2131298685, "field 'mLayoutSignAlbum'", ConstraintLayout.class);
        target.mTvSignAlbumTip = Utils.findRequiredViewAsType(source, 2131302202, "field 'mTvSignAlbumTip'", TextView.class);
        target.mTvSignAlbum = Utils.findRequiredViewAsType(source, 2131302201, "field 'mTvSignAlbum'", TextView.class);
        // Sign background image, the normal title bar's back button, rule text and title, then the
        // activity rule text.
        target.mSignImgBg = Utils.findRequiredViewAsType(source, 2131300230, "field 'mSignImgBg'", ImageView.class);
        target.mImgBackNormal = Utils.findRequiredViewAsType(source, 2131297554, "field 'mImgBackNormal'", ImageView.class);
        target.mTvRuleNormal = Utils.findRequiredViewAsType(source, 2131302122, "field 'mTvRuleNormal'", TextView.class);
        target.mTvTitleNormal = Utils.findRequiredViewAsType(source, 2131302380, "field 'mTvTitleNormal'", TextView.class);
        target.mTvSignActivityRule = Utils.findRequiredViewAsType(source, 2131300228, "field 'mTvSignActivityRule'", TextView.class);
        // Three task tabs, today, normal and achievement, each bound as a layout plus its text,
        // underline image and tip image; all four parts of every tab must exist in the layout.
        target.mLayoutToday = Utils.findRequiredViewAsType(source, 2131298736, "field 'mLayoutToday'", ConstraintLayout.class);
        target.mTvTodayTask = Utils.findRequiredViewAsType(source, 2131300695, "field 'mTvTodayTask'", TextView.class);
        target.mTodayTaskLine = Utils.findRequiredViewAsType(source, 2131300696, "field 'mTodayTaskLine'", ImageView.class);
        target.mTodayTaskTip = Utils.findRequiredViewAsType(source, 2131300697, "field 'mTodayTaskTip'", ImageView.class);
        target.mLayoutNormal = Utils.findRequiredViewAsType(source, 2131298584, "field 'mLayoutNormal'", ConstraintLayout.class);
        target.mTvNormalTask = Utils.findRequiredViewAsType(source, 2131299409, "field 'mTvNormalTask'", TextView.class);
        target.mNormalTaskLine = Utils.findRequiredViewAsType(source, 2131299410, "field 'mNormalTaskLine'", ImageView.class);
        target.mNormalTaskTip = Utils.findRequiredViewAsType(source, 2131299411, "field 'mNormalTaskTip'", ImageView.class);
        target.mLayoutAchievement = Utils.findRequiredViewAsType(source, 2131298340, "field 'mLayoutAchievement'", ConstraintLayout.class);
        target.mTvAchievementTask = Utils.findRequiredViewAsType(source, 2131296333, "field 'mTvAchievementTask'", TextView.class);
        target.mAchievementTaskLine = Utils.findRequiredViewAsType(source, 2131296334, "field 'mAchievementTaskLine'", ImageView.class);
        target.mAchievementTaskTip = Utils.findRequiredViewAsType(source, 2131296335, "field 'mAchievementTaskTip'", ImageView.class);
        target.mLayoutNoTask = Utils.findRequiredViewAsType(source, 2131298581, "field 'mLayoutNoTask'", RelativeLayout.class);
        // This id comes from the R class of com.sylanix.library, so that library's layout_title
        // view must be present in this screen or the lookup throws.
        target.mLayoutTitleNormal = Utils.findRequiredViewAsType(source, com.sylanix.library.R.id.layout_title, "field 'mLayoutTitleNormal'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // If PatchProxy reports the call as handled, nothing below runs and target stays set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45547, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SignAndTaskFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second unbind hits the exception above instead of nulling
        // the fields again.
        this.target = null;
        // Every field set in the constructor is nulled here in the same order, so the fragment
        // stops referencing these views.
        target.mSignDay = null;
        target.mOpenCalendar = null;
        target.mWeekSignRecycleView = null;
        target.mStarSgin = null;
        target.mSumSignPerson = null;
        target.mSwitchNotify = null;
        target.mSignLayout = null;
        target.mAdImage = null;
        target.mTaskRecycleView = null;
        target.mRootViewLayout = null;
        target.mToastLayout = null;
        target.mTvToastInfo = null;
        target.mIvToast = null;
        target.mTvScore = null;
        target.mImageMedal = null;
        target.mMedalName = null;
        target.mMedalGroup = null;
        target.mImageCard = null;
        target.mCardName = null;
        target.mCardGroup = null;
        target.mMall = null;
        target.mDetails = null;
        target.mBackpack = null;
        target.mTaskLayout = null;
        target.mScore = null;
        target.mMaturity = null;
        target.mToolLayout = null;
        target.mLine = null;
        target.mPbLoading = null;
        target.mTextView5 = null;
        target.mIvTotalScore = null;
        target.mLayoutSignAlbum = null;
        target.mTvSignAlbumTip = null;
        target.mTvSignAlbum = null;
        target.mSignImgBg = null;
        target.mImgBackNormal = null;
        target.mTvRuleNormal = null;
        target.mTvTitleNormal = null;
        target.mTvSignActivityRule = null;
        target.mLayoutToday = null;
        target.mTvTodayTask = null;
        target.mTodayTaskLine = null;
        target.mTodayTaskTip = null;
        target.mLayoutNormal = null;
        target.mTvNormalTask = null;
        target.mNormalTaskLine = null;
        target.mNormalTaskTip = null;
        target.mLayoutAchievement = null;
        target.mTvAchievementTask = null;
        target.mAchievementTaskLine = null;
        target.mAchievementTaskTip = null;
        target.mLayoutNoTask = null;
        target.mLayoutTitleNormal = null;
    }
}

/*
 * Binds thirty-seven views of the student task-detail layout into FZTaskDetailStudentFragment's
 * fields and releases them again. The constructor resolves each id inside the supplied root view
 * and assigns the view to the matching fragment field. unbind nulls exactly those fields after
 * dropping its own target reference, so a second unbind throws. Every lookup is required, so this
 * class and the layout's ids must change together.
 */
package refactor.business.schoolClass.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.hdodenhof.circleimageview.CircleImageView;

public class FZTaskDetailStudentFragment_ViewBinding implements Unbinder {
    /**
     * Static hook consulted by PatchProxy in unbind; when the proxy reports the call as supported,
     * the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until the first unbind. Its null value is the only record that
     * the bindings were released.
     */
    private FZTaskDetailStudentFragment target;

    /**
     * Any missing id or class mismatch throws during construction and names the field from the
     * quoted description. A layout change that drops one of these views therefore fails at bind
     * time, not later when the field is used.
     */
    public FZTaskDetailStudentFragment_ViewBinding(FZTaskDetailStudentFragment target, View view) {
        this.target = target;
        target.mLayoutTaskDesc = Utils.findRequiredViewAsType(view, 2131298718, "field 'mLayoutTaskDesc'", LinearLayout.class);
        target.mTvTaskDesc = Utils.findRequiredViewAsType(view, 2131302321, "field 'mTvTaskDesc'", TextView.class);
        target.mRecyclerMyTasks = Utils.findRequiredViewAsType(view, 2131299785, "field 'mRecyclerMyTasks'", RecyclerView.class);
        target.mLayoutOpen = Utils.findRequiredViewAsType(view, 2131298586, "field 'mLayoutOpen'", RelativeLayout.class);
        target.mTvMyTasksNum = Utils.findRequiredViewAsType(view, 2131301847, "field 'mTvMyTasksNum'", TextView.class);
        target.mLayoutNoReport = Utils.findRequiredViewAsType(view, 2131298582, "field 'mLayoutNoReport'", LinearLayout.class);
        target.mLayoutReportInfo = Utils.findRequiredViewAsType(view, 2131298639, "field 'mLayoutReportInfo'", LinearLayout.class);
        // These field names need not match the names other bindings use for the same id, because
        // lookups only search this fragment's own view tree.
        target.mTvTeacherCommitText = Utils.findRequiredViewAsType(view, 2131302334, "field 'mTvTeacherCommitText'", TextView.class);
        target.mTvTeacherCommitAudio = Utils.findRequiredViewAsType(view, 2131302335, "field 'mTvTeacherCommitAudio'", TextView.class);
        target.mLayoutTeacherCommit = Utils.findRequiredViewAsType(view, 2131298723, "field 'mLayoutTeacherCommit'", LinearLayout.class);
        target.mTvSocreTotal = Utils.findRequiredViewAsType(view, 2131302134, "field 'mTvSocreTotal'", TextView.class);
        target.mTvScoreAvara = Utils.findRequiredViewAsType(view, 2131302129, "field 'mTvScoreAvara'", TextView.class);
        target.mImgScoreStatus = Utils.findRequiredViewAsType(view, 2131297814, "field 'mImgScoreStatus'", ImageView.class);
        target.mTvScoreStatus = Utils.findRequiredViewAsType(view, 2131302132, "field 'mTvScoreStatus'", TextView.class);
        target.mTvClassSort = Utils.findRequiredViewAsType(view, 2131301299, "field 'mTvClassSort'", TextView.class);
        target.mTvWordsMastered = Utils.findRequiredViewAsType(view, 2131302528, "field 'mTvWordsMastered'", TextView.class);
        target.mTvSentencesMastered = Utils.findRequiredViewAsType(view, 2131302174, "field 'mTvSentencesMastered'", TextView.class);
        target.mLayoutLookScores = Utils.findRequiredViewAsType(view, 2131298546, "field 'mLayoutLookScores'", RelativeLayout.class);
        target.mTvLookAllScores = Utils.findRequiredViewAsType(view, 2131301766, "field 'mTvLookAllScores'", TextView.class);
        target.mTvWordExercise = Utils.findRequiredViewAsType(view, 2131302513, "field 'mTvWordExercise'", TextView.class);
        target.mLayoutUnMaster = Utils.findRequiredViewAsType(view, 2131298746, "field 'mLayoutUnMaster'", RelativeLayout.class);
        target.mRecyclerUnMaster = Utils.findRequiredViewAsType(view, 2131299788, "field 'mRecyclerUnMaster'", RecyclerView.class);
        target.mTvWordUnMasteredNum = Utils.findRequiredViewAsType(view, 2131302526, "field 'mTvWordUnMasteredNum'", TextView.class);
        // mBlurLayout is bound as an ImageView, so the view with this id must be an ImageView or a
        // subclass of it, whatever the field's name suggests.
        target.mBlurLayout = Utils.findRequiredViewAsType(view, 2131298378, "field 'mBlurLayout'", ImageView.class);
        // mLayoutVoicePractice and mlayoutVoicePractice are distinct fields that differ only in
        // letter case and are bound to different ids, so an edit to one must not be applied to the
        // other.
        target.mLayoutVoicePractice = Utils.findRequiredViewAsType(view, 2131299904, "field 'mLayoutVoicePractice'", LinearLayout.class);
        target.mTvClassStudy = Utils.findRequiredViewAsType(view, 2131301300, "field 'mTvClassStudy'", TextView.class);
        target.mlayoutVoicePractice = Utils.findRequiredViewAsType(view, 2131298764, "field 'mlayoutVoicePractice'", LinearLayout.class);
        target.mLayoutAvatars = Utils.findRequiredViewAsType(view, 2131298367, "field 'mLayoutAvatars'", RelativeLayout.class);
        // The four circle avatars are bound one by one to consecutive ids. Each view must be a
        // CircleImageView or a subclass of it, or the lookup throws.
        target.mImgCircle_1 = Utils.findRequiredViewAsType(view, 2131296696, "field 'mImgCircle_1'", CircleImageView.class);
        target.mImgCircle_2 = Utils.findRequiredViewAsType(view, 2131296697, "field 'mImgCircle_2'", CircleImageView.class);
        target.mImgCircle_3 = Utils.findRequiredViewAsType(view, 2131296698, "field 'mImgCircle_3'", CircleImageView.class);
        target.mImgCircle_4 = Utils.findRequiredViewAsType(view, 2131296699, "field 'mImgCircle_4'", CircleImageView.class);
        target.mTvRecommendHint = Utils.findRequiredViewAsType(view, 2131302075, "field 'mTvRecommendHint'", TextView.class);
        target.mLayoutCorrectSound = Utils.findRequiredViewAsType(view, 2131298430, "field 'mLayoutCorrectSound'", LinearLayout.class);
        target.mLayoutCourserPractice = Utils.findRequiredViewAsType(view, 2131298437, "field 'mLayoutCourserPractice'", LinearLayout.class);
        target.mTvPart3 = Utils.findRequiredViewAsType(view, 2131301956, "field 'mTvPart3'", TextView.class);
        target.mLayoutErrorEmpty = Utils.findRequiredViewAsType(view, 2131297084, "field 'mLayoutErrorEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Skipped entirely when a patch handles the call.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44817, new Class[0], Void.TYPE).isSupported) {
            FZTaskDetailStudentFragment target = this.target;
            if (target != null) {
                // target is cleared before the fields, so a repeated call reaches the exception
                // below instead of nulling everything a second time.
                this.target = null;
                target.mLayoutTaskDesc = null;
                target.mTvTaskDesc = null;
                target.mRecyclerMyTasks = null;
                target.mLayoutOpen = null;
                target.mTvMyTasksNum = null;
                target.mLayoutNoReport = null;
                target.mLayoutReportInfo = null;
                target.mTvTeacherCommitText = null;
                target.mTvTeacherCommitAudio = null;
                target.mLayoutTeacherCommit = null;
                target.mTvSocreTotal = null;
                target.mTvScoreAvara = null;
                target.mImgScoreStatus = null;
                target.mTvScoreStatus = null;
                target.mTvClassSort = null;
                target.mTvWordsMastered = null;
                target.mTvSentencesMastered = null;
                target.mLayoutLookScores = null;
                target.mTvLookAllScores = null;
                target.mTvWordExercise = null;
                target.mLayoutUnMaster = null;
                target.mRecyclerUnMaster = null;
                target.mTvWordUnMasteredNum = null;
                target.mBlurLayout = null;
                target.mLayoutVoicePractice = null;
                target.mTvClassStudy = null;
                target.mlayoutVoicePractice = null;
                target.mLayoutAvatars = null;
                target.mImgCircle_1 = null;
                target.mImgCircle_2 = null;
                target.mImgCircle_3 = null;
                target.mImgCircle_4 = null;
                target.mTvRecommendHint = null;
                target.mLayoutCorrectSound = null;
                target.mLayoutCourserPractice = null;
                target.mTvPart3 = null;
                // Every field assigned in the constructor is nulled here. A field added there must
                // be added here too, or it keeps its view after unbind.
                target.mLayoutErrorEmpty = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}

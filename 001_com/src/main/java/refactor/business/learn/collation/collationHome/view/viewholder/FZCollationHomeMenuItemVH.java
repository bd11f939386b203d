/*
 * Renders one lesson row. bindData casts the item to FZCollationLesson, and bindLesson sets the
 * lock or free-read marker, an optional unit header with its divider views, the title, a formatted
 * page label and a highlight colour for the selected lesson. Each view touched in a branch is set
 * on every path of that branch, so a recycled holder keeps no leftover visibility or colour from
 * its previous lesson.
 */
package refactor.business.learn.collation.collationHome.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.learn.collation.collationDetail.FZCollationLesson;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZResourceUtils;

public class FZCollationHomeMenuItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131297692)
    ImageView mImgLock;
    @BindView(2131301729)
    TextView mTvLesson;
    @BindView(2131301951)
    TextView mTvPage;
    @BindView(2131302061)
    TextView mTvReadFree;
    @BindView(2131302424)
    TextView mTvUnit;
    @BindView(2131302794)
    View mViewLine;
    @BindView(2131302869)
    View mViewSplit;

    @Override // refactor.common.baseUi.FZBaseViewHolder
    public int getLayoutId() {
        return 2131493761;
    }

    @Override // refactor.common.baseUi.FZBaseViewHolder
    public void bindData(Object data, int i) {
        if (!PatchProxy.proxy(new Object[]{data, new Integer(i)}, this, changeQuickRedirect, false, 33267, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Items must be FZCollationLesson instances, or the cast throws ClassCastException.
            bindLesson((FZCollationLesson) data, i);
        }
    }

    public void bindLesson(FZCollationLesson lesson, int i) {
        if (!PatchProxy.proxy(new Object[]{lesson, new Integer(i)}, this, changeQuickRedirect, false, 33266, new Class[]{FZCollationLesson.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // isFree is checked first, so a free lesson shows neither marker even when isLock is
            // set. A lesson that is neither free nor locked shows the read-free text instead of
            // the lock.
            if (lesson.isFree) {
                this.mImgLock.setVisibility(View.GONE);
                this.mTvReadFree.setVisibility(View.GONE);
            } else if (lesson.isLock) {
                this.mImgLock.setVisibility(View.VISIBLE);
                this.mTvReadFree.setVisibility(View.GONE);
            } else {
                this.mImgLock.setVisibility(View.GONE);
                this.mTvReadFree.setVisibility(View.VISIBLE);
            }
            if (lesson.isShowUnit) {
                this.mTvUnit.setVisibility(View.VISIBLE);
                this.mTvUnit.setText(lesson.unit);
                // The split view is hidden only at position 0, so a unit header in the first row
                // gets no separator while later headers do.
                this.mViewSplit.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
                this.mViewLine.setVisibility(View.VISIBLE);
            } else {
                this.mTvUnit.setVisibility(View.GONE);
                this.mViewSplit.setVisibility(View.GONE);
                this.mViewLine.setVisibility(View.GONE);
            }
            this.mTvLesson.setText(lesson.title);
            // The page number is boxed and passed as the format argument of a string resource read
            // from the holder's context.
            this.mTvPage.setText(context.getString(2131820869, Integer.valueOf(lesson.page)));
            // A selected lesson uses one colour resource for both texts. Otherwise the title and
            // the page each take their own colour resource.
            if (lesson.isSel) {
                this.mTvLesson.setTextColor(FZResourceUtils.getColor(2131099714));
                this.mTvPage.setTextColor(FZResourceUtils.getColor(2131099714));
                return;
            }
            this.mTvLesson.setTextColor(FZResourceUtils.getColor(2131099730));
            this.mTvPage.setTextColor(FZResourceUtils.getColor(2131099735));
        }
    }
}

/*
 * Renders one FZGroupModuleInfo as a titled block. Each group in its lists is inflated into an
 * FZGroupVH row and stacked in a LinearLayout. A see-more link and a bottom divider show or hide
 * by list size and module position. Taps on rows and on see-more go to an FZGroupModuleListener.
 * attach supplies the parent used to inflate rows, so it should run before bindModule.
 */
package refactor.business.group.view.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import java.util.Collections;
import java.util.List;

import refactor.business.group.model.bean.FZGroupModuleInfo;
import refactor.business.group.model.bean.FZPersonGroup;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZViewUtils;

public class FZGroupModuleVH extends FZBaseViewHolder {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_group_list)
    LinearLayout mLlGroupList;
    @BindView(R.id.tv_see_more)
    TextView mTvSeeMore;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.line2)
    View mLine2;

    private FZGroupModuleListener listener;
    /**
     * The last module bound; see-more reports it, and it is null before the first bind.
     */
    private FZGroupModuleInfo moduleInfo;
    private ViewGroup parentView;
    /**
     * Only its size is read, to spot the last module.
     */
    private List<FZGroupModuleInfo> moduleList;
    /**
     * Passed to every FZGroupVH row, where it decides whether joining is offered.
     */
    private int roleType;

    public FZGroupModuleVH(List<FZGroupModuleInfo> moduleList, FZGroupModuleListener listener, int roleType) {
        this.moduleList = moduleList;
        this.listener = listener;
        this.roleType = roleType;
    }

    @OnClick(R.id.tv_see_more)
    public void onClick() {
        if (listener != null)
            listener.onModuleClick(moduleInfo);
    }

    @Override
    public int getLayoutId() {
        return 2131493521;
    }

    @Override
    public void bindData(Object o, int postion) {
        bindModule((FZGroupModuleInfo) o, postion);
    }

    @Override
    public void attach(View v) {
        super.attach(v);
        // Kept as the root for inflating rows, so their layout params resolve against it without
        // attaching them.
        parentView = (ViewGroup) v;
    }

    public void bindModule(final FZGroupModuleInfo moduleInfo, int postion) {
        // A null module returns before any view changes, leaving the previous content on screen.
        if (moduleInfo == null)
            return;
        this.moduleInfo = moduleInfo;
        // isReverse lives on the shared model, so the list is reversed only once even when the
        // same module is rebound. The reversal also changes lists for anyone else holding it.
        if (!moduleInfo.isReverse) {
            moduleInfo.isReverse = true;
            Collections.reverse(moduleInfo.lists);
        }
        // See-more appears only from three groups up: two groups hide it, three show it.
        if (moduleInfo.lists.size() < 3) {
            mTvSeeMore.setVisibility(View.GONE);
        } else {
            mTvSeeMore.setVisibility(View.VISIBLE);
        }
        //总共多少个模块，除了最后一个最下面一条细线是通的
        if (postion == moduleList.size() - 1) {
            mLine2.setVisibility(View.GONE);
        } else {
            mLine2.setVisibility(View.VISIBLE);
        }
        mTvTitle.setText(moduleInfo.name);
        // Rows from an earlier bind are removed first; without this they would pile up on each
        // rebind.
        mLlGroupList.removeAllViews();
        int i = 0;
        for (final FZPersonGroup.FZPersonGroupItem item : moduleInfo.lists) {
            FZGroupVH groupVH = new FZGroupVH(roleType);
            groupVH.attach(LayoutInflater.from(context).inflate(groupVH.getLayoutId(), parentView, false));
            groupVH.bindGroup(item, 0);
            // Inserting at index 0 undoes the earlier reversal on screen. Lists A,B,C reversed to
            // C,B,A, then added C, then B, then A at the top, show A,B,C.
            mLlGroupList.addView(groupVH.getItemView(), 0);
            // The first row iterated ends up at the bottom, so it is the one whose divider is
            // hidden here.
            if (i == 0) {
                groupVH.hideDivider();
            }
            i++;
            FZViewUtils.bindClickListener(groupVH.getItemView(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // item is captured per iteration, so each row reports its own group.
                    if (listener != null)
                        listener.onGroupItemClick(item);
                }
            });
        }
    }
}

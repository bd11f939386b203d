/*
 * Shows one FZGroupType as a title above a grid of its tags. Each grid cell is drawn by an
 * FZGroupTagVH, and a tapped tag is reported to the FZCreatGroupTagListener given at construction.
 */
package refactor.business.group.view.viewholder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import refactor.business.group.model.bean.FZGroupTag;
import refactor.business.group.model.bean.FZGroupType;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZCreateGroupTagVH extends FZBaseViewHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.grid_view)
    GridView mGridView;

    /**
     * May be null; taps are then ignored.
     */
    private FZCreatGroupTagListener listener;

    public FZCreateGroupTagVH(FZCreatGroupTagListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return 2131493491;
    }

    @Override
    public void bindData(Object o, int postion) {
        // Each bound item is expected to be an FZGroupType, and any other type fails the cast.
        bindType((FZGroupType) o,postion);
    }

    public void bindType(final FZGroupType type,int postion){
        mTvTitle.setText(type.name);
        // A fresh adapter over type.tag is built on every bind, replacing whatever the grid showed
        // before.
        CommonAdapter<FZGroupTag> commonAdapter = new CommonAdapter<FZGroupTag>(type.tag) {
            @Override
            public BaseViewHolder<FZGroupTag> createViewHolder(int viewType) {
                return new FZGroupTagVH();
            }
        };
        mGridView.setAdapter(commonAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes type.tag directly, so position 2 delivers the third
                // tag in the list.
                if (listener != null)
                    listener.onGroupTagClick(type.tag.get(position));
            }
        });
    }

}

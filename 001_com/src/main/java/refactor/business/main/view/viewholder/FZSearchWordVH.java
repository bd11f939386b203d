package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.TextView;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.FZBaseViewHolder;

/**
 * One search word cell, a hot word or a history entry. History entries are stored as
 * "keyword,#,type"; only the keyword part is shown.
 */
public class FZSearchWordVH extends FZBaseViewHolder<String> {

    private final boolean isHot;
    private final boolean isHistory;
    private TextView mTvWord;

    public FZSearchWordVH(boolean isHot) {
        this(isHot, false);
    }

    public FZSearchWordVH(boolean isHot, boolean isHistory) {
        this.isHot = isHot;
        this.isHistory = isHistory;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mTvWord = view.findViewById(R.id.tv_word);
    }

    @Override
    public void bindData(String word, int position) {
        if (word == null) {
            return;
        }
        mTvWord.setText(isHistory ? word.split(",#,")[0] : word);
        mTvWord.setSelected(isHot);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_search_word;
    }
}

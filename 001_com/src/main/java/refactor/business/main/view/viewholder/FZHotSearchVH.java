/*
 * Shows the suggested search words for the current search tab in a grid. bindData reads the static
 * FZSearchActivity.searchType and picks the matching word list in FZSearch: video, subtitle,
 * combined, audio or mini video. It also sets the title text and whether the title is visible. A
 * tap on a word is passed after a short delay to the OnWordClickListener given to the constructor,
 * and is logged through YouMengEvent.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.sylanix.library.R;
import com.prilavex.peiyin.YouMengEvent;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import refactor.business.main.activity.FZSearchActivity;
import refactor.business.main.model.bean.FZSearch;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.filterTag.view.FZNoScrollGridView;
import refactor.common.utils.FZUtils;

/**
 * 搜索推荐词
 */
public class FZHotSearchVH extends FZBaseViewHolder<FZSearch> {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.gv_word)
    FZNoScrollGridView mGvWord;

    /**
     * One word adapter is built in the constructor and kept for every bind, and each word cell is
     * an FZSearchWordVH.
     */
    private CommonAdapter<String> wordAdapter;

    /**
     * Receives the tapped word; it is set once in the constructor.
     */
    private OnWordClickListener listener;

    public FZHotSearchVH(OnWordClickListener listener) {
        this.listener = listener;
        wordAdapter = new CommonAdapter<String>() {
            @Override
            public BaseViewHolder<String> createViewHolder(int viewType) {
                return new FZSearchWordVH(true);
            }
        };
    }

    @Override
    public void bindData(FZSearch data, int position) {
        if(data != null){
            // The adapter is attached again on every bind, before its items are changed below.
            mGvWord.setAdapter(wordAdapter);

            // Case 1 uses the same title text as case 0. Each case shows the title only when its
            // list has words. Any searchType without a case, such as 2, 3 or 4, hides the title
            // and empties the grid.
            switch (FZSearchActivity.searchType){
                case 0: //视频
                    mTvTitle.setText("推荐视频");
                    if ( FZUtils.isNotEmpty(data.searchWords)) {
                        mTvTitle.setVisibility(View.VISIBLE);
                        wordAdapter.setItems(data.searchWords);
                    } else {
                        mTvTitle.setVisibility(View.GONE);
                        wordAdapter.setItems(null);
                    }
                    break;
                case 1: //字幕
                    mTvTitle.setText("推荐视频");
                    if ( FZUtils.isNotEmpty(data.srtWords)) {
                        mTvTitle.setVisibility(View.VISIBLE);
                        wordAdapter.setItems(data.srtWords);
                    } else {
                        mTvTitle.setVisibility(View.GONE);
                        wordAdapter.setItems(null);
                    }
                    break;
                case 7: //综合
                    mTvTitle.setText("推荐搜索");
                    if ( FZUtils.isNotEmpty(data.uniteWords)) {
                        mTvTitle.setVisibility(View.VISIBLE);
                        wordAdapter.setItems(data.uniteWords);
                    } else {
                        mTvTitle.setVisibility(View.GONE);
                        // Every case clears old words when its list is empty.
                        // No case keeps the previous tab's words under a hidden title.
                        wordAdapter.setItems(null);
                    }
                    break;
                case 5: //音频
                    mTvTitle.setText("推荐音频");
                    if ( FZUtils.isNotEmpty(data.audioWords)) {
                        mTvTitle.setVisibility(View.VISIBLE);
                        wordAdapter.setItems(data.audioWords);
                    } else {
                        mTvTitle.setVisibility(View.GONE);
                        wordAdapter.setItems(null);
                    }
                    break;
                case 6: //小视频
                    mTvTitle.setText("推荐小视频");
                    if ( FZUtils.isNotEmpty(data.miniVideoWords)) {
                        mTvTitle.setVisibility(View.VISIBLE);
                        wordAdapter.setItems(data.miniVideoWords);
                    } else {
                        mTvTitle.setVisibility(View.GONE);
                        wordAdapter.setItems(null);
                    }
                    break;
                default:
                    mTvTitle.setText("推荐视频");
                    wordAdapter.setItems(null);
                    mTvTitle.setVisibility(View.GONE);
                    break;
            }

            // The click listener is replaced on each bind. It reads the adapter and listener
            // fields, not the data passed to this call.
            mGvWord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The callback runs 300 ms after the tap, and the word is read from the
                    // adapter at that moment, not at tap time. The event label ends with the
                    // tapped position; position 2 gives search_hot_search_2.
                    mGvWord.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onWordClick(wordAdapter.getItem(position));
                            //推荐的友盟事件
                            YouMengEvent.trackEventWithParam("search_hot_search", "click", "search_hot_search_" + position);
                        }
                    }, 300);
                }
            });
        }
    }

    /**
     * This layout must provide tv_title and gv_word for the bound fields.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fz_search_hot_words_vh;
    }
}

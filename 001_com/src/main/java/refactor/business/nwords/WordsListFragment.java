/*
 * Shows one tab of the new-words list and turns taps into presenter calls and analytics events.
 * Rows come from an anonymous view holder whose visible parts depend on wordMode, and the
 * presenter owns the data list and does all loading, grasp toggling and deletion. A long press
 * stores the word in selectedWord and opens a dialog, and confirming that dialog deletes it. A tap
 * opens WordsLearnActivity with the presenter's whole list, the tapped position and the fromPage
 * value read from the host activity's intent in onCreate.
 */
package refactor.business.nwords;

import com.prilavex.peiyin.R;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import refactor.business.FZPreferenceHelper;
import refactor.business.nwords.contract.FZNewWordsContract;
import refactor.business.nwords.model.bean.FZNewWordsBean;
import refactor.business.nwords.model.bean.FZNewWordsStatisticalBean;
import refactor.common.base.FZListDataFragment;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 单词列表碎片
 */

public class WordsListFragment extends FZListDataFragment<FZNewWordsContract.Presenter, FZNewWordsBean> implements
        FZNewWordsContract.View {
    /**
     * Selects the row variant in bindItem: 1 shows read count and best score and hides the upload
     * icon, 2 adds a single read-count line, and any other value shows only the upload icon.
     */
    private int wordMode;  //单词分类
    SimpleDialog dialog;  //长按弹窗
    /**
     * Set by onItemLongClick and read by the dialog's confirm handler, so a long press must come
     * before a confirm; it is cleared after each delete.
     */
    FZNewWordsBean selectedWord;  //长按选中的单词
    /**
     * Taken from the host activity's "from" intent extra in onCreate and passed unchanged into the
     * learn screen's intent; it is null when the extra is absent.
     */
    String fromPage;  //跳转来源

    /**
     * The presenter is injected here rather than created by the fragment, so the same presenter
     * can be shared with the code that builds this tab.
     */
    public WordsListFragment(int mode, FZNewWordsContract.Presenter presenter) {
        this.wordMode = mode;
        setPresenter(presenter);
    }

    /**
     * Every event carries the same fixed page name and event type; only the element type, content
     * and related text vary per call, and all are sent as "app_page_click".
     */
    private void trackClick(String type, String content, String relation) {
        Map<String, Object> sensorsData = new HashMap<>();
        sensorsData.put("page", "智能生词本");
        sensorsData.put("event_type", "点击");
        sensorsData.put("elements_type", type);
        sensorsData.put("elements_content", content);
        sensorsData.put("elements_relational_content", relation);
        FZSensorsTrack.track("app_page_click", sensorsData);
    }

    /**
     * This tab has no words at all.
     */
    public void onWordsEmpty() {
        showEmpty();
    }

    public void onWordsRefreshed() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Loading ended with nothing to show.
     */
    public void onWordsReady() {
        showEmpty();
    }

    public void onDataChanged(boolean hasMore) {
        mAdapter.notifyDataSetChanged();
        showList(hasMore);
    }

    @Override
    public void reload() {
        // The loading state is shown first so the screen is not left on stale content while the
        // presenter refreshes and later calls back into this view.
        showLoading();
        mPresenter.refresh();
    }

    @Override
    public BaseViewHolder<FZNewWordsBean> createViewHolder() {
        return new BaseViewHolder() {
            TextView wordView;
            TextView phoneticView;
            TextView meaningView;
            ImageView graspIcon;
            ImageView uploadIcon;
            TextView readsView;
            TextView scoreView;
            TextView extraView;
            View dividerView;

            public void bindItem(final FZNewWordsBean bean, int position) {
                wordView.setText(bean.word);
                // The phonetic is wrapped in brackets, for example "wɜːd" becomes "[wɜːd]", and
                // the view is hidden when it is empty so a bare "[]" never shows.
                phoneticView.setText(String.format("[%s]", bean.usphonetic));
                phoneticView.setVisibility(FZUtils.isEmpty(bean.usphonetic) ? View.GONE : View.VISIBLE);
                meaningView.setText(bean.meaning);

                // Only the value 1 counts as uploaded or grasped below; any other value gets the
                // "not" icon.
                if (bean.uploaded == 1) {
                    uploadIcon.setImageResource(R.drawable.ic_nwords_uploaded);
                } else {
                    uploadIcon.setImageResource(R.drawable.ic_nwords_not_upload);
                }

                if (bean.is_grasp == 1) {
                    graspIcon.setImageResource(R.drawable.ic_nwords_grasped);
                } else {
                    graspIcon.setImageResource(R.drawable.ic_nwords_not_grasp);
                }
                // In mode 1 a word with reads 3 and score 85 shows "跟读3次" and "最高85分", and the
                // upload icon is hidden because this mode does not show it.
                if (wordMode == 1) {
                    readsView.setVisibility(View.VISIBLE);
                    scoreView.setVisibility(View.VISIBLE);
                    readsView.setText(String.format("跟读%s次", bean.reads));
                    scoreView.setText(String.format("最高%s分", bean.score));
                    uploadIcon.setVisibility(View.GONE);
                } else {
                    readsView.setVisibility(View.GONE);
                    scoreView.setVisibility(View.GONE);
                    uploadIcon.setVisibility(View.VISIBLE);
                }

                graspIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the grasp state by sending 2 when the word is grasped (1) and 1
                        // otherwise. The bean is not changed here, so the icon only changes when
                        // the row is bound again.
                        mPresenter.updateGrasp(bean.is_grasp == 1 ? 2 : 1, bean.id);
                        // The grasp click is tracked only outside mode 1.
                        if (wordMode != 1) {
                            trackClick("按钮", "已掌握", bean.word);
                        }
                    }
                });

                if (wordMode == 2) {
                    extraView.setVisibility(View.VISIBLE);
                    extraView.setText(String.format("已跟读%s次", bean.reads));
                } else {
                    extraView.setVisibility(View.GONE);
                }

                // The preference is read on every bind. Tapping the divider hides only that view
                // and writes no preference, so a rebound row shows the divider again.
                if (FZPreferenceHelper.getInstance().isNewWordsDividerHidden()) {
                    dividerView.setVisibility(View.GONE);
                } else {
                    dividerView.setVisibility(View.VISIBLE);
                    dividerView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            v.setVisibility(View.GONE);
                        }
                    });
                }
            }

            @Override
            public void bindData(Object data, int position) {
                // The holder is declared raw, so the item is cast here; anything other than a
                // FZNewWordsBean would throw ClassCastException.
                bindItem((FZNewWordsBean) data, position);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_nwords;
            }

            @Override
            public void initView(View itemView) {
                // initView runs before any bind and caches the views of item_nwords that bindItem
                // fills.
                wordView = (TextView) itemView.findViewById(R.id.tv_word);
                phoneticView = (TextView) itemView.findViewById(R.id.tv_phonetic);
                meaningView = (TextView) itemView.findViewById(R.id.tv_meaning);
                graspIcon = (ImageView) itemView.findViewById(R.id.iv_icon_1);
                uploadIcon = (ImageView) itemView.findViewById(R.id.iv_icon_2);
                readsView = (TextView) itemView.findViewById(R.id.tv_extra_1);
                scoreView = (TextView) itemView.findViewById(R.id.tv_extra_2);
                extraView = (TextView) itemView.findViewById(R.id.tv_extra_3);
                dividerView = itemView.findViewById(R.id.v_dynamic_divider);
            }
        };
    }

    public void refreshList() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is non-null here because onCreate runs after the fragment is attached.
        fromPage = getActivity().getIntent().getStringExtra("from");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshView.setBackgroundColor(Color.WHITE);
        mRefreshView.getEmptyView().getView().setBackgroundColor(Color.WHITE);
        ViewGroup.LayoutParams params = mRefreshView.getEmptyView().getView().getLayoutParams();
        // The empty view gets a fixed 400dp height and a white background to match the list.
        params.height = FZUtils.dp2px(mActivity, 400);
        mRefreshView.getEmptyView().getView().setLayoutParams(params);
        mRefreshView.getEmptyView().setEmptyImage(R.drawable.ic_empty_words);
        mRefreshView.getEmptyView().setEmptyDescription("空空如也");
        dialog = new SimpleDialog(mActivity);
        dialog.setTitleText("删除单词");
        dialog.setDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onCancel(View btn) {
            }

            @Override
            public void onConfirm(View btn) {
                // Deletes the word chosen by the last long press and then drops the reference.
                // Cancel leaves selectedWord as it is until the next long press replaces it.
                mPresenter.deleteWord(selectedWord.id);
                selectedWord = null;
            }
        });
    }

    @Override
    public void onItemClick(View v, int position) {
        // The presenter's list is cast to ArrayList so it can be put in the intent. Passing the
        // whole list with the position lets the learn screen start at the tapped word.
        ArrayList<FZNewWordsBean> words = ((ArrayList<FZNewWordsBean>) mPresenter.getDataList());
        startActivity(WordsLearnActivity.createWordsIntent(mActivity, words, position, mPresenter.getStudyMode(),
                wordMode, fromPage));
        // Reads the word from the adapter at the same position, which relies on the adapter and
        // the presenter list being in the same order.
        trackClick("单词", "单词", mAdapter.getItem(position).word);
    }

    @Override
    public boolean onItemLongClick(View v, int position) {
        selectedWord = mAdapter.getItem(position);
        dialog.setMessage(selectedWord.word);
        dialog.show();
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    @Override
    public void showStatistics(FZNewWordsStatisticalBean dataBean) {
    }

    @Override
    public void showEmpty() {
    }
}

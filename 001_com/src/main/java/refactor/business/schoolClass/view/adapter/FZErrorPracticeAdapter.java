/*
 * Shows a three-column table of practised words: the word, the right answer and the wrong answer.
 * Row 0 works as the header: it shows fixed string resources in grey and ignores that entry's
 * fields, while every other row shows its entry's word, right and wrong values. setWords keeps the
 * caller's list itself rather than a copy, so that list backs the rows and changes appear on the
 * next redraw.
 */
package refactor.business.schoolClass.view.adapter;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import refactor.business.schoolClass.model.bean.FZStudentTaskDetail;

public class FZErrorPracticeAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Public and shared with the caller. The entry at position 0 must still be non-null even
     * though its fields are not shown, or the header row is left unbound.
     */
    public List<FZStudentTaskDetail.WordTrain> words;

    public FZErrorPracticeAdapter(Context context) {
        this.context = context;
    }

    public void setWords(List<FZStudentTaskDetail.WordTrain> words) {
        if (PatchProxy.proxy(new Object[]{words}, this, changeQuickRedirect, false, 44427, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // No copy is made and null is accepted; a null list gives zero rows.
        this.words = words;
        notifyDataSetChanged();
    }

    public PracticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 44428, new Class[]{ViewGroup.class, Integer.TYPE}, PracticeViewHolder.class);
        if (result.isSupported) {
            return (PracticeViewHolder) result.result;
        }
        View item = LayoutInflater.from(context).inflate(R.layout.class_item_error_words, parent, false);
        return new PracticeViewHolder(item);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 44431, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindItem((PracticeViewHolder) holder, position);
    }

    public void bindItem(PracticeViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 44429, new Class[]{PracticeViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZStudentTaskDetail.WordTrain wordTrain;
        // Null or empty lists bind nothing; with a count of 0, RecyclerView does not call this
        // method anyway.
        if (this.words != null && this.words.size() > 0) {
            wordTrain = this.words.get(position);
            if (wordTrain == null) {
                return;
            }
            // The header row takes its texts and its grey colour from resources, so it does not
            // depend on the first entry's values.
            if (position == 0) {
                holder.wordView.setText(context.getResources().getString(R.string.error_words_word));
                holder.rightView.setText(context.getResources().getString(R.string.error_words_right));
                holder.wrongView.setText(context.getResources().getString(R.string.error_words_wrong));
                holder.wordView.setTextColor(context.getResources().getColor(R.color.color_818181));
                holder.rightView.setTextColor(context.getResources().getColor(R.color.color_818181));
                holder.wrongView.setTextColor(context.getResources().getColor(R.color.color_818181));
            } else {
                // Data rows set their colours again, so a holder recycled from the header does not
                // stay grey; the header likewise sets all three texts, so a data row's words do
                // not remain on it.
                holder.wordView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.rightView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.wrongView.setTextColor(context.getResources().getColor(R.color.color_ff2083ff));

                holder.wordView.setText(wordTrain.word);
                holder.rightView.setText(wordTrain.right);

                // A null or empty wrong answer shows "-".
                if (TextUtils.isEmpty(wordTrain.wrong)) {
                    holder.wrongView.setText("-");
                } else {
                    holder.wrongView.setText(wordTrain.wrong);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44430, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.words != null ? this.words.size() : 0;
    }

    /**
     * Holds the three column views, looked up once when the holder is created.
     */
    public class PracticeViewHolder extends RecyclerView.ViewHolder {
        TextView rightView;
        TextView wordView;
        TextView wrongView;

        public PracticeViewHolder(View itemView) {
            super(itemView);
            wordView = (TextView) itemView.findViewById(R.id.tv_word);
            rightView = (TextView) itemView.findViewById(R.id.tv_right);
            wrongView = (TextView) itemView.findViewById(R.id.tv_wrong);
        }
    }
}

/*
 * Shows a list of students in a RecyclerView, each row with a nickname and an avatar image.
 * setStudents swaps in the list and redraws every row, and getItemCount treats a null list as
 * empty. onCreateViewHolder inflates a row and caches its two views in StatusViewHolder, and
 * onBindViewHolder fills them from the student at that position.
 */
package refactor.business.schoolClass.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import refactor.FZApplicationCompat;
import refactor.business.schoolClass.model.bean.FZErrorWordStatus;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZErrorWordsStatusAdapter extends RecyclerView.Adapter{

    /**
     * Held by reference, not copied, and null until setStudents is called, which getItemCount
     * reports as zero rows.
     */
    private List<FZErrorWordStatus.StudentBean> students;

    public void setStudents(List<FZErrorWordStatus.StudentBean> students) {
        this.students = students;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return students != null ? students.size() : 0;
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context instead of the parent's, with attachToRoot false
        // so that the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(FZApplicationCompat.getAppContext()).inflate(2131494009, parent, false);
        return new StatusViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStatusViewHolder((StatusViewHolder)holder, position);
    }

    public void bindStatusViewHolder(StatusViewHolder holder, int position) {
        FZErrorWordStatus.StudentBean student = students.get(position);
        // A null entry returns early, so a recycled row keeps whatever nickname and avatar it last
        // showed.
        if (student == null) {
            return;
        }
        holder.nicknameView.setText(student.nickname);
        FZImageLoadHelper.create().loadImage(FZApplicationCompat.getAppContext(), holder.avatarView, student.avatar);
    }

    public class StatusViewHolder extends RecyclerView.ViewHolder{

        ImageView avatarView;

        TextView nicknameView;

        public StatusViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView)itemView.findViewById(2131297546);
            nicknameView = (TextView)itemView.findViewById(2131301851);
        }
    }
}

/*
 * Binds VideoBean rows into a RecyclerView. Each row holds a player container, a prepare view
 * whose cover image Glide loads, and a title. A tap on the player container reports the row's
 * bound position to the OnItemChildClickListener, so the caller can place a player in that
 * container.
 */
package demo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fz.module.dub.R;

import java.util.List;

import videocontroller.component.PrepareView;

/**
 * 视频列表：每行一个放播放器的容器、预备界面和标题。ViewHolder 存在条目View的tag里。
 */
public class VideoRecyclerViewAdapter extends RecyclerView.Adapter<VideoRecyclerViewAdapter.VideoHolder> {

    private final List<VideoBean> videos;
    private OnItemChildClickListener onItemChildClickListener;

    public VideoRecyclerViewAdapter(List<VideoBean> videos) {
        // Keeps the caller's list object itself, so addData changes the list the caller passed in.
        this.videos = videos;
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_dub_item_video, parent, false);
        return new VideoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        VideoBean video = videos.get(position);
        ImageView thumb = holder.prepareView.findViewById(R.id.thumb);
        Glide.with(thumb.getContext()).load(video.getThumb()).into(thumb);
        holder.title.setText(video.getTitle());
        // Stored so that onClick reports the row this holder currently shows; it is refreshed on
        // every rebind.
        holder.position = position;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public void addData(List<VideoBean> videoList) {
        // The old size is the index where the appended items begin.
        int size = videos.size();
        videos.addAll(videoList);
        notifyItemRangeChanged(size, videos.size());
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public int position;
        public FrameLayout playerContainer;
        public TextView title;
        public PrepareView prepareView;

        VideoHolder(@NonNull View itemView) {
            super(itemView);
            playerContainer = itemView.findViewById(R.id.player_container);
            title = itemView.findViewById(R.id.tv_title);
            prepareView = itemView.findViewById(R.id.prepare_view);
            playerContainer.setOnClickListener(this);
            // The tag lets code that holds only the item view get back to this holder, for example
            // to reach its playerContainer.
            itemView.setTag(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemChildClickListener != null) {
                onItemChildClickListener.onItemChildClick(position);
            }
        }
    }
}

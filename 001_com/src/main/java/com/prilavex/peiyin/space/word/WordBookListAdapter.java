/*
 * Adapts Word items to rows that show the word and its phonetic form, plus either a fold icon with
 * an expandable meaning and speaker area, or a selection flag in edit mode. At most one row is
 * expanded, tracked by selectedPosition and changed through toggleExpanded. A tap on a row's
 * speaker streams that word's pronunciation through one shared MediaPlayer and animates the tapped
 * icon until playback completes.
 */
package com.prilavex.peiyin.space.word;

import android.net.Uri;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.word.Word;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;

public class WordBookListAdapter extends BaseListAdapter<Word> implements View.OnClickListener {

    private Context context;
    private boolean editMode;
    /**
     * Index of the expanded row; -1 means every row is collapsed.
     */
    private int selectedPosition = -1;
    /**
     * One player serves every row; it is reset on each tap, so a new tap replaces whatever was
     * playing.
     */
    private MediaPlayer player;
    /**
     * Speaker icon of the last tapped row, reset when another row is tapped.
     */
    private ImageView playingIcon;

    public WordBookListAdapter(Context context) {
        this.context = context;
        player = new MediaPlayer();
    }

    public void setEditMode(boolean b) {
        this.editMode = b;
        // Redraws every row so each one switches between its edit and normal layout.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View contentView, ViewGroup arg2) {
        Word word = getItem(position);
        ViewHolder holder = null;
        View view;
        // Recycled row views carry their ViewHolder in the tag, which saves repeating the
        // findViewById lookups.
        if (contentView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_item_word_book, null);
            holder = new ViewHolder();
            holder.word = (TextView) view.findViewById(R.id.word);
            holder.meaning = (TextView) view.findViewById(R.id.meaning);
            holder.speakButton = view.findViewById(R.id.speak);
            holder.foldIcon = (ImageView) view.findViewById(R.id.fold);
            holder.selectIcon = (ImageView) view.findViewById(R.id.select_iv);
            holder.phonetic = (TextView) view.findViewById(R.id.phonetic);
            holder.speakerLayout = (LinearLayout) view.findViewById(R.id.speakerlayout);
            holder.mainLayout = (LinearLayout) view.findViewById(R.id.mainlayout);
            view.setTag(holder);
        } else {
            view = contentView;
            holder = (ViewHolder) view.getTag();
        }

        // Edit mode hides the meaning, speaker and fold icon and shows a flag that follows
        // word.isSelected; selectedPosition is kept, so the expanded row returns when edit mode
        // ends.
        if (editMode) {
            holder.meaning.setVisibility(View.GONE);
            holder.speakerLayout.setVisibility(View.GONE);
            // 0xffffff has a zero alpha byte, so this background is fully transparent; only the
            // expanded row gets the c8 color.
            holder.mainLayout.setBackgroundColor(0xffffff);
            holder.foldIcon.setVisibility(View.GONE);
            holder.selectIcon.setVisibility(View.VISIBLE);
            if (word.isSelected) {
                holder.selectIcon.setImageResource(R.drawable.ic_select_flag);
            } else {
                holder.selectIcon.setImageResource(R.drawable.ic_unselect_flag);
            }
        } else {
            holder.foldIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setVisibility(View.GONE);
            if (selectedPosition != position) {
                holder.meaning.setVisibility(View.GONE);
                holder.speakerLayout.setVisibility(View.GONE);
                holder.mainLayout.setBackgroundColor(0xffffff);
                holder.foldIcon.setImageResource(R.drawable.ic_word_close);
            } else {
                holder.meaning.setVisibility(View.VISIBLE);
                holder.speakerLayout.setVisibility(View.VISIBLE);
                holder.mainLayout.setBackgroundResource(R.color.c8);
                holder.foldIcon.setImageResource(R.drawable.ic_word_opened);
            }
        }

        // Texts and tags are set on every call because recycled views still hold an earlier row's
        // data.
        holder.meaning.setText(word.meaning);
        holder.word.setText(word.word);
        holder.phonetic.setText("[" + word.usphonetic + "]");
        // The tag carries the word itself into onClick, and the adapter is the listener for every
        // row.
        holder.speakButton.setTag(word.word);
        holder.speakButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.speak:
                String word = (String) v.getTag();
                if (playingIcon != null) {
                    // The previous row's icon is set back to its static image before the new row
                    // takes over.
                    playingIcon.setImageResource(R.drawable.ic_loud3);
                }
                // The cast requires the speak view in the row layout to be an ImageView.
                playingIcon = (ImageView) v;
                // reset returns the player to its idle state, which setDataSource needs before it
                // can be called again.
                player.reset();
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    // The word is URL encoded before it is placed into the query.
                    player.setDataSource("http://dict.youdao.com/dictvoice?audio=" + Uri.encode(word) + "&type=1");
                    // prepareAsync returns at once; playback starts when the audio source is ready.
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    player.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                    // If setting up the source fails, the animation never starts, but playingIcon
                    // already points at this view.
                    break;
                }

                ((ImageView) v).setImageResource(R.anim.word_audio_ripple);
                // The animated resource is read back as an AnimationDrawable so it can be started
                // and later stopped.
                final AnimationDrawable animation = (AnimationDrawable) ((ImageView) v).getDrawable();
                animation.start();
                // The completion listener is replaced on every tap; the icon of an earlier tap is
                // reset above.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // When playback ends, the animation stops and the tapped icon gets its
                        // static image back.
                        animation.stop();
                        ((ImageView) v).setImageResource(R.drawable.ic_loud3);
                    }
                });
                break;
        }
    }

    public void toggleExpanded(int position) {
        // Tapping the expanded row collapses it, and any other row takes over: with 2 expanded,
        // toggling 2 gives -1 and toggling 5 gives 5.
        selectedPosition = selectedPosition == position ? -1 : position;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        public TextView word;
        public ImageView selectIcon;
        public TextView meaning;
        public TextView phonetic;
        public View speakButton;
        public LinearLayout speakerLayout;
        public LinearLayout mainLayout;
        public ImageView foldIcon;
    }
}

/*
 * Shows the word cards passed in the intent extra "words" as a two-column grid, with cards whose
 * words_id is in "readIds" drawn as selected. Each cell loads its card's local picture or a
 * default image. A tap plays the card's audio file through one player taken from the pool, and
 * that player is released when the screen finishes.
 */
package com.sylanix.library.mvp.wordcard;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylanix.lib.imageloader.ImageLoader2;
import com.sylanix.lib_common.base.BaseActivity;
import com.sylanix.lib_common.utils.audio.AudioPlayer;
import com.sylanix.lib_common.utils.display.DensityUtils;
import com.sylanix.lib_common.utils.audio.PlayerPool;
import com.sylanix.library.R;
import com.sylanix.library.mvp.wordcard.customview.WordGridListDecoration;
import com.sylanix.library.mvp.wordcard.data.WordCardData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * All words of the book's cards in a grid; the words already read ("readIds") are marked, and a
 * tap plays the word.
 */
public class WordCardListActivity extends BaseActivity {
    private AudioPlayer audioPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.abc_reading_activity_word_card_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // May be null, in which case getItemCount reports 0 and the grid stays empty.
        final List<WordCardData> words = getIntent().getParcelableArrayListExtra("words");
        List<String> readIds = getIntent().getStringArrayListExtra("readIds");
        // Without readIds no word is marked as read.
        final List<String> read = readIds == null ? new ArrayList<String>() : readIds;
        // One player serves every cell, so each tap plays through the same instance.
        audioPlayer = PlayerPool.getInstance().createPlayer();
        findView(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // 10 dp of spacing, converted to pixels for the decoration.
        recyclerView.addItemDecoration(new WordGridListDecoration(DensityUtils.dpToPx(this, 10)));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // A bare anonymous holder is enough because the child views are looked up by id on
                // each bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.abc_reading_item_word_list, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final WordCardData word = words.get(position);
                ImageView picture = holder.itemView.findViewById(R.id.card_img);
                // A null or empty path shows the default image instead of loading a file.
                if (!TextUtils.isEmpty(word.pic_path)) {
                    ImageLoader2.getInstance().loadLocalImage(Uri.fromFile(new File(word.pic_path)), R.mipmap.abc_reading_default_image, picture);
                } else {
                    picture.setImageResource(R.mipmap.abc_reading_default_image);
                }
                ((TextView) holder.itemView.findViewById(R.id.tv_word)).setText(word.name);
                // Recycled cells get their selected state set on every bind, so no stale mark
                // carries over.
                holder.itemView.setSelected(read.contains(word.words_id));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Plays the card's audio_path as given.
                        audioPlayer.playFile(word.audio_path);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // A missing list counts as empty.
                return words == null ? 0 : words.size();
            }
        });
    }

    @Override
    protected void dispatchFinish() {
        // The player is released after the base finish handling.
        super.dispatchFinish();
        audioPlayer.release();
    }
}

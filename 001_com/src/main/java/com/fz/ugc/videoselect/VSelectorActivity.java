/*
 * Reads the path and length of every video in the device's media store into a list of two-string
 * arrays and shows them in a four-column grid. A tap returns that entry's path as the activity
 * result and closes the screen. The query runs on the calling thread inside onCreate.
 */
package com.fz.ugc.videoselect;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.base.activity.BaseActivity;
import com.fz.ugc.R;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The video picker: the device's videos, newest first, with their lengths; the one tapped is handed back as the
 * result under VSelector.EXTRA_RESULT_PATH.
 */
public class VSelectorActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_ugc_fragment_media_selection);
        final List<String[]> videos = new ArrayList<>();
        // Only the file path and the duration in milliseconds are read, newest added first, from
        // the shared external video collection.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION}, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC");
        // A null cursor, which the query may return, leaves the list empty.
        while (cursor != null && cursor.moveToNext()) {
            // Element 0 is the path and element 1 the length: 75500 ms gives 75500/60000 = 1 and
            // 75500/1000 % 60 = 15, so "01:15". Minutes do not wrap at an hour, so 3700000 ms
            // shows "61:40".
            videos.add(new String[]{cursor.getString(0), String.format(Locale.US, "%02d:%02d", cursor.getLong(1) / 60000, cursor.getLong(1) / 1000 % 60)});
        }
        if (cursor != null) {
            cursor.close();
        }
        final CommonRecyclerAdapter<String[]> adapter = new CommonRecyclerAdapter<String[]>(videos) {
            @Override
            public BaseViewHolder<String[]> createItemViewHolder(int viewType) {
                return new BaseViewHolder<String[]>() {
                    TextView durationView;

                    @Override
                    public void initView(View view) {
                        durationView = view.findViewById(R.id.video_duration);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.module_ugc_media_grid_item;
                    }

                    @Override
                    public void bindData(String[] video, int position) {
                        durationView.setText(video[1]);
                    }
                };
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the same list that was handed to the adapter, so element 0
                // is the path of the tapped file.
                setResult(RESULT_OK, new Intent().putExtra(VSelector.EXTRA_RESULT_PATH, videos.get(position)[0]));
                finish();
            }
        });
        RecyclerView list = findViewById(R.id.recyclerview);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        list.setAdapter(adapter);
    }
}

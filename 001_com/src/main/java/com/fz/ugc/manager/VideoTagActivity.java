/*
 * Edits an upload's tags in a single text field and returns them normalised. The incoming "tags"
 * fills the field unless it is empty. On confirm, the text is split on separators, empty pieces
 * are dropped, and the rest are joined as the "tags" result.
 */
package com.fz.ugc.manager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fz.lib.base.activity.BaseActivity;

/**
 * Edits the tags of an upload. The "tags" extra comes in and goes back comma separated, e.g.
 * "English,Movie"; commas, spaces and the Chinese comma all separate tags while typing.
 */
public class VideoTagActivity extends BaseActivity {

    private EditText tagsEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        tagsEdit = new EditText(this);
        tagsEdit.setHint("标签，用逗号分隔");
        String tags = getIntent().getStringExtra("tags");
        if (!TextUtils.isEmpty(tags)) {
            tagsEdit.setText(tags);
        }
        root.addView(tagsEdit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button confirm = new Button(this);
        confirm.setText("完成");
        confirm.setOnClickListener(v -> {
            StringBuilder result = new StringBuilder();
            // Splits on runs of commas, Chinese commas and whitespace: " English，Movie  ,Song"
            // gives "", "English", "Movie" and "Song", and the leading empty piece is skipped.
            for (String tag : tagsEdit.getText().toString().split("[,，\\s]+")) {
                if (!tag.isEmpty()) {
                    // A comma goes only between tags, never at the start or end.
                    if (result.length() > 0) {
                        result.append(',');
                    }
                    result.append(tag);
                }
            }
            // Empty or separator-only text still returns RESULT_OK, with an empty string.
            setResult(RESULT_OK, new Intent().putExtra("tags", result.toString()));
            finish();
        });
        root.addView(confirm);
        setContentView(root);
    }
}

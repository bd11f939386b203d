/*
 * Hosts the word-book list fragment inside a generic fragment layout and turns the toolbar's edit
 * button into a toggle for that fragment's edit mode. The button's label and a statistics event
 * follow each toggle.
 */
package com.prilavex.peiyin.space.word;

import android.os.Bundle;
import android.view.View;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.StatisticsAgent;
import com.prilavex.peiyin.baseclass.BaseActivity;

public class WordBookActivity extends BaseActivity {

	private WordBookFragment wordBookFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fz_activity_base_fragment);
		setupToolbar();
		addFragment(savedInstanceState);
	}

	private void setupToolbar() {
		titleView.setText(R.string.text_new_word);
		editButton.setVisibility(View.VISIBLE);
		editButton.setText(R.string.text_app_edit);
		editButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The toggle reads the fragment's current mode, so wordBookFragment must already
				// be set; onCreate runs addFragment right after this listener is registered and
				// before any click can arrive.
				if (wordBookFragment.isEditMode()) {
					wordBookFragment.setEditMode(false);
					editButton.setText(R.string.title_edit);
					// The statistics event fires only when leaving edit mode.
					StatisticsAgent.track("me_my_new_words", "click", "edit");
				} else {
					wordBookFragment.setEditMode(true);
					editButton.setText(R.string.btn_text_cancel);
				}
			}
		});
	}

	private void addFragment(Bundle savedInstanceState) {
		wordBookFragment = WordBookFragment.newInstance();
		// A new fragment is created and swapped into layout_content on every onCreate, whatever
		// savedInstanceState holds.
		getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, wordBookFragment).commit();
	}

}

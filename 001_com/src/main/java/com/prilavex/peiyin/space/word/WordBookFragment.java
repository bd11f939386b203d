/*
 * Shows the current user's saved words, where a tap expands a row, a long press deletes one word,
 * and edit mode allows a batch delete. onViewCreated calls loadWords, which reads words with
 * upload status "0" from the local database. If there are any, LoadWordsTask runs and loadCallback
 * saves them as uploaded before starting SyncWordsTask; otherwise SyncWordsTask runs at once. The
 * sync result reaches OnLoadFinished, which fills the adapter. Deletes go through a confirm
 * dialog, then DeleteWordTask, then deleteCallback, which uses the shared editMode,
 * selectedPosition and selectedWords to decide which rows to drop from the adapter and the
 * database.
 */
package com.prilavex.peiyin.space.word;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.StatisticsAgent;
import com.prilavex.peiyin.baseclass.BaseFragment;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.word.Word;
import com.prilavex.peiyin.space.photo.ResultCallback;
import com.prilavex.peiyin.task.LoadListener;
import com.prilavex.peiyin.util.PreferenceUtil;
import com.prilavex.peiyin.view.ConfirmDialog;
import com.prilavex.peiyin.view.ConfirmListener;

import java.util.ArrayList;
import java.util.List;

import refactor.common.login.LoginHelper;

public class WordBookFragment extends BaseFragment implements View.OnClickListener, ResultCallback, LoadListener {

	private ListView listView;
	private WordBookListAdapter wordAdapter;
	private View rootView;
	private Button deleteButton;
	/**
	 * Index of the last long-pressed row. It is read again when the single delete is confirmed and
	 * again in deleteCallback, so it must still point at the same row between those steps.
	 */
	private int selectedPosition = -1;
	private boolean editMode;
	private DataBaseHelper dbHelper;
	/**
	 * Set from the current user in initData and passed to database queries as a string.
	 */
	private int uid;
	private Activity activity;
	/**
	 * Filled by deleteSelected and emptied by deleteCallback after a successful batch delete.
	 */
	private List<Word> selectedWords;

	/**
	 * On success, the words read in loadWords (the words field) are marked uploaded and saved
	 * before the sync runs. On failure, the adapter falls back to every stored word for uid.
	 */
	private ResultCallback loadCallback = new ResultCallback() {
		@Override
		public void onResult(boolean success, String obj) {
			if (success) {
				saveWords(words);
				new SyncWordsTask(activity, WordBookFragment.this).execute();
			} else {
				wordAdapter.setList(findSavedWords());
			}
		}
	};

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// In edit mode a tap flips the word's selection flag and recounts; with three words
			// selected the button shows the delete label followed by "(3)".
			if (editMode) {
				wordAdapter.getList().get(position).isSelected = !wordAdapter.getList().get(position).isSelected;
				wordAdapter.notifyDataSetChanged();
				int selectedNumber = countSelected();
				if (deleteButton != null) {
					String deleteText = getString(R.string.btn_text_delete);
					if (selectedNumber > 0) {
						deleteButton.setText(deleteText + "(" + selectedNumber + ")");
					} else {
						deleteButton.setText(deleteText);
					}
				}
			} else {
				wordAdapter.toggleExpanded(position);
			}
		}
	};

	private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			// Returning true in both modes consumes the long press, so no item click follows it;
			// in edit mode the press does nothing.
			if (!editMode) {
				selectedPosition = position;
				singleWordDialog.showDialog();
			}
			return true;
		}
	};

	private ConfirmDialog singleWordDialog;
	private ConfirmListener singleDeleteListener = new ConfirmListener() {
		@Override
		public void onConfirm() {
			String name = ((Word) wordAdapter.getItem(selectedPosition)).getWord();
			new DeleteWordTask(getActivity(), name, deleteCallback).execute();
		}

		@Override
		public void onCancel() {

		}
	};

	/**
	 * Comma-joined names built by deleteSelected, for example "apple,pear", and sent as one batch
	 * delete request.
	 */
	String selectedWordNames = "";
	private ConfirmDialog batchDialog;
	private ConfirmListener batchDeleteListener = new ConfirmListener() {
		@Override
		public void onConfirm() {
			StatisticsAgent.track("me_my_new_words", "click", "delete");
			new DeleteWordTask(activity, selectedWordNames, deleteCallback).execute();
		}

		@Override
		public void onCancel() {

		}
	};
	/**
	 * Edit mode means a batch delete of selectedWords; otherwise the row at selectedPosition is
	 * removed. The local row is removed only when the single delete was successful.
	 */
	private ResultCallback deleteCallback = new ResultCallback() {
		@Override
		public void onResult(boolean success, String obj) {
			if (editMode) {
				if (success && wordAdapter != null) {
					// The stored counter is lowered by the number of deleted words; deleting 3
					// adds -3.
					PreferenceUtil.addInt(getActivity(), "key_new_word_add", -selectedWords.size());
					// removeAll matches the very objects taken from the adapter list in
					// deleteSelected.
					wordAdapter.getList().removeAll(selectedWords);
					deleteWords(selectedWords);
					selectedWords.clear();
				}
				// The label is reset even when the delete failed.
				deleteButton.setText(R.string.btn_text_delete);
			} else if (success) {
				// The name is read before removeItem, because removing the row shifts the later
				// indices.
				String name = ((Word) wordAdapter.getItem(selectedPosition)).getWord();
				deleteWordByName(name);
				wordAdapter.removeItem(selectedPosition);
			}
			// An empty list hides the list view instead of refreshing it.
			if (wordAdapter.getList().size() == 0) {
				listView.setVisibility(View.GONE);
			} else {
				wordAdapter.notifyDataSetChanged();
			}
		}
	};

	private List<Word> words;

	public static WordBookFragment newInstance() {
		return new WordBookFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// batchDialog is built here, while singleWordDialog waits for onViewCreated.
		activity = getActivity();
		batchDialog = new ConfirmDialog(activity, batchDeleteListener,
				getResources().getString(R.string.text_dlg_clear_newword));
		initData();
	}

	private void initData() {
		selectedWords = new ArrayList<>();
		dbHelper = DataBaseHelper.getInstance();
		// initData must run before loadWords, which needs dbHelper and uid.
		uid = getCurrentUser().uid;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.listview_with_bg, null);
		listView = (ListView) rootView.findViewById(R.id.list);

		wordAdapter = new WordBookListAdapter(activity);
		listView.setAdapter(wordAdapter);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnItemLongClickListener(itemLongClickListener);
		deleteButton = (Button) rootView.findViewById(R.id.delete_btn);
		deleteButton.setOnClickListener(this);

		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		singleWordDialog = new ConfirmDialog(activity, singleDeleteListener,
				getResources().getString(R.string.text_dlg_clear_newword));
		// Loading and syncing start again each time the view is created.
		loadWords();
	}

	private void loadWords() {
		if (dbHelper != null) {
			words = dbHelper.findAllWordListByUploadStatu(String.valueOf(uid), "0");
		}
		// If dbHelper is null, words keeps its earlier value, and on the first load it is null,
		// which leads straight to the sync.
		if (words != null && words.size() > 0) {
			new LoadWordsTask(getActivity(), words, loadCallback).execute();
		} else {
			new SyncWordsTask(activity, this).execute();
		}
	}

	/**
	 * Scans the whole adapter list and returns 0 when the list is null.
	 */
	private int countSelected() {
		int selectedNumber = 0;
		if (wordAdapter.getList() != null) {
			for (Word word : wordAdapter.getList()) {
				if (word.isSelected) {
					selectedNumber++;
				}
			}
		}
		return selectedNumber;
	}

	// 保存新单词是本地数据库表里边
	private void saveWord(Word syncWord) {
		if (dbHelper != null) {
			// Builds a new row from the synced word: the uid comes from LoginHelper's user rather
			// than the uid field, the meaning is converted with toString, and uploaded is set to
			// 1.
			Word word = new Word();
			word.word = syncWord.getWord();
			word.uid = LoginHelper.getInstance().getUser().uid;
			word.meaning = syncWord.getMeaning().toString();
			word.usphonetic = syncWord.getUsphonetic();
			word.uploaded = 1;
			dbHelper.saveOrUpdateWord(word);
		}
	}

	private void saveWords(List<Word> words) {
		for (Word word : words) {
			// The caller's Word objects are changed in place before the bulk save.
			word.setUploaded(1);
		}
		if (dbHelper != null) {
			dbHelper.saveOrUpdateWordList(words);
		}
	}

	private List<Word> findSavedWords() {
		List<Word> result = null;
		if (dbHelper != null) {
			// Returns null when dbHelper is null, and setList receives that value.
			result = dbHelper.findAllWordListById(String.valueOf(uid));
		}
		return result;
	}

	public void setEditMode(boolean edit) {
		// Does nothing before onCreateView has found deleteButton.
		if (deleteButton != null) {
			if (wordAdapter.getList().size() == 0) {
				listView.setVisibility(View.GONE);
			}
			if (edit) {
				deleteButton.setVisibility(View.VISIBLE);
			} else {
				deleteButton.setVisibility(View.GONE);
				// Leaving edit mode also clears every selection flag, so the next edit session
				// starts with nothing selected.
				clearSelection();
			}
			if (wordAdapter != null) {
				wordAdapter.setEditMode(edit);
			}
			deleteButton.setText(R.string.btn_text_delete);
			this.editMode = edit;
		}
	}

	private void clearSelection() {
		if (wordAdapter.getList() != null) {
			for (Word word : wordAdapter.getList()) {
				word.isSelected = false;
			}
		}
	}

	public boolean isEditMode() {
		return this.editMode;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.delete_btn:
			deleteSelected();
			break;
		default:
			break;
		}
	}

	private void deleteSelected() {
		// The selection is rebuilt from the adapter's flags on each press, replacing any earlier
		// batch.
		selectedWordNames = "";
		if (selectedWords != null) {
			selectedWords.clear();
		}
		if (wordAdapter.getList() != null) {
			for (Word word : wordAdapter.getList()) {
				if (word.isSelected) {
					selectedWordNames = selectedWordNames + "," + word.getWord();
					if (selectedWords != null) {
						selectedWords.add(word);
					}
				}
			}
		}
		if (selectedWords.size() > 0) {
			// Names were joined with a leading comma, so the first character is dropped:
			// ",apple,pear" becomes "apple,pear".
			selectedWordNames = selectedWordNames.substring(1, selectedWordNames.length());
			batchDialog.showDialog();
		} else {
			// With nothing selected, a toast is shown instead of the dialog.
			ToastUtils.show(activity, R.string.toast_choice_nothing);
		}
	}

	@Override
	public void onResult(boolean b, String obj) {

	}

	private void deleteWords(List<Word> words) {
		if (dbHelper != null) {
			dbHelper.deleteWordList(words);
		}
	}

	private void deleteWordByName(String wordName) {
		if (dbHelper != null) {
			dbHelper.deleteByWordName(String.valueOf(uid), wordName);
		}
	}

	/**
	 * Receives SyncWordsTask's result, because loadWords and loadCallback pass this fragment as
	 * its listener; path is not used.
	 */
	@Override
	public void OnLoadFinished(String path, Object obj) {
		if (obj != null) {
			// A non-null result is treated as a list of words, shown as-is, and each word is then
			// copied into the database one by one.
			List<Word> words = (List<Word>) obj;
			wordAdapter.setList(words);
			for (Word word : words) {
				saveWord(word);
			}
		} else {
			wordAdapter.setList(findSavedWords());
		}
	}
}

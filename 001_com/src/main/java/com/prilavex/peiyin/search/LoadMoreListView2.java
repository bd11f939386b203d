/*
 * Abstract ListView that pages in its own data. Scrolling to the bottom starts a LoadTask, which
 * calls the subclass's loadPage on a background thread with the count of pages delivered, the key
 * of the last loaded item and a page size of 10. It then hands the page to onDataLoaded on the UI
 * thread, which appends it to items, advances those counters and marks loading finished on a null
 * or empty page. Subclasses also supply the row views, item keys and the adapter's row count. Once
 * everything is loaded, dragging up stretches the footer, and on release the handler shrinks it
 * back.
 */
package com.prilavex.peiyin.search;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.prilavex.peiyin.util.ExceptionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.noober.background.R;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadMoreListView2<T> extends ListView {
    public static ChangeQuickRedirect changeQuickRedirect;
	protected Context context;
	/**
	 * Loaded rows in order; the adapter reads rows from here but takes its count from
	 * getListItemCount, so a subclass must keep the two in step.
	 */
	protected List<T> items = new ArrayList<T>();
	private int pageIndex;
	/**
	 * Key of the last item of the latest non-empty page, taken from getItemKey; loadPage receives
	 * it so it can continue after that item.
	 */
	private int offset;
	public MyAdapter adapter;
	private View footerView;
	private TextView footerText;
	private View footerProgress;
	private View footerLine;
	/**
	 * Set by a null or empty page; it stops further loads from onScroll and enables the footer
	 * pull in onTouchEvent.
	 */
	private boolean loadingFinished;
	private boolean loadFinishedFlag;
	private AsyncTask<?,?, ?> loadTask;
	private NoDataListener noDataListener;

	private boolean pulling;
	private int touchStartY;
	/**
	 * Pixels removed from the footer height per handler step; the pulled distance is scaled by
	 * pullRatio, so a 200-pixel drag makes a 100-pixel footer.
	 */
	private int footerShrinkStep = 30;
	private float pullRatio = 0.5f;

	private OnScrollListener scrollListener = new OnScrollListener() {
		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public void onScrollStateChanged(AbsListView arg0, int arg1) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		  if(PatchProxy.proxy(new Object[]{view,new Integer( firstVisibleItem),new Integer( visibleItemCount),new Integer( totalItemCount)}, this, changeQuickRedirect, false, 25878, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported){
              return ;
       	 }
			if(firstVisibleListener != null){
				firstVisibleListener.onFirstVisibleChanged(firstVisibleItem);
			}
			// reached the bottom of the list: load the next page unless everything is loaded
			if (firstVisibleItem + visibleItemCount == totalItemCount 
					&& totalItemCount != 0) {
				// Once loading is finished, reaching the bottom only records that and starts no
				// task.
				if (loadingFinished) {
					if (!loadFinishedFlag) {
						loadFinishedFlag = true;
					}
					return;
				}
				
				// At most one task runs at a time: a new one starts only if none exists or the
				// last has finished, so repeated scroll events at the bottom don't stack requests.
				if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
					loadTask = new LoadTask().execute(new Void[0]);
				}
			}

		}
	};

	public LoadMoreListView2(Context context) {
		super(context);
		init(context);
	}

	public LoadMoreListView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LoadMoreListView2(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init(context);
	}
	
	// shrinks the pulled-out footer step by step back to zero height
	private Handler handler = new Handler() {
  public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public void handleMessage(Message msg) { 
            if(PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 25879, new Class[]{Message.class}, Void.TYPE).isSupported){
                return ;
         	 }
			super.handleMessage(msg);
			if (footerView != null) {
				// Only message 1 is handled; each step lowers the height by footerShrinkStep and
				// reschedules itself one millisecond later, so a height of 100 goes 70, 40, 10, 0
				// and then stops.
				if (msg.what == 1) {
					android.widget.AbsListView.LayoutParams lp = (android.widget.AbsListView.LayoutParams) footerView
							.getLayoutParams();
					// Height is clamped at zero on the last step; the loop then stops rather than
					// sending another message.
					lp.height = Math.max(0, lp.height - footerShrinkStep);
					footerView.setLayoutParams(lp);
					footerView.invalidate();
					if (lp.height <= 0){
						handler.removeCallbacksAndMessages(null);
					} else
						handler.sendEmptyMessageDelayed(1, 1);
				}
			}
		}
	};
	
	@Override 
	public boolean onTouchEvent(MotionEvent ev) {
		  PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 25876, new Class[]{MotionEvent.class},
                    Boolean.TYPE);
            if (proxy.isSupported) {
                return (Boolean) proxy.result;
            }

		switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE : 
				// A pull starts on the first move after all pages are loaded; pending shrink steps
				// are cancelled so they don't fight the drag, and the start Y is recorded.
				if (!pulling && loadingFinished) {
					handler.removeMessages(1);
					touchStartY = (int) ev.getY();
					pulling = true;
				}
				if (pulling) {
					int offset = touchStartY - (int) ev.getY();
					// A drag back below the start point ends this pull; because loading is still
					// finished, the next move starts a new pull from that point, which resets the
					// footer height to the new, zero distance.
					if (offset < 0) {
						pulling = false;
						break;
					}
					footerView.setLayoutParams(new android.widget.AbsListView.LayoutParams(
							LayoutParams.MATCH_PARENT, (int) (offset *pullRatio)));
					footerView.invalidate();
				}
				break;
			case MotionEvent.ACTION_UP : 
			case MotionEvent.ACTION_CANCEL : 
				// Release or cancel hands the footer to the handler, which shrinks it back to
				// zero.
				if (pulling) {
					handler.sendEmptyMessage(1);
					pulling = false;
				}
			default : 
		}
		// The event always reaches ListView too, so scrolling keeps working during a pull.
		return super.onTouchEvent(ev);
	}
	
	private FristVisibleListener firstVisibleListener;
	public interface FristVisibleListener {
		 public void onFirstVisibleChanged(int firstVisibleItem );
	}
	public void setFristVisibleListener(FristVisibleListener listener){
		this.firstVisibleListener = listener;
	}
	
	public void setNoDataListener(NoDataListener listener){
		this.noDataListener = listener;
	}
	
	public static interface NoDataListener {
		public void onEmptyStateChanged(boolean empty);
	}

	private void init(Context context) {
		  if(PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 25873, new Class[]{Context.class}, Void.TYPE).isSupported){
              return ;
       	 }
		this.context = context;
	    setOnScrollListener(scrollListener);
		// The footer starts at zero height; only the pull in onTouchEvent gives it a visible size.
		footerView = LayoutInflater.from(context).inflate(2131493153, null);
		footerText = (TextView)footerView.findViewById(2131297066);
		footerProgress = footerView.findViewById(2131299622);
		footerLine = footerView.findViewById(R.id.line);
		footerView.setLayoutParams(new android.widget.AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addFooterView(footerView);
		adapter = new MyAdapter();
		setAdapter(adapter);
	}

	private void onDataLoaded(List<T> newItems) {
		  if(PatchProxy.proxy(new Object[]{newItems}, this, changeQuickRedirect, false, 25874, new Class[]{List.class}, Void.TYPE).isSupported){
              return ;
       	 }

		// A null page means loadPage threw and errorMessage holds the reason: loading stops and
		// the footer is removed, without advancing pageIndex.
		if(newItems == null){
			loadingFinished = true;
			loadFinishedFlag = true;
			removeFooterView(footerView);
			return ;
		}
		
		// Incremented for empty pages too, so pageIndex == 1 below identifies an empty first page.
		pageIndex ++;
		if (newItems.size() > 0){
			offset = getItemKey(newItems.get(newItems.size()-1));
			if(noDataListener != null){
				noDataListener.onEmptyStateChanged(false);
			}
		} else if(newItems.size() == 0){
			// Only an empty first page with a listener set reports the empty state and removes the
			// footer; an empty later page, or one with no listener, keeps the footer showing the
			// end text.
			if(noDataListener != null && pageIndex == 1){
				removeFooterView(footerView);
				noDataListener.onEmptyStateChanged(true);
			}
		}
		if (newItems.size() == 0) {
			loadingFinished = true;
			footerProgress.setVisibility(View.GONE);
			footerText.setText(getResources().getString(2131823848));
		}
		
		items.addAll(newItems);
		adapter.notifyDataSetChanged();
	}

	public abstract View getItemView(int position, View convertView, ViewGroup parent);

	public abstract List<T> loadPage(int pageIndex, int offset, int pageSize)
			throws Exception;

	public abstract int getItemKey(T item);

	public abstract int getListItemCount();

	/**
	 * Clears the list and starts loading it again from the first page.
	 */
	public void loadData() {
		reset();
		if (loadTask != null) {
			// After cancel, AsyncTask skips onPostExecute, so a page still loading for the old
			// list cannot be appended to the cleared one.
			loadTask.cancel(false);
		}
		loadTask = new LoadTask().execute(new Void[0]);
	}

	public void reset() {
  if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25875, new Class[0], Void.TYPE).isSupported){
          return ;
   	 }
		pageIndex = 0;
		offset = 0;
		loadingFinished = false;
		loadFinishedFlag = false;
		// removeFooterView returns true only when the footer was attached, so the footer is
		// re-added after a removal or when no footer exists, keeping at most one copy, and its
		// look is set back to loading.
		if (removeFooterView(footerView) || getFooterViewsCount() == 0) {
			addFooterView(footerView);
			footerLine.setVisibility(View.GONE);
			footerProgress.setVisibility(View.VISIBLE);
			footerText.setText(getResources().getString(2131823809));
		}
		items.clear();
		setAdapter(adapter);
	}
	private String errorMessage;

	public class LoadTask extends AsyncTask {
      public static ChangeQuickRedirect changeQuickRedirect;

		private LoadTask() {}

		/**
		 * Runs on the worker thread and reads pageIndex and offset as they are at that moment; a
		 * failure is caught, its message stored in errorMessage, and null returned so onDataLoaded
		 * ends loading.
		 */
		public List<T> loadInBackground(Void... params) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 25880, new Class[]{Void[].class},
                    List.class);
            if (proxy.isSupported) {
                return (List) proxy.result;
            }

			try {
				return loadPage(pageIndex, offset, 10);
			} catch (Exception e) {
				errorMessage = ExceptionUtils.getErrorMessage(e);
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public Object doInBackground(Object[] params) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 25883, new Class[]{Object[].class},
                    Object.class);
            if (proxy.isSupported) {
                return proxy.result;
            }

			return loadInBackground((Void[]) params);
		}

		@Override
		public void onPostExecute(Object result) {
			  if(PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 25882, new Class[]{Object.class}, Void.TYPE).isSupported){
              return ;
       	 }
			// Runs on the UI thread, where onDataLoaded can safely touch the views and the
			// adapter.
			deliverResult((List) result);
		}
		
		public void deliverResult(List<T> newItems) {
			  if(PatchProxy.proxy(new Object[]{newItems}, this, changeQuickRedirect, false, 25881, new Class[]{List.class}, Void.TYPE).isSupported){
              return ;
       	 }
			super.onPostExecute(newItems);
			onDataLoaded(newItems);

		}

	};
	
	public class MyAdapter extends BaseAdapter {
		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public int getCount() {
		  PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25884, new Class[0],
                    Integer.TYPE);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }

			return getListItemCount();
		}

		@Override
		public Object getItem(int position) {
		  PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 25885, new Class[]{Integer.TYPE},
                    Object.class);
            if (proxy.isSupported) {
                return  proxy.result;
            }

			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
		  PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 25886,
                    new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (proxy.isSupported) {
                return  (View) proxy.result;
            }

			return getItemView(position, convertView, parent);
		}

	}
}

/*
 * Shows the messages of the "supports" type, loaded page by page through
 * PullToRefreshListViewLayoutHelper2, whose callback queries NetInterface with tabType.
 * bindListeners builds the adapter, the list helper, the click handlers and both confirmation
 * dialogs. onInitComplete and onStart then use those fields, so bindListeners has to run first.
 * Tapping a row handles it by message kind and marks it read, and tapping an avatar opens the
 * sender's space. A long press or the subtitle asks to delete one or all messages:
 * DeleteMessageTask sends the request while the local list is edited at once, and after a
 * clear-all isCleared stops further page loads.
 */
package com.prilavex.peiyin.space.message.good;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.DateFormatUtil;
import com.fz.module.minivideo.service.MiniVideoService;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.baseclass.BaseInitActivity;
import com.prilavex.peiyin.emoji.EmojiTextView;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.setting.SpaceActivity;
import com.prilavex.peiyin.space.message.comment.DeleteMessageTask;
import com.prilavex.peiyin.space.message.data.MessageV2;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.CLog;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.PullToRefreshListViewLayoutHelper2;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.R;
import java.util.List;

import refactor.business.dub.activity.FZShowDubActivity;
import refactor.common.utils.FZVipViewUtils;
import refactor.service.db.dao.FZRemarkDao;

/**
 * 点赞的消息
 */
public class GoodMessageActivity extends BaseInitActivity implements
        DeleteMessageTask.IResultSuccess {
    /**
     * Robust patch redirect. Each method first asks PatchProxy whether an installed patch handles
     * the call; if it does, the patch's result is returned and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private MessageListAdapter adapter;

    private PullToRefreshListViewLayoutHelper2<MessageV2> listHelper;
    /**
     * Set once the user confirms clear-all. From then on loadPage returns null instead of
     * querying, so the emptied list is not refilled from the server while this activity lives.
     */
    private boolean isCleared = false;

    /**
     * Message category sent both to getMessages when loading and to every DeleteMessageTask.
     */
    private String tabType = "supports";

    private SimpleAlertDialog deleteAllDialog;
    private SimpleAlertDialog deleteOneDialog;

    /**
     * Raw ListView position of the last long-pressed row, still including the header offset.
     * deleteOneListener reads it when the dialog is confirmed.
     */
    private int selectedPosition;

    @Override
    public void onInitComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26436, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The first page loads through the list helper, if it needs to.
        listHelper.loadIfNeeded();
    }

    public static Intent newIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 26432, new Class[]{Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return new Intent(context, GoodMessageActivity.class);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26433, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // bindListeners looks up the frame container with findViewById, which depends on this
        // layout having been set first.
        setContentView(2131492982);
    }

    @Override
    public void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26435, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(2131823882);
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(2131820720);
        // The subtitle acts as the clear-all button. The dialog appears only when the adapter
        // holds at least one message, so a tap on an empty list does nothing.
        subtitleView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26441, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (adapter.getCount() > 0) {
                    deleteAllDialog.show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26442, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Both this button and the back key set RESULT_OK before finishing, so the caller
                // receives the same result either way.
                setResult(RESULT_OK);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The adapter must exist before the helper is built, and before onStart runs, because
        // onStart calls notifyDataSetChanged on it.
        adapter = new MessageListAdapter();
        listHelper = new PullToRefreshListViewLayoutHelper2<>(self, adapter,
                listHelperCallback);
        listHelper.showError(getResources().getString(2131823036),
                2131233811);
        listHelper.getListView().setDividerHeight(0);
        ((FrameLayout) findViewById(2131297046)).addView(listHelper.getRootView(), new FrameLayout.LayoutParams(-1, -1));
        listHelper.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 26443, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                // The list counts a header row at position 0, so the adapter index is one less.
                // For example, a tap on position 3 reads item 2, and a tap on the header gives -1
                // and is ignored.
                int pos = position - 1;
                if (pos < 0) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, pos);
                    return;
                }
                MessageV2 msg = adapter.getItem(pos);
                if (msg == null) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, pos);
                    return;
                }

                // Mini-video messages are passed to the MiniVideoService found by router path, and
                // the call is skipped when the router returns null. All other messages start
                // FZShowDubActivity with the message's tyid.
                if (msg.isMiniVideo()) {
                    MiniVideoService service = (MiniVideoService) Router.getInstance().navigateByPath("/serviceMiniVideo/minivideo");
                    if (service != null) {
                        service.deleteVideo(String.valueOf(msg.tyid));
                    }
                } else {
                    startActivity(FZShowDubActivity.newIntent(msg.tyid));
                }

                // 标记为已读
                msg.status = 1;

                // The read status changes only in memory. The row redraws on the next
                // notifyDataSetChanged, such as the one in onStart after returning from the opened
                // screen.
                CLog.logVerbose("GoodMessageActivity", "msg_type:" + msg.msg_type);
                SensorsDataAutoTrackHelper.trackListView(parent, view, pos);
            }
        });
        listHelper.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 26444, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                // The raw position is stored without subtracting the header. Returning true
                // consumes the long press, so the item click does not also fire.
                selectedPosition = position;
                deleteOneDialog.show();
                return true;
            }
        });

        // The two dialogs share this activity as context. Their listener fields are initialized
        // when the activity is constructed, so both are non-null here.
        deleteAllDialog = new SimpleAlertDialog(this, deleteAllListener, getString(2131824024));
        deleteOneDialog = new SimpleAlertDialog(this, deleteOneListener, getString(2131824020));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26438, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only avatar views register this activity as their click listener, and each carries its
        // MessageV2 under the tag key, so every view id falls to default. A sender id of zero or
        // below opens nothing.
        switch (v.getId()) {
            default:
                MessageV2 msgNews = (MessageV2) v.getTag(2131300438);
                int userid = msgNews.from_uid;
                if (userid <= 0) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                SpaceActivity.startPersonHome(self, userid, msgNews.nickname);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 26437, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Back sets RESULT_OK and finishes, yet still passes the event on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Delete results are not acted on, because the list has already been edited locally when the
     * task starts.
     */
    @Override
    public void onSuccess(Result result) {
    }

    public class MessageListAdapter extends BaseListAdapter<MessageV2> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A single holder field is shared by all getView calls. It holds the current row's views
         * only for the duration of one call.
         */
        private ViewHolder holder;

        private MessageListAdapter() {
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 26447, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            // Each row is inflated once and its views are cached in the row's tag. A recycled row
            // reuses that cached holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(self).inflate(
                        2131494120, null);
                holder = new ViewHolder();
                holder.avatar = (ImageView) convertView.findViewById(2131296436);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.content = (EmojiTextView) convertView.findViewById(com.sylanix.library.R.id.content);
                holder.time = (TextView) convertView.findViewById(com.prilavex.peiyin.R.id.time);
                holder.unreadMark = convertView.findViewById(2131302573);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            MessageV2 msg = getItem(position);

            ImageLoadHelper.getImageLoader().loadImage(self, holder.avatar, msg.avatar);
            holder.content.setText(msg.content);
            holder.name.setText(FZRemarkDao.getInstance().getRemarkNameById(msg.from_uid, msg.nickname));
            FZVipViewUtils.setVipStyle(holder.name, msg.isVip());
            // If formatting create_time throws, the time is left blank rather than breaking the
            // row.
            try {
                String time = DateFormatUtil.formatSmartTimeWithDay(self, msg.create_time);
                holder.time.setText(time);
            } catch (Exception e) {
                holder.time.setText("");
            }

            // Status 0 shows the unread mark and status 1 hides it. Any other value keeps whatever
            // visibility the recycled row last had.
            if (msg.status == 0) {
                holder.unreadMark.setVisibility(View.VISIBLE);
            } else if (msg.status == 1) {
                holder.unreadMark.setVisibility(View.INVISIBLE);
            }

            // The message is attached to the avatar so that the activity's onClick can find the
            // sender.
            holder.avatar.setTag(2131300438, msg);
            holder.avatar.setOnClickListener(GoodMessageActivity.this);

            return convertView;
        }

        public class ViewHolder {
            ImageView avatar;
            EmojiTextView content;
            TextView name;
            TextView time;
            View unreadMark;

            private ViewHolder() {
            }
        }
    }

    private PullToRefreshListViewLayoutHelper2.IHepler<MessageV2> listHelperCallback = new PullToRefreshListViewLayoutHelper2.IHepler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public List<MessageV2> loadPage(int pageSize, int pageNumber, int maxCnt) throws Exception {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(pageSize), new Integer(pageNumber), new Integer(maxCnt)}, this, changeQuickRedirect, false, 26439, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, List.class);
            if (result.isSupported) {
                return (List) result.result;
            }
            // After a clear-all, no request is made.
            if (isCleared) {
                return null;
            }
            // The second argument is the product of the first and third parameters. For pageSize 2
            // and maxCnt 20 it is 40, with 20 passed as the third argument; pageNumber is not
            // used.
            return NetInterface.getInstance().getMessages(tabType,
                    pageSize * maxCnt, maxCnt);

        }

        // Returns 0 whatever the message.
        public int getCursor(MessageV2 data) {
            return 0;
        }

        @Override
        public int getCursor(Object data) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 26440, new Class[]{Object.class}, Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            // The untyped overload, required by the raw IHepler, casts and delegates to the typed
            // one. An argument that is not a MessageV2 would throw ClassCastException.
            return getCursor((MessageV2) data);
        }
    };
    private OnButtonClick deleteAllListener = new OnButtonClick() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onNegativeClick() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26445, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // The negative button carries out the clear-all. The server task gets flag 1 and id 0,
            // then the local list is emptied and isCleared blocks later loads.
            new DeleteMessageTask(GoodMessageActivity.this, tabType, 1, 0, GoodMessageActivity.this).execute();
            adapter.getItems().clear();
            adapter.notifyDataSetChanged();

            isCleared = true;
        }

        @Override
        public void onPositiveClick() {
        }
    };
    private OnButtonClick deleteOneListener = new OnButtonClick() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onNegativeClick() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26446, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // selectedPosition is the raw list position from the long click, so one is subtracted
            // for the header row here as well. A header long press (position 0) deletes nothing.
            if (selectedPosition < 1) {
                return;
            }
            // The server task gets flag 0 and the message id. The row is removed locally even when
            // the stored item is null.
            MessageV2 comment = adapter.getItems().get(selectedPosition - 1);
            if (comment != null) {
                new DeleteMessageTask(GoodMessageActivity.this, tabType, 0, comment.id, GoodMessageActivity.this).execute();
            }

            adapter.getItems().remove(selectedPosition - 1);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onPositiveClick() {
        }
    };

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26434, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // Redraws the rows when the screen returns, so read marks set by a tap become visible. The
        // adapter must already exist at this point.
        adapter.notifyDataSetChanged();
    }
}

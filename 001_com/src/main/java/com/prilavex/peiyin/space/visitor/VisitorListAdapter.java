/*
 * Renders visitor rows and handles taps on them. getView binds a recycled ViewHolder to a Visitor
 * and tags the avatar, name and follow button with that item. onClick reads the tag back to open
 * the visitor's space or to follow or unfollow. Follow runs AddAttentionTask directly, while
 * unfollow goes through a ConfirmDialog whose callback runs CancelAttentionTask. Both tasks get
 * this adapter and report back through onAttentionChanged, which flips the matching visitor's
 * is_following and redraws.
 */
package com.prilavex.peiyin.space.visitor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.DateFormatter;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.me.SpaceActivity;
import com.prilavex.peiyin.model.Visitor;
import com.prilavex.peiyin.task.AddAttentionTask;
import com.prilavex.peiyin.task.CancelAttentionTask;
import com.prilavex.peiyin.util.AttentionAdapter;
import com.prilavex.peiyin.util.image.ImageLoader;
import com.prilavex.peiyin.view.AttentionCallback;
import com.prilavex.peiyin.view.ConfirmDialog;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;

import refactor.common.login.LoginHelper;

public class VisitorListAdapter extends BaseListAdapter<Visitor> implements View.OnClickListener,AttentionAdapter{

	private Context context;
	private AttentionCallback attentionCallback = new AttentionCallback() {
		
		@Override
		public void onConfirm(int mTarget_id) {
			// Receives the target id from the dialog, which onClick built with the row's
			// visitor_uid.
			new CancelAttentionTask(context, mTarget_id,
					VisitorListAdapter.this).execute();
		}
		
		@Override
		public void onCancel() {
		}
	};

	public VisitorListAdapter(Context context){
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			// Inflation and view lookups happen only once per row view; the holder stored in the
			// tag spares findViewById when the view is reused.
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_visitor_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
			viewHolder.sexIcon = (ImageView) convertView.findViewById(R.id.iv_sex);
			viewHolder.actionView = (TextView) convertView.findViewById(R.id.action);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.time);
            viewHolder.attentionButton = (Button)convertView.findViewById(R.id.attention);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		Visitor item = getItem(position);
		viewHolder.nameView.setText(item.nickname);
		String time = DateFormatter.format(item.update_time);
		viewHolder.timeView.setText(time);
		ImageLoader.getInstance().display(context, viewHolder.avatarView,
                item.avatar);
		viewHolder.actionView.setText(item.info);

        // is_following 1 gives the mutual label when is_follow is also 1, otherwise the followed
        // label. Any other value shows the add label, and only that state is marked selected.
        if(item.is_following == 1){
            if(item.is_follow == 1){
                viewHolder.attentionButton.setText(context.getString(R.string.btn_text_attention_eachother));
            }else{
                viewHolder.attentionButton.setText(context.getString(R.string.btn_text_attentioned));
            }
            viewHolder.attentionButton.setSelected(false);
        }else{
            viewHolder.attentionButton.setText(context.getString(R.string.text_add_attention));
            viewHolder.attentionButton.setSelected(true);
        }
        //列表项是自己时，不显示关注按钮
        if(item.visitor_uid == LoginHelper.getInstance().getUser().uid){
            // INVISIBLE rather than GONE, so the button still takes its space and the row layout
            // keeps its width.
            viewHolder.attentionButton.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.attentionButton.setVisibility(View.VISIBLE);
        }

		// sex
		if (item.sex != 2) {
			viewHolder.sexIcon.setImageResource(R.drawable.ic_male_circle);
		} else {
			viewHolder.sexIcon.setImageResource(R.drawable.ic_female_circle);
		}

		// Tags are reset on every bind, so a recycled view always refers to its current item when
		// clicked.
		viewHolder.avatarView.setTag(R.id.tag_click, item);
		viewHolder.avatarView.setOnClickListener(this);
		
		viewHolder.nameView.setTag(R.id.tag_click, item);
		viewHolder.nameView.setOnClickListener(this);

        viewHolder.attentionButton.setTag(R.id.tag_click,item);
        viewHolder.attentionButton.setOnClickListener(this);

		return convertView;
	}
	
	@Override
	public void onClick(View v) {
		Visitor item = (Visitor) v.getTag(R.id.tag_click);
		switch (v.getId()) {
		case R.id.avatar:
		case R.id.name:
			context.startActivity(SpaceActivity.newIntent(context, item.visitor_uid));
			break;
        case R.id.attention:
                // Only is_following 0 follows at once; any other value asks for confirmation
                // before unfollowing.
                if (item.is_following == 0) {
                    new AddAttentionTask(context, item.visitor_uid, this).execute();
                } else {
                    new ConfirmDialog(context, attentionCallback,
                            context.getString(R.string.text_dlg_cancel_attention), item.visitor_uid).show();
                }
            break;
		}
	}
	
	private class ViewHolder {
		private ImageView avatarView;
		private TextView nameView;
		public ImageView sexIcon;
		private TextView timeView;
		private TextView actionView;
        private Button attentionButton;
	}

    @Override
    public void onAttentionChanged(Object tag) {
        for(int i=0;i<items.size();i++){
            // tag is the uid passed to the task and must unbox to an int. Every row with that uid
            // is toggled by 1 - x, which maps 0 to 1 and 1 to 0.
            if(items.get(i).visitor_uid == ((int)tag)){
                items.get(i).is_following  = 1 - items.get(i).is_following;
            }
        }
        notifyDataSetChanged();
    }
}

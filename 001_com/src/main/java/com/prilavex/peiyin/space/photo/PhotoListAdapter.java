/*
 * Backs a photo grid whose cells are each a third of the screen width less 16dp tall, showing
 * either a photo or, for the owner, a trailing add-photo cell. In edit state every photo cell
 * overlays a selected or unselected flag taken from the Photo's isSelected field. The caller
 * switches edit state through isEditState(boolean). getView reads the flag on each bind, so cells
 * already on screen change only when the list redraws them.
 */
package com.prilavex.peiyin.space.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.model.Photo;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;

public class PhotoListAdapter extends BaseListAdapter<Photo> {

    /**
     * True for the owner's own album; only then does getCount add the extra add-photo position.
     */
    private boolean isMe;
    private LayoutInflater inflater;
    private boolean isEditState;
    
	public PhotoListAdapter(Context context,boolean isMe) {
		super(context);
        inflater = LayoutInflater.from(context);
        this.isMe = isMe;
	}

	public void isEditState(boolean isEdit) {
		this.isEditState = isEdit;
	}
	
	public boolean isEditState(){
		return this.isEditState;
	}
	
	@Override
	public View getView(int postion, View convertView, ViewGroup parentView) {
	    Photo photo = getItem(postion);
        ViewHolder viewHolder;
        
        if(convertView == null){
            convertView = inflater.inflate(R.layout.adapter_photo_list_item, null);
            // Height is (screen width − 16dp) / 3; for example, a 1080px screen at 3x density
            // gives 16dp = 48px and a height of (1080 − 48) / 3 = 344px.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT
            		, (IShowDubbingApplication.getInstance().getScreenWidth() - AppUtils.dpToPx(16))/3);
            convertView.setLayoutParams(params);
            
            viewHolder = new ViewHolder();
            viewHolder.ivPhoto = (ImageView) convertView.findViewById(R.id.photo);
            viewHolder.ivSelect =  (ImageView) convertView.findViewById(R.id.select_iv);
            viewHolder.ivAdd = (ImageView)convertView.findViewById(R.id.add_photo);
            // The holder rides in the view's tag, so recycled views skip the findViewById lookups.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        
        // Visibility and icon are set on every bind because a recycled view keeps whatever state
        // its previous position left.
        if(isEditState){
            viewHolder.ivSelect.setVisibility(View.VISIBLE);
            if(photo != null && photo.isSelected){
                viewHolder.ivSelect.setImageResource(R.drawable.ic_select_flag);
            }else{
                viewHolder.ivSelect.setImageResource(R.drawable.ic_unselect_flag);
            }
        }else{
            viewHolder.ivSelect.setVisibility(View.GONE);
        }
	    
        // the extra last cell is the "add photo" entry
		if(postion == items.size()){
			// The add cell hides the flag even in edit state, overriding the branch above. Its add
			// icon is visible only outside edit state.
			viewHolder.ivSelect.setVisibility(View.GONE);
			viewHolder.ivPhoto.setVisibility(View.INVISIBLE);
			if(isEditState)
				viewHolder.ivAdd.setVisibility(View.INVISIBLE);
			else
				viewHolder.ivAdd.setVisibility(View.VISIBLE);
		}else{
			viewHolder.ivPhoto.setVisibility(View.VISIBLE);
			viewHolder.ivAdd.setVisibility(View.INVISIBLE);
			// Only positions inside the photo list reach this branch, so photo here comes from
			// items.
			ImageLoadHelper.getImageLoader().loadImage(context, viewHolder.ivPhoto, photo.photo);
		}
		return convertView;
	}
	
	@Override
	public int getCount() {
		// For the owner the count is one more than the list. Five photos give six cells, with
		// position 5 as the add cell. An empty list still gives one cell, the add cell. For anyone
		// else the count is exactly the list size.
		return isMe?items.size()+1:items.size();
	}
	
	private class ViewHolder{
		private ImageView ivPhoto;
		private ImageView ivSelect;
		private ImageView ivAdd;
	}
}

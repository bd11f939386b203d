/*
 * Enumerates six message-home entries, each pairing an Android drawable id with a string resource
 * id, and shares the item interface that FZFindMoreGroup also implements. Enum constants are
 * single instances, so a count or hidden flag set through a setter is seen by every caller.
 */
package refactor.business.group.model.bean;

import com.prilavex.peiyin.R;

public enum  FZEnumMessage implements FZMyGroupAndMsgItem {

	MATTER(R.drawable.icon_message_notices_group, R.string.refactor_notices),
	PRIVATE_MSG(R.drawable.icon_message_private_letter, R.string.private_letter),
	PRAISE(R.drawable.icon_message_laudatory_group, R.string.praise),
	FANS(R.drawable.icon_message_fan_group, R.string.fans),
	COMMENT(R.drawable.icon_message_comment_group, R.string.comment_message),
	/**
	 * Only VISITOR uses the three-argument constructor, so it alone has mIsLast true.
	 */
	VISITOR(R.drawable.icon_message_visitor_group, R.string.visitor, true);

	int mIcon;
	int mTitle;
	int mMsgCount;
	boolean mIsLast;
	boolean mIsHide;

	FZEnumMessage(int icon, int title){
		mIcon = icon;
		mTitle = title;
		mIsLast = false;
	}

	FZEnumMessage(int icon, int title, boolean isLast){
		this(icon, title);
		mIsLast = isLast;
	}

	public int getIcon(){
		return mIcon;
	}

	public int getTitle(){
		return mTitle;
	}

	public int getMsgCount(){return mMsgCount;}

	public void setMsgCount(int msgCount){
		mMsgCount = msgCount;
	}

	public boolean getIsLast(){return mIsLast;}

	public boolean isHide() {
		return mIsHide;
	}

	public void setIsHide(boolean mIsHide) {
		this.mIsHide = mIsHide;
	}
}

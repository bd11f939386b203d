/*
 * Posts a comment on a show through NetInterface: as an audio comment when an audio value is
 * present, otherwise as a text comment. Neither constructor shows a dialog. When the result
 * arrives, notifyListener writes the server-assigned comment id into the caller's CommentWrapper
 * and then notifies the listener with the task's tag.
 */
package com.prilavex.peiyin.task;

import android.content.Context;

import com.prilavex.peiyin.model.CommentWrapper;
import com.prilavex.peiyin.model.ResultWithId;
import com.prilavex.peiyin.net.NetInterface;

public class CommitCommentTask extends ProgressTask<ResultWithId> {
	public static final String TASK_NAME="CommitCommentTask";
	private String comment;
	private String audio;
	private int audioTimeLen;
	private String showId;
	private String showUid;
	private OnLoadFinishListener finishListener;
	/**
	 * Caller-owned comment object; its id field is overwritten in place when the post returns a
	 * non-null result.
	 */
	private CommentWrapper commentObj;
	
	public CommitCommentTask(Context context, CommentWrapper commentObj, String comment,String showId,String showUid, OnLoadFinishListener finishListener) {
		super(context,TASK_NAME);
		this.comment = comment;
		this.commentObj = commentObj;
		this.showId = showId;
		this.showUid = showUid;
		// The text-only constructor leaves audio null and the length 0, so requestData always
		// takes the text branch.
		this.audio = null;
		this.audioTimeLen = 0;
		this.finishListener = finishListener;
		
		setShowDialog(false);
	}
	public CommitCommentTask(Context context, String taskname, CommentWrapper commentObj, String comment,String audio,int audioTimeLen,String showId,String showUid, OnLoadFinishListener finishListener) {
		super(context,taskname);
		this.comment = comment;
		this.commentObj = commentObj;
		this.showId = showId;
		this.showUid = showUid;
		this.audio = audio;
		this.audioTimeLen = audioTimeLen;
		this.finishListener = finishListener;
		
		setShowDialog(false);
	}
	@Override
	public ResultWithId requestData() throws Exception {
	    // Both null and empty audio fall back to the plain text request; audioTimeLen is sent only
	    // on the audio branch.
	    if (audio != null && !audio.isEmpty()) {
	        return NetInterface.getInstance().addAudioComment(showUid, showId, comment,audio,audioTimeLen);
        }else {
            return NetInterface.getInstance().addComment(showUid, showId,comment);
        }
		
	}
	
	@Override
    public void notifyListener(ResultWithId t) {
	    if (t!=null) {
	        // Skipped on a null result, which leaves the wrapper's id unchanged, but the listener
	        // below is still called with null.
	        commentObj.id = t.comment_id;
        }
        if(finishListener != null)
            finishListener.onLoadFinished(tag, t);
    }

}

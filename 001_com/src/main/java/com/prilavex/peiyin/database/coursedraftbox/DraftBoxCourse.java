/*
 * Holds one dubbing draft as a row of the draftbox_course table, mapped by the xUtils annotations,
 * where @Transient keeps the constants out of the columns. A draft is built from a Course by
 * copying its content fields. It also stores cooperation, contest, score and duration data that
 * the dubbing flow fills in later. It serves that data through the FZIDubbingCourse accessors. The
 * version column controls uploading, since only drafts whose version is above FIRST_VERSION may be
 * uploaded.
 */
package com.prilavex.peiyin.database.coursedraftbox;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.database.course.Course;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.annotation.Unique;

import java.io.Serializable;

import refactor.business.dub.model.bean.FZIDubbingCourse;

@Table(name = "draftbox_course")
public class DraftBoxCourse implements Serializable,
		FZIDubbingCourse {
	@Transient
	public static final String IS_COOPERATION_ORIGINAL = "is_cooperation_original";
	@Transient
	public static final String COOPERATION_ID = "cooperation_id";
	@Transient
	private static final long serialVersionUID = 1L;
	@Transient
	public static final String COOPERATION_UID = "cooperation_uid";
	@Transient
	public static final String COOPERATION_NAME = "cooperation_name";
	@Transient
	public static final String COOPERATION_AVATAR = "cooperation_avatar";
	@Transient
	public static final String COOPERATION_AUDIO = "cooperation_audio";
	@Transient
	public static final String COOPERATION_SENTENCE = "aacooperation_sentence";
	@Transient
	public static final String GRADE_ENIGNE_TYPE = "grade_engine_type";
	@Transient
	public static final String DUB_DURATION = "dub_duration";
	@Transient
	public static final String DUB_COUNT = "dub_count";
	@Transient
	public static final String SHOW_ROLE = "show_role";
	@Transient
	public static final String ROLE = "role";
	@Transient
	public static final String VERSION = "version";
	@Transient
	public static final String CONTEST_ID = "contest_id";
	@Transient
	public static final String CONTEST_GROUPID = "contest_groupid";
	/**
	 * This is the primary key, kept as a String. The Course constructor fills it with
	 * String.valueOf(course.id), so lookups and deletes in the handler must pass that decimal
	 * form.
	 */
	@Id(column = "id")
	@Unique()
	public String id;
	@Column(column = "album_id")
	public long album_id;
	@Column(column = "category_id")
	public int category_id;
	@Column(column = "title")
	public String title;
	@Column(column = "description")
	public String description;
	@Column(column = "video")
	public String video;
	@Column(column = "audio")
	public String audio;
	@Column(column = "pic")
	public String pic;
	@Column(column = "subtitle_en")
	public String subtitle_en;
	@Column(column = "subtitle_zh")
	public String subtitle_zh;
	@Column(column = "album_title")
	public String album_title;
	@Column(column = "video_srt")
	public String video_srt;
	
	/**
	 * The Course constructor resets both counters to 0 for a new draft.
	 */
	@Column(column = "complete_srt")
	public int complete_srt;
	@Column(column = "max_srt")
	public int max_srt;

	/**
	 * The handler sorts the draft list by this column. Neither constructor sets it, so it stays 0
	 * unless a caller assigns a time before saving.
	 */
	@Column(column = "add_time")
	public long add_time;

	@Column(column = IS_COOPERATION_ORIGINAL)
	public int isCooperationOriginal;// 是否是合作配音的原创音频

	@Column(column = COOPERATION_ID)
	public String cooperationId;// 合作者id

	///////////////////////////// 合作配音属性字段
	@Column(column = COOPERATION_UID)
	public String cooperationUid;
	@Column(column = COOPERATION_NAME)
	public String cooperationName;
	@Column(column = COOPERATION_AVATAR)
	public String cooperationAvatar;
	@Column(column = COOPERATION_AUDIO)
	public String cooperationAudio;
	@Column(column = COOPERATION_SENTENCE)
	public String cooperationSentence;
	@Column(column = GRADE_ENIGNE_TYPE)
	public int gradeEngineType;

	/**
	 * isCooperation treats role 4 as a cooperation draft.
	 */
	@Column(column = ROLE)
	public int role;
	
	/**
	 * 判断这个课程是否是合作配音：role 为 4 或合作字段不为空
	 */
	public boolean isCooperation() {		
		// Either condition is enough on its own. For example, a draft with role 0 but a stored
		// cooperationSentence still counts as cooperation.
		return role == 4 || !FZUtils.isNullOrEmpty(this.cooperationSentence);
	}

	@Column(column = DUB_DURATION)
	public int dubDuration;// 配音时长

	/**
	 * The count is kept as a String and returned unchanged by getDubCountList.
	 */
	@Column(column = DUB_COUNT)
	public String dubCount;
	
	@Column(column = SHOW_ROLE)
	public int show_role;

	@Override
	public boolean isCanScore() {
		// Drafts always report that they cannot be scored.
		return false;
	}
	
	@Column(column = CONTEST_ID)
	public String contestId;
	@Column(column = CONTEST_GROUPID)
	public String contestGroupId;
	
	@Column(column = "scoreList")
	public String scoreList;//评分结果list
	/**
	 * This is compared with FIRST_VERSION in isCanUpload. Neither constructor sets it, so a new
	 * draft starts at 0 and cannot be uploaded until a caller stores a higher value such as
	 * NOW_VERSION.
	 */
	@Column(column = VERSION)
	public int version;
	@Transient
	public final static int FIRST_VERSION = 0;
	@Transient
	public final static int NOW_VERSION = 2;
	
	public DraftBoxCourse() {
	}
	
	/**
	 * Only content fields are copied from the course, and the course must not be null.
	 * Cooperation, contest, role, version, score and add_time fields keep their defaults of null
	 * or 0.
	 */
	public DraftBoxCourse(Course course) {
		this.id = String.valueOf(course.id);
		this.album_id = course.album_id;
		this.category_id = course.category_id;
		this.title = course.title;
		this.description = course.description;
		this.video = course.video;
		this.audio = course.audio;
		this.pic = course.pic;
		this.subtitle_en = course.subtitle_en;
		this.subtitle_zh = course.subtitle_zh;
		this.album_title = course.album_title;
		this.video_srt = course.video_srt;
		this.complete_srt = 0;
		this.max_srt = 0;
	}
	
	@Override
	public String getVideo() {
		return video;
	}

	@Override
	public void setVideo(String video) {
		this.video = video;
	}

	@Override
	public String getAudio() {
		return audio;
	}

	@Override
	public void setAudio(String audio) {
		this.audio = audio;
	}

	@Override
	public String getSrt() {
		// The generic subtitle accessor is backed by subtitle_en, so setSrt overwrites the English
		// subtitle field.
		return subtitle_en;
	}

	@Override
	public void setSrt(String srt) {
		this.subtitle_en = srt;
	}

	@Override
	public boolean isAlbum() {
		// An album_id of 0 or below means the draft is not part of an album.
		return album_id > 0;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getPic() {
		return pic;
	}

	@Override
	public String getAlbumId() {
		// The id comes back as a decimal string, so a draft outside any album yields "0".
		return "" + album_id;
	}

	@Override
	public float getUpScore(int pos) {
		// The score is 0 for every sentence position.
		return 0f;
	}

	public boolean isCanUpload() {
		// For example, version 0 gives false and version 2 gives true.
		return version > FIRST_VERSION;
	}

	public int getDubDuration() {
		return dubDuration;
	}

	public String getScoreList() {
		return scoreList;
	}

	public void setDubDuration(int dubDuration) {
		this.dubDuration = dubDuration;
	}

	public void setScoreList(String scoreList) {
		this.scoreList = scoreList;
	}

	@Override
	public String getFeedbackUrl() {
		// Drafts have no feedback URL, so callers get an empty string.
		return "";
	}

	public String getDubCountList() {
		return dubCount;
	}

}

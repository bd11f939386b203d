package refactor.business.me.model.bean;

import refactor.common.base.FZBean;

/**
 * Plain JSON bean; the isUpload and sendState fields describe local sending state.
 */
public class FZSystemMsg implements FZBean {
	/**
	 * 默认值
	 */
	private static final long serialVersionUID = 1L;
	public long id;
	public int msg_type;// 消息类型
	public long from_uid;// 发送者 uid
	public String title;// 标题
	public String desc;// 描述
	public String content;// 消息内容
	private String url;// url
	public String avatar;// 发送者头像
	public String nickname;// 发送者昵称
	public long create_time;// 发送者创建时间
	public String pic;// 图片
	public String timelen;// 音频时长
	public boolean isShowCreateTime;// 是否显示创建时间

	public boolean isUpload;// 该项数据是否在服务器
	/**
	 * Holds one of the STATE_ constants below; any other value has no named meaning here.
	 */
	public int sendState;// 该消息的发送状态  0:正常 1:发送中或上传中 2:发送或上传失败
	public static final int STATE_NOMAL = 0;
	public static final int STATE_SEDDING_OR_LOADING = 1;
	public static final int STATE_SEND_OR_LOAD_FAIL = 2;

	public int status;//0未删除，1已删除
	/**
	 * Values for msg_type.
	 */
	public static final int DATA_TYPE_TEXT = 0;
	public static final int DATA_TYPE_PIC = 1;
	public static final int DATA_TYPE_AUDIO = 2;
	public static final int DATA_TYPE_MORE = 3;
}

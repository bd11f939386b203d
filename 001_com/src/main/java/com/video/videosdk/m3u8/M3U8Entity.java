/*
 * Parses M3U8 playlist text into entity objects. parseM3U8StrToEntity requires the "#EXTM3U"
 * header, then hands text containing "#EXT-X-STREAM-INF" to parseM3U8MasterEntity, or else text
 * containing "#EXTINF" to parseM3U8MediaEntity, and otherwise returns null. Both parsers split the
 * text on "\n", scan lines in order, and read each tag's value from one character past the tag
 * name, skipping the ':' separator. Item URIs are resolved against the playlist url, with hostRoot
 * supplying scheme and host for paths starting with "/".
 */
package com.video.videosdk.m3u8;

/**
 * m3u8分析类型
 *
 */
public class M3U8Entity {

	//------------------------------------------------类型枚举
	// m3u8类型
	public enum M3U8EntityType{
		// 主文件
		M3U8_TYPE_MASTER,
		// 播放文件
		M3U8_TYPE_MEDIA,
		M3U8_TYPE_UNKONWN,
	}

	// --------------------------------------------------字符串定义
	// m3u8换行符号
	public final static String M3U8_TAG_LINE_SPLIT_CHAR = "\n";

	// byterange 分隔符
	public final static String M3U8_TAG_BYTERANGE_SPLIT_CHAR = "@";

	// m3u8头
	public final static String M3U8_TAG_EXTM3U = "#EXTM3U";

	// 标签前缀
	public final static String M3U8_TAG_PREFIX_CHAR = "#";

	// 版本
	public final static String M3U8_TAG_EXT_X_VERSION = "#EXT-X-VERSION";
	
	// 目标时间
	public final static String M3U8_TAG_EXT_X_TARGETDURATION = "#EXT-X-TARGETDURATION";
	
	// 时间信息
	public final static String M3U8_TAG_EXTINF = "#EXTINF";
	
	// 播放序列
	public final static String M3U8_TAG_EXT_X_MEDIA_SEQUENCE = "#EXT-X-MEDIA-SEQUENCE";
	
	// 非连续下标
	public final static String M3U8_TAG_EXT_X_DISCONTINUITY_SEQUENCE = "#EXT-X-DISCONTINUITY-SEQUENCE";
	
	// 结束标签
	public final static String M3U8_TAG_EXT_X_ENDLIST = "#EXT-X-ENDLIST";
	
	// 主文件条目信息
	public final static String M3U8_TAG_EXT_X_STREAM_INF = "#EXT-X-STREAM-INF";
	
	// 字节范围
	public final static String M3U8_TAG_EXT_X_BYTERANGE = "EXT-X-BYTERANGE";
	
	// 带有-X的描述, 表明前后不连续
	public final static String M3U8_TAG_EXT_X_DISCONTINUITY = "#EXT-X-DISCONTINUITY";

	// 带宽
	public final static String M3U8_TAG_EXT_X_STREAM_INF_ATTR_BDW = "BANDWIDTH";

	// 节目ID
	public final static String M3U8_TAG_EXT_X_STREAM_INF_ATTR_PID = "PROGRAM-ID";
	
	// ---------------------------------------------------基本属性
	// m3u8实体类型
	public M3U8EntityType entityType = M3U8EntityType.M3U8_TYPE_UNKONWN;

	// m3u8版本
	public int version = -1;
	
	// url
	public String url = "";
	
	//----------------------------------------------------功能函数
	/**
	 * <p>功能描述：解析m3u8字符串到M3U8Entity类 </p>
	 * <p>@param m3u8Text:m3u8文本字符串</p>
	 * <p>@param url:m3u8地址</p>
	 * <p>@return M3U8Entity:返回M3U8Entity类的子类,若不是标准m3u8文本,返回null</p>
	 */ 
	public static M3U8Entity parseM3U8StrToEntity(String m3u8Text, String url){
		// 根据M3u8文本分析对应的m3u8实体类
		M3U8Entity entity = null;
		// 判断是否m3u8文本
		if(m3u8Text.startsWith(M3U8_TAG_EXTM3U)) {
			M3U8EntityType type = M3U8EntityType.M3U8_TYPE_UNKONWN;
			// 从字符串中判断主文件特征文本"#EXT-X-STREAM-INF"
			if(m3u8Text.indexOf(M3U8_TAG_EXT_X_STREAM_INF) != -1) {
				// The master check comes first, so text holding both tags is parsed as a master
				// playlist.
				entity = parseM3U8MasterEntity(m3u8Text, url);
			}else if(m3u8Text.indexOf(M3U8_TAG_EXTINF) != -1) {
				entity = parseM3U8MediaEntity(m3u8Text, url);
			}
		}
		
		// Still null when the header is missing or neither the master tag nor "#EXTINF" is
		// present.
		return entity;
	}
	
	/**
	 * <p>功能描述： 解析m3u8字符串到M3U8MediaEntity</p>
	 * <p>@param m3u8Text:m3u8文本</p>
	 * <p>@param url:m3u8文本路径</p>
	 * <p>@return M3U8MediaEntity:播放实体类</p>
	 */ 
	public static M3U8MediaEntity parseM3U8MediaEntity(String m3u8Text, String url) {
		// 通过换行符分割字符串,根据特征字符串标签将字符串分割成子串数组
		String[] subStringArr = m3u8Text.split(M3U8_TAG_LINE_SPLIT_CHAR);
		int arrLen = subStringArr.length;
		
		// 新建一个播放实体类
		M3U8MediaEntity mediaEntity = new M3U8MediaEntity();
		// 记录码流地址
		mediaEntity.url = url;
		// 获取路径 
		String baseUrl = url.substring(0, url.lastIndexOf('/')+1);
		// 解析分割后的子串
		for(int i = 0; i < arrLen; i++) {
			// 截取到对应的子串
			String subString = subStringArr[i];
			// 标签→分析片段信息,对应子串的顺序 version,durtarget,mediaseq,discseq,item
			if(subString.startsWith(M3U8_TAG_EXT_X_VERSION)) {
				// 取出版本号
				mediaEntity.version = Integer.valueOf(subString.substring(M3U8_TAG_EXT_X_VERSION.length()+1));
			}else if(subString.startsWith(M3U8_TAG_EXT_X_TARGETDURATION)) {
				// 取出播放时间
				mediaEntity.targetDuration = Integer.valueOf(subString.substring(M3U8_TAG_EXT_X_TARGETDURATION.length()+1));
			}else if(subString.startsWith(M3U8_TAG_EXT_X_MEDIA_SEQUENCE)) {
				// 取出起始下标
				mediaEntity.mediaSequence = Integer.valueOf(subString.substring(M3U8_TAG_EXT_X_MEDIA_SEQUENCE.length()+1));
			}else if(subString.startsWith(M3U8_TAG_EXT_X_DISCONTINUITY_SEQUENCE)) {
				// 非连续下标
				mediaEntity.discSequence = Integer.valueOf(subString.substring(M3U8_TAG_EXT_X_DISCONTINUITY_SEQUENCE.length()+1));
			}else if(subString.startsWith(M3U8_TAG_EXTINF)) {
				// ts地址信息
				M3U8MediaEntity.TSItem tsItem = mediaEntity.new TSItem();
				// 判断是否有标题,字符','作为分割点
				int dotIdx = subString.indexOf(',', M3U8_TAG_EXTINF.length()+1);
				// Takes the text between the ':' and the first comma, or the end of the line, so
				// "#EXTINF:9.009,title" gives 9.009 and "#EXTINF:10" gives 10.
				tsItem.duration = Double.valueOf(subString.substring(M3U8_TAG_EXTINF.length()+1, dotIdx<0?subString.length():dotIdx));
				// Numbers items from the media sequence value read so far plus the items already
				// added, so with sequence 100 the third item gets 102.
				tsItem.seqNum = mediaEntity.mediaSequence + mediaEntity.itemList.size();
				// 解析tsUri,直到下一个#EXTINF为止,其他标签行跳过
				i++;
				// Consumes the lines after an "#EXTINF" up to the next one; tag lines in between,
				// including any later header tags, are skipped here and never reach the outer
				// loop, and if several URI lines appear the last wins.
				for(; i < arrLen; i++) {
					String tsStr = subStringArr[i];
					if(!tsStr.startsWith("#") && tsStr.trim().length() > 0) {
						// A line starting with "/" is resolved against the scheme and host of url.
						// Anything else not starting with "http" is relative; for a url of
						// "a/b/index.m3u8", "s1.ts" becomes "a/b/s1.ts".
						if(tsStr.startsWith("/")) {
							tsItem.uri = hostRoot(url).concat(tsStr);
						}else if(!tsStr.startsWith("http")) {
							// If url has no '/', lastIndexOf gives -1 and baseUrl is empty, so a
							// relative line is kept unchanged.
							tsItem.uri = baseUrl.concat(tsStr);
						}else {
							tsItem.uri = tsStr;
						}
					}else if(tsStr.startsWith(M3U8_TAG_EXTINF)){
						// Steps back so the outer loop's increment lands on this "#EXTINF" line
						// and starts the next item from it.
						i--;
						break;
					}
				}
				// 添加到列表
				mediaEntity.itemList.add(tsItem);
			}
		}
		
		return mediaEntity;
	}

	/**
	 * <p>功能描述：解析m3u8字符串到M3U8MasterEntity</p>
	 * <p>@param String m3u8Text ：m3u8文本信息</p>
	 * <p>@param String url : m3u8地址</p>
	 * <p>@return M3U8MasterEntity ： 返回主播放文件类</p>
	 */
	public static M3U8MasterEntity parseM3U8MasterEntity(String m3u8Text, String url) {
		String[] subStringArr = m3u8Text.split(M3U8_TAG_LINE_SPLIT_CHAR);
		int arrLen = subStringArr.length;
		// 新建一个主播放文件
		M3U8MasterEntity masterEntity = new M3U8MasterEntity();
		masterEntity.url = url;
		// 获取路径 /
		String baseUrl = url.substring(0, url.lastIndexOf('/')+1);
		// 解析分割后的子串
		for(int i = 0; i < arrLen; i++) {
			// 截取到对应的子串
			String subString = subStringArr[i];
			// 标签→分析片段信息
			if(subString.startsWith(M3U8_TAG_EXT_X_VERSION)) {
				// m3u8版本
				masterEntity.version = Integer.valueOf(subString.substring(M3U8_TAG_EXT_X_VERSION.length()+1));				
			}else if(subString.startsWith(M3U8_TAG_EXT_X_STREAM_INF)) {
				// 主文件条目
				M3U8MasterEntity.M3U8Item item = masterEntity.new M3U8Item();
				// Splits the attributes after "#EXT-X-STREAM-INF:" on commas, so
				// "PROGRAM-ID=1,BANDWIDTH=1280000" sets programId to 1 and bandWidth to 1280000;
				// other attributes are ignored.
				String[] attrStrArr = subString.substring(M3U8_TAG_EXT_X_STREAM_INF.length()+1).split(",");
				for (String attr : attrStrArr) {
					if (attr.startsWith(M3U8_TAG_EXT_X_STREAM_INF_ATTR_PID)) {
						item.programId = Integer.valueOf(attr.substring(M3U8_TAG_EXT_X_STREAM_INF_ATTR_PID.length()+1));
					}else if (attr.startsWith(M3U8_TAG_EXT_X_STREAM_INF_ATTR_BDW)) {
						item.bandWidth = Integer.valueOf(attr.substring(M3U8_TAG_EXT_X_STREAM_INF_ATTR_BDW.length()+1));
					}
				}
				// The line directly after the stream tag is taken as the variant URI, and i is
				// advanced so the outer loop does not scan that line again.
				String m3u8UrlSubString = subStringArr[++i];
				if (m3u8UrlSubString.startsWith("/")) {
					item.uri = hostRoot(url).concat(m3u8UrlSubString);
				} else if (!m3u8UrlSubString.startsWith("http")) {
					// 将相对路径转换为完整路径
					item.uri = baseUrl.concat(m3u8UrlSubString);
				} else {
					item.uri= m3u8UrlSubString;
				}
				// 添加到列表
				masterEntity.itemList.add(item);
			}
		}
		
		return masterEntity;
	}

	// 取出地址的协议和主机部分, 如 "http://host:port"
	private static String hostRoot(String url) {
		// Without "://" there is no host to extract, so an empty string is returned and a
		// root-relative path stays as it is.
		int schemeIdx = url.indexOf("://");
		if (schemeIdx < 0) {
			return "";
		}
		int pathIdx = url.indexOf('/', schemeIdx + 3);
		return pathIdx < 0 ? url : url.substring(0, pathIdx);
	}
	
}

/*
 * Parses the home screen JSON into four sections: top courses, course categories, latest courses
 * and the show entry. convertEntityFromObject runs one private parser per section. Each parser
 * reads its own top-level key and builds a fresh object, and convertEntityFromObject then stores
 * all four in the fields and returns this. The parsers catch JSONException and keep what they
 * built before the failure, so a bad payload yields partial or empty sections instead of an
 * exception. Three public getters create an empty object when their field is null; the category
 * list getter does not.
 */
package com.prilavex.peiyin.net.entity;

import android.util.Log;

import com.prilavex.peiyin.net.util.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeEntity implements IConvertBetweenEntityAndJson,Serializable {

    private static final long serialVersionUID = 1L;
	
	public HomeEntity() {

	}
	
	/**
	 * Lazily creates an empty TopsEntity, so callers get a non-null object even before parsing;
	 * the latest and show getters follow the same pattern.
	 */
	public TopsEntity getTopsEntity() {
		if(topsEntity == null)
			topsEntity = new TopsEntity();
		return topsEntity;
	}

	public void setTopsEntity(TopsEntity topsEntity) {
		this.topsEntity = topsEntity;
	}

	/**
	 * Unlike the other getters, this one returns null until convertEntityFromObject or the setter
	 * has run.
	 */
	public List<CourceCategoryEntity> getCourceCategoryEntitys() {
		return courceCategoryEntitys;
	}

	public void setCourceCategoryEntitys(
			List<CourceCategoryEntity> courceCategoryEntitys) {
		this.courceCategoryEntitys = courceCategoryEntitys;
	}

	public LatestEntity getLatestEntity() {
		if(latestEntity == null) 
			latestEntity = new LatestEntity();
		return latestEntity;
	}

	public void setLatestEntity(LatestEntity latestEntity) {
		this.latestEntity = latestEntity;
	}

	public IShowEntity getiShowEntity() {
		if(iShowEntity == null)
			iShowEntity = new IShowEntity();
		return iShowEntity;
	}

	public void setiShowEntity(IShowEntity iShowEntity) {
		this.iShowEntity = iShowEntity;
	}

	private TopsEntity topsEntity = null;
	private List<CourceCategoryEntity> courceCategoryEntitys = null;
	private LatestEntity latestEntity = null;
	private IShowEntity iShowEntity = null;
	
	@Override
	public JSONObject convertJsonObject() throws JSONException {
		return null;
	}

	@Override
	public Object convertEntityFromObject(JSONObject data) {
		// Needs a non-null data, because every parser calls isNull on it and only JSONException is
		// caught; each call replaces all four sections.
		topsEntity = getTopsEntity(data);
		
		courceCategoryEntitys = getCourceCategoryEntity(data);
		
		latestEntity = getLatestEntity(data);
		
		iShowEntity = getIshowEntity(data);
		
		return this;
	}

	/** get the tops entity */
	private TopsEntity getTopsEntity(JSONObject topsObect) {
		TopsEntity topsEntity = new TopsEntity();
		try {
			// isNull is true both for a missing key and for a JSON null, and in either case
			// courses keeps its default null.
			if(topsObect.isNull("tops")) {
				Log.e("TopsEntity","is tops null!");
			} else {
				List<Course> courses = new ArrayList<Course>();
				JSONArray array = topsObect.getJSONArray("tops");
				
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = array.getJSONObject(i);
					
						Course course = getCourseFromObject(obj);
					
					courses.add(course);
					
				}
				// Assigned only after the whole array parses, so one bad element leaves courses
				// null rather than partly filled.
				topsEntity.courses = courses;
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		return topsEntity;
	}
	
	/**get the course cource entity*/
	private List<CourceCategoryEntity> getCourceCategoryEntity(JSONObject categoriesObject) {
		List<CourceCategoryEntity> courceCategoryEntitys = new ArrayList<CourceCategoryEntity>();
		// A missing or null categories key returns an empty list rather than null.
		if(!categoriesObject.isNull("categories")) {
			try {
				JSONArray cces = categoriesObject.getJSONArray("categories");
				for(int i = 0;i < cces.length(); i++) {
					CourceCategoryEntity ce = new CourceCategoryEntity();
					JSONObject obj = cces.getJSONObject(i);
					ce.id = JsonUtil.getStringFromJson(obj, "id");
					ce.title = JsonUtil.getStringFromJson(obj, "title");
					ce.iconUrl = JsonUtil.getStringFromJson(obj, "icon");
					
					List<Course> courses = new ArrayList<Course>();
					// Each category holds its courses under a nested key that is also named
					// categories. If that key is missing, getJSONArray throws and the outer loop
					// ends, keeping the categories already added but dropping this one.
					JSONArray array = obj.getJSONArray("categories");
					
					for (int j = 0; j < array.length(); j++) {
						JSONObject obj1 = array.getJSONObject(j);
						
							Course course = getCourseFromObject(obj1);
						
						courses.add(course);
					}
					
					ce.courses = courses;
					
					
					courceCategoryEntitys.add(ce);
				}
			} catch(JSONException exception) {
				exception.printStackTrace();
			}
		}
		return courceCategoryEntitys;
	}

	/**get the latest entity*/
	private LatestEntity getLatestEntity(JSONObject latestObject) {
		LatestEntity latestEntity = new LatestEntity();
		try {
			if(!latestObject.isNull("latest")) {
				List<Course> courses = new ArrayList<Course>();
				JSONArray array = latestObject.getJSONArray("latest");
				for(int i = 0; i < array.length(); i++) {
					JSONObject obj = array.getJSONObject(i);
					Course course = new Course();
					// Latest courses are filled by Course itself instead of getCourseFromObject,
					// which the tops and categories use.
					course.convertEntityFromObject(obj,true);
					courses.add(course);
					
				}
				
				latestEntity.courses = courses;
				
			}

		}catch(JSONException ex) {
			ex.printStackTrace();
		}
		return latestEntity;
	}
	
	/**get the ishow entity*/
	private IShowEntity getIshowEntity(JSONObject ishowObject) {
		IShowEntity showEntity = new IShowEntity();
		if(ishowObject.isNull("ishow")){
			Log.e("HomeEntity: ", "iShowEntity is null !");
		} else {
			JSONObject object;
			try {
				// Throws if ishow is not an object, in which case all four fields keep their
				// empty-string defaults.
				object = ishowObject.getJSONObject("ishow");
				showEntity.id = JsonUtil.getStringFromJson(object, "id");
				showEntity.title = JsonUtil.getStringFromJson(object, "title");
				showEntity.iconUrl = JsonUtil.getStringFromJson(object, "icon");
				showEntity.cover = JsonUtil.getStringFromJson(object, "cover");

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return showEntity;
	}
	
	/**
	 * Copies each course field by its JSON key, reading difLevel as an int and editor from
	 * ic_editor; a null object yields a default Course.
	 */
	private Course getCourseFromObject(JSONObject obj) {
        Course course = null;
        if(obj == null) {
            course = new Course();
        } else {
            course = new Course();
            course.id = JsonUtil.getStringFromJson(obj, "id");
            course.uid = JsonUtil.getStringFromJson(obj,"uid");
            course.title = JsonUtil.getStringFromJson(obj,"title");
            course.course_title = JsonUtil.getStringFromJson(obj,"course_title");
            course.nickname = JsonUtil.getStringFromJson(obj,"nickname");
            course.description =  JsonUtil.getStringFromJson(obj,"description");
            course.comments =  JsonUtil.getStringFromJson(obj,"comments");
            course.supports = JsonUtil.getStringFromJson(obj,"supports");
            course.avatar =  JsonUtil.getStringFromJson(obj,"avatar");
            course.video =  JsonUtil.getStringFromJson(obj,"video");
            course.audio =  JsonUtil.getStringFromJson(obj,"audio");
            course.pic = JsonUtil.getStringFromJson(obj,"pic");
            course.subtitleEnglish =  JsonUtil.getStringFromJson(obj,"subtitle_en");
            course.subtitleChinese =  JsonUtil.getStringFromJson(obj,"subtitle_zh");
            course.categoryId =  JsonUtil.getStringFromJson(obj,"category_id");
            course.albumTitle =  JsonUtil.getStringFromJson(obj,"album_title");
            course.views =  JsonUtil.getStringFromJson(obj,"views");
            course.top =  JsonUtil.getStringFromJson(obj,"top");
            course.status =  JsonUtil.getStringFromJson(obj,"status");
            course.createTime =  JsonUtil.getStringFromJson(obj,"create_time");
            course.albumId =  JsonUtil.getStringFromJson(obj,"album_id");
			course.difLevel = JsonUtil.getIntFromJson(obj, "dif_level");
			course.editor = JsonUtil.getStringFromJson(obj, "ic_editor");
        }
        return course;
    }
}

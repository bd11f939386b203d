/*
 * Turns a JSON face-detection result into an array of FaceRect, one for each entry of the face
 * array. Each bound is read from that entry's position object, and the landmark points are
 * optional.
 */
package com.iflytek.speech.util;

import android.graphics.Point;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ParseResult {
	
	/**
	 * 解析人脸结果
	 */
	public static FaceRect[] parseResult(String faceResult){
		// Null or empty input and a nonzero ret both yield null.
		if(TextUtils.isEmpty(faceResult)){
			return null;
		}
		
		FaceRect[] faceRects = null;
		try {
			JSONTokener tokener = new JSONTokener(faceResult);
			JSONObject object = new JSONObject(tokener);
			if(object.optInt("ret") != 0){
				return null;
			}
			
			JSONArray arrayFaces = object.getJSONArray("face");
			faceRects = new FaceRect[arrayFaces.length()];
			for (int i = 0; i < arrayFaces.length(); i++) {
				JSONObject object1 = arrayFaces.getJSONObject(i);
				object1 = object1.getJSONObject("position");
				
				faceRects[i] = new FaceRect();
				faceRects[i].bound.left = object1.getInt("left");
				faceRects[i].bound.top = object1.getInt("top");
				faceRects[i].bound.right = object1.getInt("right");
				faceRects[i].bound.bottom = object1.getInt("bottom");
				
				// 非必选字段
				try {
					// A missing landmark object throws here, and the face keeps its bound without
					// points. A failure partway through leaves the points already set and the
					// later slots null.
					JSONObject arrayPs = arrayFaces.getJSONObject(i).getJSONObject("landmark");

					faceRects[i].point = new Point[arrayPs.length()];
					int j = 0;
					Iterator<String> it = arrayPs.keys();
					while(it.hasNext() && j < faceRects[i].point.length){
						String key = it.next();  
						JSONObject object2 = arrayPs.getJSONObject(key);
						
						faceRects[i].point[j] = new Point();
						faceRects[i].point[j].set(object2.getInt("x"), object2.getInt("y"));
						j++;
					}

					
				} catch (JSONException e) {
					continue;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return faceRects;
	}

}

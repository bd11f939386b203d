/*
 * Parses the show home JSON into a list of slider banners and a list of classes.
 * convertEntityFromObject resets both lists, then walks the array under each key that is present
 * and lets a new Slider or IshowClass fill itself from one element. Both element types are inner
 * classes, so they are created through an enclosing instance, as the loops here do.
 */
package com.prilavex.peiyin.net.entity;

import com.prilavex.peiyin.net.util.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IShowHomeEntity  implements IConvertBetweenEntityAndJson,Serializable {

    private static final long serialVersionUID = 1L;
    public List<Slider> sliders;

    public List<IshowClass> classes;

    @Override
    public JSONObject convertJsonObject() throws JSONException {
        return null;
    }

    @Override
    public Object convertEntityFromObject(JSONObject data) {
        // Both lists are replaced on every call, so missing keys give empty lists rather than
        // null; data must be non-null because isNull is called on it.
        sliders = new ArrayList<Slider>();
        classes = new ArrayList<IshowClass>();
        if (!data.isNull("sliders")) {
            JSONArray array = null;
            try {
                array = data.getJSONArray("sliders");
                // A JSONException partway through ends this loop but keeps the sliders added so
                // far.
                for (int i = 0; i < array.length(); i++) {
                    Slider slider = new Slider();
                    slider.convertEntityFromObject(array.getJSONObject(i));
                    sliders.add(slider);
                }
            }  catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Parsed in its own try block, so a failure among the sliders does not skip the classes.
        if (!data.isNull("classes")) {
            JSONArray array = null;
            try {
                array = data.getJSONArray("classes");
                for (int i = 0; i < array.length(); i++) {
                    IshowClass ishowClass = new IshowClass();
                    ishowClass.convertEntityFromObject(array.getJSONObject(i));
                    classes.add(ishowClass);
                }
            }  catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    /**
     * Fields start as empty strings; the pic key fills picUrl.
     */
    public class Slider implements IConvertBetweenEntityAndJson,Serializable {
        private static final long serialVersionUID = 1L;
        public String title;
        public String href;
        public String picUrl;
        public Slider() {
            title = "";
            href = "";
            picUrl = "";
        }

        @Override
        public JSONObject convertJsonObject() throws JSONException {
            return null;
        }

        @Override
        public Object convertEntityFromObject(JSONObject data) {
            title = JsonUtil.getStringFromJson(data, "title");
            href = JsonUtil.getStringFromJson(data, "href");
            picUrl = JsonUtil.getStringFromJson(data, "pic");
            return this;
        }
    }

    public class IshowClass implements IConvertBetweenEntityAndJson,Serializable {

        private static final long serialVersionUID = 1L;
        public String id;
        public String name;
        public IshowClass() {
            id = "";
            name = "";
        }
        @Override
        public JSONObject convertJsonObject() throws JSONException {
            return null;
        }

        @Override
        public Object convertEntityFromObject(JSONObject data) {
            id = JsonUtil.getStringFromJson(data, "id");
            name = JsonUtil.getStringFromJson(data, "name");
            return null;
        }
    }
}

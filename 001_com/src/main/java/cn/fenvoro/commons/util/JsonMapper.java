package cn.fenvoro.commons.util;

import android.text.TextUtils;

import cn.fenvoro.commons.annotation.JsonProperty;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An simple object and json mapper
 */
public final class JsonMapper {
	
	/**
	 * Put all entries of a map into a json object
	 * @param map the map
	 * @return a json object contains all entries
	 */
	public static JSONObject toJsonObject(Map<String,String> map)
	{
		JSONObject obj = new JSONObject();
		for ( Map.Entry<String, String> entry : map.entrySet() )
		{
			try {
				obj.put(entry.getKey(), entry.getValue());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return obj;
	}
	
	/**
	 * Read all declared properties of an object to a map
	 * If there is a @JsonProperty annotation defined for fields, the name of annotation will be used for map key,
	 * otherwise, use the field name.
	 * @param object the object
	 * @return a map contains all properties
	 */
	public static Map<String,String> toStringMap(Object object)
	{
		Map<String, String> properties = new HashMap<String, String>();
		Field[] declaredFields = object.getClass().getDeclaredFields();
		for (Field f:declaredFields)
		{
			if("this$0".equals((f.getName())))
				continue;
			
			f.setAccessible(true);
			String fieldName;
			try {
				fieldName = f.getName();
				JsonProperty jsProp = f.getAnnotation(JsonProperty.class);
				if(jsProp!=null && !TextUtils.isEmpty(jsProp.value()))
					fieldName = jsProp.value();
					
				Object value = f.get(object);
				String stringValue;
				if(value!=null)
					stringValue = value.toString();
				else
					stringValue = "";
				properties.put(fieldName, stringValue);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		
		return properties;
	}

	/**
	 * Create an entity from a json object
	 * If there is a @JsonProperty annotation defined for fields, the name of annotation will be used for
	 * json ad field mapping, otherwise, use the field name.
	 * @param entityClass the entity class
	 * @param json the json object
	 * @return the entity created
	 */
	private static <T> T createFromJson(Class<T> entityClass, JSONObject json)
	{
		T obj = null;
		try {
			obj = entityClass.newInstance();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}
		return obj == null ? null : fillFromJson( obj, json);
	}
	
	/**
	 * Fill all properties from a json object to an existing entity, including fields of its superclasses
	 * If there is a @JsonProperty annotation defined for fields, the name of annotation will be used for
	 * json ad field mapping, otherwise, use the field name.
	 * @param <T> the entity type
	 * @param entity an exist entity
	 * @param json the json object
	 * @return the entity
	 */
	public static <T> T fillFromJson(T entity, JSONObject json)
	{
		if(json==null || json.length()==0)
			return entity;
		
		List<Field> allFields = new LinkedList<Field>();
		Class<?> cls = entity.getClass();
		do
		{
			Field[] declaredFields = cls.getDeclaredFields();
			for(Field f:declaredFields)
				allFields.add(f);
			cls = cls.getSuperclass();
		}while(!cls.equals(Object.class));
		
		for (Field f:allFields)
		{
			if("this$0".equals(f.getName()))
				continue;
			
			f.setAccessible(true);
			
			try {
				
				String jsonFieldName = f.getName();
				JsonProperty jsProp = f.getAnnotation(JsonProperty.class);
				if(jsProp!=null && !TextUtils.isEmpty(jsProp.value()))
					jsonFieldName = jsProp.value();

				if( json.isNull(jsonFieldName) )
					continue;
				
				Object value = json.get(jsonFieldName);
				if ( value.getClass().equals(f.getType()) || ( value instanceof Boolean && f.getType().equals(boolean.class) ) )
				{
					f.set(entity, value);
					continue;
				}

				// convert the string form of the value to a number or string field
				Class<?> type = f.getType();
				if ( type.equals(Integer.class) || type.equals(int.class) 
						|| type.equals(Float.class) || type.equals(float.class)
						|| type.equals(Double.class) || type.equals(double.class)
						|| type.equals(Byte.class) || type.equals(byte.class)
						|| type.equals(Long.class) || type.equals(long.class)
						|| type.equals(Short.class) || type.equals(short.class)
						|| type.equals(String.class)  )
				{
					Object convertValue = null;
					
					type = f.getType();
					String stringValue = value.toString();
    				if ( type.equals(Integer.class) || type.equals(int.class) )
					{
						convertValue = TextUtils.isEmpty(stringValue)? Integer.valueOf(0):Integer.valueOf(stringValue);
					}
					else if ( type.equals(Float.class) || type.equals(float.class) )
					{
    					convertValue = TextUtils.isEmpty(stringValue)? Float.valueOf(0):Float.valueOf(stringValue);
					}
					else if ( type.equals(Double.class) || type.equals(double.class) )
					{
    					convertValue = TextUtils.isEmpty(stringValue)? Double.valueOf(0):Double.valueOf(stringValue);
					}
					else if ( type.equals(Byte.class) || type.equals(byte.class) )
					{
    					convertValue = TextUtils.isEmpty(stringValue)? Byte.valueOf((byte) 0):Byte.valueOf(stringValue);
					}
					else if ( type.equals(Long.class) || type.equals(long.class) )
					{
    					convertValue = TextUtils.isEmpty(stringValue)? Long.valueOf(0):Long.valueOf(stringValue);
					}
					else if ( type.equals(Short.class) || type.equals(short.class) )
					{
    					convertValue = TextUtils.isEmpty(stringValue)? Short.valueOf((short) 0):Short.valueOf(stringValue);
					}
					else // string
					{
						convertValue = stringValue;
					}

    				f.set(entity, convertValue);
					
				}
				else if ( value instanceof JSONArray )
				{
					JSONArray jsArray = (JSONArray) value;
					@SuppressWarnings("unchecked")
					Class<T> ft = (Class<T>) GenericTypes.findTypeArgument(f.getGenericType(), List.class, 0);
					List<T> objList = new ArrayList<T>();
					for (int i=0; i<jsArray.length(); ++i)
					{
						objList.add( createFromJson(ft, jsArray.getJSONObject(i)) );
					}
					
					f.set(entity, objList);
				}
				else if ( value instanceof JSONObject )
				{
					f.set(entity, createFromJson( f.getType(), (JSONObject)value ));
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return entity;
	}
}

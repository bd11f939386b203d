/*
 * Turns one JSON object into a SentenceResult.Detail for Gson. The six integer fields fall back to
 * 0 and the text falls back to "" when their keys are absent. "phone" becomes a list only when it
 * is an array, and each element is passed back to the Gson context, so whatever adapter is
 * registered for Phone applies.
 */
package com.fz.lib.lib_grade.chisheng.response;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DetailDeserializer implements JsonDeserializer<SentenceResult.Detail> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public SentenceResult.Detail deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // When PatchProxy reports the call as supported, its result replaces the whole body below.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{json, typeOfT, context}, this, changeQuickRedirect, false, 236,
                new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, SentenceResult.Detail.class);
        if (patchResult.isSupported) {
            return (SentenceResult.Detail) patchResult.result;
        }
        // Throws IllegalStateException if the element is not a JSON object.
        JsonObject jsonObject = json.getAsJsonObject();
        SentenceResult.Detail detail = new SentenceResult.Detail();
        // The null checks catch only missing keys; a key present with a JSON null value yields
        // JsonNull, whose getAsInt throws.
        detail.type = jsonObject.get("type") != null ? jsonObject.get("type").getAsInt() : 0;
        detail.dur = jsonObject.get("dur") != null ? jsonObject.get("dur").getAsInt() : 0;
        detail.end = jsonObject.get("end") != null ? jsonObject.get("end").getAsInt() : 0;
        detail.fluency = jsonObject.get("fluency") != null ? jsonObject.get("fluency").getAsInt() : 0;
        detail.score = jsonObject.get("score") != null ? jsonObject.get("score").getAsInt() : 0;
        detail.start = jsonObject.get("start") != null ? jsonObject.get("start").getAsInt() : 0;
        // The source key is "char", and its value is stored in the text field.
        detail.text = jsonObject.get("char") != null ? jsonObject.get("char").getAsString() : "";
        if (jsonObject.get("phone") != null) {
            // An object-valued "phone" is treated like a missing one, so callers must expect phone
            // to be null.
            if (jsonObject.get("phone").isJsonObject()) {
                detail.phone = null;
            } else {
                List<SentenceResult.Detail.Phone> phones = new ArrayList<>();
                // A primitive "phone" value makes getAsJsonArray throw IllegalStateException.
                for (JsonElement jsonElement : jsonObject.get("phone").getAsJsonArray()) {
                    phones.add(context.deserialize(jsonElement, SentenceResult.Detail.Phone.class));
                }
                detail.phone = phones;
            }
        } else {
            detail.phone = null;
        }
        return detail;
    }
}

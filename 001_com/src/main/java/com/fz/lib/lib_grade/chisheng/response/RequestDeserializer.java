/*
 * Builds a Response.Params.Request from JSON by reading coreType, an optional textMode and
 * refText. refText is flattened to one string whether it arrives as a plain string or as an object
 * carrying "lm" text or a "wordlist" array.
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

public class RequestDeserializer implements JsonDeserializer<Response.Params.Request> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Response.Params.Request deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{json, typeOfT, context}, this, changeQuickRedirect, false, 238,
                new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, Response.Params.Request.class);
        if (patchResult.isSupported) {
            return (Response.Params.Request) patchResult.result;
        }
        Response.Params.Request request = new Response.Params.Request();
        JsonObject jsonObject = json.getAsJsonObject();
        // coreType and refText are required: if either key is absent, get returns null and the
        // chained call throws NullPointerException.
        request.coreType = jsonObject.get("coreType").getAsString();
        // Without textMode the field keeps its default value.
        if (jsonObject.get("textMode") != null) {
            request.textMode = jsonObject.get("textMode").getAsInt();
        }
        if (jsonObject.get("refText").isJsonObject()) {
            JsonObject refText = jsonObject.get("refText").getAsJsonObject();
            // "lm" wins over "wordlist"; when the object has neither, refText is left unset.
            if (refText.get("lm") != null) {
                request.refText = refText.get("lm").getAsString();
            } else if (refText.get("wordlist") != null) {
                try {
                    // Only the first entry's word is kept, so a wordlist of
                    // [{"word":"apple"},{"word":"pear"}] gives "apple"; an empty array or a
                    // missing or mistyped word lands in the catch and gives an empty string.
                    request.refText  = refText.get("wordlist").getAsJsonArray().get(0).getAsJsonObject().get("word").getAsString();
                } catch (Exception e) {
                    request.refText = "";
                }

            }
        } else {
            request.refText = jsonObject.get("refText").getAsString();
        }
        return request;
    }
}

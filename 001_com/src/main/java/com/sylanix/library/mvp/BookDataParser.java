/*
 * Turns a JSON array string into a list of BookDataWrapper groups, each holding its cid, sid and
 * level plus a list of BookData rows. Parsing is a nested loop: the outer loop walks the groups,
 * and the inner loop walks each group's rows array, copying fields by name.
 */
package com.sylanix.library.mvp;

import com.sylanix.library.mvp.libraryentrance.data.BookData;
import com.sylanix.library.mvp.libraryentrance.data.BookDataWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookDataParser {
    /**
     * Throws JSONException if the text is not a JSON array or an element is not an object. Absent
     * string fields do not throw, because optString supplies a default.
     */
    public static List<BookDataWrapper> parseBookList(String jsonStr) throws JSONException {
        List<BookDataWrapper> bookDataWrapperList = new ArrayList<>();

        JSONArray dataJsonArray = new JSONArray(jsonStr);
        // Output order matches input order, and an empty array yields an empty list.
        for (int i = 0; i < dataJsonArray.length(); i++) {
            JSONObject bookDataJsonObj = dataJsonArray.getJSONObject(i);
            BookDataWrapper bookDataWrapper = new BookDataWrapper();
            bookDataWrapper.cid = bookDataJsonObj.optString("cid");
            bookDataWrapper.sid = bookDataJsonObj.optString("sid");
            bookDataWrapper.level = bookDataJsonObj.optString("level");

            // Each group gets its own row list, built fresh on every outer pass.
            List<BookData> rows = new ArrayList<>();
            JSONArray rowsJsonArray = bookDataJsonObj.optJSONArray("rows");
            for (int j = 0; j < rowsJsonArray.length(); j++) {
                JSONObject rowsJsonObject = rowsJsonArray.getJSONObject(j);
                BookData rowsData = new BookData();
                rowsData.id = rowsJsonObject.optString("id");
                rowsData.cid = rowsJsonObject.optString("cid");
                rowsData.cat_name = rowsJsonObject.optString("cat_name");
                rowsData.sid = rowsJsonObject.optString("sid");
                rowsData.scene = rowsJsonObject.optString("scene");
                rowsData.book_name = rowsJsonObject.optString("book_name");
                rowsData.words_num = rowsJsonObject.optString("words_num");
                rowsData.pic = rowsJsonObject.optString("pic");
                rowsData.orientation = rowsJsonObject.optString("orientation");
                rowsData.guest_readable = rowsJsonObject.optString("guest_readable");
                rows.add(rowsData);
            }
            bookDataWrapper.rows = rows;
            bookDataWrapperList.add(bookDataWrapper);
        }

        return bookDataWrapperList;
    }
}

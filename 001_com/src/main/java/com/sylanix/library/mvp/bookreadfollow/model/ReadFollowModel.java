/*
 * Data access for the read-along feature: it reads files stored under the book's local folder and
 * sends scores or a pass result to BookApi through the inherited client, applying
 * RxSchedulers.applySchedulers to each request.
 */
package com.sylanix.library.mvp.bookreadfollow.model;

import android.content.Context;

import com.sylanix.businesslib.data.ApiResponse;
import com.sylanix.lib_common.data.net.HttpClient2;
import com.sylanix.lib_common.net.rx.RxSchedulers;
import com.sylanix.lib_common.base.HttpClientHolder;
import com.sylanix.lib_common.utils.FileUtils2;
import com.sylanix.library.mvp.BookApi;
import com.sylanix.library.mvp.bookreadfollow.PageScore;

import io.reactivex.Flowable;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

public class ReadFollowModel extends HttpClientHolder {

    public String readFile(Context context, String bookId, String fileName) throws FileNotFoundException {
        String filePath = FileUtils2.getBookFilePath(context, bookId) + "/" + fileName;
        return FileUtils2.readFileText(new File(filePath));
    }

    //提交评分
    public Flowable<ApiResponse<Map<String, String>>> submitScores(String bookId, String chapterId, String taskId, PageScore[] scores) {
        // Builds two parallel comma-separated lists in array order, one of scores and one of
        // uploaded paths. A null entry contributes "0" and a single space, so positions stay
        // aligned. For [score 80 with path p1, null] the lists are "80,0" and "p1, ".
        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        for (PageScore score : scores) {
            if (score != null) {
                sb1.append(score.score).append(",");
                sb2.append(score.qiniuPath).append(",");
            } else {
                sb1.append("0").append(",");
                sb2.append(" ").append(",");
            }
        }
        // Strips the trailing comma. The array must be non-empty, since deleteCharAt(-1) would
        // throw StringIndexOutOfBoundsException.
        sb1.deleteCharAt(sb1.length() - 1);
        sb2.deleteCharAt(sb2.length() - 1);
        return getClient().create(BookApi.class).addScore(bookId, chapterId, taskId, sb1.toString(), sb2.toString(), "2").compose(RxSchedulers.applySchedulers());
    }

    public Flowable<ApiResponse<Map<String, String>>> submitResult(String bookId, String chapterId, String taskId, String model) {
        return getClient().create(BookApi.class).submitPass(bookId, chapterId, taskId, model).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public HttpClient2 getClient() {
        return client;
    }

}

/*
 * Reads the asset _expression_cn as UTF-8 and returns its lines in order, one entry per line; an
 * empty file gives an empty list.
 */
package com.prilavex.peiyin.emoji;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class EmojiFileUtil {
	
	public static List<String> getEmojiFile(Context context){
		InputStream in = null;
		try {
			List<String> list =  new ArrayList<String>();
			in = context.getResources().getAssets().open("_expression_cn");
			BufferedReader br = new BufferedReader(new InputStreamReader(in,"UTF-8"));
			String str = null;
			while ((str = br.readLine()) != null) {
			      list.add(str);
			}
			return list ;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Reached only after an IOException, so callers get null rather than a partial list.
		return null ;
	}
	
	
}

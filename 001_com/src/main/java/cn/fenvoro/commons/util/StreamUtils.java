package cn.fenvoro.commons.util;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Utility methods for stream processing
 */
public final class StreamUtils {
	
	/**
	 * Read a stream completely to a string
	 * @param stream stream 
	 * @param encoding string encoding
	 * @return the string result
	 * @throws IOException if any I/O error occurs
	 */
	public static String readStream(InputStream stream, String encoding) throws IOException
	{
		if (TextUtils.isEmpty(encoding))	
			encoding = "UTF-8";
		
		InputStream in = (stream instanceof BufferedInputStream) ? stream : new BufferedInputStream(stream);
		Reader reader = new InputStreamReader(in, encoding);
		StringBuilder sb = new StringBuilder();
		char[] buffer = new char[1024];
		int n;
		while ( (n = reader.read(buffer)) >= 0 ) {
			sb.append(buffer, 0, n);
		}
		
		return sb.toString();
	}
}

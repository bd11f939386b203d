/*
 * Sends a body by HTTP POST and returns the response text. With encryptEnabled set, the body is
 * sent as hex-encoded ciphertext from DesCodec under a custom content type, and the reply is
 * decrypted the same way. Any status other than 200 raises ErrorCodeException carrying the code
 * and message.
 */
package cn.fenvoro.wxpay;

import cn.fenvoro.commons.crypto.DesCodec;
import cn.fenvoro.commons.util.StreamUtils;
import cn.fenvoro.error.ErrorCodeException;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class HttpPostClient {

	private static boolean encryptEnabled = true;
	private static String contentType = "text/x-secret-text";

	public static String post(String url, String jsonStr)
			throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
	{
		URL httpUrl = new URL(url);
		HttpURLConnection urlConnection = (HttpURLConnection) httpUrl.openConnection();
		urlConnection.setRequestMethod("POST");

		// Headers and setDoOutput must be set before getOutputStream opens the connection, or the
		// connection rejects them.
		if (!encryptEnabled) {
			urlConnection.setRequestProperty("Content-type", "application/json");
			urlConnection.setRequestProperty("Accept", "application/json");
		} else {
			urlConnection.setRequestProperty("Content-type", contentType);
			urlConnection.setRequestProperty("Accept", contentType);
		}

		urlConnection.setDoOutput(true);
		urlConnection.setDoInput(true);
		PrintWriter out = null;
		try {
		// PrintWriter encodes with the platform default charset; the hex text produced under
		// encryption is ASCII only.
		out = new PrintWriter( urlConnection.getOutputStream() );
		if (encryptEnabled) {
			jsonStr = DesCodec.encryptToHex(jsonStr, Charset.forName("UTF-8"));
		}
		out.write(jsonStr);
		// PrintWriter buffers, so flushing before getResponseCode makes sure the whole body is
		// sent first.
		out.flush();
		
		int code = urlConnection.getResponseCode();
		if( HttpURLConnection.HTTP_OK!=code )
			throw new ErrorCodeException(code, urlConnection.getResponseMessage());
		String retString = StreamUtils.readStream(urlConnection.getInputStream(), "utf-8");
		if (encryptEnabled)
			retString = DesCodec.decryptFromHex(retString, Charset.forName("UTF-8"));

		return retString;
		} finally {
			if (out != null)
				out.close();
			urlConnection.disconnect();
		}
	}
}

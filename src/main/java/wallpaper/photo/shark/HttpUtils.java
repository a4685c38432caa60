/*
 * Performs a GET request and reads the whole response body as text, retrying recursively up to
 * count more times while the body is blank. A failure while connecting returns an empty string,
 * and any later failure returns "-1".
 */
package wallpaper.photo.shark;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpUtils
{
	static String fetchUrl(String url, int count) throws IOException
	{
		StringBuffer stringBuffer = new StringBuffer("");
		int charCount = 0;
		String buffer = null;
		try
		{
			HttpURLConnection connection;
			try
			{
				URL uurl = new URL(url);
				connection=(HttpURLConnection) uurl.openConnection();
				connection.setRequestMethod("GET");
				connection.setDoInput(true);
				connection.setDoOutput(false);
				connection.connect();
			}
			catch (IOException e)
			{
				DebugLog.logWithTag("IOException : ", e.toString());
				return "";
			}
			// getInputStream throws for HTTP error statuses, and the outer catch turns that into
			// "-1".
			BufferedReader bufferReader =new BufferedReader(new InputStreamReader(connection.getInputStream()));
			try
			{
				char[] buff = new char[1000];
				// Reads 1000-character chunks until read returns -1 at end of stream.
				while((charCount = bufferReader.read(buff))>0)
					stringBuffer.append(new String(buff, 0,charCount));
			}
			finally
			{
				bufferReader.close();
			}

			buffer = stringBuffer.toString();
			// Retry while the response is empty and attempts remain.
			if(count > 0 && (null==buffer || buffer.trim().equals(""))){
				// Each retry is a new request; with count 2 there are at most three, and the last
				// body is returned even if blank.
				buffer = fetchUrl(url,count - 1);
			}
		}
		catch(Exception ex)
		{
			DebugLog.log("HTTP Process Error 2 :" + ex.toString());
			buffer= "-1";
		}
		return buffer;		
	}
}

/*
 * Builds JSON request bodies that put a payload under the key "req": a list of strings becomes an
 * array, and a package name becomes an object.
 */
package wallpaper.photo.shark;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {		

	public static String buildEmailRequest(ArrayList<String> arrayList)
	{
		JSONObject jsonObj = new JSONObject();
		try
		{
		JSONArray  labelsarray  = new JSONArray();
		// An empty list yields {"req":[]}; a null list throws inside the try, so the result is
		// just {}.
		for (int i = 0; i < arrayList.size(); i++) {
			labelsarray.put(arrayList.get(i));
		}
		jsonObj.put("req", labelsarray);
		}
		catch(Exception ex)
		{
			DebugLog.log("Error in emailRequest() :" + ex.toString());
		}

		// Nothing is logged unless DebugLog is enabled.
		DebugLog.log("emailRequest() :  " + jsonObj.toString());

		return jsonObj.toString();

	}
	
	public static String buildPackageRequest(String packageName)
	{
		JSONObject jsonObj = new JSONObject();
		try 
		{	
			 JSONObject  json  = new JSONObject(); 
			 json.put("PackageNAme",packageName);
			 jsonObj.put("req", json);
		}
	      
		catch (Exception e) {
		}
		return jsonObj.toString();
		
	}
}

/*
 * Downloads the image at UPDATE_IMG_URL whenever the server's version string changes. CheckUpdate
 * posts to UPDATE_IMG_VERSION_URL, joins the reply lines and reads the "version" field. It
 * compares that value with the "version" stored in the "userInfo" preferences. When they differ,
 * it calls Update, which writes the image to MAIN_BACK_FILE, and then stores the new version. Both
 * network calls block.
 */
package com.evveza.m;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateManage {
    private Context context;
    /**
     * Holds the last version read from the server, and only CheckUpdate sets it.
     */
    private String version;
	public UpdateManage(Context context){
		this.context=context;
	}
    //返回检查结果  true已更新  false未更新
	public boolean CheckUpdate() {
		boolean result=false;
		HttpClient httpClient = new DefaultHttpClient();
		StringBuilder sb=new StringBuilder();
		HttpPost httpPost = new HttpPost(MyConfig.UPDATE_IMG_VERSION_URL);
			try {
				HttpResponse response = httpClient.execute(httpPost);
				BufferedReader bf=new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
				String str=bf.readLine();
				while(str!=null){
					sb.append(str);
					str=bf.readLine();
				}
				System.out.println("sb: "+sb);
				JSONObject jobj = new JSONObject(sb.toString());
				version=jobj.getString("version");
				SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
				// A missing stored value counts as "1.0", so a server "1.1" triggers a download
				// and a server "1.0" does not.
				if(!sp.getString("version", "1.0").equals(version)){
					Update();
					// Stored after Update returns, so a failed download skips this line and
					// returns false, and the next check tries again.
					sp.edit().putString("version", version).commit();
					System.out.println(sp.getString("version", "no"));
					result=true;
				}	
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return result;
	}
	private void Update() throws IOException{
		HttpResponse response = new DefaultHttpClient().execute(new HttpGet(MyConfig.UPDATE_IMG_URL));
		File file=new File(MyConfig.MAIN_BACK_FILE);
		// Creates the parent directories first, since FileOutputStream fails when they do not
		// exist.
		file.getParentFile().mkdirs();
		FileOutputStream out=new FileOutputStream(file);
		response.getEntity().writeTo(out);
		out.close();
	}
}

/*
 * Makes blocking HTTP requests and returns the response body as one string, or null on failure.
 * post sends a POST with no body through Commons HttpClient, with no retries and 10-second connect
 * and socket timeouts, and reads the body through readStream, which strips byte order marks. get
 * uses HttpURLConnection with the same timeouts and reads the body inline without that stripping.
 * Both decode UTF-8, join lines with no separator, and release their connection in a finally
 * block.
 */
package com.bratevel.ichami.net;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHelper {
	private final static String TAG=HttpHelper.class.getCanonicalName();
	
	private static String readStream(InputStream is) {
		if (is==null) return null;
		String result=null;
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			// strip the UTF-8 byte order mark
			result = sb.toString().replace("\ufeff", "");
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (is!=null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}
	
	/**
	 * The body is read only when client.executeMethod(post) returns 200. Any other value or any
	 * exception gives null, and post.releaseConnection() runs on every path.
	 */
	public static String post(String url) {
		String result = null;
		HttpClient client=null;
		PostMethod post=null;
		try {
			client=new HttpClient();
			client.getParams().setCookiePolicy("compatibility");
			// DefaultHttpMethodRetryHandler(0, false) allows zero retries and never retries a
			// request already sent, so the first failure ends the call.
			client.getParams().setParameter("http.method.retry-handler", new DefaultHttpMethodRetryHandler(0, false));
			client.getHttpConnectionManager().getParams().setConnectionTimeout(10*1000);
			client.getHttpConnectionManager().getParams().setSoTimeout(10*1000);
			client.getParams().setContentCharset("UTF-8");
			post = new PostMethod(url);
			post.getParams().makeLenient();
			// The Host header is fixed rather than taken from url, so the server always sees this
			// name whatever host the URL holds.
			post.setRequestHeader("Host", "www.newsstand.example");
			post.setRequestHeader("Connection", "Keep-Alive");
			if (client.executeMethod(post) == 200) {
				InputStream is = post.getResponseBodyAsStream();
				result = readStream(is);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(post!=null){
				post.releaseConnection();
			}
		}
		return result;
	}

	public static String get(String urlStr){
		HttpURLConnection conn=null;
		String result=null;
		try {
			URL url=new URL(urlStr);
			Log.i("Net", urlStr);
			conn=(HttpURLConnection)url.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(10*1000);
			conn.setReadTimeout(10*1000);
			conn.setRequestProperty("User-Agent","NetFox");
			// A range from byte 0 asks for the whole body; a server that honours it may answer 206
			// instead of 200, and getInputStream accepts either.
			conn.setRequestProperty("RANGE", "bytes=" + 0 + "-");
			
			// getInputStream throws on a 4xx or 5xx status, which lands in the catch and returns
			// null.
			InputStream is=conn.getInputStream();
			StringBuffer sb=new StringBuffer();
			String line="";
			BufferedReader reader=new BufferedReader(new InputStreamReader(is,"UTF-8"));
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			is.close();
			
			result=sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(conn!=null){
				conn.disconnect();
			}
		}
		return result;
	}
	
}

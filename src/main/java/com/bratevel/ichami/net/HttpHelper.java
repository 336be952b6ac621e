package com.bratevel.ichami.net;

import a.a.a.a.k;
import a.a.a.a.p;
import a.a.a.a.c.d;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Every method here catches its own exceptions and returns null instead of throwing.
 */
public class HttpHelper {
	private final static String TAG=HttpHelper.class.getCanonicalName();
	
	/**
	 * Reads the whole stream as UTF-8 and always closes it. It returns null for a null stream or
	 * on a read error.
	 */
	private static String readStream(InputStream is) {
		if (is==null) return null;
		String result=null;
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			StringBuilder sb = new StringBuilder();
			String line = null;
			// readLine drops line terminators, so a multi-line body comes back as one joined line.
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
	 * The body is read only when client.a(post) returns 200. Any other value or any exception
	 * gives null, and post.p() runs on every path.
	 */
	public static String post(String url) {
		String result = null;
		p client=null;
		d post=null;
		try {
			client=new p();
			client.c().g("compatibility");
			client.c().a("http.method.retry-handler", new k((byte) 0));
			client.b().a().i();
			client.b().a().c();
			client.c().f("UTF-8");
			post = new d(url);
			post.j().k();
			post.a("Host", "www.newsstand.example");
			post.a("Connection", "Keep-Alive");
			if (client.a(post) == 200) {
				InputStream is = post.h();
				result = readStream(is);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(post!=null){
				post.p();
			}
		}
		return result;
	}

	/**
	 * Returns the body as one line-joined string, or null on any failure.
	 */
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
			// "bytes=0-" asks for the range starting at the first byte, so the whole body.
			conn.setRequestProperty("RANGE", "bytes=" + 0 + "-");
			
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

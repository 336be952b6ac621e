/*
 * Stand-in for the Sina Weibo SDK, which no registry serves: only the members this app calls,
 * under the names it calls them. The statuses API: posts a status, with a picture or without, to the
 * Weibo API, whose base address is the system property weibo.api.
 */
package com.sina.weibo.sdk.net;

import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.a.a_2;
import com.sina.weibo.sdk.b.c;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class h {
	private final a_2 token;

	public h(a_2 token) {
		this.token = token;
	}

	/** Posts the status text. */
	public void a(String text, g listener) {
		try {
			send("/2/statuses/update.json", token, "application/x-www-form-urlencoded",
					("status=" + URLEncoder.encode(text, "UTF-8")).getBytes("UTF-8"), listener);
		} catch (IOException e) {
			listener.a(e);
		}
	}

	/** Posts the status text with the picture file. */
	public void a(String text, String imagePath, g listener) {
		try {
			String boundary = "----weibo" + System.currentTimeMillis();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"status\"\r\n\r\n" + text
					+ "\r\n--" + boundary + "\r\nContent-Disposition: form-data; name=\"pic\"; filename=\"pic.png\"\r\n"
					+ "Content-Type: image/png\r\n\r\n").getBytes("UTF-8"));
			body.write(Files.readAllBytes(Paths.get(imagePath)));
			body.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
			send("/2/statuses/upload.json", token, "multipart/form-data; boundary=" + boundary,
					body.toByteArray(), listener);
		} catch (IOException e) {
			listener.a(e);
		}
	}

	/**
	 * POSTs the body to the API path with the token, off the main thread, and answers on the main
	 * thread.
	 */
	public static void send(final String path, final a_2 token, final String contentType, final byte[] body,
			final g listener) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				try {
					String base = System.getProperty("weibo.api", "https://api.weibo.com");
					String query = token.b() == null ? "" : "?access_token=" + URLEncoder.encode(token.b(), "UTF-8");
					HttpURLConnection conn = (HttpURLConnection) new URL(base + path + query).openConnection();
					conn.setConnectTimeout(10 * 1000);
					conn.setReadTimeout(10 * 1000);
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", contentType);
					OutputStream out = conn.getOutputStream();
					out.write(body);
					out.close();
					final int status = conn.getResponseCode();
					InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
					final String answer = in == null ? "" : new String(in.readAllBytes(), "UTF-8");
					conn.disconnect();
					main.post(new Runnable() {
						public void run() {
							if (status < 400) {
								listener.a(answer);
							} else {
								listener.a(new c(status, answer));
							}
						}
					});
				} catch (final IOException e) {
					main.post(new Runnable() {
						public void run() {
							listener.a(e);
						}
					});
				}
			}
		}).start();
	}
}

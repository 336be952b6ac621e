/*
 * Stand-in for afinal's image loader (FinalBitmap), which no registry serves: only the members
 * this app calls, under the names it calls them. It fetches an image over HTTP off the main
 * thread, keeps it in the disk cache folder and sets it on the view on the main thread.
 */
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class b_2 {
	private static final ExecutorService loader = Executors.newFixedThreadPool(2);
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/** the URL each view was last given: the app keeps its own tags on the views */
	private final Map<ImageView, String> wanted = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private String cacheFolder;

	/** The loader for this app. */
	public static b_2 a(Context context) {
		return new b_2();
	}

	/** Sets the disk cache folder; null keeps no disk cache. */
	public void a(String folder) {
		cacheFolder = folder;
	}

	public void a(ImageView view, String url) {
		a(view, url, null);
	}

	/** Shows the loading bitmap, if given, until the image has arrived. */
	public void a(final ImageView view, final String url, Bitmap loading) {
		if (loading != null) {
			view.setImageBitmap(loading);
		}
		wanted.put(view, url);
		loader.execute(new Runnable() {
			public void run() {
				final Bitmap bitmap = b(url);
				mainHandler.post(new Runnable() {
					public void run() {
						// a recycled view may have been given another URL meanwhile
						if (bitmap != null && url.equals(wanted.get(view))) {
							view.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	/** The image for the URL from the cache folder, fetched first when it is not there; null when it can't be had. */
	public Bitmap b(String url) {
		if (url == null || url.length() == 0) {
			return null;
		}
		try {
			File cached = cacheFolder == null ? null
					: new File(cacheFolder, Integer.toHexString(url.hashCode()));
			byte[] data;
			if (cached != null && cached.exists()) {
				data = Files.readAllBytes(cached.toPath());
			} else {
				data = fetch(url);
				if (cached != null) {
					cached.getParentFile().mkdirs();
					FileOutputStream out = new FileOutputStream(cached);
					out.write(data);
					out.close();
				}
			}
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	private static byte[] fetch(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10 * 1000);
		conn.setReadTimeout(10 * 1000);
		try {
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		} finally {
			conn.disconnect();
		}
	}
}

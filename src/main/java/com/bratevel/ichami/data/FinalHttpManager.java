/*
 * configure builds the shared static finalHttp from a context and passes it the cache path;
 * finalHttp stays null until configure runs.
 */
package com.bratevel.ichami.data;

import android.content.Context;

import net.tsz.afinal.b_2;

public final class FinalHttpManager {	
	public static b_2 finalHttp = null;
	
	public static void configure(Context context, String cachePath) {
		finalHttp = b_2.a(context);
		finalHttp.a(cachePath);
	}
}

/*
 * Runs tasks on one shared static pool. The SynchronousQueue holds nothing, so each task goes
 * straight to a thread: a new one while fewer than five run, then an idle or new one up to
 * Integer.MAX_VALUE. Idle threads beyond five end after 30 seconds.
 */
package com.bratevel.ichami.net;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {	
	public static Map cache = new HashMap();
	
	private static final SynchronousQueue queue 
								= new SynchronousQueue();
	private static final ThreadPoolExecutor executor 
								= new ThreadPoolExecutor(5, Integer.MAX_VALUE, 30, TimeUnit.SECONDS, queue, new TaskPoolPolicy());
	
	public static void execute(Runnable task) {
		executor.execute(task);
	}
}

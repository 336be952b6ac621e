package com.bratevel.ichami.net;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * A rejected task runs on the thread that submitted it, unless the pool is shut down.
 */
final class TaskPoolPolicy extends ThreadPoolExecutor.CallerRunsPolicy {
}

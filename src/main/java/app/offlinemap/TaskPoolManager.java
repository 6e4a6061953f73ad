/*
 * Tracks tasks submitted to an executor in a map from task to its Future, so that a task is not
 * submitted twice and can be cancelled later. addTask skips tasks already present, sets the shared
 * default listener, submits the task and records the Future. removeTask drops the entry and can
 * cancel it. destroy cancels every tracked Future and shuts the executor down. addTask does
 * nothing while executor is null or shut down.
 */
package app.offlinemap;

import com.amap.api.mapcore.util.o000O0o_2;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class TaskPoolManager {
	public ConcurrentHashMap<ThreadTask, Future<?>> futures = new ConcurrentHashMap<ThreadTask, Future<?>>();
	public ThreadTask.TaskListener defaultCallback = new ThreadTask.TaskListener() {};
	public ThreadPoolExecutor executor;

	/**
	 * 添加任务
	 */
	public final synchronized void addTask(ThreadTask task) {
		Future<?> future = null;
		boolean contains = false;

		synchronized (this) {
			try {
				contains = futures.containsKey(task);
			} catch (Throwable e) {
				o000O0o_2.OooO0o(e, "TPool", "contain");
				e.printStackTrace();
				contains = false;
			}
		}
		// A task already in the map counts as a duplicate, judged by ThreadTask's equals and
		// hashCode.
		if (contains) {
			return;
		}
		if (executor != null && !executor.isShutdown()) {
			// The listener is set before submit, so it is in place when the task starts.
			task.listener = defaultCallback;
			try {
				future = executor.submit(task);
			} catch (RejectedExecutionException e) {
				o000O0o_2.OooO0o(e, "TPool", "addTask");
				return;
			}
			if (future == null) {
				return;
			}
			synchronized (this) {
				try {
					futures.put(task, future);
				} catch (Throwable e) {
					o000O0o_2.OooO0o(e, "TPool", "addQueue");
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 删除任务
	 */
	public final synchronized void removeTask(ThreadTask task, boolean force) {
		try {
			Future<?> future = futures.remove(task);
			// Without force the task keeps running and only its tracking ends; cancel(true) also
			// interrupts a running task.
			if (force && future != null) {
				future.cancel(true);
			}
		} catch (Throwable e) {
			o000O0o_2.OooO0o(e, "TPool", "removeQueue");
			e.printStackTrace();
		}
	}

	/**
	 * 销毁
	 */
	public final void destroy() {
		try {
			Iterator<Map.Entry<ThreadTask, Future<?>>> it = futures.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<ThreadTask, Future<?>> task = it.next();
				ThreadTask run = task.getKey();
				Future<?> future = futures.get(run);
				if (future != null) {
					try {
						future.cancel(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// After all futures are cancelled the map is emptied, and shutdown then refuses new
			// work.
			futures.clear();
		} catch (Throwable e) {
			o000O0o_2.OooO0o(e, "TPool", "destroy");
			e.printStackTrace();
		}
		if (executor != null) {
			executor.shutdown();
		}
	}
}

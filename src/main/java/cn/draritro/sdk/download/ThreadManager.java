package cn.draritro.sdk.download;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池（不限数量）
 */
public class ThreadManager {

	private static ThreadManager instance;
	private ExecutorService pool = Executors.newCachedThreadPool();

	public static synchronized ThreadManager getInstance() {
		if (instance == null) {
			instance = new ThreadManager();
		}
		return instance;
	}

	public void execute(Runnable runnable) {
		pool.execute(runnable);
	}
}

/*
 * Provides a shared cached thread pool and a queue whose tasks run one at a time, in insertion
 * order, on a pool thread.
 */
package cn.draritro.control.login;

import cn.draritro.commonsdk.util.Logger;

import java.util.Timer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Simplistic task execution.<br>
 * Uses a default implementation of ExecutorService.<br>
 */
public class TaskExecutor {
	private ExecutorService executor;
	private Timer timer;
	private SerialTaskQueue queue;
	private static TaskExecutor instance;

	public TaskExecutor() {
		this.executor = Executors.newCachedThreadPool();
		this.timer = new Timer();
		this.queue = new SerialTaskQueue();
	}

	public static synchronized TaskExecutor getInstance() {
		if (instance == null) {
			instance = new TaskExecutor();
		} 
		return instance;
	}
	
	public void execute(Runnable task) {
		if (task != null) {
			this.executor.execute(task);
		}
	}
	
	class SerialTaskQueue extends ConcurrentLinkedQueue<Runnable> {

		private SerialTaskQueue() {
		}
		
		public synchronized boolean enqueue(Runnable task) {
			super.add(task);
			
			Logger.d("网络任务队列的个数--> "+size());
			
			// A drain starts only if the queue was empty before this add; adding to a queue of two
			// leaves the task to the running drain.
			if (size() == 1) {
				executor.execute(new QueuedTask(this,task));
			}
			
			return true;
		}

		/**
		 * Routes add through enqueue so each insertion can start a drain.
		 */
		@Override
		public boolean add(Runnable r) {
			return this.enqueue(r);
		}
	}
}

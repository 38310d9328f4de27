/*
 * Runs one queued task, then keeps running the queue's next head on the same thread, removing each
 * finished task, until the queue is empty.
 */
package cn.draritro.control.login;

import cn.draritro.commonsdk.util.Logger;

class QueuedTask implements Runnable {
    final Runnable task;
    final TaskExecutor.SerialTaskQueue queue;
    
    QueuedTask(TaskExecutor.SerialTaskQueue queue, Runnable task) {
        this.queue = queue;
        this.task = task;
    }
    
    @Override
    public void run() {
        try {
        task.run();
        } finally {
        
        Runnable r;
        // Holding the same lock as enqueue means a task added now is either seen here or starts
        // its own drain.
        synchronized (queue) {
        queue.poll();
        r = queue.peek();
        }
        
        Logger.d("网络任务队列的个数--> "+queue.size());
        
        while (r != null) {
        	try {
        	r.run();
        	} finally {
        	synchronized (queue) {
        	queue.poll();
        	r = queue.peek();
        	}
        	}
        	Logger.d("网络任务队列的个数--> "+queue.size());
        }
        }
    }
}

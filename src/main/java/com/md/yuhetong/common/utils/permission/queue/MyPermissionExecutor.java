/*
 * Runs permission requests one at a time on a single worker thread. Tasks that wait in the queue
 * are taken highest priority first. Each PriorityRunnable sets isPause and calls nextPermission on
 * its bean's PermissionUtils, so the following task blocks in beforeExecute on the shared lock and
 * condition until resume() signals. resume() is reached directly, through any message the
 * main-thread handler handles, or from run() when nextPermission throws. setClearHandler wakes a
 * blocked worker with isClear set, so that task only resets state, and then empties the queue.
 */
package com.md.yuhetong.common.utils.permission.queue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.md.yuhetong.common.utils.LogUtils;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class MyPermissionExecutor {

    /**
     * The instance is built when getInstance first touches Holder, and class initialization
     * guarantees it is constructed once across threads.
     */
    private static class Holder {
        private final static MyPermissionExecutor INSTANCE = new MyPermissionExecutor();
    }

    public static MyPermissionExecutor getInstance() {
        return Holder.INSTANCE;
    }

    private String TAG = "MyPermissionExecutor-";
    /**
     * Set true by each task's run() before it hands off and cleared by resume(); beforeExecute
     * reads it under the lock.
     */
    private Boolean isPause = false;
    /**
     * Set to the task held in beforeExecute; run() checks it together with isClear to recognise a
     * task woken by setClearHandler.
     */
    private Runnable currentRunnable;
    /**
     * Bean of the last task that reached nextPermission; setClearHandler does nothing while it is
     * null.
     */
    private MyPermissionQueueDataBean currentBean;
    private ReentrantLock lock = new ReentrantLock();
    private Condition condition = lock.newCondition();
    private ThreadPoolExecutor hiExecutor;


    /**
     * Counts waiting tasks only. A task already taken by the worker, whether blocked in
     * beforeExecute or running, is not included.
     */
    public int getSize() {
        return priorityBlockingQueue.size();
    }

    /**
     * Field initializers, including seq and priorityBlockingQueue declared further down, run
     * before this body, so both are ready when the pool is built.
     */
    private MyPermissionExecutor() {
        long keepAliveTime = 60L;
        TimeUnit unit = TimeUnit.SECONDS;
        ThreadFactory threadFactory = r -> {
            Thread thread = new Thread(r);
            thread.setName("hi-executor-" + seq.getAndIncrement());
            return thread;
        };
        // Core and maximum size 1 give a single worker, and with the unbounded queue the pool
        // never grows. keepAliveTime has no effect because core threads do not time out by
        // default. The very first task starts the worker directly without passing through the
        // queue, so priority order applies only to tasks that wait.
        hiExecutor = new ThreadPoolExecutor(1, 1,
                keepAliveTime, unit, priorityBlockingQueue, threadFactory) {
            @Override
            protected void beforeExecute(Thread t, Runnable r) {
                super.beforeExecute(t, r);
                // 暂停时阻塞工作线程，直到 resume() 唤醒
                // This runs on the worker thread, so awaiting here holds the next task back.
                // isPause is read under the lock, so a resume() just before the await is not
                // missed. Once signalled, the task still runs.
                lock.lock();
                try {
                    if (isPause) {
                        currentRunnable = r;
                        LogUtils.log(LogUtils.Type.D, TAG + "线程暂停:");
                        condition.await();
                    }
                } catch (InterruptedException e) {
                    // An interrupt during the wait is only printed; the lock is released and the
                    // task runs as if resumed.
                    e.printStackTrace();
                } finally {
                    lock.unlock();
                }
            }

            @Override
            protected void afterExecute(Runnable r, Throwable t) {
                super.afterExecute(r, t);
                // The cast holds because execute() only submits PriorityRunnable.
                LogUtils.log(LogUtils.Type.D, TAG + "已执行完的任务的优先级是：" + ((PriorityRunnable) r).priority + Thread.currentThread().getName());
            }
        };
    }

    private AtomicLong seq = new AtomicLong();

    private final PriorityBlockingQueue<Runnable> priorityBlockingQueue = new PriorityBlockingQueue();

    public void execute(MyPermissionQueueDataBean bean, int priority) {
        hiExecutor.execute(new PriorityRunnable(bean, priority));
    }

    private class PriorityRunnable implements Runnable, Comparable<PriorityRunnable> {
        private MyPermissionQueueDataBean bean;
        private int priority;

        public PriorityRunnable(MyPermissionQueueDataBean bean, int priority) {
            this.bean = bean;
            this.priority = priority;
        }

        @Override
        public void run() {
            try {
                // After setClearHandler sets isClear, the task that was waiting in beforeExecute
                // only resets state and does not call nextPermission.
                if (isClear && currentRunnable != null) {
                    isClear = false;
                    currentRunnable = null;
                    currentBean = null;
                } else {
                    // Set before nextPermission so the next task blocks in beforeExecute until
                    // resume() is called, which keeps one permission flow active at a time.
                    isPause = true;
                    currentBean = bean;
                    bean.getPermissionUtils().nextPermission();
                }
            } catch (Exception e) {
                // Resuming here keeps the queue from staying blocked behind a request that failed
                // to start; a null PermissionUtils also lands here.
                resume();
                LogUtils.log(LogUtils.Type.D, TAG + "PriorityRunnable_Error:" + e.getMessage());
            }

        }

        // 优先级高的排在前面
        @Override
        public int compareTo(PriorityRunnable o) {
            // Example: priorities 5 and 1 give -1 for 5 against 1, so 5 is taken first. Equal
            // priorities return 0, and PriorityBlockingQueue gives no order among them.
            return this.priority < o.priority ? 1 : this.priority > o.priority ? -1 : 0;
        }
    }

    /**
     * Written by setClearHandler, then read and reset by run() on the worker thread.
     */
    public boolean isClear = false;

    /**
     * Acts only once a task has been handed off (currentBean set). It drops pending handler
     * messages, wakes the blocked worker, whose task is then dropped, and removes waiting tasks.
     * The pool of this singleton stays up, so later execute() calls run.
     */
    public void setClearHandler() {
        try {
            if (handler != null && currentBean != null) {
                LogUtils.log(LogUtils.Type.D, TAG + "setClearHandler:");
                handler.removeCallbacksAndMessages(null);
                lock.lock();
                try {
                    // True only when the worker is parked in await, so the flag is set only when
                    // there is a woken task to consume it.
                    isClear = lock.hasWaiters(condition);
                } finally {
                    lock.unlock();
                }
                // isClear is written before the signal so the woken task sees it; clear() then
                // drops the remaining tasks.
                resume();
                clear();
            }
        } catch (Exception e) {
        }

    }

    public void clear() {
        try {
            // Removes waiting tasks without running them; a task held in beforeExecute or running
            // stays.
            priorityBlockingQueue.clear();
        } catch (Exception e) {
        }
    }

    public void pause() {
        // Takes effect at the next task's beforeExecute; a task already running is not stopped.
        isPause = true;
    }

    public void resume() {
        // Cleared before signalAll so a worker reaching beforeExecute afterwards does not wait.
        isPause = false;
        lock.lock();
        try {
            condition.signalAll();
        } finally {
            lock.unlock();
        }
        LogUtils.log(LogUtils.Type.D, TAG + "resume");
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread. Every message it handles
     * resumes the queue, whatever its content.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtils.log(LogUtils.Type.D, TAG + "线程数恢复开始下个任务:" + getSize());
            resume();
        }
    };


}

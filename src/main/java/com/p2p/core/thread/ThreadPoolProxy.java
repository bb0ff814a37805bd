/*
 * Wraps a ThreadPoolExecutor that is built lazily from the stored sizes and rebuilt whenever it is
 * shut down or terminated. execute and remove call ensureExecutor first, so a pool stopped by
 * shutdown or shutdownNow is replaced on the next call. The size fields are read only when an
 * executor is built, so changing them affects only the next one.
 */
package com.p2p.core.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolProxy {

    ThreadPoolExecutor mExecutor; //线程池对象
    public int corePoolSize;//核心池的大小
    public int maximumPoolSize; //最大的线程数

    public ThreadPoolProxy(int corePoolSize, int maximumPoolSize) {
        this.corePoolSize = corePoolSize;
        this.maximumPoolSize = maximumPoolSize;
    }


    /**
     * 线程池不存在或已关闭时重新创建
     */
    public final void ensureExecutor() {
        // Lock-free fast path; the state is checked again inside the lock so two racing threads
        // build only one executor.
        if (mExecutor != null && !mExecutor.isShutdown() && !mExecutor.isTerminated()) {
            return;
        }
        // The lock is the class itself, so creation is serialized across every ThreadPoolProxy
        // instance.
        synchronized (ThreadPoolProxy.class) {
            if (mExecutor == null || mExecutor.isTerminated() || mExecutor.isShutdown()) {
                long keepAliveTime = 10 * 1000; // 10000毫秒
                TimeUnit unit = TimeUnit.MILLISECONDS;//时间单位：毫秒
                // This queue is unbounded and never fills, so the pool stays at corePoolSize
                // threads and extra tasks wait in FIFO order rather than growing toward
                // maximumPoolSize.
                BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();//缓存队列
                ThreadFactory threadFactory = Executors.defaultThreadFactory();// 生产线程的工厂
                // Rejected tasks are dropped silently, with no exception to the caller.
                RejectedExecutionHandler handler = new ThreadPoolExecutor.DiscardPolicy();//当任务数超过了最大线程数启用的丢弃策略
                /**
                 * corePoolSize  核心池大小。当任务数小于核心池的数，那么会创建线程来执行任务
                 *   maximumPoolSize 最大的线程数。当任务数超过核心池数的时候，并且缓存队列满的时候，才会扩充到最大线程数来执行。超过核心池数的线程如果空闲一段时间没有使用，系统会回收
                 *   keepAliveTime 保持存活的时间。
                 *   unit 时间单位  TimeUnit.MILLISECONDS
                 *   workQueue 缓存队列
                 *     1.无界队列，可以无限存储任务
                 *     2.有界队列，最多只能存储固定数量的任务。当缓存队列满了，那么线程池会扩充线程到最大线程数。并且当扩充的线程 没有使用而空闲了，那么在保持存活时间之后，系统会自动回收没有使用的线程
                 *     3.直接提交队列，任务不会加入任务队列，而是立刻开启线程来执行
                 *
                 *     ThreadFactory threadFactory, 生产线程的工厂
                 *     RejectedExecutionHandler handler  //当任务数超过了最大线程数启用的丢弃策略
                 */
                mExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
            }
        }
    }


    /**
     * 执行任务
     */
    public void execute(Runnable task) {
        ensureExecutor();
        mExecutor.execute(task);
    }

    /**
     * 删除任务
     */
    public void remove(Runnable task) {
        ensureExecutor();
        mExecutor.remove(task);
    }

    /**
     * 关闭
     */
    public void shutdown() {

        if (mExecutor != null) {
            mExecutor.shutdown();
        }
    }

    /**
     * 立刻关闭
     */
    public void shutdownNow() {

        // Interrupts running tasks; the list of queued tasks that shutdownNow returns is ignored.
        if (mExecutor != null) {
            mExecutor.shutdownNow();
        }
    }
}

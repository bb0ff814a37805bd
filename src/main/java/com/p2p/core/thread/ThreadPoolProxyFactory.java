/*
 * Hands out two shared ThreadPoolProxy instances. Each is created on first request with
 * double-checked locking on the factory class and reused afterwards.
 */
package com.p2p.core.thread;

public class ThreadPoolProxyFactory {
    static ThreadPoolProxy mNormalThreadPoolProxy;  //普通任务的线程池
    static ThreadPoolProxy mSingleThreadPoolProxy; //单线程任务的线程池
    /**
     * Twice the processor count plus one, e.g. 4 processors gives 4 * 2 + 1 = 9 core threads.
     */
    public static final int DEFAULT_POOL_SIZE = Runtime.getRuntime().availableProcessors() * 2 + 1;//线程池默认大小

    /**
     * 返回普通线程池代理对象
     */
    public static ThreadPoolProxy getNormalThreadPoolProxy() {
        if (mNormalThreadPoolProxy != null) {
            return mNormalThreadPoolProxy;
        } else {
            synchronized (ThreadPoolProxyFactory.class) {
                if (mNormalThreadPoolProxy == null) {
                    // The maximum of 40 only applies if the queue fills, which the proxy's
                    // unbounded queue never does.
                    mNormalThreadPoolProxy = new ThreadPoolProxy(DEFAULT_POOL_SIZE, 40);
                    return mNormalThreadPoolProxy;
                }
            }
            return mNormalThreadPoolProxy;
        }
    }

    /**
     * 返回单线程线程池代理对象
     */
    public static ThreadPoolProxy getSingleThreadPoolProxy() {
        if (mSingleThreadPoolProxy != null) {
            return mSingleThreadPoolProxy;
        } else {
            synchronized (ThreadPoolProxyFactory.class) {
                if (mSingleThreadPoolProxy == null) {
                    // One thread with a FIFO queue runs tasks one at a time in submission order.
                    mSingleThreadPoolProxy = new ThreadPoolProxy(1, 1);
                    return mSingleThreadPoolProxy;
                }
            }
            return mSingleThreadPoolProxy;
        }
    }
}

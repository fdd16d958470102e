/*
 * Tracks how often an event's report failed and turns a retry count into a randomized backoff
 * delay in milliseconds, which file events also reuse for their own upload counter.
 */
package com.netease.yunxin.report.sdk;

import java.util.Random;

public abstract class AbsEvent implements IEvent {

    public static final int NORMAL_RETRY_COUNT = 3;//内部上报重试的次数
    public static final int BASE_TIME_MS = 10 * 1000;// 10s
    public static final int IMPORT_RETRY_COUNT = 4;
    public static final Random TIME_RANDOM = new Random();
    private int retriedCount = 0;

    @Override
    public int retryCount() {
        return NORMAL_RETRY_COUNT;
    }

    /**
     * Counts 0 and 1 give 2500 to 9999 ms: three quarters of a random value below 10000, plus
     * 2500.
     */
    public int calculateRetryTime(int hasRetriedCount) {
        // 补偿算法很多种
        if (hasRetriedCount < 2) {
            // 0, 1 如果是第一次和第二次重试失败 , 需要尽早重试
            return TIME_RANDOM.nextInt(BASE_TIME_MS) * 3 / 4 + BASE_TIME_MS / 4;
        }
        // 这里之所以这样取值 ,  主要是为了重试间隔能够随机起来
        int base = (1 << (hasRetriedCount - 2)) * BASE_TIME_MS;
        // Count 2 gives 10000 to 19999 ms and count 3 gives 20000 to 39999 ms, so each step
        // doubles the range.
        return base + TIME_RANDOM.nextInt(base);
    }

    @Override
    public void markRetry() {
        this.retriedCount++;
    }

    @Override
    public int nextRetryTime() {
        return calculateRetryTime(retriedCount);
    }

    @Override
    public boolean retryUseUp() {
        return retriedCount > retryCount();
    }
}

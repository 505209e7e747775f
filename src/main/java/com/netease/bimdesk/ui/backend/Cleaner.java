/*
 * Runs queued jobs one at a time, in queue order, on a thread lowered to background priority, and
 * returns once the queue has stayed empty for 30 seconds. Callers share the queue passed to the
 * constructor and must start a new thread for any jobs added after run returns.
 */
package com.netease.bimdesk.ui.backend;

import android.os.Process;

import com.netease.bimdesk.util.DebugLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

public class Cleaner implements Runnable {
    private BlockingQueue<Job> queue = new LinkedBlockingDeque<>();

    public Cleaner(BlockingQueue<Job> queue) {
        this.queue = queue;
    }

    public BlockingQueue<Job> getQueue() {
        return queue;
    }

    public interface Job {
        String getLabel();
        void execute();
    }

    @Override
    public void run() {

        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        DebugLog.verboseWithTag("Cleaner", "Cleaner started ..... ");


        try {
            // 队列空闲 30 秒后退出
            while (true) {
                Job job = queue.poll(30, TimeUnit.SECONDS);
                if (job == null) {
                    break;
                }
                DebugLog.verboseWithTag("Cleaner", "work with: " + job.getLabel());
                // An exception from a job, or an interrupt while waiting, ends the whole loop,
                // since both catch blocks sit outside it; jobs still queued then wait for a new
                // Cleaner run.
                job.execute();
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        DebugLog.verboseWithTag("Cleaner", "Cleaner ended .......");
    }
}

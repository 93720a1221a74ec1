/*
 * Keeps a first-in, first-out queue of b tasks and runs them strictly one at a time. Adding a task
 * makes this queue its listener, and each completion callback clears the running slot and starts
 * the next task. The executor has one core and one maximum thread, so its own work queue also
 * never runs two tasks at once.
 */
package com.iab.omid.library.mmadbridge.walking.async;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Runs queued tasks one after another on a single-thread executor
public class c implements b.a_2 {

    public final ArrayDeque pendingTasks;
    public b runningTask;
    public final ThreadPoolExecutor executor;
    public final BlockingQueue workQueue;

    public c() {
        pendingTasks = new ArrayDeque();
        runningTask = null;
        workQueue = new LinkedBlockingQueue();
        executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, workQueue);
    }

    // Starts the next pending task, if there is one
    public final void startNextTask() {
        runningTask = (b) pendingTasks.poll();

        if (runningTask != null) {
            runningTask.a(executor);
        }
    }

    @Override
    public void a(b task) {
        runningTask = null;
        startNextTask();
    }

    /**
     * The listener is set before queueing so that completion advances the queue. A task added
     * while another runs waits its turn.
     */
    public void b(b task) {
        task.a(this);
        pendingTasks.add(task);

        if (runningTask == null) {
            startNextTask();
        }
    }
}

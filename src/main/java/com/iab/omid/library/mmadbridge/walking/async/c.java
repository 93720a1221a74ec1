package com.iab.omid.library.mmadbridge.walking.async;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Runs queued tasks one after another on a single-thread executor
public class c implements b.a_2 {

    public final ArrayDeque 〇O8;
    public b 〇o0〇o0;
    public final ThreadPoolExecutor 〇Ooo;
    public final BlockingQueue O8〇oO8〇88;

    public c() {
        〇O8 = new ArrayDeque();
        〇o0〇o0 = null;
        O8〇oO8〇88 = new LinkedBlockingQueue();
        // One core thread and one max thread, so queued tasks never run in parallel.
        〇Ooo = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, O8〇oO8〇88);
    }

    // Starts the next pending task, if there is one
    public final void O8〇oO8〇88() {
        〇o0〇o0 = (b) 〇O8.poll();

        if (〇o0〇o0 != null) {
            〇o0〇o0.a(〇Ooo);
        }
    }

    @Override
    public void a(b task) {
        // The current task is cleared before polling, so an empty queue leaves it null and the
        // next b(...) starts immediately.
        〇o0〇o0 = null;
        O8〇oO8〇88();
    }

    public void b(b task) {
        // Registering as listener lets each finished task start the next one.
        task.a(this);
        〇O8.add(task);

        // Start now only if nothing is running; otherwise the running task's completion callback
        // starts the next one.
        if (〇o0〇o0 == null) {
            O8〇oO8〇88();
        }
    }
}

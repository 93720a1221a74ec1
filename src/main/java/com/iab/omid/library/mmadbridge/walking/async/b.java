/*
 * Base for background tasks that build a string off the main thread and, once finished, call back
 * one listener so a queue can move on. Subclasses read and write shared state through the b_2
 * source given to the constructor.
 */
package com.iab.omid.library.mmadbridge.walking.async;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class b extends AsyncTask<Object, Void, String> {

    // Notified once this task has finished
    public a_2 listener;
    // Gets and stores the state JSON shared between tasks
    protected final b_2 b;

    public interface b_2 {

        JSONObject a();

        void a(JSONObject data);
    }

    public interface a_2 {

        void a(b task);
    }

    @Override
    public void onPostExecute(String result) {
        if (listener != null) {
            listener.a(this);
        }
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public b(b_2 dataSource) {
        this.b = dataSource;
    }

    /**
     * Runs on the caller's executor instead of AsyncTask's default, so the queue in c decides how
     * many tasks run at once.
     */
    public void a(ThreadPoolExecutor executor) {
        executeOnExecutor(executor);
    }

}

/*
 * Background task that turns inherited field d into its string form and, back on the main thread,
 * hands it with e to the publisher's a method of each registered session whose id is in c_3.
 * Unlike f, it does no check for changes.
 */
package com.iab.omid.library.mmadbridge.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

public class e extends a_2 {

    // Sends the state to every session whose id is in the task's set
    public final void publish(String data) {
        com.iab.omid.library.mmadbridge.internal.c sessionRegistry = com.iab.omid.library.mmadbridge.internal.c.c();

        if (sessionRegistry != null) {
            for (com.iab.omid.library.mmadbridge.adsession.a_2 session : sessionRegistry.b()) {
                if (c_3.contains(session.getAdSessionId())) {
                    session.getAdSessionStatePublisher().a(data, e);
                }
            }
        }
    }

    /**
     * Every run returns a string, so every run publishes.
     */
    @Override
    public String doInBackground(Object... params) {
        return d.toString();
    }

    @Override
    public void onPostExecute(String data) {
        // Publishing comes before super.onPostExecute so sessions get the data before the listener
        // starts the next queued task.
        publish(data);

        super.onPostExecute(data);
    }

    public e(b.b_2 dataSource, HashSet<String> sessionIds, JSONObject rootView, long timestamp) {
        super(dataSource, sessionIds, rootView, timestamp);
    }

}

/*
 * Background task that publishes only when field d differs from what the b_2 source last stored.
 * doInBackground compares, saves and serialises off the main thread. onPostExecute passes the
 * result to matching sessions through the publisher's b method.
 */
package com.iab.omid.library.mmadbridge.walking.async;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

public class f extends a_2 {

    private void publish(String data) {
        com.iab.omid.library.mmadbridge.internal.c sessionRegistry = com.iab.omid.library.mmadbridge.internal.c.c();

        if (sessionRegistry != null) {
            for (com.iab.omid.library.mmadbridge.adsession.a_2 session : sessionRegistry.b()) {
                if (c_3.contains(session.getAdSessionId())) {
                    session.getAdSessionStatePublisher().b(data, e);
                }
            }
        }
    }

    @Override
    public String doInBackground(Object... params) {
        // Nothing to publish when the state matches the stored one
        if (com.iab.omid.library.mmadbridge.utils.c.h(d, b.a())) {
            // A null result suppresses publishing but still lets onPostExecute notify the
            // listener.
            return null;
        }
        // Storing before returning makes the next f task compare against this value.
        b.a(d);

        return d.toString();
    }

    @Override
    public void onPostExecute(String data) {
        // isEmpty covers the null returned when nothing changed.
        if (!TextUtils.isEmpty(data)) {
            publish(data);
        }

        super.onPostExecute(data);
    }

    public f(b.b_2 dataSource, HashSet<String> sessionIds, JSONObject rootView, long timestamp) {
        super(dataSource, sessionIds, rootView, timestamp);
    }

}

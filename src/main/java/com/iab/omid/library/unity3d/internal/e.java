/*
 * Immutable record of a view that covers an ad: its purpose, optional description and class name.
 * The view itself is held through the weakreference package's a_2 type.
 */
package com.iab.omid.library.unity3d.internal;

import android.view.View;

import androidx.annotation.Nullable;

import com.iab.omid.library.unity3d.adsession.FriendlyObstructionPurpose;

public class e {

    public final com.iab.omid.library.unity3d.weakreference.a_2 viewRef;
    public final String className;
    public final FriendlyObstructionPurpose purpose;
    public final String description;

    public e(View view, FriendlyObstructionPurpose purpose, @Nullable String description) {
        this.viewRef = new com.iab.omid.library.unity3d.weakreference.a_2(view);
        // The class name is captured at construction, so it stays available even if the view is
        // gone later. getCanonicalName returns null for anonymous or local classes.
        this.className = view.getClass().getCanonicalName();
        this.purpose = purpose;
        this.description = description;
    }

    public String a() {
        return description;
    }

    public FriendlyObstructionPurpose b() {
        return purpose;
    }

    public com.iab.omid.library.unity3d.weakreference.a_2 c() {
        return viewRef;
    }

    public String d() {
        return className;
    }
}

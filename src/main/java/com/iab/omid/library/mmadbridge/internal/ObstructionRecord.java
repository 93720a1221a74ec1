/*
 * Immutable record of a friendly obstruction. It holds the view wrapped in a_2, the view's class
 * name, a purpose and an optional description, and exposes them through getters.
 */
package com.iab.omid.library.mmadbridge.internal;

import android.view.View;

import androidx.annotation.Nullable;

import com.iab.omid.library.mmadbridge.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.mmadbridge.weakreference.a_2;

public class ObstructionRecord {

    public final a_2 viewRef;
    public final String className;
    public final FriendlyObstructionPurpose purpose;
    public final String description;

    public ObstructionRecord(View view, FriendlyObstructionPurpose friendlyObstructionPurpose, @Nullable String reason) {
        viewRef = new a_2(view);
        // Read once at construction. A null view throws here, and an anonymous or local class
        // gives a null canonical name.
        className = view.getClass().getCanonicalName();
        purpose = friendlyObstructionPurpose;
        description = reason;
    }

    public String getDescription() {
        return description;
    }

    public FriendlyObstructionPurpose getPurpose() {
        return purpose;
    }

    public a_2 getViewRef() {
        return viewRef;
    }

    public String getClassName() {
        return className;
    }
}

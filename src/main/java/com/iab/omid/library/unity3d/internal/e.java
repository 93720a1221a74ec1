package com.iab.omid.library.unity3d.internal;

import android.view.View;

import androidx.annotation.Nullable;

import com.iab.omid.library.unity3d.adsession.FriendlyObstructionPurpose;

public class e {

    public final com.iab.omid.library.unity3d.weakreference.a_2 O8〇oO8〇88;
    public final String 〇Ooo;
    public final FriendlyObstructionPurpose 〇O8;
    public final String 〇o0〇o0;

    /**
     * view must be non-null, since its class is read here.
     */
    public e(View view, FriendlyObstructionPurpose purpose, @Nullable String description) {
        this.O8〇oO8〇88 = new com.iab.omid.library.unity3d.weakreference.a_2(view);
        // The name is taken at construction; getCanonicalName returns null for anonymous and local
        // classes.
        this.〇Ooo = view.getClass().getCanonicalName();
        this.〇O8 = purpose;
        // description may be null.
        this.〇o0〇o0 = description;
    }

    public String a() {
        return 〇o0〇o0;
    }

    public FriendlyObstructionPurpose b() {
        return 〇O8;
    }

    public com.iab.omid.library.unity3d.weakreference.a_2 c() {
        return O8〇oO8〇88;
    }

    public String d() {
        return 〇Ooo;
    }
}

// Stand-in for the Firebase KTX entry point (not available here): the object that Firebase extension properties hang on.
package com.google.firebase.ktx

object Firebase

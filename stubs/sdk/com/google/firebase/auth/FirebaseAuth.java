// Stand-in for Firebase Auth (not served): the reset mail request completes at once, with no server.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        // Succeeds at once; Firebase's task awaits the server and may fail.
        return Tasks.forResult(null);
    }
}

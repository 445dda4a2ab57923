/*
 * Gives each test a new stub backend and clears the process-wide state that would otherwise keep
 * the previous test's address or Application.
 */
package com.pelrevo.live

import androidx.lifecycle.ViewModelProvider
import app.ui.ApiClient
import stub.StubBackend

/**
 * Starts the stub backend on a free loopback port and points the app at it. The app's singletons
 * (API clients, database, view model factory) outlive a test under Robolectric, so they start anew.
 */
fun startStubBackend(): StubBackend {
    // Port 0 lets the system choose any free port, so tests never collide on a fixed one.
    val backend = StubBackend.start(0)
    System.setProperty("aya.server", backend.url())
    ApiClient.instance = null
    AppDatabase.instance = null
    // These are cleared after the property is set, so clients built on next use see the new
    // address.
    RetrofitClient.INSTANCE = null
    // A new Application comes with each test; the view model factory keeps the first one it saw
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    return backend
}

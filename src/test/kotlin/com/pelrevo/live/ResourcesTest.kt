/*
 * Boots every generated view-binding class through its static inflate method and checks that each
 * layout inflates. A FragmentActivity is created with the app theme first, and its layoutInflater
 * is handed to every binding. Binding classes are found by listing the databinding package's
 * folder on the test classpath, so the test sees each class that is compiled in. Failures are
 * gathered into one list, so a single run reports every broken layout. The app.ui id tables are
 * then checked against R.
 */
package com.pelrevo.live

import android.app.Application
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import app.ui.LayoutIds
import app.ui.ViewIds
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // A fragment activity's inflater, since activity_tv_main names its fragment in the layout
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme must be set before create(), because the views inflate against the activity's
        // theme attributes.
        controller.get().setTheme(R.style.Theme_AyaLive)
        val inflater = controller.create().get().layoutInflater
        // Both non-null assertions fail fast if the binding package is not on the classpath as a
        // plain directory.
        val dir = File(javaClass.classLoader!!.getResource("com/pelrevo/live/databinding")!!.toURI())
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // The count is pinned, so adding or removing a layout means updating this number.
        assertEquals(66, names.size)
        val failures = names.mapNotNull { name ->
            runCatching {
                // The bindings' inflate is static, so it is invoked with a null receiver.
                // Method.invoke wraps the thrown error in InvocationTargetException, and
                // `it.cause` unwraps it to the real inflation error.
                Class.forName("com.pelrevo.live.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            }.exceptionOrNull()?.let { "$name: ${it.cause ?: it}" }
        }
        // An empty list is compared rather than asserting on the size, so the failure message
        // names each broken binding.
        assertEquals(emptyList<String>(), failures)
        // Ids reached through ViewIds and LayoutIds must equal the R values, or code that uses
        // those tables would find the wrong views.
        assertEquals(ViewIds.btnLogin, R.id.btnLogin)
        assertEquals(LayoutIds.activity_main, R.layout.activity_main)
    }
}

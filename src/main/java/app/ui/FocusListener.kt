/*
 * Enlarges a view to 105% while it has focus and returns it to full size when focus leaves.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// A tile focused by a TV remote grows a little and shrinks back when focus leaves (kind 0: category tile).
class FocusListener(val holder: RecyclerView.ViewHolder, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val scale = if (hasFocus) 1.05f else 1.0f
        // Each change starts a 150 ms animation from the view's current scale.
        view.animate().scaleX(scale).scaleY(scale).setDuration(150L).start()
    }
}

package app.ui

import android.text.method.PasswordTransformationMethod
import com.pelrevo.live.ChannelsByCategoryActivity
import com.pelrevo.live.EpisodesActivity
import com.pelrevo.live.NotificationActivity
import com.pelrevo.live.PlayerActivity
import com.pelrevo.live.R
import com.pelrevo.live.SearchActivity
import com.pelrevo.live.WebViewActivity
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity

/**
 * A single listener serves many screens. clickType picks the action and also fixes the type target
 * must have. A mismatched target throws ClassCastException only when the click happens.
 */
class ActionClickListener(
    val target: Any,
    val clickType: Int
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        when (clickType) {
            // Types 0, 1, 3, 5, 7 and 8 only finish their activity.
            0 -> {
                (target as ChannelsByCategoryActivity).finish()
            }
            1 -> {
                (target as EpisodesActivity).finish()
            }
            2 -> {
                (target as androidx.appcompat.app.m_2).dismiss()
            }
            3 -> {
                (target as NotificationActivity).finish()
            }
            4 -> {
                // Ask before deleting all notifications
                val fragment = target as NotificationsFragment
                val dialog = androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext(), R.style.Theme_AyaLive_Dialog)
                    .setTitle("Clear All")
                    .setMessage("Do you want to delete all notifications?")
                    .setPositiveButton("Clear All", DialogClickListener(fragment, 1))
                    .create()
                dialog.show()
            }
            5 -> {
                (target as PlayerActivity).finish()
            }
            6 -> {
                // Opens the pricing page in a browser
                val fragment = target as ProfileFragment
                // startActivity throws ActivityNotFoundException if no installed app can handle
                // ACTION_VIEW for this URI.
                val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://streaming.example/#pricing"))
                fragment.startActivity(intent)
            }
            7 -> {
                (target as SearchActivity).finish()
            }
            8 -> {
                (target as WebViewActivity).finish()
            }
            9 -> {
                // Switch the date picker between its two input modes
                val picker = target as com.google.android.material.datepicker.s_2
                picker.B.setEnabled(picker.g().L())
                picker.z.toggle()
                // Flips between 1 and 0; any value other than 1 becomes 1.
                picker.o = if (picker.o == 1) 0 else 1
                picker.k(picker.z)
                picker.j()
            }
            10 -> {
                // Clear the text field
                val inputLayout = target as com.google.android.material.textfield.c_2
                val editText = inputLayout.i
                // With no edit text, nothing is cleared and p() is not called.
                if (editText != null) {
                    val text = editText.getText()
                    if (text != null) {
                        text.clear()
                    }
                    inputLayout.p()
                }
            }
            11 -> {
                (target as com.google.android.material.textfield.i_2).t()
            }
            12 -> {
                // Toggle password visibility, keeping the cursor position
                val inputLayout = target as com.google.android.material.textfield.t_2
                val editText = inputLayout.f
                if (editText != null) {
                    // getSelectionEnd returns -1 when there is no selection, in which case the
                    // cursor is not restored.
                    val selectionEnd = editText.getSelectionEnd()
                    val currentMethod = inputLayout.f
                    // Text is shown only when it is currently masked; any other transformation
                    // method, including none, switches to masking.
                    if (currentMethod != null && currentMethod.getTransformationMethod() is PasswordTransformationMethod) {
                        inputLayout.f.setTransformationMethod(null)
                    } else {
                        inputLayout.f.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    if (selectionEnd >= 0) {
                        inputLayout.f.setSelection(selectionEnd)
                    }
                    inputLayout.p()
                }
            }
            13 -> {
                IntegrationInspectorActivity.d(target as IntegrationInspectorActivity, v)
            }
            14 -> {
                val picker = target as ea.h_2
                val controller = picker.c
                controller.c(ea.i_2.a(controller.h as ea.i_2, true, 0, 0, null, null, 30))
            }
            15 -> {
                // Show the popup list scrolled back to its first item
                val popupOwner = target as eb.p_2
                val dialog = popupOwner.x
                val request = popupOwner.w
                if (request != null) {
                    com.bumptech.glide.d_2.L(popupOwner, request)
                }
                val listView = dialog.d
                if (listView != null) {
                    listView.setSelectionAfterHeaderView()
                }
                dialog.show()
            }
            else -> {
                // Build the popup menu from the items and show it at the clicked view
                val holder = target as i6.f_2
                val popup = androidx.appcompat.widget.s2_2(v.getContext(), v, 83)
                val state = holder.e as i6.f_2?
                if (state != null) {
                    val renderData = state.d as v9.i_2
                    val imageDecoder = renderData.a
                    val context = renderData.b
                    val menu = popup.c as o.j
                    val items = (state.e as List<yb.v0_2>)
                    for (item in items) {
                        val size = menu.g.size
                        val titleResult = item.c.a(context)
                        val menuItem = menu.a(0, 0, 0, titleResult as CharSequence)
                        val setOnMenuItemClickListener = state.c as sd.i_2
                        menuItem.q = y9.l_2(imageDecoder, item, context, setOnMenuItemClickListener, size)
                    }
                }
                val menuPopupHelper = popup.e as o.t_2
                // Without an anchor (e is null) this throws IllegalStateException instead of
                // showing the popup.
                if (!menuPopupHelper.b()) {
                    if (menuPopupHelper.e == null) {
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    }
                    menuPopupHelper.d(0, 0, false, false)
                }
            }
        }
    }
}

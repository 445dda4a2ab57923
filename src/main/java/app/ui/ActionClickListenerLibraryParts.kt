// Out of the build (named in README): the library-internal branches of ActionClickListener.kt that nothing in the
// program calls and that reference library classes no registry serves; split out of that class verbatim.

import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity

                (target as androidx.appcompat.app.m_2).dismiss()

                /**
                 * Both the message and the "Clear All" choice are attached before dialog.f() is
                 * called, and that choice is routed to DialogClickListener with the fragment and
                 * code 1.
                 */
                val dialog = androidx.appcompat.app.l_2(fragment.requireContext(), R.style.Theme_AyaLive_Dialog)

                    .b("Do you want to delete all notifications?")
                    .d("Clear All", DialogClickListener(fragment, 1))
                    .c()
                dialog.f()

            9 -> {
                // Switch the date picker between its two input modes
                val picker = target as com.google.android.material.datepicker.s_2
                // B's enabled state is taken from g().L() before z is toggled and o is flipped.
                picker.B.setEnabled(picker.g().L())
                picker.z.toggle()
                // Flips between 1 and 0; any value other than 1 becomes 1.
                picker.o = if (picker.o == 1) 0 else 1
                // k receives z after its toggle, and k and j both run with o already holding the
                // new value.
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
                    // p() runs whenever an edit text exists, even if getText() returned null and
                    // nothing was cleared.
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
                    // f is read again here; since it was non-null above, the choice depends only
                    // on its current transformation method.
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
                    // p() runs after every toggle, whether or not the cursor was restored.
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
                // d_2.L runs only when w is set; the scroll reset and show() happen in either
                // case.
                if (request != null) {
                    com.bumptech.glide.d_2.L(popupOwner, request)
                }
                val listView = dialog.d
                // Without a list view d, the dialog is shown with no change to its selection.
                if (listView != null) {
                    listView.setSelectionAfterHeaderView()
                }
                dialog.show()
            }
            else -> {
                // Build the popup menu from the items and show it at the clicked view
                val holder = target as i6.f_2
                val popup = androidx.appcompat.widget.s2_2(v.getContext(), v, 83)
                // With no state in holder.e, no items are added and only the show step below runs.
                val state = holder.e as i6.f_2?
                if (state != null) {
                    val renderData = state.d as v9.i_2
                    val imageDecoder = renderData.a
                    val context = renderData.b
                    val menu = popup.c as o.j
                    val items = (state.e as List<yb.v0_2>)
                    for (item in items) {
                        // size is read before menu.a runs for this item, and it is handed with the
                        // item, the context and the state's listener to the y9.l_2 stored in the
                        // menu item's q.
                        val size = menu.g.size
                        // The title comes from c.a(context), and the three integer arguments to
                        // menu.a are all 0 for every entry.
                        val titleResult = item.c.a(context)
                        val menuItem = menu.a(0, 0, 0, titleResult as CharSequence)
                        val setOnMenuItemClickListener = state.c as sd.i_2
                        menuItem.q = y9.l_2(imageDecoder, item, context, setOnMenuItemClickListener, size)
                    }
                }
                // When b() returns true, both the anchor check and d(0, 0, false, false) are
                // skipped.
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

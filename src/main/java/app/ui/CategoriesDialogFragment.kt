/*
 * Shows a bottom sheet listing a fixed set of category names. Tapping a row passes that name to
 * the listener callback and then closes the sheet. Every use of the binding assumes the view
 * exists, that is, between onCreateView and onDestroyView.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelrevo.live.databinding.DialogCategoriesBinding

class CategoriesDialogFragment(val listener: MainActivityCallback) : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep a view
     * hierarchy that has been destroyed.
     */
    private var _binding: DialogCategoriesBinding? = null
    private val binding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogCategoriesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fixed set of categories offered in the dialog
        val categories = listOf("Sports", "Movies", "Kids", "News", "Arabic", "France", "USA")

        binding!!.rvCategoriesDialog.layoutManager = LinearLayoutManager(requireContext())
        // The listener runs before dismiss, so it receives the category while the sheet is still
        // shown.
        binding!!.rvCategoriesDialog.adapter = ItemListAdapter(categories) { category ->
            listener(category)
            dismiss()
        }
    }
}

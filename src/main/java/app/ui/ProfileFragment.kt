/*
 * Shows the signed-in user's profile from the activity-scoped ChannelViewModel and opens the
 * upgrade screen from its button. On view creation it reads the stored user ID, logs it and loads
 * that user, while a zero ID shows a toast and forces a logout. Profile updates reach the view
 * through an observer bound to the view lifecycle.
 */
package app.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.pelrevo.live.UpgradeActivity
import app.content.UserSession
import com.pelrevo.live.R
import com.pelrevo.live.databinding.FragmentProfileBinding

class ProfileFragment : Fragment() {
    private var _binding: FragmentProfileBinding? = null
    val binding get() = _binding!!

    /**
     * Shared with the host activity, so profile data loaded here is also visible to other
     * fragments of that activity.
     */
    private val viewModel: ChannelViewModel by activityViewModels()
    private lateinit var authManager: UserSession

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        authManager = UserSession(requireContext())

        viewModel.error.observe(viewLifecycleOwner) { errorMessage ->
        }
        // Profile results are handled by MultiCallback code 2 and are delivered only while the
        // view exists.
        viewModel.userProfile.observe(viewLifecycleOwner, FunctionObserver(0, MultiCallback(this, 2)))
        binding.btnUpgrade.setOnClickListener {
            // Opens the premium upgrade screen
            startActivity(android.content.Intent(requireContext(), UpgradeActivity::class.java))
        }

        // Read on every view creation, so a logout elsewhere takes effect the next time this
        // screen is shown.
        val id = authManager.getUserId()

        Log.d("AYA_UI", "Profile UI requesting data for ID: $id")
        Log.d("AYA_SAVED_ID", id.toString())
        Log.d("AYA_DEBUG", "ProfileFragment retrieved ID: $id")
        // A zero ID counts as having no valid session.
        if (id != 0) {
            viewModel.loadUser(id)
        } else {
            Toast.makeText(context, "Session invalid, please re-login", Toast.LENGTH_SHORT).show()
            authManager.forceLogout()
        }
    }
}

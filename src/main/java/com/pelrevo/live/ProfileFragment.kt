/*
 * Shows the signed-in user's profile and plan. onViewCreated registers an observer on the
 * activity-scoped ChannelViewModel, then reads the stored user id: a non-zero id starts
 * viewModel.loadUser, and zero shows a toast and calls logout. Each response that carries a user
 * fills in the name and email, then updatePremiumUI picks a plan state from getPlanStatus and
 * styles the premium card, upgrade button, trial badge, devices line and avatar. The binding is
 * valid only from onCreateView until onDestroyView clears it.
 */
package com.pelrevo.live

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.pelrevo.live.databinding.FragmentProfileBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ProfileFragment : Fragment() {

    private var _binding: FragmentProfileBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has set _binding to null.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onViewCreated, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var authManager: AuthManager

    // Use activityViewModels to share the same instance across fragments
    private val viewModel: ChannelViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireContext needs the fragment to be attached, which holds during onViewCreated.
        authManager = AuthManager(requireContext())

        setupUserObserver()

        // Upgrade Button Click Listener
        binding.btnUpgrade.setOnClickListener {
            // Open the pricing page in the system browser
            val url = "https://app-site.example/#pricing"
            // An implicit VIEW intent, so whichever installed app handles web URLs opens the page.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }

        // getUserId returns an Int, and 0 is treated as "no stored session".
        val userId = authManager.getUserId()

        Log.d("AYA_UI", "Profile UI requesting data for ID: $userId")
        Log.d("AYA_SAVED_ID", userId.toString())
        Log.d("AYA_DEBUG", "ProfileFragment retrieved ID: $userId")

        // Any non-zero id, negative included, is passed to loadUser.
        if (userId != 0) {
            // Load user data via the ViewModel
            viewModel.loadUser(userId)
        } else {
            Toast.makeText(context, "Session invalid, please re-login", Toast.LENGTH_SHORT).show()
            // No load starts in this branch, so the observer fires only if the shared ViewModel
            // already holds a user value from earlier.
            authManager.logout()
        }
    }

    private fun setupUserObserver() {
        // Tying the observer to viewLifecycleOwner stops callbacks once the view is destroyed,
        // when binding would throw. Because the ViewModel is activity-scoped, a value loaded
        // earlier by another fragment is delivered again as soon as this observer is added.
        viewModel.user.observe(viewLifecycleOwner) { response ->
            Log.d("AYA_DEBUG", "Profile Observer triggered")

            // Null responses and responses without a user leave the views as they are, with no
            // error shown.
            if (response == null) {
                Log.e("AYA_DEBUG", "Observer response is null")
                return@observe
            }

            val user = response.user
            if (user == null) {
                Log.e("AYA_DEBUG", "User object inside response is null")
                return@observe
            }

            Log.d("AYA_DEBUG", "Binding User: ${user.username}")

            binding.tvUsername.text = user.username
            // A null email shows "No Email".
            binding.tvEmail.text = user.email ?: "No Email"

            updatePremiumUI(user)
        }
    }

    private fun updatePremiumUI(user: User) {
        val isPremium = parsePremium(user.isPremium)
        val expiryDate = user.expiryDate
        // getPlanStatus turns the premium flag and expiry into a string. The when below handles
        // only "expired", "premium" and "free", and has no else branch, so any other string leaves
        // the plan views unchanged.
        val status = getPlanStatus(isPremium, expiryDate)

        when (status) {
            "expired" -> {
                binding.tvPremiumStatus.text = "Renew Premium"
                binding.tvPremiumStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.premium_orange))
                // The expired branch leaves badgeTrial alone, so the badge keeps whatever
                // visibility and colors an earlier bind on this view gave it.
                binding.cardPremium.visibility = View.VISIBLE
                binding.btnUpgrade.visibility = View.VISIBLE
                binding.tvExpiry.text = "Expired on: $expiryDate"
            }
            "premium" -> {
                binding.tvPremiumStatus.text = "Premium Activated 👑"
                binding.tvPremiumStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.premium_gold))
                binding.cardPremium.visibility = View.VISIBLE
                binding.btnUpgrade.visibility = View.GONE
                // A null expiryDate reads "Valid Until: Unlimited".
                binding.tvExpiry.text = "Valid Until: ${expiryDate ?: "Unlimited"}"
                binding.badgeTrial.visibility = View.VISIBLE
                binding.tvTrialText.text = "👑 Premium Activated"
                // The 8-digit form puts alpha first, so the fill is a translucent version of the
                // gold used for the stroke and text.
                binding.badgeTrial.setCardBackgroundColor(Color.parseColor("#26FFD700")) 
                binding.badgeTrial.strokeColor = Color.parseColor("#FFD700")
                binding.tvTrialText.setTextColor(Color.parseColor("#FFD700"))
            }
            "free" -> {
                binding.tvPremiumStatus.text = "Get Premium"
                binding.tvPremiumStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.premium_gray))
                // tvExpiry is not set here and keeps its layout or earlier text.
                binding.cardPremium.visibility = View.GONE
                binding.btnUpgrade.visibility = View.VISIBLE
                binding.badgeTrial.visibility = View.VISIBLE
                binding.tvTrialText.text = "👑 7 Days Trial"
                // Same pattern as the premium badge: a translucent fill of the green used for the
                // stroke and text.
                binding.badgeTrial.setCardBackgroundColor(Color.parseColor("#1A10b981")) 
                binding.badgeTrial.strokeColor = Color.parseColor("#10b981")
                binding.tvTrialText.setTextColor(Color.parseColor("#10b981"))
            }
        }

        // A null devices value is shown as 1.
        binding.tvDevices.text = "Devices: ${user.devices ?: 1}"
        // These views are shown for every status, after the plan-specific styling.
        binding.tvUsername.visibility = View.VISIBLE
        binding.tvEmail.visibility = View.VISIBLE
        binding.tvPremiumStatus.visibility = View.VISIBLE
        binding.ivAvatar.visibility = View.VISIBLE
        
        // Always show the default user icon
        Glide.with(this)
            .load("https://admin.app-site.example/assets/user.png")
            .centerCrop()
            .placeholder(R.drawable.profile)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivAvatar)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding releases the old view
        // hierarchy.
        _binding = null
    }
}

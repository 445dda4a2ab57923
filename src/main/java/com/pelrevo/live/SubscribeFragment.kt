/*
 * Shows the subscription plans and sends the user to a web checkout page for the chosen plan
 * length. Each plan's card and its button share one handler that passes a day count to
 * openCheckout. That method reads the user id from AuthManager, builds the checkout URL and hands
 * it to a browser. The binding exists only between onCreateView and onDestroyView, and authManager
 * is only set in onViewCreated, so clicks are the earliest point where either is used.
 */
package com.pelrevo.live

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.pelrevo.live.databinding.FragmentSubscribeBinding

class SubscribeFragment : Fragment() {

    private var _binding: FragmentSubscribeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    private val viewModel: ChannelViewModel by activityViewModels()
    private lateinit var authManager: AuthManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSubscribeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        authManager = AuthManager(requireContext())

        // Monthly
        binding.cardMonthly.setOnClickListener { openCheckout(30) }
        binding.btnSubscribeMonthly.setOnClickListener { openCheckout(30) }

        // 3 Months
        binding.card3Months.setOnClickListener { openCheckout(90) }
        binding.btnSubscribe3Months.setOnClickListener { openCheckout(90) }

        // 6 Months
        binding.card6Months.setOnClickListener { openCheckout(180) }
        binding.btnSubscribe6Months.setOnClickListener { openCheckout(180) }

        // Yearly
        binding.cardYearly.setOnClickListener { openCheckout(365) }
        binding.btnSubscribeYearly.setOnClickListener { openCheckout(365) }
    }

    private fun openCheckout(days: Int) {
        val userId = authManager.getUserId()
        
        // An id of 0 counts as not logged in, so no checkout page opens.
        if (userId == 0) {
            Toast.makeText(requireContext(), "Please login first", Toast.LENGTH_SHORT).show()
            return
        }

        // For the three-month plan and user 42 this gives plan=90&user_id=42.
        val url = "https://shop.example/pages/checkout.html?plan=$days&user_id=$userId"
        
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(requireContext(), "Could not open browser", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

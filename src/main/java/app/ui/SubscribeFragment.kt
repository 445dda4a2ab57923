/*
 * Lets a logged-in user pick a subscription plan and opens a web checkout for it in the browser.
 * Each plan's card and button call openCheckout with the same plan code, and selectPlan reaches
 * that method from a length in days. authManager is lateinit and set in onViewCreated, so
 * openCheckout must not run before then.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.pelrevo.live.databinding.FragmentSubscribeBinding
import app.content.UserSession

class SubscribeFragment : Fragment() {

    private var _binding: FragmentSubscribeBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var authManager: UserSession
    private val viewModel: ChannelViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSubscribeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        authManager = UserSession(requireContext())

        // Monthly
        binding.cardMonthly.setOnClickListener { openCheckout(1) }
        // The number is a plan code sent to checkout as is, not a month count; the six-month plan
        // sends 2 and the yearly plan sends 6.
        binding.btnSubscribeMonthly.setOnClickListener { openCheckout(1) }

        // 3 Months
        binding.card3Months.setOnClickListener { openCheckout(3) }
        binding.btnSubscribe3Months.setOnClickListener { openCheckout(3) }

        // 6 Months
        binding.card6Months.setOnClickListener { openCheckout(2) }
        binding.btnSubscribe6Months.setOnClickListener { openCheckout(2) }

        // Yearly
        binding.cardYearly.setOnClickListener { openCheckout(6) }
        binding.btnSubscribeYearly.setOnClickListener { openCheckout(6) }
    }

    private fun openCheckout(months: Int) {
        val userId = authManager.getUserId()
        // A user id of 0 counts as no login, so nothing opens.
        if (userId == 0) {
            Toast.makeText(requireContext(), "Please login first", Toast.LENGTH_SHORT).show()
            return
        }
        // Open website checkout in browser
        val url = "https://streamhub.example/pages/checkout.html?plan=${months}&user_id=${userId}"
        // The plan code and user id go in the query string; if no app can view the address,
        // startActivity throws and the catch shows a toast instead.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(requireContext(), "Could not open browser", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A plan given by its length in days opens the same checkout as its card above: 30 days is
     * plan 1, 90 is 3, 180 is 2, and any other length is the yearly plan 6.
     */
    fun selectPlan(days: Int) {
        openCheckout(when (days) { 30 -> 1; 90 -> 3; 180 -> 2; else -> 6 })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view be freed while the fragment lives on.
        _binding = null
    }
}

/*
 * Shows the subscription plans and sends the user to a web checkout page for the plan they pick.
 * Each plan card plays the press animation and, when it ends, calls startCheckout with that card's
 * index, which builds the checkout URL and opens it in an outside app. The status label reads the
 * premium flag from the UserSession, so onCreate must create binding and authManager before
 * setupUI runs. The payment sheet methods only show a bottom sheet naming the payment method.
 */
package com.pelrevo.live

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.content.UserSession
import billing.PurchaseVerifier
import com.pelrevo.live.databinding.ActivityUpgradeBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class UpgradeActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; any UI method called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityUpgradeBinding
    private lateinit var authManager: UserSession
    private val tag = "ACME_PREMIUM_UI"

    companion object {
        /**
         * Plays a short press-scale animation on the view, then runs the action.
         */
        fun View.animatePressThen(action: () -> Unit) {
            // The card shrinks to 96% over 100 ms, then scales back. The action runs when the
            // shrink ends, not at the moment of the tap.
            this.animate()
                .scaleX(0.96f)
                .scaleY(0.96f)
                .setDuration(100)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .withEndAction {
                    // The scale back to full size starts only after the shrink has finished, and
                    // the action runs right after it starts, so the two overlap.
                    this.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                    action()
                }.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpgradeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come before setupUI, because updateSubscriptionStatusUI and startCheckout both read
        // it.
        authManager = UserSession(this)
        
        // Created for its side effects; the instance is not kept
        PurchaseVerifier(this, authManager) { isSuccessful ->
        }

        setupUI()
    }

    private fun setupUI() {
        // The label is set once here; refreshUi re-runs the same check later.
        updateSubscriptionStatusUI()

        // Monthly Plan
        binding.card30d.setOnClickListener {
            binding.card30d.animatePressThen { 
                // Card indexes run 0 to 3 in the order 30d, 90d, 180d, 365d, and the index goes
                // unchanged into the URL's plan parameter.
                startCheckout(0) 
            }
        }

        // Quarterly Plan
        binding.card90d.setOnClickListener {
            binding.card90d.animatePressThen { 
                startCheckout(1) 
            }
        }

        // Semi-Annual Plan
        binding.card180d.setOnClickListener {
            binding.card180d.animatePressThen { 
                startCheckout(2) 
            }
        }

        // Annual Plan
        binding.card365d.setOnClickListener {
            binding.card365d.animatePressThen { 
                startCheckout(3) 
            }
        }

        // Restore
        binding.btnRestore.setOnClickListener {
            binding.btnRestore.animatePressThen {
            }
        }

        binding.btnBack.setOnClickListener { 
            finish() 
        }
    }

    fun startCheckout(plan: Int) {
        val userId = authManager.getUserId()
        
        // An id of 0 is treated as having no valid session, so no URL is built and the user is
        // asked to log in again.
        if (userId == 0) {
            Log.e(tag, "Checkout Interrupted: User ID is invalid (0)")
            Toast.makeText(this, "Invalid session. Please login again.", Toast.LENGTH_LONG).show()
            return
        }

        // Checkout link including plan and user_id
        val urlString = "https://acmetv.example/pages/checkout.html?plan=$plan&user_id=$userId"
        
        Log.d(tag, "Redirecting User $userId to Plan $plan: $urlString")

        try {
            // ACTION_VIEW lets the system choose an app for the link; if no app can handle it,
            // startActivity throws and the catch below shows the error toast.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
            startActivity(intent)
            // Shown only if startActivity returned without throwing.
            Toast.makeText(this, "Redirecting to secure payment...", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Log.e(tag, "Browser Redirection Failed: ${e.message}")
            Toast.makeText(this, "Error: Could not open browser.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only re-applies the premium label; a session that is no longer premium does not clear it.
     */
    fun refreshUi() {
        updateSubscriptionStatusUI()
    }

    /**
     * The payment sheets each name their method; the app holds no payment details for any of them.
     */
    fun showEasyPaisaPaymentSheet() = showPaymentSheet("EasyPaisa")
    fun showJazzCashPaymentSheet() = showPaymentSheet("JazzCash")
    fun showBinancePaymentSheet() = showPaymentSheet("Binance")
    fun showBankTransferPaymentSheet() = showPaymentSheet("Bank Transfer")

    private fun showPaymentSheet(method: String) {
        val sheet = BottomSheetDialog(this)
        // The sheet holds only this one line of text, so showBinancePaymentSheet shows "Pay with
        // Binance".
        sheet.setContentView(TextView(this).apply { text = "Pay with $method" })
        sheet.show()
    }

    private fun updateSubscriptionStatusUI() {
        // Only the premium case changes tvStatus; otherwise the text and colour from the layout or
        // an earlier call stay.
        if (authManager.isPremium()) {
            binding.tvStatus.text = "👑 Premium Member Active"
            binding.tvStatus.setTextColor(getColor(android.R.color.holo_green_light))
        }
    }
}

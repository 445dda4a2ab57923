package app.ui

import android.view.View
import android.widget.Toast
import com.pelrevo.live.UpgradeActivity

/**
 * Actions 0–3 animate the press, then open a payment sheet. Action 4 only shows a toast, and any
 * other value closes the activity.
 */
class UpgradeClickListener(private val activity: UpgradeActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> UpgradeActivity.animatePressThen(v!!) {
                activity.showEasyPaisaPaymentSheet()
            }
            1 -> UpgradeActivity.animatePressThen(v!!) {
                activity.showJazzCashPaymentSheet()
            }
            2 -> UpgradeActivity.animatePressThen(v!!) {
                activity.showBinancePaymentSheet()
            }
            3 -> UpgradeActivity.animatePressThen(v!!) {
                activity.showBankTransferPaymentSheet()
            }
            4 -> {
                Toast.makeText(activity, "Refreshing status from server...", Toast.LENGTH_SHORT).show()
            }
            else -> activity.finish()
        }
    }
}

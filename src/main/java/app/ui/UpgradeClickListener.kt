/*
 * Routes clicks on the upgrade screen by an action code passed at construction. Codes 0 to 3 play
 * a press animation and then open one payment sheet each, code 4 only shows a toast, and any other
 * code closes the activity.
 */
package app.ui

import android.view.View
import android.widget.Toast
import com.pelrevo.live.UpgradeActivity
import com.pelrevo.live.UpgradeActivity.Companion.animatePressThen

class UpgradeClickListener(private val activity: UpgradeActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // These branches force the view to be non-null and throw if onClick receives null.
            0 -> v!!.animatePressThen {
                activity.showEasyPaisaPaymentSheet()
            }
            1 -> v!!.animatePressThen {
                activity.showJazzCashPaymentSheet()
            }
            2 -> v!!.animatePressThen {
                activity.showBinancePaymentSheet()
            }
            3 -> v!!.animatePressThen {
                activity.showBankTransferPaymentSheet()
            }
            4 -> {
                Toast.makeText(activity, "Refreshing status from server...", Toast.LENGTH_SHORT).show()
            }
            else -> activity.finish()
        }
    }
}

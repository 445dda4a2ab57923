/*
 * Acts as a function object whose variant decides what the target and the argument are. Variant 0
 * forwards a tapped category to a CategoriesDialogFragment's listener and dismisses the dialog.
 * Variants 1 and 2 fill a profile screen from a user response, variant 3 loads a season list into
 * an ItemListAdapter, and any higher value queries input method subtypes. Variant 2 does the most
 * work: it derives a free, premium or expired status from the premium flag and the expiry text,
 * then styles the premium views for that status.
 */
package app.ui

import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import com.pelrevo.live.parsePremium
import androidx.core.content.ContextCompat
import com.pelrevo.live.ProfileActivity
import com.pelrevo.live.UserResponse
import com.bumptech.glide.Glide
import com.pelrevo.live.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MultiCallback(val target: Any, val variant: Int) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        return when (variant) {
            0 -> {
                val category = obj as String
                val fragment = target as CategoriesDialogFragment
                // Same order as the dialog's own row handler: the listener sees the category
                // before the sheet closes.
                fragment.listener(category)
                fragment.dismiss()
                Unit
            }
            1 -> {
                val response = obj as UserResponse?
                val activity = target as ProfileActivity

                // A null response or a null user leaves the activity's text views unchanged.
                response?.user?.let { user ->
                    activity.binding.tvUsername.text = user.username
                    // A missing devices value shows as 1.
                    activity.binding.tvStats.text = "Devices: ${user.devices ?: 1}"
                }
                Unit
            }
            2 -> {
                val response = obj as UserResponse?
                val fragment = target as ProfileFragment
                val TAG = "APP_DEBUG"
                Log.d(TAG, "Profile Observer triggered")

                val uData = response 
                // A null response or a null user is logged and leaves the profile views unchanged.
                if (uData == null) {
                    Log.e(TAG, "Observer response is null")
                } else {
                    val lUser = uData.user
                    if (lUser == null) {
                        Log.e(TAG, "User object inside response is null")
                    } else {
                        Log.d(TAG, "Binding User: ${lUser.username}")
                        // Assumes the fragment still holds its binding; a null binding throws
                        // NullPointerException here.
                        val myBinding = fragment.binding!!
                        
                        myBinding.tvUsername.text = lUser.username
                        myBinding.tvEmail.text = if (lUser.email != null) lUser.email else "No Email"

                        val isActive = parsePremium(lUser.isPremium)
                        val expiryStr = lUser.expiryDate

                        // Status rules: a user who is not premium is free. A premium user whose
                        // expiry is null, blank or "unlimited" in any case is premium. Otherwise
                        // the expiry date decides.
                        val status: String
                        if (!isActive) {
                            status = "free"
                        } else if (expiryStr == null || expiryStr.isNullOrBlank() || expiryStr.lowercase(Locale.ROOT) == "unlimited") {
                            status = "premium"
                        } else {
                            var expDate: Date? = null
                            // Formats are tried in order, and the first successful parse wins.
                            // "15/01/2020" fails both dash formats at the slash and parses as
                            // dd/MM/yyyy. Because parse(String) reads from the start of the text,
                            // "2030-05-01 10:00:00" already parses with the first format, and the
                            // time is dropped.
                            val formats = listOf("yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy")
                            for (fScan in formats) {
                                try {
                                    val sdf = SimpleDateFormat(fScan, Locale.getDefault())
                                    expDate = sdf.parse(expiryStr)
                                    if (expDate != null) break
                                } catch (e: Exception) {
                                }
                            }
                            // A parsed date earlier than the current time gives expired, and any
                            // other parsed date gives premium. Text that fits none of the formats
                            // counts as premium.
                            status = if (expDate != null) {
                                if (expDate.before(Date())) "expired" else "premium"
                            } else {
                                "premium"
                            }
                        }

                        // Free shows the upgrade button and the trial badge and hides the premium
                        // card. Premium hides the upgrade button and shows the card with the
                        // expiry, or "Unlimited" when the expiry is null. Expired shows both the
                        // card and the button and leaves the trial badge as it was.
                        when (status) {
                            "free" -> {
                                myBinding.tvPremiumStatus.text = "Get Premium"
                                myBinding.tvPremiumStatus.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.premium_gray))
                                myBinding.cardPremium.visibility = View.GONE
                                myBinding.btnUpgrade.visibility = View.VISIBLE
                                myBinding.badgeTrial.visibility = View.VISIBLE
                                myBinding.tvTrialText.text = "👑 7 Days Trial"
                                myBinding.badgeTrial.setCardBackgroundColor(Color.parseColor("#1A10b981"))
                                myBinding.badgeTrial.strokeColor = Color.parseColor("#10b981")
                                myBinding.tvTrialText.setTextColor(Color.parseColor("#10b981"))
                            }
                            "premium" -> {
                                myBinding.tvPremiumStatus.text = "Premium Activated 👑"
                                myBinding.tvPremiumStatus.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.premium_gold))
                                myBinding.cardPremium.visibility = View.VISIBLE
                                myBinding.btnUpgrade.visibility = View.GONE
                                // Only a null expiry becomes "Unlimited"; a blank or "unlimited"
                                // value is shown as stored.
                                myBinding.tvExpiry.text = "Valid Until: ${expiryStr ?: "Unlimited"}"

                                myBinding.badgeTrial.visibility = View.VISIBLE
                                myBinding.tvTrialText.text = "👑 Premium Activated"
                                myBinding.badgeTrial.setCardBackgroundColor(Color.parseColor("#26FFD700"))
                                myBinding.badgeTrial.strokeColor = Color.parseColor("#FFD700")
                                myBinding.tvTrialText.setTextColor(Color.parseColor("#FFD700"))
                            }
                            "expired" -> {
                                myBinding.tvPremiumStatus.text = "Renew Premium"
                                myBinding.tvPremiumStatus.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.premium_orange))
                                myBinding.cardPremium.visibility = View.VISIBLE
                                myBinding.btnUpgrade.visibility = View.VISIBLE
                                myBinding.tvExpiry.text = "Expired on: $expiryStr"
                            }
                        }

                        // These lines run for every status, so the profile fields become visible
                        // once any user has been bound.
                        myBinding.tvDevices.text = "Devices: ${lUser.devices ?: 1}"
                        myBinding.tvUsername.visibility = View.VISIBLE
                        myBinding.tvEmail.visibility = View.VISIBLE
                        myBinding.tvPremiumStatus.visibility = View.VISIBLE
                        myBinding.ivAvatar.visibility = View.VISIBLE

                        // Glide ties the request to the fragment's lifecycle and caches the image
                        // on disk, showing the profile drawable until it loads.
                        Glide.with(fragment)
                            .load("https://admin.service.example/assets/user.png")
                            .centerCrop()
                            .placeholder(R.drawable.profile)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .into(myBinding.ivAvatar)
                    }
                }
                Unit
            }
            3 -> {
                val filteredSeasons = obj as List<String>?
                val adapter = target as ItemListAdapter
                Log.d("APP_TEST", "SeriesDetailsActivity: Dialog seasons observer triggered. count = ${filteredSeasons?.size ?: 0}")
                // A null or empty list keeps the adapter's current items; otherwise the whole list
                // is replaced and redrawn.
                if (!filteredSeasons.isNullOrEmpty()) {
                    adapter.items = filteredSeasons
                    adapter.notifyDataSetChanged()
                }
                Unit
            }
            else -> {
                // Any variant above 3 expects an InputMethodManager target and an InputMethodInfo
                // argument.
                val imm = target as InputMethodManager
                val imeInfo = obj as InputMethodInfo
                imm.getEnabledInputMethodSubtypeList(imeInfo, true)
                Unit
            }
        }
    }
}

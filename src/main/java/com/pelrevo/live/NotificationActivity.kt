/*
 * Inflates the view binding and places NotificationsFragment in the container. It then wires the
 * back and clear-all buttons to ActionClickListener actions on the activity and on the fragment.
 */
package com.pelrevo.live

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.ActionClickListener
import app.ui.NotificationsFragment
import com.pelrevo.live.databinding.ActivityNotificationBinding

// Hosts the notifications list; back closes it and clear-all asks before emptying the list.
class NotificationActivity : AppCompatActivity() {

    lateinit var binding: ActivityNotificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the fragment itself. commitNow lets the next line find the fragment in either case.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, NotificationsFragment())
                .commitNow()
        }
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NotificationsFragment

        binding.btnBack.setOnClickListener(ActionClickListener(this, 3))
        binding.btnClearAll.setOnClickListener(ActionClickListener(fragment, 4))
    }
}

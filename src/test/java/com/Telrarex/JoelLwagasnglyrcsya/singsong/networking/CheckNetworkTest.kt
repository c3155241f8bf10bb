/*
 * Robolectric test that registers a CheckNetwork receiver for connectivity broadcasts, sets itself
 * as the listener, sends one broadcast and expects a connected report.
 */
package com.Telrarex.JoelLwagasnglyrcsya.singsong.networking

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager.CONNECTIVITY_ACTION
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CheckNetworkTest : CheckNetwork.NetworkStateListener {
    /**
     * Starts false, so the final check passes only if the callback ran with true.
     */
    private var connected = false

    override fun onConnectivityChanged(isConnected: Boolean) { connected = isConnected }

    @Test
    fun tellsListenerOfChange() {
        val app = RuntimeEnvironment.getApplication()
        app.registerReceiver(CheckNetwork(), IntentFilter(CONNECTIVITY_ACTION))
        CheckNetwork.setListener(this)
        app.sendBroadcast(Intent(CONNECTIVITY_ACTION))
        // Broadcasts are delivered through the main looper, so without idling it the receiver
        // would not run before the check.
        ShadowLooper.idleMainLooper()
        check(connected)
    }
}

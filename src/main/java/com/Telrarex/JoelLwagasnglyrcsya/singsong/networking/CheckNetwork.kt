/*
 * Turns connectivity broadcasts into a connected-or-not flag passed to one listener stored in the
 * companion, so every receiver instance reports to the listener last set; setting null stops
 * reporting.
 */
package com.Telrarex.JoelLwagasnglyrcsya.singsong.networking

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class CheckNetwork : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        listener?.let {
            val connectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = connectivityManager.activeNetworkInfo
            // A network that is still connecting counts as connected; no active network reports
            // false.
            it.onConnectivityChanged(netInfo != null && netInfo.isConnectedOrConnecting)
        }
    }

    companion object ListenerRegistry {
        // Shared by every receiver instance the system creates
        private var listener: NetworkStateListener? = null

        fun setListener(listener: NetworkStateListener?) {
            ListenerRegistry.listener = listener
        }
    }

    interface NetworkStateListener {
        fun onConnectivityChanged(isConnected: Boolean)
    }
}

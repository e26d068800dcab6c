/*
 * Hosts the app's single screen and injects fragments through Dagger. It makes the status bar
 * transparent, so content is laid out behind it. It also shows an indefinite snackbar whenever a
 * Wi‑Fi or Ethernet network is lost or unavailable, and hides it when one becomes available. The
 * snackbar and the connectivity manager are created in onCreate, and the network callback is
 * registered and unregistered in onStart and onStop.
 */
package com.zh.quiz

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.zh.quiz.core.StatusBarHelper
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class MainActivity : AppCompatActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    private lateinit var connectivityManager: ConnectivityManager
    private lateinit var connectionSnackbar: Snackbar
    /**
     * Only Wi‑Fi and Ethernet networks match, so other transports never trigger the callback.
     */
    private val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .build()
    /**
     * Each callback uses connectionSnackbar, so it must already exist when the callback is
     * registered in onStart.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            connectionSnackbar.dismiss()
        }

        override fun onLost(network: Network) {
            connectionSnackbar.show()
        }

        override fun onUnavailable() {
            connectionSnackbar.show()
        }
    }

    override fun supportFragmentInjector() = dispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        makeStatusBarTransparent()
        // Must follow setContentView because the snackbar is anchored to rootView, and must
        // precede onStart's registration.
        createConnectionSnackbar()
        connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    override fun onStart() {
        super.onStart()
        // Pairs with onStop, so connectivity changes only update the snackbar while the activity
        // is started.
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onStop() {
        super.onStop()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private fun createConnectionSnackbar() {
        val snackbar = Snackbar.make(findViewById(R.id.rootView),
                getString(R.string.connection_unavailable_message),
                Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setBackgroundTint(getColor(R.color.colorAccent))
        snackbar.setActionTextColor(getColor(R.color.white))
        // Lets the user hide the message; it stays hidden until onLost or onUnavailable shows it
        // again.
        snackbar.setAction(getString(R.string.close)) {
            connectionSnackbar.dismiss()
        }
        connectionSnackbar = snackbar
    }

    private fun makeStatusBarTransparent() {
        // Lay the content out behind a fully transparent status bar
        try {
            // Any exception while changing the window flags is swallowed, leaving the default
            // status bar.
            window?.let {
                it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                it.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                it.statusBarColor = Color.TRANSPARENT
            }
        } catch (x: Exception) {
        }
    }

    /**
     * Undoes applyStatusBarPadding, letting the content extend under the transparent status bar
     * again.
     */
    fun resetRootPadding() {
        findViewById<View>(R.id.rootView).setPadding(0, 0, 0, 0)
    }

    /**
     * Pushes the content below the status bar, because makeStatusBarTransparent lays it out behind
     * the bar.
     */
    fun applyStatusBarPadding() {
        val statusBarHeight = StatusBarHelper.getStatusBarHeight(this)
        findViewById<View>(R.id.rootView).setPadding(0, statusBarHeight, 0, 0)
    }
}

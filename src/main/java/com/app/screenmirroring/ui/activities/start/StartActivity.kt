/*
 * Splash screen that gathers ad consent, then either initializes Mobile Ads and shows an app-open
 * ad or reveals a Start button; both paths finish through AppOpenDismissCallback kind 1. Network
 * availability is sampled once in onCreate, before consent is gathered, and read later inside the
 * consent callback. In parallel, it asks for media permissions on API 33 and up, or storage
 * permissions below that, with request code 2. onRequestPermissionsResult re-asks when a rationale
 * is allowed and otherwise shows a blocking dialog. onStart and onStop register and unregister one
 * install-state listener on a fresh AppUpdateManager, which the companion's update snackbar uses
 * to complete an update.
 */
package com.app.screenmirroring.ui.activities.start

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import adload.AdLoadCallback
import adsdk.LoadAdError
import ads.AppOpenDismissCallback
import cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.dynamic.ObjectWrapper
import core.AdConfig
import helper.AdHelper
import request.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.UpdateAvailability
import consent.GoogleMobileAdsConsentManager
import databinding.ActivityStartBinding
import java.util.concurrent.atomic.AtomicBoolean

class StartActivity : AppCompatActivity() {
    /**
     * Rewritten for each permission checked in onRequestPermissionsResult, so after the loop it
     * holds the state of the last permission that needed no rationale.
     */
    private var permissionGranted: Boolean = false
    /**
     * Only activity results carrying this code are inspected in onActivityResult.
     */
    private val updateRequestCode = 5
    /**
     * Public so that showUpdateSnackbar can reach it; replaced with a new instance on every
     * onStart.
     */
    var appUpdateManager: AppUpdateManager? = null
    private lateinit var binding: ActivityStartBinding
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    @JvmField var adsHelper: AdHelper? = null
    /**
     * Makes initializeMobileAds run at most once per activity instance, even if the consent
     * callback fires again.
     */
    private val adsInitializing = AtomicBoolean(false)
    /**
     * One instance is kept so that onStop unregisters the same object onStart registered.
     */
    private val installStateListener = InstallStateUpdatedListener { }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        googleMobileAdsConsentManager =
            GoogleMobileAdsConsentManager.getInstance(this)
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Cellular, Wi-Fi or Ethernet count as online; a null capabilities object, any other
        // transport, or an API level below M gives false.
        val isInternetAvailable: Boolean = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                val network = connectivityManager.activeNetwork
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                when {
                    capabilities == null -> false
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        Log.e("InternetType","NetworkCapabilities.TRANSPORT_CELLULAR")
                        true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->{
                        Log.e("InternetType","NetworkCapabilities.TRANSPORT_WIFI")
                        true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        Log.e("InternetType","NetworkCapabilities.TRANSPORT_ETHERNET")
                        true
                    }
                    else -> false
                }
            }
            else -> false
        }
        // Once consent is gathered: online with ads allowed, the ads start (their app-open ad leads
        // Home); offline, or with ads not allowed, the start button shows.
        this.googleMobileAdsConsentManager.gather(this) {
            if (isInternetAvailable && googleMobileAdsConsentManager.canRequestAds) {
                initializeMobileAds()
            }
            else {
                showStartButton()
            }
        }
        // Start leaves the splash for Home the same way the app-open ad's dismissal does.
        binding.start.setOnClickListener {
            AppOpenDismissCallback(1, this).onAdDismissedFullScreenContent()
        }
        // Request code 2 is shared by every permission request in this activity.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) mediaPermissions else storagePermissions
        // The dialog is only raised when at least one permission in the set is not yet granted.
        if (permissions.any { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }) {
            ActivityCompat.requestPermissions(this, permissions, 2)
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty permissions array means the request was interrupted, so nothing is evaluated.
        if (permissions.isEmpty()) {
            return
        }
        // This local shadows the field; an empty grantResults with non-empty permissions is
        // treated as granted.
        val permissionGranted = (grantResults.isEmpty() || grantResults.all { PackageManager.PERMISSION_GRANTED == it })
        if (!permissionGranted) {
            var permissionDenied = false
            for (permission in permissions) {
                // All three API branches make the same call, so the result does not depend on the
                // SDK level.
                val showRationale = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            permission
                        )
                    }

                    Build.VERSION.SDK_INT == Build.VERSION_CODES.R -> {
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            permission
                        )
                    }

                    else -> {
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            permission
                        )
                    }
                }
                // When a rationale may be shown, the whole set is requested again and the grant
                // check is skipped. If both permissions qualify, requestPermissions is called
                // twice in one pass.
                if (showRationale) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ActivityCompat.requestPermissions(this, mediaPermissions, 2)
                    } else {
                        ActivityCompat.requestPermissions(this, storagePermissions, 2)
                    }
                    continue
                }
                val granted = when {
                    ContextCompat.checkSelfPermission(
                        this,
                        permission
                    ) == PackageManager.PERMISSION_GRANTED -> {
                        true
                    }

                    else -> false
                }
                this.permissionGranted = granted
                if (!granted) {
                    permissionDenied = true
                }
            }
            // Example: READ_MEDIA_IMAGES is denied without a rationale and READ_MEDIA_VIDEO is
            // granted. permissionDenied is true, but the field ends true, so no dialog is shown.
            if (permissionDenied && !this.permissionGranted) {
                AlertDialog.Builder(this)
                    .setTitle("Permissions Required")
                    .setMessage("Please allow permission for storage.")
                    .setPositiveButton(
                        "Ok"
                    ) { dialog, which ->
                        ActivityCompat.requestPermissions(this, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) mediaPermissions else storagePermissions, 2)
                    }

                    .setNegativeButton(
                        "Cancel",
                        DialogInterface.OnClickListener { dialog, which ->

                        })
                    .setCancelable(false)
                    .show()
                // Set as soon as the dialog is shown, before and regardless of the user's choice.
                this.permissionGranted = true
            }
        }
    }

    /**
     * Used below API 33 (TIRAMISU). Property initializers run during construction, so these arrays
     * exist before onCreate reads them.
     */
    private val storagePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    private val mediaPermissions = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO

    )

    private fun initializeMobileAds() {
        // getAndSet returns the previous value, so any call after the first returns here.
        if (adsInitializing.getAndSet(true)) {
            return
        }
        // The flag is set and the ad is loaded only from the initialization-complete callback.
        MobileAds.initialize(this) {
            AdHelper.adsEnabled = true
            showAppOpenAd()
        }
    }

    // The splash's app-open ad: its dismissal, or a failed load, opens HomeActivity (AppOpenDismissCallback kind 1).
    private fun showAppOpenAd() {
        // The ad unit ID comes from the app_open string resource.
        AppOpenAd.load(this, getString(R.string.app_open), AdRequest(AdConfig(14)), object : AdLoadCallback() {
            override fun onAdLoaded(ad: Any) {
                val appOpenAd = ad as AppOpenAd
                // The dismissal callback is attached before show so that closing the ad reaches
                // it.
                appOpenAd.callbacks.fullScreenContentCallback = AppOpenDismissCallback(1, this@StartActivity)
                appOpenAd.presenter.show(ObjectWrapper(this@StartActivity), appOpenAd.callbacks)
            }

            // With no ad, the splash goes on to Home as the ad's dismissal would.
            override fun onAdFailedToLoad(error: LoadAdError) {
                AppOpenDismissCallback(1, this@StartActivity).onAdDismissedFullScreenContent()
            }
        })
    }
    /**
     * Used when offline or when ads may not be requested; the loading animation is stopped before
     * it is hidden.
     */
    private fun showStartButton() {
        binding.loading.cancelAnimation()
        binding.loading.visibility = View.GONE
        binding.start.visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        // A new manager is created and the listener registered on every onStart; onStop unregisters it.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager!!.registerListener(installStateListener)
        // The update-info task is queried on each onStart.
        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {

            }
        }
    }

    override fun onStop() {
        // The safe call covers the case where onStart has not yet created a manager.
        appUpdateManager?.unregisterListener(installStateListener)
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == updateRequestCode) {
            // Any result other than RESULT_OK for the update request, including cancellation, is
            // only logged.
            if (resultCode != RESULT_OK) {
                Log.e("TAG", "onActivityResult: app download failed")
            }
        }
    }
    companion object {
        /**
         * LENGTH_INDEFINITE keeps the bar visible until it is acted on or dismissed.
         */
        fun showUpdateSnackbar(startActivity: StartActivity) {
            val contentView = startActivity.findViewById<View>(android.R.id.content)

            // Snackbar.make picks a CoordinatorLayout or the content view as parent
            val snackbar = Snackbar.make(
                contentView, "New app is ready!",
                Snackbar.LENGTH_INDEFINITE
            )

            snackbar.setAction("Install") {
                // completeUpdate is called on whichever manager the activity holds at tap time;
                // when that is null, the tap does nothing.
                startActivity.appUpdateManager?.completeUpdate()
            }

            // The action text is tinted with the white color resource.
            snackbar.setActionTextColor(
                ContextCompat.getColor(
                    startActivity,
                    R.color.white
                )
            )
            snackbar.show()
        }
    }
}

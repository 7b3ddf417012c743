/*
 * Provides a base class whose interface overrides are final and mostly return fixed values: scale
 * 1, offset 0, no cache file, empty true, not compatible, no refresh. Its own open hooks do
 * nothing, return false, or hand back their argument. It also logs errors and profile-install
 * results and writes a ByteBuffer to a file. The companion's static helpers share mutable state
 * held in HomeActivity's static dialog, manager, context and status views, and in AdHelper's
 * static fields. Callers must have set those HomeActivity fields before the status or dialog
 * helpers run. The helpers also check Wi-Fi transport, push lifecycle events, attach the lifecycle
 * report fragment, build a line path, and start interstitial loading behind a wait dialog.
 */
package app.wifi

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.FragmentManager
import android.content.Context
import android.graphics.Color
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.text.Spannable
import android.text.method.KeyListener
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import androidx.lifecycle.LifecycleCallbacks
import androidx.profileinstaller.ProfileInstaller
import cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R
import com.app.screenmirroring.ui.activities.home.HomeActivity
import ads.ActionCallback
import ads.DialogAdLoadCallback
import app.ui.click.DialogClickListener
import helper.AdHelper
import core.AdConfig
import core.Owner
import core.StateBinding
import listener.ProfileData
import listener.WifiStateListener
import logging.ErrorLogger
import scale.ScaleProvider
import handler.CacheHandler
import encoder.EncoderProvider
import result.ResultCallback
import loader.DefaultLoader
import loader.Loader
import loader.LoaderOptions
import loader.LoaderProvider
import provider.LoadProvider
import util.ByteBufferUtil
import task.PollTask
import request.AdRequest
import interstitial.InterstitialLoader
import cache.CacheKey
import cache.EncodeOptions
import cache.ProfileInstallerListener
import engine.DefaultEncoder
import engine.LoadResult
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Timer

/**
 * Because every interface override is final, a subclass can change only the open hooks below.
 */
@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
open class WifiStateController : WifiStateListener,
    ErrorLogger, ScaleProvider, CacheHandler, EncoderProvider,
    ResultCallback, LoaderProvider, ProfileInstallerListener {
    constructor(encoder: Owner)

    constructor(value: Any?)

    /**
     * This and the following open hooks do nothing by default, so a subclass overrides only those
     * it needs.
     */
    open fun onStateChanged(isEnabled: Boolean) {
    }

    open fun onVisibilityChanged(isVisible: Boolean) {
    }

    open fun onEnabledChanged(isEnabled: Boolean) {
    }

    open fun onReset() {
    }

    final override fun onResult(key: CacheKey?, result: LoadResult?) {

    }

    final override fun onItemChanged(data: ProfileData, isRemove: Boolean) {

    }

    final override fun getScale(): Float {

        return 1F

    }

    final override fun canScale(newScale: Float): Boolean {
        throw IllegalStateException("not implemented")

    }

    /**
     * This always returns null, so no key ever has a cache file here.
     */
    final override fun getCacheFile(key: CacheKey): File? {

        return null

    }

    final override fun getOffset(): Float {

        return 0F

    }

    final override fun createLoader(): LoadProvider {

        throw IllegalStateException("not implemented")

    }

    final override fun logError(t: Throwable) {

        // Output depends on the tag's loggable level, so an error may be dropped silently.
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", t)
        }

    }

    final override fun isEmpty(): Boolean {

        return true

    }

    final override fun createDefaultEncoder(): Any {

        // Each call builds a new encoder; no instance is shared between calls.
        return DefaultEncoder<Any>()

    }

    /**
     * This rejects every profile, whatever its contents.
     */
    final override fun isCompatible(profileBytes: ProfileData): Boolean {
        return false

    }

    final override fun logDiagnostic() {
        Log.d(
            "ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
        )
    }

    final override fun logInstallResult(code: Int, error: Any?) {

        // A code that none of the branches lists leaves msg blank, and it is still logged at debug
        // level.
        var msg = ""

        when (code) {
            ProfileInstaller.RESULT_INSTALL_SUCCESS -> msg = "RESULT_INSTALL_SUCCESS"
            ProfileInstaller.RESULT_ALREADY_INSTALLED -> msg = "RESULT_ALREADY_INSTALLED"
            ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION -> msg = "RESULT_UNSUPPORTED_ART_VERSION"
            ProfileInstaller.RESULT_NOT_WRITABLE -> msg = "RESULT_NOT_WRITABLE"
            ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED -> msg =
                "RESULT_DESIRED_FORMAT_UNSUPPORTED"

            ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND -> msg =
                "RESULT_BASELINE_PROFILE_NOT_FOUND"

            ProfileInstaller.RESULT_IO_EXCEPTION -> msg = "RESULT_IO_EXCEPTION"
            ProfileInstaller.RESULT_PARSE_EXCEPTION -> msg = "RESULT_PARSE_EXCEPTION"
            ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS -> msg =
                "RESULT_INSTALL_SKIP_FILE_SUCCESS"

            ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS -> msg =
                "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }

        // Only these three failure codes go to the error log, with error cast to Throwable. For
        // these codes, error must be null or a Throwable or the cast throws; other codes ignore
        // error entirely.
        if (code == ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND || code == ProfileInstaller.RESULT_IO_EXCEPTION || code == ProfileInstaller.RESULT_PARSE_EXCEPTION) {
            Log.e("ProfileInstaller", msg, error as Throwable?)
        } else
            Log.d("ProfileInstaller", msg)
    }

    final override fun shouldRefresh(scale: Float): Boolean {

        return false

    }

    open fun filterKeyListener(listener: KeyListener): KeyListener {
        return listener
    }

    final override fun createTargetLoader(options: LoaderOptions): Loader {
        // The options are not read. Each call makes a new loader bound to this controller through
        // a StateBinding.
        return DefaultLoader<Any>(
            0,
            StateBinding<Any>(8, this)

        )
    }

    open fun isSupported(): Boolean {
        return false

    }

    final override fun encodeToFile(data: Any?, file: File, options: EncodeOptions): Boolean {
        var success = false
        // The cast happens outside the try block, so non-ByteBuffer data throws instead of
        // returning false.
        val buffer = data as ByteBuffer
        try {
            ByteBufferUtil.write(buffer, file)
            // This is reached only after the write finishes without an IOException, so true means
            // the whole buffer was written.
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
        }
        return success
    }
    open fun wrapInputConnection(connection: InputConnection, outAttrs: EditorInfo): InputConnection {
        return connection
    }

    open fun isSpannableLocked(spannable: Spannable): Boolean {
        return false

    }

    companion object {
        @JvmStatic
        fun showWifiStateDialog(context: Context) {
            // Each call replaces HomeActivity's static dialog with a new one, discarding the
            // reference to any earlier one.
            HomeActivity.wifiStateDialog = Dialog(context)
            HomeActivity.wifiStateDialog.setContentView(R.layout.wifi_state_dialog)
            // The transparent window background leaves only the inflated layout's own views
            // visible.
            HomeActivity.wifiStateDialog.window
                ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The safe cast means the click listener is attached only when the view exists and is
            // an ImageView.
            val wifiIcon: ImageView? =
                HomeActivity.wifiStateDialog.findViewById<View>(R.id.onWifi) as? ImageView

            val appContext: Context = context.applicationContext

            // WifiManager is taken from the application context rather than the passed one and
            // stored in HomeActivity's static field.
            HomeActivity.wifiManager =
                appContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?

            wifiIcon?.setOnClickListener(
                DialogClickListener(
                    0,
                    context
                )
            )


            HomeActivity.wifiStateDialog.show()
        }

        @JvmStatic
        fun isWifiConnected(context: Context): Boolean {

            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            // With no active network, the capabilities are null and the method returns false.
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // Only the Wi-Fi transport counts, so a network with any other transport reports
            // false.
            if (capabilities != null && capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                )
            ) {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                return true
            }
            return false
        }

        @JvmStatic
        fun updateWifiStatus(isWifiOn: Boolean) {

            // HomeActivity.context, wifiName and wifiIcon must already be set. There are four
            // outcomes: on with a connected Wi-Fi network shows connected; on with Wi-Fi that is
            // not connected, or with another transport, shows disconnected; on with no
            // capabilities changes nothing; off shows off.
            if (isWifiOn) {
                val connectivityManager =
                    HomeActivity.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                val capabilities = connectivityManager.getNetworkCapabilities(network)

                if (capabilities == null) {
                    // With no active network, the views keep whatever they showed before.
                    return
                }
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    val networkInfo = connectivityManager.activeNetworkInfo
                    // Wi-Fi transport alone is not enough; the active network info must also
                    // report connected before the connected state is shown.
                    if (networkInfo != null && networkInfo.isConnected) {
                        HomeActivity.wifiName.text = HomeActivity.context.getString(R.string.connected)
                        HomeActivity.wifiName.setTextColor(
                            ContextCompat.getColor(
                                HomeActivity.context,
                                R.color.white
                            )
                        )
                        HomeActivity.wifiIcon.setImageResource(R.drawable.connected)
                    } else {
                        HomeActivity.wifiName.text = HomeActivity.context.getString(R.string.disconnected)
                        HomeActivity.wifiIcon.setImageResource(R.drawable.disconnected)
                        HomeActivity.wifiName.setTextColor(
                            ContextCompat.getColor(
                                HomeActivity.context,
                                R.color.white
                            )
                        )
                    }
                } else {
                    // Unlike the other branches, this one leaves the text colour as it was.
                    HomeActivity.wifiName.text = HomeActivity.context.getString(R.string.disconnected)
                    HomeActivity.wifiIcon.setImageResource(R.drawable.disconnected)
                }
            } else {
                // Only the off branch forces the name visible.
                HomeActivity.wifiName.visibility = View.VISIBLE
                HomeActivity.wifiName.text = HomeActivity.context.getString(R.string.off)
                HomeActivity.wifiIcon.setImageResource(R.drawable.off)
                HomeActivity.wifiName.setTextColor(
                    ContextCompat.getColor(
                        HomeActivity.context,
                        R.color.white
                    )
                )
            }
        }

        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            if (activity is LifecycleOwner) {
                val lifecycle = activity.lifecycle
                // Owners whose lifecycle is not a LifecycleRegistry are ignored without error.
                if (lifecycle is LifecycleRegistry) {
                    lifecycle.handleLifecycleEvent(event)
                }
            }
        }

        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {

            // The path is a single straight segment: start (0,0) and end (10,0) give a horizontal
            // line of length 10.
            val path = Path()

            path.moveTo(
                startX,

                startY
            )

            path.lineTo(endX,

                endY
                )
            return path
        }

        @JvmStatic
        fun initLifecycleDispatcher(activity: Activity) {
            // The lifecycle callbacks are registered only on Android Q and later, while the report
            // fragment below is added on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.registerActivityLifecycleCallbacks(LifecycleCallbacks())
            }

            val fm: FragmentManager = activity.fragmentManager

            // The tag check keeps repeated calls from adding a second report fragment.
            if (fm.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                fm.beginTransaction()
                    .add(ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit()

                // The commit runs immediately, so a later lookup by tag finds the fragment and
                // does not add another.
                fm.executePendingTransactions()
            }
        }

        // Shows a "please wait" dialog and starts loading an interstitial ad, or runs the
        // closed-listener right away when ads are turned off.
        @JvmStatic
        fun showInterstitialAd(context: Context, activity: Activity, interstitialId: String, actionOnAdClosedListener: ActionCallback) {
            // These static fields are overwritten on every call, so AdHelper holds the latest
            // call's context, activity, id and listener.
            AdHelper.mContext = context
            AdHelper.mActivity = activity
            AdHelper.mInterstitialID = interstitialId
            AdHelper.mActionOnAdClosedListener = actionOnAdClosedListener

            if (AdHelper.adsEnabled) {
                // Each call with ads enabled starts its own Timer, which runs PollTask at once and
                // then every 1000 ms.
                Timer().scheduleAtFixedRate(PollTask(), 0, 1000)
            }

            if (AdHelper.adsEnabled) {
                // If AdHelper already holds an interstitial, no dialog is shown and no load starts
                // here.
                if (AdHelper.interstitialAd == null) {

                    val contentLayout = LinearLayout(AdHelper.mContext)
                    contentLayout.orientation = LinearLayout.HORIZONTAL
                    contentLayout.setPadding(30, 30, 30, 30)
                    contentLayout.gravity = Gravity.CENTER


                    // The same params object sizes both the container and the progress bar; the
                    // text view gets a fresh one.
                    var llParam = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    llParam.gravity = Gravity.CENTER
                    contentLayout.layoutParams = llParam

                    val progressBar = ProgressBar(AdHelper.mContext)
                    progressBar.isIndeterminate = true
                    // The right padding of 30 separates the spinner from the text beside it.
                    progressBar.setPadding(0, 0, 30, 0)
                    progressBar.layoutParams = llParam

                    llParam = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    llParam.gravity = Gravity.CENTER
                    val tvText = TextView(AdHelper.mContext)
                    tvText.text = AdHelper.mContext.getString(R.string.ad_text)
                    tvText.setTextColor(Color.BLACK)
                    tvText.textSize = 16f
                    tvText.layoutParams = llParam

                    contentLayout.addView(progressBar)
                    contentLayout.addView(tvText)

                    val builder = AlertDialog.Builder(AdHelper.mContext)
                    builder.setTitle("Please Wait.")
                    builder.setCancelable(true)
                    builder.setView(contentLayout)

                    val adDialog = builder.create()
                    AdHelper.dialog = adDialog
                    // This overrides the builder's setCancelable(true), so the dialog cannot be
                    // dismissed by back or by tapping outside.
                    adDialog.setCancelable(false)
                    AdHelper.dialog.show()
                    val layoutParams = WindowManager.LayoutParams()
                    // The window's current attributes are copied first, so only the width and
                    // height below change.
                    layoutParams.copyFrom(AdHelper.dialog.window!!.attributes)

                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    AdHelper.dialog.window!!.attributes = layoutParams
                    // Both flags are cleared before loading, so state from an earlier ad does not
                    // carry over.
                    AdHelper.isAdLoaded = false
                    AdHelper.isAdClosed = false
                    InterstitialLoader.load(
                        AdHelper.mContext, AdHelper.mInterstitialID,
                        AdRequest(AdConfig(14)),
                        DialogAdLoadCallback()
                    )
                }
            } else {
                // With ads off, the listener runs synchronously, so the caller continues without
                // any dialog or timer.
                AdHelper.mActionOnAdClosedListener.onAdClosed()
            }
        }
    }

}

/*
 * Groups runtime permissions into named arrays, checks which of them are still denied and asks the
 * system only for those. When drawing over other apps is not allowed, it opens the overlay
 * settings screen. Request codes come from SessionManager role fields, so a caller matches results
 * by those values. It also finds the most precise last known location from enabled providers and
 * keeps it in lastLocation; the location listener refreshes that value from single updates, which
 * are asked for when a provider has no fix.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.config.SessionManager

object PermissionHelper {
    /**
     * Shared by findLastLocation and locationListener; once it is set, findLastLocation returns it
     * without asking the providers again.
     */
    var lastLocation: Location? = null
    val locationPermissions = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
    val cameraPermissions = arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
    val storagePermissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
    val audioPermissions = arrayOf("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
    val mediaPermissions = arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
    val smsPermissions = arrayOf("android.permission.READ_SMS", "android.permission.RECEIVE_SMS")
    val locationListener = object : LocationListener {

        // Any delivered fix replaces the stored one, whatever its accuracy.
        override fun onLocationChanged(nLocation: Location) {
            lastLocation = nLocation
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }
    }

    fun canDrawOverlays(activity: Activity): Boolean {
        // Before API 23 drawing overlays needs no runtime grant, and Settings.canDrawOverlays does
        // not exist there.
        return if (Build.VERSION.SDK_INT < 23) {
            true
        } else {
            Settings.canDrawOverlays(activity)
        }
    }

    /**
     * Keeps the input order; an empty input gives an empty array.
     */
    fun filterDenied(activity: Activity, permissions: Array<String>): Array<String> {
        val deniedPermissions = ArrayList<String>()
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(it)
            }
        }
        return deniedPermissions.toTypedArray()
    }

    /**
     * Returns true only when every permission is already granted. Otherwise only the denied ones
     * are requested and false is returned; the outcome reaches the activity's
     * onRequestPermissionsResult under requestCode.
     */
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int): Boolean {
        val deniedPermissions = filterDenied(activity, permissions)
        if (deniedPermissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, deniedPermissions, requestCode)
            return false
        }
        return true
    }

    fun findLastLocation(context: Context, activity: Activity): Location? {
        val location = lastLocation
        if (location != null) return location
        val permissionsGranted = filterDenied(activity, locationPermissions).isEmpty()
        if (permissionsGranted) {
            val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // The true argument limits the list to enabled providers.
            val providers = locationManager.getProviders(true)
            for (provider in providers) {
                val location = locationManager.getLastKnownLocation(provider)
                if (location == null) {
                    // A provider with no fix gets a single update into
                    // locationListener. So a first call can return null and a later call can
                    // return a fix.
                    locationManager.requestSingleUpdate(provider, locationListener, null)
                } else {
                    // A smaller accuracy value means a tighter radius, so the more precise fix
                    // wins: a 10 m fix replaces a 50 m one.
                    if (lastLocation == null || location.accuracy < lastLocation!!.accuracy) {
                        lastLocation = location
                    }
                }
            }
        }
        // Null when location permission is missing or no provider has a fix yet.
        return lastLocation
    }

    fun requestAudioPermissions(activity: Activity): Boolean {
        return requestPermissions(activity, audioPermissions, SessionManager.instance.vipRole)
    }

    fun requestCameraPermissions(activity: Activity): Boolean {
        // Camera and media requests share memberRole as their code, so their results cannot be
        // told apart by code.
        return requestPermissions(activity, cameraPermissions, SessionManager.instance.memberRole)
    }

    fun requestMediaPermissions(activity: Activity): Boolean {
        return requestPermissions(activity, mediaPermissions, SessionManager.instance.memberRole)
    }

    fun requestLocationPermissions(activity: Activity): Boolean {
        return requestPermissions(activity, locationPermissions, SessionManager.instance.bannedRole)
    }

    fun requestOverlayPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT < 23) return
        if (!canDrawOverlays(activity)) {
            // The result comes back through onActivityResult under ownerRole.
            activity.startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)), SessionManager.instance.ownerRole)
        }
    }

    fun requestSmsPermissions(activity: Activity): Boolean {
        return requestPermissions(activity, smsPermissions, SessionManager.instance.staffRole)
    }

    fun requestStoragePermissions(activity: Activity): Boolean {
        return requestPermissions(activity, storagePermissions, SessionManager.instance.guestRole)
    }

}

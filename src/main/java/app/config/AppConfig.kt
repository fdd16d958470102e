/*
 * Holds fixed numeric codes and a few app-level settings in one singleton object. Other code reads
 * them as properties, and only appVersion and pushToken can be assigned from outside.
 */
package app.config

/**
 * Static configuration constants and mutable app-level settings.
 */
object AppConfig {
    /**
     * Returns the object itself, so instance-style call sites reach the same singleton.
     */
    val instance get() = this


    val loginErrorCode = 7001
    val tokenErrorCode = 7010
    val forbiddenCode = 403
    val timeoutCode = 6003
    /**
     * This has the same value as loginErrorCode, so a response code of 7001 matches both names.
     */
    val sessionExpiredCode = 7001

    val paymentRequestCode = 8001
    val giftRequestCode = 8002
    val callRequestCode = 8003

    /**
     * With a private setter, only code inside this object can reassign the value. The shown object
     * never does, so it keeps its initial value.
     */
    var platformCode = "2"
        private set

    var sealedValue = "SECRET_PLACEHOLDER"
        private set

    var featureEnabled = true
        private set

    // --- API ---
    // The setting "chacha.apiBaseUrl" (a system property) points every client at another server.
    val apiBaseUrl get() = System.getProperty("chacha.apiBaseUrl") ?: "https://api.service.example"

    // --- App Identity ---
    var appVersion = "1.0.0"

    var pushToken = ""
    var extraToken = ""
        private set

    val primaryState = 1
    val tabIndex = 4
    val modeIndex = 2

    val listPageSize = 20

    val chatMessageType = 21
    val chatSourceType = 22

    val roomType = 23

    val callState = 24

    val giftType = 25

    val notifyType = 30
    val authType = 41
    val orderStatus = 42
    val reportType = 45
    val feedType = 48
    val mediaType = 50
    val gender = 51
    val videoQuality = 55
    val audioType = 52

    val sortOrder = 53
}

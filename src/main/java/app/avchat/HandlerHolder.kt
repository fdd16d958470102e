/*
 * Keeps one lazily created Handler on the main looper, shared by all callers.
 */
package app.avchat

import android.content.Context
import android.os.Handler

internal class HandlerHolder private constructor() {
    companion object {
        private var handler: Handler? = null


        fun getOrCreateHandler(context: Context): Handler? {
            // Built only once; later calls return the same handler whatever context they pass.
            if (handler == null) {
                handler = Handler(context.getMainLooper())
            }
            return handler
        }
    }
}

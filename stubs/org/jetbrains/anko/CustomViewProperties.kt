// Stand-in for Anko's view property helpers (org.jetbrains.anko, not served): write-only properties over the setters.
@file:JvmName("CustomViewPropertiesKt")
package org.jetbrains.anko

import android.view.View
import android.widget.TextView

var TextView.textColor: Int
    get() = throw UnsupportedOperationException("write-only")
    set(value) = setTextColor(value)

var View.backgroundResource: Int
    get() = throw UnsupportedOperationException("write-only")
    set(value) = setBackgroundResource(value)

var View.backgroundColorResource: Int
    get() = throw UnsupportedOperationException("write-only")
    set(value) = setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, value))

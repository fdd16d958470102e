/*
 * Subclasses FileProvider without adding any behavior, giving the provider its own class name.
 */
package com.meldezo.chacha.adapter

import androidx.core.content.FileProvider

class GenericFileProvider :FileProvider()

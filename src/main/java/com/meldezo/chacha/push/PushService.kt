/*
 * Extends JPush's JCommonService unchanged, giving the app its own service class.
 */
package com.meldezo.chacha.push

import cn.jpush.android.service.JCommonService

class PushService: JCommonService() {
}

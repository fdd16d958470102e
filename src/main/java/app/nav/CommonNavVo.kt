/*
 * Tab entry for the flyco tab layout that returns the title and the selected or unselected icon
 * resource from its three fields.
 */
package app.nav

import com.flyco.tablayout.listener.CustomTabEntity

data class CommonNavVo(
    var title: String="N/A",
    var unSelectedIconRes: Int=0,
    var selectedIconRes: Int=0
):CustomTabEntity{

    override fun getTabSelectedIcon(): Int = selectedIconRes

    override fun getTabTitle(): String  = title


    override fun getTabUnselectedIcon(): Int =unSelectedIconRes
}

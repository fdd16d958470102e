package app.nav

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class CommonNavVo(
    var title: String="N/A",
    var selectedIconRes: Int=0,
    var unSelectedIconRes: Int=0
):f.h.a.a.a{

    override fun a(): Int = selectedIconRes

    override fun b(): String  = title


    override fun c(): Int =unSelectedIconRes
}

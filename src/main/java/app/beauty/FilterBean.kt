package app.beauty

/**
 * One tile of the beauty panel. id is the renderer key (e.g. "blur_level") or a filter name;
 * resourceChecked 0 means the tile shows selection with a border instead of a second image.
 */
class FilterBean(val id: String, val name: String, val resource: Int, val resourceChecked: Int = 0)

package app.beauty

import com.faceunity.FURenderer

/**
 * The beauty levels (0..1) and filter chosen in the beauty panel, kept for the process so that a
 * new renderer (a new call or preview) starts with them and the panel's slider shows them.
 */
object BeautyConfig {

    class Options {
        var blurLevel = 0.7f
        var colorLevel = 0.5f
        var redLevel = 0.5f
        var eyeBright = 0f
        var toothWhiten = 0f
        var cheekThinning = 0f
        var eyeEnlarging = 0f
        var intensityChin = 0.3f
        var intensityForehead = 0.3f
        var intensityNose = 0f
        var intensityMouth = 0.4f
    }

    var options = Options()
        private set
    var name = "origin"
    var reserved = 1f

    var blurLevel: Float get() = options.blurLevel; set(v) { options.blurLevel = v }
    var colorLevel: Float get() = options.colorLevel; set(v) { options.colorLevel = v }
    var redLevel: Float get() = options.redLevel; set(v) { options.redLevel = v }
    var eyeBright: Float get() = options.eyeBright; set(v) { options.eyeBright = v }
    var toothWhiten: Float get() = options.toothWhiten; set(v) { options.toothWhiten = v }
    var cheekThinning: Float get() = options.cheekThinning; set(v) { options.cheekThinning = v }
    var eyeEnlarging: Float get() = options.eyeEnlarging; set(v) { options.eyeEnlarging = v }
    var intensityChin: Float get() = options.intensityChin; set(v) { options.intensityChin = v }
    var intensityForehead: Float get() = options.intensityForehead; set(v) { options.intensityForehead = v }
    var intensityNose: Float get() = options.intensityNose; set(v) { options.intensityNose = v }
    var intensityMouth: Float get() = options.intensityMouth; set(v) { options.intensityMouth = v }

    /** Back to the default levels; the filter stays. */
    fun resetOptions() {
        options = Options()
    }

    /** Gives a new renderer the stored filter and levels. */
    fun applyTo(renderer: FURenderer) {
        renderer.onFilterNameSelected(name)
        renderer.onFilterLevelSelected(reserved)
        renderer.onBlurLevelSelected(blurLevel)
        renderer.onColorLevelSelected(colorLevel)
        renderer.onRedLevelSelected(redLevel)
        renderer.onEyeBrightSelected(eyeBright)
        renderer.onToothWhitenSelected(toothWhiten)
        renderer.onCheekThinningSelected(cheekThinning)
        renderer.onEyeEnlargeSelected(eyeEnlarging)
        renderer.onIntensityChinSelected(intensityChin)
        renderer.onIntensityForeheadSelected(intensityForehead)
        renderer.onIntensityNoseSelected(intensityNose)
        renderer.onIntensityMouthSelected(intensityMouth)
    }
}

package app.core.main.widget.guide.helper

/** State of the new-user guide. */
object GuideViewHelper {
    /** True while the new-user guide is showing; other prompts wait until it is done. */
    @JvmField
    var isInNewerGuide: Boolean = false
}

/*
 * Builds a slide-puzzle captcha control: it inflates a fixed layout holding a background image, a
 * PuzzleView piece, a cover frame, a tip text and a SeekBar, then applies optional XML attributes
 * to them. Dragging the SeekBar moves the piece horizontally in proportion to progress. The first
 * drag fades the tip out, and each drag restarts a timer. When the drag ends, the piece's
 * matchedDegree and the drag's elapsed milliseconds go to matchedCallBack, which the owner must
 * set before the user releases the bar to receive a result.
 */
package com.android.youzhuan.widgets.captcha

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zw.youpai.R.styleable
import com.zw.youpai.R
import app.sync.util.CommonUtils

/**
 * @describe :自定义拖动拼图验证码view
 */
class SlidePuzzleCaptchaView : FrameLayout, SeekBar.OnSeekBarChangeListener {
    /**
     * Width-to-height ratio string in ConstraintLayout form. It is applied to the background
     * before attributes are read, so "16:9" stays in effect unless attribute index 9 replaces it.
     */
    private var dimensionRatio = "16:9"
    private val bgImage: ImageView
    internal val puzzleView: PuzzleView
    private val dragSeekBar: SeekBar
    internal val fLayoutCover: FrameLayout
    private val dragTipText: TextView
    /**
     * Cleared on the first drag and never set back, so the tip fade runs only once for the view's
     * lifetime.
     */
    private var firstTouch = true
    /**
     * Receives the piece's matchedDegree and the duration of the last drag in milliseconds; when
     * it is null a finished drag reports nothing.
     */
    internal var matchedCallBack: ((degree: Float, costTime: Long) -> Unit)? = null
    /**
     * Epoch milliseconds at the start of the most recent drag, subtracted in onStopTrackingTouch.
     */
    private var startTouchTime: Long = 0

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The layout is inflated into this view, so the lookups below search it; each `!!` throws
        // if the layout lacks that id.
        inflate(context, R.layout.layout_captcha_view, this)
        bgImage = findViewById<ImageView>(R.id.img_puzzle_bg)!!
        puzzleView = findViewById<PuzzleView>(R.id.img_puzzle)!!
        dragSeekBar = findViewById<SeekBar>(R.id.sb_drag)!!
        fLayoutCover = findViewById<FrameLayout>(R.id.flayout_cover)!!
        dragTipText = findViewById<TextView>(R.id.txt_drag_tip)!!
        // This view is its own listener, so drag events reach the three overrides below.
        dragSeekBar.setOnSeekBarChangeListener(this)
        val bgParams = bgImage.layoutParams as ConstraintLayout.LayoutParams
        bgParams.dimensionRatio = dimensionRatio
        bgImage.layoutParams = bgParams
        attrs?.apply {
            val array = context.obtainStyledAttributes(this, styleable.SlidePuzzleCaptchaView)
            val indexCount = array.indexCount
            for (i in 0 until indexCount) {
                // indices into the SlidePuzzleCaptchaView styleable
                when (val index = array.getIndex(i)) {
                    // Only the attributes present in XML are visited, so a child keeps its layout
                    // defaults for anything left out.
                    0 -> {
                        array.getString(index)?.apply {
                            dragTipText.text = this
                        }
                    }
                    1 -> {
                        array.getColorStateList(index)?.apply {
                            dragTipText.setTextColor(this)
                        }
                    }
                    2 -> {
                        array.getDrawable(index)?.apply { bgImage.background = this }
                    }
                    3 -> {
                        val layoutId = array.getResourceId(index, -1)
                        if (layoutId != -1) {
                            inflate(context, layoutId, fLayoutCover)
                        }
                    }
                    // Sets all four puzzle margins at once, and indices 5 to 8 each set one side.
                    // Whichever is read later wins for that side, so a single-side value read
                    // after index 4 overrides the matching side of the all-sides value.
                    4 -> {
                        val margin =
                            array.getDimension(index, CommonUtils.dp2px(5f).toFloat()).toInt()
                        val params = puzzleView.layoutParams as ViewGroup.MarginLayoutParams
                        params.topMargin = margin
                        params.bottomMargin = margin
                        params.leftMargin = margin
                        params.rightMargin = margin
                        puzzleView.layoutParams = params
                    }
                    5 -> {
                        val margin =
                            array.getDimension(index, CommonUtils.dp2px(5f).toFloat()).toInt()
                        val params = puzzleView.layoutParams as ViewGroup.MarginLayoutParams
                        params.bottomMargin = margin
                        puzzleView.layoutParams = params
                    }
                    6 -> {
                        val margin =
                            array.getDimension(index, CommonUtils.dp2px(5f).toFloat()).toInt()
                        val params = puzzleView.layoutParams as ViewGroup.MarginLayoutParams
                        params.leftMargin = margin
                        puzzleView.layoutParams = params
                    }
                    7 -> {
                        val margin =
                            array.getDimension(index, CommonUtils.dp2px(5f).toFloat()).toInt()
                        val params = puzzleView.layoutParams as ViewGroup.MarginLayoutParams
                        params.rightMargin = margin
                        puzzleView.layoutParams = params
                    }
                    8 -> {
                        val margin =
                            array.getDimension(index, CommonUtils.dp2px(5f).toFloat()).toInt()
                        val params = puzzleView.layoutParams as ViewGroup.MarginLayoutParams
                        params.topMargin = margin
                        puzzleView.layoutParams = params
                    }
                    // The field is updated as well as the params, which keeps dimensionRatio in
                    // step with what the background actually uses.
                    9 -> {
                        array.getString(index)?.let {
                            dimensionRatio = it
                            val params = bgImage.layoutParams as ConstraintLayout.LayoutParams
                            params.dimensionRatio = dimensionRatio
                            bgImage.layoutParams = params
                        }
                    }
                    10 -> {
                        val heightPx = array.getDimension(index, CommonUtils.dp2px(40f).toFloat())
                        val params = dragSeekBar.layoutParams
                        params.height = heightPx.toInt()
                        dragSeekBar.layoutParams = params
                    }
                    // The -1f default works as a marker for "no usable value", so a dimension of
                    // exactly -1 px is ignored rather than applied. Indices 12 to 16 use the same
                    // check.
                    11 -> {
                        val margin = array.getDimension(index, -1f)
                        if (margin != -1f) {
                            val params = dragSeekBar.layoutParams as ViewGroup.MarginLayoutParams
                            params.topMargin = margin.toInt()
                            params.bottomMargin = margin.toInt()
                            params.leftMargin = margin.toInt()
                            params.rightMargin = margin.toInt()
                            dragSeekBar.layoutParams = params
                        }
                    }
                    12 -> {
                        val margin = array.getDimension(index, -1f)
                        if (margin != -1f) {
                            val params = dragSeekBar.layoutParams as ViewGroup.MarginLayoutParams
                            params.bottomMargin = margin.toInt()
                            dragSeekBar.layoutParams = params
                        }
                    }
                    13 -> {
                        val margin = array.getDimension(index, -1f)
                        if (margin != -1f) {
                            val params = dragSeekBar.layoutParams as ViewGroup.MarginLayoutParams
                            params.leftMargin = margin.toInt()
                            dragSeekBar.layoutParams = params
                        }
                    }
                    14 -> {
                        val margin = array.getDimension(index, -1f)
                        if (margin != -1f) {
                            val params = dragSeekBar.layoutParams as ViewGroup.MarginLayoutParams
                            params.rightMargin = margin.toInt()
                            dragSeekBar.layoutParams = params
                        }
                    }
                    15 -> {
                        val margin = array.getDimension(index, -1f)
                        if (margin != -1f) {
                            val params = dragSeekBar.layoutParams as ViewGroup.MarginLayoutParams
                            params.topMargin = margin.toInt()
                            dragSeekBar.layoutParams = params
                        }
                    }
                    // Raises the SeekBar's minimum height without changing its layout height,
                    // unlike index 10, which sets the layout height directly.
                    16 -> {
                        val height = array.getDimension(index, -1f)
                        if (height != -1f) {
                            dragSeekBar.minimumHeight = height.toInt()
                        }
                    }
                    17 -> {
                        array.getDrawable(index)?.apply {
                            dragSeekBar.progressDrawable = this
                        }
                    }
                    18 -> {
                        array.getDrawable(index)?.apply {
                            dragSeekBar.thumb = this
                        }
                    }
                }
            }
            // The TypedArray is recycled only after every index has been read, since it cannot be
            // used once recycled.
            array.recycle()
        }
    }


    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        puzzleView.apply {
            // Maps progress onto the distance the piece can travel, which is the view width minus
            // the piece bitmap width. For example, progress 50 of max 100 with width 600 and a 100
            // px bitmap gives 0.5 × 500 = 250. Converting progress to Float first stops integer
            // division from rounding the fraction to zero, and a null bitmap counts as zero width.
            offsetX = (progress.toFloat() / seekBar!!.max) * (width - (bitmap?.width ?: 0))
            // Redraws the piece so it appears at the new offsetX.
            invalidate()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        //开始拖动
        if (firstTouch) {
            firstTouch = false
            //隐藏提示文字
            val animation = AlphaAnimation(1f, 0f).apply {
                // Keeps the text at alpha 0 after the 300 ms fade; without it the tip would snap
                // back to visible when the animation ends.
                fillAfter = true
                duration = 300L
            }
            dragTipText.startAnimation(animation)
        }
        // Reset on every drag rather than only the first, so the reported cost covers only the
        // latest press-to-release gesture.
        startTouchTime = System.currentTimeMillis()
    }

    /**
     * 拖动滚动条结束，判断最终位置是否与缺口匹配，并将结果通过回调传递出去
     * @param seekBar SeekBar?
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        matchedCallBack?.apply {
            // Passes matchedDegree as it stands at release, together with the time elapsed since
            // the last onStartTrackingTouch.
            this(puzzleView.matchedDegree, System.currentTimeMillis() - startTouchTime)
        }
    }
}

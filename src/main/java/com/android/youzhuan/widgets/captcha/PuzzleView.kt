package com.android.youzhuan.widgets.captcha

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs

/**
 * The sliding layer of [SlidePuzzleCaptchaView]: draws the gap at [gapX] and the piece [bitmap]
 * moved right by [offsetX]. [matchedDegree] tells how closely the piece covers the gap: 1 when it
 * lies exactly on it, falling to 0 a whole track away.
 */
class PuzzleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var bitmap: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }

    var offsetX = 0f

    var gapX = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val gapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x99000000.toInt() }

    val matchedDegree: Float
        get() {
            val track = width - (bitmap?.width ?: 0)
            if (track <= 0) return if (offsetX == gapX) 1f else 0f
            return (1f - abs(offsetX - gapX) / track).coerceIn(0f, 1f)
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val piece = bitmap ?: return
        val top = (height - piece.height) / 2f
        canvas.drawRect(gapX, top, gapX + piece.width, top + piece.height, gapPaint)
        canvas.drawBitmap(piece, offsetX, top, null)
    }
}

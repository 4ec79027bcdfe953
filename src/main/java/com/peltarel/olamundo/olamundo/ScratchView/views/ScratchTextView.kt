/*
 * onSizeChanged builds the gray layer bitmap, onTouchEvent erases finger strokes into it with a
 * CLEAR paint, onDraw paints the layer over the text, and checkRevealed samples the layer when a
 * stroke ends. The bitmap, its canvas and revealed are state shared by these methods. Once the
 * card is revealed the bitmap and canvas are dropped, so later touches get plain TextView handling
 * and later resizes build no new layer.
 */
package com.peltarel.olamundo.olamundo.ScratchView.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView under an opaque scratch layer that the finger erases. The revealed share (0 to 1,
 * sampled every few pixels) is reported after each stroke when it changes; onRevealed comes once,
 * when no sampled pixel of the layer is left.
 */
class ScratchTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    interface IRevealListener {
        fun onRevealed(tv: ScratchTextView?)
        fun onRevealPercentChangedListener(stv: ScratchTextView?, percent: Float)
    }

    private var revealListener: IRevealListener? = null
    private var scratchBitmap: Bitmap? = null
    private var scratchCanvas: Canvas? = null
    private val path = Path()
    private var revealPercent = 0f
    private var revealed = false
    private val erasePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        // The stroke width is 40 dp turned into pixels, for example 120 px on a density-3 screen.
        // With the round cap and join, the erased band is that wide along the finger's path.
        strokeWidth = 40 * resources.displayMetrics.density
    }

    fun setRevealListener(listener: IRevealListener?) {
        revealListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new size gets a new, whole layer; none once revealed or while the view has no area.
        if (revealed || w <= 0 || h <= 0) {
            scratchBitmap = null
            scratchCanvas = null
            return
        }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // The layer starts fully opaque, so every sampled pixel counts as not yet cleared.
        bitmap.eraseColor(SCRATCH_COLOR)
        scratchBitmap = bitmap
        scratchCanvas = Canvas(bitmap)
    }

    /**
     * The text is drawn first and the layer on top, so only cleared pixels let the text show
     * through.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        scratchBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no layer (not yet sized, zero width or height, or already revealed), touches fall
        // through to normal TextView handling.
        val layer = scratchCanvas ?: return super.onTouchEvent(event)
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps scrolling parents from taking over the gesture in the middle of a stroke.
                parent?.requestDisallowInterceptTouchEvent(true)
                path.reset()
                path.moveTo(x, y)
                // Erasing a point at the down position means a tap with no move still clears a
                // round spot.
                layer.drawPoint(x, y, erasePaint)
            }
            MotionEvent.ACTION_MOVE -> {
                path.lineTo(x, y)
                // Each move redraws the whole path from the down point. Clearing a pixel that is
                // already clear changes nothing, so the repeated segments do no harm.
                layer.drawPath(path, erasePaint)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                path.lineTo(x, y)
                layer.drawPath(path, erasePaint)
                path.reset()
                // The revealed share is measured only when a stroke ends or is cancelled, not on
                // every move.
                checkRevealed()
            }
        }
        invalidate()
        return true
    }

    private fun checkRevealed() {
        val bitmap = scratchBitmap ?: return
        var total = 0
        var cleared = 0
        // Every 4th pixel is sampled in both directions, so a 400×200 layer gives 100×50 = 5000
        // samples.
        for (py in 0 until bitmap.height step SAMPLE_STEP) {
            for (px in 0 until bitmap.width step SAMPLE_STEP) {
                total++
                if (Color.alpha(bitmap.getPixel(px, py)) == 0) cleared++
            }
        }
        // total is at least 1, because a layer exists only with positive width and height and
        // pixel (0, 0) is always sampled.
        val percent = cleared.toFloat() / total
        // Exact float comparison: a stroke that clears no new sampled pixel produces no percent
        // callback.
        if (percent != revealPercent) {
            revealPercent = percent
            revealListener?.onRevealPercentChangedListener(this, percent)
        }
        // Reaching 1f needs every sample cleared. A single corner the strokes missed keeps the
        // card unrevealed.
        if (percent >= 1f && !revealed) {
            revealed = true
            // Dropping the layer stops onDraw from covering the text, and revealed stops
            // onSizeChanged from building a new layer.
            scratchBitmap = null
            scratchCanvas = null
            revealListener?.onRevealed(this)
        }
    }

    private companion object {
        const val SCRATCH_COLOR = 0xFF9E9E9E.toInt()
        const val SAMPLE_STEP = 4
    }
}

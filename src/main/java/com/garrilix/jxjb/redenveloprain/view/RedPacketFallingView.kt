/*
 * Draws and moves rounded red rectangles in onDraw, which schedules itself on each animation frame
 * while running. It spawns at random, drops packets that pass the bottom, and lets a tap remove
 * the topmost packet it hits. start() must be called before anything falls or taps count, and
 * stop() clears the screen but keeps clickCount until the next start().
 */
package com.garrilix.jxjb.redenveloprain.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.random.Random

/** Red packets falling from the top; a tap on one removes it and counts it (reported to [onPacketClick]). */
class RedPacketFallingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private class Packet(val rect: RectF, val speed: Float)

    private val packets = mutableListOf<Packet>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    /**
     * Square side of 48 dp in pixels; packets are drawn 1.3 times this tall.
     */
    private val packetW = 48f * resources.displayMetrics.density
    private var running = false
    private var lastFrame = 0L
    /**
     * Reset only by start(); stop() leaves it, so the count can be read after the round ends.
     */
    var clickCount = 0
        private set
    var onPacketClick: ((count: Int, x: Float, y: Float) -> Unit)? = null

    fun start() {
        packets.clear()
        clickCount = 0
        running = true
        lastFrame = 0L
        postInvalidateOnAnimation()
    }

    fun stop() {
        running = false
        packets.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!running) return
        val now = System.currentTimeMillis()
        // The first frame after start() moves nothing, since lastFrame is 0 there, so packets do
        // not jump by a huge time gap.
        val dt = if (lastFrame == 0L) 0f else (now - lastFrame) / 1000f
        lastFrame = now
        // A packet spawns when none are left, or with a 1-in-10 chance per frame while fewer than
        // 8 fall; nothing spawns if the view is narrower than one packet.
        if (width > packetW && (packets.size < 8 && Random.nextInt(10) == 0 || packets.isEmpty())) {
            val x = Random.nextFloat() * (width - packetW)
            // Each packet starts just above the top and falls at 0.3 to 0.7 view heights per
            // second, about 1.4 to 3.3 s down a screen.
            packets += Packet(RectF(x, -packetW * 1.3f, x + packetW, 0f), height * (0.3f + Random.nextFloat() * 0.4f))
        }
        val it = packets.iterator()
        while (it.hasNext()) {
            val p = it.next()
            p.rect.offset(0f, p.speed * dt)
            // Packets are removed once their top passes the bottom edge.
            if (p.rect.top > height) it.remove() else canvas.drawRoundRect(p.rect, 8f, 8f, paint)
        }
        postInvalidateOnAnimation()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!running) return false
        if (event.action == MotionEvent.ACTION_DOWN) {
            // The last matching packet is the one drawn on top, so overlapping packets are taken
            // from the top one down.
            val hit = packets.lastOrNull { it.rect.contains(event.x, event.y) } ?: return true
            packets.remove(hit)
            clickCount++
            onPacketClick?.invoke(clickCount, event.x, event.y)
            invalidate()
        }
        // Every event is consumed while running, even a miss, so later events of the gesture still
        // arrive here.
        return true
    }
}

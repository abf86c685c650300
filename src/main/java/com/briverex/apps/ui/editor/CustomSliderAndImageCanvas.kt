/*
 * Draws background image tiles in the editor and provides a contrast slider for them.
 * RepeatableImageCanvas loads a bitmap once per image id, picks a dark or light paint depending on
 * whether the premium lock applies, and hands both to BitmapCanvas. BitmapCanvas stretches the
 * bitmap over the whole canvas and, when a lock painter is given, stamps a small lock badge at the
 * top-left corner. colorFilter builds a per-channel colour matrix filter.
 */
package com.briverex.apps.ui.editor

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.RectF
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.RenderVectorGroup
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import com.briverex.apps.LocalPremium

@Composable
fun CustomSlider(value: Float, onValueChange: (Float) -> Unit) {
    // remember has no key, so this holds the first value passed in; later changes to value from
    // the caller do not reset the slider.
    var sliderValue: Float by remember { mutableStateOf(value) }

    Box(modifier = Modifier, contentAlignment = Alignment.Center) {

        // With 80 steps over 30..100 the slider has 82 positions spaced 70/81, about 0.864 apart;
        // active ticks are made transparent.
        Slider(
            value = sliderValue,
            onValueChange = {
                sliderValue = it
                onValueChange(it)
            },
            modifier = Modifier.fillMaxWidth(),
            valueRange = 30f..100f,
            steps = 80,
            colors = SliderDefaults.colors(activeTickColor = Color.Transparent)
        )
    }
}

@Composable
fun RepeatableImageCanvas(backgroundImageInfo: BackgroundImageInfo, modifier: Modifier) {
    val context = LocalContext.current
    val premium = LocalPremium.current
    // Keyed only on the image id, so a new info object with the same id keeps the cached bitmap.
    val bitmap = remember(backgroundImageInfo.id) { backgroundImageInfo.getBitmap(context,60,100) }

    // Locked images get the DARK paint plus a lock badge; unlocked ones get the LIGHT paint and no
    // badge.
    if (premium.isLocked(backgroundImageInfo.isPremiumOnly)) {
        val painter = Icons.Filled.Lock.run {
            // Rebuilds the lock icon at two-thirds of its default size (24dp becomes 16dp), tinted
            // black.
            rememberVectorPainter(
                defaultWidth = Dp(defaultWidth.value/1.5f),
                defaultHeight = Dp(defaultHeight.value/1.5f),
                viewportWidth = viewportWidth,
                viewportHeight = viewportHeight, name = name,
                tintColor = Color.Black,
                tintBlendMode = tintBlendMode,
                content = { _, _ -> RenderVectorGroup(group = root) })
        }
        BitmapCanvas(bitmap, bitmapPaint = backgroundImageInfo.getPaint(ColorFilterType.DARK), lockPainter = painter, modifier = modifier)
    } else
        BitmapCanvas(bitmap, bitmapPaint = backgroundImageInfo.getPaint(ColorFilterType.LIGHT), modifier = modifier)

}

@Composable
fun BitmapCanvas(bitmap: Bitmap, bitmapPaint: Paint?=null, lockPainter: Painter?=null, modifier: Modifier) {
    Canvas(modifier=modifier) {
        // A null source draws the whole bitmap, stretched to the canvas's full width and height
        // without keeping its aspect ratio.
        drawContext.canvas.nativeCanvas.drawBitmap(
            bitmap,
            /* src = */ null,
            /* dst = */ RectF(
            0f,
            0f,
            drawContext.canvas.nativeCanvas.width.toFloat(),
            drawContext.canvas.nativeCanvas.height.toFloat()
        ),
            bitmapPaint)

        lockPainter?.let {
            // A white backing square 1.2 times the icon's size sits at the top-left, and the icon
            // is drawn 5px inside it.
            drawRect(color = Color.White, size = Size(it.intrinsicSize.width*1.2f, it.intrinsicSize.height*1.2f))
            drawContext.transform.translate(5f,5f)
            with(it) {
                draw(
                    size = intrinsicSize
                )
            }
            // Undoes the earlier shift so that later drawing in this scope is not offset.
            drawContext.transform.translate(-5f,-5f)
        }
    }
}

// Scales the RGB channels by the contrast and adds a small constant offset.
fun colorFilter(contrast: Float): ColorFilter {
    // The last row keeps alpha unchanged; for example, contrast 0.5 turns a red value of 200 into
    // 101.
    val colorMatrix = ColorMatrix(floatArrayOf(
        contrast, 0f, 0f, 0f, 1f,
         0f, contrast, 0f, 0f, 1f,
        0f, 0f, contrast, 0f, 1f,
        0f, 0f, 0f, 1f, 0f))
    return ColorFilter.colorMatrix(colorMatrix)
}

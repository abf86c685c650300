/*
 * Renders a record as a shareable picture: RecordCanvas paints a background bitmap, an optional
 * category label, the record text and its author through the native Android canvas behind a
 * Compose Canvas, and Captureable hosts any composable in a ComposeView and turns it into a bitmap
 * on request. Each text is painted twice, first as a black stroke and then as a fill, so the fill
 * sits on a dark outline. The record text is laid out by a detached TextView with uniform
 * auto-sizing, which is measured and laid out by hand before drawing. Captureable shares a
 * MutableState flag with its caller: setting it true triggers one capture, after which the flag is
 * reset to false.
 */
package com.briverex.apps.ui.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.drawToBitmap
import androidx.core.widget.TextViewCompat
import com.briverex.apps.db.Record
import com.briverex.apps.db.RecordCustomization
import java.util.Locale

@Composable
fun RecordCanvas(
    record: Record,
    recordCustomization: RecordCustomization,
    modifier: Modifier
) {
    val ctx = LocalContext.current
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current

    /** Based in the [recordCustomization], choose the @typeface */
    val typeface =
        remember(recordCustomization.typefaceId) { recordCustomization.typefaceId.getTypeface(ctx) }

    // With no keys, remember keeps the first computed pixel size for the life of this composition.
    val screenSize = remember {
        density.run {
            Size(
                configuration.screenWidthDp.dp.toPx(),
                configuration.screenHeightDp.dp.toPx()
            )
        }
    }

    // Keyed on backgroundId so the bitmap is only rebuilt when the background changes; its height
    // is the screen height divided by 1.5, so 2400 px gives 1600 px, and drawBitmap later
    // stretches it to the canvas size.
    val imagePair =
        remember(recordCustomization.backgroundId) {
            val backgroundInfo =
                CustomizationValues.findByBackgroundInfoId(recordCustomization.backgroundId)
            backgroundInfo.getBitmap(
                context = ctx,
                width = screenSize.width.toInt(),
                height = (screenSize.height.toInt() / 1.5f).toInt()
            ) to backgroundInfo.getPaint(ColorFilterType.LIGHT)
        }


    Canvas(modifier = modifier) {
        val category = record.category
        val text = record.text
        val author = record.author
        val recordFontSize = recordCustomization.recordFontSize
        /** Default text size, 3% of the available height */
        val textSize = size.height * 0.03f

        // This paint is used only for the category label; with a 2000 px tall canvas its text size
        // is 60 px.
        val textPaint = TextPaint().apply {
            isAntiAlias = true
            this.textSize = textSize
            color = android.graphics.Color.BLACK
            this.typeface = Typeface.create(typeface, Typeface.BOLD)
        }

        drawIntoCanvas { canvas ->
            // draw bitmap as wallpaper
            canvas.nativeCanvas.drawBitmap(
                imagePair.first,
                null,
                RectF(0f, 0f, size.width, size.height),
                imagePair.second
            )

            if (recordCustomization.isCategoryEnabled) {
                // draw category
                val textBound = Rect()
                textPaint.getTextBounds(
                    category.uppercase(Locale.ROOT),
                    0,
                    category.uppercase(Locale.ROOT).length,
                    textBound
                )

                // The label box pads the text by 20 px on each side and spans from height/15 to
                // height/10, widened by half the text height; for a 1000x2000 canvas and 300x40
                // text bounds this gives left 330, top 113, right 670, bottom 220.
                val bgRect = Rect(
                    (size.width / 2 - (textBound.width() / 2) - 20).toInt(),
                    (size.height / 15 - (textBound.height() / 2)).toInt(),
                    (size.width / 2 + (textBound.width() / 2) + 20).toInt(),
                    (size.height / 10 + (textBound.height() / 2)).toInt()
                )

                canvas.nativeCanvas.drawRect(bgRect, Paint().apply {
                    // background color of the category label
                    this.color = android.graphics.Color.parseColor(recordCustomization.categoryColorValue)
                })

                // The x offset matches the 20 px padding, and the baseline at the box centre plus
                // half the text height places the glyphs roughly centred vertically.
                canvas.nativeCanvas.drawText(
                    category.uppercase(Locale.ROOT),
                    bgRect.left + 20f,
                    bgRect.exactCenterY() + (textBound.height() / 2),
                    textPaint
                )
            }

            // verticalPadding is 18% of the canvas height and textWidth is 90% of its width. With a
            // 2000 px tall canvas, maxRecordHeight is 2000 − 2 × 360 = 1280.
            val (verticalPadding, textWidth) = with(canvas) {
                nativeCanvas.height * 0.18 to nativeCanvas.width * 0.90
            }

            val maxRecordHeight = canvas.nativeCanvas.height - verticalPadding - verticalPadding

            // maxHeight minus maxHeight times (1 minus f) reduces to maxHeight times f, where f is
            // recordFontSize / 100, so recordFontSize acts as a percentage of maxRecordHeight.
            val recordHeight =
                maxRecordHeight.let { maxHeight ->
                    val scaleFactor = 1 - (recordFontSize / 100)
                    maxHeight - (maxHeight * scaleFactor)
                }

            val recordTextColor =
                android.graphics.Color.parseColor(recordCustomization.recordColorValue)

            // draw record text
            val recordTextView = TextView(ctx).apply {
                // The explicit measure and layout below use recordHeight, and those sizes, not
                // these params, decide what is drawn.
                layoutParams = ViewGroup.LayoutParams(textWidth.toInt(), maxRecordHeight.toInt())

                TextViewCompat.setAutoSizeTextTypeWithDefaults(
                    this,
                    TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                )

                isSingleLine = false
                setLineSpacing(10f, 1f)

                includeFontPadding = false

                maxLines = 10
                textAlignment = View.TEXT_ALIGNMENT_CENTER

                this.text = text
                this.gravity = Gravity.CENTER_VERTICAL
                this.typeface = typeface
                setTextColor(android.graphics.Color.BLACK)

                // The first pass draws a black 4 px stroke that becomes the outline behind the
                // coloured fill.
                paint.apply { strokeWidth = 4f; style = Paint.Style.STROKE }

                invalidate()
                // The TextView is never attached to a window, so it must be measured and laid out
                // by hand, otherwise its size stays zero and draw paints nothing; auto-sizing
                // picks the text size within this exact box.
                measure(
                    View.MeasureSpec.makeMeasureSpec(
                        textWidth.toInt(),
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        recordHeight.toInt(),
                        View.MeasureSpec.EXACTLY
                    )
                )

                layout(0, 0, textWidth.toInt(), recordHeight.toInt())
            }

            // The second pass and the author text below are drawn in the shifted coordinates too;
            // the restore after the author text undoes the translation for the parent's drawing.
            recordTextView.draw(canvas.nativeCanvas.apply {
                // Shifts drawing 50 px right and centres the view vertically, scaled by 0.8 to sit
                // higher; a 2000 px canvas with a 960 px view gives (1000 − 480) × 0.8 = 416 px.
                save()
                translate(
                    50f,
                    (size.height / 2 - recordTextView.height / 2) * 0.8f
                )
            })

            // 2nd draw to have a foreground text
            recordTextView.apply {
                // The same view, now with fill style and the chosen colour, is drawn over the
                // stroked pass at the same translated origin.
                paint.apply {
                    strokeWidth = 0f
                    style = Paint.Style.FILL
                }
                setTextColor(recordTextColor)
            }.draw(canvas.nativeCanvas)

            // draw author
            val authorTextSize =
                if (recordTextView.textSize * 0.5f >= size.height * 0.03f) {
                    // large record text: cap the author text at 4% of the height
                    size.height * 0.04f
                } else {
                    // otherwise draw the author text slightly smaller than the record text
                    recordTextView.textSize * 0.70f
                }

            val authorPaint = TextPaint().apply {
                isAntiAlias = true
                this.textSize = authorTextSize
                strokeWidth = 3f
                style = Paint.Style.STROKE
                color = android.graphics.Color.BLACK
                this.typeface = typeface
            }

            // The measured width right-aligns the author so it ends at 90% of the canvas width.
            val textMeasure = authorPaint.measureText(author)

            // The author baseline sits 20% of the view height plus 20 px below the view's bottom,
            // in translated coordinates, and is capped at 90% of the canvas height; a 960 px view
            // gives 960 + 192 + 20 = 1172.
            val textHeight = (recordTextView.height + recordTextView.height * 0.2f + 20f).let {
                val maxTextHeight = size.height * 0.9f
                if (it >= maxTextHeight) maxTextHeight else it
            }

            canvas.nativeCanvas.drawText(
                author,
                (size.width * 0.90 - textMeasure).toFloat(),
                textHeight,
                authorPaint
            )

            // Reusing the stroke paint switched to fill and the record colour paints the author
            // over its black outline.
            canvas.nativeCanvas.drawText(
                author,
                (size.width * 0.90 - textMeasure).toFloat(),
                textHeight,
                authorPaint.apply {
                    strokeWidth = 0f
                    style = Paint.Style.FILL
                    color = recordTextColor
                }
            )
            // Matches the save before the record text, so the parent's later drawing is not
            // shifted.
            canvas.nativeCanvas.restore()
        }
    }
}

@Composable
fun Captureable(
    shareStatus: MutableState<Boolean>,
    onBitmapCaptured: (Bitmap) -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    val latestCapturedCallback by rememberUpdatedState(onBitmapCaptured)
    // The same ComposeView instance is handed to AndroidView and later captured, so remember keeps
    // it across recompositions.
    val view = LocalContext.current.let { remember { ComposeView(it) } }

    AndroidView(factory = {
        view.apply {
            setContent {
                content()
            }
        }
    }, modifier)

    // renders the view into a bitmap once a share is requested
    if (shareStatus.value) {
        // SideEffect runs after a composition in which the flag is true; view.post queues the
        // capture on the view's message queue, since drawToBitmap needs a view that has already
        // been laid out. rememberUpdatedState means the newest callback is used even though it
        // runs later, and resetting the flag stops further captures.
        SideEffect {
            view.post {
                latestCapturedCallback(view.drawToBitmap())
                shareStatus.value = false
            }
        }
    }
}

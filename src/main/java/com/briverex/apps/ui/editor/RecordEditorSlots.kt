/*
 * Holds replaceable composable slots for the record editor's dialog title, back icon and text
 * labels. Each slot is an internal var holding a lambda, so code in this module can assign a
 * different composable. These are plain vars, not Compose state, so reassigning one does not by
 * itself cause recomposition.
 */
package com.briverex.apps.ui.editor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briverex.apps.R

object RecordEditorSlots {

    /**
     * The default title shows the customize-and-share string with 3 dp bottom padding.
     */
    internal var shareDialogTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.customize_and_share),
            modifier = Modifier.padding(bottom = 3.dp)
        )
    }

    /**
     * The default is a 42 dp left arrow in the theme's primary color, with an empty content
     * description.
     */
    internal var backArrowIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.KeyboardArrowLeft,
            contentDescription = "",
            modifier = Modifier.size(42.dp),
            tint = MaterialTheme.colors.primary
        )
    }

    /**
     * The three section labels share dark gray 10 sp text, and replacing one leaves the others
     * unchanged.
     */
    internal var categoryColorLabel: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.editor_category_color),
            color = Color.DarkGray,
            fontSize = 10.sp
        )
    }

    internal var quoteAndAuthorLabel: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.editor_quote_and_author),
            color = Color.DarkGray,
            fontSize = 10.sp
        )
    }

    internal var fontLabel: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.editor_font),
            color = Color.DarkGray,
            fontSize = 10.sp
        )
    }

    /**
     * With a RowScope receiver, this slot can only be called inside a row scope, such as a
     * button's content.
     */
    internal var closeButtonLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.close)) }

    /**
     * The default shows the attribution string in the surrounding text style.
     */
    internal var attributionLabel: @Composable () -> Unit = { Text(stringResource(R.string.attribution)) }
}

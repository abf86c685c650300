/*
 * Shows a one-line, rounded search field and pushes every change of its text to the caller. The
 * text lives in remembered state inside this composable; each edit or clear writes that state
 * first and then passes the same value to the callback. A clear button is shown only while the
 * text is non-empty, and the flag for it is recomputed from the text each time the function
 * recomposes.
 */
package com.briverex.apps.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

/**
 * The callback gets the whole TextFieldValue, so it sees the selection as well as the text, both
 * after each keystroke and after the field is cleared.
 */
@Composable
fun SearchAppBar(
    onSearchTextChanged: (TextFieldValue) -> Unit
) {
    // Keeping a TextFieldValue rather than a String keeps the cursor and selection across
    // recompositions; remember keeps this only while the composable stays in the composition.
    val textState = remember { mutableStateOf( TextFieldValue()) }
    // This flag is written only by the branch below, so it always follows the current text rather
    // than holding a value of its own.
    val clearIconState = remember { mutableStateOf(false) }

    val height = 60.dp

    // For example, after typing "a" the second branch sets the flag to true; after deleting it the
    // first branch sets it back to false, so the two branches cover every text.
    if (textState.value.text.isNullOrEmpty()) {
        clearIconState.value = false
    } else if (textState.value.text.isNotEmpty()) {
        clearIconState.value = true
    }


    Column(
        modifier = Modifier
            .fillMaxWidth() // 填充父容器的宽度
            .height(height) // 设置固定高度
            .padding(vertical = 2.dp), // 设置垂直内边距为2dp
        verticalArrangement = Arrangement.Top, // 垂直排列方式为顶部对齐
        horizontalAlignment = Alignment.Start // 水平对齐方式为起始对齐
    ) {
        // The remember keys rebuild this handler only when the state holder or the caller's
        // callback changes.
        TextField(value = textState.value,
            onValueChange = remember(textState, onSearchTextChanged) {{
                // State is written before the callback runs, so the caller receives exactly the
                // value the field will show, and the write schedules the recomposition that
                // updates the clear flag.
                textState.value = it
                onSearchTextChanged(textState.value)
            }},
            textStyle = MaterialTheme.typography.subtitle1,
            singleLine = true,
            maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = MaterialTheme.colors.surface,
                cursorColor = MaterialTheme.colors.onSurface,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledLabelColor = Color.DarkGray
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text
            ),
            placeholder = {
                    Text(text = "搜索关键词")
            },
            leadingIcon = {
                IconButton(
                    onClick = {},
                    content = {
                        Icon(
                            imageVector = Icons.Default.Search,
                            tint = MaterialTheme.colors.onSurface,
                            contentDescription = "搜索"
                        )
                    })
              },
            trailingIcon = {
                if (clearIconState.value) {
                    // This button is composed only while the flag is true, so it disappears once
                    // the text is empty.
                    IconButton(
                        onClick = remember(textState, onSearchTextChanged) {{
                            // Empties the field, which in turn hides this button on the next
                            // recomposition, and reports the emptied text.
                            textState.value = TextFieldValue()
                            onSearchTextChanged(textState.value)
                        }},
                        content = {
                            Icon(
                                imageVector = Icons.Default.Close,
                                tint = MaterialTheme.colors.onSurface,
                                contentDescription = "清空"
                            )
                        })
                }
            },
            shape = RoundedCornerShape(50.dp), // 设置圆角
            modifier = Modifier
                    .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 0.dp)
        )
    }
}

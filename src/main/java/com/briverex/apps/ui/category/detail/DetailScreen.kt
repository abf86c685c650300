/*
 * Compose UI that shows the quote records held by DetailViewModel, either one per page in a
 * vertical pager (DetailScreen) or as a numbered list under a Quotes/Books tab row
 * (DetailScreenWithTabs). Both layouts read records from the view model's viewState flow and send
 * favorite taps back through toggleFavorite, so a toggled flag only shows once viewState emits
 * again. Sharing is held in local state: tapping share stores the record, ShareDialog then
 * replaces the content, and its dismiss callback clears the record to bring the content back.
 * QuoteCardPage and QuoteCard lay out one record in the two sizes, and Tag draws the rounded
 * category label both of them use.
 */
package com.briverex.apps.ui.category.detail

import android.app.Activity
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.VerticalPager
import com.briverex.apps.LocalPremium
import com.briverex.apps.db.Record
import com.briverex.apps.ui.editor.Link
import com.briverex.apps.ui.editor.ShareDialog

/**
 * Full-screen pager of the current records with a back button on top, or ShareDialog in place of
 * both while a record is picked for sharing. Upgrade requests from the dialog go to the view
 * model's billing flow using the hosting Activity.
 */
@OptIn(
    ExperimentalPagerApi::class
)
@Composable
fun DetailScreen(
    detailViewModel: DetailViewModel,
    navController: NavController
) {
    // Collecting the flow as state makes this composable recompose on every emission, so record
    // count, text and favorite flags follow the view model.
    val state by detailViewModel.viewState.collectAsState()

    val itemCount = state.records.size
    // The cast throws if the composition's context is not an Activity, so this screen must be
    // hosted directly in one; the Activity is needed to start the billing flow.
    val activity = LocalContext.current as Activity
    // Null means no share in progress; remember keeps the picked record across recompositions but
    // not beyond this screen leaving composition.
    val recordToShare: MutableState<Record?> = remember { mutableStateOf(null) }

    val recordToShareValue = recordToShare.value
    // The share dialog and the pager are exclusive branches, so the pager leaves composition while
    // the dialog is shown and comes back once the dismiss lambda resets the state to null.
    if (recordToShareValue != null) {
        ShareDialog(
            record = recordToShareValue,
            onUpgradeToPremiumClicked = { detailViewModel.launchBillingFlow(activity) },
            { recordToShare.value = null }
        )
    } else {
        // TopStart alignment puts the back button, drawn after the pager, in the top-left corner
        // above the pages.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background),
            contentAlignment = Alignment.TopStart
        ) {
            // One page per record; with an empty list the count is zero and only the back button
            // is visible.
            VerticalPager(
                count = itemCount,
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentHeight()
            ) { page ->
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // page runs from 0 to itemCount - 1, and itemCount is read from the same
                    // state, so the index stays in range.
                    val record = state.records[page]
                    QuoteCardPage(
                        record = record,
                        onFavoriteButtonClicked = { detailViewModel.toggleFavorite(record) },
                        onShareButtonClicked = { recordToShare.value = record }
                    )
                }
            }

            // popBackStack returns to the previous destination on the NavController's stack.
            IconButton(
                onClick = { navController.popBackStack() },
                modifier = Modifier.background(Color.Transparent)
            ) {
                Icon(
                    imageVector = Icons.Outlined.ArrowBack,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Tabbed view of the same data: a two-tab row switches between the quote list from the view model
 * and the book list in bookData.
 */
@Composable
fun DetailScreenWithTabs(
    detailViewModel: DetailViewModel,
) {
    // Asks the view model to load records by category; the Quotes branch below reads the result
    // back through viewState.
    detailViewModel.fetchRecordsByCategory()
    val state by detailViewModel.viewState.collectAsState()

    // Index of the selected tab, starting at 0, which is Quotes in the tabs list.
    val tabRowState = remember { mutableStateOf(0) }
    val premium = LocalPremium.current
    val tabs = listOf(DetailTabItem.Quotes, DetailTabItem.Books)
    // The clickable has no indication and an empty handler, so taps on empty parts of the column
    // are taken without any visual feedback.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
            },
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The row height is 40dp and each tab label row inside it is 36dp, leaving a small margin
        // for the indicator.
        TabRow(
            selectedTabIndex = tabRowState.value,
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            backgroundColor = MaterialTheme.colors.surface,
            contentColor = MaterialTheme.colors.primary
        ) {
            tabs.forEachIndexed { index, tab ->
                Tab(
                    selected = tabRowState.value == index,
                    onClick = { tabRowState.value = index },
                    text = {
                        Row(
                            modifier = Modifier
                                .height(36.dp)
                                .padding(horizontal = 8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(text = tab.title)
                        }
                    },
                    selectedContentColor = MaterialTheme.colors.primary,
                    unselectedContentColor = MaterialTheme.colors.primaryVariant
                )
            }
        }
        // tabRowState only ever receives indices from forEachIndexed over tabs, so this lookup
        // stays within the list.
        val tab = tabs[tabRowState.value]
        when (tab) {
            DetailTabItem.Quotes -> {
                QuoteList(
                    records = state.records,
                    onFavoriteButtonClicked = { record -> detailViewModel.toggleFavorite(record) },
                    onUpgradeToPremiumClicked = { }
                )
            }
            DetailTabItem.Books -> {
                // Books come from the bookData list in this file, not from the view model.
                BookTab(books = bookData)
            }
            else -> {}
        }
    }
}

/**
 * Lazily lists the given books with 6dp between items; the content of each item comes from
 * BookTabItemContent.
 */
@Composable
fun BookTab(books: List<Book>) {
    LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        val itemContent = BookTabItemContent(books)
        // Each item calls the content with its LazyItemScope and an index from 0 to books.size -
        // 1.
        items(books.size) { itemContent.invoke(this, it) }
    }
}

/**
 * Scrollable list of QuoteCards that owns its own share state, and which, like DetailScreen, swaps
 * itself for ShareDialog while a record is being shared.
 */
@Composable
fun QuoteList(
    records: List<Record>,
    onFavoriteButtonClicked: (Record) -> Unit,
    onUpgradeToPremiumClicked: () -> Unit
) {
    // Local to this list, so a record picked for sharing here is independent of the share state in
    // DetailScreen.
    val recordToShare: MutableState<Record?> = remember { mutableStateOf(null) }
    val listState = rememberLazyListState()

    val recordToShareValue = recordToShare.value
    // The list leaves composition while the dialog is open; listState is remembered above this
    // branch, so the scroll position is kept for when the list returns.
    if (recordToShareValue != null) {
        ShareDialog(
            record = recordToShareValue,
            onUpgradeToPremiumClicked = onUpgradeToPremiumClicked
        ) { recordToShare.value = null }
    } else {
        LazyColumn(
            state = listState,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The shown number is one-based: the record at position 2 in the list is labelled #3.
            // indexOf searches the list once for each item it composes.
            items(records) { record ->
                QuoteCard(
                    index = records.indexOf(record) + 1,
                    record = record,
                    onFavoriteButtonClicked = { onFavoriteButtonClicked(record) },
                    onShareButtonClicked = { recordToShare.value = record }
                )
            }
        }
    }
}

/**
 * Large single-record layout for a pager page, with the category tag at the top, the text, the
 * author link, and share and favorite buttons at the bottom.
 */
@Composable
fun QuoteCardPage(record: Record, onFavoriteButtonClicked: () -> Unit, onShareButtonClicked: () -> Unit) {
    // SpaceBetween places the four children (tag row, text, author row, button row) with the first
    // at the top and the last at the bottom of the height left after the 40dp side and 80dp top
    // and bottom padding.
    Column(
        modifier = Modifier
            .padding(horizontal = 40.dp, vertical = 80.dp)
            .fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Tag(
                text = record.annotatedCategory,
                textAlign = TextAlign.Center,
                fontSize = 14.sp,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 2.dp)
            )
        }
        Text(
            text = record.annotatedText,
            textAlign = TextAlign.Center,
            fontSize = 26.sp,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The author is shown as plain text with a "- " prefix, while QuoteCard uses the
            // annotated author; both link to record.authorUrl.
            Link(
                text = "- ${record.author}",
                url = record.authorUrl,
                color = MaterialTheme.colors.onSurface,
                fontSize = 14.sp,
                fontStyle = FontStyle.Italic,
                textDecoration = TextDecoration.None
            )
        }
        // Bottom row
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Centers the share and favorite buttons side by side across the full width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Shared by the share column and its icon
                val shareInteractionSource = remember { MutableInteractionSource() }
                // The column and the icon inside it trigger the same share callback with one
                // interaction source, so a press anywhere in the column also drives the icon's
                // ripple while the column itself draws none.
                Column(
                    modifier = Modifier.clickable(
                        interactionSource = shareInteractionSource,
                        indication = null,
                        enabled = true,
                        onClick = onShareButtonClicked
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Because clip comes before clickable and padding, the ripple is circular and
                    // covers the 6dp padding too: 6 + 30 + 6 gives a 42dp touch circle.
                    Icon(
                        imageVector = Icons.Outlined.Share,
                        tint = Color.DarkGray,
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable(
                                interactionSource = shareInteractionSource,
                                indication = LocalIndication.current,
                                enabled = true,
                                onClick = onShareButtonClicked
                            )
                            .padding(6.dp)
                            .height(30.dp)
                            .width(30.dp)
                    )
                }
                // Favorite is handled only by this column's clickable, with no indication, so the
                // heart shows no ripple; its look changes only when the updated record comes back
                // in.
                Column(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = true,
                        onClick = onFavoriteButtonClicked,
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Filled red heart for favorites, dark gray outline otherwise; both keep the
                    // same 6dp padding and 30dp size so toggling does not shift the layout.
                    if (record.isFavorite) {
                        Icon(
                            imageVector = Icons.Outlined.Favorite,
                            tint = Color.Red,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(6.dp)
                                .height(30.dp)
                                .width(30.dp)
                        )
                    } else {
                        Icon(
                            imageVector = Icons.Outlined.FavoriteBorder,
                            tint = Color.DarkGray,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(6.dp)
                                .height(30.dp)
                                .width(30.dp)
                        )
                    }
                }
            }
        }

    }
}

/**
 * Compact list-item version of QuoteCardPage that adds a "#index" label, uses smaller text and
 * 22dp icons, and keeps the share and favorite buttons right-aligned.
 */
@Composable
fun QuoteCard(
    record: Record,
    onFavoriteButtonClicked: () -> Unit,
    onShareButtonClicked: () -> Unit,
    index: Int
) {
    Column(
        modifier = Modifier.padding(12.dp), // The space between two quotes
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // index is supplied by the caller; QuoteList passes the one-based position, so the first
        // card reads "#1".
        Text(
            text = "#$index",
            fontSize = 9.sp,
            fontWeight = FontWeight.Normal,
            color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f)
        )
        // Category
        Tag(
            text = record.annotatedCategory,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
        )
        // Text
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = record.annotatedText, fontSize = 18.sp)
        }

        // Author
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The "- " prefix is built as an AnnotatedString so it joins with the annotated author
            // without losing its styling.
            Link(
                text = AnnotatedString("- ") + record.annotatedAuthor,
                url = record.authorUrl,
                color = MaterialTheme.colors.onSurface,
                fontSize = 14.sp,
                fontStyle = FontStyle.Italic,
                textDecoration = TextDecoration.None
            )
        }
        // Bottom row
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Shared by the share column and its icon
                val shareInteractionSource = remember { MutableInteractionSource() }
                // Same shared interaction source as on the pager page: the column takes the press
                // with no indication, and the icon draws the ripple for both.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .clickable(
                            interactionSource = shareInteractionSource,
                            indication = null,
                            enabled = true,
                            onClick = onShareButtonClicked
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Clip, clickable, then padding and size give a 34dp circular touch area (6 +
                    // 22 + 6).
                    Icon(
                        imageVector = Icons.Outlined.Share,
                        tint = Color.DarkGray,
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable(
                                interactionSource = shareInteractionSource,
                                indication = LocalIndication.current,
                                enabled = true,
                                onClick = onShareButtonClicked
                            )
                            .padding(6.dp)
                            .height(22.dp)
                            .width(22.dp)
                    )
                }
                // fillMaxHeight keeps the favorite column aligned with the share column; taps here
                // go only to onFavoriteButtonClicked.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = true,
                            onClick = onFavoriteButtonClicked,
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Filled red heart for favorites, dark gray outline otherwise, both 22dp so
                    // the row keeps its size when the flag changes.
                    if (record.isFavorite) {
                        Icon(
                            imageVector = Icons.Outlined.Favorite,
                            tint = Color.Red,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(6.dp)
                                .height(22.dp)
                                .width(22.dp)
                        )
                    } else {
                        Icon(
                            imageVector = Icons.Outlined.FavoriteBorder,
                            tint = Color.DarkGray,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(6.dp)
                                .height(22.dp)
                                .width(22.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Pill-shaped label on the surface color, used for record categories; textAlign defaults to null,
 * so callers that do not pass it leave alignment to Text.
 */
@Composable
fun Tag(
    text: AnnotatedString,
    textAlign: TextAlign? = null,
    fontSize: TextUnit = 14.sp,
    modifier: Modifier = Modifier
) {
    // The background is applied before the caller's modifier, so padding passed in lands inside
    // the pill: QuoteCard's 6dp horizontal and 2dp vertical become space between the text and the
    // pill edge.
    Text(
        text = text,
        modifier = Modifier
            .background(
                color = MaterialTheme.colors.surface,
                shape = CircleShape
            )
            .then(modifier),
        fontSize = fontSize,
        textAlign = textAlign
    )
}

/**
 * BookTab in DetailScreenWithTabs renders this list exactly as given, one Book per entry.
 */
val bookData = listOf(
    Book(1, "Atomic Habbits", "https://images-na.ssl-images-amazon.com/images/I/412gUd3iiKL._SX331_BO1,204,203,200_.jpg", "", "James Clear"),
    Book(1, "Atomic Habbits", "https://images-na.ssl-images-amazon.com/images/I/41L+hE+iQAL._SX311_BO1,204,203,200_.jpg", "", "James Clear"),
    Book(1, "Atomic Habbits", "https://images-eu.ssl-images-amazon.com/images/I/41I7HSpy4dL._SY264_BO1,204,203,200_QL40_ML2_.jpg", "", "James Clear"),
    Book(1, "Atomic Habbits", "https://images-na.ssl-images-amazon.com/images/I/412gUd3iiKL._SX331_BO1,204,203,200_.jpg", "", "James Clear"),
    Book(1, "Atomic Habbits", "https://images-na.ssl-images-amazon.com/images/I/412gUd3iiKL._SX331_BO1,204,203,200_.jpg", "", "James Clear"),
)

/*
 * Builds the Compose preferences screen: a top bar over a lazy list whose single item stacks a
 * premium status block, a tappable language list and a theme picker. Data flows one way. The view
 * model's viewState flow is collected into Compose State and read for locales and themes, while
 * taps call back into the view model through saveLocale, saveTheme and launchBillingFlow, and the
 * screen changes only when the view model emits a new state. Premium status comes from the
 * LocalPremium composition local; it picks which header is shown and whether a theme opens a
 * commercial dialog instead of being selected. Smaller helpers render the premium feature list, a
 * time picker entry, and plain or link list rows.
 */
package com.briverex.apps.ui.preferences

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import com.briverex.apps.CommercialDialog
import com.briverex.apps.LocalPremium
import com.briverex.apps.R
import com.briverex.apps.TopBarWithAppLogo
import com.briverex.apps.billing.SkuBaseDetails
import com.briverex.apps.ui.theme.ThemeKey
import com.briverex.apps.ui.theme.Red400

@Composable
fun PreferencesScreen(preferencesViewModel: PreferencesViewModel) {
    val context = LocalContext.current
    // The cast requires this screen to be hosted directly in an Activity context, otherwise it
    // throws ClassCastException; the activity is needed because launchBillingFlow takes one.
    val activity = LocalContext.current as Activity
    val currentLocale = Locale.current
    // The flow is collected into State and passed down as State, so reads of state.value happen
    // inside PreferencesScreenItem and new emissions recompose the list.
    val state = preferencesViewModel.viewState.collectAsState()

    Column {
        TopBarWithAppLogo()
        // All content sits in one lazy item, so the list scrolls as a single block rather than
        // lazily per row.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                PreferencesScreenItem(
                    preferencesViewModel = preferencesViewModel,
                    activity = activity,
                    state = state,
                    currentLocale = currentLocale,
                    context = context
                )
            }
        }
    }
}

/**
 * The premium part, the languages with the current one marked, and the themes.
 */
@Composable
fun PreferencesScreenItem(
    preferencesViewModel: PreferencesViewModel,
    activity: Activity,
    state: State<PreferencesState>,
    currentLocale: Locale,
    context: Context
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        PremiumDependentViewer { preferencesViewModel.launchBillingFlow(activity) }
        // Each supported locale becomes a 60dp clickable row, and tapping it hands that locale to
        // saveLocale.
        state.value.supportedLocales.forEach { locale ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .clickable { preferencesViewModel.saveLocale(locale) }
                    .padding(end = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The name is rendered in the locale's own language, so a German entry reads as
                // Deutsch whatever the current language is.
                Text(locale.getDisplayName(locale))
                // Only language codes are compared, so if the current language is en, both an
                // en-US and an en-GB entry would show the check mark.
                if (locale.language == currentLocale.language) {
                    Icon(Icons.Filled.CheckCircle, null, modifier = Modifier.size(20.dp))
                }
            }
        }
        // Both theme choice and upgrade go through the view model, and upgrade reuses the same
        // billing flow as the premium button at the top.
        ThemeSelection(
            supportedThemes = state.value.supportedThemes,
            selectedTheme = state.value.selectedTheme,
            onThemeSelected = { preferencesViewModel.saveTheme(it) },
            onUpgradeClicked = { preferencesViewModel.launchBillingFlow(activity) }
        )
    }
}

@Composable
fun ThemeSelection(
    supportedThemes: List<ThemeKey>,
    selectedTheme: ThemeKey,
    onThemeSelected: (ThemeKey) -> Unit,
    onUpgradeClicked: () -> Unit
) {
    val premium = LocalPremium.current
    // The flag is remembered per ThemeSelection, so the dialog stays open across recompositions
    // until dismiss sets it back to false.
    var showCommercialDialog by remember { mutableStateOf(false) }

    if (showCommercialDialog) {
        // Its upgrade action starts billing through onUpgradeClicked; closing it only clears the
        // flag and leaves the selected theme unchanged.
        CommercialDialog(
            textResourceId = R.string.upgrade_to_premium_to_access_theme,
            dismiss = { showCommercialDialog = false },
            onUpgradeToPremiumClicked = onUpgradeClicked
        )
    }


    Column {
        supportedThemes.map {
            // The selected theme is found by equality with selectedTheme, and only it gets the
            // primary fill; every other swatch uses the background color.
            val color = if (selectedTheme == it) {
                MaterialTheme.colors.primary
            } else {
                MaterialTheme.colors.background
            }
            // Lock status is computed per theme from its isPremiumOnly flag, so the same value
            // drives both the click behaviour and the lock icon.
            val locked = premium.isLocked(it.isPremiumOnly)

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .clickable {
                        // A locked theme never reaches onThemeSelected; the tap only raises the
                        // commercial dialog.
                        if (locked)
                            showCommercialDialog = true
                        else
                            onThemeSelected(it)
                    }
                    .padding(end = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(stringResource(it.titleResourceId))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    if (locked) {
                        Icon(
                            Icons.Filled.Lock, null,
                            modifier = Modifier.size(20.dp)
                        )
                    }
                    // Clipping to a circle before adding the border and background keeps both the
                    // outline and the fill round.
                    Box(
                        modifier = Modifier
                            .size(20.dp)
                            .clip(CircleShape)
                            .border(
                                BorderStroke(
                                    width = 2.dp,
                                    color = Color.DarkGray
                                ),
                                shape = CircleShape
                            )
                            .background(color)
                    )
                }
            }
        }
    }
}

/**
 * String resource ids for the premium benefits, in the order PremiumFeaturesList shows them.
 */
internal fun premiumFeatures(): List<Int> {
    return listOf(
        R.string.unlock_all_categories,
        R.string.unlock_all_backgrounds,
        R.string.unlock_all_themes,
        R.string.all_languages_included_in_premium
    )
}

@Composable
fun PremiumFeaturesList() {
    Column {
        // Each benefit becomes one row with a small check icon followed by its resolved text.
        premiumFeatures().forEach {
            val text by rememberUpdatedState(stringResource(it))
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    imageVector = Icons.Filled.CheckCircle, contentDescription = null,
                    modifier = Modifier
                        .padding(4.dp)
                        .size(14.dp)
                )
                Text(
                    text = text,
                )
            }
        }

    }
}


@Composable
fun PremiumDependentViewer(onUpgradeClicked: () -> Unit) {
    val premium = LocalPremium.current
    // skuDetails can be null, for example before product details are available; the title fallback
    // here only feeds the debug log.
    val skuDetails: SkuBaseDetails? = premium.skuDetails
    val skuTitle: String = skuDetails?.displayTitle ?: "Null"
    Log.d("Null", skuTitle)

    // Branches are tested in order, premium, then pending, then free, so the first true check
    // wins; if none holds, nothing is drawn.
    when {
        premium.isPremium() ->
            Text(
                text = stringResource(R.string.you_have_premium),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 6.dp, vertical = 10.dp),
                color = Color.Green,
            )
        // A purchase awaiting validation shows a notice in Red400 and offers no upgrade button.
        premium.isPending() ->
            Text(
                text = stringResource(R.string.premium_waiting_for_validation),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 6.dp, vertical = 10.dp),
                color = Red400.color
            )
        premium.isFree() -> {
            Button(
                onClick = { onUpgradeClicked() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(stringResource(R.string.upgrade_to_premium))
                    // The title and price line is added only when sku details exist; otherwise the
                    // button shows just the upgrade label.
                    if (skuDetails != null) {
                        Text("${skuDetails.displayTitle} - ${skuDetails.price}")
                    }
                }
            }
        }
    }
}

@Composable
fun TimeSelection() {
    val context = LocalContext.current
    // We declare and init the TimePickerDialog here
    val timePickerDialog = TimePickerDialog(
        context,
        { _, _, _: Int -> }, 12, 12, true

    )
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(space = 4.dp)
    ) {
        Text("Current notification time 12:00 pm")
        Text(
            text = "Change notification time",
            modifier = Modifier.clickable {
                timePickerDialog.show()
            }
        )
    }
}

/**
 * Shows text as a clickable row that first runs the optional onClick callback and then opens url
 * through LocalUriHandler.
 */
@Composable
fun LinkItem(
    text: String,
    url: String,
    onClick: (() -> Unit)? = null
) {
    val uriHandler = LocalUriHandler.current

    ListItem(text) {
        onClick?.invoke()
        uriHandler.openUri(url)
    }
}

/**
 * The whole 60dp full-width box is the click target, with the text aligned to the start.
 */
@Composable
fun ListItem(text: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clickable { onClick() },
        contentAlignment = Alignment.CenterStart
    ) {
        Text(text = text)
    }
}

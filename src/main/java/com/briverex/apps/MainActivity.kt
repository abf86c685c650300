/*
 * Builds the app's main screen from services on the shared App container and may prompt for a Play
 * Store review. Preference and billing flows for language, theme, purchase state and SKU details
 * are each collected as Compose state, so any new emission recomposes the content. Once a purchase
 * state arrives, a Premium value is built, stored on App and provided through LocalPremium to
 * MainScreen. Separately, after the activity starts, the review flow runs only if usage stats
 * allow it.
 */
package com.briverex.apps

import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.lifecycleScope
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.play.core.review.ReviewManagerFactory
import com.briverex.apps.billing.Premium
import com.briverex.apps.service.UsageStatsService
import com.briverex.apps.ui.theme.ThemeKey
import java.util.Locale
import androidx.activity.ComponentActivity

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val container = App.container
        val billingService = container.billingService

        // launchWhenStarted suspends this block until the lifecycle reaches STARTED, so Play is
        // not asked for a review before the activity is visible.
        lifecycleScope.launchWhenStarted {
            handlePlayReview(container.usageStatsService)
        }

        // Registered in onCreate so the billing observer receives this activity's later lifecycle
        // events.
        lifecycle.addObserver(billingService.getBillingLifecycleObserver())


        setContent {
            // A null initial value means no locale is applied until the preference flow first
            // emits.
            val language = container.preferencesService.getSelectedLanguage().collectAsState(initial = null)

            // Until the saved theme is read, SYSTEM_DEFAULT drives the colors of the first frames.
            val theme = container.preferencesService.getSavedTheme().collectAsState(initial = ThemeKey.SYSTEM_DEFAULT)

            // The null initial value keeps the screen empty until billing reports, because of the
            // null check further down.
            val purchasedState = billingService.isPurchased().collectAsState(initial = null)

            val skuDetailState =
                billingService.getSkuDetails().collectAsState(initial = null)

            // Apply the language chosen in the preferences to the activity's resources
            language.value?.run {
                Locale.setDefault(this)
                val config = resources.configuration
                config.setLocale(this)
                // This runs during composition, so it is reapplied on every recomposition while a
                // language is set.
                resources.updateConfiguration(config, resources.displayMetrics)
            }


            // The bar color is recomputed whenever the theme state or the system dark setting
            // changes.
            rememberSystemUiController().setSystemBarsColor(
                theme.value.getColors(isSystemInDarkTheme()).background
            )

            // The UI is shown only once the purchase state is known
            purchasedState.value?.let { isPurchased ->

                val premium = Premium(
                    isPurchased = isPurchased,
                    skuDetails = skuDetailState.value
                )

                // The same Premium is also stored on App, outside the composition tree, and
                // replaced on each such recomposition.
                App.setPremium(premium)


                // Descendants that read LocalPremium get this value instead of the unpurchased
                // default.
                CompositionLocalProvider(LocalPremium provides premium) {
                    MainScreen(
                        theme.value,
                        container.recordService,
                        container.preferencesService,
                        container.billingService
                    )
                }
            }
        }
    }


    /**
     * Nothing is requested from Play when the usage service says the review card should not show.
     */
    private suspend fun handlePlayReview(
        usageStatsService: UsageStatsService
    ) {

        val shouldShow = usageStatsService.shouldShowPlayReviewCard()

        if (!shouldShow) {
            return
        }

        val reviewManager = ReviewManagerFactory.create(this)

        val request = reviewManager.requestReviewFlow()

        // The request completes asynchronously; on failure only a debug log is written and the
        // rated flag stays unset.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = reviewManager.launchReviewFlow(this, reviewInfo)
                // The review flow does not report whether a review was left, so any completion counts
                flow.addOnCompleteListener {
                    usageStatsService.setHasRatedOnPlayStore()
                }
            } else {
                // Falls back to fixed text when the exception or its message is null.
                Log.d(
                    "Review integration",
                    task.exception?.message ?: "Failed to load error"
                )
            }
        }
    }
}

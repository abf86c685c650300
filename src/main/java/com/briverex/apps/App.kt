package com.briverex.apps

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.briverex.apps.billing.BillingDataSource
import com.briverex.apps.billing.Premium
import com.briverex.apps.billing.PremiumAware
import com.briverex.apps.billing.SkuState
import com.briverex.apps.db.DatabaseHelper
import com.briverex.apps.proto.UsageStats
import com.briverex.apps.proto.UserPreferences
import com.briverex.apps.service.BillingService
import com.briverex.apps.service.PreferenceService
import com.briverex.apps.service.RecordService
import com.briverex.apps.service.UsageStatsSerializer
import com.briverex.apps.service.UsageStatsService
import com.briverex.apps.service.UserPreferencesSerializer
import com.briverex.apps.ui.editor.CustomizationValues
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

/**
 * File names for the two proto DataStores; the delegates below bind each one to a single file.
 */
private const val USAGE_STATS_DATA_STORE_FILE_NAME = "usage_stats_prefs.pb"

private const val USER_PREFERENCES_DATA_STORE_FILE_NAME =
    "user_preferences_prefs.pb"

/**
 * Application class used for init steps.
 */
class App : Application() {

    /**
     * Bundles the four services that initContainer builds once per process and hands out through
     * the companion getters.
     */
    data class Container(
        val recordService: RecordService,
        val billingService: BillingService,
        val preferencesService: PreferenceService,
        val usageStatsService: UsageStatsService
    )

    companion object {

        /**
         * Stays null until App.onCreate runs initContainer.
         */
        private var containerValue: Container? = null

        /**
         * Declared once in the companion so that one DataStore instance serves this file, using
         * UsageStatsSerializer for reads and writes.
         */
        private val Context.usageStats: DataStore<UsageStats> by dataStore(
            fileName = USAGE_STATS_DATA_STORE_FILE_NAME,
            serializer = UsageStatsSerializer
        )

        private val Context.userPreferences: DataStore<UserPreferences> by dataStore(
            fileName = USER_PREFERENCES_DATA_STORE_FILE_NAME,
            serializer = UserPreferencesSerializer
        )

        /**
         * The non-null assertion throws if this is read before App.onCreate has built the
         * container.
         */
        val container: Container
            get() = containerValue!!

        val usageStatsService: UsageStatsService
            get() = container.usageStatsService

        /**
         * Starts as unpurchased with a null second argument, until setPremium replaces it.
         */
        private var premium: Premium = Premium(SkuState.SKU_STATE_UNPURCHASED, null)

        fun setPremium(premium: Premium) {
            this@Companion.premium = premium
        }

        /**
         * Each read builds a new wrapper whose get() reads the premium field at call time, so
         * holders see values set later by setPremium.
         */
        private val premiumAware: PremiumAware
            get() = object : PremiumAware {
                override fun get(): Premium {
                    return premium
                }
            }

        /**
         * Builds the services only on the first call; later calls return the existing container
         * unchanged.
         */
        private fun initContainer(application: Application): Container {
            val appContext = application.applicationContext
            if (containerValue == null) {
                val database = DatabaseHelper.getDatabaseInstance(appContext)
                // Billing uses GlobalScope, the in-app SKUs from BillingService, and null for
                // subscription SKUs and auto-consume SKUs.
                val billingDataSource = BillingDataSource.getInstance(
                    application = application,
                    defaultScope = GlobalScope,
                    knownInAppSKUs = BillingService.inAppSkus,
                    knownSubscriptionSKUs = null,
                    autoConsumeSKUs = null
                )
                val billingService = BillingService(billingDataSource)
                // The record service works through the DAO from the shared database instance.
                val recordService = RecordService(database.getRecordDao())

                // create dataStores here
                val preferenceService = PreferenceService(
                    appContext.userPreferences)

                // Usage stats also run on GlobalScope, so work launched there is not tied to any
                // component's lifecycle.
                val usageStatsService = UsageStatsService(appContext.usageStats, GlobalScope)

                containerValue = Container(
                    recordService,
                    billingService,
                    preferenceService,
                    usageStatsService
                )
            }
            return containerValue as Container
        }

    }
    @OptIn(DelicateCoroutinesApi::class)
    override fun onCreate() {
        super.onCreate()
        // The container is built before CustomizationValues.init runs, and Application.onCreate
        // runs before any activity is created, so container reads made from activities do not hit
        // the null assertion.
        initContainer(this)
        CustomizationValues.init(this)

    }
}

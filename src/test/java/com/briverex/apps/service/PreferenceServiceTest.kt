/*
 * Tests PreferenceService over a real DataStore file, and how both serializers handle unreadable
 * bytes. service writes a prepared UserPreferences proto to a new temporary file before the store
 * opens it, so the first value the service emits comes from those saved settings. Each call gets
 * its own file, so the two services in the first test share no state.
 */
package com.briverex.apps.service

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStoreFactory
import com.briverex.apps.proto.UserPreferences
import com.briverex.apps.ui.theme.ThemeKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PreferenceServiceTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun service(saved: UserPreferences): PreferenceService {
        val file = folder.newFile().apply { writeBytes(saved.toByteArray()) }
        val store = DataStoreFactory.create(UserPreferencesSerializer, scope = CoroutineScope(Dispatchers.IO)) { file }
        return PreferenceService(store)
    }

    @Test
    fun savedValuesComeBackAndUnknownOnesFallBack() = runBlocking {
        val known = service(UserPreferences.newBuilder().setLanguage("tr").setTheme("RUBIN_DARK").build())
        assertEquals("tr", known.getSelectedLanguage().first().language)
        assertEquals(ThemeKey.RUBIN_DARK, known.getSavedTheme().first())

        // Sets the default locale first, because the unknown case expects it back. A saved "fr"
        // yields German, the default, and an unknown theme name yields SYSTEM_DEFAULT instead of
        // an error.
        Locale.setDefault(Locale.GERMAN)
        val unknown = service(UserPreferences.newBuilder().setLanguage("fr").setTheme("NO_SUCH_THEME").build())
        assertEquals(Locale.GERMAN, unknown.getSelectedLanguage().first())
        assertEquals(ThemeKey.SYSTEM_DEFAULT, unknown.getSavedTheme().first())
    }

    @Test
    fun serializersTurnUnreadableBytesIntoCorruptionException() = runBlocking {
        // Bytes that neither proto can parse. Both serializers must report them as
        // CorruptionException, the exception type that DataStore uses for corrupt files, and not
        // as a raw parse error.
        val unreadable = byteArrayOf(0x0A, 0x7F, 0x01)
        listOf(UserPreferencesSerializer, UsageStatsSerializer).forEach { serializer ->
            try {
                serializer.readFrom(ByteArrayInputStream(unreadable))
                // Reached only if readFrom returned. It is an AssertionError so that the catch
                // below, which takes only CorruptionException, does not swallow it.
                throw AssertionError("$serializer read unreadable bytes")
            } catch (expected: CorruptionException) {
            }
        }
    }
}

/*
 * Lets DataStore persist UserPreferences as protobuf bytes, starting from the default instance
 * when no data has been written yet.
 */
package com.briverex.apps.service

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.briverex.apps.proto.UserPreferences
import java.io.InputStream
import java.io.OutputStream

object UserPreferencesSerializer : Serializer<UserPreferences> {
  override val defaultValue: UserPreferences = UserPreferences.getDefaultInstance()

  override suspend fun readFrom(input: InputStream): UserPreferences {
    try {
      return  UserPreferences.parseFrom(input)
    } catch (exception: InvalidProtocolBufferException) {
      throw CorruptionException("Cannot read proto.", exception)
    }
  }

  override suspend fun writeTo(t: UserPreferences, output: OutputStream) {
    t.writeTo(output)
  }
}

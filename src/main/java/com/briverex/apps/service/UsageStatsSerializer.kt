/*
 * DataStore serializer for the UsageStats proto, stored in protobuf binary form, with the empty
 * default instance as the initial value.
 */
package com.briverex.apps.service

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.briverex.apps.proto.UsageStats
import java.io.InputStream
import java.io.OutputStream

object UsageStatsSerializer : Serializer<UsageStats> {
  override val defaultValue: UsageStats = UsageStats.getDefaultInstance()

  override suspend fun readFrom(input: InputStream): UsageStats {
    try {
      return  UsageStats.parseFrom(input)
    } catch (exception: InvalidProtocolBufferException) {
      throw CorruptionException("Cannot read proto.", exception)
    }
  }

  override suspend fun writeTo(t: UsageStats, output: OutputStream) {
    t.writeTo(output)
  }
}

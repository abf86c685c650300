/*
 * Wraps the record DAO in suspend calls for categories, per-category records and favorites.
 * toggleFavorite writes through the DAO first and only then emits on the event bus, so collectors
 * reload after the change is stored.
 */
package com.briverex.apps.service

import com.briverex.apps.db.CategoryGroup
import com.briverex.apps.db.Record
import com.briverex.apps.db.RecordDao
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class RecordService(private val recordDao: RecordDao) {
  /**
   * With replay = 1, a collector that subscribes after a toggle still gets the last signal; the
   * emitted 0 carries no data.
   */
  private val mutableEventBus = MutableSharedFlow<Int>(replay = 1)

  val eventBus: SharedFlow<Int>
    get() = mutableEventBus.asSharedFlow()

  suspend fun getCategories(): List<CategoryGroup> = recordDao.getAllCategories()

  suspend fun getRecordsByCategoryId(categoryId: Int): List<Record> = recordDao.getRecordsByCategoryId(categoryId)

  suspend fun toggleFavorite(recordId: Int) {
    recordDao.toggleFavorite(recordId)
    mutableEventBus.tryEmit(0)
  }

  suspend fun getFavoritesRecords(): List<Record> = recordDao.getAllFavoriteRecords()
}

/*
 * Screen state: loaded category groups and the premium dialog flag.
 */
package com.briverex.apps.ui.category

import com.briverex.apps.db.CategoryGroup

data class CategoriesState(
  val categoryGroups: List<CategoryGroup>,
  val showPremiumDialog: Boolean,
)

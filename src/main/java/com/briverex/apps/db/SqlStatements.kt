/*
 * Holds SQL text that reads records, categories and counts, and flips a record's favourite flag in
 * the table named by RECORD_META_TABLE. Parameters are bound positionally, so callers must pass
 * values in the order the placeholders appear; GET_STATS, for example, takes a language, a premium
 * flag, then the language again.
 */
package com.briverex.apps.db

object SqlStatements {
    const val RECORD_META_TABLE = "preferences.record_meta"
    /**
     * The filter on rm.is_favorite drops records that have no meta row, so here the left join
     * behaves like an inner join.
     */
    val GET_FAVORITE_RECORDS = """
            select r.id, r.text, r.language, c.name as category, c.id as category_id, a.name as author, 
              rm.is_favorite as is_favorite
            from record r
            inner join category c on c.id = r.fk_category_id
            inner join author a on a.id = r.fk_author_id
            left join $RECORD_META_TABLE rm on rm.fk_record_id = r.id
            where r.language = ? and rm.is_favorite = '1'
            order by favorized_at asc""".trimIndent()

    /**
     * Records with no meta row still appear, with a null is_favorite, and the order is shuffled on
     * every call.
     */
    val GET_RECORDS_BY_CATEGORY_ID = """
            select r.id, r.text, r.language, c.name as category, c.id as category_id, a.name as author, 
              rm.is_favorite as is_favorite
            from record r
            inner join category c on c.id = r.fk_category_id
            inner join author a on a.id = r.fk_author_id
            left join $RECORD_META_TABLE rm on rm.fk_record_id = r.id
            where r.language = ? and r.fk_category_id = ?
            order by random()
        """.trimIndent()

    // Flips is_favorite between 0 and 1 and stores the time of the change
    val TOGGLE_FAVORITE_BY_RECORD_ID = """
            update $RECORD_META_TABLE set 
              is_favorite = ((is_favorite | 1) - (is_favorite & 1)), favorized_at = ? 
            where fk_record_id = ?
        """.trimIndent()

    /**
     * Yields 1 or 0 in the column present.
     */
    val EXISTS_RECORD_META_DATA =
        "SELECT EXISTS(SELECT 1 FROM $RECORD_META_TABLE WHERE fk_record_id = ?) as present;"

    /**
     * Counts only records in the given language, and the inner join leaves out categories that
     * have none.
     */
    val GET_CATEGORIES_ALL = """
            select ca.id, ca.name, count(*) as count, ca.is_premium_only from category ca
            inner join record r on r.fk_category_id = ca.id
            where r.language = ?
            group by ca.name""".trimIndent()

    val GET_STATS = """
            select (select count(*) from record r 
                    inner join category c on c.id = r.fk_category_id
                    where r.language = ?
                          and (c.is_premium_only = '0' or ? = '1')
                    ) as total_record_count,
                   (select count(*) from record r 
                    inner join $RECORD_META_TABLE rm on rm.fk_record_id = r.id
                    where r.language = ? and rm.is_seen == '1'
                   ) as seen_count""".trimIndent()
}

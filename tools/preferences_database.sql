-- Builds src/main/assets/database/preferences_database_v2.db (see tools/databases.sh): empty.
CREATE TABLE record_meta (id INTEGER PRIMARY KEY AUTOINCREMENT, fk_record_id INTEGER NOT NULL UNIQUE,
    is_favorite INTEGER NOT NULL DEFAULT 0, favorized_at INTEGER, is_seen INTEGER NOT NULL DEFAULT 0);

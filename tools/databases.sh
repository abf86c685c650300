#!/usr/bin/env bash
# Rebuilds the bundled databases from the SQL beside this script (needs the sqlite3 command).
set -euo pipefail
cd "$(dirname "$0")"
out=../src/main/assets/database
for name in records preferences; do
    rm -f "$out/${name}_database_v2.db"
    sqlite3 "$out/${name}_database_v2.db" < "${name}_database.sql"
done

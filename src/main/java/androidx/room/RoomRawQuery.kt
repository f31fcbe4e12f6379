package androidx.room

import androidx.sqlite.SQLiteStatement

class RoomRawQuery
@JvmOverloads
constructor(
  val sql: String,
  onBindStatement: (SQLiteStatement) -> Unit = {},
) {
  // Each statement is wrapped in a BindOnlySQLiteStatement before it reaches the caller.
  val bindingFunction: (SQLiteStatement) -> Unit =
    { onBindStatement(BindOnlySQLiteStatement(it)) }
}

/*
 * Room entity storing one cached user per row, keyed by userId, with every column non-null.
 */
package com.zalteto.srat.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CachedMtcUser(
    @PrimaryKey
    val userId: String,
    val user: String,
    val name: String,
    val lastName: String,
    val profile: String,
)

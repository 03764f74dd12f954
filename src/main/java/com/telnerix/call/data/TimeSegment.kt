/*
 * Room table row for a duration in minutes with a mutable selection flag; the unique index on
 * minutes rejects two rows of equal length.
 */
package com.telnerix.call.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Serializable
@Entity(
    tableName = "time_segments",
    indices = [Index(value = ["minutes"], unique = true)],
)
data class TimeSegment(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val minutes: Int,
    var isSelect: Boolean,
)

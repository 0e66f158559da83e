/*
 * Room reruns getAll's query whenever custom_sound changes and emits the new list. insert replaces
 * any row with the same title.
 */
package com.example.pranksound.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.pranksound.data.dto.prank.CustomSound
import kotlinx.coroutines.flow.Flow

@Dao
interface CustomSoundDao {
    // In the order they were added; a sound added again under the same title moves to the end.
    @Query("SELECT * FROM custom_sound ORDER BY rowid")
    fun getAll(): Flow<List<CustomSound>>

    /**
     * REPLACE deletes the clashing row and inserts a new one, which is why a re-added title gets a
     * new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(customSound: CustomSound)
}

/*
 * Keeps favorites keyed by uniqueId: insert overwrites a favorite with the same key and delete
 * removes one by key. getAll emits again on every table change, with no ORDER BY, so row order is
 * not fixed.
 */
package com.example.pranksound.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.pranksound.data.dto.prank.FavoriteSound
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteSoundDao {
    @Query("SELECT * FROM favorite_sound")
    fun getAll(): Flow<List<FavoriteSound>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(favoriteSound: FavoriteSound)

    /**
     * A key that is not present deletes nothing and does not throw.
     */
    @Query("DELETE FROM favorite_sound WHERE uniqueId = :uniqueId")
    fun delete(uniqueId: String)
}

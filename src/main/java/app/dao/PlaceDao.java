package app.dao;

import androidx.room.Dao;

/**
 * Access to the places table of PlaceDataBase; no caller reads or writes it yet.
 */
@Dao
public interface PlaceDao {
}

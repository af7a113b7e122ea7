package app.chooseplace;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import cn.garsano.android.weather.model.ChoosePlaceData;

/**
 * The followed cities shown on the city management screen, one row per name.
 */
@Dao
public interface ChoosePlaceDao {

    /**
     * Stores the latest temperature and sky of the followed city called name.
     */
    @Query("UPDATE ChoosePlaceData SET temperature = :temperature, skycon = :skycon WHERE name = :name")
    int update(int temperature, String name, String skycon);

    @Query("SELECT * FROM ChoosePlaceData WHERE name = :name LIMIT 1")
    ChoosePlaceData findByName(String name);

    @Delete
    int delete(ChoosePlaceData data);

    @Insert
    long insert(ChoosePlaceData data);

    /**
     * The located city first, then the others in the order they were followed.
     */
    @Query("SELECT * FROM ChoosePlaceData ORDER BY isLocation DESC, primaryKey")
    List<ChoosePlaceData> loadAll();
}

package app.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import cn.garsano.android.weather.model.City;

/**
 * The pre-filled city table: provinces (level 0), cities (level 1) and districts (level 2), each
 * pointing at its parent by parentCode.
 */
@Dao
public interface CityDao {

    @Query("SELECT * FROM City WHERE level = 0 ORDER BY areaCode")
    List<City> findTopLevelCities();

    @Query("SELECT * FROM City WHERE areaCode = :areaCode")
    List<City> findCitiesByAreaCode(int areaCode);

    /**
     * pattern is matched against the space-separated syllables, e.g. "b% j%" for "bei jing".
     */
    @Query("SELECT * FROM City WHERE py LIKE :pattern ORDER BY level, areaCode")
    List<City> searchByPinyin(String pattern);

    /**
     * Any part of the name (or of the fuller ext_name) matches.
     */
    @Query("SELECT * FROM City WHERE name LIKE '%' || :name || '%' OR ext_name LIKE '%' || :name || '%' ORDER BY level, areaCode")
    List<City> searchByName(String name);

    @Query("SELECT * FROM City WHERE parentCode = :parentCode ORDER BY areaCode")
    List<City> findByParentCode(int parentCode);

    @Query("SELECT * FROM City WHERE level = :level ORDER BY areaCode")
    List<City> findByLevel(int level);

    @Query("SELECT * FROM City WHERE areaCode = :areaCode LIMIT 1")
    City findCityByAreaCode(int areaCode);
}

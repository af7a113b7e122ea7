package cn.garsano.android.weather.module.searchplace.model.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.PlaceDao;
import cn.garsano.android.weather.model.Place;

@Database(entities = {Place.class}, version = 1, exportSchema = false)
public abstract class PlaceDataBase extends RoomDatabase {

    private static volatile PlaceDataBase instance;

    public abstract PlaceDao placeDao();

    public static PlaceDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (PlaceDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            PlaceDataBase.class, "place.db").build();
                }
            }
        }
        return instance;
    }
}

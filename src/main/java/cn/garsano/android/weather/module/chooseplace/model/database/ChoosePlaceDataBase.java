package cn.garsano.android.weather.module.chooseplace.model.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.chooseplace.ChoosePlaceDao;
import cn.garsano.android.weather.model.ChoosePlaceData;

/**
 * The followed cities with their last temperature and sky.
 */
@Database(entities = {ChoosePlaceData.class}, version = 1, exportSchema = false)
public abstract class ChoosePlaceDataBase extends RoomDatabase {

    private static volatile ChoosePlaceDataBase instance;

    public abstract ChoosePlaceDao choosePlaceDao();

    public static ChoosePlaceDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (ChoosePlaceDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            ChoosePlaceDataBase.class, "choose_place.db").build();
                }
            }
        }
        return instance;
    }
}

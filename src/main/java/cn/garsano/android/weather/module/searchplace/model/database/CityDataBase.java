package cn.garsano.android.weather.module.searchplace.model.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import app.dao.CityDao;
import cn.garsano.android.weather.model.City;

/**
 * The city table, filled on creation from the data file that ships with the app
 * (assets/{@value #DATA_FILE}).
 */
@Database(entities = {City.class}, version = 1, exportSchema = false)
public abstract class CityDataBase extends RoomDatabase {

    public static final String DATA_FILE = "city/cities.csv";

    private static volatile CityDataBase instance;

    public abstract CityDao cityDao();

    public static CityDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (CityDataBase.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    instance = Room.databaseBuilder(app, CityDataBase.class, "city.db")
                            .addCallback(new Callback() {
                                @Override
                                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                                    fill(app, db);
                                }
                            })
                            .build();
                }
            }
        }
        return instance;
    }

    /**
     * One city a line after the header: areaCode,parentCode,level,name,py_pre,py,ext_name,geo
     * (an empty field is null).
     */
    static void fill(Context context, SupportSQLiteDatabase db) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(DATA_FILE), StandardCharsets.UTF_8))) {
            String line = reader.readLine();
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) continue;
                String[] f = line.split(",", -1);
                Object[] row = new Object[8];
                for (int i = 0; i < row.length; i++) {
                    String v = i < f.length ? f[i].trim() : "";
                    row[i] = v.isEmpty() ? null : v;
                }
                db.execSQL("INSERT INTO City (areaCode, parentCode, level, name, py_pre, py, ext_name, geo)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)", row);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA_FILE, e);
        }
    }
}

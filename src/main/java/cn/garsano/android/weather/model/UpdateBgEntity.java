package cn.garsano.android.weather.model;

/**
 * What the home background shows for one city: its sky, night or day, whether it came from the
 * cache, the animation state (2 = animated) and the key it is stored under.
 */
public class UpdateBgEntity {
    public String skycon;
    public boolean isNight;
    public boolean isCache;
    public int animStatus;
    public String areaCode;

    @Override
    public String toString() {
        return "UpdateBgEntity{skycon=" + skycon + ", isNight=" + isNight + ", isCache=" + isCache
                + ", animStatus=" + animStatus + ", areaCode=" + areaCode + "}";
    }
}

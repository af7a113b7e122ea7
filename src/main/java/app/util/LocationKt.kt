/*
 * Chooses a display name for an AMap location. It falls back from the AOI name to the POI name,
 * then the address, then the district, whenever the current candidate is empty or ends with 公司.
 */
package app.util

import android.text.TextUtils
import com.amap.api.location.AMapLocation

val AMapLocation.locationName: String
    get() {
        var name = aoiName
        if (TextUtils.isEmpty(name)
            || name.endsWith("公司")
        )
            name = poiName

        if (TextUtils.isEmpty(name) || name.endsWith("公司"))
            name = address

        if (TextUtils.isEmpty(name) || name.endsWith("公司"))
            name = district.toString()

        return name
    }

// Stand-in for the YouTui (Alliance SSP) ad SDK: ExpressFeedAdData, a loaded express feed ad with its price.
package expressfeed

import android.content.Context
import N0.DetailViewTypes

class ExpressFeedAdData(context: Context, val eCPM: String?) : DetailViewTypes(context)

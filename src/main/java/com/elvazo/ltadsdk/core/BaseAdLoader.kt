/*
 * Abstract base for ad loaders that holds the mutable load parameters.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.internal.AdLoadParamsExt

abstract class BaseAdLoader(var loadParams: AdLoadParamsExt)

/*
 * Callback that receives a feature config response from FeatureConfigService.
 */
package com.fenterex.core.cache;

import com.fenterex.featureconfig.rpc.FeatureConfigService;

public interface FeatureConfigListener {
    void onFeatureConfigs(FeatureConfigService.GetFeatureConfigsResponse getFeatureConfigsResponse);
}

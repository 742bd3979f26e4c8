/*
 * Adds nothing to the Getui SDK's PushService, so all of its behaviour is inherited.
 */
package com.valdedor.yunzhu.service;

import com.igexin.sdk.PushService;

public class DemoPushService extends PushService {
}

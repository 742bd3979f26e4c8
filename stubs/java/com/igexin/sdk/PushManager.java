// Stand-in for the Getui push SDK (com.igexin.sdk): records the app's push classes and delivers client ids and messages to its intent service.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.message.GTTransmitMessage;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private Class<?> pushServiceClass;
    private Class<? extends GTIntentService> intentServiceClass;
    private GTIntentService intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> pushService) {
        this.context = context.getApplicationContext();
        this.pushServiceClass = pushService;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        this.context = context.getApplicationContext();
        this.intentServiceClass = service;
        this.intentService = null;
    }

    /** Logs the receipt for a delivered message; false before initialize or without ids. */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        if (pushServiceClass == null || taskid == null || messageid == null) {
            return false;
        }
        Log.d("PushManager", "feedback " + taskid + "/" + messageid + " action " + actionid);
        return true;
    }

    /** Hands a client id to the registered intent service, as the push server would on registration. */
    public static boolean deliverClientId(String clientId) {
        GTIntentService service = INSTANCE.intentService();
        if (service == null) {
            return false;
        }
        service.onReceiveClientId(INSTANCE.context, clientId);
        return true;
    }

    /** Hands a pass-through message to the registered intent service, as the push server would. */
    public static boolean deliverMessageData(GTTransmitMessage msg) {
        GTIntentService service = INSTANCE.intentService();
        if (service == null) {
            return false;
        }
        service.onReceiveMessageData(INSTANCE.context, msg);
        return true;
    }

    /** One instance of the registered service, kept for later deliveries. */
    private GTIntentService intentService() {
        if (intentService == null && intentServiceClass != null && pushServiceClass != null) {
            try {
                GTIntentService service = intentServiceClass.getDeclaredConstructor().newInstance();
                service.attach(context);
                service.onCreate();
                intentService = service;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + intentServiceClass.getName(), e);
            }
        }
        return intentService;
    }
}
